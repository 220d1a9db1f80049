// Stand-in for Android-PickerView (com.bigkoo.pickerview): the base of the pickers; show() opens a
// dialog with a cancel / confirm bar above the wheels, confirm hands the picked value to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected Context context;
    protected PickerOptions mPickerOptions;
    protected LinearLayout contentContainer;
    protected View clickView;
    private Dialog mDialog;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** Lays out the wheels of this picker in contentContainer. */
    protected void initViews() {
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.HORIZONTAL);
        contentContainer.setBackgroundColor(mPickerOptions.bgColorWheel);
    }

    /** Reports the current wheel values to the listener. */
    public abstract void returnData();

    public void show() {
        show(null);
    }

    /** Shows the picker; v is handed back to the listener with the result. */
    public void show(View v) {
        this.clickView = v;
        // Every picker in this stub opens in a Dialog held at the bottom of the window, whereas
        // Android-PickerView uses a Dialog only in dialog mode and otherwise adds its view to the
        // activity's decor view.
        if (mDialog == null) {
            mDialog = createDialog();
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    private Dialog createDialog() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);
        // The two bar labels are fixed here, whereas the library takes the cancel and submit texts
        // from its builder.
        TextView cancel = barButton("取消", mPickerOptions.textColorCancel, Gravity.START | Gravity.CENTER_VERTICAL);
        TextView submit = barButton("确定", mPickerOptions.textColorConfirm, Gravity.END | Gravity.CENTER_VERTICAL);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (contentContainer.getParent() != null) {
            ((ViewGroup) contentContainer.getParent()).removeView(contentContainer);
        }
        root.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView barButton(String text, int color, int gravity) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(17);
        button.setGravity(gravity);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        return button;
    }
}
