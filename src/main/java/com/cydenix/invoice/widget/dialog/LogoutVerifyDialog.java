/*
 * Runs the SMS verification step before account deletion. Tapping the code link opens a
 * CodeVerifiDialog for an image captcha; its uuid and typed answer are sent with the phone to
 * sendSmsCode. On success, a 60-second countdown disables the link. The confirm button sends the
 * typed SMS code to verifySmsCode under LOG_OFF; on success it cancels the countdown, closes this
 * dialog and starts LogoutAccountActivity with the returned data. The cancel button cancels the
 * countdown and dismisses. ButterKnife binds the views, and its @OnClick sends all three buttons
 * to onClick.
 */
package com.cydenix.invoice.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.me.setting.LogoutAccountActivity;
import com.briletec.model.CodeVerifiInfo;

import lib.common.base.core.net.ResponseCallback;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.LoadingDialog;
import lib.common.service.api.account.AccountApi;

/**
 * @Description 注销账号短信验证码Dialog
 */
public class LogoutVerifyDialog {
    private Context context;
    private Display display;
    private Dialog dialog;
    @BindView(R.id.lLayout_bg)
    public LinearLayout lLayout_bg;
    @BindView(R.id.tv_code)
    public TextView mTvCode;
    @BindView(R.id.txt_phone)
    public TextView mTvPhone;
    @BindView(R.id.ed_code)
    public EditText mEdCode;

    private AccountApi request = new AccountApi();


    private LoadingDialog loadingDialog;
    //验证码返回数据
    private CodeVerifiInfo verifyInfo;
    /**
     * Counts down from 60, one step per tick, and is reset to 60 when the timer finishes. It must
     * be declared before countDownTimer, because the timer's total length, 60 * 1000 = 60000 ms,
     * is read from it when that field is initialised.
     */
    private int countdownSeconds = 60;
    public CountDownTimer countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
            // The label counts ticks rather than reading millisUntilFinished, so the first tick
            // after start shows 59.
            countdownSeconds--;
            mTvCode.setText("验证码(" + countdownSeconds + ")");
        }

        public void onFinish() {
            // Resetting here lets the next successful SMS request count from 60 again.
            countdownSeconds = 60;
            mTvCode.setText("重新获取验证码");
            mTvCode.setEnabled(true);
        }
    };
    private String phone;

    public LogoutVerifyDialog(Context context, String phone) {
        this.context = context;
        //获取手机屏幕信息
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        loadingDialog = new LoadingDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_logout_account, null);
        // ButterKnife fills the @BindView fields and wires the @OnClick handler from the inflated
        // view.
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Panel width is 90% of the display width, e.g. 1080 px gives 972 px.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back presses and outside touches cannot close the dialog; only the buttons do.
        cancelable(false);
        this.mTvPhone.setText("手机号：" + phone);
        this.phone = phone;
    }


    private void verifyCaptcha(String phone, String modeid, String uuid, String value) {
        showLoading();
        // On failure the server message is shown and the link stays enabled, so the user can
        // retry.
        request.sendSmsCode(phone, modeid, uuid, value, new ResponseCallback<String>() {
            @Override
            public void onFailure(int status, String requestId, String msg) {
                hideLoading();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String data, String requestId, String msg) {
                hideLoading();
                startCountdown();
            }
        });
    }

    private void startCountdown() {
        // After cancelCountdown has cleared the timer, this returns without changing the link.
        if (countDownTimer == null) {
            return;
        }
        // The link stays disabled until onFinish re-enables it, so no second SMS request can be
        // made during the countdown.
        mTvCode.setText("正在获取验证码");
        mTvCode.setEnabled(false);
        ToastUtils.show("获取验证码成功");
        countDownTimer.start();

    }

    private void submitLogoff(String logoutCode) {
        // onClick shows the loading dialog before this call, and both callbacks hide it.
        request.verifySmsCode(phone, "LOG_OFF", logoutCode, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data, String requestId, String msg) {
                hideLoading();
                cancelCountdown();
                dismiss();
                // The dialog is dismissed before the activity starts, and the data the server
                // returned is passed along.
                LogoutAccountActivity.start(context, data);
            }

            @Override
            public void onFailure(int status, String requestId, String msg) {
                hideLoading();
                ToastUtils.show(msg);
            }
        });
    }


    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * setCancelable:设置Dialog是否可取消
     * setCanceledOnTouchOutside：点击Dialog外部消失
     */
    public LogoutVerifyDialog cancelable(boolean cancelAble) {
        dialog.setCancelable(cancelAble);
        return this;
    }

    public LogoutVerifyDialog canceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public LogoutVerifyDialog setDismissListener(final DialogInterface.OnDismissListener dismissListener) {
        dialog.setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }
        });
        return this;
    }

    public void setKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        dialog.setOnKeyListener(onKeyListener);
    }

    public void show() {
        dialog.show();
    }

    private void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 确认回调监听接口
     */
    public interface CaptchaListener {
        /**
         * 结果回调
         */
        void onResult(CodeVerifiInfo result);
    }

    /**
     * Called by the cancel button and after the SMS code is accepted.
     */
    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Once set to null, the timer cannot be started again; startCountdown() then does
            // nothing.
            countDownTimer = null;
        }
    }

    @OnClick({R.id.tv_code, R.id.btn_pos, R.id.btn_neg})
    public void onClick(View v) {
        String code;
        // Dispatches on the id of the clicked view; all three ids are listed in the @OnClick
        // annotation.
        switch (v.getId()) {
            case R.id.btn_neg:
                cancelCountdown();
                dismiss();
                break;
            case R.id.btn_pos:
                code = mEdCode.getText().toString();
                // Empty input keeps the dialog open and sends no request.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                showLoading();
                // The dialog closes only when the code is accepted; a refused code shows a toast
                // and leaves the dialog open to correct it.
                submitLogoff(code);
                break;
            case R.id.tv_code:
                // Each tap builds a new CodeVerifiDialog, whose constructor fetches a fresh
                // captcha right away.
                CodeVerifiDialog verifyDialog = new CodeVerifiDialog(context, "LOG_OFF", phone);
                verifyDialog.setConfirm("确定", new CodeVerifiDialog.ResultListener() {
                    @Override
                    public void onResult(CodeVerifiInfo result) {
                        // The result carries the uuid from the captcha response and the value
                        // typed into the captcha dialog.
                        verifyCaptcha(phone, "LOG_OFF", result.getUuid(), result.getValue());
                    }
                });
                verifyDialog.show();

                break;
        }
    }
}
