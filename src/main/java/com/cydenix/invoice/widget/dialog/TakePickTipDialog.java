/*
 * A tip dialog fragment with a toggle. Tapping tv_state flips checked and swaps its left icon.
 * Tapping tv_close dismisses the dialog, first storing true in Hawk under TAKE_PICTURE_TIP_KEY
 * when checked is set. Nothing is written while it is unchecked, so a previously stored true is
 * never cleared here.
 */
package com.cydenix.invoice.widget.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.cydenix.base.BaseDialogFragment;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DialogTakePickTipBinding;
import com.orhanobut.hawk.Hawk;

public class TakePickTipDialog extends BaseDialogFragment<DialogTakePickTipBinding> {

    /**
     * Starts false on each new instance; only the tv_close branch reads it.
     */
    private boolean checked;

    /**
     * Hawk key under which a checked choice is saved as true.
     */
    public static final String TAKE_PICTURE_TIP_KEY="TAKEPICTURE_TIP";

    public TakePickTipDialog(@NonNull FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void initView() {
        this.getMBinding().tvClose.setOnClickListener(this::onClick);
        this.getMBinding().tvState.setOnClickListener(this::onClick);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onClick(View view) {
        int i = view.getId();
        switch (i) {
            case R.id.tv_close:
                if (this.checked) {
                    // Only true is ever written; closing while unchecked leaves any stored value
                    // as it was.
                    Hawk.put(TAKE_PICTURE_TIP_KEY,true);
                }
                this.dismiss();
                break;
            case R.id.tv_state:
                this.checked = !this.checked;
                // The normal icon is set first and then replaced by the checked icon when checked
                // is now true, so the icon always matches the new state.
                ViewUtil.setLeftDrawable(getContext(), this.getMBinding().tvState, R.mipmap.select_normal);
                if (this.checked) {
                    ViewUtil.setLeftDrawable(getContext(), this.getMBinding().tvState, R.mipmap.select_check);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();



    }
}
