package com.pelterel.mobile4g;

import android.view.View;

/**
 * Routes the primary button on the add-order-by-category screen to openPhoneContactPicker.
 */
class AddOrderByCatePhoneContactClickListener implements View.OnClickListener {
    /**
     * Each contact button has its own listener class, so each reaches its own picker method on the
     * activity.
     */
    final AddOrderByCateActivity activity;

    AddOrderByCatePhoneContactClickListener(final AddOrderByCateActivity activityInstance) {
        this.activity = activityInstance;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the activity, which owns the screen state.
        this.activity.openPhoneContactPicker(v);
    }
}
