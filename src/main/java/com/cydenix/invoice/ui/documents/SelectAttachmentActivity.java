/*
 * Lets the user choose or take images in a picker view, seeded with existing image URLs, and hands
 * back the URLs once uploads finish. launchWithSelectData passes a SelectDataEvent whose data is
 * the starting URL list and which is posted back on the default EventBus with data replaced.
 * launchWithCallback stores a static callback, passes the list as an extra, and the result goes to
 * that callback instead. initData picks the path by whether the static callback is set, seeds the
 * picker, sets its maximum count and takes any pending file path kept in Hawk. Confirming is
 * refused while an upload is still running.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.components.image_support.imghandle.uploader.UploadTask;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivitySelectAttachmentBinding;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionUtils;

@Route(path = "/app/SelectAttachmentActivity")
public class SelectAttachmentActivity extends BaseBindingActivity<ActivitySelectAttachmentBinding> implements View.OnClickListener {

    /**
     * Only permission results with this code are handled here; any other code goes to super.
     */
    private static final int REQUEST_CODE_PERMISSION = 110;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.asat_sure) {
            // No callback means the screen was opened through launchWithSelectData, so the result
            // goes out on the EventBus.
            if (selectedFileCallback == null) {
                selectData.data = collectImageUrls();
                // null means an upload is still running; the toast has been shown and the screen
                // stays open so the user can confirm again.
                if (selectData.data == null) {
                    return;
                }
                EventBus.getDefault().post(selectData);
            } else {
                // The cast holds because collectImageUrls always builds an ArrayList when it
                // returns non-null.
                ArrayList<String> stringList = (ArrayList<String>) collectImageUrls();
                if (stringList == null) {
                    return;
                }
                selectedFileCallback.onFilesSelected(stringList);
            }
            finish();
        }
    }

    private static final String KEY_LIST_DATA = "listData";
    private SelectDataEvent selectData;
    private List<String> files;
    /**
     * The callback is static so it survives the Intent hop. It is cleared in onDestroy once the
     * screen is finishing (not when it is only recreated), so only one caller can be active at a
     * time.
     */
    private static OnSelectedFile selectedFileCallback;

    /**
     * The event travels as a Serializable extra, so its data and parameterMap must be
     * serializable.
     */
    public static void launchWithSelectData(Context context, SelectDataEvent selectData) {
        Intent intent = new Intent(context, SelectAttachmentActivity.class);
        intent.putExtra("PARAM_ATTACHMENT_SELECT_DATA", selectData);
        context.startActivity(intent);
    }

    /**
     * @param listData 为图片url List<String>
     * @param onSelectedFile 关闭页面后，获得返回数据，为图片url
     */
    public static void launchWithCallback(Context context, ArrayList<String> listData, OnSelectedFile onSelectedFile) {
        // Stored before the Activity starts so initData finds it; a second call replaces the first
        // caller's callback.
        selectedFileCallback = onSelectedFile;
        Intent intent = new Intent(context, SelectAttachmentActivity.class);
        intent.putExtra(KEY_LIST_DATA, listData);
        context.startActivity(intent);
    }

    private boolean filterPdf;

    /**
     * Returns the URLs in picker order, or null while uploading; an empty picker gives an empty
     * list, so confirming with nothing selected still closes with an empty result.
     */
    public List<String> collectImageUrls() {
        if (mBinding.asatImagepicker.isUploading()) {
            ToastUtils.show("图片上传未完成");
            return null;
        }
        List<ImageUploadInfo> images = mBinding.asatImagepicker.getImages();
        List<String> geturllist=new ArrayList<>();
        for (ImageUploadInfo imageUploadInfo : images){
            geturllist.add(imageUploadInfo.getUrl());
        }
        return geturllist;
    }

    /**
     * Each URL becomes a picker entry whose url and source path are both that URL and whose state
     * is 2.
     */
    public void setImageUrls(List<String> listUrl) {
        if(listUrl==null){
            return;
        }
        List ifo = new ArrayList<>();
        for(int i=0;i<listUrl.size();i++){
            UploadTask imageUploadInfo = new ImageUploadInfo();
            imageUploadInfo.setUrl(listUrl.get(i));
            imageUploadInfo.setSrcPath(listUrl.get(i));
            imageUploadInfo.setState(2);
            ifo.add(imageUploadInfo);
        }
        mBinding.asatImagepicker.setListImage(ifo);
    }


    @Override
    public void initData() {

        setToolbarTitle("选择附件");

        // Defaults to false, since neither launch method sets this extra.
        filterPdf = getIntent().getBooleanExtra("PARAM_ATTACHMENT_FILTER_PDF", false);
        selectData = (SelectDataEvent) getIntent().getSerializableExtra("PARAM_ATTACHMENT_SELECT_DATA");
        // The static callback decides where the starting list comes from: the event's data when it
        // is a List, or the KEY_LIST_DATA extra.
        if (selectedFileCallback == null) {
            if (selectData.data != null && selectData.data instanceof List) {
                files = (List<String>) selectData.data;
            }
        } else {
            files = (List<String>) getIntent().getSerializableExtra(KEY_LIST_DATA);
        }
        if (files == null) {
            files = new ArrayList<String>();
        }

        if (files.size() > 0){
            setImageUrls(files);
        }


        mBinding.asatImagepicker.setNestedScrollingEnabled(true);

        // Single check allows 1 image; otherwise an Integer under "max" sets the limit, e.g. 3
        // gives 3, while a missing key or a String "3" falls back to 9, as does having no event at
        // all.
        if (selectData != null) {
            if (selectData.isSingCheck()) {
                mBinding.asatImagepicker.setMaxCount(1);
            } else {
                Object o = selectData.parameterMap.get("max");
                if (o instanceof Integer) {
                    int max = (int) o;
                    mBinding.asatImagepicker.setMaxCount(max);
                } else {
                    mBinding.asatImagepicker.setMaxCount(9);
                }

            }
        } else {
            mBinding.asatImagepicker.setMaxCount(9);
        }
        mBinding.asatImagepicker.setFilterPdf(filterPdf);

        // A path saved in Hawk is preselected once and then deleted, so the next opening of this
        // screen does not pick it up again.
        if (Hawk.get(Constant.wechatFilePathKey) != null) {
            String wechatFilePath = (String) Hawk.get(Constant.wechatFilePathKey);
            List<String> wechatList = new ArrayList<>();
            wechatList.add(wechatFilePath);
            mBinding.asatImagepicker.getImagePickerRecyclerView().selectPaths(wechatList);
            Hawk.delete(Constant.wechatFilePathKey);
        }

        mBinding.asatSure.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker starts its own gallery or camera requests, so their results are forwarded to
        // it.
        mBinding.asatImagepicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The picker is released before super.onDestroy while the binding is still in use. The
        // static callback is cleared last to avoid holding the caller, unless the screen is only
        // being recreated (e.g. rotated) and the new instance still needs it.
        mBinding.asatImagepicker.release();
        super.onDestroy();
        if (isFinishing()) {
            selectedFileCallback = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The photo is taken when the first permission is granted, and the toast appears when any
        // permission is refused, so with several permissions both can happen.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            //找到 当前请求位置 是否授予相关权限的值
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mBinding.asatImagepicker.takePhoto();
            }
            if (!PermissionUtils.verifyPermissions(grantResults)) {
                ToastUtils.show("请到设置界面允许拍照权限操作");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Receives the final URL list once when the user confirms in the callback mode.
     */
    public interface OnSelectedFile {
        void onFilesSelected(ArrayList<String> files);
    }
}
