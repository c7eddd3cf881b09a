/*
 * Feeds a RecyclerView with order rows. onCreateViewHolder inflates order_report_one_row into an
 * OrderViewHolder, and onBindViewHolder hands that holder to bindOrderRow. bindOrderRow copies one
 * OrderRecord's fields into the row's views and picks a status icon from the status code. The list
 * is raw, so each element must be an OrderRecord, and the adapter keeps the caller's list
 * reference, so its size follows that list.
 */
package com.pelterel.mobile4g;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter {
    Context context;
    private List orders;

    public OrderListAdapter(Context context, List orders) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.orders.size();
    }

    public void bindOrderRow(OrderViewHolder viewHolder, int position) {
        OrderRecord order = (OrderRecord) orders.get(position);

        viewHolder.orderCodeView.setText(order.getOrderCode());
        viewHolder.productNameView.setText(order.getProductName());
        viewHolder.dateView.setText(order.getOrderDate());
        viewHolder.mobileNumberView.setText(order.getMobileNumber());
        viewHolder.priceView.setText(order.getPrice());
        viewHolder.statusView.setText(order.getStatusName());

        // Status "1" shows the waiting icon, "2" under process and "3" done; any other code, e.g.
        // "4" or "", shows the refused icon, and a null code throws here.
        String statusCode = order.getStatusCode();
        if (statusCode.equals("2")) {
            viewHolder.statusIcon.setImageResource(R.mipmap.ic_order_under_process);
        } else if (statusCode.equals("3")) {
            viewHolder.statusIcon.setImageResource(R.mipmap.ic_order_done);
        } else if (!statusCode.equals("1")) {
            viewHolder.statusIcon.setImageResource(R.mipmap.ic_order_refused);
        } else {
            viewHolder.statusIcon.setImageResource(R.mipmap.ic_order_wait);
        }
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so the row root's layout parameters are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.order_report_one_row, null);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindOrderRow((OrderViewHolder) viewHolder, position);
    }
}
