/*
 * Shows a user's bank accounts as pager tabs, one AccountFragment per key in a comma-separated
 * type string, and returns the user's picks to the caller. The static launchers all end in
 * launchAccountList, which packs the select event, owner, types, organization id and edit and
 * multi-select flags into Intent extras. initView reads these extras back, builds the fragments
 * and tabs lists and wires up the pager. In multi-select mode the confirm button collects checked
 * accounts from every fragment, stores them in the received SelectDataEvent and posts that event
 * on EventBus. The add button's visibility depends on the current tab, on edit mode and on whether
 * the viewed user is the logged-in one.
 */
package com.cydenix.invoice.ui.bankaccount;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.databinding.ActivityAccountListBinding;
import com.cydenix.invoice.ui.bankaccount.add.AddBankAccountActivity;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.associated.entity.NewSelectAssociatedTab;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收款账户列表
 */
@Route(path ="/app/account")
public class AccountListActivity extends BaseBindingActivity<ActivityAccountListBinding> implements View.OnClickListener {

    /**
     * Extra keys written by launchAccountList and read by initView; the edit flag uses the literal
     * "ISEDIT" on both sides.
     */
    private static final String EXTRA_ID_KEY = "param_id";
    private static final String EXTRA_TITLE_KEY = "param_title";
    private static final String EXTRA_MULTIPLE_KEY = "param_multiple";
    private static final String EXTRA_SELECT_DATA_KEY = "SELECTDATA";
    private static final String EXTRA_LIMIT_ACCOUNT_KEY = "LIMITACCOUNT";

    private String id;
    private String limitAccount;
    private SelectDataEvent selectData;
    private UserInfo userInfo;
    private boolean isEdit;
    private boolean isMultipleMode;
    /**
     * fragments and tabs are filled together in initView, one entry per account type, so index i
     * in both lists refers to the same page, and the pager adapter and page listener rely on that.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private List<NewSelectAssociatedTab> tabs=new ArrayList<>();
    /**
     * An empty argument gives the generic title; otherwise the limitAccount field is compared with
     * the customer, provider and employee keys, then the select event is checked for the
     * company-account type before the account-group key, and anything unmatched gets the personal
     * title.
     */
    private String resolveTitleByType(String limitAccountType) {
        if (TextUtils.isEmpty(limitAccountType)) {
            return "收款账户";
        }
        if (BankCardInfo.BankCardType.CUSTOMER.getKey().equals(limitAccount)) {
            return "客户账户";
        }
        if (BankCardInfo.BankCardType.PROVIDER.getKey().equals(limitAccount)) {
            return "供应商账户";
        }
        if (BankCardInfo.BankCardType.OTHEREMPLOYEE.getKey().equals(limitAccount)) {
            return "员工账户";
        }
        if (selectData != null && ConstantConfig.COMPANYACCOUNT.getValue().equals(selectData.type)) {
            return "企业账户";
        }
        if (BankCardInfo.BankCardType.ACCOUNTGROUP.getKey().equals(limitAccount)) {
            return "收款账户组";
        }
        return "个人收款账户";
    }

    /**
     * Rejects more than 100 checked accounts with a toast and keeps the page open, so 101 picks
     * fail while 100 go through. Otherwise the list replaces the data of the SelectDataEvent
     * received at launch and that same object is posted, so selectData must have been passed in.
     */
    private void confirmSelection(View view) {
        ArrayList<BankCardInfo> arrayList = new ArrayList<>();
        collectSelectedAccounts(arrayList);
        if (arrayList.size() > 100) {
            ToastUtils.show("已超过限制可添加的收款账户数量，请删除后操作");
            return;
        }
        selectData.data = arrayList;
        EventBus.getDefault().post(selectData);
        finish();
    }

