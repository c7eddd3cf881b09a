/*
 * Asks for confirmation before hiding one order from the main list. The order code is taken from
 * MainActivity.orderRows and passed to HideOrderFabConfirmListener; the negative button goes to
 * HideOrderFabConfirmCloseListener.
 */
package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.view.View;

final class HideOrderFabClickListener implements View.OnClickListener {
    HideOrderFabClickListener() {
    }

    public void onClick(View view) {
        // The view's id is used as the row index, so each button's id must be set to its row in
        // orderRows or the lookup goes out of bounds. Column 0 of that row is the order code.
        int rowIndex = view.getId();
        new ActivityHelper();
        String orderCode = MainActivity.orderRows[rowIndex][0].toString();
        new AlertDialog.Builder(MainActivity.instance).setTitle("تأكيد اخفاء الطلب").setMessage("هل انت متاكد انك تريد اخفاء هذا الطلب من القائمة الرئيسية ؟").setPositiveButton(android.R.string.yes, new HideOrderFabConfirmListener(this, orderCode)).setNegativeButton(android.R.string.no, new HideOrderFabConfirmCloseListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
