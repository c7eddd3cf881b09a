package com.pelterel.mobile4g;

import android.view.View;

/**
 * Routes the first photo button to takePhoto0.
 */
class AddOrderByCateClickListener2 implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateClickListener2(AddOrderByCateActivity addOrderByCateActivity) {
        activity = addOrderByCateActivity;
    }

    public void onClick(View v) {
        activity.takePhoto0(v);
    }
}
