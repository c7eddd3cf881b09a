package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards the click to AddCashDocActivity.validateAndSubmit.
 */
class CancelCashDocClickListener implements View.OnClickListener {
    final AddCashDocActivity activity;

    CancelCashDocClickListener(AddCashDocActivity addCashDocActivity) {
        this.activity = addCashDocActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.validateAndSubmit(view);
    }
}
