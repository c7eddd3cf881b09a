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
        BaqahAdapter.itemAmount = this.viewHolder.itemAmount;
        BaqahAdapter.itemRate = this.viewHolder.itemRate;
        BaqahAdapter.itemType = this.viewHolder.itemType;
        BaqahAdapter.itemOptionOne = this.viewHolder.itemOptionOne;
        BaqahAdapter.itemOptionTwo = this.viewHolder.itemOptionTwo;
        BaqahAdapter.itemExtraOne = this.viewHolder.itemExtraOne;
        BaqahAdapter.itemExtraTwo = this.viewHolder.itemExtraTwo;
        this.viewHolder.adapter.showMoreOptions(v);
    }
}
