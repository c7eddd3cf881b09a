/*
 * On click, stores command CMD0000000000 and a fixed text value in AppState and sends them with
 * sendCommandPublic; the MainActivity argument is not kept.
 */
package com.pelterel.mobile4g;

import android.view.View;

class CheckDeviceIdClickListener implements View.OnClickListener {
    CheckDeviceIdClickListener(MainActivity unused) {
    }

    @Override
    public void onClick(View view) {
        AppState.command = "CMD0000000000";
        AppState.commandValue = "Check DeviceID and UserId and Password ";
        AppState.sendCommandPublic(view, AppState.command, AppState.commandValue);
    }
}
