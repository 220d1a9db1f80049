// Stand-in for SmartRefreshLayout 1.x (fork in com.smartrefresh): both listeners in one.
package com.smartrefresh.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
