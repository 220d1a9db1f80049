/*
 * Bottom dialog offering camera, album, file and cancel entries and forwarding the tap to a
 * CostMenuCallback as a type code. The constructor fixes which variant is shown, initView hides or
 * retitles entries for that variant, and onMenuClick maps the tapped view id to a code.
 */
package com.cydenix.invoice.ui.documents;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.cydenix.base.BaseDialogFragment;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DialogSelectFileViewBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;

public class SelectFileDialog extends BaseDialogFragment<DialogSelectFileViewBinding> {

    /**
     * TYPE_CAMERA    拍照
     * TYPE_IMAGE     相册
     * TYPE_FILE      文件
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_FILE = 3;

    /**
     * One of the TYPE_ constants; TYPE_IMAGE and TYPE_FILE hide the camera entry, any other value
     * shows every entry.
     */
    private int dialogType;
    /**
     * Set through setMenuCallback; while null, taps do nothing except cancel dismissing.
     */
    private CostMenuCallback menuCallback;

    public SelectFileDialog(@NonNull FragmentManager fragmentManager, int dialogType) {
        super(fragmentManager);
        this.dialogType = dialogType;
    }

    @Override
    public void initView() {
        if(dialogType==TYPE_IMAGE){
            getMBinding().tvTitle.setText("选择图片");
            getMBinding().dsfvPaizhao.setVisibility(View.GONE);
        }
        if(TYPE_FILE==dialogType){
            getMBinding().dsfvPaizhao.setVisibility(View.GONE);
        }
        getMBinding().dsfvPaizhao.setOnClickListener(this::onMenuClick);
        getMBinding().dsfvXiangche.setOnClickListener(this::onMenuClick);
        getMBinding().dsfvWenjian.setOnClickListener(this::onMenuClick);
        getMBinding().dsfvQuxiao.setOnClickListener(this::onMenuClick);
    }

    /**
     * Only cancel dismisses here; the other three entries leave closing to the callback. Cancel
     * reports code 4, which has no TYPE_ constant.
     */
    public void onMenuClick(View v) {
        switch (v.getId()) {
            case R.id.dsfv_paizhao: {
                if (menuCallback != null) {
                    menuCallback.onMenuItemSelected(TYPE_CAMERA, null);
                }
                break;
            }
            case R.id.dsfv_xiangche: {
                if (menuCallback != null) {
                    menuCallback.onMenuItemSelected(TYPE_IMAGE, null);
                }
                break;
            }
            case R.id.dsfv_wenjian: {
                if (menuCallback != null) {
                    menuCallback.onMenuItemSelected(TYPE_FILE, null);
                }
                break;
            }
            case R.id.dsfv_quxiao: {
                if (menuCallback != null) {
                    menuCallback.onMenuItemSelected(4, null);
                }
                dismiss();
                break;
            }
        }
    }

    public void setMenuCallback(CostMenuCallback menuCallback) {
        this.menuCallback = menuCallback;
    }
}
