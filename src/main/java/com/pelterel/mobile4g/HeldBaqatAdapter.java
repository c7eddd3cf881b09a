/*
 * Shows a list of held packages and handles renewing one through an action sheet. bindItem copies
 * each item's code, name, dates and renewal cost into a HeldBaqahViewHolder, and shows the renew
 * and delete buttons only for flags equal to "1". renewAction opens a sheet with a single renew
 * option naming the static packageName. onItemClick validates the phone number typed in
 * BaqatActivity, then either sends the renew command or asks for confirmation when the balance is
 * below packageCost. The statics offerId, packageName and packageCost are read but not set here,
 * so they must hold the chosen package before renewAction runs.
 */
package com.pelterel.mobile4g;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class HeldBaqatAdapter extends RecyclerView.Adapter implements lib.action.sheet.ActionSheetListener {
    /**
     * Raw list; bindItem casts each element to BaqahItem, so any other element type fails at bind
     * time.
     */
    private List items;
    /**
     * Static, so these three values are shared by every adapter instance and by any code that sets
     * them.
     */
    public static String offerId;
    public static String packageName;
    public static String packageCost;
    Context context;

    public HeldBaqatAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void renewAction(View view) {
        BaqatActivity.instance.setTheme(R.style.ActionSheetStyleiOS7);
        // The sheet is built on the static BaqatActivity.instance and its fragment manager, not on
        // this.context, so that activity must be alive.
        lib.action.sheet.ActionSheetBuilder actionSheet = lib.action.sheet.ActionSheet.createBuilder(BaqatActivity.instance, BaqatActivity.instance.getSupportFragmentManager());
        actionSheet.setCancelButtonTitle("Cancel");
        // Only one option is offered, so index 0 in onItemClick is the renew choice.
        actionSheet.setOtherButtonTitles(new String[]{"تجديد : " + packageName});
        actionSheet.setCancelable(true);
        actionSheet.setListener(this);
        actionSheet.show();
    }

    public void onDismiss(lib.action.sheet.ActionSheet actionSheet, boolean isCancel) {
    }

    public void onItemClick(lib.action.sheet.ActionSheet actionSheet, int index) {
        String number = BaqatActivity.phoneNumberField.getText().toString();
        // validatePhoneNumber reports through string codes: "YES" proceeds, ERROR1 to ERROR4 mark
        // the field, and any other result does nothing.
        String checkResult = BaqatActivity.validatePhoneNumber(number);
        if (checkResult.equals("YES")) {
            if (index == 0) {
                // Both texts are parsed as floats, and a non-numeric value throws
                // NumberFormatException. Example: balance "500" and cost "300.5" sends the
                // command; an equal balance also sends; balance "200" shows the confirmation
                // dialog.
                if (Float.parseFloat(BaqatActivity.balanceText.getText().toString()) >= Float.parseFloat(packageCost)) {
                    AppContext.commandClient.command = "CMD0000000056";
                    // Comma-separated KEY:VALUE pairs; only TO_NUMBER and OFFER_ID carry data, and
                    // the remaining keys hold fixed placeholder values.
                    AppContext.commandClient.commandValue = "TO_NUMBER:" + number + ",OFFER_ID:" + offerId + ",PRODUCT_PRICE:0,PRODUCT_PROG_NO:---,PRODUCT_TELL_NO:---,PRODUCT_QUANTITY:0,PRODUCT_GIVE_ME:0,PRODUCT_GIVE_ME_VALUE:0,NOTES:---,HAVE_ATT:0,ATT_VALUE:,HAVE_ATT1:0,ATT_VALUE1:,HAVE_ATT2:0,ATT_VALUE2:";
                    AppContext.commandClient.sendCommandWithArgs(BaqatActivity.rootLayout, AppContext.commandClient.command, AppContext.commandClient.commandValue, "---", "---", "---").booleanValue();
                } else {
                    // With too little balance the user is asked whether to send anyway;
                    // RenewLowBalanceConfirmListener carries the number for that.
                    new AlertDialog.Builder(BaqatActivity.instance).setTitle("تجديد باقة - " + packageName + " ؟").setMessage("لن يتم تجديد الاشتراك في الباقة لأن رصيد العميل اقل من تكلفة الباقة (" + packageCost + ") , هل يتم المتابعة ؟ ").setPositiveButton(android.R.string.yes, new RenewLowBalanceConfirmListener(this, number)).setNegativeButton(android.R.string.no, new RenewLowBalanceConfirmCloseListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
                }
            }
        } else if (checkResult.equals("ERROR1")) {
            // ERROR1 shows the required-field message; ERROR2 shows the mobile-number hint; ERROR3
            // and ERROR4 share the invalid-data message.
            BaqatActivity.phoneNumberField.setError(BaqatActivity.instance.getString(R.string.error_field_required));
            BaqatActivity.phoneNumberField.requestFocus();
        } else if (checkResult.equals("ERROR2")) {
            BaqatActivity.phoneNumberField.setError(BaqatActivity.instance.getString(R.string.MobileNumberHent));
            BaqatActivity.phoneNumberField.requestFocus();
        } else if (checkResult.equals("ERROR3")) {
            BaqatActivity.phoneNumberField.setError(BaqatActivity.instance.getString(R.string.error_invalid_data));
            BaqatActivity.phoneNumberField.requestFocus();
        } else if (checkResult.equals("ERROR4")) {
            BaqatActivity.phoneNumberField.setError(BaqatActivity.instance.getString(R.string.error_invalid_data));
            BaqatActivity.phoneNumberField.requestFocus();
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only HeldBaqahViewHolder instances.
        bindItem((HeldBaqahViewHolder) holder, position);
    }

    public void bindItem(HeldBaqahViewHolder holder, int position) {
        BaqahItem baqahItem = (BaqahItem) this.items.get(position);
        holder.codeText.setText(baqahItem.getCode());
        holder.nameText.setText(baqahItem.getName());
        holder.startDateText.setText(baqahItem.getStartDate());
        holder.endDateText.setText(baqahItem.getEndDate());
        holder.renewalCost = baqahItem.getRenewalCost();
        String stringRenew = baqahItem.getRenewFlag();
        String stringDelete = baqahItem.getDeleteFlag();
        // Flags are compared as strings: only exactly "1" shows a button, any other value hides it
        // with GONE, and a null flag throws.
        if (stringRenew.equals("1")) {
            holder.renewButton.setVisibility(View.VISIBLE);
        } else {
            holder.renewButton.setVisibility(View.GONE);
        }
        if (stringDelete.equals("1")) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }
    }

    public HeldBaqahViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout_ attributes are not applied by
        // the inflater.
        return new HeldBaqahViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.baqat_exist_row, null));
    }
}
