package com.pelterel.mobile4g;

import android.content.DialogInterface;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Confirms sending command 15 with value "ALL" to act on every order.
 */
class RefreshAllOrdersClickListener implements DialogInterface.OnClickListener {
    RefreshAllOrdersClickListener(HideAllOrdersClickListener hideAllArg) {
    }

    public void onClick(DialogInterface dialog, int which) {
        MainActivity.prepareCommand();
        AppState appState = AppContext.commandClient;
        AppState.command = "CMD0000000015";
        AppState appState2 = AppContext.commandClient;
        AppState.commandValue = "ALL";
        AppState appState3 = AppContext.commandClient;
        // The floating button is the view handed to the send call.
        FloatingActionButton floatingActionButton = MainActivity.floatingButton;
        AppState appState4 = AppContext.commandClient;
        String str = AppState.command;
        AppState appState5 = AppContext.commandClient;
        if (!AppState.sendCommandPublic(floatingActionButton, str, AppState.commandValue).booleanValue()) {
            MainActivity.showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
        }
    }
}
