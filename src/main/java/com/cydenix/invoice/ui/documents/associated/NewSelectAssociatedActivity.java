/*
 * Lets the user pick associated applications from one or more sources, with one page per source.
 * The sources are the comma-separated "limitAreaConnect" entry of the SelectDataEvent passed in.
 * Each token yields a fragment and a tab at the same index. Tab taps and page swipes both go
 * through selectTab, which moves the pager, pushes the current selection list into the shown
 * fragment and marks only that tab checked.
 */
package com.cydenix.invoice.ui.documents.associated;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityNewSelectassociatedLayoutBinding;
import com.cydenix.invoice.ui.documents.associated.entity.NewSelectAssociatedTab;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewSelectAssociatedActivity extends BaseBindingActivity<ActivityNewSelectassociatedLayoutBinding> {

    /**
     * Intent extra key shared by start and initView.
     */
    private static final String SELECT_DATA_KEY = "selectData";
    private BaseQuickAdapter tabAdapter;

    /**
     * Pages that run parallel to tabs: index i in both lists belongs to the same source token. The
     * list is filled in initView before the pager adapter is set.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Page shown first; it stays 0 here, so the first token's page opens.
     */
    private int currentTab = 0;

    /**
     * Event from the caller; when its data field is a List, that list is the selection each shown
     * page syncs to.
     */
    private SelectDataEvent selectData;
    private List<NewSelectAssociatedTab> tabs = new ArrayList<>();

    /**
     * Serves pages straight from the shared fragments list, so its count follows that list.
     */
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


    }

    public static void start(Context context, SelectDataEvent SelectData) {
        Intent intent = new Intent(context, NewSelectAssociatedActivity.class);
        intent.putExtra(SELECT_DATA_KEY, SelectData);
        context.startActivity(intent);
    }

    /**
     * Expects selectPos to be a valid index into both lists. Calling setCurrentItem fires
     * onPageSelected, which calls back here; the re-entry ends because setting the page already
     * shown raises no further event.
     */
    public void selectTab(int selectPos) {
        if (binding.frtViewpager == null) {
            return;
        }
        binding.frtViewpager.setCurrentItem(selectPos);
        if (!ListUtil.isEmpty(fragments)) {
            Fragment fragment = fragments.get(selectPos);
            if (fragment instanceof NewSelectAssociatedFragment) {
                if (selectData != null) {
                    Object data = selectData.data;
                    if (data != null && data instanceof List) {
                        NewSelectAssociatedFragment selectAssociatedFragment = (NewSelectAssociatedFragment) fragment;
                        selectAssociatedFragment.syncSelection((List) data);
                    }
                }

            }
        }

        // Sets every tab's flag from the position, so only the selected tab is checked, then
        // redraws the strip.
        if (!ListUtil.isEmpty(tabs)) {
            for (int i = 0; i < tabs.size(); i++) {
                tabs.get(i).isCheck = selectPos == i;
            }
            tabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        setTitleText("添加关联申请单");
        // Null when started without the extra; in that case no tabs or pages are built.
        selectData = (SelectDataEvent) getIntent().getSerializableExtra(SELECT_DATA_KEY);

        binding.mRvAssociated.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        tabAdapter = new BaseQuickAdapter<NewSelectAssociatedTab, BaseViewHolder>(R.layout.select_associated_item, tabs) {

            // The flip is overwritten at once, because selectTab sets each flag from the position;
            // the clicked tab ends up checked either way.
            private void toggleCheck(final NewSelectAssociatedTab item, final BaseViewHolder helper, View v) {
                item.isCheck = !item.isCheck;
                selectTab(helper.getAdapterPosition());
            }


            @Override
            protected void convert(@NonNull BaseViewHolder helper, NewSelectAssociatedTab item) {
                // The codes APPLY, AUDIT and CC map to the initiated-by-me, approved-by-me and
                // copied-to-me labels, and any other code shows the "other" label. A checked tab
                // gets dark text and the alternate background.
                helper
                        .setText(R.id.initiated_label, "APPLY".equals(item.titleName) ? "我发起的" : "AUDIT".equals(item.titleName) ? "我已审批" : "CC".equals(item.titleName) ? "抄送我的" : "其它")
                        .setTextColor(R.id.initiated_label, item.isCheck ? getResColor(R.color.common_font_dark_black) : getResColor(R.color.android_white))
                        .setBackgroundRes(R.id.title_layout, item.isCheck ? R.drawable.button_bg18 : R.drawable.button_bg17)
                        .setOnClickListener(R.id.title_layout, v -> toggleCheck(item, helper, v))
                ;
            }
        };

        binding.mRvAssociated.setAdapter(tabAdapter);

        if (selectData != null) {
            String title = (String) selectData.parameterMap.get("title");
            setTitleText(TextUtils.isEmpty(title) ? "添加关联申请单" : "添加" + title);
            String limitAreaConnect = (String) selectData.parameterMap.get("limitAreaConnect");

            if (limitAreaConnect != null) {
                // For example, "AUDIT,APPLY" gives two pages and two tabs in that order. The APPLY
                // flag set here is replaced by selectTab(currentTab) below, which checks tab 0
                // whatever the order.
                String[] split = limitAreaConnect.split(",");
                for (String s : split) {
                    Logger.d("Sam", "收到的s：" + s);
                    fragments.add(NewSelectAssociatedFragment.newInstance(s, selectData));
                    NewSelectAssociatedTab tab = new NewSelectAssociatedTab();
                    tab.titleName = s;
                    if ("APPLY".equals(s)) {
                        tab.isCheck = true;
                    }
                    tabs.add(tab);
                }
                tabAdapter.notifyDataSetChanged();

                // A single source needs no tab strip.
                binding.mRvAssociated.setVisibility(tabs.size() <= 1 ? View.GONE : View.VISIBLE);

                binding.frtViewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
                // Keeps up to two pages on each side of the current one alive, so with three
                // sources none is destroyed while swiping.
                binding.frtViewpager.setOffscreenPageLimit(2);
                binding.frtViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Swipes take the same path as taps, so the tab highlight and the
                        // selection sync follow the page.
                        selectTab(i);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

                selectTab(currentTab);

            }

        }
    }
}
