/*
 * On confirmation, sends the cancel-subscription command for the chosen number and the row's offer
 * code through the shared command client.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class CancelSubscriptionConfirmListener implements DialogInterface.OnClickListener {
    final CancelSubscriptionClickListener owner;
    final String number;

    CancelSubscriptionConfirmListener(CancelSubscriptionClickListener listener, String num) {
        owner = listener;
        number = num;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        AppContext.commandClient.command="CMD0000000055";
        // The value is a comma-separated KEY:value list in which only TO_NUMBER and OFFER_ID carry
        // data and the rest are fixed placeholders; the row's delete button is passed as the
        // sending view.
        AppContext.commandClient.commandValue ="TO_NUMBER:"+number+",OFFER_ID:"+owner.owner.codeText.getText().toString()+",PRODUCT_PRICE:0,PRODUCT_PROG_NO:---,PRODUCT_TELL_NO:---,PRODUCT_QUANTITY:0,PRODUCT_GIVE_ME:0,PRODUCT_GIVE_ME_VALUE:0,NOTES:---,HAVE_ATT:0,ATT_VALUE:,HAVE_ATT1:0,ATT_VALUE1:,HAVE_ATT2:0,ATT_VALUE2:";
        AppContext.commandClient.sendCommandWithArgs(owner.owner.deleteButton,AppContext.commandClient.command,AppContext.commandClient.commandValue,"---","---","---");
    }
}
