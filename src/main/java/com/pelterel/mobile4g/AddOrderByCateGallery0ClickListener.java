package com.pelterel.mobile4g;

import android.view.View;

/**
 * Routes the first gallery button to pickImage0.
 */
class AddOrderByCateGallery0ClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateGallery0ClickListener(AddOrderByCateActivity addOrderByCateActivity) {
        activity = addOrderByCateActivity;
    }

    public void onClick(View v) {
        // Slot 0 is fixed by the method called. The tapped view is only passed along.
        activity.pickImage0(v);
    }
}
