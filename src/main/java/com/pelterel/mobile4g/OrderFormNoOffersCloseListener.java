package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Empty handler; the dialog closes by itself when a button is pressed, so nothing else runs.
 */
final class OrderFormNoOffersCloseListener implements DialogInterface.OnClickListener {
    /**
     * Keeps no state, so one instance can be set on several buttons.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
