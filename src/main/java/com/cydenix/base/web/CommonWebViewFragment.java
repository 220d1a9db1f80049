package com.cydenix.base.web;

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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.amap.api.location.AMapLocation;
import com.cydenix.base.BaseBindingFragment;
import com.cydenix.base.BdApplication;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.databinding.FragmentCommonWebViewBinding;
import com.cydenix.base.enent.JSEvent;
import com.cydenix.base.enent.RightActionEvent;
import com.cydenix.base.enent.TitleEvent;
import com.cydenix.base.enent.TripWebEvent;
import com.cydenix.base.file.FileDisplayActivity;
import com.cydenix.base.image.ViewPagerActivity;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.LocationHelper;
import com.cydenix.base.util.SDFileUtils;
import com.cydenix.base.util.Util;
import com.cydenix.common.BaseApplication;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.common.util.MapUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.components.image_support.filedownload.FileDownLoadTask;
import com.cydenix.components.image_support.filedownload.FileDownloadMangerListener;
import com.cydenix.components.image_support.utils.FileUtils;
import com.cydenix.components.image_support.utils.PermissionsUtil;
import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.util.LogUtil;

import permissions.dispatcher.PermissionUtils;

/**
 * @desc H5公共页面
 */
public class CommonWebViewFragment extends BaseBindingFragment<FragmentCommonWebViewBinding> {
    private static final String TAG = "CommonWebViewFragment";

    public WebView webView;
    private String url;
    /**
     * Identifies this instance in EventBus traffic: outgoing title, right-action and close events
     * carry it, and an incoming JSEvent is acted on only when its class name equals it.
     */
    private String eventTag;
    /**
     * Selects how loadPage builds the final URL (ENTYPE_TWO uses buildGetUrl, any other value
     * appendParamsToUrl) and is passed on to pages opened from here.
     */
    private int enType;
    /**
     * Extra query parameters appended by loadPage; loadPage creates an empty map here when none
     * was passed.
     */
    private Map<String, String> param;

    /**
     * Prefix of in-page command links handled in shouldOverrideUrlLoading; the command name
     * follows it, for example pop?, back? or opennew?.
     */
    private static final String SCHEME_PREFIX = "briletec://";

    /**
     * Sent as the Referer header on every load from loadPage and from the catch-all branch of
     * shouldOverrideUrlLoading.
     */
    public static final String BASE_H5_URL = "https://h5.travelportal.example";
    public static final String CLOSE_PAGE_BLOCK_EVENT = "closeCurrentPageBlock";

    /**
     * onActivityResult switches on the values 1 and 2, and CHOOSER_REQUEST_CODE and
     * FILE_REQUEST_CODE share them, so the image chooser result (1) lands in the camera branch and
     * the gallery-only picker result (2) in the gallery branch.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    private static final int GALLERY_REQUEST_CODE = 2;

    public static final int CHOOSER_REQUEST_CODE = 1;
    public static final int FILE_REQUEST_CODE = 2;

    /**
     * Pending single-Uri callback from the openFileChooser variants; answered and cleared in the
     * GALLERY_REQUEST_CODE branch of onActivityResult.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending Uri[] callback from onShowFileChooser or showImageChooser; at most one is kept,
     * because a new request first answers the old one with null.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Camera target path: createImageFile sets the bare absolute path, then the choosers replace
     * it with a file: string that onActivityResult parses when the camera returns no data intent.
     */
    private String cameraPhotoPath;
    /**
     * Most recent fix from LocationHelper, or null after a denial, a partial grant or a failed
     * fix; read by pushUserInfoToWeb.
     */
    private AMapLocation lastLocation;

    /**
     * Static, so shared by all instances: the backrefresh command sets it just before finishing,
     * and the next instance whose onResume runs loads it and clears it.
     */
    private static String pendingUrl;

    /**
     * Window in milliseconds for isDoubleClick; the comparison is inclusive, so a gap of exactly
     * 1000 ms still counts as a double click.
     */
    private static final int CLICK_INTERVAL_MS = 1000;
    /**
     * Static timestamp of the last isDoubleClick call, shared by all instances; its start value of
     * zero makes the first call report false.
     */
    private static long lastClickTime = 0L;


    // json
    public class TirpUserInfo {
        /**
         * Payload fields that pushUserInfoToWeb fills from UserManager's current user and from
         * lastLocation before serializing the object with Gson.
         */
        public String avatar;
        public String token;
        public String departmentName;
        public String companyName;
        public String realName;
        /**
         * Boxed so they stay null when no location is known; Gson skips null fields by default, so
         * the coordinates are left out of the JSON instead of being sent as 0.
         */
        public Double latitude;
        public Double longitude;
        /**
         * Avatar edge in pixels, converted from 25 dp for the current screen density.
         */
        public int avatarSize;
        public int reserved;

        /**
         * Private constructor, so only code inside the enclosing fragment can create instances.
         */
        private TirpUserInfo() {
        }
    }


    // 距上次调用不超过1秒时返回true
    public static synchronized boolean isDoubleClick() {
        // Always records the current time, even when it returns true: calls at 5000 and 5800 ms
        // give 800 <= 1000 and return true, then a call at 7000 ms gives 1200 and returns false.
        // synchronized keeps the read and the update of lastClickTime together across threads.
        long currentTimeMillis = System.currentTimeMillis();
        boolean isDoubleClickTime = currentTimeMillis - lastClickTime <= CLICK_INTERVAL_MS;
        lastClickTime = currentTimeMillis;
        return isDoubleClickTime;
    }

