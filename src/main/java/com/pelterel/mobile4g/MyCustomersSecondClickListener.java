package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards clicks to MyCustomersActivity via requestCustomers.
 */
class MyCustomersSecondClickListener implements View.OnClickListener {
    final MyCustomersActivity activity;

    MyCustomersSecondClickListener(MyCustomersActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View view) {
        // Passes the clicked view on.
        this.activity.requestCustomers(view);
    }
}
