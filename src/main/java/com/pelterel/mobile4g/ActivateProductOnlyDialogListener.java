/*
 * Handles the confirming button of a dialog that activates the selected product without a quantity
 * from the caller. After a toast naming the product, it builds the same KEY:VALUE command layout
 * as ActivateProductDialogListener, sends it through AppState and closes BaqatActivity with
 * RESULT_OK.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class ActivateProductOnlyDialogListener implements DialogInterface.OnClickListener {
    /**
     * Target number for TO_NUMBER; no quantity is taken here, unlike
     * ActivateProductDialogListener.
     */
    final String number;

    ActivateProductOnlyDialogListener(BaqahAdapter baqahAdapter, String number) {
        this.number = number;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Unlike the pay-and-activate path, PRODUCT_ID comes from pendingBaqahId and PRODUCT_QUANTITY
        // from defaultQuantity.
        Toast.makeText(BaqatActivity.instance, "\u062a\u0641\u0639\u064a\u0644 \u0641\u0642\u0637 : " + BaqahAdapter.baqahName, Toast.LENGTH_LONG).show();
        AppState.command = "CMD0000000057";
        // Every product field comes from BaqahAdapter statics, so the command describes the last
        // row tapped through ProductSelectClickListener; a new tap before this click changes what
        // is sent.
        AppState.commandValue = "TO_NUMBER:" + this.number + ",PRODUCT_ID:" + BaqahAdapter.pendingBaqahId + ",PRODUCT_PRICE:" + BaqahAdapter.unitPrice + ",PRODUCT_PROG_NO:---,PRODUCT_TELL_NO:---,PRODUCT_QUANTITY:" + BaqahAdapter.defaultQuantity + ",PRODUCT_GIVE_ME:" + BaqahAdapter.needSolfah + ",PRODUCT_GIVE_ME_VALUE:" + BaqahAdapter.solfahValue + ",NOTES:---,HAVE_ATT:0,ATT_VALUE:,HAVE_ATT1:0,ATT_VALUE1:,HAVE_ATT2:0,ATT_VALUE2:,ACTIVE_SIM_TYPE_ID:0,SIM_ID:---,FULL_NAME:---,BORN_DATE:---,BORN_CITY:---,BORN_ADDRESS:---,IDENTIFIED_TYPE:1,IDENTIFIED_ID:---,ISSUE_DATE:---,ISSUE_CITY:---,vCurrentMobileType:" + AppContext.currentMobileType + ",vCurrentSimType:" + AppContext.currentSimType + ",vCurrentBaqat:" + AppContext.currentNetwork;
        // On a false result only a message is shown, and the command text stays in
        // AppState.command and AppState.commandValue.
        if (!AppState.sendCommandWithArgs(BaqatActivity.rootLayout, AppState.command, AppState.commandValue, "---", "---", "---")) {
            MainActivity.showMessage("\u0644\u0627 \u064a\u0648\u062c\u062f \u0627\u062a\u0635\u0627\u0644 , \u064a\u0631\u062c\u0649 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649");
        }
        Intent intent = new Intent();
        // The result is RESULT_OK even when sending failed.
        BaqatActivity.instance.setResult(android.app.Activity.RESULT_OK, intent);
        BaqatActivity.instance.finish();
    }
}
