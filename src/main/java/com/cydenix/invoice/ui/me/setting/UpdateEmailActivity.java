/*
 * A screen for changing the email. Submit sends the field text to modifyUserGroupInfo. Only a true
 * result posts an EmailUpdateEvent with the new email on EventBus, shows a toast and finishes. A
 * false or null result, or a failure, leaves the screen open.
 */
package com.cydenix.invoice.ui.me.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityUpdateEmailBinding;

import org.greenrobot.eventbus.EventBus;

public class UpdateEmailActivity extends BaseBindingActivity<ActivityUpdateEmailBinding> implements View.OnClickListener {


    private UserServerApiImpl userApi;

    public static void start(Context context) {
        Intent intent = new Intent(context, UpdateEmailActivity.class);
        context.startActivity(intent);
    }


    private void updateEmail(String email) {
        showLoadingDialog(false);
        userApi.modifyUserGroupInfo(email, new CallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean updated, String code, String message) {
                dismissLoading();

                // A null or false result dismisses the loading indicator but shows no message, and
                // the screen stays open.
                if (updated != null && updated) {
                    //更新成功
                    EmailUpdateEvent emailUpdateEvent = new EmailUpdateEvent();
                    // The email sent in the request is the one posted, so subscribers get the
                    // value the server accepted.
                    emailUpdateEvent.email = email;
                    EventBus.getDefault().post(emailUpdateEvent);
                    ToastUtils.show("修改成功！");
                    finish();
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
        if (v.getId() == R.id.common_bottom_tv_commit) {
            // No local validation is done: the text goes to the server as typed, even when it is
            // empty.
            String email = binding.editEmail.getText().toString();
            updateEmail(email);
        }
    }

    @Override
    public void initViews() {
        setTitleText("修改邮箱");
        binding.includeBottom.commonBottomTvCommit.setText("确定");
        userApi = new UserServerApiImpl();
        binding.includeBottom.commonBottomTvCommit.setOnClickListener(this);
    }


}
