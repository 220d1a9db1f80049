// Stand-in for SmartRefreshLayout 1.x (fork in com.smartrefresh): told when a load-more starts.
package com.smartrefresh.listener;

import androidx.annotation.NonNull;

import com.smartrefresh.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
