package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.view.View;

class OrderDetailsRerunClickListener implements View.OnClickListener {
    final OrderDetailsActivity activity;

    OrderDetailsRerunClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog context is OrderDetailsActivity.currentActivity, not the stored activity, so
        // that static must refer to a live screen.
        new AlertDialog.Builder(OrderDetailsActivity.currentActivity).setTitle("تأكيد اعادة الطلب").setMessage("هل انت متاكد انك تريد اعادة تنفيذ هذا الطلب ؟").setPositiveButton(android.R.string.yes, new OrderDetailsRerunConfirmListener(this)).setNegativeButton(android.R.string.no, new OrderDetailsRerunNoOpDialogListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
