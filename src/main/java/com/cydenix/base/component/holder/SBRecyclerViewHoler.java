/*
 * Adapter-side ViewHolder that wraps an SBBaseHolder. The constructor binds the child views once,
 * when the row view is created.
 */
package com.cydenix.base.component.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SBRecyclerViewHoler extends RecyclerView.ViewHolder {

    //ViewHolder成员
    private SBBaseHolder holder;

    public SBRecyclerViewHoler(Context context, View itemView, SBBaseHolder holder) {
        super(itemView);
        this.holder = holder;
        holder.bind(context, itemView);
    }

    public SBBaseHolder getHolder() {
        return holder;
    }

}
