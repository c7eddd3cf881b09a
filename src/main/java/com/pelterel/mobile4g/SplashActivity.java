/*
 * Launch screen: when the vrememberData1 preference is "1" it opens LoginActivity and finishes at
 * once; otherwise SplashNavigationTask runs 2000 ms later on a Handler.
 */
package com.pelterel.mobile4g;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getSupportActionBar() returns null when the theme has no action bar, so this call needs
		// a theme that provides one.
		getSupportActionBar().hide();
		setContentView(R.layout.activity_splash);
		SharedPreferences pref1 = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		String vremember = pref1.getString(getString(R.string.vrememberData1), "0");
		if(vremember.equals("1")) {
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		} else {
			Handler handler = new Handler();
			handler.postDelayed(new SplashNavigationTask(this), 2000); // 2 seconds
		}
	}

}
