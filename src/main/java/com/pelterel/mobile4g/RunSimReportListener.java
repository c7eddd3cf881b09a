package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards the click to the activity: runs the SIM orders report.
 */
class RunSimReportListener implements View.OnClickListener {
    final OldOrdersParametersActivity activity;

    RunSimReportListener(OldOrdersParametersActivity oldOrdersParametersActivity) {
        this.activity = oldOrdersParametersActivity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed on unchanged to the activity's handler.
        this.activity.runSimReport(v);
    }
}
