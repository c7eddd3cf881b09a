/*
 * Holds one item row's id, name and price views and its more button. It also keeps string fields
 * describing the item, each starting at "0". The row and the more button each get a listener that
 * copies these values into BaqatAdapter's static fields and then calls the adapter's action
 * handler.
 */
package com.pelterel.mobile4g;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaqatViewHolder extends RecyclerView.ViewHolder {
	public TextView idView;

	public TextView nameView;

	public TextView priceView;

	public ImageButton moreButton;
	final BaqatAdapter adapter;

	/**
	 * With these "0" defaults, a listener copies "0" rather than null for any value that is never
	 * set.
	 */
	public String pendingBaqahId = "0";
	public String unitPrice = "0";
	public String defaultQuantity = "0";
	public String cancelMode = "0";
	public String needSolfah = "0";
	public String solfahValue = "0";
	public String needQuantity = "0";
	public String minimumQuantity = "0";

	public BaqatViewHolder(BaqatAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		idView = (TextView) itemView.findViewById(R.id.textViewBaqahId);
		nameView = (TextView) itemView.findViewById(R.id.textViewBaqahName);
		priceView = (TextView) itemView.findViewById(R.id.textViewBaqahPrice);

		moreButton = (ImageButton) itemView.findViewById(R.id.imageButtonMore);

		// Both the row and the more button lead to the same copy-then-handle steps.
		itemView.setOnClickListener( new BaqatItemClickListener(this, adapter));
		moreButton.setOnClickListener(new BaqatMoreClickListener(this, adapter));

	}
}
