/*
 * Dialog button handler that finishes the activity held in CustomerLoginActivity.activityRef.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

final class CustomerLoginFinishClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        CustomerLoginActivity.activityRef.finish();
    }
}
