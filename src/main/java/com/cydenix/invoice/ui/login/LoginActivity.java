/*
 * Phone sign-in screen with two phone modes, verification code or password, plus a WeChat button
 * whose result comes back later as an EventBus event. One click handler checks the phone field and
 * the protocol checkbox. It then either requests a code (after a verification dialog) or calls
 * AccountApi.signIn. A sign-in that returns a user without an id is handed to RegisterActivity for
 * sign-up. Otherwise the phone is stored in shared preferences, the user is saved,
 * LoginSuccessEvent is posted and SelectCompanyActivity opens. A 60-second CountDownTimer, built
 * per instance and cancelled in onDestroy, locks the send-code button after a code is sent.
 */
package com.cydenix.invoice.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydenix.invoice.BdApplication;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.common.CommonWebViewActivity;
import com.cydenix.invoice.widget.dialog.CodeVerifiDialog;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.cyvoto.doctor.common.widget.ClearEditText;
import com.blankj.utilcode.utils.AppUtils;
import com.briletec.model.CodeVerifiInfo;
import com.briletec.model.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import common.app.core.ui.login.LoginSuccessEvent;
import common.app.core.ui.login.WxAuthEvent;
import common.app.core.widget.dialog.AlertDialogBuilder;
import common.base.framework.kit.callback.ResponseCallback;
import common.base.framework.kit.text.TextFieldUtils;
import common.base.biz.service.data.AppConfig;
import common.base.biz.service.data.UserManager;
import common.base.biz.service.api.AccountApi;
import common.storage.prefs.SharedPrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    /**
     * Shared-preferences key that holds the phone of the last completed sign-in; initViewsAndData
     * reads it back to prefill the phone field.
     */
    private static final String PHONE_PREF_KEY = "PHONE_KEY";
    /**
     * These strings go to AccountApi.signIn as its type argument; TYPE_CODE is the default phone
     * mode and TYPE_WECHAT is used only by the WeChat event path.
     */
    public static final String TYPE_PASSWORD = "PASSWORD";
    public static final String TYPE_WECHAT = "WECHATAPP";
    public static final String TYPE_CODE = "CODE";

    /**
     * Scene passed both to the verification dialog and to the send-code request on this screen.
     */
    public static final String SCENE_SIGNIN = "SIGNIN";

    @BindView(R.id.login_et_phone)
    public ClearEditText mEtPhone;
    @BindView(R.id.login_et_pwd)
    public ClearEditText mEtPwd;
    @BindView(R.id.login_ed_code)
    public AppCompatEditText mEdCode;
    @BindView(R.id.register_ic_check)
    public ImageView mImgCheck;
    @BindView(R.id.login_ly_code)
    public RelativeLayout mLyCode;
    @BindView(R.id.login_tv_pwd)
    public TextView mTvPwd;
    @BindView(R.id.view_tv_pwd_line)
    public View mTvPwdLine;
    @BindView(R.id.login_tv_code)
    public TextView mTvSendcode;
    @BindView(R.id.view_tv_code_type_line)
    public View mTvCodeTypeLine;
    @BindView(R.id.login_tv_wx)
    public TextView mTvWx;
    @BindView(R.id.login_tv_login)
    public TextView mTvLogin;
    @BindView(R.id.login_tv_code_type)
    public TextView mTvLoginType;
    @BindView(R.id.login_tv_forgot_pwd)
    public TextView mTvForgotPwd;

    /**
     * Starts unchecked and flips on each tap of the check icon; code requests and phone logins are
     * refused until it is true, while the WeChat button never checks it.
     */
    private boolean protocolAgreed = false;
    /**
     * Current phone login mode; only TYPE_PASSWORD shows the password field, and any other value
     * shows the code row.
     */
    private String loginType = TYPE_CODE;

    private AccountApi accountApi;
    /**
     * Read from EXTRA_TYPE in initViewsAndData; the value TYPE_ERROR_DIALOG makes the screen open
     * with a blocking alert that shows errorMsg.
     */
    private int type;
    private String errorMsg;

    public static final int TYPE_ERROR_DIALOG = 1;
    public static final String EXTRA_TYPE = "TYPE";

    /**
     * Swaps the visible input between the password field and the code row, together with the
     * matching underline; it runs after each mode change and once at setup so the layout matches
     * loginType.
     */
    private void updateLoginTypeView() {
        if (TYPE_PASSWORD.equals(loginType)) {
            mLyCode.setVisibility(View.GONE);
            mEtPwd.setVisibility(View.VISIBLE);
            mTvCodeTypeLine.setVisibility(View.GONE);
            mTvPwdLine.setVisibility(View.VISIBLE);
        } else {
            mLyCode.setVisibility(View.VISIBLE);
            mEtPwd.setVisibility(View.GONE);
            mTvCodeTypeLine.setVisibility(View.VISIBLE);
            mTvPwdLine.setVisibility(View.GONE);
        }
    }

    /**
     * Single handler for every clickable text on the screen, dispatched on the view id.
     */
    @OnClick({
            R.id.register_tv_user_protocal,
            R.id.register_tv_protocal,
            R.id.login_tv_code,
            R.id.login_tv_wx,
            R.id.login_tv_code_type,
            R.id.login_tv_pwd,
            R.id.login_tv_forgot_pwd,
            R.id.login_tv_register,
            R.id.login_tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_tv_protocal:
                CommonWebViewActivity.start(context, AppConfig.PROTOCOL_URL, null);
                break;
            case R.id.register_tv_user_protocal:
                CommonWebViewActivity.start(context, AppConfig.USER_PROTOCOL_URL, null);
                break;
            case R.id.login_tv_code: {
                // An empty phone stops the click before the protocol check is reached.
                String phone = TextFieldUtils.getInputText(mEtPhone, "请输入手机号");
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                if (!checkProtocolAgreed()) {
                    return;
                }
                // The code request is sent from the dialog's confirm callback, carrying the uuid
                // and value the dialog supplies along with the phone captured here.
                final CodeVerifiDialog dialog = new CodeVerifiDialog(context, SCENE_SIGNIN, phone);
                dialog.setConfirm("确定", new CodeVerifiDialog.ResultListener() {
                    @Override
                    public void onResult(CodeVerifiInfo info) {
                        sendVerifyCode(phone, SCENE_SIGNIN, info.getUuid(), info.getValue());
                    }
                });
                dialog.show();
                break;
            }
            case R.id.login_tv_wx: {
                // Authorization is only requested when the WeChat package is installed; the result
                // does not return to this method but arrives in onWxAuthEvent.
                if (!AppUtils.isInstallApp(context, "com.tencent.mm")) {
                    showToast("未安装微信");
                    return;
                }
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "";
                BdApplication.getInstance2().getWxApi().sendReq(req);
                break;
            }
            case R.id.login_tv_code_type:
                loginType = TYPE_CODE;
                updateLoginTypeView();
                break;
            case R.id.login_tv_pwd:
                loginType = TYPE_PASSWORD;
                updateLoginTypeView();
                break;
            case R.id.login_tv_forgot_pwd:
                // Both links reuse RegisterActivity and pick its mode by the type string.
                RegisterActivity.start(context, "FORGETPWD");
                break;
            case R.id.login_tv_register:
                RegisterActivity.start(context, "SIGNUP");
                break;
            case R.id.login_tv_login: {
                String phone = TextFieldUtils.getInputText(mEtPhone, "请输入手机号");
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                if (!checkProtocolAgreed()) {
                    return;
                }
                String pwd = null;
                String code = null;

                // Only the field for the current mode is read, so the other of pwd and code stays
                // null; for example, code mode calls signIn(phone, null, code, "CODE").
                if (TYPE_PASSWORD.equals(loginType)) {
                    pwd = TextFieldUtils.getInputText(mEtPwd, "请输入密码");
                    if (TextUtils.isEmpty(pwd)) {
                        return;
                    }
                } else if (TYPE_CODE.equals(loginType)) {
                    code = TextFieldUtils.getInputText(mEdCode, "请输入验证码");
                    if (TextUtils.isEmpty(code)) {
                        return;
                    }
                }
                login(phone, pwd, code, loginType);
                break;
            }
            default:
                break;
        }
    }

    @OnClick(R.id.register_ic_check)
    public void onRegisterIcClick() {
        // Each tap inverts the agreement and swaps the checkbox image to match it.
        protocolAgreed = !protocolAgreed;
        if (protocolAgreed) {
            mImgCheck.setImageResource(R.mipmap.select_check);
        } else {
            mImgCheck.setImageResource(R.mipmap.select_normal);
        }
    }

    public boolean checkProtocolAgreed() {
        if (!protocolAgreed) {
            showToast("请先同意协议政策");
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayout(R.layout.activity_login);
        // Registered here and unregistered in onDestroy, so WxAuthEvent reaches this instance only
        // while it is alive.
        EventBus.getDefault().register(this);
        setStatusBarColor("#ffffff", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops pending ticks that would still write to mTvSendcode; nulling makes any
        // later startCountDown return early.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;

        }
    }

    @Override
    public void initViewsAndData() {
        setTitleText("登录");
        hideToolbar();
        // accountApi is created here, so login and sendVerifyCode rely on initViewsAndData having
        // run first.
        accountApi = new AccountApi();

        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        errorMsg = getIntent().getStringExtra("ERROR_MSG");

        // Prefills the phone from the last completed sign-in; nothing is set when no phone is
        // stored.
        String phone = (String) SharedPrefsUtils.get(PHONE_PREF_KEY);
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);
        }
        // Non-cancelable alert shown on open when the screen is started with TYPE_ERROR_DIALOG,
        // for example through startWithTypeAndMessage(context, 1, msg).
        if (type == TYPE_ERROR_DIALOG) {
            new AlertDialogBuilder(this).create().showTitle()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("提示")
                    .setMessage(errorMsg)
                    .setPositiveButton("确定")
                    .show();

        }

        mEtPwd.setEndIcon(R.mipmap.icon_eye_close, false);
        updateLoginTypeView();
    }

    /**
     * Plain entry point: type 0 shows no dialog, and the error extra is null.
     */
    public static void start(Context context) {
        startWithTypeAndMessage(context, 0, null);
    }

    public static void startWithTypeAndMessage(Context context, int type, String error) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra("ERROR_MSG", error);
        context.startActivity(intent);
    }

    /**
     * Shared by phone logins and WeChat logins; for WeChat, phone and pwd are null and code
     * carries the code from the auth event.
     */
    private void login(final String phone, String pwd, String code, String type) {
        showLoading(false);
        accountApi.signIn(phone, pwd, code, type, new ResponseCallback<UserInfo>() {
            @Override
            public void onError(int code, String response, String msg) {
                hideProgress();
                showToast(msg);
            }

            @Override
            public void onSuccess(UserInfo data, String response, String msg) {
                hideProgress();
                // The response can arrive after the user has left; a finishing activity drops it
                // once the progress indicator has been hidden.
                if (isFinishing()) return;
                // A returned user with an empty id is treated as not yet registered and is passed
                // to sign-up, where its unionid, openid and access token are sent with the
                // registration.
                if (data != null && TextUtils.isEmpty(data.getId())) {
                    RegisterActivity.startWithUser(context, "SIGNUP", data);
                    return;
                }
                // The phone is stored only on a full sign-in, before the user is saved,
                // LoginSuccessEvent is posted, SelectCompanyActivity opens and this screen closes.
                SharedPrefsUtils.put(PHONE_PREF_KEY, phone);
                UserManager.getInstance().saveUser(data);
                showToast("登录成功");
                EventBus.getDefault().post(new LoginSuccessEvent());
                SelectCompanyActivity.start(context, SelectCompanyActivity.MODE_LOGIN);
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxAuthEvent(WxAuthEvent event) {
        // Delivered on the main thread because login touches the progress UI. An empty code or the
        // value "-2" ends here with no request, and any other code signs in as TYPE_WECHAT.
        if (TextUtils.isEmpty(event.code) || "-2".equals(event.code)) {
            return;
        }
        login(null, null, event.code, LoginActivity.TYPE_WECHAT);
    }

    /**
     * Built by the instance initializer below for each instance; onDestroy cancels it and sets it
     * to null.
     */
    public CountDownTimer countDownTimer;
    /**
     * Seconds shown on the button; each tick decrements it and onFinish resets it to 60, so the
     * next start counts from 60 again.
     */
    private int countdownSeconds = 60;

    {
        // The duration is fixed once from the initial value: 60 * 1000 = 60000 ms, with a tick
        // every 1000 ms. Ticks count the label down, and finishing re-enables the button.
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
     * Runs only after a successful send-code response and disables the button until the timer
     * finishes; the null check covers calls made after onDestroy.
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
     * Both callbacks hide the progress indicator before anything else, so a failure leaves the
     * button enabled for another try.
     */
    private void sendVerifyCode(String phone, String scene, String uuid, String value) {
        showProgress();
        accountApi.sendCode(phone, scene, uuid, value, new ResponseCallback<String>() {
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
