/*
 * Opens a yes/no dialog asking whether to cancel the order behind the clicked view. Yes hands the
 * order code to CancelOrderConfirmListener, which sends the cancel command. No goes to
 * OrderCancelConfirmCloseListener.
 */
package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.view.View;

final class OrderCancelClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // The id must be a valid row index into MainActivity.orderRows, or the lookup below throws
        // ArrayIndexOutOfBoundsException.
        int viewId = v.getId();
        new ActivityHelper();
        // The view id is used as a row index into orderRows; column 0 holds the order code.
        String selectedOrderCode = MainActivity.orderRows[viewId][0].toString();

        // The title and message ask the user to confirm cancelling this order.
        new AlertDialog.Builder(MainActivity.context)
                .setTitle("تأكيد حذف الطلب")
                .setMessage("هل انت متاكد انك تريد الغاء هذا الطلب ؟")
                .setPositiveButton(android.R.string.yes, new CancelOrderConfirmListener(this, selectedOrderCode))
                .setNegativeButton(android.R.string.no, new OrderCancelConfirmCloseListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
