package com.cydenix.base.component.loader;

import com.cydenix.base.component.adapter.SBSimpleAdapter;
import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.base.component.holder.SBHolder;

/**
 * 说明：抽象数据加载 loader
 * 接受用户的回调点击事件把它传给adapter
 *
 */
public interface SBLoader<K extends SBHolder, T> {

    //根据 位置获取对应的type，返回null则为根类型
    String getItemType(T t, int position);

    //注册指定type对应的 viewholder 类型，这个方法要在 bindAdapter之前调用才行
    void registerHolder(String type, Class<? extends SBBaseHolder> holderClass);

    //绑定当前loader到 adapter中，是的adapter能去调用 loader的 bindData()方法来关联 holder
    void bindAdapter(SBSimpleAdapter adapter);

    //是SBController需要调用的一个核心方法，用于把 K对应的 holder与对应的数据T绑定
    void bindData(K holder, T data, int position);

    //通知loader关联的列表刷新，这个方法会去调用 adapter.notifyDataSetChanged();
    void refresh();

    //重置加载状态，暂不实现
    void reset();

    //刷新指定位置控件
    void notifyItemChanged(int position);

}
