package com.pelterel.mobile4g;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks for the fingerprint; FingerprintAuthCallback shows the results in errorText and on success
 * finishes this screen with RESULT_OK.
 */
public class FingerprintActivity extends AppCompatActivity {
	public static Activity instance;
	FingerprintAuthCallback callback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fingerprint);
		instance = this;
		FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
		callback = new FingerprintAuthCallback(this);
		callback.startAuthentication(fingerprintManager, null);
	}

	@Override
	protected void onDestroy() {
		// Stops any pending fingerprint request when the screen goes away. This assumes
		// startAuthentication has set cancellationSignal.
		callback.cancellationSignal.cancel();
		super.onDestroy();
	}
}
