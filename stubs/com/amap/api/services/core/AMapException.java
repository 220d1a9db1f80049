// Stand-in for AMap (com.amap.api): a search error and the search result codes.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;

    private int errorCode = CODE_AMAP_SUCCESS;

    public AMapException(String errorMessage) {
        super(errorMessage);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
