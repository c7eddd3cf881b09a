package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * A dialog handler that does nothing. The activity argument is not kept.
 */
class CloseDialogClickListener implements DialogInterface.OnClickListener {
    CloseDialogClickListener(MyCustomerDetailsActivity myCustomerDetailsActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
