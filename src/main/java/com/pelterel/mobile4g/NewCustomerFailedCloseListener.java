package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Empty handler; pressing the button only dismisses the dialog.
 */
final class NewCustomerFailedCloseListener implements DialogInterface.OnClickListener {
    /**
     * Has no fields, so one instance can serve any number of dialogs.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
