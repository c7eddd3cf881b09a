/*
 * Click listener that forwards each click, with the clicked view and the stored activity, to the
 * static AddOrderByCateActivity.confirmSolfahQuery.
 */
package com.pelterel.mobile4g;

import android.view.View;

class AddOrderByCateCheckSolfahClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateCheckSolfahClickListener(AddOrderByCateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddOrderByCateActivity.confirmSolfahQuery(this.activity, v);
    }
}
