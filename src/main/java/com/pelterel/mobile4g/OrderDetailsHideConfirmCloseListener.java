package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Negative-button handler on the details hide dialog; it only closes the dialog.
 */
class OrderDetailsHideConfirmCloseListener implements DialogInterface.OnClickListener {
    /**
     * The argument is unused; this handler only lets the dialog close.
     */
    OrderDetailsHideConfirmCloseListener(OrderDetailsHideClickListener orderDetailsHideClickListener) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
