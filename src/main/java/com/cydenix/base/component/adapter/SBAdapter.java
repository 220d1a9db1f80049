/*
 * A RecyclerView adapter base that leaves counting and binding to subclasses through getDataCount
 * and bindItem. createHolder inflates an SBBaseHolder's layout, prepares the holder with the new
 * view and wraps both in an SBRecyclerViewHoler.
 */
package com.cydenix.base.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.base.component.holder.SBRecyclerViewHoler;

public abstract  class SBAdapter extends RecyclerView.Adapter {

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    @NonNull
    public RecyclerView.ViewHolder createHolder(@NonNull ViewGroup parent, @NonNull SBBaseHolder holder) {
        Context context = parent.getContext();
        // The parent supplies layout params, and attachToRoot is false because RecyclerView
        // attaches item views itself.
        View view = LayoutInflater.from(context).inflate(holder.getLayoutId(), parent, false);
        // The holder is prepared with its inflated view before it is wrapped, so it is ready
        // before any bind.
        holder.prepare(context, view);
        return new SBRecyclerViewHoler(context, view, holder);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public abstract  void registerHolder( String itemType, Class<SBBaseHolder> holderClass);
    public abstract  int getDataCount();
    public abstract void bindItem(@NonNull RecyclerView.ViewHolder holder, int position);
}
