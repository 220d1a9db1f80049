/*
 * Adds a presenter to BaseActivity. onCreate asks the subclass for one after the base setup and
 * attaches this activity as its view, and onDestroy detaches it after the base teardown. The cast
 * to V is unchecked, so the subclass must implement V.
 */
package com.cyvoto.doctor.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.common.core.base.mvp.BasePresenter;
import app.common.core.base.mvp.BaseView;

/**
 * Description: BaseMvpActivity
 */
public abstract class BaseMvpActivity<V extends BaseView, T extends BasePresenter<V>> extends BaseActivity {

    public T presenter;

    public abstract T createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null && presenter.isViewAttached()) {
            presenter.detachView();
        }
    }
}
