package com.cydenix.invoice.ui.receipts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.base.BaseBindingFragment;
import com.cydenix.base.model.documents.NewMsgInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.FragmentReceiptsBinding;
import com.cydenix.invoice.ui.documents.SelectDataTypeActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单据
 */
public class ReceiptsFragment extends BaseBindingFragment<FragmentReceiptsBinding> implements View.OnClickListener {

    /**
     * Argument key for the tab index to open with. It is read in onCreate into initialIndex.
     */
    private static final String ARG_INDEX = "INDEX";
    /**
     * These tab indexes must match the order of the fragments added in initViews and of tabTitles.
     */
    public static final int TAB_PENDING = 0;//待审批下标
    public static final int TAB_CC = 2;
    public static final int TAB_MINE = 3;
    private BusinessServerApiImpl serverApi;
    private WaitApprovalFragment waitApprovalFragment;
    private ReceiveMeFragmen receiveMeFragment;
    private String[] tabTitles = {"待我审批", "我已审批", "抄送我的", "我的单据"};
    private List<Fragment> fragments = new ArrayList<>();
    private int initialIndex = 0;

    public static ReceiptsFragment newInstance(int index) {
        ReceiptsFragment fragment = new ReceiptsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        showToolbar();
        waitApprovalFragment = WaitApprovalFragment.newInstance(1);
        receiveMeFragment = ReceiveMeFragmen.newInstance(3);
        fragments.add(waitApprovalFragment);
        fragments.add(MyDocumentsFragment.newInstance(2));
        fragments.add(receiveMeFragment);
        fragments.add(MyDocumentsFragment.newInstance(4));
        binding.tablayout.setupWithViewPager(binding.frtViewpager);
        binding.frtViewpager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager()));
        // Limit 3 with four pages keeps every tab alive. updateSelectButton depends on this,
        // because it reads adapter data from both the pending-approval and the cc fragment.
        binding.frtViewpager.setOffscreenPageLimit(3);
        binding.frtViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshSelectButton();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        serverApi = new BusinessServerApiImpl();
        initData();
        // Registered here and unregistered in onDestroy, so events can still arrive after the view
        // is gone.
        EventBus.getDefault().register(this);

        binding.frtAdd.setOnClickListener(this);
        binding.frtSelect.setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initialIndex = getArguments().getInt(ARG_INDEX);
        }
    }

    public void initData() {
    }

    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgInfo(NewMsgInfo msgInfo) {
        // Type 1 updates the pending-approval badge and type 3 the cc badge. A count of 0 or less
        // removes the badge, and counts above 99 are shown as 99.
        if (msgInfo.type == 1) {
            TabLayout.Tab tab = binding.tablayout.getTabAt(TAB_PENDING);
            if (msgInfo.getAuditCount() <= 0) {
                if (tab != null) {
                    tab.removeBadge();
                }
                return;
            }
            if (tab != null) {
                BadgeDrawable badgeDrawable = tab.getOrCreateBadge();
                badgeDrawable.setNumber(Math.min(msgInfo.getAuditCount(), 99));
                badgeDrawable.setBackgroundColor(getColor(R.color.red));
                badgeDrawable.setBadgeTextColor(getColor(R.color.white));
            }
        } else if (msgInfo.type == 3) {
            TabLayout.Tab tab = binding.tablayout.getTabAt(TAB_CC);
            if (msgInfo.getCcCount() <= 0) {
                if (tab != null) {
                    tab.removeBadge();
                }
                return;
            }
            if (tab != null) {
                BadgeDrawable badgeDrawable = tab.getOrCreateBadge();
                badgeDrawable.setNumber(Math.min(msgInfo.getCcCount(), 99));
                badgeDrawable.setBackgroundColor(getColor(R.color.red));
                badgeDrawable.setBadgeTextColor(getColor(R.color.white));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void refreshDocuments() {
        // Only the MyDocumentsFragment tabs (pages 1 and 3) have sort menus to reload.
        for (Fragment fragment : fragments) {
            if (fragment instanceof MyDocumentsFragment) {
                ((MyDocumentsFragment) fragment).loadSortMenu();
            }
        }
    }

    public void selectTab(int index) {
        if (binding.frtViewpager == null) {
            return;
        }
        binding.frtViewpager.setCurrentItem(index);
    }

    public void refreshSelectButton() {
        updateSelectButton("");
    }

    /**
     * The button only does something on pages 0 and 2. The isEmpty check already covers size > 0.
     * On other pages flag stays false and the button is hidden.
     */
    public void updateSelectButton(String text) {
        boolean flag = false;
        if (binding.frtViewpager.getCurrentItem() == TAB_PENDING) {
            binding.frtSelect.setText(TextUtils.isEmpty(text) ? "批量审批" : text);
            if (!ListUtil.isEmpty(waitApprovalFragment.getAdapterData())
                    && waitApprovalFragment.getAdapterData().size() > 0) {
                flag = true;
            } else {
                flag = false;
            }
        } else if (binding.frtViewpager.getCurrentItem() == TAB_CC) {
            binding.frtSelect.setText("清除未读");
            if (!ListUtil.isEmpty(receiveMeFragment.getAdapterData())
                    && receiveMeFragment.getAdapterData().size() > 0) {
                flag = true;
            } else {
                flag = false;
            }
        }
        binding.frtSelect.setVisibility(View.GONE);
        if (flag) {
            binding.frtSelect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frt_add:
                SelectDataTypeActivity.start(getContext());
                break;
            case R.id.frt_select:
                if (binding.frtViewpager.getCurrentItem() == TAB_PENDING) {
                    waitApprovalFragment.toggleBatchMode();
                    binding.frtSelect.setText("批量审批");
                    binding.frtAdd.setVisibility(View.VISIBLE);
                    // Runs after toggleBatchMode, so batchMode already holds the new state.
                    // Entering batch mode hides the add button and shows the cancel label.
                    if (waitApprovalFragment.batchMode) {
                        binding.frtAdd.setVisibility(View.GONE);
                        binding.frtSelect.setText("取消审批");
                    }
                } else if (binding.frtViewpager.getCurrentItem() == TAB_CC) {
                    receiveMeFragment.showClearDialog();
                }
                break;
        }
    }
}
