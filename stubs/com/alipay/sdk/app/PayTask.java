// Stand-in for the Alipay SDK (com.alipay.sdk): payments. There is no Alipay: no page is taken
// over as a payment (payInterceptorWithUrl answers false and never calls back), so nothing is paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, H5PayCallback callback) {
        return false;
    }
}
