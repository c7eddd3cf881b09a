/*
 * Holds one customer row's views and the extra customer values that the row's buttons need, and
 * connects the row and its three buttons to their click listeners.
 */
package com.pelterel.mobile4g;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CustomerViewHolder extends RecyclerView.ViewHolder {

    TextView customerNoView;
    TextView mobileNumberView;
    TextView customerNameView;
    TextView lastAmountView;

    /**
     * These strings are not filled in here; CustomerDetailsClickListener reads all six and
     * CustomerLoginsClickListener reads customerId, so they must be set before a tap.
     */
    String customerId;
    String accountId;
    String tradName;
    String tellNumber;
    String address;
    String cuType;

    Button loginsButton;
    Button detailsButton;
    Button addCashButton;

    public CustomerViewHolder(View itemView) {
        super(itemView);

        ImageView profileImage = (ImageView) itemView.findViewById(R.id.ivProfilePicCust);
        customerNoView = (TextView) itemView.findViewById(R.id.tvCustomerNoCust);
        mobileNumberView = (TextView) itemView.findViewById(R.id.tvMobileNumberCust);
        customerNameView = (TextView) itemView.findViewById(R.id.tvCustomerNameCust);
        lastAmountView = (TextView) itemView.findViewById(R.id.tvLastAmountCust);

        loginsButton = (Button) itemView.findViewById(R.id.buttonShowCuLoginsData);
        detailsButton = (Button) itemView.findViewById(R.id.buttonShowCuDetails);
        addCashButton = (Button) itemView.findViewById(R.id.buttonAddCashDocCust);

        // Each listener is built with this holder and reads the holder's views and fields when
        // clicked, not when it is attached.
        itemView.setOnClickListener(new MyCustomerDetailsClickListener(this));
        addCashButton.setOnClickListener(new AddCashDocClickListener(this));
        detailsButton.setOnClickListener(new CustomerDetailsClickListener(this));
        loginsButton.setOnClickListener(new CustomerLoginsClickListener(this));
    }

}
