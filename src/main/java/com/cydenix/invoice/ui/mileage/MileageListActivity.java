/*
 * Shows a paged list of mileage records from a business server and lets the user pick records to
 * submit against a cost. An integer mode, set from the launching intent or by the consolidate and
 * cancel buttons, decides which bottom bar is shown, whether rows carry a check box, which server
 * list is fetched and what a row tap does. A refresh resets pageNo to 0 and replaces items, while
 * load-more increments it and appends. The selection lives in selectedItems and is kept in step
 * with the select-all box through the one-shot skipCheckChange flag. Submitting sends the joined
 * ids to checkMileageRule and posts the result on EventBus when a SelectDataEvent was passed in.
 */
package com.cydenix.invoice.ui.mileage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.BasePageListResponse;
import com.cydenix.base.model.documents.ListBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.mileage.MileageItemBean;
import com.cydenix.base.model.mileage.MileageSortState;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.KotlinExtensionsKt;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.MileageListActivityBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.cost.FilterMenu;
import com.cydenix.invoice.ui.mileage.view.MileageFilterView;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smartrefresh.api.RefreshLayout;
import com.yyydjk.library.DropDownMenu;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles clicks for the consolidate, cancel and generate buttons, which initView wires to this
 * listener.
 */
public class MileageListActivity extends BaseBindingActivity<MileageListActivityBinding> implements View.OnClickListener {

    public static final String MODE_EXTRA = "MODE";
    /**
     * Created in initView; updateBottomBar notifies it, so initFromIntent is called only after the
     * adapter has been assigned.
     */
    private BaseQuickAdapter adapter;
    /**
     * Built in initMenu; the loadSortOptions callback fills its status list later.
     */
    public MileageFilterView filterView;
    private View emptyView;
    /**
     * Assigned in initFromIntent, which runs from initView; loadData and submitSelected
     * dereference it.
     */
    private BusinessServerApiImpl serverApi;

    /**
     * Holds createAt_DESC or createAt_ASC once initMenu has run, and is sent unchanged with both
     * list requests.
     */
    private String orderBy;        // 排序方式
    /**
     * Replaced by the filter callback; initFromIntent starts it as an empty SortData, so loadData
     * in modes 0 and 1 can always read it.
     */
    private MileageFilterView.SortData sortData;  // 筛选条件bean
    /**
     * Set only through startForSelect; its data seeds selectedItems, and after a successful submit
     * it is posted back with the checked records.
     */
    private SelectDataEvent selectData;
    /**
     * Null when the screen is opened with start(); passed to checkMileageRule and to the mode 2
     * list request.
     */
    private String costId;

