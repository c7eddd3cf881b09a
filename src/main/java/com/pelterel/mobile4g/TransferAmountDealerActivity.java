/*
 * Screen for settling a dealer, laid out like the transfer screen but with different commands.
 * searchCust requires a code of at least five characters and sends CMD0000000075;
 * showDealerResult, called from outside once a result arrives, stores the account on commandClient
 * and shows the name row, which needs the static views bound by onCreate. sendTransferAmount
 * accepts only a positive whole amount and asks for confirmation through TransferConfirmListener,
 * which gets this activity and the view. settleDealer then sends CMD0000000076 with the note "سداد
 * تاجر" and finishes with RESULT_OK.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TransferAmountDealerActivity extends AppCompatActivity {
	public static EditText customerCodeInput;
	public static LinearLayout searchResultLayout;
	public static TextView customerNameView;
	public static EditText amountInput;
	public static Activity activeInstance;

	/**
	 * Written by sendTransferAmount even when validation fails; settleDealer reads whatever value
	 * it holds when the user confirms.
	 */
	public String amount;

	/**
	 * Depends on transferAccountNo and transferAccountName set by showDealerResult; both fields are shared
	 * with the transfer screen, so the last search on either screen decides the account.
	 */
	void settleDealer(View v) {
		try {
			AppContext.commandClient.command = "CMD0000000076";
			// Example: account 123, name Ali and amount 500 give
			// "Acc:123,AccountEmpName:Ali,Currency:1,Amount:500,Note:سداد تاجر".
			AppContext.commandClient.commandValue = "Acc:" + AppContext.commandClient.transferAccountNo + ",AccountEmpName:" + AppContext.commandClient.transferAccountName + ",Currency:1,Amount:" + amount + ",Note:سداد تاجر";
			AppContext.commandClient.sendCommandPublic(v, AppContext.commandClient.command, AppContext.commandClient.commandValue);
			setResult(Activity.RESULT_OK, new Intent());
			finish();
		} catch(Exception ex) {
			// A failure here is only printed, so the screen neither finishes nor sets a result.
			System.err.println(ex);
		}
	}

	public static void showDealerResult(String accountNo, String name) {
		AppContext.commandClient.transferAccountNo = accountNo;
		AppContext.commandClient.transferAccountName = name;
		customerNameView.setText(name);
		searchResultLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer_amount_dealer);
		activeInstance = this;
		customerCodeInput = (EditText) findViewById(R.id.editTextTransCustomerCodePhone);
		Button buttonSearch = (Button) findViewById(R.id.buttonTransSearch);
		customerNameView = (TextView) findViewById(R.id.textViewCustomerNameResult);
		amountInput = (EditText) findViewById(R.id.editTextTransAmount);
		searchResultLayout = (LinearLayout) findViewById(R.id.searchResultLayout);
		Button buttonSend = (Button) findViewById(R.id.buttonTransSend);
		customerNameView.setText("");
		searchResultLayout.setVisibility(View.GONE);
	}

	public void searchCust(View v) {
		// The old result row is hidden first, so a search that fails validation leaves it hidden.
		customerNameView.setText("");
		searchResultLayout.setVisibility(View.GONE);
		try {
			String customerCode = customerCodeInput.getText().toString();
			View focusView = null;
			boolean cancel = false;
			if (TextUtils.isEmpty(customerCode)) {
				customerCodeInput.setError(getString(R.string.error_field_required));
				focusView = customerCodeInput;
				cancel = true;
			} else if (customerCode.length() < 5) {
				customerCodeInput.setError(getString(R.string.error_invalid_code));
				focusView = customerCodeInput;
				cancel = true;
			}
			if (cancel) {
				focusView.requestFocus();
			} else {
				AppContext.commandClient.command = "CMD0000000075";
				AppContext.commandClient.commandValue = customerCode;
				AppContext.commandClient.sendCommandPublic(v, AppContext.commandClient.command, AppContext.commandClient.commandValue);
			}
		} catch(Exception ex) {
			System.err.println(ex);
		}
	}

	public void sendTransferAmount(View v) {
		try {
			amount = amountInput.getText().toString();
			View focusView = null;
			boolean cancel = false;
			if (TextUtils.isEmpty(amount)) {
				amountInput.setError(getString(R.string.error_field_required));
				focusView = amountInput;
				cancel = true;
			} else if (Integer.parseInt(amount) <= 0) {
				amountInput.setError(getString(R.string.error_invalid_data));
				focusView = amountInput;
				cancel = true;
			}
			if (cancel) {
				focusView.requestFocus();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("تأكيد التسديد")
						.setMessage("هل انت متأكد انك تريد تسديد التاجر")
						.setPositiveButton(android.R.string.yes, new TransferConfirmListener(this, v))
						.setNegativeButton(android.R.string.no, new TransferAmountDealerNoOpDialogListener(this))
						.setIcon(android.R.drawable.ic_dialog_alert)
						.show();
			}
		} catch(Exception ex) {
			System.err.println(ex);
			// Reached after a parse failure, so no confirmation dialog appears.
			amountInput.setError(getString(R.string.error_invalid_data));
		}
	}
}
