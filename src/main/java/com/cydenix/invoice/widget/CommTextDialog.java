/*
 * Shows a bottom-anchored, screen-wide dialog that lists strings. The caller sets the items and a
 * listener, optionally sets a title, then calls showItems, which attaches a new adapter and shows
 * the dialog. Tapping a row dismisses the dialog and then reports the row's text and position; the
 * close and OK buttons only dismiss it.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.databinding.ItemTextBinding;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DialogCommTextBinding;

import java.util.ArrayList;
import java.util.List;

public class CommTextDialog extends Dialog {
    private Context context;
    private List<String> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private DialogCommTextBinding binding;

    /**
     * The window is set up at construction, so the context must be an Activity, because it is cast
     * to one when the dialog width is computed.
     */
    public CommTextDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;

        setupWindow();
    }

    private void setupWindow() {
        // The binding is created first, because setupRecyclerView and setContentView both need it.
        binding = DialogCommTextBinding.inflate(getLayoutInflater());
        setupRecyclerView();

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.white);
        // Zero decor padding together with a width equal to the screen width makes the dialog span
        // edge to edge at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = DisplayUtil.getScreenWidth((Activity) context);
        window.setAttributes(wlp);

        window.setWindowAnimations(R.style.dialogAnim);
        setContentView(binding.getRoot());

        binding.dialogTvClose.setOnClickListener(this::onButtonClick);
        binding.dialogTvOk.setOnClickListener(this::onButtonClick);
    }

    public void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
       binding.dialogRecyclerview.setLayoutManager(linearLayoutManager);
    }

    /**
     * Both button ids just dismiss the dialog; any other view id is ignored.
     */
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_tv_close:
            case R.id.dialog_tv_ok:
                dismiss();
                break;
        }
    }

    /**
     * Stores the caller's list without copying it; the adapter reads this field on every count and
     * bind, so it must be set before showItems.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void setDialogTitle(String title) {
        binding.dialogTvTitle.setText(title);
    }

    /**
     * Builds a new adapter on every call, so the current listener and items are picked up each
     * time the dialog is shown.
     */
    public void showItems() {
        TextAdapter textAdapter = new TextAdapter();
        binding.dialogRecyclerview.setAdapter(textAdapter);
        textAdapter.setSelectListener(new OnItemSelectListener<String>() {
            @Override
            public void onItemSelect(View view, String item, int position) {
                // The dialog is dismissed before the listener runs, so the listener can open
                // another dialog.
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
            }
        });

        show();
    }

    public interface OnItemClickListener {
        void onItemClick(String text, int position);
    }

    public class TextAdapter extends RecyclerView.Adapter {
        public void setSelectListener(OnItemSelectListener<String> selectListener) {
            this.selectListener = selectListener;
        }

        public OnItemSelectListener<String> selectListener;


        @Override
        public int getItemCount() {
            // Reads the outer dialog's items field, not a copy held by the adapter.
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
            String item = items.get(position);
            monthViewHolder.binding.itemTvName.setText(item);
            monthViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        // Passes the position captured when the row was bound.
                        selectListener.onItemSelect(v, item, position);
                    }
                }
            });

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, so the row view is not attached until the RecyclerView
            // adds it.
            ItemTextBinding binding = ItemTextBinding.inflate(getLayoutInflater());
           return new MonthViewHolder(binding.getRoot(), binding);
        }

        public class MonthViewHolder extends RecyclerView.ViewHolder {
            public ItemTextBinding binding;
            public MonthViewHolder(@NonNull View itemView, @NonNull ItemTextBinding binding) {
                super(itemView);
                this.binding = binding;
            }
        }
    }
}
