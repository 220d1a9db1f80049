/*
 * Receives payee search results for the row whose watcher started the search, and shows them in
 * the delegate's shared popup below that row's input. The popup and its selection listener are
 * created only once, on the first result.
 */
package com.cydenix.invoice.ui.documents.adapter;

import com.cydenix.invoice.ui.documents.PayeePopwindow;
import com.briletec.model.documents.PayeeInfo;

import core.app.base.utils.CollectionUtils;
import core.lib.common.base.network.ResponseCallback;

import java.util.List;

public class PayeeQueryCallback extends ResponseCallback<List<PayeeInfo>> {
    public final InputTextWatcher watcher;

    public PayeeQueryCallback(InputTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onPayeesLoaded(List<PayeeInfo> list, String busCode, String message) {
        // Created with the context of the row that first got results; later rows reuse it, and its
        // listener stays bound to this first callback's watcher, row and item.
        if (InputDelegate.getPayeePopwindow(watcher.delegate) == null) {
            InputDelegate.setPayeePopwindow(watcher.delegate, new PayeePopwindow(watcher.holder.mName.getContext()));
            InputDelegate.getPayeePopwindow(watcher.delegate).setOnItemClickListener(new PayeeSelectListener(this));
        }
        // An empty or missing list hides the popup; otherwise its data is replaced and it is shown
        // under this row's input.
        if (CollectionUtils.isEmpty(list)) {
            InputDelegate.getPayeePopwindow(watcher.delegate).dismiss();
        } else {
            InputDelegate.getPayeePopwindow(watcher.delegate).setData(list);
            InputDelegate.getPayeePopwindow(watcher.delegate).showBelow(watcher.holder.mInput);
        }
    }

    /**
     * A failed search changes nothing, so a popup that is already open keeps its earlier results.
     */
    @Override
    public void onPayeesLoadFailed(int code, String busCode, String message) {

    }
}
