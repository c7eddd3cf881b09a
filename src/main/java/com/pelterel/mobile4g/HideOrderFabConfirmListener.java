/*
 * On confirmation, calls MainActivity.prepareCommand and then sends command CMD0000000007 with the
 * stored number, using the main screen's floating button as the sending view.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class HideOrderFabConfirmListener implements DialogInterface.OnClickListener {
    final String number;

    HideOrderFabConfirmListener(HideOrderFabClickListener listener, String num) {
        this.number = num;
    }

    public void onClick(DialogInterface dialog, int which) {
        MainActivity.prepareCommand();
        AppContext.commandClient.command="CMD0000000007";
        AppContext.commandClient.commandValue = this.number;
        // A true result from sendCommandPublic ends the handler; a false result shows a
        // no-connection message instead.
        if(AppContext.commandClient.sendCommandPublic(MainActivity.fab, AppContext.commandClient.command, AppContext.commandClient.commandValue)) {
            return;
        }

        MainActivity.showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
    }
}
