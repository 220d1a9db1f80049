/*
 * Shows a paged list of invoices fetched from the server and lets the user sort, filter and, in
 * the select modes, pick invoices to attach to a cost or turn into costs. Every reload runs
 * through the SBFragment controller into loadPage, which sends the shared filterState to
 * getAppInvoiceList. The sort tab built here and SearchFilterView write into filterState before
 * asking the controller to refresh. The selectedInvoices list survives reloads: syncSelectedState
 * re-marks matching rows and refreshSelectedTotal redraws the count and sum. EventBus events from
 * other screens trigger reloads or in-place edits; registration happens in initData and is undone
 * in onDestroy.
 */
package com.cydenix.invoice.ui.invoice;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.component.fragment.SBFragment;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.enent.CompanyChangeEvent;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.cost.InvoiceBatchCos;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.model.invoice.InvoiceListInfo;
import com.cydenix.base.model.invoice.filter.FilterItemInfo;
import com.cydenix.base.model.invoice.filter.FilterStateInfo;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.base.util.UmengUtil;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.common.listener.OnRecyclerViewItemClickListener;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.JavaUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.base.util.Util;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.cost.AddCostDialog;
import com.cydenix.invoice.ui.cost.CostEvent;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.invoice.clip.SearchFilterView;
import com.cydenix.invoice.ui.invoice.detail.InvoiceDetailActivity;
import com.cydenix.invoice.ui.invoice.input.EditInvoiceActivity;
import com.cydenix.invoice.ui.invoice.replenish.ReplenishInvoiceActivity;
import com.cydenix.invoice.ui.main.IndexTabEvent;
import com.cydenix.invoice.ui.main.WebMainActivity;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import com.cydenix.invoice.util.CacheManager;
import com.cydenix.invoice.util.FastClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yyydjk.library.DropDownMenu;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * SBFragment 刷新使用 SBController控制器
 *
 */
