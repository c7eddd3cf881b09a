package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Dialog button handler that intentionally does nothing.
 */
final class SelfSignUpSameUserCloseListener implements DialogInterface.OnClickListener {
    SelfSignUpSameUserCloseListener() {
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
