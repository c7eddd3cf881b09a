/*
 * List adapter over two parallel lists, one row per entry of numbers, showing the name at the same
 * index beside each number.
 */
package com.pelterel.mobile4g;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ContactsAdapter extends BaseAdapter implements ListAdapter {
    private Context context;
    private ArrayList names = new ArrayList();
    private ArrayList numbers = new ArrayList();

    /**
     * className is not kept, and the given lists are held by reference as assigned.
     */
    public ContactsAdapter(ArrayList names, ArrayList numbers, Context context, String className) {
        this.names = names;
        this.numbers = numbers;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes from numbers alone, so names must have at least as many entries or
        // getView throws an index error.
        return this.numbers.size();
    }

    @Override
    public Object getItem(int pos) {
        return this.numbers.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row view is reused as is and only a null view is inflated; both text views
        // are set again on each call.
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_items_contacts, null);
        }
        ((TextView) view.findViewById(R.id.list_contact_item_string)).setText((CharSequence) this.names.get(position));
        ((TextView) view.findViewById(R.id.list_contact_item_number)).setText((CharSequence) this.numbers.get(position));
        return view;
    }
}
