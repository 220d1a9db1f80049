/*
 * Lets the user pick one person from a list loaded from the server, then hands the choice back by
 * posting the incoming SelectDataEvent again on the default EventBus. start packs the event, an
 * optional UserInfo whose company is shown, and a bill type string. initView unpacks them,
 * preselects a SubmitterDepartmentInfo carried in the event, wires the list, search box and
 * buttons, and calls loadOriginalUsers. The users list backs the adapter and is the source for
 * search filtering, and updateView switches between the list and the empty views after each
 * change.
 */
package com.cydenix.invoice.ui.documents.original;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.CanPushInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.data.SubmitterDepartmentInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivitySelectOriginalBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择提单人
 */
public class SelectBillLadingActivity extends BaseBindingActivity<ActivitySelectOriginalBinding> implements View.OnClickListener {

    private static final String EXTRA_SELECT_DATA = "selectData";
    private static final String EXTRA_USER_INFO = "userinfo";
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_BILL_TYPE = "billType";


    /**
     * Raw-typed adapter; it starts on users, and the search watcher switches it between users and
     * filteredUsers with setNewData.
     */
    private BaseQuickAdapter adapter;
    /**
     * Full list from the server; onSuccess appends to it and never replaces it, and the search
     * watcher always filters from it.
     */
    private List<UserInfo> users = new ArrayList<>();
    /**
     * Reused buffer for search hits, cleared at the start of each text change rather than
     * reallocated.
     */
    private List<UserInfo> filteredUsers = new ArrayList<>();
    /**
     * Set by a row tap or preselected from the incoming event; rows are drawn as checked by
     * comparing their id with this user's id.
     */
    private UserInfo selectedUser;//被代理人

    /**
     * Incoming event; its data field is overwritten with the chosen user before it is posted back,
     * so subscribers receive the same event object with the answer inside.
     */
    private SelectDataEvent selectData;
    //是否单选
    private boolean singleCheck;

