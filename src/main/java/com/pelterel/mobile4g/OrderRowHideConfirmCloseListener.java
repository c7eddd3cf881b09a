package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Negative-button handler for hiding an order; it only closes the dialog.
 */
class OrderRowHideConfirmCloseListener implements DialogInterface.OnClickListener {
    OrderRowHideConfirmCloseListener(OrderHideClickListener orderHideClickListener) {
    }

    /**
     * Cancelling sends nothing and leaves the row as it is.
     */
    public void onClick(DialogInterface dialog, int which) {
    }
}