    /**
     * Resetting to page 0 makes the success callback in loadData clear items before it appends.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 0;
        loadData();
    }

    /**
     * pageNo is advanced before the request, so the callbacks see the page just asked for: after
     * pages 0 and 1, the next pull requests page 2 and appends it.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        loadData();
    }

    /**
     * Rebuilds or clears the whole selection when the user toggles select-all. Code that sets the
     * box itself sets skipCheckChange first, so this listener swallows exactly one callback and
     * leaves selectedItems untouched.
     */
    private void onAllSelectChanged(CompoundButton buttonView, boolean isChecked) {

        if (skipCheckChange) {
            skipCheckChange = false;
            return;
        }

        // Selection is rebuilt from the loaded rows only: ten loaded rows of which three are
        // APPLYING give a count of seven.
        if (isChecked) {
            selectedItems.clear();
            for (MileageItemBean item : items) {
                // Rows in these four statuses get a disabled check box in convert, so they are
                // left out; any other status, including UN_CREATE_COST, is selectable.
                if (MileageItemBean.Status.UN_OVER_MILEAGE.name().equals(item.getApplyStatus())
                        || MileageItemBean.Status.APPLY_OVER.name().equals(item.getApplyStatus())
                        || MileageItemBean.Status.UN_APPLY.name().equals(item.getApplyStatus())
                        || MileageItemBean.Status.APPLYING.name().equals(item.getApplyStatus())) {

                } else {
                    selectedItems.add(item);
                }
            }
            binding.mSelected.setText("已选：" + selectedItems.size());
        } else {
            // Unchecking drops every selection, including records seeded from the intent.
            selectedItems.clear();
            binding.mSelected.setText("已选：" + selectedItems.size());
        }

        // Every row's check state may have changed, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the mode extra is set, so selectData and costId stay null in the started screen.
     */
    public static void start(Context context, int mode) {
        Intent intent = new Intent(context, MileageListActivity.class);
        intent.putExtra(MODE_EXTRA, mode);
        context.startActivity(intent);
    }


    public static final String SELECT_DATA_EXTRA = "SELECT_DATA";
    public static final String COST_ID_EXTRA = "COST_ID";

    /**
     * The selection event is read back in initFromIntent with getSerializableExtra and cast to
     * SelectDataEvent.
     */
    public static void startForSelect(Context context, int mode, SelectDataEvent selectData, String costId) {
        Intent intent = new Intent(context, MileageListActivity.class);
        intent.putExtra(MODE_EXTRA, mode);
        intent.putExtra(SELECT_DATA_EXTRA, selectData);
        intent.putExtra(COST_ID_EXTRA, costId);
        context.startActivity(intent);
    }

    /**
     * Unchecking select-all here carries no skip flag. If the box was checked, onAllSelectChanged
     * runs with false and clears selectedItems. Mode values other than 0, 1 and 2 leave visibility
     * unchanged.
     */
    private void updateBottomBar() {
        binding.mAllSelect.setChecked(false);
        switch (mode) {
            case 1:
                binding.lyBottom.setVisibility(View.VISIBLE);
                binding.cvConsolidated.setVisibility(View.GONE);
                binding.mMenu.setVisibility(View.VISIBLE);
                binding.mCancelBtn.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.lyBottom.setVisibility(View.VISIBLE);
                binding.cvConsolidated.setVisibility(View.GONE);
                binding.mMenu.setVisibility(View.GONE);
                binding.mCancelBtn.setVisibility(View.GONE);
                break;
            case 0:
                binding.lyBottom.setVisibility(View.GONE);
                binding.cvConsolidated.setVisibility(View.VISIBLE);
                binding.mMenu.setVisibility(View.VISIBLE);
                break;
        }
        // Redraws the rows so convert shows or hides the check boxes for the new mode.
        adapter.notifyDataSetChanged();
    }

    private void submitSelected() {
        if (ListUtil.isEmpty(selectedItems)) {
            ToastUtils.show("至少选择一个里程");
            return;
        }

        // Joins the ids with commas, for example ids 5 and 8 become 5,8.
        StringBuilder ids = new StringBuilder();
        for (MileageItemBean item : selectedItems) {
            ids.append(item.getId());
            ids.append(",");
        }
        // Drops the comma left after the last id.
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }

        // The server validates the ids against costId; only the list it returns is forwarded, not
        // selectedItems.
        serverApi.checkMileageRule(ids.toString(), costId, new CallBack<List<MileageItemBean>>() {


            @Override
            public void onSuccess(List<MileageItemBean> mileageItemBeans, String path, String msg) {
                // Hands the checked records back to whoever subscribed to the event passed in at
                // start.
                if (selectData != null) {
                    selectData.setData(mileageItemBeans);
                    EventBus.getDefault().post(selectData);
                }

                // Mode 2 just closes the screen. Otherwise a non-empty result switches back to
                // mode 0, clears the selection and opens RememberCostActivity with the first
                // record's mileage cost id. An empty result leaves the mode and the selection as
                // they were.
                if (mode == 2) {
                    finish();
                } else if (!ListUtil.isEmpty(mileageItemBeans)) {
                    String id = mileageItemBeans.get(0).getMileageCostId();
                    // The mode must change before updateBottomBar so the plain layout returns. Its
                    // select-all reset may already clear the selection through the listener, and
                    // the clear below covers the case where it does not.
                    mode = 0;
                    updateBottomBar();

                    selectedItems.clear();
                    binding.mSelected.setText("已选：" + selectedItems.size());
                    RememberCostActivity.startFromMileage(MileageListActivity.this,
                            9, id, mileageItemBeans);

                }
            }

            @Override
            public void onFailed(int i, String s, String msg) {
                // Only the server message is shown; mode and selection stay as they were, so the
                // user can retry.
                ToastUtils.show(msg);
            }

        });

    }

