/*
 * Lists the invoices received by one mailbox, passed in as an intent extra, in pages grouped by
 * month under summary headers. A pull-to-refresh, or the initial autoRefresh, resets pageIndex to
 * 0 and calls loadMails; load-more calls it with the current pageIndex. Each reply is appended to
 * groups, and buildItems flattens all groups into header and content rows for MailBoxAdapter.
 * Tapping a content row marks it read and opens its detail, and the title bar's right action marks
 * the whole mailbox read and reloads from the first page.
 */
package com.cydenix.invoice.ui.mailbox;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.databinding.CommonRecyclerviewRefreshBinding;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.email.MailGroupInfo;
import com.cydenix.base.model.email.MailVoucherInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.ui.mailbox.detail.MailDetailActivity;
import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smartrefresh.api.RefreshLayout;
import com.smartrefresh.listener.OnLoadMoreListener;
import com.smartrefresh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MailboxListActivity extends BaseBindingActivity<CommonRecyclerviewRefreshBinding> {
    private BusinessServerApiImpl api = new BusinessServerApiImpl();
    /**
     * pageNo is never changed here and is passed as the third argument of the page request.
     */
    private int pageNo = 1;
    /**
     * The zero-based page that the next loadMails requests; refresh and mark-all-read reset it to
     * 0, and only a successful reply advances it.
     */
    private int pageIndex = 0;

    private String email;
    private MailBoxAdapter adapter = new MailBoxAdapter();
    /**
     * Every group fetched since the last first-page load; buildItems always rebuilds the rows from
     * this full list.
     */
    private List<MailGroupInfo> groups = new ArrayList<>();
    private static String EXTRA_EMAIL = "MAIL";
    private static String EXTRA_TITLE = "title";

    @Override
    public void initView() {
        setTitleText("收票邮箱");

        getTitleBar().setMainTitleRightText("全部已读");

        email = getIntent().getStringExtra(EXTRA_EMAIL);
        String title=getIntent().getStringExtra(EXTRA_TITLE);
        // Without a title extra, the default title set above stays.
        if(title!=null){
            setTitleText(title);
        }
        binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        binding.commonRecyclerview.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                loadMails();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMails();
            }
        });
        /**
         * 子项点击
         */
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultipleMailInfo item = (MultipleMailInfo) adapter.getItem(position);
                // Header rows ignore taps. The read flag is set locally and the row is redrawn at
                // once, while the server update is sent with a null callback and its result is not
                // awaited.
                if (item.itemType == MultipleMailInfo.TYPE_CONTENT) {
                    MailVoucherInfo voucherInfo = item.voucher;
                    List<String> ids = new ArrayList<>();
                    ids.add(voucherInfo.getId());
                    api.updateMailReadStatus(ids, null);
                    voucherInfo.setReadStatus(1);
                    /**
                     * 邮箱详情
                     */
                    MailDetailActivity.start(context, voucherInfo);
                    MailboxListActivity.this.adapter.notifyItemChanged(position);
                }
            }
        });

        // Fires the refresh listener, so the first page loads as soon as the screen opens.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onRightIconClickListener(View v) {
        super.onRightIconClickListener(v);
        showLoading();
        api.markMailAllRead(email, new CallBack<String>() {
            @Override
            public void onSuccess(String s, String msgCode, String msgInfo) {
                hideLoading();
                if(isFinishing()) return;
                // Read flags changed on the server, so paging restarts from the first page.
                pageIndex = 0;
                loadMails();
            }

            @Override
            public void onFailed(int code, String msgCode, String msgInfo) {
                hideLoading();
                showToast(msgInfo);
            }
        });
    }
    public void loadMails() {
        api.getMailVoucherPageList(email, pageIndex, pageNo, new CallBack<BaseListResponse<MailGroupInfo>>() {
            @Override
            public void onSuccess(BaseListResponse<MailGroupInfo> mailGroupInfoListResponse, String msgCode, String msgInfo) {
                if(isFinishing()) return;
                // A first-page reply ends the refresh, clears the no-more-data state and drops the
                // old groups before appending.
                if(pageIndex == 0){
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.resetNoMoreData();
                    groups.clear();
                }

                // isLast puts load-more into its no-more-data state; otherwise further pages can
                // still be requested.
                if (mailGroupInfoListResponse.isLast()) {
                    //最后一页
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                if (mailGroupInfoListResponse.getContent()!=null) {
                    groups.addAll(mailGroupInfoListResponse.getContent());
                }

                buildItems(groups);
                // Advanced only after the rows are built, so a failed request leaves it unchanged
                // and a retry fetches the same page.
                pageIndex++;

                View emptyView = EmptyErrorViewUtils.getInstance().createEmptyView(context);
                adapter.setEmptyView(emptyView);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msgCode, String msgInfo) {
                if(isFinishing()) return;
                // Both indicators are stopped because the failed call may have come from either a
                // refresh or a load-more.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                View emptyView = EmptyErrorViewUtils.getInstance().createEmptyView(context);
                adapter.setEmptyView(emptyView);

                showToast(msgInfo);
            }
        });
    }

    private void buildItems(List<MailGroupInfo> groups) {
        List<MultipleMailInfo> items = new ArrayList<>();
        // Holds the month start of the previous content across all groups, starting at 0.
        long oldTime= 0;
        for (MailGroupInfo mail : groups) {
            //组头
            if(!ListUtil.isEmpty(mail.getMailContents())){

               for (MailVoucherInfo content:mail.getMailContents()){
                   long cTime=toMonthMillis(content.getCreateAt());
                   // A header goes in whenever a content falls in a different month from the one
                   // before it, carrying its enclosing group's time, count and amount. Contents in
                   // months A, A, B give header, A, A, header, B, and a group that continues the
                   // previous group's month gets no header of its own.
                   if (oldTime != cTime) {
                       MultipleMailInfo header = new MultipleMailInfo();
                       header.itemType = MultipleMailInfo.TYPE_HEADER;
                       header.createTime = mail.getCreateTime();
                       header.invoiceCount = mail.getInvoiceCount();
                       header.totalAmount = mail.getTotalAmount();
                       items.add(header);
                   }
                   MultipleMailInfo child = new MultipleMailInfo();
                   child.itemType = MultipleMailInfo.TYPE_CONTENT;
                   child.voucher = content;
                   items.add(child);
                  oldTime= toMonthMillis(content.getCreateAt());
               }
            }

        }

        adapter.setNewData(items);
    }

    public long toMonthMillis(long millisTime){
         // Formatting to "yyyy-MM" and parsing back drops the day and time, so a time on the 15th
         // at 10:00 maps to 00:00 on the 1st of that month; two times give equal results exactly
         // when they share a month.
         String string=TimeUtils.millis2String(millisTime,"yyyy-MM");
         long millis=TimeUtils.string2Millis(string,"yyyy-MM");
        return millis;
    }
    //发票邮箱
    public static void startWithEmail(Context context, String email) {
        // Opens the list with only the mailbox extra, so the page keeps its default title;
        // startWithEmailAndTitle also passes a title.
        Intent intent = new Intent(context, MailboxListActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        context.startActivity(intent);
    }

    public static void startWithEmailAndTitle(Context context, String email,String title) {
        Intent intent = new Intent(context, MailboxListActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }
}
