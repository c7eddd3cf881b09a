package com.pelterel.mobile4g;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Positive button of the "install the barcode scanner" dialog: opens the scanner's store page.
 * With no store app installed the click does nothing.
 */
final class OpenScannerStoreListener implements DialogInterface.OnClickListener {
    final Activity activity;

    OpenScannerStoreListener(Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // A market: search by package name. Without an app for this URI, the exception below is
        // caught and printed.
        Uri uri = Uri.parse("market://search?q=pname:com.google.zxing.client.android");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            System.err.println(anfe);
        }
    }
}
