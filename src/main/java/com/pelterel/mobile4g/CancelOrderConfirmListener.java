/*
 * Runs when the user confirms an order cancellation. It shows the progress indicator, puts command
 * CMD0000000037 and the order code on the shared command client, and sends them with
 * MainActivity.fab as the view. A failed send shows a message saying there is no connection and to
 * try again.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
    final String orderCode;

    /**
     * The owner argument is accepted but not kept.
     */
    CancelOrderConfirmListener(OrderCancelClickListener owner, String orderCode) {
        this.orderCode = orderCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // continue with delete
        MainActivity.showProgress();

        AppContext.commandClient.command = "CMD0000000037";
        AppContext.commandClient.commandValue = this.orderCode;
        boolean sendSuccess = (AppContext.commandClient.sendCommandPublic(MainActivity.fab, AppContext.commandClient.command, AppContext.commandClient.commandValue));
        if (!sendSuccess) {
            MainActivity.showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
        }
    }
}
