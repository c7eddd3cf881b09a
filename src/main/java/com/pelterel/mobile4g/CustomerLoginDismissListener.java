/*
 * Dialog button handler that finishes the activity held in the static
 * CustomerLoginActivity.activityRef, whichever button index it receives.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

final class CustomerLoginDismissListener implements DialogInterface.OnClickListener {
    CustomerLoginDismissListener() {
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        CustomerLoginActivity.activityRef.finish();
    }
}
