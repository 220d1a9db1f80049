// Stand-in for SmartRefreshLayout 1.x (fork in com.smartrefresh): a footer view that shows the
// load-more state.
package com.smartrefresh.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshFooter {

    @NonNull
    View getView();

    /** Called when loading starts. */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout);

    /** Called when loading ends; returns the delay in ms before the footer goes away. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    /** Returns true when the footer shows the no-more-data state. */
    boolean setNoMoreData(boolean noMoreData);
}
