/*
 * Forwards each click on the view it is attached to into the account details activity's
 * onEditClick handler, passing the clicked view along.
 */
package com.pelterel.mobile4g;

import android.view.View;

class AccountDetailsDateClickListener implements View.OnClickListener {

    final AccountDetailsActivity activity;

    AccountDetailsDateClickListener(AccountDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onEditClick(v);
    }
}
