/*
 * Screen for sending a transfer to another customer in two steps. searchCust checks the typed code
 * and sends command CMD0000000050; showCustomerResult, which needs onCreate to have bound the
 * static views first, records the found account on commandClient and reveals the result row.
 * sendTransferAmount checks the amount and opens a confirmation dialog whose yes listener receives
 * this activity and the view, and sendTransfer then sends CMD0000000051 and closes the screen with
 * RESULT_OK. Because the views are static, each onCreate replaces them with the newest instance's
 * views.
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

public class TransferAmountActivity extends AppCompatActivity {
	public static EditText customerCodeInput;
	public static LinearLayout searchResultLayout;
	public static TextView customerNameView;
	public static EditText amountInput;
	public static Activity activeInstance;

	/**
	 * Set by sendTransferAmount before validation and read later by sendTransfer when the command
	 * text is built.
	 */
	public String amount;

	/**
	 * Reuses transferAccountNo and transferAccountName as the recipient account number and name stored by
	 * showCustomerResult, so a search must succeed first. Example value:
	 * "Acc:123,AccountEmpName:Ali,Currency:1,Amount:500,Note:حواله".
	 */
	void sendTransfer(View v) {
		try {
			AppContext.commandClient.command = "CMD0000000051";
			AppContext.commandClient.commandValue = "Acc:" + AppContext.commandClient.transferAccountNo + ",AccountEmpName:" + AppContext.commandClient.transferAccountName + ",Currency:1,Amount:" + amount + ",Note:حواله";
			AppContext.commandClient.sendCommandPublic(v, AppContext.commandClient.command, AppContext.commandClient.commandValue);
			setResult(Activity.RESULT_OK, new Intent());
			finish();
		} catch(Exception ex) {
			// Errors are only printed to standard error; the screen stays open and no result is
			// set.
			System.err.println(ex);
		}
	}

	public static void showCustomerResult(String accountNo, String name) {
		AppContext.commandClient.transferAccountNo = accountNo;
		AppContext.commandClient.transferAccountName = name;
		customerNameView.setText(name);
		searchResultLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer_amount);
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
		// The previous name is cleared and the row hidden before validation, so a failed or
		// pending search shows no old name, although the account stored on commandClient is kept.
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
				AppContext.commandClient.command = "CMD0000000050";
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
				builder.setTitle("تأكيد الارسال")
						.setMessage("هل انت متأكد انك تريد ارسال الحوالة")
						.setPositiveButton(android.R.string.yes, new TransferAmountConfirmDialogListener(this, v))
						.setNegativeButton(android.R.string.no, new TransferAmountNoOpDialogListener(this))
						.setIcon(android.R.drawable.ic_dialog_alert)
						.show();
			}
		} catch(Exception ex) {
			System.err.println(ex);
			// This marks the amount field after a parse failure, so the dialog is not shown.
			amountInput.setError(getString(R.string.error_invalid_data));
		}
	}
}
