/*
 * RecyclerView adapter that turns CategoryItem entries into cards showing the category name and an
 * image picked by category id. onCreateViewHolder builds a BaqatCardViewHolder, and
 * onBindViewHolder casts it and delegates to bindItem, which also stores the id, the name and a
 * one-based position on the holder.
 */
package com.pelterel.mobile4g;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class OperatorLogoAdapter extends RecyclerView.Adapter {
    Context context;
    private List items;

    public OperatorLogoAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // Shows the category name and picks the operator logo for its id.
    public void bindItem(BaqatCardViewHolder holder, int i) {
        // Entries must be CategoryItem; the cast throws otherwise.
        CategoryItem rowItem = (CategoryItem) this.items.get(i);
        holder.titleView.setText(rowItem.getCategoryName());
        String categoryId = rowItem.getCategoryId();
        String categoryName = rowItem.getCategoryName();
        holder.cateId = categoryId;
        holder.cateName = categoryName;
        // cateIndexId is the one-based position as text: the first row, i = 0, gets "1".
        holder.cateIndexId = String.valueOf(i + 1);
        // Ids are compared as exact strings, so "02" or " 2" do not match "2", and a null id
        // throws here.
        if (categoryId.equals("2")) {
            holder.iconView.setImageResource(R.mipmap.yemenmobile);
        } else if (categoryId.equals("3")) {
            holder.iconView.setImageResource(R.mipmap.yemenmobilebaqat);
        } else if (categoryId.equals("4")) {
            holder.iconView.setImageResource(R.mipmap.yemenmobilebaqatb);
        } else if (categoryId.equals("5")) {
            holder.iconView.setImageResource(R.mipmap.net3g1x);
        } else if (categoryId.equals("6") || categoryId.equals("7")) {
            holder.iconView.setImageResource(R.mipmap.mtn);
        } else if (categoryId.equals("8")) {
            holder.iconView.setImageResource(R.mipmap.mtnoffers);
        } else if (categoryId.equals("9")) {
            holder.iconView.setImageResource(R.mipmap.sabafon);
        } else if (categoryId.equals("10")) {
            holder.iconView.setImageResource(R.mipmap.ymobile);
        } else if (categoryId.equals("11")) {
            holder.iconView.setImageResource(R.mipmap.hatfi);
        } else if (categoryId.equals("12")) {
            holder.iconView.setImageResource(R.mipmap.yemennet);
        } else if (categoryId.equals("13")) {
            holder.iconView.setImageResource(R.mipmap.teleyemen);
        } else if (categoryId.equals("14")) {
            holder.iconView.setImageResource(R.mipmap.sims);
        } else if (categoryId.equals("15")) {
            holder.iconView.setImageResource(R.mipmap.sabafonoffers);
        } else {
            holder.iconView.setImageResource(R.mipmap.applogo);
        }
    }

    @Override
    public BaqatCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing viewGroup with false applies the parent's layout parameters without attaching
        // the row, which RecyclerView does itself.
        return new BaqatCardViewHolder(LayoutInflater.from(this.context).inflate(R.layout.recycler_view_items, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((BaqatCardViewHolder) viewHolder, i);
    }
}
