/*
 * Shows a paged, pull-to-refresh list of documents whose kind comes from the integer "type"
 * argument, with a drop-down filter panel that narrows the server query. initViews maps type to a
 * listType string and builds the filter menu and adapter. It then calls resetAndReload, which sets
 * page to 0 and goes through loadByType to either the bill list (for APPLY) or the flow list. Both
 * requests end in handleResponse, which advances page, replaces or appends rows, updates the
 * refresh footer and empty view, and for types 1 and 3 posts a NewMsgInfo on EventBus. The filter
 * fields are shared state: the menu callback writes them, every request reads them, and item
 * clicks pass them to the detail screen.
 */
package com.cydenix.invoice.ui.receipts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseFragment;
import com.cydenix.base.UserManager;
import com.cydenix.base.enent.CompanyChangeEvent;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.FilterDocumentInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.model.documents.MySortInfo;
import com.cydenix.base.model.documents.NewMsgInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.FragmentMyDocumentsBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.documents.DocumentsEvent;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.documents.OtherDocumentsActivity;
import com.cydenix.invoice.ui.receipts.entity.CallbackInfo;
import com.cydenix.invoice.util.FastClickUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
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
 * Fragment that owns the list state, the filter values and the EventBus subscriptions for one
 * document list.
 */
public class MyDocumentsFragment extends BaseFragment {
    /**
     * listType value that sends loading to getBillPageList instead of getFlowPageList; type 4 is
     * the only numeric type mapped to it.
     */
    public static final String APPLY_TYPE = "APPLY";
    /**
     * Page to request next. resetAndReload sets it to 0 and handleResponse increments it after
     * each response, so it is 1 right after a first page; that is how handleResponse tells a first
     * page from a later one.
     */
    public int page;
    /**
     * The same list object is handed to the adapter on a first page, and later pages are appended
     * to it in place.
     */
    public List<AssociatedDataInfo> dataList;/*数据源*/
    public BaseQuickAdapter adapter;/*适配器*/
    public String listType;/*列表类型*/
    /**
     * Read from the "type" argument: 1, 2, 3 and 4 map to AUDIT, ADOPT, CC and APPLY. Type 3 also
     * drives the unread marker and count.
     */
    public int type;
    /**
     * Single tab title; onCompanyChanged puts index 0 back on the tab.
     */
    public String[] menuTitles = {"筛选"};
    /**
     * initViews adds the filter menu root here before setupFilterMenu hands the list to the
     * drop-down.
     */
    public List<View> menuViews = new ArrayList<>();/*筛选视图列表*/
    public MyFilterMenu filterMenu;/*筛选菜单*/
    public FragmentMyDocumentsBinding binding;
    public BusinessServerApiImpl api;/*服务*/
    public String searchKey;/*搜索关键*/
    /**
     * The four bounds come from CallbackInfo time1 to time4. The audit pair is sent only to the
     * bill list request, not the flow list.
     */
    public String applyAtStart; // 时间1
    public String applyAtEnd;
    public String auditAtStart;
    public String auditAtEnd; // 时间4
    /**
     * An empty string means no status filter until the menu sets one.
     */
    public String statusFilter = ""; // 审核状态
    public String billTypes = "";/*业务类型*/
    public String templateIds = "";/*模版*/
    /**
     * Last extData from a type 1 or 3 response, or a new NewMsgInfo when none came back.
     * onDocumentClick lowers its cc count and posts it again.
     */
    private NewMsgInfo msgInfo; // 我的抄送和审核新消息通知实体
    /**
     * Inflated in initViews. handleResponse and both failure callbacks rewrite its image, text and
     * retry button.
     */
    private View emptyView;
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM.dd HH:mm");

    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Pattern shared by today and isToday, so both sides of the day comparison are formatted
     * alike.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Set once in initViews to the current day as "yyyy-MM-dd".
     */
    private String today;
    /*菜单项数据源*/
    public List<MySortInfo> sortInfos;
    /*筛选菜单回调*/
    public CostMenuCallback menuCallback = new CostMenuCallback() {
        @Override
        public void onMenuItemSelected(int pos, Object entity) {
            if (pos == 1) {
                // Copies every filter field from CallbackInfo, nulls included, so a field cleared
                // in the menu is cleared here too.
                if (entity instanceof CallbackInfo) {
                    CallbackInfo info = (CallbackInfo) entity;
                    searchKey = info.getSearchKey();
                    applyAtStart = info.getTime1();
                    applyAtEnd = info.getTime2();
                    auditAtStart = info.getTime3();
                    auditAtEnd = info.getTime4();
                    templateIds = info.getTemplateIds();
                    statusFilter = info.getStatus();
                    billTypes = info.getBillTypes();

                    // Joins only the search key and the four times, treating null as empty;
                    // status, billTypes and templateIds are left out. Example: all five null gives
                    // "", so the tab reads "筛选" unless hint text is set.
                    String joinedFilters = ((searchKey == null ? "" : searchKey) +
                            (applyAtStart == null ? "" : applyAtStart) +
                            (applyAtEnd == null ? "" : applyAtEnd) +
                            (auditAtStart == null ? "" : auditAtStart) +
                            (auditAtEnd == null ? "" : auditAtEnd));
                    if (!TextUtils.isEmpty(info.getHintTxt())) {
                        binding.fmdtMenu.setTabText(binding.fmdtMenu.mainTab, "已筛选");
                    } else if (StringUtils.isEmpty(joinedFilters)) {
                        binding.fmdtMenu.setTabText(binding.fmdtMenu.mainTab, "筛选");
                    } else {
                        binding.fmdtMenu.setTabText(binding.fmdtMenu.mainTab, "已筛选");
                    }
                    // Reloads from page 0 so the new filters apply to a fresh list.
                    resetAndReload();
                }
                // Saves the menu state so restoreState can bring it back on the next open; the
                // menu closes even when entity is not a CallbackInfo.
                if (filterMenu != null) {
                    filterMenu.saveState();
                }
                binding.fmdtMenu.closeMenu();
            }

        }
    };

