package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Negative-button handler; the dialog closes on its own, so nothing else is needed.
 */
final class ResentOrderAdvanceCloseListener implements DialogInterface.OnClickListener {
    /**
     * Nothing is sent or stored when this button is pressed.
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
