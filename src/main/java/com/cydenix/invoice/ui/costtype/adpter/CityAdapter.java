/*
 * Renders a list of cost-type tree nodes as rows showing "number-name", an optional remark, an
 * icon and a right-hand indicator image. Leaf nodes, meaning those with a null or empty child
 * list, get a check image that reflects whether their id equals selectedId. Nodes with children
 * get the more_l image instead. Selection is only drawn here: a row click is passed to the
 * registered listener, so a caller that changes selectedId must also refresh the adapter itself.
 */
package com.cydenix.invoice.ui.costtype.adpter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ItemAddressBinding;
import com.blankj.utilcode.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CityAdapter extends RecyclerView.Adapter {
    private List<CostTypeTreeInfo> items;
    /**
     * Compared against each item's id during binding; while it is null, no row matches, so no row
     * turns blue or checked.
     */
    private String selectedId; //当前选中的
    private OnItemSelectListener<CostTypeTreeInfo> itemSelectListener;

    public CityAdapter(List<CostTypeTreeInfo> items) {
        this.items = items;
    }

    public void setSelectedId(String selectedId){
        this.selectedId=selectedId;
    }

    public void setItemSelectListener(OnItemSelectListener<CostTypeTreeInfo> itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAddressBinding addressBinding = ItemAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CityViewHolder(addressBinding.getRoot(), addressBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityViewHolder viewHolder = (CityViewHolder) holder;
        CostTypeTreeInfo item = items.get(position);
        // For example, number "01" and name "Travel" display as "01-Travel".
        viewHolder.binding.textview.setText(item.getNumber() + "-" + item.getName());
        if (!TextUtils.isEmpty(item.getRemark())) {
            viewHolder.binding.tvRemark.setText(item.getRemark());
        }
        // Visibility is set on every bind, so a recycled row that showed a remark is hidden when
        // the new item has none, even though its old text is left in place.
        viewHolder.binding.tvRemark.setVisibility(TextUtils.isEmpty(item.getRemark()) ? View.GONE : View.VISIBLE);
        // The dark colour is reset before the selected check because holders are recycled; without
        // the reset, a row that was once selected would stay blue.
        viewHolder.binding.textview.setTextColor(Utils.getContext().getResources().getColor(R.color.common_font_dark_black));
        if (item.getId().equals(selectedId)){
            viewHolder.binding.textview.setTextColor(Utils.getContext().getResources().getColor(R.color.common_font_blue));
        }
        ImageLoader.loadImage(item.getIcon(), viewHolder.binding.imgIcon);
        // A null child list and an empty one are both treated as a leaf, so only leaves show the
        // selectable check state.
        if (item.getChildList() == null || item.getChildList().isEmpty()) {
            viewHolder.binding.imgCheck.setImageResource(R.mipmap.select_normal);
            if (item.getId().equals(selectedId)) {
                viewHolder.binding.imgCheck.setImageResource(R.mipmap.select_check);
            }
        } else {
            viewHolder.binding.imgCheck.setImageResource(R.mipmap.more_l);
        }

        // The lambda captures the position as it was at bind time, and that value is what the
        // listener receives.
        viewHolder.itemView.setOnClickListener(v -> onItemClick(item, position, v));
    }

    private void onItemClick(CostTypeTreeInfo item, int position, View v) {
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelect(v, item, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        public ItemAddressBinding binding;

        public CityViewHolder(@NotNull View itemView, @NotNull ItemAddressBinding binding) {
            super(itemView);
            this.binding = binding;
        }

    }

}
