/*
 * On a tap of a row's more button, copies that row's product values from its view holder into
 * static BaqahAdapter fields and then hands off to the adapter's more-options handling.
 */
package com.pelterel.mobile4g;

import android.view.View;

class BaqahMoreClickListener implements View.OnClickListener {
    final BaqahViewHolder viewHolder;

    BaqahMoreClickListener(BaqahViewHolder holder, BaqahAdapter adapter) {
        this.viewHolder = holder;
    }

    @Override
    public void onClick(View v) {
        BaqahAdapter.baqahId = this.viewHolder.baqahIdView.getText().toString();
        BaqahAdapter.baqahName = this.viewHolder.baqahNameView.getText().toString();
        BaqahAdapter.unitPrice = this.viewHolder.unitPrice;
        BaqahAdapter.defaultQuantity = this.viewHolder.defaultQuantity;
        BaqahAdapter.pendingBaqahId = this.viewHolder.pendingBaqahId;
        BaqahAdapter.needSolfah = this.viewHolder.needSolfah;
        BaqahAdapter.solfahValue = this.viewHolder.solfahValue;
        BaqahAdapter.needQuantity = this.viewHolder.needQuantity;
        BaqahAdapter.minimumQuantity = this.viewHolder.minimumQuantity;
        // Runs only after every static field is set, so showMoreOptions sees the values of the row
        // that was tapped.
        this.viewHolder.adapter.showMoreOptions(v);
    }
}
