/*
 * Binds one operation-log entry to each list row. The header shows the user name joined to the
 * title, plus the creation time. Each entry in the item's detail list becomes an inflated child
 * row inside the holder's content layout. ReviseHolder names the row layout and looks up its three
 * views once in prepare, and bindData then fills them for every position.
 */
package com.cydenix.invoice.ui.documents.revise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.base.model.documents.DocumentsReviseInfo;
import com.cydenix.base.model.invoice.LogcatInfo;
import com.cydenix.invoice.R;
import com.blankj.utilcode.utils.TimeUtils;

public class ReviseLoader extends SBBaseLoader<ReviseLoader.ReviseHolder, DocumentsReviseInfo> {
    @Override
    public void bindData(ReviseHolder holder, DocumentsReviseInfo documentsReviseInfo, int index) {
        // The name and the title are joined with no separator between them.
        holder.nameView.setText(documentsReviseInfo.getUserName() + documentsReviseInfo.getTitle());
        // getCreateAt is treated as epoch milliseconds and formatted with the pattern
        // year-month-day hour:minute.
        holder.timeView.setText(TimeUtils.millis2String(documentsReviseInfo.getCreateAt(), "yyyy-MM-dd HH:mm"));
        // Holders are reused across positions, so the children of the previous entry must be
        // removed first; without this, a reused row would show old lines followed by the new ones.
        holder.contentLayout.removeAllViews();
        for(LogcatInfo info :documentsReviseInfo.getItemDTOList()){
            // The view is inflated without a parent, so the root layout params in the XML are not
            // applied and the LinearLayout's defaults are used instead.
            View v = LayoutInflater.from(holder.context).inflate(R.layout.item_revise, null);
            TextView tv  = v.findViewById(R.id.item_revise_tv_name);
            tv.setText(info.getContent());
            holder.contentLayout.addView(v);
        }

    }

    public static class ReviseHolder extends SBBaseHolder {
        public TextView nameView;
        public TextView timeView;
        public LinearLayout contentLayout;

        @Override
        public void prepare(Context context, View root) {
            super.prepare(context, root);
            nameView = root.findViewById(R.id.item_documents_revise_tv_name);
            timeView = root.findViewById(R.id.item_documents_revise_tv_time);
            contentLayout = root.findViewById(R.id.item_documents_ly_content);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_documents_revise;
        }
    }
}
