/*
 * RecyclerView adapter that binds CustomerLoginItem entries to rows showing user name and state.
 * onCreateViewHolder inflates a row into a CustLoginViewHolder, and onBindViewHolder casts the
 * holder and passes it to bindItem, which also copies the user id and detail onto it.
 */
package com.pelterel.mobile4g;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CustLoginAdapter extends RecyclerView.Adapter {
    private Context context;
    private List items;

    public CustLoginAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Each list entry is one row; the list is held by reference as passed in.
        return this.items.size();
    }

    public void bindItem(CustLoginViewHolder holder, int i) {
        // Entries must be CustomerLoginItem, otherwise this cast throws.
        CustomerLoginItem item = (CustomerLoginItem) this.items.get(i);
        holder.userName.setText(item.getUserName());
        holder.userState.setText(item.getUserState());
        // userId and detail are copied onto the holder so its button listeners can act on this
        // row.
        holder.userId = item.getUserId();
        holder.detail = item.getDetail();
    }

    @Override
    public CustLoginViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with no parent, so layout parameters declared on the row's root are
        // not applied.
        return new CustLoginViewHolder(LayoutInflater.from(this.context).inflate(R.layout.single_custlogin_layout, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((CustLoginViewHolder) viewHolder, i);
    }
}
