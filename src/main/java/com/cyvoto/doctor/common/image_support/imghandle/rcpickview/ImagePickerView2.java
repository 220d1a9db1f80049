/*
 * Grid of picked images and files that ends with an "add" cell and drives picking and uploading
 * through an `ImageHandler`. Picked items are appended to `images`. The adapter then holds that
 * same list, so `images` and `adapter.items` stay one list. `getView` binds each cell's
 * `PickerItemHolder` to its item id in `loadersById`. Upload progress and result callbacks use
 * that map to update the cell that currently shows the item, then notify `pickViewListener`. The
 * host must forward `onActivityResult` through `handleActivityResult` for picks to arrive.
 */
package com.cyvoto.doctor.common.image_support.imghandle.rcpickview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.cyvoto.doctor.common.R;
import com.cyvoto.doctor.common.file.FileDisplayActivity;
import com.cyvoto.doctor.common.image_support.ViewPagerActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import lib.app.core.common.api.UploadFileApi;
import lib.app.core.common.image.handle.ImageHandler;
import lib.app.core.common.image.handle.model.ImageItem;
import lib.app.core.common.image.handle.picker.ImagePickViewListener;
import lib.app.core.common.image.handle.picker.PickerItemHolder;
import lib.app.core.common.image.handle.upload.ImageEntity;
import lib.app.core.common.image.util.ImageFileUtils;
import lib.app.core.common.util.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePickerView2 extends GridView {
    private PickerAdapter adapter = new PickerAdapter();
    private Context context;
    private ImageHandler imageHandler;
    public ImagePickViewListener pickViewListener;
    /**
     * Maps an item id to the holder currently displaying it. Recycled holders are rebound in
     * getView, so upload callbacks reach only visible cells.
     */
    private Map<String, PickerItemHolder> loadersById = new HashMap<>();
    private List<ImageItem> images = new ArrayList<>();
    /**
     * Upper bound on items; the add cell disappears once it is reached.
     */
    private int maxCount = 9;
    private PickerItemHolder[] loaders;
    private int pageType;
    private boolean disabled;
    /**
     * Upload type given to each item before upload; null falls back to "editor".
     */
    public String uploadType;
    /**
     * Lower-case extensions with a leading dot, matched against the extension getView extracts to
     * pick the spreadsheet icon.
     */
    private List<String> excelExtensions = new ArrayList<>();

    /**
     * These static accessors let the inner adapter and anonymous callbacks read the view's private
     * state.
     */
    public static List<ImageItem> getImageInfoList(ImagePickerView2 view) {
        return view.images;
    }

    public static PickerAdapter getPickerAdapter(ImagePickerView2 view) {
        return view.adapter;
    }

    public static List<String> getExcelExtensions(ImagePickerView2 view) {
        return view.excelExtensions;
    }

    public static Map<String, PickerItemHolder> getLoaderMap(ImagePickerView2 view) {
        return view.loadersById;
    }

    public static int getMaxImageCount(ImagePickerView2 view) {
        return view.maxCount;
    }

    public static boolean isDisabledOf(ImagePickerView2 view) {
        return view.disabled;
    }

    public static Context getViewContext(ImagePickerView2 view) {
        return view.context;
    }

    public static int getPageType(ImagePickerView2 view) {
        return view.pageType;
    }

    public static ImageHandler getHandler(ImagePickerView2 view) {
        return view.imageHandler;
    }

    /**
     * A recycled holder drops its old id mapping first, but only if the map still points to it,
     * since another holder may already have claimed that id. It then takes the new id.
     */
    private void bindLoaderInternal(ImageItem info, PickerItemHolder loader) {
        final String id = info.getId();
        if (loader.boundId != null) {
            if (loadersById.get(loader.boundId) == loader) {
                loadersById.remove(loader.boundId);
            }
        }
        loadersById.put(id, loader);
        loader.boundId = id;
    }

    //绑定加载器
    public static void bindLoader(ImagePickerView2 view, ImageItem info, PickerItemHolder loader) {
        view.bindLoaderInternal(info, loader);
    }

    //加载资源图片
    public static void loadResourceIcon(ImagePickerView2 view, SimpleDraweeView img, int ret) {
        view.loadResourceImage(img, ret);
    }

    private void loadResourceImage(SimpleDraweeView img, int ret) {
        ImageLoader.display("res://" + context.getPackageName() + "/" + ret, img);
    }

    public ImageHandler getImageHandler() {
        return imageHandler;
    }

    public List<ImageItem> getImageInfos() {
        return images;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    /**
     * 更新选择
     */
    public void updatePickLimit() {
        // Opens the picker limited to the free slots, e.g. 9 maximum minus 4 items gives 5.
        imageHandler.picker.setMaxCount(maxCount - adapter.items.size());
        imageHandler.picker.open();
    }

    /**
     * 设置禁点
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * The context must be an Activity because the handler is built from it. Both constructors call
     * this, so imageHandler is non-null afterwards.
     */
    public void initView(final Context context) {
        this.context = context;
        imageHandler = new ImageHandler((Activity) context, null);
        imageHandler.picker.setMaxCount(maxCount);
        loaders = new PickerItemHolder[maxCount];

        imageHandler.setCallback(new ImageHandler.Callback() {
            @Override
            public void onPicked(boolean isOk, List<ImageItem> info) {
                // Picked items are appended and the adapter is handed the same list again to
                // refresh the grid.
                getImageInfoList(ImagePickerView2.this).addAll(info);
                getPickerAdapter(ImagePickerView2.this).setItems(getImageInfoList(ImagePickerView2.this));
                if (pickViewListener != null) {
                    pickViewListener.onImagesPicked(info);
                }
            }

            @Override
            public void onUploadResult(boolean isOk, ImageItem info) {
                // If no holder is bound to the id, for example after the item was deleted, the
                // cell and the listener are left untouched. The success branch sets state 2 and
                // the failure branch sets state 3.
                PickerItemHolder loader = getLoaderMap(ImagePickerView2.this).get(info.id);
                if (loader != null) {
                    if (isOk) {
                        loader.setState(2);
                        if (pickViewListener != null) {
                            pickViewListener.onUploadSuccess(info);

                            // Batch upload complete
                            if (allUploadComplete()) {
                                // Fired on each successful upload that leaves every item complete,
                                // and only when a listener is set.
                                pickViewListener.onAllUploadComplete(getImageInfoList(ImagePickerView2.this));
                            }

                        }
                    } else {
                        loader.setState(3);
                        if (pickViewListener != null) {
                            pickViewListener.onUploadFailed(info);
                        }
                    }
                    getPickerAdapter(ImagePickerView2.this).setItems(getImageInfoList(ImagePickerView2.this));
                }
            }

            @Override
            public void onPrepareUpload(boolean isImageFile, ImageItem info) {
                if (uploadType == null) {
                    info.setUploadType("editor");
                } else {
                    info.setUploadType(uploadType);
                }
            }

            @Override
            public void onUploadProgress(String id, int val) {
                PickerItemHolder loader = getLoaderMap(ImagePickerView2.this).get(id);
                if (loader != null) {
                    loader.setProgress(val);
                }
            }
        });
        setAdapter(adapter);

    }

    // 获取真实高度
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold. With AT_MOST the grid
        // measures every row, so it takes its full height inside a scrolling parent.
        int expandSpec = MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * 全部图片已上传完成
     */
    public boolean allUploadComplete() {
        // Returns true for an empty list.
        boolean allComplete = true;
        for (ImageItem info : images) {
            if (!info.isUploadComplete()) {
                allComplete = false;
            }
        }
        return allComplete;
    }

    /**
     * 监听activity返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (imageHandler != null) {
            imageHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (imageHandler != null && imageHandler.uploader != null) {
            imageHandler.uploader.release();
        }
    }

    /**
     * 外部传入文件列表
     */
    public void uploadFiles(List<String> files) {
        if (imageHandler != null) {
            imageHandler.uploadPaths(files);
        }
    }


    public void setImagePickViewListener(ImagePickViewListener listener) {
        this.pickViewListener = listener;
    }

    /**
     * Copies the caller's items into the existing list, so the adapter keeps referencing the same
     * list object.
     */
    public void setListImage(List<ImageItem> images) {
        this.images.clear();
        this.images.addAll(images);
        getPickerAdapter(ImagePickerView2.this).setItems(this.images);
    }

    /**
     * Does not refresh the grid; getCount applies the new limit on the next layout.
     */
    public void setMaxCount(int max) {
        this.maxCount = max;
        imageHandler.picker.setMaxCount(max);
    }

    /**
     * 设置上传API地址
     *
     * @param uploadFileApi
     */
    public void setUploadFileApi(UploadFileApi uploadFileApi) {
        if (imageHandler != null) {
            imageHandler.setUploadFileApi(uploadFileApi);
        }
    }

    /**
     * 只更新选择数量
     */
    public void resetPickLimit() {
        // Same free-slot computation as updatePickLimit.
        imageHandler.picker.setMaxCount(maxCount - adapter.items.size());
        imageHandler.picker.open();
    }


    /**
     * 更新选择，单次最多选9个
     */
    public void updatePickLimitCapped() {
        // Caps one picker session at 9. Example: maximum 20 with 3 items gives 17, reduced to 9.
        int tempMaxCount = maxCount - adapter.items.size();
        if (tempMaxCount > 9) {
            tempMaxCount = 9;
        }
        imageHandler.picker.setMaxCount(tempMaxCount);
        imageHandler.picker.open();
    }

    public void attachActivity(Activity activity) {
        imageHandler.picker.setActivity(activity);
    }

    /**
     * Passing -1 leaves that request code unchanged.
     */
    public void setRequestCodes(int requestCode, int cropRequestCode) {
        if (imageHandler != null) {
            if (requestCode != -1) {
                imageHandler.setRequestCode(requestCode);
            }

            if (cropRequestCode != -1) {
                imageHandler.cropRequestCode = cropRequestCode;
            }
        }
    }


    /**
     * Without attributes pageType stays 0, while the XML constructor defaults it to 1.
     */
    public ImagePickerView2(Context context) {
        super(context);
        excelExtensions.add(".xlsb");
        excelExtensions.add(".xls");
        excelExtensions.add(".csv");
        excelExtensions.add(".htm");
        excelExtensions.add(".xltx");
        excelExtensions.add(".xlt");
        excelExtensions.add(".xlsm");
        excelExtensions.add(".xltm");
        excelExtensions.add(".xml");
        excelExtensions.add(".prn");
        excelExtensions.add(".dif");
        excelExtensions.add(".slk");
        excelExtensions.add(".xlam");
        excelExtensions.add(".xla");
        excelExtensions.add(".xlsx");
        excelExtensions.add(".ods");
        initView(context);
    }

    public ImagePickerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        excelExtensions.add(".xlsb");
        excelExtensions.add(".xls");
        excelExtensions.add(".csv");
        excelExtensions.add(".htm");
        excelExtensions.add(".xltx");
        excelExtensions.add(".xlt");
        excelExtensions.add(".xlsm");
        excelExtensions.add(".xltm");
        excelExtensions.add(".xml");
        excelExtensions.add(".prn");
        excelExtensions.add(".dif");
        excelExtensions.add(".slk");
        excelExtensions.add(".xlam");
        excelExtensions.add(".xla");
        excelExtensions.add(".xlsx");
        excelExtensions.add(".ods");
        // Reads pageType from the PageView styleable before initView builds the handler.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PageView);
        pageType = array.getInteger(R.styleable.PageView_pageType, 1);
        array.recycle();
        initView(context);
    }

    //适配器
    public class PickerAdapter extends BaseAdapter {
        /**
         * Replaced by reference in setItems, so after any refresh it is the view's images list.
         */
        public List<ImageItem> items = new ArrayList<>();

        public void setItems(List<ImageItem> items) {
            this.items = items;
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Adds one cell for the add button, capped at the maximum. Example: maximum 9 with 4
            // items gives 5, and with 9 items gives 9, so no add cell. When disabled only the
            // items are shown.
            int count = Math.min(getMaxImageCount(ImagePickerView2.this), items.size() + 1);
            return isDisabledOf(ImagePickerView2.this) ? items.size() : count;
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The add slot always gets a fresh holder, so it never inherits an item cell's state.
            // Item cells reuse the holder stored in the view tag.
            if (convertView == null || position == items.size()) {
                final PickerItemHolder holder = new PickerItemHolder(getViewContext(ImagePickerView2.this), getPageType(ImagePickerView2.this));
                convertView = holder.rootView;
                convertView.setTag(holder);
                holder.rootView = null;
            }
            final PickerItemHolder holder = (PickerItemHolder) convertView.getTag();
            // Listeners are set again on every bind so they capture this call's position.
            holder.deleteView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guard skips the add slot and positions that no longer exist. Removal
                    // cancels the upload and drops the id mapping before the grid refreshes.
                    if (position < getImageInfoList(ImagePickerView2.this).size()) {
                        ImageItem info = getImageInfoList(ImagePickerView2.this).remove(position);
                        getHandler(ImagePickerView2.this).uploader.cancel(info.id);
                        getLoaderMap(ImagePickerView2.this).remove(info.id);
                        getPickerAdapter(ImagePickerView2.this).setItems(getImageInfoList(ImagePickerView2.this));
                        if (pickViewListener != null) {
                            pickViewListener.onImageRemoved(getImageInfoList(ImagePickerView2.this));
                            // After a removal the remaining items may all be complete, including
                            // none left, so the all-complete callback can fire here too.
                            if (allUploadComplete()) {
                                pickViewListener.onAllUploadComplete(getImageInfoList(ImagePickerView2.this));
                            }

                        }
                    }
                }
            });

            holder.retryView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getImageInfoList(ImagePickerView2.this).size() > position) {
                        ImageItem info = getImageInfoList(ImagePickerView2.this).get(position);
                        getHandler(ImagePickerView2.this).uploader.retry(info);
                        // Resets the cell's visible state right away while the uploader retries
                        // the item.
                        holder.setState(0);

                        if (pickViewListener != null) {
                            pickViewListener.onRetryUpload(info);
                        }
                    }

                }
            });

            if (position == items.size()) { //最后一项  添加
                holder.imageView.setImageURI("res://app.example/" + R.mipmap.addbox);
                holder.tagView.setVisibility(GONE);
                holder.imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Opens the picker unless a listener returns true from interceptAddClick.
                        if (pickViewListener != null ? !pickViewListener.interceptAddClick() : true) {
                            updatePickLimit();
                        }
                    }
                });
                holder.resetState();
            } else { // 一般项
                holder.tagView.setVisibility(GONE);
                final ImageItem image = items.get(position);
                // Binding before loading lets upload callbacks find this cell by the item's id.
                bindLoader(ImagePickerView2.this, image, holder);
                if (!TextUtils.isEmpty(image.getSrcPath())) {
                    //路径中没有. 无法加载  不用考虑
                    int index = image.getSrcPath().lastIndexOf(".");
                    // A path without a dot returns early, before the click listeners and the
                    // progress and state setup.
                    if (index < 0) {
                        return convertView;
                    }
                    // Extension including the dot, lower-cased, e.g. "/a/B.PNG" gives ".png".
                    String ext = image.getSrcPath().substring(index,
                            image.getSrcPath().length()).toLowerCase();
                    if (ext.equals(".jpg") || ext.equals(".jfif") || ext.equals(".png") || ext.equals(".jpeg")) {
                        if (image.getSrcPath().startsWith("http")) {
                            ImageLoader.display(image.getSrcPath(), holder.imageView);
                        } else {
                            ImageLoader.display("file://" + image.getSrcPath(), holder.imageView);
                        }
                    } else if (ext.equals(".pdf")) {
                        loadResourceIcon(ImagePickerView2.this, holder.imageView, R.mipmap.filetype_pdf_b);
                    } else if (ext.equals(".doc") || ext.equals(".docx")) {
                        loadResourceIcon(ImagePickerView2.this, holder.imageView, R.mipmap.filetype_doc_b);
                    } else if (getExcelExtensions(ImagePickerView2.this).contains(ext)) {
                        loadResourceIcon(ImagePickerView2.this, holder.imageView, R.mipmap.filetype_xls_b);
                    } else if (ext.equals(".ppt") || ext.equals(".pptx")) {
                        loadResourceIcon(ImagePickerView2.this, holder.imageView, R.mipmap.filetype_ppt_b);
                    } else if (ext.equals(".wps")) {
                        loadResourceIcon(ImagePickerView2.this, holder.imageView, R.mipmap.filetype_wps_b);
                    } else if (ext.equals(".txt")) {
                        loadResourceIcon(ImagePickerView2.this, holder.imageView, R.mipmap.filetype_txt_b);
                    } else if (ext.equals(".ofd")) {
                        loadResourceIcon(ImagePickerView2.this, holder.imageView, R.mipmap.filetype_ofd_b);
                    } else {
                        loadResourceIcon(ImagePickerView2.this, holder.imageView, R.mipmap.filetype_unknow_b);
                    }
                }

                holder.imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (pickViewListener != null) {
                            pickViewListener.onImageClick(getImageInfoList(ImagePickerView2.this), position);
                        }
                    }
                });

                // Progress and state come from the item, so a recycled holder shows this item's
                // upload status.
                holder.setProgress(image.getProgress());
                holder.setState(image.getState());
                if (isDisabledOf(ImagePickerView2.this)) {
                    holder.deleteView.setVisibility(GONE);
                }

                // This listener replaces the one set just above. Empty or non-image paths open
                // FileDisplayActivity; images open a pager over all image items.
                holder.imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImageEntity imageInfo = items.get(position);
                        if (TextUtils.isEmpty(imageInfo.getSrcPath())
                                || !ImageFileUtils.isImage(imageInfo.getSrcPath())) {
                            FileDisplayActivity.launch(getViewContext(ImagePickerView2.this),
                                    imageInfo.getSrcPath());
                            return;
                        }

                        // The index counts only image items. Example: [a.pdf, b.jpg, c.png] with
                        // c.png clicked gives paths [b.jpg, c.png] and index 1. With duplicate
                        // paths the last match wins.
                        List<String> imgPaths = new ArrayList<>();
                        int index = -1;
                        int i = 0;
                        for (ImageItem item : items) {
                            if (!TextUtils.isEmpty(item.getSrcPath()) && (item.getSrcPath().toLowerCase().endsWith(".jpg") || item.getSrcPath().toLowerCase().endsWith(".jfif") || item.getSrcPath().toLowerCase().endsWith(".png") || item.getSrcPath().toLowerCase().endsWith(".jpeg"))) {
                                imgPaths.add(item.getSrcPath());
                                if (imageInfo.getSrcPath().equals(item.getSrcPath())) {
                                    index = i;
                                }
                                i++;
                            }
                        }

                        if (!imgPaths.isEmpty()) {
                            // Falls back to the grid position when no image path matched.
                            if (index == -1) {
                                index = position;
                            }
                            ViewPagerActivity.launch(getViewContext(ImagePickerView2.this),
                                    imgPaths, index);
                        }
                    }
                });
            }
            return convertView;
        }
    }
}
