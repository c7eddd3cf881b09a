package com.pelterel.mobile4g;

import android.view.View;

class NewOrderThirdClickListener implements View.OnClickListener {
    final NewOrderActivity activity;

    NewOrderThirdClickListener(NewOrderActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        this.activity.onThirdButtonClick(view);
    }
}
