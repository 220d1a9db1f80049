/*
 * An abstract activity base that hosts a paged list. initView finds the root container, falling
 * back to rootView, and builds an SBController on it. It then lets the subclass add content
 * through setupContent, attaches itself as the loader source and item click listener, and starts
 * the first refresh unless dataLoaded is already set. The item click callbacks are empty defaults
 * for subclasses to override.
 */
package com.cydenix.base.component.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.cydenix.base.BaseActivity;
import com.cydenix.base.R;
import com.cydenix.base.component.controller.SBController;
import com.cydenix.base.component.controller.SBListInterface;
import com.cydenix.base.component.listener.OnSBItemClickListener;

public abstract class SBActivity<T> extends BaseActivity implements SBListInterface, OnSBItemClickListener<T> {

    /**
     * Null until initView runs, so subclasses may use it from setupContent onward.
     */
    public SBController controller;
    // 为 true 时初始化后不自动刷新
    public boolean dataLoaded = false;
    public ViewGroup contentView;

    public void markDataLoaded() {
        this.dataLoaded = true;
    }


    public int getRootId() {
        return R.id.sb_root;
    }

    public int getLayoutId() {
        return R.layout.activity_sb;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        contentView = findViewById(getRootId());
        if (contentView == null) {
            // Used when the layout has no view with getRootId(); this cast assumes rootView is a
            // ViewGroup.
            contentView = (ViewGroup) rootView;
        }

        controller = new SBController(this, contentView, SBController.SOURCE_MESSAGE);
        // setupContent runs before attach, so calling markDataLoaded here still suppresses the
        // initial refresh below.
        setupContent();
        // attach asks this activity for its loader and links it to the adapter; the click listener
        // set next is then forwarded straight to that loader.
        controller.attach(this);
        controller.setItemClickListener(this);
        if (!dataLoaded) {
            controller.onRefresh();
        }
    }

    @Override
    public void onItemClick(View view, T t, int position) {
    }

    @Override
    public void onItemLongClick(View view, T t, int position) {
    }

    public abstract void setupContent();

    @Override
    public void onItemChildClick(int type, View view, T t, int position) {
    }
}
