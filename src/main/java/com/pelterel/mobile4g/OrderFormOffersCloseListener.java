package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Empty handler; pressing the button only dismisses the dialog.
 */
final class OrderFormOffersCloseListener implements DialogInterface.OnClickListener {
    /**
     * Ignores which button was pressed; every press only closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
