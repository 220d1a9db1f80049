/*
 * Shows a paged table of chart detail rows. initIntentData reads the query, params, condition,
 * filter and sort from the launching intent, wires the list, adapter and refresh layout, creates
 * the presenter and starts the first load. Results come back through showDetails and
 * onMoreDataLoaded; pull-to-refresh and load-more gestures go to presenter.refresh and
 * presenter.loadMore. Headers are SortClickViews and row cells are TextViews, all equal-weight
 * with the same right margin, and each side ends with one extra column so headers and cells line
 * up. The contents list is shared with the adapter, which renders it directly.
 */
package com.cydenix.invoice.ui.charts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletec.model.UserInfo;
import com.briletec.model.charts.DetailBean;
import com.briletec.model.charts.DetailBean.TitlesBean;

import f.d.a.d.d.ChartDetailContract;
import f.d.a.d.d.ChartDetailPresenterImpl;
import f.d.a.d.e.StatusViewHelper;
import f.d.a.e.ClickGuard;
import f.e.a.a.i.ChartCondition;
import f.e.a.a.i.ChartFilter;
import f.e.a.a.i.ChartQuery;
import f.e.a.a.i.ChartSort;
import f.e.a.a.i.DetailParams;
import f.e.b.a.b.UserManager;
import com.smartrefresh.api.RefreshLayout;
import com.smartrefresh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChartDetailActivity extends BaseActivity implements ChartDetailContract.View2, OnRefreshLoadMoreListener {
    @BindView(R.id.mLlTitles)
    public LinearLayout mLlTitles;

    @BindView(R.id.mSrlReimbursementRefresh)
    public SmartRefreshLayout mSrlReimbursementRefresh;

    @BindView(R.id.mRvReimbursementList)
    public RecyclerView mRvReimbursementList;


    /**
     * This is the adapter's backing list. Change it only through clear or addAll followed by
     * notifyDataSetChanged, as appendContents does.
     */
    private List<DetailBean.DataBean.ContentBean> contents = new ArrayList<>();
    private ContentAdapter adapter;
    private ChartQuery query;
    public DetailParams params;
    public ChartCondition condition;
    private ChartFilter filter;
    private ChartSort sort;
    private ChartDetailContract.Presenter presenter;
    private View emptyView;

    public static void notifySortSelected(ChartDetailActivity context, SortClickView sortView) {
        context.resetOtherSortViews(sortView);
    }

    public static ChartDetailContract.Presenter getPresenter(ChartDetailActivity context) {
        return context.presenter;
    }


    /**
     * Layout params are read after addView because the LinearLayout supplies them only once the
     * view is attached. Width 0 with weight 1 splits the row equally: four headers get a quarter
     * each.
     */
    private SortClickView addTitleView(TitlesBean titleBean) {
        SortClickView titleView = new SortClickView(this);
        titleView.setArrowClickEnable(titleBean.canSort);
        titleView.setTitle(titleBean.name);
        mLlTitles.addView(titleView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.weight = 1f;
        layoutParams.rightMargin = 10;
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        return titleView;
    }

    /**
     * A null or empty list returns early without notifying the adapter.
     */
    private void appendContents(List<DetailBean.DataBean.ContentBean> contentBeanList) {
        if (contentBeanList == null || contentBeanList.size() <= 0) return;

        this.contents.addAll(contentBeanList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Every header child, including the trailing function column, is a SortClickView, so the cast
     * holds. Only the clicked view keeps its arrow state.
     */
    private void resetOtherSortViews(SortClickView sortView) {
        for (int i = 0; i < mLlTitles.getChildCount(); i++) {
            SortClickView child = (SortClickView) mLlTitles.getChildAt(i);
            if (child == sortView) continue;

            child.resetArrows();
        }
    }

    /**
     * Repeats the initial load with the same five inputs. The empty view's retry action calls it.
     */
    private void requestData(View view) {
        presenter.loadData(query, params, condition, filter, sort);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayout(R.layout.activity_chart_detail);
        emptyView = StatusViewHelper.getInstance().createStatusView(context);
    }

    @Override
    public void finishLoadMore() {
        mSrlReimbursementRefresh.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    /**
     * An empty page finishes load-more without the success flag. A non-empty page reports success
     * and appends its rows after the current ones.
     */
    @Override
    public void onMoreDataLoaded(List<DetailBean.DataBean.ContentBean> moreDataList) {
        if (moreDataList == null || moreDataList.size() <= 0) {
            mSrlReimbursementRefresh.finishLoadMore();

        } else {
            mSrlReimbursementRefresh.finishLoadMore(true);
            appendContents(moreDataList);
        }
    }

    @Override
    public void initIntentData() {
        Intent intent = getIntent();
        // Extras are keyed by each class's name. condition must be present because the title reads
        // condition.getDes(); the other four may be null and are passed to the presenter as they
        // are.
        condition = (ChartCondition) intent.getSerializableExtra(ChartCondition.class.getName());
        params = (DetailParams) intent.getSerializableExtra(DetailParams.class.getName());
        query = (ChartQuery) intent.getSerializableExtra(ChartQuery.class.getName());
        filter = (ChartFilter) intent.getSerializableExtra(ChartFilter.class.getName());
        sort = (ChartSort) intent.getSerializableExtra(ChartSort.class.getName());
        setTitleText(condition.getDes());
        mRvReimbursementList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and refresh listener are set up before the presenter starts loading, so
        // callbacks find the list ready.
        adapter = new ContentAdapter(contents);
        mRvReimbursementList.setAdapter(adapter);
        mSrlReimbursementRefresh.setOnRefreshLoadMoreListener(this);
        presenter = new ChartDetailPresenterImpl(this);
        showLoading();
        presenter.loadData(query, params, condition, filter, sort);
    }

    @Override
    public void setupEmptyView() {
        StatusViewHelper.getInstance().showEmpty(context, emptyView, view -> {
            requestData(view);
        });
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void showDetails(List<TitlesBean> titleBeanList, List<DetailBean.DataBean.ContentBean> contentBeanList) {

        dismissLoading();

        // Headers are rebuilt only for a non-empty title list; otherwise the existing headers stay
        // in place.
        if (titleBeanList != null && titleBeanList.size() > 0) {
            mLlTitles.removeAllViews();
            boolean defaultSortFlag = false;
            for (TitlesBean titleBean : titleBeanList) {

                final SortClickView sortView = addTitleView(titleBean);

                // only the first sortable column starts in descending order
                if (!defaultSortFlag && titleBean.canSort) {
                    defaultSortFlag = true;
                    sortView.setRises(false);
                }

                // The other headers' arrows are reset first, so at most one column shows a
                // direction. Loading is shown and the presenter re-sorts by this column; isRises
                // true means ascending.
                sortView.setSortClick(new SortClickView.OnSortClickListener() {
                    @Override
                    public void onSortClick(boolean isRises) {
                        notifySortSelected(ChartDetailActivity.this, sortView);
                        if (isRises) {
                            getClass().getName();
                            String s = titleBean.name + " --> 升序";
                        } else {
                            Log.e(getClass().getName(), titleBean.name + " --> 降序");
                        }
                        showLoading();
                        getPresenter(ChartDetailActivity.this).sortBy(titleBean, isRises);
                    }
                });
            }
            // A non-sortable header matches the extra 详情 cell that convert adds to each row. For
            // example, three titles give four headers, and a row with three values gives four
            // cells.
            TitlesBean titlesBean = new TitlesBean("", "功能", false);
            addTitleView(titlesBean);
        }

        // A non-empty result replaces the rows (clear then append) and enables load-more. An empty
        // result disables load-more and leaves the current rows as they were.
        if (contentBeanList != null && contentBeanList.size() > 0) {
            contents.clear();
            appendContents(contentBeanList);
            mSrlReimbursementRefresh.setEnableLoadMore(true);
        } else {
            mSrlReimbursementRefresh.setEnableLoadMore(false);
        }

        dismissLoading();

        // The status is hidden and emptyView is attached again as the adapter's empty view, which
        // the adapter shows only when contents is empty.
        StatusViewHelper.getInstance().hideStatus(context, emptyView);
        adapter.setEmptyView(emptyView);
    }

    /**
     * Registers one layout under item type 0; each row is inflated by the item type its
     * ContentBean reports.
     */
    public class ContentAdapter extends BaseMultiItemQuickAdapter<DetailBean.DataBean.ContentBean, BaseViewHolder> {
        public ContentAdapter(List<DetailBean.DataBean.ContentBean> data) {
            super(data);
            addItemType(0, R.layout.item_chart_cost_reimbursement);
        }


        /**
         * Concatenating with "" turns a null value into the text "null" instead of throwing. The
         * layout params follow the header sizing, so cell i lines up under header i.
         */
        private TextView createCell(LinearLayout view, String text) {
            TextView cell = new TextView(getApplication());
            view.addView(cell);
            cell.setText(text + "");
            cell.setMaxLines(2);
            cell.setEllipsize(TextUtils.TruncateAt.END);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cell.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.rightMargin = 10;
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.weight = 1f;
            return cell;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, final DetailBean.DataBean.ContentBean item) {
            LinearLayout llContentGroup = helper.getView(R.id.llContentGroup);
            // Rows are recycled, so old cells must be removed first or the cells of earlier items
            // would pile up.
            llContentGroup.removeAllViews();

            // item.content must not be null; each string becomes one cell, in order.
            List<String> strings = item.content;
            for (int i = 0; i < strings.size(); i++) {
                String s = strings.get(i);
                createCell(llContentGroup, s);
            }

            TextView textView = createCell(llContentGroup, "详情");
            textView.setTextColor(getResources().getColor(R.color.common_bg_blue));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All rows share one ClickGuard key, so a rejected tap on any row's 详情 cell
                    // returns before opening anything.
                    if (!ClickGuard.isAllowed("llContentGroupItemClick")) return;
                    // userInfo is null when no user is logged in and is passed on as is.
                    final UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    ExpenseAccountActivity.U2(getApplication(), "DETAILS", null, item.billId, userInfo);
                }
            });
        }
    }
}
