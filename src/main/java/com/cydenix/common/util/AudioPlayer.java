/*
 * Wraps one MediaPlayer for playing audio files and one MediaRecorder for recording AMR voice
 * clips. Playback state lives in the static playing flag, so every instance shares it. play and
 * togglePlay set the flag, while the completion listener and stop clear it and report to the
 * OnCompletionCallBack as TYPE_COMPLETE or TYPE_STOP. startRecord prepares the recorder and starts
 * a background thread. Every 100 ms that thread posts a loudness level from 0 to 8 to the Handler,
 * until stopRecord clears the recording flag.
 */
package com.cydenix.common.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.blankj.utilcode.utils.LogUtils;

import java.io.File;
import java.io.IOException;

public class AudioPlayer {

    public static final int TYPE_COMPLETE = 0;
    public static final int TYPE_STOP = 1;
    /**
     * Static, so one flag is shared by all AudioPlayer instances; getCurrentPosition and both play
     * methods read it rather than asking the MediaPlayer.
     */
    public static boolean playing;

    public Object lock;
    private final String tag = AudioPlayer.class.getSimpleName();
    private MediaPlayer mediaPlayer;
    private Context context = null;
    private OnCompletionCallBack callback = null;
    private Handler handler;
    private boolean recording;
    public MediaRecorder recorder;

    public AudioPlayer(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Peak amplitude since the previous call, as MediaRecorder reports it, or 0 when no recorder
     * exists; the sampling thread in startRecord reads the same peak.
     */
    public int getAmplitude() {
        if (this.recorder != null) {
            return this.recorder.getMaxAmplitude();
        }
        return 0;
    }

    /**
     * 获取播放位置
     */
    public int getCurrentPosition() {
        int result = 0;

        // A finished track reports 0 because the completion listener clears playing; a paused one
        // keeps reporting its position, since pause leaves the flag set.
        if (mediaPlayer != null && playing) {
            result = mediaPlayer.getCurrentPosition();
        }
        return result;
    }


    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }


