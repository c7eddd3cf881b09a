package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Dialog button handler that only closes the dialog.
 */
final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {
    EmptyDialogClickListener2() {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
