/*
 * Holds one product row's views and its per-row string values, which stay "0" until set, and wires
 * the row tap and the more button to their listeners.
 */
package com.pelterel.mobile4g;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaqahViewHolder extends RecyclerView.ViewHolder {
    final BaqahAdapter adapter;
    public String unitPrice = "0";
    public String cancelMode = "0";
    public String needQuantity = "0";
    public String minimumQuantity = "0";
    public String needSolfah = "0";
    public String solfahValue = "0";
    public String defaultQuantity = "0";
    public String pendingBaqahId = "0";
    public ImageButton moreButton;
    public TextView baqahIdView;
    public TextView baqahNameView;
    public TextView baqahPriceView;

    public BaqahViewHolder(BaqahAdapter baqahAdapter, View itemView) {
        super(itemView);
        this.adapter = baqahAdapter;
        this.baqahIdView = (TextView) itemView.findViewById(R.id.textViewBaqahId);
        this.baqahNameView = (TextView) itemView.findViewById(R.id.textViewBaqahName);
        this.baqahPriceView = (TextView) itemView.findViewById(R.id.textViewBaqahPrice);
        this.moreButton = (ImageButton) itemView.findViewById(R.id.imageButtonMore);
        // Both listeners keep this holder and read its fields at click time, so the values must be
        // set before the row is tapped; the more button's listener copies them into static
        // BaqahAdapter fields.
        itemView.setOnClickListener(new ProductSelectClickListener(this, this.adapter));
        this.moreButton.setOnClickListener(new BaqahMoreClickListener(this, this.adapter));
    }
}
