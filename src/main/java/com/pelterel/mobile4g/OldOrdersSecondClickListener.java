package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards the click to the activity through its synthetic accessor.
 */
class OldOrdersSecondClickListener implements View.OnClickListener {
    final OldOrdersParametersActivity activity;

    OldOrdersSecondClickListener(OldOrdersParametersActivity oldOrdersParametersActivity) {
        this.activity = oldOrdersParametersActivity;
    }

    @Override
    public void onClick(View v) {
        OldOrdersParametersActivity.access$2000(this.activity, v);
    }
}
