package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Negative-button handler for the restore prompt; it only lets the dialog close.
 */
class OrderRestoreNoOpDialogListener implements DialogInterface.OnClickListener {
    OrderRestoreNoOpDialogListener(OrderRestoreClickListener orderRestoreClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
