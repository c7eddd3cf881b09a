package com.pelterel.mobile4g;

import android.content.DialogInterface;
import android.widget.LinearLayout;

/**
 * On confirm, sends offer command CMD0000000056 to toNumber, using the static
 * HeldBaqatAdapter.offerId.
 */
class RenewLowBalanceConfirmListener implements DialogInterface.OnClickListener {
    final String toNumber;

    /**
     * The adapter argument is not kept. The offer id is read from the static field at click time,
     * so it is whatever the last row tap stored.
     */
    RenewLowBalanceConfirmListener(HeldBaqatAdapter heldBaqatAdapter, String toNumber) {
        this.toNumber = toNumber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Command and value go into AppState's shared fields first; the send is then given those
        // same fields as arguments.
        AppState.command = "CMD0000000056";
        // The value is comma-separated KEY:value pairs. Fields that do not apply to an offer are
        // sent as 0, "---" or empty.
        AppState.commandValue = new StringBuilder("TO_NUMBER:").append(this.toNumber).append(",OFFER_ID:").append(HeldBaqatAdapter.offerId).append(",PRODUCT_PRICE:0,PRODUCT_PROG_NO:---,PRODUCT_TELL_NO:---,PRODUCT_QUANTITY:0,PRODUCT_GIVE_ME:0,PRODUCT_GIVE_ME_VALUE:0,NOTES:---,HAVE_ATT:0,ATT_VALUE:,HAVE_ATT1:0,ATT_VALUE1:,HAVE_ATT2:0,ATT_VALUE2:").toString();
        LinearLayout layout = BaqatActivity.rootLayout;
        // A false return from the send means it failed, so a retry message is shown.
        if (!AppState.sendCommandWithArgs(layout, AppState.command, AppState.commandValue, "---", "---", "---")) {
            MainActivity.showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
        }
    }
}
