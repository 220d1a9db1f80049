/*
 * Shows a single feedback entry and its reply, fetched by a business id. start puts the id in the
 * intent, and initData reads it back and calls loadDetail. On success, the static showInfo
 * forwards to bindInfo, which fills the four text views. On failure, the server message is only
 * shown as a toast.
 */
package com.cydenix.invoice.ui.me.setting.feedback;

import android.content.Context;
import android.content.Intent;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.FeedbackInfo;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.invoice.databinding.ActivityFeedbackDetailBinding;
import com.blankj.utilcode.utils.TimeUtils;

public class FeedBackDetailActivity extends BaseBindingActivity<ActivityFeedbackDetailBinding> {
    /**
     * Intent extra key shared by start and initData; both must use it for the id to arrive.
     */
    private static final String BIZ_ID_KEY = "BIZID";
    private String bizId;
    private UserServerApiImpl userApi;

    @Override
    public void initData() {
        setPageTitle("意见反馈");
        // Null when the activity is opened without start; it is passed to the request unchanged.
        bizId = getIntent().getStringExtra(BIZ_ID_KEY);
        userApi = new UserServerApiImpl();
        loadDetail();
    }

    private void loadDetail() {
        userApi.getFeedbackDetail(bizId, new CallBack<FeedbackInfo>() {
            @Override
            public void onSuccess(FeedbackInfo feedbackInfo, String code, String msg) {
                showInfo(FeedBackDetailActivity.this, feedbackInfo);
            }

            @Override
            public void onFailed(int code, String errcode, String msg) {
                showToast(msg);
            }
        });
    }

    public static void start(Context context, String bizId) {
        Intent intent = new Intent(context, FeedBackDetailActivity.class);
        intent.putExtra(BIZ_ID_KEY, bizId);
        // NEW_TASK allows the screen to be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showInfo(FeedBackDetailActivity activity, FeedbackInfo feedbackInfo) {
        activity.bindInfo(feedbackInfo);

    }

    private void bindInfo(FeedbackInfo feedbackInfo) {
        // Both timestamps are millisecond values formatted by TimeUtils with its default pattern;
        // the update time is labelled as the reply time.
        viewBinding.feedbackTvReplyTime.setText("回复内容 " + TimeUtils.millis2String(feedbackInfo.getUpdateAt()));
        viewBinding.feedbackTvStartTime.setText("反馈内容 " + TimeUtils.millis2String(feedbackInfo.getCreateAt()));
        viewBinding.feedbackDetailTvAnswer.setText(feedbackInfo.getReply());
        viewBinding.feedbackDetailTvQuestion.setText(feedbackInfo.getContent());
    }
}
