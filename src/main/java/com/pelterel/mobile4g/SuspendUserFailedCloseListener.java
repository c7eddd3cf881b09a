package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Dialog button handler that intentionally does nothing.
 */
final class SuspendUserFailedCloseListener implements DialogInterface.OnClickListener {
    SuspendUserFailedCloseListener() {
    }

    /**
     * Empty body; pressing the button only closes the dialog.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
