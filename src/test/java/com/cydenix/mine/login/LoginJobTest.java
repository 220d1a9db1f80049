/*
 * Drives the sign-in and sign-up screens through their views and reads back the codes the server
 * issued. In server.store(), captchas holds the image answers and phoneCodes holds the SMS codes,
 * keyed by phone. Asking for an SMS code always passes a captcha dialog: the helpers wait for the
 * image, copy in the issued answer and confirm. After that the SMS code appears in phoneCodes.
 * Signed-in state is checked through UserManager and Hawk.
 */
package com.cydenix.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cydenix.base.UserManager;
import com.cydenix.base.model.AppConfigInfo;
import com.cydenix.invoice.wxapi.WXEntryActivity;
import com.cydenix.mine.R;
import com.cydenix.mine.company.CreateCompanySuccessActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import testsupport.AppTest;

/**
 * The server setting and service code, signing in (password, SMS code, WeChat), signing
 * up and resetting a forgotten password, through the real screens against the stand-in server.
 */
public class LoginJobTest extends AppTest {

    @Test
    public void serviceCodeFetchesTheCompanyDomain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.img_setting).performClick();
        // The settings icon opens ServiceSettingActivity; this nextStarted reads from the
        // application shadow, not from the activity.
        assertEquals(ServiceSettingActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A service code is set: on return the login screen fetches the company's config and caches it.
        Hawk.put("CUSTOM_SERVICE_CODE", "SC" + server.store().companyId());
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The config arrives asynchronously and is cached under "CACHE_KEY_BEAN".
        waitFor(() -> Hawk.get("CACHE_KEY_BEAN") != null);
        AppConfigInfo config = Hawk.get("CACHE_KEY_BEAN");
        // The domain expected is the server's base URL with the "/app/api/" suffix removed.
        assertEquals(server.baseUrl().replace("/app/api/", ""), config.getDomainUrl());
    }

    @Test
    public void passwordSignInChecksPhoneAndAgreementThenOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No phone: the app's own message, no request.
        login.findViewById(R.id.login_tv_login).performClick();
        // An empty phone is the first thing checked.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_et_phone, "13800000000");
        type(login, R.id.login_et_pwd, "abc123");
        // Agreement not ticked: the dialog, no request.
        login.findViewById(R.id.login_tv_login).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // lastSignInAt still null shows that no sign-in request reached the server.
        assertNull(server.store().user().get("lastSignInAt"));

        login.findViewById(R.id.register_ic_check).performClick();
        login.findViewById(R.id.login_tv_login).performClick();
        Intent main = waitForStarted();
        assertEquals("com.cydenix.invoice.ui.main.WebMainActivity", main.getComponent().getClassName());
        // The token issued by the server is kept in UserManager, and the phone is saved under
        // "PHONE_KEY".
        assertEquals(server.store().user().get("token"), UserManager.getInstance().getUserInfo().getToken());
        assertEquals("13800000000", Hawk.get("PHONE_KEY"));
    }

    @Test
    public void smsCodeSignInThroughTheCaptcha() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        askForSmsCode(login);
        // The SMS code exists only once the captcha has been answered and the request has landed.
        waitFor(() -> server.store().phoneCodes.containsKey("13800000000"));
        TextView countdown = login.findViewById(R.id.login_tv_code);
        // The countdown starts at 59 with the button disabled; one second of looper time takes it
        // to 58.
        waitFor(() -> "验证码(59)".equals(countdown.getText().toString()));
        assertEquals(false, countdown.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("验证码(58)", countdown.getText().toString());

        // The code typed is the one the server issued for this phone.
        type(login, R.id.login_ed_code, server.store().phoneCodes.get("13800000000"));
        login.findViewById(R.id.login_tv_login).performClick();
        assertEquals("com.cydenix.invoice.ui.main.WebMainActivity", waitForStarted().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeTheSmsCodeIsSentDoesNotCrash() throws InterruptedException {
        org.robolectric.android.controller.ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        askForSmsCode(controller.get());
        // The user leaves before the server's answer arrives; the late answer must not crash.
        controller.pause().stop().destroy();
        waitFor(() -> server.store().phoneCodes.containsKey("13800000000"));
        // Nothing is asserted: the test passes if the pending answer is handled without an
        // exception.
        settleRequests();
    }

    @Test
    public void weChatSignInThroughWXEntryActivity() {
        // Tells the SDK that WeChat is installed, so sign-in sends a request instead of stopping.
        WXAPIFactory.setTestWXAppInstalled(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // A package plus a launcher activity lets package-manager lookups in the app find the
        // client.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm");
        ActivityInfo info = new ActivityInfo();
        info.packageName = "com.tencent.mm";
        info.name = "com.tencent.mm.ui.LauncherUI";
        android.content.pm.ResolveInfo resolve = new android.content.pm.ResolveInfo();
        resolve.activityInfo = info;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, resolve);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement is ticked first, as for password sign-in.
        login.findViewById(R.id.register_ic_check).performClick();
        login.findViewById(R.id.login_tv_wx).performClick();
        // The last request sent through the SDK is expected to ask for the "snsapi_userinfo"
        // scope.
        SendAuth.Req req = (SendAuth.Req) WXAPIFactory.getLastTestReq();
        assertEquals("snsapi_userinfo", req.scope);

        // WeChat answers by starting the app's WXEntryActivity with the auth code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-code";
        Bundle extras = new Bundle();
        // toBundle writes the answer into extras in the form the SDK reads back in
        // WXEntryActivity.
        resp.toBundle(extras);
        Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)).setup();
        assertEquals("com.cydenix.invoice.ui.main.WebMainActivity", waitForStarted().getComponent().getClassName());
        assertNotNull(UserManager.getInstance().getUserInfo().getToken());
    }

    @Test
    public void signUpThenForgottenPassword() {
        // "SIGNUP" mode asks for company name and taxpayer number as well as the user's details.
        Intent signUp = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("MINE_REGISTER_TYPE", "SIGNUP");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, signUp).setup().get();
        type(register, R.id.register_et_company_name, "新星科技");
        type(register, R.id.register_et_taxpayer_number, "91310000MA1FL00001");
        type(register, R.id.register_et_name, "李四");
        type(register, R.id.register_et_phone, "13900000009");
        sendCode(register);
        type(register, R.id.register_et_code, server.store().phoneCodes.get("13900000009"));
        type(register, R.id.register_et_pwd, "abc123");
        type(register, R.id.register_et_newpwd, "abc124");
        register.findViewById(R.id.register_tv_register).performClick();
        // Mismatched passwords are refused with a toast before any request.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_et_newpwd, "abc123");
        register.findViewById(R.id.register_ic_check).performClick();
        register.findViewById(R.id.register_tv_register).performClick();
        // Sign-up leads to CreateCompanySuccessActivity with the user already holding a token.
        assertEquals(CreateCompanySuccessActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertNotNull(UserManager.getInstance().getUserInfo().getToken());

        // The same screen in "FORGETPWD" mode needs only the phone, the SMS code and the new
        // password twice.
        Intent forget = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("MINE_REGISTER_TYPE", "FORGETPWD");
        RegisterActivity reset = Robolectric.buildActivity(RegisterActivity.class, forget).setup().get();
        type(reset, R.id.register_et_phone, "13900000009");
        sendCode(reset);
        type(reset, R.id.register_et_code, server.store().phoneCodes.get("13900000009"));
        type(reset, R.id.register_et_pwd, "xyz789");
        type(reset, R.id.register_et_newpwd, "xyz789");
        reset.findViewById(R.id.register_tv_register).performClick();
        // A successful reset closes the screen and shows the toast.
        waitFor(reset::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
    }

    private void sendCode(RegisterActivity register) {
        // Clearing the captchas first leaves only the entry this dialog asks for; otherwise the
        // second call in a test could pick a stale answer.
        server.store().captchas.clear();
        register.findViewById(R.id.register_tv_sendcode).performClick();
        Dialog captcha = ShadowDialog.getLatestDialog();
        waitFor(() -> ((android.widget.ImageView) captcha.findViewById(R.id.code_verifi_img_icon)).getDrawable() != null);
        Map.Entry<String, String> issued = server.store().captchas.entrySet().iterator().next();
        ((EditText) captcha.findViewById(R.id.code_verifi_et_result)).setText(issued.getValue());
        captcha.findViewById(R.id.btn_pos).performClick();
        // Waits until a code exists for whatever phone is in the field, so the caller can type it.
        waitFor(() -> server.store().phoneCodes.containsKey(((TextView) register.findViewById(R.id.register_et_phone)).getText().toString()));
    }

    /** Switches to the SMS-code sign-in and asks for a code, answering the captcha. */
    private static void askForSmsCode(LoginActivity login) {
        // Switches to the SMS-code form first, because the code button and code field belong to
        // that mode.
        login.findViewById(R.id.login_tv_code_type).performClick();
        type(login, R.id.login_et_phone, "13800000000");
        login.findViewById(R.id.register_ic_check).performClick();
        login.findViewById(R.id.login_tv_code).performClick();
        Dialog captcha = ShadowDialog.getLatestDialog();
        waitFor(() -> ((android.widget.ImageView) captcha.findViewById(R.id.code_verifi_img_icon)).getDrawable() != null);
        // Takes the first captcha answer without clearing, so it relies on this being the only
        // captcha issued in the test.
        String answer = server.store().captchas.values().iterator().next();
        ((EditText) captcha.findViewById(R.id.code_verifi_et_result)).setText(answer);
        captcha.findViewById(R.id.btn_pos).performClick();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static Intent nextStarted() {
        // Reads from the application shadow, so it also sees screens started through the
        // application context.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

}
