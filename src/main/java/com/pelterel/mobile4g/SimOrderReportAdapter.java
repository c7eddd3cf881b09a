/*
 * Supplies RecyclerView rows for a SIM order report built from a list of SimOrderRow items. Each
 * row is inflated from the order_report_one_row_sim layout into an OrderDetailViewHolder. Binding
 * casts the generic holder back to that type and fills its text views from the item at that
 * position.
 */
package com.pelterel.mobile4g;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SimOrderReportAdapter extends RecyclerView.Adapter {
	Context context;
	
    /**
     * This is a raw list. Each element is cast to SimOrderRow when bound, so an element of any
     * other type throws ClassCastException.
     */
    private List items;

    public int getItemCount() {
        // The size is read from the list on every call, so the count follows later changes to the
        // same list.
        return this.items.size();
    }

    public SimOrderReportAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }

    public void bindReportRow(OrderDetailViewHolder holder, int i) {
    	SimOrderRow item = (SimOrderRow)items.get(i);
        holder.orderCodeView.setText(item.getOrderCode());
		holder.productNameView.setText(item.getProductName());
		holder.dateView.setText(item.getDate());
		// Each getter result goes straight to setText, so the number and price are shown exactly as
		// stored.
		holder.mobileNumberView.setText(item.getMobileNumber());
		holder.priceView.setText(item.getPrice());
		holder.simView.setText(item.getSim());
		holder.orderResultView.setText(item.getResult());
    }

    public OrderDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the parent is null, the layout root's layout_ attributes are not applied when
        // inflating.
        View v = LayoutInflater.from(this.context).inflate(R.layout.order_report_one_row_sim, null);
        return new OrderDetailViewHolder(v);
    }

	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever creates OrderDetailViewHolder.
		this.bindReportRow((OrderDetailViewHolder) holder, position);
	}
}
