package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Holds no state, so one instance can serve any dialog button.
 */
final class ResetUserPasswordSameDeviceCloseListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No action - dismiss only
    }
}
