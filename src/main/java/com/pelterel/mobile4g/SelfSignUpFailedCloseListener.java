package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Dialog button handler that only closes the dialog.
 */
final class SelfSignUpFailedCloseListener implements DialogInterface.OnClickListener {
    SelfSignUpFailedCloseListener() {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
