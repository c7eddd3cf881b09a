/*
 * Forwards each click on the view it is attached to into the account details activity's
 * onSaveClick handler, passing the clicked view along.
 */
package com.pelterel.mobile4g;

import android.view.View;

class AccountDetailsSaveClickListener implements View.OnClickListener {

    final AccountDetailsActivity activity;

    AccountDetailsSaveClickListener(AccountDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSaveClick(v);
    }
}
