/*
 * Shows one customer's name, trading name and mobile for editing, taken from the launching
 * intent's extras, and offers a branch choice whose options depend on AppState.userLevel and the
 * customer's current type id. onCreate reads the extras and finds the views, then calls
 * populateFields, which needs both the views and enteredTypeId already set. savecuupdate reads the
 * form into the entered fields and customerType and validates them. Only when the form passes does
 * it show a confirmation dialog whose yes listener is given this activity and the clicked view.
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

public class MyCustomerDetailsActivity extends AppCompatActivity {
    /**
     * Set in onCreate so other classes can reach the running instance; it keeps pointing at the
     * most recently created one.
     */
    public static Activity currentActivity;
    String customerId;
    String customerName;
    String customerTradeName;
    String customerMobile;
    String enteredName = "";
    String enteredPhone = "";
    String enteredTradeName = "";
    /**
     * Type id from the "tvCuType" extra; populateFields calls equals on it, so the extra must be
     * present.
     */
    String enteredTypeId;
    /**
     * Type derived from the chosen branch entry, set by savecuupdate before the form is validated.
     */
    String customerType;
    EditText etCustomerName;
    EditText etPhone;
    EditText etTradingName;
    Spinner spinnerBranch;

    /**
     * Fills the branch spinner from the stored userLevel and the customer's type id. With "3",
     * type "2" or "3" each gets one option. With "4", type "2" gets two options and type "3" gets
     * one. Any other combination hides the spinner.
     */
    private void populateFields() {
        ArrayList<String> branchList = new ArrayList<>();
        if (AppState.userLevel.equals("3")) {
            this.spinnerBranch.setVisibility(View.VISIBLE);
            if (this.enteredTypeId.equals("2")) {
                branchList.add("1: نقطة بيع ");
            } else if (this.enteredTypeId.equals("3")) {
                branchList.add("2: موزع");
            } else {
                this.spinnerBranch.setVisibility(View.GONE);
            }
        } else {
            if (!AppState.userLevel.equals("4")) {
                this.spinnerBranch.setVisibility(View.GONE);
            } else {
                this.spinnerBranch.setVisibility(View.VISIBLE);
                if (this.enteredTypeId.equals("2")) {
                    branchList.add("1: نقطة بيع ");
                    branchList.add("2: موزع");
                } else if (this.enteredTypeId.equals("3")) {
                    branchList.add("2: موزع");
                } else {
                    this.spinnerBranch.setVisibility(View.GONE);
                }
            }
        }
        // When the spinner is hidden the list is empty, but an adapter is still attached.
        ArrayAdapter<String> branchAdapter = new ArrayAdapter<>(this, R.layout.listview_layout, branchList);
        branchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinnerBranch.setAdapter(branchAdapter);
        this.etCustomerName.setText(this.customerName);
        this.etTradingName.setText(this.customerTradeName);
        this.etPhone.setText(this.customerMobile);
        // For level "4" the type check runs again: type "2" or "3" selects the first entry, for
        // example the one starting "1:" when the type is "2", and any other type hides the spinner
        // again.
        if (AppState.userLevel.equals("4")) {
            if (this.enteredTypeId.equals("2") || this.enteredTypeId.equals("3")) {
                this.spinnerBranch.setSelection(0);
                return;
            }
            this.spinnerBranch.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customer_details);
        currentActivity = this;
        this.customerId = getIntent().getStringExtra("CusId");
        // These extras are read but not kept; only the id, names, mobile and type are stored.
        getIntent().getStringExtra("tvCustomerNo");
        this.customerName = getIntent().getStringExtra("tvCustomerName");
        this.customerTradeName = getIntent().getStringExtra("tvCustomerTradName");
        this.customerMobile = getIntent().getStringExtra("tvMobileNumber");
        getIntent().getStringExtra("tvTellNumber");
        getIntent().getStringExtra("tvAdress");
        getIntent().getStringExtra("tvLastAmount");
        getIntent().getStringExtra("AccId");
        this.enteredTypeId = getIntent().getStringExtra("tvCuType");
        this.spinnerBranch = (Spinner) findViewById(R.id.spinnerBranch);
        this.etCustomerName = (EditText) findViewById(R.id.editTextCustomerName);
        this.etTradingName = (EditText) findViewById(R.id.editTextCutomerTrandName);
        this.etPhone = (EditText) findViewById(R.id.editTextPhoneNumber);
        // Must run after the findViewById calls above, because it sets text and adapters on those
        // views.
        populateFields();
    }

    /**
     * Checks the form and asks for confirmation before the update. The new type comes from the
     * number before ':' in the chosen entry: "1" gives "2", "2" gives "3", and anything else gives
     * "0".
     */
    public void savecuupdate(View view) {
        String type;
        try {
            this.enteredName = this.etCustomerName.getText().toString();
            this.enteredTradeName = this.etTradingName.getText().toString();
            this.enteredPhone = this.etPhone.getText().toString();
            boolean cancel = false;
            // A hidden or empty spinner has no selected item; it reads as "null", which gives
            // branch code "0".
            type = String.valueOf(this.spinnerBranch.getSelectedItem());
            View focusView = null;
            // An entry such as "2: …" splits into "2" and the label, so selectedNumber is "2" and
            // customerType becomes "3"; the text "null" has no ':' and gives "null", leaving "0".
            String[] dataAfter = type.split("\\:");
            String selectedNumber = dataAfter[0].toString();
            this.customerType = "0";
            if (selectedNumber.equals("1")) {
                this.customerType = "2";
            } else if (selectedNumber.equals("2")) {
                this.customerType = "3";
            }
            // All three fields are checked so each empty one shows its own error; focusView ends
            // on the last failing field in the order name, trading name, phone.
            if (TextUtils.isEmpty(this.enteredName)) {
                this.etCustomerName.setError(getString(R.string.error_field_required));
                View editText = this.etCustomerName;
                focusView = editText;
                cancel = true;
            }
            if (TextUtils.isEmpty(this.enteredTradeName)) {
                this.etTradingName.setError(getString(R.string.error_field_required));
                EditText editText2 = this.etTradingName;
                focusView = editText2;
                cancel = true;
            }
            if (TextUtils.isEmpty(this.enteredPhone)) {
                this.etPhone.setError(getString(R.string.error_field_required));
                EditText editText3 = this.etPhone;
                focusView = editText3;
                cancel = true;
            } else if (this.enteredPhone.length() != 9) {
                this.etPhone.setError(getString(R.string.MobileNumberHent));
                EditText editText4 = this.etPhone;
                focusView = editText4;
                cancel = true;
            } else if (!this.enteredPhone.startsWith("7")) {
                this.etPhone.setError(getString(R.string.error_invalid_data));
                EditText editText5 = this.etPhone;
                focusView = editText5;
                cancel = true;
            }
            if (cancel) {
                // focusView is set on every path that sets cancel, so it is non-null here.
                focusView.requestFocus();
                return;
            }
            // Nothing is sent from here; the update goes ahead only from the yes listener, which
            // gets this activity and the view, while the no listener gets only the activity.
            new AlertDialog.Builder(this).setTitle("تأكيد التعديل").setMessage("هل انت متأكد انك تريد تعديل بيانات العميل ؟ ").setPositiveButton(android.R.string.yes, new CustomerDetailsConfirmListener(this, view)).setNegativeButton(android.R.string.no, new CustomerEditConfirmCloseListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
        } catch (Exception ex) {
            // Any exception in reading or checking the form is shown as a long toast with its
            // message.
            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
