package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards the select button click to the activity's handler.
 */
class AddOrderByCateSelectClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateSelectClickListener(AddOrderByCateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onSelectButtonClick(view);
    }
}