public class InvoiceFragment extends SBFragment<InvoiceInfo>
        implements OnItemSelectListener<FilterStateInfo>,
        OnRecyclerViewItemClickListener<InvoiceLoader.InvoiceViewHolder, InvoiceInfo>,
        View.OnClickListener {
    /**
     * Argument keys written by newInstance and read back in initData. The AddCostInfo entry uses a
     * literal key instead of a constant.
     */
    private static final String TYPE_KEY = "TYPE";
    private static final String PAGER_TYPE_KEY = "PARAM_PAGER_TYPE";
    private InvoiceLoader loader;
    /**
     * One-shot flag that is set just before the code unchecks the select-all box itself. The box
     * listener then swallows that single callback and resets the flag, so a deselection does not
     * wipe the whole selection.
     */
    private boolean suppressCheckEvent = false;
    private UserInfo userInfo;
    private static final String REALLOCATION_KEY = "REALLOCATION";
    public CheckBox selectAllBox;
    private SearchFilterView searchFilterView;
    /**
     * The four sort options, in the order shown in the sort tab. onSortItemSelected indexes into
     * this list by the clicked adapter position.
     */
    private ArrayList<FilterItemInfo> filterItems;
    private String sortField = "AMOUNT";
    private List<View> tabViews = new ArrayList<>();
    private AddCostInfo addCostInfo;
    /**
     * The single query state sent on every page load: group type, status, sort and all filter
     * fields. Sort and filter handlers change it before refreshing, and loadPage adds the
     * mode-specific ids.
     */
    private FilterStateInfo filterState = new FilterStateInfo();

    // 选中的发票
    private List<InvoiceInfo> selectedInvoices = new ArrayList<>();
    private InvoiceServerApiImpl serverApi = new InvoiceServerApiImpl();
    public RelativeLayout bottomLayout;
    public TextView partCreateView;
    public TextView mergeCreateView;
    public TextView costButton;
    public LinearLayout contentLayout;
    public LinearLayout batchCreateLayout;
    public TextView addCostView;
    public TextView totalCashView;
    public DropDownMenu dropDownMenu;
    public String[] tabTitles;
    /**
     * pagerType is sent to the server as the invoice status. groupType decides between plain list
     * mode and the two select modes.
     */
    private String pagerType;
    private String groupType;


    /**
     * Builds the content of the sort tab. The list order is entry date ascending, entry date
     * descending, billing date ascending, billing date descending, so a click at position 1 picks
     * entry date descending.
     */
    private View createFilterView() {
        View container = getLayoutInflater().inflate(R.layout.rv_filter_view, null, false);
        RecyclerView recyclerView = container.findViewById(R.id.rv_list);
        filterItems = new ArrayList<>();
        FilterItemInfo itemInfo1 = Util.deepCopy(FilterItemInfo.FilterItem.ENTRY_ASC.getItem());
        FilterItemInfo itemInfo2 = Util.deepCopy(FilterItemInfo.FilterItem.ENTRY_DESC.getItem());
        FilterItemInfo itemInfo3 = Util.deepCopy(FilterItemInfo.FilterItem.BILLING_ASC.getItem());
        FilterItemInfo itemInfo4 = Util.deepCopy(FilterItemInfo.FilterItem.BILLING_DESC.getItem());
        filterItems.add(itemInfo1);
        filterItems.add(itemInfo2);
        filterItems.add(itemInfo3);
        filterItems.add(itemInfo4);
        final BaseQuickAdapter adapter = new BaseQuickAdapter<FilterItemInfo, BaseViewHolder>(R.layout.item_filter_invoice, filterItems) {
            @Override
            public void convert(@NonNull @NotNull BaseViewHolder helper, FilterItemInfo item) {
                helper.setText(R.id.tv_content, item.getValue());
                // The matching row is chosen by comparing ids with filterState's sort info. That
                // sort info must be non-null here, which is why initData sets a default sort
                // before calling this method.
                boolean isCurrentSort = filterState.getSortInfo().getId().equals(item.getId());
                TextView textView = helper.getView(R.id.tv_content);
                if (isCurrentSort) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    helper.setTextColor(R.id.tv_content, ContextCompat.getColor(requireContext(), R.color.bg_blue_4b89ed));
                    helper.setImageResource(R.id.iv_select, R.mipmap.ic_sort_select);
                } else {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    helper.setImageResource(R.id.iv_select, R.mipmap.ic_sort_unselect);
                    helper.setTextColor(R.id.tv_content, ContextCompat.getColor(requireContext(), R.color.color_646c84));
                }
            }
        };
        // The outer adapter reference is passed along so the click handler can redraw the
        // highlight on this same list.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onSortItemSelected(adapter, adapter1, view, position);
        });
        recyclerView.setAdapter(adapter);
        return container;
    }

    /**
     * Stores the chosen sort and redraws the rows so the bold and blue highlight moves to it. It
     * then closes the menu, reloads from the first page with the new order and copies the sort
     * name onto the left tab.
     */
    private void onSortItemSelected(final BaseQuickAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        FilterItemInfo filterItemInfo = filterItems.get(position);
        filterState.setSortInfo(filterItemInfo);
        adapter.notifyDataSetChanged();
        dropDownMenu.closeMenu();
        controller.onRefresh();
        updateSortLabel();
    }


    /**
     * 批量生成费用，并弹窗提示结果
     */
    private void createBatchCosts(final List selectedInvoices, View v) {
        // Paired with the showLoading calls in both callbacks below, so each outcome of the
        // request undoes this call.
        hideLoading();
        // Joins the invoice ids into one comma-separated string for the batch request; for
        // example, ids 11 and 12 become "11,12". The length check keeps deleteCharAt from running
        // at index -1 on an empty list.
        StringBuilder ids = new StringBuilder();
        for (InvoiceInfo invoiceInfo : (List<InvoiceInfo>) selectedInvoices) {
            ids.append(invoiceInfo.getId()).append(",");
        }
        if (ids.length() > 0) ids.deleteCharAt(ids.length() - 1);
        // 请求服务器
        serverApi.createCostBatch(ids.toString(), new CallBack<InvoiceBatchCos>() {
            //查看生成费用
            private void lookCost(View v) {
                // Posts the two events before starting WebMainActivity with clear-top, so
                // subscribers can switch tabs before the main screen returns.
                EventBus.getDefault().post(new IndexTabEvent(3));
                EventBus.getDefault().post(new CostEvent(1));
                WebMainActivity.startClearTop(getContext());
            }

            // 关闭页面
            private void close(View v) {
                getActivity().finish();
            }

            @Override
            public void onSuccess(InvoiceBatchCos data, String path, String msg) {
                showLoading();
                // A TYPE_3 event makes every registered subscriber reload its whole list, this
                // fragment included (see onInvoiceRefreshEvent).
                EventBus.getDefault().post(new InvoiceRefreshEvent(InvoiceRefreshEvent.TYPE_3, null));
                // 费用生成成功
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(String.format("已生成%d笔费用", data.getAllCostCount()));
                boolean hasNoDetail = data.getNoDetailCount() > 0;
                // Each selected invoice is expected to produce one cost. For example, 5 selected
                // and 3 created gives failedCount 2, and the message becomes "费用生成失败2笔，成功3笔".
                int failedCount = selectedInvoices.size() - data.getAllCostCount();
                // When this method is reached from the part-create button, the selectedInvoices
                // parameter is this same field. That is why failedCount must be computed before
                // the clear.
                InvoiceFragment.this.selectedInvoices.clear();
                // If nothing was created, only a toast is shown and no dialog appears. The
                // selection is still cleared in that case.
                if (data.getAllCostCount() <= 0) {
                    ToastUtils.show("费用生成失败！");
                } else {
                    if (failedCount > 0) {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(String.format("费用生成失败%d笔，成功%d笔", failedCount, data.getAllCostCount()));
                    }
                    if (hasNoDetail) {
                        stringBuilder.append("\n");
                        stringBuilder.append(String.format("其中%d笔费用需要您补充信息", data.getNoDetailCount()));
                    }
                    //弹出弹窗
                    MyAlertDialog myAlertDialog = new MyAlertDialog(InvoiceFragment.this.requireContext()).create();
                    myAlertDialog.reset().setMessage(stringBuilder.toString()).setCancelable(false);
                    myAlertDialog.setPositiveButton("查看费用", this::lookCost)
                            .setNegativeButton("关闭", this::close).show();
                }
            }

            @Override
            public void onFailed(int code, String data, String msg) {
                // On failure only the server message is shown, and the selection stays untouched.
                showLoading();
                ToastUtils.show(msg);
            }
        });
    }


    /**
     * Packs everything initData needs into the arguments Bundle. AddCostInfo and UserInfo travel
     * as Serializable values.
     */
    public static InvoiceFragment newInstance(AddCostInfo addCostInfo, String type, UserInfo userInfo, String pagerType) {
        InvoiceFragment fragment = new InvoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, type);
        bundle.putString(PAGER_TYPE_KEY, pagerType);
        bundle.putSerializable("AddCostInfo", addCostInfo);
        bundle.putSerializable(Constant.originalUserInfoKey, userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 发票加费用弹窗提示
     */
    private void showCreateCostDialog(List<InvoiceInfo> selectedInvoices) {
        // The count appears twice because each invoice becomes its own cost. Confirming hands the
        // same list to createBatchCosts.
        MyAlertDialog myAlertDialog = new MyAlertDialog(requireContext()).create();
        myAlertDialog.reset().setMessage(
                String.format("已选%d张发票，生成%d笔费用", selectedInvoices.size(), selectedInvoices.size()));
        myAlertDialog.setNegativeButton("取消").setPositiveButton("确定", view -> createBatchCosts(selectedInvoices, view)).show();

    }


    /**
     * 页面刷新后，控制选中项、合计
     */
    private void syncSelectedState() {
        // Newly loaded rows arrive unselected, so each row whose id matches a selected invoice is
        // marked again. Matching by id covers invoices that were preselected through AddCostInfo
        // or selected on earlier loads. Rows are only ever set to selected here, never cleared.
        List<InvoiceInfo> list = controller.getData();
        for (InvoiceInfo selectedItem : selectedInvoices)
            for (InvoiceInfo adatperItem : list)
                if (selectedItem.getId().equals(adatperItem.getId())) adatperItem.setSelect(true);
        controller.refreshAdapter();
        refreshSelectedTotal();
    }

    /**
     * Copies the current sort name onto the left tab. Both null checks let this run safely before
     * a sort exists or before the tab is created.
     */
    private void updateSortLabel() {
        if (filterState != null && filterState.getSortInfo() != null) {
            String title = filterState.getSortInfo().getValue();
            if (dropDownMenu.leftTab != null) {
                dropDownMenu.leftTab.setText(title);
            }
        }
    }


    /**
     * 更新选中合计文字
     */
    private void refreshSelectedTotal() {
        // Sums the local tax-inclusive amounts of the selected invoices, which are parsed as
        // doubles. For example, 12.5 and 7.5 give 20, shown through the "#.00" pattern as "20.00".
        double countTotal = 0;
        for (InvoiceInfo invoiceInfo : selectedInvoices)
            countTotal += Double.valueOf(invoiceInfo.getLocalAmountTax());
        DecimalFormat df = new DecimalFormat("#.00");
        // A zero sum skips the decimal pattern and appends a literal 0.
        if (countTotal != 0) {
            totalCashView.setText("共选中" + selectedInvoices.size() + "张，合计 " + ConstantConfig.CNY.getValue() + df.format(countTotal));
        } else
            totalCashView.setText("共选中" + selectedInvoices.size() + "张，合计 " + ConstantConfig.CNY.getValue() + 0);
    }

    @Override
    public void initData() {
        // Binds the views first, because later steps set their visibility and listeners.
        selectAllBox = fragmentView.findViewById(R.id.invoice_all_select);
        costButton = fragmentView.findViewById(R.id.inoice_tv_cos);
        bottomLayout = fragmentView.findViewById(R.id.invoice_ly_bottom);
        addCostView = fragmentView.findViewById(R.id.fragmen_invoice_tv_add);
        totalCashView = fragmentView.findViewById(R.id.item_tv_total_cash);
        dropDownMenu = fragmentView.findViewById(R.id.dropDownMenu);
        contentLayout = fragmentView.findViewById(R.id.fragment_ly_content);
        batchCreateLayout = fragmentView.findViewById(R.id.layout_batch_create);
        partCreateView = fragmentView.findViewById(R.id.tv_part_create_cos);
        mergeCreateView = fragmentView.findViewById(R.id.tv_merge_create_cos);
        // Restores the values packed by newInstance. Without arguments every field stays null.
        if (getArguments() != null) {
            groupType = getArguments().getString(TYPE_KEY);
            pagerType = getArguments().getString(PAGER_TYPE_KEY);
            userInfo = (UserInfo) getArguments().getSerializable(Constant.originalUserInfoKey);
            addCostInfo = (AddCostInfo) getArguments().getSerializable("AddCostInfo");
        }
        // Invoices the caller had already chosen seed the selection, so syncSelectedState marks
        // them once the first page loads.
        if (null != addCostInfo && addCostInfo.getList() != null) {
            selectedInvoices.addAll(addCostInfo.getList());
        }
        // When the caller is the expense account or replenish screen, the cost button is
        // relabelled as a confirm button.
        if (addCostInfo != null) {
            if (ExpenseAccountActivity.class.getSimpleName().equals(addCostInfo.getClassName())
                    || ReplenishInvoiceActivity.class.getSimpleName().equals(addCostInfo.getClassName()))
                costButton.setText("确定");
        }
        costButton.setVisibility(View.VISIBLE);
        batchCreateLayout.setVisibility(View.GONE);
        // When the caller is this same fragment class, the batch layout with the part and merge
        // buttons replaces the single cost button.
        if (null != addCostInfo && InvoiceFragment.class.getSimpleName().equals(addCostInfo.getClassName())) {
            costButton.setVisibility(View.GONE);
            batchCreateLayout.setVisibility(View.VISIBLE);
        }
        // Registered here and unregistered in onDestroy. Registering twice would make EventBus
        // throw.
        EventBus.getDefault().register(this);
        loader = new InvoiceLoader();
        filterState.setGroupType(groupType);
        tabTitles = new String[]{"排序", "筛选"};
        // The two select modes ask the filter view for its cost variant; every other mode passes
        // an empty type.
        String filterType = InvoiceActivity.TYPE_SELECT.equals(groupType) || InvoiceActivity.TYPE_SELECT_ADD_COST.equals(groupType) ? "cost" : "";
        // The default sort is entry date descending. It must be set before createFilterView, whose
        // rows read the sort id.
        filterState.setSortInfo(new FilterItemInfo("ENTRY_DESC", "按录入日期降序"));
        searchFilterView = new SearchFilterView(getContext(), pagerType, filterType);
        searchFilterView.setOnItemSelectListener(this);
        View sortFilterView = createFilterView();
        tabViews.add(sortFilterView);
        tabViews.add(searchFilterView.getRoot());
        // When the filter tab opens ("default") and the menu is not already showing, the filter
        // view is reloaded from filterState, so the panel shows the filters last applied.
        dropDownMenu.setOnclickMenu(new DropDownMenu.OnclickMenu() {
            @Override
            public void onClickMenu(View view, String action) {
                Logger.d("Rick", "点击事件；" + action);
                if (action.equals("default_one")) {

                } else if (action.equals("default")) {
                    trackEvent(UmengUtil.PIAOJIA_HISTORY_FILTER);
                    if (!dropDownMenu.isShowing()) {
                        searchFilterView.applyState(filterState);
                        searchFilterView.restoreTypeState(filterState);
                    }
                }
            }
        });
        if (null != tabTitles) {
            // An Android view can have only one parent, so contentLayout is detached before
            // DropDownMenu adopts it as its content.
            ViewUtil.removeFromParent(contentLayout);
            dropDownMenu.setSelectFilterMenu(Arrays.asList(tabTitles), tabViews, contentLayout);
        }
        updateSortLabel();

        // List mode is the default: no bottom bar and no selection. Only the two select modes show
        // the bar and let rows toggle.
        bottomLayout.setVisibility(View.GONE);
        loader.setSelectMode(false);
        addCostView.setVisibility(View.VISIBLE);
        if (InvoiceActivity.TYPE_SELECT.equals(groupType) || InvoiceActivity.TYPE_SELECT_ADD_COST.equals(groupType)) {
            bottomLayout.setVisibility(View.VISIBLE);
            loader.setSelectMode(true);
        } else if (!"UNDONE".equals(pagerType)) {

        }
        // Row clicks come back to onRecyclerViewItemClick. The cast picks this class's item-click
        // interface over its other listener interfaces.
        loader.setItemClickListener((OnRecyclerViewItemClickListener<InvoiceLoader.InvoiceViewHolder, InvoiceInfo>) this);
        // 全选选项监听
        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Consumes the callback caused by a programmatic uncheck and keeps the current
                // selection.
                if (suppressCheckEvent) {
                    suppressCheckEvent = false;
                    return;
                }
                // Only the rows loaded so far are affected. Checking the box replaces the
                // selection with exactly those rows, and unchecking it empties the selection.
                if (isChecked) {
                    List<InvoiceInfo> local = controller.getData();
                    for (InvoiceInfo item : local) item.setSelect(true);
                    selectedInvoices.clear();
                    selectedInvoices.addAll(local);
                } else {
                    List<InvoiceInfo> local = controller.getData();
                    for (InvoiceInfo item : local) item.setSelect(false);
                    selectedInvoices.clear();
                }
                controller.refreshAdapter();
                refreshSelectedTotal();
            }
        });
        // Automatic refresh is turned off and a refresh is then started directly. This starts the
        // first loadPage only after the listeners and filterState are ready.
        setAutoRefresh(false);
        controller.refreshLayout.autoRefresh();
        costButton.setOnClickListener(this);
        addCostView.setOnClickListener(this);
        partCreateView.setOnClickListener(this);
        mergeCreateView.setOnClickListener(this);
    }

    @Override
    public int getRootId() {
        // The container whose content the base fragment manages; it is the same view that initData
        // moves into the drop-down menu.
        return R.id.fragment_ly_content;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invoice;
    }


    @Override
    public void onRecyclerViewItemClick(InvoiceLoader.InvoiceViewHolder viewHolder, final InvoiceInfo data, int position, long id) {
        // In list mode a click opens an invoice, debounced under its own key. Confirmed invoices
        // open the editor and all others open the detail screen.
        if (InvoiceActivity.TYPE_INVOICE_LIST.equals(groupType)) {
            if (!FastClickUtils.isNotFastClick("invoiceItemClick")) {
                return;
            }
            trackEvent(UmengUtil.PIAOJIA_ITEM);
            // 编辑页面跳转
            if (Constant.confirmStatus.equals(data.getClaimStatus())) {
                EditInvoiceActivity.startDefault(getContext(), data, userInfo);
            } else {
                List<InvoiceInfo> listAll = controller.getData();
                ArrayList<String> ids = new ArrayList<>();
                for (InvoiceInfo invoiceInfo : listAll) ids.add(invoiceInfo.getId());
                InvoiceDetailActivity.launchSimple(getContext(), data.getId(), data, Constant.optionFour, userInfo);
            }
        } else {
            // In select mode the click toggles the row. Removal matches by id because the stored
            // object may differ from the row object. The break also avoids a
            // ConcurrentModificationException from removing inside the loop.
            if (data.isSelect()) {
                for (InvoiceInfo invoiceInfo : selectedInvoices) {
                    if (data.getId().equals(invoiceInfo.getId())) {
                        selectedInvoices.remove(invoiceInfo);
                        break;
                    }
                }
                // The uncheck is flagged first so the box listener does not clear the remaining
                // selection.
                if (selectedInvoices.size() != controller.getData().size() && selectAllBox.isChecked()) {
                    suppressCheckEvent = true;
                    selectAllBox.setChecked(false);
                }
            } else {
                selectedInvoices.add(data);
            }
            // 取反
            data.setSelect(!data.isSelect());
            controller.refreshAdapter();
            // 更新全选勾选
            if (selectedInvoices.size() == controller.getData().size() && !ListUtil.isEmpty(selectedInvoices)) {
                selectAllBox.setChecked(true);
            } else {
                selectAllBox.setChecked(false);
            }
            refreshSelectedTotal();
        }

    }

    @Override
    public void loadPage(final int offset) {
        if (InvoiceActivity.TYPE_SELECT.equals(groupType) || InvoiceActivity.TYPE_SELECT_ADD_COST.equals(groupType)) {
            filterState.setFilter(1);
            if (RememberCostActivity.class.getSimpleName().equals(JavaUtils.nullToEmpty(addCostInfo.getClassName()))) {
                filterState.setCostId(addCostInfo.getBillID());
                filterState.setCostTypeId(addCostInfo.getCostTypeId());
            } else {
                filterState.setBillId(addCostInfo.getBillID());
            }
        }
        // The status is reapplied on every page, so filter changes cannot drop it.
        filterState.setInvoiceStatus(pagerType);
        serverApi.getAppInvoiceList(filterState, offset, userInfo.getId(), new CallBack<InvoiceListInfo<InvoiceInfo>>() {
            @Override
            public void onSuccess(InvoiceListInfo<InvoiceInfo> invoiceInfoListResponse, String data, String msg) {
                showLoading();
                // Adds the page at this offset and reports more pages only while the response is
                // not the last one. It then caches all rows loaded so far under a key made from
                // the class name and groupType, and re-marks the selection.
                controller.appendPage(offset, invoiceInfoListResponse.getContent(), !invoiceInfoListResponse.isLast());
                CacheManager.getInstance().put(InvoiceFragment.class.getSimpleName() + groupType, controller.getData());
                syncSelectedState();
            }

            @Override
            public void onFailed(int code, String path, String msg) {
                showLoading();
                // Ends the refresh and passes the server message to the controller.
                controller.finishRefresh(msg);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceRefreshEvent(InvoiceRefreshEvent event) {
        if (event.getType() == InvoiceRefreshEvent.TYPE_3) {
            // 刷新列表，批量
            controller.onRefresh();
            return;
        }
        // 修改本地数据
        List<InvoiceInfo> list = controller.getData();
        if (list == null) return;
        if (event.getInvoiceInfo() == null) return;
        for (int i = 0; i < list.size(); i++)
            if (list.get(i).getId().equals(event.getInvoiceInfo().getId()))
                if (event.getType() == InvoiceRefreshEvent.TYPE_1) {
                    // 修改
                    list.set(i, event.getInvoiceInfo());
                } else if (event.getType() == InvoiceRefreshEvent.TYPE_2) {
                    // 删除
                    list.remove(i);
                }
        controller.refreshAdapter();
    }

    @Override
    public void onItemSelect(View view, FilterStateInfo info, int position) {
        String tag = "筛选";
        if (FilterStateInfo.TYPE_INVOICE_FILTER == info.getType()) {
            List<FilterItemInfo> list = new ArrayList<>();
            list.addAll(info.getListType());
            filterState.setListType(list);
            if (!list.isEmpty()) {
                tag = "";
                for (FilterItemInfo item : list) tag += item.getValue() + " ";
            } else {
                tag = "全部";
            }
        } else if (FilterStateInfo.TYPE_SORT_FILTER == info.getType()) {
            filterState.setSortInfo(info.getSortInfo());
            tag = info.getSortInfo().getValue();
        } else if (FilterStateInfo.TYPE_DATA_FILTER == info.getType()) {
            List<FilterItemInfo> list = new ArrayList<>();
            list.addAll(info.getListType());
            filterState.setListType(list);
            List filterList = new ArrayList<>();
            filterList.addAll(info.getListSelectState());
            if (!TextUtils.isEmpty(info.getSearchKey())
                    || !TextUtils.isEmpty(info.getBillingStart())
                    || !TextUtils.isEmpty(info.getBillingEnd())
                    || !TextUtils.isEmpty(info.getEntryStart())
                    || !TextUtils.isEmpty(info.getEntryEnd())
                    || !filterList.isEmpty()
                    || !list.isEmpty()) {
                tag = "已筛选";
            }
            // 筛选字段
            filterState.setSearchKey(info.getSearchKey());
            filterState.setBillingStart(info.getBillingStart());
            filterState.setBillingEnd(info.getBillingEnd());
            filterState.setEntryStart(info.getEntryStart());
            filterState.setEntryEnd(info.getEntryEnd());
            filterState.setStatus(info.getStatus());
            filterState.setListSelectState(info.getListSelectState());
        }
        // The label is updated before the reload, so it shows the new choice at once.
        dropDownMenu.setTabTextCustomize(tag);
        hideLoading();
        controller.onRefresh();
        dropDownMenu.closeMenu();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 添加发票
            case R.id.fragmen_invoice_tv_add:
                // A caller class name containing RememberCostActivity opens the dialog in
                // invoice-add mode; every other case uses edit mode.
                if (addCostInfo != null && !TextUtils.isEmpty(addCostInfo.getClassName()) && addCostInfo.getClassName().contains(RememberCostActivity.class.getSimpleName())) {
                    // 费用记一账
                    new AddCostDialog(getFragmentManager(), AddCostDialog.TYPE_INVOICE_ADD, userInfo).initDialog();
                } else {
                    // 默认
                    new AddCostDialog(getFragmentManager(), AddCostDialog.TYPE_INVOICE_EDIT, userInfo).initDialog();
                }
                break;
            // 生成费用
            case R.id.inoice_tv_cos:
            case R.id.tv_merge_create_cos:
                if (selectedInvoices.isEmpty()) {
                    showToast("请至少选择一张发票");
                    return;
                }

                if (InvoiceActivity.TYPE_SELECT.equals(groupType)) {
                    // 选发票-费用，关联发票
                    addCostInfo.setList(selectedInvoices);
                    addCostInfo.setPageType(1);
                    EventBus.getDefault().post(new InvoiceEvent(addCostInfo));
                    getActivity().finish();
                } else if (InvoiceActivity.TYPE_SELECT_ADD_COST.equals(groupType)) {
                    // 费用记一账，关联发票
                    RememberCostActivity.startWithInvoices(getContext(), selectedInvoices, userInfo);
                    getActivity().finish();
                }
                break;
            // 选中生成费用
            case R.id.tv_part_create_cos:
                if (selectedInvoices.isEmpty()) {
                    showToast("请至少选择一张发票");
                    return;
                }
                showCreateCostDialog(selectedInvoices);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCostRefreshEvent(CostEvent event) {
        controller.onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndexRefreshEvent(CompanyChangeEvent event) {
        controller.onRefresh();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getControllerTag() {
        return "noData";
    }

    @Override
    public SBBaseLoader getLoader() {
        return loader;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndexRefreshEvent(InvoiceChangeEvent event) {
        controller.onRefresh();
    }
}
