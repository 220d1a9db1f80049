/*
 * Renders the "me" tab: a header with the user's name, avatar, company and position, a generated
 * list of menu rows, and fixed rows for company management, settings and three calculator links.
 * initView builds the rows and wires their clicks once. onResume then reloads the cached user from
 * UserManager, draws it at once with refreshView and asks the server for a fresh copy, which
 * refreshUserInfo stores back into UserManager before drawing again. Generated menu rows go
 * through itemClickListener, which maps a row's id to ItemIndex, while the header and fixed rows
 * go through onClick by resource id. The binding is cleared in onDestroyView, and refreshView
 * returns early while it is null.
 */
package com.cydenix.invoice.ui.me;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydenix.base.BaseBindingFragment;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.ShareInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.base.util.UmengUtil;
import com.cydenix.base.widget.ShareFragmentDialog;
import com.cydenix.base.widget.viewloader.MyItemLoader;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.FragmentNewMeBinding;
import com.cydenix.invoice.ui.bankaccount.AccountListActivity;
import com.cydenix.invoice.ui.me.setting.SettingActivity;
import com.cydenix.invoice.ui.web.CommonWebViewActivity;
import com.cydenix.invoice.util.AppCheckUpgradeUtil;
import com.cydenix.invoice.util.ToolBarUtils;
import com.orhanobut.hawk.Hawk;

import permissions.dispatcher.PermissionUtils;

public class NewMeFragment extends BaseBindingFragment<FragmentNewMeBinding> implements View.OnClickListener {

    private AppCheckUpgradeUtil upgradeUtil;

    private UserServerApiImpl userApi;


    /**
     * Current user, reloaded from UserManager on each resume and replaced by the server copy; null
     * means logged out, which shows the login prompt and skips the server request.
     */
    private UserInfo userInfo;
    private MyItemLoader itemLoader;

    /**
     * Hawk key for the company-management row; it is stored as true on the first click of that row
     * and read in initView to set the row's flag.
     */
    private final String businessKey = "BUSINESS_MANAGEMENT";//企业管理是否显示新的标签
    private View.OnClickListener itemClickListener = view -> {
        // item views carry their index as id
        int id = view.getId();
        // This works because the first six ItemIndex constants follow the order of textIds, so row
        // 0 is ITEM_ACCOUNT and row 5 is ITEM_ABOUT_US; ITEM_SETTING has no generated row, and
        // settings opens through onClick instead. Reordering textIds without the enum would open
        // the wrong screen.
        ItemIndex index = ItemIndex.values()[id];
        if (index == ItemIndex.ITEM_ACCOUNT) {
            AccountListActivity.startSelect(getContext(), null, userInfo);
        } else if (index == ItemIndex.ITEM_HELP) {
            reportEvent(UmengUtil.ME_HELP);
            HelpActivity.start(getContext());
        } else if (index == ItemIndex.ITEM_SHARE) { //分享
            reportEvent(UmengUtil.ME_SHARE);

            ShareInfo info = new ShareInfo();
            // Without a cached user the title starts with no name.
            info.setTitle((userInfo != null ? userInfo.getRealname() : "") + "邀请您免费试用【云帆报销】");
            info.setContent("先进的企业级费控报销平台，更安全，更高效，邀您即刻体验！");
            info.setUrl("https://sj.qq.com/myapp/detail.htm?apkName=com.cydenix.invoice");
            new ShareFragmentDialog(getFragmentManager(), info).show();

        } else if (index == ItemIndex.ITEM_ABOUT_US) {
            AboutUsActivity.start(getContext());
        } else if (index == ItemIndex.ITEM_INVITE) {
            InviteCodeActivity.start(getContext());
        } else if (index == ItemIndex.ITEM_COMPANY_TITLE) {
            ARouter.getInstance()
                .build("/mine/CompanyTitleList")
                .navigation();
        }
    };

    /**
     * Order matters: the ordinals are the view ids given to the generated rows, so the constants
     * must stay aligned with textIds and iconIds.
     */
    public enum ItemIndex {
        ITEM_ACCOUNT, ITEM_COMPANY_TITLE,ITEM_INVITE, ITEM_SHARE, ITEM_HELP, ITEM_ABOUT_US, ITEM_SETTING
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that a login, logout or profile edit made on another screen
        // shows on return.
        userInfo = UserManager.getInstance().getUserInfo();
        refreshUserInfo();
        refreshView();
    }

    public static NewMeFragment newInstance() {
        return new NewMeFragment();
    }

