package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards the save click to an AddOrderByCateActivity accessor.
 */
class AddOrderByCateSaveListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateSaveListener(AddOrderByCateActivity addOrderByCateActivity) {
        this.activity = addOrderByCateActivity;
    }

    @Override
    public void onClick(View view) {
        AddOrderByCateActivity.access$1000(this.activity, view);
    }
}
