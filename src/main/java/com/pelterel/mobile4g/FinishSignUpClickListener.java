/*
 * Dialog button handler that finishes SignUpNewCustomerActivity.activeInstance.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

final class FinishSignUpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SignUpNewCustomerActivity.activeInstance.finish();
    }
}
