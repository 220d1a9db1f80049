/*
 * Shows one mail record passed in through the launching Intent and polls the server once a second
 * for its invoice recognition status. initViews fills the views and starts a Timer whose task
 * calls queryRecognitionStatus; polling stops once a reply carries a non-zero status. The bottom
 * button asks the server to recognize the mail again, but only while no poll runs, and restarts
 * polling on success. The timer and timerTask fields double as the "polling running" flag, and
 * onDestroy stops them.
 */
package com.cydenix.invoice.ui.mailbox.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.email.MailVoucherInfo;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.components.image_support.imghandle.uploader.UploadTask;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityMailDetailBinding;
import com.cydenix.invoice.ui.web.CommonWebViewActivity;
import com.blankj.utilcode.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MailDetailActivity extends BaseBindingActivity<ActivityMailDetailBinding> implements View.OnClickListener {
    private InvoiceServerApiImpl invoiceServerApi = new InvoiceServerApiImpl();
    private MailVoucherInfo mailInfo;
    private static final String EXTRA_MAIL_INFO = "MAILINFO";
    /**
     * Set only when the user asks for re-recognition, so the completion toast appears once for
     * that request and not for the poll started on open.
     */
    private boolean recognizing;
    private Timer timer;
    private TimerTask timerTask;

    // 每秒轮询一次识别状态
    private void startTimer() {
        if (mailInfo == null) {
            return;
        }
        // Both fields null means no poll is running; this keeps a second Timer from being
        // scheduled on top of the first.
        if (timer == null && timerTask == null) {
            if (timer == null) {
                timer = new Timer();
            }
            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        queryRecognitionStatus();
                    }
                };
            }
            // First query after 100 ms, then every 1000 ms, run on the Timer's own background
            // thread.
            timer.schedule(timerTask, 100, 1000);
        }
    }

    private void stopTimer() {
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so both fields are cleared and the next
            // startTimer builds new ones.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public static void start(Context context, MailVoucherInfo mailInfo) {
        Intent intent = new Intent(context, MailDetailActivity.class);
        // Read back in initViews with getSerializableExtra under the same key.
        intent.putExtra(EXTRA_MAIL_INFO, mailInfo);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        binding.includeBottom.commonBottomTvCommit.setText("重新识别");
        setTitleText("邮件详情");
        // Null when the extra is absent; bindMailInfo and startTimer then do nothing.
        mailInfo = ((MailVoucherInfo) getIntent().getSerializableExtra(EXTRA_MAIL_INFO));
        bindMailInfo();
        startTimer();
        binding.includeBottom.commonBottomTvCommit.setOnClickListener(this);
        binding.mailTvDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_bottom_tv_commit:
                // Taps while a poll is running are ignored, so repeated taps send a single
                // request.
                if (timer == null && timerTask == null) {
                    showLoading();
                    recognizing = true;
                    invoiceServerApi.recognizeMailInvoice(mailInfo.getMailId(), new CallBack<String>() {
                        @Override
                        public void onSuccess(String s, String code, String msg) {
                            // The reply can arrive after the screen is closing; views are left
                            // untouched then.
                            if (isFinishing()) {
                                return;
                            }
                            dismissLoading();
                            binding.includeBottom.commonBottomTvCommit.setText("识别中");
                            // Polling picks up the new status; the button returns to its normal
                            // text when a non-zero status arrives.
                            startTimer();
                        }

                        @Override
                        public void onFailed(int id, String code, String msg) {
                            dismissLoading();
                            showToast(msg);
                        }
                    });
                }
                break;
            case R.id.mail_tv_detail:
                CommonWebViewActivity.startWithParams(context, mailInfo.getHtmlUrl(), new HashMap<>());
                break;
        }
    }

    public void queryRecognitionStatus() {
        invoiceServerApi.getMailOcrResult(mailInfo.getMailId(), new CallBack<MailVoucherInfo>() {
            @Override
            public void onSuccess(MailVoucherInfo mailVoucherInfo, String code, String msg) {
                if (isFinishing()) {
                    return;
                }
                // Status 0 keeps polling with the button showing in-progress text; any other value
                // shows the server's description and optional colour, then stops the timer.
                if (mailVoucherInfo.getStatus() == 0) {
                    binding.includeBottom.commonBottomTvCommit.setText("识别中");
                } else {
                    binding.mailDetailTvError.setText(mailVoucherInfo.getDesc());
                    if (!TextUtils.isEmpty(mailVoucherInfo.getColor())) {
                        // Color.parseColor takes forms such as "#RRGGBB" and throws on text it
                        // cannot read.
                        binding.mailDetailLyError.setBackgroundColor(Color.parseColor(mailVoucherInfo.getColor()));
                    }
                    binding.includeBottom.commonBottomTvCommit.setText("重新识别");
                    if (recognizing) {
                        showToast("识别已完成");
                        recognizing = false;
                    }
                    stopTimer();
                }
            }

            @Override
            public void onFailed(int id, String code, String msg) {

            }
        });
    }

    private void bindMailInfo() {
        if (mailInfo != null) {
            binding.mailTvTitle.setText(mailInfo.getTitle());
            binding.mailTvSenderMail.setText(mailInfo.getSenderEmail());
            binding.mailTvTime.setText(TimeUtils.millis2String(mailInfo.getCreateAt(), "yyyy-MM-dd HH:mm"));
            // Defaults to the right-mark icon and switches to the wrong-mark icon when the record
            // has no invoices.
            ViewUtil.setLeftDrawable(context, binding.mailDetailTvError, R.mipmap.mail_right);
            if (ListUtil.isEmpty(mailInfo.getInvoiceVoList())) {
                //发票列表为空
                ViewUtil.setLeftDrawable(context, binding.mailDetailTvError, R.mipmap.mail_wrong);
            }
            binding.mailDetailTvError.setText(mailInfo.getDesc());
            if (!TextUtils.isEmpty(mailInfo.getColor())) {
                binding.mailDetailLyError.setBackgroundColor(Color.parseColor(mailInfo.getColor()));
            }

            showImages(mailInfo.getUrls());
            // Hidden unless there is an HTML URL to open in the web view.
            binding.mailTvDetail.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mailInfo.getHtmlUrl())) {
                binding.mailTvDetail.setVisibility(View.VISIBLE);
            }
        }
    }

    //显示图片
    public void showImages(List<String> listUrl) {
        // Makes the picker display-only for these images.
        binding.mailImagepickerView.setDisabled(true);
        // A null list returns early and keeps the file title visible; an empty list hides it
        // below.
        if (listUrl == null) return;
        List<ImageUploadInfo> list = new ArrayList<>();
        for (int i = 0; i < listUrl.size(); i++) {
            ImageUploadInfo task = new ImageUploadInfo();
            task.setUrl(listUrl.get(i));
            // Each URL fills both the url and the source path; every entry gets state 2.
            task.setSrcPath(listUrl.get(i));
            task.setState(2);
            list.add(task);
        }
        binding.mailImagepickerView.setListImage(list);

        if (list.isEmpty()) {
            binding.tvFileTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Pending picker uploads are cancelled and the poll stopped before the base class tears
        // down.
        if (binding.mailImagepickerView != null) {
                binding.mailImagepickerView.cancelAllUploads();
        }
        stopTimer();
        super.onDestroy();
    }
}
