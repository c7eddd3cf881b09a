/*
 * Does the same as the row click, but is meant for the row's more button. It copies the row's id
 * and name text and its stored item values into BaqatAdapter's static fields, then calls
 * onActionButtonClick.
 */
package com.pelterel.mobile4g;

import android.view.View;

class BaqatMoreClickListener implements View.OnClickListener {
    final BaqatViewHolder holder;

    BaqatMoreClickListener(BaqatViewHolder baqatViewHolder, BaqatAdapter baqatAdapter) {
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
        // This call comes last, after all of the row's values have been copied.
        this.holder.adapter.onActionButtonClick(v);
    }
}
