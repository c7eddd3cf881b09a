/*
 * Opens MyCustomerDetailsActivity for one customer row. It copies into intent extras the holder's
 * ids, the current text of its number, name, mobile and last-amount views, and its stored trade
 * name, phone, address and type.
 */
package com.pelterel.mobile4g;

import android.content.Intent;
import android.view.View;

class MyCustomerDetailsClickListener implements View.OnClickListener {
    final CustomerViewHolder customer;

    MyCustomerDetailsClickListener(CustomerViewHolder customerViewHolder) {
        this.customer = customerViewHolder;
    }

    public void onClick(View view) {
        // Starts details from the static MyCustomersActivity.activity, which must be live.
        Intent intent = new Intent(MyCustomersActivity.activity, MyCustomerDetailsActivity.class);
        // Values are read from the holder at click time, so a recycled holder supplies whichever
        // customer it is bound to at that moment.
        intent.putExtra("CusId", this.customer.customerId);
        intent.putExtra("tvCustomerNo", this.customer.customerNoView.getText().toString());
        intent.putExtra("tvCustomerName", this.customer.customerNameView.getText().toString());
        intent.putExtra("tvCustomerTradName", this.customer.tradName);
        intent.putExtra("tvMobileNumber", this.customer.mobileNumberView.getText().toString());
        intent.putExtra("tvTellNumber", this.customer.tellNumber);
        intent.putExtra("tvAdress", this.customer.address);
        intent.putExtra("tvLastAmount", this.customer.lastAmountView.getText().toString());
        intent.putExtra("AccId", this.customer.accountId);
        intent.putExtra("tvCuType", this.customer.cuType);
        MyCustomersActivity.activity.startActivity(intent);
    }
}
