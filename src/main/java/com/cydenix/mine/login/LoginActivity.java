/*
 * Runs the login screen, with phone plus password, phone plus SMS code, or WeChat authorization.
 * Clicks change the mode field, which picks the visible inputs and the arguments that login passes
 * to UserServerApiImpl.signIn. A WeChat result comes back as a WechatAuthEvent on the main thread
 * and enters the same login path. The server's UserInfo then decides whether the screen opens
 * registration, the main page or company creation. The countdown timer, EventBus registration and
 * cached phone number are set up in initView and torn down in onDestroy.
 */
package com.cydenix.mine.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.BdApplication;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.dialog.CodeVerifiDialog;
import com.cydenix.base.enent.LoginEvent;
import com.cydenix.base.enent.WechatAuthEvent;
import com.cydenix.base.model.AppConfigInfo;
import com.cydenix.base.model.CodeVerifiInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.KotlinExtensionsKt;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.mine.R;
import com.cydenix.mine.company.CreateCompanyActivity;
import com.cydenix.mine.databinding.ActivityLoginBinding;
import com.blankj.utilcode.utils.AppUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/login")
public class LoginActivity extends BaseBindingActivity<ActivityLoginBinding> implements View.OnClickListener {
    /**
     * Set only by the agreement checkbox; checkAgreement blocks login, WeChat auth and code
     * requests while it is false.
     */
    private boolean mAgreed = false;
    /**
     * Same value as SIGN_IN_TYPE_PWD; it is both a mode for mLoginMode and the signin argument
     * sent with password logins.
     */
    public static final String TYPE_PWD_SIGN_IN = "PWD_SIGN_IN";
    /**
     * 密码登录
     */
    public static final String TYPE_PASSWORD = "PASSWORD";

    /**
     * 微信登录
     */
    public static final String TYPE_WECHAT = "WECHATAPP";

    /**
     * 验证码登录
     */
    public static final String TYPE_CODE = "CODE";
    public static final String TYPE_USER_SIGN = "USERSIGN";

    public static final String SIGN_IN_TYPE_PWD = "PWD_SIGN_IN";

    /**
     * Hawk key for the last phone number that logged in; initView reads it to pre-fill the phone
     * field.
     */
    private static final String PHONE_KEY = "PHONE_KEY";
    private UserServerApiImpl mUserServerApi;
    private int mLoginType;
    private String mLoginMsg;

    /**
     * Starts in password mode; clicks can switch it to TYPE_CODE or TYPE_PASSWORD, and
     * updateLoginModeView reads it.
     */
    private String mLoginMode = TYPE_PASSWORD;
    /**
     * Seconds shown on the code button; onTick lowers it and onFinish puts it back to 60 for the
     * next countdown.
     */
    private int mCountdown = 60;
    /**
     * The duration is taken once at construction (60 * 1000 = 60000 ms) with a one-second
     * interval, so later changes to mCountdown do not change the length.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(mCountdown * 1000, 1000L) {
        @Override
        public void onFinish() {
            // Resets the counter and re-enables the button so the user can ask for a new code.
            mCountdown = 60;
            mViewBinding.loginTvCode.setText("重新获取验证码");
            mViewBinding.loginTvCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The label tracks the counter itself, not millisUntilFinished; for example, after
            // three ticks from 60 it reads 验证码(57).
            mCountdown--;
            mViewBinding.loginTvCode.setText("验证码(" + mCountdown + ")");
        }
    };

    /**
     * Called after the server accepts a code request; disabling the button while the timer runs
     * stops a second request until onFinish re-enables it.
     */
    private void onCodeSent() {
        // onDestroy sets the timer to null, so a response that arrives after the screen is gone
        // does nothing here.
        if (countDownTimer == null) {
            return;
        }
        mViewBinding.loginTvCode.setText("正在获取验证码");
        mViewBinding.loginTvCode.setEnabled(false);
        showToast("获取验证码成功");
        countDownTimer.start();
    }

    /**
     * Opens the screen with type 0 and no message, which are the same values initView uses when
     * the extras are missing.
     */
    public static void start(Context context) {
        startWithType(context, 0, null);
    }

