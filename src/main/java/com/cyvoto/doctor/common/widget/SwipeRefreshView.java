/*
 * Adds pull-up "load more" to a SwipeRefreshLayout. Touch events record where a drag starts and
 * where it is now; on each move and on each scroll-state change of the child list, shouldLoadMore
 * checks three things: the finger moved up by at least the touch slop, the list's end is reached,
 * and no load is running and noMore is false. When all hold, loadMore marks loading and calls the
 * listener. The first ListView or RecyclerView child is bound in onLayout. Callers must call
 * setNoMore(false) before any load can start, and setLoading(false) once data arrives.
 */
package com.cyvoto.doctor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyvoto.doctor.common.R;

public class SwipeRefreshView extends SwipeRefreshLayout {

    private static final String TAG = SwipeRefreshView.class.getSimpleName();
    private final int touchSlop;
    private OnLoadMoreListener loadMoreListener;
    private final View footerView;
    private float downY = 0;
    private float upY = 0;
    /**
     * Starts true, so load-more stays off until setNoMore(false) is called.
     */
    public boolean noMore = true;
    /**
     * Minimum adapter size before loading is allowed; zero or less means no minimum. For example,
     * with itemCount 20 and 15 items, no load is ever triggered.
     */
    private int itemCount;
    private boolean loading;


    private ListView listView;
    private RecyclerView recyclerView;

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = View.inflate(context, R.layout.view_footer, null);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private boolean shouldLoadMore() {
        if (noMore) return false;
        // Upward drags lower Y, so the difference is positive. With a press at 500, a move to 480
        // and a slop of 16, 20 >= 16 passes.
        boolean isGestureLoading = downY - upY >= touchSlop;
        boolean isCanLoading = false;
        if (listView != null && listView.getAdapter() != null) {
            if (itemCount > 0) {
                isCanLoading =
                        listView.getAdapter().getCount() >= itemCount && listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1;
            } else {
                // Only the last adapter position counts as the end; with a RecyclerView child
                // listView stays null and the branch below checks the end instead.
                isCanLoading = listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1;
            }

        } else if (recyclerView != null && recyclerView.getAdapter() != null) {
            int count = recyclerView.getAdapter().getItemCount();
            // canScrollVertically(1) returning false means the list cannot scroll further down, so
            // its bottom is showing.
            isCanLoading = (itemCount <= 0 || count >= itemCount) && !recyclerView.canScrollVertically(1);
        }
        // The loading check stops repeated triggers, since ACTION_MOVE arrives many times during
        // one drag.
        return isGestureLoading && isCanLoading && !loading;
    }

    private void loadMore() {
        System.out.println("加载数据...");
        if (loadMoreListener != null) {
            // Loading is set before the listener runs, so any check made during or after the
            // callback already sees a load in progress.
            setLoading(true);
            loadMoreListener.onLoadMore();
        }
    }

    public static boolean shouldLoadMoreOf(SwipeRefreshView swipeRefreshView) {
        return swipeRefreshView.shouldLoadMore();
    }

    public static void triggerLoadMore(SwipeRefreshView swipeRefreshView) {
        swipeRefreshView.loadMore();
    }

    private void bindListViewScroll() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // This also fires after the finger lifts, for example when a fling settles at the
                // end, using the Y values kept from the last gesture.
                if (shouldLoadMoreOf(SwipeRefreshView.this)) {
                    triggerLoadMore(SwipeRefreshView.this);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void bindRecyclerViewScroll() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (shouldLoadMoreOf(SwipeRefreshView.this)) {
                    triggerLoadMore(SwipeRefreshView.this);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isNoMore() {
        return noMore;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The action is compared without masking, so secondary-pointer actions match none of the
        // cases and are only passed on.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                upY = ev.getY();
                if (shouldLoadMore()) {
                    loadMore();
                }
                break;
            case MotionEvent.ACTION_UP:
                // This reads the event's Y position, the same coordinate as the press.
                upY = ev.getY();
                break;
        }
        // Every event still reaches the parent, so pull-to-refresh and child scrolling keep
        // working alongside load-more.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // bind the scroll listener once, to the first child
        if ((listView == null && recyclerView == null) && getChildCount() > 0) {
            if (getChildAt(0) instanceof ListView) {
                listView = (ListView) getChildAt(0);
                bindListViewScroll();
            } else if (getChildAt(0) instanceof RecyclerView) {
                recyclerView = (RecyclerView) getChildAt(0);
                bindRecyclerViewScroll();
            }
        }
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * The footer is shown only when a ListView child has been bound in onLayout.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            if (listView != null) listView.addFooterView(footerView);
        } else {
            if (listView != null) listView.removeFooterView(footerView);
            // Zeroing both positions makes their difference 0, so no new load starts until a fresh
            // press and move are recorded.
            downY = 0;
            upY = 0;
        }
    }

    public void setNoMore(boolean noMore) {
        // The field is also public, so it can be set directly without this method.
        this.noMore = noMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
