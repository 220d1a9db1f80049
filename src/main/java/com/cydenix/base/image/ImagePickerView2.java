/*
 * Grid of selected images and files, each tile showing a thumbnail or a file-type icon with upload
 * progress and state, followed by an "add" tile that opens the picker. Picking, cropping and
 * uploading are handed to an ImageHandler built on the hosting Activity, whose callbacks append to
 * imageInfos and update tiles. loaderMap links each item id to the tile holder currently showing
 * it, so progress and result callbacks reach the right tile when views are recycled. The host must
 * forward onActivityResult, and the view's Context must be an Activity.
 */
package com.cydenix.base.image;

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

import com.cydenix.base.file.FileDisplayActivity;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.UpFileServerApi;
import com.cydenix.components.R;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.components.image_support.imghandle.ImageHandler;
import com.cydenix.components.image_support.imghandle.view.IImagePickerViewListener;
import com.cydenix.components.image_support.imghandle.view.PickerItemViewLoader;
import com.cydenix.components.image_support.utils.FileUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the picked items and fixes the total at maxCount; tile clicks and remove, retry and upload
 * events are passed on through listener.
 */
public class ImagePickerView2 extends GridView {
    private Context context;
    private ImageHandler imageHandler; // 将imageHandler声明为类的成员变量
    /**
     * Once setItems has run, the adapter holds this same list, so changes here are what the grid
     * shows.
     */
    private List<ImageUploadInfo> imageInfos = new ArrayList<>();
    private MyAdapter adapter = new MyAdapter();
    private boolean disabled;

    /**
     * maxCount caps both the number of tiles and how many items the picker may return.
     */
    private int maxCount =9;
    private int pageType;

    /**
     * Maps item id to the holder that last bound it; ids with no visible tile have no entry, and
     * their callbacks are dropped.
     */
    private Map<String, PickerItemViewLoader> loaderMap = new HashMap<>();
    private PickerItemViewLoader[] loaders; // 用于存储PickerItemViewLoader的数组

    /**
     * Lower-case extensions, with the leading dot, that show the spreadsheet icon.
     */
    private List<String> officeExtensions = new ArrayList<>(); //office文件的扩展名

    public IImagePickerViewListener listener; //对外回调接口

    public String uploadType; //上传类型


    /**
     * Built in code, pageType stays 0; the XML constructor defaults it to 1.
     */
    public ImagePickerView2(Context context) {
        super(context);
        officeExtensions.add(".xlsb");
        officeExtensions.add(".xls");
        officeExtensions.add(".csv");
        officeExtensions.add(".htm");
        officeExtensions.add(".xltx");
        officeExtensions.add(".xlt");
        officeExtensions.add(".xlsm");
        officeExtensions.add(".xltm");
        officeExtensions.add(".xml");
        officeExtensions.add(".prn");
        officeExtensions.add(".dif");
        officeExtensions.add(".slk");
        officeExtensions.add(".xlam");
        officeExtensions.add(".xla");
        officeExtensions.add(".xlsx");
        officeExtensions.add(".ods");
        init(context);
    }

