package com.pelterel.mobile4g;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

/**
 * Saves or clears the remembered login when the fingerprint switch changes.
 */
class FingerprintToggleListener implements CompoundButton.OnCheckedChangeListener {

    final FingerActivatedActivity activity;

    FingerprintToggleListener(FingerActivatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked)	{
            try {
                SharedPreferences vremember = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                SharedPreferences.Editor edit = vremember.edit();
                // Each put is committed at once, so if a later step throws, the earlier values
                // stay saved until the catch clears them.
                edit.putString(activity.getString(R.string.vremember00), "1");
                edit.commit();
                edit.putString(activity.getString(R.string.vrememberuserid11), AppContext.commandClient.userId);
                edit.commit();
                // Reads the package key through LoginActivity's static instance, so that activity
                // must exist.
                String pkgPass = AppContext.decryptWithPackageName(LoginActivity.instance);
                AesCipher c = new AesCipher();
                // Stores userPassword encrypted with the package key as the token. On any failure the
                // switch is turned back off and the flag, id and token are cleared.
                String pwdFin = c.encrypt(AppContext.commandClient.userPassword, pkgPass);
                edit.putString(activity.getString(R.string.vrememberusertoken11), pwdFin);
                edit.commit();
            } catch(Exception ex){
                onCheckedChanged(buttonView, false);
                buttonView.setChecked(false);
            }
        } else {
            SharedPreferences vremember = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            SharedPreferences.Editor edit = vremember.edit();
            // Turning the switch off resets the flag to "0" and blanks both the id and the token.
            edit.putString(activity.getString(R.string.vremember00), "0");
            edit.commit();
            edit.putString(activity.getString(R.string.vrememberuserid11), "");
            edit.commit();
            edit.putString(activity.getString(R.string.vrememberusertoken11), "");
            edit.commit();
        }
    }
}
