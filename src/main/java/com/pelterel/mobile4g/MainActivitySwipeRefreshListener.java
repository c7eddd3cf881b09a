/*
 * Reloads orders on pull-to-refresh by calling requestOrders with the filter currently stored in
 * the static MainActivity.ordersFilter.
 */
package com.pelterel.mobile4g;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class MainActivitySwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

    MainActivitySwipeRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.requestOrders(MainActivity.ordersFilter);
    }
}
