/*
 * Shows a list of CompanyInfo entries as one-line rows in a RecyclerView and marks at most one row
 * as selected. onCreateViewHolder inflates the item_text layout into a CompanyViewHolder, whose
 * name TextView Butter Knife binds. onBindViewHolder writes the company name, picks the normal or
 * checked select icon by comparing the row position with selectedPosition, and sends row clicks to
 * the optional listener. The constructor keeps the list it is given rather than a copy, so changes
 * the owner makes show up once the adapter is refreshed.
 */
package com.cydenix.invoice.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.blankj.utilcode.utils.Utils;
import com.briletec.model.CompanyInfo;

import common.core.base.lib.listener.OnItemClickListener;
import common.core.base.lib.util.TextFieldUtils;

import java.util.List;

public class CompanyAdapter extends RecyclerView.Adapter {


    private List<CompanyInfo> companies;

    /**
     * -1 means no row is selected, because no adapter position is negative.
     */
    private int selectedPosition = -1;

    private OnItemClickListener<CompanyInfo> listener;

    public CompanyAdapter(List<CompanyInfo> companies) {
        this.companies = companies;
    }

    public void setListener(OnItemClickListener<CompanyInfo> listener) {
        this.listener = listener;
    }

    /**
     * Only stores the index. Rows already on screen keep their icon until they are rebound, for
     * example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final CompanyViewHolder viewHolder = (CompanyViewHolder) holder;
        final CompanyInfo info = companies.get(position);
        viewHolder.mTvName.setText(info.getName());
        // The normal icon is set first because holders are recycled: a holder that showed the
        // checked icon for another position has to be reset before the check below.
        TextFieldUtils.setSelectIcon(Utils.getContext(), viewHolder.mTvName, R.mipmap.select_normal);
        if (selectedPosition == position) {
            TextFieldUtils.setSelectIcon(Utils.getContext(), viewHolder.mTvName, R.mipmap.select_check);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the position captured when this row was bound, together with that
                    // row's CompanyInfo.
                    listener.onItemClick(v, info, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still lets the layout's params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new CompanyViewHolder(itemView);
    }


    public class CompanyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_name)
        public TextView mTvName;

        public CompanyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
