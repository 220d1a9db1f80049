/*
 * Runs a pull-to-refresh list. The constructor inflates the refresh layout into the given
 * container, sets up a vertical RecyclerView with an SBSimpleAdapter, and picks the empty-state
 * text and icon by source. attach takes the loader from an SBListInterface and links loader and
 * adapter. Refresh and load-more gestures call listener.loadPage(page), and the host returns
 * results through onPageLoaded or appendPage. Only the page matching the current counter is
 * accepted; page 0 clears the list, and each accepted page advances the counter. finishRefresh
 * stops the spinners without data, for example on errors.
 */
package com.cydenix.base.component.controller;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.BaseActivity;
import com.cydenix.base.R;
import com.cydenix.base.component.adapter.SBSimpleAdapter;
import com.cydenix.base.component.listener.OnSBItemClickListener;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.CustomTextView;
import com.smartrefresh.SmartRefreshLayout;
import com.smartrefresh.api.RefreshLayout;
import com.smartrefresh.listener.OnLoadMoreListener;
import com.smartrefresh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SBController {
    public static final String SOURCE_DATA = "noData";
    public static final String SOURCE_MESSAGE = "noMessage";
    public static final String SOURCE_SEARCH = "noSearch";

    public ViewGroup refreshView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SBSimpleAdapter adapter;
    public OnSBItemClickListener itemClickListener;
    public SBBaseLoader loader;
    public Context context;
    /**
     * The number of the next page to request; it advances by one for each accepted page.
     */
    public int page = 0;
    public boolean hasMore = true;
    public SBListInterface listener;
    public String cursor = "0";
    public String source;
    public View emptyLayout;
    public CustomTextView emptyText;

    public SBController(Context context, ViewGroup viewGroup, String source) {
        this.context = context;
        // With attachToRoot true, inflate returns viewGroup itself, so refreshView is the
        // container and not the inflated layout.
        refreshView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.sb_recyclerview_refresh, viewGroup, true);
        refreshLayout = viewGroup.findViewById(R.id.sb_refresh_layout);
        recyclerView = viewGroup.findViewById(R.id.sb_recyclerview);
        emptyLayout = viewGroup.findViewById(R.id.sb_empty_ly);
        emptyText = viewGroup.findViewById(R.id.sb_empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SBSimpleAdapter();
        // The empty layout is taken out of the inflated tree so the adapter can show it as its
        // single empty row.
        ViewUtil.removeFromParent(emptyLayout);
        if (SOURCE_MESSAGE.equals(source)) {
            emptyText.setText(context.getString(R.string.no_message));
            ViewUtil.setLeftDrawable(context, emptyText, R.mipmap.pic_msg);
        } else if (SOURCE_SEARCH.equals(source)) {
            emptyText.setText(context.getString(R.string.no_search));
            ViewUtil.setLeftDrawable(context, emptyText, R.mipmap.pic_search);

        } else {
            emptyText.setText(context.getString(R.string.nodata));
            ViewUtil.setLeftDrawable(context, emptyText, R.mipmap.pic_nodata);
        }
        adapter.setEmptyView(emptyLayout);

        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                SBController.this.onRefresh();
            }

        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests the current counter, which already points past the last
                // accepted page.
                hasMore = false;
                if (listener != null) {
                    listener.loadPage(page);
                }
            }

        });
    }

    /**
     * Each placeholder comes from the no-arg constructor; failed instances are logged and skipped,
     * so the list may hold fewer than count items.
     */
    public void addPlaceholders(int count, Class clazz){
        List list = new ArrayList();
        for (int i = 0; i < count; i++){
            try {
                list.add(clazz.newInstance());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        replaceData(list);
    }

    public List getData() {
        return adapter.getData();
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void finishRefresh(String errorMessage) {
        // A finishing activity is left alone, with no UI updates or toasts.
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            return;
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
        if (refreshLayout != null) {
            // Both are stopped because either a refresh or a load-more gesture may be in progress.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils.show(errorMessage);
        }
    }

    public void onPageLoaded(int page, List maps, int next) {
        // Any non-zero next means more pages exist.
        appendPage(page, maps, next != 0);
    }

    public void appendPage(int page, List maps, boolean hasMore) {
        if (refreshLayout == null) {
            return;
        }
        // Stale responses are dropped. Example: a refresh sets page to 0 while page 2 is still
        // loading; when page 2 arrives, 2 != 0 and it is ignored.
        if (page != this.page) {
            return;
        }
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            return;
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }


        List items = adapter.getData();
        // Page 0 clears the adapter's list in place, the same list the loader was given, and
        // re-enables load-more.
        if (this.page == 0) {
            items.clear();
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        }
        this.page++;

        if (maps != null) {
            items.addAll(maps);
        }
        // Load-more stays available only when more is reported and this page brought items;
        // otherwise the layout is put into its no-more-data state.
        if (hasMore && maps != null && !maps.isEmpty()) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The flag is based on the whole list, so an empty page 0 shows the empty row.
        adapter.setEmpty(items.isEmpty());

        adapter.notifyDataSetChanged();
    }

    public void replaceData(List data) {
        this.page = 0;
        // Treated as page 0 with no more data, so the content is replaced and load-more is
        // disabled.
        appendPage(page, data, false);
    }

    public void onRefresh() {
        // Resetting to 0 makes the next accepted response clear the list before appending.
        this.page = 0;
        this.hasMore = true;
        if (listener != null) {
            listener.loadPage(page);
        }
    }

    public void setEmptyView(View emptyView) {
        if (adapter != null) {
            adapter.setEmptyView(emptyView);
        }
    }

    public void setFootView(View footView) {
        if (adapter != null) {
            adapter.setFootView(footView);
        }
    }

    public void setHeadView(View headView) {
        if (adapter != null) {
            adapter.setHeadView(headView);
        }
    }


    public void setItemClickListener(OnSBItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
        // Before attach the loader is still null; attach passes the stored listener on.
        if (this.loader != null) {
            this.loader.setItemClickListener(onItemClickListener);
        }
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(refreshEnabled);
        }
    }


    public void attach(SBListInterface listener) {
        this.listener = listener;
        // getLoader must return a loader here, since bindAdapter is called on it at once.
        loader = listener.getLoader();
        loader.bindAdapter(adapter);
        // setLoader also hands the adapter's list to the loader and registers its holder class for
        // TYPE_ITEM.
        adapter.setLoader(loader);

        if (this.loader != null) {
            // Forwards any listener stored by setItemClickListener before attach.
            loader.setItemClickListener(this.itemClickListener);
        }
    }

}
