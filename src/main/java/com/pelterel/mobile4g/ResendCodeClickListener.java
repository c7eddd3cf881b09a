package com.pelterel.mobile4g;

import android.content.DialogInterface;

class ResendCodeClickListener implements DialogInterface.OnClickListener {
    final ActivateUserClickListener parent;

    ResendCodeClickListener(ActivateUserClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // These reads of commandClient are unused; command and commandValue are static and set
        // directly.
        AppState appState = AppContext.commandClient;
        AppState.command="CMD0000000085";
        appState = AppContext.commandClient;
        AppState.commandValue=parent.target.typeCode;
        appState = AppContext.commandClient;
        // Sends command CMD0000000085 with the parent's typeCode; a failed send shows the retry message.
        if(!AppState.sendCommandPublic(parent.target.activatedButton,AppState.command,AppState.commandValue)){
            MainActivity.showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
        }
    }
}
