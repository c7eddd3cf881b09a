package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Does nothing when clicked, so the dialog is simply dismissed.
 */
final class BaqatNoAdvanceCloseListener implements DialogInterface.OnClickListener {
    BaqatNoAdvanceCloseListener() {

    }

    /**
     * The id argument is ignored; no state changes on any click.
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {

    }

}
