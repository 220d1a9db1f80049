/*
 * Edits the user's name. initView fills the field from the cached user info. The title bar's right
 * button rejects an empty name, then opens a dialog asking whether the change applies to all
 * vouchers or only from the next one. submitName sends the choice to the server. On success it
 * replaces the cached UserInfo with the returned one, opens WebMainActivity and finishes; on
 * failure it shows the server message.
 */
package com.cydenix.invoice.ui.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.databinding.ActivityEditNameBinding;
import com.cydenix.invoice.ui.main.WebMainActivity;

public class EditNameActivity extends BaseBindingActivity<ActivityEditNameBinding> {

    public UserServerApiImpl userModel;

    @Override
    public void initView() {
        userModel = new UserServerApiImpl();

        setMainTitle("修改昵称");
        getTitleBar().setMainTitleRightText("保存");
        // Reads the cached user info, so this screen expects a logged-in user.
        binding.editTvName.setText(UserManager.getInstance().getUserInfo().getRealname());
    }

    @Override
    public void onRightIconClickListener(View v) {
        super.onRightIconClickListener(v);

        String name = binding.editTvName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        // Nothing is sent until the user picks one of the two dialog buttons.
        showConfirmDialog(name);

    }

    // 二次确认
    private void showConfirmDialog(final String name) {
        new MyAlertDialog(mContext).create().reset().setTitle("提示")
                .setMessage("修改制单人姓名是从下一张凭证生效还是所有凭证生效？")
                .setPositiveButton("所有凭证生效", v -> {
                    // "1" as isAll applies the name to all vouchers; the other button passes null,
                    // so it applies only from the next voucher.
                    submitFrom(EditNameActivity.this, name, "1");
                }).setNegativeButton("下一张凭证生效", v -> {
                    submitFrom(EditNameActivity.this, name, null);
                }).show();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, EditNameActivity.class);
        context.startActivity(starter);
    }

    private void submitName(String name, String isAll) {
        // The loading indicator is hidden in both callbacks, so every server reply ends it.
        showLoading();
        userModel.setupName(name, isAll, new CallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data, String message, String key) {
                hideLoading();
                showToast("修改成功");

                UserManager.getInstance().setUserInfo(data);
                WebMainActivity.start(mContext);
                finish();
            }

            @Override
            public void onFailed(int status, String errContent, String message) {
                hideLoading();
                showMessage(message);
            }
        });
    }

    /**
     * Static entry used by the dialog buttons; it forwards to the given activity's private
     * submitName.
     */
    public static void submitFrom(EditNameActivity activity, String name, String isAll) {
        activity.submitName(name, isAll);
    }
}
