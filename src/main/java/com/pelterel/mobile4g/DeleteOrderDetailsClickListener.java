package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.view.View;

/**
 * Confirms cancelling the order shown on the details screen before OrderDetailsDeleteConfirmListener
 * acts on it.
 */
class DeleteOrderDetailsClickListener implements View.OnClickListener {
    final OrderDetailsActivity activity;

    DeleteOrderDetailsClickListener(OrderDetailsActivity activityArg) {
        this.activity = activityArg;
    }

    public void onClick(View v) {
        // Built on the static OrderDetailsActivity.currentActivity, not the held activity, so that
        // static must be set while this screen is shown.
        new AlertDialog.Builder(OrderDetailsActivity.currentActivity).setTitle("تأكيد حذف الطلب").setMessage("هل انت متاكد انك تريد الغاء هذا الطلب ؟").setPositiveButton(android.R.string.yes, new OrderDetailsDeleteConfirmListener(this)).setNegativeButton(android.R.string.no, new OrderDetailsDeleteConfirmCloseListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
