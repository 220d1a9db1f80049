/*
 * Confirms an account log-off by SMS code. Tapping tv_code opens a CodeVerifiDialog of type
 * LOG_OFF. Its verified callback sends the SMS with the captcha uuid and the typed answer; on
 * success, a 60-second countdown disables tv_code. btn_pos sends the typed SMS code to
 * verifyPhoneCode: success stops the countdown, dismisses the dialog and routes to
 * /app/LogoutAccount with the returned data, while failure only shows a toast. btn_neg stops the
 * countdown and dismisses. cancelCountdown nulls the shared countDownTimer, and startCountdown
 * does nothing once the timer is null.
 */
package com.cydenix.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydenix.base.R;
import com.cydenix.base.databinding.DialogLogoutAccountBinding;
import com.cydenix.base.model.CodeVerifiInfo;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.LoadingDialog;

public class LogoutVerifyDialog {
    private final UserServerApiImpl userApi = new UserServerApiImpl();
    private Context context;
    private Display display;
    private LoadingDialog loadingDialog;
    private DialogLogoutAccountBinding binding;
    private Dialog dialog;
    private CodeVerifiInfo verifyInfo;

    private int countdownSeconds = 60;
    private String phone;

    public LogoutVerifyDialog(Context context, String phone) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        loadingDialog = new LoadingDialog(context);
        binding = DialogLogoutAccountBinding.inflate(LayoutInflater.from(context));

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());

        // 调整dialog背景大小
        binding.lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.9), LinearLayout.LayoutParams.WRAP_CONTENT));
        // Back presses and outside touches do not close the dialog, so it closes only through
        // btn_neg or a successful verification.
        setCancelable(false);
        binding.txtPhone.setText("手机号：" + phone);
        this.phone = phone;

        // All three buttons share onClick, which dispatches on the view ID.
        binding.tvCode.setOnClickListener(this::onClick);
        binding.btnNeg.setOnClickListener(this::onClick);
        binding.btnPos.setOnClickListener(this::onClick);

    }

    // 启动倒计时
    private void startCountdown() {
        // A reply that arrives after cancelCountdown has cleared the timer is ignored.
        if (countDownTimer == null) {
            return;
        }
        // tv_code stays disabled until onFinish re-enables it; the first onTick replaces this
        // text.
        binding.tvCode.setText("正在获取验证码");
        binding.tvCode.setEnabled(false);
        ToastUtils.show("获取验证码成功");
        // The timer always runs its full fixed length, which was set when the timer was created.
        countDownTimer.start();
    }

    // 取消倒计时
    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the reference makes the timer single-use: after a cancel, a later
            // successful SMS send starts no countdown.
            countDownTimer = null;
        }
    }

    // 定义CountDownTimer实例
    public CountDownTimer countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The displayed number comes from this counter, not from millisUntilFinished, so the
            // first tick shows 59 and each later tick shows one less.
            countdownSeconds--;
            binding.tvCode.setText("验证码(" + countdownSeconds + ")");
        }

        @Override
        public void onFinish() {
            // The reset lets a new run count down from 59 again.
            countdownSeconds = 60; // 重置秒数
            binding.tvCode.setText("重新获取验证码");
            binding.tvCode.setEnabled(true); // 恢复按钮可点击

        }

    };

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_code) {
            // 先通过图片验证码，再发送短信验证码
            CodeVerifiDialog codeVerifiDialog = new CodeVerifiDialog(context, "LOG_OFF", phone);
            codeVerifiDialog.setPositiveListener("确定", new CodeVerifiDialog.CodeVerifiListener() {
                @Override
                public void onVerified(CodeVerifiInfo codeVerifiInfo) {
                    // The captcha's uuid and typed value go with the SMS request.
                    LogoutVerifyDialog.this.requestSmsCode(phone, "LOG_OFF", codeVerifiInfo.getUuid(), codeVerifiInfo.getValue());
                }
            });
            codeVerifiDialog.show();
        } else if (id == R.id.btn_neg) {
            // The countdown is cancelled before dismissing so ticks stop updating a closed dialog.
            cancelCountdown();
            dismiss();
        } else if (id == R.id.btn_pos) {
            String code = binding.edCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入验证码");
            } else {
                // Both verifyLogout callbacks call hideLoading, so the loading dialog closes
                // whatever the result.
                showLoading();
                // The dialog closes only when the code is accepted; a refused code shows a toast
                // and leaves the dialog open to correct it.
                verifyLogout(code);
            }
        }

    }

    private void verifyLogout(String code) {
        userApi.verifyPhoneCode(phone,
                "LOG_OFF",
                code, new CallBack<String>() {
                    @Override
                    public void onSuccess(String data, String code, String msg) {
                        hideLoading();
                        // The countdown is stopped and the dialog closed before navigating. The
                        // server's returned string is passed to the log-off page under the key
                        // appVerifyCode.
                        cancelCountdown();
                        dismiss();

                        // 跳路由到注销页面并传参
                        ARouter.getInstance()
                                .build("/app/LogoutAccount")
                                .withString("appVerifyCode", data)
                                .navigation();
                    }

                    @Override
                    public void onFailed(int code, String data, String msg) {
                        hideLoading();
                        ToastUtils.show(msg);
                    }
                });
    }

    private void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public interface CodeVerifiListener {
        void onVerified(CodeVerifiInfo codeVerifiInfo);
    }

    /**
     * 发送短信验证码
     */
    private void requestSmsCode(String phone, String appType, String uuid, String code) {
        showLoading();
        userApi.sendPhoneCode(phone, appType, uuid,
                code, new CallBack<String>() {
                    @Override
                    public void onSuccess(String data, String code, String msg) {
                        hideLoading();
                        // The countdown starts only after the server accepts the SMS send; a
                        // failure leaves tv_code enabled for another try.
                        startCountdown();
                    }

                    @Override
                    public void onFailed(int code, String data, String msg) {
                        hideLoading();
                        ToastUtils.show(msg);
                    }
                });

    }

    private void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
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

    public LogoutVerifyDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public LogoutVerifyDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public LogoutVerifyDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        });
        return this;
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        dialog.setOnKeyListener(onKeyListener);
    }

    public void show() {
        dialog.show();
    }

}
