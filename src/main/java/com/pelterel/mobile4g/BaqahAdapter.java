package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Packages on offer that are activated straight from a dialog, without ConfirmActivity. Like
 * BaqatAdapter, the tapped row is copied into public static fields (by ProductSelectClickListener
 * and BaqahMoreClickListener), which the activation dialog listeners read when they send
 * CMD0000000057.
 */
public class BaqahAdapter extends RecyclerView.Adapter<BaqahViewHolder> {

    /**
     * pendingBaqahId is the package id sent by "activate only"; the others hold the tapped row's
     * product values, as BaqatAdapter's fields of the same names do.
     */
    public static String baqahId, baqahName, unitPrice, defaultQuantity, pendingBaqahId,
            needSolfah, solfahValue, needQuantity, minimumQuantity;

    /**
     * A raw List. Every element must be a BaqatItem, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    private List items;

    Context context;

    public BaqahAdapter(Context context, List baqatAvailable) {
        this.items = baqatAvailable;
        this.context = context;
    }

    @Override
    public BaqahViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.baqat_available_row, null);
        return new BaqahViewHolder(this, rowView);
    }

    @Override
    public void onBindViewHolder(BaqahViewHolder holder, int position) {
        BaqatItem item = (BaqatItem) items.get(position);
        holder.baqahIdView.setText(item.getId());
        holder.baqahNameView.setText(item.getName());
        // Shown price: unit price times the default quantity, as in BaqatAdapter.
        float total = Float.parseFloat(item.getUnitPrice()) * Float.parseFloat(item.getQuantity());
        holder.baqahPriceView.setText(String.valueOf(total));
        // The holder keeps its own row's values. The statics are filled only when a row is tapped.
        holder.unitPrice = item.getUnitPrice();
        holder.defaultQuantity = item.getQuantity();
        holder.pendingBaqahId = item.getId();
        holder.needSolfah = item.getNeedSolfah();
        holder.solfahValue = item.getSolfahValue();
        holder.needQuantity = item.getNeedQuantity();
        holder.minimumQuantity = item.getMinimumQuantity();
        holder.cancelMode = item.getCancelMode();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Row tap: the same choice as the more button.
     */
    public void onProductSelected(View view) {
        showMoreOptions(view);
    }

    /**
     * Checks the subscriber number, then offers pay-and-activate and activate-only for the
     * package held in the statics.
     */
    public void showMoreOptions(View view) {
        // Reads static fields of BaqatActivity, so that screen must exist before this runs.
        String number = BaqatActivity.phoneNumberField.getText().toString();
        String check = BaqatActivity.validatePhoneNumber(number);
        // Only "YES" opens the dialog. ERROR1, ERROR2 and any other result each set a different
        // error on the field.
        if (check.equals("YES")) {
            // The quantity is truncated toward zero, e.g. 2.9 becomes 2. The pay-and-activate
            // listener gets this int.
            int quantity = (int) Float.parseFloat(defaultQuantity);
            // The title, price and quantity come from the statics of the last tapped row, so they
            // must be set before this runs.
            new AlertDialog.Builder(BaqatActivity.instance)
                    .setTitle(baqahName)
                    .setMessage("الرقم : " + number + "\nالسعر : " + unitPrice + "\nالكمية : " + quantity)
                    .setPositiveButton("تسديد و تفعيل", new ActivateProductDialogListener(this, number, quantity))
                    .setNeutralButton("تفعيل فقط", new ActivateProductOnlyDialogListener(this, number))
                    .setNegativeButton("الغاء الأمر", new ProductNoOpDialogListener(this))
                    .show();
        } else if (check.equals("ERROR1")) {
            BaqatActivity.phoneNumberField.setError(BaqatActivity.instance.getString(R.string.error_field_required));
            BaqatActivity.phoneNumberField.requestFocus();
        } else if (check.equals("ERROR2")) {
            BaqatActivity.phoneNumberField.setError(BaqatActivity.instance.getString(R.string.MobileNumberHent));
            BaqatActivity.phoneNumberField.requestFocus();
        } else {
            BaqatActivity.phoneNumberField.setError(BaqatActivity.instance.getString(R.string.error_invalid_data));
            BaqatActivity.phoneNumberField.requestFocus();
        }
    }
}
