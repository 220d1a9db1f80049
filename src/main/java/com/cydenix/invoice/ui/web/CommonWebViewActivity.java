/*
 * Hosts a web page in a CommonWebViewFragment and lets that page drive the native toolbar over
 * EventBus. The static start methods put extras into an Intent, and initViews reads them back to
 * set up the toolbar and status bar and to create and attach the fragment. Title, left-action,
 * right-action and trip events change the toolbar only when their class name equals this
 * activity's className. A toolbar click then posts a JSEvent tagged with that name. Each instance
 * is pushed onto WebPageManage in initViews and popped in onBackPressed.
 */
package com.cydenix.invoice.ui.web;

import com.cydenix.base.web.CommonWebViewFragment;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.databinding.WebViewBinding;
import com.cydenix.base.enent.JSEvent;
import com.cydenix.base.enent.LeftActionEvent;
import com.cydenix.base.enent.RightActionEvent;
import com.cydenix.base.enent.TitleEvent;
import com.cydenix.base.enent.TripWebEvent;
import com.cydenix.base.model.BannerInfo;
import com.cydenix.base.view.CustomToolbar;
import com.cydenix.base.web.WebCloseEvent;
import com.cydenix.common.BaseApplication;
import com.cydenix.common.util.JavaUtils;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The router path lets other modules open this screen by route instead of by class.
 */
@Route(path = "/app/webview")
public class CommonWebViewActivity extends BaseBindingActivity<WebViewBinding> {
    /**
     * Compared with entryType in onRightIconClickListener: a value of 1 makes the right icon show
     * the leave-confirmation dialog.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    /**
     * Public and set only in initViews; refreshWebView and onActivityResult reach the web view and
     * results through it.
     */
    public CommonWebViewFragment fragment;
    private CustomToolbar toolbar;
    private boolean showToolbar;
    public String url;
    private int entryType; // 为1时离开前弹窗确认
    private HashMap<String, String> paramMap;

    /**
     * The toolbar listener calls through these two fields on every click, so replacing them from
     * an event handler changes behaviour without registering a new toolbar listener.
     */
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;
    /**
     * Computed once per instance and used in three places: it is passed to the fragment, compared
     * with each incoming event's class name, and attached to every outgoing JSEvent.
     */
    private String className = JavaUtils.getClassName(this);

