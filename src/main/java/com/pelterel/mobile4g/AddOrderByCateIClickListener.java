package com.pelterel.mobile4g;

import android.view.View;

/**
 * Routes the first gallery button to pickImage0.
 */
class AddOrderByCateIClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateIClickListener(AddOrderByCateActivity addOrderByCateActivity) {
        activity = addOrderByCateActivity;
    }

    public void onClick(View v) {
        activity.pickImage0(v);
    }
}
