/*
 * Shows whether fingerprint sign-in can be offered and lets the user turn it on or off. onCreate
 * runs four checks in order (hardware, the USE_FINGERPRINT permission, an enrolled fingerprint, a
 * secure lock screen), and the first one that fails puts its message in statusText. Only when all
 * pass is the switch shown, set from the stored remember flag and handed to
 * FingerprintToggleListener; otherwise the switch is hidden and the stored flag, user id and token
 * are reset.
 */
package com.pelterel.mobile4g;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

public class FingerActivatedActivity extends androidx.appcompat.app.AppCompatActivity {


    /**
     * Public static so other classes can reach the views; each onCreate overwrites them.
     */
    public static Switch fingerSwitch;
    public static TextView statusText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_activated);
        fingerSwitch = (Switch) findViewById(R.id.switchfin);
        statusText = (TextView) findViewById(R.id.TextViewActiveNot);



        // check if the device supports a lock screen and fingerprint
        KeyguardManager keyguardManager = (KeyguardManager)
                getSystemService(KEYGUARD_SERVICE);
        // getSystemService gives null where a service is missing, which is why the fingerprint
        // manager is null-checked before any other call on it.
        FingerprintManager fingerprintManager =
                (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);

        // Stays "NO" unless every check passes, and it selects between the two branches below.
        String fingerActivated = "NO";

        // hide or show text depending on fingerprint enrolled or not
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText("هذا الجهاز لا يدعم تأكيد الدخول بالبصمة");
        } else {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) !=
                    PackageManager.PERMISSION_GRANTED) {
                statusText.setVisibility(View.VISIBLE);
                statusText.setText("يجب منح التطبيق صلاحية الوصول للبصمة");
               } else {
                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    statusText.setVisibility(View.VISIBLE);
                    // This happens when no fingerprints are registered.
                    statusText.setText("يجب وضع بصمة واحدة على الاقل في إعدادات الهاتف");
                } else {
                    // fingerprint enrolled
                    if (!keyguardManager.isKeyguardSecure()) {
                        statusText.setVisibility(View.VISIBLE);
                        // ask the user to set a screen lock first
                        statusText.setText("يجب وضع قفل لشاشة الهاتف عبر البصمة اولاً");

                    } else {
                        statusText.setVisibility(View.GONE);
                        fingerActivated = "YES";
                    }

                }

            }
        }

        // Hide or show the switch depending on finger printer
        if (fingerActivated.equals("YES")) {
            fingerSwitch.setVisibility(View.VISIBLE);

            SharedPreferences remember = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            String rememberMeStatus = remember.getString(getString(R.string.vremember00), "0");
            // Only the stored value "1" checks the switch; a missing key reads as "0" and leaves
            // it off.
            if (rememberMeStatus.equals("1")) {
                fingerSwitch.setChecked(true);
            } else {
                fingerSwitch.setChecked(false);
            }

            // The listener is attached after setChecked, so restoring the saved state does not
            // fire it.
            fingerSwitch.setOnCheckedChangeListener(new FingerprintToggleListener(this));

        } else {
            //Disable switch and set None finger print used
            fingerSwitch.setChecked(false);
            fingerSwitch.setVisibility(View.GONE);
            // The flag becomes "0" and the stored user id and token become empty strings; each
            // commit writes its change to storage before returning.
            SharedPreferences remember = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editorRemember = remember.edit();
            editorRemember.putString(getString(R.string.vremember00), "0");
            editorRemember.commit();

            // clear saved keys
            editorRemember.putString(getString(R.string.vrememberuserid11), "");
            editorRemember.commit();
            editorRemember.putString(getString(R.string.vrememberusertoken11), "");
            editorRemember.commit();

        }


    }


}
