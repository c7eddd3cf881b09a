package com.pelterel.mobile4g;

import android.view.View;

class NewOrderSecondClickListener implements View.OnClickListener {
    final NewOrderActivity activity;

    NewOrderSecondClickListener(NewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onApplyCodeButtonClick(view);
    }
}
