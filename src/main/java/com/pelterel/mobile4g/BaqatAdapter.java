/*
 * Lists the available items in a RecyclerView and turns a row's action button into one of three
 * confirmation launches. Binding copies each item's fields onto its holder and shows unit price
 * times quantity. onActionButtonClick reads the static fields and BaqatActivity's balance and
 * advance spinner, builds one action sheet, and records its button layout in actionType.
 * onItemClick then decodes the tapped index through that layout into a launch method. Each launch
 * validates the phone number and starts ConfirmActivity for a result with its own request code.
 * Apart from actionType and needSolfah, this class only reads its static fields and never sets
 * them.
 */
package com.pelterel.mobile4g;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BaqatAdapter extends
		androidx.recyclerview.widget.RecyclerView.Adapter<BaqatViewHolder> implements lib.action.sheet.ActionSheetListener {

	/**
	 * These fields are static, so every adapter instance shares one selection. cancelMode and
	 * needSolfah are dereferenced in onActionButtonClick and must be non-null before it runs.
	 * actionType starts at "0", which matches no branch in onItemClick, so a button event before
	 * any sheet is built does nothing.
	 */
	public static String pendingBaqahId, actionType = "0", baqahId, baqahName,
			defaultQuantity, unitPrice, cancelMode, needQuantity,
			minimumQuantity, needSolfah, solfahValue;

	/**
	 * A raw list kept by reference. Every element must be a BaqatItem because onBindViewHolder
	 * casts it, and getItemCount reads its size on each call.
	 */
	private List items;

	Context context;

	// Pass in the item list into the constructor
	public BaqatAdapter(Context context, List baqatAvailable) {
		items = baqatAvailable;
		this.context = context;
	}

	// 2. Override onCreateViewHolder, which is called when a row needs to be
	// created
	@Override
	public BaqatViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);

		// Inflate the custom layout
		View contactView = inflater.inflate(
				R.layout.baqat_available_row, null);

		// Return a new holder instance
		return new BaqatViewHolder(BaqatAdapter.this,contactView);
	}

	// 3. Override onBindViewHolder to set the views
	@Override
	public void onBindViewHolder(
			BaqatViewHolder holder, int position) {

		// Get the data model based on position
		BaqatItem item = (BaqatItem) items.get(
				position);

		// Set item views based on your views and data model

		holder.idView.setText(item.getId());
		holder.nameView.setText(item.getName());
		// From here on, the item's values are stored on the holder rather than displayed.
		holder.defaultQuantity = item.getQuantity();
		holder.unitPrice = item.getUnitPrice();
		// Both strings must parse as floats, or binding throws NumberFormatException. For example,
		// unit price "2.5" and quantity "4" give 10.0, shown as "10.0" because String.valueOf
		// keeps the decimal part.
		float total = Float.parseFloat(item
				.getUnitPrice())
				* Float.parseFloat(item.getQuantity());
		holder.priceView.setText(String.valueOf(total));
		holder.pendingBaqahId = item.getId();
		holder.needQuantity = item.getNeedQuantity();

		holder.minimumQuantity = item.getMinimumQuantity();
		holder.needSolfah = item.getNeedSolfah();
		holder.solfahValue = item.getSolfahValue();
		holder.cancelMode = item.getCancelMode();

	}

	/**
	 * Builds exactly one sheet per call and records its layout in actionType before showing it, so
	 * onItemClick can decode the index. Trace: cancelMode "1", spinner position 0, balance 50 and
	 * needSolfah "1" pass the advance and balance checks and end in layout "3" with three buttons.
	 */
	public void onActionButtonClick(View v) {

		// The balance field must hold a number, otherwise parsing throws before any action sheet is
		// built.
		float balance = Float
				.parseFloat(BaqatActivity.balanceText
						.getText().toString());
		int advanceState = BaqatActivity.advanceSpinner
				.getSelectedItemPosition();

		lib.action.sheet.ActionSheetBuilder actionSheet;

		// cancelMode "0" overrides every other input. The balance and spinner are still read, but
		// they do not change the single-button layout "1".
		if (cancelMode.equals("0")) {

			actionType = "1";

			BaqatActivity.instance
					.setTheme(R.style.ActionSheetStyleiOS7);
			actionSheet = lib.action.sheet.ActionSheet
					.createBuilder(
							BaqatActivity.instance,
							BaqatActivity.instance
									.getSupportFragmentManager());
			actionSheet.setCancelButtonTitle("الغاء الأمر");
			actionSheet
					.setOtherButtonTitles(new String[] { " تفعيل " });
		} else {

			// Advance state 2 (no advance) always gets the two-option sheet, whatever the balance.
			if (advanceState == 2) {

				actionType = "2";
				BaqatActivity.instance
						.setTheme(R.style.ActionSheetStyleiOS7);
				actionSheet = lib.action.sheet.ActionSheet
						.createBuilder(
								BaqatActivity.instance,
								BaqatActivity.instance
										.getSupportFragmentManager());
				actionSheet.setCancelButtonTitle("الغاء الأمر");
				actionSheet
						.setOtherButtonTitles("تسديد و تفعيل  ",
								" تفعيل فقط  ");

			} else {

				// A balance of 109 or more skips the solfah option even when the item needs one.
				if (balance >= 109) {

					actionType = "2";
					BaqatActivity.instance
							.setTheme(R.style.ActionSheetStyleiOS7);
					actionSheet = lib.action.sheet.ActionSheet
							.createBuilder(
									BaqatActivity.instance,
									BaqatActivity.instance
											.getSupportFragmentManager());
					actionSheet.setCancelButtonTitle("الغاء الأمر");
					actionSheet
							.setOtherButtonTitles("تسديد و تفعيل  ",
									" تفعيل فقط  ");

				} else {

					// The solfah option appears only when the balance is below 109, the advance state
					// is not 2, and needSolfah is exactly "1".
					if (needSolfah.equals("1")) {

						actionType = "3";
						BaqatActivity.instance
								.setTheme(R.style.ActionSheetStyleiOS7);
						actionSheet = lib.action.sheet.ActionSheet
								.createBuilder(
										BaqatActivity.instance,
										BaqatActivity.instance
												.getSupportFragmentManager());
						actionSheet.setCancelButtonTitle("الغاء الأمر");
						actionSheet
								.setOtherButtonTitles("تسديد و تفعيل  ",
										"تسديد و تفعيل مع السلفة ",
										" تفعيل فقط  ");

					} else {

						actionType = "2";
						BaqatActivity.instance
								.setTheme(R.style.ActionSheetStyleiOS7);
						actionSheet = lib.action.sheet.ActionSheet
								.createBuilder(
										BaqatActivity.instance,
										BaqatActivity.instance
												.getSupportFragmentManager());
						actionSheet.setCancelButtonTitle("الغاء الأمر");
						actionSheet
								.setOtherButtonTitles("تسديد و تفعيل  ",
										" تفعيل فقط  ");
					}
				}

			}
		}

		// These are set after the branches so that every layout shares them. Because the listener
		// is this adapter, taps come back to onItemClick.
		actionSheet.setCancelable(true);
		actionSheet.setListener(this);
		actionSheet.show();

	}

	@Override
	public void onItemClick(lib.action.sheet.ActionSheet actionSheet,
			int which) {
		// At most one of these independent checks can match, since actionType holds a single
		// value. Indices follow the order passed to setOtherButtonTitles, and an index with no
		// branch is ignored.
		if(actionType.equals("1")){
			// In layout 1 the single button means activate only, which is handled by the
			// activate-only launch.
			if(which == 0){
				launchConfirmActivateOnly();
			}
		}
		
		if(actionType.equals("2")){
			// In layout "2", index 0 is the default launch and index 1 is the activate-only
			// launch.
			if(which == 0){
				launchConfirmDefault();
			}else if(which == 1){
				launchConfirmActivateOnly();
			}
		}
		
		if(actionType.equals("3")){
			// Layout "3" inserts the solfah launch at index 1, which shifts activate-only to index
			// 2.
			if(which == 0){
				launchConfirmDefault();
			}else if(which == 1){
				launchConfirmWithSolfah();
			}else if(which == 2){
				launchConfirmActivateOnly();
			}
		}
		
	}
	
	/**
	 * Nothing is reset here, so actionType keeps its last layout until the next sheet is built.
	 */
	@Override
	public void onDismiss(lib.action.sheet.ActionSheet actionSheet,
			boolean isCancel) {
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}
	
	/**
	 * This launch sends neutral price, quantity and solfah values of its own and leaves the shared
	 * static fields as selected.
	 */
	public void launchConfirmActivateOnly() {

		// validatePhoneNumber must return a non-null code, since it is compared with equals. Only
		// "YES" leads to a launch.
		String phoneNumber = BaqatActivity.phoneNumberField
				.getText().toString();
		String check = BaqatActivity.validatePhoneNumber(
				phoneNumber);

		if (check.equals("YES")) {
			// These locals shadow the same-named static fields for the rest of this block.
			String defaultQuantity = "1";
			String unitPrice = "0";
			String needSolfah = "0";
			String solfahValue = "0";
			String needQuantity = "0";
			String minimumQuantity = "0";
			Intent baqatIntent = new Intent(BaqatActivity.instance,
					ConfirmActivity.class);

			baqatIntent.putExtra("vTempPhoneNumber", phoneNumber);
			baqatIntent.putExtra("vTempTellNumber", "---");
			// Sends pendingBaqahId, whereas the other two launches send baqahId. The two are
			// separate statics, so each path needs its own one set.
			baqatIntent.putExtra("vBaqahId", pendingBaqahId);
			baqatIntent.putExtra("vBaqahName", baqahName);
			baqatIntent.putExtra("vBaqahUnitPrice",
					unitPrice);
			baqatIntent
					.putExtra("vBaqahDefalutQuantity",
							defaultQuantity);
			baqatIntent.putExtra("vBaqahNeedQuantity",
					needQuantity);
			baqatIntent.putExtra("vBaqahManimumQuantity",
					minimumQuantity);
			baqatIntent.putExtra("vBaqahNeedSolfah", needSolfah);
			baqatIntent.putExtra("vBaqahSolfahValue", solfahValue);
			baqatIntent.putExtra("vCurrentMobileType",
					AppContext.currentMobileType);
			baqatIntent.putExtra("vCurrentSimType",
					AppContext.currentSimType);
			baqatIntent.putExtra("vCurrentBaqat",
					AppContext.currentNetwork);

			baqatIntent.putExtra("vTempByRowan", "1");

			// Request code 3 marks this path. The default launch uses 2 and the solfah launch uses
			// 1, so a result can be matched to the launch that produced it.
			BaqatActivity.instance.startActivityForResult(
					baqatIntent, 3);

		} else {
			// The codes are checked one by one. ERROR3 and ERROR4 give the same message, and any
			// other non-"YES" value leaves the field without an error.
			if (check.equals("ERROR1")) {
				BaqatActivity.phoneNumberField.setError(BaqatActivity.instance
						.getString(R.string.error_field_required));
				BaqatActivity.phoneNumberField.requestFocus();
			}
			if (check.equals("ERROR2")) {
				BaqatActivity.phoneNumberField.setError(BaqatActivity.instance
						.getString(R.string.MobileNumberHent));
				BaqatActivity.phoneNumberField.requestFocus();
			}
			if (check.equals("ERROR3")) {
				BaqatActivity.phoneNumberField.setError(BaqatActivity.instance
						.getString(R.string.error_invalid_data));
				BaqatActivity.phoneNumberField.requestFocus();
			}
			if (check.equals("ERROR4")) {
				BaqatActivity.phoneNumberField.setError(BaqatActivity.instance
						.getString(R.string.error_invalid_data));
				BaqatActivity.phoneNumberField.requestFocus();
			}
		}
	}

	/**
	 * Sends the shared static values as they stand, except that the two solfah extras are fixed to
	 * "0". Uses request code 2.
	 */
	public void launchConfirmDefault() {

		String phoneNumber = BaqatActivity.phoneNumberField
				.getText().toString();
		String check = BaqatActivity.validatePhoneNumber(
				phoneNumber);

		if (check.equals("YES")) {
			Intent baqatIntent = new Intent(BaqatActivity.instance,
					ConfirmActivity.class);

			baqatIntent.putExtra("vTempPhoneNumber", phoneNumber);
			baqatIntent.putExtra("vTempTellNumber", "---");
			baqatIntent.putExtra("vBaqahId", baqahId);
			baqatIntent.putExtra("vBaqahName", baqahName);
			baqatIntent.putExtra("vBaqahUnitPrice",
					unitPrice);
			baqatIntent
					.putExtra("vBaqahDefalutQuantity",
							defaultQuantity);
			baqatIntent.putExtra("vBaqahNeedQuantity",
					needQuantity);
			baqatIntent.putExtra("vBaqahManimumQuantity",
					minimumQuantity);
			baqatIntent.putExtra("vBaqahNeedSolfah", "0");
			baqatIntent.putExtra("vBaqahSolfahValue", "0");
			baqatIntent.putExtra("vCurrentMobileType",
					AppContext.currentMobileType);
			baqatIntent.putExtra("vCurrentSimType",
					AppContext.currentSimType);
			baqatIntent.putExtra("vCurrentBaqat",
					AppContext.currentNetwork);

			baqatIntent.putExtra("vTempByRowan", "1");

			BaqatActivity.instance.startActivityForResult(
					baqatIntent, 2);

		} else {
			if (check.equals("ERROR1")) {
				BaqatActivity.phoneNumberField.setError(BaqatActivity.instance
						.getString(R.string.error_field_required));
				BaqatActivity.phoneNumberField.requestFocus();
			}
			if (check.equals("ERROR2")) {
				BaqatActivity.phoneNumberField.setError(BaqatActivity.instance
						.getString(R.string.MobileNumberHent));
				BaqatActivity.phoneNumberField.requestFocus();
			}
			if (check.equals("ERROR3")) {
				BaqatActivity.phoneNumberField.setError(BaqatActivity.instance
						.getString(R.string.error_invalid_data));
				BaqatActivity.phoneNumberField.requestFocus();
			}
			if (check.equals("ERROR4")) {
				BaqatActivity.phoneNumberField.setError(BaqatActivity.instance
						.getString(R.string.error_invalid_data));
				BaqatActivity.phoneNumberField.requestFocus();
			}
		}
	}

	/**
	 * Adds the solfah amount to the default quantity and sends the sum as the quantity extra, with
	 * request code 1. defaultQuantity, solfahValue and unitPrice must all parse as floats, or the
	 * launch throws before the intent is built.
	 */
	public void launchConfirmWithSolfah() {
		String phoneNumber = BaqatActivity.phoneNumberField
				.getText().toString();
		String check = BaqatActivity.validatePhoneNumber(
				phoneNumber);

		if (check.equals("YES")) {
			// Writes the shared static, so it stays "1" for the next needSolfah check in
			// onActionButtonClick.
			needSolfah = "1";

			// Example: defaultQuantity "10" and solfahValue "5" give 15.0, sent as the string
			// "15.0". unitPrice is sent unchanged.
			float totalQuantity = Float
					.parseFloat(defaultQuantity)
					+ Float.parseFloat(solfahValue);
			Float.parseFloat(unitPrice);
			Intent baqatIntent = new Intent(BaqatActivity.instance,
					ConfirmActivity.class);
			baqatIntent.putExtra("vTempPhoneNumber", phoneNumber);
			baqatIntent.putExtra("vTempTellNumber", "---");
			baqatIntent.putExtra("vBaqahId", baqahId);
			baqatIntent.putExtra("vBaqahName", baqahName);
			baqatIntent.putExtra("vBaqahUnitPrice",
					unitPrice);
			baqatIntent.putExtra("vBaqahDefalutQuantity",
					String.valueOf(totalQuantity));
			baqatIntent.putExtra("vBaqahNeedQuantity",
					needQuantity);
			baqatIntent.putExtra("vBaqahManimumQuantity",
					minimumQuantity);
			baqatIntent.putExtra("vBaqahNeedSolfah", needSolfah);
			baqatIntent.putExtra("vBaqahSolfahValue", solfahValue);
			baqatIntent.putExtra("vCurrentMobileType",
					AppContext.currentMobileType);
			baqatIntent.putExtra("vCurrentSimType",
					AppContext.currentSimType);
			baqatIntent.putExtra("vCurrentBaqat",
					AppContext.currentNetwork);

			baqatIntent.putExtra("vTempByRowan", "1");

			BaqatActivity.instance.startActivityForResult(
					baqatIntent, 1);

		} else {
			if (check.equals("ERROR1")) {
				BaqatActivity.phoneNumberField.setError(BaqatActivity.instance
						.getString(R.string.error_field_required));
				BaqatActivity.phoneNumberField.requestFocus();
			}
			if (check.equals("ERROR2")) {
				BaqatActivity.phoneNumberField.setError(BaqatActivity.instance
						.getString(R.string.MobileNumberHent));
				BaqatActivity.phoneNumberField.requestFocus();
			}
			if (check.equals("ERROR3")) {
				BaqatActivity.phoneNumberField.setError(BaqatActivity.instance
						.getString(R.string.error_invalid_data));
				BaqatActivity.phoneNumberField.requestFocus();
			}
			if (check.equals("ERROR4")) {
				BaqatActivity.phoneNumberField.setError(BaqatActivity.instance
						.getString(R.string.error_invalid_data));
				BaqatActivity.phoneNumberField.requestFocus();
			}
		}
	}

}
