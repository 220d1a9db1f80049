/*
 * Applies a payee picked from the popup: it writes the name into the input, closes the popup and
 * passes the item and payee to DocumentsHelper.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.view.View;

import com.briletec.model.documents.PayeeInfo;

import core.lib.common.base.listener.OnItemClickListener;

public class PayeeSelectListener implements OnItemClickListener<PayeeInfo> {
    public final PayeeQueryCallback callback;

    public PayeeSelectListener(PayeeQueryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(View view, PayeeInfo data, int position) {
        // Must come before setText, so the watcher stores the name but does not search for it
        // again.
        InputDelegate.setSkipPayeeChange(callback.watcher.delegate, true);
        this.callback.watcher.holder.mInput.setText(data.getPayeeName());
        InputDelegate.getPayeePopwindow(callback.watcher.delegate).dismiss();
        InputDelegate.getDocumentsHelper(callback.watcher.delegate).onPayeeSelected(this.callback.watcher.item, data);
    }
}
