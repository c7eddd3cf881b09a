package com.pelterel.mobile4g;

import android.view.View;

/**
 * Clears the form: loadProductsForCate("0") resets it to the placeholder category.
 */
class AddOrderByCateClearClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateClearClickListener(AddOrderByCateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadProductsForCate("0");
    }
}
