/*
 * Asks for a reason before voiding a document (type 1) or approving it (types 2 and 3), and
 * reports the user's choice through a CostMenuCallback. Cancel sends code 1 with null; confirm
 * sends code 2 with the typed text.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DialogReasonInputViewBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.blankj.utilcode.utils.StringUtils;

public class ReasonDialog extends AlertDialog {

    private DialogReasonInputViewBinding binding;

    private int type;
    private CostMenuCallback callback;
    private String message;

    public ReasonDialog(@NonNull Context context, String message, int type, CostMenuCallback callback) {
        super(context, R.style.AlertDialog);
        this.callback = callback;
        this.message = message;
        this.type = type;
    }

    /**
     * Leaves type at 0 and callback at null: the title stays as in the layout, the input is
     * optional, and confirm reports nothing.
     */
    public ReasonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside the dialog does not close it; only the two buttons act.
        setCanceledOnTouchOutside(false);
        // AlertDialog can block the soft keyboard for its window; clearing this flag lets the
        // input field in the custom layout bring it up.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        binding = DialogReasonInputViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Any other type keeps the title from the layout.
        switch (type) {
            case 1:
                binding.drivTitle.setText("作废");
                break;
            case 2:
            case 3:
                binding.drivTitle.setText("审批");
                break;
        }

        binding.drivCancel.setOnClickListener(this::handleClick);

        binding.drivDelete.setOnClickListener(this::handleClick);
    }

    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.driv_cancel:
                if (callback != null) {
                    callback.onMenuItemSelected(1, null);
                }
                // Cancel dismisses the dialog whether or not a callback is set.
                dismiss();
                break;
            case R.id.driv_delete:
                String text = binding.drivInput.getText().toString();

                // Types 1 and 2 require text, while type 3 may be empty. The field's hint is shown
                // as the prompt, and the dialog stays open.
                if ((type == 2 || type == 1) && StringUtils.isEmpty(text)) {
                    ToastUtils.show(binding.drivInput.getHint().toString());
                    return;
                }
                if (callback != null) {
                    callback.onMenuItemSelected(2, text);
                }
                // Confirm does not dismiss the dialog; whoever receives the callback decides
                // whether to close it.
                break;
        }


    }
}
