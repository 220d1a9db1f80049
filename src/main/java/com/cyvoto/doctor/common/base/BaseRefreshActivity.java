/*
 * Base list screen whose onCreate installs the refresh layout through setContentViewWithLayout,
 * which runs initView inside onCreate. initView finds the RecyclerView and SmartRefreshLayout,
 * gives the list a vertical LinearLayoutManager and lets the subclass adjust it. It then hands
 * both views, with the subclass's adapter, to a ListPresenter that reports back to this activity.
 */
package com.cyvoto.doctor.common.base;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvoto.doctor.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common.core.base.mvp.ListPageAdapter;
import app.common.core.base.mvp.ListPresenter;

/**
 * Description: BaseRefreshActivity
 */
public abstract class BaseRefreshActivity extends BaseActivity implements ListPresenter.Listener {
    /**
     * Static, so one flag covers every instance; it is false by default, meaning no refresh when
     * the view is built.
     */
    public static boolean autoRefresh;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ListPresenter listPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayout(getLayoutResId());
    }

    public int getLayoutResId() {
        return R.layout.common_recyclerview_refresh;
    }

    public abstract void setupListView();

    public abstract ListPageAdapter createAdapter();

    @Override
    public void initView() {
        // 列表相关
        recyclerView = findViewById(R.id.common_recyclerview);
        refreshLayout = findViewById(R.id.refresh_layout);

        // 列表相关设置
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Runs after the layout manager is set but before createAdapter and the ListPresenter.
        this.setupListView();
        listPresenter = new ListPresenter(context, recyclerView, refreshLayout, createAdapter());
        listPresenter.setListener(this);
        if (autoRefresh) {
            listPresenter.refresh();
        }
    }
}
