/*
 * A two-button confirm dialog with its own layout. setTitle, setMessage, setPositiveButton and
 * setNegativeButton store their values. onCreate, run on the first show, writes them into the
 * bound views and hides an empty title or message. Both buttons share onButtonClicked, which tells
 * them apart by view id. The positive button always dismisses before calling its listener with
 * which = 0, while the negative button only calls its listener with which = 1 and leaves
 * dismissing to it.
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
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DialogConfirmBinding;

public class CommonConfirmDialog extends AlertDialog {


    private CharSequence titleText;
    private CharSequence messageText;
    private CharSequence positiveText;
    private CharSequence negativeText;

    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;

    /**
     * Null until onCreate; setNegativeDrawable and setMessageGravity use it, so they work only
     * after show().
     */
    private DialogConfirmBinding binding;

    public CommonConfirmDialog(@NonNull Context context) {
        super(context);
    }

    public CommonConfirmDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }


    public void setNegativeDrawable(Context context, int drawableRes) {
        ViewUtil.setCompoundDrawables(context, binding.btnNegative, drawableRes, 0, 0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogConfirmBinding.inflate(getLayoutInflater());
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

        // Both texts are set without a check, so a button whose setter was never called shows
        // empty text.
        binding.btnNegative.setText(this.negativeText);
        binding.btnPositive.setText(this.positiveText);

        // Lets a long message scroll within its view.
        binding.message.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!TextUtils.isEmpty(titleText)) {
            binding.title.setVisibility(View.VISIBLE);
        }

        binding.btnPositive.setOnClickListener(this::onButtonClicked);
        binding.btnNegative.setOnClickListener(this::onButtonClicked);

    }

    @Override
    public void setTitle(CharSequence titleText) {
        this.titleText = titleText;
    }

    @Override
    public void setMessage(CharSequence message) {
        this.messageText = message;

    }

    public void setMessageGravity(int gravity) {
        binding.message.setGravity(gravity);
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
    }

    public void onButtonClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_negative:
                if (negativeListener != null) {
                    // The dialog is not dismissed here; with no negative listener, a tap on this
                    // button does nothing.
                    negativeListener.onClick(this, 1);
                }
                break;
            case R.id.btn_positive:
                // Dismissal comes first, so the positive listener runs with the dialog already
                // closing.
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(this, 0);
                }
                break;

            default:
                break;
        }

    }

}
