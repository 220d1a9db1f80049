/*
 * Shows a paged list of BookingLogcatInfo log entries, using the same layout and date filter menu
 * as BookingFragment but with no tab type. filterCallback updates the shared filterInfo only for
 * typeId 1 with a CallbackInfo payload, and it refreshes the list on every callback. loadPage
 * requests log pages with that filterInfo. A menu click can also fetch the bill operate types into
 * costTypes. Tapping an entry opens the bill linked to it, if there is one.
 */
package com.cydenix.invoice.ui.booking.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.cydenix.base.UserManager;
import com.cydenix.base.component.fragment.SBFragment;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.base.model.BookingFilterInfo;
import com.cydenix.base.model.BookingLogcatInfo;
import com.cydenix.base.model.ListResponse;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.booking.CallbackInfo;
import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.booking.DateFilterMenu;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.blankj.utilcode.utils.StringUtils;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * BookingLogcatLoader supplies the rows for this list.
 */
public class BookingLogcatFragment extends SBFragment<BookingLogcatInfo> {

    @Override
    public SBBaseLoader getLoader() {
        return new BookingLogcatLoader();
    }

    @Override
    public String getControllerTag() {
        return "noData";
    }

    @Override
    public int getRootId() {
        return R.id.fragment_ly_content;
    }

    @Override
    public int getLayoutId() {
        // Shares fragment_booking with BookingFragment, so it uses the same dropDownMenu and
        // fragment_ly_content ids.
        return R.layout.fragment_booking;
    }

    public DropDownMenu dropDownMenu;
    public LinearLayout contentLayout;

    private DateFilterMenu dateFilterMenu;
    private List<View> menuViews = new ArrayList<>();

    /**
     * A single tab title, matched by the one filter view added to menuViews.
     */
    private String[] filterTitles = {"筛选"};

    /**
     * Raw values from the last accepted filter choice. timeFilter1 to timeFilter6 are copied into
     * filterInfo in pairs: apply, then audit, then travel.
     */
    private String searchKey;
    private String timeFilter1;
    private String timeFilter2;
    private String timeFilter3;
    private String timeFilter4;
    private String timeFilter5;
    private String timeFilter6;
    /**
     * Stays null until the first successful loadCostTypes, then holds a new list after each
     * success.
     */
    private List<CostTypeTreeInfo> costTypes;

    /**
     * No arguments are needed, because this list has no tab type.
     */
    public static BookingLogcatFragment newInstance() {
        return new BookingLogcatFragment();
    }

    @Override
    public void initData() {
        dropDownMenu = (DropDownMenu) fragmentView.findViewById(R.id.dropDownMenu);
        contentLayout = (LinearLayout) fragmentView.findViewById(R.id.fragment_ly_content);

        dateFilterMenu = new DateFilterMenu(getContext(), getFragmentManager(), filterCallback);
        menuViews.add(dateFilterMenu.getRootView());

        // Detached first because the DropDownMenu re-parents it as its content view.
        ViewUtil.removeFromParent(contentLayout);

        dropDownMenu.setFilterMenu(Arrays.asList(filterTitles), menuViews, contentLayout);

        dropDownMenu.setOnclickMenu(new DropDownMenu.OnclickMenu() {
            @Override
            public void onClickMenu(View view, String tag) {
                // load the cost types lazily the first time they are needed
                if (dropDownMenu.clickPosition == 1 && (costTypes == null || costTypes.isEmpty())) {
                    loadCostTypes();
                }
                dateFilterMenu.restoreState();
            }
        });
    }

    private BusinessServerApiImpl serverApi = new BusinessServerApiImpl();
    private BookingFilterInfo filterInfo = new BookingFilterInfo();


