/*
 * Fills one mailbox list row from a MailVoucherInfo: amount, seller, sender, title, dates and a
 * status label. The label starts green with a check icon and turns red with an error icon when
 * state is nonzero. A month header shows only when the row's month differs from the previous row's
 * month. convert reads the base loader's data list and itemClickListener, and uses
 * monthStartMillis as the month key for that grouping.
 */
package com.cydenix.invoice.ui.mailbox;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydenix.invoice.R;
import com.blankj.utilcode.utils.TimeUtils;
import com.briletec.model.email.MailVoucherInfo;

import lib.common.base.core.adapter.holder.ItemViewHolder;
import lib.common.base.core.adapter.loader.BaseItemLoader;
import lib.common.base.core.util.EditTextUtil;

public class MailBoxLoader extends BaseItemLoader<MailBoxLoader.MailBoxViewHolder, MailVoucherInfo> {

    @Override
    public void convert(MailBoxViewHolder holder, final MailVoucherInfo info, int position) {
        // An empty amount shows "-"; otherwise it gets a yuan prefix, so "12.50" becomes "￥12.50".
        String amount = TextUtils.isEmpty(info.getAmount()) ? "-" : "￥" + info.getAmount() ;
        String saleName=TextUtils.isEmpty(info.getSaleName())?"-":info.getSaleName();

        holder.tvAmount.setText(amount);
        holder.tvSendName.setText(info.getSenderName());

        holder.tvSaleName.setText(saleName);

        holder.tvTitle.setText(info.getTitle());
        holder.tvSendMail.setText(info.getSenderEmail());
        // Rows are recycled, so the send time is cleared first; without this, a row whose invoice
        // is null would keep the date from the previous use of the view.
        holder.tvTvSendTime.setText("");

        if (info.getInvoice() != null) {
            holder.tvTvSendTime.setText(TimeUtils.millis2String(info.getKpDate(), "yyyy-MM-dd"));
        }
        holder.tvTime.setText(TimeUtils.millis2String(info.getKpDate(), "yyyy-MM"));
        holder.tvState.setText(info.getErrmsg());
        // Success styling is applied on every bind so a recycled row that showed an error does not
        // keep its red color and icon; the block below overrides it for nonzero state.
        EditTextUtil.setStateIcon(holder.itemView.getContext(), holder.tvState, R.mipmap.select_green);
        holder.tvState.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.zx_chat_from_bg));
        holder.lyAmount.setVisibility(View.VISIBLE);
        holder.lySaleName.setVisibility(View.VISIBLE);
        if (info.getState()!=0) {
            holder.tvState.setText(info.getErrmsg());
            EditTextUtil.setStateIcon(holder.itemView.getContext(), holder.tvState, R.mipmap.status_l_wrong);
            holder.tvState.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.red));
        }


        // Month key of the previous row, or 0 for position 0, so the first row always shows its
        // header. Two items kp-dated on different days of the same month map to the same key, so
        // the second hides its month header.
        long millisLast = position < data.size() && position > 0 ? monthStartMillis(data.get(position - 1).getKpDate()) : 0;
        holder.tvTime.setVisibility(View.VISIBLE);
        if (millisLast == monthStartMillis(info.getKpDate())) {
            holder.tvTime.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, info, position);
            }
        });

    }

    /**
     * Formats the time as "yyyy-MM" and parses it back, which drops the day and time and yields
     * the start of that month.
     */
    public long monthStartMillis(long millis) {
        return TimeUtils.string2Millis(TimeUtils.millis2String(millis, "yyyy-MM"), "yyyy-MM");
    }

    /**
     * Row views are bound by Butter Knife from the item_mailbox_list_show layout returned by
     * getLayoutId.
     */
    public static class MailBoxViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_send_name)
        public TextView tvSendName;
        @BindView(R.id.tv_send_mail)
        public TextView tvSendMail;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_tv_send_time)
        public TextView tvTvSendTime;
        @BindView(R.id.tv_state)
        public TextView tvState;
        @BindView(R.id.tv_amount)
        public TextView tvAmount;
        @BindView(R.id.tv_saleName)
        public TextView tvSaleName;
        @BindView(R.id.ly_amount)
        public LinearLayout lyAmount;
        @BindView(R.id.ly_saleName)
        public LinearLayout lySaleName;

        @Override
        public int getLayoutId() {
            return R.layout.item_mailbox_list_show;
        }
    }
}
