/*
 * Binds a switch item (SWITCH_TYPE) whose boolean value decides whether the form items listed in
 * its linked entries are hidden. On bind, the label colour and the choice between the switch and a
 * read-only "是"/"否" text depend on approval mode. The stored value is then pushed to the linked
 * items without notifying the adapter. When the user toggles the switch, onSwitchChanged updates
 * the linked items, refreshes each of their rows and writes the new value back to the item.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.RelevanceItemInfo;
import com.cydenix.base.util.Util;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.LayoutReserveBinding;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.google.auto.service.AutoService;
import com.suke.widget.SwitchButton;

import java.util.List;

//预订开关，控制关联项的显示
@AutoService(InjectInterface.class)
public class TravelReserveDelegate extends BaseItemDelegate<FormDataJsonBean,TravelReserveDelegate.ViewHolder> {
    private boolean lastChecked;
    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        return   SWITCH_TYPE.equals(resolveTypeConstant(news.getType()));
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        holder.setIsRecyclable(false);

        TextView tv_text =  holder.itemView.findViewById(R.id.tv_text);
        if(documentsHelper.isApprovalMode()){
            // In approval mode the label is grayed when the item isn't approval-editable; outside
            // it, the disable flag decides.
            setDarkOrGrayTextColor(tv_text, !item.isApprovalEditable() && documentsHelper.isApprovalMode());

        }else {
            setDarkOrGrayTextColor(tv_text, item.isDisable());

        }


        tv_text.setText(item.getText());

        SwitchButton switchButton = holder.itemView.findViewById(R.id.switchButton);
        switchButton.setOnCheckedChangeListener((view, isChecked) -> {
            onSwitchChanged(item,view, isChecked);
        });
        // A null or empty value counts as unchecked; a non-Boolean value makes the cast throw.
        switchButton.setChecked(Util.isNotEmpty(item.getValue()) ? (boolean) item.getValue() : false);
        // isInitData is true here, so the linked items' hide flags are set during binding without
        // calling notifyItemChanged.
        setLinkedItemsHide(item,switchButton.isChecked(),true);

        TextView tv_state =  holder.itemView.findViewById(R.id.tv_state);
        if(documentsHelper.isApprovalMode()){
            // In approval mode, editable items show the switch and the others show only the yes/no
            // text taken from the same value.
            switchButton.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);
            tv_state.setVisibility(  item.isApprovalEditable() ? View.GONE : View.VISIBLE);
            tv_state.setText(Util.isNotEmpty(item.getValue()) && (boolean) item.getValue() ? "是" : "否");
        }else {
            switchButton.setVisibility( View.VISIBLE);
            tv_state.setVisibility( View.GONE);
        }

        item.refreshItem = -1;
    }

    private void onSwitchChanged(FormDataJsonBean item,SwitchButton view, boolean isChecked) {
        // The linked rows are updated before the value is stored, and each one is refreshed
        // through the adapter.
        setLinkedItemsHide(item, isChecked, false);
        lastChecked = isChecked;
        item.setValue(isChecked);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutReserveBinding binding = LayoutReserveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public LayoutReserveBinding binding;
        public ViewHolder(@NonNull View itemView, @NonNull LayoutReserveBinding mBinding) {
            super(itemView);
            binding = mBinding;
        }

    }

    /**
     * Each linked entry's index points into the template's form list, and every linked item's hide
     * flag is set to the opposite of isChecked. Any exception, such as a null linked list or an
     * index out of range, is caught and printed, and the links after the failing one are left
     * unchanged.
     */
    private void setLinkedItemsHide(FormDataJsonBean item, boolean isChecked, boolean isInitData) {
        try {
            List<FormDataJsonBean> items = documentsHelper.template.getFormDataJson();
            List<RelevanceItemInfo> linkedList = item.getLinked();

            for (RelevanceItemInfo linkInfo : linkedList) {
                FormDataJsonBean linkedItem = items.get(linkInfo.getIndex());
                linkedItem.setHide(!isChecked);
                if  (!isInitData) {
                    // calcLocation is used as the adapter position of the linked row.
                    documentsHelper.adapter.notifyItemChanged(linkedItem.calcLocation);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
