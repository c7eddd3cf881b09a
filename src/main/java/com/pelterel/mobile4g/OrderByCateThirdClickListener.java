package com.pelterel.mobile4g;

import android.view.View;

/**
 * Forwards clicks to sendQuery on the activity.
 */
class OrderByCateThirdClickListener implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    OrderByCateThirdClickListener(AddOrderByCateActivity addOrderByCateActivity) {
        this.activity = addOrderByCateActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.sendQuery(v);
    }
}
