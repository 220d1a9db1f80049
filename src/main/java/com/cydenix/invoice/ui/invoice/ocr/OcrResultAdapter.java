/*
 * Binds each InvoiceInfo of a list to one row of the recognition result list, showing the cover
 * image, amount, subject, billing date, type tag, error reason, check icon, selection marker,
 * invoice number and entry-state badge. The list is held by reference, so the host changes it and
 * then calls a notify method to redraw. Row and cover taps are passed to the listeners the host
 * registers. The edit-mode flag is read only while binding, so it takes effect on the next rebind.
 */
package com.cydenix.invoice.ui.invoice.ocr;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.MyTimeUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ItemResultListBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.blankj.utilcode.utils.Utils;

import java.util.List;

public class OcrResultAdapter extends RecyclerView.Adapter {

    /**
     * Not copied: rows reflect whatever the owning activity adds, replaces or removes, once it
     * notifies the adapter.
     */
    private List<InvoiceInfo> dataList;
    private OnItemSelectListener<InvoiceInfo> itemClickListener;
    private OnItemSelectListener<InvoiceInfo> coverClickListener;

    /**
     * Controls only whether the selection marker can appear; set through setEditMode.
     */
    private boolean editMode;

    public OcrResultAdapter(List<InvoiceInfo> dataList) {

        this.dataList = dataList;
    }

