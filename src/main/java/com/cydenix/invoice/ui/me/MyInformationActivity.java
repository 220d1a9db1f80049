/*
 * Shows and edits the logged-in user's profile. refreshUserInfoViews fills every field from
 * UserManager's cached user on each onResume, so edits made in the screens opened from here appear
 * when the user returns. Row taps go through handleViewClick to onViewClicked, which opens
 * editors, starts the avatar pick, crop and upload chain, starts or undoes a WeChat binding, or
 * begins the two-dialog flow for leaving the company. Results come back by three routes:
 * ImageHandler callbacks for the avatar, EventBus events for the WeChat auth code and email
 * changes, and server callbacks that update UserManager before touching the views.
 */
package com.cydenix.invoice.ui.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.BdApplication;
import com.cydenix.base.UserManager;
import com.cydenix.base.enent.WechatAuthEvent;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.server_api.UpFileServerApiImpl;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.KotlinExtensionsKt;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.components.image_support.imghandle.ImageHandler;
import com.cydenix.components.image_support.imghandle.crop.ImageAvatarCrop;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityMyinformationBinding;
import com.cydenix.invoice.ui.main.WebMainActivity;
import com.cydenix.invoice.ui.me.setting.EmailUpdateEvent;
import com.cydenix.invoice.ui.me.setting.UpdateEmailActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人资料
 */
public class MyInformationActivity extends BaseBindingActivity<ActivityMyinformationBinding> {

    /**
     * Owns the avatar pick, crop and upload steps; it depends on onActivityResult forwarding
     * activity results to it.
     */
    private ImageHandler imageHandler;
    /**
     * Working copy of the user, replaced from UserManager on every refreshUserInfoViews and by the
     * server replies to binding or unbinding WeChat.
     */
    private UserInfo userInfo;
    private UserServerApiImpl userServerApi;
    /**
     * Kept in a field so showQuitDialog can dismiss it once the user goes on to confirm.
     */
    private QuitGroupDialog quitGroupDialog;

