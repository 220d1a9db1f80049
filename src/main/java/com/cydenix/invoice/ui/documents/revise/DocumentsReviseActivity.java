/*
 * Shows the modification log of one bill as a list with pull-to-refresh turned off. start() puts
 * the bill id into the launch intent and setupContent reads it back and styles the shared list
 * controller. loadPage fetches the log entries from the business server and gives them to the
 * controller, and ReviseLoader draws each row.
 */
package com.cydenix.invoice.ui.documents.revise;

import android.content.Context;
import android.content.Intent;

import com.cydenix.base.component.activity.SBActivity;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.base.model.documents.DocumentsReviseInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.invoice.R;

import java.util.List;

/**
 * 操作日志
 */
public class DocumentsReviseActivity extends SBActivity<DocumentsReviseInfo> {
    private static final String BILL_ID_EXTRA_KEY = "BILL_ID";
    private String billId;

    private BusinessServerApiImpl businessServerApi = new BusinessServerApiImpl();

    public static void start(Context context, String billId) {
        Intent intent = new Intent(context, DocumentsReviseActivity.class);
        intent.putExtra(BILL_ID_EXTRA_KEY, billId);
        context.startActivity(intent);
    }

    @Override
    public void setupContent() {
        setTitleText("修改记录");
        // loadPage sends this id to the server as it is, so it comes from the extra that start()
        // writes; without that extra it is null.
        billId = getIntent().getStringExtra(BILL_ID_EXTRA_KEY);
        controller.recyclerView.setPadding(0, DisplayUtil.dp2px(context, 25.0F), 0, 0);
        controller.recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        controller.setRefreshEnabled(false);
    }

    @Override
    public SBBaseLoader getLoader() {
        return new ReviseLoader();
    }

    @Override
    public void loadPage(int page) {
        // The page argument is not used: the whole log comes back in one call and replaces the
        // list contents.
        businessServerApi.findOperateLogs(billId, new CallBack<List<DocumentsReviseInfo>>() {

            @Override
            public void onSuccess(List<DocumentsReviseInfo> billLogcatInfos, String requestId, String msg) {
                controller.replaceData(billLogcatInfos);
            }

            @Override
            public void onFailed(int code, String requestId, String msg) {
                // On failure the list is not touched; only the refresh state is ended, and the
                // server message is passed along.
                controller.finishRefresh(msg);
            }
        });
    }


}
