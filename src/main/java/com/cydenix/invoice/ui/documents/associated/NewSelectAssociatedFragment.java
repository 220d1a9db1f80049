/*
 * Shows a paged list of associated bills fetched from the business server and lets the user pick
 * either one row (radio mode) or several up to a cap. The chosen list goes back by posting the
 * same SelectDataEvent on EventBus, then the host activity finishes. The event arrives through the
 * arguments built by newInstance, and initView unpacks its parameterMap into fields that shape
 * every page request. Its data list becomes selectedList, which page loads, row clicks, the
 * confirm button and the detail loaders all share. Filter results from MyFilterMenu overwrite the
 * filter fields and restart paging at page zero.
 */
package com.cydenix.invoice.ui.documents.associated;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingFragment;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.model.documents.BillPreCompanyDTO;
import com.cydenix.base.model.documents.DetailPaymentInfo;
import com.cydenix.base.model.documents.ListBean;
import com.cydenix.base.model.documents.MySortInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.value.TravelProcessValue;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.FragmentSelectAssociatedBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.receipts.MyFilterMenu;
import com.cydenix.invoice.ui.receipts.entity.CallbackInfo;
import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.smartrefresh.api.RefreshLayout;
import com.smartrefresh.listener.OnLoadMoreListener;
import com.smartrefresh.listener.OnRefreshListener;
import com.yyydjk.library.DropDownMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public class NewSelectAssociatedFragment extends BaseBindingFragment<FragmentSelectAssociatedBinding> implements View.OnClickListener {
    /**
     * Argument keys written by newInstance and read back in initView; both sides must use the same
     * constants.
     */
    private static final String SELECT_DATA_KEY = "SELECTDATA";
    private static final String TYPE_FRAGMENT_KEY = "TYPE_FRAGMENT";
    /**
     * Rows currently shown: a first-page response replaces this list and each later page is
     * appended to it.
     */
    private List<AssociatedDataInfo> dataList;
    /**
     * Current selection, seeded from the event's data. A deselected entry stays in the list with
     * its select flag cleared, so the flag, not membership, marks what is chosen.
     */
    private List<AssociatedDataInfo> selectedList;
    private BaseQuickAdapter adapter;
    /**
     * Zero-based index of the next page to request. It advances once per non-null response, so the
     * load-more path continues from wherever the last success left it.
     */
    private int pageIndex;
    private View emptyView;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String currentDateText;
    private BusinessServerApiImpl businessApi;
    public MyFilterMenu filterMenu;
    public List<View> filterViews = new ArrayList<>();
    public String[] filterTitles = {"筛选"};
    private String filterUser;
    private String filterBeginDate;
    private String filterEndDate;
    private String filterDepartment;
    private String filterCategory;
    private String filterKeyword = "";
    /**
     * Template restriction sent with each page request. It starts from the caller's "limitConnect"
     * and is then overwritten by the filter menu's template ids.
     */
    private String filterLimitConnect;
    private String typeFragment;
    private String billId;
    /**
     * Radio mode: a single tap finishes the selection, and the confirm bar is hidden.
     */
    private boolean isRadio = false;
    /**
     * Upper bound on flagged entries in multi-select mode; initView replaces the default with the
     * caller's "max".
     */
    private int maxSelect = 50;
    private String subType;
    /**
     * Caller's original restriction, kept so a filter that clears its template ids falls back to
     * it instead of sending nothing.
     */
    private String initialLimitConnect;
    private String projectIds;
    private String departmentIds;
    private String originalId;

    private String templateId;
    private String filterPlaceholder = "";
    /**
     * Failure counter shared by the three detail loaders. It returns to zero only when a loader
     * gives up after its third failed attempt.
     */
    private int retryCount;
    private boolean isEdit;
    private String finished;

    /**
     * The event is stored as a Serializable argument next to the fragment type, and initView reads
     * both back from there.
     */
    public static NewSelectAssociatedFragment newInstance(String type, SelectDataEvent selectDataEvent) {
        NewSelectAssociatedFragment fragment = new NewSelectAssociatedFragment();
        // The entries passed in are the current selection, so they are flagged select before any
        // page loads; the page loads below only mark rows for flagged entries.
        if (selectDataEvent != null && selectDataEvent.data instanceof List) {
            for (Object selected : (List) selectDataEvent.data) {
                ((AssociatedDataInfo) selected).select = true;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(SELECT_DATA_KEY, selectDataEvent);
        bundle.putString(TYPE_FRAGMENT_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The caller's event instance; its data is replaced with selectedList before it is posted back
     * on EventBus.
     */
    private SelectDataEvent selectDataEvent;

    @Override
    public void initView() {
        // When there are no arguments, selectedList and selectDataEvent stay null, and later
        // selection code reads both.
        if (getArguments() != null) {
            typeFragment = getArguments().getString(TYPE_FRAGMENT_KEY);
            selectDataEvent = (SelectDataEvent) getArguments().getSerializable(SELECT_DATA_KEY);
            if (null != selectDataEvent) {
                // Every value is read from parameterMap by key and cast. A key holding an
                // unexpected type throws ClassCastException.
                billId = (String) selectDataEvent.parameterMap.get("billId");
                originalId = (String) selectDataEvent.parameterMap.get("originalId");
                filterLimitConnect = (String) selectDataEvent.parameterMap.get("limitConnect");
                initialLimitConnect = filterLimitConnect;
                // These unboxing casts need "isRadio", "max" and "isEdit" to be present; a missing
                // key makes the unboxing throw NullPointerException.
                isRadio = (boolean) selectDataEvent.parameterMap.get("isRadio");
                maxSelect = (int) selectDataEvent.parameterMap.get("max");
                subType = (String) selectDataEvent.parameterMap.get("subType");
                projectIds = (String) selectDataEvent.parameterMap.get("projectIds");
                departmentIds = (String) selectDataEvent.parameterMap.get("departmentIds");
                templateId = (String) selectDataEvent.parameterMap.get("templateId");
                isEdit = (boolean) selectDataEvent.parameterMap.get("isEdit");
                // String.valueOf turns a missing "finished" entry into the text "null" instead of
                // a null reference.
                finished = String.valueOf(selectDataEvent.parameterMap.get("finished"));
            }
            //回显数据
            if (selectDataEvent != null && selectDataEvent.data != null)
                selectedList = (List<AssociatedDataInfo>) selectDataEvent.data;
            else
                selectedList = new ArrayList<>();
        }
        //设置筛选菜单
        filterMenu = new MyFilterMenu(getContext(), getFragmentManager(), filterCallback);
        // The menu's root becomes the only page of the drop-down. fmdtMenuList is detached from
        // its layout first, because an Android view can have only one parent and setupFilterMenu
        // hands it to the drop-down.
        filterMenu.hideStatusSection();
        filterViews.add(filterMenu.getRoot());
        ViewUtil.removeFromParent(binding.fmdtMenuList);
        setupFilterMenu();
        binding.fmdtMenu.setOnclickMenu(new DropDownMenu.OnclickMenu() {
            @Override
            public void onClickMenu(View v, String value) {
                // Opening the menu calls restoreState, which pairs with the saveState call made
                // after a filter is applied.
                filterMenu.restoreState();
            }
        });
        // The list has to be set up after the arguments are read, because setupList triggers the
        // first load and that load uses the restriction fields.
        setupList();
        binding.asadBottomGroup.setVisibility(isRadio ? View.GONE : View.VISIBLE);
        binding.asadSure.setOnClickListener(this);
    }


    /**
     * 筛选回调
     */
    public CostMenuCallback filterCallback = new CostMenuCallback() {
        @Override
        public void onMenuItemSelected(int type, Object obj) {
            // Only callback type 1 (filter applied) is handled; any other type is ignored.
            if (type == 1) {
                if (obj instanceof CallbackInfo) {
                    CallbackInfo info = (CallbackInfo) obj;
                    filterUser = info.getSearchKey();
                    filterBeginDate = info.getTime1();
                    filterEndDate = info.getTime2();
                    // The menu's third and fourth time values carry the department and category
                    // filters.
                    filterDepartment = info.getTime3();
                    filterCategory = info.getTime4();
                    filterLimitConnect = info.getTemplateIds();
                    filterKeyword = info.getBillTypes();
                    // Only user, dates, department and category count toward the tab label;
                    // template ids and bill types do not. Example: all five null gives "", so the
                    // tab keeps its plain label unless hint text is present.
                    String filterStr = (filterUser == null ? "" : filterUser) + (filterBeginDate == null ? "" : filterBeginDate) + (filterEndDate == null ? "" : filterEndDate) + (filterDepartment == null ? "" : filterDepartment) + (filterCategory == null ? "" : filterCategory);
                    // Non-empty hint text from the menu forces the filtered label whatever
                    // filterStr holds.
                    if (!TextUtils.isEmpty(info.getHintTxt())) {
                        binding.fmdtMenu.setTabText(binding.fmdtMenu.mainTab, "已筛选");
                    } else {
                        if (StringUtils.isEmpty(filterStr)) {
                            binding.fmdtMenu.setTabText(binding.fmdtMenu.mainTab, "筛选");
                        } else {
                            binding.fmdtMenu.setTabText(binding.fmdtMenu.mainTab, "已筛选");
                        }
                    }
                    // Reloads from page zero with the new filter fields before the menu state is
                    // saved and closed.
                    refreshData();
                }
                // Saving and closing run for every type-1 callback, even when obj is not a
                // CallbackInfo.
                if (filterMenu != null) {
                    filterMenu.saveState();
                }
                binding.fmdtMenu.closeMenu();
            }
        }
    };

    /**
     * Resetting to page zero makes the next response replace the rows instead of appending to
     * them.
     */
    public void refreshData() {
        pageIndex = 0;
        requestPageData();
    }

    private void requestPageData() {
        // Fixed status "ADOPT". "finished" is sent only for the travel-approval subtype, and the
        // "1" flag only for the fund-transfer subtype. An empty filter restriction falls back to
        // initialLimitConnect.
        businessApi.getUnBillPageList(pageIndex, "ADOPT", typeFragment, filterBeginDate, filterEndDate, filterDepartment, filterCategory, filterUser,
                null, TextUtils.isEmpty(filterLimitConnect) ? initialLimitConnect : filterLimitConnect, ConstantConfig.TRAVELAPPROVAL.getValue().equals(subType) ? finished : null,
                billId, originalId, projectIds, departmentIds, ConstantConfig.FUND_TRANSFER_RECEIPTS.getValue().equals(subType) ? "1" : null,
                new CallBack<BaseListResponse<AssociatedDataInfo>>() {
                    @Override
                    public void onSuccess(BaseListResponse<AssociatedDataInfo> pageList, String requestId, String msg) {
                        // Marks rows on this page that match flagged selected entries; each
                        // selected entry is compared with every row of the page.
                        if (pageList != null) {
                            if (!ListUtil.isEmpty(selectedList) && !ListUtil.isEmpty(pageList.getContent())) {
                                for (AssociatedDataInfo selected : selectedList) {
                                    for (AssociatedDataInfo bean : pageList.getContent()) {
                                        // Matching is by id, not by reference, because page items
                                        // are new objects on every load. Only entries still flagged
                                        // select mark the displayed row, so a deselected entry stays
                                        // unselected. A null id on a selected item throws here.
                                        if (selected.select && selected.getId().equals(bean.getId())) {
                                            bean.select = true;
                                            selected.select = true;
                                        }
                                    }
                                }
                            }
                        }
                        // A null page stops both refresh indicators as failed, without a message
                        // and without moving pageIndex.
                        if (pageList == null) {
                            if (binding.fmdtRefreshlayout != null) {
                                binding.fmdtRefreshlayout.finishRefresh(false);
                                binding.fmdtRefreshlayout.finishLoadMore(false);
                            }
                            return;
                        }
                        // The page counter advances before the view check, so a response that
                        // arrives after the view is gone still moves paging forward.
                        pageIndex++;
                        if (binding.fmdtRecyclerview == null) {
                            return;
                        }
                        // When the response reports the last page, load-more is shut off until
                        // resetNoMoreData runs on a later first-page load.
                        binding.fmdtRefreshlayout.finishRefresh(true);
                        if (pageList.isLast()) {
                            binding.fmdtRefreshlayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.fmdtRefreshlayout.finishLoadMore(true);
                        }
                        // pageIndex has already been incremented here, so a value of 1 means page
                        // 0 was just loaded. Example: refresh sets 0, the response makes it 1, and
                        // the rows are replaced; the next load-more asks for 1, which becomes 2,
                        // and the rows are appended.
                        if (pageIndex <= 1) {
                            binding.fmdtRefreshlayout.resetNoMoreData();
                            dataList = pageList.getContent();
                            adapter.setNewData(dataList);
                        } else {
                            dataList.addAll(pageList.getContent());
                            adapter.notifyDataSetChanged();
                        }
                        // After each success the shared empty view is switched back to its no-data
                        // state, replacing any earlier network-error state.
                        EmptyErrorViewUtils.getInstance().showNoData(getActivity(), emptyView);
                        adapter.setEmptyView(emptyView);
                    }

                    @Override
                    public void onFailed(int code, String requestId, String msg) {
                        if (binding.fmdtRefreshlayout == null) {
                            return;
                        }
                        binding.fmdtRefreshlayout.finishRefresh(false);
                        binding.fmdtRefreshlayout.finishLoadMore(false);
                        showMessage(msg);
                        // The retry action calls requestPageData with the unchanged pageIndex, so
                        // it asks again for the page that failed.
                        EmptyErrorViewUtils.getInstance().showNoNetwork(getActivity(), emptyView, v -> requestPageData());
                        adapter.setEmptyView(emptyView);
                    }
                });
    }


    /**
     * The adapter and listeners are attached before businessApi is created. businessApi must exist
     * before autoRefresh and loadSortInfo, since both lead to calls on it.
     */
    private void setupList() {
        binding.fmdtRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.fmdtRecyclerview.setAdapter(adapter = new BaseQuickAdapter<AssociatedDataInfo, BaseViewHolder>(R.layout.item_select_associated_view, null) {
            @Override
            public void convert(BaseViewHolder helper, final AssociatedDataInfo item) {
                ImageLoader.loadImage(item.getUserAvatar(), (SimpleDraweeView) helper.getView(R.id.irdv_head));
                // The user name and bill type are joined with " - " only when both are present.
                // Example: "Ann" and "Travel" give "Ann - Travel"; with only the type, "Travel".
                StringBuilder nameAndType = new StringBuilder();
                if (!TextUtils.isEmpty(item.getUserName())) {
                    nameAndType.append(item.getUserName());
                }
                if (!TextUtils.isEmpty(item.getBillTypeName())) {
                    if (nameAndType.length() > 0) {
                        nameAndType.append(" - ");
                    }
                    nameAndType.append(item.getBillTypeName());
                }
                // setGone takes a visibility flag here, so the reason row is shown only when a
                // reason exists.
                helper.setText(R.id.isav_name, nameAndType)
                        .setText(R.id.isav_date, item.getShowTime())
                        .setText(R.id.isav_money, item.getNumberStr())
                        .setText(R.id.isav_reason, "事由：" + (TextUtils.isEmpty(item.getReason()) ? "无" : item.getReason()))
                        .setImageResource(R.id.isav_select, item.select ? R.mipmap.select_check : R.mipmap.select_normal)
                        .setGone(R.id.isav_reason, !TextUtils.isEmpty(item.getReason()));
                // Backgrounds are reset before the selected styling is applied because rows are
                // recycled. Without the reset, a row that once showed a selected item would keep
                // the blue look.
                helper.getView(R.id.isav_ly_content).setBackground(null);
                helper.getView(R.id.isav_select).setBackgroundColor(mContext.getResources().getColor(R.color.color_e3e5eb));
                if (item.select) {
                    helper.getView(R.id.isav_ly_content).setBackgroundResource(R.drawable.btn_round_blue_bg8);
                    helper.getView(R.id.isav_select).setBackgroundColor(mContext.getResources().getColor(R.color.common_bg_blue));
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                final AssociatedDataInfo selectItem = (AssociatedDataInfo) adapter.getItem(position);
                if (selectItem == null) {
                    return;
                }
                // Radio mode replaces the whole selection with the tapped row and returns at once,
                // unless the subtype needs extra detail first.
                if (isRadio) {
                    selectItem.select = true;
                    selectedList.clear();
                    selectedList.add(selectItem);
                    selectDataEvent.data = selectedList;
                    // For these three subtypes, the matching loader attaches detail to the row and
                    // then posts and finishes on success.
                    if (ConstantConfig.FUND_TRANSFER_RECEIPTS.getValue().equals(subType)) {
                        loadBillPreCompany(selectItem);
                    } else if (ConstantConfig.TRAVELAPPROVAL.getValue().equals(subType)) {
                        // The travel request uses billId when editing an existing bill and
                        // templateId otherwise.
                        loadTravelProcess(selectItem, isEdit ? billId : templateId);
                    } else if (ConstantConfig.PAYMENT_APPLICATION_DETAIL.getValue().equals(subType)) {
                        loadPaymentDetail(selectItem);
                    } else {
                        EventBus.getDefault().post(selectDataEvent);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                } else {
                    // The cap is checked only when adding. It counts flagged entries, not list
                    // size, because deselected entries stay in the list. Example: max 2 with two
                    // flagged shows the toast on a third tap, but deselecting is always allowed.
                    if (!selectItem.select) {
                        //判断是否超过了最大可选项
                        int count = 0;
                        for (AssociatedDataInfo item : selectedList) {
                            if (item.select) {
                                count++;
                            }
                        }
                        if (count >= maxSelect) {
                            ToastUtils.show("一次最多只能选择" + maxSelect + "项");
                            return;
                        }
                    }
                    selectItem.select = !selectItem.select;
                    // Deselection clears the flag on the matching entry by id, because that entry
                    // may be the object passed in by the caller rather than this row. The entry
                    // stays in the list.
                    if (!selectItem.select) {
                        for (AssociatedDataInfo item : selectedList) {
                            if (item.getId().equals(selectItem.getId())) {
                                item.select = false;
                                break;
                            }
                        }
                    } else {
                        // contains compares with AssociatedDataInfo.equals, not by id as the
                        // deselect loop does.
                        if (!selectedList.contains(selectItem)) {
                            selectedList.add(selectItem);
                        }
                    }
                    // Only the tapped row is redrawn; radio mode skips this because it leaves the
                    // screen.
                    adapter.notifyItemChanged(position);
                }
            }
        });
        // Pull-to-refresh restarts from page zero, while load-more continues from the current
        // pageIndex.
        binding.fmdtRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        binding.fmdtRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestPageData();
            }
        });
        currentDateText = dateFormat.format(new Date());
        // One empty view is created and reused; EmptyErrorViewUtils switches it between the
        // no-data and no-network states.
        emptyView = EmptyErrorViewUtils.getInstance().createEmptyView(getActivity());
        adapter.setEmptyView(emptyView);
        businessApi = new BusinessServerApiImpl();
        binding.fmdtRefreshlayout.autoRefresh();
        loadSortInfo();
    }

    public void setupFilterMenu() {
        binding.fmdtMenu.setFilterMenu(Arrays.asList(filterTitles), filterViews, binding.fmdtMenuList);
    }

    /**
     * Fetches the filter options for this fragment type and gives them to the menu. When a
     * restriction is set, only the "APPLY" group is narrowed to ids found in it.
     */
    public void loadSortInfo() {
        businessApi.getStatusAndTemplateTypes(typeFragment, new CallBack<List<MySortInfo>>() {

            // On failure the menu simply receives no sort data.
            @Override
            public void onFailed(int code, String requestId, String msg) {

            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onSuccess(List<MySortInfo> bodyBeans, String requestId, String msg) {
                // This reads filterLimitConnect when the response arrives. Since loadSortInfo runs
                // during setup, that is normally the caller's initial restriction.
                if (!TextUtils.isEmpty(filterLimitConnect)) {
                    for (MySortInfo item : bodyBeans) {
                        if ("APPLY".equals(item.getType())) {
                            if (item.getList() != null) {
                                item.setList(item.getList().stream().filter(it -> isFilterUserMatch(it)).collect(Collectors.toList()));
                            }
                        }
                    }
                }
                filterMenu.setSortData(bodyBeans);
            }

            private boolean isFilterUserMatch(ListBean v) {
                // String.contains checks whether the id appears as text inside the joined
                // restriction string. Example: "a1,b2" keeps items with ids "a1" and "b2".
                return filterLimitConnect.contains(v.getId());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Confirm posts the whole selectedList, including entries whose flag was cleared; the
        // receiver has to read each select flag.
        if (v.getId() == R.id.asad_sure) {
            selectDataEvent.data = selectedList;
            EventBus.getDefault().post(selectDataEvent);
            if (getActivity() != null)
                getActivity().finish();
        }
    }


    /**
     * Fetches payment detail for the picked row, attaches it, then posts the event and finishes. A
     * null row sends an empty id.
     */
    private void loadPaymentDetail(final AssociatedDataInfo associatedDataInfo) {
        showLoading();
        businessApi.getApplicationBillDetail(associatedDataInfo == null ? "" : associatedDataInfo.getId(), new CallBack<DetailPaymentInfo>() {
            @Override
            public void onSuccess(DetailPaymentInfo detailPaymentInfo, String requestId, String msg) {
                hideLoading();
                if (associatedDataInfo != null) {
                    associatedDataInfo.setDetailPaymentInfo(detailPaymentInfo);
                }
                EventBus.getDefault().post(selectDataEvent);
                if (getActivity() != null)
                    getActivity().finish();
            }

            @Override
            public void onFailed(int code, String requestId, String msg) {
                // Allows three attempts in total. Example: the first failure makes the count 1 and
                // retries, the second makes it 2 and retries, the third makes it 3, stops the
                // spinner, resets the count and shows the message.
                retryCount++;
                if (retryCount < 3) {
                    loadPaymentDetail(associatedDataInfo);
                } else {
                    hideLoading();
                    retryCount = 0;
                    ToastUtils.show(msg);
                }
            }
        });
    }

    /**
     * Fetches the travel items for the picked row, attaches them, then posts and finishes; whether
     * it is an edit is passed through to the server call.
     */
    private void loadTravelProcess(final AssociatedDataInfo associatedDataInfo, String id) {
        showLoading();
        businessApi.getTravelItemList(isEdit, id, associatedDataInfo == null ? "" : associatedDataInfo.getId(), new CallBack<List<TravelProcessValue>>() {
            @Override
            public void onSuccess(List<TravelProcessValue> travelProcessValue, String requestId, String msg) {
                hideLoading();
                if (associatedDataInfo != null) {
                    associatedDataInfo.setTravelProcessValueList(travelProcessValue);
                }
                EventBus.getDefault().post(selectDataEvent);
                if (getActivity() != null)
                    getActivity().finish();
            }

            @Override
            public void onFailed(int code, String requestId, String msg) {
                retryCount++;
                if (retryCount < 3) {
                    // The retry recomputes the id, giving billId when editing, and otherwise
                    // repeats the same id.
                    loadTravelProcess(associatedDataInfo, isEdit ? billId : id);
                } else {
                    hideLoading();
                    retryCount = 0;
                    ToastUtils.show(msg);
                }
            }
        });
    }

    /**
     * Fetches company information for the picked row, attaches it, then posts and finishes,
     * retrying on failure like the other two loaders.
     */
    private void loadBillPreCompany(AssociatedDataInfo associatedDataInfo) {
        showLoading();
        businessApi.getBillPreCompanyInfo(associatedDataInfo == null ? "" : associatedDataInfo.getId(), new CallBack<BillPreCompanyDTO>() {
            @Override
            public void onSuccess(BillPreCompanyDTO billPreCompany, String requestId, String msg) {
                hideLoading();
                if (associatedDataInfo != null) {
                    associatedDataInfo.setBillPreCompanyDTO(billPreCompany);
                }
                EventBus.getDefault().post(selectDataEvent);
                if (getActivity() != null)
                    getActivity().finish();
            }

            @Override
            public void onFailed(int code, String requestId, String msg) {
                retryCount++;
                if (retryCount < 3) {
                    loadBillPreCompany(associatedDataInfo);
                } else {
                    hideLoading();
                    retryCount = 0;
                    ToastUtils.show(msg);
                }
            }
        });
    }

    /**
     * Copies select flags by id from the given list onto the displayed rows, then redraws
     * everything. selectedList is not changed. Nothing happens before the adapter exists or when
     * the list is empty.
     */
    public void syncSelection(List<AssociatedDataInfo> list) {
        if (adapter != null && !ListUtil.isEmpty(list)) {
            for (AssociatedDataInfo temp : list) {
                for (AssociatedDataInfo bean : (List<AssociatedDataInfo>) adapter.getData()) {
                    if (temp.getId().equals(bean.getId())) {
                        bean.select = temp.select;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