    /**
     * The bill type string is stored under EXTRA_ID, which is the key initView reads it back from.
     */
    public static void start(Context context, SelectDataEvent selectData, String billType, UserInfo info) {
        Intent intent = new Intent(context, SelectBillLadingActivity.class);
        intent.putExtra(EXTRA_SELECT_DATA, selectData);
        intent.putExtra(EXTRA_USER_INFO, info);
        intent.putExtra(EXTRA_ID, billType);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.asp_clean:
                binding.aspSearch.setText("");
                break;
            case R.id.asp_sure:
                // Confirm needs a highlighted row; without one the screen stays open and nothing
                // is posted.
                if (selectedUser == null) {
                    toast("请选择一个被代理人");
                    return;
                }
                selectData.data = selectedUser;
                EventBus.getDefault().post(selectData);

                finish();
                break;
        }
    }

    @Override
    public void initView() {
        // A SubmitterDepartmentInfo already in the event becomes a UserInfo with its id, name and
        // department, so the matching row shows as checked; any other data type leaves nothing
        // preselected.
        selectData = (SelectDataEvent) getIntent().getSerializableExtra(EXTRA_SELECT_DATA);
        String billType = getIntent().getStringExtra(EXTRA_ID);
        if (selectData != null) {
            Object data = selectData.data;
            if (data != null) {
                if (data instanceof SubmitterDepartmentInfo) {
                    SubmitterDepartmentInfo info = (SubmitterDepartmentInfo) data;
                    UserInfo user = new UserInfo();
                    user.setId(info.getUserId());
                    user.setName(info.getName());
                    user.setDepartmentId(info.getDepartmentId());
                    user.setDepartmentName(info.getDepartmentName());
                    selectedUser = user;
                }
            }
        }
        // The company label comes from the passed user if there is one, else from the logged-in
        // user in UserManager; in both branches the simple name wins unless it is empty, e.g. an
        // empty simple name and the name "X Ltd" show "X Ltd".
        UserInfo aUserInfo = (UserInfo) getIntent().getSerializableExtra(EXTRA_USER_INFO);
        if (aUserInfo != null) {
            if (aUserInfo.getCompany() != null) {
                CompanyInfo info = aUserInfo.getCompany();
                binding.aspCompany.setText(TextUtils.isEmpty(info.getSimpleName()) ? info.getName() : info.getSimpleName());
            }
        } else {
            UserInfo info = UserManager.getInstance().getUserInfo();
            if (info.getCompany() != null) {
                CompanyInfo company = info.getCompany();
                binding.aspCompany.setText(TextUtils.isEmpty(company.getSimpleName()) ? company.getName() : company.getSimpleName());
            }
        }
        // With no incoming event the screen counts as single-choice; the single-choice click
        // path then closes the screen without posting an event.
        singleCheck = selectData == null || selectData.singCheck;

        // Single-choice mode hides the bottom layout because a row tap itself completes the
        // choice.
        binding.originalBottomLayout.setVisibility(singleCheck ? View.GONE : View.VISIBLE);

        // The fetch is asynchronous; its results reach users through onSuccess.
        loadOriginalUsers(billType);

        setPageTitle("选择提单人");
        binding.aspRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.aspRecyclerview.setAdapter(adapter = new BaseQuickAdapter<UserInfo, BaseViewHolder>(
                R.layout.item_select_personnel_view, users) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, UserInfo item) {
                String dep = "";
                if (!TextUtils.isEmpty(item.getDnameAndPName())) {
                    dep = item.getDnameAndPName();
                }

                // With setGone given true the department line stays visible, so it shows only when
                // the combined department text is non-empty; the check icon goes on the row whose
                // id equals selectedUser's id.
                helper.setGone(R.id.ispv_tv_dep, !TextUtils.isEmpty(dep))
                        .setText(R.id.ispv_name, item.getRealname())
                        .setText(R.id.ispv_tv_dep, dep)
                        .setImageResource(R.id.ispv_select,
                                selectedUser != null && selectedUser.getId().equals(item.getId()) ? R.mipmap.select_check : R.mipmap.select_normal);
                ImageLoader.loadImage(item.getAvatar(), (SimpleDraweeView) helper.getView(R.id.ispv_head));

            }
        });
        // In single-choice mode a tap commits at once; otherwise it only moves the highlight and
        // redraws every row so the old check mark clears.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectedUser = (UserInfo) adapter.getItem(position);
            if (singleCheck) {
                if (selectData != null) {
                    selectData.data = selectedUser;
                    EventBus.getDefault().post(selectData);
                }
                finish();
                return;
            }
            this.adapter.notifyDataSetChanged();
        });
        binding.aspSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching is a case-sensitive substring test on real name, department name or job
                // number, and any one is enough; e.g. typing "02" keeps a user with job number
                // "1024". An empty box restores the full list.
                filteredUsers.clear();
                // 更新过滤后的用户列表
                if (s.length() > 0) {
                    for (UserInfo user : users) {
                        if ((!TextUtils.isEmpty(user.getRealname()) && user.getRealname().contains(s))
                                || (!TextUtils.isEmpty(user.getDepartmentName()) && user.getDepartmentName().contains(s))
                                || (!TextUtils.isEmpty(user.getJobNumber()) && user.getJobNumber().contains(s))) {
                            filteredUsers.add(user);
                        }
                    }
                    adapter.setNewData(filteredUsers);
                } else {
                    adapter.setNewData(users);
                }
                // Passing initData as false makes an empty result show the no-search-result view,
                // not the no-data view.
                updateView(false, false);
            }
        });
        // This runs before any server data arrives, so the empty users list shows the no-data view
        // until onSuccess fills it.
        updateView(true, false);

        binding.aspClean.setOnClickListener(this);
        binding.aspSure.setOnClickListener(this);
    }


    private void loadOriginalUsers(String billId) {
        showLoading();
        // billId is the bill type string read from the intent.
        new BusinessServerApiImpl().canPushTemplate(billId, new CallBack<CanPushInfo>() {
            @Override
            public void onSuccess(CanPushInfo data, String code, String msg) {
                hideLoading();
                // An empty result skips updateView, which leaves the no-data view from initView in
                // place.
                if (!ListUtil.isEmpty(data.getOriginalUserDTOS())) {
                    users.addAll(data.getOriginalUserDTOS());
                    adapter.setNewData(users);
                    updateView(false, false);
                }
            }

            @Override
            public void onFailed(int code, String message, String msg) {
                // A failure hides the list and the company label and shows the no-network view.
                hideLoading();
                toast(msg);
                updateView(false, true);
            }
        });
    }


    /**
     * Shows either the list or the empty view, never both, and hides the company label whenever
     * the list is hidden.
     */
    private void updateView(boolean initData, boolean netWorkError) {
        if (netWorkError) {//网络错误
            EmptyErrorViewUtils.getInstance().showNoNetwork(context, binding.emptyView.getRoot(), null);
            binding.aspRecyclerview.setVisibility(View.GONE);
            binding.aspCompany.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        } else if (adapter != null && !ListUtil.isEmpty(adapter.getData())) {
            binding.aspRecyclerview.setVisibility(View.VISIBLE);
            binding.aspCompany.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
        } else {
            if (initData) {
                EmptyErrorViewUtils.getInstance().showNoData(context, binding.emptyView.getRoot());
            } else {
                EmptyErrorViewUtils.getInstance().showNoSearchResult(context, binding.emptyView.getRoot());
            }
            binding.aspRecyclerview.setVisibility(View.GONE);
            binding.aspCompany.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        }
    }
}
