/*
 * Runs the app's splash screen: initView sets up the debug server switch, requests the app config,
 * and either shows a privacy-consent dialog or starts a countdown. navigateAfterSplash is the
 * single exit to the guide, login or main screen. The skip label, the ad image, the timer and the
 * dialog's agree button all lead there. The timer starts only once consent is stored in Hawk under
 * "app_user_private_protocol". Until then the screen waits on the dialog, and refusing closes the
 * activity. The ad image is drawn only after layout, so its view height is known when the bitmap
 * is scaled.
 */
package com.cydenix.invoice.ui.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.BdApplication;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.AppConfigManager;
import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.constant.ServerConfig;
import com.cydenix.base.model.AppConfigInfo;
import com.cydenix.base.model.BannerInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.base.util.SDFileUtils;
import com.cydenix.base.web.WebViewActivity;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.MD5;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.components.image_support.filedownload.FileDownLoadManager;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityStartBinding;
import com.cydenix.invoice.ui.guide.GuideActivity;
import com.cydenix.invoice.ui.main.WebMainActivity;
import com.blankj.utilcode.utils.LogUtils;
import com.orhanobut.hawk.Hawk;

import java.io.File;

public class StartActivity extends BaseBindingActivity<ActivityStartBinding> {

    private UserServerApiImpl userApi;

    /**
     * Checked in the timer's onFinish to skip navigation when it is true.
     */
    private boolean jumped; // 标记是否已经跳转
    /**
     * Stays null until startCountDownTimer runs, which is why each cancel is guarded.
     */
    private CountDownTimer countDownTimer;
    /**
     * Timer length in milliseconds: 3000 by default, lowered to 2000 in startCountDownTimer when a
     * config exists but has no ad.
     */
    private int splashDelay = 3000;
    /**
     * Local file path of the cached ad image, derived in initSplashAd.
     */
    private String splashImagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features are set before super.onCreate because requestWindowFeature must run
        // before any content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏

        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initView() {
        setPageTitle(R.string.app_name);
        initStatusBar();
        userApi = new UserServerApiImpl();

        // Runs before loadAppConfig, so the config request goes out after the server index is
        // chosen and BaseUrl.reset has run.
        initServerSwitch();
        //获取应用配置
        loadAppConfig();
        // The flag defaults to false, so a first launch shows the consent dialog and the timer
        // waits for onAgreeClick.
        if (!Hawk.get("app_user_private_protocol", false)) {
            showProtocolDialog(mContext);
        } else {
          startCountDownTimer();
        }


        // Reads the config already held by AppConfigManager; the loadAppConfig callback may store
        // a newer one later.
        initSplashAd();

        // initSplashAd may replace this listener with its own lambda, which also calls
        // navigateAfterSplash.
        mBinding.tvCount.setOnClickListener(this::onSkipClick);
    }

    private void onSkipClick(View view) {
       navigateAfterSplash();
    }


    /**
     * Scales by the larger of the two ratios so the result covers the target box while keeping its
     * aspect ratio. Example: a 1080x1920 bitmap into 720x1600 gives ratios 0.667 and 0.833; 0.833
     * wins, so the result is 900x1600. A null bitmap returns null.
     */
    public static  Bitmap scaleBitmap(Context mContext,Bitmap bitmap, int width, int height){
        if (bitmap == null) {
            return null;
        }
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();

        float scaleWidth = (float) width / bitmapWidth;//屏幕宽度为基准
        float scaleHeight = (float) height / bitmapHeight;

        if (scaleWidth > scaleHeight){
            width = (int) (bitmapWidth * scaleWidth);
            height = (int) (bitmapHeight * scaleWidth);
        }else if (scaleWidth <= scaleHeight){
            width = (int) (bitmapWidth * scaleHeight);
            height = (int) (bitmapHeight * scaleHeight);
        }

        return Bitmap.createScaledBitmap(bitmap,width,height,true);
    }

