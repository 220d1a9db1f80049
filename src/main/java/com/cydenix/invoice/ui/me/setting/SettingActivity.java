/*
 * A settings screen with actions to copy the PC text, log out, bind WeChat, delete the account and
 * open push settings. Each click first passes a debounce check. WeChat binding takes two steps: a
 * click sends a SendAuth request and shows loading, and the result comes back as a WechatAuthEvent
 * on the main thread. That event either ends the flow or calls bindWechat with the auth code.
 * userInfo is loaded from UserManager in initViews and replaced after a successful bind, and a
 * non-empty unionid marks the account as bound.
 */
package com.cydenix.invoice.ui.me.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.BdApplication;
import com.cydenix.base.UserManager;
import com.cydenix.base.dialog.LogoutVerifyDialog;
import com.cydenix.base.enent.WechatAuthEvent;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.base.util.UmengUtil;
import com.cydenix.base.util.Util;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.Logger;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivitySettingBinding;
import com.cydenix.invoice.ui.main.WebMainActivity;
import com.cydenix.invoice.ui.me.PushSetingActivity;
import com.cydenix.invoice.util.FastClickUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/sss/settingActivity")
public class SettingActivity extends BaseBindingActivity<ActivitySettingBinding> implements View.OnClickListener {


    private UserServerApiImpl userApi;
    private UserInfo userInfo;
    public static void start(Context context)
    {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Delivered only because initViews calls registerEventBus. The loading indicator shown by the
     * bind click is dismissed on every path: here on the early return, and in bindWechat in both
     * callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatAuth(WechatAuthEvent event) {
        if (TextUtils.isEmpty(event.code)|| "-2".equals(event.code)){//授权异常，或者取消
            dismissLoading();
            return;
        }
        bindWechat(event.code);
    }

    private void bindWechat(String authCode) {
        userApi.bindWeChat(authCode, new CallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo, String code, String message) {
                dismissLoading();
                // A null user leaves both the stored and the local user info unchanged.
                if (userInfo==null){
                    return;
                }
                // Both the global and the local copy are updated, so a later bind click sees the
                // unionid and returns early.
                UserManager.getInstance().setUserInfo(userInfo);
                SettingActivity.this.userInfo = userInfo;
                if (!TextUtils.isEmpty(userInfo.getUnionid())){
                    binding.settingTvBindwx.setText("已绑定");
                }
            }

            @Override
            public void onFailed(int errCode, String errText, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One debounce key is shared by every button, so a quick second tap on any of them is
        // ignored.
        if (!FastClickUtils.isNotFastClick("SettingOnclick")) {
            return;
        }
        switch (v.getId()) {

            case R.id.setting_ly_pc:
                Util.copyToClipboard(this,binding.tvPcText.getText().toString());
                showToast("复制成功");
                break;
            case R.id.setting_tv_outlogin:
                // The event is tracked before the login check, so taps while logged out are still
                // counted.
                trackEvent(UmengUtil.ME_OUT);
                if (!UserManager.getInstance().isLoggedIn()) {
                    return;
                }
                new MyAlertDialog(this).create().reset().setMessage("是否退出登录")
                        .setPositiveButton("退出", v2 -> {
                            logoutAndRestart(v2);
                        }).setNegativeButton("取消").show();
                break;
            case R.id.setting_ly_bindwx:
                // If the account is already bound, the tap does nothing.
                if (!TextUtils.isEmpty(userInfo.getUnionid())){
                    return;
                }
                showLoading();
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "";
                // The response is not handled here; it comes back through onWechatAuth.
                BdApplication.getInstance2().getWxApi().sendReq(req);
                break;
            case R.id.setting_ly_logout:
                // The dialog receives the user's phone number from the cached user info.
                new LogoutVerifyDialog(mContext,userInfo.getPhone()).show();
                break;
            case R.id.setting_ly_push://消息推送
                startActivity(new Intent(this, PushSetingActivity.class));
                break;
            default:
                break;
        }
    }



    /**
     * requestLogout is asynchronous and is not awaited, so the main screen opens at once and the
     * server result does not affect navigation.
     */
    private void logoutAndRestart(View view) {
        // 1. 通知服务端退出登录
        requestLogout();
        // 2. 创建指向主页面的 Intent
        Intent intent = new Intent(this, WebMainActivity.class);
        // 3. 在新任务中打开主页面，并清除其上的 Activity
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("MAIN_JUMP_TYPE",100);
        // 4. 启动主页面
        startActivity(intent);
        // 5. 结束当前 Activity
        finish();
    }
    /**
     * The result only reaches a debug log on success; failures are ignored.
     */
    private void requestLogout(){
        userApi.signOutSignIn(new CallBack<String>() {
            @Override
            public void onSuccess(String s, String code, String message) {
                Logger.d("Sam","退出登录的接口");
            }

            @Override
            public void onFailed(int errCode, String errText, String message) {

            }
        });
    }
    @Override
    public void initViews() {
        registerEventBus();
        setTitleText("设置");
        userApi = new UserServerApiImpl();
        userInfo = UserManager.getInstance().getUserInfo();
        // When the unionid is empty, the label keeps its layout text.
        if (!TextUtils.isEmpty(userInfo.getUnionid())){
            binding.settingTvBindwx.setText("已绑定");
        }
        binding.settingLyPc.setOnClickListener(this);
        binding.settingTvOutlogin.setOnClickListener(this);
        binding.settingLyBindwx.setOnClickListener(this);
        binding.settingLyLogout.setOnClickListener(this);
        binding.settingLyPush.setOnClickListener(this);
    }
}