    @Override
    public void initView() {


        upgradeUtil = new AppCheckUpgradeUtil(getContext());
        userApi = new UserServerApiImpl();

        itemLoader = new MyItemLoader();
        itemLoader.textIds = new int[]{R.string.me_account,
            R.string.me_company_title,
            R.string.me_invite_employees,
                R.string.me_share, R.string.me_help, R.string.me_about_us};

        itemLoader.iconIds = new int[]{R.mipmap.me_03,
            R.mipmap.me_04,
            R.mipmap.me_05,
                R.mipmap.me_06, R.mipmap.me_07,R.mipmap.icon_my_about};

        itemLoader.showAtSide = true;//设置在边上显示

        // The row count comes from textIds, so textIds and iconIds must have the same length, six
        // here.
        itemLoader.createItems(getActivity(), binding.itemLayout, itemLoader.textIds.length, itemClickListener);
        // Stops one short, so every row except the last gets a divider.
        for (int i = 0; i < itemLoader.itemViews.length - 1; i++) {
            itemLoader.itemViews[i].showDivider(true);
        }

        binding.layoutBusiness.setLeftImage(R.mipmap.icon_my_company);
        binding.layoutBusiness.setLeftText("企业管理");
        binding.layoutBusiness.setNext(true);
        // isFirst is true until the row has been clicked once, so the flag argument below is false
        // before that click and true after it.
        boolean isFirst = Hawk.get(businessKey) == null;//不是null表示已经点过了，需要隐藏new标志
        binding.layoutBusiness.setLeftNewFlag(!isFirst);//第一次显示，下次不显示，
        binding.layoutBusiness.showDivider(true);

        binding.layoutSetting.setLeftImage(R.mipmap.me_09);//设置
        binding.layoutSetting.setLeftText("设置");
        binding.layoutSetting.setNext(true);
        binding.layoutSetting.showDivider(true);

        binding.meSdAvatar.setOnClickListener(this);
        binding.tvName.setOnClickListener(this);
        binding.tvPosition.setOnClickListener(this);
        binding.tvCompany.setOnClickListener(this);
        binding.meMoreIcon.setOnClickListener(this);
        binding.layoutSetting.setOnClickListener(this);
        binding.layoutBusiness.setOnClickListener(this);
        binding.tvChangeBtn.setOnClickListener(this);

        //计算器
        binding.lyCalculator.setOnClickListener(this);
        binding.lyMortgage.setOnClickListener(this);
        binding.lyTax.setOnClickListener(this);

        ToolBarUtils.setStatusBar(getActivity());
    }

    public void refreshUserInfo() {
        // Logged-out users skip the request; refreshView then shows the login prompt.
        if (userInfo == null) return;
        userApi.getCurrentUserInfo(new CallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo, String response, String msg) {
                if (userInfo != null) {
                    // The callback's parameter shadows the field, hence the qualified assignment.
                    // A null result keeps the cached user but still redraws.
                    NewMeFragment.this.userInfo = userInfo;
                    UserManager.getInstance().setUserInfo(userInfo);
                }
                refreshView();
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                // Here userInfo is the field; no toast is shown when logged out or for error code
                // 500218.
                if (userInfo != null && code != 500218) {
                    showToast(msg);
                }
            }
        });

    }

    public void refreshView() {
        // Guards against a server callback that arrives after onDestroyView has nulled the
        // binding.
        if (binding == null) return;
        if (userInfo != null) {
            binding.tvName.setText(userInfo.getRealname());
            ImageLoader.loadImageWhenSized(userInfo.getAvatar(), binding.meSdAvatar);

            CompanyInfo companyInfo = userInfo.getCompany();
            // With no company, the company text keeps whatever visibility it had before.
            if (companyInfo != null) {
                binding.tvCompany.setVisibility(View.VISIBLE);
                // Prefers the short name; a company whose simple name is empty falls back to its
                // full name.
                String name = TextUtils.isEmpty(companyInfo.getSimpleName()) ? companyInfo.getName() : companyInfo.getSimpleName();
                binding.tvCompany.setText(name);

            }

            // Hidden first, so a user whose department and position text is now empty does not
            // keep the old text.
            binding.tvPosition.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(userInfo.getDnameAndPName())) {
                binding.tvPosition.setVisibility(View.VISIBLE);
                binding.tvPosition.setText(userInfo.getDnameAndPName());
            }
            // The business row is shown only when the authorities contain "org"; a list that
            // ListUtil reports empty leaves its visibility unchanged.
            if (!ListUtil.isEmpty(userInfo.getAuthorities())) {
                if (userInfo.getAuthorities().contains("org")) {
                    binding.layoutBusiness.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutBusiness.setVisibility(View.GONE);
                }
            }

        } else {
            binding.tvName.setText("点击登录");
            binding.tvCompany.setVisibility(View.GONE);
            binding.tvPosition.setVisibility(View.GONE);
            binding.meSdAvatar.setImageURI("file://" + R.mipmap.user_head);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any part of the header opens the profile screen.
        if (id == R.id.me_sd_avatar || id == R.id.tv_name || id == R.id.tv_position || id == R.id.me_more_icon || id == R.id.tv_company) {
            reportEvent(UmengUtil.ME_SETTING);
            MyInformationActivity.launch(getContext());
        } else if (id == R.id.layout_setting) {
            SettingActivity.start(getContext());
        } else if (id == R.id.tv_change_btn) {//切换身份
            reportEvent(UmengUtil.ME_COMPANY);
            ARouter.getInstance()
                .build("/mine/meCompany")
                .withInt("TYPE", 1)
                .navigation();
        } else if (id == R.id.ly_calculator) {
            CommonWebViewActivity.startWithParams(getContext(), BaseUrl.countHomeUrl, null);
        } else if (id == R.id.ly_mortgage) {
            CommonWebViewActivity.startWithParams(getContext(), BaseUrl.countLoanUrl, null);
        } else if (id == R.id.ly_tax) {
            CommonWebViewActivity.startWithParams(getContext(), BaseUrl.chatUrl, null);
        } else if (id == R.id.layout_business) {//企业管理
            // Marks the row as visited before navigating, so the flag updates at once and initView
            // reads the stored key next time.
            Hawk.put(businessKey, true);
            // Reads back the value just stored, so this passes the stored true.
            binding.layoutBusiness.setLeftNewFlag((Boolean) Hawk.get(businessKey));
            ARouter.getInstance()
                .build("/mine/businessManagement")
                .navigation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the view hierarchy is not held after the view is gone; refreshView checks
        // for this null.
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // verifyPermissions passes only when every result is granted, so a single denial shows the
        // toast.
        if (!PermissionUtils.verifyPermissions(grantResults)) {
            showToast("请到设置界面允许拨打电话操作");
        }
    }
}
