package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * The constructor argument is ignored; clicking only dismisses the dialog.
 */
class ActivateUserConfirmCloseListener implements DialogInterface.OnClickListener {
    /**
     * Nothing is kept from the argument, so any value works, null included.
     */
    ActivateUserConfirmCloseListener(ActivateUserClickListener activateUserClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
