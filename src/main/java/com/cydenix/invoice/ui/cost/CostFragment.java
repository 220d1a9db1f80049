/*
 * Shows one tab of a paged cost list, grouped under month headers with a running amount total, and
 * lets the user sort, filter by cost type, multi-select, delete or submit costs for reimbursement.
 * initViews wires the two drop-down menus, the RecyclerView adapter, the refresh layout and the
 * click listeners, then sends the first page request and registers with EventBus. Every list load
 * goes through reloadList or loadCostList, which send the tabIndex status filter, filterIds and
 * sortOrder to costApi. The response is accumulated in costList, cached per tab with Hawk and
 * rebuilt into adapter rows by showCostList. Selection lives in selectedCosts, kept in step with
 * each row's selected flag by toggleCostSelection, and ignoreAllSelect lets code uncheck the
 * select-all box without that box's listener changing every row.
 */
package com.cydenix.invoice.ui.cost;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingFragment;
import com.cydenix.base.UserManager;
import com.cydenix.base.enent.CompanyChangeEvent;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.FragmentCostBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import com.cydenix.invoice.util.FastClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.smartrefresh.api.RefreshLayout;
import com.smartrefresh.listener.OnLoadMoreListener;
import com.smartrefresh.listener.OnRefreshListener;
import com.yyydjk.library.DropDownMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 费用列表界面
 */

public class CostFragment extends BaseBindingFragment<FragmentCostBinding> implements View.OnClickListener {
    /**
     * Argument key for the tab index; newInstance stores it and onCreate reads it into tabIndex,
     * which picks the status filter in loadCostList.
     */
    private static final String ARG_CURRENT_TAG = "CURRENT_TAG";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Default labels of the two drop-down tabs; index 0 labels the main tab and index 1 the right
     * tab, and onCompanyChanged puts these labels back.
     */
    private String[] sortItems = new String[]{"按最新排序", "筛选"};
    /**
     * Drop-down panels in the same order as sortItems: the filterMenu root first, then the
     * sortMenu root, as added in initViews.
     */
    private List<View> menuViews = new ArrayList<>();
    /**
     * Expected to be 0, 1 or 2; any other value leaves statusFilter at its previous value, which
     * is null at first.
     */
    private int tabIndex;
    private String mParam1;
    private String mParam2;

    private MultipleItemQuickAdapter costAdapter;
    /**
     * Comma-separated statuses sent to the server, set again from tabIndex on every load.
     */
    private String statusFilter;
    private String mineOnly;
    /**
     * Server sort key, CREATE_DESC by default or CREATE_ASC; changed by the main tab toggle and by
     * menu source 1 in menuCallback.
     */
    private String sortOrder;
    private BusinessServerApiImpl costApi;
    /**
     * Zero-based page to request next; reloadList sets it to 0 and each successful response
     * increments it.
     */
    private int pageIndex;
    private String currentMonth;
    /**
     * Header row collecting amounts while showCostList walks the list; each content row adds its
     * amount to this header's subtitle.
     */
    private MultipleItem currentHeaderItem;
    /**
     * Month key of the last header emitted by showCostList; reset to empty at the start of each
     * rebuild so the first cost always opens a header.
     */
    private String lastDateKey = "";
    /**
     * Formats a creation time to year and month; adjacent costs with the same key share one
     * header.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Ids taken from selected content rows when delete is clicked, and sent by deleteSelectedCosts
     * after the user confirms.
     */
    private List<String> deleteIds = new ArrayList<>();
    /**
     * All loaded pages joined together; replaced when the first page arrives and appended to for
     * later pages.
     */
    private List<CostListInfo> costList; //费用列表所有数据
    private OnFragmentInteractionListener mListener;
    /**
     * Read by the item click listener and showCostList; flipped by toggleSelectMode and cleared
     * after a delete or a type 2 CostEvent.
     */
    public boolean selectMode; //是否多选模式
    /**
     * Costs chosen in select mode, unique by id; emptied whenever updateSelectMode runs, and
     * handed to ExpenseAccountActivity on submit.
     */
    private List<CostListInfo> selectedCosts = new ArrayList<>();
    /**
     * One-shot flag: set to true just before code unchecks the select-all box, so the box's
     * listener consumes it and returns without touching any row.
     */
    private boolean ignoreAllSelect = false;

