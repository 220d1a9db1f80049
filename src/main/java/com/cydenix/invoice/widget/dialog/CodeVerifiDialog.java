/*
 * Shows an image captcha in a dialog and hands the user's typed answer back to a caller. The
 * constructor inflates the layout and sizes the panel. It then asks AccountApi for a captcha right
 * away, so the request and the loading dialog start before show() is called. A successful response
 * is stored in codeVerifiInfo and its Base64 image is displayed; a failure shows the server
 * message and closes the dialog. The confirm button does nothing until one of the setConfirm
 * methods installs a click handler, which copies the typed text into the stored CodeVerifiInfo and
 * passes it to a ResultListener.
 */
package com.cydenix.invoice.widget.dialog;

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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.cydenix.invoice.R;
import com.briletec.model.CodeVerifiInfo;

import lib.common.base.core.net.ResponseCallback;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.LoadingDialog;
import lib.common.service.api.account.AccountApi;

/**
 * @Description 验证码Dialog
 */
public class CodeVerifiDialog {
    private Context context;
    private Display display;
    private Dialog dialog;
    @BindView(R.id.code_verifi_img_icon)
    public ImageView mImgIcon;
    @BindView(R.id.code_verifi_et_result)
    public EditText mEtResult;
    @BindView(R.id.btn_pos)
    public Button mBtnConfirm;
    @BindView(R.id.lLayout_bg)
    public LinearLayout lLayout_bg;
    @BindView(R.id.btn_neg)
    public Button mBtnCancel;
    private AccountApi request = new AccountApi();
    /**
     * Holds the last successful captcha response; it stays null until one arrives, and onConfirm
     * then skips the listener.
     */
    private CodeVerifiInfo codeVerifiInfo;
    private LoadingDialog loadingDialog;

    public CodeVerifiDialog(Context context, String codeType, String phone) {
        this.context = context;
        //获取手机屏幕信息
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        loadingDialog = new LoadingDialog(context);
        //加载dialog_code_verifi.xml界面视图
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_code_verifi, null);
        // Views are looked up directly from the inflated layout with findViewById.
        mImgIcon = view.findViewById(R.id.code_verifi_img_icon);
        mEtResult = view.findViewById(R.id.code_verifi_et_result);
        mBtnConfirm = view.findViewById(R.id.btn_pos);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        mBtnCancel = view.findViewById(R.id.btn_neg);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Panel width is 72% of the display width, truncated: a 1080 px wide display gives (int)
        // 777.6 = 777 px.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.72), ViewGroup.LayoutParams.WRAP_CONTENT));
        mBtnCancel.setOnClickListener(this::onCancelClicked);
        //根据请求验证码
        requestCode(codeType, phone);
    }

    //点击确定按钮,将输入结果回调
    private void onConfirm(ResultListener listener, View view) {
        // The input is not trimmed, so a value of only spaces passes the empty
        // check.
        String result = mEtResult.getText().toString();
        // On empty input the dialog stays open and only a toast is shown.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.show("请输入结果");
            return;
        }
        //回调
        if (codeVerifiInfo != null) {
            codeVerifiInfo.setValue(result);
            if (listener != null) {
                listener.onResult(codeVerifiInfo);
            }
        }
        // The dialog is dismissed even when no captcha was loaded and the listener was not called.
        dismiss();
    }

    private void requestCode(String codetype, String phone) {
        showLoading();
        request.getCaptcha(codetype, phone, new ResponseCallback<CodeVerifiInfo>() {
            @Override
            public void onSuccess(CodeVerifiInfo data, String requestId, String msg) {
                hideLoading();
                // A missing image view or an empty response ends handling here, leaving
                // codeVerifiInfo unchanged and the dialog open.
                if (mImgIcon == null) {
                    return;
                }
                if (data == null || TextUtils.isEmpty(data.getBase64())) {
                    return;
                }
                codeVerifiInfo = data;
                // Everything up to the first comma is dropped, so a data URI prefix such as
                // "data:image/png;base64," is skipped; with no comma indexOf gives -1, so
                // substring(0) keeps the whole string. Flag 0 is Base64.DEFAULT.
                byte[] bytes = Base64.decode(data.getBase64().substring(data.getBase64().indexOf(",") + 1), 0);
                // decodeByteArray returns null for bytes it cannot decode, which leaves the image
                // view empty.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                mImgIcon.setImageBitmap(bitmap);
            }

            @Override
            public void onFailure(int status, String requestId, String msg) {
                hideLoading();
                ToastUtils.show(msg);
                // Without a captcha there is nothing to answer, so the dialog closes.
                dismiss();
            }
        });
    }

    /**
     * 取消按钮
     * 隐藏验证码的dialog.
     */
    private void onCancelClicked(View v) {
        dismiss();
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
     * setCancelable:设置Dialog是否可取消
     * setCanceledOnTouchOutside：点击Dialog外部消失
     */
    public CodeVerifiDialog cancelable(boolean cancelAble) {
        dialog.setCancelable(cancelAble);
        return this;
    }

    public CodeVerifiDialog canceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public CodeVerifiDialog setConfirmText(String text) {
        // Passing a null listener means confirm only checks the input and dismisses.
        return this.setConfirmWithColor(text, -1, null);
    }

    public CodeVerifiDialog setConfirmWithColor(String text, int colorInt, final ResultListener listener) {
        if ("".equals(text)) {
            mBtnConfirm.setText("");
        } else {
            mBtnConfirm.setText(text);
        }
        // colorInt is used as a color resource id, not a packed color value; -1 selects
        // R.color.common_bg_blue.
        if (colorInt == -1) {
            colorInt = R.color.common_bg_blue;
        }
        mBtnConfirm.setTextColor(ContextCompat.getColor(context, colorInt));
        // Each call replaces the previous click handler, so the listener set last is the one used.
        mBtnConfirm.setOnClickListener(view -> onConfirm(listener, view));
        return this;
    }

    public CodeVerifiDialog setConfirm(String text, final ResultListener listener) {
        return this.setConfirmWithColor(text, -1, listener);
    }

    public CodeVerifiDialog setDismissListener(final DialogInterface.OnDismissListener dismissListener) {
        dialog.setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }
        });
        return this;
    }

    public void setKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        dialog.setOnKeyListener(onKeyListener);
    }

    public void show() {
        dialog.show();
    }

    private void showLoading() {
        // The checks keep repeated calls from showing or dismissing the loading dialog twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 结果回调监听
     */
    public interface ResultListener {
        /**
         * Receives the captcha response with its value set to the text the user typed.
         */
        void onResult(CodeVerifiInfo result);
    }
}
