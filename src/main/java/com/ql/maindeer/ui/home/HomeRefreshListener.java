/*
 * Connects pull-to-refresh on the home list to HomeFragment.loadIndexInfo; load-more does nothing
 * and is disabled in initData.
 */
package com.ql.maindeer.ui.home;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class HomeRefreshListener implements XRecyclerView.LoadingListener {
    final HomeFragment home;
    
    HomeRefreshListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onRefresh() {
        home.loadIndexInfo();
    }

    @Override
    public void onLoadMore() {}
}
