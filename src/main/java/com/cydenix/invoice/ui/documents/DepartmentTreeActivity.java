/*
 * Shows an organization tree fetched from the server as a drill-down list where the user picks
 * departments, then posts the picks back through EventBus. initView reads the request event and
 * its parameters, loadDepartmentTree chooses between the plain tree request and the cost-share
 * request, and onRootLoaded installs the root, its first breadcrumb and its children. Each
 * breadcrumb view in mLlCompany carries its node as a tag, so tapping one or clearing the search
 * rebuilds the adapter from that node's children. The selection lives in selectedDepartments,
 * which the adapter consults on every bind, so check marks survive each rebuild; confirm, or a
 * single tap in single-check mode, sends the selection out and closes.
 */
package com.cydenix.invoice.ui.documents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.MatchTypeEnum;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.server_api.NewBusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivitySelectPersonnelBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择部门页
 */
public class DepartmentTreeActivity extends BaseBindingActivity<ActivitySelectPersonnelBinding> implements View.OnClickListener {
    /**
     * Intent extra keys; EXTRA_SELECT_DATA is also reused as the key when handing the current
     * selection to the already-selected screen.
     */
    private static final String EXTRA_SELECT_DATA = "selectData";
    private static final String EXTRA_COST_TYPE_ID = "mCostTypeId";
    /**
     * Replaced by a new instance in setListData each time the shown level or search result
     * changes, so it stays null until the first tree arrives.
     */
    private EmployeeMultiItemQuickAdapter adapter;
    /**
     * Root of the loaded tree and the starting point of every search; it stays null until a load
     * succeeds.
     */
    private UserInfo rootDepartment;
    /**
     * True when no request event was passed or the event asks for single check; it hides the
     * bottom bar and makes a row tap finish the screen at once.
     */
    private boolean singleCheck;
    private String costShareUserId;
    private String costShareDeptId;
    private String costTypeId;
    private SelectDataEvent selectDataEvent;
    //已选人员信息
    private List<UserInfo> selectedDepartments = new ArrayList<>();
    /**
     * Entries taken from the incoming event's data, matched by id against the whole tree once the
     * tree has loaded.
     */
    private Collection<UserInfo> preselectedUsers;
    //获取部门列表的范围，取自 isOwnerDepart 参数
    private int ownerDepartType = 0;

    /**
     * 标记首个子节点的分隔线
     */
    private void setFirstChildLine(UserInfo treeForProgramBean) {
        // Only the first child gets the flag, so the adapter draws a 10dp divider above the first
        // row of a level and 1dp lines elsewhere.
        if (treeForProgramBean.getChildren() != null && treeForProgramBean.getChildren().size() > 0) {
            treeForProgramBean.getChildren().get(0).setLine(true);
        }
    }

