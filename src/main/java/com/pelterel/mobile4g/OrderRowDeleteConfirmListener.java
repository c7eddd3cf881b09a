/*
 * On confirmation, sends the order-delete command for one list row's order code, using that row's
 * delete button as the sending view.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class OrderRowDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ConfirmDeleteOrderClickListener owner;

    OrderRowDeleteConfirmListener(ConfirmDeleteOrderClickListener listener) {
        owner = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        MainActivity.prepareCommand();
        AppContext.commandClient.command="CMD0000000037";
        AppContext.commandClient.commandValue = owner.holder.orderCode;
        // A false result from sendCommandPublic shows a no-connection message. Unlike
        // OrderDetailsDeleteConfirmListener, this handler closes no screen afterwards.
        if (AppContext.commandClient.sendCommandPublic(owner.holder.deleteButton, AppContext.commandClient.command, AppContext.commandClient.commandValue)) {
            return;
        }
        MainActivity.showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
    }
}