    // url与应用自己的H5（H5_URL、WEB_HOST或opened中应用自己打开的页面）同源（协议、域名、端口相同）时返回true
    public static boolean isAppWebPage(String url, String... opened) {
        // A null url becomes an empty string whose host is null, so it never matches. A page
        // matches an entry when the hosts are equal ignoring case, the schemes are exactly equal
        // and the ports are equal. Uri.getPort gives -1 when no port is written, so a URL with an
        // explicit :443 does not match a base URL that omits it.
        Uri page = Uri.parse(url == null ? "" : url);
        // Copies the varargs into a mutable list so the two base URLs can be added without
        // changing the caller's array.
        List<String> owns = new ArrayList<>(Arrays.asList(opened));
        owns.add(BaseUrl.H5_URL);
        owns.add(BaseUrl.WEB_HOST);
        for (String own : owns) {
            Uri ownUri = Uri.parse(own == null ? "" : own);
            if (page.getHost() != null && page.getHost().equalsIgnoreCase(ownUri.getHost())
                    && TextUtils.equals(page.getScheme(), ownUri.getScheme()) && page.getPort() == ownUri.getPort()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registered in initWebView under the name $tripApp, so page scripts call these methods as
     * $tripApp.method(...).
     */
    public class JavaInterface {
        /**
         * 返回指定页面
         */
        @JavascriptInterface
        public void back(String data) {
            try {
                // Expects JSON such as {"closePage":"2","toPath":"..."}: closePage is the count
                // passed to WebPageManage.finishActivities, and toPath, when present, opens a new
                // page with this fragment's enType. Bad JSON or a missing or non-numeric closePage
                // is caught before anything closes, so nothing is closed or opened.
                JSONObject jsonObject = new JSONObject(data);
                String closePage = jsonObject.optString("closePage");
                String toPath = jsonObject.optString("toPath");
                int pageCount = Integer.parseInt(closePage);
                WebPageManage.INSTANCE.finishActivities(pageCount);
                if (!TextUtils.isEmpty(toPath)) {
                    CommonWebViewActivity.launchWithType(requireContext(), toPath, enType, null);
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void downloadPDFFile(String url) {
            // The download starts only after the storage permission request; see
            // requestStoragePermissionForDownload.
            CommonWebViewFragment.downloadPdfFromFragment(CommonWebViewFragment.this, url);
        }

        @JavascriptInterface
        public void getUser() {
            // Starts the camera and location permission request; the user snapshot is built later,
            // in the permission and location callbacks.
            CommonWebViewFragment.callRequestPermissions(CommonWebViewFragment.this);
        }


        @JavascriptInterface
        public void isCloseCurrentPage() {
            // Posts a TripWebEvent carrying this instance's eventTag for EventBus subscribers to
            // act on.
            EventBus.getDefault().post(new TripWebEvent(getEventTag(CommonWebViewFragment.this)));
        }


        @JavascriptInterface
        public void loginout() {
            // Navigates through ARouter to /app/main with NEW_TASK and CLEAR_TOP flags and an
            // expired-session message, then finishes the host activity.
            ARouter.getInstance().build("/app/main")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withInt("MAIN_JUMP_TYPE", 101)
                    .withString("ERROR_MSG", "用户信息已过期，请重新登录")
                    .navigation();
            requireActivity().finish();

        }

        @JavascriptInterface
        public void openPDFFile(String url) {
            // Previews the file after the storage permission request; previewFile picks the viewer
            // by file type.
            CommonWebViewFragment.openPdfFromFragment(CommonWebViewFragment.this, url);
        }

        @JavascriptInterface
        public void rightAction(String imgName, String titleName, String targetAction) {
            // Forwards the page's header button description (image, title and action) to EventBus
            // subscribers, tagged with eventTag.
            EventBus.getDefault().post(new RightActionEvent(imgName, titleName, targetAction, getEventTag(CommonWebViewFragment.this)));
        }

        @JavascriptInterface
        public void saveCach(String str) {
            // Only logs the JSON the page sends; nothing is stored.
            Logger.d("Alex", "H5返回的json：" + str);
        }
    }

    // 处理带有代表媒体（图片、音频或视频）标记的文件上传输入的 HTML 表单元素
    public class HelloWebChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            // 只有应用自己的H5页面和应用打开的页面获得定位，其他来源拒绝且不记住
            boolean own = isAppWebPage(origin, url);
            // Here url is the fragment's start url field, not a parameter, so a page reached later
            // inside the same WebView gets location only if it shares an origin with that start
            // page or with one of the base URLs.
            callback.invoke(origin, own, own);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }


        // input上传资源 调用相册和相机
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Completes any callback still pending from an earlier request with null before
            // storing the new one, so only one array upload is ever outstanding.
            if (getUploadMessageAboveL(CommonWebViewFragment.this) != null) {
                getUploadMessageAboveL(CommonWebViewFragment.this).onReceiveValue(null);
            }
            setUploadMessageAboveL(CommonWebViewFragment.this, filePathCallback);

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Offers the camera only when some activity on the device can handle
            // ACTION_IMAGE_CAPTURE.
            if (takePictureIntent.resolveActivity(requireContext().getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    // At this point cameraPhotoPath holds the bare absolute path set by
                    // createImageFile, so the PhotoPath extra carries that form.
                    takePictureIntent.putExtra("PhotoPath", getCameraPhotoPath(CommonWebViewFragment.this));
                } catch (Exception ex) {
                    // Error occurred while creating the File
                    Log.e("WebViewSetting", "Unable to create Image File", ex);
                }

                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // Replaces the stored path with its file: form, so /x/tmp.png becomes
                    // file:/x/tmp.png, which onActivityResult turns back into a Uri when the
                    // camera returns no data intent.
                    setCameraPhotoPath(CommonWebViewFragment.this, "file:" + photoFile.getAbsolutePath());
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    System.out.println(getCameraPhotoPath(CommonWebViewFragment.this));
                } else {
                    // Without a target file the camera entry is dropped and only the gallery is
                    // offered.
                    takePictureIntent = null;
                }
            }

            // The gallery intent is the chooser's main entry; the camera, if available, is added
            // as an extra initial intent.
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
                System.out.println(takePictureIntent);
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            // The result arrives in onActivityResult with code 1, which matches the
            // CAMERA_REQUEST_CODE branch that answers uploadMessageAboveL.
            startActivityForResult(chooserIntent, CHOOSER_REQUEST_CODE);

            // Returning true tells the WebView that the chooser is handled here and that the
            // callback will be answered later.
            return true;

        }

        /**
         * Same flow as onShowFileChooser, typed for IX5WebViewBase and not an override; it uses
         * the same callback replacement, camera file and request code.
         */
        public boolean showImageChooser(IX5WebViewBase webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            if (getUploadMessageAboveL(CommonWebViewFragment.this) != null) {
                getUploadMessageAboveL(CommonWebViewFragment.this).onReceiveValue(null);
            }
            setUploadMessageAboveL(CommonWebViewFragment.this, filePathCallback);

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(requireContext().getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", getCameraPhotoPath(CommonWebViewFragment.this));
                } catch (Exception ex) {
                    // Error occurred while creating the File
                    Log.e("WebViewSetting", "Unable to create Image File", ex);
                }

                // Continue only if the File was successfully created
                if (photoFile != null) {
                    setCameraPhotoPath(CommonWebViewFragment.this, "file:" + photoFile.getAbsolutePath());
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    System.out.println(getCameraPhotoPath(CommonWebViewFragment.this));
                } else {
                    takePictureIntent = null;
                }
            }

            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
                System.out.println(takePictureIntent);
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            startActivityForResult(chooserIntent, CHOOSER_REQUEST_CODE);

            return true;
        }


        // input上传资源 调用相册
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // Legacy single-file form: stores the one-Uri callback and offers only the gallery;
            // code 2 routes the result to the GALLERY_REQUEST_CODE branch.
            setUploadMessage(CommonWebViewFragment.this, uploadMsg);
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_REQUEST_CODE);
        }

