package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Empty handler for the password-reset dialog; the constructor argument is ignored.
 */
class ResetUserPasswordConfirmCloseListener implements DialogInterface.OnClickListener {

    ResetUserPasswordConfirmCloseListener(PasswordResetClickListener passwordResetClickListener) {
    }

    /**
     * No reset command is sent when this button is chosen; the dialog just closes.
     */
    public void onClick(DialogInterface dialog, int btnNum) {
    }
}
