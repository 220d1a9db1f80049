/*
 * Builds a styled alert dialog with an optional title, message and one or two buttons. The call
 * order must be: constructor, then create(), which inflates the views and makes the Dialog, then
 * setters, then show(). Setters only set text and listeners and raise hasX flags. show() reads
 * those flags to decide what becomes visible and which button backgrounds to use. reset() hides
 * everything and clears the flags so the same instance can be refilled.
 */
package com.cydenix.components.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.cydenix.components.R;

/**
 * 自定义样式对话框，使用Builder设计模式
 */
public class MyAlertDialog {

    private Context context;
    private Dialog dialog;    // 对话框
    private LinearLayout rootLayout;

    private TextView titleView;
    private TextView messageView;
    private Button positiveButton, negativeButton;
    private ImageView lineImage;

    /**
     * Used only in create() to size the dialog from the screen width.
     */
    private Display display;

    /**
     * These flags record which parts were set since the last reset. Only updateButtonVisibility
     * reads them.
     */
    private boolean hasTitle = false;               // 是否有标题
    private boolean hasMessage = false;             // 是否有消息内容
    private boolean hasPositiveButton = false;      // 是否有积极按钮
    private boolean hasNegativeButton = false;      // 是否有消极按钮

    public MyAlertDialog(Context context) {
        this.context = context;
        // 获取屏幕宽度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
    }

    private void dismissOnClick(View v) {
        dismiss();
    }

    /**
     * The caller's listener runs first, then the dialog closes; a null listener means the button
     * just closes it.
     */
    private void onNegativeClick(final View.OnClickListener listener, View v) {
        if (null != listener) {
            listener.onClick(v);
        }
        dismiss();
    }

    private void onPositiveClick(final View.OnClickListener listener, View v) {
        if (null != listener) {
            listener.onClick(v);
        }
        dismiss();
    }

