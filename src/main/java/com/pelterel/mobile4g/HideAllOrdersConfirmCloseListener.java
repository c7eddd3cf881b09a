package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Negative-button handler for hiding all orders; it only closes the dialog.
 */
class HideAllOrdersConfirmCloseListener implements DialogInterface.OnClickListener {
    /**
     * The click listener argument is ignored, and nothing is kept.
     */
    HideAllOrdersConfirmCloseListener(HideAllOrdersClickListener hideAllOrdersClickListener) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
