/*
 * Array adapter that renders each LabelValue item as a row with its title and description.
 */
package com.pelterel.mobile4g;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class NotificationArrayAdapter extends ArrayAdapter {
    private final Context context;
    private final ArrayList items;

    public NotificationArrayAdapter(Context context, ArrayList items) {
        super(context, R.layout.row_notification, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored; attaching is false
        // because the list adds the returned row itself.
        View rowView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_notification, parent, false);
        TextView lblTitle = (TextView) rowView.findViewById(R.id.label);
        TextView lblStatus = (TextView) rowView.findViewById(R.id.value);
        // Items must be LabelValue or these casts throw.
        lblTitle.setText(((LabelValue) this.items.get(position)).getTitle());
        lblStatus.setText(((LabelValue) this.items.get(position)).getDescription());
        return rowView;
    }
}
