package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Negative button of the hide-order dialog; it does nothing, so the order stays visible.
 */
class HideOrderConfirmCloseListener implements DialogInterface.OnClickListener {

    /**
     * The HideOrderClickListener argument is accepted but not stored.
     */
    HideOrderConfirmCloseListener(HideOrderClickListener hideOrderClickListener) {
    }

    /**
     * No command is sent on this button.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
