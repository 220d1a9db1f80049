/*
 * Shows a document list built on MyDocumentsFragment, with a function button that asks for
 * confirmation and then marks every unread item as read through api.markAllBillsRead. After either
 * outcome of that call, the list is reset and reloaded. refreshAdapter then caches the adapter
 * rows in dataInfos. It also updates the title of the hosting MyReceiptsActivity or, failing that,
 * the select button of the parent ReceiptsFragment. showClearDialog opens the same confirmation
 * from outside the function button.
 */
package com.cydenix.invoice.ui.receipts;

import android.os.Bundle;
import android.view.View;

import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.R;

import java.util.Arrays;
import java.util.List;

public class ReceiveMeFragmen extends MyDocumentsFragment {

    /**
     * Holds the adapter's current rows and is replaced on each refreshAdapter call; it stays null
     * until the first one.
     */
    public List<AssociatedDataInfo> dataInfos;

    /**
     * Passes type in the fragment arguments under the key "type".
     */
    public static ReceiveMeFragmen newInstance(int type) {
        ReceiveMeFragmen fragment = new ReceiveMeFragmen();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.mTvFunction.setText("清除未读");
        binding.mIvFunction.setImageDrawable(getResources().getDrawable(R.mipmap.icon_clearmsg));
        binding.mLlFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MyAlertDialog(v.getContext()).create()
                        .reset()
                        .setMessage("确定将所有未读抄送标记为已读？")
                        .setPositiveButton("确定", view -> clearUnread(view)).setNegativeButton("取消").show();
            }
        });
    }

    @Override
    public void refreshAdapter() {
        super.refreshAdapter();
        dataInfos = adapter.getData();
        // On its own page the title's right text follows the list; else the parent's button.
        if (getActivity() instanceof MyReceiptsActivity) {
            ((MyReceiptsActivity) getActivity()).resetRightTitle();
            return;
        }
        // Outside MyReceiptsActivity the parent fragment is cast to ReceiptsFragment, so here the
        // fragment must be nested in one.
        ReceiptsFragment parentFragment = (ReceiptsFragment) getParentFragment();
        parentFragment.refreshSelectButton();
    }

    @Override
    public void setupFilterMenu() {
        binding.fmdtMenu.setupMenu(Arrays.asList(menuTitles), menuViews, binding.fmdtMenuList);
    }

    /**
     * The view argument is not used. On failure the server message is shown as a toast. Both
     * outcomes then reload the list and refresh the adapter so the shown read state follows the
     * server.
     */
    private void clearUnread(View view) {
        hideLoading();
        api.markAllBillsRead(new CallBack<Object>() {

            @Override
            public void onFailed(int tag, String method, String msg) {
                ToastUtils.show(msg);
                showLoading();
                resetAndReload();
                refreshAdapter();
            }

            @Override
            public void onSuccess(Object object, String method, String msg) {
                showLoading();
                resetAndReload();
                refreshAdapter();
            }
        });
    }

    /**
     * Builds the same dialog as the function button, but from getContext(), so a host holding this
     * fragment can trigger it.
     */
    public void showClearDialog() {
        new MyAlertDialog(getContext()).create()
                .reset()
                .setMessage("确定将所有未读抄送标记为已读？")
                .setPositiveButton("确定", view -> clearUnread(view)).setNegativeButton("取消").show();
    }
}
