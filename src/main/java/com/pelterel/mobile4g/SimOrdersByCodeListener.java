package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards the click to the activity: SIM orders of the typed order number.
 */
class SimOrdersByCodeListener implements View.OnClickListener {
    final OldOrdersParametersActivity activity;

    SimOrdersByCodeListener(OldOrdersParametersActivity oldOrdersParametersActivity) {
        this.activity = oldOrdersParametersActivity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed on unchanged; the search itself runs in the activity.
        this.activity.searchSimOrdersByCode(v);
    }
}
