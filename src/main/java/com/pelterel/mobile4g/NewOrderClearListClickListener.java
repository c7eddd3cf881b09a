/*
 * Click listener that calls onClearListButtonClick with the clicked view on the NewOrderActivity
 * given at construction.
 */
package com.pelterel.mobile4g;

import android.view.View;

class NewOrderClearListClickListener implements View.OnClickListener {
    final NewOrderActivity activity;

    NewOrderClearListClickListener(NewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onClearListButtonClick(view);
    }
}
