package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Dialog button handler that only lets the dialog close.
 */
final class ScannerInstallCloseListener implements DialogInterface.OnClickListener {
    ScannerInstallCloseListener() {
    }

    /**
     * Nothing is installed or opened when this button is pressed.
     */
    public void onClick(DialogInterface dialog, int which) {
    }
}
