/*
 * Finishes the OrderDetailsActivity it was built with when its view is clicked, closing the order
 * details screen.
 */
package com.pelterel.mobile4g;

import android.view.View;

class OrderDetailsFinishClickListener implements View.OnClickListener {
    final OrderDetailsActivity activity;

    OrderDetailsFinishClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
