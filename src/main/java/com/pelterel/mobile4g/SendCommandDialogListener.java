package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Confirm handler that sends the delete-order command for the current screen's order code.
 */
class SendCommandDialogListener implements DialogInterface.OnClickListener {
    final ConfirmDeleteOrderClickListener owner;

    SendCommandDialogListener(ConfirmDeleteOrderClickListener listener) {
        owner = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Prepares the shared command client before the fields are set.
        MainActivity.prepareCommand();
        AppConfig.commandClient.command="CMD0000000037";
        AppConfig.commandClient.commandValue = owner.screen.orderCode;
        // A false return means sending failed, and a no-connection message is shown instead.
        if (AppConfig.commandClient.sendCommandPublic(owner.screen.deleteButton, AppConfig.commandClient.command, AppConfig.commandClient.commandValue)) {
            return;
        }
        MainActivity.showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
    }
}
