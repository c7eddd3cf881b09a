/*
 * Opens MyCustomerDetailsActivity for the customer shown in a row, passing its values as Intent
 * extras.
 */
package com.pelterel.mobile4g;

import android.content.Intent;
import android.view.View;

class CustomerDetailsClickListener implements View.OnClickListener {
    final CustomerViewHolder holder;

    CustomerDetailsClickListener(CustomerViewHolder holder2) {
        this.holder = holder2;
    }

    @Override
    public void onClick(View v) {
        // Uses the static MyCustomersActivity.activity both as the Intent's context and to start
        // it, so that field must hold a live activity when the button is tapped.
        Intent intent = new Intent(MyCustomersActivity.activity, MyCustomerDetailsActivity.class);
        intent.putExtra("CusId", this.holder.customerId);
        // Number, name, mobile and last amount come from the row's TextViews as displayed, while
        // the other extras come from the holder's string fields.
        intent.putExtra("tvCustomerNo", this.holder.customerNoView.getText().toString());
        intent.putExtra("tvCustomerName", this.holder.customerNameView.getText().toString());
        intent.putExtra("tvCustomerTradName", this.holder.tradName);
        intent.putExtra("tvMobileNumber", this.holder.mobileNumberView.getText().toString());
        intent.putExtra("tvTellNumber", this.holder.tellNumber);
        intent.putExtra("tvAdress", this.holder.address);
        intent.putExtra("tvLastAmount", this.holder.lastAmountView.getText().toString());
        intent.putExtra("AccId", this.holder.accountId);
        intent.putExtra("tvCuType", this.holder.cuType);
        MyCustomersActivity.activity.startActivity(intent);
    }
}
