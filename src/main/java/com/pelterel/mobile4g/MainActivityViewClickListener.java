package com.pelterel.mobile4g;

import android.view.View;

class MainActivityViewClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityViewClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.onAccountClick(this.activity, v);
    }
}
