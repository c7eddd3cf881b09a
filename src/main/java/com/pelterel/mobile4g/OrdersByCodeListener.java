package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards the click to the activity: orders report of the typed order number.
 */
class OrdersByCodeListener implements View.OnClickListener {
    final OldOrdersParametersActivity activity;

    OrdersByCodeListener(OldOrdersParametersActivity oldOrdersParametersActivity) {
        this.activity = oldOrdersParametersActivity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed through unchanged to the activity's searchOrdersByCode
        // handler.
        this.activity.searchOrdersByCode(v);
    }
}
