// Stand-in for Tencent TBS X5 (com.tencent.tbs:tbssdk): the X5 WebView without the X5 core. Like the
// real one when no core is present, it is a FrameLayout holding a system android.webkit.WebView: it
// forwards loading, JavaScript bridges and settings to it, and calls the X5-typed WebViewClient and
// WebChromeClient from the system callbacks, so the app's URL interception and bridge code run.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.Map;

/**
 * Every X5 call is forwarded to the one system WebView made in the constructor, which fills this
 * frame. Two private adapter clients installed on it turn each system callback into a call on the
 * app's X5 clients, handing over this frame rather than the inner view. A null page client is
 * replaced by the empty default, so page callbacks always have a target. Chrome callbacks are
 * skipped, and the file chooser declines with false, until a chrome client is set.
 */
public class WebView extends FrameLayout {
    private final android.webkit.WebView mSysWebView;
    private WebSettings mWebSettings;
    private WebViewClient mWebViewClient = new WebViewClient();
    private WebChromeClient mWebChromeClient;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSysWebView = new android.webkit.WebView(context);
        super.addView(mSysWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSysWebView.setWebViewClient(new SystemWebViewClient());
        mSysWebView.setWebChromeClient(new SystemWebChromeClient());
    }

    android.webkit.WebView getSysWebView() {
        return mSysWebView;
    }

    public WebSettings getSettings() {
        if (mWebSettings == null) {
            mWebSettings = new WebSettings(mSysWebView.getSettings());
        }
        return mWebSettings;
    }

    public void loadUrl(String url) {
        mSysWebView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        mSysWebView.loadUrl(url, additionalHttpHeaders);
    }

    public void addJavascriptInterface(Object object, String name) {
        mSysWebView.addJavascriptInterface(object, name);
    }

    public void setWebViewClient(WebViewClient client) {
        mWebViewClient = client == null ? new WebViewClient() : client;
    }

    public void setWebChromeClient(WebChromeClient client) {
        mWebChromeClient = client;
    }

    public void clearHistory() {
        mSysWebView.clearHistory();
    }

    public void clearCache(boolean includeDiskFiles) {
        mSysWebView.clearCache(includeDiskFiles);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        mSysWebView.setOnLongClickListener(l);
    }

    @Override
    public void removeAllViews() {
        mSysWebView.removeAllViews();
    }

    public void destroy() {
        mSysWebView.destroy();
    }

    /**
     * Carries only the URL of the system request; the X5 request type also reports the method,
     * headers and whether it is for the main frame, which this wrapper does not give.
     */
    private static final class Request implements WebResourceRequest {
        private final android.webkit.WebResourceRequest request;

        Request(android.webkit.WebResourceRequest request) {
            this.request = request;
        }

        @Override
        public Uri getUrl() {
            return request.getUrl();
        }
    }

    private final class SystemWebViewClient extends android.webkit.WebViewClient {
        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return mWebViewClient.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
            return mWebViewClient.shouldOverrideUrlLoading(WebView.this, new Request(request));
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            mWebViewClient.onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            mWebViewClient.onPageFinished(WebView.this, url);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
            mWebViewClient.onReceivedError(WebView.this, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                    final android.webkit.WebResourceError error) {
            // The system client's default passes main-frame errors on to the old four-argument form.
            super.onReceivedError(view, request, error);
            mWebViewClient.onReceivedError(WebView.this, new Request(request), new WebResourceError() {
                @Override
                public int getErrorCode() {
                    return error.getErrorCode();
                }

                @Override
                public CharSequence getDescription() {
                    return error.getDescription();
                }
            });
        }

        @Override
        public void doUpdateVisitedHistory(android.webkit.WebView view, String url, boolean isReload) {
            mWebViewClient.doUpdateVisitedHistory(WebView.this, url, isReload);
        }
    }

    private final class SystemWebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onProgressChanged(WebView.this, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onReceivedTitle(WebView.this, title);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
            if (mWebChromeClient != null) {
                // The X5 callback's invoke(origin, allow, retain) is bound straight to the system
                // callback, so the app's answer reaches the system WebView unchanged.
                mWebChromeClient.onGeolocationPermissionsShowPrompt(origin, callback::invoke);
            }
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView webView, final android.webkit.ValueCallback<Uri[]> filePathCallback,
                                         final FileChooserParams params) {
            if (mWebChromeClient == null) {
                return false;
            }
            // The system result callback is adapted by a method reference, and the chooser params
            // are wrapped getter by getter, so the app's X5 chooser code feeds its picked Uris
            // back to the system WebView.
            return mWebChromeClient.onShowFileChooser(WebView.this, filePathCallback::onReceiveValue,
                    new WebChromeClient.FileChooserParams() {
                        @Override
                        public int getMode() {
                            return params.getMode();
                        }

                        @Override
                        public String[] getAcceptTypes() {
                            return params.getAcceptTypes();
                        }

                        @Override
                        public boolean isCaptureEnabled() {
                            return params.isCaptureEnabled();
                        }

                        @Override
                        public CharSequence getTitle() {
                            return params.getTitle();
                        }

                        @Override
                        public String getFilenameHint() {
                            return params.getFilenameHint();
                        }

                        @Override
                        public android.content.Intent createIntent() {
                            return params.createIntent();
                        }
                    });
        }
    }
}
