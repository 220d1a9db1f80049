/*
 * Shows one application bill in a header and lists its associated bills beneath it. The header
 * holds the bill's title, number and reason, plus the total, reimbursed, in-progress and remaining
 * amounts, shown as text and as a three-colour progress bar. start passes the bill id as an extra.
 * initView reads it, builds the list adapter with the header attached, then calls loadData. The
 * success callback fills the header through bindInfo and renderDetails, then hands the bill list
 * to the adapter.
 */
package com.cydenix.invoice.ui.documents.associated;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.documents.ApplicationMattersInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityApplicationMattersLayoutBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.widget.CustomHorizontalProgres;
import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

public class ApplicationMattersActivity  extends BaseBindingActivity<ActivityApplicationMattersLayoutBinding> {

    /**
     * Read from the "billId" extra in initView and sent with the request; it is null when the
     * extra is absent.
     */
    private String billId;
    /**
     * Inflated once in initView and filled by renderDetails, which returns early while it is null.
     */
    private View headerView;
    /**
     * Row adapter for the associated bills; it starts with null data until loadData delivers.
     */
    public BaseQuickAdapter adapter;

    /**
     * Puts the id under "billId", the same key initView reads back.
     */
    public static void start(Context context, String billId) {
        Intent intent = new Intent(context, ApplicationMattersActivity.class);
        intent.putExtra("billId", billId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitleText("申请事项");

        billId = getIntent().getStringExtra("billId");

        binding.mattersRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the status name, the creation time formatted from epoch millis as
        // yyyy-MM-dd, the order number and the amount after the currency prefix. The reason
        // appears with its label only when non-empty, and the icon is chosen by getStatusIcon.
        binding.mattersRecyclerview.setAdapter(adapter = new BaseQuickAdapter<ApplicationMattersInfo.BillApplicationMattersDetailDTO, BaseViewHolder>(R.layout.budget_used_item,null) {
            @Override
            protected void convert(BaseViewHolder helper, ApplicationMattersInfo.BillApplicationMattersDetailDTO item) {
                String status = item.getStatusName();
                helper.setText(R.id.budget_used_state,status)
                        .setText(R.id.budget_used_time, TimeUtils.millis2String(item.getCreateAt(),"yyyy-MM-dd"))
                        .setText(R.id.budget_used_content,item.getOrderNo())
                        .setText(R.id.budget_used_price,ConstantConfig.CNY.getValue()+item.getAmount())
                        .setText(R.id.budget_used_cause,TextUtils.isEmpty(item.getReason()) ? "" : "事由："+item.getReason())
                        .setImageResource(R.id.budget_used_icon,getStatusIcon(item.getStatus()));
            }
        });

        // Inflated with no parent; the adapter then adds it as the list header.
        headerView = LayoutInflater.from(this).inflate(R.layout.application_matters_head_view, null);

        adapter.addHeaderView(headerView);
        // Lets the header show alongside the adapter's empty view when there are no rows, so the
        // summary stays visible.
        adapter.setHeaderAndEmpty(true);

        // Called last so the adapter and header exist before the callback writes into them.
        loadData();
    }

    /**
     * Maps ADOPT, REFUSE and AUDIT to their mipmap icons and returns 0 for any other code, null
     * included, since each constant sits on the left of equals.
     */
    public static int getStatusIcon(String mStateTag) {
        if ("ADOPT".equals(mStateTag)) {
            return R.mipmap.status_l_right;
        } else if ("REFUSE".equals(mStateTag)) {
            return R.mipmap.status_l_wrong;
        } else if ("AUDIT".equals(mStateTag)) {
            return R.mipmap.status_l_time;
        }
        return 0;
    }

    /**
     * Both callbacks return early once the activity is finishing, so no view of a closing screen
     * is touched; otherwise they hide the loading indicator first.
     */
    private void loadData() {
        new BusinessServerApiImpl().getApplicationMatters(billId, new CallBack<ApplicationMattersInfo>() {
            @Override
            public void onSuccess(ApplicationMattersInfo data, String message, String json) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                // The header is filled before the rows are set; with null data renderDetails does
                // nothing and the adapter receives null.
                bindInfo(ApplicationMattersActivity.this,data);

                adapter.setNewData(data == null ? null : data.getBillList());
            }

            @Override
            public void onFailed(int paramInt, String response, String msg) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                // On failure the server message is shown as a toast and the header and list keep
                // their current content.
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Static entry point that forwards to the instance's renderDetails.
     */
    public static void bindInfo(ApplicationMattersActivity activity, ApplicationMattersInfo data){
        activity.renderDetails(data);
    }

    /**
     * Returns without change when the header or data is missing. Amounts arrive as numeric strings
     * and colours as strings for Color.parseColor.
     */
    private void renderDetails(ApplicationMattersInfo data) {
        if (headerView == null || data == null) { return; }

        // Hides the association section when the bill has no associated entries.
        if (ListUtil.isEmpty(data.getBillList())) {
            headerView.findViewById(R.id.matters_association_details).setVisibility(View.GONE);
        }

        // 是否被释放
        ((TextView) headerView.findViewById(R.id.mTvBeenReleased)).setVisibility(data.isReleaseType()?View.VISIBLE : View.GONE);

        // Title, number and reason come from this nested bill, while the amounts and colours are
        // read from data itself.
        ApplicationMattersInfo.BillApplicationMattersDetailDTO detail = data.getBill();

        // 申请事项标题
        ((TextView) headerView.findViewById(R.id.matters_title)).setText(detail.getBillTypeName());

        // 申请编号
        ((TextView) headerView.findViewById(R.id.matters_number)).setText(detail.getOrderNo());

        // 事由
        ((TextView) headerView.findViewById(R.id.matters_cause)).setText("事由："+detail.getReason());

        // 申请总额
        TextView mMattersTotal = headerView.findViewById(R.id.matters_total);
        mMattersTotal.setText("申请总额："+ConstantConfig.CNY.getValue()+data.getAmount());
        // 已报销百分比
        TextView mMattersReimbursed = headerView.findViewById(R.id.matters_reimbursed);
        // The positive-total check keeps the division away from zero. The ratio is rounded to two
        // decimals before it is multiplied by 100, so the text shows whole percents: done 25 of
        // 200 gives 0.125, then 0.13, then 13.00%.
        if(BigDecimalUtils.compareToZero(data.getAmount()) > 0){
            mMattersReimbursed.setText("已报销："+BigDecimalUtils.toBigDecimal(data.getDoneAmount())
                    .divide(BigDecimalUtils.toBigDecimal(data.getAmount()),2,BigDecimal.ROUND_HALF_UP)
                    .multiply(BigDecimalUtils.toBigDecimal("100"))
                    .setScale(2, BigDecimal.ROUND_HALF_UP)+"%");
        }else {
            mMattersReimbursed.setText("已报销：0.00 %");
        }
        // 已报销
        TextView mMattersReimbursedPrice = headerView.findViewById(R.id.matters_reimbursed_price);
        mMattersReimbursedPrice.setText(ConstantConfig.CNY.getValue()+data.getDoneAmount());
        // 已报销价格颜色值
        mMattersReimbursedPrice.setTextColor(Color.parseColor(data.getDoneAmountColor()));
        // 进行中百分比
        TextView mMattersReimbursing = headerView.findViewById(R.id.matters_reimbursing);
        if(BigDecimalUtils.compareToZero(data.getAmount()) > 0){
            // Same two-step rounding as the reimbursed share, here for the in-progress amount.
            mMattersReimbursing.setText("报销中："+BigDecimalUtils.toBigDecimal(data.getDoingAmount())
                    .divide(BigDecimalUtils.toBigDecimal(data.getAmount()),2,BigDecimal.ROUND_HALF_UP)
                    .multiply(BigDecimalUtils.toBigDecimal("100"))
                    .setScale(2, BigDecimal.ROUND_HALF_UP)+"%");
        }else {
            mMattersReimbursing.setText("报销中：0.00 %");
        }

        // 报销中
        TextView mMattersReimbursingPrice = headerView.findViewById(R.id.matters_reimbursing_price);
        mMattersReimbursingPrice.setText(ConstantConfig.CNY.getValue()+data.getDoingAmount());
        // 报销中颜色值
        mMattersReimbursingPrice.setTextColor(Color.parseColor(data.getDoingAmountColor()));

        // 余额百分比
        TextView mMattersBalance = headerView.findViewById(R.id.matters_balance);
        if(BigDecimalUtils.compareToZero(data.getAmount()) > 0){
            // Same two-step rounding, here for the remaining balance.
            mMattersBalance.setText("余额："+BigDecimalUtils.toBigDecimal(data.getUndoneAmount())
                    .divide(BigDecimalUtils.toBigDecimal(data.getAmount()),2,BigDecimal.ROUND_HALF_UP)
                    .multiply(BigDecimalUtils.toBigDecimal("100"))
                    .setScale(2, BigDecimal.ROUND_HALF_UP)+"%");
        }else {
            mMattersBalance.setText("余额：0.00 %");
        }

        // 余额
        TextView mMattersBalancePrice = headerView.findViewById(R.id.matters_balance_price);
        mMattersBalancePrice.setText(ConstantConfig.CNY.getValue()+data.getUndoneAmount());
        // 余额颜色值
        mMattersBalancePrice.setTextColor(Color.parseColor(data.getUndoneAmountColor()));
        // 设置进度
        CustomHorizontalProgres mMattersProgress = headerView.findViewById(R.id.matters_progress);
        // With a positive total, each bar segment is its part's unrounded float percentage (25 of
        // 200 gives 12.5), and a part of zero or less gets 0. A total of zero or less leaves three
        // equal segments of 33.
        float percent1 = 33f;
        float percent2 = 33f;
        float percent3 = 33f;
        float totalAmount = Float.parseFloat(data.getAmount());
        if (totalAmount <= 0f) {
            percent1 = percent2 = percent3 = 33f;
        } else {
            float doneAmount = Float.parseFloat(data.getDoneAmount());
            float doingAmount = Float.parseFloat(data.getDoingAmount());
            float undoneAmount = Float.parseFloat(data.getUndoneAmount());
            percent1 = doneAmount > 0f ? doneAmount / totalAmount * 100f : 0f;
            percent2 = doingAmount > 0f ? doingAmount / totalAmount * 100f : 0f;
            percent3 = undoneAmount > 0f ? undoneAmount / totalAmount * 100f : 0f;
        }
        mMattersProgress.setProgress(percent1, percent2, percent3);
        // 设置进度条颜色值
        mMattersProgress.setColors(Color.parseColor(data.getDoneAmountColor()),Color.parseColor(data.getDoingAmountColor()),Color.parseColor(data.getUndoneAmountColor()));
    }

}
