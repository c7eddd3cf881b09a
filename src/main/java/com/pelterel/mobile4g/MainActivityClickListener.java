package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards clicks to the activity's onNewOrderClick.
 */
class MainActivityClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onNewOrderClick(view);
    }
}
