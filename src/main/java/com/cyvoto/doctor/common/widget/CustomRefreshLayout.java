/*
 * Pull-to-refresh layout that, from every constructor, installs a CustomRefreshHeader as its
 * header view and refresh handler, and also registers a PtrClassicDefaultHeader only as a handler,
 * without making it a view.
 */
package com.cyvoto.doctor.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.cyvoto.doctor.common.widget.ptr.PtrClassicDefaultHeader;
import com.cyvoto.doctor.common.widget.ptr.PtrFrameLayout;

public class CustomRefreshLayout extends PtrFrameLayout {

    public CustomRefreshLayout(Context context) {
        super(context);
        initHeaders();
    }

    public CustomRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeaders();
    }

    public CustomRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeaders();
    }



    private void initHeaders() {
        refreshHeader = new CustomRefreshHeader(getContext());
        setHeaderView(refreshHeader);
        addRefreshHandler(refreshHeader);

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        addRefreshHandler(header);
    }

    /**
     * Public so callers can reach the header built in initHeaders.
     */
    public CustomRefreshHeader refreshHeader;

}
