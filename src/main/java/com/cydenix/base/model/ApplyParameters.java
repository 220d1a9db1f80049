/*
 * Wraps a list of BannerInfo entries in a public field, stored exactly as passed.
 */
package com.cydenix.base.model;

import java.util.List;

public class ApplyParameters {
    public ApplyParameters(List<BannerInfo> listBanner) {
        this.listBanner = listBanner;
    }

    public List<BannerInfo> listBanner;
}