    /**
     * In mode 0 a tap opens the record, using the edit screen for trips still UN_OVER_MILEAGE. In
     * modes 1 and 2 a tap toggles the row's selection and keeps select-all consistent.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mode == 0) {
            MileageItemBean item = (MileageItemBean) adapter.getItem(position);

            if (MileageItemBean.Status.UN_OVER_MILEAGE.name().equals(item.getApplyStatus())) {
                MileageDepartureEditActivity.startActivityWithId(this, item.getId());
            } else {
                MileageDepartureActivity.startWithRecord(this, item.getId());
            }
        } else {
            MileageItemBean item = (MileageItemBean) adapter.getItem(position);
            if (item == null) return;

            // Rows with a disabled check box ignore taps in selection modes.
            if (MileageItemBean.Status.UN_OVER_MILEAGE.name().equals(item.getApplyStatus())
                    || MileageItemBean.Status.APPLY_OVER.name().equals(item.getApplyStatus())
                    || MileageItemBean.Status.UN_APPLY.name().equals(item.getApplyStatus())
                    || MileageItemBean.Status.APPLYING.name().equals(item.getApplyStatus())) {
            } else {
                // The match is by id, not by reference, because records seeded in initFromIntent
                // are fresh Gson copies, not the loaded row objects.
                MileageItemBean sameItem = null;
                for (MileageItemBean data : selectedItems) {
                    if (data.getId().equals(item.getId())) {
                        sameItem = data;
                    }
                }
                if (sameItem != null) {
                    selectedItems.remove(sameItem);
                } else {
                    selectedItems.add(item);
                }

                // Counts the selectable loaded rows to decide whether select-all should show as
                // checked.
                List<MileageItemBean> canSelectItems = new ArrayList<>();
                for (MileageItemBean data : items) {
                    if (MileageItemBean.Status.UN_OVER_MILEAGE.name().equals(data.getApplyStatus())
                            || MileageItemBean.Status.APPLY_OVER.name().equals(data.getApplyStatus())
                            || MileageItemBean.Status.UN_APPLY.name().equals(data.getApplyStatus())
                            || MileageItemBean.Status.APPLYING.name().equals(data.getApplyStatus())) {

                    } else {
                        canSelectItems.add(data);
                    }
                }

                // Equal counts mean every selectable row is picked, for example four selectable
                // rows with the fourth just tapped. The flag stops the listener from rebuilding
                // the selection.
                if (selectedItems.size() == canSelectItems.size()) {
                    skipCheckChange = true;
                    binding.mAllSelect.setChecked(true);
                } else {
                    // The box is unchecked only when it is checked, because setChecked with an
                    // unchanged state raises no event and would leave the flag set.
                    if (binding.mAllSelect.isChecked()) {
                        skipCheckChange = true;
                        binding.mAllSelect.setChecked(false);
                    }
                }

                // Only the tapped row needs redrawing; the count label is updated to match.
                adapter.notifyItemChanged(position);
                binding.mSelected.setText("已选：" + selectedItems.size());
            }


        }
    }


    /**
     * Index 0 holds the sort menu and index 1 the filter view; the order must match menuTitles.
     */
    public List<View> menuViews = new ArrayList<>();
    public String[] menuTitles = {"按创建日期", "筛选"};

