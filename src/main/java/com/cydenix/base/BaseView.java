/*
 * Contract for screens: view and data setup, loading and refresh indicators, toasts and error
 * messages.
 */
package com.cydenix.base;

public interface BaseView {

/**
 * 常用的UI相关方法
 */

    void initViews();

    void showLoading();

    void hideLoading();

    void initData();

    void setRefreshing(final boolean refreshing);

    void showToast(CharSequence msg);


    void showError(String msg);

}
