package com.pelterel.mobile4g;

import android.content.DialogInterface;

class OrderDetailsRestoreDialogListener implements DialogInterface.OnClickListener {
    final CancelOrderClickListener owner;

    OrderDetailsRestoreDialogListener(CancelOrderClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppSession.command = "CMD0000000027";
        // The order id comes from the details activity; the send result is ignored and the screen
        // closes regardless.
        AppSession.commandValue = this.owner.activity.proId;
        AppSession.sendCommandPublic(this.owner.activity.reRunButton, AppSession.command, AppSession.commandValue).booleanValue();
        this.owner.activity.finish();
    }
}
