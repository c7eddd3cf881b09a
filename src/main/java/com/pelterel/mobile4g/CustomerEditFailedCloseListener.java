package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Dialog button handler that does nothing, so the dialog simply closes.
 */
final class CustomerEditFailedCloseListener implements DialogInterface.OnClickListener {
    /**
     * The which argument is ignored; any button only closes the dialog.
     */
    public void onClick(DialogInterface dialog, int which) {
    }
}
