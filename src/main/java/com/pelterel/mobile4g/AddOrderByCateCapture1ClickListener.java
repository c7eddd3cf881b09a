package com.pelterel.mobile4g;

import android.view.View;

/**
 * Routes the second photo button to takePhoto1.
 */
class AddOrderByCateCapture1ClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateCapture1ClickListener(AddOrderByCateActivity addOrderByCateActivity) {
        activity = addOrderByCateActivity;
    }

    public void onClick(View v) {
        // Slot 1 is fixed by the method called. The tapped view is only passed along.
        activity.takePhoto1(v);
    }
}
