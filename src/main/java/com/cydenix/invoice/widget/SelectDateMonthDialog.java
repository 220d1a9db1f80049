/*
 * A bottom-anchored, full-width dialog showing the numbers 1 to 12 in a six-column grid, with the
 * seventh cell highlighted. The close and OK buttons both only dismiss it; nothing in this class
 * reads or reports a choice.
 */
package com.cydenix.invoice.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.common.util.DisplayUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DialogDateMonthBinding;
import com.cydenix.invoice.databinding.ItemMonthBinding;

import java.util.ArrayList;

public class SelectDateMonthDialog extends Dialog {
    private Context context;
    private ArrayList<String> months=new ArrayList<>();
    private DialogDateMonthBinding binding;
    public SelectDateMonthDialog(Context context) {
        // The context is kept because initView casts it to Activity to read the screen width, so
        // it must be an Activity.
        super(context, R.style.DialogStyle);
        this.context=context;
        initView();
    }

    private void initView() {
        binding=DialogDateMonthBinding.inflate(getLayoutInflater());
        populateMonths();
        Window window=getWindow();
        window.setGravity( Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.white);
        // Removing the decor padding and setting lp.width to the screen width lets the white sheet
        // reach both screen edges.
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp=window.getAttributes();
        lp.width= DisplayUtil.getScreenWidth((Activity) context);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialogAnim);
        setContentView(binding.getRoot());
        binding.dialogTvClose.setOnClickListener(this::onDialogButtonClick);
        binding.dialogTvOk.setOnClickListener(this::onDialogButtonClick);
    }
    /**
     * Clears the list before refilling so repeated calls still give exactly twelve entries, and
     * attaches a new adapter each time. Six columns turn the twelve items into two rows.
     */
    public void populateMonths(){
        binding.dialogRecyclerview.setLayoutManager(new GridLayoutManager(context,6));
        months.clear();
        for(int i=0;i<12;i++){
            months.add(String.valueOf(i+1));
        }
        MonthAdapter monthAdapter=new MonthAdapter();
        binding.dialogRecyclerview.setAdapter(monthAdapter);
    }

    /**
     * Shared by both buttons; any other id is ignored.
     */
    public void onDialogButtonClick(View view){
        switch (view.getId()){
            case R.id.dialog_tv_close:
            case R.id.dialog_tv_ok:{
                this.dismiss();
                break;
            }
        }
    }
    public void showDialog(){
        show();
    }
    /**
     * Reads the dialog's months list directly, so it shows whatever populateMonths last filled in.
     */
    public class MonthAdapter extends RecyclerView.Adapter{

        @Override
        public int getItemCount() {
            return months.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MonthViewHolder viewHolder=(MonthViewHolder)holder;
            viewHolder.binding.itemMonthTvName.setText(months.get(position));
            // Position 6 is the seventh cell, showing "7", and only it gets white text on the
            // round blue background. The else branch resets both colours because a recycled holder
            // may still carry the highlighted style.
            if(position==6){
                viewHolder.binding.itemMonthTvName.setTextColor(getContext().getResources().getColor(R.color.white));
                viewHolder.binding.itemMonthTvName.setBackgroundResource(R.drawable.btn_round_blue_bg);
            }else{
                viewHolder.binding.itemMonthTvName.setTextColor(getContext().getResources().getColor(R.color.common_font_gray));
                viewHolder.binding.itemMonthTvName.setBackgroundColor(getContext().getResources().getColor(R.color.android_transparent));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemMonthBinding itemBinding=ItemMonthBinding.inflate(getLayoutInflater());
            return new MonthViewHolder(itemBinding.getRoot(),itemBinding);
        }

        /**
         * Holds the item binding so onBindViewHolder can reach the text view without looking it
         * up.
         */
        public class MonthViewHolder extends RecyclerView.ViewHolder{
            public ItemMonthBinding binding;

            public MonthViewHolder(@NonNull View itemView, @NonNull ItemMonthBinding mBinding) {
                super(itemView);
                this.binding=mBinding;
            }
        }
    }
}
