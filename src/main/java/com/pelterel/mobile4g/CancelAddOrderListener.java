/*
 * Dialog button listener whose constructor and onClick have empty bodies, so a click runs no code.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class CancelAddOrderListener implements DialogInterface.OnClickListener {
    CancelAddOrderListener(AddOrderByCateActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

    }
}
