/*
 * Maps a flat list onto rows, with an optional header at position 0 and an optional footer after
 * the last item. When the empty flag is set, a single empty row replaces everything. View types
 * 0–3 are fixed; registerHolder assigns further ids, and setLoader registers the loader's first
 * generic argument as the holder for TYPE_ITEM. Binding goes through the loader, which is handed
 * this adapter's data list in setLoader.
 */
package com.cydenix.base.component.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.base.component.holder.SBHolder;
import com.cydenix.base.component.holder.SBRecyclerViewHoler;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.common.util.ViewUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SBSimpleAdapter extends SBAdapter {

    public List data = new ArrayList<>();
    public SBBaseLoader loader;
    private View emptyView;
    private boolean empty;
    public Class holderClass;
    public SBHolder defaultHolder;
    private View footView;
    private View headView;

    public Map<Integer, Class<SBBaseHolder>> holderClasses = new HashMap<>();  //type -> holderClass
    public Map<String ,Integer> typeIds = new HashMap<>();  //加载 object -> type
    /**
     * registerHolder increments before use, so the first registered type gets 5 and 4 is never
     * assigned.
     */
    public int nextType = 4; //0- 3 为 defineType，注册的 type 从 5 开始
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_FOOTER = 3;
    @Override
    public int getItemViewType(int position) {
        // The empty flag overrides header and footer: the whole list is one TYPE_EMPTY row.
        if (empty) {
            return TYPE_EMPTY;
        }

        if (headView != null) {
            if (position == 0) {
                return TYPE_HEADER; //顶部
            }

            // Shifts to a data index. Example: with a header, a footer and 3 items, position 0 is
            // the header, 1–3 become items 0–2, and 4 becomes 3, which equals count and so is the
            // footer.
            position--;
        }

        int count = data.size();
        if (footView != null){
            if (position == count){
                return TYPE_FOOTER; //尾部
            }
        }

        Object item = data.get(position);
        // A non-null type string must have been registered; otherwise typeIds returns null and
        // unboxing it throws NullPointerException.
        String type = loader.getItemType(item, position);
        if (type == null){
            return TYPE_ITEM;
        }

        return typeIds.get(type);
    }

    @Override
    public int getDataCount() {
        // The empty row counts as exactly one item.
        if (empty){
            return 1;
        }

        //数据数量 + 顶部 + 底部
        int extra = 0;
        // Example: 3 items with a header and a footer give 3 + 2 = 5.
        extra = headView == null ? extra : extra + 1;
        extra = footView == null ? extra : extra + 1;

        if (data != null){
            return data.size() + extra;
        } else {
            return extra;
        }
    }

    @Override
    public void bindItem(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (empty) {
            return;
        }

        if (headView != null) {
            if (position == 0) {
                return;
            }
            position--;
        }

        // After the header shift, the footer position equals data.size() and is skipped here.
        if (position >= data.size()) {
            return;
        }

        SBRecyclerViewHoler vh = (SBRecyclerViewHoler) holder;
        Object item = data.get(position);
        if (loader != null) {
            SBBaseHolder itemHolder = vh.getHolder();
            if (!itemHolder.checkAndSetBound()) {
                // holder 首次绑定时先重置 loader
                loader.reset();
            }
            loader.bindData(itemHolder, item, position);
        }
    }

    @SuppressWarnings("ALL")
    @Override
    public  void registerHolder(String type, Class holderClass) {
        nextType++;
        holderClasses.put(nextType, holderClass);
        typeIds.put(type, nextType);
    }


    public List getData() {
        return data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //空数据
        if (empty){
            // Any viewType gets this holder while empty, since getItemViewType returns only
            // TYPE_EMPTY then.
            if (emptyView != null) {
                return new RecyclerView.ViewHolder(emptyView) {
                };
            } else {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }
        }

        if (viewType == TYPE_HEADER){
            // A view can have only one parent, so the shared header view is detached before it is
            // handed to a new holder.
            ViewUtil.removeFromParent(headView);
            return new RecyclerView.ViewHolder(headView) {
            };
        }

        if (viewType == TYPE_FOOTER){
            ViewUtil.removeFromParent(footView);
            return new RecyclerView.ViewHolder(footView) {
            };
        }

        // TYPE_ITEM resolves only after setLoader has stored the holder class under id 1.
        Class<SBBaseHolder> holderClazz = holderClasses.get(viewType);
        if (holderClazz != null) {
            try {
                SBBaseHolder sbBaseHolder = holderClazz.newInstance();
                return super.createHolder(parent ,holderClazz.newInstance());
            } catch (IllegalAccessException e){
                e.printStackTrace();
                throw new IllegalArgumentException("检查holder public");
            } catch (InstantiationException e){
                // An InstantiationException is only logged, so control falls through to the "type
                // not found" exception below.
                e.printStackTrace();
            }
        }
        throw new IllegalArgumentException("RecyclerView 没有找到对应的 type");
    }

    /**
     * This changes both the count and the view types, so callers must notify the adapter
     * afterwards.
     */
    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public void setFootView(View footView) {
        this.footView = footView;
    }

    public void setHeadView(View headView) {
        this.headView = headView;
    }

    public void setData(List data) {
        this.data = data;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }



    public void setLoader(@NonNull SBBaseLoader loader) {
        if (loader == null ){
            throw new IllegalArgumentException("loader 不能为空");
        }

        this.loader = loader;
        this.loader.setDataList(data);
        // The loader's class must directly extend a parameterized type; otherwise
        // getGenericSuperclass returns a plain Class and this cast throws ClassCastException.
        ParameterizedType type = (ParameterizedType)loader.getClass().getGenericSuperclass();
        Type[] types = type.getActualTypeArguments();
        // Only a loader with exactly two type arguments registers a holder; the first argument
        // becomes the TYPE_ITEM holder class.
        if (types != null && types.length == 2){
            try {
                holderClass = (Class)types[0];
                holderClasses.put(1, holderClass);
            } catch (Exception e){
                e.printStackTrace();
                // Raised when the first type argument is not a plain Class and the cast above
                // fails.
                throw new IllegalArgumentException("loader holder 内部类时必须为静态");
            }
        }
    }
}
