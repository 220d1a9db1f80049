/*
 * Drives one screen for three flows chosen by the "MINE_REGISTER_TYPE" extra: sign-up, forgotten
 * password and password update. The two password flows hide the company fields and treat the
 * agreement as accepted. Typing a company name of two or more characters schedules a server lookup
 * through a restartable loop handle, and the results feed a dropdown. Sending a code opens a
 * challenge dialog, then requests the SMS code and starts a countdown on the button. Submitting
 * validates the form, sends UPDATE_PWD to the server as FORGETPWD, and on success either finishes,
 * returns to the main screen, or stores the user and routes to company selection.
 */
package com.cydenix.mine.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.dialog.CodeVerifiDialog;
import com.cydenix.base.enent.LoginEvent;
import com.cydenix.base.enent.PayableEvent;
import com.cydenix.base.model.CodeVerifiInfo;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.base.util.Util;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.MyUtil;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.mine.R;
import com.cydenix.mine.company.CreateCompanyActivity;
import com.cydenix.mine.company.CreateCompanySuccessActivity;
import com.cydenix.mine.databinding.ActivityRegisterBinding;
import com.cydenix.mine.title.AutoEditPopwindow;
import com.blankj.utilcode.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reachable through ARouter at this path as well as through start and startWithUserInfo.
 */
@Route(path = "/mine/register")
public class RegisterActivity extends BaseBindingActivity<ActivityRegisterBinding> implements View.OnClickListener {
    /**
     * Flow name read from the intent extra; "SIGNUP", "FORGETPWD" and "UPDATE_PWD" are compared
     * against it, and any other value keeps the full sign-up layout but skips the sign-up-only
     * field checks.
     */
    private String registerType;
    /**
     * Agreement checkbox state, toggled by the check icon; submission is blocked while it is
     * false, and both password flows set it to true because they hide the agreement row.
     */
    private boolean protocolChecked = false;
    /**
     * Third-party account info passed in by startWithUserInfo; when it is not null, its union id,
     * open id and access token are sent along with the registration request.
     */
    private UserInfo userInfo;
    /**
     * Handle of the pending delayed company lookup; each text change stops the previous handle
     * before starting a new one with the text of that change.
     */
    private MyUtil.LoopHandler loopHandler;
    private AutoEditPopwindow companyPopup; //公司搜索的下拉框
    /**
     * Set by fillCompanyInfo just before it writes the name field; the next loop callback finds it
     * true, clears it and skips the query, so filling the field does not search for the name it
     * just wrote.
     */
    private boolean companyFilled = false; //标记是否企业信息已经填充，如果已经填充，则下一次不会查询企业列表信息
    /**
     * Holds the last non-empty search result; an empty or null result leaves it unchanged, and the
     * name field's click handler reopens the dropdown only when it has entries.
     */
    private List<CompanyInfo> companyList = new ArrayList<>();
    /**
     * Set on every send-code click from the flow name, with UPDATE_PWD replaced by FORGETPWD, and
     * read later inside the dialog callback.
     */
    public String captchaType = null;

    public static void start(Context context, String type) {
        startWithUserInfo(context, type, null);
    }

    //可以携带第三方获取的用户信息
    public static void startWithUserInfo(Context context, String type, UserInfo info) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("MINE_REGISTER_TYPE", type);
        // The info may be null, in which case initView reads back null and submission sends no
        // third-party fields.
        intent.putExtra(Constant.originalUserInfoKey, info);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        //设置沉浸式
        setStatusBarColor(getColorRes(R.color.white), true);
        initToolbar();
        initStatusBar();
        //设置样式
        binding.registerTvRegister.setText("\u6ce8\u518c");
        binding.registerEtTaxpayerNumber.setClearBtn(false);

        //从intent获取参数
        userInfo = (UserInfo) getIntent().getSerializableExtra(Constant.originalUserInfoKey);

