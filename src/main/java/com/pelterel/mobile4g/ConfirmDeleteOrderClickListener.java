package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation before deleting an order; the positive button runs
 * OrderRowDeleteConfirmListener and the negative button only dismisses.
 */
class ConfirmDeleteOrderClickListener implements View.OnClickListener {
    final OrderCardViewHolder holder;

    ConfirmDeleteOrderClickListener(OrderCardViewHolder holder) {
        this.holder = holder;
    }

    public void onClick(View v) {
        new AlertDialog.Builder(MainActivity.instance).setTitle("تأكيد حذف الطلب").setMessage("هل انت متاكد انك تريد الغاء هذا الطلب ؟").setPositiveButton(android.R.string.yes, new OrderRowDeleteConfirmListener(this)).setNegativeButton(android.R.string.no, new OrderRowDeleteConfirmCloseListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
