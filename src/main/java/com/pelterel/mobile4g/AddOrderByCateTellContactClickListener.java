package com.pelterel.mobile4g;

import android.view.View;

/**
 * Routes the secondary button on the add-order-by-category screen to openTellContactPicker.
 */
class AddOrderByCateTellContactClickListener implements View.OnClickListener {
    /**
     * Each contact button has its own listener class, so each reaches its own picker method on the
     * activity.
     */
    final AddOrderByCateActivity activity;

    AddOrderByCateTellContactClickListener(final AddOrderByCateActivity activityInstance) {
        this.activity = activityInstance;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the activity, which owns the screen state.
        this.activity.openTellContactPicker(v);
    }
}
