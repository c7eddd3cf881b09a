package com.pelterel.mobile4g;

import android.view.View;

/**
 * Stores the row's offer details in BaqatAdapter2's static fields, then opens the renew sheet.
 */
class RenewOfferClickListener implements View.OnClickListener {
    final BaqatViewHolder2 owner;

    RenewOfferClickListener(BaqatViewHolder2 viewHolder, BaqatAdapter2 adapter) {
        this.owner = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // These static fields must be set before renewAction, which reads them.
        BaqatAdapter2.offerId = this.owner.codeText.getText().toString();
        BaqatAdapter2.packageName = this.owner.nameText.getText().toString();
        // packageCost takes the row's renewalCost.
        BaqatAdapter2.packageCost = this.owner.renewalCost;
        this.owner.adapter.renewAction(v);
    }
}