    private void updateSelectedCount(List<UserInfo> selectPersonSet) {
        // Label and counter follow the size of the list passed in; for example 3 picks give "确定
        // (3)" and "已选 3 部门", while zero shows plain "确定" and hides the counter.
        binding.aspSure.setText(selectPersonSet.size() > 0 ? "确定 (" + selectPersonSet.size() + ")" : "确定");
        binding.aspNumber.setText("已选 " + selectPersonSet.size() + " 部门");
        binding.aspNumber.setVisibility(selectPersonSet.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void onRetryClick(View v) {
        loadDepartmentTree();
    }

    /**
     * A network error takes priority; otherwise an empty adapter shows "no data" on the initial
     * load (initData true) or "no search result" after typing, and a non-empty one restores the
     * list and breadcrumb strip.
     */
    private void updateEmptyView(boolean initData, boolean netWorkError) {
        if (netWorkError) {
            // The retry action calls loadDepartmentTree again.
            EmptyErrorViewUtils.getInstance().showNoNetwork(context, binding.emptyView.getRoot(), this::onRetryClick);
            binding.mRlListContent.setVisibility(View.GONE);
            binding.mScrollViewLayout.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        } else {
            if (adapter == null || ListUtil.isEmpty(adapter.getData())) {
                if (initData) {
                    EmptyErrorViewUtils.getInstance().showNoData(context, binding.emptyView.getRoot());
                } else {
                    EmptyErrorViewUtils.getInstance().showNoSearchResult(context, binding.emptyView.getRoot());
                }
                binding.mRlListContent.setVisibility(View.GONE);
                binding.mScrollViewLayout.setVisibility(View.GONE);
                binding.emptyView.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding.mRlListContent.setVisibility(View.VISIBLE);
                binding.mScrollViewLayout.setVisibility(View.VISIBLE);
                binding.emptyView.getRoot().setVisibility(View.GONE);
            }
        }
    }

    private void onRootLoaded(UserInfo userInfo) {
        hideLoading();
        // The callback can arrive after the user has left; returning here avoids touching views of
        // a finishing screen.
        if (isFinishing()) return;

        rootDepartment = userInfo;
        // The first-child flag is set before setListData binds rows, and the breadcrumb is added
        // while the strip is empty, so the root crumb gets no "> " prefix.
        setFirstChildLine(rootDepartment);
        addBreadcrumb(rootDepartment);
        setListData(rootDepartment.getChildren(), false);
        if (!ListUtil.isEmpty(preselectedUsers)) {
            // restoreChecked walks the whole tree, not only the shown level, so preselected
            // departments deeper down are counted as well.
            restoreChecked(rootDepartment.getChildren(), preselectedUsers);
        }
        updateEmptyView(true, false);
    }

    public static void start(Context context, SelectDataEvent selectDataEvent) {
        startWithCostType(context, selectDataEvent, null);
    }

    /**
     * 启动
     */
    public static void startWithCostType(Context context, SelectDataEvent selectDataEvent, String mCostTypeId) {
        // A null cost type id makes loadDepartmentTree use the plain organization tree request.
        Intent intent = new Intent(context, DepartmentTreeActivity.class);
        intent.putExtra(EXTRA_SELECT_DATA, selectDataEvent);
        intent.putExtra(EXTRA_COST_TYPE_ID, mCostTypeId);
        context.startActivity(intent);
    }

    /**
     * 选中或取消
     */
    private void setItemChecked(UserInfo treeForProgramBean, boolean isChecked) {
        // The flag is written first because updateSelection decides between adding and removing
        // from it.
        treeForProgramBean.isChecked = isChecked;
        updateSelection(treeForProgramBean);
    }

    /**
     * 设置数据
     */
    private void setListData(List<UserInfo> treeForProgramBeans, boolean isSearchFlag) {
        // A fresh adapter is built per level instead of swapping its data; the search flag
        // switches label style and turns off the thick divider.
        adapter = new EmployeeMultiItemQuickAdapter(treeForProgramBeans, isSearchFlag);
        binding.mRlListContent.setAdapter(adapter);
        binding.mRlListContent.setTag(treeForProgramBeans);
    }

    /**
     * 刷新列表
     */
    private void refreshList(List<UserInfo> treeForProgramBeans) {
        // Rebinding every row lets each checkbox reload its state from selectedDepartments.
        adapter.needsRefresh = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * 选中处理
     */
    private void updateSelection(UserInfo item) {
        // The contains guard keeps a node from being listed twice when it is checked again or
        // restored; contains and remove both rely on UserInfo equality.
        if (item.isChecked) {
            item.typeEnum = MatchTypeEnum.COMPANY;
            if (!selectedDepartments.contains(item))
                selectedDepartments.add(item);
        } else {
            selectedDepartments.remove(item);
        }
        updateSelectedCount(selectedDepartments);
    }

    /**
     * 恢复上次选中
     */
    private void restoreChecked(Collection<UserInfo> items, Collection<UserInfo> selectPersons) {
        for (UserInfo item : items) {
            for (UserInfo selectPerson : selectPersons) {
                // Matching is by id because preselected entries come from the event and may be
                // distinct objects; each tree node must have a non-null id here.
                if (item.getId().equals(selectPerson.getId())) {
                    item.isChecked = true;
                    updateSelection(item);
                    // One match is enough for this node, so the inner scan stops.
                    break;
                }
            }

            // Recursing into children lets levels not yet shown also be marked and counted.
            if (!ListUtil.isEmpty(item.getChildren())) {
                restoreChecked(item.getChildren(), selectPersons);
            }
        }
    }

    /**
     * 添加面包屑
     */
    private void addBreadcrumb(UserInfo list) {
        View inflate = View.inflate(this, R.layout.item_personnel_title, null);
        binding.mLlCompany.addView(inflate);
        TextView titleView = (TextView) inflate;
        // Companies (data type 1) show their short name when it is set; every other node shows its
        // full name.
        String title = list.getDataType() == 1 && !TextUtils.isEmpty(list.getSimpleName()) ? list.getSimpleName() : list.getName();
        // The first crumb is the root and gets no prefix; later crumbs get "> " and the strip
        // scrolls right after 100 ms, once the new view is laid out, so the newest crumb is
        // visible.
        if (binding.mLlCompany.getChildCount() <= 1) {
            titleView.setText(title);
        } else {
            titleView.setText("> " + title);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.mLlCompanyScrollView.fullScroll(View.FOCUS_RIGHT);
                }
            }, 100);
        }

        // Every crumb except the last turns blue; the last one is the level currently shown.
        for (int i = 0; i < binding.mLlCompany.getChildCount() - 1; i++) {
            TextView childAt = (TextView) binding.mLlCompany.getChildAt(i);
            childAt.setTextColor(getResources().getColor(R.color.common_font_blue));
        }
        inflate.setTag(list);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the search fires afterTextChanged, which shows the last crumb's level;
                // the setListData call that follows replaces it with this crumb's level.
                binding.aspSearch.setText("");
                UserInfo localDeptInfo = (UserInfo) inflate.getTag();
                setListData(localDeptInfo.getChildren(), false);
                int indexOfChild = binding.mLlCompany.indexOfChild(titleView);
                // Removes every crumb to the right of this one; for example with five crumbs,
                // tapping the second removes index 2 three times, leaving two.
                while (binding.mLlCompany.getChildCount() > indexOfChild + 1) {
                    binding.mLlCompany.removeViewAt(indexOfChild + 1);
                }
                titleView.setTextColor(getResources().getColor(R.color.common_font_light_gray));
            }
        });
    }

    // 错误处理
    private void onLoadError(String msg) {
        hideLoading();
        showMessage(msg);
        // Shows the network error state with its retry action.
        updateEmptyView(true, true);
    }

    /**
     * 获取费用分摊组织树
     */
    private void loadCostShareTree() {
        NewBusinessServerApiImpl instance = new NewBusinessServerApiImpl();
        // The cost-share request carries the event id, the tree scope, the cost-share user and
        // department ids and the cost type id; success and failure go through the same handlers as
        // the plain tree.
        instance.getOrganizationList("v3/wentDutch/getWentDutchDepartmentTree", "0", ownerDepartType, selectDataEvent.id, null, null, null, null, null, costShareUserId, costShareDeptId, costTypeId,
                new CallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data, String json, String ver) {
                        onRootLoaded(data);
                    }

                    @Override
                    public void onFailed(int i, String error, String msg) {
                        onLoadError(msg);
                    }
                });
    }

    /**
     * 加载部门树
     */
    private void loadDepartmentTree() {
        // An empty cost type id selects the plain tree; ownerDepartType 1 maps to MYCOMPANY, 2 to
        // MY_COMPANY_DEPARTMENT_ALL and any other value to ALLCOMPANY.
        if (TextUtils.isEmpty(costTypeId)) {
            String api = "ALLCOMPANY";
            if (ownerDepartType == 1) {
                api = "MYCOMPANY";
            } else if (ownerDepartType == 2) {
                api = "MY_COMPANY_DEPARTMENT_ALL";
            }

            NewBusinessServerApiImpl instance = new NewBusinessServerApiImpl();
            instance.getOrganizationTreeByDepartment(api, selectDataEvent.id, new CallBack<UserInfo>() {
                @Override
                public void onSuccess(UserInfo data, String json, String ver) {
                    onRootLoaded(data);
                }

                @Override
                public void onFailed(int i, String error, String msg) {
                    onLoadError(msg);
                }
            });
        } else {
            loadCostShareTree();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 39177 is the request code used when the counter opens AlreadySelectedDepartmentActivity;
        // the returned Intent must carry a "listObj" list.
        if (resultCode == Activity.RESULT_OK && requestCode == 39177) {
            if (adapter == null) return;
            List<UserInfo> listObj = (List<UserInfo>) data.getSerializableExtra("listObj");
            List<UserInfo> alreadySelectedPersons = adapter.getData();

            // The returned list replaces the selection, so departments removed on the other screen
            // drop out.
            selectedDepartments.clear();
            selectedDepartments.addAll(listObj);
            if (ListUtil.isEmpty(listObj)) {
                // With nothing returned, each shown row is unchecked and updateSelection refreshes
                // the counter.
                for (UserInfo item : alreadySelectedPersons) {
                    item.isChecked = false;
                    updateSelection(item);
                }
            } else {
                for (UserInfo alreadySelectedPerson : alreadySelectedPersons) {
                    // Each shown row is cleared first and checked again only when its id is in the
                    // returned list; rows on other levels are not touched.
                    alreadySelectedPerson.isChecked = false;
                    for (UserInfo listobj : listObj) {
                        if (listobj.getId().equals(alreadySelectedPerson.getId())) {
                            alreadySelectedPerson.isChecked = true;
                            updateSelection(alreadySelectedPerson);
                        }
                    }
                }
            }
            // The counter follows the returned list.
            updateSelectedCount(listObj);
            // Rebinding shows the new check states, since binding rereads selectedDepartments.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.asp_clean) {
            // Clearing the text fires afterTextChanged, which returns the list to the current
            // crumb level.
            binding.aspSearch.setText("");
        } else if (id == R.id.asp_number) {
            Intent intent = new Intent(this, AlreadySelectedDepartmentActivity.class);
            // The selection list itself is passed as a Serializable under the same extra key the
            // screen is started with.
            intent.putExtra(EXTRA_SELECT_DATA, (Serializable) selectedDepartments);
            startActivityForResult(intent, 39177);
        } else if (id == R.id.asp_sure) {
            // A positive approver limit caps the count; for example a limit of 5 with 6 picked
            // shows a toast and keeps the screen open.
            if (selectDataEvent.getApproverLimit() > 0 && selectedDepartments.size() > selectDataEvent.getApproverLimit()) {
                ToastUtils.show("最多可选" + 20 + "个部门！");
                return;
            }
            if (selectDataEvent != null) {
                // The selection goes back by posting the same event object with its data replaced,
                // after which the screen closes.
                selectDataEvent.data = selectedDepartments;
                EventBus.getDefault().post(selectDataEvent);
            }
            finish();
        }
    }

    @Override
    public void initView() {
        setTitleText("选择部门");
        selectDataEvent = (SelectDataEvent) getIntent().getSerializableExtra(EXTRA_SELECT_DATA);
        costTypeId = getIntent().getStringExtra(EXTRA_COST_TYPE_ID);
        // A missing event counts as single check.
        singleCheck = selectDataEvent == null || selectDataEvent.singCheck;
        if (selectDataEvent != null && selectDataEvent.data != null) {
            // Kept for restoreChecked after the tree loads; selectedDepartments is emptied because
            // the restore refills it, and the data must hold UserInfo elements.
            preselectedUsers = (Collection<UserInfo>) selectDataEvent.data;
            selectedDepartments.clear();
        }
        if (selectDataEvent != null) {
            // parameterMap must be non-null whenever an event is passed; absent keys leave these
            // ids null.
            costShareUserId = (String) selectDataEvent.parameterMap.get("costShareUserId");
            costShareDeptId = (String) selectDataEvent.parameterMap.get("costShareDeptId");
            if(selectDataEvent.parameterMap.containsKey("isOwnerDepart")){
                // When present the value must be a non-null Integer; it selects the tree scope.
                ownerDepartType = (Integer) selectDataEvent.parameterMap.get("isOwnerDepart");
            }
        }
        // 设置列表
        binding.mRlListContent.setLayoutManager(new LinearLayoutManager(this));

        // 显示加载状态
        showLoading();
        // 加载数据
        loadDepartmentTree();
        // 搜索框监听
        binding.aspSearch.addTextChangedListener(new TextWatcher() {
            // Shared across keystrokes, cleared at the start of every afterTextChanged; the
            // contains checks below keep each node in it once.
            public List<UserInfo> matchedItems = new ArrayList<>();

            // Companies match on short name, falling back to full name; other nodes match on name
            // or code; each node then recurses through searchTree.
            private void collectMatches(List<UserInfo> items, String query) {
                if (ListUtil.isEmpty(items)) return;

                for (int j = 0; j < items.size(); j++) {
                    UserInfo currentItem = items.get(j);
                    if (currentItem.getDataType() == 1) {
                        String name = TextUtils.isEmpty(currentItem.getSimpleName()) ? currentItem.getName() : currentItem.getSimpleName();
                        if (name.contains(query)) {
                            currentItem.typeEnum = MatchTypeEnum.COMPANY;
                            if (!matchedItems.contains(currentItem)) {
                                matchedItems.add(currentItem);
                            }
                        }
                    } else {
                        if ((currentItem.getName() != null && currentItem.getName().contains(query)) ||
                                (currentItem.getCode() != null && currentItem.getCode().contains(query))) {
                            currentItem.typeEnum = MatchTypeEnum.COMPANY;
                            if (!matchedItems.contains(currentItem)) {
                                matchedItems.add(currentItem);
                            }
                        }
                    }

                    if (!ListUtil.isEmpty(currentItem.getChildren())) {
                        // Matches from every depth go into one flat list, so search results ignore
                        // the breadcrumb level.
                        searchTree(currentItem, query);
                    }
                }
            }

            /**
             * 在组织树中深度搜索匹配的部门信息
             */
            private void searchTree(UserInfo node, String query) {
                if (TextUtils.isEmpty(query)) return;
                collectMatches(node.getChildren(), query);
                // Persons lists are searched as well as children, so any node under either list
                // can match.
                collectMatches(node.getPersons(), query);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                matchedItems.clear();
                // Reads the box directly and trims it, so whitespace-only input counts as empty.
                String search = binding.aspSearch.getText().toString().trim();
                if (TextUtils.isEmpty(search)) {
                    // Empty text returns to the level of the last breadcrumb, whose tag holds its
                    // node.
                    View childAt = binding.mLlCompany.getChildAt(binding.mLlCompany.getChildCount() - 1);
                    if (childAt != null) {
                        UserInfo localDeptInfo = (UserInfo) childAt.getTag();
                        setListData(localDeptInfo.getChildren(), false);
                    }
                } else {
                    if (rootDepartment != null) {
                        // Before the first successful load the root is null, so the result list is
                        // empty.
                        searchTree(rootDepartment, search);
                    }
                    // The adapter is given matchedItems itself, the list the next keystroke clears
                    // and refills.
                    setListData(matchedItems, true);
                }
                // initData false means an empty list shows "no search result", also when empty
                // text leads to an empty level.
                updateEmptyView(false, false);
            }
        });
        binding.mRlPersonnel.setVisibility(View.GONE);
        if (singleCheck) {
            binding.bottomLayout.setVisibility(View.GONE);
            // Single check needs no confirm bar, so the bar is hidden and the top margins removed.
            ViewUtil.setMargins(binding.topLayout, 0, 0, 0, 0);
        }
        binding.aspClean.setOnClickListener(this);
        binding.aspSure.setOnClickListener(this);
        binding.aspNumber.setOnClickListener(this);
    }

    /**
     * 列表Adapter
     */
    public class EmployeeMultiItemQuickAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {
        public boolean needsRefresh = true;
        /**
         * Search mode adds the code and structure text to labels and keeps dividers thin.
         */
        public boolean isSearchMode;

        public EmployeeMultiItemQuickAdapter(List<UserInfo> data, boolean isSearchFlag) {
            super(R.layout.item_select_personnel, data);
            isSearchMode = isSearchFlag;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, final UserInfo item) {
            // Rows are not recycled, so listeners and alpha set in one bind do not carry over to
            // another item's holder.
            helper.setIsRecyclable(false);
            CheckBox checkBox = helper.getView(R.id.cb_personnel);
            // Only data type 2 rows get a checkbox; other rows can only be drilled into.
            checkBox.setVisibility(2 == item.getDataType() ? View.VISIBLE : View.GONE);

            // With a selection present, the id match overrides item.isChecked so rows agree with
            // selectedDepartments after each new adapter; with none, the item's own flag is shown.
            if (!ListUtil.isEmpty(selectedDepartments)) {
                boolean isSelected = false;
                for (UserInfo info : selectedDepartments) {
                    if (info.getId() != null && info.getId().equals(item.getId())) {
                        isSelected = true;
                        break;
                    }
                }
                item.isChecked = isSelected;
                checkBox.setChecked(isSelected);
            } else {
                checkBox.setChecked(item.isChecked);
            }
            // Disabled rows, and non-type-2 rows in single check, get the unselected drawable; a
            // disabled row that is pre-checked shows the checked drawable at 60% alpha.
            if (item.defDisabled || (singleCheck && 2 != item.getDataType())) {
                checkBox.setButtonDrawable(R.mipmap.select_false);
                if (item.defDisabled) {
                    if (!item.defChecked) {
                        checkBox.setButtonDrawable(R.mipmap.select_false);
                    } else {
                        checkBox.setButtonDrawable(R.mipmap.select_check);
                        helper.itemView.setAlpha(0.6f);
                    }
                }
            }
            // The drill-in control appears only when the node has children.
            helper.getView(R.id.ll_subordinate).setVisibility(ListUtil.isEmpty(item.getChildren()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(item.getCode())) {
                if (isSearchMode) {
                    String struct = TextUtils.isEmpty(item.getStructText()) ? "" : item.getStructText();
                    // Search rows add the code and structure text in grey so matches from
                    // different levels can be told apart; browsing rows add the code only, and
                    // rows without a code show the plain name.
                    helper.setText(R.id.tv_name, Html.fromHtml(item.getSimpleNameOrName(0) + "&nbsp&nbsp<font color='#9B9B9B'>(" + item.getCode() + ")  " + struct + "</font>"));
                } else {
                    helper.setText(R.id.tv_name, Html.fromHtml(item.getSimpleNameOrName(0) + "&nbsp&nbsp<font color='#9B9B9B'>(" + item.getCode() + ")</font>"));
                }
            } else if (isSearchMode) {
                String struct = TextUtils.isEmpty(item.getStructText()) ? "" : item.getStructText();
                helper.setText(R.id.tv_name, Html.fromHtml(item.getSimpleNameOrName(0) + "&nbsp&nbsp<font color='#9B9B9B'>" + struct + "</font>"));
            } else {
                helper.setText(R.id.tv_name, item.getSimpleNameOrName(0));
            }
            helper.getView(R.id.iv_picture).setVisibility(View.GONE);
            helper.getView(R.id.ll_subordinate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drilling in flags the first child, pushes a crumb and shows the children;
                    // the search text is left as it is.
                    setFirstChildLine(item);
                    addBreadcrumb(item);
                    setListData(item.getChildren(), false);
                }
            });
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.v_line).getLayoutParams();
            // A 10dp gap appears above the first child of a level while browsing; all other rows
            // get 1dp.
            if (item.isLine() && !isSearchMode) {
                layoutParams.height = DisplayUtil.dp2px(mContext, 10.0f);
            } else {
                layoutParams.height = DisplayUtil.dp2px(mContext, 1.0f);
            }
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Disabled rows ignore changes, and only data type 2 rows select anything.
                    if (item.defDisabled) return;
                    if (2 == item.getDataType()) {
                        if (singleCheck) {
                            // Single check replaces the selection with this one item, posts it and
                            // closes.
                            selectedDepartments.clear();
                            selectedDepartments.add(item);
                            if (selectDataEvent != null) {
                                selectDataEvent.data = selectedDepartments;
                                EventBus.getDefault().post(selectDataEvent);
                            }
                            finish();
                        } else {
                            // Multi check records the new state, then rebinds every row.
                            setItemChecked(item, isChecked);
                            refreshList(mData);
                        }
                    }
                }
            });
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.defDisabled) return;
                    if (2 == item.getDataType()) {
                        if (singleCheck) {
                            selectedDepartments.clear();
                            selectedDepartments.add(item);
                            if (selectDataEvent != null) {
                                selectDataEvent.data = selectedDepartments;
                                EventBus.getDefault().post(selectDataEvent);
                            }
                            finish();
                        } else {
                            // A row tap in multi check toggles the checkbox, which runs the
                            // listener above, so both paths share one selection update.
                            checkBox.setChecked(!checkBox.isChecked());
                        }
                    }
                }
            });
        }
    }
}
