/*
 * Shows a bottom sheet dialog with the same setup as the share sheet but with no arguments,
 * inflating dialog_fragment. onCreateDialog inflates and binds the layout, creates a loading
 * dialog and captures the sheet's BottomSheetBehavior. onStart expands the sheet, and onCloseClick
 * hides it through the same behavior. showDialog and dismissDialog toggle the loading dialog with
 * guards against doing either twice.
 */
package com.cydenix.invoice.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cydenix.invoice.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.cydenix.components.dialog.LoadingDialog;

public class DialogFragment extends BottomSheetDialogFragment {
    public static final String TAG = "DialogFragment";
    @BindView(R.id.share_ly)
    public LinearLayout mlyContent;//内容布局
    @BindView(R.id.share_ly_content)
    public LinearLayout mLyShareContent;

    private Unbinder unbinder;
    private BottomSheetBehavior bottomSheetBehavior;
    private LoadingDialog loadingDialog;

    /**
     * Nothing needs passing in, so no arguments Bundle is set.
     */
    public static DialogFragment newInstance() {
        return new DialogFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setWindowAnimations(R.style.BottommToTopAnim);//添加显示隐藏动画
        dialog.setCanceledOnTouchOutside(true);//点击外部消失
        View view = View.inflate(getContext(), R.layout.dialog_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        loadingDialog = new LoadingDialog(getContext());
        dialog.setContentView(view);
        // Has to follow setContentView, because only then is the view's parent the bottom sheet
        // container this behavior comes from.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(-1, R.style.BottomDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Works only after onCreateDialog has stored the behavior; it opens the sheet fully
        // expanded.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @OnClick({2131296873, 2131298102})
    public void onClick(View v) {
        v.getId();
    }

    public void onCloseClick(View view) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void showDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
