package com.pelterel.mobile4g;

import android.content.DialogInterface;

// Dummy listener, does nothing onClick
final class DeviceRequestSameDeviceCloseListener implements DialogInterface.OnClickListener {
    /**
     * Both arguments are unused, and nothing is sent or stored on click.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Intentionally left blank
    }
}
