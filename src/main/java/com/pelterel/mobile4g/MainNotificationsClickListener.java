/*
 * Click listener that forwards each click to the static MainActivity.onNotificationsClick with the
 * stored activity and clicked view.
 */
package com.pelterel.mobile4g;

import android.view.View;

class MainNotificationsClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainNotificationsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.onNotificationsClick(this.activity, v);
    }
}
