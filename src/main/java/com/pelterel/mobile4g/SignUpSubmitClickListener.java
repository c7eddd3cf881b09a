/*
 * On a dialog button press, submits a new customer's sign-up as command CMD0000000082, anchored at
 * the view captured at construction.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;
import android.view.View;

class SignUpSubmitClickListener implements DialogInterface.OnClickListener {
    final SignUpNewCustomerActivity activity;
    final View view;

    SignUpSubmitClickListener(SignUpNewCustomerActivity activityArg, View viewArg) {
        activity = activityArg;
        view = viewArg;
    }

    public void onClick(DialogInterface dialog, int which) {
        AppState.command = "CMD0000000082";
        // Inputs are read when the button is pressed, not at construction, so edits made before
        // confirming are included. They are joined as comma-separated KEY:VALUE pairs, with
        // customerType last.
        AppState.commandValue = "V_CUSTOMER_NAME:" + this.activity.customerNameInput.getText().toString() + ",V_TRADE_CSTMR_NAME:" + this.activity.tradeNameInput.getText().toString() + ",V_CUSTOMER_PHONE_NUMBER:" + this.activity.phoneInput.getText().toString() + ",V_CUSTOMER_USER:" + this.activity.userIdInput.getText().toString() + ",V_CUSTOMER_PASS:" + this.activity.passwordInput.getText().toString() + ",V_customer_type :" + this.activity.customerType;
        AppState.sendCommandPublic(this.view, AppState.command, AppState.commandValue).booleanValue();
    }
}
