/*
 * Shows picked images and files as a grid with a trailing add tile, and tracks each item's upload
 * in place. ImageHandler opens the picker or camera and calls back through the listener set in
 * init. Selections are appended to imageInfos, which the adapter then shares as its items list,
 * and progress and result callbacks find the matching row through holderMap by upload id. Taps on
 * a tile add more items, remove an item, retry an upload or preview the file by its type, and
 * these changes are reported to the optional IImagePickerViewListener. init must run after the
 * column count is known, and the context must be an Activity.
 */
package com.cydenix.base.file;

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

import com.cydenix.base.image.ViewPagerActivity;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.UpFileServerApi;
import com.cydenix.common.recy_callback.DefaultItemCallback;
import com.cydenix.common.recy_callback.DefaultItemTouchHelper;
import com.cydenix.common.recy_callback.ItemTouchHelperAdapter;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.R;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.components.image_support.imghandle.ImageHandler;
import com.cydenix.components.image_support.imghandle.picker.BasePicker;
import com.cydenix.components.image_support.imghandle.view.IImagePickerViewListener;
import com.cydenix.components.image_support.imghandle.view.OpenOFDEvent;
import com.cydenix.components.image_support.utils.FileUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片选择容器
 */
public class ImagePickerRecyclerView extends RecyclerView {
    /**
     * Kept from init and used to build layout managers, inflate rows and start preview screens.
     */
    private Context context;
    /**
     * Created in init, so every public method that uses it without a null check relies on a
     * constructor having run init first.
     */
    private ImageHandler imageHandler;
    /**
     * When true, getItemCount drops the add tile and onBindViewHolder hides each close button.
     */
    private boolean disabled;
    //是否允许拖动
    private boolean dragEnabled = false;
    /**
     * Current touch helper, or null when drag is off; updateDragTouch detaches it before replacing
     * it so that two helpers never act on the view at once.
     */
    private DefaultItemTouchHelper dragHelper;
    //adapter
    private MyAdapter adapter = new MyAdapter();
    //数据集合
    private List<ImageUploadInfo> imageInfos = new ArrayList<>();
    //为了方便查找数据更新进度
    public Map<String, MyAdapter.PickerItemViewHolder> holderMap = new HashMap<>();
    // 最大数量限制
    private int maxCount = 9;

    /**
     * Lower-case suffixes that get the spreadsheet background in onBindViewHolder. Both
     * constructors fill it before init, and the comparison uses the lower-cased suffix taken from
     * the path.
     */
    private List<String> spreadsheetSuffixes = new ArrayList<>();

    /**
     * Read from the layout attributes in the two-argument constructor only; the one-argument
     * constructor leaves it at 0.
     */
    private int pageType;

    /**
     * Used by init to build the GridLayoutManager, so it has to hold its final value before init
     * runs.
     */
    private int numColumns = 3;
    public IImagePickerViewListener imagePickViewListener;
    public String uploadType;

    /**
     * The suffix list is filled the same way in both constructors, and init comes last so that the
     * adapter and picker are set up after the fields are ready.
     */
    public ImagePickerRecyclerView(Context context) {
        super(context);
        spreadsheetSuffixes.add(".xlsb");
        spreadsheetSuffixes.add(".xls");
        spreadsheetSuffixes.add(".csv");
        spreadsheetSuffixes.add(".htm");
        spreadsheetSuffixes.add(".xltx");
        spreadsheetSuffixes.add(".xlt");
        spreadsheetSuffixes.add(".xlsm");
        spreadsheetSuffixes.add(".xltm");
        spreadsheetSuffixes.add(".xml");
        spreadsheetSuffixes.add(".prn");
        spreadsheetSuffixes.add(".dif");
        spreadsheetSuffixes.add(".slk");
        spreadsheetSuffixes.add(".xlam");
        spreadsheetSuffixes.add(".xla");
        spreadsheetSuffixes.add(".xlsx");
        spreadsheetSuffixes.add(".ods");
        spreadsheetSuffixes.add(".mht");
        init(context);
    }

