// Stand-in for SmartRefreshLayout 1.x (fork in com.smartrefresh): told when a refresh starts.
package com.smartrefresh.listener;

import androidx.annotation.NonNull;

import com.smartrefresh.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