    /**
     * Does nothing when no listener is registered; position is the index captured when the row was
     * bound.
     */
    private void onItemClick(final InvoiceInfo item, final int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemSelect(view, item, position);
        }
    }

    private void onCoverClick(final InvoiceInfo item, final int position, View view) {
        if (coverClickListener != null) {
            coverClickListener.onItemSelect(view, item, position);
        }
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Does not redraw by itself; the caller must notify the adapter afterwards.
     */
    public void setEditMode(boolean mMode) {
        this.editMode = mMode;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final InvoiceInfo item = dataList.get(position);
        final OcrResultViewHolder mHolder = (OcrResultViewHolder) holder;
        // 凭证封面信息
        mHolder.binding.itemResultImgCover.setImageURI(item.getOcr());
        // Paths ending in ".pdf" or ".ofd", compared in lower case so "A.PDF" also matches,
        // replace the OCR image with a fixed mipmap resource URI.
        if (!TextUtils.isEmpty(item.getOcr()) && item.getOcr().toLowerCase().endsWith(".pdf")) {
            mHolder.binding.itemResultImgCover.setImageURI("res://mipmap/2131558472");
        } else if (!TextUtils.isEmpty(item.getOcr()) && item.getOcr().toLowerCase().endsWith(".ofd")) {
            mHolder.binding.itemResultImgCover.setImageURI("res://mipmap/2131558475");
        }

        // Reset on each bind because holders are recycled and a VAT row may have left this view
        // INVISIBLE.
        mHolder.binding.itemResultTvCash.setVisibility(View.VISIBLE);
        // Amount text is the currency symbol plus the thousands-formatted tax-inclusive amount; an
        // empty amount shows the symbol plus "0".
        if (!TextUtils.isEmpty(item.getAmountTax())) {
            mHolder.binding.itemResultTvCash.setText(ConstantConfig.CNY.getValue() + BigDecimalUtils.formatThousands(item.getAmountTax()));
        } else {
            mHolder.binding.itemResultTvCash.setText(ConstantConfig.CNY.getValue() + "0");
        }
        // 购买方名称
        mHolder.binding.itemResultTvName.setText(item.getSubject());
        // 时间
        mHolder.binding.itemResultTvTime.setText(MyTimeUtils.formatDate(item.getBillingDate(), "yyyy-MM-dd"));
        // 类型
        mHolder.binding.itemResultTvTag.setText(item.getTypeText());
        // 设置点击事件
        mHolder.itemView.setOnClickListener(view -> onItemClick(item, position, view));
        // Both click lambdas capture the position at bind time; the activity calls
        // notifyDataSetChanged after list changes so rows are rebound with current indexes.
        mHolder.binding.itemLyImgCover.setOnClickListener(view -> onCoverClick(item, position, view));
        // 设置错误信息
        if (!TextUtils.isEmpty(item.getReason()) && item.getEntryStatus() != null) {
            if (!TextUtils.isEmpty(item.getColour())) {
                // Draws a 1-unit border with a 2dp corner radius, converted to pixels, in the
                // item's colour; Color.parseColor throws IllegalArgumentException on a string it
                // cannot parse.
                ViewUtil.setBackground(mHolder.binding.itemResultTvError, 1, DisplayUtil.dp2px(Utils.getContext(), 2.0F), item.getColour(), null);
                mHolder.binding.itemResultTvError.setTextColor(Color.parseColor(item.getColour()));
            }
            mHolder.binding.itemResultTvError.setText(item.getReason());
            mHolder.binding.itemResultTvError.setVisibility(View.VISIBLE);
        } else {
            // Hidden unless both a reason and an entry status are present, so a recycled row never
            // keeps an old error.
            mHolder.binding.itemResultTvError.setVisibility(View.GONE);
        }
        // 设置图标
        mHolder.binding.itemResultImgIcon.setVisibility(View.GONE);
        // The icon starts hidden: VAT and fully electronic kinds show the checked icon only when
        // checkStatus is 1, while every other kind always shows the unchecked icon.
        if (Constant.vatType.equals(item.getKind()) || Constant.allElectronicType.equals(item.getKind())) {
            // 增值税 全电票
            if (item.getCheckStatus() == 1) {
                mHolder.binding.itemResultImgIcon.setImageResource(R.mipmap.check_done_s);
                mHolder.binding.itemResultImgIcon.setVisibility(View.VISIBLE);
            }
        } else {
            // 普通
            mHolder.binding.itemResultImgIcon.setImageResource(R.mipmap.check_nocheck_s);
            mHolder.binding.itemResultImgIcon.setVisibility(View.VISIBLE);
        }

        // A recognition-failed or check-failed status hides the icon whatever the kind set above.
        if (Constant.discernFailStatus.equals(item.getEntryStatus())
                || Constant.checkFailStatus.equals(item.getEntryStatus())) {
            mHolder.binding.itemResultImgIcon.setVisibility(View.GONE);
        }

        // Compares type, not kind; INVISIBLE keeps the layout space of the amount and icon while
        // hiding them.
        if (Constant.vatType.equals(item.getType())) {
            mHolder.binding.itemResultTvCash.setVisibility(View.INVISIBLE);
            mHolder.binding.itemResultImgIcon.setVisibility(View.INVISIBLE);
        }

        // 设置多选

        mHolder.binding.itemResultImgSelect.setVisibility(View.GONE);
        // The marker shows only in edit mode and only for valid items, with its image chosen by
        // the item's select flag.
        if (editMode && item.isValid()) {
            mHolder.binding.itemResultImgSelect.setVisibility(View.VISIBLE);
            mHolder.binding.itemResultImgSelect.setImageResource(R.mipmap.select_normal);
            if (item.isSelect()) {
                mHolder.binding.itemResultImgSelect.setImageResource(R.mipmap.select_check);
            }
        }

        mHolder.binding.itemResultTvNumber.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getNumber())) {
            mHolder.binding.itemResultTvNumber.setVisibility(View.VISIBLE);
            // An empty number leaves the view hidden; otherwise the text is "No:" followed by the
            // number.
            mHolder.binding.itemResultTvNumber.setText("No:" + item.getNumber());
        }

        // The badge shows only for the submitted and not-allowed entry statuses, each with its own
        // text, background and colour.
        mHolder.binding.tvJoinState.setVisibility(View.GONE);

        if (Constant.submittedStatus.equals(item.getEntryStatus())) {
            mHolder.binding.tvJoinState.setVisibility(View.VISIBLE);
            mHolder.binding.tvJoinState.setText("已加入");
            mHolder.binding.tvJoinState.setBackgroundResource(R.drawable.backgroud_state_add);
            mHolder.binding.tvJoinState.setTextColor(
                    ContextCompat.getColor(Utils.getContext(), R.color.zx_chat_from_bg));
        } else if (Constant.notStatus.equals(item.getEntryStatus())) {
            mHolder.binding.tvJoinState.setVisibility(View.VISIBLE);
            mHolder.binding.tvJoinState.setText("禁止录入");
            mHolder.binding.tvJoinState.setBackgroundResource(R.drawable.backgroud_state_fail);
            mHolder.binding.tvJoinState.setTextColor(
                    ContextCompat.getColor(Utils.getContext(), R.color.common_bg_brght_red));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        ItemResultListBinding binding = ItemResultListBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OcrResultViewHolder(binding.getRoot(), binding);
    }


    /**
     * Keeps the row binding so onBindViewHolder can reach each child view without lookups.
     */
    public class OcrResultViewHolder extends RecyclerView.ViewHolder {

        public ItemResultListBinding binding;

        public OcrResultViewHolder(@NonNull View itemView, @NonNull ItemResultListBinding bd) {
            super(itemView);
            binding = bd;
        }
    }

    public void setOnCoverClickListener(OnItemSelectListener<InvoiceInfo> coverClickListener) {
        this.coverClickListener = coverClickListener;
    }

    public void setOnItemClickListener(OnItemSelectListener<InvoiceInfo> mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }
}
