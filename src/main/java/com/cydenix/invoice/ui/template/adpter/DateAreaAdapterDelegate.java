/*
 * Renders "dateArea" items as a start picker, an end picker and an optional total-duration line.
 * The start and end values live in the item as strings holding millisecond counts. Each picker's
 * listener checks the new value against the other end and stores it only if start stays strictly
 * before end. It then recomputes the total label in place through formatDuration.
 */
package com.cydenix.invoice.ui.template.adpter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.layout.CustomTemplateDateDialogView;
import com.briletec.model.template.TemplateInfo;

import base.app.core.ui.template.delegate.ViewTypeDelegate;
import com.cydenix.common.util.ToastUtils;

public class DateAreaAdapterDelegate extends ViewTypeDelegate<TemplateInfo, DateAreaAdapterDelegate.DateViewHolder> {
    /**
     * Millisecond lengths of a day, hour, minute and second used by formatDuration; for example
     * 86400000 is 24 × 3600000.
     */
    public long dayMillis = 86400000L;
    public long hourMillis = 3600000L;
    public long minuteMillis = 60000L;
    public long secondMillis = 1000L;


    @Override
    public boolean onTypeMatch(TemplateInfo data, int position) {
        return "dateArea".equals(data.getType());
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_date_area, parent, false);
        return new DateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DateViewHolder holder, int position, final TemplateInfo data) {
        holder.mLyStartTime.setLeftText(data.getStartText());
        holder.mLyStartTime.setRightText(data.getPlaceholder());
        holder.mLyStartTime.setDateFromate(data.getFormate());
        holder.mLyEndTime.setLeftText(data.getEndText());
        holder.mLyEndTime.setRightText(data.getPlaceholder());
        holder.mLyEndTime.setDateFromate(data.getFormate());
        holder.mTvTotalTitle.setText(data.getCountText());
        // The total is rebuilt from the stored start and end on every bind, so it matches the item
        // even on a recycled row.
        holder.mTvTotalTime.setText(formatDuration(data.getStartDt(), data.getEndDt()));
        // Hidden first and shown only when isAutorekontime is true, so a recycled row never keeps
        // the previous item's visibility.
        holder.mLyTimeContent.setVisibility(View.GONE);
        if (data.isAutorekontime()) {
            holder.mLyTimeContent.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.getStartDt())) {
            holder.mLyStartTime.setText(data.getStartDt());
        }
        if (!TextUtils.isEmpty(data.getEndDt())) {
            holder.mLyEndTime.setText(data.getEndDt());
        }
        holder.mLyStartTime.setOnDialogLinstener(new CustomTemplateDateDialogView.OnDialogListener() {
            @Override
            public boolean onDateSelected(String value) {
                // Start must be strictly before end, and both strings must parse as longs. With
                // end 5000, a start of 5000 is refused, a toast appears, and returning false
                // leaves startDt unchanged. With no end set, any start is accepted.
                if (!TextUtils.isEmpty(data.getEndDt()) && Long.parseLong(value) >= Long.parseLong(data.getEndDt())) {
                    ToastUtils.show("\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u6216\u7b49\u4e8e\u7ed3\u675f\u65f6\u95f4");
                    return false;
                }
                data.setStartDt(value);
                // Updates the total label directly, so it follows the new start without waiting
                // for a rebind.
                holder.mTvTotalTime.setText(formatDuration(data.getStartDt(), data.getEndDt()));
                return true;
            }
        });
        holder.mLyEndTime.setOnDialogLinstener(new CustomTemplateDateDialogView.OnDialogListener() {
            @Override
            public boolean onDateSelected(String value) {
                // The mirror check for the end: an end not after the stored start is refused and
                // endDt keeps its old value. With no start set, any end is accepted.
                if (data.getStartDt() != null && Long.parseLong(data.getStartDt()) >= Long.parseLong(value)) {
                    ToastUtils.show("\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u6216\u7b49\u4e8e\u5f00\u59cb\u65f6\u95f4");
                    return false;
                }
                data.setEndDt(value);
                holder.mTvTotalTime.setText(formatDuration(data.getStartDt(), data.getEndDt()));
                return true;
            }
        });
    }

    /** Splits the span between two millisecond timestamps into days, hours, minutes and seconds. */
    private String formatDuration(String start, String end) {
        // Returns an empty string unless both ends are present.
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            // Worked example: 90061000 ms gives 1 day (86400000), leaving 3661000 for 1 hour;
            // 61000 then remains for 1 minute, and 1000 for 1 second. Each non-zero part is
            // followed by its unit character, and zero parts are skipped, so 3600000 shows only
            // the hour part and equal timestamps give "".
            long duration = Long.parseLong(end) - Long.parseLong(start);
            long days = duration / dayMillis;
            long hours = duration % dayMillis / hourMillis;
            long minutes = duration % dayMillis % hourMillis / minuteMillis;
            long seconds = duration % dayMillis % hourMillis % minuteMillis / secondMillis;
            StringBuilder builder = new StringBuilder();
            if (days != 0L) {
                builder.append(days + "\u5929");
            }
            if (hours != 0L) {
                builder.append(hours + "\u65f6");
            }
            if (minutes != 0L) {
                builder.append(minutes + "\u5206");
            }
            if (seconds != 0L) {
                builder.append(seconds + "\u79d2");
            }
            return builder.toString();
        }
        return "";
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_template_date_ly_endTime)
        public CustomTemplateDateDialogView mLyEndTime;
        @BindView(R.id.item_template_date_ly_startTime)
        public CustomTemplateDateDialogView mLyStartTime;
        @BindView(R.id.item_template_ly_time_content)
        public LinearLayout mLyTimeContent;
        @BindView(R.id.item_template_date_tv_totalTime)
        public TextView mTvTotalTime;
        @BindView(R.id.item_template_date_tv_totalTime_title)
        public TextView mTvTotalTitle;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
