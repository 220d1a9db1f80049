/*
 * Shows the child companies of the organization identified by selectDataEvent.id, with a search
 * box over that company tree, and returns the selection by posting the incoming SelectDataEvent on
 * EventBus. initView reads the event: its data preloads selectedUsers, its parameterMap sets name
 * display, title and query scope, and singCheck becomes true when no event arrives. loadCompany
 * stores the root in currentCompany and lists its children; the search watcher rebuilds the list
 * from currentCompany, and refreshEmptyState switches between the list and the empty or error
 * view. Checkbox changes go through updateSelection, which keeps selectedUsers and the confirm
 * label in step.
 */
package com.cydenix.invoice.ui.organization;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCompanyActivity extends BaseBindingActivity<ActivitySelectPersonnelBinding> implements View.OnClickListener {

    private static final String SELECT_DATA_KEY = "selectData";

    private EmployeeMultiItemQuickAdapter adapter;

    private SelectDataEvent selectDataEvent;



    /**
     * A value of 1 sends "MYCOMPANY" to the server and any other value, including the default 0,
     * sends "ALLCOMPANY".
     */
    private int ownersCompanyFlag;
    /**
     * Root returned by the last successful load; search works against it, and while it is null
     * typing leaves the list unchanged.
     */
    private UserInfo currentCompany;
    private List<UserInfo> selectedUsers = new ArrayList<>();
    /**
     * Nonzero shows each company's full name; 0 shows the simple name, falling back to the full
     * name when the simple name is empty.
     */
    private int fullNameFlag = 0;
    private Collection<UserInfo> eventData;
    private boolean singCheck;

    private void loadCompany() {
        new NewBusinessServerApiImpl().getOrganizationContractMain( ownersCompanyFlag == 1 ? "MYCOMPANY":"ALLCOMPANY", selectDataEvent.id, new CallBack<UserInfo>() {
            @Override public void onSuccess(UserInfo company, String status, String msgs) {
                dismissLoading();
                // Drops the result if the activity is closing, so its views are not updated after
                // finish.
                if (isFinishing()) {
                    return;
                }
                if (company != null) {
                    currentCompany = company;
                    if (company.getChildren() != null && company.getChildren().size() > 0) {
                        // Flags the first child so convert draws its separator 10dp tall instead
                        // of 1dp.
                        company.getChildren().get(0).setLine(true);
                    }
                    adapter.setNewData(company.getChildren());
                    binding.aspCompany.setText(company.getName());
                }
                // Runs even when the company is null, so an empty result shows the no-data view.
                refreshEmptyState(true, false);
            }
            @Override public void onFailed(int code, String status, String msgs) {
                dismissLoading();
                showToast(msgs);
                refreshEmptyState(true, true);
            }
        });
    }

    /**
     * init picks the first-load no-data view over the no-search-result view; hasError shows the
     * network error view, whose retry reruns loadCompany. Both empty views also hide the list and
     * scroll layouts.
     */
    private void refreshEmptyState(boolean init, boolean hasError) {
        if (hasError) {
            EmptyErrorViewUtils.getInstance().showNoNetwork(context, binding.emptyView.getRoot(), (v) -> {
                    onRetryClick(v);
            });

            binding.mRlListContent.setVisibility(View.GONE);
            binding.mScrollViewLayout.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        } else {
            if (adapter != null && !ListUtil.isEmpty(adapter.getData())) {
                binding.mRlListContent.setVisibility(View.VISIBLE);
                binding.mScrollViewLayout.setVisibility(View.VISIBLE);
                binding.emptyView.getRoot().setVisibility(View.GONE);
            } else {
                if (init) {
                    EmptyErrorViewUtils.getInstance().showNoData(context, binding.emptyView.getRoot());
                } else {
                    EmptyErrorViewUtils.getInstance().showNoSearchResult(context, binding.emptyView.getRoot());
                }
                binding.mRlListContent.setVisibility(View.GONE);
                binding.mScrollViewLayout.setVisibility(View.GONE);
                binding.emptyView.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    private void onRetryClick(View view) {
        loadCompany();
    }


    public class EmployeeMultiItemQuickAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

        public EmployeeMultiItemQuickAdapter(List<UserInfo> data) {
            super(R.layout.item_select_personnel, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, final UserInfo userInfoBean) {

            // Each row keeps its own holder instead of one reused for another row.
            helper.setIsRecyclable(false);
            CheckBox checkBox = helper.getView(R.id.cb_personnel);
            // When there is a selection, a row's checked flag is recomputed by id match and
            // overrides its stored flag: with selected ids [7], row 7 is checked and row 8
            // unchecked even if its flag was true. With no selection the stored flag is kept.
            if (!ListUtil.isEmpty(selectedUsers)) {
                boolean isSelect = false;
                for (UserInfo user : selectedUsers) {
                    if (user.getId().equals(userInfoBean.getId())) {
                        isSelect = true;
                        break;
                    }
                }
                userInfoBean.isChecked = isSelect;
                // The state is set before this bind attaches its listener, so this call does not
                // fire the listener installed below.
                checkBox.setChecked(isSelect);
            } else {
                checkBox.setChecked(userInfoBean.isChecked);
            }

            helper.getView(R.id.ll_subordinate).setVisibility(View.GONE);
            helper.getView(R.id.iv_picture).setVisibility(View.GONE);
            String simpleName = TextUtils.isEmpty(userInfoBean.getSimpleName()) ? userInfoBean.getName() : userInfoBean.getSimpleName();
            helper.setText(R.id.tv_name, fullNameFlag != 0 ? userInfoBean.getName(): simpleName);
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.v_line).getLayoutParams();
            if (userInfoBean.isLine()) {
                layoutParams.height = DisplayUtil.dp2px(mContext, 10);
            } else {
                layoutParams.height = DisplayUtil.dp2px(mContext, 1);
            }

            // In single-check mode any change, check or uncheck, returns this row and closes;
            // otherwise the row's flag is written and updateSelection adjusts the list.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                    if (singCheck) {
                        selectedUsers.clear();
                        selectedUsers.add(userInfoBean);
                        // The event is null only when the activity was started without one; the
                        // activity then just closes.
                        if (selectDataEvent != null) {
                            selectDataEvent.data = selectedUsers;
                            EventBus.getDefault().post(selectDataEvent);
                        }
                        finish();

                    } else {
                        userInfoBean.isChecked = isChecked;
                        updateSelection(userInfoBean);
                    }
                }

            });
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (singCheck) {
                        selectedUsers.clear();
                        selectedUsers.add(userInfoBean);
                        if (selectDataEvent != null) {
                            selectDataEvent.data = selectedUsers;
                            EventBus.getDefault().post(selectDataEvent);
                        }
                        finish();

                    } else {
                        // A multi-mode row tap toggles the checkbox, which fires its change
                        // listener, so the selection logic lives in that one place.
                        checkBox.setChecked(!checkBox.isChecked());
                    }
                }
            });
        }

    }

    public static void start(Context context, SelectDataEvent selectDataEvent) {
        Intent intent = new Intent(context, SelectCompanyActivity.class);
        intent.putExtra(SELECT_DATA_KEY, selectDataEvent);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        String title = "选择公司";
        setTitleText(title);
        selectDataEvent = (SelectDataEvent) getIntent().getSerializableExtra(SELECT_DATA_KEY);
        // Without an event the screen runs in single-check mode.
        singCheck = selectDataEvent == null ? true : selectDataEvent.singCheck;
        if (selectDataEvent != null && selectDataEvent.data != null) {
            // The passed collection is copied into selectedUsers, so later checks change
            // selectedUsers and not the caller's collection.
            eventData = (Collection<UserInfo>) selectDataEvent.data;
            selectedUsers.clear();
            selectedUsers.addAll(eventData);
        }
        if (selectDataEvent != null && selectDataEvent.parameterMap != null) {
            // parameterMap must hold Integer values for "isCompanyFullName" and "isOwnersCompany";
            // a missing key fails when unboxed to int.
            fullNameFlag = (int) selectDataEvent.parameterMap.get("isCompanyFullName");
            String passedTitle = (String) selectDataEvent.parameterMap.get("title");
            title = passedTitle != null ? passedTitle :title;
            setTitleText(title);
            ownersCompanyFlag = (int) selectDataEvent.parameterMap.get("isOwnersCompany");
        }
        binding.mRlListContent.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; loadCompany fills it with the root's children.
        adapter = new EmployeeMultiItemQuickAdapter(null);
        binding.mRlListContent.setAdapter(adapter);

        binding.aspCompany.setVisibility(View.VISIBLE);
        showLoading();
        loadCompany();
        binding.aspSearch.addTextChangedListener(new TextWatcher() {
            // Collects matches across the recursive calls below; afterTextChanged clears it before
            // each search.
            public List<UserInfo> matchedUsers = new ArrayList<>();

            // Walks the list depth first. Entries with dataType 1 match on the name the list
            // displays, others on name or realname; every match is tagged COMPANY and added once.
            // For search "ab", a company whose simple name is "ab Ltd" matches when fullNameFlag
            // is 0.
            private void filterUsers(List<UserInfo> users, String searchText) {
                if (ListUtil.isEmpty(users)) {
                    return;
                }
                for (int i = 0; i < users.size(); i++) {
                    UserInfo user = users.get(i);
                    if (user.getDataType() == 1) {
                        String simpleName = TextUtils.isEmpty(user.getSimpleName()) ? user.getName() : user.getSimpleName();
                        if (fullNameFlag != 0) {
                            simpleName = user.getName();
                        }
                        if (simpleName.contains(searchText)) {
                            user.typeEnum = MatchTypeEnum.COMPANY;
                            if (!matchedUsers.contains(user)) {
                                matchedUsers.add(user);
                            }
                        }
                    } else {

                        if ((user.getName() != null && user.getName().contains(searchText)) || (user.getRealname() != null && user.getRealname().contains(searchText))) {
                            user.typeEnum = MatchTypeEnum.COMPANY;
                            if (!matchedUsers.contains(user)) {
                                matchedUsers.add(user);
                            }
                        }
                    }
                    // Children are searched whether or not their parent matched, so deep matches
                    // surface in a flat list.
                    if (!ListUtil.isEmpty(user.getChildren())) {
                        filterTree(user, searchText);
                    }
                }
            }

            private void filterTree(UserInfo tree, String searchText) {
                // An empty search stops recursion; afterTextChanged handles that case before
                // calling here.
                if (TextUtils.isEmpty(searchText)) {
                    return;
                }
                filterUsers(tree.getChildren(), searchText);
                // The persons lists are searched too, so results can include entries that are not
                // companies.
                filterUsers(tree.getPersons(), searchText);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                matchedUsers.clear();
                String searchText = binding.aspSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    binding.mLlCompany.setVisibility(View.VISIBLE);
                    if (currentCompany != null) {
                        // A cleared search shows currentCompany.getChildPersons, not the
                        // getChildren list set by loadCompany.
                        adapter.setNewData(currentCompany.getChildPersons());
                    }
                } else {
                    binding.mLlCompany.setVisibility(View.INVISIBLE);
                    if (currentCompany != null) {
                        filterTree(currentCompany, searchText);
                        adapter.setNewData(matchedUsers);
                    }
                }
                // Passing init false makes an empty list show the no-search-result view.
                refreshEmptyState(false, false);
            }
        });

        binding.mRlPersonnel.setVisibility(View.GONE);

        // A null argument only refreshes the labels, so the preloaded count shows at once.
        updateSelection(null);
        if (singCheck ) {
            //隐藏底部view
            binding.bottomLayout.setVisibility(View.GONE);
            // Single-check mode returns on tap, so the bottom bar is hidden and the top layout's
            // margins are zeroed.
            ViewUtil.setMargins(binding.topLayout,0,0,0,0);
        }
        binding.aspClean.setOnClickListener(this);
        binding.aspSure.setOnClickListener(this);
        binding.aspNumber.setOnClickListener(this);
    }

    /**
     * Only dataType 1 entries enter or leave the selection; for others the method returns before
     * refreshing the labels. The contains check keeps a row from being added twice; with two
     * selected the button reads "确定 (2)", with none just "确定".
     */
    private void updateSelection(UserInfo userInfoBean) {
        if (userInfoBean != null) {
            if (userInfoBean.getDataType() != 1) {
                return;
            }
            if (userInfoBean.isChecked) {
                userInfoBean.typeEnum = MatchTypeEnum.COMPANY;
                if (!selectedUsers.contains(userInfoBean)) {
                    selectedUsers.add(userInfoBean);
                }
            } else {
                selectedUsers.remove(userInfoBean);
            }
        }
        binding.aspSure.setText(!ListUtil.isEmpty(selectedUsers) ? ("确定 (" + selectedUsers.size() + ")") : "确定");
        binding.aspNumber.setText("已选 " + selectedUsers.size() + " 人");
        // The count label is kept up to date but stays hidden.
        binding.aspNumber.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.asp_clean) {
            binding.aspSearch.setText("");
        } else if (vId == R.id.asp_sure) {
            // The limit applies only when positive: with a limit of 5 and 6 selected, a toast is
            // shown and the screen stays open.
            if (selectDataEvent.getApproverLimit() > 0 && selectedUsers.size() > selectDataEvent.getApproverLimit()) {
                ToastUtils.show("最多可选" + 20 + "个公司！");
                return;
            }
            if (selectDataEvent != null) {
                // Hands selectedUsers to the caller as the event's data.
                selectDataEvent.data = selectedUsers;
                EventBus.getDefault().post(selectDataEvent);
            }
            finish();
        }
    }
}
