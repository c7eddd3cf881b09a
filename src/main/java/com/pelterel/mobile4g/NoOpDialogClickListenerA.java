package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Dialog button handler that intentionally does nothing.
 */
final class NoOpDialogClickListenerA implements DialogInterface.OnClickListener {
    NoOpDialogClickListenerA() {
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
