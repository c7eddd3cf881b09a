package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * No-op dialog handler. The owner reference is not kept.
 */
class OrderDetailsDeleteConfirmCloseListener implements DialogInterface.OnClickListener {
    OrderDetailsDeleteConfirmCloseListener(DeleteOrderDetailsClickListener listener) {
    }

    /**
     * Empty; the dialog closes itself after any button press.
     */
    public void onClick(DialogInterface dialog, int which) {
    }
}
