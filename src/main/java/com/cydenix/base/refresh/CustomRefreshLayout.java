/*
 * Pull-to-refresh container that builds a CustomRefreshHeader during construction, whichever
 * constructor is used, installs it as the header view and registers it for UI callbacks. A classic
 * default header is registered as a second callback receiver.
 */
package com.cydenix.base.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.cydenix.base.widget.ptr.PtrClassicDefaultHeader;
import com.cydenix.base.widget.ptr.PtrFrameLayout;

public class CustomRefreshLayout extends PtrFrameLayout {


    public CustomRefreshLayout(Context context) {
        super(context);
        initViews();
    }

    public CustomRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CustomRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Public and assigned by initViews after the superclass constructor returns, so it is null
     * while that constructor runs.
     */
    public CustomRefreshHeader header;
    private void initViews() {
        header = new CustomRefreshHeader(getContext());
        // Setting the header view alone does not deliver refresh callbacks. Without the next
        // addPtrUIHandler call, the header would never change state or animate.
        setHeaderView(header);
        addPtrUIHandler(header);
        // Receives the same UI callbacks as the custom header, but this code never sets it as the
        // header view, so it is not placed in the layout here.
        PtrClassicDefaultHeader ptrClassicDefaultHeader = new PtrClassicDefaultHeader(getContext());
        addPtrUIHandler(ptrClassicDefaultHeader);
    }
}
