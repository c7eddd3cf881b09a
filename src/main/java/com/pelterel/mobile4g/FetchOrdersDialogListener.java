/*
 * When the dialog button is pressed, sets the shared command client's command and value and sends
 * them, anchored on the main activity's orders button. If the send returns false, a no-connection
 * message is shown.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

final class FetchOrdersDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppContext.commandClient.command = "CMD0000000035";
        AppContext.commandClient.commandValue = "get Orders ";
        if (!AppContext.commandClient.sendCommandPublic(MainActivity.ordersFab, AppContext.commandClient.command, AppContext.commandClient.commandValue)) {
            MainActivity.showMessage("لا يوجد اتصال  يرجى المحاولة مرة اخرى");
        }
    }
}
