/*
 * Handles a click on an item row. It copies the row's id and name text and the row's stored item
 * values into BaqatAdapter's static fields, then calls the adapter's action handler with the
 * clicked view.
 */
package com.pelterel.mobile4g;

import android.view.View;

class BaqatItemClickListener implements View.OnClickListener {
    final BaqatViewHolder holder;

    BaqatItemClickListener(BaqatViewHolder baqatViewHolder, BaqatAdapter baqatAdapter) {
        this.holder = baqatViewHolder;
    }

    public void onClick(View v) {
        BaqatAdapter.baqahId = this.holder.idView.getText().toString();
        BaqatAdapter.baqahName = this.holder.nameView.getText().toString();
        BaqatAdapter.unitPrice = this.holder.unitPrice;
        BaqatAdapter.defaultQuantity = this.holder.defaultQuantity;
        BaqatAdapter.pendingBaqahId = this.holder.pendingBaqahId;
        BaqatAdapter.cancelMode = this.holder.cancelMode;
        BaqatAdapter.needSolfah = this.holder.needSolfah;
        BaqatAdapter.solfahValue = this.holder.solfahValue;
        BaqatAdapter.needQuantity = this.holder.needQuantity;
        BaqatAdapter.minimumQuantity = this.holder.minimumQuantity;
        // This call comes last, so every static field already holds this row's values when the
        // handler runs.
        this.holder.adapter.onActionButtonClick(v);
    }
}
