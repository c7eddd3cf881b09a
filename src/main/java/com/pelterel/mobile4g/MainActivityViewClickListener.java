package com.pelterel.mobile4g;

import android.view.View;

class MainActivityViewClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityViewClickListener(MainActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        MainActivity.onViewClick(this.activity, v);
    }
}
