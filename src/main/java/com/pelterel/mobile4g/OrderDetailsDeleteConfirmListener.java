package com.pelterel.mobile4g;

import android.content.DialogInterface;

/**
 * Confirm handler that deletes the shown order by its order code and then closes the screen.
 */
class OrderDetailsDeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteOrderDetailsClickListener owner;

    OrderDetailsDeleteConfirmListener(DeleteOrderDetailsClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // Sets the command, then the details activity's orderCode, then sends. orderCode must
        // already be set when confirming.
        AppContext.commandClient.command="CMD0000000037";
        AppContext.commandClient.commandValue = this.owner.activity.orderCode;
        // The returned status is ignored.
        AppContext.commandClient.sendCommandPublic(this.owner.activity.deleteButton, AppContext.commandClient.command, AppContext.commandClient.commandValue);
        // The screen finishes right after the send call, whatever its result.
        this.owner.activity.finish();
    }
}
