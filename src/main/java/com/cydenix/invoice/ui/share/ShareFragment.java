/*
 * Shows a bottom sheet offering WeChat chat, WeChat moments or cancel for one ShareInfo.
 * newInstance stores the ShareInfo in the arguments, onCreate reads it back, and onCreateDialog
 * inflates the layout, binds views, creates a loading dialog and captures the sheet's
 * BottomSheetBehavior. onStart then expands the sheet, so it relies on onCreateDialog having set
 * that behavior. A share click dismisses the sheet first and then hands either the bitmap or the
 * whole ShareInfo to WeChatShareHelper, with true for chat and false for moments; cancel only
 * dismisses.
 */
package com.cydenix.invoice.ui.share;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cydenix.invoice.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.briletec.model.ShareInfo;

import com.cydenix.components.dialog.LoadingDialog;
import internal.invoice.app.utils.WeChatShareHelper;

public class ShareFragment extends BottomSheetDialogFragment {
    public static final String TAG = "ShareFragment";
    @BindView(R.id.share_ly)
    public LinearLayout mlyContent;//内容布局
    @BindView(R.id.share_ly_content)
    public LinearLayout mLyShareContent;
    private ShareInfo shareInfo;
    private Unbinder unbinder;
    private BottomSheetBehavior bottomSheetBehavior;
    private LoadingDialog loadingDialog;

    /**
     * The "share_info" key must match the one onCreate reads, and the ShareInfo must be
     * Serializable to go into the Bundle.
     */
    public static ShareFragment newInstance(ShareInfo shareInfo) {
        ShareFragment fragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("share_info", shareInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setWindowAnimations(R.style.BottommToTopAnim);//添加显示隐藏动画
        dialog.setCanceledOnTouchOutside(true);//点击外部消失
        View view = View.inflate(getContext(), R.layout.dialog_course_share, null);
        unbinder = ButterKnife.bind(this, view);
        loadingDialog = new LoadingDialog(getContext());
        dialog.setContentView(view);
        // After setContentView the inflated view's parent is the bottom sheet container, which is
        // why this lookup has to come after that call.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(-1, R.style.BottomDialog);
        // Relies on the fragment being built through newInstance, since no other path here sets
        // the arguments.
        shareInfo = (ShareInfo) getArguments().getSerializable("share_info");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the sheet fully expanded, so all share options show without the user dragging it
        // up.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @OnClick({R.id.dialog_course_share_wx, R.id.dialog_course_share_wx_circle, R.id.share_tv_cancel})
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_course_share_wx) {//微信
            // The sheet is dismissed only while a fragment manager is attached, but the share
            // below runs either way.
            if (getFragmentManager() != null && getFragmentManager().beginTransaction() != null) {
                dismiss();
            }
            // Any exception from the share is printed and swallowed, so a failed share gives the
            // user no feedback.
            try {
                if (shareInfo.isShareImage()) {
                    WeChatShareHelper.shareImage(shareInfo.getShareBitmap(), true);
                } else {
                    WeChatShareHelper.shareContent(shareInfo, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.dialog_course_share_wx_circle) {//朋友圈
            if (getFragmentManager() != null && getFragmentManager().beginTransaction() != null) {
                dismiss();
            }
            try {
                if (shareInfo.isShareImage()) {
                    WeChatShareHelper.shareImage(shareInfo.getShareBitmap(), false);
                } else {
                    WeChatShareHelper.shareContent(shareInfo, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.share_tv_cancel) {//取消
            if (getFragmentManager() != null && getFragmentManager().beginTransaction() != null) {
                dismiss();
            }
        }
    }

    /**
     * Hides the sheet through its behavior instead of calling dismiss.
     */
    public void onCloseClick(View view) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * The isShowing checks here and in dismissDialog keep repeated calls from showing or
     * dismissing the loading dialog twice.
     */
    public void showDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
