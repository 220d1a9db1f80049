/*
 * Hosts three CostFragment pages, built with indices 0 to 2, in a ViewPager linked to a tab strip,
 * together with an add button and a select button. The page to open comes from the INDEX argument,
 * so instances should be made through newInstance; onCreate reads it and initViews applies it
 * after the adapter and page listener are in place. The select button shows only on the unreported
 * page, its label follows that page's selectMode, and tapping it asks that page to toggle
 * selection.
 */
package com.cydenix.invoice.ui.cost;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.base.BaseBindingFragment;
import com.cydenix.base.UserManager;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.FragmentCostLayoutBinding;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;

import java.util.ArrayList;
import java.util.List;

public class NewCostFragment extends BaseBindingFragment<FragmentCostLayoutBinding> implements View.OnClickListener {

    /**
     * Page positions, passed to CostFragment.newInstance and matched against adapter positions.
     */
    public static final int TAB_UNREPORTED = 0;
    public static final int TAB_REPORTING = 1;
    public static final int TAB_REIMBURSED = 2;

    private CostFragment unreportedFragment;
    private CostFragment reportingFragment;
    private CostFragment reimbursedFragment;

    /**
     * Tab titles indexed by page position, in the same order as the position constants.
     */
    private String[] tabTitles = new String[] {"未报销", "报销中", "已报销"};
    private int index = 0;

    private static final String ARG_INDEX = "INDEX";

    private List<Fragment> fragments = new ArrayList<>();


    public static NewCostFragment newInstance(int index) {
        NewCostFragment fragment = new NewCostFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setAddVisibility(int visibility) {
        binding.costAdd.setVisibility(visibility);
    }


    public void setSelectText(String text) {
        binding.costSelect.setText(text);
    }

    public void setSelectVisibility(int visibility) {
        binding.costSelect.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cost_add:
                // Starts RememberCostActivity with the user held by UserManager.
                RememberCostActivity.startWithUser(getContext(), UserManager.getInstance().getUserInfo());
                break;
            case R.id.cost_select:
                // Toggling only happens while the unreported tab is the page now shown.
                if (binding.frtViewpager.getCurrentItem() == TAB_UNREPORTED) {
                    unreportedFragment.toggleSelectMode();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when arguments were set, as newInstance does.
        index = getArguments().getInt(ARG_INDEX);
    }

    @Override
    public void initViews() {
        unreportedFragment = CostFragment.newInstance(TAB_UNREPORTED);
        reportingFragment = CostFragment.newInstance(TAB_REPORTING);
        reimbursedFragment = CostFragment.newInstance(TAB_REIMBURSED);

        fragments.add(unreportedFragment);
        fragments.add(reportingFragment);
        fragments.add(reimbursedFragment);

        binding.tablayout.setupWithViewPager(binding.frtViewpager);

        binding.frtViewpager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager()));
        // A limit of 3 with three pages keeps every page created once loaded, so each keeps its
        // state while the user switches tabs.
        binding.frtViewpager.setOffscreenPageLimit(3);

        binding.frtViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // 当页面切换成第1个的时候，显示编辑按钮
                if (position == TAB_UNREPORTED) {
                    // The label follows the unreported page's current mode, so it is still right
                    // after switching away and back.
                    if (unreportedFragment.selectMode) {
                        setSelectText("取消");
                    } else {
                        setSelectText("选取");
                    }
                    setSelectVisibility(View.VISIBLE);
                } else {
                    setSelectVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Applied after the listener is added, so starting on another page goes through
        // onPageSelected and hides the select button.
        binding.frtViewpager.setCurrentItem(index);
        binding.costSelect.setOnClickListener(this);
        binding.costAdd.setOnClickListener(this);
    }

    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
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

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the FragmentManager can hand back a restored fragment rather than
            // the one from getItem. Writing it into the list and the fields keeps onClick and
            // onPageSelected working on the page actually shown.
            CostFragment fragment = (CostFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            if (position == TAB_UNREPORTED) {
                unreportedFragment = fragment;
            } else if (position == TAB_REPORTING) {
                reportingFragment = fragment;
            } else if (position == TAB_REIMBURSED) {
                reimbursedFragment = fragment;
            }
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Positions run only from 0 to 2, matching the three fragments.
            return tabTitles[position];
        }
    }
}
