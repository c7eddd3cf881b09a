/*
 * Click listener that passes the clicked view to the activity's cancelOrder; it holds only the
 * activity given at construction.
 */
package com.pelterel.mobile4g;

import android.view.View;

class OrderByCateCancelClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    OrderByCateCancelClickListener(AddOrderByCateActivity addOrderByCateActivity) {
        this.activity = addOrderByCateActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.cancelOrder(v);
    }
}
