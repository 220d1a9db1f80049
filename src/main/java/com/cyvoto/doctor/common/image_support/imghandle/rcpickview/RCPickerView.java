/*
 * Shows a horizontal strip of picked images and recorded voice clips, each with its own upload
 * progress, retry and remove controls, plus voice playback. Images come from the picker, through
 * the selector's listener, into the task list. A voice clip is added through addVoiceRecord, which
 * keeps one voice entry at the head. The adapter binds each task to a row and records the row in
 * holdersByTaskId, so that upload and playback callbacks can update the visible row for a task id.
 * setUploaders must run before voice uploads, removals or voice retries, since it alone creates
 * the voice upload manager.
 */
package com.cyvoto.doctor.common.image_support.imghandle.rcpickview;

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

import com.cyvoto.doctor.common.R;
import com.blankj.utilcode.utils.LogUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import lib.common.app.base.media.picker.ImageSelector;
import lib.common.app.base.media.picker.model.ImageItem;
import lib.common.app.base.media.picker.model.VoiceItem;
import lib.common.app.base.media.picker.upload.ImageEntity;
import lib.common.app.base.media.picker.upload.UploadManager;
import lib.common.app.base.media.picker.upload.VoiceUploadManager;
import lib.common.app.base.net.Uploader;
import lib.common.app.base.util.AudioPlayer;
import lib.common.app.base.util.TextFieldUtils;
import lib.common.app.base.util.TimerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The list holds mixed image and voice tasks. Only image tasks count toward maxCount.
 */
public class RCPickerView extends RecyclerView {

    private PickerAdapter adapter;
    private AudioPlayer audioPlayer;
    /**
     * Upper bound on images. init passes it to the picker once; after that only pickImages reads
     * it again, subtracting images already held.
     */
    public int maxCount = 9;

    public RCPickerView(Context context) {
        super(context);
        init(context);
    }

    public RCPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void releaseResources() {

    }

    public TimerUtils.Timer playbackHelper;
    public ImageSelector imageSelector;
    public VoiceUploadManager voiceTaskManager;
    private List<ImageEntity> taskInfos = new ArrayList<>();
    /**
     * Filled in onBindViewHolder and emptied in onViewRecycled, so lookups from upload callbacks
     * hit only rows that are bound. A miss means the task has no row on screen, and the update is
     * skipped.
     */
    public Map<String, PickerAdapter.ItemHolder> holdersByTaskId = new HashMap<>();

    /**
     * Voice tasks do not use up slots. With maxCount 9 and 4 images already listed, the picker
     * allows 5 more.
     */
    public void pickImages() {
        imageSelector.picker.setMaxCount(maxCount - this.getImageCount());
        imageSelector.picker.show();
    }

