/*
 * Shows a paged list of the bills that drew on one budget, under a header with that budget's
 * totals. initView reads the budget id and point from the launching Intent, builds the adapter,
 * header and refresh callbacks, then calls reload. Both reload and load-more go through
 * loadDetails, which asks the server for page pageNo. On success it advances pageNo, replaces or
 * extends detailItems, refills the header through bindBudgetReport and hands the list to the
 * adapter. Tapping a row opens that bill in ExpenseAccountActivity.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.budget.BudgetDetailsInfo;
import com.cydenix.base.model.budget.BudgetReportDTO;
import com.cydenix.base.model.budget.BudgetUsedDetailsItem;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityBudgetUsedDetailsBinding;
import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smartrefresh.api.RefreshLayout;

import java.util.List;

public class BudgetUsedDetailsActivity extends BaseBindingActivity<ActivityBudgetUsedDetailsBinding> {

    /**
     * Set once from the launch extras and passed unchanged to every getBudgetDetail request.
     */
    private String budgetId;
    /**
     * Defaults to -1 when the launching Intent carries no "point" extra.
     */
    private int point;

    /**
     * Next page to request: reload sets it to 0, and each successful response adds 1.
     */
    private int pageNo;//分页

    public BaseQuickAdapter listAdapter;
    private View headView;
    /**
     * Rows gathered across pages: a first page replaces it and later pages append to it.
     */
    private List<BudgetUsedDetailsItem> detailItems;

    @Override
    public void initView() {
        setTitleText("预算已用详情");
        budgetId = this.getIntent().getStringExtra("budgetId");
        point = this.getIntent().getIntExtra("point", -1);
        binding.fmdtRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive only through setNewData in loadDetails.
        binding.fmdtRecyclerview.setAdapter(
                listAdapter = new BaseQuickAdapter<BudgetUsedDetailsItem, BaseViewHolder>(R.layout.budget_used_item, null) {
                    @Override
                    public void convert(BaseViewHolder helper, BudgetUsedDetailsItem item) {
                        // The date comes from createAt in milliseconds as yyyy-MM-dd, the amount
                        // gets the CNY constant as a prefix, and the icon and state colour are
                        // picked from billStatus by the static helpers below.
                        helper.setText(R.id.budget_used_state, item.getStatusName())
                                .setText(R.id.budget_used_time, TimeUtils.millis2String(item.getCreateAt(), "yyyy-MM-dd"))
                                .setText(R.id.budget_used_content, item.getOrderNo())
                                .setText(R.id.budget_used_price, ConstantConfig.CNY.getValue() + BigDecimalUtils.formatThousands(item.getAmount()))
                                .setText(R.id.budget_used_cause, "事由：" + item.getReason())
                                .setImageResource(R.id.budget_used_icon, getStatusIcon(item.getBillStatus()))
                                .setTextColor(R.id.budget_used_state, getResColor(getStatusColor(item.getBillStatus())));
                    }
                });
        // Inflated without a parent and filled later by bindBudgetReport; setHeaderAndEmpty keeps
        // it visible while the list has no rows.
        headView = LayoutInflater.from(this).inflate(R.layout.budget_details_head_view, null);
        listAdapter.addHeaderView(headView);
        listAdapter.setHeaderAndEmpty(true);
        listAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Pull-to-refresh starts again from page 0, while load-more asks for whatever page pageNo
        // holds now.
        binding.fmdtRefreshlayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.fmdtRefreshlayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        showLoading();
        reload();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter != null) {
            List data = adapter.getData();
            if (!ListUtil.isEmpty(data)) {
                // Uses the adapter position to pick the tapped row and opens its billId in
                // "DETAILS" mode for the current user.
                BudgetUsedDetailsItem bean = (BudgetUsedDetailsItem) data.get(position);
                ExpenseAccountActivity.startWithRepaymentFlags(context, "DETAILS", bean.getBillId(), UserManager.getInstance().getUserInfo(), false, true);
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reload();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadDetails();
    }

    public void reload() {
        pageNo = 0;
        loadDetails();
    }

    /**
     * Each call creates a fresh API object and sends the current pageNo.
     */
    private void loadDetails() {
        BusinessServerApiImpl serverApi = new BusinessServerApiImpl();
        serverApi.getBudgetDetail(pageNo, budgetId, point, new CallBack<BudgetDetailsInfo>() {
            @Override
            public void onSuccess(BudgetDetailsInfo data, String result, String msg) {
                // The reply can arrive after the screen is closing, so it returns before touching
                // any views.
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                // pageNo rises before the check below. For example, reload sets it to 0, and the
                // reply makes it 1, so the list is replaced. The next load-more asks for page 1,
                // the reply makes it 2, and the rows are appended.
                pageNo++;
                binding.fmdtRefreshlayout.finishRefresh(true);
                BaseListResponse<BudgetUsedDetailsItem> detailList = data.getDetailList();
                // The server's isLast flag chooses between the no-more-data footer and a normal
                // end of loading.
                if (detailList.isLast())
                    binding.fmdtRefreshlayout.finishLoadMoreWithNoMoreData();
                else
                    binding.fmdtRefreshlayout.finishLoadMore(true);
                if (pageNo <= 1) {
                    detailItems = detailList.getContent();
                    binding.fmdtRecyclerview.scrollToPosition(0);
                    binding.fmdtRefreshlayout.resetNoMoreData();
                } else {
                    detailItems.addAll(detailList.getContent());
                }
                // The header is refilled with the current budget on every page, not only the
                // first.
                bindBudgetReport(data.getCurrentBudget());
                listAdapter.setNewData(detailItems);
            }

            @Override
            public void onFailed(int errorCode, String result, String msg) {
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                binding.fmdtRefreshlayout.finishRefresh(false);
                binding.fmdtRefreshlayout.finishLoadMore(false);
                ToastUtils.show(msg);
            }
        });
    }

    private void bindBudgetReport(BudgetReportDTO budgetReportDTO) {
        if (headView != null && budgetReportDTO != null) {
            // Hides the list title row when there are no detail rows.
            if (ListUtil.isEmpty(detailItems)) {
                headView.findViewById(R.id.rv_title_view).setVisibility(View.GONE);
            }
            TextView budgetItemTitle = headView.findViewById(R.id.budget_item_title);
            TextView budgetItemPrice = headView.findViewById(R.id.budget_item_price);
            TextView occupyNumber = headView.findViewById(R.id.budget_head_occupy_number);
            TextView confirmNumber = headView.findViewById(R.id.budget_head_confirm_number);

            budgetItemTitle.setText(budgetReportDTO.getName());
            // The used, frozen and confirmed amounts are shown with thousands separators.
            budgetItemPrice.setText(BigDecimalUtils.formatThousands(budgetReportDTO.getUsed()));
            occupyNumber.setText(BigDecimalUtils.formatThousands(budgetReportDTO.getFrozen()));
            confirmNumber.setText(BigDecimalUtils.formatThousands(budgetReportDTO.getConfirm()));
        }
    }

    /**
     * String.equals on the literal also accepts a null status, which falls through to gray like
     * any status not listed.
     */
    public static int getStatusColor(String billStatus) {
        if ("ADOPT".equals(billStatus)) return R.color.zx_chat_from_bg;
        if ("REFUSE".equals(billStatus)) return R.color.common_bg_brght_red;
        if ("AUDIT".equals(billStatus)) return R.color.common_bg_blue;
        return R.color.common_font_gray;
    }

    /**
     * Returns 0 for any status other than the three listed.
     */
    public static int getStatusIcon(String billStatus) {
        if ("ADOPT".equals(billStatus)) return R.mipmap.icon_list_complete;
        if ("REFUSE".equals(billStatus)) return R.mipmap.icon_list_false;
        if ("AUDIT".equals(billStatus)) return R.mipmap.icon_list_ing;
        return 0;
    }

    /**
     * These extra keys must match the ones read in initView.
     */
    public static void launch(Context context, String budgetId, int point) {
        Intent intent = new Intent(context, BudgetUsedDetailsActivity.class);
        intent.putExtra("budgetId", budgetId);
        intent.putExtra("point", point);
        context.startActivity(intent);
    }
}
