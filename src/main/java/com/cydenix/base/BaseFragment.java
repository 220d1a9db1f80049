/*
 * Gives subclasses a shared loading dialog, toasts, an optional header toolbar and analytics
 * events. onCreate builds the LoadingDialog from the hosting activity. onCreateView hands off to
 * the abstract onCreateContentView and keeps its view. onActivityCreated then runs initViews and
 * sets activityCreated. Subclasses that want a toolbar build their content through
 * inflateWithHeader or wrapWithHeader, which find the toolbar and register this fragment as its
 * click listener. The toolbar helpers do nothing when no toolbar was found.
 */
package com.cydenix.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cydenix.base.view.CustomToolbar;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment implements BaseView, CustomToolbar.OnToolbarClickListener {

    /**
     * Becomes true only after initViews returns in onActivityCreated, and this class never resets
     * it.
     */
    public boolean activityCreated = false;
    private CustomToolbar toolbar;
    private View rootView;
    private LoadingDialog loadingDialog;

    private void initToolbar(ViewGroup v) {
        toolbar = v.findViewById(R.id.toolbar);
        if (toolbar != null)
            toolbar.setListener(this);
        // A found toolbar always starts hidden, so a subclass must call showToolbar to display it.
        hideToolbar();
    }

    @Override
    public void showToast(CharSequence msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {
        // The dialog calls here and below need onCreate to have run first, since that is where
        // loadingDialog is created.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void setRefreshing(boolean cancelable) {
        // Cancelability is set only when this call opens the dialog; if it is already showing, the
        // cancelable flag is ignored.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.setCanceledOnTouchOutside(cancelable);
            loadingDialog.setCancelable(cancelable);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // The error text is shown only when no dialog is open; if loading is already showing, the
        // message is not displayed.
        if (!loadingDialog.isShowing())
            loadingDialog.showWithMessage(errorMsg);
    }


    /*------------------------------Activity state management-----------------------*/
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews runs before the flag is set, so the flag still reads false inside initViews.
        initViews();
        activityCreated = true;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        loadingDialog = new LoadingDialog(getActivity());
    }


    public abstract View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = onCreateContentView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps an open dialog from outliving the fragment's view.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        super.onDestroyView();
    }

    /*-------------Initialize related--------------*/

    @Override
    public abstract void initViews();

    /**
     * Inflates the given layout into the header fragment layout.
     */
    public View inflateWithHeader(ViewGroup fragment, int contentId) {
        // The header is not attached to the container because onCreateView returns it and the
        // fragment host adds it; the container only supplies layout parameters.
        ViewGroup v = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_header_fragment, fragment, false);
        // With a null parent, the layout_ attributes on the content's root element are not
        // applied.
        View contentView = getLayoutInflater().inflate(contentId, null, false);
        ViewGroup rootView = v.findViewById(R.id.root_content_view);
        rootView.addView(contentView);
        initToolbar(v);
        return v;
    }

    /**
     * to pack the fragment
     *
     * @param fragment    the container of the header layout
     * @param contentView the fragment content view
     * @return the fragment with header view
     */
    public View wrapWithHeader(ViewGroup fragment, View contentView) {
        // contentView must not already have a parent, or addView throws IllegalStateException.
        ViewGroup v = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_header_fragment, fragment, false);
        ViewGroup rootView = v.findViewById(R.id.root_content_view);
        rootView.addView(contentView);
        initToolbar(v);
        return v;
    }

    public CustomToolbar getToolbar() {
        return toolbar;
    }


    public void hideToolbarTitle() {
        if (getToolbar() != null) {
            // This relies on the toolbar layout containing toolbar_title_view.
            View title = getToolbar().findViewById(R.id.toolbar_title_view);
            title.setVisibility(View.GONE);
        }
    }

    public void showToolbarTitle() {
        if (getToolbar() != null) {
            View title = getToolbar().findViewById(R.id.toolbar_title_view);
            title.setVisibility(View.VISIBLE);
        }
    }

    public void hideToolbar() {
        if (toolbar != null)
            toolbar.setVisibility(View.GONE);
    }

    public void showToolbar() {
        if (toolbar != null)
            toolbar.setVisibility(View.VISIBLE);
    }

    public int getColor(int id) {
        return ContextCompat.getColor(this.getContext(), id);
    }


    /**
     * Invalid input such as "xyz" returns 0, which is fully transparent and cannot be told apart
     * from a parsed "#00000000".
     */
    public int parseColor(String colorString) {
        try {
            return Color.parseColor(colorString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The toolbar callbacks are empty so subclasses override only the ones they need.
     */
    @Override
    public void onLeftIconClickListener(View view) {

    }

    @Override
    public void onLeftColseClickListener(View view) {

    }

    @Override
    public void onRightIconClickListener(View view) {

    }

    @Override
    public void onRightOtherClickListener(View view) {

    }

    @Override
    public void onMainTitleClickListener(View view) {

    }

    public void trackEvent(String key) {
        // getActivity() is used as the context, so events should be sent while the fragment is
        // attached.
        MobclickAgent.onEvent(getActivity(), key);
    }
}
