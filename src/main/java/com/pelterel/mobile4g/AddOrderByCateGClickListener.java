package com.pelterel.mobile4g;

import android.view.View;

/**
 * Routes the second photo button to takePhoto1.
 */
class AddOrderByCateGClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateGClickListener(AddOrderByCateActivity addOrderByCateActivity) {
        activity = addOrderByCateActivity;
    }

    public void onClick(View v) {
        activity.takePhoto1(v);
    }
}
