package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Button handler that leaves the closing of the dialog to the platform.
 */
final class NewCustomerSameMobileCloseListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No action - dismiss only
    }
}
