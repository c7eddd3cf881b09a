/*
 * Opens the next screen for a clicked category card. The screen is started for a result from the
 * card view's shared parentActivity. Category id "14" opens AddOrderByCateActivity with the card's
 * category id and index id as extras. Any other id opens BaqatActivity with no extras.
 */
package com.pelterel.mobile4g;

import android.content.Intent;
import android.view.View;

class BaqatRowClickListener implements View.OnClickListener {
    final BaqatCardViewHolder holder;

    BaqatRowClickListener(BaqatCardViewHolder baqatCardViewHolder) {
        this.holder = baqatCardViewHolder;
    }

    public void onClick(View v) {
        try {
            Intent intent;
            // equals is called on cateId, so a card whose id is null throws here. The catch below
            // only prints the exception, and no screen opens.
            if (this.holder.cateId.equals("14")) {
                intent = new Intent(AddOrderByCardView.parentActivity, AddOrderByCateActivity.class);
                intent.putExtra("SelectedCateId", this.holder.cateId);
                intent.putExtra("SelectedCateIndexId", this.holder.cateIndexId);
                AddOrderByCardView.parentActivity.startActivityForResult(intent, 0);
                return;
            }
            intent = new Intent(AddOrderByCardView.parentActivity, BaqatActivity.class);
            AddOrderByCardView.parentActivity.startActivityForResult(intent, 0);
        } catch (Exception e) {
            System.err.println(e);
        }
    }
}
