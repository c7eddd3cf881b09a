/*
 * Shows one order's details in text fields taken from Intent extras, and chooses which action
 * buttons and which status image to show. onCreate copies twelve extras into string fields and
 * puts nine of them into EditText views. It then branches on vIsOld and then on tvOrderStatusId to
 * set the visibility of the delete, re-run and hide buttons and to pick the status image. Each
 * button then gets a listener built with this activity; the close button's visibility is never
 * changed here.
 */
package com.pelterel.mobile4g;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class OrderDetailsActivity extends AppCompatActivity {
    /**
     * Set to each instance in onCreate, so it refers to the most recently created details screen.
     */
    public static Activity currentActivity;
    /**
     * Holds the ProId extra; it is not placed in any view here.
     */
    String orderCode = "";
    EditText orderNoField;
    Button deleteButton;
    Button reRunButton;
    Button hideButton;
    EditText orderDateField;
    EditText productNameField;
    EditText mobileNumberField;
    EditText priceField;
    EditText solfahField;
    EditText otherDetailsField;
    EditText orderStatusField;
    EditText orderResultField;
    String orderNo = "";
    String orderDate = "";
    String phoneNumber = "";
    String productName = "";
    String orderStatus = "";
    String orderStatusId = "";
    String productPrice = "";
    String solfah = "";
    String orderResult = "";
    String otherDetails = "";
    String isOld = "";
    Button closeButton;
    ImageView profileImage;
    /**
     * Filled from the same tvOrderResult extra as orderResult; only its TRY_AGAIN substring is
     * tested, to decide whether the re-run button is shown.
     */
    String resultText = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        currentActivity = this;


        // getStringExtra returns null for an absent key, and isOld and orderStatusId are later
        // used with equals. So the vIsOld and tvOrderStatusId extras must be present, and
        // tvOrderResult must be present whenever the status id is "2".
        orderCode = getIntent().getStringExtra("ProId");
        orderNo = getIntent().getStringExtra("tvOrderNo");
        orderDate = getIntent().getStringExtra("tvOrderDate");
        phoneNumber = getIntent().getStringExtra("tvPhoneNumber");
        productName = getIntent().getStringExtra("tvProductName");
        orderStatus = getIntent().getStringExtra("tvOrderStatus");
        orderStatusId = getIntent().getStringExtra("tvOrderStatusId");
        productPrice = getIntent().getStringExtra("tvProductPrice");
        solfah = getIntent().getStringExtra("tvSolfah");
        orderResult = getIntent().getStringExtra("tvOrderResult");
        resultText = getIntent().getStringExtra("tvOrderResult");
        otherDetails = getIntent().getStringExtra("vOtherDetails");
        isOld = getIntent().getStringExtra("vIsOld");


        orderNoField = (EditText) findViewById(R.id.editTextDetailsOrderNo);
        orderDateField = (EditText) findViewById(R.id.editTextDetailsOrderDate);
        productNameField = (EditText) findViewById(R.id.editTextDetailsProductName);
        mobileNumberField = (EditText) findViewById(R.id.editTextDetailsMobileTellNumber);
        priceField = (EditText) findViewById(R.id.editTextDetailsPrice);
        solfahField = (EditText) findViewById(R.id.editTextDetailsSolfah);
        otherDetailsField = (EditText) findViewById(R.id.editTextDetailsOtherDetails);
        orderStatusField = (EditText) findViewById(R.id.editTextDetailsOrderStatus);
        orderResultField = (EditText) findViewById(R.id.editTextDetailsOrderResult);
        profileImage = (ImageView) findViewById(R.id.ivProfilePic);
        deleteButton = (Button) findViewById(R.id.buttonDetailsDelete);
        reRunButton = (Button) findViewById(R.id.buttonDetailsReRun);
        hideButton = (Button) findViewById(R.id.buttonDetailsHide);
        closeButton = (Button) findViewById(R.id.buttonDetailsClose);

        orderNoField.setText(orderNo);
        orderDateField.setText(orderDate);
        productNameField.setText(productName);
        mobileNumberField.setText(phoneNumber);
        priceField.setText(productPrice);
        solfahField.setText(solfah);
        otherDetailsField.setText(otherDetails);
        orderStatusField.setText(orderStatus);
        orderResultField.setText(orderResult);


        // Old orders (vIsOld "1") get no delete, re-run or hide button in any branch. Only the
        // status image varies with tvOrderStatusId: 1 wait, 2 under process, 3 done, anything else
        // refused.
        if (isOld.equals("1")) {
            if (orderStatusId.equals("1")) {
                deleteButton.setVisibility(View.GONE);
                reRunButton.setVisibility(View.GONE);
                hideButton.setVisibility(View.GONE);
                profileImage.setImageResource(R.mipmap.ic_order_wait);
            } else if (orderStatusId.equals("2")) {

                hideButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                if (resultText.contains("TRY_AGAIN")) {
                    reRunButton.setVisibility(View.GONE);
                } else {
                    reRunButton.setVisibility(View.GONE);
                }


                profileImage.setImageResource(R.mipmap.ic_order_under_process);


            } else if (orderStatusId.equals("3")) {
                deleteButton.setVisibility(View.GONE);
                reRunButton.setVisibility(View.GONE);
                hideButton.setVisibility(View.GONE);
                profileImage.setImageResource(R.mipmap.ic_order_done);
            } else {
                deleteButton.setVisibility(View.GONE);
                reRunButton.setVisibility(View.GONE);
                hideButton.setVisibility(View.GONE);
                profileImage.setImageResource(R.mipmap.ic_order_refused);
            }

        } else {

            // For other orders the buttons depend on the status: 1 shows only delete, 2 shows only
            // re-run and only after a TRY_AGAIN result, 3 and 4/5 show only hide, and any other id
            // hides all three. For example, isOld "0", status "2" and a result containing
            // TRY_AGAIN leave only re-run and close visible.
            if (orderStatusId.equals("1")) {
                deleteButton.setVisibility(View.VISIBLE);
                reRunButton.setVisibility(View.GONE);
                hideButton.setVisibility(View.GONE);
                profileImage.setImageResource(R.mipmap.ic_order_wait);
            } else if (orderStatusId.equals("2")) {

                hideButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                if (resultText.contains("TRY_AGAIN")) {
                    reRunButton.setVisibility(View.VISIBLE);
                } else {
                    reRunButton.setVisibility(View.GONE);
                }

                profileImage.setImageResource(R.mipmap.ic_order_under_process);
            } else if (orderStatusId.equals("3")) {
                deleteButton.setVisibility(View.GONE);
                reRunButton.setVisibility(View.GONE);
                hideButton.setVisibility(View.VISIBLE);
                profileImage.setImageResource(R.mipmap.ic_order_done);
            } else if (orderStatusId.equals("4") || orderStatusId.equals("5")) {
                deleteButton.setVisibility(View.GONE);
                reRunButton.setVisibility(View.GONE);
                hideButton.setVisibility(View.VISIBLE);
                profileImage.setImageResource(R.mipmap.ic_order_refused);
            } else {
                deleteButton.setVisibility(View.GONE);
                reRunButton.setVisibility(View.GONE);
                hideButton.setVisibility(View.GONE);
                profileImage.setImageResource(R.mipmap.ic_order_refused);
            }

        }


        // Listeners are attached even to hidden buttons; a GONE view receives no taps, so
        // visibility alone decides which actions are offered.
        deleteButton.setOnClickListener(new DeleteOrderDetailsClickListener(this));
        hideButton.setOnClickListener(new OrderDetailsHideClickListener(this));
        closeButton.setOnClickListener(new OrderDetailsFinishClickListener(this));
        // The re-run button is wired to OrderDetailsRerunClickListener.
        reRunButton.setOnClickListener(new OrderDetailsRerunClickListener(this));
    }


}
