package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards clicks to BaqatActivity via access$900.
 */
class BaqatClickListener implements View.OnClickListener {
    final BaqatActivity activity;

    BaqatClickListener(BaqatActivity instance) {
        this.activity = instance;
    }

    public void onClick(View v) {
        // Passes the activity and the clicked view.
        BaqatActivity.access$900(activity, v);
    }
}
