/*
 * Drives the main-menu RecyclerView. Each holder is inflated from one row layout. On bind, the
 * item's title and code are copied into the holder, a 1-based position string is stored as its
 * detail, and an icon is chosen from the item's code. Items are cast to MenuItem when bound, so
 * the list may hold only MenuItem objects.
 */
package com.pelterel.mobile4g;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MainMenuAdapter extends RecyclerView.Adapter {
    /**
     * Holds the same list reference that was passed in; because no notify call is made here, later
     * changes to it are only shown when the RecyclerView rebinds.
     */
    private List items;
    Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(MainMenuViewHolder holder, int position) {
        MenuItem menuItem = (MenuItem) items.get(position);
        holder.titleView.setText(menuItem.getTitle());
        String code = menuItem.getCode();
        String title = menuItem.getTitle();
        holder.menuCode = code;
        holder.menuTitle = title;
        // The detail is 1-based: position 0 stores "1" and position 4 stores "5".
        holder.menuDetail = String.valueOf(position + 1);
        ImageView iconView;
        int iconRes;
        // Each known code selects its own icon, and any other code falls back to the app logo, so
        // an unknown code still shows an icon; a null code throws a NullPointerException at this
        // first equals call.
        if (code.equals("100000")) {
            iconView = holder.iconView;
            iconRes = R.mipmap.pay;
        } else if (code.equals("200000")) {
            iconView = holder.iconView;
            iconRes = R.mipmap.simsact;
        } else if (code.equals("300000")) {
            iconView = holder.iconView;
            iconRes = R.mipmap.reports;
        } else if (code.equals("400000")) {
            iconView = holder.iconView;
            iconRes = R.mipmap.customers;
        } else if (code.equals("500000")) {
            iconView = holder.iconView;
            iconRes = R.mipmap.trans;
        } else if (code.equals("600000")) {
            iconView = holder.iconView;
            iconRes = R.mipmap.myinfo;
        } else {
            boolean isDealerPay = code.equals("700000");
            iconView = holder.iconView;
            iconRes = isDealerPay ? R.mipmap.dealerpay : R.mipmap.applogo;
        }
        iconView.setImageResource(iconRes);
    }

    @Override
    public MainMenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_mainbot, viewGroup, false);
        return new MainMenuViewHolder(view);
    }

    public MainMenuAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MainMenuViewHolder.
        bindItem((MainMenuViewHolder) holder, position);
    }

}
