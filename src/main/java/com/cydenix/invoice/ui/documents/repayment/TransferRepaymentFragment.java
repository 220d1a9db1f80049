/*
 * A fragment built on BaseFragment that overrides the content-view, view-setup and data-setup
 * hooks without adding any behavior of its own.
 */
package com.cydenix.invoice.ui.documents.repayment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cydenix.base.BaseFragment;

public class TransferRepaymentFragment extends BaseFragment {

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns null, so this fragment creates no content view of its own.
        return null;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }
}
