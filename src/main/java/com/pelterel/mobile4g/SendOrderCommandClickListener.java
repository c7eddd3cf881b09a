package com.pelterel.mobile4g;

import android.content.DialogInterface;
import android.widget.Button;

/**
 * Sends the hide-order command for the order held by the owning row after the user confirms.
 */
class SendOrderCommandClickListener implements DialogInterface.OnClickListener {
    final OrderHideClickListener owner;

    SendOrderCommandClickListener(OrderHideClickListener ownerArg) {
        owner = ownerArg;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Prepared before the shared command fields are overwritten.
        MainActivity.prepareCommand();
        AppState appState = AppContext.commandClient;
        AppState.command = "CMD0000000007";
        AppState appState2 = AppContext.commandClient;
        // Command and value live in shared static state and are read back just below, so nothing
        // may change them in between.
        AppState.commandValue = this.owner.owner.orderCode;
        AppState appState3 = AppContext.commandClient;
        Button button = this.owner.owner.hideButton;
        AppState appState4 = AppContext.commandClient;
        String str = AppState.command;
        AppState appState5 = AppContext.commandClient;
        // A false result means the command was not sent; the user is told to retry.
        if (!AppState.sendCommandPublic(button, str, AppState.commandValue).booleanValue()) {
            MainActivity.showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
        }
    }
}
