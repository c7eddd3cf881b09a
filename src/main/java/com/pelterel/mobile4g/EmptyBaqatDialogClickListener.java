package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Negative-button handler on the package screen; it only closes the dialog.
 */
class EmptyBaqatDialogClickListener implements DialogInterface.OnClickListener {
    EmptyBaqatDialogClickListener(BaqatActivity baqatActivity) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
