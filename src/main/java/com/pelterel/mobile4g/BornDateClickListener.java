package com.pelterel.mobile4g;

import android.view.View;

/**
 * Opens the birth-date picker when the birth-date button is clicked.
 */
class BornDateClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    BornDateClickListener(AddOrderByCateActivity addOrderByCateActivity) {
        this.activity = addOrderByCateActivity;
    }

    @Override
    public void onClick(View view) {
        // showBornDatePicker is static and takes the activity explicitly, so the activity
        // reference is kept here.
        AddOrderByCateActivity.showBornDatePicker(this.activity, view);
    }
}