    public static void startWithType(Context context, int type, String errorMsg) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("login_type", type);
        intent.putExtra("login_msg", errorMsg);
        context.startActivity(intent);
    }

    /**
     * Shows the password field for TYPE_PASSWORD, the code row for TYPE_CODE, and both for
     * TYPE_PWD_SIGN_IN. Only the first two branches switch the underline views, while the last
     * hides the title layout instead.
     */
    private void updateLoginModeView() {
        if (TYPE_PASSWORD.equals(mLoginMode)) {
            mViewBinding.loginLyCode.setVisibility(View.GONE);
            mViewBinding.loginEtPwd.setVisibility(View.VISIBLE);
            mViewBinding.viewTvCodeTypeLine.setVisibility(View.GONE);
            mViewBinding.viewTvPwdLine.setVisibility(View.VISIBLE);
        } else if (TYPE_CODE.equals(mLoginMode)) {
            mViewBinding.loginLyCode.setVisibility(View.VISIBLE);
            mViewBinding.loginEtPwd.setVisibility(View.GONE);
            mViewBinding.viewTvCodeTypeLine.setVisibility(View.VISIBLE);
            mViewBinding.viewTvPwdLine.setVisibility(View.GONE);
        } else if (TYPE_PWD_SIGN_IN.equals(mLoginMode)) {
            mViewBinding.loginLyCode.setVisibility(View.VISIBLE);
            mViewBinding.loginEtPwd.setVisibility(View.VISIBLE);
            mViewBinding.layoutTitle.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initView() {
        // Registration is needed for onWechatAuthEvent to receive results; onDestroy undoes it.
        EventBus.getDefault().register(this);
        int color = getColorCompat(R.color.white);
        setStatusBarColor(color, true);
        setTitleText("登录");
        initTitleBar();
        mUserServerApi = new UserServerApiImpl();
        mLoginType = getIntent().getIntExtra("login_type", 0);
        mLoginMsg = getIntent().getStringExtra("login_msg");
        // Pre-fills the phone field only when a number was saved by an earlier successful login.
        String phone = (String) Hawk.get(PHONE_KEY);
        if (!TextUtils.isEmpty(phone)) {
            mViewBinding.loginEtPhone.setText(phone);
        }
        // Sets the password field's closed-eye end icon.
        mViewBinding.loginEtPwd.setEndDrawable(R.mipmap.icon_eye_close, false);
        // Applies the starting mode, password by default, before any click.
        updateLoginModeView();
        // Every listed view goes to onClick through handleClick, which adapts it to the Kotlin
        // helper's Unit-returning function type.
        KotlinExtensionsKt.setOnClickListeners(new View[]{mViewBinding.loginTvLogin
                , mViewBinding.loginTvWx
                , mViewBinding.loginTvForgotPwd
                , mViewBinding.loginTvRegister
                , mViewBinding.loginTvCodeType
                , mViewBinding.loginTvCode
                , mViewBinding.registerTvProtocal
                , mViewBinding.registerTvUserProtocal
                , mViewBinding.loginTvPwd
                , mViewBinding.imgSetting
                , mViewBinding.registerIcCheck
        }, this::handleClick);
    }

    private Unit handleClick(View v) {
        onClick(v);
        return null;
    }

    /**
     * Runs on every resume. It does nothing unless a service code is cached under
     * CUSTOM_SERVICE_CODE, and it keeps the fetched config only when it has a non-empty domain
     * URL. A failed request leaves the old cached bean in place.
     */
    private void refreshAppConfig() {
        String cacheServiceCode = (String) Hawk.get("CUSTOM_SERVICE_CODE");
        if (TextUtils.isEmpty(cacheServiceCode)) {
            return;
        }
        BusinessServerApiImpl api = new BusinessServerApiImpl();
        api.getAppConfig(cacheServiceCode, new CallBack<AppConfigInfo>() {
            @Override
            public void onSuccess(AppConfigInfo appConfigInfo, String response, String msg) {
                if (appConfigInfo == null || TextUtils.isEmpty(appConfigInfo.getDomainUrl())) {
                    return;
                }
                Hawk.put("CACHE_KEY_BEAN", appConfigInfo);
            }

            @Override
            public void onFailed(int code, String response, String msg) {

            }
        });
    }

    /**
     * Returns true when the user has ticked the agreement; otherwise it shows a dialog and returns
     * false so the caller stops.
     */
    public boolean checkAgreement() {
        if (!mAgreed) {
            MyAlertDialog dialog = new MyAlertDialog(mContext).create()
                    .reset()
                    .setMessage("请先同意协议政策")
                    .setPositiveButton("确定");
            dialog.show();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The phone is checked before the agreement, so an empty phone field gives only the toast
        // and no dialog.
        if (id == R.id.login_tv_login) {
            // 登录
            final String phone = ViewUtil.getTrimmedTextOrToast(mViewBinding.loginEtPhone, "请输入手机号");
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            if (!checkAgreement()) {
                return;
            }
            if (TYPE_PASSWORD.equals(mLoginMode)) {
                String pwd = ViewUtil.getTrimmedTextOrToast(mViewBinding.loginEtPwd, "请输入密码");
                if (TextUtils.isEmpty(pwd)) {
                    return;
                }
                // Password mode uses the default endpoint (null URL) and also sends
                // TYPE_PWD_SIGN_IN as the signin value.
                login(null, phone, pwd, null, mLoginMode, TYPE_PWD_SIGN_IN, null, null);
            } else if (TYPE_CODE.equals(mLoginMode)) {
                String code = ViewUtil.getTrimmedTextOrToast(mViewBinding.loginEdCode, "请输入验证码");
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                // Code mode sends the code with no password and no signin value.
                login(null, phone, null, code, mLoginMode, null, null, null);
            } else if (TYPE_PWD_SIGN_IN.equals(mLoginMode)) {
                String pwd = ViewUtil.getTrimmedTextOrToast(mViewBinding.loginEtPwd, "请输入密码");
                if (TextUtils.isEmpty(pwd)) {
                    return;
                }
                String code = ViewUtil.getTrimmedTextOrToast(mViewBinding.loginEdCode, "请输入验证码");
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                // This mode needs both a password and a code, calls an explicit staff sign-in
                // path, and sends PASSWORD as the domain.
                login("v3/user/staffSignIn2", phone, pwd, code, "PASSWORD", null, null, null);
            }
        } else if (id == R.id.login_tv_wx) {
            if (!checkAgreement()) {
                return;
            }
            // Without the WeChat app the auth request cannot be handled, so the user gets a dialog
            // instead.
            boolean notInstalled = !AppUtils.isInstallApp(mContext, "com.tencent.mm");
            if (notInstalled) {
                MyAlertDialog dialog = new MyAlertDialog(mContext).create()
                        .reset()
                        .setMessage("未安装微信")
                        .setPositiveButton("确定");
                dialog.show();
                return;
            }

            // Only sends the request; the authorization code comes back later through
            // onWechatAuthEvent.
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "";
            BdApplication.getInstance().getWxApi().sendReq(req);
        } else if (id == R.id.login_tv_forgot_pwd) {
            RegisterActivity.start(mContext, "FORGETPWD");
        } else if (id == R.id.login_tv_register) {
            RegisterActivity.start(mContext, "SIGNUP");
        } else if (id == R.id.login_tv_code_type) {
            mLoginMode = TYPE_CODE;
            updateLoginModeView();
        } else if (id == R.id.login_tv_pwd) {
            mLoginMode = TYPE_PASSWORD;
            updateLoginModeView();
        } else if (id == R.id.login_tv_code) {
            // Asks for a captcha through CodeVerifiDialog before any SMS request; the captcha's
            // uuid and value go along with the request.
            final String phone = ViewUtil.getTrimmedTextOrToast(mViewBinding.loginEtPhone, "请输入手机号");
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            if (!checkAgreement()) {
                return;
            }
            CodeVerifiDialog generateVerifCodeDialog = new CodeVerifiDialog(mContext, TYPE_USER_SIGN, phone);
            generateVerifCodeDialog.setPositiveListener("确定", new CodeVerifiDialog.CodeVerifiListener() {
                @Override
                public void onVerified(CodeVerifiInfo codeVerifiInfo) {
                    requestVerifyCode(phone, TYPE_USER_SIGN, codeVerifiInfo.getUuid(), codeVerifiInfo.getValue());
                }
            });
            generateVerifCodeDialog.show();

        } else if (id == R.id.register_tv_protocal) {
            ARouter.getInstance()
                    .build("/app/webview")
                    .withString("url", BaseUrl.PROTOCOL_URL)
                    .navigation();
        } else if (id == R.id.register_tv_user_protocal) {
            ARouter.getInstance()
                    .build("/app/webview")
                    .withString("url", BaseUrl.USER_PROTOCOL_URL)
                    .navigation();
        } else if (id == R.id.img_setting) {
            ServiceSettingActivity.start(mContext);
        } else if (id == R.id.register_ic_check) {
            //协议
            mAgreed = !mAgreed;
            // Switches the checkbox image to match the new state.
            if (mAgreed) {
                mViewBinding.registerIcCheck.setImageResource(R.mipmap.select_check);
            } else {
                mViewBinding.registerIcCheck.setImageResource(R.mipmap.select_normal);
            }
        }
    }

    /**
     * Runs on the main thread so it can touch the UI. It ignores an empty code or the value -2,
     * and otherwise logs in with only the code under the WECHATAPP domain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatAuthEvent(WechatAuthEvent event) {
        if (TextUtils.isEmpty(event.code) || "-2".equals(event.code)) {
            return;
        }
        login(null, null, null, event.code, "WECHATAPP", null, null, null);
    }


    /**
     * Shared by all login modes, and callers pass null for the fields their mode does not use. On
     * success, a user with no id goes to registration with the returned info. A user whose company
     * has an id is saved and sent to the main page. Any other result, including a null user, is
     * saved and sent to company creation.
     */
    private void login(String url, final String phone, String pwd, String code, String applicationDomain, String signin,
                       String uuid, String captchaValue) {
        showLoadingDialog(false);
        mUserServerApi.signIn(url, phone, pwd, code, applicationDomain, signin, uuid,
                captchaValue, new CallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo, String response, String msg) {
                        dismissLoading();
                        // Skips navigation when the screen is already closing, for example after
                        // the user backs out while the request is pending.
                        if (isFinishing()) {
                            return;
                        }
                        if (userInfo != null && TextUtils.isEmpty(userInfo.getId())) {
                            RegisterActivity.startWithUserInfo(mContext, "SIGNUP", userInfo);
                        } else if (userInfo != null && userInfo.getCompany() != null && !TextUtils.isEmpty(userInfo.getCompany().getId())) {
                            // Saves the phone for pre-filling next time and stores the user before
                            // the LoginEvent goes out, so listeners can read the new user.
                            Hawk.put(PHONE_KEY, phone);
                            UserManager.getInstance().setUserInfo(userInfo);
                            showToast("登录成功");
                            EventBus.getDefault().post(new LoginEvent());

                            ARouter.getInstance()
                                    .build("/app/main")
                                    .navigation(mContext, new NavCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            // Closes the login screen only once the router has
                                            // reached the main page.
                                            finish();
                                        }
                                    });
                        } else {
                            Hawk.put(PHONE_KEY, phone);
                            UserManager.getInstance().setUserInfo(userInfo);
                            // This screen stays open behind company creation, unlike the main-page
                            // path.
                            CreateCompanyActivity.start(mContext);
                        }
                    }

                    @Override
                    public void onFailed(int code, String response, String msg) {
                        dismissLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * Sends the SMS code request with the captcha result. A failure shows the server's message in
     * a dialog, and a success starts the resend countdown.
     */
    private void requestVerifyCode(String phone, final String applicationDomain, String uuid, String captchaValue) {
        showLoading();
        mUserServerApi.sendPhoneCode(phone, applicationDomain, uuid, captchaValue, new CallBack<String>() {
            @Override
            public void onFailed(int code, String response, String msg) {
                dismissLoading();
                MyAlertDialog dialog = new MyAlertDialog(mContext).create()
                        .reset()
                        .setMessage(msg)
                        .setPositiveButton("确定");
                dialog.show();
            }

            @Override
            public void onSuccess(String data, String response, String msg) {
                dismissLoading();
                onCodeSent();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer and then sets it to null, so a late onCodeSent returns early and
        // cannot restart it.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cached app config whenever the screen comes back into view, including
        // after returning from the service settings screen.
        refreshAppConfig();
    }
}
