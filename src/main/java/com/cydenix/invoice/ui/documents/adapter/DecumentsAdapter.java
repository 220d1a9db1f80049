package com.cydenix.invoice.ui.documents.adapter;

import com.cydenix.invoice.ui.documents.adapter.delegate.BaseItemDelegate;
import com.kevin.delegationadapter.DelegationAdapter;

public class DecumentsAdapter extends DelegationAdapter {

    /**
     * Registers the delegate and gives it a back reference to this adapter so it can reach adapter
     * state.
     */
    public void addItemDelegate(BaseItemDelegate itemDelegate) {
        super.addDelegate(itemDelegate);
        itemDelegate.setAdapter(this);
    }

}
