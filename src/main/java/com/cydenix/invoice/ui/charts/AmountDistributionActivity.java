/*
 * Shows a breakdown of amounts grouped by cost type, department or project, for the concern id and
 * time type passed in through the launching Intent. initView reads those extras, builds the list
 * adapter and the tab click listeners, then calls loadData. Each tab click shows that grouping's
 * header block, stores the grouping in currentType and reloads. On success, computeTotalAndRatios
 * sums the amounts and writes a percentage onto each item before the list is replaced, so the
 * header total and the row ratios come from the same response.
 */
package com.cydenix.invoice.ui.charts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.charts.ReportCostTypeDistributionVo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityAmountDistributionBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class AmountDistributionActivity extends BaseBindingActivity<ActivityAmountDistributionBinding> implements View.OnClickListener{
    /**
     * Sent as the grouping parameter on every request, and also picks which header text receives
     * the total; its starting value decides what the first load in initView fetches.
     */
    private String currentType = "COST_TYPE";//类型（DEPARTMENT--部门，PROJECT--项目，COST_TYPE--费用类型）
    private String concernId, timeType;

    private static final String CONCERN_ID_KEY = "CONCERN_ID";
    private static final String TIME_TYPE_KEY  = "TIME_TYPE";

    private BaseQuickAdapter adapter;

    /**
     * Sums every non-empty money string onto "0.00" to get the total. It then gives every item
     * except the last its own rounded percentage, and gives the last 100 minus the sum of the
     * others, so the column adds up to exactly 100. For example, amounts 1, 1, 1 give 33.33 and
     * 33.33, then 100 - 66.66 = 33.34. Items with empty money keep whatever ratio they had, and if
     * the last item is empty no remainder is assigned. If every amount is zero, the others get
     * 0.00 and the last gets 100 minus 0. A null or empty list returns "0.00".
     */
    private String computeTotalAndRatios(List<ReportCostTypeDistributionVo> responseList) {
        String totalAmount = "0.00";
        if (!ListUtil.isEmpty(responseList)) {
            // 首先计算总和
            for (ReportCostTypeDistributionVo item : responseList) {
                if (!TextUtils.isEmpty(item.getMoney())) {
                    totalAmount = BigDecimalUtils.addString(totalAmount, item.getMoney());
                }
            }

            // 已经累加的比例总和
            String ratioSum = "0.00";
            // 计算每个Item所占的比例
            for (int i = 0; i < responseList.size(); i++) {
                ReportCostTypeDistributionVo item = responseList.get(i);
                String money = item.getMoney();
                if (!TextUtils.isEmpty(money)) {
                    if (i < responseList.size() - 1) {
                        // 计算当前 item 所占总和的比例并保留两位小数
                        String ratio = calculatePercentage(money, totalAmount);
                        item.setRatio(ratio);
                        // 更新已经累加的比例总和
                        ratioSum = BigDecimalUtils.addString(ratioSum, ratio);
                    } else {
                        // 最后一个用 "100" 减去已累加的比例，确保总比例为100
                        item.setRatio(BigDecimalUtils.subtractString("100", ratioSum));
                    }
                }
            }

        }
        return totalAmount;
    }

    // 辅助方法：计算 part 相对于 total 的百分比，并保留两位小数
    private String calculatePercentage(String part, String total) {
        // Truncates the quotient to ten decimal places, multiplies by 100, then rounds half-up to
        // two places; for example 1/3 becomes 0.3333333333, then 33.33333333, then 33.33.
        BigDecimal partDecimal = BigDecimalUtils.toBigDecimal(part);
        BigDecimal totalDecimal = BigDecimalUtils.toBigDecimal(total);
        // A zero total returns "0.00" here, because BigDecimal.divide would throw
        // ArithmeticException on a zero divisor.
        if (totalDecimal.signum() == 0) {
            return "0.00";
        }
        BigDecimal percentage = BigDecimalUtils.toBigDecimal(partDecimal.divide(totalDecimal, 10, BigDecimal.ROUND_DOWN).toPlainString())
                                           .multiply(BigDecimalUtils.toBigDecimal("100"));
        return percentage.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }


    /**
     * Shows the loading indicator and requests the distribution for the stored concernId,
     * currentType and timeType; both callbacks hide the indicator. currentType is read when the
     * reply arrives, not when the request was sent.
     */
    private void loadData(){
        showLoading();
        new BusinessServerApiImpl().getBudgetExcessiveAmountPieMine(concernId, currentType, timeType, new CallBack<List<ReportCostTypeDistributionVo>>() {
            @Override
            public void onSuccess(List<ReportCostTypeDistributionVo> responseList, String response, String msg) {
                hideLoading();

                // Also sets the ratio on each response item in place, which the row binder needs
                // for the percentage text and the progress bar.
                String total = computeTotalAndRatios(responseList);
                if ("COST_TYPE".equals(currentType)) {
                    binding.tvPriceOne.setText(BigDecimalUtils.formatThousands(total));
                } else if ("DEPARTMENT".equals(currentType)) {
                    binding.tvPriceTwo.setText(BigDecimalUtils.formatThousands(total));
                } else if ("PROJECT".equals(currentType)) {
                    binding.tvPriceThree.setText(BigDecimalUtils.formatThousands(total));
                }

                adapter.setNewData(responseList);
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                hideLoading();
                // On failure the list keeps its previous data and only the server message is
                // shown.
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * The two extras written here are the ones initView reads back into concernId and timeType.
     */
    public static void start(Context context, String concernId, String timeType){
        Intent intent = new Intent(context, AmountDistributionActivity.class);
        intent.putExtra(CONCERN_ID_KEY, concernId);
        intent.putExtra(TIME_TYPE_KEY, timeType);
        context.startActivity(intent);
    }
    //点击事件
    @Override
    public void onClick(View v) {
        // Each grouping can be reached from two different header views, for example department
        // from layout_department_one or layout_department_three. A click shows that grouping's
        // block, hides the other two and reloads; any other view id does nothing.
        if (v.getId() == R.id.layout_department_one||v.getId() == R.id.layout_department_three){ //点击部门
            binding.layoutDepartmentMain.setVisibility(View.VISIBLE);
            binding.layoutTypeFeeMain.setVisibility(View.GONE);
            binding.layoutProjectMain.setVisibility(View.GONE);
            currentType = "DEPARTMENT";
            loadData();

        } else if (v.getId() == R.id.layout_project_one||v.getId() == R.id.layout_project_two){ //点击项目
            binding.layoutProjectMain.setVisibility(View.VISIBLE);
            binding.layoutDepartmentMain.setVisibility(View.GONE);
            binding.layoutTypeFeeMain.setVisibility(View.GONE);
            currentType = "PROJECT";
            loadData();

        }else if (v.getId() == R.id.layout_type_fee_two||v.getId() == R.id.layout_type_fee_three){ //点击类型
            binding.layoutTypeFeeMain.setVisibility(View.VISIBLE);
            binding.layoutDepartmentMain.setVisibility(View.GONE);
            binding.layoutProjectMain.setVisibility(View.GONE);
            currentType = "COST_TYPE";
            loadData();
        }
    }

    @Override
    public void initView() {
        setTitleText("预算总额分布");
        // If an extra is missing, the field stays null and is passed to the request as null.
        concernId = getIntent().getStringExtra(CONCERN_ID_KEY);
        timeType = getIntent().getStringExtra(TIME_TYPE_KEY);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(
                adapter = new BaseQuickAdapter<ReportCostTypeDistributionVo, BaseViewHolder>(R.layout.amount_distribution_item, null) {
            @Override
            public void convert(BaseViewHolder helper, ReportCostTypeDistributionVo item) {
                ImageLoader.loadImage(item.getIcon(), helper.getView(R.id.img_logo));

                helper.setText(R.id.tv_title, item.getName())
                      .setText(R.id.tv_price, BigDecimalUtils.formatThousands(item.getMoney()))
                      .setText(R.id.tv_ratio, item.getRatio() + "%");
                ProgressBar progressBar = helper.getView(R.id.progress_bar);
                // The progress is the integer part of the ratio, for example "33.34" gives 33; an
                // empty ratio leaves the bar's progress untouched.
                if (!TextUtils.isEmpty(item.getRatio())) {
                    // 比例带小数，取整数部分作为进度
                    progressBar.setProgress((int) Double.parseDouble(item.getRatio()));
                }

                helper.setOnClickListener(R.id.tv_title, v -> {
                    ToastUtils.show("点击了Title~~~");
                });
            }
        });
        adapter.setEmptyView(EmptyErrorViewUtils.getInstance().createEmptyView(this));
        binding.layoutDepartmentOne.setOnClickListener(this);
        binding.layoutProjectOne.setOnClickListener(this);
        binding.layoutTypeFeeTwo.setOnClickListener(this);
        binding.layoutProjectTwo.setOnClickListener(this);
        binding.layoutTypeFeeThree.setOnClickListener(this);
        binding.layoutDepartmentThree.setOnClickListener(this);
        // The first load uses the default grouping held in currentType.
        loadData();
    }
}
