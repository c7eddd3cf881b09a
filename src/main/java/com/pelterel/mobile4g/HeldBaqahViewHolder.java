/*
 * Holds the views of one row in the list of held packages and wires that row's actions. The
 * constructor looks up four text views and two image buttons by id. It then attaches
 * CancelSubscriptionClickListener to the delete button and RenewOfferClickListener to the renew
 * button, each given this holder and the adapter.
 */
package com.pelterel.mobile4g;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class HeldBaqahViewHolder extends RecyclerView.ViewHolder {
    public ImageButton deleteButton;
    public TextView codeText;
    public TextView nameText;
    public TextView startDateText;
    public TextView endDateText;
    /**
     * Not a view: HeldBaqatAdapter.bindItem fills it with the bound item's renewal cost, so the
     * row's listeners can read the current row's value.
     */
    String renewalCost;
    public ImageButton renewButton;
    final HeldBaqatAdapter adapter;

    public HeldBaqahViewHolder(HeldBaqatAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.codeText = (TextView) view.findViewById(R.id.textViewBaqahCode);
        this.nameText = (TextView) view.findViewById(R.id.textViewBaqahName);
        this.startDateText = (TextView) view.findViewById(R.id.textViewBaqahStartDate);
        this.endDateText = (TextView) view.findViewById(R.id.textViewBaqahEndDate);
        this.deleteButton = (ImageButton) view.findViewById(R.id.imageButtondeleteExistBaqah);
        this.renewButton = (ImageButton) view.findViewById(R.id.imageButtonrenewExistBaqah);
        // Listeners are attached once per holder here, not per bind, so a recycled holder reaches
        // the new row's data only through the fields bindItem rewrites.
        this.deleteButton.setOnClickListener(new CancelSubscriptionClickListener(this, adapter));
        this.renewButton.setOnClickListener(new RenewOfferClickListener(this, adapter));
    }
}
