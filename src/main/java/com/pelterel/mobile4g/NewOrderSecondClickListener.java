package com.pelterel.mobile4g;

import android.view.View;

class NewOrderSecondClickListener implements View.OnClickListener {
    final NewOrderActivity activity;

    NewOrderSecondClickListener(NewOrderActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        this.activity.onSecondButtonClick(view);
    }
}
