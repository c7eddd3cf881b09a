package com.pelterel.mobile4g;

import android.view.View;

class MainActivityMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityMenuClickListener(MainActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        MainActivity.onMenuClick(this.activity, v);
    }
}
