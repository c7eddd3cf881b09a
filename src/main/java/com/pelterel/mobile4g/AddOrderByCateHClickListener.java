package com.pelterel.mobile4g;

import android.view.View;

/**
 * Routes the third photo button to takePhoto2.
 */
class AddOrderByCateHClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateHClickListener(AddOrderByCateActivity addOrderByCateActivity) {
        activity = addOrderByCateActivity;
    }

    public void onClick(View v) {
        activity.takePhoto2(v);
    }
}
