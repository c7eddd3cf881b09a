/*
 * After confirmation, sends command CMD0000000027 with the order code of the details screen,
 * reached through the owning OrderDetailsRerunClickListener, then finishes that screen.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class OrderDetailsRerunConfirmListener implements DialogInterface.OnClickListener {
    final OrderDetailsRerunClickListener owner;

    OrderDetailsRerunConfirmListener(OrderDetailsRerunClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The command goes into the shared AppState fields before sending, as on the other send
        // paths.
        AppState.command = "CMD0000000027";
        AppState.commandValue = this.owner.activity.orderCode;
        AppState.sendCommandPublic(this.owner.activity.reRunButton, AppState.command, AppState.commandValue).booleanValue();
        this.owner.activity.finish();
    }
}
