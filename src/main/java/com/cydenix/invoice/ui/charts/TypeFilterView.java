/*
 * Builds a two-pane picker: a vertical list of categories on the left and a two-column grid of the
 * selected category's bill templates on the right. Tapping a category swaps the grid's data, and
 * tapping a template records it, sends its name and type to the listener as a ChartCondition, and
 * redraws the highlight. Categories come first from the SharedPrefsUtils cache and are then
 * refreshed from CompanyApi. A successful refresh replaces the list contents and re-caches them.
 * Row highlighting compares each item with selectedCategory or selectedTemplate through equals, so
 * the adapters must be notified after either changes.
 */
package com.cydenix.invoice.ui.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.blankj.utilcode.utils.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletec.model.charts.BillTemplateDTOSInfo;
import com.briletec.model.charts.CategoryConfigBean;

import app.main.module.ui.chart.ChartPageView;
import com.cydenix.invoice.ui.cost.GridSpacingItemDecoration;
import app.main.module.ui.widget.TemplateSelectListener;
import app.main.module.util.CollectionUtils;
import app.common.base.core.model.ChartCondition;
import app.common.base.core.callback.ResponseCallback;
import app.common.base.core.log.LogUtils2;
import app.common.data.remote.api.CompanyApi;
import app.storage.prefs.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class TypeFilterView {

    @BindView(R.id.left_recyclerview)
    public RecyclerView mRecyclerViewLeft;

    @BindView(R.id.right_recyclerview)
    public RecyclerView mRecyclerViewRight;

    private BaseQuickAdapter leftAdapter;
    private BaseQuickAdapter rightAdapter;

    /**
     * onSuccess changes this list in place and, when it was already non-empty, only calls
     * notifyDataSetChanged, so the left adapter is expected to show this same list object.
     */
    private List<CategoryConfigBean> categoryList = new ArrayList<>();
    /**
     * A null value here means no row is highlighted.
     */
    private CategoryConfigBean selectedCategory;
    private BillTemplateDTOSInfo selectedTemplate;
    private Context context;
    private View rootView;
    private ChartPageView chartPageView;
    private CompanyApi categoryRequest;
    private TemplateSelectListener listener;


    /**
     * Inflates the layout, binds the views and starts loading categories. The listener may be
     * null, in which case tapping a template only moves the highlight.
     */
    public TypeFilterView(final Context context, ChartPageView chartPageView, final TemplateSelectListener mListener) {
        this.context = context;
        this.chartPageView = chartPageView;
        this.listener = mListener;
        initViews();

    }

    /**
     * 初始化View
     */
    private void initViews() {
        // Inflated without a parent; callers attach it through getRootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.type_filter_view_layout, null);
        rootView.setBackgroundColor(context.getResources().getColor(R.color.android_white));
        // Must run after inflation and before the RecyclerView fields are used, since they stay
        // null until bound.
        ButterKnife.bind(this, rootView);

        mRecyclerViewRight.setPadding(SizeUtils.dp2px(15),SizeUtils.dp2px(15),SizeUtils.dp2px(15),SizeUtils.dp2px(15));
        mRecyclerViewRight.setLayoutManager(new GridLayoutManager(context, 2));
        mRecyclerViewLeft.setLayoutManager(new LinearLayoutManager(context));
        int spacing = SizeUtils.dp2px(10);
        // The span count of 2 must match the GridLayoutManager above.
        mRecyclerViewRight.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false));

        leftAdapter = new BaseQuickAdapter<CategoryConfigBean, BaseViewHolder>(R.layout.item_sort_menu_txt2, null) {
            @Override
            public void convert(BaseViewHolder helper, CategoryConfigBean item) {
                helper.setText(R.id.ismt_name, item.getCategoryName());

                TextView textView = (TextView) helper.getView(R.id.ismt_name);
                // The selected category is shown bold blue on white, and the others are normal
                // dark text on grey.
                if (item.equals(selectedCategory)) {
                    textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    helper.setTextColor(R.id.ismt_name, ContextCompat.getColor(TypeFilterView.this.context, R.color.common_bg_blue)).setBackgroundColor(R.id.ismt_name, ContextCompat.getColor(TypeFilterView.this.context, R.color.android_white));
                } else {
                    textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                    helper.setTextColor(R.id.ismt_name, ContextCompat.getColor(TypeFilterView.this.context, R.color.common_font_dark_black)).setBackgroundColor(R.id.ismt_name, ContextCompat.getColor(TypeFilterView.this.context, R.color.grey_eeeeee));
                }
            }
        };
        mRecyclerViewLeft.setAdapter(leftAdapter);

        rightAdapter = new BaseQuickAdapter<BillTemplateDTOSInfo, BaseViewHolder>(R.layout.item_sort_menu_txt, null) {
            @Override
            public void convert(BaseViewHolder helper, BillTemplateDTOSInfo item) {
                helper.setText(R.id.ismt_name, item.getName());
                if (item.equals(selectedTemplate)) {
                    helper.setTextColor(R.id.ismt_name, ContextCompat.getColor(TypeFilterView.this.context, R.color.android_white)).setBackgroundColor(R.id.ismt_name, ContextCompat.getColor(TypeFilterView.this.context, R.color.common_bg_blue));
                } else {
                    helper.setTextColor(R.id.ismt_name, ContextCompat.getColor(TypeFilterView.this.context, R.color.common_font_dark_black)).setBackgroundColor(R.id.ismt_name, ContextCompat.getColor(TypeFilterView.this.context, R.color.background_color));
                }
            }
        };
        mRecyclerViewRight.setAdapter(rightAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // selectedTemplate is left as it was, so the listener is not called until a
                // template is tapped.
                selectedCategory = (CategoryConfigBean) leftAdapter.getData().get(position);
                rightAdapter.setNewData(selectedCategory.getBillTemplateDTOS());
                // Redraws every row so the previous category loses its highlight.
                leftAdapter.notifyDataSetChanged();
            }
        });

        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedTemplate = (BillTemplateDTOSInfo) rightAdapter.getData().get(position);
                if (listener != null) {
                    // Passes the constant 2 to the listener, along with the template's name and
                    // type.
                    ChartCondition condition = new ChartCondition(selectedTemplate.getName(), selectedTemplate.getType());
                    listener.onSelect(2, condition);
                }
                rightAdapter.notifyDataSetChanged();
            }
        });

        // Runs last because it fills both adapters created above.
        loadCategories();
    }

    /**
     * 加载类别
     */
    private void loadCategories() {
        // Reads whatever onSuccess stored under the same class-name key on an earlier run.
        List<CategoryConfigBean> cachedList = (List<CategoryConfigBean>) SharedPrefsUtils.get(CategoryConfigBean.class.getName());
        if (!CollectionUtils.isEmpty(cachedList)) {
            categoryList = cachedList;
        }

        // Set even when empty, so the left list shows no rows rather than stale data.
        leftAdapter.setNewData(categoryList);
        if (!CollectionUtils.isEmpty(categoryList)) {
            selectedCategory = categoryList.get(0);
            // Runs before the right adapter receives data, so the cost template is already
            // selected when its row is first drawn.
            selectCostTemplate();
            rightAdapter.setNewData(selectedCategory.getBillTemplateDTOS());
        }
        // Created once and reused on later calls.
        if (categoryRequest == null) {
            categoryRequest = new CompanyApi();
        }

        categoryRequest.getCategoryConfigs(new ResponseCallback<List<CategoryConfigBean>>() {
            @Override
            public void onFailure(int code, String message, String data) {
                // On failure, only a log line is written, and the cached categories stay on
                // screen.
                LogUtils2.d("showAsDropDown", "response --> " + message);
            }

            @Override
            public void onSuccess(List<CategoryConfigBean> categoryConfigBeans, String msg, String detail) {
                LogUtils2.d("showAsDropDown", "---》" + msg);
                // A null or empty response is ignored, so neither the cache nor the UI is wiped.
                if (categoryConfigBeans != null && categoryConfigBeans.size() > 0) {
                    // update data
                    boolean wasEmpty = categoryList.isEmpty();
                    categoryList.clear();
                    categoryList.addAll(categoryConfigBeans);
                    // cache the list
                    SharedPrefsUtils.put(CategoryConfigBean.class.getName(), categoryList);

                    // update ui
                    if (wasEmpty) {
                        leftAdapter.setNewData(categoryList);
                        if (!CollectionUtils.isEmpty(categoryList)) {
                            selectedCategory = categoryList.get(0);
                            selectCostTemplate();
                            rightAdapter.setNewData(selectedCategory.getBillTemplateDTOS());
                        }
                    } else {
                        // Only the left list is redrawn. The right grid keeps showing the
                        // templates of the previously selected category object.
                        leftAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    /**
     * Selects the first template in selectedCategory whose type equals the COST chart parameter
     * and shows its name on the chart page. If there is no match, selectedTemplate and the page
     * stay unchanged. It requires selectedCategory and its template list to be non-null, and it
     * does not notify the listener.
     */
    private void selectCostTemplate() {
        for (BillTemplateDTOSInfo temp : selectedCategory.getBillTemplateDTOS()) {
            if (!ChartCondition.COST.getChartParam().equals(temp.getType())) {
                continue;
            }
            selectedTemplate = temp;
            if (chartPageView != null) {
                chartPageView.setTemplateName(temp.getName());
            }
            // Stops at the first match, so later cost templates are never chosen.
            break;
        }
    }

    /**
     * Returns the view inflated in the constructor, for the caller to place on screen.
     */
    public View getRootView() {
        return rootView;
    }


}
