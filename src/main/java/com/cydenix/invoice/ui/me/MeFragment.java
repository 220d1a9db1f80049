/*
 * Builds the "me" tab: a header with the user's name, avatar, company and department, plus a list
 * of nine menu rows that MyItemLoader creates in initView and that onItemClick dispatches by the
 * row's position in ItemIndex. updateViews fills the header from the userInfo field. onResume
 * reloads that field from UserManager's cache, then refreshUserInfo asks the server for a fresh
 * copy, and a successful reply updates both the field and UserManager and redraws. Tapping the
 * avatar, the name block or the setting text opens MyInformationActivity. initView must run before
 * any row click, because it creates itemLoader and userServerApi.
 */
package com.cydenix.invoice.ui.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydenix.base.BaseBindingFragment;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.ShareInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.base.util.UmengUtil;
import com.cydenix.base.util.Util;
import com.cydenix.base.widget.ShareFragmentDialog;
import com.cydenix.base.widget.viewloader.MyItemLoader;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.FragmentMeBinding;
import com.cydenix.invoice.ui.bankaccount.AccountListActivity;
import com.cydenix.invoice.ui.me.setting.SettingActivity;
import com.cydenix.invoice.util.AppCheckUpgradeUtil;

import permissions.dispatcher.PermissionUtils;

/**
 * 我的
 */
public class MeFragment extends BaseBindingFragment<FragmentMeBinding> implements View.OnClickListener {

    /**
     * Current user shown in the header; null means logged out, in which case updateViews shows the
     * login prompt and refreshUserInfo sends no request.
     */
    private UserInfo userInfo;
    private MyItemLoader itemLoader;
    private AppCheckUpgradeUtil upgradeUtil;

    private UserServerApiImpl userServerApi;

    /**
     * Static accessors that read and write the userInfo field of a given fragment; the setter
     * returns the value it stored.
     */
    public static UserInfo getUserInfo(MeFragment meFragment) {
        return meFragment.userInfo;
    }

    public static UserInfo setUserInfo(MeFragment meFragment, UserInfo userInfo) {
        meFragment.userInfo = userInfo;
        return userInfo;
    }

