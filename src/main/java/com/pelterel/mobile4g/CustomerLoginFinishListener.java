/*
 * Closes the screen held in CustomerLoginActivity.activityRef when the dialog button is pressed,
 * whichever button that is.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

final class CustomerLoginFinishListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which)
    {
        CustomerLoginActivity.activityRef.finish();
    }
}
