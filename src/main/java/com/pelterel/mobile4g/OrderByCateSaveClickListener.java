/*
 * Click listener that hands the clicked view to the activity's saveOrder; its only state is the
 * activity it was built with.
 */
package com.pelterel.mobile4g;

import android.view.View;

class OrderByCateSaveClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    OrderByCateSaveClickListener(AddOrderByCateActivity addOrderByCateActivity) {
        this.activity = addOrderByCateActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.saveOrder(v);
    }
}
