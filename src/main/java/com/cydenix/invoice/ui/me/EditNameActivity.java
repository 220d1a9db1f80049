package com.cydenix.invoice.ui.me;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.main.MainActivity;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.briletec.model.UserInfo;

import lib.invoice.app.dialog.DialogUtil;
import lib.common.base.core.network.ApiCallback;
import lib.common.data.api.manager.UserManager;
import lib.common.data.api.model.UserModel;

/**
 * Edits the user's display name and asks whether the change applies to all vouchers or only from
 * the next one.
 */
public class EditNameActivity extends BaseActivity {

    @BindView(R.id.edit_tv_name)
    public EditText mTvName;

    public UserModel userModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_edit_name);
    }

    @Override
    public void initView() {
        // The model is created here because initView runs after the content layout is set, and
        // submitName needs it.
        userModel = new UserModel();

        setMainTitle("修改昵称");
        getTitleBar().setMainTitleRightText("保存");
        // This reads the cached user info, so it must already be loaded before this screen opens.
        mTvName.setText(UserManager.getInstance().getUserInfo().getRealname());
    }

    @Override
    public void onRightIconClickListener(View v) {
        super.onRightIconClickListener(v);

        String name = mTvName.getText().toString();
        // Only an empty string is rejected. A name made only of spaces still goes through.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        showConfirmDialog(name);

    }

    // 二次确认
    private void showConfirmDialog(final String name) {
        DialogUtil.showDialog(mContext, "提示", "修改制单人姓名是从下一张凭证生效还是所有凭证生效？", "所有凭证生效", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // "1" asks the server to apply the name to all vouchers.
                submitFrom(EditNameActivity.this, name, "1");
            }
        }, "下一张凭证生效", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Passing null means the new name applies only from the next voucher.
                submitFrom(EditNameActivity.this, name, null);
            }
        });
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, EditNameActivity.class);
        context.startActivity(starter);
    }

    /**
     * On success, the returned user info replaces the cached copy before MainActivity restarts, so
     * the new screen shows the new name.
     */
    private void submitName(String name, String isAll) {
        showLoading();
        userModel.updateName(name, isAll, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data, String message, String key) {
                hideLoading();
                showToast("修改成功");

                UserManager.getInstance().saveUserInfo(data);
                MainActivity.start(mContext);
                finish();
            }

            @Override
            public void onFailure(int status, String errContent, String message) {
                hideLoading();
                showMessage(message);
            }
        });
    }

    /**
     * Static wrapper so the dialog listeners can call the private submitName method.
     */
    public static void submitFrom(EditNameActivity context, String code, String type) {
        context.submitName(code, type);
    }
}
