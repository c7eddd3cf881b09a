/*
 * Click listener that calls onApplyCodeButtonClick with the clicked view on the NewOrderActivity
 * given at construction.
 */
package com.pelterel.mobile4g;

import android.view.View;

class NewOrderApplyCodeClickListener implements View.OnClickListener {
    final NewOrderActivity activity;

    NewOrderApplyCodeClickListener(NewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onApplyCodeButtonClick(view);
    }
}
