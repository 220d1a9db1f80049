/*
 * Shows the departments, held as UserInfo, that the caller passed in and lets the user remove
 * them. On the back key or the top-left icon, returnResult sends the remaining list back as
 * "listObj" with RESULT_OK, but only if its size changed. start opens the page for a result with
 * REQUEST_CODE_DEPARTMENT when given an Activity. A placeholder replaces the list whenever it
 * becomes empty.
 */
package com.cydenix.invoice.ui.documents;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.UserInfo;
import com.cydenix.common.util.ListUtil;
import com.cydenix.components.databinding.LayoutCommonRvBinding;
import com.cydenix.invoice.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 已选部门列表
 */
public class AlreadySelectedDepartmentActivity extends BaseBindingActivity<LayoutCommonRvBinding> {
    private BaseQuickAdapter adapter;
    private static final String EXTRA_SELECT_DATA = "selectData";
    public static final int REQUEST_CODE_DEPARTMENT = 39177;
    /**
     * Recorded once in initView; since this page can only remove entries, any size difference
     * means at least one deletion.
     */
    private int originalCount = 0;
    private List<UserInfo> selectedUsers = new ArrayList<>();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftIconClickListener(View v) {
        returnResult();
    }

    private void returnResult() {
        // When nothing was removed, no result is set, so the caller gets Android's default
        // RESULT_CANCELED with no data.
        if (originalCount != selectedUsers.size()) {
            Intent it = new Intent();
            it.putExtra("listObj", (Serializable) selectedUsers);
            setResult(Activity.RESULT_OK, it);
        }
        finish();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initView() {
        binding.lySearch.setVisibility(View.GONE);
        // A missing extra yields null, and the page then starts with an empty list and a count of
        // zero.
        List<UserInfo> existUserList = (List<UserInfo>) getIntent().getSerializableExtra(EXTRA_SELECT_DATA);
        if (existUserList != null) {
            selectedUsers.addAll(existUserList);
            originalCount = selectedUsers.size();
        }
        setPageTitle("已选部门");
        binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.commonRecyclerview.setAdapter(adapter = new BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.already_selected_item, selectedUsers) {
            @Override
            public void convert(BaseViewHolder helper, UserInfo item) {
                helper.getView(R.id.iv_picture).setVisibility(View.GONE);
                helper.setText(R.id.tv_name, item.getName());
                // For example, code "D01" and struct text "Head/Finance" show as "(D01)
                // Head/Finance"; with both empty the line is blank.
                helper.setText(R.id.tvPosition, (TextUtils.isEmpty(item.getCode()) ? "" : "(" + item.getCode() + ")  ")
                        + ((!TextUtils.isEmpty(item.getStructText())) ? item.getStructText() : ""));
                helper.getView(R.id.imgDel).setOnClickListener(view -> onDeleteClick(item, view));
            }

            private void onDeleteClick(final UserInfo item, View view) {
                if (ListUtil.isEmpty(selectedUsers)) {
                    return;
                }
                // List.remove(Object) drops the first element equal to item, and the adapter
                // shares this list, so a full refresh follows.
                selectedUsers.remove(item);
                adapter.notifyDataSetChanged();
                updateEmptyView();
            }
        });
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Called after setup and after each deletion so the no-data placeholder tracks the current
        // list size.
        if (selectedUsers.size() <= 0) {
            binding.emptyView.edvImg.setImageResource(R.mipmap.pic_nodata);
            binding.emptyView.edvTxt.setText("暂无数据");
            binding.emptyView.refreshBtn.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * 已选部门
     */
    public static void start(Context context, List<UserInfo> selectPersonSet) {
        Intent intent = new Intent(context, AlreadySelectedDepartmentActivity.class);
        intent.putExtra(EXTRA_SELECT_DATA, (Serializable) selectPersonSet);
        // Only an Activity can receive the result; any other context starts the page without a
        // request code, and the edited list is never returned.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_DEPARTMENT);
        } else {
            context.startActivity(intent);
        }
    }
}
