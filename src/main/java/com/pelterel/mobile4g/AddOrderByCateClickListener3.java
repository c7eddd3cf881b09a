package com.pelterel.mobile4g;

import android.view.View;

class AddOrderByCateClickListener3 implements View.OnClickListener {
    final AddOrderByCateActivity activity;

    AddOrderByCateClickListener3(AddOrderByCateActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        this.activity.pickImage2(view);
    }
}
