/*
 * Selection screen where the user picks cost items of linked bills to associate with one cost
 * entry. start() stores the DocumentsHelper in a static field and passes the bill ids, the cost
 * entry and a SelectDataEvent in the Intent. initView builds a two-level list of bills and their
 * cost items with tappable check icons, then loads the bills. Taps flip check flags on the model
 * objects, and selectedItems and deselectedItems follow those flags. A bill's header icon is
 * checked only when all of its items are checked. On confirm, commitAssociations rebuilds the
 * helper's association for this cost id from selectedItems and calls submitAssociations; then the
 * event, carrying the cost entry, is posted on EventBus and the screen closes.
 */
package com.cydenix.invoice.ui.documents.association;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.cost.AssociationLinkedDetailsInfo;
import com.cydenix.base.model.cost.AssocictionLinkedCostItem;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.documents.DocumentsSubmitData;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityAssociationDetailsBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.DocumentsHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 关联明细，关联费用信息
 */
public class AssociationListActivity extends BaseBindingActivity<ActivityAssociationDetailsBinding> implements View.OnClickListener {

    private static final String KEY_BILL_IDS = "billIds";
    private static final String KEY_COST_INFO = "costInfo";
    private static final String KEY_SELECT_DATA_EVENT = "SELECT_DATA_EVENT";
    /**
     * Event read from the Intent and posted back on confirm, with its data set to costInfo.
     */
    private SelectDataEvent selectDataEvent;
    /**
     * Static, so the helper passed to start() outlives the Intent and is shared by every instance;
     * a screen created without it (restored after the process died) closes at once.
     */
    private static DocumentsHelper documentsHelper;

    /**
     * Sent to getAssociationList together with the cost entry's id.
     */
    private String billIds;
    private CostListInfo costInfo;
    private BaseQuickAdapter mainAdapter;
    /**
     * Reassigned on every outer-row bind, so it refers only to the nested adapter bound last.
     */
    private BaseQuickAdapter itemAdapter;
    /**
     * 选中的费用
     */
    private List<AssocictionLinkedCostItem> selectedItems = new ArrayList<>();
    /**
     * 取消选中的费用
     */
    private List<AssocictionLinkedCostItem> deselectedItems = new ArrayList<>();

