package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * A "no" handler that does nothing. Its constructor argument is ignored.
 */
class CancelSubscriptionConfirmCloseListener implements DialogInterface.OnClickListener {
    /**
     * Declining sends no CMD0000000055, so the subscription stays as it is.
     */
    CancelSubscriptionConfirmCloseListener(CancelSubscriptionClickListener cancelSubscriptionClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
