/*
 * Lets the user pick one person from a list the caller supplies, then opens the next form for that
 * person. start passes a TemplateDataTypeInfo and the user list; initView preselects the first
 * user, shows the company name, and wires the list, search box and buttons. Row taps only move the
 * highlight, and the confirm button routes to the leave-type screen for the leave template type
 * and to the expense detail screen for any other, then closes this one. updateView shows the list,
 * company label and bottom layout together only while the adapter has data.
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
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivitySelectOriginalBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.documents.SelectLeaveTypeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择提单人
 */
public class SelectOriginalActivity extends BaseBindingActivity<ActivitySelectOriginalBinding> implements View.OnClickListener {

    private static final String EXTRA_DATA_TYPE_INFO = "DATATYPEINFO";
    private static final String EXTRA_LIST_USER = "LIST_USER";
    private static final String EXTRA_BILL_TYPE = "BILL_TYPE";

    private BaseQuickAdapter adapter;
    private List<UserInfo> users = new ArrayList<>();
    private List<UserInfo> filteredUsers = new ArrayList<>();
    private UserInfo selectedUser;//被代理人
    /**
     * Template chosen earlier; its type selects the next screen and its id is passed on to it.
     */
    private TemplateDataTypeInfo dataTypeInfo;

    /**
     * No network call happens here: the list passed in is the whole candidate set.
     */
    public static void start(Context context, TemplateDataTypeInfo dataTypeInfo, ArrayList<UserInfo> list) {
        Intent intent = new Intent(context, SelectOriginalActivity.class);
        intent.putExtra(EXTRA_DATA_TYPE_INFO, dataTypeInfo);
        intent.putExtra(EXTRA_LIST_USER, list);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.asp_clean:
                binding.aspSearch.setText("");
                break;
            case R.id.asp_sure:
                if (selectedUser == null) {
                    toast("请选择一个被代理人");
                    return;
                }
                // A template whose type equals ConstantConfig.LEAVE's value goes to leave-type
                // selection with its type and id; every other type opens the expense detail with
                // the fixed "COMMON" argument.
                if (ConstantConfig.LEAVE.getValue().equals(dataTypeInfo.getType())) {//请假
                    SelectLeaveTypeActivity.startWithBill(context, dataTypeInfo.getType(), dataTypeInfo.getId(), selectedUser);
                } else {//其他
                    ExpenseAccountActivity.startDetail(context, "COMMON", dataTypeInfo.getId(), selectedUser);
                }
                // Finishing after starting the next screen takes this picker off the back stack.
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        setPageTitle("选择提单人");
        dataTypeInfo = (TemplateDataTypeInfo) getIntent().getSerializableExtra(EXTRA_DATA_TYPE_INFO);

        List<UserInfo> listUser = (List<UserInfo>) getIntent().getSerializableExtra(EXTRA_LIST_USER);
        if (listUser != null && !listUser.isEmpty()) {
            // The first supplied user starts out selected, so confirm works without a tap; a null
            // or empty list leaves nothing selected and shows the no-data view.
            selectedUser = listUser.get(0);
            users.addAll(listUser);
        }

        UserInfo info = UserManager.getInstance().getUserInfo();
        if (info.getCompany() != null) {
            // The label always shows the logged-in user's full company name, not the simple name.
            binding.aspCompany.setText(info.getCompany().getName());
        }

        binding.aspRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.aspRecyclerview.setAdapter(adapter = new BaseQuickAdapter<UserInfo, BaseViewHolder>(
                R.layout.item_select_personnel_view, users) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, UserInfo item) {
                String dep = "";
                if (!TextUtils.isEmpty(item.getDepartmentName())) {
                    dep = item.getDepartmentName();
                }

                // The second line joins department and job number with a space, e.g. "Finance" and
                // "A01" give "Finance A01"; with no department it starts with the space.
                dep += " " + item.getJobNumber();

                // The department line is always visible here; a row is checked only when both its
                // id and its department id match selectedUser, so one person listed under two
                // departments is checked on one row only.
                helper.setGone(R.id.ispv_tv_dep, true)
                        .setText(R.id.ispv_name, item.getRealname())
                        .setText(R.id.ispv_tv_dep, dep)
                        .setImageResource(R.id.ispv_select,
                                selectedUser != null && selectedUser.getId().equals(item.getId()) && selectedUser.getDepartmentId().equals(item.getDepartmentId()) ? R.mipmap.select_check : R.mipmap.select_normal);
                ImageLoader.loadImage(item.getAvatar(), (SimpleDraweeView) helper.getView(R.id.ispv_head));

            }
        });
        // A tap never closes the screen; it redraws all rows so the previous check mark clears.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectedUser = (UserInfo) adapter.getItem(position);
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
                // number, and the full list comes back when the box is empty.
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
                updateView(false, false);
            }
        });

        // With a supplied list this first call shows the rows; with none it shows the no-data
        // view.
        updateView(true, false);

        binding.aspClean.setOnClickListener(this);
        binding.aspSure.setOnClickListener(this);
    }


    /**
     * The bottom layout follows the list's visibility here, so confirm is hidden whenever there
     * are no rows, including after a search with no match.
     */
    private void updateView(boolean initData, boolean netWorkError) {
        if (netWorkError) {//网络错误
            EmptyErrorViewUtils.getInstance().showNoNetwork(context, binding.emptyView.getRoot(), null);
            binding.aspRecyclerview.setVisibility(View.GONE);
            binding.aspCompany.setVisibility(View.GONE);
            binding.originalBottomLayout.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        } else if (adapter != null && !ListUtil.isEmpty(adapter.getData())) {
            binding.aspRecyclerview.setVisibility(View.VISIBLE);
            binding.aspCompany.setVisibility(View.VISIBLE);
            binding.originalBottomLayout.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
        } else {
            if (initData) {
                EmptyErrorViewUtils.getInstance().showNoData(context, binding.emptyView.getRoot());
            } else {
                EmptyErrorViewUtils.getInstance().showNoSearchResult(context, binding.emptyView.getRoot());
            }
            binding.aspRecyclerview.setVisibility(View.GONE);
            binding.aspCompany.setVisibility(View.GONE);
            binding.originalBottomLayout.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        }
    }
}
