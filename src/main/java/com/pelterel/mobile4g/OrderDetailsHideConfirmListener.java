/*
 * On confirmation, sends CMD0000000007 with the details activity's orderCode, anchored at its hide
 * button, then finishes that activity whatever the send returned.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class OrderDetailsHideConfirmListener implements DialogInterface.OnClickListener {
    final OrderDetailsHideClickListener owner;

    OrderDetailsHideConfirmListener(OrderDetailsHideClickListener ownerArg) {
        owner = ownerArg;
    }

    public void onClick(DialogInterface dialog, int which) {
        AppState.command = "CMD0000000007";
        AppState.commandValue = this.owner.activity.orderCode;
        AppState.sendCommandPublic(this.owner.activity.hideButton, AppState.command, AppState.commandValue);
        this.owner.activity.finish();
    }
}
