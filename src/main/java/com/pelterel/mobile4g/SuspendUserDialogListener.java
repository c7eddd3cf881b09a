package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Sends the suspend command for the host's typeCode once the dialog is confirmed.
 */
class SuspendUserDialogListener implements DialogInterface.OnClickListener {
    final PasswordResetClickListener parent;

    SuspendUserDialogListener(PasswordResetClickListener passwordResetClickListener) {
        this.parent = passwordResetClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int btnNum) {
        AppContext.commandClient.command = "CMD0000000087";
        AppContext.commandClient.commandValue = this.parent.host.typeCode;
        // The result is discarded, so a failed send gives the user no message.
        AppContext.commandClient.sendCommandPublic(this.parent.host.resetButton, AppContext.commandClient.command, AppContext.commandClient.commandValue).booleanValue();
    }
}