    public CostMenuCallback filterCallback = new CostMenuCallback() {
        @Override
        public void onMenuItemSelected(int typeId, Object o) {
            // The instanceof test also rejects null, so other types, null payloads and any other
            // typeId leave filterInfo and the tab label unchanged.
            if (typeId == 1 && o instanceof CallbackInfo) {
                CallbackInfo callbackInfo = (CallbackInfo) o;
                searchKey = callbackInfo.getSearchContent();
                timeFilter1 = callbackInfo.getTime1();
                timeFilter2 = callbackInfo.getTime2();
                timeFilter3 = callbackInfo.getTime3();
                timeFilter4 = callbackInfo.getTime4();
                timeFilter5 = callbackInfo.getTime5();
                timeFilter6 = callbackInfo.getTime6();
                // Any non-empty value marks the tab. For example, if only timeFilter3 is set the
                // joined text is non-empty, so the tab shows 已筛选; if all are null it shows 筛选.
                StringBuilder builder = new StringBuilder();
                builder.append(searchKey != null ? searchKey : "");
                builder.append(timeFilter1 != null ? timeFilter1 : "");
                builder.append(timeFilter2 != null ? timeFilter2 : "");
                builder.append(timeFilter3 != null ? timeFilter3 : "");
                builder.append(timeFilter4 != null ? timeFilter4 : "");
                builder.append(timeFilter5 != null ? timeFilter5 : "");
                builder.append(timeFilter6 != null ? timeFilter6 : "");
                if (StringUtils.isEmpty(builder.toString())) {
                    dropDownMenu.setTabText(dropDownMenu.mainTab, "筛选");
                } else {
                    dropDownMenu.setTabText(dropDownMenu.mainTab, "已筛选");
                }
                filterInfo.setApplyEnd(timeFilter2);
                filterInfo.setApplyStart(timeFilter1);
                filterInfo.setAuditStart(timeFilter3);
                filterInfo.setAuditEnd(timeFilter4);
                filterInfo.setTravelStart(timeFilter5);
                filterInfo.setTravelEnd(timeFilter6);
                filterInfo.setSearchKey(searchKey);
            }
            // Runs for every callback, including rejected ones, so the list then reloads with the
            // previous filterInfo.
            controller.onRefresh();
            dropDownMenu.closeMenu();
        }
    };

    @Override
    public void loadPage(final int page) {
        // Unlike BookingFragment, no tab type is sent, only the page and filterInfo.
        serverApi.getLogPageList(page, filterInfo, new CallBack<ListResponse<BookingLogcatInfo>>() {
            @Override
            public void onSuccess(ListResponse<BookingLogcatInfo> bookingLogcatInfoListResponse, String response, String msg) {
                // hasMore is true until the server marks a page as last.
                controller.appendPage(page, bookingLogcatInfoListResponse.getContent(), !bookingLogcatInfoListResponse.isLast());
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                // On failure the refresh ends with the server message and no rows are added.
                controller.finishRefresh(msg);
            }
        });
    }

    @Override
    public void onItemClick(View v, BookingLogcatInfo data, int position) {
        // Only entries with a linked bill react to a tap; for the rest nothing happens.
        AssociatedDataInfo documentInfo = data.getBillDTO();
        if (documentInfo != null) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            ExpenseAccountActivity.startDetailByStatus(getContext(), "DETAILS",
                    documentInfo.getStatus(), documentInfo.getId(), userInfo);
        }
    }

    /**
     * Runs asynchronously, so costTypes stays unchanged until onSuccess runs.
     */
    private void loadCostTypes() {
        serverApi.getBillOperateTypes(new CallBack<List<CostTypeTreeInfo>>() {
            @Override
            public void onSuccess(List<CostTypeTreeInfo> costTypeTreeInfos, String response, String msg) {
                // A new list is built on each success, so a null result from the server still
                // leaves costTypes non-null.
                costTypes = new ArrayList<CostTypeTreeInfo>();
                if (costTypeTreeInfos != null && !costTypeTreeInfos.isEmpty()) {
                    costTypes.addAll(costTypeTreeInfos);
                }
            }

            // On failure costTypes keeps its previous value.
            @Override
            public void onFailed(int code, String response, String msg) {

            }
        });
    }

}
