package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards clicks to the parameters screen's runOrdersReport handler.
 */
class OldOrdersClickListener3 implements View.OnClickListener {
    final OldOrdersParametersActivity activity;

    OldOrdersClickListener3(OldOrdersParametersActivity activityInstance) {
        this.activity = activityInstance;
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view through so the activity can tell which control fired.
        activity.runOrdersReport(v);
    }
}
