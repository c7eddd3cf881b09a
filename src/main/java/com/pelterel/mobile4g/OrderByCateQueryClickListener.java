/*
 * Click listener that forwards the clicked view to the activity's sendQuery, keeping nothing but
 * that activity reference.
 */
package com.pelterel.mobile4g;

import android.view.View;

class OrderByCateQueryClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    OrderByCateQueryClickListener(AddOrderByCateActivity addOrderByCateActivity) {
        this.activity = addOrderByCateActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.sendQuery(v);
    }
}
