package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Button handler with no action; the constructor argument is ignored.
 */
class DialogNoopListener implements DialogInterface.OnClickListener {

    DialogNoopListener(ConfirmSuspendUserListener confirmSuspendUserListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
