/*
 * Forwards a refresh-button click to MainActivity.onRefreshClick, passing the clicked view
 * unchanged.
 */
package com.pelterel.mobile4g;

import android.view.View;

class MainRefreshClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainRefreshClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRefreshClick(view);
    }
}
