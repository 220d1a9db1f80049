/*
 * Activity that hosts a CommonWebViewFragment and connects its toolbar to the web page through
 * EventBus. The static launch methods put a URL, load type, parameter map and toolbar and location
 * flags into Intent extras; initViews reads them back, pushes this page onto WebPageManage, wires
 * the toolbar and adds the fragment with this instance's sessionId. Subscribers ignore any event
 * whose className differs from sessionId, and they update the title, the right button or the
 * left-button behaviour. Toolbar clicks go through the mutable listener fields, read at click
 * time, so events can change what a later click does.
 */
package com.cydenix.base.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.R;
import com.cydenix.base.databinding.WebViewBinding;
import com.cydenix.base.enent.JSEvent;
import com.cydenix.base.enent.RightActionEvent;
import com.cydenix.base.enent.TitleEvent;
import com.cydenix.base.enent.TripWebEvent;
import com.cydenix.base.model.BannerInfo;
import com.cydenix.base.view.CustomToolbar;
import com.cydenix.common.BaseApplication;
import com.cydenix.common.util.JavaUtils;
import com.cydenix.components.dialog.MyAlertDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 统一处理公共WebView的Activity
 */

public class CommonWebViewActivity extends BaseBindingActivity<WebViewBinding> {
    /**
     * Intent extra keys shared by the launch methods and initViews; a key a launcher leaves out
     * falls back to the default read in initViews (false, 0 or null).
     */
    public static final String KEY_PARMA_LOCATION = "PARMA_LOCATION";

    public static final String KEY_PARAM_MAP = "param_map";
    public static final String KEY_ENTYPE = "ENTYPE";
    public static final String KEY_URL = "url";
    public static final String KEY_SHOW_TOOLBAR = "SHOWTOOLBAR";
    public static final String KEY_BANNER_INFO = "banner_info";

    /**
     * In this class only ENTYPE_ONE changes behaviour, by making the right icon show the leave
     * dialog; entype is also handed to the fragment.
     */
    public static final int ENTYPE_ONE = 1;
    public static final int ENTYPE_TWO = 2;

    /**
     * Replaced at runtime by onRightActionEvent and onTripWebEvent; the toolbar callbacks fetch
     * them through the static getters on every click, so a new value takes effect without
     * re-registering on the toolbar.
     */
    private View.OnClickListener rightClickListener;
    private View.OnClickListener leftClickListener;
    private CustomToolbar toolbar;
    private String url;//加载的目标url
    private HashMap<String, String> paramMap;// 与url绑定的参数
    private int entype;// 加载类型
    private boolean showToolbar;

    /**
     * Set at construction; passed to the fragment and used to tag outgoing JSEvents and to filter
     * incoming events for this page.
     */
    private String sessionId = JavaUtils.getClassName(this);

    public static View.OnClickListener getLeftClickListener(CommonWebViewActivity commonWebViewActivity) {
        return commonWebViewActivity.leftClickListener;
    }

    public static View.OnClickListener getRightClickListener(CommonWebViewActivity commonWebViewActivity) {
        return commonWebViewActivity.rightClickListener;
    }

    /**
     * Assigned in initViews, so it is null before that runs.
     */
    public CommonWebViewFragment webFragment;


    /**
     * Compares simple class names, so it finishes every open instance of this activity, this one
     * included, popping one page from the page stack for each.
     */
    private void finishAllInstances() {
        for (Activity activity : BaseApplication.getInstance().getActivityList()) {
            // Matches by simple class name, so a subclass with a different simple name is not
            // finished here.
            if (activity.getClass().getSimpleName().equals(CommonWebViewActivity.class.getSimpleName())) {
                WebPageManage.INSTANCE.pop();
                activity.finish();
            }
        }
    }

    /**
     * 显示离开对话框
     */
    private void showLeaveDialog() {
        // Reached only from onRightIconClickListener when entype is ENTYPE_ONE; only the positive
        // button closes pages.
        new MyAlertDialog(this)
                .create()
                .reset()
                .setMessage("测试未完成，您确定要离开？")
                .setPositiveButton("离开", v -> {
                    finishAllInstances(); // 完成所有CommonWebViewActivity实例
                }).setNegativeButton("继续测试").show();
    }

