/*
 * Horizontal RecyclerView that shows a strip of media items being uploaded: picked images plus at
 * most one audio clip, each held as an UploadTask in taskList. Picks come from ImageHandler, whose
 * listener appends image tasks and pushes upload state and progress to the rows. Audio uploads go
 * through a FileUploader that is created in setUploaders. holderMap links task ids to their
 * currently bound Holder, so upload callbacks can update the right row. Binding adds entries to
 * it, and recycling or removal drops them.
 */
package com.cydenix.components.image_support.imghandle.rcpickview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.common.network_engine.UpFileServerApi;
import com.cydenix.common.util.AudioPlayer;
import com.cydenix.common.util.MyUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.R;
import com.cydenix.components.image_support.imghandle.Bean.AudioUploadInfo;
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo;
import com.cydenix.components.image_support.imghandle.ImageHandler;
import com.cydenix.components.image_support.imghandle.uploader.FileUploader;
import com.cydenix.components.image_support.imghandle.uploader.IFileUpload;
import com.cydenix.components.image_support.imghandle.uploader.UploadTask;
import com.blankj.utilcode.utils.LogUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RCPickerView extends RecyclerView {

    private  MyAdapter adapter;
    public ImageHandler imageHandler;
    public FileUploader fileUploader;
    public int maxCount = 9;
    /**
     * Backing list for the adapter, in display order. If an audio entry exists, it sits at index
     * 0.
     */
    private List<UploadTask> taskList = new ArrayList<>();
    private AudioPlayer audioPlayer;
    /**
     * A missing entry means the row is off screen or removed, and callbacks then skip the UI
     * update.
     */
    public Map<String, MyAdapter.Holder> holderMap = new HashMap<>();
    public MyUtil.LoopHandler loopHandler;

    public RCPickerView(Context context) {
        super(context);
        init(context);
    }

    public RCPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * Caps the picker at the remaining image slots. With maxCount 9 and 4 images already listed,
     * the picker allows 5 more. Audio entries do not count toward the limit.
     */
    public void openPicker() {
        imageHandler.imagePicker.setMaxCount(maxCount - getImageCount());
        imageHandler.imagePicker.pickImage();
    }

    /**
     * Empties the list and redraws it. It does not cancel uploads or change holderMap.
     */
    public void clearTasks() {
        taskList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * The audio completion callback finds the playing row through audioPlayer.lock, which holds
     * the id of the task being played, and resets that row's icon.
     */
    public void init(final Context context) {
        adapter = new MyAdapter();
       setAdapter(adapter);


        setOrientation(RecyclerView.HORIZONTAL);
        audioPlayer = new AudioPlayer(context, null);
        audioPlayer.setCallback(new AudioPlayer.OnCompletionCallBack() {
            @Override
            public void onComplete(int position) {
                     MyAdapter.Holder holder = holderMap.get(audioPlayer.lock);
                     if (holder != null) {
                         setPlayState(holder.voiceIcon, false);
                     }
            }
        });


        // The cast means this view must be created with an Activity context.
        imageHandler = new ImageHandler((Activity) context, null);
        imageHandler.imagePicker.setMaxCount(maxCount);
        imageHandler.setListener(new ImageHandler.IImagHandlerListener() {
            @Override
            public void onImagesSelected(boolean succ, List<ImageUploadInfo> imageInfoList) {
                // Selected images are appended after any audio entry, so the audio stays first.
                taskList.addAll(imageInfoList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onUploadResult(boolean result, ImageUploadInfo uploadInfo) {
                MyAdapter.Holder holder = holderMap.get(uploadInfo.getId());
                if (holder == null) {
                    return;
                }
                // Success maps to state 2, which hides the mask. Failure maps to state 3, which
                // shows retry and a full mask.
                if (result) {
                    holder.setState(2);
                } else {
                    holder.setState(3);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onProgress(String id, int progress) {
                MyAdapter.Holder holder = holderMap.get(id);
                if (holder != null) {
                    holder.setProgress(progress);
                }
            }

            @Override
            public void onCropDone(boolean result, ImageUploadInfo uploadInfo) {
            }
        });
    }

    /**
     * Returns true when every task reports complete, and also for an empty list.
     */
    public boolean isAllUploaded() {
        boolean isUploadAll = true;
        for (UploadTask task : taskList) {
            if (!task.isUploadComplete()) {
                isUploadAll = false;
            }
        }
        return isUploadAll;
    }

    /**
     * Binds taskList entries to Holder rows and wires each row's close, retry and play actions.
     * Each row keeps a reference to the task it shows.
     */
    public class MyAdapter extends RecyclerView.Adapter {
        private boolean rounded = true;
        public int viewCounter = 0;

        @Override
        public int getItemCount() {
            return taskList.size();
        }

        @Override
        public void onBindViewHolder(
                final RecyclerView.ViewHolder vh, int i) {
            final Holder itemHolder = (Holder) vh;
            final UploadTask task = taskList.get(i);
            // Registered on every bind so upload callbacks reach this row. onViewRecycled drops
            // the entry.
            holderMap.put(task.id, itemHolder);
            if (task.isImageType()) {
                ImageUploadInfo imageInfo = (ImageUploadInfo) task;
                itemHolder.image.setImageURI("file://" + imageInfo.getSrcPath());
                itemHolder.image.setVisibility(VISIBLE);
                itemHolder.voiceLayout.setVisibility(View.INVISIBLE);
            } else {
                AudioUploadInfo audioInfo = (AudioUploadInfo) task;
                itemHolder.voiceLayout.setVisibility(VISIBLE);

                itemHolder.image.setImageURI("res://app.example/" + R.mipmap.icon_qztjyybj);
                // Duration is in seconds, so 125 becomes 2 and 5, shown as 02:05.
                itemHolder.durationText.setText(String.format("%02d:%02d",
                        audioInfo.getDuration()/60, audioInfo.getDuration() % 60));
            }
            // Progress and state are applied again on every bind, because a holder may have shown
            // a different task before.
            itemHolder.setProgress(task.getProgress());
            itemHolder.setState(task.getState());
            itemHolder.taskId = task.id;
            itemHolder.task = task;

            itemHolder.closeIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadTask next = itemHolder.task;
                    taskList.remove(next);
                    // The row may hold either an image or an audio task, so the task is cancelled
                    // in the ImageHandler uploader as well.
                    imageHandler.fileUploader.cancelTask(next.id);
                    // fileUploader is only set by setUploaders, so before that call there is no
                    // file task to cancel.
                    if (fileUploader != null) {
                        fileUploader.cancelTask(next.id);
                    }
                    holderMap.remove(next.id);
                    adapter.notifyDataSetChanged();
                }
            });
            itemHolder.retryIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // State 0 hides retry and shows the mask before the upload restarts.
                    itemHolder.setState(0);

                    UploadTask task = itemHolder.task;
                    // An image task is cancelled by id and queued again. An audio task clears all
                    // of fileUploader's tasks before being queued again.
                    if (task.isImageType()) {
                        imageHandler.fileUploader.cancelTask(
                                ((ImageUploadInfo) task).getId());
                        imageHandler.fileUploader.addTask(task);
                    } else {
                        fileUploader.cancelAll();
                        fileUploader.addTask(task);
                    }
                }
            });

            itemHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps act only on audio rows. If anything is playing, it stops and this row's
                    // icon resets. Otherwise lock is set to this task id, so the completion
                    // callback and recycling can find the row, and playback starts.
                    if (!task.isImageType()) {
                        if (AudioPlayer.playing) {
                            audioPlayer.lock = null;
                            audioPlayer.stop();
                            setPlayState(itemHolder.voiceIcon, false);
                        } else {
                            audioPlayer.lock = task.id;
                            audioPlayer.togglePlay(task.getSrcPath());
                            setPlayState(itemHolder.voiceIcon, true);
                        }
                    }

                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = View.inflate(viewGroup.getContext(), R.layout.item_rcpicker, null);
            Holder holder = new Holder(itemView);
            // Debug tag with an increasing counter, logged when the holder is created and when it
            // is recycled.
            holder.image.setTag("标识" + viewCounter++);
            LogUtils.e("onCreateViewHolder--->" + holder.image.getTag());
            return holder;
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
            Holder itemHolder = (Holder) holder;
            LogUtils.e("onViewRecycled--->" + itemHolder.image.getTag());
            // Unmapping the recycled holder stops upload callbacks from drawing into a row that is
            // about to show another task. Playback of this row's task is stopped too.
            holderMap.remove(itemHolder.taskId);
            if (AudioPlayer.playing && itemHolder.taskId.equals(audioPlayer.lock)) {
                audioPlayer.stop();
                setPlayState(itemHolder.voiceIcon, false);
            }
        }

        /**
         * View references for one row, plus the task it currently shows.
         */
        public class Holder extends RecyclerView.ViewHolder {
            public SimpleDraweeView image;

            public String taskId;
            public SimpleDraweeView mask;

            public ImageView retryIcon;

            public ImageView closeIcon;

            public UploadTask task;

            public LinearLayout voiceLayout;
            public TextView durationText;
            public ImageView voiceIcon;

            public Holder(View view) {
                super(view);
                image = view.findViewById(R.id.itemnode_sd);
                durationText = view.findViewById(R.id.itemnode_tv_voice);
                voiceLayout = view.findViewById(R.id.itemnode_ly_voice);
                mask = view.findViewById(R.id.itemnode_mask);
                retryIcon = view.findViewById(R.id.itemnode_retry);
                closeIcon = view.findViewById(R.id.itemnode_close);
                voiceIcon = view.findViewById(R.id.itemnode_iv_voice);

            }

            public void hideOverlays() {
                retryIcon.setVisibility(GONE);
                mask.setVisibility(GONE);
                closeIcon.setVisibility(GONE);
            }

            /**
             * Returns early when the mask is already in the requested mode. Switching on gives all
             * four corners the radius. Switching off makes the top two corners square. The radius
             * comes from index 7 of the eight-value radii array, which is the bottom-left vertical
             * radius.
             */
            public void setRounded(boolean rounded) {
                if (rounded == MyAdapter.this.rounded) {
                    return;
                }
                if (!MyAdapter.this.rounded) {
                    float[] ra =
                            mask.getHierarchy().getRoundingParams().getCornersRadii();
                    mask.getHierarchy().setRoundingParams(
                            RoundingParams.fromCornersRadii(ra[7], ra[7], ra[7], ra[7]));
                } else {
                    float[] ra =
                            mask.getHierarchy().getRoundingParams().getCornersRadii();
                    mask.getHierarchy().setRoundingParams(
                            RoundingParams.fromCornersRadii(0, 0, ra[7], ra[7]));
                }
                MyAdapter.this.rounded = rounded;
            }

            public void setProgress(int progress) {
                // Before layout the image has no width, so progress is skipped until the next bind.
                if (image.getWidth() == 0) {
                    return;
                }
                // The mask covers the part not yet uploaded. For a 200 px image at 30 percent, the
                // mask is 200 * 70 / 100 = 140 px wide.
                ViewUtil.setWidth(mask,
                        image.getWidth() * (100 - progress) / 100);
            }

            /**
             * The close icon is shown in every state. State 3 shows retry and a full-width rounded
             * mask, state 2 hides the mask, and any other value shows the mask at its current
             * width.
             */
            public void setState(int state) {
                closeIcon.setVisibility(VISIBLE);
                if (state == 3) {
                    retryIcon.setVisibility(VISIBLE);
                    ViewUtil.setWidth(mask, image.getWidth());
                    setRounded(true);
                } else if (state == 2) {
                    retryIcon.setVisibility(GONE);
                    mask.setVisibility(GONE);
                } else {
                    retryIcon.setVisibility(GONE);
                    mask.setVisibility(VISIBLE);
                }
            }
        }
    }

    public void setPlayState(ImageView v, boolean isPlaying) {
        // The animated drawable is set first so the cast to AnimationDrawable holds. Stopping then
        // swaps in the static icon.
        v.setImageResource(R.drawable.voice_play_ani);
        if (isPlaying) {
            AnimationDrawable ad = (AnimationDrawable) v.getDrawable();
            ad.start();
        } else {
            AnimationDrawable ad = (AnimationDrawable) v.getDrawable();
            ad.stop();
            v.setImageResource(R.drawable.icon_yybf3);
        }
    }

    /**
     * Must be called before any audio can upload. It hands the image API to ImageHandler and
     * builds a new FileUploader whose callbacks update rows by task id. Each call replaces the
     * previous FileUploader.
     */
    public void setUploaders(UpFileServerApi imageUploader,
                             UpFileServerApi fileUploader) {
        if (imageHandler != null) {
            imageHandler.setUploadApi(imageUploader);
        }
        this.fileUploader = new FileUploader(fileUploader);

        this.fileUploader.setListener(new IFileUpload.Listener() {
            @Override
            public void onStart(UploadTask task) {
            }

            @Override
            public void onFailed(UploadTask task) {
                MyAdapter.Holder holder = holderMap.get(task.id);
                if (holder != null) {
                    holder.setState(3);
                }
            }

            @Override
            public void onProgress(UploadTask task) {
                MyAdapter.Holder holder = holderMap.get(task.id);
                if (holder != null) {
                    holder.setProgress(task.getProgress());
                }
                LogUtils.e("audio onUploadProgress"+task.getProgress());
            }

            @Override
            public void onComplete(UploadTask task) {
                MyAdapter.Holder holder = holderMap.get(task.id);
                if (holder != null) {
                    holder.setState(2);
                }
            }
        });
    }

    public void addAudio(final String srcPath, final int duration) {

        AudioUploadInfo audioInfo = new AudioUploadInfo();
        audioInfo.setSrcPath(srcPath);
        // The source path also serves as the upload path.
        audioInfo.setUploadPath(srcPath);
        audioInfo.setDuration(duration);
        if (fileUploader != null) {
            // The upload is queued from a MyUtil loop callback. The callback first checks that the
            // entry is still in taskList, so a clip that was replaced or removed is not uploaded.
            MyUtil.startLoop(300, new MyUtil.Loop() {
                @Override
                public boolean onLoop() {
                    if (taskList.contains(audioInfo)) {
                        fileUploader.addTask(audioInfo);
                    }
                    return false;
                }
            });
        }
        // Only one audio entry is kept, always at the front of the list
        if (taskList.size() > 0 && !taskList.get(0).isImageType()) {
            // The old clip's upload is cancelled and its holder unmapped before its slot is
            // overwritten.
            UploadTask oldAudio = taskList.get(0);
            if (fileUploader != null) {
                fileUploader.cancelTask(oldAudio.id);
            }
            holderMap.remove(oldAudio.id);
            taskList.set(0, audioInfo);
        } else {
            taskList.add(0, audioInfo);
        }
        adapter.notifyDataSetChanged();
    }

    public void stopAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    public void release() {
    }

    /**
     * Counts image tasks only. openPicker uses it to work out the remaining slots.
     */
    public int getImageCount() {
        int counter = 0;
        for (UploadTask uploadTask : taskList) {
            if (uploadTask.isImageType()) {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Returns the live list, so changes made by callers reach the adapter directly.
     */
    public List<UploadTask> getTaskInfos() {
        return taskList;
    }

    /**
     * Installs a new LinearLayoutManager on each call, with the given RecyclerView orientation
     * constant.
     */
    public void setOrientation(int vertical) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(vertical);
        setLayoutManager(linearLayoutManager);
    }
}
