/*
 * Caches the views of one order report row, six text views and a status icon, looked up once by id
 * so OrderListAdapter.bindOrderRow can fill them directly.
 */
package com.pelterel.mobile4g;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class OrderViewHolder extends RecyclerView.ViewHolder {
    public TextView orderCodeView;
    public TextView productNameView;
    public TextView dateView;
    public TextView mobileNumberView;
    public TextView priceView;
    public TextView statusView;

    ImageView statusIcon;

    public OrderViewHolder(View itemView) {
        super(itemView);
        orderCodeView = itemView.findViewById(R.id.textViewOrderCode);
        productNameView = itemView.findViewById(R.id.textViewPN);
        dateView = itemView.findViewById(R.id.textViewDate);
        mobileNumberView = itemView.findViewById(R.id.textViewNum);
        priceView = itemView.findViewById(R.id.textViewPrice);
        statusView = itemView.findViewById(R.id.textViewStatus);

        // The status icon is found under the ivProfilePic id; it is package-private, and the
        // adapter reaches it from the same package.
        statusIcon = itemView.findViewById(R.id.ivProfilePic);
    }
}
