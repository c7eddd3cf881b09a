/*
 * Forwards a submit click to AddOrderByCateActivity.saveOrder with the clicked view, so all saving
 * logic stays in the activity.
 */
package com.pelterel.mobile4g;

import android.view.View;

class AddOrderByCateSubmitClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateSubmitClickListener(AddOrderByCateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.saveOrder(view);
    }
}
