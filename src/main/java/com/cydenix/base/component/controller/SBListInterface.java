package com.cydenix.base.component.controller;

import com.cydenix.base.component.loader.SBBaseLoader;

/**
 * 监听主要管理SBController
 */
public interface SBListInterface {

    /**
     * 获取Loader
     */
    SBBaseLoader getLoader();

    /**
     * 分页监听
     */
    void loadPage(int page);
}
