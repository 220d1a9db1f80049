/*
 * Lists companies as single-choice rows. Each row shows the short name when present and the full
 * name otherwise, with a left marker that is checked only for the row at selectedPosition. Taps
 * are passed to an optional OnItemSelectListener with the company and its position. The adapter
 * never changes selectedPosition itself, so the checked marker moves only through
 * setSelectedPosition followed by a rebind.
 */
package com.cydenix.mine.company;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.databinding.ItemTextBinding;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.mine.R;
import com.blankj.utilcode.utils.Utils;

import java.util.List;

public class CompanyAdapter extends RecyclerView.Adapter {

    private List<CompanyInfo> companies;
    private OnItemSelectListener<CompanyInfo> itemSelectListener;

    /**
     * -1 matches no row, so no marker is checked until a position is set.
     */
    private int selectedPosition = -1;

    public CompanyAdapter(List<CompanyInfo> companies) {
        this.companies = companies;
    }

    @Override
    public int getItemCount() {
        return this.companies.size();
    }

    public void setCompanies(List<CompanyInfo> companies) {
        this.companies = companies;
    }

    public void setOnItemSelectListener(OnItemSelectListener<CompanyInfo> mListener) {
        this.itemSelectListener = mListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final CompanyViewHolder holder = (CompanyViewHolder) viewHolder;

        final CompanyInfo item = companies.get(position);
        final String name = TextUtils.isEmpty(item.getSimpleName()) ? item.getName() :
                item.getSimpleName();
        holder.binding.itemTvName.setText(name);

        // unselected marker by default
        ViewUtil.setLeftDrawable(Utils.getContext(), holder.binding.itemTvName, R.mipmap.select_normal);

        // selected marker for the chosen row
        if (selectedPosition == position) {
            // The unselected marker is set first on every bind because holders are recycled;
            // without that reset, a reused holder could keep the checked marker from an earlier
            // row.
            ViewUtil.setLeftDrawable(Utils.getContext(),
                    holder.binding.itemTvName, R.mipmap.select_check);
        }

        // The listener receives the position captured in this bind.
        holder.itemView.setOnClickListener(v -> onItemClicked(item, position, v));

    }

    private void onItemClicked(CompanyInfo item, int position, View v) {
        if (this.itemSelectListener != null)
            this.itemSelectListener.onItemSelect(v, item, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        final ItemTextBinding binding =
                ItemTextBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup,
                        false);

        return new CompanyViewHolder(binding.getRoot(), binding);
    }

    public class CompanyViewHolder extends RecyclerView.ViewHolder {
        public ItemTextBinding binding;

        public CompanyViewHolder(@NonNull View itemView, @NonNull ItemTextBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
