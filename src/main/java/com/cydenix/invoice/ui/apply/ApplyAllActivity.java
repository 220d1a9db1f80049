/*
 * Lets the user review and edit the list of applications they have chosen, against the full list
 * fetched from the server. The chosen list arrives through the launch intent and is kept in
 * myApplies. The full list fills allApplies once the server responds. Three adapters show these
 * lists, and every change to myApplies is followed by refresh, which notifies all three. The edit
 * button toggles edit mode: entering it swaps the read-only row for an editable grid, and leaving
 * it first saves myApplies to the server, staying in edit mode if the save fails.
 */
package com.cydenix.invoice.ui.apply;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.BannerInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.invoice.databinding.ActivityApplyAllBinding;
import com.cydenix.invoice.ui.apply.adapter.ApplyAdapter;
import com.cydenix.invoice.ui.apply.adapter.MeApplyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部应用：我的应用（首页显示的应用）与全部应用；编辑时可从我的应用移除、从全部应用添加，完成时保存
 */
public class ApplyAllActivity extends BaseBindingActivity<ActivityApplyAllBinding> {
    /**
     * Intent extra key shared by start and initView.
     */
    private static final String KEY_APPLY_LIST = "APPLY_LIST";

    private final ArrayList<BannerInfo> myApplies = new ArrayList<>();
    private final List<BannerInfo> allApplies = new ArrayList<>();
    /**
     * Backs the editable grid; tapping an item removes it from myApplies.
     */
    private ApplyAdapter myAdapter;
    /**
     * Backs the full-list grid; tapping an item adds it to myApplies unless one with the same goto
     * type is already there.
     */
    private ApplyAdapter allAdapter;
    /**
     * Backs the horizontal read-only row shown outside edit mode.
     */
    private MeApplyAdapter meAdapter;
    /**
     * True between pressing edit and a successful save; onEditClick uses it to decide between
     * entering edit mode and saving.
     */
    private boolean editing;
    private final BusinessServerApiImpl businessApi = new BusinessServerApiImpl();

    public static void start(Context context, ArrayList<BannerInfo> myApplies) {
        Intent intent = new Intent(context, ApplyAllActivity.class);
        intent.putExtra(KEY_APPLY_LIST, myApplies);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitleText("全部应用");
        // The list is read back as a Serializable extra. When it is absent, myApplies starts empty
        // and the screen still works.
        ArrayList<BannerInfo> list = (ArrayList<BannerInfo>) getIntent().getSerializableExtra(KEY_APPLY_LIST);
        if (list != null) {
            myApplies.addAll(list);
        }
        meAdapter = new MeApplyAdapter(myApplies);
        binding.applyLyMeRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.applyLyMeRecyclerview.setAdapter(meAdapter);

        myAdapter = new ApplyAdapter(myApplies, ApplyAdapter.ADD_TYPE);
        myAdapter.setOnItemSelectListener((view, bean, position) -> {
            // Removes the first element equal to bean by BannerInfo.equals, then refreshes all
            // three lists.
            myApplies.remove(bean);
            refresh();
        });
        binding.applyLyEditMeRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        binding.applyLyEditMeRecyclerview.setAdapter(myAdapter);

        allAdapter = new ApplyAdapter(allApplies, ApplyAdapter.UN_ADD_TYPE);
        allAdapter.setOnItemSelectListener((view, bean, position) -> {
            // Duplicates are judged by goto type. Entries in myApplies with a null goto type never
            // match, so they never block an addition.
            for (BannerInfo mine : myApplies) {
                if (mine.getGotoType() != null && mine.getGotoType().equals(bean.getGotoType())) {
                    return;
                }
            }
            myApplies.add(bean);
            refresh();
        });
        binding.applyAllRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        binding.applyAllRecyclerview.setAdapter(allAdapter);

        binding.applyTvEdit.setOnClickListener(this::onEditClick);
        // Must run after all three adapters exist, since it calls setEditMode on two of them. It
        // sets the initial non-editing state: button text "编辑", with the read-only row visible.
        setEditing(false);
        businessApi.getAppModularList(new CallBack<List<BannerInfo>>() {
            @Override
            public void onSuccess(List<BannerInfo> data, String response, String msg) {
                // The list is cleared before adding the server data, so a repeated response
                // replaces it rather than appending. A null payload leaves the list empty.
                allApplies.clear();
                if (data != null) {
                    allApplies.addAll(data);
                }
                allAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                showToast(msg);
            }
        });
    }

    private void onEditClick(View v) {
        // The first press only enters edit mode. A press while editing saves myApplies and leaves
        // edit mode only on success.
        if (!editing) {
            setEditing(true);
            return;
        }
        showLoading();
        businessApi.saveAppModular(myApplies, new CallBack<String>() {
            @Override
            public void onSuccess(String data, String response, String msg) {
                dismissLoading();
                setEditing(false);
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                // On failure the screen stays in edit mode with the edits kept, so the user can
                // press again to retry.
                dismissLoading();
                showToast(msg);
            }
        });
    }

    private void setEditing(boolean editing) {
        this.editing = editing;
        binding.applyTvEdit.setText(editing ? "完成" : "编辑");
        // The read-only row and the edit grid are never visible at the same time.
        binding.applyLyMe.setVisibility(editing ? View.GONE : View.VISIBLE);
        binding.applyLyEditMe.setVisibility(editing ? View.VISIBLE : View.GONE);
        myAdapter.setEditMode(editing);
        allAdapter.setEditMode(editing);
        refresh();
    }

    /**
     * Each list change notifies all three adapters in full, since an item moved between lists
     * affects more than one of them.
     */
    private void refresh() {
        meAdapter.notifyDataSetChanged();
        myAdapter.notifyDataSetChanged();
        allAdapter.notifyDataSetChanged();
    }
}