    /**
     * Both drop-down pages report through costMenuCallback; clicks on the title tabs arrive
     * through the OnclickMenu listener set below.
     */
    public void initMenu() {
        FilterMenu menu = new FilterMenu(this, costMenuCallback);
        filterView = new MileageFilterView(this, getPageHost(), costMenuCallback);

        menuViews.add(menu.getRootView());
        menuViews.add(filterView.getRoot());

        ViewUtil.removeFromParent(binding.fmdtMenuList);

        binding.mMenu.setSortFilterMenu(Arrays.asList(menuTitles), menuViews, binding.fmdtMenuList);

        // Starts with the newest records first and a down arrow; the first refresh from onResume
        // uses this order.
        orderBy = "createAt_DESC"; //默认创建时间倒叙
        binding.mMenu.mainTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.row_down), null);

        //设置点击事件
        binding.mMenu.setOnclickMenu(new DropDownMenu.OnclickMenu() {
            @Override
            public void onClickMenu(View view, String menuName) {
                // Only position 1 reacts here. createAt_ASC flips to createAt_DESC with a down
                // arrow, and any other value flips to createAt_ASC with an up arrow.
                switch (binding.mMenu.clickPosition) {
                    case 1://创建日期
                        if("createAt_ASC".equals(orderBy)) {
                            orderBy = "createAt_DESC";
                            binding.mMenu.mainTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.row_down), null);
                        } else {
                            orderBy = "createAt_ASC";
                            binding.mMenu.mainTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.row_up), null);
                        }

                        //关闭菜单
                        binding.mMenu.closeMenu();
                        pageNo = 0;
                        // autoRefresh fires the refresh listener, which reloads from page 0 with
                        // the new order.
                        binding.mRefreshLayout.autoRefresh();
                        return;
                }
            }
        });
    }

    /**
     * Only position 1, the filter page, is handled. A payload that is not a SortData still
     * reloads, using the previous filter.
     */
    public CostMenuCallback costMenuCallback = new CostMenuCallback() {

        @Override
        public void onMenuItemSelected(int pos, Object o) {
            if (pos == 1) {
                if (o instanceof MileageFilterView.SortData) {
                    MileageFilterView.SortData sortData = (MileageFilterView.SortData) o;
                    // Stores it on the activity field, because the local variable shadows it.
                    MileageListActivity.this.sortData = sortData;
                }
                if (filterView != null)
                    filterView.saveState();

                binding.mMenu.closeMenu();
                pageNo = 0;
                binding.mRefreshLayout.autoRefresh();
            }
        }

    };


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_consolidated:
                // Entering mode 1 makes updateBottomBar show the check boxes.
                mode = 1;
                updateBottomBar();
                break;
            case R.id.mCancelBtn:
                // Back to mode 0. The selection is kept unless select-all was checked, in which
                // case the reset in updateBottomBar clears it.
                mode = 0;
                updateBottomBar();
                break;
            case R.id.mGenerateFree:
                submitSelected();
                break;
        }
    }

    @Override
    public void initView() {
        setPageTitle("里程列表");
        initMenu();
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the items list, so loadData updates the screen by changing items and
        // then notifying the adapter.
        binding.mRecyclerView.setAdapter(adapter = new BaseQuickAdapter<MileageItemBean, BaseViewHolder>(R.layout.mileage_list_item, items) {
            @Override
            public void convert(BaseViewHolder helper, MileageItemBean item) {
                // An empty end reading shows a placeholder instead of a kilometre figure.
                if (TextUtils.isEmpty(item.getMileageEnd())) {
                    helper.setText(R.id.mKilometers, "公里数：--");
                } else {
                    helper.setText(R.id.mKilometers, "公里数：" + item.getMileageEnd() + "KM");
                }

                // The continue marker is visible only for trips still UN_OVER_MILEAGE, while the
                // end fields below are visible only for the others.
                helper.setGone(R.id.mContinueMileage, MileageItemBean.Status.UN_OVER_MILEAGE.name().equals(item.getApplyStatus()));

                // Rows are recycled, so the check box and status colour are reset to defaults
                // before the status branches override them.
                ImageView view = helper.getView(R.id.isav_select);
                view.setEnabled(true);
                view.setBackgroundColor(mContext.getResources().getColor(R.color.common_bg_light_gray));
                view.setImageResource(R.mipmap.select_normal);
                helper.setTextColor(R.id.mStatus, getColorById(R.color.common_bg_blue_light));

                helper.setGone(R.id.mEnd, !MileageItemBean.Status.UN_OVER_MILEAGE.name().equals(item.getApplyStatus()));
                helper.setGone(R.id.mEndAddress, !MileageItemBean.Status.UN_OVER_MILEAGE.name().equals(item.getApplyStatus()));
                // UN_OVER_MILEAGE, UN_APPLY, APPLY_OVER and APPLYING disable the check box;
                // UN_CREATE_COST keeps it enabled.
                if (MileageItemBean.Status.UN_OVER_MILEAGE.name().equals(item.getApplyStatus())) {
                    view.setImageResource(R.mipmap.select_false);
                    helper.setImageResource(R.id.mStatusIcon, R.mipmap.icon_list_ing);
                    view.setEnabled(false);
                } else if (MileageItemBean.Status.UN_CREATE_COST.name().equals(item.getApplyStatus())) {
                    helper.setImageResource(R.id.mStatusIcon, R.mipmap.icon_list_none);
                } else if (MileageItemBean.Status.UN_APPLY.name().equals(item.getApplyStatus())) {
                    helper.setImageResource(R.id.mStatusIcon, R.mipmap.icon_list_money);
                    view.setImageResource(R.mipmap.select_false);
                    view.setEnabled(false);
                } else if (MileageItemBean.Status.APPLY_OVER.name().equals(item.getApplyStatus())) {
                    view.setImageResource(R.mipmap.select_false);
                    helper.setImageResource(R.id.mStatusIcon, R.mipmap.icon_list_complete);
                    view.setEnabled(false);
                    helper.setTextColor(R.id.mStatus, getColorById(R.color.zx_chat_from_bg));
                } else if (MileageItemBean.Status.APPLYING.name().equals(item.getApplyStatus())) {
                    view.setImageResource(R.mipmap.select_false);
                    helper.setImageResource(R.id.mStatusIcon, R.mipmap.icon_list_ing);
                    view.setEnabled(false);
                }

                helper.setText(R.id.mStatus, KotlinExtensionsKt.nullToEmpty(item.getApplyStatusStr()));


                helper.setText(R.id.mContent, KotlinExtensionsKt.nullToEmpty(item.getReason()));
                helper.setText(R.id.mDepartureAddress, KotlinExtensionsKt.nullToEmpty(item.getPointOfStart()));
                helper.setText(R.id.mEndAddress, KotlinExtensionsKt.nullToEmpty(item.getPointOfEnd()));

                if (TextUtils.isEmpty(item.getCreateAt())) {
                    helper.setText(R.id.mDate, "");
                } else {
                    // createAt must be a decimal millisecond count, because Long.valueOf throws on
                    // anything else. The date is formatted in the device's default time zone.
                    Long createAtMillis = Long.valueOf(item.getCreateAt());
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String createTime = formatter.format(new Date(createAtMillis));
                    helper.setText(R.id.mDate, createTime);
                }

                helper.getView(R.id.isav_ly_content).setBackground(null);

                // Selection is matched by id, since selected records may be separate objects from
                // the row being bound.
                List<String> ids = new ArrayList<>();
                for (MileageItemBean data : selectedItems) {
                    ids.add(data.getId());
                }
                // The highlight applies only in the two selection modes.
                if ((mode == 1 || mode == 2) && ids.contains(item.getId())) {
                    helper.getView(R.id.isav_ly_content).setBackgroundResource(R.drawable.btn_round_blue_bg4);
                    view.setBackgroundColor(mContext.getResources().getColor(R.color.common_bg_blue));
                    view.setImageResource(R.mipmap.select_check);
                }

                helper.setGone(R.id.isav_select, mode == 1 || mode == 2);
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        binding.mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        emptyView = EmptyErrorViewUtils.getInstance().createEmptyView(this);
        adapter.setEmptyView(emptyView);

        binding.cvConsolidated.setOnClickListener(this);
        binding.mCancelBtn.setOnClickListener(this);
        binding.mGenerateFree.setOnClickListener(this);

        // Registered before initFromIntent, while the box is still unchecked, so the reset in
        // updateBottomBar raises no event there.
        binding.mAllSelect.setOnCheckedChangeListener((compoundButton, b) -> onAllSelectChanged(compoundButton, b));

        // Runs last, so updateBottomBar finds the adapter and binding ready.
        initFromIntent();
    }

    private void initFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to mode 0, the plain list.
            mode = intent.getIntExtra(MODE_EXTRA, 0);
            updateBottomBar();

            selectData = (SelectDataEvent) intent.getSerializableExtra(SELECT_DATA_EXTRA);
            costId = intent.getStringExtra(COST_ID_EXTRA);
            if (selectData != null) {
                if (selectData.getData() != null) {
                    // The JSON round trip turns the payload, whatever its runtime element type,
                    // into fresh MileageItemBean objects matched by field name.
                    Type type = new TypeToken<List<MileageItemBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    String beanListJson = gson.toJson(selectData.getData());
                    List<MileageItemBean> beanList = gson.fromJson(beanListJson, type);
                    selectedItems.clear();
                    selectedItems.addAll(beanList);
                    // The label starts at zero here; the mode 2 success path in loadData later
                    // writes the real count.
                    binding.mSelected.setText("已选：" + 0);
                }
            }
        }

        // A fresh, empty filter is used until the filter page reports one.
        sortData = new MileageFilterView.SortData();
        serverApi = BusinessServerApiImpl.getInstance();
        loadSortOptions();
    }

    /**
     * Fills the filter view with an ALL entry, pre-selected, followed by the server's statuses in
     * the order received. loadData turns ALL into no status filter.
     */
    private void loadSortOptions() {
        serverApi.getMileageStatusList(new CallBack<List<MileageSortState>>() {
            @Override
            public void onSuccess(List<MileageSortState> mileageSortStates, String path, String msg) {
                ArrayList<ListBean> list = new ArrayList<>();
                ListBean allItem = new ListBean();
                allItem.setType("ALL");
                allItem.setValue("全部");
                allItem.select = true;
                list.add(allItem);
                for (MileageSortState sort : mileageSortStates) {
                    ListBean bean = new ListBean();
                    bean.setType(sort.getKey());
                    bean.setValue(sort.getValue());
                    list.add(bean);
                }

                // filterView exists by now, because initMenu runs earlier in initView.
                filterView.setSortList(list);
            }

            @Override
            public void onFailed(int i, String s, String msg) {

            }
        });
    }

    /**
     * Zero-based page index, shared by both request paths.
     */
    private int pageNo = 0;
    private int pageSize = 10;
    /**
     * Backing list of the adapter, holding every page loaded since the last refresh.
     */
    private List<MileageItemBean> items = new ArrayList<>();
    /**
     * May hold records that are not in items, for example ones seeded from the intent.
     */
    private List<MileageItemBean> selectedItems = new ArrayList<>();

    private void loadData() {
        // Mode 2 lists the records tied to costId and applies the sort order, but not the filter.
        if (mode == 2) {
            serverApi.getRelevanceMileageList(pageNo, orderBy, costId, new CallBack<BasePageListResponse<MileageItemBean>>() {
                @Override
                public void onSuccess(BasePageListResponse<MileageItemBean> response, String path, String msg) {
                    binding.mRefreshLayout.finishRefresh();
                    binding.mRefreshLayout.finishLoadMore();
                    // A later page that brings rows unchecks select-all, because the new rows
                    // start unselected.
                    if (pageNo == 0) {
                        items.clear();
                    } else if (!ListUtil.isEmpty(response.getContent())){
                        if (binding.mAllSelect.isChecked()) {
                            skipCheckChange = true;
                            binding.mAllSelect.setChecked(false);
                        }
                    }
                    items.addAll(response.getContent());
                    adapter.notifyDataSetChanged();

                    if (response.getLast()) {
                        //已经是最后一页
                        binding.mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.mRefreshLayout.finishLoadMore(true);
                    }
                    // Re-checks the box when the counts match, for example three seeded selections
                    // and three loaded rows.
                    if(selectedItems.size() == items.size() && !binding.mAllSelect.isChecked()){
                        skipCheckChange = true;
                        binding.mAllSelect.setChecked(true);
                    }
                    // Overwrites the zero written in initFromIntent with the real count.
                    binding.mSelected.setText("已选：" + selectedItems.size());
                }

                @Override
                public void onFailed(int i, String path, String msg) {
                    ToastUtils.show(msg);
                    binding.mRefreshLayout.finishRefresh();
                    binding.mRefreshLayout.finishLoadMore();
                }
            });
        } else {
            String sortState = sortData.getApplyStatus();
            // ALL is sent as null, so the server applies no status filter.
            sortState = (!TextUtils.isEmpty(sortState) && "ALL".equals(sortState)) ? null : sortState;
            serverApi.getMileageRecordList(pageNo, orderBy, sortState, sortData.getKeyword(), sortData.getStartTimeStart() + "", sortData.getStartTimeEnd() + "", new CallBack<BasePageListResponse<MileageItemBean>>() {
                @Override
                public void onSuccess(BasePageListResponse<MileageItemBean> response, String path, String msg) {
                    binding.mRefreshLayout.finishRefresh();
                    binding.mRefreshLayout.finishLoadMore();
                    if (pageNo == 0) {
                        items.clear();
                    }
                    items.addAll(response.getContent());
                    adapter.notifyDataSetChanged();

                    if (response.getLast()) {
                        //已经是最后一页
                        binding.mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.mRefreshLayout.finishLoadMore(true);
                    }
                }

                // Failure in this path only stops the refresh and load-more indicators.
                @Override
                public void onFailed(int i, String path, String msg) {
                    binding.mRefreshLayout.finishRefresh();
                    binding.mRefreshLayout.finishLoadMore();
                }
            });
        }
    }

    private int mode = 0;    // 0普通列表，1合并自由，2费用关联
    /**
     * One-shot flag: set right before code calls setChecked itself, and cleared by
     * onAllSelectChanged when it consumes that event.
     */
    private boolean skipCheckChange = false;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 0 every time the screen returns, including after RememberCostActivity;
        // the selection itself is not cleared.
        binding.mRefreshLayout.autoRefresh();
    }
}
