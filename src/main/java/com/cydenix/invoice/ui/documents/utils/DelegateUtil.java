package com.cydenix.invoice.ui.documents.utils;

import com.cydenix.common.util.Logger;
import com.cydenix.invoice.ui.documents.DocumentsHelper;
import com.cydenix.invoice.ui.documents.adapter.delegate.BaseItemDelegate;
import com.kevin.delegationadapter.DelegationAdapter;

import java.util.ServiceLoader;

public class DelegateUtil {
    private static final String TAG = "DelegateUtil";


    /**
     * 通过 ServiceLoader 加载并注入表单控件
     *
     * @param adapter         适配器
     * @param documentsHelper 注入到控件的单据助手
     */
    public static void injectDelegates(DelegationAdapter adapter, DocumentsHelper documentsHelper) {
        long time = System.currentTimeMillis();
        int injectCount = 0;
        // Each call builds a new ServiceLoader, so new delegate instances are created every time.
        ServiceLoader<InjectInterface> loader = ServiceLoader.load(InjectInterface.class);
        for (InjectInterface injectInterface : loader) {
            // Only InjectInterface providers that are also BaseItemDelegate get the helper and are
            // registered. Any others are skipped but not counted.
            if (injectInterface instanceof BaseItemDelegate) {
                injectCount = injectCount + 1;
                BaseItemDelegate baseItemDelegate = (BaseItemDelegate) injectInterface;
                baseItemDelegate.documentsHelper = documentsHelper;
                adapter.addDelegate(baseItemDelegate);
            }
        }
        // Logs how many delegates were registered and the time taken in milliseconds.
        Logger.d(TAG, "inject: 控件注入结束 注入数量:" + injectCount + " 耗时:" + (System.currentTimeMillis() - time));
    }



    public static void notifyAdapterChanged(DelegationAdapter adapter) {
        adapter.notifyDataSetChanged();
    }

}
