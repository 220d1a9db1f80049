/*
 * Application subclass that sets up the shared libraries at process start and serves as a global
 * registry of live activities. onCreate initialises the utility library, stores the singleton,
 * creates the activity list, then configures screen density, Fresco and ARouter in that order.
 * Activities enter and leave the list only through addActivity and removeActivity, and can be
 * looked up by simple class name. The X5 web kernel is set up only when initX5 is called.
 */
package com.cydenix.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydenix.common.util.ViewUtil;
import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.Utils;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseApplication extends Application {

    /**
     * Created in onCreate, so getActivities and getActivityList return null before that. Both
     * getters return this same list rather than a copy.
     */
    private List<Activity> activities;
    /**
     * Set in onCreate; getInstance returns null until the application has been created.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run in attachBaseContext, before onCreate touches classes in
        // secondary dex files.
        MultiDex.install(this);
    }

    public List<Activity> getActivities() {
        return activities;
    }

    public List<Activity> getActivityList() {
        return activities;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Utils.init runs first because other helpers, such as Global.getFilePath, obtain the
        // context through Utils.getContext.
        Utils.init(this);
        instance = this;
        activities = new ArrayList<>();
        ViewUtil.setDensity(this);
        initFresco();
        ARouter.init(this);
    }

    private void initFresco() {
        // 209715200 bytes is 200 × 1024 × 1024, a 200 MiB disk cache kept under the app cache
        // directory.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(this)
                .setMaxCacheSize(209715200)
                .setBaseDirectoryPathSupplier(new Supplier<File>() {
                    @Override
                    public File get() {
                        return BaseApplication.this.getCacheDir();
                    }
                }).build();
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMainDiskCacheConfig(diskCacheConfig)  //自定义磁盘缓存
                .setDownsampleEnabled(true)
                .setMemoryChunkType(1)
                .setImageTranscoderType(1)
                .setBitmapsConfig(Bitmap.Config.RGB_565)  //默认是ARGB_8888
                .experiment()
                .setNativeCodeDisabled(true)
                .build();
        Fresco.initialize(this, config);
    }

    public HttpHeadInfo getHttpHeadInfo() {
        // A new HttpHeadInfo is built on every call, so changes made to one result are not seen by
        // later callers.
        return new HttpHeadInfo();
    }

    /**
     * This is not called from onCreate, so callers must invoke it before using X5 web views. The
     * settings map is applied before initX5Environment.
     */
    public void initX5() {
        //初始化文件读取速度
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);
        //x5内核初始化
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean b) {
                LogUtils.e("X5", "xxxxx-tbs 加载内核是否成功:" + b);
                // When the kernel failed to load, a download is started; the TbsListener below
                // only logs its progress and completion.
                if (!b) {
                    TbsDownloader.startDownload(BaseApplication.this.getApplicationContext());
                }
            }
        });
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                LogUtils.e("X5", "    内核下载完成");
            }

            @Override
            public void onInstallFinish(int i) {
                LogUtils.e("X5", "    内核安装完成");
            }

            @Override
            public void onDownloadProgress(int i) {
                LogUtils.e("X5", "   内核下载进度:" + i);
            }
        });
    }

    /**
     * Scans in insertion order and returns the first activity whose simple class name matches, so
     * with duplicates the earliest one added wins. It returns null when there is no match.
     */
    public Activity getActivityByName(String actName) {
        for (Activity activity : activities) {
            if (activity.getClass().getSimpleName().equals(actName)) {
                return activity;
            }
        }
        return null;
    }

    public Activity findActivity(String actName) {
        return getActivityByName(actName);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

}
