package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards clicks to saveOrder on the activity.
 */
class OrderByCateFirstClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    OrderByCateFirstClickListener(AddOrderByCateActivity addOrderByCateActivity) {
        this.activity = addOrderByCateActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.saveOrder(v);
    }
}
