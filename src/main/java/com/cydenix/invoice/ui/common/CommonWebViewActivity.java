/*
 * Hosts a configurable WebView screen that loads a URL from its launch intent, appends query
 * parameters and a fixed Referer header, and mirrors the page title into the toolbar. Two inner
 * clients drive it: WebClient intercepts every navigation and routes payment, package, phone and
 * custom-scheme links to other apps, to permission prompts or to other instances of this screen,
 * while ChromeClient feeds picked files or camera photos back to web file inputs through
 * onActivityResult. Instances coordinate through static state: a URL handed off on close and
 * picked up by the next resumed instance, and a shared click timestamp.
 */
package com.cydenix.invoice.ui.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.cydenix.invoice.R;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.cyvoto.doctor.common.base.BaseApplication;
import com.cyvoto.doctor.common.widget.CustomToolbar;
import com.blankj.utilcode.utils.LogUtils;
import com.briletec.model.BannerInfo;

import common.core.BusEvent;
import common.net.UrlParamsBuilder;
import common.util.ClipboardUtils;
import common.widget.AlertDialogBuilder;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.litepal.util.LogUtil;

import permissions.dispatcher.PermissionUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Several instances can be stacked at once; the custom-scheme links and onDestroy act on all of
 * them by matching the simple class name.
 */
public class CommonWebViewActivity extends BaseActivity {
    private BannerInfo bannerInfo;
    private Map<String, String> params;
    private static final String SCHEME_PREFIX = "briletec://";
    public final static String BANNER_INFO_KEY = "banner_info";
    public final static String PARAM_MAP_KEY = "param_map";
    public final static String ENTYPE_KEY = "ENTYPE";
    /**
     * URL of the page last loaded through loadUrlWithHeader, reloaded after location permission is
     * granted.
     */
    private String currentUrl;
    private Context context2 = this;
    public final static int REQUEST_CODE_PICK = 1;
    public final static int REQUEST_CODE_CAPTURE = 1;
    /**
     * Request code for the legacy single-Uri chooser; onActivityResult treats every other code
     * separately.
     */
    private static final int REQUEST_FILE_CHOOSER = 2;
    @BindView(R.id.toolbar)
    public CustomToolbar mToolBar;
    /**
     * Bare absolute path set by createPhotoFile, then rewritten with a "file:" prefix in
     * onShowFileChooser so it can be parsed as a Uri when the camera returns no data.
     */
    private String photoPath;
    @BindView(R.id.web_view)
    public WebView webview;
    /**
     * Static so a URL stored by one instance before it finishes is picked up in onResume of
     * whichever instance is resumed next.
     */
    private static String pendingUrl;
    private static final int CLICK_INTERVAL_MS = 1000;// 默认阀值: 1秒(防重复点击)
    /**
     * Shared by all instances through isRapidClick and updated on every call, including calls
     * judged too rapid.
     */
    private static long lastClickTime = 0;
    private static final String TAG = CommonWebViewActivity.class.getSimpleName();

