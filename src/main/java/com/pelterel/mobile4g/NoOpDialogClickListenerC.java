package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Dialog button handler that intentionally does nothing.
 */
final class NoOpDialogClickListenerC implements DialogInterface.OnClickListener {
    NoOpDialogClickListenerC() {
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
