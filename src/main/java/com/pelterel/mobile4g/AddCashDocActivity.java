/*
 * Collects an amount and an optional note for a cash document and sends them as one command
 * through AppState. onCreate binds the two inputs, fills the fixed ids from AppState and intent
 * extras, and gives the save button to SaveCashDocClickListener. validateAndSubmit reads the
 * inputs, stops on a missing amount, and otherwise calls submitCommand, which flattens all fields
 * into AppState.commandValue. The static button and activity fields are set in onCreate and point
 * at the newest instance.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AddCashDocActivity extends androidx.appcompat.app.AppCompatActivity {

    public static FloatingActionButton floatingSaveButton;
    public static Activity activeInstance;

    EditText amountInput;
    EditText noteInput;
    String branchCustomerId;
    String branchAccountId;
    String typeId;
    String methodId;
    String currency;
    String accountId;
    String customerId;
    String amount;
    String note;
    String empId;
    View.OnClickListener submitListener = new SubmitCashDocClickListener(this);

    /**
     * Sends the command; the screen stays open until the reply reports DONE, and then closes with
     * RESULT_OK. If anything throws, the error is only printed.
     */
    private void submitCommand(View view) {
        try {
            // Send the cash document command
            AppState.command = "CMD0000000080";
            // Every pair is "key:value," with a comma after the last one as well; for amount "50"
            // and a blank note this includes "cd_amount:50,cd_note:---,". A null id from a missing
            // extra is written as the text "null".
            AppState.commandValue =
                    "BranchCustomerId:" + branchCustomerId + "," +
                            "BranchAccountId:" + branchAccountId + "," +
                            "cd_type_id:" + typeId + "," +
                            "cd_method_id:" + methodId + "," +
                            "cd_currency:" + currency + "," +
                            "cd_account_id:" + accountId + "," +
                            "cd_customer_id:" + customerId + "," +
                            "cd_amount:" + amount + "," +
                            "cd_note:" + note + "," +
                            "BranchEmpId:" + empId + ",";
            // The Boolean result is unboxed and dropped, so nothing here reacts to it; the last
            // three arguments are empty strings.
            AppState.sendCommandWithArgs(view,
                    AppState.command,
                    AppState.commandValue,
                    "",
                    "",
                    "").booleanValue();
        } catch (Exception ex) {
            System.err.println(ex);
        }


    }

    /**
     * Errors in this method are printed rather than shown to the user; the only rule enforced is
     * on the amount text.
     */
    void validateAndSubmit(View view) {
        boolean cancel = false;
        View focusView = null;

        try {
            // Get the Entered values
            amount = amountInput.getText().toString();
            note = noteInput.getText().toString();

            // Check for the amount entered.
            if (TextUtils.isEmpty(amountInput.getText().toString()) || amountInput.getText().toString().equals("0")) {
                // The "0" test is a string match, so "0" is refused while "0.0" or "00" pass.
                amountInput.setError(getString(R.string.error_field_required));
                // Only the amount is checked, so focusView is this field whenever cancel is true.
                focusView = amountInput;
                cancel = true;
            }

            // A blank note is sent as "---" so the cd_note pair never has an empty value.
            note = TextUtils.isEmpty(noteInput.getText().toString()) ? "---" : noteInput.getText().toString();

            if (cancel) {
                // Focus the field with the error.
                focusView.requestFocus();
            } else {
                submitCommand(view);
            }
        } catch (Exception ex) {
            System.err.println(ex);
            System.out.println(ex.getMessage());

        }

    }

    /**
     * Called when the activity starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cash_doc);
        activeInstance = this;

        // Get current form elements into controllers
        amountInput = (EditText) findViewById(R.id.editTextAmount);

        noteInput = (EditText) findViewById(R.id.editTextNote);

        // Initiate values
        branchCustomerId = AppState.branchCustomerId;
        branchAccountId = AppState.branchAccountId;
        // Type, method and currency are fixed at "1"; the account and customer ids come from the
        // "AccId" and "CusId" extras and are null if those are absent.
        typeId = "1";
        methodId = "1";
        currency = "1";
        accountId = getIntent().getStringExtra("AccId");
        customerId = getIntent().getStringExtra("CusId");
        amount = "0";
        note = "";
        empId = AppState.branchEmpId;


        floatingSaveButton = (FloatingActionButton) findViewById(R.id.floatingActionButtonSave);

        floatingSaveButton.setOnClickListener(new SaveCashDocClickListener(this));


    }

}