    /**
     * Bridges web file inputs to system pickers; each path keeps the WebView callback in a field
     * until onActivityResult answers it.
     */
    public class ChromeClient extends WebChromeClient {
        /**
         * These overloads override nothing; older WebView implementations without
         * onShowFileChooser find them by name. All three ignore acceptType and capture and offer
         * images only.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(i, "Image Chooser"),
                    REQUEST_FILE_CHOOSER);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            uploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(i, "Image Chooser"),
                    REQUEST_FILE_CHOOSER);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "Image Chooser"),
                    REQUEST_FILE_CHOOSER);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            LogUtils.i(TAG, "web.title==" + title);
            titlePending = false;
            // Keeps the text before the first " -", so "Orders - Portal" shows as "Orders"; a null
            // title leaves the toolbar unchanged.
            if (title != null) {
                if (title.contains(" -")) {
                    pageTitle = title.substring(0, title.indexOf(" -"));
                } else {
                    pageTitle = title;
                }
                if (mToolBar != null) {
                    mToolBar.setMainTitle(pageTitle);
                }
            }
        }

        /**
         * Offers a gallery picker with an optional camera entry; the result comes back under
         * REQUEST_CODE_PICK and is delivered to uploadCallback.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            String TAG = "WebViewSetting";
            // A callback still waiting from an earlier chooser is answered with null first, since
            // the WebView accepts only one pending callback.
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
            }
            uploadCallback = filePathCallback;
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photoFile = null;
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    // createPhotoFile sets photoPath to the bare path, so the "PhotoPath" extra
                    // carries that value, not the "file:" form written below.
                    photoFile = createPhotoFile();
                    cameraIntent.putExtra("PhotoPath", photoPath);
                } catch (Exception ex) {
                    Log.e(TAG, "Unable to create Image File", ex);
                }
                if (photoFile != null) {
                    photoPath = "file:" + photoFile.getAbsolutePath();
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                    System.out.println(photoPath);
                } else {
                    // Without a target file the camera entry is dropped, leaving only the gallery
                    // picker.
                    cameraIntent = null;
                }
            }
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            Intent[] intentArray;
            if (cameraIntent != null) {
                intentArray = new Intent[]{cameraIntent};
                System.out.println(cameraIntent);
            } else {
                intentArray = new Intent[]{};
            }
            // The gallery intent is the main choice and the camera intent, when present, is added
            // as an extra initial choice.
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    intentArray);
            startActivityForResult(chooserIntent,
                    REQUEST_CODE_PICK);
            // Returning true tells the WebView the app now owns filePathCallback and will invoke
            // it.
            return true;
        }
    }

    /**
     * Shows and hides the loading indicator around page loads and decides where each navigation
     * goes.
     */
    public class WebClient extends WebViewClient {// 监听路由

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoading();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            hideLoading();
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page fails rather than showing.
            handler.cancel();
        }

