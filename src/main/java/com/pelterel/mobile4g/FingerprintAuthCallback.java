/*
 * Runs a fingerprint check and shows its outcome in the errorText view of the Context it was built
 * with. startAuthentication creates a new cancellation signal and, if permission is granted,
 * starts authenticate with this object as the callback. The system then calls the four overrides,
 * and each one writes a message. On success the callback also sets RESULT_OK on
 * FingerprintActivity.instance and finishes it.
 */
package com.pelterel.mobile4g;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

    /**
     * Must be an Activity, because showMessage casts it to find errorText.
     */
    private Context context;
    CancellationSignal cancellationSignal;

    // Constructor
    public FingerprintAuthCallback(Context context) {
        this.context = context;
    }


    // Start Authentication
    public void startAuthentication(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {

        // Cancellation signal passed to the authentication call; FingerprintActivity cancels it
        // when it is destroyed.
        cancellationSignal = new CancellationSignal();
        // Stop here unless the app has been granted permission to use the fingerprint hardware.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            // Without permission nothing is shown and no callback arrives, but cancellationSignal
            // has already been replaced.
            return;
        }
        // Permission is granted, so start the authentication process.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0,
                this, null);



    }

    /**
     * Only success changes the text color, to white; failures keep the view's current color. A
     * null is_success throws when it is unboxed.
     */
    public void showMessage(String message, Boolean is_success) {
        Activity activity = ((Activity) context);
        TextView tv = activity.findViewById(R.id.errorText);
        tv.setText(message);
        if (is_success) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        showMessage(" خطأ في تأكيد البصمة \n" + errString, false);
    }


    @Override
    public void onAuthenticationFailed() {
        showMessage("البصمة غير صحيحة!!! يرجى المحاولة مرة أخرى", false);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        showMessage(" البصمة غير صحيحة !!! \n" + helpString, false);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        showMessage("تمت المصادقة على تأكيد البصمة بنجاح",true);
        Intent result_= new Intent();
        // FingerprintActivity.instance must be set before success arrives, or this line throws.
        FingerprintActivity.instance.setResult(Activity.RESULT_OK, result_);
        FingerprintActivity.instance.finish();
    }


}
