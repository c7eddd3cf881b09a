package com.pelterel.mobile4g;

import android.content.DialogInterface;
import android.view.View;

/**
 * Passes the confirmed view to BaqatActivity.onConfirm.
 */
class BaqatConfirmClickListener implements DialogInterface.OnClickListener {
    final BaqatActivity activity;
    final View view;

    BaqatConfirmClickListener(BaqatActivity activityArg, View viewArg) {
        activity = activityArg;
        view = viewArg;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.onConfirm(view);
    }
}
