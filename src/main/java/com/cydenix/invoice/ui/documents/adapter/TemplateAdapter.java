/*
 * Delegation adapter that registers each BaseAdapterDelegate and gives it a back-reference to this
 * adapter.
 */
package com.cydenix.invoice.ui.documents.adapter;

import com.kevin.delegationadapter.DelegationAdapter;

public class TemplateAdapter extends DelegationAdapter {

    public void addAdapterDelegate(BaseAdapterDelegate baseAdapterDelegate) {
        super.addDelegate(baseAdapterDelegate);
        baseAdapterDelegate.setTemplateAdapter(this);
    }
}
