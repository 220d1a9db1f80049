/*
 * One screen for three flows chosen by the TYPE extra: sign-up (the default), forgotten password
 * and password update. The two password flows hide the protocol row and change the title and
 * button text. Sending a code checks the phone, opens a verification dialog and, on its confirm,
 * requests a code and locks the send button for 60 seconds. Submitting checks the phone, code,
 * password and confirmation, then calls AccountApi.register, adding third-party identifiers when a
 * UserInfo came with the intent. The success callback branches on the screen's mode: close, return
 * to MainActivity, or save the user and continue to SelectCompanyActivity.
 */
package com.cydenix.invoice.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.common.CommonWebViewActivity;
import com.cydenix.invoice.ui.main.MainActivity;
import com.cydenix.invoice.widget.dialog.CodeVerifiDialog;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.cyvoto.doctor.common.widget.ClearEditText;
import com.blankj.utilcode.utils.RegexUtils;
import com.briletec.model.CodeVerifiInfo;
import com.briletec.model.UserInfo;

import common.app.core.ui.login.LoginSuccessEvent;
import common.app.core.util.ClipboardUtils;
import common.base.framework.kit.callback.ResponseCallback;
import common.base.biz.service.data.AppConfig;
import common.base.biz.service.data.ExtraKeys;
import common.base.biz.service.data.UserManager;
import common.base.biz.service.api.AccountApi;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.register_et_phone)
    public ClearEditText mEtPhone;
    @BindView(R.id.register_et_code)
    public ClearEditText mEtCode;
    @BindView(R.id.register_et_pwd)
    public ClearEditText mEtPwd;
    @BindView(R.id.register_et_newpwd)
    public ClearEditText mEdNewpwd;
    @BindView(R.id.register_ic_check)
    public ImageView mImgCheck;
    @BindView(R.id.regiter_tv_title)
    public TextView mTvTitle;
    @BindView(R.id.regiter_tv_tip)
    public TextView mTvTip;
    @BindView(R.id.register_tv_register)
    public TextView mTvRegister;
    @BindView(R.id.register_tv_sendcode)
    public TextView mTvSendcode;
    @BindView(R.id.register_layout_protocal)
    public LinearLayout mLyProtocal;

    /**
     * Starts unchecked and flips on each icon tap; it is only consulted while the protocol row is
     * visible.
     */
    private boolean protocolAgreed = false;
    /**
     * Mode from the TYPE extra; "FORGETPWD" and "UPDATE_PWD" select the password flows, and any
     * other value, null included, selects sign-up.
     */
    private String registerType;

    private AccountApi accountApi;

    /**
     * Private, so other screens set the mode only through start or startWithUser.
     */
    private static final String EXTRA_TYPE = "TYPE";

    /**
     * Set when the screen opens with a user, for example from LoginActivity when sign-in returns a
     * user with no id; its unionid, openid and access token are sent with the registration.
     */
    private UserInfo thirdPartyUser;

    @OnClick({
            R.id.register_tv_back,
            R.id.register_tv_sendcode,
            R.id.register_tv_register,
            R.id.register_tv_protocal,
            R.id.register_tv_user_protocal})
    public void onViewClicked(View view) {
        // All three fields are read before dispatch; the dialog listener below uses this captured
        // phone, not the field's later text.
        String phone = mEtPhone.getEditableText().toString();
        String code = mEtCode.getEditableText().toString();
        String pwd = mEtPwd.getEditableText().toString();

        switch (view.getId()) {
            case R.id.register_tv_back:
                // 返回
                finish();
                break;
            case R.id.register_tv_sendcode:
                // 获取验证码
                if (!RegexUtils.isMobileSimple(phone)) {
                    showToast("手机号码格式不对");
                    return;
                }

                // Stored in the field because the dialog's listener reads codeType only when it
                // fires; the "UPDATE_PWD" mode requests its code under the scene "FORGETPWD".
                codeType = registerType;
                if ("UPDATE_PWD".equals(codeType)) {
                    codeType = "FORGETPWD";
                }
                final CodeVerifiDialog dialog = new CodeVerifiDialog(context, codeType, phone);

                dialog.setConfirm("确定", new CodeVerifiDialog.ResultListener() {
                    @Override
                    public void onResult(CodeVerifiInfo info) {
                        sendVerifyCode(phone, codeType, info.getUuid(), info.getValue());
                    }
                });
                dialog.show();
                break;
            case R.id.register_tv_register:
                // 注册
                if (!RegexUtils.isMobileSimple(phone)) {
                    showToast("手机号码格式不对");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                    return;
                }
                // The password must be non-empty, pass ClipboardUtils.isValidPassword and be at
                // least 6 characters long; a 5-character password is refused by the length test
                // whatever isValidPassword returns.
                if (TextUtils.isEmpty(pwd) || !ClipboardUtils.isValidPassword(pwd) || pwd.length() < 6) {
                    showToast("设置密码，6-20位必须包含字母+数字");
                    return;
                }
                String newPassword = mEdNewpwd.getText().toString();
                // The confirmation field must match the password exactly.
                if (!pwd.equals(newPassword)) {
                    showToast("两次密码不一致");
                    return;
                }

                if (mLyProtocal.getVisibility() == View.VISIBLE && !checkProtocolAgreed()) return;

                String type = registerType;
                if ("UPDATE_PWD".equals(type)) {
                    // 修改密码，仍使用忘记密码参数
                    type = "FORGETPWD";
                }

                // Without a third-party user, all three identifier arguments are null.
                if (thirdPartyUser != null) {
                    register(type, phone, pwd, code, thirdPartyUser.getUnionid(), thirdPartyUser.getOpenid(), thirdPartyUser.getAccessToken());
                } else {
                    register(type, phone, pwd, code, null, null, null);
                }
                break;
            case R.id.register_tv_protocal:
                CommonWebViewActivity.start(context, AppConfig.PROTOCOL_URL, null);
                break;
            case R.id.register_tv_user_protocal:
                CommonWebViewActivity.start(context, AppConfig.USER_PROTOCOL_URL, null);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.register_ic_check)
    public void onRegisterIcClick() {
        protocolAgreed = !protocolAgreed;
        if (protocolAgreed) {
            mImgCheck.setImageResource(R.mipmap.select_check);
        } else {
            mImgCheck.setImageResource(R.mipmap.select_normal);
        }
    }

    public boolean checkProtocolAgreed() {
        if (!protocolAgreed) {
            showToast("请先阅读协议");
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayout(R.layout.activity_register);
        setStatusBarColor("#ffffff", true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would still write to mTvSendcode; nulling makes any later
        // startCountDown return early.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    @Override
    public void initViewsAndData() {
        hideToolbar();
        mTvTitle.setText("新用户注册");
        mTvRegister.setText("注册");
        // Null when the screen was opened through start, which leaves the registration without
        // third-party identifiers.
        thirdPartyUser = (UserInfo) getIntent().getSerializableExtra(ExtraKeys.USER_INFO);
        registerType = getIntent().getStringExtra(EXTRA_TYPE);
        // accountApi is created here, so register and sendVerifyCode rely on initViewsAndData
        // having run.
        accountApi = new AccountApi();

        // Both password modes hide the protocol row. In those modes the submit path skips the
        // protocol check.
        if ("FORGETPWD".equals(registerType)) {
            mTvTitle.setText("忘记密码");
            mTvRegister.setText("修改密码");
            mLyProtocal.setVisibility(View.GONE);
        } else if ("UPDATE_PWD".equals(registerType)) {
            mTvTitle.setText("重置密码");
            mTvRegister.setText("修改密码");
            mLyProtocal.setVisibility(View.GONE);
        } else {
            // Sign-up keeps the protocol row but hides the tip text.
            mTvTip.setVisibility(View.GONE);
        }

        mEtPwd.setEndIcon(R.mipmap.icon_eye_close, false);
        mEdNewpwd.setEndIcon(R.mipmap.icon_eye_close, false);
    }

    /**
     * Opens the given mode without a third-party user.
     */
    public static void start(Context context, String type) {
        startWithUser(context, type, null);
    }

    public static void startWithUser(Context context, String type, UserInfo user) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(ExtraKeys.USER_INFO, user);
        context.startActivity(intent);
    }

    /**
     * The registerType parameter holds the already-remapped type sent to the server, and it
     * shadows the field of the same name.
     */
    private void register(String registerType, String phone, String pwd,
                          String code, String unionid, String openid, String accessToken) {
        showProgress();
        accountApi.register(registerType, phone, pwd, code, unionid, openid, accessToken, new ResponseCallback<UserInfo>() {
            @Override
            public void onError(int code, String response, String msg) {
                hideProgress();
                showToast(msg);
            }

            @Override
            public void onSuccess(UserInfo data, String response, String msg) {
                hideProgress();
                if (isFinishing()) return;
                // Reads the field, not the shadowing parameter, because the parameter has
                // "UPDATE_PWD" already turned into "FORGETPWD"; only the field still tells the two
                // password flows apart.
                if ("FORGETPWD".equals(RegisterActivity.this.registerType)) {
                    showToast("修改密码成功");
                    finish();
                } else if ("UPDATE_PWD".equals(RegisterActivity.this.registerType)) {
                    showToast("修改密码成功,请重新登录");
                    // After a password update, the task is cleared back to MainActivity with
                    // MAIN_JUMP_TYPE set, and the toast asks the user to sign in again.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("MAIN_JUMP_TYPE", 100);
                    startActivity(intent);
                    finish();
                } else {
                    // Sign-up success matches a login success, except that no phone is written to
                    // preferences here.
                    UserManager.getInstance().saveUser(data);
                    showToast("注册成功");
                    EventBus.getDefault().post(new LoginSuccessEvent());
                    SelectCompanyActivity.start(context, SelectCompanyActivity.MODE_LOGIN);
                    finish();
                }

            }
        });
    }

    /**
     * Built by the instance initializer below for each instance; onDestroy cancels it and sets it
     * to null.
     */
    public CountDownTimer countDownTimer;
    private int countdownSeconds = 60;

    {
        // The duration is fixed from the initial 60: 60 * 1000 = 60000 ms, ticking every 1000 ms;
        // onFinish resets the count to 60 and re-enables the button.
        countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownSeconds--;
                mTvSendcode.setText("验证码(" + countdownSeconds + ")");
            }

            @Override
            public void onFinish() {
                countdownSeconds = 60;
                mTvSendcode.setText("重新获取验证码");
                mTvSendcode.setEnabled(true);
            }
        };
    }

    /**
     * Runs only after a successful send-code response; the null check covers calls made after
     * onDestroy.
     */
    private void startCountDown() {
        if (countDownTimer == null) {
            return;
        }
        mTvSendcode.setText("正在获取验证码");
        mTvSendcode.setEnabled(false);
        showToast("获取验证码成功");
        countDownTimer.start();
    }

    /**
     * Written by the send-code click and read by the dialog listener; the parameter of the same
     * name in sendVerifyCode shadows it.
     */
    public String codeType = null;

    private void sendVerifyCode(String phone, String codeType, String uuid, String value) {
        showProgress();
        if ("UPDATE_PWD".equals(registerType)) {
            // 修改密码，仍使用忘记密码参数
            codeType = "FORGETPWD";
        }
        accountApi.sendCode(phone, codeType, uuid, value, new ResponseCallback<String>() {
            @Override
            public void onError(int code, String response, String msg) {
                hideProgress();
                showToast(msg);
            }

            @Override
            public void onSuccess(String data, String response, String msg) {
                hideProgress();
                startCountDown();
            }
        });
    }
}
