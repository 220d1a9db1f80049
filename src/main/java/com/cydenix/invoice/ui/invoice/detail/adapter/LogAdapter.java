/*
 * Shows approval log entries in a RecyclerView, one row per LogcatInfo, filling each inflated row
 * with the entry's content, its name and its time formatted as "yyyy-MM-dd HH:mm".
 */
package com.cydenix.invoice.ui.invoice.detail.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.invoice.LogcatInfo;
import com.cydenix.invoice.databinding.ItemInvoiceLogcatBinding;
import com.blankj.utilcode.utils.TimeUtils;

import java.util.List;

/**
 * 审批日志适配器
 */
public class LogAdapter extends RecyclerView.Adapter {

    /**
     * The list is stored as passed in, so changes made through that same reference show up only
     * after the owner calls a notify method.
     */
    private List<LogcatInfo> logs;

    public LogAdapter(List<LogcatInfo> logs) {
        this.logs = logs;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    //(3)绑定数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a LogViewHolder.
        LogAdapter.LogViewHolder  holder = (LogAdapter.LogViewHolder) viewHolder;
        LogcatInfo logcatInfo = logs.get(position);
        holder.binding.invoiceLogcatTvCommit.setText(logcatInfo.getContent());
        holder.binding.invoiceLogcatTvName.setText(logcatInfo.getName());
        // The time is held as a string of epoch milliseconds; Long.parseLong throws
        // NumberFormatException on a non-numeric value, and a null or empty time leaves the time
        // view as it is.
        if (!TextUtils.isEmpty(logcatInfo.getTime())) {
            String text = TimeUtils.millis2String(Long.parseLong(logcatInfo.getTime()), "yyyy-MM-dd HH:mm");
            holder.binding.invoiceLogcatTvTime.setText(text);
        }
    }

    //(1)获取layout创建viewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建View并返回相应的ViewHolder，创建holder对象
        ItemInvoiceLogcatBinding mBinding = ItemInvoiceLogcatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LogViewHolder(mBinding.getRoot(), mBinding);
    }

    //(2)创建viewHolder
    public class LogViewHolder extends RecyclerView.ViewHolder {
        /**
         * The generated view binding is kept here so that binding a row reaches its views without
         * findViewById lookups.
         */
        public ItemInvoiceLogcatBinding binding;
        public LogViewHolder(@NonNull View itemView, @NonNull ItemInvoiceLogcatBinding mBinding) {
            super(itemView);
            binding = mBinding;
        }
    }

}
