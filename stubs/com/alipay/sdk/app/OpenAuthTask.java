// Stand-in for the Alipay SDK (com.alipay.sdk): authorisation through the Alipay app, which is not
// there. execute answers on the main thread with what a test set (setTestResult), else with
// NOT_INSTALLED.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {

    public static final int OK = 9000;
    public static final int NOT_INSTALLED = 4001;

    private static Integer testResultCode;
    private static String testMemo;
    private static Bundle testBundle;

    public enum BizType {
        Invoice
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bizContent);
    }

    public OpenAuthTask(Activity activity) {
    }

    /** Test hook: the answer every later execute gives; a null code restores NOT_INSTALLED. */
    public static void setTestResult(Integer resultCode, String memo, Bundle bizContent) {
        testResultCode = resultCode;
        testMemo = memo;
        testBundle = bizContent;
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, final Callback callback) {
        final int code = testResultCode != null ? testResultCode : NOT_INSTALLED;
        final String memo = testResultCode != null ? testMemo : "Alipay is not installed";
        final Bundle bundle = testResultCode != null && testBundle != null ? new Bundle(testBundle) : new Bundle();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(code, memo, bundle);
                }
            }
        });
    }
}
