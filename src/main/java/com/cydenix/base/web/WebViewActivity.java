/*
 * Shows a web page in a WebView, taking its url and title from the launching intent that start
 * builds. initView configures the WebView. It installs a chrome client that copies the page title
 * into the activity title. It also registers a JavaInterface that page script calls as "$tripApp".
 * When the page calls getUser, the work moves to the UI thread and the stored user is loaded
 * lazily into the shared userInfo field. If the current URL passes
 * CommonWebViewFragment.isAppWebPage, selected user fields are sent back as JSON to the page's
 * setUser function. onDestroy clears the WebView cache through QbSdk before the base teardown.
 */
package com.cydenix.base.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.databinding.ActivityWebviewBinding;
import com.cydenix.base.model.UserInfo;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.tencent.smtt.sdk.QbSdk;

import java.lang.reflect.Method;

public class WebViewActivity extends BaseBindingActivity<ActivityWebviewBinding> {
  public String url;
  public String title;

  private UserInfo userInfo;

  private WebView webView;

  /**
   * Stores the values under the extra keys "url" and "title", which initView reads back.
   */
  public static void start(Context context, String url,String title) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("url",url);
    intent.putExtra("title",title);
    context.startActivity(intent);
  }

  @Override
  public void onDestroy() {
    QbSdk.clearAllWebViewCache(this, true);
    super.onDestroy();
  }

  @Override
  public void initView() {
    Intent intent = getIntent();
    if (intent != null) {
      url = intent.getStringExtra("url");
      title = intent.getStringExtra("title");
    }
    // A null or empty title leaves the default title, and onReceivedTitle can still replace it
    // once the page reports one.
    if (null != title && title.length() > 0) {
      setTitleText(title);
    }
    
    webView = binding.webview;
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setSupportZoom(true);//是否可以缩放，默认true

    settings.setBuiltInZoomControls(true);//是否显示缩放按钮，默认false

    settings.setDisplayZoomControls(false);//隐藏原生的缩放控件



    settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
    settings.setJavaScriptEnabled(true);
    // Registered before the loadUrl at the end of this method, so the page sees "$tripApp" from
    // its first load.
    webView.addJavascriptInterface(new JavaInterface(context), "$tripApp");

    settings.setDatabaseEnabled(true);//应用可以有数据库
    settings.setGeolocationEnabled(true);


    settings.setLoadWithOverviewMode(true);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //注意，这里指定的是MIXED模式
    }
    webView.setWebChromeClient(new HelloWebChromeClient());

    // webview 不能长按
    webView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return true;
      }
    });
    WebSettings webSettings = webView.getSettings();
    // Extends the default user agent string rather than replacing it.
    String userAgent = webSettings.getUserAgentString();
    webSettings.setUserAgentString(userAgent + "; ****");
    //WebView启用Application Caches功能
    webSettings.setAppCacheEnabled(true);
    //启用 WebView 中的 DOM Storage
    webSettings.setDomStorageEnabled(true);
    //保存表单数据
    webSettings.setSaveFormData(true);
    //是否应该支持使用其脚本打开新的窗口
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    // 是否允许文件 file:// URL 内容访问
    webSettings.setAllowFileAccess(true);
    // 是否允许文件 file:// URL 中执行脚本
    webSettings.setAllowFileAccessFromFileURLs(true);
    // 是否允许通过 file url 加载的 Javascript 访问任意来源的内容
    webSettings.setAllowUniversalAccessFromFileURLs(true);
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      try {
        // The static method is reached by reflection and invoked with a null receiver. Debugging
        // is on only when the app's ApplicationInfo has FLAG_DEBUGGABLE. Any lookup or invoke
        // failure is printed and loading continues.
        Class<?> clazz = Class.forName("android.webkit.WebView");
        Method method = clazz.getMethod("setWebContentsDebuggingEnabled", boolean.class);
        method.setAccessible(true);
        method.invoke(null, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // A null or empty url leaves the WebView blank.
    if (null != url && url.length() > 0) {
      webView.loadUrl(url);
    }
  }

  /**
   * The private constructor means only this activity creates it.
   */
  public class HelloWebChromeClient extends WebChromeClient {
    private HelloWebChromeClient() {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
      if (title != null) {
        //去掉标题中 " -" 之后的部分
        if(title.contains(" -")){
          title=title.substring(0,title.indexOf(" -"));
        }
        setTitleText(title);
      }
    }
  }

  public class JavaInterface {
    private Context context;

    public JavaInterface(Context context) {
      this.context = context;
    }

    @JavascriptInterface
    public void getUser() {
      // JavascriptInterface methods run on a WebView background thread, so the WebView and the
      // userInfo field are touched only inside this Runnable on the UI thread.
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          Gson gson = new Gson();
          // The Hawk read is cached once it is non-null, and it is retried on the next call while
          // it stays null.
          if (null == userInfo) {
            userInfo = Hawk.get("LOCAL_KEY_USER");
          }
          // 用户信息（含token）只交给应用自己的H5页面
          if (null != userInfo && CommonWebViewFragment.isAppWebPage(webView.getUrl())) {
            TirpUserInfo tirpUserInfo = new TirpUserInfo();
            tirpUserInfo.avatar = userInfo.getAvatar();
            tirpUserInfo.realname = userInfo.getRealname();
            tirpUserInfo.companyName = userInfo.getCompanyName();
            tirpUserInfo.departmentName = userInfo.getDepartmentName();
            tirpUserInfo.token = userInfo.getToken();
            String s = gson.toJson(tirpUserInfo);
            // The JSON is passed as one single-quoted string argument to the page's setUser
            // function.
            webView.loadUrl("javascript:setUser" + "(" + "'" + s + "'" + ")");
          }
        }
      });
    }


  }

  /**
   * Holds the five UserInfo values exposed to the page. Gson uses these field names as the JSON
   * keys.
   */
  public class TirpUserInfo {

    public String avatar;

    public String realname;

    public String companyName;

    public String departmentName;
    public String token;

    private TirpUserInfo() {
    }

  }
  }
