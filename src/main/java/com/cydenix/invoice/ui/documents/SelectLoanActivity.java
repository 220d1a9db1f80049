/*
 * Shows a paged, pull-to-refresh list of loan or prepayment records for one bill, lets the user
 * tick records to write off, and returns the ticked set through an EventBus post. start packs the
 * caller's arguments into Intent extras, and initView reads them back, seeds the selection from
 * the incoming event, builds the adapter and triggers the first refresh. loadPage picks one of two
 * server queries by bill template type. Each successful page advances pageNo, marks rows already
 * selected, and either replaces or extends the list. Selection lives both in each item's select
 * flag and in selectedItems, which the click handler keeps in step until the bottom group sorts,
 * posts and closes.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.LoanDataInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivitySelectLoanBinding;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smartrefresh.api.RefreshLayout;
import com.smartrefresh.listener.OnLoadMoreListener;
import com.smartrefresh.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 模块名称：借款
 */
public class SelectLoanActivity extends BaseBindingActivity<ActivitySelectLoanBinding> implements View.OnClickListener {

    /**
     * Extra keys shared by start, which writes them, and initView, which reads them under the same
     * names, so both sides must change together.
     */
    private static final String KEY_TITLE = "title";                                    //标题
    private static final String KEY_SELECT_DATA = "selectData";                         //选择类型就与核销相关的信息
    private static final String KEY_BILL_ID = "BILL_ID";                                //单据ID
    private static final String KEY_BILL_TEMPLATE_TYPE = "billTemplateType";
    private static final String KEY_CONTRACT_ID = "contractId";
    private static final String KEY_GO_COME_UNIT_ID = "goComeUnitId";
    private static final String KEY_CURRENCY_CODE = "currencyCode";                     //与选择核销的相关数据其一

    private BusinessServerApiImpl serverApi;                //服务端API的具体实现类
    /**
     * Zero-based index of the next page to request: refresh sets it to 0, and each successful
     * response increments it, so it reads 1 once the first page has arrived.
     */
    private int pageNo;                                     //当前页
    /**
     * List the adapter displays: the first page's content replaces it, and later pages are
     * appended to it.
     */
    private List<LoanDataInfo> pageData;                    //分页列表数据
    private BaseQuickAdapter adapter;                       //adapter
    /**
     * Ticked records across all loaded pages; it starts as the very list carried in
     * selectEvent.data (the cast keeps the same object) and is written back to that event on
     * confirm.
     */
    private List<LoanDataInfo> selectedItems;               //已选择核销项
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SelectDataEvent selectEvent;                    //选择类型就与核销相关的信息
    private UserInfo userInfo;                              //用户信息
    private String billId;                                  //单据ID
    private String billTemplateType;                        //单据类型
    private String contractId;
    private String goComeUnitId;                            //往来单位ID
    private String currencyCode;                            //货币类型

