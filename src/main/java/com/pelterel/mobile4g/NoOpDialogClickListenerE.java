package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Dialog button handler that intentionally does nothing.
 */
final class NoOpDialogClickListenerE implements DialogInterface.OnClickListener {
    NoOpDialogClickListenerE() {
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
