/*
 * Gives each screen that extends it a shared frame. onCreate adds the screen to the application's
 * activity list and creates one LoadingDialog. onDestroy removes the screen, closes that dialog if
 * it is showing and drops any EventBus registration made through registerEventBus.
 * setContentViewWithRoot inflates the header, puts the page below its toolbar, sends the toolbar's
 * clicks back here and only then calls initView. The many loading, title, toolbar, colour and
 * fragment-manager methods are aliases that lead into a few real ones (showLoading, setRefreshing,
 * showLoadingMessage, hideLoading, setTitleText, initToolbar, setStatusBarColor), so a change to
 * one of those reaches every alias.
 */
package com.cydenix.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.cydenix.base.databinding.LayoutHeaderBinding;
import com.cydenix.base.view.CustomToolbar;
import com.cydenix.common.BaseApplication;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens: one LoadingDialog for loading feedback, toasts, the shared header
 * (layout_header: a CustomToolbar above the page content) whose clicks come back here, and
 * registration in the application's activity list.
 */
public class BaseActivity extends AppCompatActivity implements BaseView, CustomToolbar.OnToolbarClickListener {

    /**
     * This field and the next are both set to this in onCreate; before that they are null.
     */
    public Context mContext;
    public Context context;
    /**
     * The page content placed in the header layout by setContentViewWithRoot.
     */
    public View rootView;
    /**
     * The header's container that holds rootView. It is set together with rootView and is null
     * until setContentViewWithRoot runs.
     */
    public View contentRootView;
    /** A mark a screen sets on itself; DocumentsHelper reads it. */
    public boolean flagSet;
    /**
     * Set from the header in setContentViewWithRoot. Until then it is null, and every toolbar and
     * title method skips its work.
     */
    private CustomToolbar toolbar;
    private LoadingDialog loadingDialog;
    /**
     * True once registerEventBus has registered this screen, and never reset. A second
     * registerEventBus call is skipped, which EventBus would otherwise reject, and onDestroy
     * unregisters only a screen that did register.
     */
    private boolean registered;

