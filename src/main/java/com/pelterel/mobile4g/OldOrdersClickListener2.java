package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards taps to the old-orders activity.
 */
class OldOrdersClickListener2 implements View.OnClickListener {

    final OldOrdersParametersActivity activity;

    OldOrdersClickListener2(OldOrdersParametersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDateFieldClick(v);
    }
}
