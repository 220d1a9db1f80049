/*
 * A screen for changing the login password. onClick validates the three fields and calls
 * changePassword, which sends the old and new password to the server. On success it toasts, opens
 * the main screen with jump type 100, clearing the activities above it, and finishes; on failure
 * it shows the server message.
 */
package com.cydenix.invoice.ui.me.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.base.util.Util;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityEditPwdBinding;
import com.cydenix.invoice.ui.main.WebMainActivity;

public class EditPwdActivity extends BaseBindingActivity<ActivityEditPwdBinding> implements View.OnClickListener {


    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    private UserServerApiImpl userApi;
    private UserInfo userInfo;

    public static void start(Context context) {
        Intent intent = new Intent(context, EditPwdActivity.class);
        context.startActivity(intent);
    }


    /**
     * A loading indicator is shown before the request and dismissed first thing in both callbacks.
     */
    private void changePassword(String oldpwd, String newpwd) {
        showLoading();
        userApi.updatePassword(oldpwd, newpwd, new CallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo, String code, String message) {
                dismissLoading();
                // If the activity is already finishing, the toast and the navigation are skipped,
                // but the loading indicator is still dismissed above.
                if (isFinishing()) return;
                showToast("修改密码成功");
                Intent intent = new Intent(EditPwdActivity.this, WebMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MAIN_JUMP_TYPE", 100);
                startActivity(intent);
                finish();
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
        if (v.getId() == R.id.common_bottom_tv_commit) {
            // The new password is read from editPwdEdPwd and its repeat from editPwdEdNewpwd; the
            // field names do not follow the roles.
            String newpwd = binding.editPwdEdPwd.getText().toString();
            String oldpwd = binding.editPwdEdOldPwd.getText().toString();
            String rePwd = binding.editPwdEdNewpwd.getText().toString();
            if (TextUtils.isEmpty(oldpwd)) {
                showToast("请输入旧密码");
                return;
            }
            // Checks run in order, and only the first failure toasts: old password non-empty, new
            // password non-empty, Util.isValidPassword passes, length at least 6. For example,
            // "abc12" has length 5 and is rejected here.
            if (TextUtils.isEmpty(newpwd) || !Util.isValidPassword(newpwd) || newpwd.length() < 6) {
                showToast("设置新密码，6-20位必须包含字母+数字");
                return;
            }
            // An exact, case-sensitive comparison, reached only after the new password has passed
            // the format checks.
            if (!newpwd.equals(rePwd)) {
                showToast("两次密码不一致");
                return;
            }

            changePassword(oldpwd, newpwd);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initViews() {
        setTitleText("修改密码");
        binding.includeBottom.commonBottomTvCommit.setText("修改密码");
        userApi = new UserServerApiImpl();
        userInfo = UserManager.getInstance().getUserInfo();
        // All three password fields start with the closed-eye end icon.
        binding.editPwdEdPwd.setEndDrawable(R.mipmap.icon_eye_close, false);
        binding.editPwdEdOldPwd.setEndDrawable(R.mipmap.icon_eye_close, false);
        binding.editPwdEdNewpwd.setEndDrawable(R.mipmap.icon_eye_close, false);

        binding.includeBottom.commonBottomTvCommit.setOnClickListener(this);
    }


}
