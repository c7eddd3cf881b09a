/*
 * Sends the hide-order command for the order id captured when the dialog was built. It calls
 * MainActivity.prepareCommand first, then sends through the shared command client anchored on the
 * main command button. If the send fails, a no-connection message is shown.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class HideOrderConfirmListener implements DialogInterface.OnClickListener {
    final String orderId;

    HideOrderConfirmListener(HideOrderClickListener owner, String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.prepareCommand();
        AppContext.commandClient.command = "CMD0000000007";
        AppContext.commandClient.commandValue = orderId;
        if (!AppContext.commandClient.sendCommandPublic(MainActivity.commandFab, AppContext.commandClient.command, AppContext.commandClient.commandValue)) {
            MainActivity.showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
        }
    }
}
