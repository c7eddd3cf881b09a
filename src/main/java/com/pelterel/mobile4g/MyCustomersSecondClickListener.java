package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards clicks to MyCustomersActivity via access$1000.
 */
class MyCustomersSecondClickListener implements View.OnClickListener {
    final MyCustomersActivity activity;

    MyCustomersSecondClickListener(MyCustomersActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View view) {
        // Passes the clicked view as the second argument.
        MyCustomersActivity.access$1000(this.activity, view);
    }
}
