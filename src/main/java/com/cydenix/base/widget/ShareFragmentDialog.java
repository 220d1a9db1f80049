package com.cydenix.base.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.cydenix.base.BaseDialogFragment;
import com.cydenix.base.R;
import com.cydenix.base.databinding.DialogCourseShareBinding;
import com.cydenix.base.model.ShareInfo;
import com.cydenix.base.util.ShareUtil;
import com.cydenix.common.util.ToastUtils;

/**
 * 分享弹框：分享到微信好友或朋友圈（图片、链接或文字）
 */
public class ShareFragmentDialog extends BaseDialogFragment<DialogCourseShareBinding> {

    private final ShareInfo shareInfo;

    public ShareFragmentDialog(@NonNull FragmentManager fragmentManager, ShareInfo shareInfo) {
        super(fragmentManager);
        this.shareInfo = shareInfo;
    }

    public void show() {
        initDialog();
    }

    public void showDialog() {
        initDialog();
    }

    @Override
    public void initView() {
        getMBinding().dialogCourseShareWx.setOnClickListener(this::onShareClick);
        getMBinding().dialogCourseShareWxCircle.setOnClickListener(this::onShareClick);
        getMBinding().shareTvCancel.setOnClickListener(this::onShareClick);
    }

    private void onShareClick(View v) {
        dismiss();
        if (v.getId() == R.id.share_tv_cancel || shareInfo == null) {
            return;
        }
        // 好友 (true) 或 朋友圈 (false)
        boolean toSession = v.getId() == R.id.dialog_course_share_wx;
        try {
            if (shareInfo.isShareImage()) {
                ShareUtil.shareImageToWx(shareInfo.getShareBitmap(), toSession);
            } else if (shareInfo.getUrl() != null && !shareInfo.getUrl().isEmpty()) {
                ShareUtil.shareWebpageToWx(shareInfo, toSession);
            } else {
                ShareUtil.shareTextToWx(shareInfo.getContent(), toSession);
            }
        } catch (Exception e) {
            ToastUtils.showToast(e.getMessage());
        }
    }
}
