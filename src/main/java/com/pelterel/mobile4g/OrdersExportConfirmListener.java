/*
 * Asks for confirmation before an export by showing an indefinite snackbar. Its action runs the
 * host's exportClickListener, so the export starts only when that action is tapped.
 */
package com.pelterel.mobile4g;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class OrdersExportConfirmListener implements View.OnClickListener {
	final OldOrdersParametersActivity host;

	OrdersExportConfirmListener(final OldOrdersParametersActivity host) {
		this.host = host;
	}

	public void onClick(View v) {

		Snackbar snackbar = Snackbar.make(
				v, "هل انت متاكد انك تريد التصدير الى اكسل  ؟",
				Snackbar.LENGTH_INDEFINITE);

		snackbar.setAction("تصدير", host.exportClickListener);
		snackbar.show();
	}

}
