package com.pelterel.mobile4g;

import android.view.View;

class NewOrderThirdClickListener implements View.OnClickListener {
    final NewOrderActivity activity;

    NewOrderThirdClickListener(NewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onClearListButtonClick(view);
    }
}
