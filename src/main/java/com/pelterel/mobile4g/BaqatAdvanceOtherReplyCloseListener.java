package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Button handler with no action; the click alone closes the dialog.
 */
final class BaqatAdvanceOtherReplyCloseListener implements DialogInterface.OnClickListener {
    /**
     * The id argument is ignored; any button only closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {

    }
}
