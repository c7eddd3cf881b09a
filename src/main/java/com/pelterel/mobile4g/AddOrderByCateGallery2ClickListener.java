/*
 * Click listener that passes the clicked view to pickImage2 on the AddOrderByCateActivity instance
 * given at construction.
 */
package com.pelterel.mobile4g;

import android.view.View;

class AddOrderByCateGallery2ClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateGallery2ClickListener(AddOrderByCateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pickImage2(view);
    }
}
