/*
 * Holds a serializable list of BannerInfo entries; the getter and setter store and return the same
 * list reference unchanged.
 */
package com.cydenix.base.model.banner;

import com.cydenix.base.model.BannerInfo;

import java.io.Serializable;
import java.util.List;

public class BannerItemData implements Serializable {

    private List<BannerInfo> mListBanner;

    public List<BannerInfo> getmListBanner() {
        return mListBanner;
    }

    public void setmListBanner(List<BannerInfo> mListBanner) {
        this.mListBanner = mListBanner;
    }
}