    /**
     * XML中初始化的构造函数
     */
    public ImagePickerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        officeExtensions.add(".xlsb");
        officeExtensions.add(".xls");
        officeExtensions.add(".csv");
        officeExtensions.add(".htm");
        officeExtensions.add(".xltx");
        officeExtensions.add(".xlt");
        officeExtensions.add(".xlsm");
        officeExtensions.add(".xltm");
        officeExtensions.add(".xml");
        officeExtensions.add(".prn");
        officeExtensions.add(".dif");
        officeExtensions.add(".slk");
        officeExtensions.add(".xlam");
        officeExtensions.add(".xla");
        officeExtensions.add(".xlsx");
        officeExtensions.add(".ods");
        // pageType is given to each PickerItemViewLoader to choose its tile layout.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageView);
        pageType = a.getInteger(R.styleable.PageView_pageType, 1);
        a.recycle();
        init(context);
    }

    /**
     * 获取ImageHandler对象
     *
     * @return ImageHandler对象
     */
    public ImageHandler getImageHandler() {
        return imageHandler;
    }

    /**
     * 获取图片上传信息列表
     *
     * @return 图片上传信息列表
     */
    public List<ImageUploadInfo> getImageInfos() {
        // Returns the live list, not a copy, so callers see later changes and their own changes
        // reach the grid.
        return imageInfos;
    }

    public List<ImageUploadInfo> getImages() {
        return imageInfos;
    }

    public void openPicker() {
        // Asks only for the free slots: with 9 allowed and 4 shown, the picker allows 5.
        int maxSize = maxCount - adapter.items.size();
        imageHandler.imagePicker.setMaxCount(maxSize);
        imageHandler.imagePicker.pickImage();
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * 初始化方法
     *
     * @param context 上下文
     */
    public void init(final Context context) {
        this.context = context;
        // Throws ClassCastException if the Context is not an Activity, because the handler needs
        // one to start the picker.
        imageHandler = new ImageHandler((Activity) context, null);

        imageHandler.imagePicker.setMaxCount(maxCount); // 设置最大图片数量为9
        loaders = new PickerItemViewLoader[maxCount];
        imageHandler.setListener(new ImageHandler.IImagHandlerListener() {
            @Override
            public void onImagesSelected(boolean success, List<ImageUploadInfo> images) {
                // New picks are appended, so earlier items keep their positions and their bindings
                // in loaderMap.
                imageInfos.addAll(images);
                adapter.setItems(imageInfos);
                if (listener != null)
                    listener.onImagesSelected(images);
            }

            @Override
            public void onUploadResult(boolean success, ImageUploadInfo info) {
                // 上传结果回调
                // 找到对应的PickerItemViewLoader，并更新其状态
                PickerItemViewLoader loader = loaderMap.get(info.id);
                // Only updates when a tile has bound this id; an item never drawn changes state
                // without a refresh here.
                if (loader != null) {
                    if (success) {
                        // States 2 and 3 stand for success and failure, as the existing comments
                        // say; retry puts a tile back to 0.
                        loader.setState(2); // 设置状态为成功
                        if (listener != null) {
                            listener.onImageListChanged(imageInfos);
                            // onImagesUploaded fires only when this upload finishes the last
                            // pending item.
                            if (isAllUploadComplete()){
                                listener.onImagesUploaded(imageInfos);
                            }
                        }
                    } else {
                        loader.setState(3); // 设置状态为失败
                        if (listener != null)
                            listener.onImageRetry(info);
                    }
                    // Redraws the grid so every tile reads its state again from its
                    // ImageUploadInfo.
                    adapter.setItems(imageInfos);
                }
            }

            @Override
            public void onProgress(String id, int progress) {
                // 进度更新回调
                // 找到对应的PickerItemViewLoader，并更新其进度
                PickerItemViewLoader loader = loaderMap.get(id);
                if (loader != null) {
                    loader.setProgress(progress);
                }
            }

            @Override
            public void onCropDone(boolean success, ImageUploadInfo imageUploadInfo) {
                // Items cropped without an upload type set get "editor".
                if (uploadType == null){
                    imageUploadInfo.setUploadType("editor");
                }else{
                    imageUploadInfo.setUploadType(uploadType);
                }
            }
        });
        setAdapter(adapter);
    }

    /**
     * 绑定图片上传信息和PickerItemViewLoader对象的方法
     *
     * @param info   图片上传信息
     * @param loader PickerItemViewLoader对象
     */
    private void bindItem(ImageUploadInfo info, PickerItemViewLoader loader) {
        // A recycled holder still carries its previous id in boundPath, which has to be unmapped
        // before the new id is mapped.
        String path = info.getId();
        String oldPath = loader.boundPath;
        // Removes the old entry only if it still points to this holder, since another holder may
        // have bound that id since. A holder moving from "a" to "b" drops a→holder and adds
        // b→holder.
        if (oldPath != null) {
            // 获取之前绑定到该路径的loader
            PickerItemViewLoader oldLoader = loaderMap.get(oldPath);
            // 确保之前绑定的loader与当前loader匹配
            if (oldLoader == loader) {
                loaderMap.remove(loader.boundPath);
            }
        }
        loaderMap.put(path, loader);

        // 设置新的绑定路径
        loader.boundPath = path;

    }

    /**
     * 加载本地图片资源方法
     *
     * @param imageView 图片视图
     * @param resId     资源ID
     */
    private void loadResourceImage(SimpleDraweeView imageView, int resId) {
        String s = "res://" + context.getPackageName() + "/" + resId;
        ImageLoader.loadImageWhenSized(s, imageView);
    }

    /**
     * 重写onMeasure方法，使其具有最大高度的特性
     *
     * @param widthMeasureSpec  宽度测量规格
     * @param heightMeasureSpec 高度测量规格
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a MeasureSpec can carry makes the GridView measure every
        // row at full height, so it can sit inside a scrolling parent without scrolling itself.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns true for an empty list; one unfinished item makes it false.
     */
    public boolean isAllUploadComplete() {
        boolean allComplete = true;
        for (ImageUploadInfo info : imageInfos) {
            if (!info.isUploadComplete()) {
                allComplete = false;
            }
        }
        return allComplete;
    }


    /**
     * Must be called from the host Activity's onActivityResult so picker and crop results reach
     * the handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (imageHandler != null)
            imageHandler.onActivityResult(requestCode, resultCode, data);
    }

    public void cancelUpload() {
        if (imageHandler != null && imageHandler.fileUploader != null)
            imageHandler.fileUploader.cancelAll();
    }

    /**
     * 上传文件
     *
     * @param paths 文件路径列表
     */
    public void uploadFiles(List<String> paths) {
        if (imageHandler != null)
            imageHandler.selectPaths(paths);
    }

    /**
     * 设置imagePickViewListener方法
     *
     * @param imagePickViewListener 图片选择视图监听器
     */
    public void setImagePickViewListener(IImagePickerViewListener imagePickViewListener) {
        listener = imagePickViewListener;
    }

    /**
     * 设置图片列表方法
     *
     * @param list 图片列表
     */
    public void setListImage(List<ImageUploadInfo> list) {
        // Replaces the contents of the list instead of the list itself, so the adapter and callers
        // holding it see the new items.
        imageInfos.clear();
        imageInfos.addAll(list);
        adapter.setItems(imageInfos);
    }


    /**
     * Updates the picker limit and the tile cap in getCount; the grid is not redrawn until the
     * adapter is next notified.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        imageHandler.imagePicker.setMaxCount(maxCount); // 设置最大图片数量
    }


    public void setUploadFileApi(UpFileServerApi api) {
        if (imageHandler != null)
            imageHandler.setUploadApi(api);
    }   

    //打开图片选择器限定打开图片剩余数量
    public void openPickerWithRemaining() {
        // Same remaining-slot limit as openPicker: 9 allowed and 2 shown gives 7.
        int remaining = maxCount - adapter.items.size();
        imageHandler.imagePicker.setMaxCount(remaining);
        imageHandler.imagePicker.pickImage();
    }

    public void openPickerCapped() {
        int remaining = maxCount - adapter.items.size();
        // Never asks the picker for more than 9. With maxCount 20 and 3 items, 17 is reduced to 9.
        int currentCount = remaining > 9 ? 9 : remaining;
        imageHandler.imagePicker.setMaxCount(currentCount);
        imageHandler.imagePicker.pickImage();
    }

    /**
     * Starts the camera through the given Activity rather than the view's own Context.
     */
    public void pickFromActivity(Activity activity) {
        imageHandler.imagePicker.takePhoto(activity);
    }

    // 传入-1的请求码保持原值不变
    public void setRequestCodes(int imgCode, int cropCode) {
        // -1 leaves the handler's current code in place, so one code can change without the other.
        if (imageHandler != null) {
            if (imgCode != -1) {
                imageHandler.setImageRequestCode(imgCode);
            }
            if (cropCode != -1) {
                imageHandler.cropRequestCode = cropCode;
            }
        }
    }


    /**
     * 自定义适配器类
     */
    public class MyAdapter extends BaseAdapter {
        /**
         * Starts as its own empty list until setItems swaps in imageInfos.
         */
        public List<ImageUploadInfo> items = new ArrayList<>(); // 图片上传信息列表

        /**
         * 设置图片上传信息列表方法
         *
         * @param items 图片上传信息列表
         */
        public void setItems(List<ImageUploadInfo> items) {
            // Keeps the list passed in, not a copy.
            this.items = items;
            super.notifyDataSetChanged();
        }

        /**
         * 获取列表项数量方法
         *
         * @return 列表项数量
         */
        @Override
        public int getCount() {
            // One tile per item plus the add tile, capped at maxCount. With max 9, 8 items give 9
            // tiles including add; 9 items give 9 tiles and no add tile.
            int cnt = Math.min(maxCount, items.size() + 1);
            // A disabled grid shows only the items, with no add tile.
            if (disabled) {
                cnt = items.size();
            }
            return cnt;
        }

        /**
         * 获取指定位置的列表项对象方法
         *
         * @param position 位置
         * @return 列表项对象
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        /**
         * 获取指定位置的列表项ID方法
         *
         * @param position 位置
         * @return 列表项ID
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * 获取指定位置的列表项视图方法
         *
         * @param position    位置
         * @param convertView 可复用的视图
         * @param parent      父视图组
         * @return 列表项视图
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The add-tile slot always gets a fresh holder, never a recycled one that may still be
            // mapped to an item id in loaderMap.
            if (convertView == null || position == items.size()) {
                PickerItemViewLoader loader = new PickerItemViewLoader(context, pageType);
                convertView = loader.itemView;
                convertView.setTag(loader);
                // The holder is kept as the view's tag, and its itemView reference is cleared once
                // the view is taken.
                loader.itemView = null;
            }
            final PickerItemViewLoader holder = (PickerItemViewLoader) convertView.getTag();
            // Listeners are set again on every bind because recycled views keep those of the item
            // they showed before.
            holder.closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The guard ignores clicks on the add tile, whose position equals the item
                    // count.
                    if (position < imageInfos.size()) {
                        ImageUploadInfo info = imageInfos.remove(position);
                        // Cancels any upload still running for the removed item and drops its
                        // mapping, so later callbacks for it are ignored.
                        imageHandler.fileUploader.cancelTask(info.id);
                        loaderMap.remove(info.id);
                        adapter.setItems(imageInfos);
                        if (listener != null) {
                            listener.onItemRemoved(imageInfos, position);
                            // Removing the last pending item can leave all remaining items
                            // uploaded, so completion is checked again here.
                            if (isAllUploadComplete()){
                                listener.onImagesUploaded(imageInfos);
                            }
                        }

                    }
                }
            });

            // 重试按钮点击事件监听器
            holder.retryButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry queues the same ImageUploadInfo again, shows state 0, and then calls
                    // onImageUploadFailed.
                    if (imageInfos.size() > position) {
                        ImageUploadInfo info = imageInfos.get(position);
                        imageHandler.fileUploader.addTask(info);
                        holder.setState(0);
                        if (listener != null)
                            listener.onImageUploadFailed(info);
                    }
                }
            });

            // The position after the last item is the add tile.
            if (position == items.size()) {
                holder.imageView.setImageURI("res://com.example.app/" + R.mipmap.add_file);
                // The frame view is hidden on both add and item tiles.
                holder.frameView.setVisibility(GONE);
                holder.imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A listener that reports single select turns off the add tile; with no
                        // listener it always opens the picker.
                        if (listener != null) {
                            if (!listener.isSingleSelect())
                                openPicker();
                        } else {
                            openPicker();
                        }
                    }
                });
                // Clears any item state left on the holder before it is shown as the add tile.
                holder.reset();
            } else {
                holder.frameView.setVisibility(GONE);
                ImageUploadInfo info = items.get(position);

                // Binding comes before loading, so progress callbacks from here on find this
                // holder.
                bindItem(info, holder);

                // An empty source path leaves the thumbnail unchanged.
                if (!TextUtils.isEmpty(info.getSrcPath())) {
                    //获取最后一个.符号
                    int index = info.getSrcPath().lastIndexOf(".");
                    // A path with no extension gets an empty extension and the unknown-file icon.
                    if (index < 0)
                        index = info.getSrcPath().length();
                    // "/a/Photo.JPG" gives ".JPG", lower-cased to ".jpg" next, so extension checks
                    // ignore case.
                    String ext = info.getSrcPath().substring(index, info.getSrcPath().length());
                    ext = ext.toLowerCase();

                    if (ext.equals(".jpg") || ext.equals(".jfif") || ext.equals(".png") || ext.equals(".jpeg")) {
                        //这里处理本地和网络图片
                        if (info.getSrcPath().startsWith("http")) {
                            ImageLoader.loadImageWhenSized(info.getSrcPath(), holder.imageView);
                        } else {
                            ImageLoader.loadImageWhenSized("file://" + info.getSrcPath(), holder.imageView);
                        }
                    } else {
                        // Every other extension gets a type icon, and unknown ones get the generic
                        // icon.
                        if (ext.equals(".pdf")) {
                            loadResourceImage(holder.imageView, R.mipmap.filetype_pdf_b);
                        } else if (ext.equals(".doc") || ext.equals(".docx")) {
                            loadResourceImage(holder.imageView, R.mipmap.filetype_doc_b);
                        } else if (officeExtensions.contains(ext)) {
                            loadResourceImage(holder.imageView, R.mipmap.filetype_xls_b);
                        } else if (ext.equals(".ppt") || ext.equals(".pptx")) {
                            loadResourceImage(holder.imageView, R.mipmap.filetype_ppt_b);
                        } else if (ext.equals(".wps")) {
                            loadResourceImage(holder.imageView, R.mipmap.filetype_wps_b);
                        } else if (ext.equals(".txt")) {
                            loadResourceImage(holder.imageView, R.mipmap.filetype_txt_b);
                        } else if (ext.equals(".ofd")) {
                            loadResourceImage(holder.imageView, R.mipmap.filetype_ofd_b);
                        } else {
                            loadResourceImage(holder.imageView, R.mipmap.filetype_unknow_b);
                        }
                    }
                }

                holder.imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onImageClicked(imageInfos.get(position));
                        }
                    }
                });
                // Progress and state come from the item, so a recycled holder shows this item's
                // upload and not the last one's.
                holder.setProgress(info.getProgress());
                holder.setState(info.getState());
                if (disabled) {
                    holder.closeButton.setVisibility(GONE);
                }
                // Paths that are empty or not images according to FileUtils open in
                // FileDisplayActivity; images open the pager.
                holder.imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageUploadInfo info = items.get(position);
                        if (TextUtils.isEmpty(info.getSrcPath()) || !FileUtils.isImageFile(info.getSrcPath())) {
                            FileDisplayActivity.start(context, info.getSrcPath());
                        } else {
                            // The pager gets only the image items, in order. For items [a.pdf,
                            // b.jpg, c.png], tapping c.png opens [b.jpg, c.png] at index 1.
                            List<String> viewPagerItems = new ArrayList<>();
                            int imageIndex = 0;
                            int clickedIndex = -1;
                            for (ImageUploadInfo it : items) {
                                if (TextUtils.isEmpty(it.getSrcPath()))
                                    continue;
                                String lowerPath = it.getSrcPath().toLowerCase();
                                if (lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jfif") || lowerPath.endsWith(".png") || lowerPath.endsWith(".jpeg")) {
                                    viewPagerItems.add(it.getSrcPath());
                                    // The tapped item is found by path, so a path that occurs
                                    // twice resolves to its last match.
                                    if (info.getSrcPath().equals(it.getSrcPath()))
                                        clickedIndex = imageIndex;
                                    imageIndex++;
                                }
                            }
                            if (!viewPagerItems.isEmpty()) {
                                // If the tapped path was not among the listed images, its grid
                                // position is used as the index instead.
                                if (clickedIndex == -1)
                                    clickedIndex = position;
                                ViewPagerActivity.start(context, viewPagerItems, clickedIndex);
                            }
                        }
                    }
                });
            }

            return convertView;
        }
    }
}