        // input上传资源
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // acceptType and capture are not read; the picker always filters for images.
            setUploadMessage(CommonWebViewFragment.this, uploadMsg);

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");

            startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_REQUEST_CODE);
        }

        /**
         * Stores the raw callback as the single-Uri callback and opens the same image-only gallery
         * picker; acceptTypes is not read.
         */
        public void openImageChooserWithAccept(ValueCallback uploadMsg, String acceptTypes) {
            setUploadMessage(CommonWebViewFragment.this, uploadMsg);

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");

            startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_REQUEST_CODE);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            LogUtils.i(TAG, "web.title==" + title);
            // Null titles are dropped. Otherwise everything from the first " -" on is trimmed, so
            // "Orders - Portal" becomes "Orders", and the result is posted with eventTag.
            if (title != null) {
                // 获得title
                if (title.contains(" -"))
                    title = title.substring(0, title.indexOf(" -"));
                EventBus.getDefault().post(new TitleEvent(getEventTag(CommonWebViewFragment.this), title));
            }
        }
    }

    /**
     * Shows the loading indicator while pages load and, in shouldOverrideUrlLoading, decides which
     * navigations are handled natively and which stay in the WebView.
     */
    public class HelloWebViewClient extends WebViewClient {
        private HelloWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Pairs with showLoading in onPageStarted.
            dismissLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The legacy error callback also hides the indicator so a failed load does not leave
            // it showing; the request-based overload below only calls super.
            dismissLoading();
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }


        @Override
        public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
            super.doUpdateVisitedHistory(webView, s, b);
            // Compares each new history entry with this fragment's start url minus its query: a
            // start url of .../list?id=1 gives .../list, so a visit to .../list?id=2 clears
            // history and cache and back navigation cannot return to older entries. A start url
            // without a query splits into one part, and nothing is cleared.
            String[] split = getUrl(CommonWebViewFragment.this).split("\\?");
            if (split.length > 1)
                if (s.startsWith(split[0])) {
                    webView.clearHistory();
                    webView.clearCache(true);
                }
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            showLoading();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            LogUtils.i(TAG, "shouldOverrideUrlLoading.url==" + url);
            // Hidden before deciding, because an intercepted URL starts no page load that would
            // later hide the indicator.
            dismissLoading();
            // requireContext throws on a detached fragment, so the URL is swallowed without any
            // action.
            if (isDetached()) {
                return true;
            }
            // 高德地图启动
            if (url.startsWith("androidamap://")) {
                // Reads lat, lon and poiname from the query and URL-decodes poiname. Any failure
                // to parse, decode or launch, including a missing parameter, ends in the same
                // not-installed toast.
                String queryStr = url.substring(url.indexOf("?") + 1);
                if (!TextUtils.isEmpty(queryStr)) {
                    Map<String, String> queryMap = Util.parseUrlParams(queryStr);
                    String lat = queryMap.get("lat");
                    String lon = queryMap.get("lon");
                    String poiname = queryMap.get("poiname");

                    try {
                        // Only the destination comes from the link; the start arguments are the
                        // fixed values 0.0, 0.0 and null.
                        MapUtil.openGaodeMap(requireContext(), 0.0, 0.0,
                                null, Double.parseDouble(lat), Double.parseDouble(lon),
                                URLDecoder.decode(poiname, "UTF-8"));
                    } catch (Exception e) {
                        ToastUtils.show("高德地图未安装");
                    }
                }
                return true;
            }

            // 百度地图启动
            else if (url.startsWith("bdapp://")) {
                // location carries "lat,lon", so 39.9,116.4 gives latitude 39.9 and longitude
                // 116.4; title is URL-decoded before being passed to MapUtil.
                String queryStr = url.substring(url.indexOf("?") + 1);
                if (!TextUtils.isEmpty(queryStr)) {
                    Map<String, String> queryMap = Util.parseUrlParams(queryStr);
                    String location = queryMap.get("location");
                    String title = queryMap.get("title");

                    String[] strLatlon;
                    if (location != null && !TextUtils.isEmpty(location)) {
                        strLatlon = location.split(",");
                        if (strLatlon.length > 0) {
                            try {
                                MapUtil.openBaiduMap(requireContext(), 0.0, 0.0, null, Double.parseDouble(strLatlon[0]), Double.parseDouble(strLatlon[1]), URLDecoder.decode(title, "UTF-8"));
                            } catch (Exception e) {
                                ToastUtils.show("百度地图未安装");
                            }
                        }
                    }
                }
                return true;
            }

            // 腾讯地图启动
            else if (url.startsWith("qqmap://")) {
                // Parses a marker of the form coord:lat,lon;title:name. For
                // coord:39.9,116.4;title:Foo this gives lat 39.9, lon 116.4 and title Foo. The map
                // opens only when the title part is present, and errors inside the final try show
                // the not-installed toast.
                String queryStr = url.substring(url.indexOf("?") + 1);

                String strLat = null;
                String strLon = null;
                if (!TextUtils.isEmpty(queryStr)) {
                    Map<String, String> queryMap = Util.parseUrlParams(queryStr);
                    // marker=coord:纬度,经度;title:名称;addr:地址
                    String marker = queryMap.get("marker");
                    String[] strMarker;
                    if (marker != null && !TextUtils.isEmpty(marker)) {
                        strMarker = marker.split(";");
                        if (strMarker.length > 0) {
                            String strCoord = strMarker[0];
                            String[] strLatlon;
                            if (strCoord != null && !TextUtils.isEmpty(strCoord)) {
                                String[] strCoords = strCoord.split(":");
                                if (strCoords.length > 0) {
                                    String strCoordValue = strCoords[1];
                                    if (strCoordValue != null && !TextUtils.isEmpty(strCoordValue)) {
                                        strLatlon = strCoordValue.split(",");
                                        if (strLatlon.length > 0) {
                                            strLat = strLatlon[0];
                                            strLon = strLatlon[1];
                                        }
                                    }
                                }
                            }
                            String strTitlePart = strMarker[1];
                            if (strTitlePart != null && !TextUtils.isEmpty(strTitlePart)) {
                                String[] strTitles = strTitlePart.split(":");
                                if (strTitles.length > 0) {
                                    String strTitleValue = strTitles[1];
                                    if (strTitleValue != null && !TextUtils.isEmpty(strTitleValue)) {
                                        try {
                                            MapUtil.openTencentMap(requireContext(), 0.0, 0.0, null, Double.parseDouble(strLat), Double.parseDouble(strLon), URLDecoder.decode(strTitleValue, "UTF-8"));
                                        } catch (Exception e) {
                                            ToastUtils.show("腾讯地图未安装");
                                        }
                                    }
                                }

                            }
                        }
                    }
                }

                return true;
            } else {
                // 电话、短信
                try {
                    if (url.startsWith("sms:")) {
                        int queryIndex = url.indexOf("?");
                        // For sms:123?body=hi the number is the text before ?, here 123, and the
                        // body is everything after body=, taken as is, here hi; with no ? the
                        // number runs to the end.
                        String tel = url.substring(url.indexOf("sms:") + "sms:".length(), queryIndex >= 0 ? queryIndex : url.length());
                        String content = url.contains("body=") ? url.substring(url.indexOf("body=") + "body=".length(), url.length()) : "";
                        return sendSmsFromFragment(CommonWebViewFragment.this, tel, content);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // weixin links are handed to whichever external app handles them.
                if (url.startsWith("weixin://")) {
                    return openUrlExternally(CommonWebViewFragment.this, url);
                }
                // 支付宝支付
                if (getActivity() != null) {
                    // PayTask.payInterceptorWithUrl returns true when the Alipay SDK recognises
                    // the URL as a payment page and takes it over; the outcome then arrives in
                    // onPayResult.
                    if (new PayTask(getActivity()).payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {
                            // Handling is posted to the UI thread because it loads a URL into the
                            // WebView and shows toasts.
                            requireActivity().runOnUiThread(() -> handlePayResult(result));
                        }

                        private void handlePayResult(final H5PayResultModel result) {
                            // 支付结束
                            String returnUrl = result.getReturnUrl();
                            if (!TextUtils.isEmpty(returnUrl)) { //判断是否成功拦截到了 returnUrl
                                CommonWebViewFragment.this.webView.loadUrl(returnUrl); // 打开 returnUrl 指向的页面（该页面展示支付结果）
                            } else {
                                // Without a return URL the result code picks the toast: 6001
                                // cancelled, 4000 failed, 8000 processing; any other code shows
                                // nothing.
                                String resultCode = result.getResultCode();
                                if ("6001".equals(resultCode)) {
                                    ToastUtils.show("取消支付");
                                } else if ("4000".equals(resultCode)) {
                                    ToastUtils.show("订单支付失败");
                                } else if ("8000".equals(resultCode)) {
                                    ToastUtils.show("订单正在处理中");
                                }
                            }
                        }
                    })) {
                        return true;
                    }
                }

                // 支付宝跳转
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    // Checked after payment interception, so an Alipay payment page is first
                    // offered to the SDK and only other alipay links open externally.
                    return openUrlExternally(CommonWebViewFragment.this, url);
                }

                // 页面链接跳转
                if (url.endsWith(".apk") || url.contains(".apk?")) {
                    // A URL ending in .apk, or with .apk right before its query, goes to the
                    // system viewer instead of loading in the page.
                    Uri uri = Uri.parse(url);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);
                } else if (url.contains(SCHEME_PREFIX + "pop?")) {
                    // Closes every open CommonWebViewActivity, this fragment's host included.
                    closeCommonWebViewActivities(CommonWebViewFragment.this);
                } else if (url.contains(SCHEME_PREFIX + "back?")) {
                    // Finishes only the host activity.
                    requireActivity().finish();
                } else if (url.contains(SCHEME_PREFIX + "opennew?")) {
                    closeCommonWebViewActivities(CommonWebViewFragment.this);
                    String content = url.substring(url.indexOf("?") + 1);
                    try {
                        String redirectUrl = URLDecoder.decode(content, "UTF-8");
                        CommonWebViewActivity.launchWithParams(requireContext(), redirectUrl, null);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (url.contains(SCHEME_PREFIX + "currency?")) { //外选币种
                    String content = url.substring(url.indexOf("?") + 1);
                    try {
                        String redirectUrl = URLDecoder.decode(content, "UTF-8");
                        // Opens the decoded query in a new page with this fragment's enType and
                        // keeps the current page open.
                        CommonWebViewActivity.launchWithType(requireContext(), redirectUrl, getEnType(CommonWebViewFragment.this), null);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (url.contains(SCHEME_PREFIX + "closeCurrentOpennew?")) {
                    String content = url.substring(url.indexOf("?") + 1);
                    try {
                        String redirectUrl = URLDecoder.decode(content, "UTF-8");
                        // Opens the new page before finishing this one, so the new page replaces
                        // the current host activity.
                        CommonWebViewActivity.launchWithType(requireContext(), redirectUrl, getEnType(CommonWebViewFragment.this), null);
                        requireActivity().finish();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (url.startsWith("tel:")) {
                    // Everything after tel: is the number; showCallDialog checks the permission
                    // and asks for confirmation before dialing.
                    String tel = url.substring("tel:".length());
                    callPhone(CommonWebViewFragment.this, tel);
                } else if (url.contains(SCHEME_PREFIX + "backrefresh?")) {
                    String content = url.substring(url.indexOf("?") + 1);
                    // Stores the query as pendingUrl for whichever page resumes next, then
                    // finishes. A second backrefresh within 1 s of the last isDoubleClick call
                    // skips storing, so a double tap still closes the page but keeps the first
                    // pending URL.
                    boolean isDoubleClick = isDoubleClick();
                    if (!isDoubleClick) {
                        setPendingUrl(content);
                    }
                    requireActivity().finish();
                } else if (url.contains(SCHEME_PREFIX + "backmessage")) {
                    // Finishes the host without leaving any pending URL.
                    requireActivity().finish();
                } else {
                    // Any other URL is loaded in this WebView with the same Referer header that
                    // loadPage sends.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", BASE_H5_URL);
                    CommonWebViewFragment.this.webView.loadUrl(url, extraHeaders);
                }

                // Returning true stops the WebView from loading the original URL itself, because
                // each branch above has already acted on it.
                return true;
            }
        }
    }


    /**
     * 创建Fragment
     *
     * @param url
     * @return
     */
    public static CommonWebViewFragment newInstance(String url, int enType, HashMap<String, String> param,
                                                    boolean checkPermission,
                                                    String eventTag) {
        // Packs the arguments into a Bundle so they survive fragment re-creation; initData reads
        // them back under the same keys. param is a HashMap so it can be stored as Serializable.
        CommonWebViewFragment commonWebviewFragment = new CommonWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("enType", enType);
        bundle.putSerializable("param", param);
        bundle.putBoolean("needPermission", checkPermission);
        bundle.putString("eventTag", eventTag);

        commonWebviewFragment.setArguments(bundle);
        return commonWebviewFragment;
    }

    @Override
    public void initData() {
        // This registration is undone in onDestroy; the JSEvent subscriber depends on it.
        EventBus.getDefault().register(this); //注册

        if (getArguments() != null) {
            url = getArguments().getString("url");
            eventTag = getArguments().getString("eventTag");
            enType = getArguments().getInt("enType");
            if (getArguments().getSerializable("param") != null) {
                // Unchecked cast; the Bundle holds the HashMap given to newInstance.
                param = (HashMap<String, String>) getArguments().getSerializable("param");
            }
            if (getArguments().getBoolean("needPermission", false)) {
                // Runs before the WebView is set up; the request is asynchronous, so the page
                // starts loading without waiting for the answer.
                requestCameraAndLocationPermissions();
            }
        }

        // initWebView must come first, because loadPage returns without loading while webView is
        // null.
        initWebView();//加载H5页面
        loadPage(url);
    }

    /**
     * 加载页面
     */
    public void loadPage(String url) {
        // Does nothing before initWebView has run or when url is null.
        if (webView == null) {
            return;
        }

        if (url == null) {
            return;
        }

        String finalUrl = url;
        if (url.startsWith("www.")) {
            finalUrl = "http://" + finalUrl;
        } else {
            // The map is created once and kept in the field, so later loadPage calls reuse the
            // same entries.
            if (param == null) {
                param = new HashMap<>();
            }
            if (enType == CommonWebViewActivity.ENTYPE_TWO) { // 拼接H5 URL，并加入账号中心参数信息
                finalUrl = new BusinessServerApiImpl().buildGetUrl(url, param);
            } else { // 拼接H5 URL，不加入账号中心参数信息
                finalUrl = new BusinessServerApiImpl().appendParamsToUrl(url, param);
            }
        }

        // Every load from here sends BASE_H5_URL as the Referer header.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", BASE_H5_URL);
        webView.loadUrl(finalUrl, extraHeaders);
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no EventBus event reaches the WebView after it is destroyed; the
        // WebView is then blanked, hidden, emptied and destroyed before super.onDestroy runs.
        EventBus.getDefault().unregister(this);
        webView.loadUrl("about:blank");
        WebSettings webSetting = webView.getSettings();
        webSetting.setBuiltInZoomControls(true);
        webView.setVisibility(View.GONE);
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
        for (Activity activity : BaseApplication.getInstance().getActivityList()) {
            if (activity.getClass().getSimpleName().equals(CommonWebViewActivity.class.getSimpleName())) {

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles requests made with requestPermissions, such as CALL_PHONE from showCallDialog,
        // and checks only the first permission in the array. A granted fine location reloads the
        // url field directly with webView.loadUrl.
        if (!PermissionUtils.verifyPermissions(grantResults)) {
            if (permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                showToast("请到设置界面允许拨打电话操作");
            }
        } else {
            if (permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        switch (requestCode) {
            case GALLERY_REQUEST_CODE:
                if (uploadMessage != null) {
                    // A cancelled pick or a missing intent is answered with null, and the callback
                    // is then cleared so a new pick starts from scratch.
                    uploadMessage.onReceiveValue(intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData());
                    uploadMessage = null;
                }
                break;
            case CAMERA_REQUEST_CODE:
                // With no pending array callback, the result is passed on to super unchanged.
                if (getUploadMessageAboveL(this) == null) {
                    super.onActivityResult(requestCode, resultCode, intent);
                    return;
                }

                Uri[] results = null;
                if (resultCode == Activity.RESULT_OK) {
                    // The camera writes to EXTRA_OUTPUT and may return no data intent, so the
                    // stored file: path becomes the single result; a gallery pick returns an
                    // intent whose data string is used instead.
                    if (intent == null) {
                        if (cameraPhotoPath != null) {
                            LogUtil.d("camera_photo_path", cameraPhotoPath);
                            results = new Uri[]{Uri.parse(cameraPhotoPath)};
                        }
                    } else {
                        String dataString = intent.getDataString();
                        LogUtil.d("camera_dataString", dataString);
                        if (dataString != null)
                            results = new Uri[]{Uri.parse(dataString)};
                    }
                }
                // Always answered, with null on cancel or empty data, then cleared so the next
                // chooser starts fresh.
                getUploadMessageAboveL(this).onReceiveValue(results);
                setUploadMessageAboveL(this, null);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the static pendingUrl that a backrefresh command left before its page finished,
        // and clears it so no other instance loads it again.
        if (pendingUrl != null) {
            // 恢复记录
            url = pendingUrl;
            pendingUrl = null;
            loadPage(url);
        }
        // On every resume this calls the page's global updatePageData function so the page can
        // refresh after returning from another screen.
        webView.loadUrl("javascript:updatePageData()");
    }

    @SuppressLint("SdCardPath")
    private File createImageFile() {
        // Always uses the same tmp.png in the external storage root, so each capture replaces the
        // previous one. cameraPhotoPath is set and the File is returned even if creating the file
        // fails.
        File file = new File(Environment.getExternalStorageDirectory() + "/", "tmp.png");
        cameraPhotoPath = file.getAbsolutePath();
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    //初始化webview
    private void initWebView() {
        webView = binding.webView;

        // 允许缩放
        webView.getSettings().setSupportZoom(true);//是否可以缩放
        webView.getSettings().setBuiltInZoomControls(true);
        //不显示webview缩放按钮
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes JavaInterface to page scripts as window.$tripApp.
        webView.addJavascriptInterface(new JavaInterface(), "$tripApp");

        webView.getSettings().setDatabaseEnabled(true);//启用或禁用数据库
        // 启用地理定位
        webView.getSettings().setGeolocationEnabled(true);

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        // An app marker is appended to the user agent the WebView reports, and setUserAgent below
        // appends a second suffix after it, so both end up in the final string.
        String userAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(userAgent + "com.cydenix.invoice");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(0);
        }

        // 拦截长按事件
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming every long press stops the WebView's default long-press handling, such
                // as text selection and link menus.
                return true;
            }
        });


        //设置Web视图
        WebSettings webSeting = webView.getSettings();
        webSeting.setUserAgent(webSeting.getUserAgentString() + "; **** ; /acme-approval");
        webSeting.setAppCacheEnabled(true);
        webSeting.setDomStorageEnabled(true);
        webSeting.setGeolocationEnabled(true);//启用定位
        webSeting.setSaveFormData(true);
        webSeting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSeting.setAllowFileAccess(true);
        // File URLs may be loaded, but scripts in them cannot read other file URLs or other
        // origins.
        webSeting.setAllowFileAccessFromFileURLs(false);
        webSeting.setAllowUniversalAccessFromFileURLs(false);

        webSeting.setCacheMode(WebSettings.LOAD_DEFAULT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            webSeting.setMixedContentMode(0);
        }
        // Remote debugging of web contents is turned on only for debuggable builds, through
        // reflection on the platform WebView class; any failure is only logged.
        boolean debuggable = (requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && debuggable) {
            try {
                Class<?> clazz = Class.forName("android.webkit.WebView");
                Method method = clazz.getMethod("setWebContentsDebuggingEnabled", Boolean.TYPE);
                method.setAccessible(true);
                method.invoke(null, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        webSeting.setJavaScriptEnabled(true);
        webSeting.setDomStorageEnabled(true);
        // The clients are attached last, after all settings are in place.
        webView.setWebViewClient(new HelloWebViewClient());
        webView.setWebChromeClient(new HelloWebChromeClient());
    }


    private void pushUserInfoToWeb() {
        // Does nothing when UserManager has no user. Otherwise it copies the profile and token
        // into a TirpUserInfo, adds coordinates only when lastLocation is set, and serializes the
        // object with Gson.
        Gson gson = new Gson();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            TirpUserInfo tirpUserInfo = new TirpUserInfo();
            tirpUserInfo.avatar = userInfo.getAvatar();
            tirpUserInfo.realName = userInfo.getRealname();
            tirpUserInfo.companyName = userInfo.getCompanyName();
            tirpUserInfo.departmentName = userInfo.getDepartmentName();
            tirpUserInfo.token = userInfo.getToken();
            tirpUserInfo.avatarSize = DisplayUtil.dp2px(requireContext(), 25.0F);

            if (lastLocation != null) {
                tirpUserInfo.latitude = lastLocation.getLatitude();
                tirpUserInfo.longitude = lastLocation.getLongitude();
            }

            gson.toJson(tirpUserInfo);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRightActionEvent(JSEvent event) {
        // Acts only on events whose class name equals this instance's eventTag, so fragments in
        // other activities ignore them. The subscriber already runs on the main thread, where
        // runOnUiThread runs the call at once.
        if (!TextUtils.isEmpty(event.getClassName()) && event.getClassName().equals(eventTag)) {
            //此处拿到主activity中传过来的JS方法名,回调js方法
            requireActivity().runOnUiThread(() -> callJsFunction(event));
        }
    }

    private void callJsFunction(final JSEvent event) {
        // Calls a global page function with no arguments; a method name of refresh gives
        // javascript:refresh().
        webView.loadUrl("javascript:" + event.getJsMethodName() + "()");
    }


    /**
     * Hands the URL to whichever app handles ACTION_VIEW, and returns false when none does so the
     * caller can let the WebView try instead.
     */
    public static boolean openUrlExternally(CommonWebViewFragment ref, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            ref.requireContext().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void callPhone(CommonWebViewFragment ref, final String tel) {
        // These static helpers let the inner classes and callbacks reach this fragment's private
        // methods and fields; each setter returns the value it stored.
        ref.showCallDialog(tel);
    }


    public static void callRequestPermissions(CommonWebViewFragment ref) {
        ref.requestCameraAndLocationPermissions();
    }

    public static void pushUserInfoFromFragment(CommonWebViewFragment ref) {
        ref.pushUserInfoToWeb();
    }

    public static boolean sendSmsFromFragment(CommonWebViewFragment fragment, String tel, String content) {
        return fragment.sendSmsIntent(tel, content);
    }

    public static ValueCallback<Uri[]> getUploadMessageAboveL(CommonWebViewFragment ref) {
        return ref.uploadMessageAboveL;
    }

    public static File createImageFile(CommonWebViewFragment ref) {

        return ref.createImageFile();
    }

    public static int getEnType(CommonWebViewFragment ref) {
        return ref.enType;
    }

    /**
     * Writes the static field, so every instance can see the value until some onResume consumes
     * it.
     */
    public static String setPendingUrl(String pending) {
        CommonWebViewFragment.pendingUrl = pending;
        return CommonWebViewFragment.pendingUrl;
    }


    public static void closeCommonWebViewActivities(CommonWebViewFragment ref) {
        ref.finishCommonWebViewActivities();
    }

    public static String getUrl(CommonWebViewFragment ref) {
        return ref.url;
    }

    public static String getCameraPhotoPath(CommonWebViewFragment ref) {
        return ref.cameraPhotoPath;
    }


    public static String getEventTag(CommonWebViewFragment ref) {
        return ref.eventTag;
    }

    public static void downloadPdfFromFragment(CommonWebViewFragment fragment, String url) {

        fragment.requestStoragePermissionForDownload(url);

    }


    public static void openPdfFromFragment(CommonWebViewFragment fragment, String url) {
        fragment.requestStoragePermissionForOpen(url);
    }

    public static AMapLocation setLastLocation(CommonWebViewFragment ref, AMapLocation aMapLocation) {
        ref.lastLocation = aMapLocation;
        return ref.lastLocation;
    }

    public static ValueCallback<Uri> setUploadMessage(CommonWebViewFragment ref, ValueCallback<Uri> uploadMessage) {
        ref.uploadMessage = uploadMessage;
        return ref.uploadMessage;
    }

    public static ValueCallback<Uri[]> setUploadMessageAboveL(CommonWebViewFragment ref, ValueCallback<Uri[]> uploadMessageAboveL) {
        ref.uploadMessageAboveL = uploadMessageAboveL;
        return ref.uploadMessageAboveL;
    }

    public static String setCameraPhotoPath(CommonWebViewFragment ref, String cameraPhotoPath) {
        ref.cameraPhotoPath = cameraPhotoPath;
        return ref.cameraPhotoPath;
    }


    /**
     * js交互的私有方法
     */
    private void showCallDialog(final String tel) {

        // 1.判断打电话权限
        if (!hasCallPhonePermission(requireContext())) {
            // Without CALL_PHONE the system prompt is shown and the method returns with no dialog,
            // so the link must be tapped again after the permission is granted; a denial is
            // reported in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0);
            return;
        }

        // The confirmation dialog shows the number, and only the positive button dials.
        MyAlertDialog dlg = new MyAlertDialog(requireContext()).create().reset();

        dlg.setMessage(tel).setPositiveButton("呼叫", (View v) -> {
            callPhoneNumber(tel, v);
        }).setNegativeButton("取消").show();
    }

    private boolean hasCallPhonePermission(Context context) {
        // Versions below JELLY_BEAN count as granted; from JELLY_BEAN on, the real permission
        // state decides.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN
                || ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * js交互的私有方法
     */
    private void callPhoneNumber(final String tel, View v) {

        // The permission is checked again when the button is tapped, since it can change while the
        // dialog is open; ACTION_CALL places the call directly.
        int callPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE);

        if (callPermission != PackageManager.PERMISSION_DENIED)
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel)));
    }

    /**
     * webview js
     */
    private void finishCommonWebViewActivities() {
        // Matches by simple class name, so every CommonWebViewActivity in the app's activity list
        // is finished, the host included, and WebPageManage is popped once for each activity
        // finished.
        for (Activity activity : BaseApplication.getInstance().getActivityList()) {
            if (activity.getClass().getSimpleName().equals(CommonWebViewActivity.class.getSimpleName())) {
                WebPageManage.INSTANCE.pop();
                activity.finish();
            }
        }
    }

    /**
     * js交互私有方法
     */
    private boolean sendSmsIntent(String tel, String content) {
        try {
            // A blank number yields smsto: with no recipient; the body goes in the sms_body extra.
            // Returns false only when no app handles ACTION_SENDTO.
            Uri uri = Uri.parse("smsto:" + (StringUtils.isEmpty(tel) ? "" : tel));
            Intent it = new Intent(Intent.ACTION_SENDTO, uri);
            it.putExtra("sms_body", content);
            requireContext().startActivity(it);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * js私有交互方法
     */
    private void requestCameraAndLocationPermissions() {
        //动态申请权限  相机、定位
        ArrayList<String> permissionList = new ArrayList<>();
        // Asks for camera plus coarse and fine location together through XXPermissions. Every
        // callback path ends in pushUserInfoToWeb: after a successful fix with the location, and
        // after a denial, a partial grant or a failed fix with lastLocation cleared.
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        XXPermissions.with(this)
                .permission(permissionList)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                        showToast("使用需要相对应的权限");

                        setLastLocation(CommonWebViewFragment.this, null);

                        CommonWebViewFragment.pushUserInfoFromFragment(CommonWebViewFragment.this);


                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(requireContext(), permissions);
                        }

                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        // Location is started only when all three permissions are granted; a
                        // partial grant goes to the else branch.
                        if (all) {

                            // The listener is set before startLocation is called, so the first
                            // result after starting comes back here.
                            LocationHelper locationHelper = LocationHelper.getInstance(requireContext());
                            locationHelper.setListener(new LocationHelper.OnLocationGetListener() {
                                @Override
                                public void onLocationSuccess(AMapLocation aMapLocation) {

                                    setLastLocation(CommonWebViewFragment.this, aMapLocation);

                                    CommonWebViewFragment.pushUserInfoFromFragment(CommonWebViewFragment.this);
                                }

                                @Override
                                public void onLocationFailed(String error) {

                                    showToast("使用需要相对应的权限");
                                    setLastLocation(CommonWebViewFragment.this, null);

                                    CommonWebViewFragment.pushUserInfoFromFragment(CommonWebViewFragment.this);

                                }
                            });
                            locationHelper.startLocation();

                        } else {
                            setLastLocation(CommonWebViewFragment.this, null);
                            CommonWebViewFragment.pushUserInfoFromFragment(CommonWebViewFragment.this);

                            showToast("使用需要相对应的权限");
                        }


                    }
                });
    }

    /**
     * 申请存储权限后下载文件
     */
    private void requestStoragePermissionForDownload(String downloadPath) {
        // Both storage permissions are requested first; downloadFile runs only from
        // PermissionsUtil's grant callback.
        ArrayList<String> list = new ArrayList<>();
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionsUtil.INSTANCE.requestPermissions(requireContext(), list, () -> downloadFile(downloadPath));
    }

    /**
     * 申请存储权限后预览文件
     */
    private void requestStoragePermissionForOpen(String downloadPath) {
        ArrayList<String> list = new ArrayList<>();
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // previewFile runs only from the grant callback, with the same path the page passed in.
        PermissionsUtil.INSTANCE.requestPermissions(requireContext(), list, () -> previewFile(downloadPath));
    }


    /**
     * js交互私有方法
     * 预览文件，路径:String downloadPath来源于H5 传递
     */
    private Unit previewFile(String downloadPath) {

        // An empty path does nothing. Image files open in the image pager only when the
        // lower-cased path ends in .jpg, .jfif, .png or .jpeg, so other paths that FileUtils
        // counts as images show nothing. OFD files open the web preview page with the path as its
        // url parameter, and every other path goes to FileDisplayActivity.
        if (!TextUtils.isEmpty(downloadPath)) {
            if (FileUtils.isImageFile(downloadPath)) {
                List<String> list = new ArrayList<>();
                if (downloadPath.toLowerCase().endsWith(".jpg")
                        || (downloadPath.toLowerCase().endsWith(".jfif"))
                        || (downloadPath.toLowerCase().endsWith(".png"))
                        || (downloadPath.toLowerCase().endsWith(".jpeg")))
                    list.add(downloadPath);

                if (!list.isEmpty())
                    ViewPagerActivity.start(requireContext(), list, -1);

            } else if (FileUtils.isOfdFile(downloadPath)) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("url", downloadPath);
                CommonWebViewActivity.launchWithParams(requireContext(), BaseUrl.WEB_HOST + "/approval/previewOfd", hashMap);

            } else {

                FileDisplayActivity.start(requireContext(), downloadPath);
            }

        }
        // Returns null where the declared type is Unit; the lambda given to PermissionsUtil needs
        // a value of that type.
        return null;
    }

    /**
     * js交互私有方法
     * 下载文件，路径:String downloadPath来源于H5 传递
     */
    private Unit downloadFile(String downloadPath) {


        // SDFileUtils reports through this listener, and only onTaskAdd acts, by status:
        // downloading shows a toast, finished opens a dialog with the save path and a button that
        // opens its folder, and failed shows a toast; onTaskUpdate progress is ignored.
        SDFileUtils.downloadFile(requireContext(), downloadPath, new FileDownloadMangerListener() {
            @Override
            public void onTaskUpdate(FileDownLoadTask aTask) {

            }

            @Override
            public void onTaskAdd(FileDownLoadTask aTask) {
                if (aTask.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOADING)
                    ToastUtils.show("文件正在下载");
                else if (aTask.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FINISH) {
                    //文件下载完成
                    new MyAlertDialog(requireContext()).create().reset().setTitle("文件下载完成").setMessage("文件位置：" + aTask.getSavePath()).
                            setPositiveButton("打开文件所在位置", (View v) -> {
                                openFolder(aTask, v);
                            }).setNegativeButton("取消").setCancelable(false).show();
                } else if (aTask.getStatus() == FileDownLoadTask.TASK_STATUS.STATUS_DOWNLOAD_FAILED) {
                    ToastUtils.show("文件下载失败");
                }
            }

            private void openFolder(final FileDownLoadTask aTask, View v) {
                SDFileUtils.openAndroidDataFolder(requireContext(), aTask.getSavePath());
            }
        });

        return null;
    }


}
