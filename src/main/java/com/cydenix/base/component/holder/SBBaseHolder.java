/*
 * Base for holders: it stores the context and root view. prepare only records them. bind records
 * them and then calls bindViews, where subclasses look up child views.
 */
package com.cydenix.base.component.holder;

import android.content.Context;
import android.view.View;

/**
 * 说明：标准的 holder
 */
public abstract class SBBaseHolder implements SBHolder {

    public Context context;

    public View itemView;

    /**
     * Set only by checkAndSetBound and never cleared, so after the first call every later call
     * returns true.
     */
    public boolean bound;

    //只保存 context 和 rootView，不绑定子视图
    @Override
    public void prepare(Context context, View rootView) {
        this.context = context;
        itemView = rootView;
    }

    /**
     * 在bind里面做一些视图初始化动作
     *
     * @param context
     * @param rootView
     */
    @Override
    public void bind(Context context, View rootView) {
        this.context = context;
        itemView = rootView;
        bindViews(context, rootView);
    }

    //给子类绑定子视图
    public void bindViews(Context context, View rootView) {

    }

    /**
     * 检查是否曾经bound
     * 如果返回false ，代表是第一次绑定，同时更新标记
     * 如果返回true 代表曾经绑定过，需要终止执行接下来子类的绑定动作
     */
    public boolean checkAndSetBound() {
        // For example, the first call returns false and sets the flag, and the second returns
        // true, so the caller stops its own one-time setup.
        if (bound) {
            return true;
        }
        bound = true;
        return false;
    }

}
