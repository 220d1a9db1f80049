/*
 * A grid of image and file thumbnails that lets the user pick files, watch each one upload and
 * then delete, retry or preview it. init creates an ImageHandler whose callback appends picked
 * items to imageList, tracks upload progress and results, and re-binds the adapter. imageList is
 * the shared list: the adapter reads it through setItems, the click handlers remove from it, and
 * isAllUploaded scans it. itemMap links each item id to the row holder currently showing it, so
 * upload callbacks can update the right tile. The host must forward onActivityResult so that
 * picker results reach the handler.
 */
package com.cyvoto.doctor.common.image_support.imghandle.view;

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
import com.cyvoto.doctor.common.image_support.ViewPagerActivity;

import app.shared.base.common.image.handle.ImageHandler;
import app.shared.base.common.image.handle.model.ImageInfo;
import app.shared.base.common.image.handle.upload.ImageUploader;
import app.shared.base.common.image.handle.widget.ImageItemHolder;
import app.shared.base.common.image.handle.widget.ImagePickViewListener;
import app.shared.base.common.network.UploadFileApi;
import app.shared.base.common.util.ImageLoader;
import app.shared.base.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePickerView extends GridView {

    /**
     * Read from the pageType attribute by the XML constructor, where it defaults to 1; the
     * one-argument constructor leaves it at 0. It is passed to every new ImageItemHolder.
     */
    public int pageType;
    /**
     * When true, the adapter shows only the existing items, with no add tile, and hides each
     * delete button.
     */
    public boolean readOnly;

    public ImageItemHolder[] itemHandlers;
    public ImageHandler imageHandler;
    public Context context;
    public ImagePickViewListener pickListener;
    public ImageAdapter adapter = new ImageAdapter();
    /**
     * Keyed by ImageInfo id. bindHandler keeps at most one entry per holder as views are recycled.
     */
    public Map<String, ImageItemHolder> itemMap = new HashMap<String, ImageItemHolder>();
    public List<ImageInfo> imageList = new ArrayList<ImageInfo>();
    public int maxCount = 9;

    /**
     * 上传的图片类型
     */
    public String uploadType;

    public ImageHandler getImageHandler() {
        return imageHandler;
    }

    public ImagePickerView(Context context) {
        super(context);
        init(context);
    }

    public ImagePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes are read and recycled before init runs, so pageType is already set when
        // the first holders are created.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageView);
        pageType = a.getInteger(R.styleable.PageView_pageType, 1);
        a.recycle();
        init(context);
    }

    public List<ImageInfo> getImageInfos() {
        return imageList;
    }

    public List<ImageInfo> getImages() {
        return imageList;
    }

    // 以最大可用高度测量，使全部条目都显示出来
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure spec stores its size in 30 bits, so MAX_VALUE shifted right by 2 is the
        // largest legal size. With AT_MOST, the GridView reports the full height of all its rows
        // instead of scrolling, which lets it sit inside a scrolling parent.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public void setImagePickViewListener(ImagePickViewListener pickViewListener) {
        this.pickListener = pickViewListener;
    }

    public void setListImage(List<ImageInfo> items) {
        // The list is cleared and refilled rather than replaced, because the adapter and the click
        // handlers hold this same list instance.
        imageList.clear();
        imageList.addAll(items);
        adapter.setItems(imageList);
    }

    public void updateHandler(int requestCode, int resultCode) {
        if (imageHandler != null) {
            // A value of -1 means leave that value on the handler unchanged.
            if (requestCode != -1) {
                imageHandler.setRequestCode(requestCode);
            }
            if (resultCode != -1) {
                imageHandler.resultCode = resultCode;
            }
        }
    }

    /**
     * 设置要上传的最多图片数量
     */
    public void setMaxCount(int count) {
        maxCount = count;
        // imageHandler is created in init, which both constructors call, so it is non-null here.
        imageHandler.picker.setMaxCount(maxCount);
    }

    /**
     * 设置上传文件的接口
     */
    public void setUploadFileApi(UploadFileApi uploadFileApi) {
        if (imageHandler != null) {
            imageHandler.setUploadFileApi(uploadFileApi);
        }
    }

    public class ImageAdapter extends BaseAdapter {
        public List<ImageInfo> items = new ArrayList<ImageInfo>();

        public void setItems(List<ImageInfo> items) {
            // The adapter holds the caller's list itself, not a copy, so later edits to imageList
            // show on the next notify.
            this.items = items;
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // One extra slot is reserved for the add tile, capped at maxCount. For example, with
            // maxCount 9, three items give min(9, 4) = 4 cells, while nine items give min(9, 10) =
            // 9, so the add tile drops out once the grid is full.
            int a = Math.min(maxCount, items.size() + 1);
            return readOnly ? items.size() : a;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, final ViewGroup viewGroup) {
            // The add tile at position items.size() always gets a fresh holder, so it never
            // inherits a recycled image row's state. The holder is kept as the view's tag, and its
            // rootView reference is cleared.
            if (view == null || position == items.size()) {
                ImageItemHolder itemHandler = new ImageItemHolder(context, pageType);
                view = itemHandler.rootView;
                view.setTag(itemHandler);
                itemHandler.rootView = null;
            }
            final ImageItemHolder holder = (ImageItemHolder) view.getTag();
            // The position is captured when the row is bound, and the size check guards against a
            // stale index. After removal, setItems re-binds every row so positions are recomputed.
            holder.deleteView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(position < imageList.size()) {
                        ImageInfo item = imageList.remove(position);
                        imageHandler.uploader.remove(item.id);
                        itemMap.remove(item.id);
                        adapter.setItems(imageList);

                        if (pickListener != null) {
                            pickListener.onImagesRemoved(imageList);

                            // isAllUploaded returns true on an empty list, so deleting the last
                            // pending or only item also fires onAllUploaded.
                            if (isAllUploaded()) {
                                pickListener.onAllUploaded(imageList);
                            }
                        }
                    }
                }
            });
            holder.retryView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imageList.size()>position){
                        ImageInfo item = (ImageInfo) imageList.get(position);
                        imageHandler.uploader.upload(item);
                        // The row is reset to state 0 at once. onUploadResult later moves it to 2
                        // on success or 3 on failure.
                        holder.setState(0);

                        if (pickListener != null) {
                            pickListener.onReupload(item);
                        }
                    }
                }
            });
            if (position == items.size()) {
                holder.imageView.setImageURI("res://app.example/" + R.mipmap.addbox);
                holder.statusView.setVisibility(View.GONE);
                holder.imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener can claim the add click by returning true. Otherwise the
                        // system picker opens for the remaining slots.
                        if (pickListener == null || !pickListener.onAddClick()) {
                            pickAll();
                        }
                    }
                });
                holder.resetState();
            } else {
                holder.statusView.setVisibility(View.GONE);
                final ImageInfo item = items.get(position);
                // Bind before display so that progress callbacks for this item's id reach this
                // holder even if the view was recycled from another item.
                bindHandler(item, holder);
                if (!TextUtils.isEmpty(item.getSrcPath()) && item.getSrcPath().toLowerCase().endsWith(".pdf")) {
                    ImageLoader.display("res://" + context.getPackageName() + "/" + R.mipmap.file_pdf, holder.imageView);
                } else if (!TextUtils.isEmpty(item.getSrcPath()) && (item.getSrcPath().toLowerCase().endsWith(".jpg") || item.getSrcPath().toLowerCase().endsWith(".png") || item.getSrcPath().toLowerCase().endsWith(".jpeg"))) {
                    if (item.getSrcPath().startsWith("http")) {
                        ImageLoader.display(item.getSrcPath(), holder.imageView);
                    } else {
                        ImageLoader.display("file://" + item.getSrcPath(), holder.imageView);
                    }
                } else {
                    ImageLoader.display("res://" + context.getPackageName() + "/" + R.mipmap.type_doc, holder.imageView);
                }

                holder.imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (pickListener != null) {
                            pickListener.onImageClick(imageList, position);
                        }
                    }
                });
                holder.setProgress(item.getProgress());
                holder.setState(item.getState());

                if (readOnly) {
                    holder.deleteView.setVisibility(View.GONE);
                }
                holder.imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only image suffixes open the pager. PDFs and other files only show a
                        // toast.
                        ImageInfo pvi = items.get(position);
                        if (pvi.getSrcPath() != null && pvi.getSrcPath().toLowerCase().endsWith(".pdf")) {
                            ToastUtil.show("PDF格式的文件仅支持web端查阅");
                        } else {
                            if (!TextUtils.isEmpty(pvi.getSrcPath()) && (pvi.getSrcPath().toLowerCase().endsWith(".jpg") || pvi.getSrcPath().toLowerCase().endsWith(".png") || pvi.getSrcPath().toLowerCase().endsWith(".jpeg"))) {
                                List<String> imgList = new ArrayList<String>();
                                int index = 0;
                                int now = -1;
                                // The viewer list contains just the image items, in grid order, so
                                // its index differs from the grid position. For example, with
                                // items [a.pdf, b.jpg, c.png], tapping c gives imgList [b.jpg,
                                // c.png] and now = 1. If several items share a path, the last
                                // match wins.
                                for (ImageInfo temp : items) {
                                    if (!TextUtils.isEmpty(temp.getSrcPath()) && (temp.getSrcPath().toLowerCase().endsWith(".jpg") || temp.getSrcPath().toLowerCase().endsWith(".png") || temp.getSrcPath().toLowerCase().endsWith(".jpeg"))) {
                                        imgList.add(temp.getSrcPath());
                                        if (pvi.getSrcPath().equals(temp.getSrcPath())) {
                                            now = index;
                                        }
                                        index++;
                                    }

                                }

                                if (!imgList.isEmpty()) {
                                    // If no path matched, the grid position is used as a fallback
                                    // index.
                                    if (now == -1)
                                        now = position;
                                    ViewPagerActivity.start(context, imgList, now);
                                }

                            } else {
                                ToastUtil.show("文件仅支持web端查阅");
                            }
                        }
                    }
                });
            }
            return view;
        }
    }

    /**
     * 初始化图片处理器，并注册图片选择与上传的回调
     */
    public void init(Context c) {
        context = c;
        // The cast requires the view to be created with an Activity context; any other Context
        // throws ClassCastException here.
        imageHandler = new ImageHandler((Activity)c, null);
        imageHandler.picker.setMaxCount(maxCount);
        itemHandlers = new ImageItemHolder[maxCount];

        imageHandler.setCallback(new ImageHandler.Callback() {
            @Override
            public void onImagesSelected(boolean needCopy, List<ImageInfo> items) {
                // Picked items are appended, and listeners get only the newly added batch, not the
                // whole list.
                imageList.addAll(items);
                adapter.setItems(imageList);

                if (pickListener != null) {
                    pickListener.onImagesAdded(items);
                }
            }

            @Override
            public void onUploadResult(boolean success, ImageInfo item) {
                // Results are ignored for items whose holder is no longer mapped, for example
                // after deletion, so no listener fires for them.
                ImageItemHolder h = itemMap.get(item.id);
                if (h != null) {
                    if (success) {
                        h.setState(2);
                        if (pickListener != null) {
                            pickListener.onUploadSuccess(item);
                            if (isAllUploaded()) {
                                pickListener.onAllUploaded(imageList);
                            }
                        }
                    } else {
                        h.setState(3);
                        if (pickListener != null) {
                            pickListener.onUploadFailed(item);
                        }
                    }
                    // Re-binding makes the grid redraw from the item's own state and progress, not
                    // just from the holder that was updated above.
                    adapter.setItems(imageList);
                }
            }

            @Override
            public void onBeforeUpload(boolean needCopy, ImageInfo item) {
                // Without an explicit uploadType, every upload is tagged "editor".
                if (uploadType == null) {
                    item.setUploadType("editor");
                } else {
                    item.setUploadType(uploadType);
                }
            }

            @Override
            public void onUploadProgress(String path, int progress) {
                ImageItemHolder h = itemMap.get(path);
                if (h != null) {
                    h.setProgress(progress);
                }
            }
        });

        setAdapter(adapter);
    }

    private void bindHandler(ImageInfo item, ImageItemHolder holder) {
        String path = item.getId();
        // The old entry is removed only if it still points to this holder. A recycled holder
        // therefore cannot drop a mapping that another holder has since taken over for the same
        // id.
        if (holder.imageId != null && itemMap.get(holder.imageId) == holder) {
            itemMap.remove(holder.imageId);
        }
        itemMap.put(path, holder);
        holder.imageId = path;
    }

    public void pickAll() {
        // The picker's limit becomes the free slots. For example, maxCount 9 with 4 items allows 5
        // more.
        imageHandler.picker.setMaxCount(maxCount - adapter.items.size());
        imageHandler.picker.open();
    }

    public void setActivity(Activity activity){
        imageHandler.picker.setActivity((Activity)activity);
    }

    public void pickRemaining() {
        imageHandler.picker.setMaxCount(maxCount - adapter.items.size());
        imageHandler.picker.open();
    }

    public void pickLimited() {
        int remain = maxCount - adapter.items.size();
        // Like pickRemaining, but capped at 9 per pick. For example, maxCount 20 with 3 items
        // gives 17 remaining, so only 9 can be chosen this time.
        int chooseNum = remain > 9 ? 9 : remain;
        imageHandler.picker.setMaxCount(chooseNum);
        imageHandler.picker.open();
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host activity must call this from its own onActivityResult, or picked images never
        // reach onImagesSelected.
        if (imageHandler != null) {
            imageHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean isAllUploaded() {
        boolean ret = true;
        // The list is a snapshot of current items only. Removed items were already dropped from
        // imageList and the uploader by the delete handler.
        for (ImageInfo item : imageList) {
            if (!item.isUploadComplete()) {
                ret = false;
            }
        }
        return ret;
    }

    public void cancelUpload(){
        if(imageHandler != null) {
            ImageUploader uploader = imageHandler.uploader;
            if(uploader != null){
                // This only stops the uploader. The state of items and tiles is left as it is.
                uploader.cancel();
            }
        }
    }
}
