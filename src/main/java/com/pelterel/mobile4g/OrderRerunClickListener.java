/*
 * Asks for confirmation before rerunning one order card. A yes/no dialog on MainActivity.instance
 * sends yes to OrderRerunConfirmListener, which resends the order, and no to
 * OrderRerunNoOpDialogListener, which does nothing.
 */
package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.view.View;

class OrderRerunClickListener implements View.OnClickListener {
    /**
     * Card whose orderCode and reRunButton OrderRerunConfirmListener reads through owner.owner.
     */
    final OrderCardViewHolder owner;

    OrderRerunClickListener(OrderCardViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(MainActivity.instance)
                .setTitle("\u062a\u0623\u0643\u064a\u062f \u0627\u0639\u0627\u062f\u0629 \u0627\u0644\u0637\u0644\u0628")
                .setMessage("\u0647\u0644 \u0627\u0646\u062a \u0645\u062a\u0627\u0643\u062f \u0627\u0646\u0643 \u062a\u0631\u064a\u062f \u0627\u0639\u0627\u062f\u0629 \u062a\u0646\u0641\u064a\u0630 \u0647\u0630\u0627 \u0627\u0644\u0637\u0644\u0628 \u061f")
                .setPositiveButton(android.R.string.yes, new OrderRerunConfirmListener(this))
                .setNegativeButton(android.R.string.no, new OrderRerunNoOpDialogListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
