/*
 * Application subclass that builds process-wide state in onCreate. It stores the static instance
 * and creates the activity list that BaseActivity adds to and removes from, then initializes the
 * utility libraries, Fresco's image pipeline and the QbSdk web core. getInstance and the list stay
 * null until onCreate runs, and BaseActivity depends on both.
 */
package com.cyvoto.doctor.common.base;

import android.app.Activity;
import android.graphics.Bitmap;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.Utils;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;

import app.common.core.base.network.AppSession;
import app.common.core.base.util.TextFieldUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePalApplication;

/**
 * Description: BaseApplication
 */
public class BaseApplication extends LitePalApplication {

    private static BaseApplication instance;

    /**
     * Kept in creation order by BaseActivity's onCreate and onDestroy; getActivities returns this
     * same list object, not a copy.
     */
    private List<Activity> activities;


    public static BaseApplication getInstance() {
        return instance;
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public AppSession getRequestHelper() {
        // Builds a new AppSession on every call; nothing is cached.
        return new AppSession();
    }

    private void initFresco() {

        // 200 * 1024 * 1024 is 209,715,200 bytes, kept under the app's internal cache directory.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(this)
                .setMaxCacheSize(200 * 1024 * 1024) // 缓存图片最大值设置为200M
                .setBaseDirectoryPathSupplier(new Supplier<File>() {
                    @Override
                    public File get() {
                        return getCacheDir(); // 获取缓存目录
                    }
                }).build();
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, giving up alpha and color
        // depth to save memory.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setDownsampleEnabled(true)
                .setMemoryChunkType(1)
                .setImageTranscoderType(1)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .experiment()
                .setNativeCodeDisabled(true)
                .build();
        Fresco.initialize(this, config);
    }

    public Activity getActivityByName(String activityName) {
        // Returns the first activity in list order whose simple class name matches exactly, so
        // "MainActivity" matches a MainActivity in any package; returns null when none does.
        for (Activity activity : activities) {
            if (activity.getClass().getSimpleName().equals(activityName)) {
                return activity;
            }

        }
        return null;
    }

    public List<Activity> getActivities() {
        return activities;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // Set before the remaining setup, so code run during it can already reach getInstance.
        instance = this;
        activities = new ArrayList<>();
        TextFieldUtils.init(this);
        initFresco();
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {
                LogUtils.e("X5", "xxxxx-tbs 加载内核是否成功:" + b);
                // When the core did not load, a download is started; the TbsListener below only
                // logs its progress.
                if (!b) {
                    TbsDownloader.startDownload(getApplicationContext());
                }

            }
        });//x5内核初始化接口
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                //下载完成
                LogUtils.e("X5", "    内核下载完成");
            }

            @Override
            public void onInstallFinish(int i) {
                //安装完成
                LogUtils.e("X5", "    内核安装完成");
            }

            @Override
            public void onDownloadProgress(int i) {
                LogUtils.e("X5", "   内核下载进度:" + i);
            }
        });//x5内核下载监听
    }
}
