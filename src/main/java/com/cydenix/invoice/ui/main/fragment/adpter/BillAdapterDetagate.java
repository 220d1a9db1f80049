/*
 * Renders the HomeBillInfo cards of the home list, with the kind chosen by getType. Type 1 is
 * bills waiting for the user's approval, 2 is the user's own bills and 3 is bills waiting for
 * booking. Binding first fills the shared fields from the AssociatedDataInfo, then type-specific
 * code overwrites some of them. A tap on the more link switches the home tab through EventBus or
 * opens the booking center. A tap on the card opens the bill's detail screen.
 */
package com.cydenix.invoice.ui.main.fragment.adpter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.UserManager;
import com.cydenix.base.model.FilterDocumentInfo;
import com.cydenix.base.model.HomeBillInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.invoice.databinding.ItemMainBillBinding;
import com.cydenix.invoice.ui.booking.BookingCenterActvity;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.documents.OtherDocumentsActivity;
import com.cydenix.invoice.ui.main.IndexTabEvent;
import com.blankj.utilcode.utils.TimeUtils;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

import org.greenrobot.eventbus.EventBus;

public class BillAdapterDetagate extends ClickableAdapterDelegate<HomeBillInfo, BillAdapterDetagate.BillViewHolder> {

    @Override
    public void onBindViewHolder(BillViewHolder holder, int position, HomeBillInfo item) {
        super.onBindViewHolder(holder, position, item);
        // Visibility is reset on every bind because a holder is reused between types and between
        // filled and empty cards.
        holder.binding.itemBillLyNotdata.setVisibility(View.GONE);
        holder.binding.lyItem.setVisibility(View.VISIBLE);
        holder.binding.itemBillTvNumber.setVisibility(View.GONE);

        AssociatedDataInfo dataInfo = item.getBillInfo();
        // A null bill shows the empty-state layout; the title for its type is still set below.
        if (dataInfo == null) {
            holder.binding.itemBillLyNotdata.setVisibility(View.VISIBLE);
            holder.binding.lyItem.setVisibility(View.GONE);
        } else {
            holder.binding.itemBillImgAvatar.setImageURI(dataInfo.getUserAvatar());

            // Shared name line: user name plus " - " and the bill type name when that name is
            // non-empty. The description is the reason, or the order number when the reason is
            // empty.
            StringBuilder userName = new StringBuilder();
            userName.append(dataInfo.getUserName());
            if (!TextUtils.isEmpty(dataInfo.getBillTypeName())) {
                userName.append(" - ").append(dataInfo.getBillTypeName());
            }
            holder.binding.itemBillTvName.setText(userName);
            holder.binding.itemBillTvTime.setText(dataInfo.getShowTime());
            if (!TextUtils.isEmpty(dataInfo.getReason())) {
                holder.binding.itemBillTvDesc.setText(dataInfo.getReason());
            } else {
                holder.binding.itemBillTvDesc.setText(dataInfo.getOrderNo());
            }

            holder.binding.itemBillTvCash.setText(dataInfo.getNumberStr());
        }

        // The count badge shows only for type 1 with a waiting count above zero; a count of 3
        // shows "3".
        holder.binding.itemBillTvCount.setVisibility(View.GONE);
        if (item.getType() == 1) {
            holder.binding.itemBillTvTitle.setText("待我审批");
            if (item.getWaitBillCount() > 0) {
                holder.binding.itemBillTvCount.setVisibility(View.VISIBLE);
                holder.binding.itemBillTvCount.setText(item.getWaitBillCount() + "");
            }
        } else if (item.getType() == 2) {
            holder.binding.itemBillTvTitle.setText("我的单据");
            holder.binding.itemBillTvNotdata.setText("暂无未完成的单据");
            // Type 2 swaps the bill type suffix for the status name and puts the bill type before
            // the description. For example, type name Travel with an empty reason and order A1
            // gives "Travel:A1".
            if (dataInfo != null) {
                StringBuilder userName = new StringBuilder();
                userName.append(dataInfo.getUserName());
                if (!TextUtils.isEmpty(dataInfo.getStatusName())) {
                    userName.append(" - ").append(dataInfo.getStatusName());
                }
                holder.binding.itemBillTvName.setText(userName);
                String desc = dataInfo.getOrderNo();
                if (!TextUtils.isEmpty(dataInfo.getReason())) {
                    desc = dataInfo.getReason();
                }
                holder.binding.itemBillTvDesc.setText((dataInfo.getBillTypeName()) + ":" + desc);
            }
        } else if (item.getType() == 3) {
            holder.binding.itemBillTvTitle.setText("待我预定");
            holder.binding.itemBillTvNotdata.setText("暂无需订票的单据");
            if (dataInfo != null) {
                // Type 3 shows the user number with a people suffix. Its description becomes the
                // start and end times, formatted as yyyy-MM-dd and joined by " ~ ".
                holder.binding.itemBillTvNumber.setVisibility(View.VISIBLE);
                holder.binding.itemBillTvName.setText(dataInfo.getUserName());
                holder.binding.itemBillTvTime.setText(dataInfo.getShowTime());
                holder.binding.itemBillTvNumber.setText(dataInfo.getUserNo() + "人");
                holder.binding.itemBillTvDesc.setText(TimeUtils.millis2String(dataInfo.getStartAt(), "yyyy-MM-dd") + " ~ " + TimeUtils.millis2String(dataInfo.getEndAt(), "yyyy-MM-dd"));
            }
        }

        // Type 3 opens the booking center. Otherwise an IndexTabEvent asks for tab position 2 for
        // type 1, and position 1 for any other type.
        holder.binding.itemBillLyMore.setOnClickListener(v -> {
            if (item.getType() == 3) {
                BookingCenterActvity.start(v.getContext());
            } else {
                int pos = item.getType() == 1 ? 2 : 1;
                EventBus.getDefault().post(new IndexTabEvent(pos));
            }
        });

        holder.binding.lyItem.setOnClickListener(v -> {
            // Taps on an empty card are ignored. The bill's tab type, when present, goes into the
            // filter and is passed on. A null type or "BILL" opens ExpenseAccountActivity in
            // DETAILS mode; any other type opens OtherDocumentsActivity with that type.
            if (dataInfo == null) return;
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            FilterDocumentInfo filterDocumentInfo = new FilterDocumentInfo();
            if (dataInfo.getTabType() != null) {
                filterDocumentInfo.setTabType(dataInfo.getTabType());
            }
            if (dataInfo.getType() == null || "BILL".equals(dataInfo.getType())) {
                ExpenseAccountActivity.startWithTab(v.getContext(), "DETAILS", dataInfo.getStatus(), dataInfo.getBillId(), true, true, userInfo, null, filterDocumentInfo, filterDocumentInfo.getTabType());
            } else {
                OtherDocumentsActivity.launchWithTab(v.getContext(), dataInfo.getBillId(), dataInfo.getType(), filterDocumentInfo, filterDocumentInfo.getTabType());
            }
        });
    }


    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup parent) {
        ItemMainBillBinding binding = ItemMainBillBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BillViewHolder(binding.getRoot(), binding);
    }


    public class BillViewHolder extends RecyclerView.ViewHolder {
        public ItemMainBillBinding binding;

        public BillViewHolder(@NonNull View itemView, @NonNull ItemMainBillBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }
}
