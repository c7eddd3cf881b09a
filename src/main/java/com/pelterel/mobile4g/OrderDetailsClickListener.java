/*
 * Opens the order details screen for the row bound to the holder, putting the row's displayed
 * texts and some holder fields into the intent as extras. Everything is read at click time, so the
 * values are whatever the holder shows then.
 */
package com.pelterel.mobile4g;

import android.content.Intent;
import android.view.View;

class OrderDetailsClickListener implements View.OnClickListener {
    final OrderCardViewHolder holder;

    OrderDetailsClickListener(OrderCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // MainActivity.activityContext builds and starts the intent, so it must be set before any
        // click arrives.
        Intent intent = new Intent(MainActivity.activityContext, OrderDetailsActivity.class);
        // The receiving screen gets each value only under the exact key used here, so keys must
        // stay in step with it.
        intent.putExtra("ProId", this.holder.orderCode);
        intent.putExtra("tvOrderNo", this.holder.orderNoView.getText().toString());
        intent.putExtra("tvOrderDate", this.holder.orderDateView.getText().toString());
        intent.putExtra("tvPhoneNumber", this.holder.phoneNumberView.getText().toString());
        intent.putExtra("tvProductName", this.holder.productNameView.getText().toString());
        intent.putExtra("tvOrderStatus", this.holder.orderStatusView.getText().toString());
        // The status id, other details and type come from holder fields, not from views.
        intent.putExtra("tvOrderStatusId", this.holder.orderStatus);
        intent.putExtra("tvProductPrice", this.holder.productPriceView.getText().toString());
        intent.putExtra("tvSolfah", this.holder.solfahView.getText().toString());
        intent.putExtra("tvOrderResult", this.holder.orderResultView.getText().toString());
        intent.putExtra("vOtherDetails", this.holder.otherDetails);
        intent.putExtra("vIsOld", this.holder.orderType);
        MainActivity.activityContext.startActivity(intent);
    }
}
