package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Negative-button handler on the package screen; it only closes the dialog.
 */
class BaqatBalanceConfirmCloseListener implements DialogInterface.OnClickListener {
    /**
     * The activity argument is not stored. Declining leaves every command field untouched.
     */
    BaqatBalanceConfirmCloseListener(BaqatActivity baqatActivity) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
