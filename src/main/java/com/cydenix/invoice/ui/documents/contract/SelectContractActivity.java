/*
 * Shows a paged, searchable list of contracts linked to a document and sends the picked contracts
 * back through EventBus. start packs the title, document type, the caller's SelectDataEvent and
 * the user into the intent. initView unpacks them, builds the list adapter and runs the first
 * search. search resets pageIndex to zero and calls loadContracts, whose success callback advances
 * pageIndex and either replaces or extends the shown items. Selection is held in two places that
 * must agree: the select flag on each row item, and the selectedItems list that is posted back at
 * once on a tap in single-choice mode, or on the confirm button in multi-choice mode.
 */
package com.cydenix.invoice.ui.documents.contract;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.contract.BillContractItemVO;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.widget.search.OnBNSearchListener;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivitySelectSupplierBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smartrefresh.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectContractActivity extends BaseBindingActivity<ActivitySelectSupplierBinding>  implements View.OnClickListener {

    /**
     * Backing list for the adapter. loadContracts swaps in the first page's content list as a new
     * reference, adds later pages to that list, and hands it to the adapter each time.
     */
    private  List<BillContractItemVO> items= new ArrayList();

    private BaseQuickAdapter adapter;
    private View emptyView;
    /**
     * Zero-based page to request next. search sets it to 0 and each successful load increments it,
     * so it reads 1 once the first page has arrived.
     */
    private int pageIndex;

    /**
     * Contracts picked so far. It is seeded from the incoming event's data so earlier choices show
     * as ticked, and it is posted back as the event's data.
     */
    private List<BillContractItemVO> selectedItems;
    private SelectDataEvent selectDataEvent;
    private String documentsType;
    private UserInfo userInfo;
    public  BusinessServerApiImpl serverApi;
    /**
     * True for single-choice mode, read from the event's isRadio parameter. It stays false when no
     * event arrives, so the single-choice path in handleItemClick always has an event to post.
     */
    private boolean radio;

    /**
     * The caller must pass a UserInfo, because loadContracts reads its id on every request.
     * selectData may be null, which leaves the screen in multi-choice mode, where confirming just
     * closes it.
     */
    public static void start(Context context, String title, String type, SelectDataEvent selectData, UserInfo userInfo){
        Intent intent = new Intent(context, SelectContractActivity.class);
        intent.putExtra("selectData", selectData);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra(Constant.originalUserInfoKey, userInfo);
        context.startActivity(intent);

    }

    @Override
    public void onClick(View view) {
        if(view.getId()== R.id.asad_sure){
            // The event object that arrived through the intent carries the selection back, so its
            // subType and parameterMap go with it. Started without one, there is no one to answer
            // and the screen just closes.
            if (selectDataEvent != null) {
                selectDataEvent.data = selectedItems;
                EventBus.getDefault().post(selectDataEvent);
            }
            finish();
        }
    }

    @Override
    public void initView() {
        setTitleText(getIntent().getStringExtra("title"));
        documentsType = getIntent().getStringExtra("type");
        userInfo = (UserInfo) getIntent().getSerializableExtra(Constant.originalUserInfoKey);
        selectDataEvent = (SelectDataEvent) getIntent().getSerializableExtra("selectData");
        if(selectDataEvent != null){
            if (selectDataEvent.data!= null){
                selectedItems = (List) selectDataEvent.data;
            } else {
                selectedItems = new ArrayList<>();
            }
            // The map must hold an isRadio Boolean, since casting a missing entry to boolean
            // throws on unboxing.
            radio = (boolean) selectDataEvent.parameterMap.get("isRadio");

        }else {
            selectedItems = new ArrayList<>();
        }
        serverApi = new BusinessServerApiImpl();
        binding.fmdtRecyclerview
                .setLayoutManager(new LinearLayoutManager(this));
        binding.fmdtRecyclerview.setAdapter(
                adapter = new BaseQuickAdapter<BillContractItemVO, BaseViewHolder>(R.layout.select_contract_activity_item,  items) {
                    @Override
                    public void convert(@NonNull BaseViewHolder helper, BillContractItemVO info) {
                        // Holders are kept out of recycling, so the blue background set below for
                        // a selected row, which this method never resets, is not carried over to
                        // another row.
                        helper.setIsRecyclable(false);

                        // Contracts with an empty currency code are formatted with the CNY config
                        // value.
                        String currencyCode = TextUtils.isEmpty(info.getCurrencyCode()) ? ConstantConfig.CNY.getValue() : info.getCurrencyCode();
                        // Labels and amounts default to the payment figures. The invoice and
                        // collection document types below swap in their own figures and matching
                        // labels, so one row layout serves every type.
                        String paidKey = "已付金额";
                        String paidUnKey = "待付金额";
                        String payingKey = "付款中金额";
                        String contractPayingAmount = CurrencyUtils.formatAmountPair(currencyCode, info.getDuringPayAmount(),info.getOriginalDuringPayAmount());
                        String contractBePaid= CurrencyUtils.formatAmountPair(currencyCode, info.getNoPayAmount(), info.getOriginalNoPayAmount());;
                        String contractPaid= CurrencyUtils.formatAmountPair(currencyCode, info.getFinishPayAmount(), info.getOriginalFinishPayAmount());;

                        if (ConstantConfig.CELL_CONTRACT_INVOICE.name().equals(documentsType)){
                            contractPayingAmount = CurrencyUtils.formatAmountPair(currencyCode, info.getDuringInvoiceAmount(), info.getOriginalDuringInvoiceAmount());
                            contractBePaid = CurrencyUtils.formatAmountPair(currencyCode, info.getNoInvoiceAmount(), info.getOriginalNoInvoiceAmount());;
                            contractPaid = CurrencyUtils.formatAmountPair(currencyCode, info.getFinishInvoiceAmount(),info.getOriginalFinishInvoiceAmount());
                            paidKey = "已开票金额";
                            paidUnKey = "未开票金额";
                            payingKey = "开票中金额";
                        } else if (ConstantConfig.CELL_CONTRACT_COLLECTION.name().equals(documentsType)){
                            contractPayingAmount = CurrencyUtils.formatAmountPair(currencyCode, info.getDuringReturnAmount(),info.getOriginalDuringReturnAmount());
                            contractBePaid = CurrencyUtils.formatAmountPair(currencyCode, info.getNoReturnAmount(), info.getOriginalNoReturnAmount());;
                            contractPaid = CurrencyUtils.formatAmountPair(currencyCode, info.getFinishReturnAmount(), info.getOriginalFinishReturnAmount());;
                            paidKey = "已回款金额";
                            paidUnKey = "未回款金额";
                            payingKey = "回款中金额";
                        }


                        // Each figure pairs an amount with its original-currency counterpart
                        // through formatAmountPair, using the row's currency.
                        helper.setText(R.id.supplier_title, info.getName() + "-" + info.getCode())
                                .setText(R.id.supplier_time, info.getSubmitTime())
                                .setText(R.id.contract_paying, contractPayingAmount)
                                .setText(R.id.contract_amount, CurrencyUtils.formatAmountPair(currencyCode, info.getAmount(), info.getOriginalAmount()))
                                .setText(R.id.contract_paid,contractPaid )
                                .setText(R.id.contract_be_paid, contractBePaid)
                                .setText(R.id.contract_paid_text, paidKey)
                                .setText(R.id.contract_be_paid_text, paidUnKey)
                                .setText(R.id.contract_paying_text, payingKey)
                        ;
                        if (info.select) {
                            helper.getView(R.id.icgt_ly_content).setBackgroundResource(R.drawable.btn_round_blue_bg4);
                            helper.getView(R.id.icgt_select).setBackgroundColor(mContext.getResources().getColor(R.color.common_bg_blue));
                        }

                        helper.setImageResource(R.id.icgt_select, info.select ? R.mipmap.select_check : R.mipmap.select_normal);
                    }
                }
        );

        // A row tap toggles that contract's selection through handleItemClick.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            handleItemClick(adapter,view,i);
        });

        emptyView = EmptyErrorViewUtils.getInstance().createEmptyView(this);
        adapter.setEmptyView(emptyView);
        // Pull-to-refresh goes through onLoadMore, which calls search and so restarts from page 0.
        // The load-more gesture goes through onRefresh, which calls loadContracts with the current
        // pageIndex to fetch the next page.
        binding.fmdtRefreshlayout.setOnRefreshListener(layout -> onLoadMore(layout));
        binding.fmdtRefreshlayout.setOnLoadMoreListener(layout -> onRefresh(layout));
        // The first load uses whatever text is already in the search box, and both callbacks of
        // loadContracts hide the loading view.
        showLoading();
        search( binding.lySearch.getText());
        binding.lySearch.setHidenCancel(true);
        binding.lySearch.setSearchListener(new OnBNSearchListener() {
            @Override
            public void onSearch(String content) {
                search( content);
            }

            @Override
            public void onCancel() {
            }
            @Override
            public void onClear() {
            }
        });
        // The confirm bar is hidden in single-choice mode because a tap there already posts the
        // result and closes the screen.
        binding.asadBottomGroup.setVisibility(radio? View.GONE: View.VISIBLE);
        binding.asadSure.setOnClickListener(this);
    }

    /**
     * Flips the row's select flag first, then either returns the single item at once or mirrors
     * the flag into selectedItems, redrawing only the tapped row.
     */
    private void handleItemClick(BaseQuickAdapter adapter, View view, int i) {
        BillContractItemVO item = (BillContractItemVO) adapter.getItem(i);
        if(item ==null){
            return;
        }
        item.select = !item.select;
        // 单选：直接返回选中项
        if(radio){
            // Clearing first makes the posted list hold exactly the tapped contract, even if the
            // incoming event carried earlier picks.
            selectedItems.clear();
            selectedItems.add(item);
            selectDataEvent.data = selectedItems;
            EventBus.getDefault().post(selectDataEvent);
            finish();
            return;
        }
        if(!selectedItems.contains(item)){
            selectedItems.add(item);
        }else{
            selectedItems.remove(item);
        }
        adapter.notifyItemChanged(i);

    }

    /**
     * Ticks each newly loaded contract whose id matches one in selectedItems, so picks survive
     * paging, searching and refresh. It only sets flags and never clears them, and it compares
     * every pair. A selected item with a null id would throw here.
     */
    private void markSelected(List<BillContractItemVO> content) {
        for (BillContractItemVO vo : selectedItems) {
            for (BillContractItemVO vo1 : content) {
                if(vo.getId().equals(vo1.getId())){
                    vo1.select = true;
                }
            }
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        search(binding.lySearch.getText());
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadContracts(binding.lySearch.getText());
    }

    /**
     * Requests page pageIndex for the search text, document type and user id.
     */
    private void loadContracts(String content) {
        serverApi.getRelationContractPageList(pageIndex,content,documentsType,userInfo.getId(), new CallBack<BaseListResponse<BillContractItemVO>>(){

            @Override
            public void onSuccess(BaseListResponse<BillContractItemVO> baseListResponse, String apiMsg, String data) {
                hideLoading();
                // Incremented before the page check. The first page, requested as 0, leaves
                // pageIndex at 1 and replaces the list; the next, requested as 1, leaves it at 2
                // and is appended.
                pageIndex++;
                binding.fmdtRefreshlayout.finishRefresh(true);
                if (baseListResponse.isLast()) {
                    binding.fmdtRefreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.fmdtRefreshlayout.finishLoadMore(true);
                }
                // Runs before the items reach the adapter, so the ticks are already in place when
                // the rows are first drawn.
                markSelected(baseListResponse.getContent());
                if (pageIndex <= 1) {
                    // A new first page replaces the list, scrolls back to the top and clears the
                    // footer's no-more-data state.
                    items= baseListResponse.getContent();
                    binding.fmdtRecyclerview.scrollToPosition(0);
                    binding.fmdtRefreshlayout.resetNoMoreData();
                } else {
                    items.addAll(baseListResponse.getContent());
                }
                adapter.setNewData( items);
            }


            @Override
            public void onFailed(int i, String s, String apiMsg) {
                // Once the screen is closing, the failure is dropped without touching any views.
                // Otherwise both indicators stop as failed and the server message is shown.
                if(isFinishing()){
                    return;
                }
                hideLoading();
                binding.fmdtRefreshlayout.finishRefresh(false);
                binding.fmdtRefreshlayout.finishLoadMore(false);
                ToastUtils.show(apiMsg);
            }

        });

    }

    /**
     * Entry point for new search text, pull-to-refresh and the first load, and it always restarts
     * paging at page 0.
     */
    public void search(String content) {
        pageIndex = 0;
        loadContracts(content);
    }

}
