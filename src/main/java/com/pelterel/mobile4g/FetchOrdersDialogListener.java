package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Requests a refresh of the order list and shows a message if the send fails.
 */
final class FetchOrdersDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppConfig.commandClient.command = "CMD0000000035";
        // Sent as the command value exactly as written, including the trailing space.
        AppConfig.commandClient.commandValue = "get Orders ";
        if (!AppConfig.commandClient.sendCommandPublic(MainActivity.ordersFab, AppConfig.commandClient.command, AppConfig.commandClient.commandValue)) {
            MainActivity.showMessage("لا يوجد اتصال  يرجى المحاولة مرة اخرى");
        }
    }
}
