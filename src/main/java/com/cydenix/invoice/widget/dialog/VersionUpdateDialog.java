/*
 * Shows a version-update dialog whose title, version number, message, OK text and close-button
 * visibility are set before showing and copied into the inflated layout in onCreate. Most setters
 * only store values in fields, so they must be called before the dialog is first shown; only
 * setCloseable also updates a layout that already exists. onStart sizes the window to 80% of the
 * display width with a transparent background. The OK button either hands the click to the
 * listener or dismisses the dialog.
 */
package com.cydenix.invoice.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.cydenix.invoice.databinding.DialogVersionUpdateBinding;

/**
 * 描    述：版本更新弹出框
 */

public class VersionUpdateDialog extends AlertDialog{

    /**
     * Title, number and message are kept here because the overridden setters no longer pass them
     * to AlertDialog; onCreate reads them once.
     */
    private CharSequence title; // 标题
    private CharSequence number; // 版本号
    private CharSequence message; // 内容

    private boolean closeable=false; // 是否显示关闭按钮
    private CharSequence okText; // 确定按钮的文字
    /**
     * When set, this listener replaces the default dismiss on OK, so it must dismiss the dialog
     * itself if that is wanted.
     */
    public DialogInterface.OnClickListener listener;

    private DialogVersionUpdateBinding binding;

    public VersionUpdateDialog(@NonNull Context context) {
        super(context);
    }

    public VersionUpdateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public void setCloseable(boolean closeable){
        this.closeable = closeable;
        // 布局在 onCreate 中才创建，之前只记录状态
        if (binding != null) {
            binding.diaUpdateIvClose.setVisibility(closeable ? View.VISIBLE : View.GONE);
        }
    }

    public void setNumber(CharSequence number){
        this.number=number;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogVersionUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.diaUpdateTvTitle.setText(title);
        binding.diaUpdateTvNumber.setText(number);
        binding.diaUpdateTvMsg.setText(message);
        binding.diaUpdateTvOk.setText(okText);
        binding.diaUpdateIvClose.setVisibility(closeable ? View.VISIBLE : View.GONE);
        binding.diaUpdateTvMsg.setMovementMethod(ScrollingMovementMethod.getInstance());//可滑动
        // The hint view is hidden when the message is null or empty.
        binding.updateTvHint.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        binding.diaUpdateTvOk.setOnClickListener(this::onOkClicked);
        binding.diaUpdateIvClose.setOnClickListener(view-> onCloseClicked(view));
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public  void onStart(){
        super.onStart();
        Window window = getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();
        // Example: a 1080 px wide display gives a width of (int)(1080 * 0.8) = 864 px, and the
        // height then follows the content.
        attributes.width = (int)(window.getWindowManager().getDefaultDisplay().getWidth() * 0.8F);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景透明
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void onOkClicked(View v){
        if(listener != null){
            // The listener receives this dialog and which = 0, and no dismiss follows here.
            listener.onClick(this,0);
        }else{
            dismiss();
        }
    }

    public void setOkButton(CharSequence okText, DialogInterface.OnClickListener listener){
        this.okText = okText;
        this.listener = listener;
    }
}
