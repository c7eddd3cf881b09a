package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation before re-running the order whose index is the clicked view's id.
 */
final class RetryOrderClickListener implements View.OnClickListener, CommandDialogOwner {
    RetryOrderClickListener() {
    }

    @Override
    public void onClick(View v) {
        int index = v.getId();
        new ActivityHelper();
        // Column 0 of the orderRows row is the value passed on confirm. The view id must be a
        // valid row index.
        new AlertDialog.Builder(MainActivity.activityContext).setTitle("تأكيد اعادة الطلب").setMessage("هل انت متاكد انك تريد اعادة تنفيذ هذا الطلب ؟").setPositiveButton(android.R.string.yes, new RetryOrderConfirmListener(this, MainActivity.orderRows[index][0].toString())).setNegativeButton(android.R.string.no, new RetryOrderConfirmCloseListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
