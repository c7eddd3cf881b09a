/*
 * Signup form for a new customer. onCreate binds the inputs, fills the branch spinner with choices
 * that depend on the logged-in userLevel, and fills the address spinner with twenty-one numbered
 * entries. signup reads every field, maps the chosen branch code to a customer type and checks
 * each field in turn, marking errors without stopping at the first one. Only when all checks pass
 * does it show a yes/no dialog, whose yes button gets this activity and the clicked view. The
 * values read by signup stay in this instance's fields after it returns, and any exception inside
 * signup ends as a toast.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class SignUpNewCustomerActivity extends AppCompatActivity {
	/**
	 * Static, so it points at the most recently created instance and keeps pointing at it until
	 * the next onCreate.
	 */
	public static Activity activeInstance;
	Spinner addressSpinner;
	Spinner branchSpinner;

	EditText customerNameInput;
	EditText tradeNameInput;
	EditText phoneInput;
	EditText userIdInput;
	EditText passwordInput;
	private EditText confirmPasswordInput;
	private EditText addressInput;


	/**
	 * Filled from the inputs by signup before validation, so they hold the last attempt's values
	 * even when that attempt fails.
	 */
	String customerName = "";
	String tradeName = "";
	String phoneNumber = "";
	String userId = "";
	String password = "";
	String confirmPassword = "";
	/**
	 * Set by signup to "2", "3" or "0" from the branch code; null until signup first runs.
	 */
	String customerType;

	private void populateBranches() {
		List<String> list = new ArrayList<String>();
		// The branch choices depend on userLevel: "3" offers only point of sale, "4" adds
		// distributor, and any other value hides the spinner with an empty list.
		if (AppContext.commandClient.userLevel.equals("3")) {
			list.add("1: نقطة بيع ");
			branchSpinner.setVisibility(View.VISIBLE);
		} else if(AppContext.commandClient.userLevel.equals("4")) {
			list.add("1: نقطة بيع ");
			list.add("2: موزع");
			branchSpinner.setVisibility(View.VISIBLE);
		}
		else{
			// The spinner is hidden but still gets an empty adapter, so getSelectedItem() returns
			// null here and signup() sends customer type "0".
			branchSpinner.setVisibility(View.GONE);
		}
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                R.layout.listview_layout, list);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        branchSpinner.setAdapter(dataAdapter);
	}

	/**
	 * Each entry is "<code> : <name>", and signup keeps only the text before the colon, so "10 :
	 * عمران" yields "10 " with its trailing space.
	 */
	private void populateAddresses() {
		List<String> list = new ArrayList<String>();
		list.add("1 : صنعاء");
		list.add("2 : عدن");
		list.add("3 : تعز");
		list.add("4 : إب");
		list.add("5 : الحديدة");
		list.add("6 : ذمار");
		list.add("7 : حضرموت");
		list.add("8 : مأرب");
		list.add("9 : البيضاء");
		list.add("10 : عمران");
		list.add("11 : حجة");
		list.add("12 : صعدة");
		list.add("13 : شبوة");
		list.add("14 : الجوف");
		list.add("15 : المهرة");
		list.add("16 : سقطرى");
		list.add("17 : أبين");
		list.add("18 : لحج");
		list.add("19 : المحويت");
		list.add("20 : الضالع");
		list.add("21 : ريمة");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                R.layout.listview_layout, list);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        addressSpinner.setAdapter(dataAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_up_new_customer);
		activeInstance = this;
		branchSpinner = (Spinner) findViewById(R.id.spinnerBranch);
		addressSpinner = (Spinner) findViewById(R.id.spinnerAdr);
		customerNameInput = (EditText) findViewById(R.id.editTextCustomerName);
		tradeNameInput = (EditText) findViewById(R.id.editTextCutomerTrandName);
		phoneInput = (EditText) findViewById(R.id.editTextPhoneNumber);
		userIdInput = (EditText) findViewById(R.id.editTextUserId);
		passwordInput = (EditText) findViewById(R.id.editTextPassword);
		addressInput = (EditText) findViewById(R.id.editTextCutomerAdr);
		confirmPasswordInput = (EditText) findViewById(R.id.editTextConfirmPassword);
        populateBranches();
        populateAddresses();

	}

	public void signup(View v) {
		try {


			View focusView = null;
			boolean cancel = false;
			String address = "0";
			// The "0" default is replaced on this line or the method leaves through the catch; for
			// example "5 : الحديدة" gives "5 ".
			address = addressSpinner.getSelectedItem().toString().split("\\:")[0].toString();
			customerName = customerNameInput.getText().toString();
			tradeName = tradeNameInput.getText().toString();
			phoneNumber = phoneInput.getText().toString();
			userId = userIdInput.getText().toString();
			password = passwordInput.getText().toString();
			confirmPassword = confirmPasswordInput.getText().toString();
			// With no selection (empty list) the branch reads as "null", so the type below is "0".
			String branch = String.valueOf(branchSpinner.getSelectedItem()).split("\\:")[0].toString();
			// Point of sale becomes type 2, distributor type 3, anything else 0
			if(branch.equals("1")) {
				customerType = "2";
			} else if(branch.equals("2")){
				customerType = "3";
		} else {
				customerType = "0";
			}
			// focusView is overwritten by every failing check, so focus ends on the last failing
			// field in this order, while each failing field keeps its own error.
			if(TextUtils.isEmpty(customerName)) {
				customerNameInput.setError(getString(R.string.error_field_required));
				focusView = customerNameInput;
				cancel = true;
			}
			// addressInput must be non-empty, but its text is not stored here; the address code
			// comes from the spinner.
			if(TextUtils.isEmpty(addressInput.getText().toString())) {
				addressInput.setError(getString(R.string.error_field_required));
				focusView = addressInput;
				cancel = true;
			}

			if(TextUtils.isEmpty(tradeName)) {
				tradeNameInput.setError(getString(R.string.error_field_required));
				focusView = tradeNameInput;
				cancel = true;
			}
			// The phone must be nine characters starting with "7": "712345678" passes, "71234567"
			// fails the length check and "612345678" fails the prefix check.
			if(TextUtils.isEmpty(phoneNumber)) {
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
			if(TextUtils.isEmpty(userId)) {
				userIdInput.setError(getString(R.string.error_field_required));
				focusView = userIdInput;
				cancel = true;
			} if(userId.length() < 5) {
				userIdInput.setError(getString(R.string.error_invalid_user_id));
				focusView = userIdInput;
				cancel = true;
			}
			if (TextUtils.isEmpty(password)) {
				passwordInput.setError(getString(R.string.error_field_required));
				focusView = passwordInput;
				cancel = true;
			}
			// Like the user id, an empty password fails both checks and shows the length message,
			// since the later setError replaces the earlier one.
			if(password.length() < 5) {
				passwordInput.setError(getString(R.string.error_invalid_password));
				focusView = passwordInput;
				cancel = true;
			}
			if(TextUtils.isEmpty(confirmPassword)) {
				confirmPasswordInput.setError(getString(R.string.error_field_required));
				focusView = confirmPasswordInput;
				cancel = true;
			}
			if(confirmPassword.length() < 5) {
				confirmPasswordInput.setError(getString(R.string.error_invalid_password));
				focusView = confirmPasswordInput;
				cancel = true;
			}
			// Runs last for the confirm field, so a mismatch message replaces any required or
			// length error set just above.
			if(!password.equals(confirmPassword)) {
				confirmPasswordInput.setError(getString(R.string.error_passwordswrong));
				focusView = confirmPasswordInput;
				cancel = true;
			}
			// Every branch that sets cancel also sets focusView, so it is never null here.
			if(cancel) {
				focusView.requestFocus();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("تأكيد الاضافة")
						.setMessage("هل انت متأكد انك تريد اضافة العميل الجديد ؟ ")
						.setPositiveButton(android.R.string.yes, new SignUpSubmitClickListener(SignUpNewCustomerActivity.this, v))
						.setNegativeButton(android.R.string.no, new EmptySignUpCustomerClickListener(this))
						.setIcon(android.R.drawable.ic_dialog_alert)
						.show();
			}
		} catch (Exception ex) {
			// Failures such as a null selected address item end here as a long toast with the
			// exception's message.
			Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

}
