/*
 * Shows a confirmation dialog with cancel and delete buttons, inflating its layout in onCreate.
 * Cancel only dismisses the dialog. Delete notifies the callback, when one was given, with 3 and
 * null, then dismisses.
 */
package com.cydenix.invoice.ui.cost;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DialogTipBinding;

public class TipDialog extends AlertDialog {

    private CostMenuCallback callback;


    public TipDialog(@NonNull Context context, CostMenuCallback callback) {
        // Applies the app's AlertDialog style.
        super(context, R.style.AlertDialog);
        this.callback = callback;
    }

    /**
     * This constructor leaves callback null, so tapping Delete in a dialog built with it only
     * dismisses the dialog.
     */
    public TipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogTipBinding binding = DialogTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.dtCancel.setOnClickListener(this::onClick);
        binding.dtDelete.setOnClickListener(this::onClick);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dt_cancel:
                dismiss();
                break;
            case R.id.dt_delete:
                // The callback is skipped when absent, and the dialog still closes.
                if (callback != null) {
                    callback.onMenuItemSelected(3, null);
                }
                dismiss();
                break;
        }
    }

}
