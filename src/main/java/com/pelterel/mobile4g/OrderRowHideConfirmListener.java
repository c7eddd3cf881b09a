/*
 * On confirmation, resets MainActivity's command state and sends CMD0000000007 with the order code
 * of the owning row, reached through owner.owner. If sending returns false it shows a
 * no-connection message; unlike OrderDetailsHideConfirmListener, it closes no screen.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class OrderRowHideConfirmListener implements DialogInterface.OnClickListener {
    final OrderHideClickListener owner;

    OrderRowHideConfirmListener(OrderHideClickListener ownerArg) {
        owner = ownerArg;
    }

    public void onClick(DialogInterface dialog, int which) {
        MainActivity.prepareCommand();
        AppState.command = "CMD0000000007";
        AppState.commandValue = this.owner.owner.orderCode;
        if (!AppState.sendCommandPublic(this.owner.owner.hideButton, AppState.command, AppState.commandValue).booleanValue()) {
            MainActivity.showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
        }
    }
}
