package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Dialog button handler with no effect beyond closing.
 */
final class DeviceRequestSameUserCloseListener implements DialogInterface.OnClickListener {
    /**
     * Has no state, so a new instance can be made for each dialog.
     */
    DeviceRequestSameUserCloseListener() {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
