package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards the click to MainActivity's action handler.
 */
class MainActivityClickListener2 implements View.OnClickListener {
    final MainActivity activity;

    MainActivityClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRefreshClick(view);
    }
}