    /**
     * Walks the fragments in tab order and appends each account whose select flag is Boolean true;
     * a null flag counts as unchecked.
     */
    private void collectSelectedAccounts(ArrayList<BankCardInfo> arrayList) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof AccountFragment) {
                for (BankCardInfo account : ((AccountFragment) fragment).displayedAccounts) {
                    boolean isDuplicate = false;
                    for (BankCardInfo chosen : arrayList) {
                        // An id that is already collected counts as a duplicate only when the new
                        // account has no account group id, so the same id reached through a group
                        // is added again.
                        if (chosen.getId().equals(account.getId()) && TextUtils.isEmpty(account.getAccountGroupId())) {
                            isDuplicate = true;
                            break;
                        }
                    }
                    if (!isDuplicate && account.getSelect() != null && account.getSelect()) {
                        arrayList.add(account);
                    }
                }
            }
        }
    }
    public static void startSelect(Context context, SelectDataEvent selectData,
                                   UserInfo userInfo) {
        startSelectWithTitle(context, null, selectData, userInfo,
                BankCardInfo.BankCardType.PERSONAGE.getKey(), "",false);
    }
    /**
     * The flag goes to startSelectWithTitle's multiple argument, so it turns on multi-select mode
     * while edit mode stays false.
     */
    public static void startSelectForEdit(Context context, SelectDataEvent selectData,
                                            UserInfo userInfo, Boolean isEdit) {
        startSelectWithTitle(context, null, selectData, userInfo,
                BankCardInfo.BankCardType.PERSONAGE.getKey(), "",isEdit);
    }

    public static void startSelectWithTitle(Context context,String title,SelectDataEvent selectData,UserInfo userInfo,String accountType, String id,Boolean multiple) {
        launchAccountList(context, title, selectData, userInfo, accountType, id,
                false, multiple);
    }
    /**
     * accountType may hold several type keys separated by commas, and each key becomes its own
     * tab; a null title makes initView derive one.
     */
    public static void launchAccountList(Context context, String title, SelectDataEvent selectData,
                                         UserInfo userInfo, String accountType, String organizeId,
                                         Boolean isEdit, Boolean isMultipleMode) {

        Intent intent = new Intent(context, AccountListActivity.class);
        intent.putExtra(EXTRA_SELECT_DATA_KEY, selectData);
        intent.putExtra(EXTRA_TITLE_KEY, title);
        intent.putExtra(Constant.originalUserInfoKey, userInfo);
        intent.putExtra(EXTRA_LIMIT_ACCOUNT_KEY, accountType);
        intent.putExtra(EXTRA_ID_KEY, organizeId

        );
        intent.putExtra("ISEDIT", isEdit);
        intent.putExtra(EXTRA_MULTIPLE_KEY, isMultipleMode);
        context.startActivity(intent);
    }
    /**
     * 设置新增账户按钮不同情况的显示、隐藏
     */
    public void updateAddButtonVisibility(String type) {
        // Outside edit mode the button is hidden when the viewed user differs from the logged-in
        // user, and for the logged-in user it shows only on the personal-account tab; userInfo
        // must then be non-null.
        if (isEdit) {
            ((ActivityAccountListBinding)binding).accountTvAdd.setVisibility(View.VISIBLE);
        } else if (!UserManager.getInstance().getUserInfo().getId().equals(userInfo.getId())) {
            ((ActivityAccountListBinding)binding).accountTvAdd.setVisibility(View.GONE);
        } else {
            ((ActivityAccountListBinding)binding).accountTvAdd.setVisibility(BankCardInfo.BankCardType.PERSONAGE.getKey().equals(type) ?
                    View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.cydenix.invoice.R.id.account_tv_add) {
            // The current pager index picks the tab, so the new account is created with that tab's
            // type.
            NewSelectAssociatedTab tab = tabs.get(binding.accountViewpage.getCurrentItem());
            AddBankAccountActivity.startWithUserInfo(context, tab.titleType, null,
                    userInfo);
        }
    }

    @Override
    public void initView() {
        // Missing boolean extras default to false, so a plain start is single-select and not
        // editable.
        selectData = (SelectDataEvent) getIntent().getSerializableExtra(EXTRA_SELECT_DATA_KEY);
        userInfo = (UserInfo) this.getIntent().getSerializableExtra(Constant.originalUserInfoKey);
        limitAccount = getIntent().getStringExtra(EXTRA_LIMIT_ACCOUNT_KEY);
        id = getIntent().getStringExtra(EXTRA_ID_KEY);
        String passedTitle = getIntent().getStringExtra(EXTRA_TITLE_KEY);
        isEdit = getIntent().getBooleanExtra("ISEDIT", false);
        isMultipleMode = getIntent().getBooleanExtra(EXTRA_MULTIPLE_KEY, false);
        ((ActivityAccountListBinding)binding).cvConfirm.setVisibility(isMultipleMode  ? View.VISIBLE : View.GONE);
        // 设置当前标题
        setPageTitle(TextUtils.isEmpty(passedTitle)? resolveTitleByType(limitAccount) : passedTitle);
        // Example: "A,B" gives two fragments and two tabs in that order and shows the tab strip,
        // while a single key hides it; with no type extra no pages are created.
        if (limitAccount != null) {
            String[] split = limitAccount.split(",");

            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                // Employee-account pages filter by the select event's id instead of the passed
                // organization id, so selectData must be non-null for that type.
                String typeOrgaId = BankCardInfo.BankCardType.OTHEREMPLOYEE.getKey().equals(s) ? selectData.getId() : id;
                fragments.add(AccountFragment.newInstanceWithOptions(s, selectData, userInfo, typeOrgaId,
                        isEdit, isMultipleMode));
                NewSelectAssociatedTab tab = new NewSelectAssociatedTab();
                tab.titleName = BankCardInfo.BankCardType.getValueByKey(s);
                tab.titleType = s;
                tabs.add(tab);
            }
            binding.tablayout.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
        }

        binding.tablayout.setupWithViewPager(binding.accountViewpage);
        binding.accountViewpage.setAdapter(new AccountPageAdapter(getSupportFragmentManager()));
        // onPageSelected does not fire for the initial page, so the add button is set up for the
        // first tab here.
        if (!ListUtil.isEmpty(tabs)) {
            updateAddButtonVisibility(tabs.get(0).titleType);
        }
        binding.accountViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                NewSelectAssociatedTab tab = tabs.get(position);
                updateAddButtonVisibility(tab.titleType);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.accountTvAdd.setOnClickListener(this);
        binding.cvConfirm.setOnClickListener(view -> confirmSelection(view));

    }

    /**
     * Returns the prebuilt fragments by position, with the page count taken from tabs.
     */
    public class AccountPageAdapter extends FragmentStatePagerAdapter {

        public AccountPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Nullable
        @org.jetbrains.annotations.Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            NewSelectAssociatedTab tab = tabs.get(position);
            return tab.titleName;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }



}
