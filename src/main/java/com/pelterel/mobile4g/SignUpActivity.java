package com.pelterel.mobile4g;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Self-registration before login: checks the form locally and sends it as command 44. The
 * branches come from LoginActivity.loadBranches.
 */
public class SignUpActivity extends AppCompatActivity {
	/**
	 * Holds the most recently created instance; every onCreate replaces it, and nothing here
	 * clears it.
	 */
	public static Activity instance;
	Spinner branchSpinner;

	EditText customerNameInput;
	EditText tradeNameInput;
	EditText phoneInput;
	EditText userIdInput;
	EditText passwordInput;
	EditText confirmPasswordInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_up);
		instance = this;
		branchSpinner = (Spinner) findViewById(R.id.spinnerBranch);
		customerNameInput = (EditText) findViewById(R.id.editTextCustomerName);
		tradeNameInput = (EditText) findViewById(R.id.editTextCutomerTrandName);
		phoneInput = (EditText) findViewById(R.id.editTextPhoneNumber);
		userIdInput = (EditText) findViewById(R.id.editTextUserId);
		passwordInput = (EditText) findViewById(R.id.editTextPassword);
		confirmPasswordInput = (EditText) findViewById(R.id.editTextConfirmPassword);

		// The spinner shows whatever LoginActivity.branches holds when this screen is created.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				R.layout.listview_layout, LoginActivity.branches);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		branchSpinner.setAdapter(dataAdapter);
	}

	public void signup(View v) {
		// Any exception is shown as a toast instead of crashing. One case is an empty branch list,
		// which leaves no selected item.
		try {
			// All checks run so each bad field gets its own error; focus goes to the last failing
			// field in form order.
			View focusView = null;
			boolean cancel = false;
			String customerName = customerNameInput.getText().toString();
			String tradeName = tradeNameInput.getText().toString();
			String phoneNumber = phoneInput.getText().toString();
			String userId = userIdInput.getText().toString();
			String password = passwordInput.getText().toString();
			String confirmPassword = confirmPasswordInput.getText().toString();
			// Each branch entry is "id: name"; the id is the part before the colon.
			String branch = branchSpinner.getSelectedItem().toString().split("\\:")[0];

			if (TextUtils.isEmpty(customerName)) {
				customerNameInput.setError(getString(R.string.error_field_required));
				focusView = customerNameInput;
				cancel = true;
			}
			if (TextUtils.isEmpty(tradeName)) {
				tradeNameInput.setError(getString(R.string.error_field_required));
				focusView = tradeNameInput;
				cancel = true;
			}
			if (TextUtils.isEmpty(phoneNumber)) {
				phoneInput.setError(getString(R.string.error_field_required));
				focusView = phoneInput;
				cancel = true;
			} else if (phoneNumber.length() != 9) {
				phoneInput.setError(getString(R.string.MobileNumberHent));
				focusView = phoneInput;
				cancel = true;
			} else if (!phoneNumber.startsWith("7")) {
				phoneInput.setError(getString(R.string.error_invalid_data));
				focusView = phoneInput;
				cancel = true;
			}
			if (TextUtils.isEmpty(userId)) {
				userIdInput.setError(getString(R.string.error_field_required));
				focusView = userIdInput;
				cancel = true;
			} else if (userId.length() < 5) {
				userIdInput.setError(getString(R.string.error_invalid_user_id));
				focusView = userIdInput;
				cancel = true;
			}
			if (TextUtils.isEmpty(password)) {
				passwordInput.setError(getString(R.string.error_field_required));
				focusView = passwordInput;
				cancel = true;
			} else if (password.length() < 5) {
				passwordInput.setError(getString(R.string.error_invalid_password));
				focusView = passwordInput;
				cancel = true;
			}
			// This runs even when the password is empty, so an empty confirmation adds no extra
			// error then.
			if (!password.equals(confirmPassword)) {
				confirmPasswordInput.setError(getString(R.string.error_passwordswrong));
				focusView = confirmPasswordInput;
				cancel = true;
			}
			if (cancel) {
				focusView.requestFocus();
			} else {
				AppContext.commandClient.command = "CMD0000000044";
				// Sent only when every check passed. A branch entry "3: Main" sends V_BRANCH_ID:3.
				AppContext.commandClient.commandValue = "V_CUSTOMER_NAME:" + customerName + ",V_TRADE_CSTMR_NAME:" + tradeName + ",V_CUSTOMER_PHONE_NUMBER:" + phoneNumber + ",V_CUSTOMER_USER:" + userId + ",V_CUSTOMER_PASS:" + password + ",V_BRANCH_ID:" + branch;
				// The screen stays open after sending, and the send's result is not checked here.
				AppContext.commandClient.sendCommandPublic(v, AppContext.commandClient.command, AppContext.commandClient.commandValue);
			}
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
