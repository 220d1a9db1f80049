package com.cydenix.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Headers sent with every request. The application fills in the signed-in user's token before
 * each use (see BaseApplication.getHttpHeadInfo); a null token sends no header.
 */
public class HttpHeadInfo {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Map<String, String> toHeaders() {
        // A new map on each call, so callers may change it freely.
        Map<String, String> headers = new HashMap<>();
        if (token != null) {
            // Sent under this header name on every request built by OkHttpHelper.
            headers.put("access_token", token);
        }
        return headers;
    }
}
