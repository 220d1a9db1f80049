package com.cydenix.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.view.CustomToolbar;

/**
 * A fragment whose view is the view binding named by its type argument, inflated through the
 * binding's static inflate(LayoutInflater). A fragment may make its view itself in
 * onCreateBindingView or createView (and wrap it in the shared header with wrapContentView).
 * After the view exists the hooks initViews, initView, setupView, setupViews and initData run in
 * that order.
 */
public class BaseBindingFragment<VB extends ViewBinding> extends BaseFragment {

    public VB binding;
    public VB mBinding;
    public VB viewBinding;
    /**
     * Set in onAttach; null before the fragment is attached.
     */
    public Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = onCreateBindingView(inflater, container, savedInstanceState);
        // Copied after onCreateBindingView returns, so an override that assigns binding is picked
        // up. If the override leaves binding unset, all three names stay null.
        mBinding = binding;
        viewBinding = binding;
        return view;
    }

    public View onCreateBindingView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without the container, so the root view has no layout params from the parent.
        binding = BaseBindingActivity.inflateBinding(getClass(), inflater);
        return binding.getRoot();
    }

    /**
     * The content below the shared toolbar (layout_header_fragment); the toolbar starts hidden.
     */
    public View wrapContentView(ViewGroup container, View content) {
        return wrapWithHeader(container, content);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initViews runs in super.onActivityCreated.
        super.onActivityCreated(savedInstanceState);
        initView();
        setupView();
        setupViews();
        // initData runs last, after every view hook.
        initData();
    }

    @Override
    public void initViews() {
    }

    public void initView() {
    }

    public void setupView() {
    }

    public void setupViews() {
    }

    @Override
    public void initData() {
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void showProgress(boolean cancelable) {
        setRefreshing(cancelable);
    }

    public void showMessage(CharSequence msg) {
        showToast(msg);
    }

    public CustomToolbar getTitleBar() {
        return getToolbar();
    }

    public void initTitleBar() {
        showToolbar();
    }

    public void prepareTitleBar() {
        showToolbar();
    }

    public void refreshTitleBar() {
        showToolbar();
    }

    public int getResColor(int id) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        return ContextCompat.getColor(requireContext(), id);
    }

    public void recordUmengEvent(String key) {
        trackEvent(key);
    }

    public void reportEvent(String key) {
        trackEvent(key);
    }
}
