/*
 * Reaches the host through the parent click listener's host field. The host's userId becomes the
 * command value, and its reset button is the send anchor. Nothing here acts on the send result, so
 * no message follows a failed send.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Sends the password reset command for the host's user id once the dialog is confirmed.
 */
class ResetUserPasswordConfirmListener implements DialogInterface.OnClickListener {
    final PasswordResetClickListener parent;

    ResetUserPasswordConfirmListener(PasswordResetClickListener passwordResetClickListener) {
        this.parent = passwordResetClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int btnNum) {
        AppContext.commandClient.command = "CMD0000000087";
        AppContext.commandClient.commandValue = this.parent.host.userId;
        AppContext.commandClient.sendCommandPublic(this.parent.host.resetButton, AppContext.commandClient.command, AppContext.commandClient.commandValue).booleanValue();
    }
}
