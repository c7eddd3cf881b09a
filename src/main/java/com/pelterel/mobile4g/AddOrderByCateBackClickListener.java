/*
 * Forwards a back-button click to AddOrderByCateActivity.cancelOrder, passing the clicked view
 * along unchanged.
 */
package com.pelterel.mobile4g;

import android.view.View;

class AddOrderByCateBackClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateBackClickListener(AddOrderByCateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.cancelOrder(view);
    }
}
