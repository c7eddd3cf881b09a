/*
 * Confirming-button handler that calls TransferAmountActivity.sendTransfer, so the transfer starts
 * only once the user agrees in the dialog.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;
import android.view.View;

/**
 * Keeps the clicked view so sendTransfer receives it after confirmation.
 */
class TransferAmountConfirmDialogListener implements DialogInterface.OnClickListener {
    final TransferAmountActivity activity;
    final View view;

    TransferAmountConfirmDialogListener(TransferAmountActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.sendTransfer(this.view);
    }
}
