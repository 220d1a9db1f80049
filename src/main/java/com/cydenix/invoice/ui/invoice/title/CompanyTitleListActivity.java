/*
 * Hosts two CompanyTitleFragment pages in a ViewPager, TYPE_COMPANY at index 0 and TYPE_ME_COMPANY
 * at index 1. Tapping a tab label or swiping both end in selectTab, which moves the pager, records
 * currentType, restyles the two labels and decides whether the add button shows. The add button
 * opens AddTitleActivity with currentType, so a new title goes to the visible tab's type.
 */
package com.cydenix.invoice.ui.invoice.title;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import b.o.a.p;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.invoice.title.add.AddTitleActivity;
import com.cyvoto.data.user.UserManager;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.cyvoto.doctor.common.util.TextFieldUtils;
import com.briletec.model.CompanyInfo;
import com.briletec.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司信息
 */

public class CompanyTitleListActivity extends BaseActivity {

    @BindView(R.id.account_viewpage)
    public ViewPager mViewpage;
    @BindView(R.id.take_pic_tv_company)
    public TextView mTvCompany;
    @BindView(R.id.take_pic_tv_me)
    public TextView mTvMe;

    @BindView(R.id.account_tv_add)
    public TextView mTvAdd;

    @BindView(R.id.ly_take_pic)
    public LinearLayout lyTakePic;

    /**
     * Starts as TYPE_COMPANY to match page 0, which initView selects; selectTab keeps it in step
     * with the visible page.
     */
    private String currentType = CompanyInfo.TYPE_COMPANY;
    /**
     * Order fixes the page indices that selectTab maps to types; TabPagerAdapter reads this list
     * live, so it is filled before the adapter is set.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * getItem returns the prebuilt fragment instances from the outer list rather than creating new
     * ones.
     */
    public class TabPagerAdapter extends p {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

    }

    /**
     * Starts the activity with no extras; the tabs need no input.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CompanyTitleListActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayout(R.layout.activity_company_title);
    }

    @OnClick({R.id.take_pic_tv_company, R.id.take_pic_tv_me, R.id.account_tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.take_pic_tv_company://公司
                //选择Tab
                selectTab(0);
                break;
            case R.id.take_pic_tv_me://我的公司
                //选择Tab
                selectTab(1);
                break;
            case R.id.account_tv_add:
                //添加抬头
                AddTitleActivity.launch(context, null, currentType);
                break;
        }
    }


    @Override
    public void initView() {
        setTitleText("开票信息");
        fragments.add(CompanyTitleFragment.newInstance(CompanyInfo.TYPE_COMPANY));
        fragments.add(CompanyTitleFragment.newInstance(CompanyInfo.TYPE_ME_COMPANY));
        // The two adds above have already filled the list, so the adapter reports 2 pages from the
        // start.
        mViewpage.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        mViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps labels, currentType and the add button in step when the page changes by
                // swiping instead of tapping.
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        selectTab(0);
    }

    /**
     * Index 0 selects the company tab; any other value takes the my-company branch.
     */
    private void selectTab(int index) {
        mViewpage.setCurrentItem(index);
        if (index == 0) {
            currentType = CompanyInfo.TYPE_COMPANY;
            mTvCompany.setTextColor(getResources().getColor(R.color.common_bg_blue));
            mTvMe.setTextColor(getResources().getColor(R.color.white));
            // Active label gets the white fill and common_bg_blue text, the other label the second
            // fill color and white text; the else branch mirrors this.
            TextFieldUtils.setLeftShape(mTvCompany, 2, 1000f, "#FFFFFF", "#FFFFFF");
            TextFieldUtils.setRightShape(mTvMe, 2, 1000f, "#00A891", "#00A891");

            //公司页只有有开票抬头权限的用户才显示添加按钮
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            // Hidden first so that coming back from tab 1, where the button is always shown, hides
            // it again for users without the invoice-title permission.
            mTvAdd.setVisibility(View.GONE);
            if (userInfo.isInvoiceTitle()) {
                mTvAdd.setVisibility(View.VISIBLE);
            }
        } else {
            // On the my-company tab the add button is shown for every user.
            mTvAdd.setVisibility(View.VISIBLE);
            currentType = CompanyInfo.TYPE_ME_COMPANY;
            mTvCompany.setTextColor(getResources().getColor(R.color.white));
            mTvMe.setTextColor(getResources().getColor(R.color.common_bg_blue));
            TextFieldUtils.setLeftShape(mTvCompany, 2, 1000f, "#00A891", "#00A891");
            TextFieldUtils.setRightShape(mTvMe, 2, 1000f, "#FFFFFF", "#FFFFFF");
        }
    }

}
