package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Empty handler for the password-reset dialog; the constructor argument is ignored.
 */
class DismissDialogListenerG implements DialogInterface.OnClickListener {

    DismissDialogListenerG(PasswordResetClickListener passwordResetClickListener) {
    }

    public void onClick(DialogInterface dialog, int btnNum) {
    }
}
