package com.pelterel.mobile4g;

import android.content.DialogInterface;
import android.widget.Button;

/**
 * Sends the hide command for the order on the details screen, then closes it.
 */
class CancelOrderDetailsClickListener implements DialogInterface.OnClickListener {
    final OrderDetailsHideClickListener owner;

    CancelOrderDetailsClickListener(OrderDetailsHideClickListener ownerArg) {
        owner = ownerArg;
    }

    public void onClick(DialogInterface dialog, int which) {
        AppState appState = AppContext.commandClient;
        AppState.command = "CMD0000000007";
        AppState appState2 = AppContext.commandClient;
        AppState.commandValue = this.owner.activity.orderCode;
        AppState appState3 = AppContext.commandClient;
        Button button = this.owner.activity.hideButton;
        AppState appState4 = AppContext.commandClient;
        String str = AppState.command;
        AppState appState5 = AppContext.commandClient;
        // The send result is ignored; the screen closes whether or not it was sent.
        AppState.sendCommandPublic(button, str, AppState.commandValue).booleanValue();
        this.owner.activity.finish();
    }
}
