/*
 * Shows the About screen: a version line and four settings rows, each routed to onClick. The
 * version row runs an in-app upgrade check. The other three rows open web pages in
 * CommonWebViewActivity, one at a fixed address and two at addresses held in BaseUrl. initView
 * must create the upgrade helper before any click can arrive, and it does so before registering
 * the listeners.
 */
package com.cydenix.invoice.ui.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.constant.BaseUrl;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityAboutUsBinding;
import com.cydenix.invoice.ui.web.CommonWebViewActivity;
import com.cydenix.invoice.util.AppCheckUpgradeUtil;
import com.blankj.utilcode.utils.AppUtils;

public class AboutUsActivity extends BaseBindingActivity<ActivityAboutUsBinding> implements View.OnClickListener {

    private AppCheckUpgradeUtil upgradeUtil;

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Rows are told apart by their layout ids; a view with any other id does nothing.
        if (v.getId() == R.id.layout_current_version) {
            upgradeUtil.checkUpgrade();
        } else if (v.getId() == R.id.layout_about_renhua) {
            String url = "http://www.xinghe.example/adv/activity/introduce";
            CommonWebViewActivity.startWithParams(context, url, null);
        } else if (v.getId() == R.id.layout_user_agreement) {
            CommonWebViewActivity.startWithParams(context, BaseUrl.userProtocolUrl, null);
        } else if (v.getId() == R.id.layout_privacy_policy) {
            CommonWebViewActivity.startWithParams(context, BaseUrl.protocolUrl, null);
        }
    }

    @Override
    public void initView() {
        setPageTitle("关于我们");
        upgradeUtil = new AppCheckUpgradeUtil(context);
        // The app's version name appears twice, in the header text and as the row's right-hand
        // text, each with a "v" prefix.
        binding.tvCurrentVersion.setText("当前版本：" + "v" + AppUtils.getAppVersionName(this));
        binding.layoutCurrentVersion.setLeftText("当前版本");
        binding.layoutCurrentVersion.setRightText("v" + AppUtils.getAppVersionName(this));
        binding.layoutCurrentVersion.setNext(true);
        binding.layoutAboutRenhua.setLeftText("关于星河");
        binding.layoutAboutRenhua.setNext(true);
        // Dividers are turned on for the three rows after the version row, but not for the version
        // row itself.
        binding.layoutAboutRenhua.showDivider(true);
        binding.layoutUserAgreement.setLeftText("用户协议");
        binding.layoutUserAgreement.setNext(true);
        binding.layoutUserAgreement.showDivider(true);
        binding.layoutPrivacyPolicy.setLeftText("隐私政策");
        binding.layoutPrivacyPolicy.setNext(true);
        binding.layoutPrivacyPolicy.showDivider(true);
        binding.layoutCurrentVersion.setOnClickListener(this);
        binding.layoutAboutRenhua.setOnClickListener(this);
        binding.layoutUserAgreement.setOnClickListener(this);
        binding.layoutPrivacyPolicy.setOnClickListener(this);
    }
}
