/*
 * On the dialog's positive click, it sets the shared command client's command and value fields and
 * sends them, with the holder's deactivate button as the view for the send. The send result is
 * discarded, so a failed send shows nothing to the user.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Sends the suspend command (CMD86) for the owner's user id when confirmed.
 */
class SuspendUserConfirmListener implements DialogInterface.OnClickListener {

    final ConfirmSuspendUserListener dialogOwner;

    SuspendUserConfirmListener(ConfirmSuspendUserListener confirmSuspendUserListener) {
        this.dialogOwner = confirmSuspendUserListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppContext.commandClient.command = "CMD0000000086";
        // The user id comes from the holder of the ConfirmSuspendUserListener that built this
        // dialog.
        AppContext.commandClient.commandValue = dialogOwner.holder.userId;

        AppContext.commandClient.sendCommandPublic(dialogOwner.holder.deActivatedButton, AppContext.commandClient.command, AppContext.commandClient.commandValue).booleanValue();
    }
}
