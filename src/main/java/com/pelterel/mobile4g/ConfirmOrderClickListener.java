package com.pelterel.mobile4g;

import android.view.View;

/**
 * Clicking confirm opens the issue-date picker rather than submitting directly.
 */
class ConfirmOrderClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    ConfirmOrderClickListener(AddOrderByCateActivity addOrderByCateActivity) {
        this.activity = addOrderByCateActivity;
    }

    @Override
    public void onClick(View view) {
this.activity.showIssueDatePicker(view);
    }
}