    /**
     * Reports whether CALL_PHONE is granted; below JELLY_BEAN it returns true without checking.
     */
    private boolean hasCallPhonePermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return true;
        } else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Order must match textIds and iconIds in initView, since a row's position is both its array
     * index and its ordinal here; for example ITEM_PC is ordinal 7, the eighth row.
     */
    public enum ItemIndex {
        ITEM_CHANAGE_COMPANY, ITEM_ACCOUNT,ITEM_COMPANY_TITLE, SETTING_PUSH, ITEM_INVITE, ITEM_SHARE, ITEM_HELP, ITEM_PC, ITEM_SETTING
    }

    private View.OnClickListener itemClickListener = this::onItemClick;

    /**
     * The clicked view's id is used directly as an index into ItemIndex.values(), so rows must
     * carry ids 0 to 8 in the order initView creates them; any other id throws an out-of-bounds
     * exception. Each branch opens one screen, reached either by class or by ARouter path.
     */
    private void onItemClick(View v) {
        int id = v.getId();
        ItemIndex itemIndex = ItemIndex.values()[id];
        if (itemIndex == ItemIndex.ITEM_ACCOUNT) {
            AccountListActivity.startSelect(getContext(), null, userInfo);
        } else if (itemIndex == ItemIndex.ITEM_HELP) {
            recordUmengEvent(UmengUtil.ME_HELP);
            HelpActivity.start(getContext());
        } else if(itemIndex == ItemIndex.SETTING_PUSH) {
            startActivity(new Intent(getContext(),PushSetingActivity.class));
        } else if (itemIndex == ItemIndex.ITEM_CHANAGE_COMPANY) {
            recordUmengEvent(UmengUtil.ME_COMPANY);
            ARouter.getInstance().build("/mine/meCompany").withInt("TYPE",1)
                    .navigation();
        } else if (itemIndex == ItemIndex.ITEM_SHARE) {
            recordUmengEvent(UmengUtil.ME_SHARE);
            ShareInfo shareInfo = new ShareInfo();
            // With no user the title starts with an empty name rather than the text null.
            shareInfo.setTitle((userInfo != null ? userInfo.getRealname() : "") + "邀请您加入【蓝鲸报销】");
            shareInfo.setContent("您的好友邀请您加入蓝鲸报销，让费用报销So Easy! ");
            shareInfo.setUrl("https://sj.qq.com/myapp/detail.htm?apkName=com.cydenix.invoice");
            new ShareFragmentDialog(getFragmentManager(), shareInfo).show();
        } else if (itemIndex == ItemIndex.ITEM_PC) {
            // Reads the text set on this row in initView, copies it to the clipboard, then opens
            // the city picker.
            String url = itemLoader.itemViews[ItemIndex.ITEM_PC.ordinal()].rightTextView.getText()
                    .toString();
            Util.copyToClipboard(getContext(), url);
            showToast("复制成功");
            ARouter.getInstance().build("/city/CityPickerActivity").navigation();
        } else if (itemIndex == ItemIndex.ITEM_SETTING) {
            SettingActivity.start(getContext());
        } else if (itemIndex == ItemIndex.ITEM_INVITE) {
            InviteCodeActivity.start(getContext());
        } else if (itemIndex == ItemIndex.ITEM_COMPANY_TITLE){
            ARouter.getInstance().build("/mine/CompanyTitleList").navigation();
        }
    }

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    /**
     * 获取 userInfo
     */
    public void refreshUserInfo() {
        // Without a cached user there is no one to refresh, so no request is sent.
        if (userInfo == null) {
            return;
        }
        userServerApi.getCurrentUserInfo(new CallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data, String originalData, String message) {
                if (data != null) {
                    userInfo = data;
                    UserManager.getInstance().setUserInfo(data);
                }
                // Runs even when data is null, so the header still reflects the cached user.
                updateViews();
            }

            @Override
            public void onFailed(int code, String originalData, String message) {
                if (userInfo != null) {
                    // A failure with code 500218 is dropped silently; other failures toast the
                    // server message, but only while a user is still set.
                    if (code == 500218) {
                        return;
                    }
                    showToast(message);
                }
            }
        });
    }

    /**
     * 更新界面
     */
    public void updateViews() {
        // The server callback can arrive after onDestroyView has cleared binding, so this guard
        // keeps a late reply from touching released views.
        if (binding == null || binding.meTvName == null) {
            return;
        }
        if (userInfo != null) {
            binding.meTvName.setText(userInfo.getRealname());
            ImageLoader.loadImageWhenSized(userInfo.getAvatar(), binding.meSdAvatar);
            CompanyInfo companyInfo = userInfo.getCompany();
            if (companyInfo != null) {
                binding.meTvCompanyname.setVisibility(View.VISIBLE);
                String name;
                // Prefers the short company name and falls back to the full name when the short
                // one is empty.
                if (TextUtils.isEmpty(companyInfo.getSimpleName())) {
                    name = companyInfo.getName();
                } else {
                    name = companyInfo.getSimpleName();
                }
                binding.meTvCompanyname.setText(name);
            }
            // Hidden first so a department shown for an earlier user does not linger when the new
            // one has none.
            binding.meTvDepartment.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(userInfo.getDnameAndPName())) {
                binding.meTvDepartment.setVisibility(View.VISIBLE);
                binding.meTvDepartment.setText(userInfo.getDnameAndPName());
            }
        } else {
            binding.meTvName.setText("点击登录");
            binding.meTvCompanyname.setVisibility(View.GONE);
            binding.meTvDepartment.setVisibility(View.GONE);
            binding.meSdAvatar.setImageURI("file://2131558581");
        }
    }

    @Override
    public void onClick(View view) {
        // The avatar, the name block and the setting text share one action.
        switch (view.getId()) {
            case R.id.me_sd_avatar:
            case R.id.me_tv_setting:
            case R.id.me_ly_usercontent: {
                recordUmengEvent(UmengUtil.ME_SETTING);
                MyInformationActivity.launch(getContext());
            }
            break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding here is what lets updateViews detect a destroyed view.
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission in the result leads to a toast asking the user to allow calls in
        // settings.
        if (!PermissionUtils.verifyPermissions(grantResults)) {
            showToast("请到设置界面允许拨打电话操作");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from UserManager each time so changes made on other screens show up; updateViews
        // draws the cached copy at once while the server refresh completes asynchronously.
        userInfo = UserManager.getInstance().getUserInfo();
        refreshUserInfo();
        updateViews();
    }

    @Override
    public void initView() {
        upgradeUtil = new AppCheckUpgradeUtil(getContext());
        userServerApi = new UserServerApiImpl();

        itemLoader = new MyItemLoader();
        itemLoader.textIds = new int[]{R.string.me_change/*切换公司*/, R.string.me_account,
                R.string.me_company_title,R.string.setting_push,
                R.string.me_invite/*我要邀请*/, R.string.me_share/*分享*/, R.string.me_help,
                R.string.me_web_pc, R.string.me_setting};
        itemLoader.iconIds = new int[]{R.mipmap.me_01,R.mipmap.me_02,
                R.mipmap.me_11, R.mipmap.me_10, R.mipmap.me_03, R.mipmap.me_04, R.mipmap.me_06,
                R.mipmap.me_07, R.mipmap.me_08};
        itemLoader.showAtSide = true;
        itemLoader.createItems(getActivity(), binding.meLyItem, itemLoader.textIds.length, itemClickListener);
        // Stops one short of the end, so with nine rows indices 0 to 7 get a divider and the last
        // row, ITEM_SETTING, does not; that row is set apart by a top margin of 10 instead.
        for (int i = 0; i < itemLoader.itemViews.length - 1; i++) {
            itemLoader.itemViews[i].showDivider(true);
        }
        ViewUtil.setMargins(itemLoader.itemViews[ItemIndex.ITEM_SETTING.ordinal()], 0, 10, 0, 0);
        // The PC row shows text at its right instead of an arrow; onItemClick copies this text
        // when the row is tapped.
        itemLoader.itemViews[ItemIndex.ITEM_PC.ordinal()].setRightText("approval.example");
        itemLoader.itemViews[ItemIndex.ITEM_PC.ordinal()].setNext(false);
        binding.meSdAvatar.setOnClickListener(this);
        binding.meLyUsercontent.setOnClickListener(this);
        binding.meTvSetting.setOnClickListener(this);
    }
}