    /**
     * This method only makes views visible and never hides them; hiding happens in reset(). For
     * example, with only a positive button it shows that button with the full-width background,
     * and the divider stays hidden.
     */
    private void updateButtonVisibility() {
        // If neither a title nor a message was set, an empty title is shown so the dialog body is
        // not blank.
        if (!hasTitle && !hasMessage) {
            // 以下是默认显示内容
            titleView.setText("");
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }
        // If no button was set, a fallback positive button with empty text is shown; it only
        // closes the dialog.
        if (!hasPositiveButton && !hasNegativeButton) {
            positiveButton.setText("");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alert_dialog_selector);
            positiveButton.setOnClickListener(this::dismissOnClick);
        }
        // With two buttons, each gets a half-width background (negative on the left, positive on
        // the right), and the divider image between them is shown.
        if (hasPositiveButton && hasNegativeButton) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alert_dialog_right_selector);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alert_dialog_left_selector);
            lineImage.setVisibility(View.VISIBLE);
        }
        if (hasPositiveButton && !hasNegativeButton) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alert_dialog_selector);
        }
        if (!hasPositiveButton && hasNegativeButton) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alert_dialog_selector);
        }
    }

    /**
     * 创建Dialog
     */
    @SuppressLint("InflateParams")
    public MyAlertDialog create() {
        // 获取自定义样式对话框布局文件视图View
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        // 获取自定义对话框，并设置控件宽度
        rootLayout = view.findViewById(R.id.lLayout_bg);
        // 初始化控件
        titleView = view.findViewById(R.id.txt_title);
        messageView = view.findViewById(R.id.txt_msg);
        negativeButton = view.findViewById(R.id.btn_neg);
        positiveButton = view.findViewById(R.id.btn_pos);
        lineImage = view.findViewById(R.id.img_line);
        // rootLayout has just been assigned, so reset() takes its hide branch and all optional
        // parts start hidden.
        reset();

        // 定义Dialog并将自定义对话框布局文件加入
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整对话框大小
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.72), LinearLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * 设置消极按钮数据
     */
    public MyAlertDialog setNegativeButton(String text) {
        // -1 means "no color given"; the three-argument overload swaps it for the default gray.
        return this.setNegativeButton(text, -1, null);
    }

    public MyAlertDialog setNegativeButton(String text, @ColorRes int textColorId, final View.OnClickListener listener) {
        hasNegativeButton = true;
        if ("".equals(text)) {
            negativeButton.setText("");
        } else {
            negativeButton.setText(text);
        }
        if (textColorId == -1) {
            textColorId = R.color.common_font_gray;
        }
        negativeButton.setTextColor(ContextCompat.getColor(context, textColorId));
        // This replaces any earlier listener: a click runs the caller's listener, then dismisses.
        negativeButton.setOnClickListener(v -> this.onNegativeClick(listener, v));

        return this;
    }

    /**
     * 重载setNegativeButton
     */
    public MyAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        return this.setNegativeButton(text, -1, listener);
    }

    /**
     * 设置显示Dialog的参数
     */
    public MyAlertDialog setCancelable(boolean cancelable) {
        // dialog only exists after create(), so this and the other dialog setters must follow
        // create().
        dialog.setCancelable(cancelable);
        return this;
    }

    public MyAlertDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /**
     * 设置积极按钮数据
     */
    public MyAlertDialog setPositiveButton(String text) {
        return this.setPositiveButton(text, -1, null);
    }

    public MyAlertDialog setPositiveButton(String text, @ColorRes int textColorId, final View.OnClickListener listener) {
        hasPositiveButton = true;
        if ("".equals(text)) {
            positiveButton.setText("");
        } else {
            positiveButton.setText(text);
        }
        // -1 is replaced by the default blue color resource.
        if (textColorId == -1) {
            textColorId = R.color.common_bg_blue;
        }
        positiveButton.setTextColor(ContextCompat.getColor(context, textColorId));
        positiveButton.setOnClickListener(v -> this.onPositiveClick(listener, v));

        return this;
    }

    /**
     * 重载setPositiveButton
     */
    public MyAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        return this.setPositiveButton(text, -1, listener);
    }

    /**
     * 恢复默认设置
     */
    public MyAlertDialog reset() {
        // Views are hidden only once create() has built them. The flags are cleared in every case,
        // but text, colors and listeners are kept.
        if (rootLayout != null) {
            titleView.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
            positiveButton.setVisibility(View.GONE);
            lineImage.setVisibility(View.GONE);
        }

        hasTitle = false;
        hasMessage = false;
        hasPositiveButton = false;
        hasNegativeButton = false;

        return this;
    }

    /**
     * 设置消息内容-CharSequence
     */
    public MyAlertDialog setMessage(CharSequence message) {
        hasMessage = true;
        if (TextUtils.isEmpty(message)) {
            messageView.setText("");
        } else {
            // Only the CharSequence overload makes spans such as links clickable and start-aligns
            // the text; the String overload changes neither setting.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setText(message);
            messageView.setGravity(Gravity.START);
        }
        return this;
    }

    /**
     * 设置消息内容-String
     */
    public MyAlertDialog setMessage(String message) {
        hasMessage = true;
        // An empty or null message still raises hasMessage, so an empty message line is shown.
        if (TextUtils.isEmpty(message)) {
            messageView.setText("");
        } else {
            messageView.setText(message);
        }
        return this;
    }

    /**
     * 设置dialog的onDismissListener
     */
    public MyAlertDialog setOnDismissListener(final DialogInterface.OnDismissListener dismissListener) {
        // The wrapper lets callers pass null, and it forwards the dialog interface unchanged.
        dialog.setOnDismissListener(dialog -> {

            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }
        });
        return this;
    }

    /**
     * Unlike the other setters, this one returns void, so it cannot be chained.
     */
    public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        dialog.setOnKeyListener(onKeyListener);
    }

    /**
     * 设置标题
     */
    public MyAlertDialog setTitle(String title) {
        hasTitle = true;
        // An empty or null title is replaced with the default title text.
        if (TextUtils.isEmpty(title)) {
            titleView.setText("提示");
        } else {
            titleView.setText(title);
        }
        return this;
    }

    /**
     * 显示对话框
     */
    public void show() {
        // Visibility is worked out at show time, so setters called after show() have no visible
        // effect until show() is called again.
        updateButtonVisibility();
        dialog.show();
    }
}
