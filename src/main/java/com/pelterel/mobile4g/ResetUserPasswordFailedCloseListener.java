package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Dialog button handler with no effect beyond closing.
 */
final class ResetUserPasswordFailedCloseListener implements DialogInterface.OnClickListener {
    ResetUserPasswordFailedCloseListener() {
    }

    /**
     * Nothing is sent or stored; the dialog simply closes on press.
     */
    public void onClick(DialogInterface dialog, int which) {
    }
}
