package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * A dialog button handler with no action; pressing it only closes the dialog.
 */
class OrderCancelConfirmCloseListener implements DialogInterface.OnClickListener {
    /**
     * The argument is not stored; the dialog only closes.
     */
    OrderCancelConfirmCloseListener(OrderCancelClickListener orderCancelClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No action - dismiss only
    }
}
