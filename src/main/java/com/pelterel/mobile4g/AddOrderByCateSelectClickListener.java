package com.pelterel.mobile4g;

import android.view.View;

/**
 * Opens the product spinner's list so a product can be selected.
 */
class AddOrderByCateSelectClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateSelectClickListener(AddOrderByCateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.productSpinner.performClick();
    }
}
