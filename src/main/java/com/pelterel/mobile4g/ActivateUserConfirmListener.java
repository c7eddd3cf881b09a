package com.pelterel.mobile4g;

import android.content.DialogInterface;

class ActivateUserConfirmListener implements DialogInterface.OnClickListener {
    final ActivateUserClickListener parent;

    ActivateUserConfirmListener(ActivateUserClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // AppState keeps this command and value after the call, and the send also gets them as
        // arguments.
        AppState.command="CMD0000000085";
        // The user id comes from the holder of the row whose dialog was confirmed.
        AppState.commandValue=parent.holder.userId;
        // Sends command CMD0000000085 with the row's user id; a failed send shows the retry message.
        if(!AppState.sendCommandPublic(parent.holder.activatedButton,AppState.command,AppState.commandValue)){
            MainActivity.showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
        }
    }
}
