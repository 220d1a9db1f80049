/*
 * Base activity that shows its content inside a StateLayout built over a container view, and
 * starts the first data load unless that load is disabled. onCreate sets the layout, and initView
 * then finds the container, builds the StateLayout, lets the subclass fill it, and registers this
 * activity as state host and item callback before loading.
 */
package com.cyvoto.doctor.common.component.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.cyvoto.doctor.common.R;
import com.cyvoto.doctor.common.base.BaseActivity;
import core.ui.base.widget.view.item.ItemCallback;
import core.ui.base.widget.view.state.StateHost;
import core.ui.base.widget.view.state.StateLayout;

/**
 * 有状态载入的Activity，抽象了基础的有状态显示逻辑。
 */
public abstract class SBActivity<T> extends BaseActivity implements StateHost, ItemCallback<T> {

    public StateLayout stateLayout;

    public ViewGroup contentContainer;

    /**
     * Read only once, in initView, so disableInitialLoad must be called before that point to stop
     * the first load.
     */
    public boolean initialLoadDisabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayout(getLayoutId());
    }

    public void disableInitialLoad() {
        initialLoadDisabled = true;
    }

    public int getRootViewId() {
        return R.id.sb_root;
    }

    public int getLayoutId() {
        return R.layout.activity_sb;
    }

    @Override
    public void initView() {
        // The default id comes from activity_sb; a subclass that overrides getLayoutId should keep
        // that id or also override getRootViewId.
        contentContainer = (ViewGroup) findViewById(getRootViewId());
        if (contentContainer == null) {
            // 取不到contentContainer则将Activity的根视图作为内容容器
            contentContainer = (ViewGroup) contentRootView;
        }
        stateLayout = new StateLayout(this, contentContainer, "noMessage");
        // Runs after stateLayout exists but before the host and callback are set and before
        // loadData, so subclass content is in place when loading starts.
        initContent();
        stateLayout.setStateHost(this);
        stateLayout.setItemCallback(this);
        if (!initialLoadDisabled) {
            stateLayout.loadData();
        }
    }

    public abstract void initContent();

    /**
     * Empty defaults, so subclasses override only the item events they handle.
     */
    @Override
    public void onItemLongClick(View view, T item, int index) {

    }

    @Override
    public void onItemClick(View view, T item, int index) {

    }

    @Override
    public void onItemEvent(int what, View view, T item, int index) {

    }

}
