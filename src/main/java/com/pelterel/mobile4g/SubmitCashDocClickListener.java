/*
 * Keeps the cash document activity and passes each click, with its view, to that activity's
 * validateAndSubmit.
 */
package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards the click to AddCashDocActivity.validateAndSubmit.
 */
class SubmitCashDocClickListener implements View.OnClickListener {
    final AddCashDocActivity activity;

    SubmitCashDocClickListener(AddCashDocActivity addCashDocActivity) {
        this.activity = addCashDocActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.validateAndSubmit(view);
    }
}