    /**
     * Default left action: routes through onBackPressed so the toolbar back icon also pops
     * WebPageManage.
     */
    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * 右边自定义操作按钮的点击事件
     *
     * @param event
     */
    private void dispatchRightAction(RightActionEvent event, View v) {
        // Posts the target action captured from the RightActionEvent, tagged with sessionId so the
        // handler can tell which page sent it.
        EventBus.getDefault().post(new JSEvent(event.getTargetAction(), sessionId));
    }

    /**
     * 关闭当前的webview
     *
     * @param v
     */
    private void dispatchCloseEvent(View v) {
        // Only posts a fixed action name tagged with sessionId; this method neither finishes the
        // activity nor pops WebPageManage.
        EventBus.getDefault().post(new JSEvent("closeCurrentPageBlock", sessionId));
    }

    /**
     * webview 跳转的可选类型 ENTYPE_ONE ENTYPE_TWO
     *
     * @param context
     * @param url     加载的路径
     * @param entype  跳转的类型
     */
    public static void launchWithType(Context context, String url, int entype, HashMap<String, String> paramMap) {
        // No toolbar extra is set, so initViews reads showToolbar as false.
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_ENTYPE, entype);
        intent.putExtra(KEY_PARAM_MAP, paramMap);
        context.startActivity(intent);
    }

    /**
     * 绑定banner跳转网页的数据
     *
     * @param context
     * @param url
     * @param bannerInfo
     */
    public static void launchWithBanner(Context context, String url, BannerInfo bannerInfo, HashMap<String, String> paramMap) {
        // Neither load type nor toolbar flag is set, so initViews reads entype as 0 and
        // showToolbar as false.
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_BANNER_INFO, bannerInfo);
        intent.putExtra(KEY_PARAM_MAP, paramMap);
        context.startActivity(intent);
    }

    /**
     * 对url进行参数绑定
     *
     * @param context
     * @param url
     * @param paramMap
     */
    public static void launchWithParams(Context context, String url, HashMap<String, String> paramMap) {
        // Same as launchWithBanner with no banner info.
        launchWithBanner(context, url, null, paramMap);
    }

    /**
     * 设置toolbar隐藏或不隐藏
     *
     * @param context
     * @param url
     * @param paramMap
     * @param showToolbar
     */
    public static void launchWithToolbarOption(Context context, String url, HashMap<String, String> paramMap, boolean showToolbar) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_SHOW_TOOLBAR, showToolbar);
        intent.putExtra(KEY_PARAM_MAP, paramMap);
        context.startActivity(intent);
    }

    /**
     * 显示有toolbar的，加载网页路径url
     *
     * @param context
     * @param url
     */
    public static void launchWithUrl(Context context, String url) {
        // No parameter map is added, so initViews gets null for paramMap and passes that null to
        // the fragment.
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_SHOW_TOOLBAR, true);
        context.startActivity(intent);
    }

    /**
     * 定位
     *
     * @param context
     * @param url
     * @param entype
     * @param needLocation
     * @param paramMap
     */
    public static void launchWithLocation(Context context, String url, int entype, boolean needLocation, HashMap<String, String> paramMap) {
        // The toolbar flag is set to false explicitly; the location flag and load type reach the
        // fragment through initViews.
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_SHOW_TOOLBAR, false);
        intent.putExtra(KEY_PARMA_LOCATION, needLocation);
        intent.putExtra(KEY_ENTYPE, entype);
        intent.putExtra(KEY_PARAM_MAP, paramMap);
        context.startActivity(intent);
    }

    /**
     * 定位 加载网页路径url
     *
     * @param context
     * @param url
     * @param needLocation 属性在fragment中设置
     */
    public static void launchWithLocationToolbar(Context context, String url, boolean needLocation) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_SHOW_TOOLBAR, true);
        intent.putExtra(KEY_PARMA_LOCATION, needLocation);
        context.startActivity(intent);
    }

    public static void launchNewTask(Context context, String url, BannerInfo bannerInfo, HashMap<String, String> paramMap) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_BANNER_INFO, bannerInfo);
        intent.putExtra(KEY_PARAM_MAP, paramMap);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, such as
        // an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initViews() {
        // Pushed here and popped in onBackPressed and wherever all web pages are closed (the leave
        // dialog, a page's pop/opennew link), so pages closed by any other finish() stay on the stack.
        WebPageManage.INSTANCE.push(this);
        toolbar = findViewById(R.id.toolbar);
        // Both listeners get values before the toolbar listener is attached, so the first click
        // never finds a null field.
        leftClickListener = this::onBackClick;
        rightClickListener = v -> {
        };

        toolbar.setListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onLeftColseClickListener(View v) {

            }

            @Override
            public void onLeftIconClickListener(View v) {
                // Reads the field at click time rather than capturing it now, so a listener
                // swapped in later by an event is the one that runs.
                getLeftClickListener(CommonWebViewActivity.this).onClick(v);
            }

            @Override
            public void onMainTitleClickListener(View v) {

            }

            @Override
            public void onRightIconClickListener(View v) {
                getRightClickListener(CommonWebViewActivity.this).onClick(v);
            }

            @Override
            public void onRightOtherClickListener(View v) {

            }
        });
        // Defaults: showToolbar false, entype 0, url and paramMap null, needLocation false when
        // the extra is absent.
        showToolbar = getIntent().getBooleanExtra(KEY_SHOW_TOOLBAR, false);
        entype = getIntent().getIntExtra(KEY_ENTYPE, 0);
        url = getIntent().getStringExtra(KEY_URL);
        // Unchecked cast of the serialized map; null when the launcher passed no map.
        paramMap = (HashMap<String, String>) getIntent().getSerializableExtra(KEY_PARAM_MAP);
        boolean needLocation = getIntent().getBooleanExtra(KEY_PARMA_LOCATION, false);
        initToolbar();
        int colorId = ContextCompat.getColor(this, R.color.common_bg_blue);
        setStatusBarColor(colorId, true);

        // Runs after the blue status bar colour is set, so when showToolbar is true the
        // transparent immersive bar replaces it.
        if (showToolbar) {
            enableImmersive();
            int transparentColor = ContextCompat.getColor(this, R.color.android_transparent);
            setImmersiveStatusBar(transparentColor, true, true);
        }


        /**
         * 加载fragment内容
         */
        webFragment = CommonWebViewFragment.newInstance(url, entype, paramMap, needLocation, sessionId);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Tag comes from the same JavaUtils.getClassName call on this instance that produced
        // sessionId.
        String tag = JavaUtils.getClassName(CommonWebViewActivity.this);
        ft.add(R.id.layout_fragment, webFragment, tag).commit();
        // Subscribers receive nothing until this runs, so events posted earlier never reach this
        // page.
        registerEventBus();
    }

    @Override
    public void onBackPressed() {
        // Pop before super.onBackPressed, matching the push in initViews for the normal back path.
        WebPageManage.INSTANCE.pop(); // 从管理栈中移除当前WebView实例
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRightActionEvent(RightActionEvent rightActionEvent) {
        // Ignores events with an empty className or one that differs from this page's sessionId.
        if (TextUtils.isEmpty(rightActionEvent.getClassName()) || !rightActionEvent.getClassName().equals(sessionId)) {
            return;
        }
        if (!TextUtils.isEmpty(rightActionEvent.getTitleName())) {
            getToolbar().setMainTitleRightText(rightActionEvent.getTitleName());
        }
        if (!TextUtils.isEmpty(rightActionEvent.getImgName())) {
            // getIdentifier returns 0 when no mipmap has that name, and that 0 is passed to the
            // toolbar as is.
            int iconId = getResources().getIdentifier(rightActionEvent.getImgName(), "mipmap", getPackageName());
            getToolbar().setMainTitleRightDrawable(iconId);
        }
        if (!TextUtils.isEmpty(rightActionEvent.getTargetAction())) {
            // The new listener captures this event; a later event with an empty target action
            // leaves the previous listener in place.
            rightClickListener = v -> dispatchRightAction(rightActionEvent, v);
        }
    }

    @Override
    public void onRightIconClickListener(View v) {
        super.onRightIconClickListener(v);
        // The super call runs first for every type; only the dialog depends on entype.
        if (ENTYPE_ONE == entype) { // 类型1才显示离开对话框
            showLeaveDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleEvent(TitleEvent titleEvent) {
        if (TextUtils.isEmpty(titleEvent.getClassName()) || !titleEvent.getClassName().equals(sessionId)) {
            return;
        }
        String title = titleEvent.getTitle();
        if (!TextUtils.isEmpty(title)) {
            getToolbar().setMainTitle(title);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTripWebEvent(TripWebEvent event) {
        if (TextUtils.isEmpty(event.getClassName()) || !event.getClassName().equals(sessionId)) {
            return;
        }
        // From now on the back icon posts a close JSEvent instead of calling onBackPressed, so
        // that click no longer pops WebPageManage here.
        leftClickListener = v -> dispatchCloseEvent(v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebCloseEvent(WebCloseEvent closeEvent) {

    }

}