    /**
     * The helper is assigned before the activity starts, so initView finds it; a later call
     * replaces it for every instance.
     */
    public static void start(Context context, SelectDataEvent data, DocumentsHelper helper, String billIds, CostListInfo costInfo) {
        documentsHelper = helper;
        Intent intent = new Intent(context, AssociationListActivity.class);
        intent.putExtra(KEY_BILL_IDS, billIds);
        intent.putExtra(KEY_SELECT_DATA_EVENT, data);
        intent.putExtra(KEY_COST_INFO, costInfo);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The helper belongs to the form screen and cannot be restored; go back to the form.
        if (documentsHelper == null) {
            finish();
            return;
        }
        setTitleText("添加关联明细");
        // The shared bottom bar's commit button confirms the selection and is wired to onClick at
        // the end of initView.
        binding.bottomLayoutBtn.commonBottomTvCommit.setText("确定");
        billIds = getIntent().getStringExtra(KEY_BILL_IDS);
        costInfo = (CostListInfo) getIntent().getSerializableExtra(KEY_COST_INFO);
        selectDataEvent = (SelectDataEvent) getIntent().getSerializableExtra(KEY_SELECT_DATA_EVENT);
        binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.commonRecyclerview.setAdapter(mainAdapter = new BaseQuickAdapter<AssociationLinkedDetailsInfo, BaseViewHolder>(R.layout.association_details_layout, null) {
            @Override
            public void convert(BaseViewHolder helper, AssociationLinkedDetailsInfo item) {
                // Row holders are not recycled, so the click listeners and icon views captured in
                // convert stay paired with this row's bill and items.
                helper.setIsRecyclable(false);
                LinearLayout detailsView = helper.getView(R.id.association_details_view);
                ImageView selectView = helper.getView(R.id.association_details_select);
                StringBuilder detailsTitle = new StringBuilder().append(item.getBillTypeName())
                        .append(" | ").append(item.getOrderNo()).append(" | ").append(item.getUserName());
                helper.setText(R.id.association_title, item.getRemark())
                        .setText(R.id.association_details, detailsTitle);
                List<AssocictionLinkedCostItem> costList = item.getCostList();
                // The guard matters because updateHeadIcon on an empty list counts 0 checked out
                // of size 0 and would mark the header checked; a bill with no items keeps its
                // default icon.
                if (!ListUtil.isEmpty(costList)) {
                    updateHeadIcon(item, selectView);
                }
                // A tap on the bill header checks or unchecks all of the bill's items at once.
                detailsView.setOnClickListener(view -> toggleAllCosts(costList, item, selectView, view));
                RecyclerView recyclerView = helper.getView(R.id.common_recyclerview);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                itemAdapter = new BaseQuickAdapter<AssocictionLinkedCostItem, BaseViewHolder>(R.layout.association_item_layout, item.getCostList()) {
                    @Override
                    public void convert(@NonNull BaseViewHolder helper, AssocictionLinkedCostItem costItem) {
                        helper.setIsRecyclable(false);
                        ImageView itemSelectView = helper.getView(R.id.item_select_icon);
                        ImageLoader.loadImage(costItem.getIcon(), (SimpleDraweeView) helper.getView(R.id.item_icon));
                        helper.setText(R.id.item_title, costItem.getExpenseTypeName())
                                .setText(R.id.item_not_reimbursed_price, ConstantConfig.CNY.getValue() + costItem.getUnreimbursedAmount())
                                .setText(R.id.item_application_amount_price, ConstantConfig.CNY.getValue() + costItem.getDetailedAmount());
                        // Only check == 1 counts as selected; any other value shows the normal
                        // icon.
                        helper.setImageResource(R.id.item_select_icon, costItem.getCheck() == 1 ? R.mipmap.icon_done : R.mipmap.select_normal);
                        if (costItem.getCheck() == 1) {
                            // Items the server returns as already checked are also added to the
                            // selection when the data is loaded, so rows never displayed are
                            // counted too.
                            if (!selectedItems.contains(costItem)) {
                                selectedItems.add(costItem);
                            }
                        }
                        // The item click gets both its own icon and the header icon, so both
                        // update in place without a rebind.
                        helper.itemView.setOnClickListener(view -> toggleItem(costItem, itemSelectView, item, selectView, view));
                    }
                };
                recyclerView.setAdapter(itemAdapter);
            }

            // The direction comes from the header flag, not from each item. For example, with 2 of
            // 3 items checked the header is 0, so all 3 become checked; with all 3 checked the
            // header is 1, so all become unchecked.
            private void toggleAllCosts(List<AssocictionLinkedCostItem> costList, AssociationLinkedDetailsInfo item,
                                        ImageView selectView, View it) {
                if (!ListUtil.isEmpty(costList)) {
                    for (AssocictionLinkedCostItem costItem : costList) {
                        if (item.getCheck() == 0) {
                            costItem.setCheck(1);
                        } else {
                            costItem.setCheck(0);
                        }
                        updateSelection(costItem);
                    }
                    updateHeadIcon(item, selectView);
                    // A full refresh is needed because the nested item icons are not touched here;
                    // rebinding redraws them from the new check flags.
                    mainAdapter.notifyDataSetChanged();
                }
            }
        });
        mainAdapter.setEmptyView(EmptyErrorViewUtils.getInstance().createEmptyView(context));
        loadLinkedDetails(billIds, costInfo.getId());
        binding.bottomLayoutBtn.commonBottomTvCommit.setOnClickListener(this);
    }

    /**
     * Flips one item, redraws its icon, records the change in the selection lists, then recomputes
     * the bill header from all items.
     */
    private void toggleItem(AssocictionLinkedCostItem costItem, ImageView itemSelectView,
                            AssociationLinkedDetailsInfo item, ImageView selectView, View it) {
        costItem.setCheck(costItem.getCheck() == 1 ? 0 : 1);
        itemSelectView.setImageResource(costItem.getCheck() == 1 ? R.mipmap.icon_done : R.mipmap.select_normal);
        updateSelection(costItem);
        updateHeadIcon(item, selectView);
    }

    /**
     * Sets the bill's check to 1 only when every item is checked. For example, 2 of 3 checked
     * gives 0. toggleAllCosts later reads this stored flag to decide its direction.
     */
    private void updateHeadIcon(AssociationLinkedDetailsInfo item, ImageView selectView) {
        if (item == null) {
            return;
        }
        List<AssocictionLinkedCostItem> costList = item.getCostList();
        int flag = 0;
        for (AssocictionLinkedCostItem costItem : costList) {
            if (costItem.getCheck() == 1) {
                flag++;
            }
        }
        item.setCheck(flag == costList.size() ? 1 : 0);
        selectView.setImageResource(item.getCheck() == 1 ? R.mipmap.icon_done : R.mipmap.select_normal);
    }