        registerType = getIntent().getStringExtra("MINE_REGISTER_TYPE");
        userApi = new UserServerApiImpl();
        // Both password flows share one layout: the company, name and invitation fields are hidden
        // and the agreement counts as accepted. They differ only in their title text and in what
        // happens after a successful submit.
        if ("FORGETPWD".equals(registerType)) {
            binding.regiterTvTitle.setText("\u5fd8\u8bb0\u5bc6\u7801");
            binding.registerTvRegister.setText("\u4fee\u6539\u5bc6\u7801");
            binding.registerLayoutProtocal.setVisibility(View.GONE);
            protocolChecked = true;
            hideFormForPasswordReset();
        } else if ("UPDATE_PWD".equals(registerType)) {
            binding.regiterTvTitle.setText("\u91cd\u7f6e\u5bc6\u7801");
            binding.registerTvRegister.setText("\u4fee\u6539\u5bc6\u7801");
            binding.registerLayoutProtocal.setVisibility(View.GONE);
            protocolChecked = true;
            hideFormForPasswordReset();
        }
        binding.registerEtPwd.setEndDrawable(R.mipmap.icon_eye_close, false);
        binding.registerEtNewpwd.setEndDrawable(R.mipmap.icon_eye_close, false);
        //监听公司名称输入框变化，查询公司数据
        binding.registerEtCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // With fewer than two characters no lookup runs; the dropdown closes and the
                // taxpayer number is cleared, so a shortened name does not keep the tax code of an
                // earlier pick.
                if (s == null || s.length() < 2) {
                    //隐藏公司下拉列表框
                    if (companyPopup.isShowing()) {
                        companyPopup.dismiss();
                    }
                    binding.registerEtTaxpayerNumber.setText("");
                    return;
                }
                //查询企业名称
                if (loopHandler != null) {
                    loopHandler.stop();
                }
                loopHandler = MyUtil.startLoop(100, new MyUtil.Loop() {
                    @Override  //需要做一个判断，如果在刚更新输入框时，不需要去请求数据，只更新纳税人识别号
                    public boolean onLoop() {
                        LogUtils.e("xxxx-:loopHandler" + companyFilled + "------>" + s);
                        // Example: fillCompanyInfo sets the flag and writes a company name; that
                        // text change schedules this callback, which sees true, resets the flag
                        // and sends nothing. The next typed character then queries normally.
                        if (!companyFilled) {
                            queryCompanyByName(s.toString());
                        } else {
                            companyFilled = false;
                        }

                        return false;
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tapping the name field reopens the dropdown only when the field has at least two
        // characters and an earlier search returned companies.
        binding.registerEtCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = binding.registerEtCompanyName.getText().toString();
                if (TextUtils.isEmpty(name) || name.length() < 2 || companyList.size() <= 0) {
                    return;
                }

                if (!companyPopup.isShowing()) {
                    companyPopup.showAnchoredTo(binding.registerEtCompanyName);
                }
            }
        });
        companyPopup = new AutoEditPopwindow(context);
        //设置监听
        binding.registerTvSendcode.setOnClickListener(this);
        binding.registerTvRegister.setOnClickListener(this);
        binding.registerTvBack.setOnClickListener(this);
        binding.registerTvProtocal.setOnClickListener(this);
        binding.registerTvUserProtocal.setOnClickListener(this);
        binding.registerIcCheck.setOnClickListener(this);
        registerEventBus();
    }

    //填充公司信息
    private void fillCompanyInfo(CompanyInfo info) {
        if (info != null) {
            companyFilled = true;
            binding.registerEtCompanyName.setText(info.getName());
            binding.registerEtCompanyName.setSelection(binding.registerEtCompanyName.getText().toString().length());
            // Cleared first so that a company without a tax code leaves the field empty rather
            // than showing the previous company's code.
            binding.registerEtTaxpayerNumber.setText("");
            if (TextUtils.isEmpty(info.getTaxCode())) {
                return;
            }
            binding.registerEtTaxpayerNumber.setText(info.getTaxCode());
        }
    }

    /**
     * Cancels the countdown so its ticks stop writing to the button once the screen is gone;
     * nulling the field also makes any later showCodeSent return without doing anything.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
    }

    /**
     * Number shown on the button. Each tick lowers it by one and onFinish restores 60, so the next
     * send counts from the full value. It is declared above codeTimer, so the timer is built with
     * a length of 60 * 1000.
     */
    private int countdownSeconds = 60; //验证码倒计时
    /**
     * A single timer instance serves every send; showCodeSent calls start() on it again after each
     * successful request.
     */
    public CountDownTimer codeTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            countdownSeconds--;
            binding.registerTvSendcode.setText("\u9a8c\u8bc1\u7801(" + countdownSeconds + ")");
        }

        @Override
        public void onFinish() {
            countdownSeconds = 60;
            binding.registerTvSendcode.setText("\u91cd\u65b0\u83b7\u53d6\u9a8c\u8bc1\u7801");
            binding.registerTvSendcode.setEnabled(true);
        }
    };

    /**
     * Reads every field value on each click, including clicks on buttons that use none of them.
     */
    @Override
    public void onClick(View view) {
        //获取输入框值
        String companyName = binding.registerEtCompanyName.getEditableText().toString();
        String tax = binding.registerEtTaxpayerNumber.getEditableText().toString();
        String name = binding.registerEtName.getEditableText().toString();
        final String phone = binding.registerEtPhone.getEditableText().toString();
        String code = binding.registerEtCode.getEditableText().toString();
        String pwd = binding.registerEtPwd.getEditableText().toString();
        String shareCode = binding.registerEtInvitationCode.getEditableText().toString();
        int viewId = view.getId();
        if (viewId == R.id.register_tv_sendcode) {
            //验证输入
            if (TextUtils.isEmpty(phone)) {
                showToast("\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }
            // The phone check only requires a non-empty value of at least 8 characters; the submit
            // branch repeats the same two checks.
            if (phone.length() < 8) {
                showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
                return;
            }
            // Both password flows request codes under FORGETPWD, so UPDATE_PWD is sent as
            // FORGETPWD; sendVerifyCode applies the same mapping again from registerType.
            captchaType = registerType;
            if ("UPDATE_PWD".equals(captchaType)) {
                captchaType = "FORGETPWD";
            }
            // The dialog handles its own challenge; only its onVerified callback sends the SMS
            // request, passing the challenge uuid and the user's answer.
            CodeVerifiDialog verifiDialog = new CodeVerifiDialog(context, captchaType, phone);
            verifiDialog.setPositiveListener("\u786e\u5b9a", new CodeVerifiDialog.CodeVerifiListener() {
                @Override
                public void onVerified(CodeVerifiInfo info) {
                    sendVerifyCode(phone, captchaType, info.getUuid(), info.getValue());
                }
            });
            verifiDialog.show();
        } else if (viewId == R.id.register_tv_register) {
            // Company name, taxpayer number and personal name are required only for SIGNUP,
            // because the password flows hide those fields.
            if ("SIGNUP".equals(registerType)) {
                //验证输入
                if (TextUtils.isEmpty(companyName)) {
                    showToast("\u4f01\u4e1a\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }
                if (TextUtils.isEmpty(tax)) {
                    showToast("\u7eb3\u7a0e\u4eba\u8bc6\u522b\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    showToast("\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }
            }

            //验证输入
            if (TextUtils.isEmpty(phone)) {
                showToast("\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }
            if (phone.length() < 8) {
                showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                showToast("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }
            // The password must be non-empty, pass Util.isValidPassword and have at least 6
            // characters, and it must then equal the confirmation field.
            if (TextUtils.isEmpty(pwd) || !Util.isValidPassword(pwd) || pwd.length() < 6) {
                showToast("\u8bbe\u7f6e\u5bc6\u7801\uff0c6-20\u4f4d\u5fc5\u987b\u5305\u542b\u5b57\u6bcd+\u6570\u5b57");
                return;
            }
            if (!pwd.equals(binding.registerEtNewpwd.getText().toString())) {
                showToast("\u4e24\u6b21\u5bc6\u7801\u4e0d\u4e00\u81f4");
                return;
            }

            // Checked after all field checks, so field errors are reported before the agreement
            // dialog appears.
            if (!checkProtocolAccepted()) {
                return;
            }

            //调用注册接口
            String registerTyp = registerType;
            // Only the value sent to the server is remapped; submitRegistration still uses the
            // activity's own registerType to decide what happens after success.
            if ("UPDATE_PWD".equals(registerTyp)) {
                registerTyp = "FORGETPWD";
            }
            // Third-party ids are sent only when the screen was opened with user info; otherwise
            // all three are null.
            if (userInfo != null) {
                //带上第三方授权的用户信息
                submitRegistration(registerTyp, phone, pwd, code, name, companyName, tax, shareCode,
                        userInfo.getUnionid(), userInfo.getOpenid(), userInfo.getAccessToken());
            } else {
                submitRegistration(registerTyp, phone, pwd, code, name, companyName, tax, shareCode,
                        null, null, null);
            }
        } else if (viewId == R.id.register_tv_back) {
            finish();
        } else if (viewId == R.id.register_tv_protocal) {
            ARouter.getInstance().build("/app/webview").withString("url", BaseUrl.userProtocolUrl).navigation();
        } else if (viewId == R.id.register_tv_user_protocal) {
            ARouter.getInstance().build("/app/webview").withString("url", BaseUrl.protocolUrl).navigation();
        } else if (viewId == R.id.register_ic_check) {
            // Flips the acceptance state and swaps the icon to match it.
            protocolChecked = !protocolChecked;
            if (protocolChecked) {
                binding.registerIcCheck.setImageResource(R.mipmap.select_check);
            } else {
                binding.registerIcCheck.setImageResource(R.mipmap.select_normal);
            }
        }
    }

    /**
     * Builds a new API object for each call. A non-empty result replaces companyList, shows the
     * dropdown under the name field if it is hidden, and refreshes its rows. An empty or null
     * result changes nothing, and a failure shows the server message.
     */
    private void queryCompanyByName(String name) {
        InvoiceServerApiImpl serverApi = new InvoiceServerApiImpl();
        serverApi.queryCompanyByName(name, new CallBack<List<CompanyInfo>>() {
            @Override
            public void onSuccess(List<CompanyInfo> companies, String response, String msg) {
                if (companies != null && !companies.isEmpty()) {
                    companyList.clear();
                    companyList.addAll(companies);
                    if (!companyPopup.isShowing()) {
                        companyPopup.showAnchoredTo(binding.registerEtCompanyName);
                    }
                    companyPopup.updateCompanies(companyList);
                }
            }

            @Override
            public void onFailed(int code, String errorResponse, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Hides the company, name and invitation fields along with their separator lines, and changes
     * the password hint for the reset flows.
     */
    private void hideFormForPasswordReset() {
        binding.registerEtCompanyName.setVisibility(View.GONE);
        binding.registerEtTaxpayerNumber.setVisibility(View.GONE);
        binding.registerEtName.setVisibility(View.GONE);
        binding.registerEtInvitationCode.setVisibility(View.GONE);
        binding.mLine1.setVisibility(View.GONE);
        binding.mLine2.setVisibility(View.GONE);
        binding.mLine3.setVisibility(View.GONE);
        binding.mLine4.setVisibility(View.GONE);
        binding.registerEtPwd.setHint("6-20\u4f4d\u5b57\u6bcd+\u6570\u5b57\u7ec4\u5408");
    }

    /**
     * Shows a dialog and returns false while the agreement is unchecked; otherwise returns true
     * without showing anything.
     */
    public boolean checkProtocolAccepted() {
        if (!protocolChecked) {
            new MyAlertDialog(this).create().reset().setMessage("\u8bf7\u5148\u9605\u8bfb\u534f\u8bae").setPositiveButton("\u786e\u5b9a").show();
            return false;
        }
        return true;
    }

    /**
     * Hides the loading indicator on both outcomes. On success the countdown starts; on failure
     * the server message is shown in a dialog and the send button stays enabled for another try.
     */
    private void sendVerifyCode(String phone, String captchaType, String uuid, String code) {
        showLoading();
        if ("UPDATE_PWD".equals(registerType)) {
            captchaType = "FORGETPWD";
        }
        userApi.sendPhoneCode(phone, captchaType, uuid, code, new CallBack<String>() {
            @Override
            public void onSuccess(String data, String response, String msg) {
                hideLoading();
                showCodeSent();
            }

            @Override
            public void onFailed(int code, String errorResponse, String msg) {
                hideLoading();
                new MyAlertDialog(RegisterActivity.this).create().reset().setMessage(msg).setPositiveButton("\u786e\u5b9a").show();
            }
        });
    }

    /**
     * The registerType parameter shadows the field and holds the remapped value sent to the
     * server, while the field (RegisterActivity.this.registerType) picks the after-success path,
     * so UPDATE_PWD can still be told apart from FORGETPWD.
     */
    private void submitRegistration(String registerType, String phone, String pwd,
                                   String captchaCode, String name, String companyName, String taxpayerId,
                                   String shareCode, String unionId, String openId, String accessToken) {
        showLoading();
        userApi.registerUser(registerType, phone, pwd, captchaCode, name, companyName, taxpayerId,
                shareCode, unionId, openId, accessToken, new CallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data, String response, String msg) {
                        hideLoading();
                        // The response may arrive after the screen has started finishing; in that
                        // case nothing more is shown or opened.
                        if (isFinishing()) {
                            return;
                        }
                        //注册成功检查用户是否已经注册过企业，如果没有就跳转到选择或创建企业页面
                        //若发起的是修改密码，则不进入企业页面
                        if ("FORGETPWD".equals(RegisterActivity.this.registerType)) {
                            showToast("\u4fee\u6539\u5bc6\u7801\u6210\u529f");
                            finish();
                            return;
                        } else if ("UPDATE_PWD".equals(RegisterActivity.this.registerType)) {
                            showToast("\u4fee\u6539\u5bc6\u7801\u6210\u529f,\u8bf7\u91cd\u65b0\u767b\u5f55");
                            // After an update, the main screen is brought up with clear-top and
                            // new-task flags and the MAIN_JUMP_TYPE extra set to 100.
                            ARouter.getInstance().build("/app/main").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK).withInt("MAIN_JUMP_TYPE", 100).navigation();
                            finish();
                            return;
                        }
                        showToast("\u6ce8\u518c\u6210\u529f");
                        //如果注册成功，直接保存用户信息，并发送登录事件
                        UserManager.getInstance().setUserInfo(data);
                        EventBus.getDefault().post(new LoginEvent());

                        //检查用户是否有加入企业，没有跳转到加入公司页
                        if (data == null || data.getCompany() == null || TextUtils.isEmpty(data.getCompany().getId())) {
                            //未加入任何公司，直接跳转到选择或创建公司页面
                            SelectCompanyActivity.start(context, SelectCompanyActivity.typeNone);
                        } else {
                            CreateCompanySuccessActivity.start(context);
                        }
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String errorResponse, String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    //验证码发送成功，开始倒计时
    private void showCodeSent() {
        if (codeTimer == null) {
            return;
        }
        binding.registerTvSendcode.setText("\u6b63\u5728\u83b7\u53d6\u9a8c\u8bc1\u7801");
        binding.registerTvSendcode.setEnabled(false);
        showToast("\u83b7\u53d6\u9a8c\u8bc1\u7801\u6210\u529f");
        codeTimer.start();
    }


    /**
     * Created in initView and used by both the code request and the submission.
     */
    private UserServerApiImpl userApi;

    //监听企业创建事件，填充企业名称和纳税人识别号
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyCreated(PayableEvent event) {
        if (event.info == null || !CreateCompanyActivity.class.getSimpleName().equals(event.className)) {
            return;
        }
        selectedCompany = event.info;
        fillCompanyInfo(selectedCompany);
    }

    /**
     * Last company received from a creation event; it is written only by onCompanyCreated.
     */
    private CompanyInfo selectedCompany;
}
