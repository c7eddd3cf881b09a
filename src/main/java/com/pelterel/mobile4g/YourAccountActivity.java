/*
 * Shows the logged-in customer's balances. onCreate binds the views into static fields, fills them
 * from the values cached on commandClient and wires the refresh button to YourAccountClickListener
 * with this activity. fetchLastAmount resets the figures, shows an updating message and sends
 * CMD0000000031. The static showAccountDetails writes new figures into these views and forwards
 * all eight values to MainActivity.showAccountDetails, so it needs onCreate to have bound the
 * views first.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class YourAccountActivity extends AppCompatActivity {
	
	/**
	 * Static views, so the static showAccountDetails can reach them; each onCreate rebinds them to
	 * the newest instance.
	 */
	private static EditText lastAmountView;
	private static TextView openAmountView;
	private static TextView cashAmountView;
	private static TextView orderAmountView;
	private static TextView customerNameView;
	private static TextView custCodeView;
	private static TextView custMobileView;
	public static FloatingActionButton refreshButton;
	public static Activity activeInstance;
	
	void fetchLastAmount(View v) {
		try {
			// The last amount shows an updating message and the other three figures drop to "0"
			// until a reply arrives through showAccountDetails.
			lastAmountView.setText("جاري التحديث ,,,");
			openAmountView.setText("0");
			cashAmountView.setText("0");
			orderAmountView.setText("0");
			AppContext.commandClient.command = "CMD0000000031";
			AppContext.commandClient.commandValue = "get Last Amount ";
			// A false return from sendCommandPublic replaces the updating message with a
			// no-connection message; the other figures stay "0".
			if (!(AppContext.commandClient.sendCommandPublic(v, AppContext.commandClient.command, AppContext.commandClient.commandValue))) {
				lastAmountView.setText("لا يوجد اتصال , حاول مرة أخرى");
			}
		} catch(Exception ex) {
			System.err.println(ex);
		}
	}

	public static void showAccountDetails(String lastAmount, String openAmount, String cashAmount, String orderAmount, String customerName, String customerCode, String customerNo, String customerAddress) {
		lastAmountView.setText(lastAmount);
		// The name, code, number and address go only to MainActivity; this screen's header keeps
		// the values set in onCreate.
		MainActivity.showAccountDetails(lastAmount, openAmount, cashAmount, orderAmount, customerName, customerCode, customerNo, customerAddress);
		openAmountView.setText(openAmount);
		cashAmountView.setText(cashAmount);
		orderAmountView.setText(orderAmount);
	}

	/**
	 * Each instance creates an AccountObserver with itself and keeps no reference to it.
	 */
	public YourAccountActivity() {
		new AccountObserver(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_your_account);
		lastAmountView = (EditText) findViewById(R.id.editTextLastAmount);
		openAmountView = (TextView) findViewById(R.id.textViewOpenAmount);
		cashAmountView = (TextView) findViewById(R.id.textViewCashAmount);
		orderAmountView = (TextView) findViewById(R.id.textViewOrderAmount);
		customerNameView = (TextView) findViewById(R.id.textViewCustomerName);
		// The header fields are filled from commandClient's customerName, customerCode and customerMobile as
		// they are.
		customerNameView.setText(AppContext.commandClient.customerName);
		custCodeView = (TextView) findViewById(R.id.textViewCustCode);
		custCodeView.setText(AppContext.commandClient.customerCode);
		custMobileView = (TextView) findViewById(R.id.textViewCustMobile);
		custMobileView.setText(AppContext.commandClient.customerMobile);
		// The four figures show the cached values until a refresh replaces them.
		lastAmountView.setText(AppContext.commandClient.lastAmount);
		openAmountView.setText(AppContext.commandClient.openAmount);
		cashAmountView.setText(AppContext.commandClient.cashAmount);
		orderAmountView.setText(AppContext.commandClient.orderAmount);
		refreshButton = (FloatingActionButton) findViewById(R.id.floatingActionButtonRefresh);
		refreshButton.setOnClickListener(new
									     YourAccountClickListener(this));
	}

}
