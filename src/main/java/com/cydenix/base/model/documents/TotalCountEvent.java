/*
 * Carries four parallel groups of amount, text, refresh and visibility fields, tagged with a
 * classToken, all as public fields set and read directly.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;

public class TotalCountEvent implements Serializable {
    public String classToken;

    /**
     * Only classToken is set here; the other fields stay null or false.
     */
    public TotalCountEvent(String mClassToken) {
        classToken = mClassToken;
    }

    /**
     * Copies bol into three visibility flags, while mYingFuVisibility is set to false for any bol.
     */
    public void setAllHide(boolean bol) {
        mBaoXiaoVisibility = bol;
        mHeXiaoVisibility = bol;
        mYiFuVisibility = bol;
        mYingFuVisibility = false;
    }


    public String mBaoXiao;
    public String mHeXiao;
    public String mYiFu;
    public String mYingFu;

    public String mBaoXiaoText;
    public String mHeXiaoText;
    public String mYiFuText;
    public String mYingFuText;

    public boolean mBaoXiaoRefresh;
    public boolean mHeXiaoRefresh;
    public boolean mYiFuRefresh;
    public boolean mYingFuRefresh;

    public boolean mBaoXiaoVisibility;
    public boolean mHeXiaoVisibility;
    public boolean mYiFuVisibility;
    public boolean mYingFuVisibility;
}