    /**
     * Used by the load-more listener; it continues at the current page without resetting it.
     */
    public static void loadMore(MyDocumentsFragment fragment) {
        fragment.loadByType();
    }

    /**
     * 获取空布局
     *
     * @param fragment 当前fragment
     * @return 空布局
     */
    public static View getEmptyView(MyDocumentsFragment fragment) {
        // Null until initViews has inflated the empty layout.
        return fragment.emptyView;
    }

    /**
     * 重新加载申请列表
     *
     * @param fragment
     */
    public static void retryApplyList(MyDocumentsFragment fragment) {
        // Used by the bill-list retry button to reload at the current page.
        fragment.loadApplyList();
    }

    /**
     * 获取状态颜色
     *
     * @param status 状态
     * @return 颜色资源id
     */
    public static int getStatusColor(String status) {
        // Maps a status code to a color resource. AUDIT and WAIT share light blue, CANCEL and
        // EXPIRED share gray, and null or unknown codes fall to light gray, since equals is called
        // on the literal.
        if ("ADOPT".equals(status)) {
            return R.color.zx_chat_from_bg;
        } else if ("REFUSE".equals(status)) {
            return R.color.common_bg_brght_red;
        } else if ("AUDIT".equals(status) || "WAIT".equals(status)) {
            return R.color.common_font_light_blue;
        } else if ("CANCEL".equals(status)) {
            return R.color.common_font_gray;
        } else if ("FAILING".equals(status)) {
            return R.color.common_bg_dark_yellow;
        } else if ("EXPIRED".equals(status)) {
            return R.color.common_font_gray;
        } else {
            return R.color.common_font_light_gray;
        }
    }

    /**
     * 获取状态图标
     *
     * @param status 状态
     * @return 图标资源id，无图标时为0
     */
    public static int getStatusIcon(String status) {
        // Returns 0 for null or unknown codes; convertItem hides the status image in that case.
        // CANCEL and EXPIRED share the warning icon, while WAIT gets its own.
        if ("ADOPT".equals(status)) {
            return R.mipmap.icon_list_complete;
        } else if ("REFUSE".equals(status)) {
            return R.mipmap.icon_list_false;
        } else if ("AUDIT".equals(status)) {
            return R.mipmap.icon_list_ing;
        } else if ("CANCEL".equals(status)) {
            return R.mipmap.icon_list_warning;
        } else if ("FAILING".equals(status)) {
            return R.mipmap.icon_list_abandon;
        } else if ("EXPIRED".equals(status)) {
            return R.mipmap.icon_list_warning;
        } else if ("WAIT".equals(status)) {
            return R.mipmap.icon_list_none;
        } else {
            return 0;
        }
    }

