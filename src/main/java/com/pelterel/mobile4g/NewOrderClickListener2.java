package com.pelterel.mobile4g;

import android.view.View;

class NewOrderClickListener2 implements View.OnClickListener {
    final NewOrderActivity activity;

    NewOrderClickListener2(NewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onListButtonClick(view);
    }
}
