package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * A "no" handler that does nothing. The adapter argument is not kept.
 */
class RenewLowBalanceConfirmCloseListener implements DialogInterface.OnClickListener {
    RenewLowBalanceConfirmCloseListener(HeldBaqatAdapter baqatAdapter2) {
    }

    /**
     * Nothing is sent, so choosing this button leaves the offer unrenewed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
