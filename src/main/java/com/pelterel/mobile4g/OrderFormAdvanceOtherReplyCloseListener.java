package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * No-op dialog handler that only closes the dialog.
 */
final class OrderFormAdvanceOtherReplyCloseListener implements DialogInterface.OnClickListener {
    /**
     * Keeps no state; any instance can serve any dialog.
     */
    public void onClick(DialogInterface dialog, int which) {
    }
}
