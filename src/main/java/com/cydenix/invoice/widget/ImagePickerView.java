/*
 * Wraps an image-picking grid in a LinearLayout so the user can add up to 30 images by camera,
 * gallery or a file browser, which the grid then uploads through its upload API. When the grid
 * calls isSingleSelect, a three-item menu dialog is built. The file-browser path first asks for
 * all-files storage access and then opens a file-selection screen. The chosen paths come back as
 * an EventBus event tagged with this class's simple name. The view registers on the bus when it is
 * built, so the host must call release when done and must forward its activity results to
 * handleActivityResult.
 */
package com.cydenix.invoice.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.cydenix.base.file.ImagePickerRecyclerView;
import com.cydenix.base.server_api.UpFileServerApiImpl;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.components.image_support.imghandle.view.SimpleImagePickerViewListener;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.documents.SelectFileDialog;
import com.cydenix.invoice.ui.file.FileSelectActivity;
import com.cydenix.invoice.ui.file.PickFileEvent;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImagePickerView extends LinearLayout {
    private ImagePickerRecyclerView recyclerView;
    private SelectFileDialog selectFileDialog;
    /**
     * Passed to the file-selection screen to control PDF filtering; set it with setFilterPdf
     * before the menu's file-browser item is picked.
     */
    private boolean filterPdf;
    public ImagePickerView(Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_imagepick,this);
        recyclerView=findViewById(R.id.imagepick_recycler);
        // Paired with the unregister in release; until release runs, the bus keeps a reference to
        // this view and its context.
        EventBus.getDefault().register(this);
        recyclerView.setDragTouch(true);
        recyclerView.setRequestCodes(1,-1);
        // Default cap of 30 images; setMaxCount can override it later.
        recyclerView.setMaxCount(30);
        recyclerView.setUploadFileApi(new UpFileServerApiImpl());

        // The selection, upload and reorder callbacks are empty, so state is read by polling
        // getImages and isUploading.
        recyclerView.setImagePickViewListener(new SimpleImagePickerViewListener(){
            @Override
            public void onImagesSelected(List<ImageUploadInfo> images) {
            }

            @Override
            public void onImagesUploaded(List<ImageUploadInfo> images) {
            }

            @Override
            public void onImagesReordered(List<ImageUploadInfo> images) {
            }

            @Override
            public boolean isSingleSelect() {
                // Each call builds a new menu dialog and replaces the earlier reference, then
                // returns true; the cast requires the view's context to be an AppCompatActivity.
                selectFileDialog=new SelectFileDialog(((AppCompatActivity)getContext()).getSupportFragmentManager(),1);
                selectFileDialog.setMenuCallback(new CostMenuCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onMenuItemSelected(int itemId, Object data) {
                        // Item 1 takes a photo, 2 picks from the gallery, 3 goes through the
                        // storage permission to the file browser; other ids are ignored and the
                        // dialog stays open.
                        switch (itemId) {
                            // openFilePicker refreshes the grid's remaining count and closes the
                            // dialog itself, so no dismiss is needed here.
                            case 2:
                                openFilePicker();
                                break;
                            case 1:
                                takePhoto();
                                selectFileDialog.dismiss();
                                break;
                            case 3:
                                requestPermissions();
                                selectFileDialog.dismiss();
                                break;
                        }
                    }

                });
                selectFileDialog.initDialog();
                return true;
            }
        });
        setNestedScrollingEnabled(false);
    }

    /**
     * Asks for all-files access. If the user refused with do-not-ask-again, the permission's
     * settings page is opened instead. Only a full grant opens the file-selection screen, tagged
     * with this class's simple name so the result event can be matched.
     */
    private void requestPermissions() {
        XXPermissions.with(getContext())
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            FileSelectActivity.start(getContext(),ImagePickerView.class.getSimpleName(),filterPdf);
                        }
                    }
                });
    }

    /**
     * Takes a picture with the camera; needs an Activity context.
     */
    public void takePhoto(){
        recyclerView.getImageHandler().imagePicker.takePhoto((Activity) getContext());
    }

    public void setDisabled(boolean isDisable){
        recyclerView.setDisabled(isDisable);
    }
    public ImagePickerRecyclerView getImagePickerRecyclerView(){
        return recyclerView;
    }

    public List<ImageUploadInfo> getImages(){
        return recyclerView.getImages();
    }

    public boolean isUploading(){
        // True while any image still has an upload the grid does not report as complete.
        return !recyclerView.allUploadComplete();
    }

    /**
     * Hosts must pass their onActivityResult arguments here so the grid can handle results for the
     * request codes set in initView.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data){
        recyclerView.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Call once when the view is finished with: it unregisters from the bus and cancels uploads
     * still running.
     */
    public void release(){
        EventBus.getDefault().unregister(this);
        if(recyclerView!=null){
            recyclerView.cancelAllUploads();
        }
    }

    /**
     * Delivered on the main thread, so the grid can be updated directly; events from other
     * senders, or with a null or empty path list, are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickFileEvent(PickFileEvent event){
        if(!ImagePickerView.class.getSimpleName().equals(event.getTypeName())){
            return;
        }
        if(event.getPathList()==null||event.getPathList().isEmpty()){
            return;
        }
        recyclerView.selectPaths(event.getPathList());
    }

    /**
     * Relies on selectFileDialog having been built by isSingleSelect, since it is dereferenced
     * without a null check.
     */
    public void openFilePicker(){
        recyclerView.refreshRemaining();
        selectFileDialog.dismiss();
    }
    public void setDragTouch(boolean dragTouch){
        recyclerView.setDragTouch(dragTouch);
    }

    public void setFilterPdf(boolean isFilterPDF){
        this.filterPdf=isFilterPDF;
    }

    public void setGridCount(int numCount){
        recyclerView.setGridCount(numCount);
    }
    public void setListImage(List<ImageUploadInfo> list){
        recyclerView.setListImage(list);
    }
    public void setMaxCount(int maxCount){
        recyclerView.setMaxCount(maxCount);
    }
    /**
     * Forwarded to the inner grid instead of this layout, so the call in initView disables nested
     * scrolling on the grid.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled){
        recyclerView.setNestedScrollingEnabled(enabled);
    }

    /**
     * Code-only constructor; like the XML constructor it runs initView, so every instance
     * registers on the bus.
     */
    public ImagePickerView(Context context) {
        super(context);
        initView();
    }
}
