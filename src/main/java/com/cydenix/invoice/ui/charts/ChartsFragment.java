/*
 * Shows chart pages in a ViewPager paired with a RadioGroup of tabs, where a permission query
 * decides which tabs exist. initData wires the listeners, registers with EventBus and calls
 * reloadPermissions, which shows the loading view and starts checkPermission. A company switch
 * event or a tap on the error view runs the same path again. A successful query shows the content
 * and rebuilds pages and tabs in buildTabs, and a failure ends on the error view. The tabs, the
 * pages list and each page's query index share one order, so they can be looked up by the same
 * position.
 */
package com.cydenix.invoice.ui.charts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cydenix.invoice.R;
import com.briletec.model.charts.CanSeeBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import shared.app.main.ui.chart.ChartPage;
import shared.app.main.ui.chart.ChartTypePage;
import shared.app.main.ui.chart.PageView;
import shared.app.main.ui.event.CompanyChangedEvent;
import shared.common.core.base.callback.ResponseCallback;
import shared.common.core.base.fragment.BaseFragment;
import shared.common.core.base.model.ChartQuery;
import shared.common.core.base.util.LogUtils2;
import shared.common.net.api.chart.CompanyApi;

import java.util.ArrayList;

public class ChartsFragment extends BaseFragment implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Static; set in newInstance, or by checkPermission when it is still null, for example
     * after the system recreates the fragment.
     */
    private static CompanyApi chartApi = null;

    @BindView(R.id.mVpChart)
    public ViewPager mVpChart;
    @BindView(R.id.mLlContent)
    public View mLlContent;
    @BindView(R.id.mLlError)
    public View mLlError;
    @BindView(R.id.mPbLoading)
    public View mPbLoading;
    @BindView(R.id.mRgType)
    public RadioGroup mRgType;
    /**
     * Static, so every instance shares the last chosen type; onCheckedChanged sets it and moves
     * the pager to its getIndex().
     */
    public static ChartQuery currentType = ChartQuery.COMPANY;
    private ChartPage currentPage;
    /**
     * Pages in tab order, rebuilt on each successful query and read live by ChartPagerAdapter.
     */
    private ArrayList<ChartPage> pages = new ArrayList<>();

    /**
     * Starting level for checkPermission; a failed query retries with level + 1 only while level
     * is below this value, so with the default 0 the first failure goes straight to the error
     * view.
     */
    public int permissionLevels = 0;

    /**
     * Shows only the loading view, then queries; the callback replaces it with the content or the
     * error view.
     */
    private void reloadPermissions() {
        updateContentVisibility(-1);
        checkPermission(permissionLevels);
    }


    public static ChartsFragment newInstance() {
        ChartsFragment fragment = new ChartsFragment();
        chartApi = new CompanyApi();
        return fragment;
    }

    private void buildTabs(boolean isShowCompany, boolean isShowDepartment) {
        LogUtils2.d("showTypePages", "isShowCompany:" + isShowCompany + "  isShowDepartment:" + isShowDepartment);
        resetView();
        // Old pages and tabs are cleared first, so a rebuild after a company switch does not
        // append duplicates.
        pages.clear();
        mRgType.removeAllViews();
        mRgType.clearCheck();
        if (isShowCompany) {
            ChartPage chartPage = new ChartTypePage(getActivity(), getFragmentManager(), ChartQuery.COMPANY);
            pages.add(chartPage);
            // Each tab is a RadioButton taken from a freshly inflated view_chart_rb; it is
            // detached from that layout's parent first because Android will not add a view that
            // already has a parent.
            View companyView = View.inflate(getContext(), R.layout.view_chart_rb, null);
            RadioButton rbCompany = companyView.findViewById(R.id.rbCompany);
            rbCompany.setText("企业报表");
            ((ViewGroup)rbCompany.getParent()).removeView(rbCompany);
            mRgType.addView(rbCompany);
        }

        if (isShowDepartment) {
            ChartPage chartPage = new ChartTypePage(getActivity(), getFragmentManager(), ChartQuery.DEPARTMENT);
            pages.add(chartPage);
            View deptView = View.inflate(getContext(), R.layout.view_chart_rb, null);
            RadioButton rbDepartment = deptView.findViewById(R.id.rbAuditing);
            rbDepartment.setText("审批报表");
            ((ViewGroup)rbDepartment.getParent()).removeView(rbDepartment);
            mRgType.addView(rbDepartment);
        }
        //个人一般默认显示
        ChartPage chartPage = new ChartTypePage(getActivity(), getFragmentManager(), ChartQuery.PERSONAL);
        // The personal page and tab are added in every case and come last, so index 0 below always
        // exists.
        pages.add(chartPage);
        View selfView = View.inflate(getContext(), R.layout.view_chart_rb, null);
        RadioButton rbSelf = selfView.findViewById(R.id.rbSelf);
        rbSelf.setText("个人报表");
            ((ViewGroup)rbSelf.getParent()).removeView(rbSelf);
        mRgType.addView(rbSelf);
        // Stores each page's position in its query; onCheckedChanged moves the pager by getIndex()
        // of the matching ChartQuery constant. With only the department flag set, department gets
        // 0 and personal 1.
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).getQuery().setIndex(i);
        }
        for (PageView pageView : pages) {
            pageView.load();
        }
        // A new adapter after each rebuild makes the pager pick up the new page count.
        mVpChart.setAdapter(new ChartPagerAdapter());
        RadioButton rbFirst = (RadioButton) mRgType.getChildAt(0);
        // Checking the first tab fires onCheckedChanged through the listener set in initData,
        // which moves the pager to that page.
        rbFirst.setChecked(true);
        currentPage = pages.get(0);
    }

    //-1 表示正在查询权限
    private void updateContentVisibility(int state) {
        // Returns early while views are unbound. -1 shows only the loading view, View.VISIBLE
        // shows the content, View.GONE hides it and shows the error view; any other value only
        // sets the content's visibility.
        if (mLlContent == null) {
            return;
        }

        if (state == -1) {
            mLlContent.setVisibility(View.GONE);
            if (mLlError != null) {
                mLlError.setVisibility(View.GONE);
            }
            if (mPbLoading != null) {
                mPbLoading.setVisibility(View.VISIBLE);
            }
        } else if (state == View.VISIBLE) {
            if (mLlError != null) {
                mLlError.setVisibility(View.GONE);
            }
            if (mPbLoading != null) {
                mPbLoading.setVisibility(View.GONE);
            }
        } else if (state == View.GONE) {
            if (mLlError != null) {
                mLlError.setVisibility(View.VISIBLE);
            }
            if (mPbLoading != null) {
                mPbLoading.setVisibility(View.GONE);
            }
        }
        if (state != -1) {
            mLlContent.setVisibility(state);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateLayout(container, R.layout.fragment_charts);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void checkPermission(final int level) {
        if (chartApi == null) {
            chartApi = new CompanyApi();
        }
        // The answer's canSee flag adds the company tab and canDeptSee the approval tab.
        chartApi.queryChartPermission(null, new ResponseCallback<CanSeeBean>() {
            @Override
            public void onFailure(int code, String response, String msg) {
                //回调时页面可能已经不存在了
                if (getActivity() != null && getActivity().isFinishing())
                    return;
                LogUtils2.d(this.getClass().getName(), level + " 权限查询 response --> " + response);
                // Retries with the next level while below permissionLevels; otherwise the error
                // view appears, and tapping it restarts from permissionLevels.
                if (permissionLevels > level) {
                    checkPermission(level + 1);
                } else {
                    updateContentVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(CanSeeBean o, String response, String msg) {
                //回调时页面可能已经不存在了
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                LogUtils2.d(this.getClass().getName(), level + " 权限查询 response --> " + response);
                updateContentVisibility(View.VISIBLE);
                buildTabs(o.canSee, o.canDeptSee);
            }
        });
    }

    /**
     * Serves each page's own view; instantiateItem returns that view as the page key, which is why
     * isViewFromObject compares by identity.
     */
    public class ChartPagerAdapter extends PagerAdapter {

        private ChartPagerAdapter() {
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = pages.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

    }

    @Subscribe
    public void onCompanySwitched(CompanyChangedEvent event) {
        LogUtils2.d("切换企业", "-----------> " + event.toString());
        //切换企业需要重新查询权限
        reloadPermissions();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the checked tab in step with a page change; getChildAt relies on tabs and pages
        // sharing one order.
        RadioButton rb = (RadioButton) mRgType.getChildAt(position);
        rb.setChecked(true);
        currentPage = pages.get(position);
        currentPage.refresh();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids that match no case, such as the -1 reported by clearCheck in buildTabs, leave
        // currentType unchanged, and the pager still moves to its index.
        switch (checkedId) {
            case R.id.rbCompany:
                currentType = ChartQuery.COMPANY;
                break;
            case R.id.rbAuditing:
                currentType = ChartQuery.DEPARTMENT;
                break;
            case R.id.rbSelf:
                currentType = ChartQuery.PERSONAL;
                break;
        }
        mVpChart.setCurrentItem(currentType.getIndex());
    }

    @Override
    public void initData() {
        mRgType.setOnCheckedChangeListener(this);
        // Keeps up to two pages on each side alive, so with at most three pages none is destroyed
        // when switching.
        mVpChart.setOffscreenPageLimit(2);
        mVpChart.setOnPageChangeListener(this);
        mLlError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadPermissions();
            }
        });
        EventBus.getDefault().register(this);

        reloadPermissions();
    }
}
