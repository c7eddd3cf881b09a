package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards the click to an AddCashDocActivity accessor.
 */
class CancelCashDocClickListener implements View.OnClickListener {
    final AddCashDocActivity activity;

    CancelCashDocClickListener(AddCashDocActivity addCashDocActivity) {
        this.activity = addCashDocActivity;
    }

    @Override
    public void onClick(View view) {
        AddCashDocActivity.access$1000(this.activity, view);
    }
}
