/*
 * On confirmation, sends the customer-update command built from MyCustomerDetailsActivity's id and
 * type plus its three edited text fields.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;
import android.view.View;

class CustomerDetailsConfirmListener implements DialogInterface.OnClickListener {
    final MyCustomerDetailsActivity activity;
    final View view;

    CustomerDetailsConfirmListener(MyCustomerDetailsActivity activityInstance, View viewInstance) {
        activity = activityInstance;
        view = viewInstance;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        AppContext.commandClient.command="CMD0000000083";
        // The fields are read when the dialog button is pressed, so they reflect the screen at
        // that moment; each value is appended as KEY:value and the pairs are joined with commas.
        AppContext.commandClient.commandValue ="V_CUSTOMER_ID:"+activity.customerId+",V_CUSTOMER_NAME:"+activity.etCustomerName.getText().toString()+",V_TRADE_CSTMR_NAME:"+activity.etTradingName.getText().toString()+",V_CUSTOMER_PHONE_NUMBER:"+activity.etPhone.getText().toString()+",V_customer_type :"+activity.customerType;
        AppContext.commandClient.sendCommandPublic(view,AppContext.commandClient.command,AppContext.commandClient.commandValue);
    }
}
