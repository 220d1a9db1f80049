/*
 * Shows a paged list of AssociatedDataInfo records for one of two tabs, with a single drop-down
 * filter above the list. initData places the DateFilterMenu view inside the DropDownMenu, which
 * wraps the content layout. When the filter menu reports a choice, filterCallback copies the
 * search key and six time bounds into the shared filterInfo, updates the tab label and calls
 * controller.onRefresh. loadPage sends the page number, the tab type and the current filterInfo to
 * the server and hands the results to the controller. Tapping a row opens that record's detail
 * screen.
 */
package com.cydenix.invoice.ui.booking.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cydenix.base.UserManager;
import com.cydenix.base.component.fragment.SBFragment;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.BookingFilterInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.booking.CallbackInfo;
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
 * The type parameter AssociatedDataInfo is the row type used by loadPage, onItemClick and
 * BookingLoader.
 */
public class BookingFragment extends SBFragment<AssociatedDataInfo> {

    /**
     * Bundle key under which newInstance stores the tab type and onCreate reads it back.
     */
    private static final String TAB_TYPE_KEY = "TAB_TYPE";

    public static final int TAB_TYPE_FIRST = 0;
    public static final int TAB_TYPE_SECOND = 1;
    private int tabType;

    /**
     * Tab type is passed through the arguments bundle, so onCreate can read it again whenever the
     * fragment is created.
     */
    public static BookingFragment newInstance(int tabType) {
        BookingFragment fragment = new BookingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_TYPE_KEY, tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Expects arguments set by newInstance, because getArguments is dereferenced without a
        // null check; if the key is absent the tab type falls back to TAB_TYPE_FIRST.
        tabType = bundle.getInt(TAB_TYPE_KEY, TAB_TYPE_FIRST);
    }

    @Override
    public SBBaseLoader getLoader() {
        return new BookingLoader();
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
        return R.layout.fragment_booking;
    }

    public DropDownMenu dropDownMenu;
    public LinearLayout contentLayout;

    private DateFilterMenu dateFilterMenu;
    private List<View> menuViews = new ArrayList<>();

    /**
     * Only one title, so the DropDownMenu has a single tab, matched by the one view in menuViews.
     */
    private String[] filterTitles = {"筛选"};

    private String searchKey;
    private String applyStartTime;
    private String applyEndTime;
    private String auditStartTime;
    private String auditEndTime;
    private String travelStartTime;
    private String travelEndTime;

    @Override
    public void initData() {
        // This runs after the layout has been inflated, so fragmentView is expected to be set by now.
        dropDownMenu = (DropDownMenu) fragmentView.findViewById(R.id.dropDownMenu);
        contentLayout = (LinearLayout) fragmentView.findViewById(R.id.fragment_ly_content);

        // filterCallback is a field initializer, so it already exists when initData runs, even
        // though it is declared further down.
        dateFilterMenu = new DateFilterMenu(getContext(), getFragmentManager(), filterCallback);
        menuViews.add(dateFilterMenu.getRootView());

        // The content layout is about to become the DropDownMenu's content view, and Android does
        // not let a view that still has a parent be added to another one.
        ViewUtil.removeFromParent(contentLayout);

        dropDownMenu.setFilterMenu(Arrays.asList(filterTitles), menuViews, contentLayout);

        // restoreState runs on every tab click, whatever view or tag is passed in.
        dropDownMenu.setOnclickMenu(new DropDownMenu.OnclickMenu() {
            @Override
            public void onClickMenu(View view, String tag) {
                dateFilterMenu.restoreState();
            }
        });
    }

    private BusinessServerApiImpl serverApi = new BusinessServerApiImpl();
    /**
     * Shared by filterCallback, which writes it, and loadPage, which sends it. No setter is called
     * on it before the first filter choice.
     */
    private BookingFilterInfo filterInfo = new BookingFilterInfo();


    public CostMenuCallback filterCallback = new CostMenuCallback() {
        @Override
        public void onMenuItemSelected(int typeId, Object o) {
            // A null result only closes the menu, with no refresh and the filter left unchanged.
            if (o != null) {
                CallbackInfo callbackInfo = (CallbackInfo) o;
                searchKey = callbackInfo.getSearchContent();
                applyStartTime = callbackInfo.getTime1();
                applyEndTime = callbackInfo.getTime2();
                auditStartTime = callbackInfo.getTime3();
                auditEndTime = callbackInfo.getTime4();
                travelStartTime = callbackInfo.getTime5();
                travelEndTime = callbackInfo.getTime6();
                // Joining all seven values, with null counted as "", tests whether any filter
                // field is non-empty. For example, if all are null the result is "" and the tab
                // shows 筛选; if only the search key is "abc" the result is "abc" and the tab shows
                // 已筛选.
                StringBuilder builder = new StringBuilder();
                builder.append(searchKey != null ? searchKey : "");
                builder.append(applyStartTime != null ? applyStartTime : "");
                builder.append(applyEndTime != null ? applyEndTime : "");
                builder.append(auditStartTime != null ? auditStartTime : "");
                builder.append(auditEndTime != null ? auditEndTime : "");
                builder.append(travelStartTime != null ? travelStartTime : "");
                builder.append(travelEndTime != null ? travelEndTime : "");
                if (StringUtils.isEmpty(builder.toString())) {
                    dropDownMenu.setTabText(dropDownMenu.mainTab, "筛选");
                } else {
                    dropDownMenu.setTabText(dropDownMenu.mainTab, "已筛选");
                }
                // Time1 and time2 are the apply range, time3 and time4 the audit range, and time5
                // and time6 the travel range.
                filterInfo.setApplyEnd(applyEndTime);
                filterInfo.setApplyStart(applyStartTime);
                filterInfo.setAuditStart(auditStartTime);
                filterInfo.setAuditEnd(auditEndTime);
                filterInfo.setTravelStart(travelStartTime);
                filterInfo.setTravelEnd(travelEndTime);
                filterInfo.setSearchKey(searchKey);
                // The refresh comes after filterInfo is updated, so the reload sends the new
                // values.
                controller.onRefresh();
            }
            dropDownMenu.closeMenu();
        }
    };

    @Override
    public void loadPage(final int page) {
        // The tab type selects which list the server returns for the same page and filter.
        serverApi.getOrderPageList(page, tabType, filterInfo, new CallBack<BaseListResponse<AssociatedDataInfo>>() {
            @Override
            public void onSuccess(BaseListResponse<AssociatedDataInfo> traveller, String raw, String msg) {
                // hasMore is the inverse of isLast, so the controller stops asking for pages once
                // the server marks the last one.
                controller.appendPage(page, traveller.getContent(), !traveller.isLast());
            }

            @Override
            public void onFailed(int code, String raw, String msg) {
                // A failure ends the refresh and passes on the server message, without adding any
                // rows.
                controller.finishRefresh(msg);
            }
        });
    }

    @Override
    public void onItemClick(View v, AssociatedDataInfo data, int position) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Opens the detail screen in "DETAILS" mode for the tapped record, using its status and id
        // and the current user.
        ExpenseAccountActivity.startDetailByStatus(getContext(), "DETAILS", data.getStatus(), data.getId(), userInfo);
    }

}
