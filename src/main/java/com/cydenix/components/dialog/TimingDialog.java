/*
 * Shows a small icon-and-text dialog that can close itself after a set number of seconds. The call
 * order must be: create() builds the views and the Dialog, then the setters fill them, then show()
 * starts any timer and displays the dialog. The timer's onFinish calls the same dismiss() that
 * callers use. That method closes the dialog, cancels the timer and clears its reference.
 */
package com.cydenix.components.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydenix.components.R;

/**
 * 定时自动关闭Dialog
 */
public class TimingDialog {

    private Context context;
    private Dialog dialog;
    private Display display;

    private ImageView iconView;
    private TextView contentView;
    private LinearLayout rootLayout;

    /**
     * Created by setTimeout, started by show, cancelled and set to null by dismiss.
     */
    private CountDownTimer countDownTimer;

    public TimingDialog(Context context) {
        this.context = context;
        // 获取屏幕宽度
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.display = windowManager.getDefaultDisplay();
    }

    /**
     * 创建Dialog
     */
    @SuppressLint("InflateParams")
    public TimingDialog create() {
        // 获取自定义样式对话框布局文件视图View
        View view = LayoutInflater.from(context).inflate(R.layout.timing_dialog, null);
        // 获取自定义对话框，并设置控件宽度
        rootLayout = view.findViewById(R.id.lLayout_bg);
        // 初始化控件
        iconView = view.findViewById(R.id.img_icon);
        contentView = view.findViewById(R.id.tv_content);

        // 定义Dialog并将自定义对话框布局文件加入
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整对话框大小
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.72), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Clearing the timer means a later show() runs without a timeout unless setTimeout is
        // called again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        } else {
            return false;
        }
    }

    public TimingDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public TimingDialog setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            contentView.setText("提示");
        } else {
            contentView.setText(content);
        }
        return this;
    }

    public TimingDialog setIconResource(int imgRes) {
        // Only positive resource ids are applied; 0 or a negative value leaves the layout's own
        // icon.
        if (imgRes > 0) {
            iconView.setImageResource(imgRes);
        }
        return this;
    }

    public TimingDialog setOnDismissListener(final DialogInterface.OnDismissListener dismissListener) {
        dialog.setOnDismissListener(dialog -> {

            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }
        });
        return this;
    }

    public TimingDialog setTimeout(long timeout) {
        // The timeout is in seconds. A value of zero or less creates no timer, so the dialog stays
        // open until it is dismissed.
        if (timeout <= 0) return this;
        // Seconds are turned into milliseconds with a one-second tick, for example 3 gives 3000
        // ms. onTick does nothing, and onFinish closes the dialog.
        countDownTimer = new CountDownTimer(timeout * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        return this;
    }

    public void show() {
        if (countDownTimer != null) {
            // The countdown starts just before the dialog appears, so the timeout is measured from
            // this call.
            countDownTimer.start();
        }
        dialog.show();
    }
}
