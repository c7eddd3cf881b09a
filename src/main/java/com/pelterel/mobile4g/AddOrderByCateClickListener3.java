package com.pelterel.mobile4g;

import android.view.View;

class AddOrderByCateClickListener3 implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateClickListener3(AddOrderByCateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pickImage2(view);
    }
}
