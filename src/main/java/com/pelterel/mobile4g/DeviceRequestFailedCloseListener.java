package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Does nothing; clicking still dismisses the dialog.
 */
final class DeviceRequestFailedCloseListener implements DialogInterface.OnClickListener {
    /**
     * The dialog and the button index are both ignored.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
