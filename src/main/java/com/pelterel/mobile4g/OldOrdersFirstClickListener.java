package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards the click to the activity: runs the SIM orders report.
 */
class OldOrdersFirstClickListener implements View.OnClickListener {
    final OldOrdersParametersActivity activity;

    OldOrdersFirstClickListener(OldOrdersParametersActivity oldOrdersParametersActivity) {
        this.activity = oldOrdersParametersActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.runSimReport(v);
    }
}
