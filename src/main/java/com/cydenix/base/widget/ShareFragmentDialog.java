/*
 * Shows a bottom sheet with two share targets and a cancel button, then hands the stored ShareInfo
 * to ShareUtil. A tap on the chat option calls share(true), and a tap on the circle option calls
 * share(false). share closes the sheet first and then picks either the bitmap call or the webpage
 * call.
 */
package com.cydenix.base.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.cydenix.base.R;
import com.cydenix.base.databinding.DialogCourseShareBinding;
import com.cydenix.base.model.ShareInfo;
import com.cydenix.base.util.ShareUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.IOException;

/**
 * Bottom sheet that shares a ShareInfo to WeChat, either to a chat or to the friends circle: the
 * picture when shareImage is set, the page otherwise.
 */
public class ShareFragmentDialog extends BottomSheetDialogFragment {
    /**
     * Used as the fragment tag in show(), so the sheet can be found through the FragmentManager
     * under this name.
     */
    public static final String TAG = "ShareFragmentDialog";

    private FragmentManager fragmentManager;
    private ShareInfo shareInfo;

    /**
     * Leaves fragmentManager and shareInfo null. With this constructor, show() has no manager to
     * use, and a share tap only closes the sheet.
     */
    public ShareFragmentDialog() {
    }

    public ShareFragmentDialog(FragmentManager fragmentManager, ShareInfo shareInfo) {
        this.fragmentManager = fragmentManager;
        this.shareInfo = shareInfo;
    }

    public void show() {
        show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is created, so it goes in onCreate, which runs
        // before onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // A tap outside the sheet closes it.
        dialog.setCanceledOnTouchOutside(true);
        DialogCourseShareBinding binding = DialogCourseShareBinding.inflate(getLayoutInflater());
        binding.dialogCourseShareWx.setOnClickListener(v -> share(true));
        binding.dialogCourseShareWxCircle.setOnClickListener(v -> share(false));
        binding.shareTvCancel.setOnClickListener(v -> dismiss());
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    /**
     * @param toSession true for a chat, false for the friends circle
     */
    private void share(boolean toSession) {
        // The sheet closes before any check, so it goes away even when there is nothing to share.
        dismiss();
        if (shareInfo == null) return;
        if (shareInfo.isShareImage()) {
            ShareUtil.shareImageToWx(shareInfo.getShareBitmap(), toSession);
        } else {
            try {
                ShareUtil.shareWebpageToWx(shareInfo, toSession);
            } catch (IOException e) {
                // A failed webpage share is only printed to the stack trace; nothing is shown to
                // the user.
                e.printStackTrace();
            }
        }
    }
}
