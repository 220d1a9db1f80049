/*
 * Hosts two CompanyTitleFragment pages in a ViewPager, one for TYPE_COMPANY and one for
 * TYPE_ME_COMPANY, with two tab labels above them. Tab clicks and page swipes both go through
 * selectTab. That method moves the pager, restyles the labels, records selectedType and decides
 * whether the add button shows. The add button opens the add-title route with selectedType, so a
 * new title goes to the category of the tab last selected.
 */
package com.cydenix.mine.title;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.mine.R;
import com.cydenix.mine.databinding.ActivityCompanyTitleBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/CompanyTitleList")
public class CompanyTitleListActivity extends BaseBindingActivity<ActivityCompanyTitleBinding> implements View.OnClickListener {
    /**
     * The category for new titles, kept in step with the page index by selectTab: index 0 maps to
     * TYPE_COMPANY and index 1 to TYPE_ME_COMPANY.
     */
    private String selectedType = CompanyInfo.TYPE_COMPANY;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Serves the pre-built fragments by index, so the fragments list must be filled before this
     * adapter is attached in initView; getCount reads its size.
     */
    public class CompanyPageAdapter extends FragmentStatePagerAdapter {

        public CompanyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CompanyTitleListActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.take_pic_tv_company) {
            selectTab(0);
        } else if (id == R.id.take_pic_tv_me) {
            selectTab(1);
        } else if (id == R.id.account_tv_add) {
            ARouter.getInstance().build("/mine/AddTitle")
                    .withString("ADD_TITLE_COMPANY_TYPE",selectedType).navigation();
        }
    }

    /**
     * The index must match the order in which initView adds the fragments, since it is both the
     * pager position and the choice of category.
     */
    private void selectTab(int type) {
        binding.accountViewpage.setCurrentItem(type);
        if (type == 0) {
            //0企业名称，1自有公司
            selectedType=CompanyInfo.TYPE_COMPANY;
            // The selected label gets blue text on a white rounded background; the other label
            // gets white text on the second colour.
            binding.takePicTvCompany.setTextColor(getResources().getColor(R.color.common_bg_blue));
            binding.takePicTvMe.setTextColor(getResources().getColor(R.color.white));
            ViewUtil.setLeftRoundBackground(binding.takePicTvCompany, 2, 1000, "#FFFFFF", "#FFFFFF");
            ViewUtil.setRightRoundBackground(binding.takePicTvMe, 2, 1000, "#7AB1F9","#7AB1F9");
            //如果有开票专员身份，才显示添加企业
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            // Hidden first, then shown only when the user's info reports isInvoiceTitle, so other
            // users cannot add on the company tab.
            binding.accountTvAdd.setVisibility(View.GONE);
            if (userInfo.isInvoiceTitle()) {
                binding.accountTvAdd.setVisibility(View.VISIBLE);
            }

        } else {
            //自己公司可以添加 都能看见
            binding.accountTvAdd.setVisibility(View.VISIBLE);
            selectedType=CompanyInfo.TYPE_ME_COMPANY;
            binding.takePicTvCompany.setTextColor(getResources().getColor(R.color.white));
            binding.takePicTvMe.setTextColor(getResources().getColor(R.color.common_bg_blue));
            ViewUtil.setLeftRoundBackground(binding.takePicTvCompany, 2, 1000, "#7AB1F9", "#7AB1F9");
            ViewUtil.setRightRoundBackground(binding.takePicTvMe, 2, 1000, "#FFFFFF","#FFFFFF");
        }
    }

    @Override
    public void initView() {
        setPageTitle("开票信息");

        // Added in this order so that position 0 is TYPE_COMPANY and position 1 is
        // TYPE_ME_COMPANY, as selectTab and onClick assume.
        fragments.add(CompanyTitleFragment.newInstance(CompanyInfo.TYPE_COMPANY));
        fragments.add(CompanyTitleFragment.newInstance(CompanyInfo.TYPE_ME_COMPANY));

        binding.accountViewpage.setAdapter(new CompanyPageAdapter(getSupportFragmentManager()));
        binding.accountViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Applies the styling and add-button rule for the starting page directly, because the page
        // listener only runs when the selection changes.
        selectTab(0);

        binding.takePicTvCompany.setOnClickListener(this);
        binding.takePicTvMe.setOnClickListener(this);
        binding.accountTvAdd.setOnClickListener(this);
    }

}
