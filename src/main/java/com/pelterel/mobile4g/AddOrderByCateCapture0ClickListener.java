/*
 * Forwards each tap to the AddOrderByCateActivity given at construction by calling its takePhoto0
 * with the tapped view.
 */
package com.pelterel.mobile4g;

import android.view.View;

class AddOrderByCateCapture0ClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateCapture0ClickListener(AddOrderByCateActivity addOrderByCateActivity) {
        activity = addOrderByCateActivity;
    }

    public void onClick(View v) {
        activity.takePhoto0(v);
    }
}
