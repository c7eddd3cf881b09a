/*
 * Holds the activity given at construction and calls its runOrdersReport with the clicked view
 * once per click.
 */
package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards clicks to the parameters screen's runOrdersReport handler.
 */
class RunOrdersReportListener implements View.OnClickListener {
    final OldOrdersParametersActivity activity;

    RunOrdersReportListener(OldOrdersParametersActivity activityInstance) {
        this.activity = activityInstance;
    }

    @Override
    public void onClick(View v) {
        activity.runOrdersReport(v);
    }
}
