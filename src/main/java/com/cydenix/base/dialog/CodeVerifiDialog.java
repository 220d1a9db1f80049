/*
 * Shows a modal dialog with an image captcha and hands back the user's typed answer. The
 * constructor builds and sizes the dialog, wires the cancel button and immediately calls
 * requestCode, so loading starts before show is called. A successful reply stores the returned
 * CodeVerifiInfo in verifyInfo and decodes its base64 image into the image view; a failed reply
 * shows the message and dismisses. The positive button does nothing until setPositiveButton, or
 * one of its wrappers, attaches a click handler. That handler writes the typed text into
 * verifyInfo and passes the same object to the listener.
 */
package com.cydenix.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.cydenix.base.R;
import com.cydenix.base.databinding.DialogCodeVerifiBinding;
import com.cydenix.base.model.CodeVerifiInfo;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.LoadingDialog;

public class CodeVerifiDialog {
    private final UserServerApiImpl userApi = new UserServerApiImpl();

    private Context context;
    private Display display;
    private LoadingDialog loadingDialog;
    private DialogCodeVerifiBinding binding;
    private Dialog dialog;
    private CodeVerifiInfo verifyInfo;

    public CodeVerifiDialog(Context context, String codetype, String phone) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        loadingDialog = new LoadingDialog(context);
        binding = DialogCodeVerifiBinding.inflate(LayoutInflater.from(context));

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());

        // 调整dialog背景大小
        binding.lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.72), LinearLayout.LayoutParams.WRAP_CONTENT));

        // 取消按钮OnClick
        binding.btnNeg.setOnClickListener(v -> {
            onNegativeClick(v);
        });
        requestCode(codetype, phone);
    }


    /**
     * 请求验证码
     */
    private void requestCode(String codeType, String phone) {
        showLoading();
        userApi.getCaptcha(codeType, phone, new CallBack<CodeVerifiInfo>() {
            @Override
            public void onSuccess(CodeVerifiInfo codeVerifiInfo, String code, String msg) {
                hideLoading();
                // A null reply or an empty base64 string leaves the image blank and verifyInfo
                // null. A later confirm then dismisses without calling the listener.
                if (codeVerifiInfo != null && !TextUtils.isEmpty(codeVerifiInfo.getBase64())) {
                    String data = codeVerifiInfo.getBase64();
                    verifyInfo = codeVerifiInfo;
                    // This drops everything up to the first comma, such as a data-URI header. With
                    // no comma, indexOf returns -1 and substring(0) keeps the whole string.
                    data = data.substring(data.indexOf(",") + 1);
                    byte[] bit = Base64.decode(data, Base64.DEFAULT);
                    // BitmapFactory returns null for bytes it cannot decode, which leaves the
                    // image view empty.
                    Bitmap bmp = BitmapFactory.decodeByteArray(bit, 0, bit.length);
                    binding.codeVerifiImgIcon.setImageBitmap(bmp);
                }
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                hideLoading();
                ToastUtils.show(msg);
                // On a failed request the captcha dialog closes itself after the toast, so the
                // caller's positive listener is never reached.
                dismiss();
            }
        });
    }

    private void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 接口回调：点击确定后回调输入的验证码信息
     */
    public interface CodeVerifiListener {
        void onVerified(CodeVerifiInfo codeVerifiInfo);
    }

    /**
     * 取消按钮点击事件
     *
     * @param view view
     */
    private void onNegativeClick(View view) {
        dismiss();
    }

    /**
     * 确定按钮点击事件
     *
     * @param view view
     */
    private void onPositiveClick(CodeVerifiListener listener, View view) {
        // Empty input shows a toast and keeps the dialog open. Non-empty input dismisses the
        // dialog whether or not a captcha has arrived or a listener is set.
        String code = binding.codeVerifiEtResult.getText().toString();

        if (!TextUtils.isEmpty(code)) {
            if (verifyInfo != null) {
                verifyInfo.setValue(code);
                if (listener != null) {
                    listener.onVerified(verifyInfo);
                }
            }
            dismiss();
        } else {
            ToastUtils.show("请输入结果");//图片验证码
        }
    }

    private void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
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

    public CodeVerifiDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public CodeVerifiDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 确定按钮文本
     *
     * @param text text
     * @return this
     */
    public CodeVerifiDialog setPositiveText(String text) {
        // A null listener means confirming only records the value and closes the dialog.
        return setPositiveButton(text, -1, null);
    }

    /**
     * 设置确定按钮文本、文本颜色及监听
     *
     * @param text     text
     * @param color    color
     * @param listener listener
     * @return this
     */
    public CodeVerifiDialog setPositiveButton(String text, int color,
                                              CodeVerifiListener listener) {
        if ("".equals(text)) {
            binding.btnPos.setText("");
        } else {
            binding.btnPos.setText(text);
        }
        // -1 stands for the default and selects the common_bg_blue resource. color is a color
        // resource ID resolved through ContextCompat.getColor, not a packed ARGB value.
        if (color == -1) {// 默认蓝色
            color = R.color.common_bg_blue;
        }
        binding.btnPos.setTextColor(ContextCompat.getColor(context, color));
        // Each call replaces the previous handler, so the last listener set is the one used.
        binding.btnPos.setOnClickListener(v -> {
            onPositiveClick(listener, v);
        });
        return this;
    }

    /**
     * 设置确定按钮监听
     *
     * @param text     text
     * @param listener listener
     * @return this
     */
    public CodeVerifiDialog setPositiveListener(String text, CodeVerifiListener listener) {
        return setPositiveButton(text, -1, listener);
    }

    public CodeVerifiDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // The wrapper checks listener for null at dismiss time, so passing null is allowed.
        dialog.setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        });
        return this;
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        dialog.setOnKeyListener(onKeyListener);
    }

    public void show() {
        dialog.show();
    }

}
