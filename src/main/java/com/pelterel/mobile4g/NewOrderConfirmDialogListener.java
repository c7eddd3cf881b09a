/*
 * Confirming-button handler that keeps the view clicked before the dialog opened and passes it to
 * NewOrderActivity.submitOrder once the user agrees.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;
import android.view.View;

class NewOrderConfirmDialogListener implements DialogInterface.OnClickListener {
    final NewOrderActivity activity;
    final View view;

    NewOrderConfirmDialogListener(NewOrderActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.submitOrder(this.view);
    }
}
