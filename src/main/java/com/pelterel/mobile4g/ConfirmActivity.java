/*
 * Confirms one package order before it is returned to the caller. onCreate reads the package and
 * phone data from intent extras, fills read-only fields, shows the quantity field only when
 * needQuantity is "1", and picks the starting price from the unit price or, with the price-3
 * checkbox on, from AppContext's third price; a text watcher and a checkbox listener take over
 * afterwards. confirmOrder checks the quantity against the minimum and returns the values with
 * RESULT_OK, while cancelOrder finishes with no result set.
 */
package com.pelterel.mobile4g;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class ConfirmActivity extends androidx.appcompat.app.AppCompatActivity {


    /**
     * These views and currentPrice are public static so other classes can reach them; each
     * onCreate overwrites them with the newest screen's values.
     */
    public static EditText productNameEdit;
    public static EditText mobileNumberEdit;
    public static EditText quantityEdit;
    public static EditText priceEdit;
    public static TextView quantityLabel;
    public static float currentPrice = Float.parseFloat("0");
    private CheckBox price3CheckBox;

    String byRowan;
    String phoneNumber;
    String tellNumber;
    String baqahId;
    String baqahName;
    String unitPrice;
    String defaultQuantity;
    String needQuantity;
    String minimumQuantity;
    String needSolfah;
    String solfahValue;
    String mobileType;
    String simType;
    String network;
    String priceType;
    String price3Value ="0";
    String unitPriceText ="0";
    /**
     * chosenPrice and priceCategory are set together in onCreate and sent as one "price:category"
     * extra.
     */
    String chosenPrice ="0";
    String priceCategory;

    public void cancelOrder(View view) {
            finish();
    }

    public void confirmOrder(View view) {
        // Text that is not a number, such as "." or "-", is flagged as a quantity below the
        // minimum is.
        try {
            Float.parseFloat(quantityEdit.getText().toString());
        } catch (NumberFormatException e) {
            quantityEdit.setError(getString(R.string.error_invalid_data));
            quantityEdit.requestFocus();
            return;
        }

        // Float parsing accepts decimals, so with a minimum of "1" the text "0.5" is refused and
        // "2" passes; an empty field has already failed the parse above, and a null or non-numeric
        // minimum would throw here.
        if (quantityEdit.getText() != null && !TextUtils.isEmpty(quantityEdit.getText().toString())
                && Float.parseFloat(quantityEdit.getText().toString()) >= Float.parseFloat(minimumQuantity)) {
            // An eight-character number is moved into tellNumber and phoneNumber becomes "---";
            // other lengths keep both values as received.
            if (phoneNumber.length() == 8) {
                tellNumber = phoneNumber;
                phoneNumber = "---";

            }



        Intent result = new Intent();
        result.putExtra("vTempPhoneNumber", phoneNumber);
        result.putExtra("vTempTellNumber", tellNumber);
        result.putExtra("vBaqahId", baqahId);
        // For a chosen price of 12.5 in category 3 the extra is "12.5:3".
        result.putExtra("vBaqahUnitPrice", chosenPrice + ":" + priceCategory);
        // The quantity text is returned even when its field is hidden, in which case it is still
        // the default quantity set in onCreate.
        result.putExtra("vBaqahDefalutQuantity", quantityEdit.getText().toString());
        result.putExtra("vBaqahNeedSolfah", needSolfah);
        result.putExtra("vBaqahSolfahValue", solfahValue);
        result.putExtra("vCurrentMobileType", mobileType);
        result.putExtra("vCurrentSimType", simType);
        result.putExtra("vCurrentBaqat", network);
        // setResult must come before finish for the caller to receive these extras.
        setResult(RESULT_OK, result);
        finish();

    } else{
            quantityEdit.setError(getString(R.string.error_invalid_data));
            quantityEdit.requestFocus();
    }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);

        price3CheckBox= (CheckBox) findViewById(R.id.checkBoxPrice3);

        byRowan = getIntent().getStringExtra("vTempByRowan");

        phoneNumber = getIntent().getStringExtra("vTempPhoneNumber");

        tellNumber = getIntent().getStringExtra("vTempTellNumber");

        baqahId = getIntent().getStringExtra("vBaqahId");

        baqahName = getIntent().getStringExtra("vBaqahName");

        unitPrice = getIntent().getStringExtra("vBaqahUnitPrice");

        defaultQuantity = getIntent().getStringExtra("vBaqahDefalutQuantity");

        needQuantity = getIntent().getStringExtra("vBaqahNeedQuantity");

        needSolfah = getIntent().getStringExtra("vBaqahNeedSolfah");

        solfahValue = getIntent().getStringExtra("vBaqahSolfahValue");

        mobileType = getIntent().getStringExtra("vCurrentMobileType");

        simType = getIntent().getStringExtra("vCurrentSimType");

        network = getIntent().getStringExtra("vCurrentBaqat");

        minimumQuantity = getIntent().getStringExtra("vBaqahManimumQuantity");


        // catch Elements to properly get data in

        productNameEdit = (EditText) findViewById(R.id.editTextDetailsProductName);

        mobileNumberEdit = (EditText) findViewById(R.id.editTextDetailsMobileTellNumber);

        quantityEdit = (EditText) findViewById(R.id.editTextDetailsOrderQuantity);

        priceEdit = (EditText) findViewById(R.id.editTextDetailsPrice);

        quantityLabel = (TextView) findViewById(R.id.textViewQuantity);

        productNameEdit.setText(baqahName);

        mobileNumberEdit.setText(phoneNumber);

        quantityEdit.setText(defaultQuantity);

        priceEdit.setText(unitPrice);

        //Disable editing

        priceEdit.setEnabled(false);
        productNameEdit.setEnabled(false);
        mobileNumberEdit.setEnabled(false);

        // set quantity visibility
        if (needQuantity.equals("1")) {
            quantityEdit.setVisibility(View.VISIBLE);
            quantityEdit.setEnabled(true);
            quantityLabel.setVisibility(View.VISIBLE);
        } else {
            quantityEdit.setVisibility(View.GONE);
            quantityEdit.setEnabled(false);
            quantityLabel.setVisibility(View.GONE);

        }

        // The price type and the third price are looked up by package id; the checkbox for the
        // third price is offered only when the type is "2" and byRowan is "1".
        priceType = AppContext.lookupPriceType(baqahId);

        // The unit price parsed next must be float text, or onCreate ends with a
        // NumberFormatException; the third price is parsed only when the checkbox is on.
        price3Value = AppContext.lookupPrice(baqahId, "3");
        // set default unit price
        currentPrice = Float.parseFloat(unitPrice);
        unitPriceText = unitPrice;

        // set default unit price type
        if (priceType.equals("2") && byRowan.equals("1")){
            price3CheckBox.setVisibility(View.VISIBLE);
        } else {
            price3CheckBox.setVisibility(View.GONE);
        }

        // The checkbox listener is attached only at the end of onCreate, so this first choice is
        // made here from the checkbox's starting state in the layout.
        if (price3CheckBox.isChecked() )
        {
            currentPrice = Float.parseFloat(price3Value);
            chosenPrice = price3Value;
            priceCategory = "3";
        } else {
            currentPrice = Float.parseFloat(unitPriceText);
            chosenPrice = unitPriceText;
            priceCategory = priceType;
        }

        quantityEdit.addTextChangedListener(new ConfirmAmountTextWatcher(this));

        // Show the total rounded to two decimals
        float quantity = Float.parseFloat("0");
        if (needQuantity.equalsIgnoreCase("1")) {
            if (quantityEdit.getText() != null && !TextUtils.isEmpty(quantityEdit.getText().toString())) {
                quantity = Float.parseFloat(quantityEdit.getText().toString());
                // Example: quantity 2 at price 1.333 gives 266.6 after multiplying by 100,
                // Math.round makes 267, and dividing gives 2.67.
                priceEdit.setText(String.valueOf(Math.round(quantity * currentPrice * 100.0d) / 100.0d));
            } else {
                quantity = Float.parseFloat("0");
                // An empty quantity shows "0.0", the text form of the float zero.
                priceEdit.setText(String.valueOf(quantity));
            }
        } else {
            // Without a quantity the total shown is the chosen price itself, rounded to two
            // decimals the same way.
            priceEdit.setText(String.valueOf(Math.round(currentPrice * 100.0d) / 100.0d));
        }

        price3CheckBox.setOnCheckedChangeListener(new PriceToggleListener(this));
    }

}
