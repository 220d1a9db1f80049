/*
 * Builds a dialog pinned to the bottom of the screen, full width and as tall as its content, whose
 * two buttons either close it or hand control to the listener.
 */
package com.cydenix.invoice.ui.me;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.QuitGroupDialogBinding;

/**
 * 退出集团：底部弹框，确认后交给调用方继续（再次确认并退出），取消只关闭弹框。
 */
public class QuitGroupDialog extends Dialog {

    public interface OnQuitListener {
        void onQuit();
    }

    public QuitGroupDialog(Context context, OnQuitListener listener) {
        super(context, R.style.DialogStyle);
        QuitGroupDialogBinding binding = QuitGroupDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.mQuitCancel.setOnClickListener(v -> dismiss());
        // The dialog stays open here; closing it after onQuit is up to the listener.
        binding.mQuitGroupBtn.setOnClickListener(v -> listener.onQuit());
    }
}
