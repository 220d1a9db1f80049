/*
 * Shows the user's dedicated receiving mailbox and the list of bound mailboxes, and lets the user
 * start an import on a bound mailbox, delete one, or open its invoice list. loadMailboxData
 * fetches everything, fills the header views and the adapter, and puts every bound mailbox whose
 * state is not 0 into emails. startPolling then runs a Timer that queries those entries once a
 * second. When an entry comes back at state 0 it is dropped from emails and the whole screen is
 * reloaded, and stopPolling tears the timer down once emails is empty. Data is also reloaded on
 * every resume, after a delete and on each MailBoxEvent.
 */
package com.cydenix.invoice.ui.mailbox;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.documents.MailQueryInfo;
import com.cydenix.base.model.email.MailboxDataInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityMailboxBinding;
import com.cydenix.invoice.ui.mailbox.ocr.MailOcrActivity;
import com.blankj.utilcode.utils.ClipboardUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MailboxActivity extends BaseBindingActivity<ActivityMailboxBinding> implements View.OnClickListener {
    /**
     * 发票邮箱/绑定邮箱
     */
    private MailboxDataInfo mailboxData;
    private BusinessServerApiImpl api;
    private BaseQuickAdapter adapter;

    /**
     * Entries sent to queryMails while imports run; startPolling only schedules when this list is
     * non-empty, and stopPolling only cancels when it is empty.
     */
    private List<String> emails = new ArrayList<>();
    private List<MailboxDataInfo.MyMailBean> bindMailList = new ArrayList<>();

    /**
     * 处理导入中的邮箱数据
     */
    private TimerTask pollTask;
    /**
     * Both are null when no poll is running; startPolling refuses to schedule while either is set,
     * so at most one timer exists at a time.
     */
    private Timer pollTimer;

    @Override
    public void initView() {
        setTitleText("收票邮箱");

        binding.amxRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Binds each bound mailbox row: icon, account, last import time, count and status, plus
        // the import button and unread badge.
        binding.amxRecyclerview.setAdapter(adapter = new BaseQuickAdapter<MailboxDataInfo.MyMailBean, BaseViewHolder>(R.layout.item_mailbox_list_layout, null) {
            @Override
            public void convert(BaseViewHolder helper, MailboxDataInfo.MyMailBean item) {
                //图标
                ImageLoader.loadImage(item.getIcon() , (SimpleDraweeView) helper.getView(R.id.imll_email_img));
                helper.setText(R.id.imll_email, item.getMailAccount());
                // lastExportTime holds epoch millis as a string; an empty value and an unparsable
                // one both fall back to "-".
                if (StringUtils.isEmpty(item.getLastExportTime()))
                    helper.setText(R.id.imll_date, "最近导入时间：-");
                else {
                    try {
                        helper.setText(R.id.imll_date, "最近导入时间：" + TimeUtils.millis2String(Long.parseLong(item.getLastExportTime()), "yyyy-MM-dd HH:mm"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        helper.setText(R.id.imll_date, "最近导入时间：-");
                    }
                }
                // The count is parsed as an int, so "12" shows as "最近导入：12张" and a non-numeric
                // value falls back to "-".
                if (StringUtils.isEmpty(item.getLastExportCount()))
                    helper.setText(R.id.imll_number, "最近导入：-");
                else {
                    try {
                        helper.setText(R.id.imll_number, "最近导入：" + Integer.parseInt(item.getLastExportCount()) + "张");
                    } catch (Exception e) {
                        e.printStackTrace();
                        helper.setText(R.id.imll_number, "最近导入：-");
                    }
                }
                if (StringUtils.isEmpty(item.getLastExportStatus()))
                    helper.setText(R.id.imll_status, "导入状态：-");
                else {
                    try {
                        // Status 3 shows the server message as plain text; any other numeric
                        // status wraps it in a colored font through Html.fromHtml, and a
                        // non-numeric status falls back to "-".
                        if (Integer.parseInt(item.getLastExportStatus()) == 3) {
                            helper.setText(R.id.imll_status, "导入状态：" + item.getLastExportMessage());
                        } else {
                            helper.setText(R.id.imll_status, Html.fromHtml("导入状态：<font color= '#F46274'>"  + item.getLastExportMessage() + "</font>"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        helper.setText(R.id.imll_status, "导入状态：-");
                    }
                }

                //复制按钮
                if (item.getState() == 0) {
                    // State 0 hides the status label and shows the imll_copy button; any other
                    // state reverses this. The boolean passed to setGone is visibility, so true
                    // means shown.
                    helper.setGone(R.id.imll_state, false);
                    helper.setGone(R.id.imll_copy, true);
                } else {
                    helper.setGone(R.id.imll_state, true);
                    helper.setGone(R.id.imll_copy, false);
                }

                // Taps on imll_copy reach the child-click listener below, which starts the import;
                // they do not reach the row click listener.
                helper.addOnClickListener(R.id.imll_copy);

                String counts=""+ item.getReadCount();
                // Badge text: 5 shows "5" and 150 shows "99+"; for 0 or less a string is still
                // built, but setGone hides the badge.
                if (item.getReadCount() > 0) {
                    if(item.getReadCount()>99){
                        counts="99+";
                    }
                }
               helper.setText(R.id.item_tv_Count,counts)
                        .setGone(R.id.item_tv_Count, item.getReadCount() > 0);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                final MailboxDataInfo.MyMailBean item = (MailboxDataInfo.MyMailBean) adapter.getItem(position);
                // A row whose id is already in emails is skipped, so a second tap during an import
                // sends no second startMail.
                if (emails.contains(item.getId()))
                    return;
                /**
                 * 开始录入邮箱
                 */
                api.startMail(item.getId(), new CallBack<MailQueryInfo>() {
                    @Override
                    public void onSuccess(MailQueryInfo mailQueryInfo, String msgCode, String msgInfo) {
                        // The row takes the state the server returns and the returned email joins
                        // the poll set; startPolling then starts a timer only if none is running
                        // yet.
                        item.setState(mailQueryInfo.getState());
                        addEmail(mailQueryInfo.getEmail());
                        MailboxActivity.this.adapter.notifyItemChanged(position);
                        startPolling();
                    }

                    @Override
                    public void onFailed(int code, String msgCode, String msgInfo) {
                        showToast(msgInfo);
                    }
                });
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MailboxDataInfo.MyMailBean item = (MailboxDataInfo.MyMailBean) adapter.getItem(position);

                // A row tap opens that mailbox's invoice list, with the account as the filter and
                // its type text as the page title.
                MailboxListActivity.startWithEmailAndTitle(MailboxActivity.this, item.getMailAccount(),item.getMailTypeString());
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                final MailboxDataInfo.MyMailBean item = (MailboxDataInfo.MyMailBean) adapter.getItem(position);
                // Deletion only happens through the dialog's positive button. Returning true
                // consumes the long press, so the row click does not fire as well.
                new MyAlertDialog(context).create().reset().setMessage("是否确认删除此邮箱,删除后将无法导入该邮箱的发票").setPositiveButton("确定", view1 -> confirmDelete(item, view1)).setNegativeButton("取消").show();
                return true;
            }

            private void confirmDelete(final MailboxDataInfo.MyMailBean item, View view) {
                /**
                 * 删除邮箱
                 */
                deleteMailbox(item.getId());
            }
        });
        registerEventBus();
        // api is created after the listeners are wired; the listeners only read it when a click
        // arrives.
        api = new BusinessServerApiImpl();
        binding.amxCopy.setOnClickListener(this);
        binding.amxAdd.setOnClickListener(this);
        binding.amxExclusiveEmial.setOnClickListener(this);
        binding.tvOcrInvoice.setOnClickListener(this);
    }

    /**
     * Keeps emails free of duplicates, so each mailbox is queried once per tick.
     */
    private void addEmail(String email) {
        if (!emails.contains(email))
            emails.add(email);
    }

    /**
     * Deletes on the server, then reloads the whole screen on success instead of removing the row
     * locally; a failure only shows the server message.
     */
    private void deleteMailbox(String id) {
        showLoading();
        api.deleteMail(id, new CallBack<String>() {
            @Override
            public void onSuccess(String email, String msgCode, String msgInfo) {
                hideLoading();
                showToast("删除成功");
                loadMailboxData();
            }

            @Override
            public void onFailed(int code, String msgCode, String msgInfo) {
                hideLoading();
                showToast(msgInfo);
            }
        });
    }

    private void loadMailboxData() {
        api.getMyMailList(new CallBack<MailboxDataInfo>() {
            @Override
            public void onSuccess(MailboxDataInfo mailboxDataInfo, String msgCode, String msgInfo) {
                // Callbacks can arrive after the activity has ended; returning here avoids
                // touching its views.
                if (isFinishing()) return;
                mailboxData = mailboxDataInfo;
                /**
                 * 载入专属邮箱
                 */
                ImageLoader.loadImage(mailboxData.getMyMail().getIcon() , binding.amxEmailImg);

                binding.amxEmail.setText("" + mailboxDataInfo.getMyMail().getMailAccount());
                binding.amxAmount.setText(BigDecimalUtils.formatThousands("" + mailboxDataInfo.getMyMail().getTotalAmount()));
                binding.amxNumber.setText("" + mailboxDataInfo.getMyMail().getTotalCount());
                // The dedicated mailbox badge is hidden first and shown only for a positive count,
                // capped at "99+" as in the rows.
                binding.itemTvCount.setVisibility(View.GONE);
                if (mailboxDataInfo.getMyMail().getReadCount() > 0) {
                     String counts=""+ mailboxDataInfo.getMyMail().getReadCount();
                    if(mailboxDataInfo.getMyMail().getReadCount()>99){
                        counts="99+";
                    }
                    binding.itemTvCount.setText(counts);
                    binding.itemTvCount.setVisibility(View.VISIBLE);
                }

                /**
                 * 处理绑定邮箱
                 */
                if (!ListUtil.isEmpty(mailboxData.getMyBindMailList())) {
                    bindMailList = mailboxData.getMyBindMailList();
                    adapter.setNewData(bindMailList);

                    // emails is rebuilt from the fresh list: every bound mailbox whose state is
                    // not 0 counts as still importing and is added by its account.
                    emails.clear();
                    for (MailboxDataInfo.MyMailBean mailBean : mailboxDataInfo.getMyBindMailList()) {
                        //启动中的邮箱
                        if (mailBean.getState() != 0) {
                            addEmail(mailBean.getMailAccount());
                        }
                    }

                    // startPolling returns early if a timer is already running, so a reload during
                    // a poll does not stack timers.
                    startPolling();
                } else {
                    // An empty or missing bound list clears the rows, and polling is not started
                    // from this branch.
                    adapter.setNewData(new ArrayList<MailboxDataInfo.MyMailBean>());
                }
            }

            @Override
            public void onFailed(int code, String msgCode, String msgInfo) {
                if (isFinishing()) return;
                ToastUtils.show(msgInfo);
            }
        });
    }

    private void startPolling() {
        // Nothing is scheduled when emails is empty, and nothing new is scheduled while a timer or
        // task already exists.
        if (!ListUtil.isEmpty(emails)) {
            if (pollTimer != null || pollTask != null)
                return;
            if (pollTimer == null)
                pollTimer = new Timer();
            if (pollTask == null)
                pollTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer thread. Each tick sends the whole emails list in one
                        // queryMails call, and skips the call once the list has emptied.
                        if (!ListUtil.isEmpty(emails)) {
                            api.queryMails(emails, new CallBack<List<MailQueryInfo>>() {
                                @Override
                                public void onSuccess(List<MailQueryInfo> mailQueryInfos, String msgCode, String msgInfo) {
                                    if (!ListUtil.isEmpty(mailQueryInfos)) {
                                        boolean needLoadMailbox = false;
                                        for (MailQueryInfo mailQueryInfo : mailQueryInfos) {
                                            // An entry back at state 0 has finished: it leaves
                                            // emails, and one full reload follows the loop however
                                            // many entries finished in the same reply.
                                            if (mailQueryInfo.getState() == 0) {
                                                /**
                                                 * 完整数据重新加载
                                                 */
                                                needLoadMailbox = true;
                                                emails.remove(mailQueryInfo.getEmail());
                                            }
                                        }

                                        if (needLoadMailbox)
                                            loadMailboxData();

                                        // stopPolling only cancels when emails is now empty,
                                        // otherwise the next tick polls again. An empty or failed
                                        // reply changes nothing, so the timer keeps asking.
                                        stopPolling();

                                        adapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onFailed(int code, String msgCode, String msgInfo) {
                                }
                            });
                        }
                    }
                };

            // First run after 100 ms, then every 1000 ms with a fixed delay between runs.
            pollTimer.schedule(pollTask, 100, 1000);
        }
    }

    private void stopPolling() {
        // A no-op while any import remains in emails. Both fields are set to null so a later
        // startPolling can create a fresh timer.
        if (ListUtil.isEmpty(emails))
            if (pollTimer != null) {
                if (pollTimer != null) {
                    pollTimer.cancel();
                    pollTimer = null;
                }

                if (pollTask != null) {
                    pollTask.cancel();
                    pollTask = null;
                }
            }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MailboxActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.amx_add:
                /**
                 * 添加邮箱
                 */
                AddMailboxActivity.start(this);
                break;
            case R.id.amx_copy:
                /**
                 * 复制邮箱
                 */
                ClipboardUtils.copyText(binding.amxEmail.getText().toString());
                ToastUtils.show("邮箱复制成功");
                break;
            case R.id.tv_ocr_invoice:
                /**
                 * 扫票识别发票
                 */
                MailOcrActivity.start(context, null, Constant.optionOne,UserManager.getInstance().getUserInfo());
                break;
            // Ignored until the first successful load has set mailboxData.
            case R.id.amx_exclusive_emial:
                /**
                 * 专属邮箱
                 */
                if (mailboxData == null)
                    return;
                MailboxListActivity.startWithEmail(this, mailboxData.getMyMail().getMailAccount());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so no further queryMails ticks run once the activity is gone; the
        // fields themselves are left set.
        if (pollTimer != null)
            pollTimer.cancel();
    }


    @Override
    public void onResume() {
        // Reloading on every resume refreshes both lists when the user returns from a screen
        // opened here, such as the add or list screens.
        super.onResume();
        /**
         * 数据统一处理
         */
        loadMailboxData();
    }

    /**
     * 票夹邮箱页面通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMailBoxEvent(MailBoxEvent boxEvent) {
         /**
         * 数据统一处理
         */
        loadMailboxData();
    }
}
