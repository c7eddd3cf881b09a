package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards clicks to BaqatActivity.queryPackages.
 */
class BaqatSubscriptionsClickListener implements View.OnClickListener {
    final BaqatActivity activity;

    BaqatSubscriptionsClickListener(BaqatActivity instance) {
        this.activity = instance;
    }

    /**
     * Validation happens in queryPackages. An invalid number marks the field and sends nothing.
     */
    public void onClick(View v) {
        // Passes the clicked view.
        activity.queryPackages(v);
    }
}
