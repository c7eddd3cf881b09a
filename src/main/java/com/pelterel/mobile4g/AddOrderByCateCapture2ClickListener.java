package com.pelterel.mobile4g;

import android.view.View;

/**
 * Routes the third photo button to takePhoto2.
 */
class AddOrderByCateCapture2ClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateCapture2ClickListener(AddOrderByCateActivity addOrderByCateActivity) {
        activity = addOrderByCateActivity;
    }

    public void onClick(View v) {
        // Slot 2 is fixed by the method called. The tapped view is only passed along.
        activity.takePhoto2(v);
    }
}
