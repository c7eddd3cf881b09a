/*
 * Forwards a submit-button click to NewOrderActivity.onSubmitButtonClick with the clicked view, so
 * the submit logic stays in the activity.
 */
package com.pelterel.mobile4g;

import android.view.View;

class NewOrderSubmitClickListener implements View.OnClickListener {
    final NewOrderActivity activity;

    NewOrderSubmitClickListener(NewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onSubmitButtonClick(view);
    }
}
