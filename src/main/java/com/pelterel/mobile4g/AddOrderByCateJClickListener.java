package com.pelterel.mobile4g;

import android.view.View;

/**
 * Routes the second gallery button to pickImage1.
 */
class AddOrderByCateJClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateJClickListener(AddOrderByCateActivity addOrderByCateActivity) {
        activity = addOrderByCateActivity;
    }

    public void onClick(View v) {
        activity.pickImage1(v);
    }
}
