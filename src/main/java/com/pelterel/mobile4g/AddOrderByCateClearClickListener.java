package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards the clear button click to the activity's handler.
 */
class AddOrderByCateClearClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateClearClickListener(AddOrderByCateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onClearButtonClick(view);
    }
}