    private void loadLinkedDetails(String billIds, String costTabId) {
        new BusinessServerApiImpl().getAssociationList(billIds, costTabId, new CallBack<List<AssociationLinkedDetailsInfo>>() {
            @Override
            public void onSuccess(List<AssociationLinkedDetailsInfo> data, String msgCode, String message) {
                hideLoading();
                if (isFinishing()) {
                    return;
                }
                // Server-checked items are added to selectedItems right after the data is set,
                // before any row binds, so a confirm includes items in rows never scrolled into
                // view.
                mainAdapter.setNewData(data);
                if (!ListUtil.isEmpty(data)) {
                    for (AssociationLinkedDetailsInfo info : data) {
                        if (ListUtil.isEmpty(info.getCostList())) {
                            continue;
                        }
                        for (AssocictionLinkedCostItem costItem : info.getCostList()) {
                            // contains relies on the item's equals, so an item already recorded by
                            // a bind is not added twice.
                            if (costItem.getCheck() == 1 && !selectedItems.contains(costItem)) {
                                selectedItems.add(costItem);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msgCode, String message) {
                hideLoading();
                if (isFinishing()) {
                    return;
                }
                ToastUtils.show(message);
            }
        });
    }


    /**
     * Keeps the two lists disjoint: each toggled item sits in exactly one of them, chosen by its
     * latest check flag. deselectedItems is read only by the emptiness test in onClick.
     */
    private void updateSelection(AssocictionLinkedCostItem costItem) {
        if (costItem.getCheck() == 1) {
            if (!selectedItems.contains(costItem)) {
                selectedItems.add(costItem);
            }
            deselectedItems.remove(costItem);
        } else {
            selectedItems.remove(costItem);
            if (!deselectedItems.contains(costItem)) {
                deselectedItems.add(costItem);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // When both lists are empty, nothing is checked and nothing was toggled, so the screen
        // closes without committing or posting. Unchecking every server-checked item leaves
        // selectedItems empty but deselectedItems not, so the commit still runs and removes this
        // cost's association.
        if (viewId == R.id.common_bottom_tv_commit) {
            if (ListUtil.isEmpty(selectedItems) && ListUtil.isEmpty(deselectedItems)) {
                finish();
                return;
            }
            // The commit runs before the event is posted, so the helper's list is already
            // rewritten when the event goes out.
            commitAssociations();
            selectDataEvent.data = costInfo;
            EventBus.getDefault().post(selectDataEvent);
            finish();
        }
    }

    /**
     * Works in two phases: first every association for this cost id is dropped, then one
     * association is rebuilt from selectedItems and submitAssociations is called, even when
     * nothing was added.
     */
    private void commitAssociations() {
        //先删除旧的数据队列
        Iterator<DocumentsSubmitData.Association> iterator = documentsHelper.associations.iterator();
        // Removal goes through the iterator so entries can be dropped while walking the list.
        while (iterator.hasNext()) {
            DocumentsSubmitData.Association next = iterator.next();
            if (costInfo.getId().equals(next.costId)) {
                iterator.remove();
            }
        }
        //再添加新的数据队列
        Iterator<AssocictionLinkedCostItem> iterator1 = selectedItems.iterator();
        // Reset for every item at the start of the loop.
        boolean isAdd = true;
        // 每个费用项开始时重置
        DocumentsSubmitData.Association association = null;
        // For example, with selected items A and B of bill b1 and C of bill b2: A finds no entry
        // for this cost id and creates and adds one, while B and C reuse it. The result is one
        // association with the bill list b1 holding A and B, and b2 holding C.
        while (iterator1.hasNext()) {
            AssocictionLinkedCostItem next = iterator1.next();
            isAdd = true;
            association = null;
            // Matches the entry already built in this loop for this activity's cost id
            // (set below).
            for (DocumentsSubmitData.Association it : documentsHelper.associations) {
                if (costInfo.getId().equals(it.costId)) {
                    isAdd = false;
                    association = it;
                }
            }
            // Reuses the matched association when there is one; otherwise it creates a
            // new one.
            if (association == null) {
                association = new DocumentsSubmitData.Association();
            }
            association.costId = costInfo.getId();
            // A new entry gets a fresh list; a reused entry supplies its existing list, so the
            // additions below change it in place.
            List<DocumentsSubmitData.BillListItem> billList = isAdd ? new ArrayList<>() : association.billList;
            // An item of a bill already in the entry joins that bill's item ids, so each bill
            // appears once, as mergeCostAssociations would leave it.
            DocumentsSubmitData.BillListItem billListItem = null;
            for (DocumentsSubmitData.BillListItem b : billList) {
                // An item whose bill id is null never matches, so each such item gets its own bill
                // entry.
                if (b.billId != null && b.billId.equals(next.getBillId())) {
                    billListItem = b;
                }
            }
            if (billListItem == null) {
                billListItem = new DocumentsSubmitData.BillListItem();
                billListItem.billId = next.getBillId();
                billListItem.itemIds = new ArrayList<>();
                billList.add(billListItem);
            }
            // selectedItems holds no duplicates by equals, so each selected item id is added once.
            billListItem.itemIds.add(next.getItemId());
            // Appends each item to the entry, so an entry that is reused keeps every item written
            // to it.
            association.billList = billList;
            // Only a newly created entry is added to the helper; a reused one is already in its
            // list.
            if (isAdd) {
                documentsHelper.associations.add(association);
                association = null;
            }
        }
        documentsHelper.submitAssociations();
    }
}
