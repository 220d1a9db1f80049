/*
 * On start, this Application sets up Hawk storage, clears a router preference cache once, sets up
 * ARouter and domains, and starts analytics, map privacy flags and initThirdPartySdk only if a
 * consent flag is already stored. If consent is given later, initThirdParty and initWxSdk start
 * those SDKs. It also builds HTTP headers with the current user's token and creates the WeChat API
 * on first use.
 */
package com.cydenix.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.model.UserInfo;
import com.cydenix.common.BaseApplication;
import com.cydenix.common.HttpHeadInfo;
import com.blankj.utilcode.utils.LogUtils;
import com.orhanobut.hawk.Hawk;
import com.smartrefresh.SmartRefreshLayout;
import com.smartrefresh.footer.ClassicsFooter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BdApplication extends BaseApplication {
private     IWXAPI wxApi;
/**
 * One id is used for both createWXAPI and registerApp.
 */
public  static String wxAppId="xx";
    /**
     * Set in onCreate after ARouter.init; until then getInstance and getInstance2 return null.
     */
    private static BdApplication instance2;
    /**
     * Created with the constructing thread's looper, which is the main thread for an Application.
     */
    private Handler handler = new Handler();
    /**
     * One shared header object; getHttpHeadInfo rewrites its token on each call.
     */
    private HttpHeadInfo headInfo = new HttpHeadInfo();

    /**
     * Each reflective step has its own try, so a failure in the PackageParser lookup does not stop
     * the second block, which sets ActivityThread's mHiddenApiWarningShown flag on the current
     * thread object.
     */
    private void initHiddenApiBypass() {
        try {
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 屏蔽隐藏API的警告弹窗
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThread.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object at = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = activityThread.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(at, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static BdApplication getInstance2() {
        return instance2;
    }

    /**
     * Hides BaseApplication.getInstance so callers get this class and its SDK set-up methods.
     */
    public static BdApplication getInstance() {
        return instance2;
    }

    /**
     * Tests FLAG_DEBUGGABLE in the application flags; any exception leaves the result false.
     */
    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            ApplicationInfo appinfo = context.getApplicationInfo();
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }
        return debuggable;
    }

    @Override
    public HttpHeadInfo getHttpHeadInfo() {
        // The token is read from UserManager on each call, so after logout the shared header
        // carries a null token.
        UserInfo u = UserManager.getInstance().getUserInfo();
        headInfo.setToken( u == null ? null : u.getToken());
        return headInfo;
    }

    public Handler getHandler() {
        return handler;
    }

    public IWXAPI getWxApi() {
        // Created and registered on first use; later calls return the same object.
        if (wxApi == null) {
            initWxApi();
        }
        return wxApi;
    }

    public void initWxApi() {
        LogUtils.e(BdApplication.this.getClass().getName(), "initWxApi");
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        wxApi.registerApp(wxAppId);
    }

    /**
     * Registers the app with WeChat once the user has accepted the privacy protocol.
     */
    public void initWxSdk() {
        getWxApi();
    }

    /**
     * Starts the SDKs that wait for the privacy consent: analytics, then the rest in
     * initThirdPartySdk. The map SDK's privacy flags are set by the caller.
     */
    public void initThirdParty() {
        // Same analytics setup as the consent branch in onCreate. The map privacy calls are left
        // to the caller.
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        initThirdPartySdk();
    }

    /**
     * The X5 browser core, which also may start only after consent.
     */
    public void initThirdPartySdk() {
        initX5();
    }


    @Override
    public void onCreate() {
        LogUtils.e(BdApplication.this.getClass().getName(), "BdApplication");
        super.onCreate();
        try {
            // Hawk has to be ready first, because the cache flag and the consent flag below are
            // read from it.
            Hawk.init(this).build();
            // Runs once: after the flag is stored, later launches leave the SP_AROUTER_CACHE
            // preferences alone.
            if (!Hawk.get("IS_DELETE_AROUTER_CACHE", false)) {
                this.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit().clear().apply();
                Hawk.put("IS_DELETE_AROUTER_CACHE", true);
            }
            ARouter.init(this);
            instance2 = this;
            initHiddenApiBypass();
            BaseUrl.refreshDomains();
            // The consent flag defaults to false, so on a fresh install none of these SDKs start
            // here.
            if (Hawk.get("app_user_private_protocol",false)) {
                UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, "");
                UMConfigure.setLogEnabled(true);
                AMapLocationClient.updatePrivacyAgree(this, true);
                AMapLocationClient.updatePrivacyShow(this, true, true);
                initThirdPartySdk();
            }
            // Every SmartRefreshLayout gets a ClassicsFooter built with the application instance
            // rather than the layout's context.
            SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(BdApplication.getInstance2()));
        } catch (Exception e) {
            // One catch covers the whole start-up, so an exception stops the remaining steps
            // without crashing the process.
            e.printStackTrace();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


}
