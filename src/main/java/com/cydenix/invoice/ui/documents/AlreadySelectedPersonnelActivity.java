/*
 * Shows the selected people passed in by the caller and lets the user remove any who are not
 * default-selected (defDisabled). Each removal updates the shared list, posts an
 * AlreadyDeleteUserEvent so subscribers can react at once, and refreshes the list and the empty
 * placeholder. On the back key or the top-left icon, returnResult returns the remaining list as
 * "listObj" with RESULT_OK only if its size changed. start opens the page for a result with
 * REQUEST_CODE_PERSONNEL when given an Activity.
 */
package com.cydenix.invoice.ui.documents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.UserInfo;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.util.ListUtil;
import com.cydenix.components.databinding.LayoutCommonRvBinding;
import com.cydenix.invoice.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 已选人员列表
 */
public class AlreadySelectedPersonnelActivity extends BaseBindingActivity<LayoutCommonRvBinding> {
    private BaseQuickAdapter adapter;
    public static final int REQUEST_CODE_PERSONNEL = 39176;
    /**
     * Because removal is the only edit possible here, a size that differs from this count means
     * the caller needs the new list.
     */
    private int originalCount = 0;//原来的数量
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
        // With no deletions, no result is set, so the caller sees RESULT_CANCELED without data.
        if (originalCount != selectedUsers.size()) {
            Intent it = new Intent();
            it.putExtra("listObj", (Serializable) selectedUsers);
            setResult(Activity.RESULT_OK, it);
        }
        finish();
    }

    @Override
    public void initView() {
        binding.lySearch.setVisibility(View.GONE);
        // Reads the same "SelectDataEvent" key that start writes; if it is absent, the page opens
        // empty.
        List<UserInfo> existUserList = (List<UserInfo>) getIntent().getSerializableExtra("SelectDataEvent");
        if (existUserList != null) {
            selectedUsers.addAll(existUserList);
            originalCount = selectedUsers.size();
        }
        setPageTitle("已选人员");
        binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.commonRecyclerview.setAdapter(adapter = new BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.already_selected_item, selectedUsers) {
            @Override
            public void convert(BaseViewHolder helper, UserInfo item) {
                // For example, job number "1024" and department "Sales" give "1024   Sales"; with
                // only a department, just "Sales".
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(item.getJobNumber())) {
                    builder.append(item.getJobNumber());
                    builder.append("   ");
                }
                if (!TextUtils.isEmpty(item.getDepartmentName())) {
                    builder.append(item.getDepartmentName());
                }

                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tvPosition, builder);
                ImageLoader.loadImage(item.getAvatar(), (SimpleDraweeView) helper.getView(R.id.iv_picture));
                // The delete icon's visibility follows !defDisabled, and onDeleteClick checks the
                // same flag, so default-selected users cannot be removed.
                helper.setGone(R.id.imgDel,!item.defDisabled);
                helper.getView(R.id.imgDel).setOnClickListener(view -> onDeleteClick(item, view));
            }

            private void onDeleteClick(final UserInfo item, View view) {
                if (ListUtil.isEmpty(selectedUsers)) {
                    return;
                }
                if (item.defDisabled) {//默认选中不可删除
                    return;
                }
                selectedUsers.remove(item);
                // Posted right after removal so subscribers learn of each deletion before this
                // page returns its final list.
                EventBus.getDefault().post(new AlreadyDeleteUserEvent(item));
                adapter.notifyDataSetChanged();
                updateEmptyView();
            }
        });
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Re-evaluated after setup and after each deletion, so the placeholder appears once the
        // last removable user is gone.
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
     * 已选人员
     */
    public static void start(Context context, List<UserInfo> selectPersonSet) {
        Intent intent = new Intent(context, AlreadySelectedPersonnelActivity.class);
        intent.putExtra("SelectDataEvent", (Serializable) selectPersonSet);
        // A non-Activity context starts the page without a request code, so no result comes back
        // to it; deletions still reach subscribers through EventBus.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_PERSONNEL);
        } else {
            context.startActivity(intent);
        }
    }
}