    public boolean isAllSelected() {
        return ignoreAllSelect;
    }
    //菜单右侧筛选
    private SortMenu sortMenu;
    //排序菜单
    private FilterMenu filterMenu;
    /**
     * Direction of the main tab toggle; false pairs with CREATE_DESC and the down arrow, true with
     * CREATE_ASC and the up arrow.
     */
    private boolean sortAscending = false;
    /**
     * Cost type entries shown in sortMenu, led by a synthetic all entry; null or empty until
     * loadCostTypes succeeds.
     */
    private List<CostTypeTreeInfo> costTypeTreeList;
    /**
     * Comma-separated questData values of the selected types, sent as the type filter; null sends
     * no type filter.
     */
    private String filterIds; //筛选条件Ids

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param currentTag 列表页签索引
     * @return A new instance of fragment CostFragment.
     */
    public static CostFragment newInstance(int currentTag) {
        CostFragment fragment = new CostFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CURRENT_TAG, currentTag);
        fragment.setArguments(args);
        return fragment;
    }

    public CostFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements the interface; otherwise dispatchUri
        // does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onClick(View view) {
        UserInfo user = UserManager.getInstance().getUserInfo();
        List<CostListInfo> costs = null;
        switch (view.getId()) {
            case R.id.cost_baoxiao:
                // Submitting needs a non-empty list and at least one selected cost; each failed
                // check shows a toast and stops.
                List<MultipleItem> datas = costAdapter.getData();
                if (ListUtil.isEmpty(datas)) {
                    showToast("没有数据");
                    return;
                }

                if (ListUtil.isEmpty(selectedCosts)) {
                    showToast("请选择数据");
                    return;
                }
                costs = selectedCosts;
                // Opens the expense form in list mode with the selected costs and the current
                // user.
                ExpenseAccountActivity.startCostList(getContext(), "LISTCOST", null, costs, user);
                break;

            case R.id.cost_delete:
                List<MultipleItem> data = costAdapter.getData();
                if (ListUtil.isEmpty(data)) {
                    showToast("没有数据");
                    return;
                }

                // Built from the adapter rows, not from selectedCosts; only content rows flagged
                // selected add their id, and header rows are skipped.
                deleteIds.clear();
                for (MultipleItem item : data) {
                    if (item.selected && item.itemType == MultipleItem.TYPE_CONTENT) {
                        deleteIds.add(item.costInfo.getId());
                    }
                }

                if (ListUtil.isEmpty(deleteIds)) {
                    showToast("请选择数据");
                    return;
                }

                // Nothing is deleted until the positive button is pressed; cancelling leaves
                // deleteIds filled until the next delete click clears it.
                new MyAlertDialog(getContext()).create()
                        .reset()
                        .setMessage("删除后，费用中的发票将解除关联，您可继续使用相关发票，是否确认删除")
                        .setPositiveButton("删除", R.color.common_bg_brght_red, view1 -> {
                            deleteSelectedCosts(view1);
                        })
                        .setNegativeButton("取消")
                        .show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments tabIndex stays 0, so the first status group is loaded.
        if (getArguments() != null) {
            tabIndex = getArguments().getInt(ARG_CURRENT_TAG);
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * On a company switch, fetches cost types again, resets both tab labels, asks filterMenu to
     * reset its sort, drops the type filter and reloads from page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyChanged(CompanyChangeEvent event) {
        // The menus are null before initViews, so these menu steps are skipped then.
        if (sortMenu != null) {
            loadCostTypes();
            binding.costMenu.setTabText(binding.costMenu.mainTab, sortItems[0]);
        }

        if (filterMenu != null) {
            filterMenu.resetSort();
            binding.costMenu.setTabText(binding.costMenu.rightTab, sortItems[1]);
        }
        filterIds = null;
        reloadList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCostEvent(CostEvent event) {
        reloadList();
        // Any CostEvent reloads the list; type 2 also leaves select mode, redraws the rows and
        // hides the selection bar.
        if (event.type == 2) {
            selectMode = false;
            costAdapter.selectMode = false;
            costAdapter.notifyDataSetChanged();
            updateSelectMode();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of initViews, so events stop reaching this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void dispatchUri(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentUri(uri);
        }
    }

    @Override
    public void initViews() {
        //顶部菜单过滤
        filterMenu = new FilterMenu(getContext(), menuCallback);
        // Panel for the first tab; sortOrder is pushed into it through setSortOrder.
        menuViews.add(filterMenu.getRootView());

        //在菜单右侧筛选
        sortMenu = new SortMenu(getContext(), menuCallback);
        // Panel for the right tab; loadCostTypes fills it with cost type entries.
        menuViews.add(sortMenu.getRoot());

        //默认不是多选模式
        selectMode = false;
        // Hides the selection bar and sets the parent toolbar to the non-select state before
        // anything loads.
        this.updateSelectMode();
        //默认最新排序
        this.sortOrder = "CREATE_DESC";
        this.filterMenu.setSortOrder(this.sortOrder);

        // A view can have only one parent, so costMenuList is detached before the drop-down menu
        // takes it as its content.
        ViewUtil.removeFromParent(binding.costMenuList);
        binding.costMenu.setSortFilterMenu(Arrays.asList(sortItems), menuViews, binding.costMenuList);
        //右侧筛选设置初始图标
        binding.costMenu.mainTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.row_down), null);
        binding.costMenu.setOnclickMenu(new DropDownMenu.OnclickMenu() {
            @Override
            public void onClickMenu(View view, String text) {
                //打开右侧筛选菜单
                if (binding.costMenu.clickPosition == 2 && (CostFragment.this.costTypeTreeList == null || CostFragment.this.costTypeTreeList.isEmpty())) {
                    loadCostTypes();
                }
                //按最新排序或 按初次保存时间顺序切换正倒序
                if (binding.costMenu.clickPosition == 1) {
                    if (sortAscending) {
                        sortAscending = false;
                        sortOrder = "CREATE_DESC";
                        binding.costMenu.mainTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.row_down), null);
                    } else {
                        sortAscending = true;
                        sortOrder = "CREATE_ASC";
                        binding.costMenu.mainTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.row_up), null);
                    }
                    filterMenu.setSortOrder(sortOrder);
                    binding.costMenu.closeMenu();
                    reloadList();
                } else if (binding.costMenu.clickPosition == 2) {//右侧筛选
                    // Puts the panel's items back each time it opens; menuCallback calls
                    // backupItems when a choice is applied.
                    sortMenu.restoreItems();
                }
            }
        });

        //费用列表
        binding.costRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.costRecyclerview.setAdapter(costAdapter = new MultipleItemQuickAdapter(getContext()));
        // The adapter keeps its own select-mode flag, so every change to selectMode is copied to
        // it.
        costAdapter.selectMode = selectMode;
        costAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultipleItem item = (MultipleItem) adapter.getItem(position);
                // Header rows ignore clicks.
                if (item.itemType == MultipleItem.TYPE_CONTENT) {
                    if (selectMode) {
                        // Only rows whose expanded flag is set can toggle; the select-all box is
                        // first unchecked through ignoreAllSelect so the other rows keep their
                        // state.
                        if (item.expanded) {
                            if (binding.costAllSelect.isChecked()) {
                                ignoreAllSelect = true;
                                binding.costAllSelect.setChecked(false); //参看多选框勾选逻辑
                            }

                            item.selected = !item.selected;
                            adapter.notifyItemChanged(position);
                            toggleCostSelection(item.costInfo, item.selected);
                        }
                    } else {
                        // Taps repeated within the fast-click window are dropped, so one tap opens
                        // one page.
                        if (!FastClickUtils.isNotFastClick("costItemClick")) {
                            return;
                        }
                        // Drafts open the cost page in mode 2, any other status in mode 8, both by
                        // cost id.
                        if ("DRAFT".equals(item.costInfo.getStatus())) { //点击后根据费用状态分别跳转到不同页面
                            RememberCostActivity.start(getContext(), 2, item.costInfo.getId(), UserManager.getInstance().getUserInfo());
                        } else {
                            RememberCostActivity.start(getContext(), 8, item.costInfo.getId(), UserManager.getInstance().getUserInfo());
                        }
                    }
                }
            }
        });
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_default_view, null);
        costAdapter.setEmptyView(emptyView);
        binding.costAllSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Consumes the flag set by code that only wanted the box unchecked, leaving rows
                // and selectedCosts as they are.
                if (ignoreAllSelect) {
                    ignoreAllSelect = false;
                    return;
                }

                List<MultipleItem> data = costAdapter.getData();
                for (MultipleItem item : data) {
                    // Select-all touches only content rows with the UNBOUND status; rows with
                    // other statuses keep their selected flag.
                    if (item.itemType == MultipleItem.TYPE_CONTENT && item.costInfo != null && ConstantConfig.UNBOUND.getValue().equals(item.costInfo.getStatus())) {
                        item.selected = checked;
                        toggleCostSelection(item.costInfo, checked);
                    }
                }
                // notifyDataSetChanged must not run while the RecyclerView computes its layout, so
                // in that case it is posted to run afterwards.
                if (binding.costRecyclerview.isComputingLayout()) {
                    binding.costRecyclerview.post(new Runnable() {
                        @Override
                        public void run() {
                            costAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    costAdapter.notifyDataSetChanged();
                }
                binding.costAllSelect.setChecked(checked);
            }
        });

        // Pull-to-refresh restarts at page 0, while load-more requests the page in pageIndex.
        binding.costRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                reloadList();
            }
        });
        binding.costRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadCostList();
            }
        });
        currentMonth = monthFormat.format(new Date());
        // costApi has to exist before the first request and the type load just below.
        costApi = new BusinessServerApiImpl();
        reloadList();
        loadCostTypes();
        EventBus.getDefault().register(this);

        binding.costDelete.setOnClickListener(this);
        binding.costBaoxiao.setOnClickListener(this);
    }

    private void deleteSelectedCosts(View view) {
        // On success the fragment leaves select mode and reloads from page 0; on failure only the
        // message is shown and select mode stays on.
        costApi.deleteCosts(deleteIds, new CallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, String code, String message) {
                selectMode = false;
                costAdapter.selectMode = selectMode;
                updateSelectMode();
                reloadList();
            }

            @Override
            public void onFailed(int code, String json, String message) {
                showToast(message);
            }
        });
    }

    private void loadCostTypes() {
        costApi.getCostTypeTree(null, null, null, new CallBack<List<CostTypeTreeInfo>>() {
            @Override
            public void onSuccess(List<CostTypeTreeInfo> costTypes, String code, String message) {
                // The list is rebuilt with a synthetic first entry flagged all and selected, whose
                // questData is the marker 'id' that onSortTypeChanged turns into no filter; each
                // server type follows at rank 1 with its id as questData.
                CostFragment.this.costTypeTreeList = new ArrayList<>();
                CostTypeTreeInfo allItem = new CostTypeTreeInfo();
                allItem.setName("全部");
                allItem.rank = 1;
                allItem.select = true;//默认第一项【全部】选中
                allItem.all = true;
                allItem.questData = "id";
                costTypeTreeList.add(allItem);
                for (CostTypeTreeInfo typeInfo : costTypes) {
                    typeInfo.rank = 1;//默认第一层
                    typeInfo.questData = typeInfo.getId();
                    costTypeTreeList.add(typeInfo);
                }
                sortMenu.setItems(costTypeTreeList);
            }

            @Override
            public void onFailed(int code, String json, String message) {
                showToast(message);
            }
        });
    }

    /**
     * 重新加载页面
     */
    public void reloadList() {
        // Starting again at page 0 makes the next success replace costList instead of appending to
        // it.
        pageIndex = 0;
        loadCostList();
    }

    /**
     * 工具栏中选取/取消 按钮切换后，处理列表中各项状态和控件操作
     */
    private void updateSelectMode() {
        // Every mode change empties the selection, including entry into select mode.
        selectedCosts.clear();

        if (selectMode) {
            // The parent toolbar changes only when this fragment sits inside NewCostFragment.
            if (getParentFragment() != null && getParentFragment() instanceof NewCostFragment) {
                ((NewCostFragment) getParentFragment()).setSelectText("取消");
                ((NewCostFragment) getParentFragment()).setAddVisibility(View.GONE);
            }
            binding.costGroupSelect.setVisibility(View.VISIBLE);
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof NewCostFragment) {
                ((NewCostFragment) getParentFragment()).setSelectText("选取");
                ((NewCostFragment) getParentFragment()).setAddVisibility(View.VISIBLE);
            }
            binding.costGroupSelect.setVisibility(View.GONE);
        }
    }

    /**
     * 更新多选框后，选取列表赋值/移除相应项，并更新已选数量显示
     *
     * @param costInfo 费用数据
     * @param checked  多选框是否选中
     */
    private void toggleCostSelection(CostListInfo costInfo, boolean checked) {
        // Linear search by id: checking a cost already present or unchecking one that is absent
        // changes nothing, so the list holds no duplicates.
        int index = -1;
        for (int i = 0; i < selectedCosts.size(); i++) {
            if (costInfo.getId().equals(selectedCosts.get(i).getId())) {
                index = i;
                break;
            }
        }

        if (checked) {
            if (index == -1) {
                selectedCosts.add(costInfo);
            }
        } else {
            if (index != -1) {
                selectedCosts.remove(index);
            }
        }

        binding.tvSelectCount.setText("已选：" + selectedCosts.size());
    }

    public void toggleSelectMode() {
        if (binding.costAllSelect != null) {
            binding.costAllSelect.setChecked(ignoreAllSelect);
        }
        // The flip also empties selectedCosts through updateSelectMode and redraws every row so
        // the checkboxes show or hide.
        selectMode = !selectMode;
        costAdapter.selectMode = selectMode;
        costAdapter.notifyDataSetChanged();
        updateSelectMode();
    }

    private void loadCostList() {
        // Tab 0 asks for three statuses at once, tabs 1 and 2 for one status each.
        if (tabIndex == 0) {
            statusFilter = "DRAFT,UNBOUND,BINDING_WAIT";
        } else if (tabIndex == 1) {
            statusFilter = "REIMBURSE";
        } else if (tabIndex == 2) {
            statusFilter = "REIMBURSED";
        }
        costApi.getCostPageList(pageIndex, mineOnly, "", statusFilter, filterIds, sortOrder, null, new CallBack<BaseListResponse<CostListInfo>>() {

            @Override
            public void onSuccess(BaseListResponse<CostListInfo> costListInfoBaseListResponse, String code, String message) {
                dismissLoading();
                // Incremented before the first-page check, e.g. after reloadList it goes from 0 to
                // 1 and the list is replaced, and the next load-more goes from 1 to 2 and appends.
                pageIndex++;
                if (binding.costRefreshlayout != null) {
                    binding.costRefreshlayout.finishRefresh(true);
                    // After the last page load-more stays off; otherwise it is armed again.
                    if (costListInfoBaseListResponse.isLast()) {
                        binding.costRefreshlayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.costRefreshlayout.finishLoadMore(true);
                    }
                }

                // The first page scrolls to the top, is cached under a key per tab, and clears any
                // no-more-data state left by an earlier last page.
                if (pageIndex <= 1) {
                    costList = costListInfoBaseListResponse.getContent();
                    binding.costRecyclerview.scrollToPosition(0);
                    Hawk.put("CostFragment" + tabIndex, costList);

                    if (binding.costRefreshlayout != null) {
                        binding.costRefreshlayout.resetNoMoreData();
                    }
                } else {
                    costList.addAll(costListInfoBaseListResponse.getContent());
                }
                showCostList(costList);
            }

            @Override
            public void onFailed(final int code, String json, final String message) {
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
                dismissLoading();
                // pageIndex is still 0 only when the first page failed; then the cached list for
                // this tab is shown, while a failed later page keeps the current list.
                if (pageIndex <= 0) {
                    costList = Hawk.get("CostFragment" + tabIndex);
                    showCostList(costList);
                }
                if (binding.costRefreshlayout != null) {
                    binding.costRefreshlayout.finishRefresh(false);
                    binding.costRefreshlayout.finishLoadMore(false);
                }
                showToast(message);
            }
        });
    }

    public CostMenuCallback menuCallback = new CostMenuCallback() {
        @Override
        public void onMenuItemSelected(int menuSource, Object obj) {
            // Source 1 carries a sort key string; sources 2 and 3 apply the type choice from
            // sortMenu, and 3 also sets the right tab back to its default label.
            switch (menuSource) {
                case 1://排序规则
                    sortOrder = (String) obj;
                    filterMenu.setSortOrder(sortOrder);
                    binding.costMenu.closeMenu();
                    CostFragment.this.showLoading();
                    reloadList();
                    // The main tab label follows the chosen key; any other key leaves the label
                    // unchanged.
                    if ("CREATE_ASC".equals(sortOrder)) {
                        binding.costMenu.setTabText(binding.costMenu.mainTab, "按初次保存时间顺序");
                    } else if ("CREATE_DESC".equals(sortOrder)) {
                        binding.costMenu.setTabText(binding.costMenu.mainTab, "按初次保存时间倒序");
                    }
                    break;
                case 2:
                case 3:
                    sortMenu.backupItems();
                    this.onSortTypeChanged(menuSource, sortMenu.getAllItems());
                    break;
            }
        }

        private void onSortTypeChanged(int menuSource, List<CostTypeTreeInfo> sortList) {
            costTypeTreeList = sortList;
            StringBuilder idsBuffer = new StringBuilder();
            StringBuilder nameBuffer = new StringBuilder();
            int loopIdx = 0;
            // Each selected entry adds its questData and name with a trailing comma; when the
            // first entry is flagged all the loop stops after it, and otherwise e.g. entries A and
            // C selected give ids 'A,C'.
            for (CostTypeTreeInfo typeTreeInfo : costTypeTreeList) {
                if (typeTreeInfo.select) {
                    idsBuffer.append(typeTreeInfo.questData + ",");
                    nameBuffer.append(typeTreeInfo.getName() + ",");
                }
                if (loopIdx == 0 && typeTreeInfo.all) {
                    break;
                }
                loopIdx++;
            }

            // Removes the trailing comma. If nothing is selected the builder is empty and is
            // left as it is.
            if (idsBuffer.length() > 0) {
                idsBuffer.delete(idsBuffer.length() - 1, idsBuffer.length());
            }
            if (nameBuffer.length() > 0) {
                nameBuffer.delete(nameBuffer.length() - 1, nameBuffer.length());
            }
            switch (menuSource) {
                case 2:
                    // The right tab shows its default label only when the joined names equal the
                    // all entry's name; any other selection, or none, shows the filtered label.
                    if (!TextUtils.isEmpty(nameBuffer.toString()) && "全部".equals(nameBuffer.toString())) {
                        binding.costMenu.setTabText(binding.costMenu.rightTab, "筛选");
                    } else {
                        binding.costMenu.setTabText(binding.costMenu.rightTab, "已筛选");
                    }
                    break;
                case 3:
                    binding.costMenu.setTabText(binding.costMenu.rightTab, "筛选");
                    break;
            }
            binding.costMenu.closeMenu();
            // Empty when nothing was selected; only the all marker 'id' is turned into null just
            // below.
            filterIds = idsBuffer.toString();

            // 选中【全部】时不按类型过滤
            if ("id".equals(filterIds)) {
                filterIds = null;
            }
            CostFragment.this.showLoading();
            CostFragment.this.reloadList();
        }
    };


    private void showCostList(List<CostListInfo> costList) {
        List<MultipleItem> items = new ArrayList<>();
        lastDateKey = "";
        if (!ListUtil.isEmpty(costList)) {
            for (int i = 0; i < costList.size(); i++) {
                CostListInfo costListInfo = costList.get(i);
                // A header is emitted whenever the month key changes, so months M1, M1, M2 in
                // order give header M1, two rows, header M2, one row.
                if (!lastDateKey.equals(monthFormat.format(new Date(costListInfo.getCreateAt())))) {
                    lastDateKey = monthFormat.format(new Date(costListInfo.getCreateAt()));
                    MultipleItem headerItem = new MultipleItem();
                    headerItem.itemType = MultipleItem.TYPE_HEADER;
                    headerItem.title = lastDateKey;
                    headerItem.position = i;
                    items.add(headerItem);
                    currentHeaderItem = headerItem;
                }

                // Each row's amount is added to its header's subtitle, which therefore shows the
                // month total; headers are new on each rebuild, so totals start fresh.
                currentHeaderItem.subtitle = BigDecimalUtils.addString(currentHeaderItem.subtitle, costListInfo.getAmount());
                MultipleItem item = new MultipleItem();
                item.itemType = MultipleItem.TYPE_CONTENT;
                item.costInfo = costListInfo;
                item.position = i;
                // In select mode the select-all box is unchecked silently and rows whose id is in
                // selectedCosts are marked again, so choices survive paging and reloads.
                if (selectMode) {
                    if (binding.costAllSelect.isChecked()) {
                        ignoreAllSelect = true;
                        binding.costAllSelect.setChecked(false);
                    }
                    for (CostListInfo selectInfo : selectedCosts) {
                        if (selectInfo.getId().equals(costListInfo.getId())) {
                            item.selected = true;
                        }
                    }
                }
                items.add(item);
            }
        }
        // Replaces all adapter rows at once; an empty list shows the empty view set in initViews.
        costAdapter.setNewData(items);
    }

    /**
     * Implemented by the host activity to receive URIs from dispatchUri.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentUri(Uri uri);
    }
}
