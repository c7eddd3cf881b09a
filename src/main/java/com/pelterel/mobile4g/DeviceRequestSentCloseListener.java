package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Dialog button handler that intentionally does nothing.
 */
final class DeviceRequestSentCloseListener implements DialogInterface.OnClickListener {
    DeviceRequestSentCloseListener() {
    }

    /**
     * The arguments are ignored, so every button index behaves the same.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
