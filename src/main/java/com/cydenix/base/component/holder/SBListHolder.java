/*
 * Holder whose row contains a nested list. prepare stores the context and root view, finds the
 * container given by getContainerId and builds an SBController with a null tag there. The
 * controller is then attached to this holder. Subclasses start the list with controller.onRefresh.
 */
package com.cydenix.base.component.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cydenix.base.R;
import com.cydenix.base.component.controller.SBController;
import com.cydenix.base.component.controller.SBListInterface;

/**
 * 说明：这个holder是用来包装父 Item 的视图
 */

public abstract class SBListHolder extends SBBaseHolder implements SBListInterface {

    //子Item 列表中用到的控制器
    public SBController controller;

    //返回该Item对应的 xml布局 id，子类可以重定义该值
    public int getLayoutId2() {
        // Not used by getLayoutId here, so it has no effect unless a subclass reads it.
        return R.layout.activity_sb;
    }

    //要放置 SBController 的容器id，子类可以重定义该值
    public int getContainerId() {
        return R.id.sb_root;
    }

    /**
     * 然后子类在需要初始化列表的时候手动调用 controller.onRefresh();
     *
     * @param context
     * @param rootView
     */
    @Override
    public void prepare(Context context, View rootView) {
        super.prepare(context, rootView);
        // The root view must be a ViewGroup, or the cast fails. Each call to prepare replaces the
        // controller with a new one.
        ViewGroup root = (ViewGroup) ((ViewGroup) rootView).findViewById(getContainerId());
        controller = new SBController(context, root, null);
        controller.attach(this);
    }

    @Override
    public void loadPage(int page) {

    }
}
