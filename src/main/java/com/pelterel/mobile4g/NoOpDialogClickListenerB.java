package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Dialog button handler that intentionally does nothing.
 */
final class NoOpDialogClickListenerB implements DialogInterface.OnClickListener {
    NoOpDialogClickListenerB() {
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
