package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards clicks to MyCustomersActivity via openSignUp.
 */
class AddCustomerClickListener implements View.OnClickListener {
    final MyCustomersActivity activity;

    /**
     * Stored without a check. A null activity throws only when the button is clicked.
     */
    AddCustomerClickListener(MyCustomersActivity activityInstance) {
        this.activity = activityInstance;
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view on.
        this.activity.openSignUp(v);
    }
}
