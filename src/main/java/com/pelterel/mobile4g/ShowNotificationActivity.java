package com.pelterel.mobile4g;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one notification from the extras V_TITLE, V_DETAILS and V_DATE; when V_UPDATE is "YES"
 * it also offers to install the update from the store.
 */
public class ShowNotificationActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_notification);
		Intent intent = getIntent();
		((TextView) findViewById(R.id.textViewNotificationTitle)).setText(intent.getStringExtra("V_TITLE"));
		((TextView) findViewById(R.id.textViewNotificationDetails)).setText(intent.getStringExtra("V_DETAILS"));
		((TextView) findViewById(R.id.textViewNotificationDate)).setText(intent.getStringExtra("V_DATE"));
		// Any V_UPDATE other than exactly "YES", including a missing extra, hides the update
		// button.
		if (!"YES".equals(intent.getStringExtra("V_UPDATE"))) {
			findViewById(R.id.buttonUpdate).setVisibility(View.GONE);
		}
	}

	public void installUpdate(View v) {
		try {
			// The market: link opens the store app. If no app can handle it, the web store page
			// opens instead.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
		} catch (ActivityNotFoundException ex) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
		}
		// The notification screen closes after either store link is opened.
		finish();
	}
}
