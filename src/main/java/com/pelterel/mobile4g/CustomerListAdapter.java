/*
 * RecyclerView adapter that shows a list of CustomerInfo records. onCreateViewHolder inflates
 * single_custview_layout into a CustomerViewHolder, and onBindViewHolder casts the generic holder
 * back and passes it to bindCustomer. bindCustomer puts the customer number, mobile, name and last
 * amount into text views and keeps the telephone, address, trade name, type and ids as plain
 * holder fields. The adapter holds the list reference it was given, and the item count reads that
 * list's current size.
 */
package com.pelterel.mobile4g;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CustomerListAdapter extends RecyclerView.Adapter {
	private List customers;
	private Context context;

	public CustomerListAdapter(List customers, Context context) {
		this.customers = customers;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return customers.size();
	}

	// Fills the holder with the customer at the given position
	public void bindCustomer(CustomerViewHolder holder, int position) {
		// Each element must be a CustomerInfo; with the raw List any other type reaches this cast
		// and throws ClassCastException.
		CustomerInfo customer = (CustomerInfo) customers.get(position);
		holder.customerNoView.setText(customer.getCustomerNo());
		holder.mobileNumberView.setText(customer.getMobileNumber());
		holder.tellNumber = customer.getTellNumber();
		holder.address = customer.getAddress();
		holder.customerNameView.setText(customer.getCustomerName());
		holder.tradName = customer.getTradName();
		holder.lastAmountView.setText(customer.getLastAmount());
		holder.cuType = customer.getCuType();
		holder.customerId = customer.getCustomerId();
		holder.accountId = customer.getAccountId();
	}

	@Override
	public CustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(context)
				.inflate(R.layout.single_custview_layout, null);
		CustomerViewHolder customerViewHolder = new CustomerViewHolder(v);
		return customerViewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CustomerViewHolder customerViewHolder = (CustomerViewHolder) holder;
		bindCustomer(customerViewHolder, position);
	}

}
