package com.pelterel.mobile4g;

import android.content.DialogInterface;

// Empty DialogInterface.OnClickListener
final class ActivateUserSameDeviceCloseListener implements DialogInterface.OnClickListener {
    /**
     * Does nothing, and the dialog closes itself after any button click.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
