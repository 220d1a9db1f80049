/*
 * Base loader that keeps the data list, the click listener and a map from item type to holder
 * class. registerHolder fills the map, and bindAdapter copies every entry into the adapter.
 * Registrations made after bindAdapter therefore never reach the adapter. refresh and
 * notifyItemChanged pass through to the adapter and do nothing before one is bound. Subclasses
 * provide bindData.
 */
package com.cydenix.base.component.loader;

import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.component.adapter.SBSimpleAdapter;
import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.base.component.holder.SBHolder;
import com.cydenix.base.component.listener.OnSBItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：抽象数据加载 loader
 * 接受用户的回调点击事件把它传给adapter
 *
 */
public abstract class SBBaseLoader<K extends SBHolder, T> implements SBLoader<K, T> {

    public OnSBItemClickListener<T> itemClickListener;

    public List<T> dataList;

    public RecyclerView.Adapter adapter;

    //存储children的 holder type 和 对应的holder类型
    public Map<String, Class> holderTypes;

    public SBBaseLoader() {
        holderTypes = new HashMap<>();
    }

    @Override
    public String getItemType(T t, int position) {
        // Returning null selects the root type for every item unless a subclass overrides this.
        return null;
    }

    @Override
    public void reset() {
    }

    @Override
    public void notifyItemChanged(int position) {
        if (null != adapter) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * 注册指定type的 ViewHolder 类型
     * 这个方法要在 bindAdapter之前调用才行
     * 作用到 adapter.registerHolder(type1, XXHolder.class);
     */
    @Override
    public void registerHolder(String type, Class<? extends SBBaseHolder> holderClass) {
        // Registering the same type again replaces the earlier holder class.
        holderTypes.put(type, holderClass);
    }

    @Override
    public void bindAdapter(SBSimpleAdapter adapter) {
        this.adapter = adapter;
        // Copies every registered type into the adapter.
        for (String type : holderTypes.keySet()) {
            Class holderClass = holderTypes.get(type);
            adapter.registerHolder(type, holderClass);
        }
    }

    public void setDataList(List<T> list) {
        this.dataList = list;
    }

    public void setItemClickListener(OnSBItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void refresh() {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

}
