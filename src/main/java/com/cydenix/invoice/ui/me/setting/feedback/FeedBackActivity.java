/*
 * Collects a free-text feedback message and an optional contact string, and posts both to the
 * server. initData sets up the input limit and the shared bottom button, whose clicks arrive in
 * onClick. onClick checks the text and hands off to submitFeedback, which shows a loading state
 * around the createFeedback call and closes the screen only when the call succeeds.
 */
package com.cydenix.invoice.ui.me.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.base.util.UmengUtil;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityFeedBackBinding;

public class FeedBackActivity extends BaseBindingActivity<ActivityFeedBackBinding> implements View.OnClickListener {

    /**
     * Created in initData, so submitFeedback depends on initData having run first.
     */
    private UserServerApiImpl userApi;

    @Override
    public void initData() {
        setPageTitle("在线反馈");
        userApi = new UserServerApiImpl();

        // Limits only the feedback editor; the contact field gets no limit here.
        viewBinding.feedbackEdContent.setTextLimit(100);
        viewBinding.includeBottom.commonBottomTvCommit.setText("提交");
        viewBinding.includeBottom.commonBottomTvCommit.setOnClickListener(this);
    }

    private void submitFeedback(String content, String contact) {
        showLoading();
        userApi.createFeedback(content, contact, new CallBack<String>() {
            @Override
            public void onSuccess(String data, String code, String msg) {
                hideLoading();
                showToast("提交成功");
                // Finishing only on success keeps the typed text on screen after a failure, so the
                // user can submit again.
                finish();
            }

            @Override
            public void onFailed(int code, String errcode, String msg) {
                hideLoading();
                showToast(msg);
            }
        });

    }


    public static void start(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_bottom_tv_commit) {
            String content = viewBinding.feedbackEdContent.getText().toString();
            // The check trims first, so input such as "   " is rejected with a prompt, but the
            // untrimmed text is what gets sent.
            if (TextUtils.isEmpty(content.trim())) {
                showToast("请输入反馈意见");
                return;
            }
            // The analytics event is recorded once validation passes, before the request result is
            // known.
            trackEvent(UmengUtil.FEEDBACK_SUBMIT);

            // The contact text may be empty and is passed as it is, without any check.
            submitFeedback(content, viewBinding.feedbackEdContact.getText().toString());
        }
    }
}
