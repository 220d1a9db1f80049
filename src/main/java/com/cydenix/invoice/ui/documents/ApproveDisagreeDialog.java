/*
 * Shows a dialog where an approver gives a reason for disagreeing. Six label views act as toggles
 * whose on/off state lives in labelStates, and a text field takes a free-form reason. onCreate
 * inflates the layout and routes every clickable view to onOptionClick, which flips a label,
 * cancels, or builds the reason string. The owner hears the outcome through the CostMenuCallback
 * passed to the second constructor: code 1 with null on cancel, and code 2 with the comma-joined
 * reason on submit.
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
import com.cydenix.invoice.databinding.DialogDisagreeMyApproveBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.blankj.utilcode.utils.StringUtils;

/**
 * 我的审批不同意弹框
 */
public class ApproveDisagreeDialog extends AlertDialog {
    private DialogDisagreeMyApproveBinding binding;
    /**
     * Selection flag per label, where index i belongs to ddmaLabel(i+1); the submit loop relies on
     * that order to pick each label's text.
     */
    private boolean[] labelStates = new boolean[6];
    private CostMenuCallback callback;

    /**
     * Leaves callback null, so cancel only dismisses and a valid submit notifies no one.
     */
    public ApproveDisagreeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Uses the app's AlertDialog style; callback may be null, and every use of it checks for that.
     */
    public ApproveDisagreeDialog(@NonNull Context context, CostMenuCallback callback) {
        super(context, R.style.AlertDialog);
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);   //让弹框内的输入框可以弹出软键盘
        binding = DialogDisagreeMyApproveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ddmaLabel1.setOnClickListener(this::onOptionClick);
        binding.ddmaLabel2.setOnClickListener(this::onOptionClick);
        binding.ddmaLabel3.setOnClickListener(this::onOptionClick);
        binding.ddmaLabel4.setOnClickListener(this::onOptionClick);
        binding.ddmaLabel5.setOnClickListener(this::onOptionClick);
        binding.ddmaLabel6.setOnClickListener(this::onOptionClick);
        binding.ddmaCancel.setOnClickListener(this::onOptionClick);
        binding.ddmaDelete.setOnClickListener(this::onOptionClick);
    }

    /**
     * Shared click handler that dispatches on view id, so each view wired here must carry one of
     * the ids in the switch; any other id falls to default and is ignored.
     */
    public void onOptionClick(View v) {
        switch (v.getId()) {
            case R.id.ddma_label1:
                // Each press flips the flag and repaints, so a selected label shows the blue
                // background and a deselected one the default background.
                labelStates[0] = !labelStates[0];
                binding.ddmaLabel1.setBackgroundResource(labelStates[0] ? R.color.common_bg_blue : R.color.background_color);
                break;
            case R.id.ddma_label2:
                labelStates[1] = !labelStates[1];
                binding.ddmaLabel2.setBackgroundResource(labelStates[1] ? R.color.common_bg_blue : R.color.background_color);
                break;
            case R.id.ddma_label3:
                labelStates[2] = !labelStates[2];
                binding.ddmaLabel3.setBackgroundResource(labelStates[2] ? R.color.common_bg_blue : R.color.background_color);
                break;
            case R.id.ddma_label4:
                labelStates[3] = !labelStates[3];
                binding.ddmaLabel4.setBackgroundResource(labelStates[3] ? R.color.common_bg_blue : R.color.background_color);
                break;
            case R.id.ddma_label5:
                labelStates[4] = !labelStates[4];
                binding.ddmaLabel5.setBackgroundResource(labelStates[4] ? R.color.common_bg_blue : R.color.background_color);
                break;
            case R.id.ddma_label6:
                labelStates[5] = !labelStates[5];
                binding.ddmaLabel6.setBackgroundResource(labelStates[5] ? R.color.common_bg_blue : R.color.background_color);
                break;
            case R.id.ddma_cancel:
                if (this.callback != null) {
                    this.callback.onMenuItemSelected(1, null);
                }
                // Cancel dismisses whether or not a callback was given.
                dismiss();
                break;
            case R.id.ddma_delete:
                // Builds the reason from the typed text first, then each selected label's text in
                // label order, each followed by a comma. Example: typing "late" with labels 2 and
                // 5 selected gives "late,<label2>,<label5>," before trimming.
                StringBuilder builder = new StringBuilder();
                String inputString = binding.ddmaReason.getText().toString();

                if (!StringUtils.isEmpty(inputString)) {
                    builder.append(inputString + ",");
                }
                for (int i = 0; i < labelStates.length; i++) {
                    if (labelStates[i]) {
                        switch (i) {
                            case 0:
                                builder.append(binding.ddmaLabel1.getText().toString() + ",");
                                break;
                            case 1:
                                builder.append(binding.ddmaLabel2.getText().toString() + ",");
                                break;
                            case 2:
                                builder.append(binding.ddmaLabel3.getText().toString() + ",");
                                break;
                            case 3:
                                builder.append(binding.ddmaLabel4.getText().toString() + ",");
                                break;
                            case 4:
                                builder.append(binding.ddmaLabel5.getText().toString() + ",");
                                break;
                            case 5:
                                builder.append(binding.ddmaLabel6.getText().toString() + ",");
                                break;
                        }
                    }
                }
                if (builder.length() > 0) {
                    // Drops the trailing comma, so the example becomes "late,<label2>,<label5>";
                    // every append ends in a comma, so this never cuts real text.
                    builder.delete(builder.length() - 1, builder.length());
                    if (this.callback != null) {
                        this.callback.onMenuItemSelected(2, builder.toString());
                    }
                    break;
                }
                // Nothing typed and no label selected: warn and keep the dialog open without
                // calling back.
                ToastUtils.show("请选择或者输入不同意原因");
                return;
            default:
                break;
        }
    }
}
