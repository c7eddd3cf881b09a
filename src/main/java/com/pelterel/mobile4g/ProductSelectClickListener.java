/*
 * When a product row is tapped, copies that row's id, name, price, quantities, pending id and
 * solfah fields into BaqahAdapter statics, then calls the adapter's onProductSelected. The
 * activate listeners later read those statics, so every copy runs before onProductSelected.
 */
package com.pelterel.mobile4g;

import android.view.View;

class ProductSelectClickListener implements View.OnClickListener {
    final BaqahViewHolder owner;

    ProductSelectClickListener(BaqahViewHolder baqahViewHolder, BaqahAdapter baqahAdapter) {
        this.owner = baqahViewHolder;
    }

    public void onClick(View view) {
        // Id and name come from the row's visible text views; the rest come from plain holder
        // fields.
        BaqahAdapter.baqahId = this.owner.baqahIdView.getText().toString();
        BaqahAdapter.baqahName = this.owner.baqahNameView.getText().toString();
        BaqahAdapter.unitPrice = this.owner.unitPrice;
        BaqahAdapter.defaultQuantity = this.owner.defaultQuantity;
        BaqahAdapter.pendingBaqahId = this.owner.pendingBaqahId;
        String category = this.owner.cancelMode;
        BaqahAdapter.needSolfah = this.owner.needSolfah;
        BaqahAdapter.solfahValue = this.owner.solfahValue;
        BaqahAdapter.needQuantity = this.owner.needQuantity;
        BaqahAdapter.minimumQuantity = this.owner.minimumQuantity;
        this.owner.adapter.onProductSelected(view);
    }
}
