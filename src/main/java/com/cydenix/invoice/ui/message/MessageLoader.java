/*
 * Renders one message row for the paged message list. MessageViewHolder looks up five text views
 * from item_message once, in prepare. bindData fills those views per item and styles the title and
 * dot by the read flag. Row clicks are forwarded to whichever item click listener is set on the
 * loader.
 */
package com.cydenix.invoice.ui.message;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.base.component.listener.OnSBItemClickListener;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.base.model.BannerInfo;
import com.cydenix.invoice.R;

public class MessageLoader extends SBBaseLoader<MessageLoader.MessageViewHolder, BannerInfo> {

    @Override
    public void bindData(MessageViewHolder holder, final BannerInfo item, final int pos) {
        holder.titleView.setText(item.getTitle());
        holder.descView.setText(item.getContent());
        holder.progressView.setText(item.getTypeName());
        holder.timeView.setText(item.getMsgTime());

        // Holders are reused, so the title is reset to normal before the branch. Without the
        // reset, a row recycled from an unread item would keep its bold title.
        holder.titleView.setTypeface(null, Typeface.NORMAL);
        if (item.getIsRead() == 0) {
            holder.dotView.setBackgroundResource(R.drawable.btn_round_red_bg);
            holder.titleView.setTypeface(null, Typeface.BOLD);
            holder.dotView.setVisibility(View.VISIBLE);
        } else {
            // Read rows hide the dot with INVISIBLE rather than GONE, so it keeps its space and
            // the row layout stays aligned.
            holder.dotView.setBackgroundResource(R.drawable.btn_round_gray_bg1);
            holder.dotView.setVisibility(View.INVISIBLE);
        }

        // The lambda captures the item and position as they were at bind time.
        holder.itemView.setOnClickListener(v -> notifyItemClick(item, pos, v));
    }


    private void notifyItemClick(final BannerInfo item, final int pos, View v) {
        // The listener is read into a local once, so the null check and the call use the same
        // reference.
        OnSBItemClickListener<BannerInfo> listener = itemClickListener;
        if (listener != null) {
            listener.onItemClick(v, item, pos);
        }
    }

    public static class MessageViewHolder extends SBBaseHolder {
        /**
         * These fields are assigned in prepare and stay null until it runs.
         */
        public TextView dotView;
        public TextView progressView;
        public TextView timeView;
        public TextView titleView;
        public TextView descView;

        @Override
        public void prepare(Context context, View rootView) {
            super.prepare(context, rootView);
            dotView = rootView.findViewById(R.id.message_tv_dot);
            progressView = rootView.findViewById(R.id.message_tv_progress);
            timeView = rootView.findViewById(R.id.message_tv_time);
            titleView = rootView.findViewById(R.id.message_tv_title);
            descView = rootView.findViewById(R.id.message_tv_desc);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_message;
        }
    }
}
