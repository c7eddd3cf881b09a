/*
 * After a rerun is confirmed, shows MainActivity's loading indicator and sends command
 * CMD0000000027 with the card's orderCode, using the card's rerun button as the view for the send.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class OrderRerunConfirmListener implements DialogInterface.OnClickListener {
    final OrderRerunClickListener owner;

    OrderRerunConfirmListener(OrderRerunClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Loading is shown before the send so the user sees progress while the command goes out.
        MainActivity.showLoading();
        AppState.command = "CMD0000000027";
        AppState.commandValue = this.owner.owner.orderCode;
        // This sends the same command and order code as OrderDetailsRerunConfirmListener, but here
        // a failed send shows a message and no screen is closed.
        if (!AppState.sendCommandPublic(this.owner.owner.reRunButton, AppState.command, AppState.commandValue)) {
            MainActivity.showMessage("\u0644\u0627 \u064a\u0648\u062c\u062f \u0627\u062a\u0635\u0627\u0644 , \u064a\u0631\u062c\u0649 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649");
        }
    }
}
