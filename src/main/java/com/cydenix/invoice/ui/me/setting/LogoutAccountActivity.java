/*
 * An account-deletion screen, also reachable through its route. It reads a verification code from
 * the "appVerifyCode" extra. A tap on logout asks for confirmation, and only the positive button
 * calls logOff with that code. Success opens the main screen with jump type 100 and finishes;
 * failure shows the server message in a dialog.
 */
package com.cydenix.invoice.ui.me.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityLogoutAccountBinding;
import com.cydenix.invoice.ui.main.WebMainActivity;

@Route(path = "/app/LogoutAccount")
public class LogoutAccountActivity extends BaseBindingActivity<ActivityLogoutAccountBinding> implements View.OnClickListener {
    private UserServerApiImpl userApi = new UserServerApiImpl();
    private String verifyCode;

    /**
     * The code travels as an intent extra; if the activity is opened without it, verifyCode is
     * null when logOff is called.
     */
    public static void start(Context context, String appVerifyCode) {
        Intent intent = new Intent(context, LogoutAccountActivity.class);
        intent.putExtra("appVerifyCode", appVerifyCode);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_logout) {
            // Only the positive button leads on to deletion; the negative button has no listener
            // attached.
            new MyAlertDialog(mContext).create().reset()
                    .setMessage("注销操作不可撤销，是否继续？")
                    .setPositiveButton("确定", R.color.common_font_gray, v2 -> onLogoutConfirmed(v2))
                    .setNegativeButton("取消", R.color.common_font_blue, null).show();
        }
    }

    @Override
    public void initViews() {
        setTitleText("注销账号");
        // Read in initViews, so it is set before any click can reach logoutAccount.
        verifyCode = getIntent().getStringExtra("appVerifyCode");
        binding.tvLogout.setOnClickListener(this);
    }

    private void onLogoutConfirmed(View v) {
        logoutAccount();
    }

    private void logoutAccount() {
        showLoading();
        userApi.logOff(verifyCode, new CallBack<String>() {
            @Override
            public void onFailed(int errCode, String errText, String message) {
                dismissLoading();
                // Failures are shown in a dialog with only a cancel button, rather than as a
                // toast.
                new MyAlertDialog(mContext).create().reset().setMessage(message).setNegativeButton("取消").show();
            }

            @Override
            public void onSuccess(String s, String code, String message) {
                dismissLoading();
                // On success this screen opens the main screen the same way the password and
                // logout flows do, clearing the activities above it.
                Intent intent = new Intent(mContext, WebMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MAIN_JUMP_TYPE", 100);
                startActivity(intent);
                finish();
            }
        });
    }
}
