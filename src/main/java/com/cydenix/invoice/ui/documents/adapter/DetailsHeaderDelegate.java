/*
 * Draws the header row of the document detail list. isForViewType claims rows whose type name is
 * TYPE_DETAILS_HEADER. onCreateViewHolder inflates the header layout, and the ViewHolder binds its
 * seven views through ButterKnife. onBindViewHolder fills those views from
 * documentsHelper.documentDetail, not from the row item, so the helper's documentDetail must be
 * set before the first bind. The item only carries the frist and refreshItem flags that the bind
 * updates, and getStatusIcon turns the detail's status string into a status drawable.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.briletec.model.documents.FormDataJsonBean;

import modules.common.base.library.utils.ImageLoader;
import modules.common.base.library.utils.LogUtils2;
import com.cydenix.common.util.ToastUtils;
import modules.invoice.app.ui.documents.ApprovalNodeType;
import modules.invoice.app.ui.documents.DocumentsHelper;
import modules.invoice.app.ui.documents.delegate.ItemDelegate;
import modules.invoice.app.utils.ClipboardUtils;

import java.text.SimpleDateFormat;

/**
 * 单据详情页 header 委派器
 */
public class DetailsHeaderDelegate extends ItemDelegate<FormDataJsonBean, DetailsHeaderDelegate.ViewHolder> {

    /**
     * Supplies every value the header shows. The constructor receives it, and the binder reads
     * documentDetail from it on each bind and on each order-number click.
     */
    private DocumentsHelper documentsHelper;

    /**
     * Minute precision, so a creation time at 9:05 renders with a time part of 09:05.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public DetailsHeaderDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        // Compares the name that ItemDelegate derives from the item's type with the header type
        // name; news must be non-null.
        return ItemDelegate.TYPE_DETAILS_HEADER.equals(ItemDelegate.getTypeName(news.getType()));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position, FormDataJsonBean item) {
        // The holder is never recycled, so RecyclerView will not hand this header view to another
        // position.
        holder.setIsRecyclable(false);
        // documentDetail must be non-null here; otherwise toString throws a NullPointerException
        // before any view is filled.
        LogUtils2.d("Sam", "head：" + documentsHelper.documentDetail.toString());
        // Only a value of 0 is changed; any other frist value is left as it is.
        if (item.frist == 0) {
            item.frist = 1;
        }
        ImageLoader.load(documentsHelper.documentDetail.getIcon(), holder.mBillImg);
        holder.mBillType.setText(documentsHelper.documentDetail.getBillTypeName());
        holder.mConpany.setText(documentsHelper.documentDetail.getCompanyName());
        holder.mOrder.setText(documentsHelper.documentDetail.getOrderNo());
        // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds, and any other
        // type throws IllegalArgumentException.
        holder.mDate.setText(dateFormat.format(documentsHelper.documentDetail.getCreateAt()));
        // A status that matches no ApprovalNodeType yields 0 from getStatusIcon.
        holder.mStatusImg.setImageResource(getStatusIcon(documentsHelper.documentDetail.getStatus()));
        holder.mName.setText(documentsHelper.documentDetail.getCreator());
        // The listener is replaced on every bind and reads the order number at click time, so it
        // copies the number of the detail that is current when tapped.
        holder.mOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copyText(holder.itemView.getContext(), documentsHelper.documentDetail.getOrderNo());
                ToastUtils.show("单号复制成功");
            }
        });
        // Sets refreshItem to -1 once the row is filled, the same value DocumentRecordsDelegate
        // sets after its own bind.
        item.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_details_header_view, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Tests the status against each ApprovalNodeType value in order, and the first match wins. A
     * null or unknown status fails every equals call and returns 0.
     */
    public static int getStatusIcon(String status) {
        if (ApprovalNodeType.AUDIT.getValue().equals(status)) {
            return R.mipmap.status_check;
        } else if (ApprovalNodeType.ADOPT.getValue().equals(status)) {
            return R.mipmap.status_pass;
        } else if (ApprovalNodeType.REFUSE.getValue().equals(status)) {
            return R.mipmap.status_notpass;
        } else if (ApprovalNodeType.CANCEL.getValue().equals(status)) {
            return R.mipmap.status_cancel;
        } else if (ApprovalNodeType.FAILING.getValue().equals(status)) {
            return R.mipmap.status_goinvalid;
        } else if (ApprovalNodeType.EXPIRED.getValue().equals(status)) {
            return R.mipmap.status_invalid;
        } else {
            return 0;
        }
    }

    /**
     * ButterKnife fills the public fields from the ids in delegate_details_header_view when the
     * constructor runs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ddhw_bill_img)
        public SimpleDraweeView mBillImg;
        @BindView(R.id.ddhw_bill_type)
        public TextView mBillType;
        @BindView(R.id.ddhw_conpany)
        public TextView mConpany;
        @BindView(R.id.ddhw_order)
        public TextView mOrder;
        @BindView(R.id.ddhw_date)
        public TextView mDate;
        @BindView(R.id.ddhw_name)
        public TextView mName;
        @BindView(R.id.ddhw_status_img)
        public ImageView mStatusImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder first
            // reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
