package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards clicks to BaqatActivity.queryPackages.
 */
class BaqatClickListener implements View.OnClickListener {
    final BaqatActivity activity;

    BaqatClickListener(BaqatActivity instance) {
        this.activity = instance;
    }

    public void onClick(View v) {
        // Passes the clicked view.
        activity.queryPackages(v);
    }
}
