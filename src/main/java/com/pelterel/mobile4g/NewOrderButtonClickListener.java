package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards clicks to NewOrderActivity.onCancelButtonClick.
 */
class NewOrderButtonClickListener implements View.OnClickListener {
    final NewOrderActivity activity;

    NewOrderButtonClickListener(NewOrderActivity activityArg) {
        activity = activityArg;
    }

    public void onClick(View v) {
        activity.onCancelButtonClick(v);
    }
}
