/*
 * Opens AddCashDocActivity for the customer in one list row, passing its customer and account ids
 * as the CusId and AccId extras.
 */
package com.pelterel.mobile4g;

import android.content.Intent;
import android.view.View;

class AddCashDocClickListener implements View.OnClickListener {
    final CustomerViewHolder customer;

    AddCashDocClickListener(CustomerViewHolder customerViewHolder) {
        this.customer = customerViewHolder;
    }

    public void onClick(View view) {
        // The static MyCustomersActivity.activity is the context, so that activity must still
        // exist when the row is tapped.
        Intent intent = new Intent(MyCustomersActivity.activity, AddCashDocActivity.class);
        intent.putExtra("CusId", this.customer.customerId);
        intent.putExtra("AccId", this.customer.accountId);
        MyCustomersActivity.activity.startActivity(intent);
    }
}
