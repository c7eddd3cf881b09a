/*
 * Shows a yes/no confirmation dialog on the order details screen. Yes passes control to
 * OrderDetailsHideConfirmListener and no to OrderDetailsHideConfirmCloseListener, both constructed
 * with this listener.
 */
package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.view.View;

class OrderDetailsHideClickListener implements View.OnClickListener {
    /**
     * Activity this listener was built for; the dialog's context is the static currentActivity
     * instead.
     */
    final OrderDetailsActivity activity;

    OrderDetailsHideClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * show() returns immediately, so any hiding happens only in the positive listener after the
     * user taps yes.
     */
    @Override
    public void onClick(View view) {
        // Uses the static OrderDetailsActivity.currentActivity as the dialog context, so that
        // activity must still be showing.
        new AlertDialog.Builder(OrderDetailsActivity.currentActivity)
                .setTitle("\u062a\u0623\u0643\u064a\u062f \u0627\u062e\u0641\u0627\u0621 \u0627\u0644\u0637\u0644\u0628")
                .setMessage("\u0647\u0644 \u0627\u0646\u062a \u0645\u062a\u0627\u0643\u062f \u0627\u0646\u0643 \u062a\u0631\u064a\u062f \u0627\u062e\u0641\u0627\u0621 \u0647\u0630\u0627 \u0627\u0644\u0637\u0644\u0628 \u0645\u0646 \u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629 \u061f")
                .setPositiveButton(android.R.string.yes, new OrderDetailsHideConfirmListener(this))
                .setNegativeButton(android.R.string.no, new OrderDetailsHideConfirmCloseListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
