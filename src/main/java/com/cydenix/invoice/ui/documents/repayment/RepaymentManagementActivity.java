/*
 * Hosts three repayment list tabs (all, outstanding and repaid) in a ViewPager with a TabLayout.
 * initData registers for events, builds one fragment per status index and binds the pager. The
 * pager adapter keeps the fragments list pointing at the instances that are actually attached.
 * When a RepaymentEvent arrives, every fragment in that list is asked to refresh.
 */
package com.cydenix.invoice.ui.documents.repayment;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.databinding.ActivityRepaymentManagementBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepaymentManagementActivity extends BaseBindingActivity<ActivityRepaymentManagementBinding> {
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are indexed by pager position and must stay in step with the fragment order in
     * initData.
     */
    private String[] titles = new String[]{"全部", "待还款", "已还款"};

    @Override
    public void initData() {
        registerEventBus();
        setTitleText("还款管理");

        // The indices 0, 1 and 2 become each fragment's tabType.
        fragments.add(RepaymentManageFragment.newInstance(0));
        fragments.add(RepaymentManageFragment.newInstance(1));
        fragments.add(RepaymentManageFragment.newInstance(2));

        binding.tablayout.setupWithViewPager(binding.frtViewpager);
        binding.frtViewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        // A limit of 2 with three pages keeps every tab's fragment alive, so all of them exist
        // when an event asks them to refresh.
        binding.frtViewpager.setOffscreenPageLimit(2);
        onInitFinished();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RepaymentManagementActivity.class);
        context.startActivity(intent);
    }


    /**
     * Delivered on the main thread because autoRefresh touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRepaymentEvent(RepaymentEvent event) {
        if (!ListUtil.isEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof RepaymentManageFragment)
                    ((RepaymentManageFragment) fragment).autoRefresh();
            }
        }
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
        @Nullable
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // FragmentPagerAdapter may reuse a fragment the FragmentManager already holds instead
            // of calling getItem, so the list is updated to that instance. Otherwise events would
            // refresh detached copies.
            fragments.set(position, fragment);
            return fragment;
        }
    }
}
