package com.pelterel.mobile4g;

import android.view.View;

/**
 * Opens the birth-date picker when the birth-date button is clicked.
 */
class AddOrderByCateSaveListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateSaveListener(AddOrderByCateActivity addOrderByCateActivity) {
        this.activity = addOrderByCateActivity;
    }

    @Override
    public void onClick(View view) {
        AddOrderByCateActivity.showBornDatePicker(this.activity, view);
    }
}
