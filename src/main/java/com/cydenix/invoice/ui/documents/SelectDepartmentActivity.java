/*
 * Shows a list of departments fetched for a template and user, lets the user pick one or several,
 * and reports the picks by posting the caller's SelectDataEvent on EventBus. start packs the
 * launch extras; initView unpacks them, builds the list and search box and calls loadUsers, whose
 * callback fills allUsers and preselects entries whose ids were passed in. Row clicks and the
 * commit button share selectedUsers: in single-check mode a click posts and closes at once,
 * otherwise clicks toggle entries and the commit button posts the whole list. Checked flags live
 * on the UserInfo objects themselves, so they survive switching between the full list and search
 * results.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.MatchTypeEnum;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.widget.search.OnBNSearchListener;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityCheckboxSelectBinding;
import com.blankj.utilcode.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择部门
 */
public class SelectDepartmentActivity extends BaseBindingActivity<ActivityCheckboxSelectBinding> {
    private static final String EXTRA_TEMPLATE_ID = "templateId";
    private static final String EXTRA_SELECT_DATA_EVENT = "SELECT_DATA_EVENT";
    private static final String EXTRA_CURRENT_INFO = "CURRENT_INFO";
    private static final String EXTRA_SING_CHECK = "singCheck";
    private static final String EXTRA_USER_INFO = "userinfo";

    private BaseQuickAdapter adapter;
    /**
     * True hides the bottom commit bar, and a single row click then ends the screen.
     */
    private boolean singleCheck;
    private SelectDataEvent dataEvent;
    /**
     * Ids from the caller that should start ticked; when null or empty nothing is preselected.
     */
    private List<String> checkedIds;
    /**
     * Full list from the last successful load; search restores it for an empty query and filters
     * it otherwise.
     */
    private List<UserInfo> allUsers;
    /**
     * Current picks, assigned by reference as the event's data when posting.
     */
    private List<UserInfo> selectedUsers = new ArrayList<>();
    /**
     * Matches for the current query, rebuilt on each search.
     */
    private List<UserInfo> searchResults = new ArrayList<>();

