package com.cydenix.base.component.holder;

import android.content.Context;
import android.view.View;

/**
 * 警告：
 * 统一规范的ViewHolder接口
 * 每个holder管理一行 item 的显示动作，所以在里面获取子view或绑定时，必须保证 holder 不会重复绑定
 */

public interface SBHolder {

    //返回对应的ItemView xml布局的id
    int getLayoutId();

    //传入 context 和 rootView，并绑定子视图
    void bind(Context context, View rootView);

    //传入 context 和 rootView，不绑定子视图
    void prepare(Context context, View rootView);

}
