// Stand-in for DelegationAdapter (com.kevin.delegationadapter): a RecyclerView.Adapter over header, data
// and footer items that hands each item to the first added AdapterDelegate whose item type it is and
// whose isForViewType accepts it; each delegate is one view type.
package com.kevin.delegationadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DelegationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<AdapterDelegate> delegates = new ArrayList<>();
    private final List<Class<?>> itemClasses = new ArrayList<>();
    private final List<Object> mHeaderItems = new ArrayList<>();
    private List<Object> mDataItems = new ArrayList<>();
    private final List<Object> mFooterItems = new ArrayList<>();

    public DelegationAdapter addDelegate(AdapterDelegate delegate) {
        delegates.add(delegate);
        itemClasses.add(itemClassOf(delegate.getClass()));
        return this;
    }

    /** The class bound to AdapterDelegate's T by the delegate's class hierarchy (Object if unbound). */
    private static Class<?> itemClassOf(Class<?> cls) {
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        Class<?> c = cls;
        while (c != null && c != AdapterDelegate.class) {
            Type sup = c.getGenericSuperclass();
            Class<?> raw = c.getSuperclass();
            if (sup instanceof ParameterizedType && raw != null) {
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                for (int i = 0; i < vars.length && i < args.length; i++) {
                    Type arg = args[i];
                    while (arg instanceof TypeVariable && bindings.containsKey(arg)) {
                        arg = bindings.get(arg);
                    }
                    bindings.put(vars[i], arg);
                }
            }
            c = raw;
        }
        Type t = c == null ? null : bindings.get(AdapterDelegate.class.getTypeParameters()[0]);
        if (t instanceof Class) {
            return (Class<?>) t;
        }
        if (t instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) t).getRawType();
        }
        return Object.class;
    }

    // ---- items ----

    /** Shows the given list (kept by reference). */
    public void setDataItems(List<?> dataItems) {
        mDataItems = dataItems == null ? new ArrayList<>() : (List<Object>) dataItems;
        notifyDataSetChanged();
    }

    public void addDataItem(Object dataItem) {
        mDataItems.add(dataItem);
        notifyItemInserted(getHeaderCount() + mDataItems.size() - 1);
    }

    public void addDataItems(List<?> dataItems) {
        int start = getHeaderCount() + mDataItems.size();
        mDataItems.addAll(dataItems);
        notifyItemRangeInserted(start, dataItems.size());
    }

    public void addHeaderItem(Object headerItem) {
        mHeaderItems.add(headerItem);
        notifyItemInserted(mHeaderItems.size() - 1);
    }

    public void addFooterItem(Object footerItem) {
        mFooterItems.add(footerItem);
        notifyItemInserted(getItemCount() - 1);
    }

    /** Removes all header, data and footer items. */
    public void clearData() {
        mHeaderItems.clear();
        mDataItems.clear();
        mFooterItems.clear();
        notifyDataSetChanged();
    }

    public List<Object> getDataItems() {
        return mDataItems;
    }

    public int getHeaderCount() {
        return mHeaderItems.size();
    }

    public int getDataCount() {
        return mDataItems.size();
    }

    public int getFooterCount() {
        return mFooterItems.size();
    }

    public Object getItem(int position) {
        if (position < mHeaderItems.size()) {
            return mHeaderItems.get(position);
        }
        position -= mHeaderItems.size();
        if (position < mDataItems.size()) {
            return mDataItems.get(position);
        }
        return mFooterItems.get(position - mDataItems.size());
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return mHeaderItems.size() + mDataItems.size() + mFooterItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (item != null && itemClasses.get(i).isInstance(item) && delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No AdapterDelegate added that matches item " + item + " at position " + position);
    }

    /** The delegate that makes the rows of the given view type. */
    protected AdapterDelegate getDelegate(int viewType) {
        return delegates.get(viewType);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).onBindViewHolder(holder, position, getItem(position));
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();
        if (viewType >= 0 && viewType < delegates.size()) {
            delegates.get(viewType).onViewRecycled(holder);
        }
    }
}
