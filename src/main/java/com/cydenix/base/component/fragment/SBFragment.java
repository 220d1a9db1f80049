package com.cydenix.base.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cydenix.base.BaseFragment;
import com.cydenix.base.R;
import com.cydenix.base.component.controller.SBController;
import com.cydenix.base.component.controller.SBListInterface;
import com.cydenix.base.component.listener.OnSBItemClickListener;
import com.cydenix.common.util.ViewUtil;

/**
 * Base fragment that shows a list run by an SBController and receives its item clicks.
 * onCreateContentView inflates the layout and keeps it as fragmentView, and initViews then picks
 * the container for the list. The controller is built only once per fragment instance. When the
 * view is created again, the same controller's refreshView is moved into the new container, so
 * loaded data survives without a new refresh.
 */
public abstract class SBFragment<T> extends BaseFragment implements SBListInterface, OnSBItemClickListener<T> {

    public ViewGroup contentView;

    public ViewGroup fragmentView;

    public SBController controller;

    /**
     * True by default, so a newly built controller loads at once. Set it to false before initViews
     * runs to start loading by hand later.
     */
    private boolean autoRefresh = true;

    /**
     * 设置是否自动刷新
     *
     * @param auto
     */
    public void setAutoRefresh(boolean auto) {
        autoRefresh = auto;
    }

    public int getRootId() {
        return R.id.sb_root;
    }

    public int getLayoutId() {
        return R.layout.activity_sb;
    }

    @Override
    public void initViews() {
        //获取包含的根视图
        contentView = (ViewGroup) fragmentView.findViewById(getRootId());
        // The container is chosen in this order: the view with getRootId, then findCustomRoot,
        // then the whole fragmentView. A subclass layout without sb_root therefore still gets a
        // place for the list.
        if (null == contentView) {
            contentView = findCustomRoot();
        }
        if (null == contentView) {
            contentView = fragmentView;
        }

        if (null == controller) {
            controller = new SBController(getContext(), contentView, getControllerTag());
            // initData runs after the controller exists and before attach and onRefresh, so a
            // subclass can set up the controller before the first load.
            initData();
            //绑定控制器
            controller.attach(this);
            controller.setItemClickListener(this);
            //如果是新new的就重新启动刷新
            if (autoRefresh) {
                controller.onRefresh();
            }
        } else {
            //从缓存页面恢复
            ViewUtil.attachView(contentView, controller.refreshView);
            initData();
        }
    }

    public abstract void initData();

    public ViewGroup findCustomRoot() {
        return null;
    }

    /**
     * The click callbacks do nothing by default, and subclasses override only the ones they need.
     */
    @Override
    public void onItemClick(View view, T data, int position) {

    }

    @Override
    public void onItemChildClick(int childresId, View view, T data, int position) {

    }

    @Override
    public void onItemLongClick(View view, T data, int position) {

    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // fragmentView must be set here, because initViews reads it and would fail if it ran first.
        fragmentView = (ViewGroup) inflateWithHeader(container, getLayoutId());
        return fragmentView;
    }

    /**
     * The tag is passed to the SBController constructor when the controller is first created.
     */
    public abstract String getControllerTag();
}
