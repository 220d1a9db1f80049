/*
 * Renders the heading row for one detail group in a document form and decides, per row, whether it
 * offers a delete action or a switch to list mode. All decisions read the shared documentsHelper:
 * whether approval mode is on, the group's row list in the template (found through
 * item.realLocation), and the row's own countLocation and flags. In approval mode a non-editable
 * heading hides delete and shows the list-mode link only on a group's first row; otherwise delete
 * depends on the group's row count. Clicks call back into documentsHelper to rebind the template
 * or remove the row's items.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.databinding.DelegateDetailHeadViewBinding;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.google.auto.service.AutoService;

import java.util.List;

/**
 * AutoService writes a service registration for InjectInterface, so a ServiceLoader lookup of that
 * interface can create this delegate.
 */
@AutoService(InjectInterface.class)
public class DetailHeadDelegate extends BaseItemDelegate<FormDataJsonBean, DetailHeadDelegate.ViewHolder> {
    private OnDeleteClick deleteClickListener;

    /**
     * 判断是否是大标题类型
     */
    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        // TextUtils.equals compares null-safely, so a type that resolves to null does not throw
        // here.
        return TextUtils.equals(DETAIL_HEAD_TYPE, BaseItemDelegate.resolveTypeConstant(item.getType()));
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder holder, final int position, final FormDataJsonBean item) {
        // Turns recycling off for this holder, so RecyclerView does not hand it to another
        // position.
        holder.setIsRecyclable(false);
        holder.binding.ddhvTitle.setText(item.getText());
        //隐藏删除逻辑
        if (documentsHelper.isApprovalMode()&&!item.isApprovalEditable()) {
            // In approval mode with an item that is not approval-editable, delete becomes
            // INVISIBLE rather than GONE, so it keeps its layout space.
            holder.binding.ddhvDelete.setVisibility(View.INVISIBLE);
            if (documentsHelper.hasMultipleRows(item)) {
                // Only the first row of a multi-row group (countLocation 0) shows the list-mode
                // link. Later rows of the same group hide it.
                if (item.countLocation == 0) {
                    holder.binding.ddhvTitle2.setVisibility(View.VISIBLE);
                    holder.binding.ddhvTitle2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //切换为列表模式
                            documentsHelper.template.getFormDataJson().get(item.realLocation).listModel=true;
                            // The flag is set on the group entry in the template, not on this row
                            // item, so the full template rebind below reads it.
                            documentsHelper.bindTemplate(documentsHelper.template, false);
                        }
                    });
                } else {
                    holder.binding.ddhvTitle2.setVisibility(View.GONE);
                }
            } else {
                holder.binding.ddhvTitle2.setVisibility(View.GONE);
            }
        } else {
            /**
             * 多条明细时可删除
             */
            List<List<FormDataJsonBean>> dataList = documentsHelper.template.getFormDataJson().get(item.realLocation).getData();
            // dataList holds the group's rows. With two or more rows every heading, the first
            // included, can be deleted. Example: 3 rows gives visible; 1 row with countLocation 0
            // gives invisible; 1 row, countLocation 2 and not disabled gives visible.
            if (!ListUtil.isEmpty(dataList) && dataList.size() > 1) {
                holder.binding.ddhvDelete.setVisibility(View.VISIBLE);
            } else {
                //首条或不可编辑时不能删除
                if (item.countLocation == 0 || item.isDisable()) {
                    holder.binding.ddhvDelete.setVisibility(View.INVISIBLE);
                } else {
                    holder.binding.ddhvDelete.setVisibility(View.VISIBLE);
                }
            }
            /**
             * 点击删除
             */
            holder.binding.ddhvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The removal is posted to a Handler on the binding thread's looper. It runs
                    // 50 ms later, after the click callback has returned, not inside it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // removeSubItems receives this heading item and does the removal
                            // through the helper.
                            documentsHelper.removeSubItems(item);
                        }
                    }, 50);
                }
            });
        }
        //重置刷新标记
        item.refreshItem = -1;
    }

    @Override
    public DetailHeadDelegate.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        DelegateDetailHeadViewBinding binding = DelegateDetailHeadViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // 创建一个 ViewHolder
        return new DetailHeadDelegate.ViewHolder(binding.getRoot(), binding);
    }

    /**
     * 提供给外部调用的回调
     */
    public void setOnDeleteClick(OnDeleteClick clickListener) {
        this.deleteClickListener = clickListener;
    }

    public interface OnDeleteClick {
        void onDelete(int location, FormDataJsonBean item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateDetailHeadViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateDetailHeadViewBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }
}
