package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards the click to the activity through its synthetic accessor.
 */
class OldOrdersFirstClickListener implements View.OnClickListener {
    final OldOrdersParametersActivity activity;

    OldOrdersFirstClickListener(OldOrdersParametersActivity oldOrdersParametersActivity) {
        this.activity = oldOrdersParametersActivity;
    }

    @Override
    public void onClick(View v) {
        OldOrdersParametersActivity.access$1800(this.activity, v);
    }
}
