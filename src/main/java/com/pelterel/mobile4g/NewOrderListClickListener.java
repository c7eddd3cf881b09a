/*
 * Click listener that calls onListButtonClick with the clicked view on the NewOrderActivity given
 * at construction.
 */
package com.pelterel.mobile4g;

import android.view.View;

class NewOrderListClickListener implements View.OnClickListener {
    final NewOrderActivity activity;

    NewOrderListClickListener(NewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onListButtonClick(view);
    }
}
