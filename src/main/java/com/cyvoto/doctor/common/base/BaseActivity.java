/*
 * Base screen class that gives subclasses shared setup and teardown. onCreate sets a fixed status
 * bar color, adds the activity to BaseApplication's list, creates the LoadingDialog and the
 * context field, then posts any intent uri on EventBus; onNewIntent repeats that last step. The
 * content setters either wrap content in a header layout or use it directly, then initToolbar
 * finds the toolbar and runs ButterKnife binding, and only the wrapping setters go on to initView.
 * onDestroy undoes the registration, dialog and binding, and dispatchTouchEvent hides the soft
 * keyboard when a down touch falls outside the focused EditText's row.
 */
package com.cyvoto.doctor.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvoto.doctor.common.R;
import com.cyvoto.doctor.common.widget.CustomRefreshLayout;
import com.cyvoto.doctor.common.widget.CustomToolbar;
import com.blankj.utilcode.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import app.common.core.base.UriEvent;
import app.common.core.base.mvp.BaseView;
import com.cydenix.common.util.ToastUtils;
import app.common.core.base.dialog.LoadingDialog;
import app.statusbar.util.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Description: BaseActivity
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView, CustomToolbar.ToolbarListener {

    public static Uri imageUri;
    /**
     * Replaced by every initToolbar call and released in onDestroy; calling a content setter twice
     * binds again and keeps only the newest unbinder.
     */
    public Unbinder unbinder;


    /***
     * 获取 content:// Uri 对应的文件路径
     * @param context  上下文对象
     * @param uri      content:// 形式的 Uri
     * @return 文件绝对路径，获取失败时返回 null
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // Looks for the installed provider whose authority equals the uri's, then calls
        // FileProvider's private getPathStrategy and PathStrategy.getFileForUri through reflection
        // to map the uri to a File. Any exception, including one from a null authority, ends in
        // null.
        try {
            List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
            if (packs != null) {
                for (PackageInfo pack : packs) {
                    ProviderInfo[] providers = pack.providers;
                    if (providers != null) {
                        for (ProviderInfo provider : providers) {
                            if (uri.getAuthority().equals(provider.authority)) {
                                try {
                                    Class fileProviderClass = FileProvider.class;
                                    Method getPathStrategy = fileProviderClass.getDeclaredMethod("getPathStrategy", new Class[]{Context.class, String.class});
                                    getPathStrategy.setAccessible(true);

                                    // The null receiver means getPathStrategy is invoked as a
                                    // static method.
                                    Object pathStrategy = getPathStrategy.invoke(null, new Object[]{context, uri.getAuthority()});
                                    if (pathStrategy != null) {
                                        String pathStrategyClassName = FileProvider.class.getName() + "$PathStrategy";
                                        Method getFileForUri = Class.forName(pathStrategyClassName).getDeclaredMethod("getFileForUri", new Class[]{Uri.class});
                                        getFileForUri.setAccessible(true);

                                        Object file = getFileForUri.invoke(pathStrategy, new Object[]{uri});
                                        // A result that is not a File falls through, and the
                                        // method returns null.
                                        if (file instanceof File) {
                                            return ((File) file).getAbsolutePath();
                                        }
                                    }
                                } catch (NoSuchMethodException e) {
                                    e.printStackTrace();
                                } catch (InvocationTargetException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // This break leaves only the provider loop; the package loop keeps
                                // scanning.
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for a null uri or when the resolver gives no cursor; otherwise it returns the
     * DATA column of the first row and closes the cursor. DISPLAY_NAME is requested but not read.
     */
    private String getDataColumn(Uri contentUri, Context context) {
        if (contentUri == null) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
        String path = null;
        if (cursor != null) {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(projection[0]);
            path = cursor.getString(index);
            cursor.close();
        }
        return path;
    }

    /**
     * 友盟统计事件
     */
    public void onUmengEvent(String evnetId) {
        // Uses the context field, which is null until onCreate has run.
        MobclickAgent.onEvent(context, evnetId);
    }

    public volatile boolean attached = false;
    public Context context;
    private LoadingDialog loadingDialog;
    public CustomToolbar toolbar;
    /**
     * Flipped by the first onStart so onFirstStart runs once per instance.
     */
    public boolean firstStart = false;

    private void afterInit() {

    }

    @Override
    public void showToast(CharSequence text) {
        ToastUtils.show(text);
    }

    public int getColorCompat(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }

    public int parseColor(String color) {
        try {
            // An unparseable string such as "abc" makes Color.parseColor throw, and 0 is returned
            // instead.
            return Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void showLoading() {
        // loadingDialog exists only after onCreate, so calling this earlier throws; a finishing
        // activity gets no dialog.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void showLoading(boolean isCance) {
        // Unlike the no-argument form this skips the isFinishing check, and the outside-touch flag
        // is applied after show.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.setCanceledOnTouchOutside(isCance);
        }
    }

    public void showLoadingWithText(boolean isCance, String text) {
        // Only sets the message and outside-touch flag while the dialog is hidden; this method
        // does not call show itself.
        if (!loadingDialog.isShowing()) {
            loadingDialog.setMessage(text);
            loadingDialog.setCanceledOnTouchOutside(isCance);
        }
    }

    @Override
    public void showLoadingMessage(String text) {
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.setMessage(text);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean registered;

    public void registerEventBus() {
        EventBus.getDefault().register(this);
        // onDestroy unregisters only when this flag is set; EventBus rejects a second register of
        // the same subscriber, so call this once.
        registered = true;
    }

    private boolean keyboardHideDisabled;

    public void setKeyboardHideDisabled(boolean state) {
        this.keyboardHideDisabled = state;
    }

    public CustomToolbar getToolbar() {
        return toolbar;
    }

    public void hideToolbar() {
        if (getToolbar() != null) {
            getToolbar().setVisibility(View.GONE);
        }
    }

    public void showToolbar() {
        if (getToolbar() != null) {
            getToolbar().setVisibility(View.VISIBLE);
        }
    }

    public boolean isDialogShowing() {
        // Null-checks the dialog, so unlike the show and hide methods it can be called before
        // onCreate.
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * 判断当前点击区域是否需要隐藏键盘
     *
     * @param v 当前获得焦点的 View
     * @param event 触摸事件
     * @return 需要隐藏键盘时返回 true
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Compares only the touch's Y with the field's window bounds, using strict limits.
        // Example: a field with top 200 and height 100 keeps the keyboard for y 250 and hides it
        // for y 350, and y 200 counts as outside. A focus that is not an EditText, or no focus,
        // never hides it.
        if (v != null && v instanceof EditText) {
            int[] lect = {0, 0};
            v.getLocationInWindow(lect);
            int top = lect[1];
            int bottom = top + v.getHeight();
            int left = lect[0];
            int right = left + v.getWidth();
            if (event.getY() > top && event.getY() < bottom) {
                // 点击的为edittext 不隐藏
                return false;
            }
            // 点击非edittext 要隐藏
            return true;

        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Down touches may hide the keyboard and then take the normal Activity dispatch; other
            // actions go to the window and then onTouchEvent, as Activity does for them.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isTouchOutsideEditText(v, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                return super.dispatchTouchEvent(ev);
            }
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            } else {
                return onTouchEvent(ev);
            }
        } catch (Exception ex) {
            // Any exception during dispatch falls back to onTouchEvent instead of propagating.
            ex.printStackTrace();
            return onTouchEvent(ev);
        }
    }

    public void finishRefreshIfNeeded(CustomRefreshLayout refreshLayout) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    public void setContentViewWithLayout(@LayoutRes int layoutResID) {
        // Calling super bypasses the override below, so initToolbar and initView run once, after
        // the content is attached.
        super.setContentView(R.layout.layout_header);
        //内容
        View contentView = getLayoutInflater().inflate(layoutResID, null, false);
        ViewGroup rootView = (ViewGroup) findViewById(R.id.root_content_view);
        // Inflated without a parent, the content root's XML layout params are ignored and addView
        // gives it the container's defaults.
        rootView.addView(contentView);
        // This holds the container, not the inflated content; it stays null when the plain
        // setContentView is used.
        contentRootView = rootView;
        // Toolbar lookup and ButterKnife binding need the full hierarchy, and initView comes last
        // so it sees the bound fields.
        initToolbar();
        initView();
    }

    public void setContentViewWithRoot(View view) {
        super.setContentView(R.layout.layout_header);
        //内容
        ViewGroup rootContentView = (ViewGroup) findViewById(R.id.root_content_view);
        rootContentView.addView(view);
        contentRootView = rootContentView;
        initToolbar();
        initView();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Unlike the wrapping setters, this does not call initView.
        super.setContentView(layoutResID);
        initToolbar();
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        // Searches whatever hierarchy is set, so a layout without R.id.toolbar leaves toolbar null
        // and skips the setup below.
        toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        unbinder = ButterKnife.bind(this);
        if (toolbar != null) {
            toolbar.setListener(this);
            setSupportActionBar(toolbar);
            toolbar.setBackVisible(true);
            toolbar.setMainTitleLeftText("返回");
            toolbar.setMainTitleLeftDrawable(R.mipmap.icon_back);
        }
    }

    @Override
    public abstract void initView();

    public void setStatusBarColor(String color) {
        setStatusBarColor(color, false);
    }

    public void setStatusBarColor(String color, boolean isBlack) {
        // Color.parseColor throws on a malformed string here, unlike the parseColor helper.
        StatusBarHelper.setColor(this, Color.parseColor(color), Color.WHITE);
        StatusBarHelper.setStatusBarStyle(this, false, isBlack);

    }

    public void setTitleRes(int res) {
        setTitleText(getString(res));
    }

    public void setTitleText(String title) {
        // Needs a toolbar found by initToolbar; without one, toolbar is null.
        toolbar.setMainTitle(title);
    }


    public View contentRootView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list entry, dialog and context field are all ready when this returns to a subclass,
        // and the intent is handled last.
        setStatusBarColor("#00C6AB");
        BaseApplication.getInstance().addActivity(this);
        getWindow().setBackgroundDrawableResource(R.color.white);
        loadingDialog = new LoadingDialog(this);
        this.context = this;
        // The UriEvent is an ordinary post, so only subscribers registered at this moment receive
        // it; a subscriber registered later in a subclass's onCreate does not.
        handleIntentData();
    }

    @Override
    public void onDestroy() {
        // Unregisters only if registerEventBus ran.
        if (registered) {
            EventBus.getDefault().unregister(this);
        }
        BaseApplication.getInstance().removeActivity(this);
        // A dialog still showing when the window goes away is dismissed here first.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The flag lives on the instance, so returning from the back stack skips onFirstStart,
        // while a recreated activity runs it again.
        if (!firstStart) {
            firstStart = true;
            onFirstStart();
        }
    }

    public void onFirstStart() {

    }

    @Override
    public void onLeftColseClickListener(View view) {
        finish();
    }

    @Override
    public void onLeftIconClickListener(View leftView) {
        finish();
        LogUtils.e("tag", "左按钮点击事件");
    }

    @Override
    public void onRightOtherClickListener(View view) {

    }

    @Override
    public void onRightIconClickListener(View rightView) {
        LogUtils.e("tag", "右按钮点击事件");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() is not updated by onNewIntent, so store the new intent before reading it.
        setIntent(intent);
        handleIntentData();
    }

    @Override
    public void onMainTitleClickListener(View titleView) {
        LogUtils.e("tag", "标题点击事件处理");
    }

    private void handleIntentData() {
        Intent intent = getIntent();
        Uri uri = intent.getData();

        if (uri != null) {
            String path = uri.getPath();
            // An opaque uri of the form scheme:part has a null path and posts nothing; otherwise
            // the full uri string is sent, not just its path.
            if (path == null) {
                return;
            }
            EventBus.getDefault().post(new UriEvent(uri.toString()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume below for the analytics session.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
