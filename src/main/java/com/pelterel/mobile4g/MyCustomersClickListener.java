package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards clicks to MyCustomersActivity via access$900.
 */
class MyCustomersClickListener implements View.OnClickListener {
    final MyCustomersActivity activity;

    MyCustomersClickListener(MyCustomersActivity activityInstance) {
        this.activity = activityInstance;
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view as the second argument.
        MyCustomersActivity.access$900(this.activity, v);
    }
}
