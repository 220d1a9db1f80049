// Stand-in for Tencent XG/TPNS push (com.tencent.android.tpush): the outcome of a registration.
package com.tencent.android.tpush;

public class XGPushRegisterResult {

    String token = "";

    public String getToken() {
        return token;
    }
}
