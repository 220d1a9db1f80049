/*
 * Binds one AssociatedDataInfo onto an item_booking row. BookingHolder looks up the row's views in
 * prepare, and bindData fills them and sets a click listener that forwards the tap to
 * itemClickListener.
 */
package com.cydenix.invoice.ui.booking.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.common.ImageLoader;
import com.cydenix.invoice.R;
import com.blankj.utilcode.utils.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Supplies the row view for BookingFragment's list through getLoader.
 */
public class BookingLoader extends SBBaseLoader<BookingLoader.BookingHolder, AssociatedDataInfo> {

    @Override
    public void bindData(BookingHolder holder, final AssociatedDataInfo data, final int position) {
        // Each bind sets every view, so a recycled row keeps nothing from the record it showed
        // before.
        ImageLoader.loadImage(data.getUserAvatar(), holder.avatarView);
        holder.nameView.setText(data.getUserName());
        holder.timeView.setText(data.getShowTime());
        holder.totalDateView.setText(data.getNumberStr());
        // The date range is shown as "yyyy-MM-dd ~ yyyy-MM-dd", from getStartAt to getEndAt.
        holder.dateView.setText(TimeUtils.millis2String(data.getStartAt(), "yyyy-MM-dd") + " ~ " + TimeUtils.millis2String(data.getEndAt(), "yyyy-MM-dd"));
        // The value gets a 人 suffix, so 3 is shown as "3人".
        holder.numberView.setText(data.getUserNo() + "人");

        // The listener captures this bind's data and position, and a later bind replaces it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered the tap is ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, data, position);
                }
            }
        });

    }

    /**
     * Holds the looked-up views so bindData does not search the layout again for each bind.
     */
    public static class BookingHolder extends SBBaseHolder {

        public SimpleDraweeView avatarView;
        public TextView nameView;
        public TextView timeView;
        public TextView totalDateView;
        public TextView dateView;
        public TextView numberView;

        @Override
        public void prepare(Context context, View rootView) {
            super.prepare(context, rootView);
            avatarView = (SimpleDraweeView) rootView.findViewById(R.id.icgt_img_avatar);
            nameView = (TextView) rootView.findViewById(R.id.icgt_tv_name);
            timeView = (TextView) rootView.findViewById(R.id.icgt_tv_time);
            numberView = (TextView) rootView.findViewById(R.id.icgt_tv_number);
            dateView = (TextView) rootView.findViewById(R.id.icgt_tv_date);
            totalDateView = (TextView) rootView.findViewById(R.id.icgt_tv_total_date);
        }

        @Override
        public int getLayoutId() {
            // The same layout is used by BookingLogcatLoader.
            return R.layout.item_booking;
        }
    }
}
