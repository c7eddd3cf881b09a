/*
 * Forwards every click to the activity's onDateFieldClick, passing the clicked view through
 * unchanged.
 */
package com.pelterel.mobile4g;

import android.view.View;

class FromDateClickListener implements View.OnClickListener {
    final OldOrdersParametersActivity activity;

    FromDateClickListener(OldOrdersParametersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onDateFieldClick(view);
    }
}