    /**
     * Nothing is drawn when no user is cached. Some labels keep their previous text: the WeChat
     * nickname is written only when a unionid is set, and the company name and tax code only when
     * a company is present.
     */
    private void refreshUserInfoViews() {
        userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            ImageLoader.loadImage(userInfo.getAvatar(), binding.myinformationImgAvatar);
            binding.myinformationTvName.setText(userInfo.getRealname());
            binding.myinformationTvCode.setText(userInfo.getIdCard());
            binding.myinformationTvPhone.setText(userInfo.getPhone());
            binding.jobNumberTvName.setText(userInfo.getJobNumber());
            binding.rankTvName.setText(userInfo.getPositionLevel());
            binding.emailTv.setText(userInfo.getEmail());
            binding.roleTvName.setText(userInfo.getRoleName());
            binding.companyTvName.setText(userInfo.getMainCompanyName());
            binding.departmentTvName.setText(userInfo.getMainDepartmentName());
            binding.departmentCompanyTvName.setText(userInfo.getMainPositionName());
            binding.directSuperiorTvName.setText(userInfo.getMainSuperName());
            binding.groupTvName.setText(userInfo.getGroupCompanyName());
            if (!TextUtils.isEmpty(userInfo.getUnionid())) {
                binding.myinformationTvWx.setText(userInfo.getNickname());
            }
            CompanyInfo companyInfo = userInfo.getCompany();
            if (companyInfo != null) {
                String name;
                // Same rule as the me tab: the short company name wins, and the full name is used
                // when the short one is empty.
                if (TextUtils.isEmpty(companyInfo.getSimpleName())) {
                    name = companyInfo.getName();
                } else {
                    name = companyInfo.getSimpleName();
                }
                binding.myinformationTvCompanyName.setText(name);
                binding.myinformationTvTaxcode.setText(companyInfo.getTaxCode());
            }
            binding.myinformationTvSection.setText(userInfo.getDepartmentName());
        }
    }

    /**
     * Sends the WeChat auth code to the server. On success the returned user replaces the field
     * and UserManager's copy, and the nickname is shown if the reply carries a unionid. A null
     * reply only hides the loading indicator.
     */
    private void bindWechat(String code) {
        showLoading();
        userServerApi.bindWeChat(code, new CallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data, String originalData, String message) {
                hideLoading();
                if (data == null) {
                    return;
                }
                userInfo = data;
                showToast("解定成功");
                UserManager.getInstance().setUserInfo(data);
                if (!TextUtils.isEmpty(userInfo.getUnionid())) {
                    binding.myinformationTvWx.setText(userInfo.getNickname());
                }
            }

            @Override
            public void onFailed(int code, String originalData, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    /**
     * 更新头像
     */
    private void updateAvatar(String avatar) {
        // Called after the upload succeeds, with userInfo already holding the new URL set in
        // onUploadResult. On success that local copy is stored in UserManager, and
        // refreshUserInfoViews reads it back to redraw. The loading indicator shown in onCropDone
        // stays up until this call finishes either way.
        showLoading();
        userServerApi.updateAvatar(avatar, new CallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data, String originalData, String message) {
                hideLoading();
                UserManager.getInstance().setUserInfo(userInfo);
                refreshUserInfoViews();
            }

            @Override
            public void onFailed(int code, String originalData, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and crop results arrive here; without forwarding them the avatar chain stops
        // after the image is chosen.
        if (imageHandler != null) {
            imageHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfoViews();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myinformation_ly_wx: {//微信
                // A non-empty unionid means the account is already bound, so the tap offers
                // unbinding. Otherwise it sends a SendAuth request with the userinfo scope to
                // WeChat, and binding goes on only when onWechatAuthEvent later receives a code.
                if (!TextUtils.isEmpty(userInfo.getUnionid())) {
                    //取消绑定微信
                    new MyAlertDialog(this).create()
                            .reset().setMessage("是否解绑微信")
                            .setPositiveButton("解绑", v -> {
                                unbindWechat();
                            }).setNegativeButton("取消").show();
                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "";
                    BdApplication.getInstance2().getWxApi().sendReq(req);//调用微信，向微信发出请求
                }
            }
            break;
            case R.id.myinformation_ly_name: {//姓名
                EditNameActivity.start(this);
            }
            break;
            case R.id.myinformation_ly_pwd: {//密码
                ARouter.getInstance().build("/mine/register").withString("MINE_REGISTER_TYPE", "UPDATE_PWD").navigation();
            }
            break;
            case R.id.email_ly: {
                UpdateEmailActivity.start(this);
            }
            break;
            case R.id.myinformation_ly_phone: {
                ARouter.getInstance().build("/mine/editPhone").navigation();
            }
            break;
            case R.id.myinformation_ly_avatar: {//图像
                // Starts the chain whose callbacks are set in initView: pick one image, crop it,
                // upload it, then call updateAvatar.
                imageHandler.imagePicker.pickImage();
            }
            break;
            case R.id.group_ly_name: {
                // First step of leaving: this dialog's callback opens the confirmation dialog, and
                // only that dialog's confirm button reaches quitCompany.
                quitGroupDialog = new QuitGroupDialog(this, () -> {
                    showQuitDialog();
                });
                quitGroupDialog.show();
                break;
            }
            case R.id.mPartTimeDepartment: {
                ARouter.getInstance().build("/mine/PartTimeDepartment").navigation();
                break;
            }
            default:
        }
    }

    /**
     * Static starter that the me tab uses to open this screen.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyInformationActivity.class));
    }

    /**
     * Dismisses the first dialog before showing the warning, so only one dialog is on screen at a
     * time.
     */
    private void showQuitDialog() {
        quitGroupDialog.dismiss();
        new MyAlertDialog(this).create()
                .setMessage("退出后，将无法进入企业。重新进入企业需联系企业管理员。请勿轻易退出。")
                .setNegativeButton("取消").setPositiveButton("确认", this::onConfirmQuit).show();
    }

    private void onConfirmQuit(View view) {
        quitCompany();
    }

    /**
     * Calls stopUser. On success it restarts WebMainActivity with NEW_TASK and CLEAR_TOP plus
     * MAIN_JUMP_TYPE 100 and finishes this screen. On failure it shows the server message in a
     * dialog rather than a toast.
     */
    private void quitCompany() {
        showLoading();
        userServerApi.stopUser(new CallBack<String>() {
            @Override
            public void onSuccess(String data, String originalData, String message) {
                hideLoading();
                ToastUtils.show("退出企业成功！");
                Intent intent = new Intent(MyInformationActivity.this, WebMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MAIN_JUMP_TYPE", 100);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailed(int code, String originalData, String message) {
                hideLoading();
                new MyAlertDialog(MyInformationActivity.this).create().setMessage(message)
                        .setPositiveButton("确认").show();
            }
        });
    }

    @Override
    public void initView() {
        initToolbar();
        // Registered here so WeChat auth and email events reach this screen while it exists.
        registerEventBus();
        setTitleText("个人资料");
        userServerApi = new UserServerApiImpl();

        imageHandler = new ImageHandler(this, new UpFileServerApiImpl());
        // Single-image mode with a limit of one, since only one avatar is kept.
        imageHandler.imagePicker.setMaxCount(1);
        imageHandler.imagePicker.setSingleMode(true);
        imageHandler.setImageCrop(new ImageAvatarCrop("com.cydenix.invoice"));
        imageHandler.setListener(new ImageHandler.IImagHandlerListener() {
            @Override
            public void onImagesSelected(boolean success, List<ImageUploadInfo> list) {

            }

            @Override
            public void onCropDone(boolean success, ImageUploadInfo imageInfo) {
                imageInfo.setDeleteOnUploaded(false);
                // Posts to the UI thread so the loading dialog is created there, whichever thread
                // delivers the callback.
                MyInformationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingWithMessage("正在修改");
                    }
                });
            }

            @Override
            public void onUploadResult(boolean success, ImageUploadInfo image) {
                // On success the URL goes into the local user before the server call. On failure
                // the loading shown after cropping is hidden here, because no later step will hide
                // it.
                if (success) {
                    userInfo.setAvatar(image.getUrl());
                    updateAvatar(image.getUrl());
                } else {
                    hideLoading();
                    showToast("上传失败，请重新选择");
                }
            }

            @Override
            public void onProgress(String url, int progress) {

            }
        });
        // Every listed row routes to onViewClicked; rows with no case there, such as company name
        // and department, do nothing when tapped.
        KotlinExtensionsKt.setOnClickListeners(
                new View[]{
                        binding.myinformationLyAvatar,//头像
                        binding.myinformationLyName,//姓名
                        binding.myinformationLyPhone,//手机号
                        binding.myinformationLyPwd,//密码
                        binding.myinformationLyWx,//微信
                        binding.myinformationLyCompanyName,//公司名称
                        binding.myinformationLySection,//部门
                        binding.emailLy,//邮箱
                        binding.groupLyName,//退出集团
                        binding.mPartTimeDepartment//兼职部门
                },
                this::handleViewClick
        );
    }

    /**
     * Adapts onViewClicked to the Kotlin listener type, which expects a Unit result.
     */
    private Unit handleViewClick(View view) {
        onViewClicked(view);
        return null;
    }

    /**
     * Asks the server to drop the WeChat binding. On success the returned user replaces the field
     * and UserManager's copy, and the label switches to the not-bound text once the unionid is
     * empty. Failures show the server message.
     */
    private void unbindWechat() {
        showLoading();
        userServerApi.cancelWechatBinding(new CallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data, String originalData, String message) {
                hideLoading();
                if (data == null) {
                    return;
                }
                showToast("解绑成功");
                userInfo = data;
                UserManager.getInstance().setUserInfo(userInfo);
                if (TextUtils.isEmpty(userInfo.getUnionid())) {
                    binding.myinformationTvWx.setText("未绑定");
                }
            }

            @Override
            public void onFailed(int code, String originalData, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatAuthEvent(WechatAuthEvent event) {
        // Handles the auth result for the request sent from onViewClicked; empty codes and the
        // code -2 are ignored, and any other code is passed to bindWechat.
        if (!TextUtils.isEmpty(event.code) && !"-2".equals(event.code)) {
            bindWechat(event.code);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmailUpdateEvent(EmailUpdateEvent event) {
        if (event == null) return;

        binding.emailTv.setText(event.email);

        // This local variable shadows the field; writing the new email into the cached user makes
        // the next refreshUserInfoViews show the same value as the label set above.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        userInfo.setEmail(event.email);
        UserManager.getInstance().setUserInfo(userInfo);
    }
}
