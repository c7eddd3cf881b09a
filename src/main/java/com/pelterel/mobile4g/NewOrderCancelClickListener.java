/*
 * Holds the NewOrderActivity given at construction, so the cancel button's click, with its view,
 * reaches that activity's handler.
 */
package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards clicks to NewOrderActivity.onCancelButtonClick.
 */
class NewOrderCancelClickListener implements View.OnClickListener {
    final NewOrderActivity activity;

    NewOrderCancelClickListener(NewOrderActivity activityArg) {
        activity = activityArg;
    }

    public void onClick(View v) {
        activity.onCancelButtonClick(v);
    }
}
