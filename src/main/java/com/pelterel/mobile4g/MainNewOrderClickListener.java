/*
 * Forwards clicks to MainActivity.onNewOrderClick with the clicked view.
 */
package com.pelterel.mobile4g;

import android.view.View;

class MainNewOrderClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainNewOrderClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onNewOrderClick(view);
    }
}
