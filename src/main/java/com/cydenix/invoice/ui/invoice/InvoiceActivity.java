/*
 * Hosts the invoice folder screen. The static launch methods pack a type, a user, an AddCostInfo
 * and a single-list flag into the Intent, and setupViews reads them back. From them it builds
 * either one InvoiceFragment list or three status tabs in a ViewPager. The pages list is filled
 * once and supplies the pager adapter and the tab titles. The toolbar's right button appears only
 * in tabbed mode, and only while the first tab is selected. It reopens this same activity in
 * single-list mode with a marked AddCostInfo, which the new instance detects to change its title.
 */
package com.cydenix.invoice.ui.invoice;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.databinding.CommonViewpagerBinding;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.view.CustomToolbar;

import java.util.ArrayList;

/**
 * 发票夹
 */

public class InvoiceActivity extends BaseBindingActivity<CommonViewpagerBinding> {

    private String type;
    private UserInfo userInfo;
    private AddCostInfo addCostInfo;
    /**
     * Intent extra key for the type; ONLY_FRAGMENT below serves both as a public constant and as
     * the extra key for the single-list flag.
     */
    private static final String TYPE_EXTRA = "TYPE";
    public static String TYPE_SELECT = "INVOICE_SELECT";
    //费用
    public static String TYPE_SELECT_ADD_COST = "INVOICE_SELECT_ADD_COST";
    //普通单独状态
    public static String TYPE_INVOICE_LIST = "INVOICE_LIST";
    //仅仅fragment
    public static String ONLY_FRAGMENT = "ONLY_FRAGMENT";

    /**
     * Filled once in setupViews before the adapter is set; the adapter reads titles, fragments and
     * count directly from it, so it must not change afterwards without notifying the adapter.
     */
    private ArrayList<ViewPagerBean> pages = new ArrayList<>();

    /**
     * Opens the tabbed layout with a fresh AddCostInfo.
     */
    public static void launch(Context context, String type, UserInfo userInfo) {
        launchWithCost(context, type, new AddCostInfo(), userInfo);
    }

    public static void launchWithCost(Context context, String type, AddCostInfo addCostInfo, UserInfo userInfo) {
        launchFull(context, type, addCostInfo, userInfo, false);
    }

    /**
     * 打开发票夹，onlyFragment 为 true 时只显示一个发票列表
     */
    public static void launchFull(Context context, String type, AddCostInfo addCostInfo, UserInfo userInfo, Boolean onlyFragment) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        intent.putExtra(TYPE_EXTRA, type);
        intent.putExtra(Constant.originalUserInfoKey, userInfo);
        intent.putExtra("AddCostInfo", addCostInfo);
        // onlyFragment is unboxed here, so it must not be null.
        intent.putExtra(ONLY_FRAGMENT, onlyFragment);
        context.startActivity(intent);
    }


    @Override
    public void setupViews() {
        setMainTitle("发票夹");
        type = getIntent().getStringExtra(TYPE_EXTRA);
        // Null when launchFull was given a null AddCostInfo or the extra is absent, hence the
        // check below.
        addCostInfo = (AddCostInfo) getIntent().getSerializableExtra("AddCostInfo");

        boolean onlyFragment = getIntent().getBooleanExtra(ONLY_FRAGMENT, false);
        if (onlyFragment) {
            setMainTitle("选择发票");
        }
        if (addCostInfo != null) {
            // Matches the marker set in onRightIconClickListener; it runs after the single-list
            // title, so a batch launch ends up with the batch operations title.
            if (InvoiceFragment.class.getSimpleName().equals(addCostInfo.getClassName())) {
                setMainTitle("批量操作");
            }
        }
        userInfo = (UserInfo) getIntent().getSerializableExtra(Constant.originalUserInfoKey);

        // Hidden by default; only the tabbed branch shows it again, together with the tab strip.
        binding.space.setVisibility(View.GONE);
        if (onlyFragment) {
            //只展示一个
            pages.add(new ViewPagerBean("", "", InvoiceFragment.newInstance(addCostInfo, type, userInfo, "UNDONE")));
            binding.commonTabLayout.setVisibility(View.GONE);
            binding.space.setVisibility(View.GONE);
        } else {
            //tab按照状态划分
            pages.add(new ViewPagerBean("", "未报销", InvoiceFragment.newInstance(addCostInfo, type, userInfo, "UNDONE")));
            pages.add(new ViewPagerBean("", "报销中", InvoiceFragment.newInstance(addCostInfo, type, userInfo, "DOING")));
            pages.add(new ViewPagerBean("", "已报销", InvoiceFragment.newInstance(addCostInfo, type, userInfo, "DONE")));
            binding.commonTabLayout.setVisibility(View.VISIBLE);
            binding.space.setVisibility(View.VISIBLE);
        }
        // Tabs are filled once the adapter is set below, because setupWithViewPager also follows
        // later adapter changes.
        binding.commonTabLayout.setupWithViewPager(binding.commonViewpager);


        // FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem runs
        // only for positions that have none yet; after recreation the stored fragments are reused
        // instead of the instances in pages.
        binding.commonViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return pages.get(position).getTitle();
            }

            @Override
            @NonNull
            public Fragment getItem(int position) {
                return pages.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // With at most three pages, a limit of 3 keeps every page attached, so switching tabs does
        // not destroy and recreate the list fragments.
        binding.commonViewpager.setOffscreenPageLimit(3);
        if (!onlyFragment) {
            getToolbar().setMainTitleRightText("批量操作");
        } else {
            // 只展示一个列表时不显示批量操作按钮
            getToolbar().getRightBtn().setVisibility(View.GONE);
        }
        binding.commonViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The batch button belongs to the first (UNDONE) tab only; selecting any other tab
                // hides it.
                if (position == 0) {
                    if (!onlyFragment) {
                        getToolbar().setMainTitleRightText("批量操作");
                    } else {
                        getToolbar().getRightBtn().setVisibility(View.GONE);
                    }
                } else {
                    getToolbar().getRightBtn().setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        getToolbar().setListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onLeftIconClickListener(View view) {
                InvoiceActivity.this.finish();
            }

            @Override
            public void onMainTitleClickListener(View mainTitleLayout) {

            }

            @Override
            public void onRightIconClickListener(View view) {
                /*
                 * 批量选择
                 */
                AddCostInfo addCostInfo = new AddCostInfo();
                addCostInfo.setClassName(InvoiceFragment.class.getSimpleName());
                // Opens a second instance of this activity as a single UNDONE list in
                // TYPE_SELECT_ADD_COST mode, using the user read from this instance's Intent; the
                // class name marker makes that instance retitle itself for batch operations.
                launchFull(InvoiceActivity.this, TYPE_SELECT_ADD_COST, addCostInfo, getUserInfo(InvoiceActivity.this), true);
            }

            @Override
            public void onLeftColseClickListener(View view) {
            }

            @Override
            public void onRightOtherClickListener(View view) {
            }
        });
    }

    /**
     * Returns the live page list, not a copy, typed as a raw ArrayList.
     */
    public static ArrayList getPages(InvoiceActivity invoiceActivity) {
        return invoiceActivity.pages;
    }

    public static UserInfo getUserInfo(InvoiceActivity invoiceActivity) {
        return invoiceActivity.userInfo;
    }
}
