package com.pelterel.mobile4g;

import android.view.View;

class MainActivityMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.onNotificationsClick(this.activity, v);
    }
}
