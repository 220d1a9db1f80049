/*
 * Shows an organization tree fetched from the server as a list the user can browse and search, and
 * lets them pick people from it, either one at a time or several with a select-all box. The static
 * start helpers pack options into Intent extras, and initView reads them back, seeds the pick list
 * from the passed event's data, starts the request and wires the search box. When the tree arrives
 * it is kept as rootUser, its people are merged into each node's children by markLineRecursive,
 * nodes are pre-checked against the earlier selection, and one level is rendered at a time, with a
 * breadcrumb entry for each level entered. Checks made from the list go through setNodeChecked and
 * syncSelectData, which keep choosePerson and the bottom labels in step. The result leaves through
 * the static callback or as an EventBus post of the SelectDataEvent, and then the screen finishes.
 */
package com.cydenix.invoice.ui.organization;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.MatchTypeEnum;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.server_api.NewBusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivitySelectPersonnelBinding;
import com.cydenix.invoice.ui.documents.AlreadyDeleteUserEvent;
import com.cydenix.invoice.ui.documents.AlreadySelectedPersonnelActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组织架构
 */
@Route(path = "/ui/organization/OrganizationActivity")
public class OrganizationActivity extends BaseBindingActivity<ActivitySelectPersonnelBinding> implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Keys for the Intent extras that the static start helpers write and initView reads back; if a
     * key changes on one side only, initView silently falls back to its defaults.
     */
    private static final String PARAM_SINGLE_SELECT = "singleSelect";
    private static final String PARAM_ENUM_TYPE = "enumType";
    private static final String PARAM_TITLE = "title";
    private static final String PARAM_URL = "url";
    private static final String PARAM_SHOW_SELECTED_BTN = "showSelectedBtn";
    private static final String PARAM_STATE_TYPE = "stateType";
    private static final String PARAM_TEMPLATE_ID = "templateId";
    private static final String PARAM_BILL_ID = "mBillId";
    private static final String PARAM_STATUS = "status";
    private static final String PARAM_ORIGINAL_ID = "originalId";
    private static final String PARAM_COST_TYPE_ID = "mCostTypeId";
    private static final String PARAM_IS_COMPANY_FULL_NAME = "isCompanyFullName";
    private static final String PARAM_PEOPLE_ENUM = "peopleEnum";
    private static final String PARAM_DEF_DISABLED_USER_IDS = "defDisabledUserIds";
    private static final String PARAM_DEF_CHECKED_USER_IDS = "defCheckedUserIds";
    /**
     * Carries listIds, which is forwarded only to getOrganizationUsers.
     */
    private static final String PARMA_LISTIDS = "PARMA_LISTIDS";

    /**
     * Static, so all instances share it: launch and startWithListIds overwrite it before starting
     * the screen, and onDestroy clears it. In confirm it takes precedence over selectDataEvent,
     * while in single-select the event is tried first.
     */
    private static OnSelectedPerson callback;
    /**
     * Decides which id fields must match when a tree person is compared with an earlier pick
     * (userId plus department, company, both, or userId alone). It is also written to each picked
     * person's typeEnum and handed to the adapter.
     */
    private MatchTypeEnum enumType;
    /**
     * Request parameters passed as they are to getOrganizationList; stateType defaults to
     * STATE_TYPE_1 and status to STATUS_0 when the extras lack them.
     */
    private String stateType, url, status, templateId, billId, originalId, mCostTypeId;
    private OrganizationQuickAdapter adapter;
    private boolean showSelectedButton;//是否显示已选人员入口
    /**
     * The earlier selection; when it is non-null, the fetched tree is pre-checked against it
     * before the first render.
     */
    private Collection<UserInfo> selectData;//入参
    /**
     * The live output list. syncSelectData adds only enabled nodes of dataType 3 and relies on
     * contains, so UserInfo equality decides what counts as a duplicate.
     */
    private List<UserInfo> choosePerson = new ArrayList<>();//选择的人
    /**
     * Read from the event's parameterMap and forwarded to getOrganizationList.
     */
    private String nodeId;//节点id
    /**
     * Filled from the parameterMap entry "wipeUserId" and forwarded to getOrganizationList.
     */
    private String handleType;
    /**
     * Supplied only by startWithOptions and startWithListIds; they are null for launch-based
     * starts and are forwarded only to getOrganizationUsers.
     */
    private ArrayList<String> defDisabledUserIds, defCheckedUserIds, listIds;
    /**
     * A non-empty value selects the getOrganizationUsers request; null or empty selects
     * getOrganizationList.
     */
    private String peopleEnum;
    /**
     * Also read by the search matching and passed to the adapter, so search and list show company
     * names the same way.
     */
    private int isCompanyFullNameFlag = 0;//公司全称标记 0-简称 其他-全称
    /**
     * Set when navigation clears the search box, so the afterTextChanged fired by that clearing
     * does not reset the view to the root level.
     */
    private boolean isTitleClick = false;// 标题被点击
    /**
     * Null until the first successful response; the search watcher checks for null, and
     * onUserDeleted reads its children.
     */
    private UserInfo rootUser;//根节点数据
    /**
     * Serves as both input (earlier picks, parameters, approver limit) and output, because its
     * data is replaced with choosePerson before it is posted.
     */
    public SelectDataEvent selectDataEvent;

    /**
     * initView assigns this from the bundle whatever value is injected here, so the bundle value
     * is the one in effect.
     */
    @Autowired
    public boolean singleSelect; // 是否单选 true 单选 false 多选

    /**
     * Reads the extras, seeds choosePerson, starts the asynchronous request, and only then
     * attaches the search watcher and click listeners; the watcher copes with data that has not
     * arrived yet through its rootUser null check.
     */
    @Override
    public void initView() {
        // Assumes extras are present; each static start helper here attaches a Bundle.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString(PARAM_TITLE, "组织架构");

        stateType = bundle.getString(PARAM_STATE_TYPE, StateType.STATE_TYPE_1);
        templateId = bundle.getString(PARAM_TEMPLATE_ID);
        billId = bundle.getString(PARAM_BILL_ID);
        url = bundle.getString(PARAM_URL);
        status = bundle.getString(PARAM_STATUS, Status.STATUS_0);
        originalId = bundle.getString(PARAM_ORIGINAL_ID);
        mCostTypeId = bundle.getString(PARAM_COST_TYPE_ID);
        isCompanyFullNameFlag = bundle.getInt(PARAM_IS_COMPANY_FULL_NAME, 0);
        singleSelect = bundle.getBoolean(PARAM_SINGLE_SELECT, false);
        // This literal key must match the one the start helpers use; it is not one of the PARAM_
        // constants.
        this.selectDataEvent = (SelectDataEvent) bundle.getSerializable("SelectDataEvent");
        if (this.selectDataEvent != null) {
            // For example, a limit of 0 becomes 100, so the limit checks in onClick see a positive
            // value whenever an event was passed.
            if (this.selectDataEvent.getApproverLimit() < 1) {//小于1时默认设置为100
                selectDataEvent.setApproverLimit(100);
            }
        }
        this.enumType = (MatchTypeEnum) bundle.getSerializable(PARAM_ENUM_TYPE);
        this.showSelectedButton = bundle.getBoolean(PARAM_SHOW_SELECTED_BTN, false);

        // These may be null; they are passed on only as they are.
        defDisabledUserIds = bundle.getStringArrayList(PARAM_DEF_DISABLED_USER_IDS);
        defCheckedUserIds = bundle.getStringArrayList(PARAM_DEF_CHECKED_USER_IDS);
        listIds = bundle.getStringArrayList(PARMA_LISTIDS);

        peopleEnum = bundle.getString(PARAM_PEOPLE_ENUM);

        binding.mRlListContent.setLayoutManager(new LinearLayoutManager(this));
        binding.mCbPersonnel.setOnCheckedChangeListener(this);//全选复选框
        // Tapping the row flips the checkbox, which in turn runs onCheckedChanged.
        binding.mRlPersonnel.setOnClickListener(v -> toggleSelectAll(v));//全选按钮点击事件


        setTitleText(title);

        // Unchecked cast: the event's data must hold UserInfo items. Seeding choosePerson means
        // confirming without changes returns the earlier picks.
        if (selectDataEvent != null && selectDataEvent.data != null) {
            Logger.d("组织架构", "selectData --> \n" + ((Collection<UserInfo>) selectDataEvent.data).toString());
            selectData = (Collection<UserInfo>) selectDataEvent.data;
            choosePerson.clear();
            choosePerson.addAll(selectData);
        }


        // Assumes parameterMap is non-null whenever an event is passed.
        if (selectDataEvent != null) {
            nodeId = (String) selectDataEvent.parameterMap.get("nodeId");
            handleType = (String) selectDataEvent.parameterMap.get("wipeUserId");
        }

        // The loading indicator stays until either request callback dismisses it.
        showLoading();

        requestOrganization();

        //实现搜索功能
        binding.aspSearch.addTextChangedListener(new TextWatcher() {

            // Result buckets belonging to this watcher; each afterTextChanged clears them first,
            // so results never carry over between keystrokes.
            private List<UserInfo> mCompanyData = new ArrayList<>();//公司
            private List<UserInfo> mDepartmentData = new ArrayList<>();//部门
            private List<UserInfo> mPersonData = new ArrayList<>();//成员
            private List<UserInfo> mOrganizationData = new ArrayList<>();//所有的集合


            // Walks one list. Companies (dataType 1) match on the name the list shows; every other
            // node matches on name, realname or job number. Departments (2) and all other types
            // (people) go to separate buckets, and contains stops a node reached twice from being
            // added twice. The match is a case-sensitive substring test from String.contains.
            private void setSearchDat(List<UserInfo> dataInfo, String content) {
                if (ListUtil.isEmpty(dataInfo)) return;

                for (int i = 0; i < dataInfo.size(); i++) {

                    UserInfo info = dataInfo.get(i);


                    if (info.getDataType() == 1) {//组织架构 为 公司

                        // The simple name is used unless it is empty; a non-zero flag replaces it
                        // with the full name, matching what the list displays.
                        String companyName = TextUtils.isEmpty(info.getSimpleName()) ? info.getName() : info.getSimpleName();
                        //isCompanyFullName不为0时显示全称，否则优先显示简称
                        if (isCompanyFullNameFlag != 0) {
                            companyName = info.getName();
                        }
                        if (companyName.contains(content)) {//公司名字包含输入框内容
                            if (!mCompanyData.contains(info)) {
                                mCompanyData.add(info);
                            }
                        }
                    } else {
                        if ((info.getName() != null && info.getName().contains(content))
                                || (info.getRealname() != null && info.getRealname().contains(content))
                                || (info.getJobNumber() != null && info.getJobNumber().contains(content))) {
                            if (info.getDataType() == 2) {//组织架构 为 部门
                                if (!mDepartmentData.contains(info)) {
                                    mDepartmentData.add(info);
                                }
                            } else {//成员
                                // Matched people are stamped with this type on the shared tree
                                // node itself; syncSelectData later overwrites typeEnum with
                                // enumType when the node is checked.
                                info.typeEnum = MatchTypeEnum.PEOPLE_DEPARTMENT_COMPANY;
                                if (!mPersonData.contains(info)) {
                                    mPersonData.add(info);
                                }
                            }
                        }
                    }

                    // Mutual recursion with searchRecursive, so the walk goes as deep as the tree,
                    // descending into both children and persons.
                    if (!ListUtil.isEmpty(info.getChildren()) || !ListUtil.isEmpty(info.getPersons())) {
                        searchRecursive(info, content);
                    }
                }
            }


            // The node passed in is never matched itself, only what lies below it; children are
            // searched before persons, which sets the order inside each bucket.
            private void searchRecursive(UserInfo userInfo, String content) {
                if (TextUtils.isEmpty(content)) return;

                //所有的子集合
                setSearchDat(userInfo.getChildren(), content);
                //所有成员集合
                setSearchDat(userInfo.getPersons(), content);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Typing after a load builds a grouped result. Each non-empty bucket gets a header
            // UserInfo with only searchType set, inserted at index 0. For example, 1 company, 0
            // departments and 2 people give 5 rows: header, company, header, person, person.
            @Override
            public void afterTextChanged(Editable s) {
                mCompanyData.clear();
                mDepartmentData.clear();
                mPersonData.clear();
                mOrganizationData.clear();
                // Before data arrives, typing only clears the buckets.
                if (rootUser == null) return;

                String content = binding.aspSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {//没有文字
                    // An empty box resets the breadcrumb to the root and shows the root level,
                    // unless the clearing came from navigation, whose caller renders its own
                    // level.
                    if (!isTitleClick) {
                        binding.mLlCompany.removeAllViews();
                        addBreadcrumb(rootUser);
                        renderTree(rootUser.getChildren(), false);
                    }
                } else {
                    // Typing resets the flag, so a later manual clear returns to the root.
                    isTitleClick = false;
                    searchRecursive(rootUser, content);
                    if (!ListUtil.isEmpty(mCompanyData)) {
                        UserInfo userInfo = new UserInfo();
                        userInfo.searchType = "公司";
                        mCompanyData.add(0, userInfo);
                    }
                    if (!ListUtil.isEmpty(mDepartmentData)) {
                        UserInfo userInfo = new UserInfo();
                        userInfo.searchType = "部门";
                        mDepartmentData.add(0, userInfo);
                    }
                    if (!ListUtil.isEmpty(mPersonData)) {
                        UserInfo userInfo = new UserInfo();
                        userInfo.searchType = "成员";
                        mPersonData.add(0, userInfo);
                    }
                    mOrganizationData.addAll(mCompanyData);
                    mOrganizationData.addAll(mDepartmentData);
                    mOrganizationData.addAll(mPersonData);

                    renderTree(mOrganizationData, true);
                }
                // Passing false for isNetwork means an empty result shows the no-search-result
                // view rather than the no-data view.
                showEmptyState(false, false);
            }
        });


        // In single-select a tap picks and finishes, so the confirm bar and select-all row are
        // hidden.
        if (singleSelect) {
            binding.bottomLayout.setVisibility(View.GONE);//控制底部确认按钮的显示和隐藏
            binding.mRlPersonnel.setVisibility(View.GONE);//控制全选按钮的显示和隐藏
            ViewUtil.setMargins(binding.topLayout, 0, 0, 0, 0);
        }

        binding.aspClean.setOnClickListener(this);
        binding.aspSure.setOnClickListener(this);
        binding.aspNumber.setOnClickListener(this);

        // Needed so onUserDeleted receives AlreadyDeleteUserEvent.
        registerEventBus();
    }


    /**
     * 显示空数据/网络错误
     */

    private void showEmptyState(boolean isNetwork, boolean isNoNetwork) {
        if (isNoNetwork) {
            EmptyErrorViewUtils.getInstance().showNoNetwork(mContext, binding.emptyView.getRoot(),
                    view -> retryLoad(view));
            binding.mRlListContent.setVisibility(View.GONE);
            binding.mRlPersonnel.setVisibility(View.GONE);
            binding.mScrollViewLayout.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.mScrollViewLayout.setVisibility(View.VISIBLE);
            if (adapter == null || ListUtil.isEmpty(adapter.getData())) {
                if (isNetwork) {
                    EmptyErrorViewUtils.getInstance().showNoData(mContext, binding.emptyView.getRoot());
                    binding.mRlListContent.setVisibility(View.GONE);
                    binding.mRlPersonnel.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                } else {
                    EmptyErrorViewUtils.getInstance().showNoSearchResult(mContext, binding.emptyView.getRoot());
                }
            } else {
                binding.mRlListContent.setVisibility(View.VISIBLE);
                if (!singleSelect) {
                    binding.mRlPersonnel.setVisibility(View.VISIBLE);
                }
                binding.emptyView.getRoot().setVisibility(View.GONE);
            }
        }

    }

    /**
     * 标记首个子节点显示连线，并将成员并入子节点
     */
    private void markLineRecursive(UserInfo user) {
        if (!ListUtil.isEmpty(user.getChildren())) {
            UserInfo subUser = user.getChildren().get(0);
            subUser.setLine(true);
            List<UserInfo> userInfoList = subUser.getChildren();
            if (!ListUtil.isEmpty(userInfoList)) {
                markLineRecursive(userInfoList.get(0));
            }
        }
        if (!ListUtil.isEmpty(user.getPersons())) {
            UserInfo subUser = user.getPersons().get(0);
            subUser.setLine(true);
            user.getChildren().addAll(user.getPersons());
            user.getPersons().clear();
            List<UserInfo> personList = subUser.getPersons();
            if (!ListUtil.isEmpty(personList)) {
                markLineRecursive(personList.get(0));
            }
        }
    }

    /**
     * Copies the earlier pick's flags onto the tree node and syncs it, so a node that is now
     * disabled is checked but not added to choosePerson. Whether it becomes a second entry next to
     * the seeded pick depends on UserInfo equality.
     */
    private void copyCheckState(UserInfo userInfo, UserInfo selectPerson) {
        userInfo.isChecked = true;
        userInfo.defDisabled = selectPerson.defDisabled;
        userInfo.defChecked = selectPerson.defChecked;
        userInfo.selectType = selectPerson.selectType;
        syncSelectData(userInfo);
    }

    /**
     * 全选按钮选中状态
     */
    private void setSelectAllChecked(boolean isChecked) {
        binding.mCbPersonnel.setOnCheckedChangeListener(null);
        binding.mCbPersonnel.setChecked(isChecked);
        binding.mCbPersonnel.setOnCheckedChangeListener(this);
    }

    /**
     * The box is checked only if every row is checked; an empty list unchecks it. For example, 3
     * checked rows reach i == 2 and set it, while an unchecked row at i == 0 clears it and stops.
     */
    private void updateSelectAllState(List<UserInfo> userInfo) {
        if (ListUtil.isEmpty(userInfo)) {
            setSelectAllChecked(false);
            return;
        }
        for (int i = 0; i < userInfo.size(); i++) {
            if (!userInfo.get(i).isChecked) {
                setSelectAllChecked(false);
                break;
            }
            if (i == userInfo.size() - 1) {
                setSelectAllChecked(true);
            }
        }
    }


    /**
     * Unlike launch, this sets peopleEnum and the id lists and leaves the static callback alone;
     * it sends no stateType or status, so initView's defaults apply.
     */
    public static void startWithOptions(Context context, String title, String url, String peopleEnum, MatchTypeEnum enumType, ArrayList<String> defDisabledUserIds, ArrayList<String> defCheckedUserIds, boolean singleSelect, boolean showSelectedButton, SelectDataEvent selectDataEvent) {
        Intent intent = new Intent(context, OrganizationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_URL, url);
        bundle.putString(PARAM_TITLE, title);
        bundle.putString(PARAM_PEOPLE_ENUM, peopleEnum);
        bundle.putBoolean(PARAM_SHOW_SELECTED_BTN, showSelectedButton);
        bundle.putStringArrayList(PARAM_DEF_DISABLED_USER_IDS, defDisabledUserIds);
        bundle.putStringArrayList(PARAM_DEF_CHECKED_USER_IDS, defCheckedUserIds);
        bundle.putSerializable(PARAM_ENUM_TYPE, enumType);
        bundle.putSerializable("SelectDataEvent", selectDataEvent);
        bundle.putBoolean(PARAM_SINGLE_SELECT, singleSelect);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }


    /**
     * Single-select with no url, template or bill, matching on user, department and company.
     */
    public static void startForOriginal(Context context, String title, String originalId, String mCostTypeId, SelectDataEvent selectDataEvent) {
        launch(context, null, title, StateType.STATE_TYPE_1, null, null, Status.STATUS_0, originalId, mCostTypeId, 0, true, false, selectDataEvent, MatchTypeEnum.PEOPLE_DEPARTMENT_COMPANY, null);
    }

    /**
     * Like startForOriginal, but with a request url.
     */
    public static void startWithUrl(Context context, String url, String title, String originalId, String mCostTypeId, SelectDataEvent selectedCallback) {
        launch(context, url, title, StateType.STATE_TYPE_1, null, null, Status.STATUS_0, originalId, mCostTypeId, 0, true, false, selectedCallback, MatchTypeEnum.PEOPLE_DEPARTMENT_COMPANY, null);
    }

    /**
     * Multi-select for a template; billId is passed as an empty string.
     */
    public static void startForTemplate(Context context, String url, String title, String templateId, String status, String originalId, SelectDataEvent selectedCallback) {
        launch(context, url, title, StateType.STATE_TYPE_1, templateId, "", status, originalId, null, 0, false, false, selectedCallback, MatchTypeEnum.PEOPLE_DEPARTMENT_COMPANY, null);

    }

    /**
     * Multi-select for a bill, with the caller choosing the matching type.
     */
    public static void startWithBill(Context context, String url, String billId, String title, String templateId, String status, String originalId, MatchTypeEnum enumType, SelectDataEvent selectDataEvent) {
        launch(context, url, title, StateType.STATE_TYPE_1, templateId, billId, status, originalId, null, 0, false, false, selectDataEvent, enumType, null);
    }

    /**
     * Central builder for most helpers. It never sets peopleEnum, so these starts use
     * getOrganizationList. The callback is stored in the static field before startActivity, so it
     * is in place when the new screen reads it.
     */
    public static void launch(Context context, String url, String title, String stateType, String templateId, String billId, String status, String originalId, String mCostTypeId, int isCompanyFullName, boolean singleSelect, boolean showSelectedButton, SelectDataEvent selectDataEvent, MatchTypeEnum enumType, OnSelectedPerson callback) {
        Intent intent = new Intent(context, OrganizationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_SINGLE_SELECT, singleSelect);
        bundle.putString(PARAM_TITLE, title);
        bundle.putString(PARAM_URL, url);
        bundle.putString(PARAM_STATE_TYPE, stateType);
        bundle.putString(PARAM_TEMPLATE_ID, templateId);
        bundle.putString(PARAM_BILL_ID, billId);
        bundle.putString(PARAM_STATUS, status);
        bundle.putString(PARAM_ORIGINAL_ID, originalId);
        bundle.putString(PARAM_COST_TYPE_ID, mCostTypeId);
        bundle.putInt(PARAM_IS_COMPANY_FULL_NAME, isCompanyFullName);
        bundle.putSerializable("SelectDataEvent", selectDataEvent);
        bundle.putBoolean(PARAM_SHOW_SELECTED_BTN, showSelectedButton);
        bundle.putSerializable(PARAM_ENUM_TYPE, enumType);
        intent.putExtras(bundle);

        OrganizationActivity.callback = callback;
        context.startActivity(intent);
    }

    /**
     * The only helper that lets the caller set stateType; originalId is passed as an empty string.
     */
    public static void startForType(Context context, String url, String stateType, String billId, String title, String templateId, String status, boolean singleSelect, MatchTypeEnum enumType, SelectDataEvent selectDataEvent) {
        launch(context, url, title, stateType, templateId, billId, status, "", null, 0, singleSelect, false, selectDataEvent, enumType, null);
    }

    /**
     * Same as startWithStatus, except the caller supplies billId.
     */
    public static void startSingleWithIds(Context context, String title, String templateId, String billId, String status, String originalId, boolean singleSelect, boolean showSelectedButton, SelectDataEvent selectedCallback) {
        launch(context, null, title, StateType.STATE_TYPE_1, templateId, billId, status, originalId, null, 0, singleSelect, showSelectedButton, selectedCallback, MatchTypeEnum.PEOPLE_DEPARTMENT_COMPANY, null);
    }

    public static void startWithStatus(Context context, String title, String templateId, String status, String originalId, boolean singleSelect, boolean showSelectedButton, SelectDataEvent selectedCallback) {
        launch(context, null, title, StateType.STATE_TYPE_1, templateId, "", status, originalId, null, 0, singleSelect, showSelectedButton, selectedCallback, MatchTypeEnum.PEOPLE_DEPARTMENT_COMPANY, null);
    }


    /**
     * Like startWithOptions, but it also passes listIds and installs the callback.
     */
    public static void startWithListIds(Context context, String title, String url, String peopleEnum, ArrayList<String> defDisabledUserIds, ArrayList<String> defCheckedUserIds, ArrayList<String> listIds, boolean singleSelect, boolean showSelectedButton, SelectDataEvent selectDataEvent, OnSelectedPerson mCallback) {
        Intent intent = new Intent(context, OrganizationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_URL, url);
        bundle.putString(PARAM_TITLE, title);
        bundle.putString(PARAM_PEOPLE_ENUM, peopleEnum);
        bundle.putBoolean(PARAM_SHOW_SELECTED_BTN, showSelectedButton);
        bundle.putStringArrayList(PARAM_DEF_DISABLED_USER_IDS, defDisabledUserIds);
        bundle.putStringArrayList(PARAM_DEF_CHECKED_USER_IDS, defCheckedUserIds);
        bundle.putStringArrayList(PARAM_DEF_CHECKED_USER_IDS, defCheckedUserIds);
        bundle.putStringArrayList(PARMA_LISTIDS, listIds);
        bundle.putSerializable("SelectDataEvent", selectDataEvent);
        bundle.putBoolean(PARAM_SINGLE_SELECT, singleSelect);
        intent.putExtras(bundle);
        callback = mCallback;
        context.startActivity(intent);
    }

    /**
     * Null-safe; an absent list does nothing.
     */
    private void setChildrenChecked(boolean isChecked, List<UserInfo> users) {
        if (users != null) {
            for (int i = 0; i < users.size(); i++) {
                setNodeChecked(users.get(i), isChecked);
            }
        }
    }

    /**
     * Applies the check state to the whole subtree. A disabled node keeps its own state, but its
     * descendants are still visited. Because markLineRecursive merges persons into children, the
     * persons pass usually finds an empty list.
     */
    private void setNodeChecked(UserInfo user, boolean isChecked) {
        if (!user.defDisabled) {
            user.isChecked = isChecked;
            user.defChecked = isChecked;
        }
        syncSelectData(user);
        setChildrenChecked(isChecked, user.getChildren());
        setChildrenChecked(isChecked, user.getPersons());
    }

    /**
     * Handles the select-all box. It applies to every row currently shown, together with their
     * subtrees, so on a search result it covers only the matched nodes (and their subtrees).
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (singleSelect) return;
        //全选按钮点击事件
        if (adapter != null) {
            List<UserInfo> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                UserInfo user = data.get(i);
                setNodeChecked(user, isChecked);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A fresh adapter is made on every render, so adapter.getData() always holds the last list
     * rendered. The list is also stored as the RecyclerView tag, and the select-all box is
     * recomputed for it.
     */
    private void renderTree(List<UserInfo> userInfo, boolean isSearch) {
        adapter = new OrganizationQuickAdapter(userInfo, isSearch, singleSelect, isCompanyFullNameFlag, enumType);
        binding.mRlListContent.setAdapter(adapter);
        binding.mRlListContent.setTag(userInfo);
        updateSelectAllState(userInfo);
        adapter.setSubordinateClickListener((v, info) -> {//前往下一级
            openChildNode(v, info);
        });
        adapter.setCheckedChangeListener((buttonView, info, isChecked) -> {
            onItemChecked(buttonView, info, isChecked);
        });
        adapter.setTotalCheckedListener(new OrganizationQuickAdapter.TotalChecked() {
            @Override
            public void onTotalCheckedChanged(boolean isTotal) {
                if (singleSelect) return;
                // Updates the box without firing its listener, so rows are not re-cascaded.
                updateSelectAllFor(OrganizationActivity.this, isTotal);
            }
        });
        adapter.setItemClickListener((v, cbv, info) -> onItemSelectClick(v, cbv, info));
    }

    /**
     * Sets the adapter's allChecked flag, rebinds the rows, then recomputes the select-all box
     * from rows.
     */
    private void refreshList(List<UserInfo> rows) {
        adapter.allChecked = true;
        adapter.notifyDataSetChanged();
        updateSelectAllState(rows);
    }

    /**
     * 在用户删除后同步复选框状态
     */
    private void syncDeletedUserState(List<UserInfo> userInfo, UserInfo selectPerson, boolean isChecked) {
        if (ListUtil.isEmpty(userInfo)) return;
        for (UserInfo user : userInfo) {
            if (!ListUtil.isEmpty(user.getChildren())) {
                if (user.getDataType() == 3) {//个人
                    if (enumType == MatchTypeEnum.PEOPLE_DEPARTMENTS) {//根据成员和部门匹配未禁用的成员
                        if (selectPerson.getUserId().equals(user.getUserId()) && selectPerson.getDepartmentId().equals(user.getDepartmentId()) && !user.defDisabled) {
                            user.isChecked = isChecked;
                            user.defChecked = isChecked;
                        }
                    } else if (enumType == MatchTypeEnum.PEOPLE_COMPANY) {//根据成员和公司匹配未禁用的成员
                        if (selectPerson.getUserId().equals(user.getUserId()) && selectPerson.getCompanyId().equals(user.getCompanyId()) && !user.defDisabled) {
                            user.isChecked = isChecked;
                            user.defChecked = isChecked;
                        }
                    } else if (enumType == MatchTypeEnum.PEOPLE_DEPARTMENT_COMPANY) {//根据成员、公司和部门匹配未禁用的成员
                        if (selectPerson.getUserId().equals(user.getUserId()) && selectPerson.getDepartmentId().equals(user.getDepartmentId()) && selectPerson.getCompanyId().equals(user.getCompanyId()) && !user.defDisabled) {
                            user.isChecked = isChecked;
                            user.defChecked = isChecked;
                        }
                    } else {//其他情况根据userId匹配未禁用的成员
                        if (selectPerson.getUserId().equals(user.getUserId()) && !user.defDisabled) {
                            user.isChecked = isChecked;
                            user.defChecked = isChecked;
                        }
                    }
                } else {
                    syncDeletedUserState(user.getChildren(), selectPerson, isChecked);
                }
            } else {
                if (user.getDataType() == 3) {//个人
                    if (enumType == MatchTypeEnum.PEOPLE_DEPARTMENTS) {//根据成员和部门匹配未禁用的成员
                        if (selectPerson.getUserId().equals(user.getUserId()) && selectPerson.getDepartmentId().equals(user.getDepartmentId()) && !user.defDisabled) {
                            user.isChecked = isChecked;
                            user.defChecked = isChecked;
                        }
                    } else if (enumType == MatchTypeEnum.PEOPLE_COMPANY) {//根据成员和公司匹配未禁用的成员
                        if (selectPerson.getUserId().equals(user.getUserId()) && selectPerson.getCompanyId().equals(user.getCompanyId()) && !user.defDisabled) {
                            user.isChecked = isChecked;
                            user.defChecked = isChecked;
                        }
                    } else if (enumType == MatchTypeEnum.PEOPLE_DEPARTMENT_COMPANY) {//根据成员、公司和部门匹配未禁用的成员
                        if (selectPerson.getUserId().equals(user.getUserId()) && selectPerson.getDepartmentId().equals(user.getDepartmentId()) && selectPerson.getCompanyId().equals(user.getCompanyId()) && !user.defDisabled) {
                            user.isChecked = isChecked;
                            user.defChecked = isChecked;
                        }
                    } else {//其他情况根据userId匹配未禁用的成员
                        if (selectPerson.getUserId().equals(user.getUserId()) && !user.defDisabled) {
                            user.isChecked = isChecked;
                            user.defChecked = isChecked;
                        }
                    }
                }
            }
        }
    }

    /**
     * 同步已选人员列表及底部按钮
     */
    private void syncSelectData(UserInfo user) {
        if (user.defDisabled || user.getDataType() != 3) return;//所有的禁用状态不做处理
        if (user.isChecked) {
            user.typeEnum = enumType;
            if (!choosePerson.contains(user)) {
                choosePerson.add(user);
            }
        } else {
            choosePerson.remove(user);
        }

        binding.aspSure.setText(choosePerson.size() > 0 ? "确定 (" + choosePerson.size() + ")" : "确定");
        binding.aspNumber.setText("已选 " + choosePerson.size() + " 人");
        binding.aspNumber.setVisibility(choosePerson.size() > 0 && showSelectedButton ? View.VISIBLE : View.GONE);
    }

    /**
     * Pre-checks tree nodes against earlier picks, running markLineRecursive on each node first so
     * that persons sit in children before scanning. Matching children copy the pick's flags
     * through copyCheckState; unmatched people get only isChecked reset, and defChecked and
     * choosePerson are left alone.
     */
    private void syncSelectedWith(Collection<UserInfo> userList, Collection<UserInfo> choosePerson) {
        Iterator<UserInfo> iterator = userList.iterator();
        while (iterator.hasNext()) {
            boolean isMatched = false;
            UserInfo user = iterator.next();
            markLineRecursive(user);
            // With no earlier picks, every enabled node in this list is unchecked.
            if (choosePerson.isEmpty()) {//已选为空时取消勾选
                if (!user.defDisabled) {//仅处理未禁用的数据
                    user.isChecked = false;
                    user.defChecked = false;
                }
            }
            if (!ListUtil.isEmpty(user.getChildren())) {
                for (UserInfo u : user.getChildren()) {
                    if (u.getDataType() == 3) {//个人
                        // Reset for each child, so a match on one person does not carry over to
                        // the next.
                        isMatched = false;
                        for (UserInfo p : choosePerson) {
                            if (enumType == MatchTypeEnum.PEOPLE_DEPARTMENTS) {//根据成员和部门回显
                                if (u.getUserId().equals(p.getUserId()) && u.getDepartmentId().equals(p.getDepartmentId())) {
                                    isMatched = true;
                                    copyCheckState(u, p);
                                    break;
                                }
                            } else if (enumType == MatchTypeEnum.PEOPLE_COMPANY) {//根据成员和公司回显
                                if (u.getUserId().equals(p.getUserId()) && u.getCompanyId().equals(p.getCompanyId())) {
                                    isMatched = true;
                                    copyCheckState(u, p);
                                    break;
                                }
                            } else if (enumType == MatchTypeEnum.PEOPLE_DEPARTMENT_COMPANY) {//根据成员、公司和部门回显
                                if (u.getUserId().equals(p.getUserId()) && u.getDepartmentId().equals(p.getDepartmentId()) && u.getCompanyId().equals(p.getCompanyId())) {
                                    isMatched = true;
                                    copyCheckState(u, p);
                                    break;
                                }
                            } else {//其他情况根据userId回显
                                if (u.getUserId().equals(p.getUserId())) {
                                    isMatched = true;
                                    copyCheckState(u, p);
                                    break;
                                }
                            }
                        }
                        if (!isMatched) {
                            u.isChecked = false;
                        }
                    } else {
                        syncSelectedWith(user.getChildren(), choosePerson);
                    }
                }


            } else {
                // A leaf node of dataType 3 at this level follows the same matching rule as the
                // children above.
                if (user.getDataType() == 3) {//个人
                    for (UserInfo p : choosePerson) {
                        if (enumType == MatchTypeEnum.PEOPLE_DEPARTMENTS) {//根据成员和部门回显
                            if (user.getUserId().equals(p.getUserId()) && user.getDepartmentId().equals(p.getDepartmentId())) {
                                isMatched = true;
                                copyCheckState(user, p);
                                break;
                            }
                        } else if (enumType == MatchTypeEnum.PEOPLE_COMPANY) {//根据成员和公司回显
                            if (user.getUserId().equals(p.getUserId()) && user.getCompanyId().equals(p.getCompanyId())) {
                                isMatched = true;
                                copyCheckState(user, p);
                                break;
                            }
                        } else if (enumType == MatchTypeEnum.PEOPLE_DEPARTMENT_COMPANY) {//根据成员、公司和部门回显
                            if (user.getUserId().equals(p.getUserId()) && user.getDepartmentId().equals(p.getDepartmentId()) && user.getCompanyId().equals(p.getCompanyId())) {
                                isMatched = true;
                                copyCheckState(user, p);
                                break;
                            }
                        } else {//其他情况根据userId回显
                            if (user.getUserId().equals(p.getUserId())) {
                                isMatched = true;
                                copyCheckState(user, p);
                                break;
                            }
                        }
                    }
                    if (!isMatched) {
                        user.isChecked = false;
                    }
                }
            }
        }
    }

    /**
     * 清除搜索数据
     */
    private void resetSearchState(boolean isTitle) {
        isTitleClick = isTitle;
        binding.aspSearch.setText("");
        binding.aspSearch.clearFocus();
    }

    /**
     * 类型选择
     */
    public interface CurrentType {

        int TYPE_DEFAULT = 0;

        int TYPE_ALT = 1;

        int TYPE_THIRD = 2;

    }

    /**
     * 公司范围
     */
    public interface CompanyState {

        String ALLCOMPANY = "ALLCOMPANY";

        String MYCOMPANY = "MYCOMPANY";

        String MY_COMPANY_DEPARTMENT_ALL = "MY_COMPANY_DEPARTMENT_ALL";
    }

    /**
     * 页面状态类型
     */
    public interface StateType {
        /**
         * STATE_TYPE_1 is the default that initView and most helpers use.
         */
        String STATE_TYPE_0 = "0";
        String STATE_TYPE_1 = "1";
        String STATE_TYPE_2 = "2";
        String STATE_TYPE_3 = "3";
    }


    /**
     * 状态
     */
    public interface Status {
        /**
         * STATUS_0 is the default applied when the extras carry no status.
         */
        String STATUS_0 = "0";
        String STATUS_1 = "1";
        String STATUS_2 = "2";
        String STATUS_3 = "3";
        String STATUS_4 = "4";
    }

    public interface PeopleEnum {

        /**
         * requestOrganization names GROUP_PEOPLE as its fallback value.
         */
        String GROUP_PEOPLE = "GROUP_PEOPLE";

        String COMPANY_PEOPLE_SECONDARY = "COMPANY_PEOPLE";
        String COMPANY_PEOPLE = "COMPANY_PEOPLE";
    }

    /**
     * 跳转子部门
     */
    private void openChildNode(View v, UserInfo node) {
        resetSearchState(true);
        markLineRecursive(node);
        addBreadcrumb(node);
        renderTree(node.getChildPersons(), false);
    }

    /**
     * Single-select finishes straight away with the pick. Multi-select cascades the state through
     * the subtree, lets the adapter update the tapped box, then refreshes the rows and the
     * select-all box.
     */
    private void onItemChecked(CheckBox buttonView, UserInfo info, boolean isChecked) {
        if (singleSelect) {//单选时直接返回所选项
            selectSingle(info);
        } else {
            setNodeChecked(info, isChecked);
            adapter.updateCheckState(info, buttonView);
            refreshList(adapter.getData());
        }
    }

    /**
     * When the last breadcrumb is a department (dataType 2) and a person (3) is tapped, the
     * person's code is overwritten with the department's code on the shared node. After that,
     * single-select picks, and multi-select flips the row's checkbox.
     */
    private void onItemSelectClick(View v, CheckBox cbv, UserInfo info) {

        if (binding.mLlCompany != null && binding.mLlCompany.getChildCount() > 0) {
            View view = binding.mLlCompany.getChildAt(binding.mLlCompany.getChildCount() - 1);
            //最后一级为部门且当前为成员时，沿用部门编码
            if (view.getTag() != null && view.getTag() instanceof UserInfo) {
                UserInfo userInfo = (UserInfo) view.getTag();
                if (2 == userInfo.getDataType() && 3 == info.getDataType()) {
                    info.setCode(userInfo.getCode());
                }
            }
        }

        if (singleSelect) {//单选时直接返回所选项
            selectSingle(info);
        } else {
            cbv.setChecked(!cbv.isChecked());
        }
    }

    /**
     * 添加头部组织选择
     */
    private void addBreadcrumb(UserInfo node) {
        View view = View.inflate(this, R.layout.item_personnel_title, null);
        // Requires the inflated layout's root to be a TextView.
        TextView title = (TextView) view;
        binding.mLlCompany.addView(view);
        String pubName = node.getDataType() == 1 ? node.getName() : node.getName();//title
        String simpleCompanyName = !TextUtils.isEmpty(node.getSimpleName()) ? node.getSimpleName() : node.getName();

        String arrStr = node.getDataType() == 1 ? simpleCompanyName : pubName;//title拼接
        if (binding.mLlCompany.getChildCount() <= 1) {//添加组织架构title设置
            title.setText(arrStr);

        } else {
            title.setText("> " + arrStr);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.mLlCompanyScrollView.fullScroll(View.FOCUS_RIGHT);
                }
            }, 100);

        }

        for (int i = 0; i < binding.mLlCompany.getChildCount() - 1; i++) {
            ((TextView) binding.mLlCompany.getChildAt(i)).setTextColor(getResources().getColor(R.color.common_font_blue));
        }

        // The tag holds the node so a tap can render its level again.
        title.setTag(node);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo tag = (UserInfo) title.getTag();
                if (tag == null) return;

                // 重置搜索状态
                resetSearchState(true);

                //展示树状结构
                renderTree(tag.getChildren(), false);


                // Removes entries after the tapped one until it is last; for example, with 4
                // entries, tapping index 1 removes the entries at 2 and 3.
                for (int i = binding.mLlCompany.indexOfChild(title); binding.mLlCompany.getChildCount() > i + 1; ) {
                    binding.mLlCompany.removeViewAt(i + 1);
                }

                title.setTextColor(getResources().getColor(R.color.common_font_light_gray));
            }
        });

    }

    /**
     * 单选时直接返回所选人员
     */
    private void selectSingle(UserInfo info) {

        if (info.getDataType() == 3) {
            choosePerson.clear();
            choosePerson.add(info);
            if (selectDataEvent != null) {
                selectDataEvent.data = choosePerson;
                selectDataEvent.setOperationType("add");
                EventBus.getDefault().post(selectDataEvent);
            } else {
                if (callback != null) {
                    callback.onSelected(choosePerson);
                }
            }
            finish();
        }
    }

    /**
     * 请求组织架构数据
     */
    private void requestOrganization() {

        if (!TextUtils.isEmpty(peopleEnum)) {
            new NewBusinessServerApiImpl().getOrganizationUsers(TextUtils.isEmpty(peopleEnum) ? PeopleEnum.GROUP_PEOPLE : peopleEnum, defDisabledUserIds, defCheckedUserIds, listIds, new CallBack<UserInfo>() {
                @Override
                public void onSuccess(UserInfo inputData, String response, String msg) {
                    dismissLoading();
                    // The loading indicator is dismissed before this check, so it never stays up
                    // after the screen closes.
                    if (isFinishing()) return;
                    Logger.d("组织架构", "response --> " + "\n" + response);
                    rootUser = inputData;
                    markLineRecursive(rootUser);
                    addBreadcrumb(rootUser);
                    // Only the root's children are pre-checked; the root itself is not compared.
                    if (getSelectedData(OrganizationActivity.this) != null) {
                        syncSelectedFromCollections(OrganizationActivity.this, rootUser.getChildren(), getSelectedData(OrganizationActivity.this));
                    }
                    renderTree(rootUser.getChildren(), false);
                    showEmptyState(true, false);
                }

                @Override
                public void onFailed(int errorCode, String response, String msg) {
                    dismissLoading();
                    showToast(msg);
                    // 显示空数据/网络错误
                    showEmptyState(true, true);
                }
            });
        } else {
            new NewBusinessServerApiImpl().getOrganizationList(url, stateType, 0, originalId, billId, status, templateId, handleType, nodeId, null, null, mCostTypeId, new CallBack<UserInfo>() {
                @Override
                public void onSuccess(UserInfo inputData, String response, String msg) {
                    dismissLoading();
                    if (isFinishing()) return;
                    Logger.d("组织架构", "response --> " + "\n" + response);
                    rootUser = inputData;
                    markLineRecursive(rootUser);
                    addBreadcrumb(rootUser);
                    if (getSelectedData(OrganizationActivity.this) != null) {
                        syncSelectedFromCollections(OrganizationActivity.this, rootUser.getChildren(), getSelectedData(OrganizationActivity.this));
                    }
                    renderTree(rootUser.getChildren(), false);

                    // 显示空数据/网络错误
                    showEmptyState(true, false);
                }

                @Override
                public void onFailed(int errorCode, String response, String msg) {
                    dismissLoading();
                    showToast(msg);
                    // 显示空数据/网络错误
                    showEmptyState(true, true);
                }
            });
        }

    }

    /**
     * Called from the error view; it issues the same request again without showing the loading
     * indicator.
     */
    private void retryLoad(View view) {
        requestOrganization();
    }


    /**
     * 全选区域点击，切换全选状态
     */
    private void toggleSelectAll(View v) {
        //数据为空时不处理
        if (ListUtil.isEmpty(adapter.getData())) return;
        //单选状态不允许操作
        if (singleSelect) return;
        //选中和取消
        binding.mCbPersonnel.setChecked(!binding.mCbPersonnel.isChecked());
    }

    /**
     * Delivered on the main thread. Only the tree's check flags change; choosePerson is replaced
     * separately in onActivityResult when the selected-people screen returns. Assumes rootUser has
     * been loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserDeleted(AlreadyDeleteUserEvent event) {
        if (event == null || event.userInfo == null) return;
        UserInfo selectPerson = event.userInfo;
        syncDeletedUserState(rootUser.getChildren(), selectPerson, false);
    }

    /**
     * The request code matches the one used in onClick for the selected-people screen. The list
     * returned under "listObj" replaces the picks, and the labels are recomputed the same way
     * syncSelectData computes them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 39176) {
            if (adapter == null) {
                return;
            }
            // Unchecked cast; RESULT_OK is taken to mean the Intent and the list are present.
            List<UserInfo> choosePerson = (List<UserInfo>) data.getSerializableExtra("listObj");
            this.choosePerson.clear();
            this.choosePerson.addAll(choosePerson);


            binding.aspSure.setText(choosePerson.size() > 0 ? "确定 (" + choosePerson.size() + ")" : "确定");
            binding.aspNumber.setText("已选 " + choosePerson.size() + " 人");
            binding.aspNumber.setVisibility(choosePerson.size() > 0 && showSelectedButton ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Both the count link and confirm enforce the approver limit with >, so a count equal to the
     * limit passes; for example, limit 100 and 101 picks show the toast and keep the screen open.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.asp_clean) {//清除输入框
            if (!TextUtils.isEmpty(binding.aspSearch.getText().toString())) {
                resetSearchState(false);
            }
        } else if (id == R.id.asp_number) {//已选人员
            if (selectDataEvent != null && selectDataEvent.getApproverLimit() > 0 && choosePerson.size() > selectDataEvent.getApproverLimit()) {
                ToastUtils.show("最多可选" + selectDataEvent.getApproverLimit() + "人！");
                return;
            }
            Intent intent = new Intent(this, AlreadySelectedPersonnelActivity.class);
            // This key carries the pick list itself, not the event object.
            intent.putExtra("SelectDataEvent", (Serializable) choosePerson);
            startActivityForResult(intent, 39176);
        } else if (id == R.id.asp_sure) {//确认
            if (selectDataEvent != null && selectDataEvent.getApproverLimit() > 0 && choosePerson.size() > selectDataEvent.getApproverLimit()) {
                ToastUtils.show("最多可选" + selectDataEvent.getApproverLimit() + "人！");
                return;
            }


            // With neither a callback nor an event, the screen finishes without delivering
            // anything.
            if (callback != null) {
                callback.onSelected(choosePerson);
            } else {
                if (selectDataEvent != null) {
                    selectDataEvent.data = choosePerson;
                    selectDataEvent.setOperationType("add");
                    EventBus.getDefault().post(selectDataEvent);
                }
            }
            finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static field so the listener is not kept past this screen.
        callback = null;
    }

    /**
     * 列表选择回调
     */
    public interface OnSelectedPerson {
        void onSelected(List<UserInfo> data);
    }

    /**
     * Returns the raw earlier selection, or null when the event carried no data.
     */
    public static Collection getSelectedData(OrganizationActivity organizationActivity) {
        return organizationActivity.selectData;
    }

    public static boolean isTitleClicked(OrganizationActivity organizationActivity) {
        return organizationActivity.isTitleClick;
    }

    /**
     * Returns the value it was given, so callers can assign and test in one expression.
     */
    public static boolean setTitleClicked(OrganizationActivity organizationActivity, boolean isTitleClick) {
        organizationActivity.isTitleClick = isTitleClick;
        return isTitleClick;
    }

    public static UserInfo getRootUser(OrganizationActivity organizationActivity) {
        return organizationActivity.rootUser;
    }

    /**
     * Runs the same pre-check used after loading; the collections are raw types, so their items
     * must be UserInfo.
     */
    public static void syncSelectedFromCollections(OrganizationActivity organizationActivity, Collection userList, Collection choosePerson) {
        organizationActivity.syncSelectedWith(userList, choosePerson);
    }

    /**
     * Replaces the root without re-rendering; search and deletion sync then read the new tree.
     */
    public static UserInfo setRootUser(OrganizationActivity organizationActivity, UserInfo userInfo) {
        organizationActivity.rootUser = userInfo;
        return userInfo;
    }

    public static void addBreadcrumbFor(OrganizationActivity organizationActivity, UserInfo userInfo) {
        organizationActivity.addBreadcrumb(userInfo);
    }

    /**
     * Rebuilds the adapter, as renderTree always does, with the given list.
     */
    public static void renderTreeFor(OrganizationActivity organizationActivity, List list, boolean isSearch) {
        organizationActivity.renderTree(list, isSearch);
    }

    public static void showEmptyStateFor(OrganizationActivity organizationActivity, boolean isNetwork, boolean isNoNetwork) {
        organizationActivity.showEmptyState(isNetwork, isNoNetwork);
    }

    public static int getCompanyFullNameFlag(OrganizationActivity organizationActivity) {
        return organizationActivity.isCompanyFullNameFlag;
    }

    public static void resetSearchFor(OrganizationActivity organizationActivity, boolean isTitle) {
        organizationActivity.resetSearchState(isTitle);
    }

    /**
     * Sets the box without running onCheckedChanged.
     */
    public static void updateSelectAllFor(OrganizationActivity organizationActivity, boolean isChecked) {
        organizationActivity.setSelectAllChecked(isChecked);
    }

    /**
     * Flattens the given node in place; running it again on the same node only re-marks lines,
     * because persons is already empty.
     */
    public static void markLinesFor(OrganizationActivity organizationActivity, UserInfo userInfo) {
        organizationActivity.markLineRecursive(userInfo);
    }
}