    public void clearTasks() {
        taskInfos.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * The context must be an Activity, because the selector is built with a cast and any other
     * context throws ClassCastException.
     */
    public void init(final Context context) {
        adapter = new PickerAdapter();
        setAdapter(adapter);
        setOrientation(HORIZONTAL);

        audioPlayer = new AudioPlayer(context, null);

        // On any player state change, the animation is stopped on the row playing currentId. If
        // that row is not bound, nothing happens.
        audioPlayer.setListener(new AudioPlayer.OnStateChangeListener() {

            @Override
            public void onStateChanged(int state) {

                PickerAdapter.ItemHolder holder = holdersByTaskId.get(audioPlayer.currentId);
                if (holder != null) {
                    playVoiceAnimation(holder.voiceIcon, false);
                }

            }

        });

        imageSelector = new ImageSelector((Activity) context, null);
        imageSelector.picker.setMaxCount(maxCount);


        imageSelector.setListener(new ImageSelector.Listener() {
            @Override
            public void onImagesSelected(boolean set, List<ImageItem> imageItems) {
                // New images go after existing entries, so a voice entry stays at index 0.
                taskInfos.addAll(imageItems);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onUploadFinished(boolean success, final ImageItem spaceFile) {
                // The success flag maps to state 2 and failure to state 3. These are the same
                // codes setState uses to hide the mask or show retry.
                PickerAdapter.ItemHolder holder = holdersByTaskId.get(spaceFile.getId());
                if (holder == null) return;
                if (success) {
                    holder.setState(2);

                } else {
                    holder.setState(3);
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onUploadStarted(boolean btn, ImageItem imageItem) {

            }

            @Override
            public void onUploadProgress(String id, int progress) {
                PickerAdapter.ItemHolder holder = holdersByTaskId.get(id);
                if (holder != null) {

                    holder.setProgress(progress);

                }
            }
        });
    }

    /**
     * rounded is one field on the adapter, not on each holder, so every holder's setRound compares
     * against and updates the same flag.
     */
    public class PickerAdapter extends Adapter {
        private boolean rounded = true;
        public int tagCounter = 0;

        @Override
        public int getItemCount() {
            return taskInfos.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            final ImageEntity task = taskInfos.get(position);
            // A recycled holder is registered under its new task id here. onViewRecycled removes
            // the old key first.
            holdersByTaskId.put(task.id, itemHolder);
            if (task.isImageType()) {
                ImageItem imgTask = (ImageItem) task;
                itemHolder.thumb.setImageURI("file://" + imgTask.getSrcPath());
                itemHolder.thumb.setVisibility(View.VISIBLE);
                itemHolder.voiceLayout.setVisibility(INVISIBLE);
            } else {
                VoiceItem voiceItem = (VoiceItem) task;
                itemHolder.voiceLayout.setVisibility(View.VISIBLE);
                itemHolder.thumb.setImageURI("res://com.cyvoto/" + R.mipmap.icon_qztjyybj);
                // Duration is whole seconds, split into minutes and seconds with integer math. For
                // example, 125 gives 2 and 5, shown as "02:05".
                String time = String.format("%02d:%02d", voiceItem.getDuration() / 60, voiceItem.getDuration() % 60);
                itemHolder.voiceDuration.setText(time);
            }


            // Progress and state come from the task, so a rebound row shows what the task has
            // stored rather than what the recycled view last showed.
            itemHolder.setProgress(task.getProgress());
            itemHolder.setState(task.getState());
            itemHolder.taskId = task.id;
            itemHolder.task = task;
            itemHolder.closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The task is read from the holder when clicked, not captured at bind time, so
                    // the click follows whatever task the holder was rebound to.
                    ImageEntity task = itemHolder.task;
                    taskInfos.remove(task);
                    imageSelector.uploadQueue.remove(task.id);
                    // This runs for image tasks too, and it needs voiceTaskManager, which only
                    // setUploaders creates.
                    voiceTaskManager.removeTask(task.id);
                    holdersByTaskId.remove(task.id);
                    adapter.notifyDataSetChanged();

                }
            });
            itemHolder.retryButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // State 0 falls into setState's default branch: mask shown, retry hidden.
                    itemHolder.setState(0);

                    ImageEntity task = itemHolder.task;

                    if (task.isImageType()) {
                        // Any queued entry for this id is removed before the task is added again.
                        imageSelector.uploadQueue.remove(((ImageItem) task).getId());
                        imageSelector.uploadQueue.add(task);
                    } else {
                        voiceTaskManager.reset();
                        voiceTaskManager.addTask(task);
                    }

                }
            });

