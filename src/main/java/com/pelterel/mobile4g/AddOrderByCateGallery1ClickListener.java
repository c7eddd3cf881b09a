package com.pelterel.mobile4g;

import android.view.View;

/**
 * Routes the second gallery button to pickImage1.
 */
class AddOrderByCateGallery1ClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateGallery1ClickListener(AddOrderByCateActivity addOrderByCateActivity) {
        activity = addOrderByCateActivity;
    }

    public void onClick(View v) {
        // Slot 1 is fixed by the method called. The tapped view is only passed along.
        activity.pickImage1(v);
    }
}
