/*
 * Forwards each click on a date field to the old-orders parameters activity's onDateFieldClick,
 * passing the clicked view along.
 */
package com.pelterel.mobile4g;

import android.view.View;

class ToDateClickListener implements View.OnClickListener {

    final OldOrdersParametersActivity activity;

    ToDateClickListener(OldOrdersParametersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDateFieldClick(v);
    }
}
