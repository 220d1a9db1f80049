/*
 * Shows picked images and other files as a grid with a trailing add tile, and tracks each item's
 * upload. An ImageHandler does the picking and uploading. Its callback appends new items to
 * imageInfos and rebinds the adapter, which after setItems shares that same list as items.
 * Progress and results arrive keyed by item id and reach the right cell through loaderMap, which
 * bindLoader fills during binding. Each change is then reported to the optional
 * ImagePickViewListener. Methods that touch imageHandler.picker need init to have run, which both
 * constructors do last.
 */
package com.cyvoto.doctor.common.image_support.imghandle.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvoto.doctor.common.R;
import com.cyvoto.doctor.common.file.FileDisplayActivity;
import com.cyvoto.doctor.common.image_support.ViewPagerActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import app.common.core.base.api.UploadFileApi;
import app.common.core.base.drag.DragItemCallback;
import app.common.core.base.drag.DragTouchHelper;
import app.common.core.base.drag.ItemDragListener;
import app.common.core.base.image.handle.ImageHandler;
import app.common.core.base.image.handle.callback.ImagePickViewListener;
import app.common.core.base.image.handle.callback.OpenMediaEvent;
import app.common.core.base.image.handle.model.ImageItem;
import app.common.core.base.image.handle.upload.ImageEntity;
import app.common.core.base.image.handle.upload.UploadManager;
import app.common.core.base.image.util.FileTypeUtils;
import app.common.core.base.utils.ImageLoader;
import app.common.core.base.utils.TextFieldUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePickerRecyclerView extends RecyclerView {
   /**
    * Kept from init and used for the grid layout manager, inflation, resource lookups and
    * launching the preview and file screens.
    */
   private Context context;
    /**
     * When true, attachDragHelper hooks a drag helper that reorders items through the adapter's
     * onItemMove.
     */
    private boolean dragEnabled = false;
    private ImageHandler imageHandler;
    private ImagePickerAdapter adapter = new ImagePickerAdapter();
    private List<ImageItem> imageInfos = new ArrayList<>();
    /**
     * Maps an item id to the holder currently showing it, so upload progress and results update
     * the right cell even after views are recycled.
     */
    public Map<String, ImagePickerAdapter.ImageViewHolder> loaderMap = new HashMap<>();
    /**
     * Cap on items, used for the picker's remaining count and for getItemCount; with the default
     * of 9 the add tile disappears once 9 items are present.
     */
    private int maxCount = 9;
    public ImagePickViewListener listener;
    /**
     * Passed to each image before upload; when null, onBeforeUpload uses "editor" instead.
     */
    public String uploadType;
    /**
     * When true, getItemCount leaves out the add tile and binding hides each close button.
     */
    private boolean disabled;
    /**
     * Suffixes, lower case with a leading dot, that bind as a spreadsheet background; compared
     * against the lower-cased suffix of the source path.
     */
    private List<String> excelSuffixes = new ArrayList<>();

    /**
     * Read from the PageView_pageType attribute, default 1; only the attribute constructor sets
     * it.
     */
    private int pageType;
    /**
     * Grid column count for init; the attribute constructor reads it before calling init, so the
     * XML value takes effect there.
     */
    private int numColumns = 3;



    /**
     * Code-only constructor: fills the suffix list and runs init with the default three columns.
     */
    public ImagePickerRecyclerView(Context context) {
        super(context);

        excelSuffixes.add(".xlsb");
        excelSuffixes.add(".xls");
        excelSuffixes.add(".csv");
        excelSuffixes.add(".htm");
        excelSuffixes.add(".xltx");
        excelSuffixes.add(".xlt");
        excelSuffixes.add(".xlsm");
        excelSuffixes.add(".xltm");
        excelSuffixes.add(".xml");
        excelSuffixes.add(".prn");
        excelSuffixes.add(".dif");
        excelSuffixes.add(".slk");
        excelSuffixes.add(".xlam");
        excelSuffixes.add(".xla");
        excelSuffixes.add(".xlsx");
        excelSuffixes.add(".ods");
        excelSuffixes.add(".mht");
        init(context);
    }

    /**
     * XML constructor: fills the suffix list, reads pageType and numColumns from the styled
     * attributes, recycles the TypedArray, then runs init so the grid uses the read column count.
     */
    public ImagePickerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        excelSuffixes.add(".xlsb");
        excelSuffixes.add(".xls");
        excelSuffixes.add(".csv");
        excelSuffixes.add(".htm");
        excelSuffixes.add(".xltx");
        excelSuffixes.add(".xlt");
        excelSuffixes.add(".xlsm");
        excelSuffixes.add(".xltm");
        excelSuffixes.add(".xml");
        excelSuffixes.add(".prn");
        excelSuffixes.add(".dif");
        excelSuffixes.add(".slk");
        excelSuffixes.add(".xlam");
        excelSuffixes.add(".xla");
        excelSuffixes.add(".xlsx");
        excelSuffixes.add(".ods");
        excelSuffixes.add(".mht");
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PageView);
        pageType = array.getInteger(R.styleable.PageView_pageType, 1);
        numColumns = array.getInteger(R.styleable.PageView_numColumns, 3);
        array.recycle();
        init(context);
    }

    /**
     * 记录holder当前对应的图片id，上传回调通过id找到对应的holder
     */
    private void bindLoader(ImageItem item, ImagePickerAdapter.ImageViewHolder holder) {
        // Upload callbacks only carry an id, so the id to holder mapping is refreshed on every
        // bind.
        String id = item.getId();
        String oldId = holder.imageId;
        if (oldId !=null) {
            // The old entry is removed only if it still points at this holder; another holder may
            // have since been bound to that id, and its entry must stay.
            if (loaderMap.get(oldId)==holder) {
                loaderMap.remove(holder.imageId);
            }
        }
        loaderMap.put(id,holder);
        holder.imageId=id;
    }

    private void loadResImage(SimpleDraweeView img, int resId) {
        ImageLoader.load("res://" + context.getPackageName() + "/" + resId, img);
    }

    public boolean isAllUploaded() {
        // Starts true, so an empty list counts as all uploaded; one item not complete makes the
        // result false.
        boolean uploaded=true;
        for (ImageItem image : imageInfos) {
            if (!image.isUploadComplete()) {
                uploaded=false;
            }
        }
        return uploaded;
    }

    public void setPickerActivity(Activity activity) {

           imageHandler.picker.setPickerActivity(activity);

    }

    /**
     * Remaining count is the cap minus the items shown, e.g. maxCount 9 with 4 items leaves 5; the
     * picker is then refreshed.
     */
    public void refreshRemainingCount() {
        imageHandler.picker.setRemainCount(maxCount - adapter.items.size());
        imageHandler.picker.refresh();
    }

    /**
     * Forward the host activity's result here so the handler can take in picked or cropped images;
     * does nothing before init.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (imageHandler!=null) {
            imageHandler.onActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * Releases the upload manager if one exists; safe to call when the handler or its manager is
     * null.
     */
    public void releaseHandler(){
        if (imageHandler!=null) {
            UploadManager uploadManager = imageHandler.uploadManager;
            if (uploadManager != null) {
                uploadManager.release();
            }
        }
    }

    public void setSelectedPaths(List<String> selectedPaths) {
        if (imageHandler!=null) {
            imageHandler.setSelectedPaths(selectedPaths);
        }
    }

    public void setRequestCodes(int imageRequestCode, int cropRequestCode) {
        if (imageHandler!=null) {
            // A value of -1 means keep the handler's current request code, and each code is
            // checked on its own.
            if (imageRequestCode!=-1) {
                imageHandler.setImageRequestCode(imageRequestCode);
            }
            if (cropRequestCode!=-1) {
                imageHandler.cropRequestCode = cropRequestCode;
            }
        }

    }

    /**
     * 用来计算最多选取的图片数量
     */
    public void updateRemainingCount() {
        imageHandler.picker.setRemainCount(maxCount - adapter.items.size());
        imageHandler.picker.refresh();
    }

    /**
     * 用来饭范围最大的图片选取数量，可以设置的最大值就是9
     */
    public void updateRemainingCountCapped() {
        // Worked example: maxCount 20 with 3 items gives 17, which is cut to 9.
        int i = maxCount - adapter.items.size();
        if (i > 9) {//就9张图片
            i = 9;
        }
        imageHandler.picker.setRemainCount(i);
        imageHandler.picker.refresh();
    }

    public ImageHandler getImageHandler() {
        return imageHandler;
    }

    /**
     * Returns the live list the adapter binds, not a copy; changes to it show only after the
     * adapter is notified.
     */
    public List<ImageItem> getImageInfos() {
        return imageInfos;
    }

    public List<ImageItem> getImages() {
        return imageInfos;
    }

    /**
     * Passing true attaches a drag helper right away; passing false only clears the flag.
     */
    public void setDragTouch(boolean enable) {
        this.dragEnabled = enable;
        attachDragHelper();
    }

    private void setItemBackground(View itemview, int background) {
        itemview.setBackgroundColor(getResources().getColor(background));
    }

    /**
     * Replaces the layout manager with a new grid of the given span count.
     */
    public void setGridCount(int count) {
        setLayoutManager(new GridLayoutManager(context, count));
    }

    private void attachDragHelper() {
        if (dragEnabled) {
            DragItemCallback callback = new DragItemCallback(adapter);
            DragTouchHelper helper = new DragTouchHelper(callback);
            helper.attachToRecyclerView(this);
        }
    }

    public void setImagePickViewListener(ImagePickViewListener imagePickViewListener) {
        listener = imagePickViewListener;
    }

    /**
     * Copies the given items into the shared list, so later changes to the caller's list do not
     * affect this view, then rebinds the whole grid.
     */
    public void setListImage(List<ImageItem> images) {
        imageInfos.clear();
        imageInfos.addAll(images);
        adapter.setItems(imageInfos);
    }

    /**
     * Sets the picker's remaining count to the full count without subtracting existing items;
     * updateRemainingCount takes shown items into account.
     */
    public void setMaxCount(int count) {
        maxCount = count;
        imageHandler.picker.setRemainCount(count);
    }

    public void setUploadFileApi(UploadFileApi api) {
        if (imageHandler!=null) {
            imageHandler.addApi(api);
        }
    }

    /**
     * Disabling also turns dragging off and enabling turns it on; the add tile and close buttons
     * change only when cells are bound again, as this does not notify the adapter.
     */
    public void setDisabled(boolean disabled) {
        dragEnabled = !disabled;
        attachDragHelper();
        this.disabled = disabled;
    }

    public void init(final Context context) {
        this.context = context;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, numColumns);
        setLayoutManager(gridLayoutManager);

        // The context must be an Activity, or this cast throws a ClassCastException.
        imageHandler = new ImageHandler((Activity) context, null) ;
        imageHandler.picker.setRemainCount(maxCount);
        imageHandler.setCallback(new ImageHandler.Callback() {
            @Override
            public void onImagesAdded(boolean success, List<ImageItem> images) {
                // New items go to the end of the shared list; the whole adapter is rebound and the
                // listener gets only the new batch.
                imageInfos.addAll(images);
                adapter.setItems(imageInfos);
                if (listener != null) {
                    listener.onImagesAdded(images);
                }
            }

            @Override
            public void onUploadFinished(boolean success, ImageItem image) {
                // Looks up the holder by id; when the item is not bound to any holder, no state is
                // set and the listener is not called.
                ImagePickerAdapter.ImageViewHolder loader = loaderMap.get(image.id);
                //如果不为空的话
                if (loader != null) {
                    if (success) {
                        // State 2 is done: the retry button and mask are hidden. onAllUploaded
                        // fires only after a success and only while a listener is set.
                        loader.setState(2);
                        if (listener != null) {
                            listener.onUploadSuccess(image);
                            if (isAllUploaded()) {
                                listener.onAllUploaded(imageInfos);
                            }

                        }
                    } else {
                        // State 3 is failed: the retry button shows and the mask covers the cell
                        // again.
                        loader.setState(3);
                        if (listener != null) {
                            listener.onUploadFailed(image);
                        }
                    }
                    // Redraws the finished cell at the holder's current adapter position.
                    adapter.notifyItemChanged(loader.getAdapterPosition());
                }
            }

            @Override
            public void onBeforeUpload(boolean success, ImageItem image) {

                // Tags each image just before upload with uploadType, or "editor" when none is
                // set.
                if (uploadType == null) {
                    image.setUploadType("editor");
                } else {
                    image.setUploadType(uploadType);
                }
            }

            @Override
            public void onUploadProgress(String imageId, int percent) {
                // Progress for an id with no bound holder is dropped.
                ImagePickerAdapter.ImageViewHolder loader = loaderMap.get(imageId);
                if (loader!=null) {
                    loader.setProgress(percent);
                }
            }
        });

        setAdapter(adapter);
        attachDragHelper();
    }


    public class ImagePickerAdapter extends RecyclerView.Adapter implements ItemDragListener {
        /**
         * Starts as its own empty list; after setItems is called from this view it is the same
         * object as imageInfos, so moves and removals affect both.
         */
        public List<ImageItem> items = new ArrayList<>();


        @Override
        public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {

        }

        @Override
        public void onItemMove(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition) {
            // Both positions must be real items, so the add tile at index items.size() can be
            // neither the source nor the target of a move.
            if (fromPosition <items.size() && toPosition < items.size()) {

                // if drag from top to bottom
                if (fromPosition < toPosition) {

                    // move down
                    for (int i = fromPosition; i < toPosition; i++) {
                        // Adjacent swaps shift the dragged item into place, e.g. moving 0 to 2 in
                        // [A,B,C] gives [B,A,C] then [B,C,A].
                        Collections.swap(items, i, i + 1);
                    }
                } else {

                    // shifting items at top
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(items, i, i - 1);
                    }
                }

                // Only the moved range is animated; the list already holds the new order.
                notifyItemMoved(fromPosition, toPosition);
            }
        }

        @Override
        public void onItemSelected(RecyclerView.ViewHolder viewHolder) {
            // Shrinks the picked-up cell to 80 percent; onItemClear restores full size.
            viewHolder.itemView.setScaleX(0.8f);
            viewHolder.itemView.setScaleY(0.8f);
        }

        @Override
        public void onItemClear(RecyclerView.ViewHolder viewHolder, int toPosition) {

            viewHolder.itemView.setScaleX(1f);
            viewHolder.itemView.setScaleY(1f);
        }

        public void setItems(List<ImageItem> data) {
            // Keeps the given list itself, not a copy, and rebinds every cell.
            items = data;
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            //末尾多出一个添加按钮，禁用时不显示
            int count = Math.min(maxCount, (items.size() + 1));
            // Worked example with maxCount 9: 4 items give 5 cells, the last being the add tile; 9
            // items give 9 cells and no add tile.
            return disabled ? items.size() : count;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView closeView;
            public ImageView frameView;
            public int index;
            public String imageId;
            public SimpleDraweeView imageView;
            public ImageView retryView;
            public SimpleDraweeView maskView;
            private TextView suffixView, nameView;
            private FrameLayout contentLayout;

            public ImageViewHolder(@NonNull View itemView) {
                super(itemView);
                // Views come from item_image_picker: close, progress mask, retry, thumbnail,
                // frame, and for non-image files the suffix and name labels plus a coloured
                // background container.
                closeView = (ImageView) itemView.findViewById(R.id.item_picker_close);
                maskView = (SimpleDraweeView) itemView.findViewById(R.id.item_picker_mask);
                retryView = (ImageView) itemView.findViewById(R.id.item_picker_retry);
                imageView = (SimpleDraweeView) itemView.findViewById(R.id.item_picker_img);
                frameView = (ImageView) itemView.findViewById(R.id.item_picker_frame);
                /*非图片显示的文件类型和文件名*/
                nameView = (TextView) itemView.findViewById(R.id.item_tv_name);
                suffixView = (TextView) itemView.findViewById(R.id.item_tv_file_suffix);
                contentLayout = (FrameLayout) itemView.findViewById(R.id.item_ly_content);
            }

            private boolean rounded = true;

            /**
             * Only stores the flag; no view is changed here.
             */
            private void setRounded(boolean rounded) {
                if (rounded == this.rounded) {
                    return;
                } else {
                    this.rounded = rounded;
                }
            }

            /**
             * Resets the add tile: hides the retry, mask and close views and clears the id so
             * upload callbacks no longer target this holder.
             */
            public void clear() {
                retryView.setVisibility(GONE);
                maskView.setVisibility(GONE);
                closeView.setVisibility(GONE);
                imageId = null;
            }

            public void setProgress(int progress) {
                // Worked example: with the mask 200 px wide, progress 30 sets it to 200 × 70 / 100
                // = 140 px. A mask that has not been laid out yet, width 0, is left alone.
                setRounded(progress < 5);
                if (maskView.getWidth()!=0) {
                    TextFieldUtils.setWidth(maskView,maskView.getWidth() * (100 - progress) / 100);
                }
            }

            public void setState(int state) {
                // The close button shows in every state; binding hides it again when the view is
                // disabled.
                closeView.setVisibility(VISIBLE);
                if (state==3) {//fail 显示重试
                    retryView.setVisibility(VISIBLE);
                    if (maskView.getWidth()!=0) {
                        TextFieldUtils.setWidth(maskView,maskView.getWidth());
                    }
                    setRounded(true);

                } else if (state == 2) {//隐藏retry，隐藏覆盖
                    retryView.setVisibility(GONE);
                    maskView.setVisibility(GONE);
                } else {
                    // pending
                    retryView.setVisibility(GONE);
                    maskView.setVisibility(VISIBLE);
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_image_picker, null, false);
            return new ImageViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final ImageViewHolder itemHolder = (ImageViewHolder) holder;
            // Listeners are set on every bind and read the holder's current adapter position on
            // click, so they act on whatever item the holder shows at that moment.
            itemHolder.closeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The range check skips the add tile, whose position equals imageInfos.size(),
                    // and holders that are no longer in the adapter.
                    if (itemHolder.getAdapterPosition() >= 0 && itemHolder.getAdapterPosition() < imageInfos.size()) {
                        ImageEntity removed = imageInfos.remove(itemHolder.getAdapterPosition());
                        // Removes the item from the upload queue and from the id to holder map, so
                        // later callbacks for it are ignored.
                        imageHandler.uploadManager.removeImage(removed.id);
                        loaderMap.remove(removed.id);
                        adapter.notifyItemRemoved(itemHolder.getAdapterPosition());
                        if (listener != null) {
                            listener.onImageRemoved(imageInfos);
                            if (isAllUploaded()) {
                                listener.onAllUploaded(imageInfos);
                            }
                        }
                    }

                }
            });
            itemHolder.retryView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry is only allowed for a real item position; the item goes back to the
                    // upload manager and the cell shows as pending.
                    if (itemHolder.getAdapterPosition() >= 0 && imageInfos.size() > itemHolder.getAdapterPosition()) {
                        ImageItem image = imageInfos.get(itemHolder.getAdapterPosition());
                        imageHandler.uploadManager.retryImage(image);
                        itemHolder.setState(0);
                        if (listener != null) {
                            listener.onRetryUpload(image);
                        }
                    }

                }
            });
            /*不是图片的时候显示文件名和文件后缀名*/
            itemHolder.imageView.setVisibility(View.VISIBLE);
            itemHolder.suffixView.setVisibility(View.GONE);
            itemHolder.nameView.setVisibility(View.GONE);
            itemHolder.contentLayout.setBackgroundColor(getResources().getColor(R.color.android_transparent));

            // One past the last item is the add tile.
            if (position == items.size()) {//最后一个add
                ImageLoader.load("res://app.example/" + R.mipmap.addbox, itemHolder.imageView);
                itemHolder.frameView.setVisibility(View.GONE);
                itemHolder.imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean result = false;
                        if (listener != null) {
                            result = listener.onAddClick();
                        }
                        // When there is no listener, or onAddClick returns false, the picker's
                        // remaining count is refreshed.
                        if (!result) {
                            refreshRemainingCount();
                        }

                    }
                });
                itemHolder.clear();

            } else {
                itemHolder.frameView.setVisibility(View.VISIBLE);
                ImageItem imageItem = items.get(position);
                // Register the holder under this item's id before anything else, since the method
                // can return early below.
                bindLoader(imageItem, itemHolder);
                if (!TextUtils.isEmpty(imageItem.getSrcPath())) {
                    int suffixIndex = imageItem.getSrcPath().lastIndexOf(".");
                    if (suffixIndex<0) {
                        // A path with no dot returns here, before the thumbnail click handler,
                        // progress and state are applied to this cell.
                        return;
                    }
                    String fileSuffix = imageItem.getSrcPath().substring(suffixIndex,imageItem.getSrcPath().length()).toLowerCase();
                    // Only jpg, jfif, png and jpeg paths get a thumbnail; every other suffix binds
                    // as a file card with a background colour by type.
                    if (!fileSuffix.equals(".jpg") && !fileSuffix.equals(".jfif") && !fileSuffix.equals(".png") && !fileSuffix.equals(".jpeg")) {
                        // An empty URI clears the image so the coloured file card shows through.
                        itemHolder.imageView.setImageURI("");//展示默认文件背景
                        itemHolder.suffixView.setVisibility(View.VISIBLE);
                        itemHolder.nameView.setVisibility(View.VISIBLE);
                        if (fileSuffix.equals(".pdf")) {
                            setItemBackground(itemHolder.contentLayout, R.color.file_bg_pdf);
                        } else if (fileSuffix.equals(".doc") || fileSuffix.equals(".docx")) {
                            setItemBackground(itemHolder.contentLayout, R.color.file_bg_word);
                        } else if (excelSuffixes.contains(fileSuffix)) {
                            setItemBackground(itemHolder.contentLayout, R.color.file_bg_excel);
                        } else if (fileSuffix.equals(".ppt") || fileSuffix.equals(".pptx")) {
                            setItemBackground(itemHolder.contentLayout, R.color.file_bg_ppt);
                        } else if (fileSuffix.equals(".wps")) {
                            setItemBackground(itemHolder.contentLayout, R.color.file_bg_wps);
                        } else if (fileSuffix.equals(".txt")) {
                            setItemBackground(itemHolder.contentLayout, R.color.file_bg_txt);
                        } else {
                            setItemBackground(itemHolder.contentLayout, R.color.file_bg_def);
                        }
                        try {
                            // replaceFirst takes a regex, so "." matches the first character,
                            // which is the leading dot: ".pdf" shows as "PDF".
                            itemHolder.suffixView.setText(fileSuffix.replaceFirst(".", "").toUpperCase());
                            int i = imageItem.getSrcPath().lastIndexOf("/");
                            String fileName = imageItem.getSrcPath().substring(i + 1);
                            // Drops everything up to the first underscore if it is not the first
                            // character, then URL-decodes, e.g. "/x/123_my%20notes.docx" shows as
                            // "my notes.docx".
                            int i1 = fileName.indexOf("_");
                            if (i1>0) {
                                fileName=fileName.substring(i1+1,fileName.length());
                            }
                            try {
                                String s = URLDecoder.decode(fileName, "UTF-8");
                                itemHolder.nameView.setText(s);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                        }
                    } else {
                        if (imageItem.getSrcPath().startsWith("http")) {
                            ImageLoader.load(imageItem.getSrcPath(), itemHolder.imageView);
                        } else {
                            ImageLoader.load("file://" + imageItem.getSrcPath(), itemHolder.imageView);
                        }
                        itemHolder.imageView.setVisibility(View.VISIBLE);
                    }
                }
                itemHolder.imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onImageClick(imageInfos, itemHolder.getAdapterPosition());
                        }

                    }
                });
                // Redraws the saved progress and state so a recycled holder matches this item.
                itemHolder.setProgress(imageItem.getProgress());
                itemHolder.setState(imageItem.getState());
                if (disabled) {
                    itemHolder.closeView.setVisibility(GONE);
                }
                itemHolder.imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads items at the current adapter position, so the tap opens whatever
                        // item the cell shows now.
                        ImageItem imageEntity = items.get(itemHolder.getAdapterPosition());
                        if (!TextUtils.isEmpty(imageEntity.getSrcPath()) && FileTypeUtils.isImageFile(imageEntity.getSrcPath())) {
                            List<String> urlList = new ArrayList<>();
                            int position=-1;
                            int count=0;
                            // Collects only paths ending in the four image suffixes, and records
                            // the tapped image's index within that filtered list.
                            for (ImageItem entity : items) {
                                if (!TextUtils.isEmpty(entity.getSrcPath())&&
                                        (entity.getSrcPath().toLowerCase().endsWith(".jpg") ||
                                                entity.getSrcPath().toLowerCase().endsWith(".jfif") ||
                                        entity.getSrcPath().toLowerCase().endsWith(".png") ||
                                        entity.getSrcPath().toLowerCase().endsWith(".jpeg"))) {
                                    urlList.add(entity.getSrcPath());
                                    if (imageEntity.getSrcPath().equals(entity.getSrcPath())) {
                                        // Worked example: items [a.pdf, b.jpg, c.png] with c.png
                                        // tapped give urlList [b.jpg, c.png] and position 1.
                                        position=count;
                                    }
                                    count++;
                                }

                            }
                            if (!urlList.isEmpty()) {
                                if (position==-1) {
                                    // If no path in the filtered list matches, the adapter
                                    // position is used as the start page.
                                    position= itemHolder.getAdapterPosition();
                                }
                                ViewPagerActivity.launch(context, urlList, position);
                            }
                        } else {
                            if (!TextUtils.isEmpty(imageEntity.getSrcPath()) && FileTypeUtils.isMediaFile(imageEntity.getSrcPath())) {
                                if (!TextUtils.isEmpty(imageEntity.getUrl())) {
                                    // Media files are opened through an EventBus event carrying
                                    // the uploaded URL; with no URL, nothing happens.
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new OpenMediaEvent(imageEntity.getUrl()));
                                }
                            } else {
                                String path = imageEntity.getSrcPath();
                                if ( imageEntity.getSrcPath().startsWith("content://") || imageEntity.getSrcPath().startsWith("file://")) {
                                    path=imageEntity.getUrl();
                                }
                                FileDisplayActivity.launch(context, path);
                            }
                        }
                    }
                });
            }
        }
    }

}
