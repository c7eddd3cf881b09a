package com.pelterel.mobile4g;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The older new-order form: a product is chosen through SelectProductCategoriesActivity or by its
 * code, and the order goes out as CMD0000000038 after a yes/no dialog. It has no attachments.
 */
public class NewOrderActivity extends AppCompatActivity {
    EditText codeInput;
    TextView productView;
    EditText phoneField;
    EditText tellField;
    EditText progNoField;
    EditText quantityField;
    EditText notesField;
    ListView codeList;

    // The chosen product and its flags ("1" means the field is required).
    String productId = "0";
    /**
     * Sent as PRODUCT_PRICE exactly as chosen; the quantity does not change it.
     */
    String unitPrice = "0";
    String progNoRequired = "0";
    String phoneRequired = "0";
    String quantityRequired = "0";
    /**
     * Compared as an integer with the entered quantity when the product requires one.
     */
    String minQuantity = "1";
    String tellRequired = "0";

    /**
     * Filled by onSubmitButtonClick and read by submitOrder after the confirmation.
     */
    String toNumber;
    String progNo;
    String tellNo;
    String quantity;
    String notes;

    /**
     * Also writes the id back into codeInput, so applying the code again picks the same product.
     */
    void setProduct(String id, String name, String price, String progNoFlag, String phoneFlag, String quantityFlag, String minimum, String tellFlag) {
        productId = id;
        unitPrice = price;
        progNoRequired = progNoFlag;
        phoneRequired = phoneFlag;
        quantityRequired = quantityFlag;
        minQuantity = minimum;
        tellRequired = tellFlag;
        codeInput.setText(id);
        productView.setText(name + " : " + price);
    }

