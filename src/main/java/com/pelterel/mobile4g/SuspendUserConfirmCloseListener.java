package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Button handler with no action; the constructor argument is ignored.
 */
class SuspendUserConfirmCloseListener implements DialogInterface.OnClickListener {

    /**
     * Nothing is stored, so this handler keeps no reference to its owner.
     */
    SuspendUserConfirmCloseListener(ConfirmSuspendUserListener confirmSuspendUserListener) {
    }

    /**
     * Empty on purpose: the click only closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
