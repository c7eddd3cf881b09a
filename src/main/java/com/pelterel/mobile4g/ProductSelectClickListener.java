package com.pelterel.mobile4g;

import android.view.View;

class ProductSelectClickListener implements View.OnClickListener {
    final BaqahViewHolder owner;

    ProductSelectClickListener(BaqahViewHolder baqahViewHolder, BaqahAdapter baqahAdapter) {
        this.owner = baqahViewHolder;
    }

    public void onClick(View view) {
        // Copies the tapped row into BaqahAdapter statics, which the activation listeners read
        // later; a second tap overwrites them.
        BaqahAdapter.baqahId = this.owner.baqahIdView.getText().toString();
        BaqahAdapter.baqahName = this.owner.baqahNameView.getText().toString();
        BaqahAdapter.itemAmount = this.owner.itemAmount;
        BaqahAdapter.itemRate = this.owner.itemRate;
        BaqahAdapter.itemType = this.owner.itemType;
        String category = this.owner.itemCategory;
        BaqahAdapter.itemOptionOne = this.owner.itemOptionOne;
        BaqahAdapter.itemOptionTwo = this.owner.itemOptionTwo;
        BaqahAdapter.itemExtraOne = this.owner.itemExtraOne;
        BaqahAdapter.itemExtraTwo = this.owner.itemExtraTwo;
        // Called only after all statics are set, so the handler sees this row's values.
        this.owner.adapter.onProductSelected(view);
    }
}