        /**
         * Always returns true except when an external launch fails, so the WebView never navigates
         * by itself; allowed URLs are reloaded explicitly with the Referer header. When the screen
         * is finishing nothing is loaded at all.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i(TAG, "shouldOverrideUrlLoading.url==" + url);
            hideLoading();
            if (!isFinishing()) {
                // Checked before the payment interceptor so these links go straight to an external
                // app.
                if (url.startsWith("weixin://wap/pay")) {
                    return launchExternalView(url);
                }
                PayTask task = new PayTask(CommonWebViewActivity.this);
                // The Alipay SDK may claim the URL as a payment page; when payment finishes, its
                // return URL, if any, is loaded back into this WebView.
                if (task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        // 支付完成之后重定向的结果页直接显示
                        final String resultUrl = result.getReturnUrl();
                        if (!TextUtils.isEmpty(resultUrl)) {
                            // 加载结果页
                            webview.loadUrl(resultUrl);
                        }
                    }
                })) {
                    // 支付中转页面
                    return true;
                }
                // Alipay scheme links the interceptor did not claim are handed to the system;
                // launchExternalView returns false when no app handles them, and the WebView then
                // loads the URL itself.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    return launchExternalView(url);
                }

                // Matches both "x.apk" and "x.apk?v=2", handing the package download to whatever
                // app views that URL.
                if (url.endsWith(".apk") || url.contains(".apk?")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                } else if (url.contains("briletec://pop?")) {
                    // Finishes every instance of this screen, this one included.
                    closeWebViewInstances();

                } else if (url.contains("briletec://back?")) {
                    // Closes only this instance.
                    CommonWebViewActivity.this.finish();
                } else if (url.contains("briletec://opennew?")) {
                    // Existing instances are finished first, and then a fresh one opens with the
                    // URL-decoded text after the first "?".
                    closeWebViewInstances();
                    // Everything after the first "?" is kept, so a target URL with its own query
                    // survives once decoded.
                    String queryParam = url.substring(url.indexOf("?") + 1, url.length());
                    try {
                        String decodedUrl = URLDecoder.decode(queryParam, "UTF-8");
                        start(context, decodedUrl, null);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else if (url.contains("briletec://currency?")) {
                    String queryParam = url.substring(url.indexOf("?") + 1, url.length());
                    if (null != queryParam) {
                        // The query is parsed before decoding; firstPage=yes sets the entryType
                        // field to 1, which enables the leave dialog in the new instance. Other
                        // values keep the current entryType.
                        Map<String, String> params = ClipboardUtils.parseQuery(queryParam);
                        if (null != params && "yes".equals(params.get("firstPage"))) {
                            entryType = 1;
                        }

                        // A query with no "?", such as "page", becomes "page?" before decoding and
                        // launching.
                        if (!queryParam.contains("?")) {
                            queryParam = queryParam + "?";
                        }
                        try {
                            String decodedUrl = URLDecoder.decode(queryParam, "UTF-8");
                            startWithEntryType(context, decodedUrl, entryType, null);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                } else if (url.startsWith("tel:")) {
                    // Drops the four-character "tel:" prefix; callPhone may only request
                    // permission instead of dialing.
                    String phoneNumber = url.substring(4, url.length());
                    callPhone(phoneNumber);
                } else if (url.contains("briletec://backrefresh?")) {
                    String queryParam = url.substring(url.indexOf("?") + 1, url.length());
                    // The URL is stored for the previous instance only when this call comes at
                    // least one second after the last; the screen finishes either way.
                    if (!isRapidClick()) {//防止重复点击
                        pendingUrl = queryParam;
                    }
                    CommonWebViewActivity.this.finish();
                } else {
                    // Ordinary links load inside this WebView with the same Referer header that
                    // loadUrlWithHeader adds.
                    Map extraHeaders = new HashMap();
                    extraHeaders.put("Referer", "https://secure.ctrip.com/webapp/payment2/index");
                    webview.loadUrl(url, extraHeaders);
                }
                return true;

            }
            return true;
        }
    }

    /**
     * Two request codes share this handler; whichever callback is pending must be answered, even
     * with null, or the WebView will not open another chooser.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER) {
            if ((requestCode == REQUEST_CODE_PICK) && (uploadCallback != null)) {
                Uri[] results = null;
                if(resultCode == Activity.RESULT_OK) {
                    // With EXTRA_OUTPUT the camera usually returns no data, so the photo is read
                    // from the "file:" path set before launch.
                    if (data == null) {
                        if (photoPath != null) {
                            String camera_photo_path = photoPath;
                            LogUtil.d("camera_photo_path", camera_photo_path);
                            results = new Uri[]{Uri.parse(photoPath)};
                        }
                    } else {
                        String dataString = data.getDataString();
                        LogUtil.d("camera_dataString", dataString);
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }

                // Cancelled or empty results pass null, which clears the web input.
                uploadCallback.onReceiveValue(results);
                uploadCallback = null;
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else if (uploadMessage != null) {
            // A failed or cancelled pick answers the legacy callback with null.
            Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayout(R.layout.web_view);
    }

    @Override
    public void onDestroy() {
        contentRootView.setDrawingCacheEnabled(false);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.setVisibility(View.GONE);
        super.onDestroy();
        // After this instance is destroyed, it checks whether any other instance is still
        // registered with the application.
        boolean hasWebViewLeft = false;
        for (Activity activity : BaseApplication.getInstance().getActivities()) {
            if (activity.getClass().getSimpleName().equals(CommonWebViewActivity.class.getSimpleName())) {
                hasWebViewLeft = true;
            }
        }
        // Web storage is shared by all WebViews, so it is wiped only when no instance of this
        // screen remains.
        if (!hasWebViewLeft) {
            WebStorage.getInstance().deleteAllData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限请求被中断时数组为空
        if (permissions.length == 0) {
            // Both permission requests use code 0, so they are told apart by the first permission
            // name.
            return;
        }
        if (!PermissionUtils.verifyPermissions(grantResults)) {
            // A denied call permission shows a toast; a granted one does not redial, so the user
            // must tap the link again.
            if (permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                showToast("请到设置界面允许拨打电话操作");

            } else if (permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            }
        } else {
            // Granted location reloads the current page so it can ask for position again.
            if (permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                webview.loadUrl(currentUrl);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pending URL is cleared before loading so it is consumed exactly once.
        if (null != pendingUrl) {
            currentUrl = pendingUrl;
            pendingUrl = null;
            loadUrlWithHeader(currentUrl);
        }
    }

    @Override
    public void onRightIconClickListener(View v) {
        super.onRightIconClickListener(v);
        // Only screens opened with entry type 1 ask for confirmation; the rest only run the base
        // handling.
        if (1 == entryType) {
            showLeaveDialog();
        }
    }

    @Override
    public void initData() {
        bannerInfo = (BannerInfo) getIntent().getSerializableExtra(BANNER_INFO_KEY);
        entryType = getIntent().getIntExtra(ENTYPE_KEY, 0);//接受从首次添加过来的参数
        // Expects a HashMap under PARAM_MAP_KEY; the launch helpers in this class always pass one
        // or null.
        params = (HashMap) getIntent().getSerializableExtra(PARAM_MAP_KEY);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setGeolocationEnabled(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webview.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting applied further down in this method replaces this value.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Consuming long clicks suppresses the WebView text-selection and context actions.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        currentUrl = getIntent().getStringExtra(URL_KEY);
        // Clients and the toolbar title are set only when a URL was passed; loadUrlWithHeader
        // below also does nothing for a null URL.
        if (currentUrl != null) {
            initWebView();
        }
        mToolBar.setListener(this);
        if (bannerInfo != null) {
            bannerInfo.getShareDTO();
        }

        WebSettings webSettings = webview.getSettings();
        String ua = webSettings.getUserAgentString();
        // Appends a marker to the default user agent so pages can detect this app.
        webSettings.setUserAgentString(ua + "; ****");//userAgent
        webSettings.setAppCacheEnabled(true); //开启应用缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        // Plain file access stays on while file pages may not read other files or other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭 cache

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
            // Later on these API levels, so compatibility mode is the mode in effect there.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Looked up by reflection and invoked statically; remote debugging of web contents
                // is enabled only when the app is debuggable, and any failure is just logged.
                Method m = Class.forName("android.webkit.WebView").getMethod("setWebContentsDebuggingEnabled", boolean.class);
                m.setAccessible(true);
                m.invoke(null, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The first load runs after all settings are applied, then the subclass hook, then event
        // bus registration.
        loadUrlWithHeader(currentUrl);
        onWebViewReady();
        registerEventBus();
    }

    /**
     * Empty hook called once after the first load is started.
     */
    public void onWebViewReady() {
    }

