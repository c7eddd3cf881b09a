package com.pelterel.mobile4g;

import android.view.View;

/**
 * Stores the row's offer details in HeldBaqatAdapter's static fields, then opens the renew sheet.
 */
class RenewOfferClickListener implements View.OnClickListener {
    final HeldBaqahViewHolder owner;

    /**
     * The adapter argument is unused; renewAction is reached through the view holder's own
     * adapter.
     */
    RenewOfferClickListener(HeldBaqahViewHolder viewHolder, HeldBaqatAdapter adapter) {
        this.owner = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // These static fields must be set before renewAction, which reads them.
        HeldBaqatAdapter.offerId = this.owner.codeText.getText().toString();
        HeldBaqatAdapter.packageName = this.owner.nameText.getText().toString();
        // packageCost takes the row's renewalCost.
        HeldBaqatAdapter.packageCost = this.owner.renewalCost;
        this.owner.adapter.renewAction(v);
    }
}
