package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards the click to the activity: orders report of the typed order number.
 */
class OldOrdersThirdClickListener implements View.OnClickListener {
    final OldOrdersParametersActivity activity;

    OldOrdersThirdClickListener(OldOrdersParametersActivity oldOrdersParametersActivity) {
        this.activity = oldOrdersParametersActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.searchOrdersByCode(v);
    }
}
