/*
 * Shows a message with two buttons whose labels and visibility depend on a numeric type from 1 to
 * 9; any other type keeps the layout's defaults. A tap on either button reaches the callback as
 * choice 1 for the first button or 2 for the second, with a null second argument, and neither tap
 * dismisses the dialog here, so the callback has to close it.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.cydenix.base.model.documents.CcUserListBean;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DialogCocumentsRepeateWaringBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;

import java.util.List;

public class WarningDialog extends AlertDialog {

    private CostMenuCallback callback;
    private String message;
    private int type;
    private List<CcUserListBean> ccUserList;

    private DialogCocumentsRepeateWaringBinding binding;

    /**
     * message and type are read in onCreate, so they must be set before the dialog is first shown.
     */
    public WarningDialog(@NonNull Context context,String msg,int type, CostMenuCallback costMenuCallback) {
        super(context);
        callback = costMenuCallback;
        message = msg;
        this.type = type;
    }

    /**
     * Leaves callback, message and type unset: the message is null, type 0 keeps the default
     * layout, and taps do nothing.
     */
    public WarningDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogCocumentsRepeateWaringBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.dcrwContent.setText(message);
        // Types 1 and 3 give identical labels; types 4, 6 and 8 hide the second button; types 7 to
        // 9 hide the image, with 7 showing the title and 9 showing the extra margin view.
        switch (type) {
            case 1:
                binding.dcrwCancel.setText("我知道了");
                binding.dcrwDelete.setText("查看重复申请单");
                break;
            case 2:
                binding.dcrwCancel.setText("查看重复人");
                binding.dcrwDelete.setText("过滤后提交");
                break;
            case 3:
                binding.dcrwCancel.setText("我知道了");
                binding.dcrwDelete.setText("查看重复申请单");
                break;
            case 4:
                binding.dcrwCancel.setText("确认");
                binding.dcrwDelete.setVisibility(View.GONE);
                break;
            case 5:
                binding.dcrwCancel.setText("取消");
                binding.dcrwDelete.setText("确定");
                break;
            case 6:
                binding.dcrwCancel.setText("我知道了");
                binding.dcrwDelete.setVisibility(View.GONE);
                break;
            case 7:
                binding.dcrwImg.setVisibility(View.GONE);
                binding.dcrwTitle.setVisibility(View.VISIBLE);
                binding.dcrwCancel.setText("取消");
                binding.dcrwDelete.setText("继续审批");
                break;
            case 8:
                binding.dcrwImg.setVisibility(View.GONE);
                binding.dcrwTitle.setVisibility(View.GONE);
                binding.dcrwCancel.setText("知道了");
                binding.dcrwDelete.setVisibility(View.GONE);
                break;
            case 9:
                binding.dcrwImg.setVisibility(View.GONE);
                binding.dcrwTitle.setVisibility(View.GONE);
                binding.dcrwMarging.setVisibility(View.VISIBLE);
                binding.dcrwCancel.setText("直接退出");
                binding.dcrwDelete.setText("保存至草稿");
        }

        binding.dcrwCancel.setOnClickListener(this::onButtonClick);
        binding.dcrwDelete.setOnClickListener(this::onButtonClick);
    }

    public void onButtonClick(View view) {
        // The first button reports 1 and the second reports 2; with no callback a tap is ignored.
        switch (view.getId()) {
            case R.id.dcrw_cancel:
                if (callback != null) {
                    callback.onMenuItemSelected(1, null);
                }
                break;
            case R.id.dcrw_delete:
                if (callback != null) {
                    callback.onMenuItemSelected(2, null);
                }
                break;
        }
    }

}
