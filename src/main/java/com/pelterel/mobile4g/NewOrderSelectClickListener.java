/*
 * Forwards a select-button click to NewOrderActivity.onSelectButtonClick, passing the clicked view
 * unchanged.
 */
package com.pelterel.mobile4g;

import android.view.View;

class NewOrderSelectClickListener implements View.OnClickListener {
    final NewOrderActivity activity;

    NewOrderSelectClickListener(NewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onSelectButtonClick(view);
    }
}
