/*
 * Renders the summary header at the top of a document: bill icon, type name, company, order
 * number, creation time, status badge and creator. Every value shown comes from
 * documentsHelper.template, not from the bound item. The item only carries the flags this delegate
 * resets. getStatusIcon maps the template's status string to a badge resource, and tapping the
 * order number copies it to the clipboard.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.util.Util;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateDetailsHeaderViewBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.google.auto.service.AutoService;

import java.text.SimpleDateFormat;

@AutoService(InjectInterface.class)
public class DetailsHeaderDelegate extends BaseItemDelegate<FormDataJsonBean, DetailsHeaderDelegate.ViewHolder> {
    /**
     * The pattern has minute precision and uses the default locale and time zone. Each delegate
     * instance owns its own formatter.
     */
    private SimpleDateFormat dateFormat  = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static int getStatusIcon(String status) {
        // Compares each ConstantConfig value against status, so a null or unknown status falls
        // through every branch and returns 0, which is not a resource id.
        if (ConstantConfig.AUDIT.getValue().equals(status))
            return R.mipmap.status_check;
        else if (ConstantConfig.ADOPT.getValue().equals(status))
            return R.mipmap.status_pass;
        else if (ConstantConfig.REFUSE.getValue().equals(status))
            return R.mipmap.status_notpass;
        else if (ConstantConfig.CANCEL.getValue().equals(status))
            return R.mipmap.status_cancel;
        else if (ConstantConfig.FAILING.getValue().equals(status))
            return R.mipmap.status_goinvalid;
        else if (ConstantConfig.EXPIRED.getValue().equals(status))
            return R.mipmap.status_invalid;
        else
            return 0;
    }

    /**
     * 复制单号
     */
    private void copyOrderNo(final ViewHolder holder, View view) {
        // Copies the template's current order number, not the text shown in the view, then shows a
        // toast confirming the copy.
        Util.copyToClipboard(holder.itemView.getContext(), documentsHelper.template.getOrderNo());
        ToastUtils.show("单号复制成功");
    }

    /**
     * 判断是否是标题类型
     */
    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        return TextUtils.equals(DETAILS_HEADER_TYPE, BaseItemDelegate.resolveTypeConstant(item.getType()));
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        holder.setIsRecyclable(false);
        // A 0 becomes 1 on the first bind. Any nonzero value is left as it is.
        if (item.frist == 0) {
            item.frist = 1;
        }
        // Every field is read from the shared template on each bind, so rebinding picks up
        // template changes without touching the item.
        ImageLoader.loadImage(documentsHelper.template.getIcon(), holder.binding.mBillImg);
        holder.binding.mBillType.setText(documentsHelper.template.getBillTypeName());
        holder.binding.mCompany.setText(documentsHelper.template.getCompanyName());
        holder.binding.mOrder.setText(documentsHelper.template.getOrderNo());
        // The creation time is boxed as a Long and read as epoch milliseconds, since
        // DateFormat.format accepts a Number as a millisecond instant.
        holder.binding.mDate.setText(dateFormat.format(Long.valueOf(documentsHelper.template.getCreateAt())));
        // For a status that no branch matches, the resource id is 0.
        holder.binding.mStatusImg.setImageResource(getStatusIcon(documentsHelper.template.getStatus()));
        holder.binding.mName.setText(documentsHelper.template.getCreator());
        // The click listener is set again on each bind. The lambda captures this holder to reach
        // its context.
        holder.binding.mOrder.setOnClickListener((view) -> copyOrderNo(holder,view));
        //重置刷新标记
        item.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The view is inflated unattached, and RecyclerView attaches it itself.
        DelegateDetailsHeaderViewBinding binding = DelegateDetailsHeaderViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // 创建一个 ViewHolder
        return new ViewHolder(binding.getRoot(), binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateDetailsHeaderViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateDetailsHeaderViewBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