    /**
     * Prefixes "单号：". A number longer than 9 characters keeps its first 5 and last 4 around
     * "......", so "ABCDE1234567" (12 chars) becomes "ABCDE......4567"; shorter numbers stay whole
     * and null leaves only the prefix.
     */
    private String getOrderLabel(AssociatedDataInfo info) {
        String orderLabel = "单号：";
        if (info.getOrderNo() != null) {
            int orderNoLen = info.getOrderNo().length();
            if (orderNoLen > 9) {
                orderLabel += info.getOrderNo().substring(0, 5)
                        + "......"
                        + info.getOrderNo().substring(orderNoLen - 4);
            } else {
                orderLabel += info.getOrderNo();
            }
        }
        return orderLabel;
    }

    /**
     * 申请(表单)列表加载
     */
    private void loadApplyList() {
        // Sends the page and every filter field; a success goes to handleResponse.
        api.getBillPageList(page, statusFilter, listType, applyAtStart, applyAtEnd, auditAtStart,
                auditAtEnd, searchKey, billTypes, templateIds, null, new CallBack<BaseListResponse<AssociatedDataInfo>>() {
                    @Override
                    public void onSuccess(BaseListResponse<AssociatedDataInfo> response, String errorCode, String msg) {
                        handleResponse(response);
                    }

                    @Override
                    public void onFailed(int code, String errorCode, String msg) {
                        /*加载失败显示loading */
                        showLoading();
                        binding.fmdtRefreshlayout.finishRefresh(false);
                        binding.fmdtRefreshlayout.finishLoadMore(false);
                        showToast(msg);
                        // The network-error image and a visible retry button appear only when the
                        // list is empty; with rows present only the toast shows.
                        if (adapter != null && adapter.getData().size() <= 0) {
                            ((ImageView) getEmptyView(MyDocumentsFragment.this).findViewById(R.id.edv_img))
                                    .setImageResource(R.mipmap.pic_network);
                            ((TextView) getEmptyView(MyDocumentsFragment.this).findViewById(R.id.edv_txt))
                                    .setText("网络连接失败请检查你的网络设置或重新加载");
                            getEmptyView(MyDocumentsFragment.this).findViewById(R.id.refreshBtn).setVisibility(View.VISIBLE);
                            getEmptyView(MyDocumentsFragment.this).findViewById(R.id.refreshBtn).setOnClickListener(view -> onRetryClick(view));
                        }
                    }

                    // Hides loading, then asks for the bill list again at the current page.
                    private void onRetryClick(View view) {
                        MyDocumentsFragment.this.hideLoading();
                        /*再次加载申请列表数据*/
                        retryApplyList(MyDocumentsFragment.this);
                    }
                });
    }

    /**
     * 根据不同类型加载数据
     */
    private void loadByType() {
        // Only APPLY goes to the bill endpoint; every other listType, including string types from
        // the default branch, uses the flow endpoint.
        if (MyDocumentsFragment.APPLY_TYPE.equals(listType)) {
            loadApplyList();
        } else {
            loadDocuments();
        }
    }

