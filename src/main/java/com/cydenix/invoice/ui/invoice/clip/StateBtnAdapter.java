/*
 * Shows filter choices as pill-shaped text buttons from a list owned by the caller. Each bind
 * resets the button to the plain background and dark text, then switches to the outlined
 * background and blue text when the item's isSelect flag is set. Taps are only forwarded to the
 * listener with the item and position. The adapter never changes the flag itself, so the caller
 * must update the items and call setItems or notify to redraw.
 */
package com.cydenix.invoice.ui.invoice.clip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.invoice.filter.FilterItemInfo;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ItemBtnTextBinding;

import java.util.List;

public class StateBtnAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, not copied. getItemCount assumes it is non-null.
     */
    private List<FilterItemInfo> items;
    private OnItemSelectListener<FilterItemInfo> listener;
    private Context context;

    public StateBtnAdapter(Context context, List<FilterItemInfo> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<FilterItemInfo> list) {
        // Swaps the reference and redraws every row, which is how the caller shows changed
        // isSelect flags.
        this.items = list;
        this.notifyDataSetChanged();
    }


    public void setListener(OnItemSelectListener<FilterItemInfo> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BtnViewHolder viewHolder = (BtnViewHolder) holder;
        FilterItemInfo info = items.get(position);
        viewHolder.binding.itemBtnTvName.setText(info.getValue());
        // The plain look is applied first so a recycled view from a selected item doesn't keep its
        // highlight.
        viewHolder.binding.itemBtnTvName.setBackgroundResource(R.drawable.backgroud_f3f6fa_18dp);
        viewHolder.binding.itemBtnTvName.setTextColor(context.getResources().getColor(R.color.common_font_light_dark_black));
        if (info.isSelect()) {
            viewHolder.binding.itemBtnTvName.setBackgroundResource(R.drawable.backgroud_f3f6fa_18dp_line);
            viewHolder.binding.itemBtnTvName.setTextColor(context.getResources().getColor(R.color.common_bg_blue));
        }
        // The value from DisplayUtil.dp2px for 6 dp is applied on all four sides on every bind.
        int pading = DisplayUtil.dp2px(context, 6.0F);
        viewHolder.binding.itemBtnTvName.setPadding(pading, pading, pading, pading);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The listener field is read at tap time, so a listener set after binding
                    // still receives taps.
                    listener.onItemSelect(view, info, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBtnTextBinding binding = ItemBtnTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BtnViewHolder(binding.getRoot(), binding);
    }

    public class BtnViewHolder extends RecyclerView.ViewHolder {

        public ItemBtnTextBinding binding;

        public BtnViewHolder(@NonNull View itemView, @NonNull ItemBtnTextBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
