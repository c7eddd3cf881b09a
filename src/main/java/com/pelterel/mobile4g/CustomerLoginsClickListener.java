/*
 * Sends a fixed command carrying the row's customer id through the shared
 * AppContext.commandClient.
 */
package com.pelterel.mobile4g;

import android.view.View;

class CustomerLoginsClickListener implements View.OnClickListener {
    final CustomerViewHolder holder;

    CustomerLoginsClickListener(CustomerViewHolder holder2) {
        this.holder = holder2;
    }

    @Override
    public void onClick(View view) {
        // The command and value stay stored on the shared client as well as being passed to
        // sendCommandPublic.
        AppContext.commandClient.command = "CMD0000000084";
        AppContext.commandClient.commandValue = this.holder.customerId;
        AppContext.commandClient.sendCommandPublic(view, AppContext.commandClient.command, AppContext.commandClient.commandValue).booleanValue();
    }
}
