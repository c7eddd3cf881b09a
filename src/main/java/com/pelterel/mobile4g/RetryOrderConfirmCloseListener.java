package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Empty handler for the retry-order dialog; it only dismisses the dialog.
 */
class RetryOrderConfirmCloseListener implements DialogInterface.OnClickListener {

    RetryOrderConfirmCloseListener(RetryOrderClickListener retryOrderClickListener) {
    }

    /**
     * No retry command is sent; the order is left as it is.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