    /**
     * The extra keys written here ("url", "ENTYPE", "param_map") must match the keys that
     * initViews reads, or the values fall back to defaults.
     */
    public static void startWithEnType(Context context, String url, int entryType, HashMap<String, String> paramMap) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("ENTYPE", entryType);
        intent.putExtra("param_map", paramMap);
        context.startActivity(intent);
    }

    /**
     * SHOWTOOLBAR is not set here, so initViews reads false and the title bar is not shown.
     */
    public static void startWithBanner(Context context, String url, BannerInfo bannerInfo, HashMap<String, String> paramMap) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("banner_info", bannerInfo);
        intent.putExtra("param_map", paramMap);
        context.startActivity(intent);
    }

    /**
     * Same as startWithBanner with a null banner.
     */
    public static void startWithParams(Context context, String url, HashMap<String, String> paramMap) {
        CommonWebViewActivity.startWithBanner(context, url, null, paramMap);
    }


    public static void startWithToolbar(Context context, String url, HashMap<String, String> paramMap, boolean showToolbar) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("SHOWTOOLBAR", showToolbar);
        intent.putExtra("param_map", paramMap);
        context.startActivity(intent);
    }

    /**
     * No param_map extra is set, so paramMap is null when the fragment is created.
     */
    public static void startWithUrl(Context context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("SHOWTOOLBAR", true);
        context.startActivity(intent);
    }

    public static void startWithLocationAndType(Context context, String url, int entryType, boolean boolLocationService, HashMap<String, String> paramMap) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("SHOWTOOLBAR", true);
        intent.putExtra("PARMA_LOCATION", boolLocationService);
        intent.putExtra("ENTYPE", entryType);
        intent.putExtra("param_map", paramMap);
        context.startActivity(intent);
    }

    public static void startWithLocation(Context context, String url, boolean boolLocationService) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("SHOWTOOLBAR", true);
        intent.putExtra("PARMA_LOCATION", boolLocationService);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as an
     * application context.
     */
    public static void startBannerInNewTask(Context context, String url, BannerInfo bannerInfo, HashMap<String, String> paramMap) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("banner_info", bannerInfo);
        intent.putExtra("param_map", paramMap);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @SuppressLint("JavascriptInterface")
    @Override
    public void initViews() {
        // Paired with popActivity in onBackPressed so that WebPageManage tracks open web pages.
        WebPageManage.INSTANCE.pushActivity(this);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        // By default the left icon acts as back and the right icon does nothing, until a matching
        // event replaces either listener.
        leftClickListener = view -> onBackClicked(view);
        rightClickListener = view -> {
        };

        toolbar.setListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onLeftColseClickListener(View v) {
            }

            @Override
            public void onMainTitleClickListener(View v) {
            }

            @Override
            public void onRightOtherClickListener(View v) {
            }

            @Override
            public void onLeftIconClickListener(View v) {
                // Goes through the field instead of a fixed method, so a later LeftActionEvent or
                // TripWebEvent can reroute the click.
                leftClickListener.onClick(v);
            }

            @Override
            public void onRightIconClickListener(View v) {
                rightClickListener.onClick(v);
            }
        });

        // Missing extras default to false, 0 and null; for example, startWithUrl gives entryType
        // 0, so no leave dialog is shown.
        showToolbar = getIntent().getBooleanExtra("SHOWTOOLBAR", false);
        entryType = getIntent().getIntExtra("ENTYPE", 0);
        url = getIntent().getStringExtra("url");
        // Unchecked cast; this is null when the starter did not put a map.
        paramMap = (HashMap<String, String>) getIntent().getSerializableExtra("param_map");
        boolean boolLocationService = getIntent().getBooleanExtra("PARMA_LOCATION", false);
        initTitleBar();
        // The blue status bar is the default. When the toolbar is shown, it is overridden with a
        // transparent one.
        setStatusBarColor(ContextCompat.getColor(this, R.color.common_bg_blue), true);
        if (showToolbar) {
            showTitleBar();
            setStatusBarTransparent(ContextCompat.getColor(this, R.color.android_transparent), true, true);
        }

        // className is passed to the fragment as well as compared in the event handlers, which
        // ties this activity's events to its fragment.
        fragment = CommonWebViewFragment.newInstance(url, entryType, paramMap, boolLocationService, className);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        String tag = JavaUtils.getClassName(this);
        // FragmentTransaction.commit is asynchronous, so fragment.binding may not be ready right
        // after initViews returns.
        transaction.add(R.id.layout_fragment, fragment, tag).commit();
        // Registration comes last, so events are handled only after the toolbar, the listeners and
        // the fragment exist.
        registerEventBus();
    }

    //webview重新加载url
    public void refreshWebView() {
        // Uses runOnUiThread because a WebView must be driven from the UI thread; this lets
        // callers on any thread request a reload.
        if (fragment != null) {
            runOnUiThread(() -> loadUrlIntoWebView());
        }
    }

    private void loadUrlIntoWebView() {
        fragment.binding.webView.loadUrl(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeftActionEvent(LeftActionEvent leftActionEvent) {
        // Events with an empty class name or a different one are ignored. Each set-up below is
        // applied only when its own field is non-empty.
        if (TextUtils.isEmpty(leftActionEvent.getClassName()) || !leftActionEvent.getClassName().equals(className)) {
            return;
        }
        if (!TextUtils.isEmpty(leftActionEvent.getTitleName())) {
            getTitleBar().setMainTitleLeftText(leftActionEvent.getTitleName());
        }
        if (!TextUtils.isEmpty(leftActionEvent.getImgName())) {
            // Resolves the image name to a mipmap resource in this package. getIdentifier returns
            // 0 when no such resource exists, and that 0 is passed on as it is.
            int resourceId = getResources().getIdentifier(leftActionEvent.getImgName(), "mipmap", getPackageName());
            getTitleBar().setMainTitleLeftDrawable(resourceId);
        }
        if (!TextUtils.isEmpty(leftActionEvent.getTargetAction())) {
            // The lambda keeps this event, so each later left click posts this event's target
            // action until another event replaces the listener.
            leftClickListener = view -> dispatchLeftAction(leftActionEvent, view);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRightActionEvent(RightActionEvent rightActionEvent) {
        if (TextUtils.isEmpty(rightActionEvent.getClassName()) || !rightActionEvent.getClassName().equals(className)) {
            return;
        }
        if (!TextUtils.isEmpty(rightActionEvent.getTitleName())) {
            getTitleBar().setMainTitleRightText(rightActionEvent.getTitleName());
        }
        if (!TextUtils.isEmpty(rightActionEvent.getImgName())) {
            int resourceId = getResources().getIdentifier(rightActionEvent.getImgName(), "mipmap", getPackageName());
            getTitleBar().setMainTitleRightDrawable(resourceId);
        }
        if (!TextUtils.isEmpty(rightActionEvent.getTargetAction())) {
            // Same as the left side: from now on, right clicks post this event's target action.
            rightClickListener = view -> dispatchRightAction(rightActionEvent, view);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleEvent(TitleEvent titleEvent) {
        if (TextUtils.isEmpty(titleEvent.getClassName()) || !titleEvent.getClassName().equals(className)) {
            return;
        }
        String title = titleEvent.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // An empty title leaves the current title unchanged.
            getTitleBar().setMainTitle(title);
        }
    }

    @Override
    public void onRightIconClickListener(View view) {
        super.onRightIconClickListener(view);
        // The base handling runs first. Only entryType 1 adds the confirmation dialog on top.
        if (TYPE_ONE == entryType) {
            showLeaveDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTripWebEvent(TripWebEvent webEvent) {
        if (TextUtils.isEmpty(webEvent.getClassName()) || !webEvent.getClassName().equals(className)) {
            return;
        }
        // Left clicks now post the fixed close-current-page action instead of going back. A later
        // LeftActionEvent with a target action can replace this again.
        leftClickListener = view -> dispatchCloseCurrentPage(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebCloseEvent(WebCloseEvent webEvent) {

    }

    /**
     * Only the positive button has a handler. The negative button just dismisses the dialog and
     * keeps the page open.
     */
    private void showLeaveDialog() {
        new MyAlertDialog(this).create()
                .reset().setMessage("测试未完成，您确定要离开？")
                .setPositiveButton("离开", this::onLeaveConfirmed)
                .setNegativeButton("继续测试")
                .show();
    }

    private void onLeaveConfirmed(View view) {
        closeAllInstances();
    }

    private void closeAllInstances() {
        for (Activity activity : BaseApplication.getInstance().getActivities()) {
            // Compares simple class names, so every open instance of this activity in the
            // application's list is finished, not only this one.
            if (activity.getClass().getSimpleName().equals(CommonWebViewActivity.class.getSimpleName())) { // 是一样
                activity.finish();
            }
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the hosted fragment after the base handling.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    private void dispatchLeftAction(final LeftActionEvent leftActionEvent, View v) {
        // The page receives its own action name back, tagged with className so that only the
        // matching fragment reacts.
        EventBus.getDefault().post(new JSEvent(leftActionEvent.getTargetAction(), className));
    }

    private void dispatchRightAction(final RightActionEvent rightActionEvent, View v) {
        EventBus.getDefault().post(new JSEvent(rightActionEvent.getTargetAction(), className));
    }

    private void dispatchCloseCurrentPage(View v) {
        // A fixed action name, unlike the left and right dispatches, which send the name supplied
        // by the page.
        EventBus.getDefault().post(new JSEvent("closeCurrentPageBlock", className));
    }

    @Override
    public void onBackPressed() {
        // Pops from WebPageManage before the activity finishes, matching the push made in
        // initViews.
        WebPageManage.INSTANCE.popActivity(true);
        super.onBackPressed();
    }
}
