/*
 * Lists documents awaiting approval and adds a batch mode in which rows whose isBatch() is true
 * can be checked and sent together for agreement or rejection. A checked row is tracked twice: in
 * the item's select flag and in the selected set. convertItem binds the checkbox from the flag.
 * Its listener updates the flag, the set and the "已选" count. onDataUpdated re-flags reloaded rows
 * whose ids match the set. toggleBatchMode switches the mode and, on exit, clears the flags and
 * the set, while the select-all handler and refreshSelectedCount keep the check-all icon and its
 * Boolean tag in step. The agree and oppose buttons pass a copy of the set, the update type and
 * the current filters to EnterApproveActivity.
 */
package com.cydenix.invoice.ui.receipts;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.cydenix.base.UserManager;
import com.cydenix.base.model.FilterDocumentInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.DocumentDialogEvent;
import com.cydenix.invoice.ui.documents.DocumentsEvent;
import com.cydenix.invoice.ui.documents.EnterApproveActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitApprovalFragment extends MyDocumentsFragment implements View.OnClickListener {
    //是否处在批量审批模式中
    public boolean batchMode = false;
    /**
     * TreeSet orders and removes duplicates by natural ordering, so AssociatedDataInfo must be
     * Comparable or add throws ClassCastException. Membership follows compareTo rather than
     * equals.
     */
    private Set<AssociatedDataInfo> selected = new TreeSet<>();

    public static WaitApprovalFragment newInstance(int type) {
        WaitApprovalFragment fragment = new WaitApprovalFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void convertItem(BaseViewHolder helper, final AssociatedDataInfo item) {
        super.convertItem(helper, item);
        View contentLayout = helper.getView(R.id.ly_content);
        View checkLayout = helper.getView(R.id.m_check_layout);
        CheckBox checkBox = helper.getView(R.id.cb_check);
        //防止因复用而错乱
        checkBox.setOnCheckedChangeListener(null);
        // Without the null listener above, this setChecked would fire the listener left by the
        // item previously bound to this recycled view and change that item's flag and the set.
        checkBox.setChecked(item.select);
        if (checkBox.isChecked()) {
            contentLayout.setBackgroundResource(R.drawable.btn_round_blue_bg8);
            checkLayout.setBackgroundColor(getColor(R.color.common_bg_blue));
        } else {
            contentLayout.setBackgroundColor(getColor(R.color.transparent));
            checkLayout.setBackgroundColor(getColor(R.color.color_e3e5eb));
        }
        checkBox.setTag(item);
        if (batchMode) {
            // In batch mode, rows with isBatch() false hide the checkbox, and their listener
            // returns early, so a tap cannot add them to the set.
            checkLayout.setVisibility(item.isBatch() ? View.VISIBLE : View.GONE);
            // A listener is attached only in batch mode; in normal mode, checkbox changes alter
            // neither the flag nor the set.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!item.isBatch()) return;
                    item.select = isChecked;
                    if (isChecked) {
                        getSelected(WaitApprovalFragment.this).add(item);
                        contentLayout.setBackgroundResource(R.drawable.btn_round_blue_bg8);
                        checkLayout.setBackgroundColor(getColor(R.color.common_bg_blue));
                    } else {
                        getSelected(WaitApprovalFragment.this).remove(item);
                        contentLayout.setBackgroundColor(getColor(R.color.transparent));
                        checkLayout.setBackgroundColor(getColor(R.color.color_e3e5eb));
                    }
                    binding.mTvChosenText.setText("已选：" + getSelectedCount(WaitApprovalFragment.this));
                }
            });
        } else {
            checkLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataUpdated(List<AssociatedDataInfo> data) {
        // Only ever sets flags to true. After a reload, rows whose id equals the id of any item in
        // selected become checked again, and flags that are already set are left untouched.
        if (ListUtil.isEmpty(data)) return;
        for (int i = 0; i < data.size(); i++) {
            AssociatedDataInfo rowsBean = data.get(i);
            if (!ListUtil.isEmpty(selected)) {
                for (AssociatedDataInfo info : selected) {
                    if (rowsBean.getId().equals(info.getId())) {
                        rowsBean.select = true;
                    }
                }
            }
        }
    }

    @Override
    public void refreshAdapter() {
        super.refreshAdapter();
        List<AssociatedDataInfo> adapterData = adapter.getData();
        // The parent button label (or, on its own page, the title's right text) mirrors batchMode.
        if (getActivity() instanceof MyReceiptsActivity) {
            ((MyReceiptsActivity) getActivity()).updateRightTitle(batchMode ? "取消审批" : "批量审批");
            return;
        }
        // As in normal use, this cast requires a ReceiptsFragment parent whenever the host is not
        // MyReceiptsActivity.
        ReceiptsFragment parentFragment = (ReceiptsFragment) getParentFragment();
        parentFragment.updateSelectButton(batchMode ? "取消审批" : "批量审批");
    }

    @Override
    public void onDocumentClick(BaseQuickAdapter adapter, View view, int position) {
        // In batch mode a tap flips the row's checkbox instead of opening the document, which runs
        // the listener set in convertItem.
        if (batchMode) {
            CheckBox checkBox = view.findViewById(R.id.cb_check);
            checkBox.setChecked(!checkBox.isChecked());
        } else {
            super.onDocumentClick(adapter, view, position);
        }
    }

    @Override
    public void onDocumentsEvent(DocumentsEvent event) {
        super.onDocumentsEvent(event);
        // For eventType 5, an active batch mode is turned off and the parent's add button is shown
        // again; outside batch mode nothing extra happens.
        if (event.eventType == 5) {
            if (batchMode) {
                toggleBatchMode();
                if (getParentFragment() instanceof ReceiptsFragment) {
                    ((ReceiptsFragment) getParentFragment()).binding.frtAdd.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void setupFilterMenu() {
        binding.fmdtMenu.setupMenu(Arrays.asList(menuTitles), menuViews, binding.fmdtMenuList);
    }

    /**
     * 切换批量审批模式。在正常模式和批量审批模式之间转换。
     * 如果当前处于批量审批模式，则点击按钮会取消批量审批模式，恢复到正常模式，并清除已选择的所有项目。
     * 如果当前处于正常模式，则点击按钮会进入批量审批模式，可以选择多个项目，直到点击取消批量审批为止。
     */
    public void toggleBatchMode() {
        // On exit, flags are cleared before the set. getSelectedCount then still sees the items
        // but counts 0, because their flags are false. The check-all tag and icon are reset after
        // that count, overriding the checked state it sets when no batch rows are loaded (0 equals
        // 0).
        batchMode = !batchMode;
        if (batchMode) {
            binding.mTvFunction.setText("取消审批");
            binding.mLlEnter.setVisibility(View.VISIBLE);
        } else {
            binding.mTvFunction.setText("批量审批");
            if (!ListUtil.isEmpty(selected)) {
                Iterator<AssociatedDataInfo> iterator = selected.iterator();
                while (iterator.hasNext()) {
                    AssociatedDataInfo temp = iterator.next();
                    temp.select = false;
                }
            }
            binding.mTvChosenText.setText("已选：" + getSelectedCount(this));
            binding.mImgCheckAll.setTag(false);
            binding.mImgCheckAll.setImageResource(R.mipmap.select_normal);

            selected.clear();
            binding.mLlEnter.setVisibility(View.GONE);
        }
        // Calling super skips this class's refreshAdapter override, so neither the parent's select
        // button nor the activity title is updated here.
        super.refreshAdapter();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mTvCheckHint || id == R.id.mImgCheckAll) {
            if (adapter == null) return;
            // The set is rebuilt from scratch. A tag of true means all are checked, so this click
            // unflags every batch row and leaves the set empty. Otherwise every batch row is
            // flagged and added. Rows with isBatch() false are never touched.
            selected.clear();
            //全选/取消全选
            if (binding.mImgCheckAll.getTag() != null && (boolean) binding.mImgCheckAll.getTag()) {
                for (AssociatedDataInfo info : (List<AssociatedDataInfo>) adapter.getData()) {
                    if (!info.isBatch()) {
                        continue;
                    }
                    info.select = false;
                }
                binding.mImgCheckAll.setTag(false);
                binding.mImgCheckAll.setImageResource(R.mipmap.select_normal);
            } else {
                for (AssociatedDataInfo info : (List<AssociatedDataInfo>) adapter.getData()) {
                    if (!info.isBatch()) {
                        continue;
                    }
                    info.select = true;
                    selected.add(info);
                }
                binding.mImgCheckAll.setTag(true);
                binding.mImgCheckAll.setImageResource(R.mipmap.select_check);
            }
            // After a select-all, every batch row is counted, so the count equals batchCount and
            // the icon stays checked; for example, 4 batch rows give "已选：4".
            binding.mTvChosenText.setText("已选：" + getSelectedCount(this));
            super.refreshAdapter();
        } else if (id == R.id.mBtAgree || id == R.id.mBtOppose) {
            // Both agree and oppose need at least one selected item.
            if (selected.isEmpty()) {
                showToast("请至少选择一条审批单据");
                return;
            }
            EnterApproveActivity.UpdateType update = null;
            if (id == R.id.mBtAgree) {
                update = EnterApproveActivity.UpdateType.AGREE;
            } else if (id == R.id.mBtOppose) {
                update = EnterApproveActivity.UpdateType.OPPOSE;
            }
            //批量审批
            FilterDocumentInfo filterDocumentInfo =
                    new FilterDocumentInfo(
                            statusFilter,
                            listType,
                            applyAtStart,
                            applyAtEnd,
                            auditAtStart,
                            auditAtEnd,
                            searchKey,
                            templateIds,
                            0);
            // Passes a new list copied from the set, so later changes to selected do not affect
            // what was passed.
            EnterApproveActivity.startWithDataInfo(getContext(), true, new ArrayList<>(selected), update, true, UserManager.getInstance().getUserInfo(), filterDocumentInfo);
            String format = String.format("ids --> %s", selected);
        }
    }

    /**
     * These static helpers let the anonymous listeners reach the fragment's state.
     * getSelectedCount also updates the check-all icon and tag as a side effect.
     */
    public static int getSelectedCount(WaitApprovalFragment fragment) {
        return fragment.refreshSelectedCount();
    }

    public static Set getSelected(WaitApprovalFragment fragment) {
        // Returns the live set as a raw Set, so callers change the fragment's own selection.
        return fragment.selected;
    }

    /**
     * Counts set members whose select flag is true, so items still in the set but unflagged are
     * left out. An empty set returns 0 before the icon is touched.
     */
    private int refreshSelectedCount() {
        int count = 0;
        if (ListUtil.isEmpty(selected)) return count;
        for (AssociatedDataInfo info : selected) {
            if (info.select) {
                count++;
            }
        }
        // Compares against the batch-capable adapter rows only, so select-all shows checked when
        // every loaded batch-capable row is selected. For example, 3 selected among 3 batch items
        // in 5 rows shows checked. The count also reads adapter, which must not be null.
        int batchCount = 0;
        for (AssociatedDataInfo info : (List<AssociatedDataInfo>) adapter.getData()) {
            if (info.isBatch()) {
                batchCount++;
            }
        }
        if (count == batchCount) {
            binding.mImgCheckAll.setTag(true);
            binding.mImgCheckAll.setImageResource(R.mipmap.select_check);
        } else {
            binding.mImgCheckAll.setTag(false);
            binding.mImgCheckAll.setImageResource(R.mipmap.select_normal);
        }
        return count;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocumentDialogEvent(DocumentDialogEvent event) {
        // Runs on the main thread and empties only the set; each item's select flag keeps its
        // value.
        selected.clear();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The function button toggles batch mode, while agree, oppose and both select-all views
        // are routed to onClick.
        binding.mIvFunction.setImageDrawable(getResources().getDrawable(R.mipmap.icon_batch));
        binding.mLlFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBatchMode();
            }
        });
        binding.mBtAgree.setOnClickListener(this);
        binding.mBtOppose.setOnClickListener(this);
        binding.mImgCheckAll.setOnClickListener(this);
        binding.mTvCheckHint.setOnClickListener(this);
    }
}
