package com.pelterel.mobile4g;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Changes the logged-in user's password with command 6; the reply is shown on MainActivity.
 */
public class ResetPasswordActivity extends AppCompatActivity {
	private EditText oldPasswordInput;
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password);
		oldPasswordInput = (EditText) findViewById(R.id.editTextOldPassword);
		newPasswordInput = (EditText) findViewById(R.id.editTextNewPassword);
		confirmPasswordInput = (EditText) findViewById(R.id.editTextConfirmPassword);
		findViewById(R.id.buttonResetPassword).setOnClickListener(new ResetPasswordClickListener(this));
		findViewById(R.id.buttonCancelReset).setOnClickListener(new CancelResetPasswordClickListener(this));
	}

	/**
	 * All checks run before any send, so every bad field gets its own error. Focus goes to the
	 * last failing field checked, in form order.
	 */
	public void onResetClick(View v) {
		String oldPassword = oldPasswordInput.getText().toString();
		String newPassword = newPasswordInput.getText().toString();
		String confirmPassword = confirmPasswordInput.getText().toString();
		View focusView = null;
		boolean cancel = false;

		if (TextUtils.isEmpty(oldPassword)) {
			oldPasswordInput.setError(getString(R.string.error_field_required));
			focusView = oldPasswordInput;
			cancel = true;
		}
		if (TextUtils.isEmpty(newPassword)) {
			newPasswordInput.setError(getString(R.string.error_field_required));
			focusView = newPasswordInput;
			cancel = true;
		} else if (newPassword.length() < 5) {
			newPasswordInput.setError(getString(R.string.error_invalid_password));
			focusView = newPasswordInput;
			cancel = true;
		}
		// This runs even when the new password is empty, so an empty confirmation adds no extra
		// error then.
		if (!newPassword.equals(confirmPassword)) {
			confirmPasswordInput.setError(getString(R.string.error_passwordswrong));
			focusView = confirmPasswordInput;
			cancel = true;
		}
		if (cancel) {
			focusView.requestFocus();
		} else {
			// Reached only when every check passed. The value has the form
			// "OLD_PASS:<old>,NEW_PASS:<new>", with both passwords as typed.
			AppContext.commandClient.command = "CMD0000000006";
			AppContext.commandClient.commandValue = "OLD_PASS:" + oldPassword + ",NEW_PASS:" + newPassword;
			AppContext.commandClient.sendCommandPublic(v, AppContext.commandClient.command, AppContext.commandClient.commandValue);
			// The screen closes without checking the send's result.
			finish();
		}
	}

	public void onCancelClick(View v) {
		finish();
	}
}
