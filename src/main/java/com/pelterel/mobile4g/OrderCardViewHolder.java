/*
 * Holds the views of one order card and the order values that go with it, and attaches listeners
 * to the card and its delete, rerun and hide buttons. OrdersAdapter.bindOrder fills the views,
 * sets which buttons show and copies the item's values into the plain fields each time the holder
 * is bound to a position.
 */
package com.pelterel.mobile4g;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class OrderCardViewHolder extends RecyclerView.ViewHolder {

    TextView orderNoView;
    TextView orderDateView;
    TextView productNameView;
    TextView orderStatusView;
    TextView productPriceView;
    TextView phoneNumberView;
    TextView solfahView;
    TextView orderResultView;
    ImageView profileImage;

    Button deleteButton;
    Button reRunButton;
    Button hideButton;

    /**
     * Set by bindOrder from the bound item, so they describe whichever order the holder showed
     * last and are overwritten on each rebind.
     */
    int placeholderImageRes;
    String imageFileName;
    String otherDetails;
    String orderCode;
    String orderStatus;
    String orderType;

    public OrderCardViewHolder(final View itemView) {
        super(itemView);

        profileImage = (ImageView) itemView.findViewById(R.id.ivProfilePic);
        orderNoView = (TextView) itemView.findViewById(R.id.tvOrderNo);
        orderDateView = (TextView) itemView.findViewById(R.id.tvOrderDate);
        phoneNumberView = (TextView) itemView.findViewById(R.id.tvPhoneNumber);
        productNameView = (TextView) itemView.findViewById(R.id.tvProductName);
        orderStatusView = (TextView) itemView.findViewById(R.id.tvOrderStatus);
        productPriceView = (TextView) itemView.findViewById(R.id.tvProductPrice);
        solfahView = (TextView) itemView.findViewById(R.id.tvSolfah);
        orderResultView = (TextView) itemView.findViewById(R.id.tvOrderResult);

        deleteButton = (Button) itemView.findViewById(R.id.buttonDelete);
        reRunButton = (Button) itemView.findViewById(R.id.buttonReRun);
        hideButton = (Button) itemView.findViewById(R.id.buttonHide);

        // Each listener gets this holder and so sees the fields of the order bound at click time.
        itemView.setOnClickListener(new OrderDetailsClickListener(this));
        deleteButton.setOnClickListener(new ConfirmDeleteOrderClickListener(this));
        hideButton.setOnClickListener(new OrderHideClickListener(this));
        reRunButton.setOnClickListener(new OrderRerunClickListener(this));
    }
}
