package com.pelterel.mobile4g;

import android.view.View;

/**
 * Routes the secondary button on the add-order-by-category screen to openContactPicker1.
 */
class AddOrderByCateSecondClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateSecondClickListener(final AddOrderByCateActivity activityInstance) {
        this.activity = activityInstance;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the activity, which owns the screen state.
        this.activity.openContactPicker1(v);
    }
}
