/*
 * On confirm, sends command CMD0000000036 with the second element of the stored array as its
 * value, and shows a retry message when the send fails.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

final class ResendDuplicateOrderConfirmListener implements DialogInterface.OnClickListener {
    final String[] items;

    ResendDuplicateOrderConfirmListener(String[] strArr) {
        this.items = strArr;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppState.command = "CMD0000000036";
        // The array needs at least two elements; index 1 is the value sent.
        AppState.commandValue = this.items[1].toString();
        FloatingActionButton fab = MainActivity.floatingButton;
        if (!AppState.sendCommandWithArgs(fab, AppState.command, AppState.commandValue, "", "", "")) {
            MainActivity.showMessage("لا يوجد اتصال  يرجى المحاولة مرة اخرى");
        }
    }
}