    /**
     * Runs before super.onCreate when a subclass calls it, while the window can still be set up.
     */
    public void onPreCreate() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        context = this;
        // Paired with removeActivity in onDestroy; both rely on BaseApplication.getInstance()
        // being set up before any screen is created.
        BaseApplication.getInstance().addActivity(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onDestroy() {
        if (registered) {
            EventBus.getDefault().unregister(this);
        }
        BaseApplication.getInstance().removeActivity(this);
        // A dialog left showing when its activity is destroyed leaks its window, so it is closed
        // before super.onDestroy.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Puts the view below the shared toolbar and then runs initView, so the page's views exist
     * when initView looks them up.
     */
    public void setContentViewWithRoot(View view) {
        // The header is inflated without a parent and set through super.setContentView, so it
        // becomes the whole window content; calling this method again replaces the earlier header
        // and page.
        LayoutHeaderBinding header = LayoutHeaderBinding.inflate(getLayoutInflater());
        super.setContentView(header.getRoot());
        // The page fills the header's content container in both directions.
        header.rootContentView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView = view;
        contentRootView = header.rootContentView;
        // The field must be assigned before initToolbar, which does nothing while it is null.
        toolbar = header.toolbar;
        initToolbar();
        initView();
    }

    /**
     * Runs at the end of setContentViewWithRoot, once rootView and the toolbar exist. This class
     * never calls initViews or initData itself; subclasses such as the binding base call them.
     */
    public void initView() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    /*------------------------------ loading and messages ------------------------------*/

    private LoadingDialog loading() {
        // Recreates the dialog if the field is null, so the show methods still work when this
        // class's onCreate did not make one.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        return loadingDialog;
    }

    @Override
    public void showLoading() {
        // Skips a second show of the same dialog, and any show while the screen is finishing and
        // its window is about to go.
        if (!loading().isShowing() && !isFinishing()) {
            loading().show();
        }
    }

    @Override
    public void hideLoading() {
        // Reads the field directly rather than through loading(), so hiding never creates a
        // dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * dismissLoading, dismissLoadDialog and dissmiss are plain aliases of hideLoading.
     */
    public void dismissLoading() {
        hideLoading();
    }

    public void dismissLoadDialog() {
        hideLoading();
    }

    public void dissmiss() {
        hideLoading();
    }

    /**
     * showLoadDialog and startLoading show the dialog with whatever cancel settings it already
     * has.
     */
    public void showLoadDialog() {
        showLoading();
    }

    public void startLoading() {
        showLoading();
    }

    /**
     * Shows the loading dialog; cancelable says whether a tap outside or Back closes it.
     */
    @Override
    public void setRefreshing(boolean cancelable) {
        // The cancel settings are applied only when the dialog is newly shown. If it is already
        // visible, the call and its cancelable value are both ignored.
        if (!loading().isShowing() && !isFinishing()) {
            loading().show();
            loading().setCanceledOnTouchOutside(cancelable);
            loading().setCancelable(cancelable);
        }
    }

    public void showLoadingDialog(boolean cancelable) {
        setRefreshing(cancelable);
    }

    public void showLoadingDialog(String message) {
        showLoadingWithMessage(message);
    }

    public void showProgress(boolean cancelable) {
        setRefreshing(cancelable);
    }

    public void setLoadingVisible(boolean cancelable) {
        setRefreshing(cancelable);
    }

    public void showLoadingWithMessage(String message) {
        // Same guard as showLoading, and no cancel settings are set. Because the one dialog is
        // reused, a value set by an earlier setRefreshing or showLoadingMessage call still holds.
        if (!loading().isShowing() && !isFinishing()) {
            loading().showWithMessage(message);
        }
    }

    public void showLoadingMessage(boolean cancelable, String message) {
        if (!loading().isShowing() && !isFinishing()) {
            loading().showWithMessage(message);
            loading().setCanceledOnTouchOutside(cancelable);
            loading().setCancelable(cancelable);
        }
    }

    public void showProgressDialog(boolean cancelable, String message) {
        showLoadingMessage(cancelable, message);
    }

    public boolean isDialogShowing() {
        // False before any dialog exists; unlike the show methods it does not create one.
        return loadingDialog != null && loadingDialog.isShowing();
    }

    @Override
    public void showToast(CharSequence msg) {
        ToastUtils.show(msg);
    }

    public void showMessage(CharSequence msg) {
        ToastUtils.show(msg);
    }

    public void toast(CharSequence msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showError(String msg) {
        // The loading dialog is closed first, so an error ends any loading state before its
        // message appears.
        hideLoading();
        ToastUtils.show(msg);
    }

    /*------------------------------ toolbar and title ------------------------------*/

    public CustomToolbar getToolbar() {
        return toolbar;
    }

    public CustomToolbar getTitleBar() {
        return toolbar;
    }

    public CustomToolbar getTopBar() {
        return toolbar;
    }

    /**
     * Connects the toolbar's clicks to this screen and shows it; the left icon closes the screen.
     */
    public void initToolbar() {
        // Before setContentViewWithRoot this does nothing. Calling it again only sets the same
        // listener and makes a hidden toolbar visible again.
        if (toolbar != null) {
            toolbar.setListener(this);
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    public void initTitleBar() {
        initToolbar();
    }

    public void initTopBar() {
        initToolbar();
    }

    public void setupTitleBar() {
        initToolbar();
    }

    public void initBackButton() {
        initToolbar();
    }

    public void initBaseView() {
        initToolbar();
    }

    public void hideToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    public void showToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    public void hideTitleBar() {
        hideToolbar();
    }

    public void showTitleBar() {
        showToolbar();
    }

    public void setTitleText(String title) {
        if (toolbar != null) {
            toolbar.setMainTitle(title);
        }
    }

    /** A screen's setTitle names it in the toolbar. */
    @Override
    public void setTitle(CharSequence title) {
        // super.setTitle keeps the window's own title as well; before the header exists, only that
        // title changes.
        super.setTitle(title);
        setTitleText(String.valueOf(title));
    }

    public void setTitleText(int res) {
        // getString throws for an unknown resource id.
        setTitleText(getString(res));
    }

    public void setPageTitle(String title) {
        setTitleText(title);
    }

    public void setPageTitle(int res) {
        setTitleText(getString(res));
    }

    public void setMainTitle(String title) {
        setTitleText(title);
    }

    public void setBarTitle(String title) {
        setTitleText(title);
    }

    public void setToolbarTitle(String title) {
        setTitleText(title);
    }

    public void initTitle(String title) {
        // Wires and shows the toolbar before naming it, so the title appears even if hideToolbar
        // ran earlier.
        initToolbar();
        setTitleText(title);
    }

    public void initBottomTitle(String title) {
        // Unlike initTitle, this leaves the toolbar's listener and visibility untouched.
        setTitleText(title);
    }

    /*------------------------------ status bar ------------------------------*/

    public void initStatusBar() {
        // A white bar with dark icons, so the icons stay readable on the light colour.
        setStatusBarColor(Color.WHITE, true);
    }

    public void setStatusBarColor(int color) {
        // Defaults to light icons: the light-status-bar bit is cleared.
        setStatusBarColor(color, false);
    }

    /**
     * darkIcons gives dark status bar icons, for light colours.
     */
    public void setStatusBarColor(int color, boolean darkIcons) {
        // Without this window flag, the colour set on the next line is not drawn.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(color);
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes, and other bits such as those from enableImmersive
        // are kept. With darkIcons true the bit is ORed in; with false it is masked out.
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Like setStatusBarColor; immersive also lets the page draw below the status bar.
     */
    public void setStatusBarTransparent(int color, boolean darkIcons, boolean immersive) {
        setStatusBarColor(color, darkIcons);
        if (immersive) {
            // Runs after the colour, so the layout flags are added on top of the updated
            // visibility bits.
            enableImmersive();
        }
    }

    public void setImmersiveStatusBar(int color, boolean darkIcons, boolean immersive) {
        setStatusBarTransparent(color, darkIcons, immersive);
    }

    public void enableImmersive() {
        View decor = getWindow().getDecorView();
        // The flags are only ever added, and nothing in this class clears them. LAYOUT_FULLSCREEN
        // lets content extend under the status bar, and LAYOUT_STABLE keeps the insets steady as
        // bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /*------------------------------ helpers ------------------------------*/

    public int getResColor(int id) {
        // ContextCompat picks the right colour lookup for the running system version.
        return ContextCompat.getColor(this, id);
    }

    public int getColorRes(int id) {
        return getResColor(id);
    }

    public int getColorById(int id) {
        return getResColor(id);
    }

    public int getColorCompat(int id) {
        return getResColor(id);
    }

    public Activity getHostActivity() {
        return this;
    }

    public FragmentManager getHostFragmentManager() {
        // All four fragment-manager getters return the same support FragmentManager of this
        // screen.
        return getSupportFragmentManager();
    }

    public FragmentManager getBaseFragmentManager() {
        return getSupportFragmentManager();
    }

    public FragmentManager getPageHost() {
        return getSupportFragmentManager();
    }

    public FragmentManager getMenuHost() {
        return getSupportFragmentManager();
    }

    /**
     * Register through this method so that onDestroy unregisters.
     */
    public void registerEventBus() {
        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
    }

    public void trackEvent(String key) {
        // Sends the event with this screen as context and the key unchanged.
        MobclickAgent.onEvent(this, key);
    }

    public void trackUmengEvent(String key) {
        trackEvent(key);
    }

    /**
     * Called by a page when it has set itself up; nothing follows in the base.
     */
    public void onInitFinished() {
    }

    /**
     * The page content is put in place by the base in onCreate; nothing is left to do here.
     */
    public void setupContentView() {
    }

    /*------------------------------ toolbar clicks ------------------------------*/

    @Override
    public void onLeftIconClickListener(View view) {
        // The left icon and the close button both just finish the screen; a subclass overrides
        // them to act otherwise.
        finish();
    }

    @Override
    public void onLeftColseClickListener(View view) {
        finish();
    }

    /**
     * Empty by default: title and right-hand clicks do nothing until a subclass overrides these.
     */
    @Override
    public void onMainTitleClickListener(View view) {
    }

    @Override
    public void onRightIconClickListener(View view) {
    }

    @Override
    public void onRightOtherClickListener(View view) {
    }
}
