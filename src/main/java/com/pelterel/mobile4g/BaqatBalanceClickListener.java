/*
 * Sends every click, with its view, to the held BaqatActivity's submitAction, which does the
 * actual submit work.
 */
package com.pelterel.mobile4g;

import android.view.View;

class BaqatBalanceClickListener implements View.OnClickListener {
    final BaqatActivity activity;

    BaqatBalanceClickListener(BaqatActivity activityArg) {
        activity = activityArg;
    }

    public void onClick(View v) {
        activity.submitAction(v);
    }
}
