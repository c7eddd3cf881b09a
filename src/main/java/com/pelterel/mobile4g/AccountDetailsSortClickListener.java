package com.pelterel.mobile4g;

import android.view.View;

/**
 * Shared by both sort buttons. It only reorders the stored rows through refreshList and sends no
 * request.
 */
class AccountDetailsSortClickListener implements View.OnClickListener {
    final AccountDetailsActivity activity;

    AccountDetailsSortClickListener(AccountDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Handle radio button click
        int selectedRadioChoiceID = activity.radioChoiceGroup.getCheckedRadioButtonId();
        View radioButton = activity.radioChoiceGroup.findViewById(selectedRadioChoiceID);

        // With nothing checked the ID is -1, no view is found and the index is -1, so the else
        // branch runs.
        int choice = activity.radioChoiceGroup.indexOfChild(radioButton);
        // Only the second radio button (index 1) goes to sortNewestFirst; every other choice
        // sorts.
        if (choice == 1) {
            activity.sortNewestFirst(view);
        } else {
            activity.sortOldestFirst(view);
        }
    }
}