            itemHolder.thumb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This click handler uses the task captured at bind time, not itemHolder.task.
                    if (task.isImageType()) {
                        return;
                    }
                    // AudioPlayer.isPlaying is static. While anything is playing, tapping any
                    // voice row stops playback instead of switching to that clip.
                    if (AudioPlayer.isPlaying) {
                        // currentId is cleared before stop, so the state listener's lookup finds
                        // no holder. This row's animation is reset directly below.
                        audioPlayer.currentId = null;
                        audioPlayer.stop();
                        playVoiceAnimation(itemHolder.voiceIcon, false);
                    } else {
                        audioPlayer.currentId = task.id;
                        audioPlayer.play(task.getSrcPath());
                        playVoiceAnimation(itemHolder.voiceIcon, true);

                    }

                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflate(parent.getContext(), R.layout.item_rcpicker, null);
            ItemHolder holder = new ItemHolder(view);
            // Each new holder gets a tag with a rising counter. The tag is logged here and on
            // recycle to follow holders across reuse.
            holder.thumb.setTag("标识" + (tagCounter++));
            LogUtils.e("onCreateViewHolder--->" + holder.thumb.getTag());
            return holder;
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            super.onViewRecycled(holder);
            ItemHolder vh = (ItemHolder) holder;
            LogUtils.e("onViewRecycled--->" + vh.thumb.getTag());
            // This drops the mapping so later upload callbacks for the task no longer touch a view
            // that may be rebound to another task.
            holdersByTaskId.remove(vh.taskId);
            // Playback is stopped only if this row's task is the one currently playing.
            if (AudioPlayer.isPlaying && vh.taskId
                    .equals(audioPlayer.currentId)) {
                audioPlayer.stop();
                playVoiceAnimation(vh.voiceIcon, false);

            }
        }


        public class ItemHolder extends ViewHolder {
            public SimpleDraweeView thumb;
            public TextView voiceDuration;
            public LinearLayout voiceLayout;
            public ImageView retryButton, closeButton, voiceIcon;
            public SimpleDraweeView mask;
            public ImageEntity task;
            public String taskId;

            public ItemHolder(View itemView) {
                super(itemView);
                thumb = (SimpleDraweeView) itemView.findViewById(R.id.itemnode_sd);
                voiceDuration = (TextView) itemView.findViewById(R.id.itemnode_tv_voice);
                voiceLayout = (LinearLayout) itemView.findViewById(R.id.itemnode_ly_voice);
                mask = (SimpleDraweeView) itemView.findViewById(R.id.itemnode_mask);
                retryButton = (ImageView) itemView.findViewById(R.id.itemnode_retry);
                closeButton = (ImageView) itemView.findViewById(R.id.itemnode_close);
                voiceIcon = (ImageView) itemView.findViewById(R.id.itemnode_iv_voice);

            }

            public void hideControls() {
                retryButton.setVisibility(View.GONE);
                mask.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);
            }

            /**
             * Does nothing when the requested value equals the shared flag. The radii array has
             * eight values, two per corner starting top-left. Index 7 is the bottom-left vertical
             * radius, and it is reused as the radius for the corners being rounded.
             */
            public void setRound(boolean round) {
                if (round == rounded) {
                    return;
                }
                // When the flag is false, all four corners are rounded. When it is true, the top
                // corners are made square and the bottom ones kept round. After that the flag
                // takes the requested value.
                if (!rounded) {
                    final float[] radii = mask.getHierarchy().getRoundingParams()
                            .getCornersRadii();
                    mask.getHierarchy()
                            .setRoundingParams(RoundingParams
                                    .fromCornersRadii(radii[7], radii[7],
                                            radii[7], radii[7]));
                } else {
                    final float[] radii = mask.getHierarchy().getRoundingParams()
                            .getCornersRadii();
                    mask.getHierarchy()
                            .setRoundingParams(RoundingParams
                                    .fromCornersRadii(0, 0,
                                            radii[7], radii[7]));
                }
                PickerAdapter.this.rounded = round;
            }

            public void setProgress(int progress) {
                // A zero mask width skips the update, because there is no measured size to work
                // from.
                if (mask.getWidth() == 0) {
                    return;
                }
                // The mask covers the part that is not uploaded yet.
                TextFieldUtils.setWidth(mask, thumb.getWidth() * (100 - progress) / 100);

            }

            /**
             * The close button is shown in every state. State 3 adds retry, state 2 hides the
             * mask, and any other value shows the mask without retry.
             */
            public void setState(int state) {
                closeButton.setVisibility(View.VISIBLE);
                if (state == 3) {
                    retryButton.setVisibility(View.VISIBLE);
                    // The mask width is set again to its own current width, and the corners are
                    // then rounded through setRound(true).
                    TextFieldUtils.setWidth(mask, mask.getWidth());
                    setRound(true);
                } else if (state == 2) {
                    retryButton.setVisibility(View.GONE);
                    mask.setVisibility(View.GONE);
                } else {
                    retryButton.setVisibility(View.GONE);
                    mask.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public int getImageCount() {
        int count = 0;
        for (ImageEntity imageItem : taskInfos) {
            if (imageItem.isImageType()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the backing list itself, not a copy, so callers who change it must also refresh the
     * adapter.
     */
    public List<ImageEntity> getTaskInfos() {
        return taskInfos;
    }

    public void setOrientation(int orientation) {

        // Each call installs a new LinearLayoutManager, replacing the current one.
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(orientation);
        setLayoutManager(lm);
    }


    /**
     * Checks every task with no early exit. An empty list counts as all uploaded.
     */
    public boolean isAllUploaded() {
        boolean result = true;
        for (ImageEntity task : taskInfos) {
            if (!task.isUploadComplete()) {
                result = false;
            }
        }
        return result;
    }

    public void playVoiceAnimation(ImageView view, boolean isPlay) {

        // The animated drawable is set again on every call. When stopping, it is stopped and then
        // replaced by the static icon. The resource must be an AnimationDrawable, or the cast
        // throws.
        view.setImageResource(R.drawable.voice_play_ani);

        if (isPlay) {
            ((AnimationDrawable) view.getDrawable()).start();
        } else {
            ((AnimationDrawable) view.getDrawable()).stop();
            view.setImageResource(R.drawable.icon_yybf3);
        }
    }

    /**
     * Each call builds a new voice manager and listener, replacing the previous one. Unlike the
     * image path, these callbacks change only the row's state or mask and do not refresh the
     * adapter.
     */
    public void setUploaders(Uploader imgUploader, Uploader voiceUploader) {
        if (imageSelector != null)
            imageSelector.setUploader(imgUploader);

        voiceTaskManager = new VoiceUploadManager(voiceUploader);

        voiceTaskManager.setListener(new UploadManager.Listener() {

            @Override
            public void onUploadFailed(ImageEntity task) {
                PickerAdapter.ItemHolder holder = holdersByTaskId.get(task.id);
                if (holder != null) {
                    holder.setState(3);
                }
            }

            @Override
            public void onUploadProgress(ImageEntity task) {
                PickerAdapter.ItemHolder holder = holdersByTaskId.get(task.id);
                if (holder != null) {
                    holder.setProgress(task.getProgress());
                }
                LogUtils.e("audio onUploadProgress" + task.getProgress());
            }

            @Override
            public void onUploadSuccess(ImageEntity task) {
                PickerAdapter.ItemHolder holder = holdersByTaskId.get(task.id);
                if (holder != null) {
                    holder.setState(2);
                }
            }

            @Override
            public void onUploadStarted(ImageEntity task) {

            }
        });
    }

    /**
     * When a voice entry already sits at index 0, it is replaced: its upload is removed and its
     * row mapping dropped. Otherwise the record is inserted at the head. Either way, one voice
     * entry stays first.
     */
    public void addVoiceRecord(final String filePath, int duration) {
        final VoiceItem record = new VoiceItem();
        record.setSrcPath(filePath);
        record.setUploadPath(filePath);
        record.setDuration(duration);
        if (voiceTaskManager != null) {
            // Queueing is deferred through TimerUtils. The contains check skips the upload if the
            // record was removed or replaced before the callback ran.
            TimerUtils.schedule(300, new TimerUtils.Callback() {
                @Override
                public boolean onTick() {
                    if (taskInfos.contains(record)) {
                        voiceTaskManager.addTask(record);
                    }
                    return false;
                }
            });

        }
        if (taskInfos.size() > 0 && !taskInfos.get(0).isImageType()) {
            ImageEntity oldRecord = taskInfos.get(0);
            if (voiceTaskManager != null) {
                voiceTaskManager.removeTask(oldRecord.id);
            }
            holdersByTaskId.remove(oldRecord.id);
            taskInfos.set(0, record);
        } else {
            taskInfos.add(0, record);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Stops playback through the player without resetting any row's animation itself.
     */
    public void stopVoicePlayback() {
        if (audioPlayer != null)
            audioPlayer.stop();
    }
}
