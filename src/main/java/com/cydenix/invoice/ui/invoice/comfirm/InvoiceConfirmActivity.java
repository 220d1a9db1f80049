/*
 * Shows a list of cost entries passed in through the intent, each with the invoices that can be
 * added to it, and lets the user tick invoices one at a time or all at once before confirming or
 * rejecting them on the server. initView filters the incoming list, then binds one row per cost
 * entry with a nested invoice list. Each tick updates the invoice's own select flag and the
 * selectedInvoices map together, and then refreshes the summary text and the select-all button.
 * The OK and reject buttons turn the map into a request, send it, post a DocumentsEvent on success
 * and close the screen.
 */
package com.cydenix.invoice.ui.invoice.comfirm;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.cost.CostAddInvoiceInfo;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityInvoiceConfirmBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.DocumentsEvent;
import com.cydenix.invoice.ui.invoice.detail.InvoiceDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class InvoiceConfirmActivity extends BaseBindingActivity<ActivityInvoiceConfirmBinding>
        implements View.OnClickListener {
    /**
     * Intent extra key under which launch stores the cost list and initView reads it back.
     */
    private static final String LIST_KEY = "LIST";
    /**
     * The same list instance is handed to the adapter in initView, so it must be filled before
     * setAdapter and changed only together with a notify call.
     */
    private List<CostListInfo> costList = new ArrayList<>();

    /**
     * Keyed by cost id and holding the same InvoiceInfo objects that the rows display. A key can
     * remain with an empty list after all its invoices are unticked.
     */
    private Map<String, List<InvoiceInfo>> selectedInvoices = new HashMap<>();
    private InvoiceServerApiImpl serverApi = new InvoiceServerApiImpl();
    private BaseQuickAdapter adapter;
    /**
     * Mirrors the select-all button icon and is flipped by that button or recomputed by
     * updateAllSelectState.
     */
    private boolean allSelected;

    public static void launch(Context context,
                              ArrayList<CostListInfo> list
    ) {
        // The list travels as a Serializable extra, which is why the parameter is an ArrayList
        // rather than a plain List.
        Intent intent = new Intent(context, InvoiceConfirmActivity.class);
        intent.putExtra(LIST_KEY, list);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setPageTitle("部分收票");
        List<CostListInfo> list = (List<CostListInfo>) getIntent().getSerializableExtra(LIST_KEY);

        // 过滤展示按钮为0的数据
        if (!ListUtil.isEmpty(list)) {
            // Keeps only invoices whose add flag equals 1 and writes the shortened list back onto
            // each cost entry.
            for (CostListInfo info : list) {
                List<InvoiceInfo> invoiceInfoList = info.getInvoiceVoList();

                List<InvoiceInfo> shownInvoices = new ArrayList<>();

                if (!ListUtil.isEmpty(invoiceInfoList)) {
                    for (InvoiceInfo invoiceInfo : invoiceInfoList) {
                        if (invoiceInfo.getShowInvoiceAddLogo() == 1) {
                            shownInvoices.add(invoiceInfo);
                        }
                    }

                    info.setInvoiceVoList(shownInvoices);
                }
            }


            // Drops any cost entry left with no invoices, so every entry in costList has a
            // non-empty list. The select-all, clear and count loops iterate these lists without a
            // null check.
            List<CostListInfo> costListInfos = new ArrayList<>();

            for (CostListInfo costListInfo : list) {
                if (!ListUtil.isEmpty(costListInfo.getInvoiceVoList())) {
                    costListInfos.add(costListInfo);
                }
            }

            costList.addAll(costListInfos);
        }

        viewBinding.tvOk.setOnClickListener(this);
        viewBinding.tvReject.setOnClickListener(this);
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        viewBinding.recyclerview
                .setAdapter(
                        adapter = new BaseQuickAdapter<CostListInfo, BaseViewHolder>(R.layout.item_confirm_invoice,
                                costList
                        ) {


                            @Override
                            public void convert(@NonNull @NotNull BaseViewHolder helper, CostListInfo item) {
                                helper.setText(R.id.tv_costTypeName,
                                        item.getCostTypeNumber() + "-" + item.getExpenseTypeName()
                                );

                                RecyclerView recyclerview_invoice = helper.getView(R.id.recyclerview_invoice);
                                recyclerview_invoice.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));

                                if (!ListUtil.isEmpty(item.getInvoiceVoList())) {
                                    InvoiceAdapter invoiceAdapter = new InvoiceAdapter(item.getInvoiceVoList());
                                    invoiceAdapter.setSelectMode(true);
                                    recyclerview_invoice.setAdapter(invoiceAdapter);
                                    invoiceAdapter.setItemClickListener((holder, infoInvoice, position, id) -> {

                                        // A tap on the select area toggles that invoice. Any other
                                        // tap on the row opens the invoice detail screen instead.
                                        if (id == holder.binding.invoiceLySelect.getId()) {
                                            // Looks up this cost entry's selection by its id and
                                            // creates the list on first use. The put below stores
                                            // it back whether or not it was new.
                                            List<InvoiceInfo> infoList = selectedInvoices.get(item.getId());
                                            if (infoList == null) {
                                                infoList = new ArrayList<>();
                                            }
                                            infoInvoice.setSelect(!infoInvoice.isSelect());
                                            if (infoInvoice.isSelect()) {
                                                infoList.add(infoInvoice);
                                            } else {
                                                // Removal relies on List.remove(Object), which
                                                // matches the invoice through equals.
                                                infoList.remove(infoInvoice);
                                            }
                                            selectedInvoices.put(item.getId(), infoList);
                                            invoiceAdapter.notifyDataSetChanged();
                                            updateSelectedSummary();
                                            // Recomputes the select-all state after every single
                                            // toggle. For example, with cost entries holding 2 and
                                            // 3 invoices, ticking all 5 switches the button to
                                            // checked, and unticking one switches it back.
                                            updateAllSelectState();
                                        } else {

                                            // Collects the ids of every cost entry on screen to
                                            // pass to the detail screen along with the tapped
                                            // invoice.
                                            ArrayList<String> allCostIds = new ArrayList<>();
                                            for (CostListInfo costInfo : costList) {
                                                allCostIds.add(costInfo.getId());
                                            }

                                            InvoiceDetailActivity.launchWithBottom(mContext,
                                                    infoInvoice.getId(),
                                                    infoInvoice,
                                                    Constant.optionSeven,
                                                    UserManager.getInstance().getUserInfo(),
                                                    true,
                                                    allCostIds
                                            );
                                        }


                                    });
                                }


                            }
                        });

        viewBinding.tvAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the state first, then either selects or clears everything.
                // notifyDataSetChanged rebinds every row so the nested lists show the new flags.
                allSelected = !allSelected;
                if (allSelected) {
                    selectAllInvoices();
                    ViewUtil.setLeftDrawable(context, viewBinding.tvAllSelect, R.mipmap.select_check);
                } else {
                    clearSelection();
                    ViewUtil.setLeftDrawable(context, viewBinding.tvAllSelect, R.mipmap.select_normal);
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    private void selectAllInvoices() {
        for (CostListInfo costInfo : costList) {
            // Rebuilds each cost entry's list from scratch rather than appending, so invoices that
            // were already ticked are not added twice.
            List<InvoiceInfo> infoList = new ArrayList<>();

            for (InvoiceInfo invoiceInfo : costInfo.getInvoiceVoList()) {
                invoiceInfo.setSelect(true);
                infoList.add(invoiceInfo);
            }
            selectedInvoices.put(costInfo.getId(), infoList);
        }
        updateSelectedSummary();
    }

    private void clearSelection() {
        for (CostListInfo costInfo : costList) {
            for (InvoiceInfo invoiceInfo : costInfo.getInvoiceVoList()) {
                invoiceInfo.setSelect(false);
            }
        }
        // Empties the whole map after resetting the flags, so the summary below shows 0 selected.
        selectedInvoices.clear();
        updateSelectedSummary();
    }

    /**
     * Sums local tax amounts as decimals; an empty amount counts as zero, and a non-numeric one
     * throws NumberFormatException. For example, 100.10 and 200.20 display as
     * 300.3 because each amount is added as an exact decimal.
     */
    private void updateSelectedSummary() {
        int selectedCount = 0;
        BigDecimal totalAmount = BigDecimal.ZERO;
        for (String costId : selectedInvoices.keySet()) {
            for (InvoiceInfo invoiceInfo : selectedInvoices.get(costId)) {
                selectedCount++;
                if (!TextUtils.isEmpty(invoiceInfo.getLocalAmountTax())) {
                    totalAmount = totalAmount.add(BigDecimal.valueOf(Double.parseDouble(invoiceInfo.getLocalAmountTax())));
                }

            }
        }
        viewBinding.tvCount.setText("共选中 " + selectedCount + " 张，合计 " + ConstantConfig.CNY.getValue() + totalAmount.toPlainString());
    }

    private void updateAllSelectState() {
        // Counts across all map values, including empty lists left behind by unticking, which add
        // nothing.
        int selectedCount = 0;
        for (String costId : selectedInvoices.keySet()) {
            for (InvoiceInfo invoiceInfo : selectedInvoices.get(costId)) {
                selectedCount++;
            }
        }

        int allCount = 0;
        for (CostListInfo costInfo : costList) {
            for (InvoiceInfo invoiceInfo : costInfo.getInvoiceVoList()) {
                allCount++;
            }
        }


        // Compares the selected total with the total of all invoices shown. With an empty costList
        // both are 0, which counts as all selected.
        if (allCount == selectedCount) {
            allSelected = true;
            ViewUtil.setLeftDrawable(context, viewBinding.tvAllSelect, R.mipmap.select_check);
        } else {
            allSelected = false;
            ViewUtil.setLeftDrawable(context, viewBinding.tvAllSelect, R.mipmap.select_normal);
        }
    }

    /**
     * Requires API level N because buildSelectedCostList uses Map.forEach.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == viewBinding.tvOk.getId()) {
            confirmInvoices(buildSelectedCostList());
        } else if (id == viewBinding.tvReject.getId()) {
            rejectInvoices(buildSelectedCostList());
        }
    }

    /**
     * 构建已选中的费用发票列表
     * @return 费用发票列表
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private List<CostAddInvoiceInfo> buildSelectedCostList() {
        List<CostAddInvoiceInfo> list = new ArrayList<>();
        // HashMap iteration order is unspecified, so cost entries appear in the request in no
        // fixed order.
        selectedInvoices.forEach((k, v) -> {
            CostAddInvoiceInfo info = new CostAddInvoiceInfo();
            info.setCostId(k);
            List<String> invoiceIds = new ArrayList<>();

            for (InvoiceInfo invoiceInfo : v) {
                invoiceIds.add(invoiceInfo.getId());
            }
            info.setInvoiceIds(invoiceIds);
            // Leaves out cost entries whose selection was emptied by unticking, so only entries
            // with at least one invoice id are sent.
            if (!ListUtil.isEmpty(info.getInvoiceIds())) {
                list.add(info);
            }
        });
        // When nothing is selected, shows a toast and returns null instead of a list. Both callers
        // check with ListUtil.isEmpty before sending anything.
        if (ListUtil.isEmpty(list)) {
            showToast("请至少选择一张发票");
            return null;
        }
        return list;
    }

    private void confirmInvoices(List<CostAddInvoiceInfo> list) {

        if (ListUtil.isEmpty(list)) {
            return;
        }

        // The loading indicator stays up until one of the two callbacks dismisses it.
        showLoading();
        serverApi.waitAddInvoice(list, new CallBack<String>() {
            @Override
            public void onFailed(int code, String response, String msg) {
                showToast(msg);
                dismissLoading();
            }

            @Override
            public void onSuccess(String data, String response, String msg) {
                // If the screen is already finishing when the response arrives, the success path
                // returns early without a toast, event or dismiss.
                if (isFinishing()) {
                    return;
                }
                showToast("确认成功");
                // Posts on the default EventBus so that subscribers to DocumentsEvent can react to
                // the change before this screen closes.
                EventBus.getDefault().post(new DocumentsEvent());
                dismissLoading();
                finish();
            }
        });

    }

    /**
     * Follows the same flow as confirmInvoices but calls the reject endpoint and shows a different
     * toast.
     */
    private void rejectInvoices(List<CostAddInvoiceInfo> list) {

        if (ListUtil.isEmpty(list)) {
            return;
        }

        showLoading();
        serverApi.rejectAddInvoice(list, new CallBack<String>() {
            @Override
            public void onFailed(int code, String response, String msg) {
                showToast(msg);
                dismissLoading();
            }

            @Override
            public void onSuccess(String data, String response, String msg) {
                if (isFinishing()) {
                    return;
                }
                showToast("提交成功");
                EventBus.getDefault().post(new DocumentsEvent());
                dismissLoading();
                finish();
            }
        });
    }
}
