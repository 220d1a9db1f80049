// Stand-in for Tencent push TPNS (com.tencent.tpns:tpns): the result of a registration.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String token;

    XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
