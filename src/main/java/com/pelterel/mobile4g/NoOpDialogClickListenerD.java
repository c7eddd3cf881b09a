package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Dialog button handler that intentionally does nothing.
 */
final class NoOpDialogClickListenerD implements DialogInterface.OnClickListener {
    NoOpDialogClickListenerD() {
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
