/*
 * Decides what the account details screen asks for when its show button is clicked, using which
 * radio button in the activity's option group is checked.
 */
package com.pelterel.mobile4g;

import android.view.View;

class AccountDetailsShowClickListener implements View.OnClickListener {
    final AccountDetailsActivity activity;

    AccountDetailsShowClickListener(AccountDetailsActivity accountDetailsActivity) {
        this.activity = accountDetailsActivity;
    }

    public void onClick(View v) {
        View radioButton = this.activity.optionGroup.findViewById(this.activity.optionGroup.getCheckedRadioButtonId());
        // indexOfChild gives the checked button's position among all of the group's children.
        // Position 1, the second child, requests a date range. Any other position, including no
        // checked button, requests all movements.
        if (this.activity.optionGroup.indexOfChild(radioButton) == 1) {
            this.activity.requestDateRange(v);
        } else {
            this.activity.requestAllMovements(v);
        }
    }
}
