/*
 * Loads an organization tree from the server and lets the user move down it by tapping items, move
 * back up with a breadcrumb bar, or filter it with a search box. rootInfo, the breadcrumb views,
 * titleClicked, selectedUsers and the current adapter are shared between the load callback, the
 * search watcher and the click handlers. initView reads the launch extras, seeds the preselection
 * and starts the load. Searching does nothing until the load has set rootInfo. In single-check
 * mode, tapping an allowed item posts it inside the caller's SelectDataEvent through EventBus and
 * closes the screen. Otherwise, tapping only toggles the row's checkbox.
 */
package com.cydenix.mine.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.server_api.NewBusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.mine.R;
import com.cydenix.mine.databinding.ActivitySelectOrganizationCompanyBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectOrganizationCompanyActivity extends BaseBindingActivity<ActivitySelectOrganizationCompanyBinding> implements View.OnClickListener {

    /**
     * Root node returned by the server. It stays null until the first successful load, and the
     * search watcher returns early while it is null.
     */
    private UserInfo rootInfo;
    /**
     * Nothing in this class changes it from 0. It is passed to the adapter, and when it is not 0,
     * company matching in search uses the full name.
     */
    private int searchType = 0;
    private static final String SING_CHECK_KEY = "singCheck";
    private SelectDataEvent selectDataEvent;
    /**
     * Set to true by clearSearchState(true) during breadcrumb or item navigation. The empty-text
     * branch of the watcher then skips resetting the view to the root level. Typing non-empty text
     * sets it back to false.
     */
    private boolean titleClicked = false;
    private SelectOrganizationAdapter adapter;
    /**
     * Holds at most one node, because every write clears it first. Its first id is handed to each
     * new adapter as the preselected id.
     */
    private List<UserInfo> selectedUsers = new ArrayList<>();
    /**
     * Sent with the tree request. It is seeded from the event's id, if that id is present.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    private boolean singCheck;
    private String organizationTreeEnum;

    /**
     * "GROUP\集团,GROUP_COMPANY\仅用于返回公司,GROUP_COMPANY_DEPARTMENT\仅用于返回公司和部门
     */
    public interface OrganizationTreeEnum {
        String GROUP = "GROUP";

        String GROUP_COMPANY = "GROUP_COMPANY";

        String GROUP_COMPANY_DEPARTMENT = "GROUP_COMPANY_DEPARTMENT";
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        setTitleText(extras.getString("title"));
        // May be null when the caller passed null. Both the preselection and the final EventBus
        // post are skipped in that case.
        selectDataEvent = (SelectDataEvent) extras.getSerializable("SelectDataEvent");
        singCheck = extras.getBoolean(SING_CHECK_KEY, false);
        organizationTreeEnum = extras.getString("organizationTreeEnum");

        binding.mRlListContent.setLayoutManager(new LinearLayoutManager(this));

        if (selectDataEvent!=null){

            if (!TextUtils.isEmpty(selectDataEvent.id)){
                selectedIds.add(selectDataEvent.id);
            }

            // On entry, the event's data is cast to a single UserInfo. confirmSelection later
            // replaces it with a List.
            UserInfo userInfo = selectDataEvent.data!=null?(UserInfo)selectDataEvent.data:null;
            if (userInfo!=null){
                selectedUsers.clear();
                selectedUsers.add(userInfo);
            }
        }

        loadOrganization();

        // The GROUP mode and any other value keep the layout's own hint.
        if ("GROUP_COMPANY".equals(organizationTreeEnum)){
            binding.aspSearch.setHint("搜索公司");
        }else if ("GROUP_COMPANY_DEPARTMENT".equals(organizationTreeEnum)){
            binding.aspSearch.setHint("搜索部门");
        }

        binding.aspSearch.addTextChangedListener(new TextWatcher() {

            // Flat result list for one search pass. Nodes from every depth are appended, and the
            // contains checks keep a node from being added twice.
            public List<UserInfo> matches = new ArrayList<>();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // Cleared first so each text change rebuilds the results from scratch rather than
                // adding to the previous ones.
                matches.clear();
                // 组织树尚未加载成功时不做处理
                if (rootInfo == null) {
                    return;
                }
                String text = binding.aspSearch.getText().toString().trim();

                if (!TextUtils.isEmpty(text)) {
                    titleClicked = false;
                    filterTree(rootInfo, text);

                    updateTree(matches, true);
                } else {
                    // setText("") from clearSearchState runs this watcher at once, with
                    // titleClicked already true. Skipping here lets the navigation's own
                    // updateTree and breadcrumb survive. A user clearing the box resets the
                    // breadcrumb to the single root entry and shows the root's children.
                    if (!titleClicked) {
                        binding.mLlCompany.removeAllViews();
                        addBreadcrumb(rootInfo);
                        updateTree(rootInfo.getChildren(), false);
                    }
                }

                // With noData false, an empty adapter gets the no-search-result view.
                updateEmptyState(false, false);
            }

            // Depth-first walk that checks a node's children first and then its persons. It
            // alternates with filterList until a node has neither.
            private void filterTree(UserInfo rootInfo, String keyword) {
                if (TextUtils.isEmpty(keyword))
                    return;

                filterList(rootInfo.getChildren(), keyword);
                filterList(rootInfo.getPersons(), keyword);
            }

            private void filterList(List<UserInfo> tree, String keyword) {
                if (ListUtil.isEmpty(tree))
                    return;

                for (int index = 0; index < tree.size(); index++) {
                    UserInfo element = tree.get(index);
                    // Companies (dataType 1) match on the simple name, falling back to the name
                    // when the simple name is empty. Other nodes match on name, real name or job
                    // number, and null fields are skipped.
                    if (element.getDataType()==1){
                        String name = TextUtils.isEmpty(element.getSimpleName())?element.getName():element.getSimpleName();

                        if (searchType != 0) {
                            name = element.getName();
                        }
                        if (name.contains(keyword) && !matches.contains(element)) {
                            matches.add(element);
                        }
                    }else {
                        if (((element.getName() != null && element.getName().contains(keyword)) ||
                                (element.getRealname() != null && element.getRealname().contains(keyword)) ||
                                (element.getJobNumber() != null && element.getJobNumber().contains(keyword)))
                                && !matches.contains(element)) {
                            matches.add(element);
                        }
                    }

                    // Recursion happens whether or not the element itself matched. A department
                    // that fails the test can still contribute matching people.
                    if (!ListUtil.isEmpty(element.getChildren()) ||
                            !ListUtil.isEmpty(element.getPersons())) {
                        filterTree(element, keyword);
                    }
                }
            }
        });

        binding.aspClean.setOnClickListener(this);
        //单选
        if (singCheck){
            binding.bottomLayout.setVisibility(View.GONE);
            ViewUtil.setMargins(binding.topLayout,0,0,0,0);
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * 加载组织架构树形图
     */
    private void loadOrganization() {
        showLoading();
        new NewBusinessServerApiImpl().getOrganizationTreeByCompany("",organizationTreeEnum,selectedIds,new ArrayList<>(),new ArrayList<>(), new CallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data, String code, String msg) {
                hideLoading();
                // Views are not touched once the activity is finishing. The failure path has no
                // such check.
                if (SelectOrganizationCompanyActivity.this.isFinishing())
                    return;
                rootInfo = data;
                addBreadcrumb(rootInfo);

                // Only the root's children are listed. The root itself appears only as the first
                // breadcrumb.
                updateTree(data.getChildren(), false);

                // If the root has no children, noData true shows the no-data view.
                updateEmptyState(true, false);
            }

            @Override
            public void onFailed(int errorNum, String errorMsg, String msg) {
                hideLoading();
                showToast(msg);
                // Shows the no-network view, whose retry calls loadOrganization again.
                updateEmptyState(false, true);
            }
        });
    }

    /**
     * 增加面包屑导航
     */
    private void addBreadcrumb(UserInfo data) {
        // Each breadcrumb is a TextView tagged with its node. For example, after Root then Sales,
        // the bar reads "Root" in blue and "> Sales" with its default color. Only the earlier,
        // clickable levels turn blue.
        TextView tvTitle = (TextView) View.inflate(SelectOrganizationCompanyActivity.this, R.layout.item_personnel_title,null);
        binding.mLlCompany.addView(tvTitle);

        String name;
        if (data.getDataType()==1&&!TextUtils.isEmpty(data.getSimpleName())){
            name = data.getSimpleName();
        }else {
            name = data.getName();
        }
        if (binding.mLlCompany.getChildCount() <= 1) {
            tvTitle.setText(name);
        } else {
            tvTitle.setText("> "+name);
            // The 100 ms delay lets the new child be laid out before the scroll view scrolls to
            // its right edge.
            new Handler().postDelayed(() -> scrollBreadcrumbToEnd(), 100);
        }
        for (int index = 0; index < binding.mLlCompany.getChildCount() - 1; index++) {
            ((TextView) binding.mLlCompany.getChildAt(index)).setTextColor(getResources().getColor(R.color.common_font_blue));
        }
        tvTitle.setTag(data);
        tvTitle.setOnClickListener(v -> onBreadcrumbClick(tvTitle, v));
    }

    /**
     * 点击组织树的左上角导航标题
     */
    private void onBreadcrumbClick(TextView tvTitle, View v) {
        // Jumps back to the clicked level. The search is cleared, that node's getChildPersons list
        // is shown, every breadcrumb after it is removed, and the clicked breadcrumb becomes the
        // current, gray one.
        if (tvTitle.getTag() == null)
            return;

        UserInfo data = (UserInfo) tvTitle.getTag();
        clearSearchState(true);
        updateTree(data.getChildPersons(), false);

        int index = binding.mLlCompany.indexOfChild(tvTitle);
        while (binding.mLlCompany.getChildCount() > index + 1)
            binding.mLlCompany.removeViewAt(index + 1);

        tvTitle.setTextColor(getResources().getColor(R.color.common_font_light_gray));
    }

    /**
     * 更新组织树
     */
    private void updateTree(List<UserInfo> tree, boolean isSearch) {

        String selectedId ="";
        if (!ListUtil.isEmpty(selectedUsers)){
            selectedId = selectedUsers.get(0).getId();;
        }
        // A new adapter is built on every call. The list is also stored as the RecyclerView's tag.
        adapter = new SelectOrganizationAdapter(tree, isSearch, searchType,selectedId,organizationTreeEnum , singCheck);

        binding.mRlListContent.setAdapter(adapter);
        binding.mRlListContent.setTag(tree);
        /**
         * 初始化点击事件
         */
        adapter.setSubordinateClickListener((v, userInfo) -> this.onTreeItemClick(v, userInfo));
        adapter.setItemOnClickListener((v,box,userInfo)->this.onCheckItem(v,box,userInfo));
    }

    /**
     * 点击组织树的其中一个item的处理
     */
    private void onTreeItemClick(View v, UserInfo data) {
        // Drill-down works in this order: clear the search, push a breadcrumb for the node, then
        // list its children and persons.
        clearSearchState(true);
        addBreadcrumb(data);

        updateTree(data.getChildPersons(), false);
    }

    private void onCheckItem(View v, CheckBox checkBox, UserInfo userInfo) {

        if (binding.mLlCompany.getChildCount()>0){

            // The last breadcrumb is taken as the current level. Its code is written onto the
            // tapped node object itself, so the change stays on that node in the loaded tree.
            View childAt = binding.mLlCompany.getChildAt(binding.mLlCompany.getChildCount() - 1);
            if (childAt.getTag()!=null&&childAt.getTag() instanceof UserInfo){
                UserInfo currentLevel = (UserInfo) childAt.getTag();
                //部门人员 补充上级部门的code
                if (currentLevel.getDataType()==2&&userInfo.getDataType()==3){
                    userInfo.setCode(currentLevel.getCode());
                }
            }

        }

        if (singCheck){
            //单选直接回传数据
            confirmSelection(userInfo);
        }else {
            // Only the checkbox state changes here; selectedUsers is not updated.
            checkBox.setChecked(!checkBox.isChecked());
        }

    }

    private void updateEmptyState(boolean noData, boolean netError) {

        if (netError) {
            EmptyErrorViewUtils.getInstance().showNoNetwork(context, binding.emptyView.getRoot(), v -> onRetryClick(v));

            binding.mRlListContent.setVisibility(View.GONE);
            binding.mScrollViewLayout.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        } else {

            binding.mScrollViewLayout.setVisibility(View.VISIBLE);

            // Either the adapter was never built or its list is empty. noData picks between the
            // no-data view, which also hides the list, and the no-search-result view.
            if (adapter == null || ListUtil.isEmpty(adapter.getData())) {
                if (noData) {
                    EmptyErrorViewUtils.getInstance().showNoData(context, binding.emptyView.getRoot());

                    binding.mRlListContent.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                } else {
                    EmptyErrorViewUtils.getInstance().showNoSearchResult(context, binding.emptyView.getRoot());
                }
            } else {
                binding.mRlListContent.setVisibility(View.VISIBLE);
                binding.emptyView.getRoot().setVisibility(View.GONE);
            }
        }
    }

    private void onRetryClick(View v) {
        loadOrganization();
    }

    private void clearSearchState(boolean clearCompanyList) {
        titleClicked = clearCompanyList;
        // Setting the text runs the search watcher synchronously. That is why titleClicked must be
        // assigned before this line.
        binding.aspSearch.setText("");
        binding.aspSearch.clearFocus();
    }

    private void scrollBreadcrumbToEnd() {
        binding.mLlCompanyScrollView.fullScroll(View.FOCUS_RIGHT);
    }

    private void confirmSelection(UserInfo userInfo) {
        //公司模式下 部门不允许选择
        if ("GROUP_COMPANY".equals(organizationTreeEnum)&&userInfo.getDataType()!=1){
            return;
        }

        if ("GROUP_COMPANY_DEPARTMENT".equals(organizationTreeEnum)&&userInfo.getDataType()!=2){
            return;
        }

        selectedUsers.clear();
        selectedUsers.add(userInfo);

        if (selectDataEvent != null) {
            // The event's data becomes a one-element list, marked "add", before posting. The
            // screen closes even when there is no event to post.
            selectDataEvent.data = selectedUsers;
            selectDataEvent.setOperationType("add");
            EventBus.getDefault().post(selectDataEvent);
        }
        finish();
    }

    /**
     * Puts the four extras that initView reads under the same keys. The event goes in as a
     * Serializable.
     */
    public static void start(Context context, String title, boolean singCheck, String organizationTreeEnum, SelectDataEvent selectDataEvent) {
        Intent intent = new Intent(context, SelectOrganizationCompanyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(SING_CHECK_KEY, singCheck);
        bundle.putString("organizationTreeEnum", organizationTreeEnum);
        bundle.putString("title", title);
        bundle.putSerializable("SelectDataEvent",selectDataEvent);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
