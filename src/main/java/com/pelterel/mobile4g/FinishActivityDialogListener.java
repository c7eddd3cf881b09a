/*
 * When the dialog button is pressed, finishes the activity held in MyCustomerDetailsActivity's
 * static currentActivity field.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

final class FinishActivityDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        MyCustomerDetailsActivity.currentActivity.finish();
    }
}
