/*
 * Lets the user replace their account phone number in two steps. Tapping the code button checks
 * the number's format and opens a CodeVerifiDialog for purpose "REBIND_PHONE". Once that dialog
 * verifies, requestBindPhone sends the SMS code through apiService, and on success beginCountdown
 * locks the button behind a 60-second timer. The commit button checks the number and a non-empty
 * code, then submitPhoneChange calls updatePhone. On success it returns to WebMainActivity and
 * closes this screen. The timer and countdownSeconds are shared across these steps, and onDestroy
 * cancels the timer.
 */
package com.cydenix.invoice.ui.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.dialog.CodeVerifiDialog;
import com.cydenix.base.model.CodeVerifiInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.main.WebMainActivity;
import com.cydenix.mine.databinding.ActivityEditPhoneBinding;
import com.blankj.utilcode.utils.RegexUtils;

/**
 * 修改手机号码
 */
@Route(path = "/mine/editPhone")
public class EditPhoneActivity extends BaseBindingActivity<ActivityEditPhoneBinding> {
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    private static final String TYPE_EXTRA = "TYPE";
    private static final String CODE_EXTRA = "CODE";
    private UserServerApiImpl apiService;
    /**
     * Read once to size the timer at 60 * 1000 = 60000 ms. Each tick lowers it by one, so the
     * label counts 59, 58 and so on. Changing it later does not change the timer's length.
     */
    private int countdownSeconds = 60;
    /**
     * Built during field initialisation and started only from beginCountdown. Each start ticks
     * every 1000 ms, and the same instance is reused for every resend.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            countdownSeconds--;
            binding.editPwdTvCode.setText("验证码(" + countdownSeconds + ")");
        }

        @Override
        public void onFinish() {
            // Resets the counter so the next start labels from 59 again rather than continuing
            // from where it stopped.
            countdownSeconds = 60;
            binding.editPwdTvCode.setText("重新获取验证码");
            // The button is re-enabled only here; beginCountdown disables it until the timer
            // finishes.
            binding.editPwdTvCode.setEnabled(true);
        }
    };

    public static void launch(Context context) {
        Intent intent = new Intent(context, EditPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        setTitleText("更换手机号");
        binding.includeBottom.commonBottomTvCommit.setText("确定");
        // onViewClicked and both request methods use this instance, so clicks must come after
        // initViews.
        apiService = new UserServerApiImpl();
        binding.editPwdTvCode.setOnClickListener(this::onViewClicked);
        binding.includeBottom.commonBottomTvCommit.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is nulled so beginCountdown, which checks for null, cannot restart a timer
        // after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_pwd_tv_code:
                // Held final so the dialog callback sends the number validated here, even if the
                // field is edited while the dialog is open.
                final String phone = binding.editPwdEdPhone.getText().toString();
                if (!RegexUtils.isMobileSimple(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                CodeVerifiDialog dialog = new CodeVerifiDialog(context, "REBIND_PHONE", phone);
                dialog.setPositiveListener("确定", new CodeVerifiDialog.CodeVerifiListener() {
                    @Override
                    public void onVerified(CodeVerifiInfo codeVerifiInfo) {
                        // The uuid and value from the verified dialog go to sendPhoneCode with the
                        // same purpose string the dialog was opened with.
                        requestBindPhone(phone, "REBIND_PHONE", codeVerifiInfo.getUuid(), codeVerifiInfo.getValue());
                    }
                });

                dialog.show();

                break;
            case R.id.common_bottom_tv_commit:
                String enteredPhone = binding.editPwdEdPhone.getText().toString();
                if (!RegexUtils.isMobileSimple(enteredPhone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The code is only checked for emptiness here; its format is not validated on this
                // screen.
                if (TextUtils.isEmpty(binding.editPwdEdCode.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                submitPhoneChange(enteredPhone, binding.editPwdEdCode.getText().toString());
                break;
        }
    }

    /**
     * Reached only from a successful sendPhoneCode. The success toast is shown here, not in the
     * callback.
     */
    private void beginCountdown() {
        binding.editPwdTvCode.setText("正在获取验证码");
        binding.editPwdTvCode.setEnabled(false);
        showToast("获取验证码成功");
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    private void submitPhoneChange(String phone, String code) {
        showLoading();
        apiService.updatePhone(phone, code, new CallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data, String responseJson, String msg) {
                hideLoading();
                Intent intent = new Intent(EditPhoneActivity.this, WebMainActivity.class);
                // CLEAR_TOP removes any activities above an existing WebMainActivity, so back does
                // not return here. finish() below also closes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Passes the value 100 under MAIN_JUMP_TYPE for the main screen to read; this
                // class does not interpret it.
                intent.putExtra("MAIN_JUMP_TYPE", 100);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailed(int status, String responseJson, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Despite its name, this only requests the SMS code via sendPhoneCode. The number is actually
     * changed later, in submitPhoneChange.
     */
    private void requestBindPhone(String phone, final String type, String uuid, String code) {
        showLoading();
        apiService.sendPhoneCode(phone, type, uuid, code, new CallBack<String>() {
            @Override
            public void onSuccess(String data, String responseJson, String msg) {
                hideLoading();
                beginCountdown();
            }

            @Override
            public void onFailed(int status, String responseJson, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }
}
