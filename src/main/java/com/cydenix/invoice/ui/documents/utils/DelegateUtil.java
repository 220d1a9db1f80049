/*
 * Finds form item delegates through Java's ServiceLoader, gives each one the screen's
 * DocumentsHelper and adds it to the adapter, recording which delegates went into which adapter.
 * unregister must be called with the same adapter to clear the helper from those delegates. The
 * WeakHashMap drops an adapter's entry by itself once the adapter is garbage collected.
 */
package com.cydenix.invoice.ui.documents.utils;

import com.cydenix.common.util.Logger;
import com.cydenix.invoice.ui.documents.DocumentsHelper;
import com.cydenix.invoice.ui.documents.adapter.delegate.BaseItemDelegate;
import com.kevin.delegationadapter.DelegationAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.WeakHashMap;

public class DelegateUtil {
    private static final String TAG = "DelegateUtil";
    /** The delegates injected into each adapter, so unregister can let go of their helper. */
    private static final Map<DelegationAdapter, List<BaseItemDelegate>> INJECTED = new WeakHashMap<>();


    /**
     * 通过 ServiceLoader 加载并注入表单控件
     *
     * @param adapter         适配器
     * @param documentsHelper 注入到控件的单据助手
     */
    public static void injectDelegates(DelegationAdapter adapter, DocumentsHelper documentsHelper) {
        long time = System.currentTimeMillis();
        int injectCount = 0;
        // Each call creates a new loader, so the providers are instantiated again and each adapter
        // gets its own delegate objects.
        ServiceLoader<InjectInterface> loader = ServiceLoader.load(InjectInterface.class);
        for (InjectInterface injectInterface : loader) {
            // Providers that are not a BaseItemDelegate are skipped and not counted.
            if (injectInterface instanceof BaseItemDelegate) {
                injectCount = injectCount + 1;
                BaseItemDelegate baseItemDelegate = (BaseItemDelegate) injectInterface;
                baseItemDelegate.documentsHelper = documentsHelper;
                adapter.addDelegate(baseItemDelegate);
                // The list is created on first use; injecting twice into one adapter appends to
                // the same list.
                List<BaseItemDelegate> injected = INJECTED.get(adapter);
                if (injected == null) {
                    INJECTED.put(adapter, injected = new ArrayList<>());
                }
                injected.add(baseItemDelegate);
            }
        }
        Logger.d(TAG, "inject: 控件注入结束 注入数量:" + injectCount + " 耗时:" + (System.currentTimeMillis() - time));
    }



    /** Called when the screen closes: the adapter's delegates no longer hold its documents helper. */
    public static void unregister(DelegationAdapter adapter) {
        // remove returns null for an adapter that was never injected or is already unregistered,
        // so repeated calls do nothing.
        List<BaseItemDelegate> injected = INJECTED.remove(adapter);
        if (injected != null) {
            for (BaseItemDelegate delegate : injected) {
                delegate.documentsHelper = null;
            }
        }
    }

    public static void notifyAdapterChanged(DelegationAdapter adapter) {
        adapter.notifyDataSetChanged();
    }

}
