package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Negative-button handler for the delete-order dialog. The listener argument is ignored.
 */
class OrderRowDeleteConfirmCloseListener implements DialogInterface.OnClickListener {
    OrderRowDeleteConfirmCloseListener(ConfirmDeleteOrderClickListener listener) {
    }

    /**
     * Nothing runs on cancel; no command is prepared or sent.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