    /**
     * 跳转到引导页、主页面或者登录页面
     */
    private void navigateAfterSplash() {
        UserInfo userInfo=  UserManager.getInstance().getUserInfo();

        // Cancelled first so the timer cannot fire navigateAfterSplash again after a manual skip.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
       //判断是否引导页
        if(!Hawk.get("showGuide",false)){
            GuideActivity.start(mContext);
        }else if (userInfo == null|| userInfo.getId() == null||userInfo.getToken() == null||userInfo.getCompany()==null) {//没有用户缓存信息
            AppConfigInfo appConfig = Hawk.get("CACHE_KEY_BEAN");
            gotoLogin();
        } else {
            gotoMain();
        }
        // Always finishes, so back navigation never returns to the splash screen.
        finish();
    }


    private void gotoLogin() {
        ARouter.getInstance().build("/mine/login").navigation();
    }

    private void gotoMain() {
        WebMainActivity.start(mContext);
    }




    private void startCountDownTimer() {
        //开屏页跳转超时
        AppConfigInfo appConfig = AppConfigManager.getInstance().getConfig();

        // With a null config the 3000 ms default stays.
        if(appConfig!=null) {
            if (appConfig.getAD() == null) {//不是广告页面
                splashDelay = 2000;
            }
        }
        // The 1000 ms tick interval has no effect because onTick is empty; only onFinish acts.
        countDownTimer  = new CountDownTimer(splashDelay, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // If the activity is already closing, navigation is skipped so no screen is
                // started from a dying activity.
                if (isFinishing()) {
                    if(countDownTimer!=null) {
                        countDownTimer.cancel();
                    }
                    return;
                }
                if (jumped) {
                    return; // 如果已经跳转过，就不再执行下面的代码
                }

                navigateAfterSplash();

            }

        }.start();
    }



    private void loadAppConfig() {
        userApi.getAppConfig(new CallBack<AppConfigInfo>() {
            @Override
            public void onSuccess(AppConfigInfo appConfigInfo, String rawData, String msg) {
                // Saves the config and starts caching its ad for use by initSplashAd. Failures are
                // ignored and nothing is stored.
                AppConfigManager.getInstance().saveConfig(appConfigInfo);
                SDFileUtils.cacheSplashScreen(appConfigInfo.getAD(), mContext);
            }

            @Override
            public void onFailed(int pCode, String pRawResponse, String pErrMsg) {
            }
        });
    }

    /**
     * Returns null when the file is missing or decoding throws; BitmapFactory.decodeFile itself
     * also returns null for undecodable data.
     */
    private Bitmap loadBitmap(String path) {
        Bitmap bitmap = null;

        try {
            if (new File(path).exists()) {
                bitmap = BitmapFactory.decodeFile(path);
            }
        } catch (Exception e) {
            bitmap = null;
        }

        return bitmap;
    }

    private void initServerSwitch() {

        getApplicationInfo();
        // Debug builds show a panel labelled with the current environment and offer four buttons
        // to switch it.
        if(BaseUrl.IS_DEBUG){
           mBinding.lyTxserver.setVisibility(View.VISIBLE);
           if( ServerConfig.serverIndex ==ServerConfig.envIndex){
               mBinding.txserver.setText("当前为：正式版本");
           }else if( ServerConfig.serverIndex ==ServerConfig.preEnvIndex){
               mBinding.txserver.setText("当前为：预发布");
           }else if(  ServerConfig.serverIndex==ServerConfig.devEnvIndex){
               mBinding.txserver.setText("当前为：开发版本");
           }else if(  ServerConfig.serverIndex==ServerConfig.testEnvIndex){
               mBinding.txserver.setText("当前为：测试版本");
           }

           // One listener serves all four buttons by comparing the clicked view. The new index is
           // saved and URLs reset, but the toast asks for a restart for the change to apply.
           View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if( v ==mBinding.txserver0){
                       ServerConfig.setServerIndex( ServerConfig.envIndex);
                   }else if( v== mBinding.txserver1){
                       ServerConfig.setServerIndex( ServerConfig.preEnvIndex);
                   }else if(  v==mBinding.txserver2){
                       ServerConfig.setServerIndex( ServerConfig.devEnvIndex);
                   }else if(  v==mBinding.txserver3){
                       ServerConfig.setServerIndex( ServerConfig.testEnvIndex);
                   }
                   BaseUrl.reset();
                   ToastUtils.show("已切换，请重启app");

                }
            };
            mBinding.txserver0.setOnClickListener(listener);
            mBinding.txserver1.setOnClickListener(listener);
            mBinding.txserver2.setOnClickListener(listener);
            mBinding.txserver3.setOnClickListener(listener);
            mBinding.txpb.setMax(100);
           //更新界面的versionTime
           mBinding.versionTime.setText("打包时间2024/07/08 10:13:19");

       }else{
           // Release builds are forced to index 0 and the panel is hidden.
           ServerConfig.setServerIndex(0);
           mBinding.lyTxserver.setVisibility(View.GONE);

       }
        // Runs on both branches so the URLs match the index chosen above.
        BaseUrl.reset();

    }


    public void showProtocolDialog(Context mContext) {

        // Checks the flag again, so calling this after consent has been given does nothing.
        if (!Hawk.get("app_user_private_protocol", false)) {
            String welcome_app = mContext.getResources().getString(R.string.protocol_welcome_app);
            String user_agreement = mContext.getResources().getString(R.string.protocol_user_agreement);
            String with = mContext.getResources().getString(R.string.protocol_with);
            String privacy_policy = mContext.getResources().getString(R.string.protocol_privacy_policy);
            String help_understanding_app = mContext.getResources().getString(R.string.protocol_help_understanding_app);
            String your_agree_protocol = mContext.getResources().getString(R.string.protocol_your_agree_protocol);
            String tencent_protocol = "     我们使用 腾讯云移动推送 TPNS 用于实现产品信息的推送腾讯 SDK 隐私协议。您可以通过关闭终端设备中的通知选项来拒绝接受此 SDK 推送服务。\n";

            // The pieces are joined in a fixed order, and the span offsets below are sums of the
            // earlier pieces' lengths. Changing the order or any string resource moves the links.
            String all =welcome_app + user_agreement + with + privacy_policy + help_understanding_app + tencent_protocol+
                    your_agree_protocol;

            SpannableString spanAll = new SpannableString(all);

            int indexUserAgreement = welcome_app.length();
            // Skips the welcome text, the agreement link text and the joining word to reach the
            // privacy-policy text.
            int indexPrivacyPolicy = welcome_app.length() + user_agreement.length() + with.length();
            // 腾讯SDK隐私协议链接文字在推送说明中的位置
            int indexTencentProtocol = welcome_app.length() + user_agreement.length() + with.length() +
                    privacy_policy.length() + help_understanding_app.length() + 34;
            spanAll.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(StartActivity.this.mContext, BaseUrl.USER_AGREEMENT_URL,null);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(mContext.getResources().getColor(R.color.common_bg_blue));//设置文字颜色
                    ds.setUnderlineText(false);
                }
            }, indexUserAgreement,
                    indexUserAgreement + user_agreement.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            spanAll.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(StartActivity.this.mContext, BaseUrl.PRIVACY_POLICY_URL,null);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(mContext.getResources().getColor(R.color.common_bg_blue));//设置文字颜色
                    ds.setUnderlineText(false);
                }
            }, indexPrivacyPolicy,
                    indexPrivacyPolicy + privacy_policy.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            spanAll.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(StartActivity.this.mContext, "https://cloud.tencent.com/document/product/548/50955",null);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(mContext.getResources().getColor(R.color.common_bg_blue));//设置文字颜色
                    ds.setUnderlineText(false);
                }
            }, indexTencentProtocol,
                    indexTencentProtocol + 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // Not cancelable, so the user must choose agree or disagree to leave the dialog.
            MyAlertDialog myAlertDialog = new MyAlertDialog(mContext).create().reset().setTitle(mContext.getResources().getString(R.string.protocol_welcome_title)).setMessage(spanAll).setCancelable(false);
            myAlertDialog.setNegativeButton(mContext.getString(R.string.disagree), this::onDisagreeClick).setPositiveButton(mContext.getString(R.string.agree_and_authorize),this::onAgreeClick);
            myAlertDialog.show();
        }
    }

    /**
     * Refusing closes the splash without starting the timer, so no further screen is opened.
     */
    private void onDisagreeClick(View view) {
        finish();
    }

    private void onAgreeClick(View view) {
        // Consent is stored first so later launches skip the dialog. Third-party SDKs and the AMap
        // privacy calls run only after agreement.
        Hawk.put("app_user_private_protocol", true);
        BdApplication.getInstance().initThirdParty();
        //更新用户协议-隐私条款
        AMapLocationClient.updatePrivacyAgree(mContext, true);
        //更新用户协议-隐私权限
        AMapLocationClient.updatePrivacyShow(mContext, true, true);

        BdApplication.getInstance().initWxSdk();
        LogUtils.e(this.getClass().getName(), "加載微信sdk");
        // Only here and in initView's consent branch does the countdown start.
        startCountDownTimer();
    }


    private void initSplashAd() {
        AppConfigInfo appConfig = AppConfigManager.getInstance().getConfig();
        if (appConfig != null) {
            // The ad UI is set up only when the config has an ad and a banner was already cached
            // under "SplashScreen".
            if (appConfig.getAD() != null) {
                SDFileUtils.cacheSplashScreen(appConfig.getAD(), this);
                BannerInfo bean = Hawk.get("SplashScreen", null);
                if(bean==null){ return;}
                mBinding.tvCount.setVisibility(View.VISIBLE);
                // The file name is the MD5 of the icon URL plus ".jpg", so the path is rebuilt
                // from the URL rather than read from the banner.
                String iconFileName = MD5.encode(appConfig.getAD().getIcon()) + ".jpg";
                splashImagePath =  FileDownLoadManager.getDefaultInstance().getSavePath(iconFileName);
                mBinding.img.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on the first callback so the image is decoded and scaled only
                        // once. Waiting for layout gives a real height for the img view.
                        mBinding.img.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Bitmap splashBitmap = loadBitmap(splashImagePath);
                        if (splashBitmap == null) {
                            return;
                        }

                        // Scales to the screen width and the view's measured height; mContext must
                        // be an Activity for the cast.
                        mBinding.img.setImageBitmap(scaleBitmap(mContext,splashBitmap, DisplayUtil.getScreenWidth((Activity) mContext), mBinding.img.getHeight()));
                    }
                });


                mBinding.img.setOnClickListener(v -> {

                    // Tapping the ad acts only when its goto type is non-empty and not "NOT". The
                    // ad is then stored under "LOCAL_UN_HANDLE_BANNER" before leaving.
                    if ( !TextUtils.isEmpty( appConfig.getAD().getGotoType()) && !appConfig.getAD().getGotoType().equals("NOT")){
                        Hawk.put("LOCAL_UN_HANDLE_BANNER", appConfig.getAD());
                        navigateAfterSplash();
                    }
                });


                mBinding.tvCount.setOnClickListener(v -> {
                    navigateAfterSplash();
                });

            }
        }
    }

    private void onPermissionConfirm(View view) {
        // Navigates first (which finishes this activity), then opens the system app-details
        // settings page for this package.
        navigateAfterSplash();
        Uri packageUri = Uri.parse("package:" + mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        startActivity(intent);
        finish();
    }

    private void showPermissionDialog(final String message) {
        new MyAlertDialog(this).create().reset().setCancelable(false).setCanceledOnTouchOutside(false).setTitle("应用需要权限").setMessage(message).setPositiveButton("确定", this::onPermissionConfirm).show();
    }

}
