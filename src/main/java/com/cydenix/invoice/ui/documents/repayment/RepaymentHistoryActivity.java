/*
 * Lists the repayment records of one order, fetched from the server by order number, and gives
 * each row a status-dependent text colour and icon. initView reads the number from the "orderId"
 * extra, builds the adapter, starts the first load and subscribes to the event bus. Every
 * RepaymentEvent delivered afterwards triggers a fresh load. Tapping a row opens write-off records
 * in ExpenseAccountActivity and all other types in RepaymentDetailsActivity, both by the record's
 * document id.
 */
package com.cydenix.invoice.ui.documents.repayment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.repayment.RepaymentHistoryItem;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.databinding.LayoutCommonRvBinding;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepaymentHistoryActivity extends BaseBindingActivity<LayoutCommonRvBinding> {

    /**
     * Holds the order number passed under the "orderId" extra key. It is the only filter sent with
     * the record request.
     */
    private String orderNo;
    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context,RepaymentHistoryActivity.class);
        intent.putExtra("orderId", orderNo);
        context.startActivity(intent);
    }

    private BaseQuickAdapter historyAdapter;

    @Override
    public void initView() {
        setTitleText("还款历史");
        binding.lySearch.setVisibility(View.GONE);
        orderNo = getIntent().getStringExtra("orderId");
        binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new BaseQuickAdapter<RepaymentHistoryItem, BaseViewHolder>(R.layout.repayment_history_item, null) {
            @Override
            public void convert(BaseViewHolder helper, RepaymentHistoryItem item) {
                // The time comes from getUpdateAt in milliseconds, formatted as yyyy-MM-dd. For
                // the amount, a CNY currency code uses getAmount and any other code uses
                // getOriginalCurrencyAmount. Either way it is formatted with the row's own
                // currency code.
                helper.setText(R.id.repayment_item_title,item.getStatusText())
                        .setText(R.id.repayment_item_time, TimeUtils.millis2String(item.getUpdateAt(),"yyyy-MM-dd"))
                        .setText(R.id.repayment_item_way,item.getTypeText())
                        .setText(R.id.repayment_item_price, CurrencyUtils.formatCodeAmount(item.getCurrencyCode(), CurrencyUtils.isCnyCode(item.getCurrencyCode()) ? item.getAmount() : item.getOriginalCurrencyAmount()))
                        .setImageResource(R.id.repayment_item_status,statusIcon(item.getStatus()))
                        .setTextColor(R.id.repayment_item_title,getResColor(statusColor(item.getStatus())));
            }
        };
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RepaymentHistoryItem item = (RepaymentHistoryItem)historyAdapter.getData().get(position);
                // Skips list entries that are null.
                if(item == null){
                    return;
                }
                String id = item.getDocumentId();
                // Comparing against the constant means a null type falls through to the details
                // screen.
                if ("WRITE_OFF".equals(item.getType())) {
                    ExpenseAccountActivity.startWithRepaymentFlags(mContext, "DETAILS", id, UserManager.getInstance().getUserInfo(), false, true);
                } else {
                    RepaymentDetailsActivity.start(mContext,id);
                }
            }
        });
        binding.commonRecyclerview.setAdapter(historyAdapter);
        View view = EmptyErrorViewUtils.getInstance().createEmptyView(this);
        historyAdapter.setEmptyView(view);
        loadHistory();
        registerEventBus();
    }

    private void loadHistory() {
        showLoading();
        // Each successful response replaces the whole list, so a reload triggered by an event
        // shows only the latest records.
        new BusinessServerApiImpl().getRepaymentRecordList(orderNo, new CallBack<List<RepaymentHistoryItem>>() {
            @Override
            public void onSuccess(List<RepaymentHistoryItem> info, String response, String traceCode) {
                // Loading is dismissed before the finishing check. After that, a finishing
                // activity leaves its views untouched.
                dismissLoading();
                if(isFinishing()){
                    return;
                }
                historyAdapter.setNewData(info);
            }

            @Override
            public void onFailed(int code, String response, String errorMsg) {
                dismissLoading();
                if(isFinishing()){
                    return;
                }
                ToastUtils.show(errorMsg);

            }
        });
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where loadHistory can show loading and
     * later update the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRepaymentChanged(RepaymentEvent event){
        loadHistory();
    }

    /**
     * Maps a status code to a colour resource. For example, "REFUSE" gives the bright red colour.
     * Unknown or null statuses keep the dark font default.
     */
    private int statusColor(String status){
        int color = R.color.common_font_dark_black;
        if("AUDIT".equals(status)){
            color = R.color.common_bg_blue;
        } else if ("ADOPT".equals(status)){
            color = R.color.zx_chat_from_bg;
        } else if ("REFUSE".equals(status)){
            color = R.color.common_bg_brght_red;
        }
        return color;
    }

    /**
     * Maps a status code to an icon resource the same way as statusColor. Any other value,
     * including null, returns 0.
     */
    private int statusIcon(String status){
        int icon = 0;
        if("AUDIT".equals(status)){
            icon = R.mipmap.icon_list_ing;
        } else if ("ADOPT".equals(status)){
            icon = R.mipmap.icon_list_complete;
        } else if ("REFUSE".equals(status)){
            icon = R.mipmap.icon_list_false;
        }
        return icon;
    }
}