    @Override
    public void initView() {
        setTitleText("选择部门");
        // Unchecked cast: start puts an ArrayList<String> under this key.
        checkedIds = (List<String>) getIntent().getSerializableExtra(EXTRA_CURRENT_INFO);
        String template = getIntent().getStringExtra(EXTRA_TEMPLATE_ID);
        UserInfo info = (UserInfo) getIntent().getSerializableExtra(EXTRA_USER_INFO);
        singleCheck = getIntent().getBooleanExtra(EXTRA_SING_CHECK, false);
        dataEvent = (SelectDataEvent) getIntent().getSerializableExtra(EXTRA_SELECT_DATA_EVENT);
        ((ActivityCheckboxSelectBinding) binding).bottomLayout.setVisibility(singleCheck ? View.GONE : View.VISIBLE);
        ((ActivityCheckboxSelectBinding) binding).lySearch.setVisibility(View.VISIBLE);

        // A passed-in user decides whose departments load and which company is labelled; without
        // one the logged-in user from UserManager is used, with the same label rule of short name
        // when non-empty, else full name.
        if (info != null) {
            if (info.getCompany() != null) {
                CompanyInfo company = info.getCompany();
                ((ActivityCheckboxSelectBinding) binding).aspCompany.setText(TextUtils.isEmpty(company.getSimpleName()) ? company.getName() : company.getSimpleName());
                ((ActivityCheckboxSelectBinding) binding).aspCompany.setVisibility(View.VISIBLE);
            }
            loadUsers(template, info.getUserId());
        } else {
            info = UserManager.getInstance().getUserInfo();
            if (info.getCompany() != null) {
                CompanyInfo company = info.getCompany();
                ((ActivityCheckboxSelectBinding) binding).aspCompany.setText(TextUtils.isEmpty(company.getSimpleName()) ? company.getName() : company.getSimpleName());
                ((ActivityCheckboxSelectBinding) binding).aspCompany.setVisibility(View.VISIBLE);
            }
            loadUsers(template, info.getUserId());
        }
        ((ActivityCheckboxSelectBinding) binding).commonRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        ((ActivityCheckboxSelectBinding) binding).commonRecyclerview
                .setAdapter(adapter = new BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_text, new ArrayList()) {
                    @Override
                    public void convert(@NonNull BaseViewHolder helper, final UserInfo info) {
                        TextView nameTextView = helper.getView(R.id.item_tv_name);

                        // The code is appended in brackets only when present, e.g. name Sales with
                        // code S01 shows "Sales (S01)".
                        if (!TextUtils.isEmpty(info.getCode())) {
                            nameTextView.setText(info.getName() + " (" + info.getCode() + ")");
                        } else {
                            nameTextView.setText(info.getName());
                        }

                        // Set the unticked icon first, because a recycled row may still carry the
                        // ticked icon from an earlier item.
                        ViewUtil.setLeftDrawable(Utils.getContext(), nameTextView, R.mipmap.select_normal);
                        if (info.isChecked()) {
                            ViewUtil.setLeftDrawable(Utils.getContext(), nameTextView, R.mipmap.select_check);
                        }
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Single-check: the list is cut to this one entry, posted if the
                                // caller gave an event, and the screen closes without changing the
                                // checked flag.
                                if (singleCheck) {
                                    selectedUsers.clear();
                                    selectedUsers.add(info);
                                    if (dataEvent != null) {
                                        dataEvent.data = selectedUsers;
                                        EventBus.getDefault().post(dataEvent);
                                    }
                                    finish();
                                } else {
                                    // Multi-check: the flag and membership in selectedUsers are
                                    // toggled together so they stay in step, and only this row is
                                    // redrawn.
                                    if (info.isChecked()) {
                                        selectedUsers.remove(info);
                                        info.setChecked(false);
                                    } else {
                                        selectedUsers.add(info);
                                        info.setChecked(true);
                                    }
                                    notifyItemChanged(helper.getLayoutPosition());
                                }

                            }
                        });
                    }
                });
        // Shown whenever the adapter has no data, both before the load returns and when it returns
        // nothing.
        View view = EmptyErrorViewUtils.getInstance().createEmptyView(this);
        EmptyErrorViewUtils.getInstance().showNoData(this, view);
        adapter.setEmptyView(view);
        ((ActivityCheckboxSelectBinding) binding).commonBottomTvCommit.setOnClickListener(this::onCommit);
        ((ActivityCheckboxSelectBinding) binding).lySearch.setHidenCancel(true);

        ((ActivityCheckboxSelectBinding) binding).lySearch.setSearchListener(new OnBNSearchListener() {
            @Override
            public void onSearch(String content) {
                // Cleared first so matches from an earlier query never mix with this one.
                searchResults.clear();
                if (TextUtils.isEmpty(content)) {
                    adapter.setNewData(allUsers);
                } else {
                    filterByName(allUsers, content);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onClear() {

            }
        });
    }

    /**
     * Fetches departments for the template and user, passing the companyId from the event's
     * parameterMap, or an empty string when no event was given.
     */
    private void loadUsers(String templateId, String originalUserId) {
        showLoading();
        BusinessServerApiImpl businessServerApi = new BusinessServerApiImpl();
        businessServerApi.getTemplateDepartments(templateId, originalUserId, dataEvent == null ? "" : String.valueOf(dataEvent.parameterMap.get("companyId")), new CallBack<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> info, String message1, String message2) {
                dismissLoading();
                // Stored even when empty, so later searches work on whatever the server returned.
                allUsers = info;
                if (!ListUtil.isEmpty(info)){
                    if (!ListUtil.isEmpty(info)) {
                        for (UserInfo userInfo : info) {
                            // Drops any checked flag the objects already carry, so only the ids
                            // passed in count as picks.
                            userInfo.setChecked(false);//将原有的选择状态去掉
                        }
                        //判断该角色是否已被原有审批选择
                        if (!ListUtil.isEmpty(checkedIds)) {
                            // For each wanted id the first department with that id is ticked and
                            // added; e.g. ids [d2, d5] against d1..d5 gives selectedUsers [d2, d5]
                            // in id order, and ids with no match are ignored.
                            for (String id : checkedIds) {
                                for (UserInfo userInfo : info) {
                                    if(userInfo!=null && userInfo.getId().equals(id)){
                                        selectedUsers.add(userInfo);
                                        userInfo.setChecked(true);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Only a non-empty result replaces the adapter data; an empty one leaves the
                    // empty view showing.
                    adapter.setNewData(info);
                }
            }

            @Override
            public void onFailed(int i, String message1, String message2) {
                dismissLoading();
                // message2 is the text shown to the user on failure.
                showToast(message2);
            }
        });
    }

    private void onCommit(View view) {
        // When an event was passed in, posts whatever is selected, including an empty list when nothing is ticked.
        if (dataEvent != null) {
            dataEvent.data = selectedUsers;
            EventBus.getDefault().post(dataEvent);
        }
        finish();
    }

    /**
     * Adds each entry whose name contains key (case-sensitive) to searchResults, skipping ones
     * already there, then shows searchResults. Entries with a null name never match. An empty or
     * null source returns early and leaves the previous adapter data in place.
     */
    private void filterByName(List<UserInfo> selectList, String key) {
        if (ListUtil.isEmpty(selectList)) return;
        for (int i = 0; i < selectList.size(); i++) {
            UserInfo user = selectList.get(i);
            if (user.getName() != null && user.getName().contains(key)) {
                // Sets the match type on the shared object, so it stays set after the search ends.
                user.typeEnum = MatchTypeEnum.COMPANY;
                if (!searchResults.contains(user)){
                    searchResults.add(user);
                }
            }
        }
        adapter.setNewData(searchResults);
    }

    /**
     * Launch helper; checkedIds and event may be null, and singCheck selects single-pick mode.
     */
    public static void start(Context context, String template, UserInfo info, ArrayList<String> checkedIds, SelectDataEvent event, boolean singCheck) {
        Intent intent = new Intent(context, SelectDepartmentActivity.class);
        intent.putExtra(EXTRA_TEMPLATE_ID, template);
        intent.putExtra(EXTRA_USER_INFO, info);
        intent.putExtra(EXTRA_CURRENT_INFO, checkedIds);
        intent.putExtra(EXTRA_SELECT_DATA_EVENT, event);
        intent.putExtra(EXTRA_SING_CHECK, singCheck);
        context.startActivity(intent);
    }
}
