/*
 * Holds one main-menu row's title and icon views together with its code, title and detail strings.
 * A tap anywhere on the row goes to CategoryClickListener.
 */
package com.pelterel.mobile4g;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class MainMenuViewHolder extends RecyclerView.ViewHolder {

    public String menuCode;
    public String menuTitle;
    public String menuDetail;


    public TextView titleView;
    public ImageView iconView;


    public MainMenuViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.textview1mainbot);
        iconView=itemView.findViewById(R.id.imageViewmainbot);

        // The listener reads menuCode when the row is clicked, so rebinding the holder changes
        // what a tap opens without a new listener.
        itemView.setOnClickListener(new CategoryClickListener(this));

    }

}
