package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Dialog button handler that intentionally does nothing.
 */
final class ResetUserPasswordSameMobileCloseListener implements DialogInterface.OnClickListener {
    ResetUserPasswordSameMobileCloseListener() {
    }

    /**
     * Pressing this button sends no command and changes no stored state.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
