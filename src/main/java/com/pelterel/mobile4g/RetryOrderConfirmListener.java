/*
 * Dialog-button handler that calls MainActivity.prepareCommand and then sends CMD0000000027 with
 * the stored value through the shared command client. It shows a no-connection message when
 * sendCommandPublic returns false.
 */
package com.pelterel.mobile4g;

import android.content.DialogInterface;

class RetryOrderConfirmListener implements DialogInterface.OnClickListener {
	final String value;

	RetryOrderConfirmListener(final CommandDialogOwner owner,
			final String value) {
		this.value = value;
	}

	public void onClick(DialogInterface dialog, int which) {

		MainActivity.prepareCommand();

		AppContext.commandClient.command = "CMD0000000027";
		AppContext.commandClient.commandValue = value;
		if (AppContext.commandClient.sendCommandPublic(
				MainActivity.fab, AppContext.commandClient.command,
				AppContext.commandClient.commandValue) == false) {

			MainActivity
					.showMessage("لا يوجد اتصال , يرجى المحاولة مرة اخرى");
		}
	}

}
