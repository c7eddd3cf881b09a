/*
 * On confirmation, resets MainActivity's command state, then sends CMD0000000015 with value ALL
 * through AppState, anchored at MainActivity.floatingButton. It shows a no-connection message when
 * the send returns false.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class HideAllOrdersConfirmListener implements DialogInterface.OnClickListener {
    HideAllOrdersConfirmListener(HideAllOrdersClickListener hideAllArg) {
    }

    public void onClick(DialogInterface dialog, int which) {
        MainActivity.prepareCommand();
        AppState.command = "CMD0000000015";
        AppState.commandValue = "ALL";
        if (!AppState.sendCommandPublic(MainActivity.floatingButton, AppState.command, AppState.commandValue)) {
            MainActivity.showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
        }
    }
}