    /**
     * Every argument travels as an Intent extra; selectData and userInfo are read back with
     * getSerializableExtra, so their classes must be Serializable, and selectData must not be null
     * because initView dereferences it.
     */
    public static void start(Context context, String title, SelectDataEvent selectData, String billId, UserInfo userInfo,
                             String billTemplateType, String contractId, String goComeUnitId, String currencyCode) {
        Intent intent = new Intent(context, SelectLoanActivity.class);
        intent.putExtra(KEY_SELECT_DATA, selectData);
        intent.putExtra(KEY_BILL_ID, billId);
        intent.putExtra(Constant.originalUserInfoKey, userInfo);
        intent.putExtra(KEY_BILL_TEMPLATE_TYPE, billTemplateType);
        intent.putExtra(KEY_CONTRACT_ID, contractId);
        intent.putExtra(KEY_GO_COME_UNIT_ID, goComeUnitId);
        intent.putExtra(KEY_CURRENCY_CODE, currencyCode);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        selectEvent = (SelectDataEvent) getIntent().getSerializableExtra(KEY_SELECT_DATA);                          //选择类型就与核销相关的信息
        userInfo = (UserInfo) getIntent().getSerializableExtra(Constant.originalUserInfoKey);   //用户信息
        billId = getIntent().getStringExtra(KEY_BILL_ID);                                          //单据ID
        billTemplateType = getIntent().getStringExtra(KEY_BILL_TEMPLATE_TYPE);
        contractId = getIntent().getStringExtra(KEY_CONTRACT_ID);
        goComeUnitId = getIntent().getStringExtra(KEY_GO_COME_UNIT_ID);
        currencyCode = getIntent().getStringExtra(KEY_CURRENCY_CODE);
        setTitleText(getIntent().getStringExtra(KEY_TITLE));
        // A selection carried in by the event is kept so those records appear ticked again;
        // otherwise selection starts empty.
        if (null != selectEvent.data) {
            selectedItems = (List<LoanDataInfo>) selectEvent.data;
        } else {
            selectedItems = new ArrayList<>();
        }
        viewBinding.aslnRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.aslnRecyclerview.setAdapter(adapter = new BaseQuickAdapter<LoanDataInfo, BaseViewHolder>(R.layout.item_select_loan_view, null) {
            @Override
            public void convert(BaseViewHolder helper, LoanDataInfo item) {
                // Tick icon has three states: checked when selected; otherwise select_normal when
                // the record's currency equals the bill's currencyCode and select_false when it
                // differs, matching the click handler, which ignores other currencies.
                helper.setText(R.id.islv_name, item.getPreBillTypeText())
                        .setText(R.id.islv_order, item.getPreBillNo())
                        .setText(R.id.islv_date, dateFormat.format(item.getSubmitDate()))
                        .setImageResource(R.id.islv_select, item.select ? R.mipmap.select_check : currencyCode.equals(item.getCurrencyCode())
                                ? R.mipmap.select_normal : R.mipmap.select_false);

                // Rows are recycled, so the unselected styling is restored first; without this a
                // row that once showed a selected record would keep the blue background.
                helper.getView(R.id.islv_ly_content).setBackground(null);
                helper.getView(R.id.islv_select).setBackgroundColor(mContext.getResources().getColor(R.color.common_bg_light_gray));
                String jiekuanText = "借款金额";
                String huankuanText = "待还款金额";
                // For payment-contract and single-account templates the labels switch to
                // prepayment-amount and amount-to-write-off wording; every other template keeps
                // the loan and amount-to-repay labels.
                if (ConstantConfig.PAYMENT_CONTRACT.name().equals(billTemplateType)
                        || ConstantConfig.PAYMENT_SINGLE_ACCOUNT.name().equals(billTemplateType)) {
                    jiekuanText = "预付款金额";
                    huankuanText = "待核销金额";
                }
                // CNY records show the base amounts (prePayAmount, noCancelAmount); any other
                // currency shows the original-currency amounts, each formatted by CurrencyUtils
                // together with the record's rate.
                helper.setText(R.id.islv_jiekuan_text, jiekuanText)
                        .setText(R.id.islv_jiekuan, CurrencyUtils.formatAmountWithRate(item.getCurrencyCode(),
                                CurrencyUtils.isCnyCode(item.getCurrencyCode()) ? item.getPrePayAmount() : item.getOriginalPrePayAmount(), item.getCurrencyRate()))
                        .setText(R.id.islv_huankuan_text, huankuanText)
                        .setText(R.id.islv_huankuan, CurrencyUtils.formatAmountWithRate(item.getCurrencyCode(),
                                CurrencyUtils.isCnyCode(item.getCurrencyCode()) ? item.getNoCancelAmount() : item.getOriginalNoCancelAmount(), item.getCurrencyRate()));
                // Applied after the reset above, so only selected rows end up blue.
                if (item.select) {
                    helper.getView(R.id.islv_ly_content).setBackgroundResource(R.drawable.btn_round_blue_bg4);
                    helper.getView(R.id.islv_select).setBackgroundColor(mContext.getResources().getColor(R.color.common_bg_blue));
                }
            }
        });
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_default_view, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LoanDataInfo item = (LoanDataInfo) adapter.getItem(position);
                if (null == item) {
                    return;
                }
                // Only records in the bill's currency can be toggled, so a selection never mixes
                // currencies.
                if (!currencyCode.equals(item.getCurrencyCode())) {
                    return;
                }
                // Ticking stops at 50 selected records, but unticking is still allowed at the
                // limit.
                if (!item.select && selectedItems.size() == 50) {
                    return;
                }
                item.select = !item.select;
                if (!item.select) {
                    // Matching is by preBillId, not by object identity, because records seeded
                    // from the incoming event are different objects from the page items; break
                    // right after remove keeps the for-each loop from continuing over a modified
                    // list.
                    for (LoanDataInfo x : selectedItems) {
                        if (x.getPreBillId().equals(item.getPreBillId())) {
                            selectedItems.remove(x);
                            break;
                        }
                    }
                } else {
                    selectedItems.add(item);
                }
                // Only the tapped row is rebound, which redraws its icon and background.
                adapter.notifyItemChanged(position);
            }
        });
        viewBinding.aslnRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        viewBinding.aslnRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage();
            }
        });
        viewBinding.aslnBottomGroup.setOnClickListener(this);

        // The API object must exist before refresh, because loadPage uses it at once.
        serverApi = new BusinessServerApiImpl();
        refresh();
    }

    /**
     * Restarts paging at page 0; the response for that page replaces the list instead of
     * appending.
     */
    public void refresh() {
        pageNo = 0;
        loadPage();
    }

    private void loadPage() {
        // Payment-contract and single-account templates query write-off candidates by contract and
        // counterparty unit; every other template queries loans.
        if (ConstantConfig.PAYMENT_CONTRACT.name().equals(billTemplateType) || ConstantConfig.PAYMENT_SINGLE_ACCOUNT.name().equals(billTemplateType)) {
            serverApi.getWriteOffPageList(pageNo, billId, billTemplateType, contractId, goComeUnitId, userInfo.getId(), new CallBack<BaseListResponse<LoanDataInfo>>() {
                @Override
                public void onSuccess(BaseListResponse<LoanDataInfo> pageDatas, String message, String defineCode) {
                    if (isFinishing()) {
                        return;
                    }
                    // The counter advances before the view check, so even a response whose views
                    // are gone still moves paging forward.
                    pageNo++;
                    if (null == viewBinding.aslnRecyclerview) {
                        return;
                    }
                    viewBinding.aslnRefreshlayout.finishRefresh(true);
                    // Once the server reports the last page, load-more is disabled until
                    // resetNoMoreData runs on a later first-page load.
                    if (pageDatas.isLast()) {
                        viewBinding.aslnRefreshlayout.finishLoadMoreWithNoMoreData();
                    } else {
                        viewBinding.aslnRefreshlayout.finishLoadMore(true);
                    }
                    // Marking happens before the rows are shown, so a record selected on another
                    // page, or passed in by the event, appears ticked when its page loads.
                    markSelectedItems(pageDatas.getContent());
                    // pageNo is 1 here only when page 0 was just loaded: that first page replaces
                    // the data and re-enables load-more; any later page is appended to pageData.
                    if (pageNo <= 1) {
                        viewBinding.aslnRefreshlayout.resetNoMoreData();
                        pageData = pageDatas.getContent();
                        adapter.setNewData(pageData);
                    } else {
                        pageData.addAll(pageDatas.getContent());
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailed(int errorCode, String response, String message) {
                    // pageNo is left unchanged on failure, so the next pull or load-more asks for
                    // the same page again; both indicators are stopped because either gesture may
                    // have started the call.
                    viewBinding.aslnRefreshlayout.finishRefresh(false);
                    viewBinding.aslnRefreshlayout.finishLoadMore(false);
                    showToast(message);
                }
            });
        } else {
            // Loan queries also pass the write-off user id taken from the incoming event.
            serverApi.getLoanPageList(pageNo, billId, userInfo.getId(), selectEvent.writeOffUserId, new CallBack<BaseListResponse<LoanDataInfo>>() {
                @Override
                public void onSuccess(BaseListResponse<LoanDataInfo> pageDatas, String message, String defineCode) {
                    if (isFinishing()) {
                        return;
                    }
                    pageNo++;
                    if (null == viewBinding.aslnRecyclerview) {
                        return;
                    }
                    viewBinding.aslnRefreshlayout.finishRefresh(true);
                    if (pageDatas.isLast()) {
                        viewBinding.aslnRefreshlayout.finishLoadMoreWithNoMoreData();
                    } else {
                        viewBinding.aslnRefreshlayout.finishLoadMore(true);
                    }
                    markSelectedItems(pageDatas.getContent());
                    if (pageNo <= 1) {
                        viewBinding.aslnRefreshlayout.resetNoMoreData();
                        pageData = pageDatas.getContent();
                        adapter.setNewData(pageData);
                    } else {
                        pageData.addAll(pageDatas.getContent());
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailed(int errorCode, String response, String message) {
                    viewBinding.aslnRefreshlayout.finishRefresh(false);
                    viewBinding.aslnRefreshlayout.finishLoadMore(false);
                    showToast(message);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.asln_bottom_group) {
            // Sorts ascending by createAt, oldest first, comparing the sign of the difference; for
            // example createAt 100 and 250 give -150, so the first record stays first.
            // Collections.sort is stable, so equal times keep their selection order.
            Collections.sort(selectedItems, new Comparator<LoanDataInfo>() {
                @Override
                public int compare(LoanDataInfo o1, LoanDataInfo o2) {
                    long s = o1.getCreateAt() - o2.getCreateAt();
                    return s > 0 ? 1 : s < 0 ? -1 : 0;
                }
            });
            // The same event object that came in goes back out carrying the sorted selection, so
            // receivers get every record ticked on any page, plus those passed in and left ticked.
            selectEvent.data = selectedItems;
            EventBus.getDefault().post(selectEvent);
            finish();
        }
    }

    /**
     * Sets select on each record of data whose preBillId equals that of any selected record; it
     * never clears a flag, so it relies on fresh page objects starting unselected.
     */
    private void markSelectedItems(List<LoanDataInfo> data) {
        for (LoanDataInfo x : selectedItems) {
            for (LoanDataInfo y : data) {
                if (x.getPreBillId().equals(y.getPreBillId())) {
                    y.select = true;
                }
            }
        }
    }
}
