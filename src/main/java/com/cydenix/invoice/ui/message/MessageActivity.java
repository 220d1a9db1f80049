/*
 * Lists the user's messages page by page and tracks which ones are read. The SB base activity
 * drives paging through loadPage, and MessageLoader renders the rows. Each page result goes into
 * the shared controller, through appendPage on success or finishRefresh on error. The title bar's
 * right text marks every message read on the server and then refreshes the list. Tapping a row
 * marks it read, then either checks the bill's status before navigating (bill and budget detail
 * types) or navigates at once through BannerHandle.
 */
package com.cydenix.invoice.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydenix.base.component.activity.SBActivity;
import com.cydenix.base.component.controller.SBController;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.base.databinding.ActivitySbBinding;
import com.cydenix.base.model.BannerInfo;
import com.cydenix.base.model.EnumMessageType;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.invoice.ui.common.banner_handle.BannerHandle;
import com.cydenix.invoice.util.FastClickUtils;

/**
 * 消息中心
 */
public class MessageActivity extends SBActivity<BannerInfo> {
    private ActivitySbBinding binding;
    private BusinessServerApiImpl businessApi = new BusinessServerApiImpl();

    /**
     * The three accessors all return the same controller field; the names only separate the call
     * sites for read refresh, page success and page error.
     */
    public static SBController getReadController(MessageActivity activity) {
        return activity.controller;
    }

    public static SBController getSuccessController(MessageActivity activity) {
        return activity.controller;
    }

    public static SBController getErrorController(MessageActivity activity) {
        return activity.controller;
    }

    @Override
    public void setupContent() {
        setPageTitle("消息中心");
        getTitleBar().setMainTitleRightText("全部已读");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated after super.onCreate and passed to setContentViewWithRoot as the page root.
        binding = ActivitySbBinding.inflate(getLayoutInflater());
        setContentViewWithRoot(binding.getRoot());
    }

    @Override
    public void onRightIconClickListener(View v) {
        // Reached by tapping the right-hand title text set in setupContent.
        super.onRightIconClickListener(v);
        businessApi.markAllMessagesRead(new CallBack<String>() {
            @Override
            public void onSuccess(String data, String code, String msg) {
                // Refreshes through the controller, so the list is reloaded once the server has
                // marked everything read.
                getReadController(MessageActivity.this).onRefresh();
            }

            @Override
            public void onFailed(int code, String errcode, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onItemClick(View v, BannerInfo bannerInfo, int pos) {
        super.onItemClick(v, bannerInfo, pos);
        // A repeated tap within the throttle tracked under the "messageItemClick" key is dropped
        // before any other work.
        if (!FastClickUtils.isNotFastClick("messageItemClick")) {
            return;
        }
        // An isRead of 0 means unread. The read request is sent without a callback, and the local
        // flag is set to 1 at once. The adapter refresh then removes the red dot and bold title
        // even if the request later fails.
        if (bannerInfo.getIsRead() == 0) {
            businessApi.markMessageRead(bannerInfo.getId());
            bannerInfo.setIsRead(1);
            controller.refreshAdapter();
        }
        // gotoType is compared with enum constant names, so a message whose gotoType is
        // "BILL_DETAIL" takes the status-check path.
        if (EnumMessageType.BILL_DETAIL.name().equals(bannerInfo.getGotoType()) || EnumMessageType.BUDGET_DETAIL.name().equals(bannerInfo.getGotoType())) {
            openBizDetail(bannerInfo);
        } else {
            //跳转逻辑
            new BannerHandle().onClickHandle(context, bannerInfo);
        }

    }

    private void openBizDetail(BannerInfo bannerInfo) {
        showLoading();
        // The bill id comes from the message's kv map under "bizId". Navigation through
        // BannerHandle happens only if the status check succeeds; otherwise the server message is
        // shown.
        String bizId = bannerInfo.getKv().get("bizId");
        businessApi.checkBillStatus(bizId, new CallBack<String>() {
            @Override
            public void onSuccess(String data, String code, String msg) {
                hideLoading();
                new BannerHandle().onClickHandle(context, bannerInfo);
            }

            @Override
            public void onFailed(int code, String errcode, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @Override
    public void loadPage(final int page) {
        businessApi.getMessagePageList(page, new CallBack<BaseListResponse<BannerInfo>>() {
            @Override
            public void onSuccess(BaseListResponse<BannerInfo> data, String code, String msg) {
                // The more-pages flag is the inverse of isLast, so a page marked last stops
                // further loading.
                getSuccessController(MessageActivity.this).appendPage(page, data.getContent(), !data.isLast());
            }

            @Override
            public void onFailed(int code, String errcode, String msg) {
                getErrorController(MessageActivity.this).finishRefresh(msg);
            }
        });
    }

    @Override
    public SBBaseLoader getLoader() {
        // A new loader instance is returned on each call.
        return new MessageLoader();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }
}
