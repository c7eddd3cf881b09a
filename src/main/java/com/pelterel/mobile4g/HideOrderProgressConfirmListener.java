/*
 * On confirm, shows progress and sends command CMD0000000007 with the order id through the main
 * screen's floating button, showing a retry message when the send reports failure.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

class HideOrderProgressConfirmListener implements DialogInterface.OnClickListener {
    final String orderId;

    HideOrderProgressConfirmListener(HideOrderProgressClickListener hideOrderProgressClickListener, String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.showProgress();
        // Command and value go into shared AppState fields before the send and stay set after it.
        AppState.command = "CMD0000000007";
        AppState.commandValue = this.orderId;
        FloatingActionButton fab = MainActivity.floatingButton;
        if (!AppState.sendCommandPublic(fab, AppState.command, AppState.commandValue)) {
            MainActivity.showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
        }
    }
}