    /**
     * Receives event bus events on the main thread; it does nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {

    }
    @SuppressLint("SdCardPath")
    private File createPhotoFile() {
        // A fixed name in the external storage root, so every capture overwrites the previous one;
        // a failed create is only logged and the File is returned anyway.
        File path = new File(Environment.getExternalStorageDirectory() + "/", "tmp.png");
        photoPath = path.getAbsolutePath();
        if (!path.exists()) {
            try {
                path.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    private void showLeaveDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        // Choosing leave finishes every instance of this screen; the other button only closes the
        // dialog.
        builder.builder().prepare().setMessage("测试未完成，您确定要离开？").setPositiveButton("离开", v -> onLeaveClick(v))
                .setNegativeButton("继续测试").show();
    }

    private void onLeaveClick(View v) {
        closeWebViewInstances();
    }
    private void closeWebViewInstances() {
        // Compares simple class names, so subclasses with another name are not finished.
        for (Activity activity : BaseApplication.getInstance().getActivities()) {
            if (activity.getClass().getSimpleName().equals(CommonWebViewActivity.class.getSimpleName())) {
                activity.finish();
            }
        }
    }

    /**
     * Returns true when an app accepted the intent and false when none exists, letting
     * shouldOverrideUrlLoading fall back to loading in the WebView.
     */
    private boolean launchExternalView(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void requestLocationPermission() {
        if (!hasLocationPermission(this)) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},//申请权限
                    0);
        }
    }

    /**
     * Below JELLY_BEAN the permission counts as granted without a check.
     */
    private boolean hasLocationPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasCallPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN || ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
    }
    private void callPhone(final String phoneStr) {
        // Without permission it only requests it and returns; the number is not remembered for
        // after the grant.
        if (!hasCallPermission(this)) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},//申请权限
                    0);
            return;
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.builder().prepare().setMessage(phoneStr)
                .setPositiveButton("呼叫", v -> {
                    makeCall(phoneStr, v);
                })
                .setNegativeButton("取消").show();
    }
    private void makeCall(String phoneStr, View v) {
        // Checked again at tap time because the permission may have changed while the dialog was
        // open.
        int isHasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        if (isHasPermission != PackageManager.PERMISSION_DENIED) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneStr));
            startActivity(intent);
        }
    }

    /**
     * Installs the clients that make WebClient and ChromeClient handle navigation and titles, and
     * shows the title passed under "mUrlTitle" until the page reports its own.
     */
    private void initWebView() {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebClient());
        webview.setWebChromeClient(new ChromeClient());

        String mUrlTitle = getIntent().getStringExtra("mUrlTitle");
        mToolBar.setMainTitle(mUrlTitle);
    }

    public final static String URL_KEY = "url";
    public final static String QUESTION_INFO_KEY = "question_info";
    /**
     * Pending callback for the legacy chooser, answered under REQUEST_FILE_CHOOSER.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback for onShowFileChooser, answered under REQUEST_CODE_PICK.
     */
    private ValueCallback<Uri[]> uploadCallback;
    /**
     * Read from ENTYPE_KEY, default 0; the value 1 makes the right toolbar icon show the leave
     * dialog.
     */
    private int entryType;
    private String pageTitle;
    private boolean titlePending = true;


    /**
     * Used by the currency link to pass the entry type on to the new instance.
     */
    public static void startWithEntryType(Context context, String url, int entryType, HashMap<String, String> params) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(ENTYPE_KEY, entryType);
        intent.putExtra(PARAM_MAP_KEY, params);
        context.startActivity(intent);
    }

    public static void startWithBanner(Context context, String url, BannerInfo info, HashMap<String, String> params) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(BANNER_INFO_KEY, info);
        intent.putExtra(PARAM_MAP_KEY, params);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, HashMap<String, String> params) {
        startWithBanner(context, url, null, params);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so it can be called with a context that is not an Activity.
     */
    public static void startInNewTask(Context context, String url, BannerInfo bannerInfo, HashMap<String, String> params) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(BANNER_INFO_KEY, bannerInfo);
        intent.putExtra(PARAM_MAP_KEY, params);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static synchronized boolean isRapidClick() {
        long curClickTime = System.currentTimeMillis();
        // With a last call at 5000 ms, a call at 5800 ms gives 800 <= 1000 and is rapid, while one
        // at 6100 ms is not; either way the timestamp moves forward.
        boolean flag = (curClickTime - lastClickTime) <= CLICK_INTERVAL_MS;
        lastClickTime = curClickTime;
        return flag;
    }

    /** 加载链接，添加heads */
    private void loadUrlWithHeader(String url){
        // Does nothing while the WebView is unbound or the URL is null.
        if(webview!=null&&url!=null) {
            String finalUrl = "";
            if (url.startsWith("www.")) {
                finalUrl = "http://" + url;
            } else {
                // Every other URL gets the intent parameters appended; an empty map is created so
                // appendParams never receives null.
                UrlParamsBuilder util = new UrlParamsBuilder();
                if(params==null)
                    params= new HashMap< String, String >();
                finalUrl = util.appendParams(url, params);
            }
            // Every load sends the same fixed Referer header.
            Map extraHeaders = new HashMap();
            extraHeaders.put("Referer", "https://secure.ctrip.com/webapp/payment2/index");
            webview.loadUrl(finalUrl, extraHeaders);
        }
    }
}
