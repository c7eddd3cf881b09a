package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Confirm handler that sends command 7 with the captured number. The listener argument is not
 * kept.
 */
class SendCommandFabDialogListener implements DialogInterface.OnClickListener {
    final String number;

    SendCommandFabDialogListener(HideOrderClickListener3 listener, String num) {
        this.number = num;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Prepares the shared command client before the fields are set.
        MainActivity.prepareCommand();
        AppConfig.commandClient.command="CMD0000000007";
        AppConfig.commandClient.commandValue = this.number;
        // The floating action button is the anchor view. A false return shows a no-connection
        // message.
        if(AppConfig.commandClient.sendCommandPublic(MainActivity.fab, AppConfig.commandClient.command, AppConfig.commandClient.commandValue)) {
            return;
        }

        MainActivity.showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
    }
}
