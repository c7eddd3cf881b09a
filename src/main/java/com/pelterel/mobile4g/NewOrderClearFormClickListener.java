/*
 * Forwards clicks to NewOrderActivity.onNewOrderClick, passing along the clicked view.
 */
package com.pelterel.mobile4g;

import android.view.View;

class NewOrderClearFormClickListener implements View.OnClickListener {
    final NewOrderActivity activity;

    NewOrderClearFormClickListener(NewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onNewOrderClick(view);
    }
}
