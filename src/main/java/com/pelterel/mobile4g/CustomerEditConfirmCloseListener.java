package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * A dialog handler that does nothing. The activity argument is not kept.
 */
class CustomerEditConfirmCloseListener implements DialogInterface.OnClickListener {
    /**
     * Declining runs nothing in the activity, and no edit command is sent.
     */
    CustomerEditConfirmCloseListener(MyCustomerDetailsActivity myCustomerDetailsActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