    /**
     * Formats the millisecond time with dateFormat and compares it to today, which is set in
     * initViews, so the result holds only after initViews and uses the day current at that time.
     */
    private boolean isToday(long time) {
        boolean res = false;
        String day = dateFormat.format(time);
        if (day.equals(today)) {
            res = true;
        }

        return res;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param type
     * @return A new instance of fragment MyDocumentsFragment.
     */
    public static MyDocumentsFragment newInstance(int type) {
        // Stores type as an int under "type"; initViews reads it back from the same key.
        MyDocumentsFragment fragment = new MyDocumentsFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载条目处理
     *
     * @param helper
     * @param item
     */
    public void convertItem(BaseViewHolder helper, AssociatedDataInfo item) {
        // Binds one row. In this adapter a true flag to setGone shows the view and false hides it.
        ImageLoader.loadImage(item.getUserAvatar(),
                (SimpleDraweeView) helper.getView(R.id.irdv_head));

        // User name, plus " - " and the bill type name when that is not empty, e.g. "name -
        // typeName".
        String allTitle = TextUtils.isEmpty(item.getBillTypeName()) ?
                item.getUserName() : item.getUserName() + " - " + item.getBillTypeName();
        helper.setText(R.id.irdv_name, allTitle)
                .setText(R.id.irdv_reason, item.getReason())
                .setText(R.id.tv_billd_number, item.getOrderNo())
                .setGone(R.id.irdv_reason, !TextUtils.isEmpty(item.getReason()))
                .setText(R.id.irdv_date, item.getShowTime())
                .setText(R.id.irdv_day, item.getNumberStr())
                .setText(R.id.irdv_status, item.getStatusName())
                .setTextColor(R.id.irdv_status, getColor(getStatusColor(item.getStatus())))
                .setImageResource(R.id.irdv_status_img, getStatusIcon(item.getStatus()))
                .setGone(R.id.irdv_name, !TextUtils.isEmpty(item.getUserName()))
                .setGone(R.id.irdv_status_img, getStatusIcon(item.getStatus()) != 0);


        // The new marker shows only in the CC list (type 3) and only for items not yet seen; the
        // other lists always hide it.
        if (type == 3) {
            helper.setGone(R.id.irdv_new, !item.isIsSee());

        } else {
            helper.setGone(R.id.irdv_new, false);

        }
    }

    /**
     * 单据列表加载
     */
    public void loadDocuments() {
        // Flow list request: it sends no audit-time bounds and no bill types.
        api.getFlowPageList(page, statusFilter, listType, applyAtStart,
                applyAtEnd, searchKey, templateIds, new CallBack<BaseListResponse<AssociatedDataInfo>>() {

                    @Override
                    public void onSuccess(BaseListResponse<AssociatedDataInfo> pageList, String errorCode, String msg) {
                        handleResponse(pageList);
                    }

                    @Override
                    public void onFailed(int code, String errorCode, String msg) {
                        /*加载失败显示loading */
                        showLoading();
                        binding.fmdtRefreshlayout.finishRefresh(false);
                        binding.fmdtRefreshlayout.finishLoadMore(false);
                        showToast(msg);
                        // Same empty-list error handling as the bill list, but retry calls
                        // loadDocuments directly.
                        if (adapter != null && adapter.getData().size() <= 0) {
                            ((ImageView) getEmptyView(MyDocumentsFragment.this).findViewById(R.id.edv_img))
                                    .setImageResource(R.mipmap.pic_network);
                            ((TextView) getEmptyView(MyDocumentsFragment.this).findViewById(R.id.edv_txt))
                                    .setText("网络连接失败请检查你的网络设置或重新加载");
                            getEmptyView(MyDocumentsFragment.this).findViewById(R.id.refreshBtn).setVisibility(View.VISIBLE);
                            getEmptyView(MyDocumentsFragment.this).findViewById(R.id.refreshBtn).setOnClickListener(view -> onRetryClick(view));
                        }
                    }

                    private void onRetryClick(View view) {
                        MyDocumentsFragment.this.hideLoading();
                        /*再次加载单据列表数据*/
                        loadDocuments();
                    }
                });
    }


    /**
     * Returns the adapter's rows, or null before initViews has created the adapter.
     */
    public List getAdapterData() {
        if (adapter != null) {
            return adapter.getData();
        }
        return null;
    }

    /**
     * 加载菜单项
     */
    public void loadSortMenu() {
        // Loads status and template options for the current listType into the menu. On failure
        // sortInfos stays null, so the next filter tab click tries again.
        api.getStatusAndTemplateTypes(listType, new CallBack<List<MySortInfo>>() {
            @Override
            public void onSuccess(List<MySortInfo> response, String errorCode, String msg) {
                sortInfos = response;
                filterMenu.setSortData(response);
            }

            @Override
            public void onFailed(int code, String errorCode, String msg) {

            }


        });
    }

    /**
     * 加载完成后响应处理
     *
     * @param pageList
     */
    public void handleResponse(BaseListResponse<AssociatedDataInfo> pageList) {
        // page advances before the view check, so it moves on even when the method returns early.
        showLoading();
        page++;
        if (binding.fmdtRecyclerview == null) {
            return;
        }
        binding.fmdtRefreshlayout.finishRefresh(true);
        // On the last page the footer shows no more data and stops load-more; otherwise load-more
        // just ends.
        if (pageList.isLast()) {
            binding.fmdtRefreshlayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.fmdtRefreshlayout.finishLoadMore(true);
        }
        // After resetAndReload the first response makes page 1, so the list is replaced, load-more
        // is enabled again after an earlier last page, and rows are cached in Hawk under
        // "MyDocumentsFragment" plus type, e.g. "MyDocumentsFragment3".
        if (page <= 1) {
            binding.fmdtRefreshlayout.resetNoMoreData();
            dataList = pageList.getContent();
            adapter.setNewData(dataList);
            binding.fmdtRecyclerview.scrollToPosition(0);
            Hawk.put("MyDocumentsFragment" + type, dataList);
        } else {
            // Later pages are appended to the list the adapter already holds.
            dataList.addAll(pageList.getContent());
        }
        onDataUpdated(dataList); // 提供给子类
        refreshAdapter();

        // Types 1 and 3 post the extra data with type set, so subscribers can tell which list sent
        // it.
        if (type == 3 || type == 1) {
            // 发送新消息通知
            msgInfo = pageList.getExtData();
            if (msgInfo == null) msgInfo = new NewMsgInfo();
            msgInfo.type = type;
            EventBus.getDefault().post(msgInfo);
        }
        // An empty result switches the empty view to the no-data image and hides the retry button,
        // undoing an earlier network-error state.
        if (null != adapter && adapter.getData().size() <= 0) {
            ((ImageView) emptyView.findViewById(R.id.edv_img)).setImageResource(R.mipmap.pic_nodata);
            ((TextView) emptyView.findViewById(R.id.edv_txt)).setText("暂无数据");
            emptyView.findViewById(R.id.refreshBtn).setVisibility(View.GONE);
        }
    }

    /**
     * 子类可以重写此方法，用于处理新增数据
     *
     * @param dataList
     */
    public void onDataUpdated(List<AssociatedDataInfo> dataList) {
    }

    /**
     * 刷新数据
     */
    public void refreshAdapter() {
        // Rebinds every row, including rows appended in place.
        adapter.notifyDataSetChanged();
    }

    /**
     * 条目点击处理
     *
     * @param adapter
     * @param view
     * @param position
     */
    public void onDocumentClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks too close together under the key "documentsItemClick" are ignored.
        if (!FastClickUtils.isNotFastClick("documentsItemClick")) {
            return;
        }
        AssociatedDataInfo dataInfo = (AssociatedDataInfo) adapter.getItem(position);
        // In the CC list, the first open of an unseen item lowers the cc count and posts it again;
        // the row is then marked seen and redrawn so its new marker goes away.
        if (type == 3) {
            // 设置条目为已看
            if (!dataInfo.isIsSee()) {
                msgInfo.setCcCount(msgInfo.getCcCount() - 1);
                EventBus.getDefault().post(msgInfo);
            }
            dataInfo.setIsSee(true);
            this.adapter.notifyItemChanged(position);
        }
        UserInfo currentUser = UserManager.getInstance().getUserInfo();
        String loggerType = null;
        // Sets loggerType for the list. For type 4 it also copies id into billId, so the launch
        // below uses the item id.
        if (type == 1) {
            loggerType = "approve_audit";
        } else if (type == 2) {
            loggerType = "approve_adopt";
        } else if (type == 3) {
            loggerType = "cc";
        } else if (type == 4) {
            if (dataInfo != null) {
                dataInfo.setBillId(dataInfo.getId());
            }
            loggerType = "mine_all";
        }
        // The current filters and the clicked position go along to the detail screen.
        FilterDocumentInfo filterDocumentInfo = new FilterDocumentInfo(statusFilter, listType,
                applyAtStart, applyAtEnd, auditAtStart, auditAtEnd, searchKey, templateIds, position);
        if (dataInfo != null) {
            // A null type or "BILL" opens the expense account DETAILS tab; any other type opens
            // OtherDocumentsActivity with that type.
            if (dataInfo.getType() == null) {
                ExpenseAccountActivity.startWithTab(getContext(), "DETAILS", dataInfo.getStatus(), dataInfo.getBillId(),
                        true, true, currentUser, loggerType, filterDocumentInfo, listType);
            } else if (!"BILL".equals(dataInfo.getType())) {
                OtherDocumentsActivity.launchWithTab(getContext(), dataInfo.getBillId(), dataInfo.getType(), filterDocumentInfo, listType);
            } else {
                ExpenseAccountActivity.startWithTab(getContext(), "DETAILS", dataInfo.getStatus(), dataInfo.getBillId(),
                        true, true, currentUser, loggerType, filterDocumentInfo, listType);
            }
        }
    }

    /**
     * 重置并加载列表
     */
    public void resetAndReload() {
        // page 0 makes the next handleResponse step to 1 and replace the list rather than append.
        page = 0;
        loadByType();
    }

    /**
     * Any DocumentsEvent reloads the list from the first page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocumentsEvent(DocumentsEvent event) {
        resetAndReload();
    }

    /**
     * 公司切换事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyChanged(CompanyChangeEvent event) {

        // Clears the menu filters, reloads the options for the new company and restores the tab
        // title, then reloads the list.
        if (filterMenu != null) {
            filterMenu.resetFilters();
            loadSortMenu();
            binding.fmdtMenu.setTabText(binding.fmdtMenu.mainTab, menuTitles[0]);
        }
        resetAndReload();
    }

    /**
     * Opening the filter tab loads its options if they are missing and brings back the saved
     * filter state.
     */
    public void setupMenuClickListener() {
        binding.fmdtMenu.setOnclickMenu(new DropDownMenu.OnclickMenu() {
            @Override
            public void onClickMenu(View tabClickView, String tabName) {
                // Options load only when clickPosition is 1 and nothing has loaded yet; the saved
                // state is restored on every click.
                if (binding.fmdtMenu.clickPosition == 1) {
                    if (sortInfos == null) {
                        loadSortMenu();
                    }
                }
                filterMenu.restoreState();
            }
        });
    }

    /**
     * 初始化筛选菜单
     */
    public void setupFilterMenu() {
        // Hands titles, panel views and the content list to the drop-down menu.
        binding.fmdtMenu.setFilterMenu(Arrays.asList(menuTitles), menuViews, binding.fmdtMenuList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call at the end of initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        // Any type other than 1 to 4 takes listType from a string under the same "type" argument
        // key.
        type = getArguments().getInt("type");
        switch (type) {
            case 1:
                listType = "AUDIT";
                break;
            case 2:
                listType = "ADOPT";
                break;
            case 3:
                listType = "CC";
                break;
            case 4:
                listType = APPLY_TYPE;
                break;
            default:
                // A list page opened by its tab type (MyReceiptsType), e.g. "REMIT_PAY".
                listType = getArguments().getString("type");
        }
        // The menu must exist and be in menuViews before setupFilterMenu. fmdtMenuList is detached
        // from its parent so the drop-down can host it.
        filterMenu = new MyFilterMenu(this.getContext(), getFragmentManager(), menuCallback);
        menuViews.add(filterMenu.getRoot());
        ViewUtil.removeFromParent(binding.fmdtMenuList);
        setupFilterMenu();
        setupMenuClickListener();

        binding.fmdtRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data until handleResponse calls setNewData. Each row gets its
        // backgrounds set before convertItem binds it.
        binding.fmdtRecyclerview.setAdapter(adapter = new BaseQuickAdapter<AssociatedDataInfo, BaseViewHolder>(R.layout.item_repeat_documents_view, null) {
            @Override
            public void convert(BaseViewHolder helper, AssociatedDataInfo item) {
                helper.getView(R.id.ly_content).setBackgroundColor(getColor(R.color.transparent));
                helper.getView(R.id.m_check_layout).setBackgroundColor(getColor(R.color.color_e3e5eb));
                convertItem(helper, item);
            }
        });
        // Inflated with no parent and set as the adapter's empty view.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_default_view, null);
        adapter.setEmptyView(emptyView);
        //条目点击处理
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onDocumentClick(adapter, view, position);
            }
        });

        // Pull-to-refresh starts over from page 0, while load-more continues from the current
        // page.
        binding.fmdtRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetAndReload();
            }
        });
        binding.fmdtRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore(MyDocumentsFragment.this);
            }
        });

        // today and api are set before the first loads, since both resetAndReload and loadSortMenu
        // use api.
        today = dateFormat.format(new Date());
        api = new BusinessServerApiImpl();
        resetAndReload();
        loadSortMenu();

        // Registered after the first requests start; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The binding is created here, before initViews uses it, and its root is wrapped with the
        // base header.
        binding = FragmentMyDocumentsBinding.inflate(inflater, container, false);
        return wrapWithHeader(container, binding.getRoot());
    }
}
