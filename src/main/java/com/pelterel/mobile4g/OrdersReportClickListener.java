/*
 * Click listener whose every click calls exportPdf on the OrdersReportActivity it was built with.
 */
package com.pelterel.mobile4g;

import android.view.View;

class OrdersReportClickListener implements View.OnClickListener {
    final OrdersReportActivity activity;

    OrdersReportClickListener(OrdersReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.exportPdf();
    }
}
