package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * A "no" handler for the hide-order dialog that does nothing.
 */
class HideOrderProgressConfirmCloseListener implements DialogInterface.OnClickListener {
    /**
     * The argument is ignored, and nothing is stored.
     */
    HideOrderProgressConfirmCloseListener(HideOrderProgressClickListener hideOrderProgressClickListener) {
    }

    /**
     * Choosing no sends nothing, so the order stays listed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
