/*
 * Handles a dialog button press by taking the text field's value, storing a fixed command code and
 * that value in the shared AppState, and sending both through AppState.sendCommandPublic with
 * LoginActivity's static login button.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

final class DeviceAuthRequestListener implements DialogInterface.OnClickListener {
    final EditText inputField;

    DeviceAuthRequestListener(EditText inputField) {
        this.inputField = inputField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String inputValue;
        // TextUtils.isEmpty covers both null and empty text, and in either case the placeholder
        // "---" is sent instead of an empty value.
        if (!TextUtils.isEmpty(inputField.getText())) {
            inputValue = inputField.getText().toString();
        } else {
            inputValue = "---";
        }

        // Both statics are written before the send and remain set after it returns.
        AppState.command = "CMD0000000090";
        AppState.commandValue = inputValue;

        Button targetButton = LoginActivity.loginButton;
        String command = AppState.command;
        AppState.sendCommandPublic(targetButton, command, AppState.commandValue);
    }
}
