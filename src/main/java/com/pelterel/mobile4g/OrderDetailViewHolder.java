/*
 * Caches the seven text views of one order detail row. They are looked up by id once, when the
 * holder is created, so binding code can set their text without repeated findViewById calls. Any
 * id missing from the inflated layout leaves its field null.
 */
package com.pelterel.mobile4g;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class OrderDetailViewHolder extends RecyclerView.ViewHolder {
    public TextView orderCodeView;
    public TextView productNameView;
    public TextView dateView;
    public TextView mobileNumberView;
    public TextView priceView;
    public TextView simView;
    public TextView orderResultView;

    public OrderDetailViewHolder(View itemView) {
        super(itemView);
        orderCodeView = itemView.findViewById(R.id.textViewOrderCode);
        productNameView = itemView.findViewById(R.id.textViewPN);
        dateView = itemView.findViewById(R.id.textViewDate);
        mobileNumberView = itemView.findViewById(R.id.textViewNum);
        priceView = itemView.findViewById(R.id.textViewPrice);
        simView = itemView.findViewById(R.id.textViewSim);
        orderResultView = itemView.findViewById(R.id.textViewOrderResult);
    }
}
