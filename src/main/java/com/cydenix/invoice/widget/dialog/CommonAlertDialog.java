/*
 * An AlertDialog with its own layout. setTitle, setMessage and setButton only store values, and
 * onCreate, which runs on the first show, copies them into the bound views, hiding the title or
 * message when its text is empty. Values set after the first show are therefore not displayed. The
 * single button calls buttonListener with which = 0 when one is set, and dismisses the dialog only
 * when none is set.
 */
package com.cydenix.invoice.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.databinding.DialogAlertBinding;

public class CommonAlertDialog extends AlertDialog {

    private CharSequence titleText;
    private CharSequence messageText;
    private CharSequence buttonText;

    public DialogInterface.OnClickListener buttonListener;

    /**
     * Null until onCreate runs; setMessageGravity dereferences it, so it must be called after
     * show().
     */
    private DialogAlertBinding binding;

    public CommonAlertDialog(@NonNull Context context) {
        super(context);
    }

    public CommonAlertDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (!TextUtils.isEmpty(this.titleText)) {
            binding.title.setText(this.titleText);
        } else {
            ViewUtil.setVisible(binding.title, false);
        }
        if (!TextUtils.isEmpty(this.messageText)) {
            binding.message.setText(this.messageText);
        } else {
            ViewUtil.setVisible(binding.message, false);
        }

        binding.message.setText(this.messageText);
        // Without a button text the button keeps its layout text (确定).
        if (!TextUtils.isEmpty(this.buttonText)) {
            binding.btn.setText(this.buttonText);
        }


        // Lets a long message scroll inside its view instead of growing the dialog.
        binding.message.setMovementMethod(ScrollingMovementMethod.getInstance());

        binding.btn.setOnClickListener(this::onButtonClicked);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Replaces AlertDialog's own title handling; the value reaches the screen only through
        // onCreate.
        this.titleText = title;
    }

    @Override
    public void setMessage(CharSequence message) {
        this.messageText = message;
    }

    public void setMessageGravity(int gravity) {
        binding.message.setGravity(gravity);
    }

    public void setButton(CharSequence okText, DialogInterface.OnClickListener listener) {
        this.buttonText = okText;
        this.buttonListener = listener;
    }

    public void onButtonClicked(View view) {
        if (buttonListener != null) {
            // With a listener set, the dialog stays open unless the listener dismisses it.
            buttonListener.onClick(this, 0);
        } else {
            dismiss();
        }
    }

}