    // Cancel: closes the form without an order.
    public void onCancelButtonClick(View view) {
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    // Clears the form for another order.
    public void onNewOrderClick(View view) {
        // productId "0" blocks submit until a product is chosen again; the required flags change
        // only with the next setProduct.
        productId = "0";
        codeInput.setText("");
        productView.setText("");
        phoneField.setText("");
        tellField.setText("");
        progNoField.setText("");
        quantityField.setText("");
        notesField.setText("");
    }

    // Lists every product as "id:name:price"; a tap copies the id into codeInput.
    public void onListButtonClick(View view) {
        List<String> products = new ArrayList<String>();
        // Bounded by productRowCount, as set by MainActivity.loadProducts.
        for (int row = 0; row < AppContext.productRowCount; row++) {
            products.add(AppContext.productRows[row][0] + ":" + AppContext.productRows[row][1] + ":" + AppContext.productRows[row][4]);
        }
        codeList.setAdapter(new ArrayAdapter<String>(this, R.layout.listview_layout, products));
    }

    // Takes the product whose id is in codeInput (columns as ProductSelectListener reads them).
    public void onApplyCodeButtonClick(View view) {
        String code = codeInput.getText().toString().trim();
        for (int row = 0; row < AppContext.productRowCount; row++) {
            // The match ignores case, and the first matching row wins.
            if (code.equalsIgnoreCase(AppContext.productRows[row][0])) {
                String[] p = AppContext.productRows[row];
                // Columns: 4 price, 5 prog-no flag, 6 phone flag, 8 quantity flag, 15 minimum
                // quantity, 11 tell flag.
                setProduct(p[0], p[1], p[4], p[5], p[6], p[8], p[15], p[11]);
                return;
            }
        }
        // No row matched, so the form keeps its previous product.
        codeInput.setError(getString(R.string.error_invalid_data));
        codeInput.requestFocus();
    }

    // Empties the product list.
    public void onClearListButtonClick(View view) {
        codeList.setAdapter(null);
    }

    // Opens the category list, which returns the chosen product's PRODUCT_* extras.
    public void onSelectButtonClick(View view) {
        // Request code 1 is the one onActivityResult accepts.
        startActivityForResult(new Intent(this, SelectProductCategoriesActivity.class), 1);
    }

    /**
     * Checks the fields the product requires, as AddOrderByCateActivity.saveOrder does, then asks
     * for confirmation.
     */
    public void onSubmitButtonClick(View view) {
        // "0" means no product has been chosen.
        if (Integer.parseInt(productId) <= 0) {
            Toast.makeText(this, "\u064a\u0631\u062c\u0649 \u0627\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u0635\u0646\u0641", Toast.LENGTH_LONG).show();
            return;
        }
        toNumber = phoneField.getText().toString();
        tellNo = tellField.getText().toString();
        // Commas and colons would split the KEY:value pairs, so they become spaces.
        progNo = progNoField.getText().toString().replace(',', ' ').replace(':', ' ');
        quantity = quantityField.getText().toString();
        notes = notesField.getText().toString().replace(',', ' ').replace(':', ' ');
        View focusView = null;
        // Every check runs, so each failing field gets its error; focus goes to the last failing
        // field.
        if (phoneRequired.equalsIgnoreCase("1")) {
            // Exactly 9 characters, the first being 7.
            if (toNumber.length() != 9 || !toNumber.startsWith("7")) {
                phoneField.setError(getString(R.string.MobileNumberHent));
                focusView = phoneField;
            }
        } else {
            // Fields the product does not need are sent as "---".
            toNumber = "---";
        }
        if (tellRequired.equalsIgnoreCase("1")) {
            // Exactly 8 characters, the first being 0.
            if (tellNo.length() != 8 || !tellNo.startsWith("0")) {
                tellField.setError(getString(R.string.TellNumberHent));
                focusView = tellField;
            }
        } else {
            tellNo = "---";
        }
        if (progNoRequired.equalsIgnoreCase("1")) {
            if (TextUtils.isEmpty(progNo.trim())) {
                progNoField.setError(getString(R.string.error_field_required));
                focusView = progNoField;
            }
        } else {
            progNo = "---";
        }
        if (quantityRequired.equalsIgnoreCase("1")) {
            // The empty check comes first so parseInt never sees an empty string; with a minimum
            // of 5, entering 3 is refused.
            if (TextUtils.isEmpty(quantity) || Integer.parseInt(quantity) < Integer.parseInt(minQuantity)) {
                quantityField.setError(getString(R.string.error_invalid_data));
                focusView = quantityField;
            }
        } else {
            // A product without a quantity field is sent as one unit.
            quantity = "1";
        }
        // Trimming also catches notes that were only commas or colons: ",," has become two spaces
        // and is sent as "---".
        if (TextUtils.isEmpty(notes.trim())) {
            notes = "---";
        }
        if (focusView != null) {
            focusView.requestFocus();
            return;
        }
        // Nothing is sent until yes; the yes listener is given this form and the clicked view.
        new AlertDialog.Builder(this)
                .setTitle("\u062a\u0623\u0643\u064a\u062f \u0627\u0644\u0637\u0644\u0628")
                .setMessage("\u0647\u0644 \u0627\u0646\u062a \u0645\u062a\u0623\u0643\u062f \u0627\u0646\u0643 \u062a\u0631\u064a\u062f \u0627\u0631\u0633\u0627\u0644 \u0627\u0644\u0637\u0644\u0628")
                .setPositiveButton(android.R.string.yes, new NewOrderConfirmDialogListener(this, view))
                .setNegativeButton(android.R.string.no, new NewOrderNoOpDialogListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Sends CMD0000000038 with the pairs of AddOrderByCateActivity.sendNewOrder; no advance, no
     * attachments, no SIM data.
     */
    public void submitOrder(View view) {
        try {
            // Clears the home screen's last message before sending.
            MainActivity.prepareRequest();
            AppContext.commandClient.command = "CMD0000000038";
            // The advance, attachment and SIM pairs are fixed placeholders in this form.
            AppContext.commandClient.commandValue = "TO_NUMBER:" + toNumber + ",PRODUCT_ID:" + productId + ",PRODUCT_PRICE:" + unitPrice + ",PRODUCT_PROG_NO:" + progNo + ",PRODUCT_TELL_NO:" + tellNo + ",PRODUCT_QUANTITY:" + quantity + ",PRODUCT_GIVE_ME:0,PRODUCT_GIVE_ME_VALUE:0,NOTES:" + notes + ",HAVE_ATT:0,ATT_VALUE:,HAVE_ATT1:0,ATT_VALUE1:,HAVE_ATT2:0,ATT_VALUE2:,ACTIVE_SIM_TYPE_ID:0,SIM_ID:---,FULL_NAME:---,BORN_DATE:---,BORN_CITY:---,BORN_ADDRESS:---,IDENTIFIED_TYPE:1,IDENTIFIED_ID:---,ISSUE_DATE:---,ISSUE_CITY:---";
            AppContext.commandClient.sendCommandWithArgs(view, AppContext.commandClient.command, AppContext.commandClient.commandValue, "---", "---", "---");
            // The form closes right after sending, without waiting for the reply.
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } catch (Exception e) {
            // On an exception the form stays open and the user sees nothing.
            System.err.println(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled category pick leaves the current product in place.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // These extra names, MANIMUM_QUANTITY among them, must match what the category list
            // puts in its result.
            setProduct(data.getStringExtra("PRODUCT_ID"), data.getStringExtra("PRODUCT_NAME"), data.getStringExtra("PRODUCT_PRICE"),
                    data.getStringExtra("PRODUCT_PROG_NO"), data.getStringExtra("PRODUCT_PHONE_NO"), data.getStringExtra("PRODUCT_QUANTITY"),
                    data.getStringExtra("MANIMUM_QUANTITY"), data.getStringExtra("PRODUCT_TELL_NO"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order);

        codeInput = (EditText) findViewById(R.id.editTextNewOrderCode);
        productView = (TextView) findViewById(R.id.textViewNewOrderProduct);
        phoneField = (EditText) findViewById(R.id.editTextNewOrderPhone);
        tellField = (EditText) findViewById(R.id.editTextNewOrderTell);
        progNoField = (EditText) findViewById(R.id.editTextNewOrderProgNo);
        quantityField = (EditText) findViewById(R.id.editTextNewOrderQuantity);
        notesField = (EditText) findViewById(R.id.editTextNewOrderNotes);
        codeList = (ListView) findViewById(R.id.listViewNewOrderCodes);
        codeList.setOnItemClickListener(new NewOrderItemClickListener(this));

        ((Button) findViewById(R.id.buttonNewOrderSelect)).setOnClickListener(new NewOrderSelectClickListener(this));
        ((Button) findViewById(R.id.buttonNewOrderList)).setOnClickListener(new NewOrderListClickListener(this));
        ((Button) findViewById(R.id.buttonNewOrderApplyCode)).setOnClickListener(new NewOrderApplyCodeClickListener(this));
        ((Button) findViewById(R.id.buttonNewOrderClearList)).setOnClickListener(new NewOrderClearListClickListener(this));
        ((Button) findViewById(R.id.buttonNewOrderSubmit)).setOnClickListener(new NewOrderSubmitClickListener(this));
        ((Button) findViewById(R.id.buttonNewOrderNew)).setOnClickListener(new NewOrderClearFormClickListener(this));
        ((Button) findViewById(R.id.buttonNewOrderCancel)).setOnClickListener(new NewOrderCancelClickListener(this));
    }
}