    public ImagePickerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spreadsheetSuffixes.add(".xlsb");
        spreadsheetSuffixes.add(".xls");
        spreadsheetSuffixes.add(".csv");
        spreadsheetSuffixes.add(".htm");
        spreadsheetSuffixes.add(".xltx");
        spreadsheetSuffixes.add(".xlt");
        spreadsheetSuffixes.add(".xlsm");
        spreadsheetSuffixes.add(".xltm");
        spreadsheetSuffixes.add(".xml");
        spreadsheetSuffixes.add(".prn");
        spreadsheetSuffixes.add(".dif");
        spreadsheetSuffixes.add(".slk");
        spreadsheetSuffixes.add(".xlam");
        spreadsheetSuffixes.add(".xla");
        spreadsheetSuffixes.add(".xlsx");
        spreadsheetSuffixes.add(".ods");
        spreadsheetSuffixes.add(".mht");
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PageView);
        // The defaults are page type 1 and 3 columns. The one-argument constructor keeps the
        // field default of 3 columns.
        pageType = array.getInteger(R.styleable.PageView_pageType, 1);
        numColumns = array.getInteger(R.styleable.PageView_numColumns, 3);
        array.recycle();
        // init runs only after numColumns has been read from the attributes, so the grid is
        // created with the declared column count.
        init(context);
    }

    /**
     * Points holderMap at this holder for the item's upload id, so that progress and result
     * callbacks update the row that is on screen. The old id is unmapped only if it still points
     * to this holder, because a recycled id may already belong to another holder that must keep
     * its entry.
     */
    private void bindHolderInfo(ImageUploadInfo info, MyAdapter.PickerItemViewHolder holder) {
        String infoId = info.getId();
        // 移除该holder之前绑定的旧id映射
        if (holder.infoId != null && holderMap.get(holder.infoId) == holder) {
            holderMap.remove(holder.infoId);
        }
        holderMap.put(infoId, holder);
        holder.infoId = infoId;
    }

    /**
     * Builds a resource URI from the app package and the resource id, so the image loader can load
     * a drawable the same way it loads file paths.
     */
    private void loadResourceImage(SimpleDraweeView imageView, int resId) {
        ImageLoader.loadImageWhenSized("res://" + context.getPackageName() + "/" + resId, imageView);
    }

    /**
     * Runs whenever dragEnabled changes. It always detaches the old helper first and attaches a
     * new one only when drag is on, so turning drag off leaves no helper on the view.
     */
    private void updateDragTouch() {
        if (dragHelper != null) {
            dragHelper.attachToRecyclerView(null);
            dragHelper = null;
        }
        if (dragEnabled) {
            DefaultItemCallback callback = new DefaultItemCallback(adapter);
            DefaultItemTouchHelper helper = new DefaultItemTouchHelper(callback);
            helper.attachToRecyclerView(this);
            dragHelper = helper;
        }
    }

    /**
     * Resolves the color resource id to a color before applying it; passing the raw id as a color
     * would paint the wrong value.
     */
    private void setBackground(View view, int color) {
        view.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * Lets the picker choose only what is still free and then opens it. Example: maxCount 9 with 3
     * items gives a limit of 6.
     */
    public void refreshRemaining() {
        imageHandler.imagePicker.setMaxCount(maxCount - adapter.items.size());
        imageHandler.imagePicker.pickImage();
    }

    public void setDisabled(boolean disabled) {
        // Disabling the view also turns off drag, and enabling turns it on. updateDragTouch
        // detaches any existing helper and attaches a new one only when drag is on.
        this.dragEnabled = !disabled;
        updateDragTouch();
        this.disabled = disabled;
        // A full refresh is needed because disabled changes the item count, so the add tile
        // appears or goes, and it changes whether each close button is shown.
        adapter.notifyDataSetChanged();
    }

    //初始化
    public void init(final Context context) {
        this.context = context;
        setLayoutManager(new GridLayoutManager(context, numColumns));
        //图片选择的处理类，主要用于拍照与图库选择
        imageHandler = new ImageHandler((Activity) context, null);
        imageHandler.imagePicker.setMaxCount(maxCount);

        //拍照，选择图片或则裁剪图片完后的回调
        imageHandler.setListener(new ImageHandler.IImagHandlerListener() {
            @Override
            public void onImagesSelected(boolean ok, List<ImageUploadInfo> infoList) {//选择完后的回调
                // New picks are appended to the list the adapter shares, and the whole grid is
                // refreshed so that the add tile moves to the new end.
                imageInfos.addAll(infoList);
                adapter.setItems(imageInfos);//刷新列表
                //直接触发回调
                if (imagePickViewListener != null) {
                    imagePickViewListener.onImagesSelected(infoList);
                }
            }

            @Override
            public void onUploadResult(boolean sucess, ImageUploadInfo info) {//上传结果
                // The holder is looked up by upload id, not by position, because the item may have
                // moved or been scrolled off screen; an item with no bound holder is not updated
                // here.
                MyAdapter.PickerItemViewHolder holder = holderMap.get(info.id);
                if (holder != null) {
                    if (sucess) {
                        holder.setState(2);
                        //触发监听
                        if (imagePickViewListener != null) {
                            imagePickViewListener.onImageListChanged(imageInfos);
                            // onImagesUploaded fires only once every item in the list reports its
                            // upload as complete, not once per success.
                            if (allUploadComplete()) {
                                imagePickViewListener.onImagesUploaded(imageInfos);
                            }
                        }
                    } else {
                        holder.setState(3);
                        if (imagePickViewListener != null) {
                            imagePickViewListener.onImageUploadFailed(info);
                        }
                    }
                    // The row is rebound at its current adapter position, so bind logic reapplies
                    // state and visibility from the item.
                    adapter.notifyItemChanged(holder.getAdapterPosition());
                }
            }

            @Override
            public void onProgress(String infoId, int process) {//上传图片进度回调
                MyAdapter.PickerItemViewHolder holder = holderMap.get(infoId);
                // Progress can arrive after the item was removed or before any holder was bound to
                // it, in which case it is ignored.
                if (holder != null) { //holder可能已被移除
                    holder.setProgress(process);
                }
            }

            @Override
            public void onCropDone(boolean cropped, ImageUploadInfo info) {//裁剪回调
                // Cropped items get the upload type set on this view, or "editor" when none was
                // set.
                if (uploadType == null) {
                    info.setUploadType("editor");
                } else {
                    info.setUploadType(uploadType);
                }
            }
        });
        setAdapter(adapter);
        updateDragTouch();
    }

    //是否全部上传完成
    public boolean allUploadComplete() {
        boolean complete = true;
        for (ImageUploadInfo info : imageInfos) {
            if (!info.isUploadComplete()) {
                complete = false;
            }
        }
        return complete;
    }

    /**
     * Must be forwarded from the host Activity's onActivityResult, or the results of camera,
     * gallery and crop never reach the handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (imageHandler != null) {
            imageHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    //停止所有上传任务
    public void cancelAllUploads() {
        // The uploader may not exist yet, so both parts are checked before cancelling.
        if (imageHandler != null && imageHandler.fileUploader != null) {
            imageHandler.fileUploader.cancelAll();
        }
    }

    public ImageHandler getImageHandler() {
        return imageHandler;
    }

    /**
     * Returns the live list that the adapter shares, not a copy, so changes made by a caller show
     * in the grid after the next refresh.
     */
    public List<ImageUploadInfo> getImageInfos() {
        return imageInfos;
    }

    //获取上传文件列表
    public List<ImageUploadInfo> getImages() {
        return imageInfos;
    }

    public void selectPaths(List<String> paths) {
        if (imageHandler != null) {
            imageHandler.selectPaths(paths);
        }
    }

    /**
     * Same steps as refreshRemaining: limit the picker to the free slots, then open it.
     */
    public void refreshRemainingCount() {
        imageHandler.imagePicker.setMaxCount(maxCount - adapter.items.size());
        imageHandler.imagePicker.pickImage();
    }

    /**
     * Caps the picker limit at 9 even when more slots are free. Example: maxCount 20 with 5 items
     * leaves 15, which becomes 9; with 4 slots left the limit stays 4.
     */
    public void refreshPickLimit() {
        int residue = (maxCount - adapter.items.size()) > 9 ? 9 : (maxCount - adapter.items.size());
        imageHandler.imagePicker.setMaxCount(residue);
        imageHandler.imagePicker.pickImage();
    }

    //绑定activity
    public void attachActivity(Activity activity) {
        // Reuses the picker's own request code, which requires the picker to be a BasePicker for
        // this cast to work.
        imageHandler.imagePicker.attach(activity, ((BasePicker) imageHandler.imagePicker).requestCode);
    }

    /**
     * 自定义剪裁页面路由请求码
     *
     * @param imageRequestCode 选择图片的路由请求码
     * @param cropRequestCode  裁剪的路由请求码
     */
    public void setRequestCodes(int imageRequestCode, int cropRequestCode) {
        // A value of -1 leaves that request code as it is, so callers can override only one of the
        // two.
        if (imageHandler != null) {
            if (imageRequestCode != -1) {
                imageHandler.setImageRequestCode(imageRequestCode);
            }

            if (cropRequestCode != -1) {
                imageHandler.cropRequestCode = cropRequestCode;
            }
        }
    }

    /**
     * 是否允许拖动调整顺序
     */
    public void setDragTouch(boolean touch) {
        // setDisabled also writes this flag, so a later call to either method wins.
        dragEnabled = touch;
        updateDragTouch();
    }


    /**
     * 定义列数
     */
    public void setGridCount(int num) {
        // Replaces the layout manager only; numColumns keeps its old value.
        setLayoutManager(new GridLayoutManager(context, num));
    }

    //监听图片选择的回调
    public void setImagePickViewListener(IImagePickerViewListener imagePickViewListener) {
        this.imagePickViewListener = imagePickViewListener;
    }

    //刷新列表
    public void setListImage(List<ImageUploadInfo> imagelist) {
        // The shared list is refilled in place rather than replaced, so the adapter and holderMap
        // lookups keep working on the same list object.
        imageInfos.clear();
        imageInfos.addAll(imagelist);
        adapter.setItems(imageInfos);
    }

    /**
     * 自定义允许图片的最大数据
     */
    public void setMaxCount(int maxCount) {
        // Also passed to the picker so that its next selection respects the new limit; the grid
        // shows the new tile count after the next refresh.
        this.maxCount = maxCount;
        this.imageHandler.imagePicker.setMaxCount(maxCount);
    }

    //自定义上传的api对象
    public void setUploadFileApi(UpFileServerApi upFileServerApi) {
        if (imageHandler != null) {
            imageHandler.setUploadApi(upFileServerApi);
        }

    }

    /**
     * Its items list starts as its own empty list, and after the first setItems it is the same
     * object as imageInfos, because every call passes that list. The click handlers depend on
     * this, reading imageInfos by adapter position.
     */
    public class MyAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {
        public List<ImageUploadInfo> items = new ArrayList<>();

        @Override
        public void onItemMove(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition) {
            // Moves that involve the add tile, whose position equals items.size(), are ignored, so
            // only real items can be reordered.
            if (fromPosition < items.size() && toPosition < items.size()) {
                //数据交换
                if (fromPosition < toPosition) {
                    // Adjacent swaps move one item and shift the ones between it and the target by
                    // one. Example: from 0 to 2 swaps 0 with 1, then 1 with 2, giving [b, c, a]
                    // from [a, b, c].
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(items, i, i + 1);
                    }

                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(items, i, i - 1);
                    }

                }
                notifyItemMoved(fromPosition, toPosition);
            }
        }

        @Override
        public void onItemSelected(RecyclerView.ViewHolder viewHolder) {
            // Shrinks the picked-up tile while it is dragged; onItemSwiped restores the scale.
            viewHolder.itemView.setScaleX(0.8f);
            viewHolder.itemView.setScaleY(0.8f);
        }

        @Override
        public void onItemClear(RecyclerView.ViewHolder viewHolder) {
        }

        @Override
        public int getItemCount() {
            // One extra cell for the add tile, but the total never exceeds maxCount. Example:
            // maxCount 9 with 4 items gives 5 cells, and with 9 items it gives 9 cells and no add
            // tile.
            int sum = Math.min(maxCount, items.size() + 1);
            return disabled ? items.size() : sum;
        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int position) {
            viewHolder.itemView.setScaleX(1.0f);
            viewHolder.itemView.setScaleY(1.0f);
        }

        public void setItems(List<ImageUploadInfo> items) {
            // Stores the given list by reference, not a copy, and redraws every row.
            this.items = items;
            super.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, so the root layout parameters from the item layout are
            // not applied here.
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_image_picker, null, false);
            return new PickerItemViewHolder(rootView);
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Listeners are set again on every bind and read the adapter position at click time,
            // since a recycled or moved holder may now show another item.
            final PickerItemViewHolder itemHolder = (PickerItemViewHolder) holder;
            //关闭按钮点击逻辑
            itemHolder.closeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The range check rejects the add tile and holders that no longer have a
                    // position, which report -1.
                    int removedPos = itemHolder.getAdapterPosition();
                    if (removedPos >= 0 && removedPos < imageInfos.size()) {
                        ImageUploadInfo info = imageInfos.remove(removedPos);
                        // The upload is cancelled and the id unmapped before the row goes, so
                        // later progress for it finds no holder.
                        imageHandler.fileUploader.cancelTask(info.id);
                        holderMap.remove(info.id);
                        // The position read before the removal is reused, since the holder reports
                        // no position once the removal is notified.
                        adapter.notifyItemRemoved(removedPos);

                        //触发删除监听
                        if (imagePickViewListener != null) {
                            imagePickViewListener.onItemRemoved(imageInfos, removedPos);
                            if (allUploadComplete()) {
                                imagePickViewListener.onImagesUploaded(imageInfos);
                            }

                        }
                    }

                }
            });
            //重新上传逻辑
            itemHolder.retryView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same position check as removal: only a real item that is still in the list
                    // can be retried.
                    if (itemHolder.getAdapterPosition() >= 0 && imageInfos.size() > itemHolder.getAdapterPosition()) {
                        ImageUploadInfo info = imageInfos.get(itemHolder.getAdapterPosition());
                        imageHandler.fileUploader.addTask(info);
                        // State 0 shows the progress mask again while the task runs.
                        itemHolder.setState(0);
                        //触发重新监听
                        if (imagePickViewListener != null) {
                            imagePickViewListener.onImageRetry(info);
                        }
                    }

                }
            });

            // Recycled holders may come from a file tile, so each bind starts from the plain image
            // view with a transparent background.
            itemHolder.imageView.setVisibility(VISIBLE);
            itemHolder.suffixView.setVisibility(GONE);
            itemHolder.nameView.setVisibility(GONE);
            itemHolder.contentLayout.setBackgroundColor(getResources().getColor(R.color.android_transparent));
            // The cell after the last item is the add tile: it shows the add icon and opens the
            // picker when tapped.
            if (position == items.size()) {//最后一个添加
                ImageLoader.loadImageWhenSized("res://app.example/" + R.mipmap.add_file, itemHolder.imageView);
                itemHolder.frameView.setVisibility(View.GONE);
                itemHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean intercept = false;
                        if (imagePickViewListener != null) {
                            intercept = imagePickViewListener.isSingleSelect();
                        }
                        // The listener can return true from isSingleSelect to stop the picker from
                        // opening on this tap.
                        if (!intercept) {
                            refreshRemaining();
                        }
                    }
                });
                // Hides the close, retry and mask views and clears infoId, since the add tile has
                // no upload.
                itemHolder.reset();
            } else {
                itemHolder.frameView.setVisibility(View.VISIBLE);

                ImageUploadInfo info = items.get(position);
                bindHolderInfo(info, itemHolder);
                // Items with an empty path show only the image view, with no preview and no label.
                if (!TextUtils.isEmpty(info.getSrcPath())) {

                    // A path with no dot gets an empty suffix and is shown as a generic file.
                    int dotIndex = info.getSrcPath().lastIndexOf(".");
                    if (dotIndex < 0) {
                        dotIndex = info.getSrcPath().length();
                    }
                    // Takes everything from the last dot on and lower-cases it. Example:
                    // "dir/photo.JPG" gives ".jpg".
                    String suffix = info.getSrcPath().substring(dotIndex, info.getSrcPath().length()).toLowerCase();
                    if (suffix.equals(".jpg") || suffix.equals(".jfif") || suffix.equals(".png") || suffix.equals(".jpeg")) {
                        // Remote paths are loaded as they are; local paths need the file scheme
                        // added.
                        if (info.getSrcPath().startsWith("http")) {
                            ImageLoader.loadImageWhenSized(info.getSrcPath(), itemHolder.imageView);
                        } else {
                            ImageLoader.loadImageWhenSized("file://" + info.getSrcPath(), itemHolder.imageView);

                        }

                        itemHolder.imageView.setVisibility(VISIBLE);
                    } else {
                        // Clears any image left from a recycled holder before the file type label
                        // and name are shown.
                        itemHolder.imageView.setImageURI("");
                        itemHolder.suffixView.setVisibility(VISIBLE);
                        itemHolder.nameView.setVisibility(VISIBLE);

                        if (suffix.equals(".pdf")) {
                            setBackground(itemHolder.contentLayout, R.color.file_bg_pdf);

                        } else if (suffix.equals(".doc") || suffix.equals(".docx")) {
                            setBackground(itemHolder.contentLayout, R.color.file_bg_word);

                        } else if (spreadsheetSuffixes.contains(suffix)) {
                            setBackground(itemHolder.contentLayout, R.color.file_bg_excel);

                        } else if (suffix.equals(".ppt") || suffix.equals(".pptx")) {
                            setBackground(itemHolder.contentLayout, R.color.file_bg_ppt);

                        } else if (suffix.equals(".wps")) {
                            setBackground(itemHolder.contentLayout, R.color.file_bg_wps);

                        } else if (suffix.equals(".txt")) {
                            setBackground(itemHolder.contentLayout, R.color.file_bg_txt);

                        } else {
                            setBackground(itemHolder.contentLayout, R.color.file_bg_def);

                        }

                        try {
                            // The pattern is a regular expression whose dot matches any character,
                            // so the first character, the leading dot, is dropped. Example: ".pdf"
                            // becomes "PDF".
                            String suffixName = suffix.replaceFirst(".", "").toUpperCase();
                            itemHolder.suffixView.setText(suffixName);
                            int pos = info.getSrcPath().lastIndexOf("/");
                            String name = info.getSrcPath().substring(pos + 1);

                            // Only text after an underscore at index 1 or later is kept as the
                            // name. Example: "dir/123_report%20v2.pdf" becomes "report%20v2.pdf",
                            // which decodes to "report v2.pdf".
                            int flagIndex = name.indexOf("_");
                            if (flagIndex > 0) {
                                name = name.substring(flagIndex + 1, name.length());
                            }
                            try {
                                // A malformed percent escape makes decode throw
                                // IllegalArgumentException, which the outer catch absorbs, leaving
                                // the name label unchanged.
                                String decodeName = URLDecoder.decode(name, "UTF-8");
                                itemHolder.nameView.setText(decodeName);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                        }
                    }
                }

                //预览事件
                itemHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imagePickViewListener != null) {
                            imagePickViewListener.onImageClicked(imageInfos.get(itemHolder.getAdapterPosition()));
                        }
                    }
                });

                // Progress and state come from the item itself, so a rebound row shows where its
                // upload stands.
                itemHolder.setProgress(info.getProgress());
                itemHolder.setState(info.getState());
                // This must follow setState, which always shows the close button.
                if (disabled) {
                    itemHolder.closeView.setVisibility(GONE);
                }

                // Chooses a preview by file type: images open the pager, OFD files post an event
                // with the item's url, and anything else opens the file display screen.
                itemHolder.imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ImageUploadInfo item = items.get(itemHolder.getAdapterPosition());
                        if (!TextUtils.isEmpty(item.getSrcPath()) && FileUtils.isImageFile(item.getSrcPath())) {
                            List<String> images = new ArrayList<>();

                            // Collects only the paths that end in an image suffix, and index
                            // becomes the clicked item's place among them. Example: items [a.jpg,
                            // b.pdf, c.png] with c.png clicked give images [a.jpg, c.png] and
                            // index 1.
                            int pos = 0;
                            int index = -1;
                            for (ImageUploadInfo imageUploadInfo : items) {
                                if (!TextUtils.isEmpty(imageUploadInfo.getSrcPath()) && (
                                        imageUploadInfo.getSrcPath().toLowerCase().endsWith(".jpg") ||
                                                imageUploadInfo.getSrcPath().toLowerCase().endsWith(".jfif") ||
                                                imageUploadInfo.getSrcPath().toLowerCase().endsWith(".png") ||
                                                imageUploadInfo.getSrcPath().toLowerCase().endsWith(".jpeg"))) {
                                    images.add(imageUploadInfo.getSrcPath());
                                    if (item.getSrcPath().equals(imageUploadInfo.getSrcPath())) {
                                        index = pos;
                                    }
                                    pos++;
                                }
                            }
                            if (!images.isEmpty()) {
                                if (index == -1) {
                                    // If the clicked path is not among the collected image paths,
                                    // its adapter position is used as the start index instead.
                                    index = itemHolder.getAdapterPosition();
                                }

                                ViewPagerActivity.start(context,
                                        images, index);
                            }
                        } else if (!TextUtils.isEmpty(item.getSrcPath()) && FileUtils.isOfdFile(item.getSrcPath())) {
                            // The event is posted only when the item has a url; otherwise the tap
                            // does nothing.
                            if (!TextUtils.isEmpty(item.getUrl())) {
                                EventBus.getDefault().post(new OpenOFDEvent(item.getUrl()));
                            }
                        } else {//打开文件详情
                            String srcPath = item.getSrcPath();
                            // Missing paths and local content or file paths are swapped for the
                            // item's url before the file is opened.
                            if (TextUtils.isEmpty(srcPath) || srcPath.startsWith("content://") || srcPath.startsWith("file://")) {
                                srcPath = item.getUrl();
                            }
                            FileDisplayActivity.start(context, srcPath);
                        }
                    }
                });

            }
        }

        /**
         * Holds the views of one grid cell and draws upload progress as a mask whose width shrinks
         * as the upload advances.
         */
        public class PickerItemViewHolder extends RecyclerView.ViewHolder {
            public ImageView closeView;
            public SimpleDraweeView maskView;
            public ImageView retryView;
            public SimpleDraweeView imageView;
            public ImageView frameView;
            public int pos;
            /**
             * Kept in step with holderMap by bindHolderInfo, so the old mapping can be removed
             * when the holder is rebound.
             */
            public String infoId; //用于按上传id定位holder
            private boolean round = true;
            /**
             * Mask width cached on the first call that sees a laid-out view; 0 means not known
             * yet.
             */
            private int fullWidth;

            private TextView nameView;
            private TextView suffixView;
            private FrameLayout contentLayout;

            public PickerItemViewHolder(@NonNull View itemView) {
                super(itemView);
                closeView = (ImageView) itemView.findViewById(R.id.item_picker_close);
                maskView = (SimpleDraweeView) itemView.findViewById(R.id.item_picker_mask);
                retryView = (ImageView) itemView.findViewById(R.id.item_picker_retry);
                imageView = (SimpleDraweeView) itemView.findViewById(R.id.item_picker_img);
                frameView = (ImageView) itemView.findViewById(R.id.item_picker_frame);
                nameView = (TextView) itemView.findViewById(R.id.item_tv_name);
                suffixView = (TextView) itemView.findViewById(R.id.item_tv_file_suffix);
                contentLayout = (FrameLayout) itemView.findViewById(R.id.item_ly_content);
            }

            /**
             * Records the rounding flag; an unchanged value returns early.
             */
            private void setRound(boolean round) {
                if (round == this.round) {
                    return;
                }
                this.round = round;
            }

            //重置状态
            public void reset() {
                retryView.setVisibility(View.GONE);
                maskView.setVisibility(View.GONE);
                closeView.setVisibility(View.GONE);
                infoId = null;
            }

            //进度显示
            public void setProgress(int progess) {
                // Progress below 5 percent sets the rounding flag.
                setRound(progess < 5);
                // Width is 0 before layout, and scaling it would do nothing, so the resize is
                // skipped. The first width seen is kept as the full size.
                if (fullWidth == 0) {
                    fullWidth = maskView.getWidth();
                }
                if (fullWidth != 0) {
                    // The mask covers the part not yet uploaded. Example: width 200 at 30 percent
                    // gives 140, always scaled from the full size.
                    ViewUtil.setWidth(maskView, fullWidth * (100 - progess) / 100);
                }
            }

            //状态更改
            public void setState(int state) { //3上传失败,2上传成功
                closeView.setVisibility(View.VISIBLE);
                if (state == 3) {
                    retryView.setVisibility(View.VISIBLE);
                    // A failed upload shows the mask at full width again, unless no width has been
                    // measured yet.
                    if (fullWidth != 0) {
                        ViewUtil.setWidth(maskView, fullWidth);
                    }
                    setRound(true);
                } else if (state == 2) {
                    retryView.setVisibility(View.GONE);
                    // Only on success is the mask hidden; the other states make it visible again.
                    maskView.setVisibility(View.GONE);

                } else {
                    retryView.setVisibility(View.GONE);
                    maskView.setVisibility(View.VISIBLE);
                }

            }
        }

    }
}
