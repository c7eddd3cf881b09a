/*
 * Handles the confirming button of a dialog that activates the selected product. It shows a toast
 * naming the product and builds a comma-separated KEY:VALUE command from the target number, the
 * quantity given to the constructor and the product fields held in BaqahAdapter statics. It then
 * sends the command through AppState and closes BaqatActivity with RESULT_OK.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class ActivateProductDialogListener implements DialogInterface.OnClickListener {
    /**
     * Target number written into TO_NUMBER.
     */
    final String number;
    /**
     * Written through String.valueOf into PRODUCT_QUANTITY, so a quantity of 3 is sent as
     * PRODUCT_QUANTITY:3.
     */
    final int quantity;

    ActivateProductDialogListener(BaqahAdapter baqahAdapter, String number, int quantity) {
        this.number = number;
        this.quantity = quantity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Toast.makeText(BaqatActivity.instance, "\u062a\u0633\u062f\u064a\u062f \u0648\u062a\u0641\u0639\u064a\u0644 : " + BaqahAdapter.baqahName, Toast.LENGTH_LONG).show();
        // The command and its value are kept in AppState statics, so a later send overwrites
        // them.
        AppState.command = "CMD0000000057";
        // The product fields are the BaqahAdapter statics that ProductSelectClickListener fills
        // when a row is tapped, so a row must have been selected first. Fields with no value are
        // sent as ---, and the three attachment flags are sent as 0 with empty values.
        AppState.commandValue = "TO_NUMBER:" + this.number + ",PRODUCT_ID:" + BaqahAdapter.baqahId + ",PRODUCT_PRICE:" + BaqahAdapter.unitPrice + ",PRODUCT_PROG_NO:---,PRODUCT_TELL_NO:---,PRODUCT_QUANTITY:" + String.valueOf(this.quantity) + ",PRODUCT_GIVE_ME:" + BaqahAdapter.needSolfah + ",PRODUCT_GIVE_ME_VALUE:" + BaqahAdapter.solfahValue + ",NOTES:---,HAVE_ATT:0,ATT_VALUE:,HAVE_ATT1:0,ATT_VALUE1:,HAVE_ATT2:0,ATT_VALUE2:,ACTIVE_SIM_TYPE_ID:0,SIM_ID:---,FULL_NAME:---,BORN_DATE:---,BORN_CITY:---,BORN_ADDRESS:---,IDENTIFIED_TYPE:1,IDENTIFIED_ID:---,ISSUE_DATE:---,ISSUE_CITY:---,vCurrentMobileType:" + AppContext.currentMobileType + ",vCurrentSimType:" + AppContext.currentSimType + ",vCurrentBaqat:" + AppContext.currentNetwork;
        // A false result means the command did not go out; a message is shown, and the activity
        // still finishes below.
        if (!AppState.sendCommandWithArgs(BaqatActivity.rootLayout, AppState.command, AppState.commandValue, "---", "---", "---")) {
            MainActivity.showMessage("\u0644\u0627 \u064a\u0648\u062c\u062f \u0627\u062a\u0635\u0627\u0644 , \u064a\u0631\u062c\u0649 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649");
        }
        Intent intent = new Intent();
        // RESULT_OK is set whether or not the send succeeded, then the static
        // BaqatActivity.instance is finished.
        BaqatActivity.instance.setResult(android.app.Activity.RESULT_OK, intent);
        BaqatActivity.instance.finish();
    }
}
