/*
 * Asks for confirmation before hiding an order from the main list. The clicked view's id serves as
 * the row index into MainActivity's order table, and column 0 of that row becomes the order id for
 * the yes listener.
 */
package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.view.View;

final class HideOrderClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        int id = view.getId();
        new ActivityHelper();
        // Each button's view id must equal its row index. An id outside the table throws.
        String orderId = MainActivity.orderRows[id][0].toString();

        new AlertDialog.Builder(MainActivity.currentActivity)
                .setTitle("تأكيد اخفاء الطلب")
                .setMessage("هل انت متاكد انك تريد اخفاء هذا الطلب من القائمة الرئيسية ؟")
                .setPositiveButton(android.R.string.yes, new HideOrderConfirmListener(this, orderId))
                .setNegativeButton(android.R.string.no, new HideOrderConfirmCloseListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
