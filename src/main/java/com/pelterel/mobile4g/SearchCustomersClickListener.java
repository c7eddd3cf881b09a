package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards clicks to MyCustomersActivity via requestCustomers.
 */
class SearchCustomersClickListener implements View.OnClickListener {
    final MyCustomersActivity activity;

    /**
     * Holds the activity so every click calls requestCustomers on that instance.
     */
    SearchCustomersClickListener(MyCustomersActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View view) {
        // Passes the clicked view on.
        this.activity.requestCustomers(view);
    }
}
