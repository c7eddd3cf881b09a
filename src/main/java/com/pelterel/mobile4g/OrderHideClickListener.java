/*
 * Asks for confirmation before hiding one order card. A yes/no dialog on MainActivity.instance
 * routes yes to OrderRowHideConfirmListener and no to OrderRowHideConfirmCloseListener, both built
 * with this listener, whose owner field holds the card.
 */
package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.view.View;

class OrderHideClickListener implements View.OnClickListener {
    /**
     * Card whose order the dialog concerns.
     */
    final OrderCardViewHolder owner;

    OrderHideClickListener(OrderCardViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // MainActivity.instance is the dialog's context, so it must be a live activity when the
        // card is tapped.
        new AlertDialog.Builder(MainActivity.instance)
                .setTitle("\u062a\u0623\u0643\u064a\u062f \u0627\u062e\u0641\u0627\u0621 \u0627\u0644\u0637\u0644\u0628")
                .setMessage("\u0647\u0644 \u0627\u0646\u062a \u0645\u062a\u0627\u0643\u062f \u0627\u0646\u0643 \u062a\u0631\u064a\u062f \u0627\u062e\u0641\u0627\u0621 \u0647\u0630\u0627 \u0627\u0644\u0637\u0644\u0628 \u0645\u0646 \u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629 \u061f")
                .setPositiveButton(android.R.string.yes, new OrderRowHideConfirmListener(this))
                .setNegativeButton(android.R.string.no, new OrderRowHideConfirmCloseListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
