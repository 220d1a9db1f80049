/*
 * Shows a company's organization tree as a breadcrumb title bar above a list, and lets the user
 * drill down, search, and pick or add people. loadOrganization fetches the tree into rootTree,
 * folds persons into children with markLineChain, and lists the root's children. A drill-down from
 * the tree list adds a breadcrumb TextView tagged with its node and appends the row index to
 * selectedPositions; tapping a breadcrumb trims both back to that level. Typing in the search box
 * walks the whole tree and shows grouped results, and tapping a result rebuilds the breadcrumbs
 * from the root with findTreePath. A UserInfo event reloads the tree and replays selectedPositions
 * to return to the same level.
 */
package com.cydenix.mine.company;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.MatchTypeEnum;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.server_api.NewBusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.mine.R;
import com.cydenix.mine.databinding.ActivityAddOrganizationBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOrganizationActivity extends BaseBindingActivity<ActivityAddOrganizationBinding> implements View.OnClickListener {
    /**
     * Intent extra keys; the start overload with four parameters writes them and initView reads
     * them back.
     */
    private static final String EXTRA_SELECT_MODE = "selectMode";
    private static final String EXTRA_USER_ID = "USER_ID";
    private static final String EXTRA_USER_NAME = "USER_NAME";
    /**
     * Passed to every adapter, and read by the search to choose the company name it matches
     * against: 0 means the short name when one is set, any other value means the full name.
     */
    private              int                  displayMode              = 0;
    /**
     * Root of the last successfully loaded tree. It stays null until the first load succeeds,
     * which is why the empty-search branch checks it.
     */
    private              UserInfo rootTree;
    /**
     * Replaced by a new instance on every showList call, so click listeners and getData always
     * refer to the list on screen.
     */
    private AddOrganizationQuickAdapter adapter;
    /**
     * Set when a UserInfo event triggers a reload, so the load callback replays the saved path.
     * restoreSelectedPath clears it.
     */
    private              boolean                             pendingSelection = false;
    /**
     * Node reached so far while restoreSelectedPath replays the path. It is null outside a replay,
     * and the replay then starts from rootTree.
     */
    private              UserInfo                            currentNode;
    /**
     * Row index chosen under each breadcrumb, kept as strings. Entry i is the row tapped in the
     * list shown for breadcrumb i, so the list has one entry fewer than the title bar has views.
     */
    private              List<String>                        selectedPositions = new ArrayList<>();
    // 是否是选择模式
    private boolean selectMode;

    // 需要预先选中的用户
    private String              presetUserId   = null;
    private String              presetUserName = null;

    /**
     * 启动组织架构页面
     * @param context Context
     */
    public static void start(Context context) {
        // Opens the browse mode with the bottom buttons shown and nobody preselected.
        start(context, false, null,null);
    }
    /**
     * 启动组织架构页面
     * @param context Context
     */
    public static void start(Context context, boolean selectMode) {
        // No preset user is passed, so markPresetChecked leaves every node unchecked.
        start(context, selectMode, null,null);
    }
    
    /**
     * The preset id and name only take effect when both are non-empty, because markPresetChecked
     * matches a person on both.
     */
    public static void start(Context context, boolean selectMode, String presetUserId, String presetUserName) {
        Intent intent = new Intent(context, AddOrganizationActivity.class);
        intent.putExtra(EXTRA_SELECT_MODE, selectMode);
        intent.putExtra(EXTRA_USER_ID, presetUserId);
        intent.putExtra(EXTRA_USER_NAME, presetUserName);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        setTitleText("组织架构");
        // The extras are read before loadOrganization and initEvent. The load callback uses the
        // preset user to mark the check, and initEvent uses selectMode to hide the bottom bar.
        selectMode = getIntent().getBooleanExtra(EXTRA_SELECT_MODE, false);
        presetUserId = getIntent().getStringExtra(EXTRA_USER_ID);
        presetUserName = getIntent().getStringExtra(EXTRA_USER_NAME);
        mBinding.mRlListContent.setLayoutManager(new LinearLayoutManager(this));
        showLoading();
        loadOrganization();
        initEvent();
        onInitFinished();
        registerEventBus();
    }


    /**
     * 初始化事件
     */
    private void initEvent() {
        //搜索
        mBinding.aspSearch.addTextChangedListener(new TextWatcher() {
            // These lists live as long as the watcher and are reused on every keystroke.
            // afterTextChanged empties them first, so results never carry over from an earlier
            // keyword.
            public List<UserInfo> companyRList   = new ArrayList<>();
            public List<UserInfo> depRList       = new ArrayList<>();
            public List<UserInfo> userRList      = new ArrayList<>();
            public List<UserInfo> huiZongRList = new ArrayList<>();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            /**
             * 搜索规则：
             *  公司节点：dataType = 1
             *          displayMode 为 0 时：有简称按简称搜索，否则按全称
             *          其他：按全称搜索
             *  其他节点：按名称，真实姓名，工号，手机号搜索
             *          dataType = 2 归为部门，其余归为成员
             */
            @Override
            public void afterTextChanged(Editable arg) {
                // Whatever the keyword, the previous results are cleared first.
                companyRList.clear();
                depRList.clear();
                userRList.clear();
                huiZongRList.clear();
                String keyWords = mBinding.aspSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyWords)) {
                    if (!titleClicked && rootTree != null) {//标题栏点击引起的清空不还原路径
                        mBinding.mLlCompany.removeAllViews();
                        selectedPositions.clear();
                        updateInviteButton();
                        //刷新公司标题
                        addTitleView(rootTree);
                        //刷新列表
                        showList(rootTree.getChildren(), false);
                    }
                } else {
                    // A real search ends the title-click suppression, so clearing the box later
                    // brings the root path back.
                    titleClicked = false;
                    // Walks the tree from the root and fills the three group lists. A company, a
                    // department and a member can each match in the same pass.
                    collectSearchResult(rootTree,keyWords);

                    //创建用于区分分组的标题数据
                    if (!ListUtil.isEmpty(companyRList)){
                        // Each non-empty group gets a header row that carries only searchType. For
                        // example, 1 company, no departments and 2 members give 5 rows: company
                        // header, company, member header, member, member.
                        UserInfo userInfo = new UserInfo();
                        userInfo.searchType = "公司";
                        companyRList.add(0,userInfo);
                    }if (!ListUtil.isEmpty(depRList)){
                        UserInfo userInfo = new UserInfo();
                        userInfo.searchType = "部门";
                        depRList.add(0,userInfo);
                    }
                    if (!ListUtil.isEmpty(userRList)){
                        UserInfo userInfo = new UserInfo();
                        userInfo.searchType = "成员";
                        userRList.add(0,userInfo);
                    }

                    //汇总
                    huiZongRList.addAll(companyRList);
                    huiZongRList.addAll(depRList);
                    huiZongRList.addAll(userRList);

                    showList(huiZongRList, true);
                }
                // Passing false means an empty adapter shows the no-search-result view rather than
                // no-data. After a path reset, a non-empty list simply becomes visible.
                updateEmptyState(false,false);
            }

            /**
             * 搜索公司，部门，人
             * @param list
             * @param keyWords
             */
            private void searchData(List<UserInfo> list, String keyWords) {
                // A node with no children or no persons hands in an empty or null list, and it
                // ends the recursion here.
                if (ListUtil.isEmpty(list)) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    UserInfo item = list.get(i);
                    // Company nodes are matched only on their display name. Every other node is
                    // matched on name, real name, job number or phone, and null fields are
                    // skipped.
                    if (item.getDataType() == 1){
                        String companyName = TextUtils.isEmpty(item.getSimpleName()) ? item.getName() : item.getSimpleName();
                        if (AddOrganizationActivity.this.displayMode!=0){
                            companyName = item.getName();
                        }
                        // The contains check on each group list stops a node that is reached more
                        // than once from being listed twice.
                        if (companyName.contains(keyWords) && !companyRList.contains(item)) {
                            companyRList.add(item);
                        }
                    } else if (item.getName() != null && item.getName().contains(keyWords)
                            || item.getRealname() != null && item.getRealname().contains(keyWords)
                            || item.getJobNumber() != null && item.getJobNumber().contains(keyWords)
                            || item.getPhone() != null && item.getPhone().contains(keyWords)) {

                        if (item.getDataType() == 2){
                            if (!depRList.contains(item)) {
                                depRList.add(item);
                            }
                        }else {
                            // Any matched node whose type is not 2 lands in the member group and
                            // gets this match type before it is shown.
                            item.typeEnum = MatchTypeEnum.PEOPLE_DEPARTMENT_COMPANY;
                            if (!userRList.contains(item)) {
                                userRList.add(item);
                            }
                        }
                    }

                    // The search goes deeper whether or not this node matched, so a matching
                    // member under a non-matching department is still found.
                    if (!ListUtil.isEmpty(item.getChildren()) || !ListUtil.isEmpty(item.getPersons())){
                        collectSearchResult(item, keyWords);
                    }
                }
            }

            // Searches the node's children first and then its persons. The keyword is checked
            // again because this method is also entered through the recursion in searchData.
            private void collectSearchResult(UserInfo tree, String keyWords){
                if (!TextUtils.isEmpty(keyWords) && null != tree) {
                    searchData(tree.getChildren(), keyWords);
                    searchData(tree.getPersons(), keyWords);
                }
            }
        });

        // The clear button only empties the text. The watcher then decides whether the path is
        // reset.
        mBinding.aspClean.setOnClickListener(this);
        
        mBinding.btnAddPeople.setOnClickListener(this);
        mBinding.btnInviteMembers.setOnClickListener(this);

        //如果是选择模式的话，隐藏底部提交按钮
        mBinding.bottomLayout.setVisibility(selectMode ? View.GONE : View.VISIBLE);
    }


    /**
     * Runs on the main thread because it touches views through loadOrganization. Any non-null
     * UserInfo reloads the whole tree and asks for the current level to be restored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(final UserInfo userInfoEvent) {
        // 先判断事件是否有值
        if (userInfoEvent != null) {
            pendingSelection = true;
            loadOrganization();
        }
    }

    /**
     * 列表条目点击
     */
    private void onItemCheckClick(View view, CheckBox checkBox, UserInfo clicked) {
        // Companies and departments are not picked. They go to the same handler as a drill-down,
        // with their position in the current adapter data as the row index.
        if (3 != clicked.getDataType()) {
            //公司，部门选择，>后面添加标题
            //调用原事件
            adapter.subordinateClickListener.onSubordinateClick(view, clicked, adapter.getData().indexOf(clicked));
        } else {
            // 最后一级标题是部门时，把部门的code带给人员
            if (mBinding.mLlCompany.getChildCount() > 0) {
                // The last breadcrumb is the level currently being shown. It holds a department
                // only when the user has drilled into one.
                View card = mBinding.mLlCompany.getChildAt(mBinding.mLlCompany.getChildCount() - 1);
                if (card.getTag() != null && card.getTag() instanceof UserInfo) {
                    UserInfo info = (UserInfo) card.getTag();
                    if (2 == info.getDataType() && 3 == clicked.getDataType()
                            && info.getChildPersons().contains(clicked)) {
                        // A person listed under the viewed department gets that department's code.
                        // This changes the shared tree node, so it stays after leaving the screen.
                        clicked.setCode(info.getCode());
                    }
                }
            }
            //人员选中，添加人信息
            if (3 == clicked.getDataType()) {
                //如果是选择模式的话，则只需要返回选择的人即可
                if (selectMode){
                    // In select mode the chosen person goes out on the EventBus and the screen
                    // closes. The return skips opening AddPeopleActivity.
                    EventBus.getDefault().post(clicked);
                    finish();
                    return;
                }
                
                // Outside select mode, tapping a person opens AddPeopleActivity with that node,
                // including any department code copied just above.
                AddPeopleActivity.start(this,clicked);
            }
        }
    }

    /**
     * 更新加载提示框
     */
    private void updateEmptyState(boolean isOriginalRequest, boolean needHandleNetWork) {
        // A network failure hides the list and the whole title area, then shows an empty view
        // whose retry runs retryLoad.
        if(needHandleNetWork){
            EmptyErrorViewUtils.getInstance().showNoNetwork(mContext,mBinding.emptyView.getRoot(),
                    v -> retryLoad(v));
            mBinding.mRlListContent.setVisibility(View.GONE);
            mBinding.mScrollViewLayout.setVisibility(View.GONE);
            mBinding.emptyView.getRoot().setVisibility(View.VISIBLE);
            return;
        }
        // Every case other than a network failure shows the title area again, so the title area
        // comes back after a successful retry.
        mBinding.mScrollViewLayout.setVisibility(View.VISIBLE);
        if (null != adapter && !ListUtil.isEmpty(adapter.getData())) {
            mBinding.mRlListContent.setVisibility(View.VISIBLE);
            mBinding.emptyView.getRoot().setVisibility(View.GONE);
        } else {
            // If the list is empty, a first load shows the no-data view. Any other call only
            // switches the empty view's content to no-search-result and leaves visibility as it
            // is.
            if (isOriginalRequest){
                EmptyErrorViewUtils.getInstance().showNoData(mContext,mBinding.emptyView.getRoot());
                mBinding.mRlListContent.setVisibility(View.GONE);
                mBinding.emptyView.getRoot().setVisibility(View.VISIBLE);
            }else {
                EmptyErrorViewUtils.getInstance().showNoSearchResult(mContext,mBinding.emptyView.getRoot());
            }
        }
    }

    /**
     * 重试
     */
    private void retryLoad(View v){
        // A retry reloads from scratch. pendingSelection is left untouched, so a retry restores
        // the path only if an event had asked for it.
        showLoading();
        loadOrganization();
    }

    /**
     * 恢复数据
     */
    private void restoreSelectedPath() {
        // If there is no path or the root has no children, the method returns before
        // pendingSelection is reset, so the flag stays set for the next load.
        if (ListUtil.isEmpty(selectedPositions) || ListUtil.isEmpty(rootTree.getChildren())) {
            return;
        }

        // 依次选择路径中的每一个节点
        for (String positionStr : selectedPositions) {
            // 获取用于查找的起始节点
            UserInfo startNode = currentNode != null ? currentNode : rootTree;
            // The strings always come from Integer.toString, so parsing them cannot fail. For
            // ["1","0"], the first step opens root child 1 and makes it currentNode, and the
            // second opens child 0 of that node.
            int position = Integer.parseInt(positionStr);
            // 获取当前节点的子节点
            selectChildAt(startNode, position); // 选择子节点
        }

        pendingSelection = false; // 复位标志位
        // Clearing it means the next replay starts again from rootTree.
        currentNode = null; // 重置起始节点
    }

    /**
     * 选择指定父节点下的第 index 个子节点
     */
    private void selectChildAt(UserInfo currentNode, int index) {
        // The parameter hides the field of the same name. Reads go to the parent passed in, and
        // the assignment at the end updates the field.
        if (!ListUtil.isEmpty(currentNode.getChildren())) {

            // 判断 index 是否有效
            if (index >= currentNode.getChildren().size()) {
                // An index past the end stops this step silently. The loop in restoreSelectedPath
                // still runs the remaining steps from the last node it reached.
                return;
            }
            // 获取当前父节点下：第index个子节点
            UserInfo userInfo = currentNode.getChildren().get(index);

            // 重置搜索
            resetSearchBox(true);

            // 标记路径
            markLineChain(userInfo);

            // 刷新标题栏
            addTitleView(userInfo);

            // 显示子节点列表
            showList(userInfo.getChildPersons(), false);

            // This records how far the replay has gone, so the next saved index is looked up under
            // this node.
            this.currentNode = userInfo;
        }
    }
    /**
     * True while the search box is emptied by the code itself. The watcher then skips rebuilding
     * the root path, which would undo the breadcrumbs just built.
     */
    private boolean titleClicked = false;

    /**
     * setText triggers afterTextChanged at once. The flag has to be set before the text is
     * cleared, or the watcher would reset the title bar.
     */
    private void resetSearchBox(boolean isTitle) {
        titleClicked = isTitle;
        mBinding.aspSearch.setText("");
        mBinding.aspSearch.clearFocus();
    }


    /**
     * titleBar点击事件逻辑
     * @param titleView 标题控件
     * @param clickedView 点击控件
     */
    private void onCompanyTitleClick(TextView titleView, View clickedView) {
        // Every breadcrumb is tagged with its node in addTitleView. The null check guards views
        // that were not built there.
        UserInfo userInfo = (UserInfo)titleView.getTag();//获取标签

        if (userInfo == null) return;  // 获取标签值为空，返回

        // The search is cleared as a title action, so the watcher leaves the breadcrumbs alone
        // while this method trims them.
        resetSearchBox(true);   //检测搜索清空

        // 更新显示右边数据
        showList(userInfo.getChildPersons(), false);

        // 获取标题所在位置
        int index = mBinding.mLlCompany.indexOfChild(titleView);

        //移除titleBar上的子节点,及selectedPositions
        while (mBinding.mLlCompany.getChildCount() > (index + 1)) {
            // One saved index is dropped for each breadcrumb removed. For example, with three
            // breadcrumbs and the path ["2","1"], tapping breadcrumb 1 removes view 2 and entry 1,
            // which leaves ["2"]; tapping breadcrumb 0 removes both.
            mBinding.mLlCompany.removeViewAt(index + 1);

            // 根据 index 更新 selectedPositions 的值
            if (index < selectedPositions.size()) {
                selectedPositions.remove(index);  // 删除指定索引
            }
        }

        //将当前节点颜色设为浅灰色
        titleView.setTextColor(getResources().getColor(R.color.common_font_light_gray));
        // updateInviteButton runs right after this and sets the final visibility from the type of
        // the last breadcrumb's node.
        if (mBinding.mLlCompany.getChildCount() > 1) {
            mBinding.btnInviteMembers.setVisibility(View.GONE);
        } else {
            mBinding.btnInviteMembers.setVisibility(View.VISIBLE);
        }
        updateInviteButton();
    }

    private void onTreeItemClick(View view, UserInfo userInfo,int viewIndex) {

        // The search text must be read before resetSearchBox clears it. An empty box means
        // viewIndex is a position in the tree list and can be saved directly.
        if (TextUtils.isEmpty(mBinding.aspSearch.getText().toString().trim())) {
            selectedPositions.add(Integer.toString(viewIndex));
        } else {
            // A search result's index counts the result list and its headers, not the tree: the
            // title bar and the path are laid again from the root down to the tapped node.
            mBinding.mLlCompany.removeAllViews();
            // findTreePath fills the indices from scratch, so the path built before the search is
            // dropped.
            selectedPositions.clear();
            addTitleView(rootTree);
            List<UserInfo> path = new ArrayList<>();
            findTreePath(rootTree, userInfo, path);
            // The last entry of the path is the tapped node itself. It is skipped here because the
            // steps after the if add it.
            for (int i = 0; i < path.size() - 1; i++) {
                markLineChain(path.get(i));
                addTitleView(path.get(i));
            }
        }

        // 重置搜索
        resetSearchBox(true);
        // 标记路径
        markLineChain(userInfo);
        // 刷新标题栏
        addTitleView(userInfo);

        // 显示子节点列表
        showList(userInfo.getChildPersons(), false);

        //根据层级显示邀请按钮
        if (mBinding.mLlCompany.getChildCount()>1){
            mBinding.btnInviteMembers.setVisibility(View.GONE);
        }else {
            mBinding.btnInviteMembers.setVisibility(View.VISIBLE);
        }

        //刷新邀请
        updateInviteButton();
    }

    /**
     * Looks for target below parent, counting each node's children and then its persons, the order
     * the tree list shows them in. Once found, each index on the way is put in front of
     * selectedPositions and each node (target last) in front of path.
     */
    private boolean findTreePath(UserInfo parent, UserInfo target, List<UserInfo> path) {
        // The search follows the same lists the tree view shows, so the indices it records match
        // later drill-downs and replays.
        List<UserInfo> nodes = parent.getChildPersons();
        for (int i = 0; i < nodes.size(); i++) {
            // Nodes are compared by reference, so only the exact node found by the search matches.
            // When the target is missing, nothing is added and false comes back.
            if (nodes.get(i) == target || findTreePath(nodes.get(i), target, path)) {
                selectedPositions.add(0, Integer.toString(i));
                path.add(0, nodes.get(i));
                return true;
            }
        }
        return false;
    }

    /**
     * 更新邀请按钮
     */
    private void updateInviteButton(){
        // The invite button is shown for the node at the deepest breadcrumb unless its type is 0.
        // With no breadcrumb at all it is hidden.
        if (mBinding.mLlCompany.getChildCount()>0){
            View       lastView  = mBinding.mLlCompany.getChildAt(mBinding.mLlCompany.getChildCount()-1);
            // This cast relies on every breadcrumb carrying a UserInfo tag. addTitleView sets the
            // tag before it calls this method.
            UserInfo tmpUserInfo = (UserInfo)lastView.getTag();
            if(tmpUserInfo.getDataType() == 0){
                mBinding.btnInviteMembers.setVisibility(View.GONE);
            }
            else {
                mBinding.btnInviteMembers.setVisibility(View.VISIBLE);
            }
        }
        else {
            mBinding.btnInviteMembers.setVisibility(View.GONE);
        }
    }

    // 标记每一级第一个节点的连线，并把人员并入子节点
    private void markLineChain(UserInfo node) {
        // Only the first child gets the line flag. The recursion then continues into that child's
        // own first child, not into the first child itself.
        if(!ListUtil.isEmpty(node.getChildren())){
            UserInfo first = node.getChildren().get(0);
            first.setLine(true);
            List<UserInfo> childrenList = first.getChildren();
            if (!ListUtil.isEmpty(childrenList)) {
                markLineChain(childrenList.get(0));
            }
        }

        if (!ListUtil.isEmpty(node.getPersons())) {
            UserInfo first = node.getPersons().get(0);
            first.setLine(true);
            // Persons are moved into the children list and removed from persons. A second call on
            // the same node finds persons empty, so each node is merged only once. For example,
            // children [d1, d2] with persons [p1] become children [d1, d2, p1].
            node.getChildren().addAll(node.getPersons());
            node.getPersons().clear();
            // The recursion here follows the first person's own persons list, in the same way the
            // children branch follows first children.
            List<UserInfo> persons = first.getPersons();
            if (!ListUtil.isEmpty(persons)) {
                markLineChain(persons.get(0));
            }
        }
    }

    /**
     * 显示企业或部门列表
     */
    private void showList(List<UserInfo> list,boolean isResult) {
        // A fresh adapter is made for every list. isResult tells it whether the rows are search
        // results with group headers.
        adapter = new AddOrganizationQuickAdapter(list,isResult,this.displayMode);
        adapter.setSelectMode(selectMode);
        mBinding.mRlListContent.setAdapter(adapter);
        // The tag holds the list being shown, which can be a tree level or the combined search
        // results.
        mBinding.mRlListContent.setTag(list);

        // Both listeners are attached again to each new adapter. onItemCheckClick also calls the
        // drill-down listener directly for non-person rows.
        adapter.setSubordinateClickListener((view, userInfo,viewIndex)->{
            onTreeItemClick(view, userInfo,viewIndex);
        });
        adapter.setItemClickListener((view, checkBox, userInfo)->{
            onItemCheckClick(view, checkBox, userInfo);
        });
    }

    /**
     * 在标题栏添加节点
     */
    private void addTitleView(UserInfo data) {
        if (null == data) {
            return;
        }

        // Each breadcrumb is a TextView that is inflated and added before its text is set, so the
        // child count below already includes it.
        final TextView textView = (TextView)View.inflate(this, R.layout.item_personnel_title, null);
        mBinding.mLlCompany.addView(textView);
        String title = "";
        // Companies show their short name when one exists. Every other node, and a company without
        // a short name, shows its full name.
        if (data.getDataType() == 1 && !TextUtils.isEmpty(data.getSimpleName())){
            title = data.getSimpleName();
        }else {
            title = data.getName();
        }
        // The first breadcrumb is the root and has no separator. Every later one gets a "> "
        // prefix.
        if (mBinding.mLlCompany.getChildCount() <= 1) {
            textView.setText(title);

        } else {
            textView.setText("> " + title);

            // 延迟执行一段操作
            new Handler().postDelayed(() -> scrollCompanyToEnd(), 100);
        }

        // 更新所有的父节点显示 除去最后一个添加节点（从第0个开始）
        for (int i = 0; i < mBinding.mLlCompany.getChildCount() - 1; i ++) {
            // Every breadcrumb before the new one is turned blue. The new one keeps the colour
            // from its layout until a title click greys it.
            TextView companyChild = (TextView)mBinding.mLlCompany.getChildAt(i);
            companyChild.setTextColor(getResources().getColor(R.color.common_font_blue));
        }

        // The tag must be set before updateInviteButton below, which reads the last breadcrumb's
        // tag and calls getDataType on it.
        textView.setTag(data);
        textView.setOnClickListener((v) -> onCompanyTitleClick(textView, v));

        //刷新邀请按钮
        updateInviteButton();
    }


    /**
     * 获取企业组织信息
     */
    private void loadOrganization() {
        // This also covers the event-triggered reload path, where no loading dialog was shown
        // earlier.
        showLoading();//loading框
        // Asks for the tree with people included. On success the callback replaces the whole
        // screen state.
        new NewBusinessServerApiImpl().getOrganizationTree("GROUP_PEOPLE",
                null, null,
                new CallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data, String jsonString, String message) {
                        dismissLoading();
                        // 标记预设用户的选中状态
                        markPresetChecked(data);
                        // 判断当前界面是否已经被销毁
                        if (AddOrganizationActivity.this.isFinishing()) {
                            return;
                        }
                        Logger.d("组织架构", "response --> \n" + jsonString);


                        // 加载数据
                        rootTree = data;
                        // The breadcrumbs are rebuilt from the root. selectedPositions is kept so
                        // restoreSelectedPath can replay it.
                        mBinding.mLlCompany.removeAllViews();
                        markLineChain(rootTree);
                        addTitleView(rootTree);
                        showList(rootTree.getChildren(), false);

                        // Passing true means an empty tree shows the no-data view rather than
                        // no-search-result.
                        updateEmptyState(true, false);

                        // 如果标志位为 true，则选中数据回显
                        if (pendingSelection) {
                            restoreSelectedPath();
                        }
                    }

                    @Override
                    public void onFailed(int code, String jsonString, String message) {
                        dismissLoading();
                        showToast(message);
                        // Passing true for needHandleNetWork shows the no-network view with a
                        // retry hook, whatever the failure code.
                        updateEmptyState(true, true);
                    }
                });
    }

    /**
     * 递归设置初始选中用户
     * @param userInfo
     */
    private void markPresetChecked(UserInfo userInfo) {
        // Marking only happens when both the id and the name are set. The same check runs again at
        // every level of the recursion.
        boolean isCheck = !TextUtils.isEmpty(presetUserId) && !TextUtils.isEmpty(presetUserName);
        if (isCheck){
            if (userInfo.getDataType()==3){
                // A person must match both the id and the name. When it does, the recursion stops
                // below that node.
                boolean find = userInfo.getUserId().equals(presetUserId) && userInfo.getName().equals(presetUserName);
                if (find){
                    userInfo.isChecked = true;
                    return;
                }
            }
            // The walk goes through both children and persons, so a person listed under either one
            // can be marked.
            if (!ListUtil.isEmpty(userInfo.getChildren())) {
                for (UserInfo child : userInfo.getChildren()) {
                    markPresetChecked(child);
                }
            }
            if (!ListUtil.isEmpty(userInfo.getPersons())) {
                for (UserInfo person : userInfo.getPersons()) {
                    markPresetChecked(person);
                }
            }
        }
    }

    /**
     * 添加标题后，将标题栏滚动到最右侧
     */
    private void scrollCompanyToEnd() {
        // Called through the delay in addTitleView, after the new breadcrumb has been laid out.
        mBinding.mLlCompanyScrollView.fullScroll(View.FOCUS_RIGHT);
    }

    @Override
    public void onClick(View v) {
        // A fresh, empty UserInfo is built on every click. Only the branch for the add or invite
        // button fills it.
        UserInfo member = new UserInfo();
        if (v.getId() == R.id.asp_clean) {
            mBinding.aspSearch.setText("");

        }else if (v.getId() == R.id.btn_add_people){
            // 新增人 -- 设置公司信息
            if (mBinding.mLlCompany.getChildCount() > 0) {
                // The deepest breadcrumb decides what is filled in: a company gives its short name
                // and id, a department gives its name and id. If no breadcrumb exists, an empty
                // member is sent.
                View card = mBinding.mLlCompany.getChildAt(mBinding.mLlCompany.getChildCount() - 1);
                UserInfo info = (UserInfo) card.getTag();
                // 选中的是公司
                if (info.getDataType() == 1) {
                    member.setSimpleName(info.getSimpleName());
                    member.setCompanyId(info.getId());
                } else if (info.getDataType() == 2) {
                    // 选中的是部门
                    // 获取部门信息
                    member.setDepartmentName(info.getName());
                    member.setDepartmentId(info.getId());
                    // 获取公司信息
                    for(int i = mBinding.mLlCompany.getChildCount() - 1; i > 0; i--) {
                        card = mBinding.mLlCompany.getChildAt(i - 1);
                        info = (UserInfo) card.getTag();
                        if (info.getDataType() == 1) {
                            member.setSimpleName(info.getSimpleName());
                            member.setCompanyId(info.getId());
                            break;
                        }
                    }
                }
            }
            AddPeopleActivity.start(this, member);
        }else if (v.getId() == R.id.btn_invite_members){
            // 邀请成员 -- 设置公司/部门信息
            if (mBinding.mLlCompany.getChildCount() > 0) {
                View card = mBinding.mLlCompany.getChildAt(mBinding.mLlCompany.getChildCount() - 1);
                UserInfo info = (UserInfo) card.getTag();
                // 选中的是公司
                if (info.getDataType() == 1) {
                    member.setSimpleName(info.getSimpleName());
                    member.setCompanyName(info.getName());
                    member.setCompanyId(info.getId());
                } else if (info.getDataType() == 2) {
                    // 选中的是部门
                    // 获取部门信息
                    member.setDepartmentName(info.getName());
                    member.setDepartmentId(info.getId());
                    // 获取公司信息
                    for(int i = mBinding.mLlCompany.getChildCount() - 1; i > 0; i--) {
                        card = mBinding.mLlCompany.getChildAt(i - 1);
                        info = (UserInfo) card.getTag();
                        if (info.getDataType() == 1) {
                            member.setSimpleName(info.getSimpleName());
                            member.setCompanyId(info.getId());
                            break;
                        }
                    }
                }
            }
            // The invite route gets the company id and name found above. Department id and name
            // are set on member, but they are not passed on.
            ARouter.getInstance().build("/app/inviteCode")
                    .withString("ID", member.getCompanyId())
                    .withString("NAME", member.getCompanyName())
                    .navigation();
        }
    }
}
