/*
 * Binds one BookingLogcatInfo log entry onto the item_booking row layout, reusing that layout's
 * view ids for different content. User details come from the linked bill when there is one. The
 * creation time, type text and operator name come from the entry itself. Taps go to
 * itemClickListener with the entry and its position.
 */
package com.cydenix.invoice.ui.booking.fragment;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.base.model.BookingLogcatInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.common.ImageLoader;
import com.cydenix.invoice.R;
import com.blankj.utilcode.utils.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * This BookingHolder is a separate nested class from BookingLoader's, though both inflate the same
 * layout.
 */
public class BookingLogcatLoader extends SBBaseLoader<BookingLogcatLoader.BookingHolder, BookingLogcatInfo> {

    @Override
    public void bindData(BookingHolder holder, final BookingLogcatInfo data, final int position) {
        // Without a linked bill, the avatar, name and total views are cleared so that a recycled
        // row does not keep what it showed before.
        AssociatedDataInfo documentInfo = data.getBillDTO();
        if (documentInfo != null) {
            ImageLoader.loadImage(documentInfo.getUserAvatar(), holder.avatarView);
            holder.nameView.setText(documentInfo.getUserName());
            holder.totalDateView.setText(documentInfo.getNumberStr());
        } else {
            // Casting null to Uri picks the Uri overload of setImageURI.
            holder.avatarView.setImageURI((Uri) null);
            holder.nameView.setText("");
            holder.totalDateView.setText("");
        }
        // Formats the entry's creation time in milliseconds down to the minute.
        holder.timeView.setText(TimeUtils.millis2String(data.getCreateAt(), "yyyy-MM-dd HH:mm"));
        String type = data.getTypeText();
        holder.typeView.setText(type);
        // The operator name is shown after the 操作人: prefix.
        holder.operatorView.setText("操作人:" + data.getOperateUserName());

        // The listener captures this bind's entry and position, replacing any listener from an
        // earlier bind of this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on tap when no listener is registered.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, data, position);
                }
            }
        });
    }

    /**
     * prepare must run before bindData, since bindData uses these fields directly.
     */
    public static class BookingHolder extends SBBaseHolder {

        public SimpleDraweeView avatarView;
        public TextView nameView;
        public TextView timeView;
        public TextView totalDateView;
        public TextView typeView;
        public TextView operatorView;

        @Override
        public void prepare(Context context, View rootView) {
            super.prepare(context, rootView);
            avatarView = (SimpleDraweeView) rootView.findViewById(R.id.icgt_img_avatar);
            nameView = (TextView) rootView.findViewById(R.id.icgt_tv_name);
            timeView = (TextView) rootView.findViewById(R.id.icgt_tv_time);
            // The layout's number slot holds the operator text and its date slot holds the type
            // text.
            operatorView = (TextView) rootView.findViewById(R.id.icgt_tv_number);
            typeView = (TextView) rootView.findViewById(R.id.icgt_tv_date);
            totalDateView = (TextView) rootView.findViewById(R.id.icgt_tv_total_date);
        }

        @Override
        public int getLayoutId() {
            // Same row layout as BookingLoader, which is why the view ids are shared.
            return R.layout.item_booking;
        }
    }
}
