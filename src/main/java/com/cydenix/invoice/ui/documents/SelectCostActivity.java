/*
 * Lets the user pick up to 50 cost records from a paged server list and returns the picks to the
 * caller over EventBus. start packs a SelectDataEvent and a UserInfo into the intent, and initData
 * unpacks them and seeds selectedCosts from the event's data. initData also builds the adapter and
 * loads page 0. Each loadCosts call fetches one page, marks rows already picked through
 * mergeSelected, then replaces or extends costList. Item clicks flip a row's select flag and keep
 * selectedCosts in step; the confirm button writes selectedCosts back into the same event, posts
 * it and finishes.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivitySelectCostBinding;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCostActivity extends BaseBindingActivity<ActivitySelectCostBinding> implements View.OnClickListener {

    /**
     * Rows the adapter shows: replaced when the first page arrives and appended to for each later
     * page.
     */
    private List<CostListInfo> costList;

    private BaseQuickAdapter adapter;
    /**
     * Picks across all loaded pages, matched by id; it starts as the event's data list and is
     * posted back as the event's data on confirm.
     */
    private List<CostListInfo> selectedCosts;
    private BusinessServerApiImpl businessServerApi;

    /**
     * 费用关联状态
     */
    private String costStatus;

    /**
     * 费用关联id
     */
    private String selectDataId;

    /**
     * 关联关系自定义数据
     */
    private SelectDataEvent selectData;

    /**
     * 获取费用列表的页码
     */
    private int pageNumber;

    /**
     * Its id goes into every page request.
     */
    private UserInfo userInfo;

    /**
     * Intent extra key shared by start and initData.
     */
    private static final String selectDataKey = "selectData";

    private String keyword;

    private String sortOrder;

    /**
     * 视图使用
     */
    public boolean selectable = true;

    /**
     * Created once in initData and reused for both the no-data and the no-network state.
     */
    private View emptyView;

    public static void start(Context context, SelectDataEvent selectData, UserInfo userInfo) {
        Intent intent = new Intent(context, SelectCostActivity.class);
        intent.putExtra(selectDataKey, selectData);
        intent.putExtra(Constant.originalUserInfoKey, userInfo);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        setTitleText("选择费用");
        userInfo = (UserInfo) getIntent().getSerializableExtra(Constant.originalUserInfoKey);
        //获取传递过来的费用列表
        selectData = (SelectDataEvent) getIntent().getSerializableExtra(selectDataKey);

        // initData reads fields of selectData directly, so the intent must carry the event, as
        // start puts it.
        Object data = selectData.data;

        if (data != null) {
            // Unchecked cast: the event's data must be a List<CostListInfo> or later reads of its
            // items fail.
            selectedCosts = (List<CostListInfo>) data;

        } else {
            selectedCosts = new ArrayList<>();
        }

        // Only costs in the unbound state are requested.
        costStatus = ConstantConfig.UNBOUND.getValue();
        //关联id
        selectDataId = selectData.id;

        ((ActivitySelectCostBinding) viewBinding).asctRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Created with no data; the first successful page fills it through setNewData.
        adapter = new BaseQuickAdapter<CostListInfo, BaseViewHolder>(R.layout.item_cost_group_content, null) {
            @Override
            public void convert(BaseViewHolder helper, CostListInfo item) {
                ImageLoader.loadImage(item.getExpenseTypeIcon(), (SimpleDraweeView) helper.getView(R.id.icgt_img));
                String dateStr = "";
                // startAt holds epoch milliseconds as text; a non-numeric value throws
                // NumberFormatException here.
                String startAt = TextUtils.isEmpty(item.getStartAt()) ? "" : TimeUtils.millis2String(Long.parseLong(item.getStartAt()), "yyyy-MM-dd");
                String time = dateStr + startAt;
                // 获取【发票数量】 => 【0电子AND纸质】时都不显示该标签
                int invoiceCount = item.getElectronicCount() + item.getPaperCount();
                // In setGone the second argument means visible: with 1 electronic and 2 paper
                // invoices the count is 3, so "3发票" shows and the date gets the "｜" separator. The
                // status label is always hidden, and the payment mark shows for company-paid rows
                // or RH_TRAVEL rows.
                helper.setText(R.id.icgt_type, item.getExpenseTypeName())
                        .setText(R.id.icgt_money, CurrencyUtils.formatAmountWithRate(item.getCurrencyCode(), item.getOriginalCurrencyAmount(), item.getCurrencyRate()))
                        .setText(R.id.icgt_date, invoiceCount > 0 ? "｜" + time : time)
                        .setText(R.id.icgt_reason, item.getReason())
                        .setGone(R.id.icgt_reason, !TextUtils.isEmpty(item.getReason()))
                        .setText(R.id.icgt_status, item.getStatusName())
                        .setText(R.id.icgt_tv_invoice_count, invoiceCount + "发票")
                        .setGone(R.id.icgt_status, false)
                        .setGone(R.id.icgt_tv_invoice_count, invoiceCount > 0)
                        .setText(R.id.mTvMark, item.getCompanyPay() ? "企业已付" : "个人支付")
                        .setGone(R.id.mTvMark, item.getCompanyPay() || "RH_TRAVEL".equals(item.getSource()));

                TextView tvType = (TextView) helper.getView(R.id.icgt_type);

                String tpl = item.getExpenseTypeName();
                TextView tvTime = helper.getView(R.id.icgt_date);
                ViewUtil.clearRightDrawable(helper.itemView.getContext(), tvTime);

                // 判断是否是携程/商旅订单
                if ("CTRIP".equals(item.getSource()) || "RH_TRAVEL".equals(item.getSource())) {
                    // CTRIP rows get one logo and RH_TRAVEL rows another, drawn left of the date.
                    int resId = "CTRIP".equals(item.getSource()) ? R.mipmap.logo_xc : R.mipmap.icon_shanglv;
                    ViewUtil.setLeftDrawable(helper.itemView.getContext(), tvTime, resId);
                }
                // 草稿状态
                if ("DRAFT".equals(item.getStatus())) {
                    // Embeds the drawable resource id as the img src; the ImageGetter below parses
                    // it back with Integer.valueOf. The type name is appended as is, not used
                    // as a format pattern.
                    tpl = tpl + String.format("  <img src='%1$s'> ", R.mipmap.icon_draft);
                }

                // A null type name becomes an empty string before Html.fromHtml.
                tpl = !TextUtils.isEmpty(tpl) ? tpl : "";
                Spanned span = Html.fromHtml(tpl, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String s) {
                        // s is the decimal resource id written by the draft step above; any img
                        // source that is not a number throws NumberFormatException.
                        int rId = Integer.valueOf(s);
                        Drawable drawable = Utils.getContext().getResources().getDrawable(rId);
                        // Bounds must be set or the drawable has zero size and does not draw
                        // inside the text.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        return drawable;
                    }
                }, null);
                tvType.setText(span);



                // Only REIMBURSED gets a distinct colour; every other status uses light gray.
                if (ConstantConfig.UNBOUND.getValue().equals(item.getStatus())) {
                    helper.setTextColor(R.id.icgt_status, getResColor(R.color.common_font_light_gray));
                } else if (ConstantConfig.BINDING_WAIT.getValue().equals(item.getStatus())) {
                    helper.setTextColor(R.id.icgt_status, getResColor(R.color.common_font_light_gray));
                } else if (ConstantConfig.REIMBURSE.getValue().equals(item.getStatus())) {
                    helper.setTextColor(R.id.icgt_status, getResColor(R.color.common_font_light_gray));
                } else if (ConstantConfig.REIMBURSED.getValue().equals(item.getStatus())) {
                    helper.setTextColor(R.id.icgt_status, getResColor(R.color.zx_chat_from_bg));
                } else {
                    helper.setTextColor(R.id.icgt_status, getResColor(R.color.common_font_light_gray));
                }

                // 是否有 选/反 控件
                helper.setGone(R.id.icgt_select, selectable);

                // Both backgrounds are reset to the unselected look on every bind, and the
                // selected look is then applied on top for picked rows.
                helper.getView(R.id.icgt_ly_content).setBackgroundColor(mContext.getResources().getColor(R.color.white));
                helper.getView(R.id.icgt_select).setBackgroundColor(mContext.getResources().getColor(R.color.common_bg_light_gray));

                // When selection is off, binding clears each shown row's flag.
                if (selectable) {
                    //处理之前选择的费用列表
                    if (item.select) {
                        helper.getView(R.id.icgt_ly_content).setBackgroundResource(R.drawable.btn_round_blue_bg4);
                        helper.getView(R.id.icgt_select).setBackgroundColor(mContext.getResources().getColor(R.color.common_bg_blue));
                    }

                    helper.setImageResource(R.id.icgt_select, item.select ? R.mipmap.select_check : R.mipmap.select_normal);
                } else {
                    //不可选择 取消选择
                    item.select = false;
                }
            }
        };
        ((ActivitySelectCostBinding) viewBinding).asctRecyclerview.setAdapter(adapter);
        emptyView = EmptyErrorViewUtils.getInstance().createEmptyView(context);
        // Toggles one row and keeps selectedCosts matching the flags.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            CostListInfo info = (CostListInfo) adapter.getItem(i);

            if (!info.select) {
                //最多选择50 个
                if (selectedCosts.size() == 50) {
                    return;
                }
            }

            info.select = !info.select;

            //选中
            if (info.select) {
                selectedCosts.add(info);
            } else {
                // Removal matches by id, so a row with no id stays in selectedCosts. The break
                // right after remove also stops the for-each before it can throw
                // ConcurrentModificationException.
                for (CostListInfo selected : selectedCosts) {
                    if (!TextUtils.isEmpty(selected.getId()) && !TextUtils.isEmpty(info.getId())) {
                        if (selected.getId().equals(info.getId())) {
                            selectedCosts.remove(selected);
                            break;
                        }
                    }
                }
            }
            // Rebinds only the tapped row so its colours and check icon follow the new flag.
            adapter.notifyItemChanged(i);
        });
        ((ActivitySelectCostBinding) viewBinding).asctRefreshlayout.setOnRefreshListener(layout -> {
            refreshData();
        });
        ((ActivitySelectCostBinding) viewBinding).asctRefreshlayout.setOnLoadMoreListener(layout -> {
            loadCosts();
        });
        // Default sort sent with every page request.
        sortOrder = "CREATE_DESC";
        businessServerApi = new BusinessServerApiImpl();
        ((ActivitySelectCostBinding) viewBinding).asctSure.setOnClickListener(this);
        // Loads page 0 on open.
        refreshData();
    }

    public void refreshData() {
        // After the next success pageNumber becomes 1, which the page check in loadCosts treats as
        // replace rather than append.
        pageNumber = 0;
        loadCosts();
    }

    private void loadCosts() {

        // The event's delId and the unbound status narrow the server query; pageNumber is read at
        // call time.
        businessServerApi.getCostPageList(pageNumber, selectDataId, selectData.delId, costStatus, keyword, sortOrder, userInfo.getId(), new CallBack<BaseListResponse<CostListInfo>>() {
            @Override
            public void onSuccess(BaseListResponse<CostListInfo> pageList, String message, String postValue) {
                // Drops results that arrive after the activity has begun finishing.
                if (isFinishing()) return;
                //更新列表
                pageNumber++;
                if (viewBinding.asctRecyclerview == null) return;
                viewBinding.asctRefreshlayout.finishRefresh(true);

                // On the last page, load-more is switched to the no-more-data state.
                if (pageList.isLast()) {
                    viewBinding.asctRefreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    viewBinding.asctRefreshlayout.finishLoadMore(true);
                }

                //处理之前选择的费用列表
                mergeSelected(pageList.getContent());

                // The merge above already marked rows picked earlier, so flags survive refreshes
                // and later pages.
                if (pageNumber <= 1) {
                    viewBinding.asctRefreshlayout.resetNoMoreData();
                    costList = pageList.getContent();
                    adapter.setNewData(costList);
                } else {
                    costList.addAll(pageList.getContent());
                    adapter.notifyDataSetChanged();
                }
                // The no-data look is set on every success; the adapter shows the empty view only
                // when its list is empty.
                EmptyErrorViewUtils.getInstance().showNoData(context, emptyView);

                adapter.setEmptyView(emptyView);
            }

            @Override
            public void onFailed(int code, String gsonString, String message) {
                // Both indicators are closed because the failed call may have come from a refresh
                // or a load-more.
                viewBinding.asctRefreshlayout.finishRefresh(false);
                viewBinding.asctRefreshlayout.finishLoadMore(false);

                showToast(message);

                // pageNumber is only incremented on success, so the retry button requests the same
                // page again.
                EmptyErrorViewUtils.getInstance().showNoNetwork(context, emptyView, v -> loadCosts());

                adapter.setEmptyView(emptyView);
            }
        });
    }

    /**
     * New page objects arrive with select false, so this sets the flag on each loaded row whose id
     * matches a pick. It never clears flags, skips rows with empty ids, and compares every pick
     * with every loaded row.
     */
    private void mergeSelected(List<CostListInfo> costListInfos) {
        for (CostListInfo selected : selectedCosts) {
            for (CostListInfo loaded : costListInfos) {
                if (!TextUtils.isEmpty(selected.getId()) && !TextUtils.isEmpty(loaded.getId())) {
                    if (selected.getId().equals(loaded.getId())) {
                        loaded.select = true;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.asct_sure) {
            // The original event object is filled and posted, so its id and delId go back to
            // subscribers unchanged with the new picks and isCheckCost set.
            selectData.data = selectedCosts;
            selectData.isCheckCost = true;
            EventBus.getDefault().post(selectData);
            finish();
        }
    }
}
