/*
 * Sets up process-wide services for the app. attachBaseContext installs multidex. onCreate then
 * initialises the utility library, shared preferences, the WeChat API, Umeng, AppConfig, a
 * single-fix AMap location client and the QbSdk settings, in that order. A static reference to the
 * running instance is stored in onCreate. getRequestHelper hands out one shared AppSession whose
 * token is refreshed from the current user on every call.
 */
package com.cydenix.invoice;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.cyvoto.doctor.common.base.BaseApplication;
import com.blankj.utilcode.utils.Utils;
import com.briletec.model.UserInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

import f.e.a.a.i.AppSession;
import f.e.b.a.b.AppConfig;
import f.e.b.a.b.UserManager;
import f.x.a.SharedPrefsUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BdApplication extends BaseApplication {
    /**
     * Built in onCreate. It stays null if the AMapLocationClient constructor throws, so callers
     * must null-check it.
     */
    public static AMapLocationClient locationClient;
    public static AMapLocation lastLocation;

    private static BdApplication instance;
    public static String wxAppId = "YOUR_WECHAT_APP_ID";
    private IWXAPI wxApi;
    /**
     * The Application is constructed on the main thread, so this Handler posts to the main looper;
     * getHandler shares it.
     */
    private Handler handler = new Handler();
    private AppSession session = new AppSession();

    /**
     * Uses reflection on framework internals: it makes PackageParser$Package's String constructor
     * accessible and sets mHiddenApiWarningShown to true on the current ActivityThread. Each step
     * has its own try, so a failure in the first still lets the second run.
     */
    private void disableHiddenApiWarning() {
        try {
            Class.forName("android.content.pm.PackageParser$Package").getDeclaredConstructor(String.class)
                    .setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field declaredField = cls.getDeclaredField("mHiddenApiWarningShown");
            declaredField.setAccessible(true);
            declaredField.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static BdApplication getInstance2() {
        return instance;
    }

    /**
     * Any exception, for example from a null ctx, leaves the result false.
     */
    public static boolean isDebuggable (Context ctx)
    {
        boolean debuggable = false;
        try
        {
            ApplicationInfo appinfo = ctx.getApplicationInfo();
            debuggable = (0 != ( appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE ));
        }
        catch (Exception e) { }
        return debuggable;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs here rather than in onCreate so that secondary dex classes can load before anything
        // touches them.
        MultiDex.install(this);
    }

    @Override
    public AppSession getRequestHelper() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // With no logged-in user the token is set to null, so a previous user's token never stays
        // on the shared session.
        session.setToken(userInfo == null ? null : userInfo.getToken());
        return session;
    }

    public Handler getHandler() {
        return handler;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // getInstance2 returns null until this assignment has run.
        instance = this;
        SharedPrefsUtils.getInstance(this).init();
        // The client is created and then registered under the same wxAppId; getWxApi returns null
        // before this point.
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        wxApi.registerApp(wxAppId);

        disableHiddenApiWarning();

        UMConfigure.init( this, null, null,UMConfigure.DEVICE_TYPE_PHONE, "" );
        UMConfigure.setLogEnabled(true);

        AppConfig.init();

        try {
            locationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Asks for a single fix, preferring the most recent one; no listener is attached here.
            option.setOnceLocation(true);
            option.setOnceLocationLatest(true);
            locationClient.setLocationOption(option);
        } catch (Exception e) {
            e.printStackTrace();
        }


        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);


    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
