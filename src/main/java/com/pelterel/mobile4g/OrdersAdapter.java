/*
 * Adapts a list of OrderItem objects to order cards in a RecyclerView. onCreateViewHolder inflates
 * a card and wraps it in an OrderCardViewHolder, and onBindViewHolder hands it to bindOrder, which
 * sets the image, the visible buttons, the texts and the holder's fields from the item at that
 * position. The list is kept as passed in, so its size and contents are read afresh at each count
 * and bind.
 */
package com.pelterel.mobile4g;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter {

    private Context context;
    private List items;

    public OrdersAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Reads the item at position, so position must be within the list; status and type are
     * compared with equals, so the item must give non-null values for both.
     */
    public void bindOrder(OrderCardViewHolder holder, int position) {
        OrderItem item = (OrderItem) this.items.get(position);

        // Load image from storage (or use placeholder if not available)
        File imgFile = new File(
                Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + item.getImageFileName()
        );
        if (imgFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            holder.profileImage.setImageBitmap(bitmap);
        } else {
            holder.profileImage.setImageResource(item.getImageRes());
        }

        String status = item.getStatus();
        String result = item.getResult();
        String type = item.getType();

        // Type "1" cards show no action buttons at all and only pick an icon from the status: "1"
        // wait, "2" under process, "3" done, and "4" or any other value refused.
        if (type.equals("1")) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.reRunButton.setVisibility(View.GONE);
            holder.hideButton.setVisibility(View.GONE);

            if (status.equals("1")) {
                holder.profileImage.setImageResource(R.mipmap.ic_order_wait);

            } else if (status.equals("2")) {
                holder.profileImage.setImageResource(R.mipmap.ic_order_under_process);

            } else if (status.equals("3")) {
                holder.profileImage.setImageResource(R.mipmap.ic_order_done);
            } else if (status.equals("4")) {
                holder.profileImage.setImageResource(R.mipmap.ic_order_refused);
            } else {
                holder.profileImage.setImageResource(R.mipmap.ic_order_refused);
            }
        } else {
            // Every branch sets all three buttons, because a recycled holder keeps the visibility
            // left by the item it showed before.
            if (status.equals("1")) {
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.reRunButton.setVisibility(View.GONE);
                holder.hideButton.setVisibility(View.GONE);
                holder.profileImage.setImageResource(R.mipmap.ic_order_wait);

            } else if (status.equals("2")) {
                // Rerun only shows while the result text contains TRY_AGAIN; e.g. a type "0" order
                // with status "2" and that marker gets rerun visible, delete and hide gone, and
                // the under-process icon.
                Boolean retry = result.contains("TRY_AGAIN");
                if (retry) {
                    holder.reRunButton.setVisibility(View.VISIBLE);
                } else {
                    holder.reRunButton.setVisibility(View.GONE);
                }
                holder.deleteButton.setVisibility(View.GONE);
                holder.hideButton.setVisibility(View.GONE);
                holder.profileImage.setImageResource(R.mipmap.ic_order_under_process);

            } else if (status.equals("3")) {
                // Statuses "3", "4" and "5" offer only the hide button; "3" gets the done icon,
                // the other two the refused icon.
                holder.deleteButton.setVisibility(View.GONE);
                holder.reRunButton.setVisibility(View.GONE);
                holder.hideButton.setVisibility(View.VISIBLE);
                holder.profileImage.setImageResource(R.mipmap.ic_order_done);
            } else if (status.equals("4")) {
                holder.deleteButton.setVisibility(View.GONE);
                holder.reRunButton.setVisibility(View.GONE);
                holder.hideButton.setVisibility(View.VISIBLE);
                holder.profileImage.setImageResource(R.mipmap.ic_order_refused);
            } else if (status.equals("5")) {
                holder.deleteButton.setVisibility(View.GONE);
                holder.reRunButton.setVisibility(View.GONE);
                holder.hideButton.setVisibility(View.VISIBLE);
                holder.profileImage.setImageResource(R.mipmap.ic_order_refused);
            } else {
                // An unknown status gets no buttons and the refused icon.
                holder.deleteButton.setVisibility(View.GONE);
                holder.reRunButton.setVisibility(View.GONE);
                holder.hideButton.setVisibility(View.GONE);
                holder.profileImage.setImageResource(R.mipmap.ic_order_refused);
            }
        }

        holder.orderNoView.setText(item.getOrderNo());
        holder.orderDateView.setText(item.getOrderDate());
        holder.phoneNumberView.setText(item.getPhoneNumber());
        holder.productNameView.setText(item.getProductName());
        holder.orderStatusView.setText(item.getStatusName());
        holder.productPriceView.setText(item.getProductPrice());
        holder.solfahView.setText(item.getSolfah());
        holder.orderResultView.setText(item.getResult());
        // Selecting the result view lets it scroll when its text is set up as a marquee, since a
        // TextView marquee only runs while selected.
        holder.orderResultView.setSelected(true);
        // Copies the item's values onto the holder so the card's listeners, which hold the holder,
        // can read them.
        holder.orderCode = item.getOrderCode();

        holder.placeholderImageRes = item.getImageRes();
        holder.imageFileName = item.getImageFileName();
        holder.otherDetails = item.getOtherDetails();
        holder.orderStatus = item.getStatus();
        holder.orderType = type;
    }

    @Override
    public OrderCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.single_cardview_layout, null);
        return new OrderCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns OrderCardViewHolder instances.
        bindOrder((OrderCardViewHolder) holder, position);
    }
}