    /**
     * 播放状态
     */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }


    /**
     * 暂停
     */
    public boolean pause() {
        boolean result = false;
        // Acts only on a player that is currently playing; the shared flag stays set, so a later
        // togglePlay treats a paused track as playing and stops it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
                result = true;
            } catch (Exception e) {
                LogUtils.e(tag, "audio pause failed:", e);
            }
        }
        return result;
    }


    /**
     * 播放
     */
    public boolean play(String path) {
        boolean result = true;
        try {
            // 播放中，先停止
            if (playing) {
                playing = false;
                stop();
            }

            // 播放
            if (!playing) {
                playing = true;
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                // prepare is the synchronous variant, so this call blocks until the source at path
                // is ready and start can follow at once.
                mediaPlayer.prepare();
                mediaPlayer.start();

                // 完成时回调
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (playing) {
                            playing = false;
                            if (callback != null) {
                                callback.onComplete(TYPE_COMPLETE);
                            }
                        }
                    }
                });
            }

        } catch (Exception e) {
            LogUtils.e(tag, "audio play failed:", e);
            result = false;
        }

        return result;
    }

    /**
     * 播放(切换模式)
     *
     * path 音频地址
     */
    public boolean togglePlay(String path) {
        boolean result = true;
        try {
            // 播放
            if (!playing) {
                playing = true;
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                mediaPlayer.start();

                // 播放完成时回调
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (playing) {
                            playing = false;
                            if (callback != null) {
                                callback.onComplete(TYPE_COMPLETE);
                            }
                        }
                    }
                });
            } else { // 停止
                playing = false;
                stop();
            }

        } catch (Exception e) {
            LogUtils.e(tag, "audio play failed:", e);
            result = false;
        }

        return result;
    }

    /**
     * 恢复播放
     */
    public boolean resume() {
        boolean result = false;
        // Also acts on a player whose track has completed, since isPlaying is false then too; the
        // shared playing flag is not set again here.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.start();
                result = true;
            } catch (Exception e) {
                LogUtils.e(tag, "audio resume failed:", e);
            }
        }
        return result;
    }


    public interface OnCompletionCallBack {
        void onComplete(int type);
    }

    /**
     * 设置完成的回调
     */
    public void setCallback(OnCompletionCallBack callback) {
        this.callback = callback;
    }


    /**
     * Throws IOException when external storage is not mounted or the parent folder of path cannot
     * be made; errors from prepare or start also reach the caller.
     */
    public void startRecord(String path) throws Exception {
        // 1、检验sd卡状态
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            throw new IOException("SD Card is not mounted,It is  " + state + ".");
        }

        // 2、检验目录
        File directory = new File(path).getParentFile();
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Path to file could not be created");
        }

        if (this.recorder != null) {
            recorder.release();// 一定要释放
            recorder = null;
        }
        //初始化录音配置
        recorder = new MediaRecorder();//创建mediarecorder对象
        // MediaRecorder needs the source before the output format, the format before the encoder
        // and output file, and prepare before start, or it throws IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);//设置录音的声音来源
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);//设置录制的声音输出格式
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);//设置声音编码格式
        // AMR narrow-band runs at 8 kHz, matching the format and encoder chosen above.
        recorder.setAudioSamplingRate(8000);
        recorder.setOutputFile(path);//设置录音保存的文件
        recorder.prepare();//准备录音
        recorder.start();//开始录音
        // Set before the thread starts, because its loop exits at once when this is false;
        // stopRecord clears it to end the loop.
        recording = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (isRecording(AudioPlayer.this) && getHandler(AudioPlayer.this) != null) {
                        Message msg = new Message();
                        // The peak, from 0 to 32767, becomes a level from 0 to 8 by integer
                        // division: 16384 gives 16384*8/32767 = 4, and full scale gives 8.
                        msg.what = (recorder.getMaxAmplitude() * 8 / 32767);// getMaxAmplitude()取得录音振幅
                        if(getHandler(AudioPlayer.this)!=null){
                            getHandler(AudioPlayer.this).sendMessage(msg);
                        }
                        SystemClock.sleep(100);
                    }
                } catch (Exception e) {
                    LogUtils.e("voice",e.toString());
                }
            }
        }).start();

    }

    public static OnCompletionCallBack getCallback(AudioPlayer audioPlayer) {
        return audioPlayer.callback;
    }

    /**
     * The sampling thread reads recording and handler through these helpers on every pass.
     */
    public static boolean isRecording(AudioPlayer audioPlayer) {
        return audioPlayer.recording;
    }

    public static Handler getHandler(AudioPlayer audioPlayer) {
        return audioPlayer.handler;
    }

    /**
     * 停止播放
     */
    public boolean stop() {
        boolean result = false;
        // 停止并释放
        if (mediaPlayer != null) {
            try {
                // The callback hears TYPE_STOP only when this succeeds; release and nulling below
                // run either way, so the next play starts from a fresh player.
                mediaPlayer.stop();
                result = true;
                playing = false;
                if (callback != null) {
                    callback.onComplete(TYPE_STOP);
                }
            } catch (Exception e) {
                LogUtils.e(tag, "audio stop failed:", e);
            }

            mediaPlayer.release();

            if (handler != null) {
                // Drops queued level messages whose what is 0; a null object matches every such
                // message whatever its obj.
                handler.removeMessages(0, null);
            }

            mediaPlayer = null;
        }

        return result;
    }


    public void stopRecord() throws Exception {
        // Cleared first so the sampling thread leaves its loop on its next pass.
        recording = false;
        if (this.recorder != null) {
            try {
                // stop() throws if no audio data was captured; the recorder is released either way.
                recorder.stop();
            } catch (Exception e) {
                throw e;
            } finally {
                recorder.release();
                recorder = null;
            }
        }
    }
}
