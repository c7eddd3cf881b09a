/*
 * When a dialog button is pressed, calls BaqatActivity.onConfirm with the view captured at
 * construction, not anything taken from the dialog or from which button was pressed.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;
import android.view.View;

class BaqatBalanceConfirmListener implements DialogInterface.OnClickListener {
    final BaqatActivity activity;
    final View view;

    BaqatBalanceConfirmListener(BaqatActivity activityArg, View viewArg) {
        activity = activityArg;
        view = viewArg;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.onConfirm(view);
    }
}
