/*
 * Passes each click, with its view, to the add-order activity's showIssueDatePicker.
 */
package com.pelterel.mobile4g;

import android.view.View;

class IssueDateClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    IssueDateClickListener(AddOrderByCateActivity addOrderByCateActivity) {
        this.activity = addOrderByCateActivity;
    }

    @Override
    public void onClick(View view) {
this.activity.showIssueDatePicker(view);
    }
}
