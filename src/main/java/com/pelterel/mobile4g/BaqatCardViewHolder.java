/*
 * Holds one category card's title and icon views, along with the category id, index id and name
 * stored on it. A click on the card is passed to a row listener that reads these fields.
 */
package com.pelterel.mobile4g;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaqatCardViewHolder extends RecyclerView.ViewHolder {
	public TextView titleView;
	public ImageView iconView;
	public String cateId;
	public String cateIndexId;
	public String cateName;

	public BaqatCardViewHolder(View itemView) {
		super(itemView);
		titleView = (TextView) itemView.findViewById(R.id.textview1);
		iconView = (ImageView) itemView.findViewById(R.id.imageView);

		itemView.setOnClickListener(new BaqatRowClickListener(this));
	}
}
