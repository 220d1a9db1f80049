/*
 * Pairs each review-status filter choice with the request parameter "1" or "0" that getParam
 * returns.
 */
package com.cydenix.base.model;

public enum DataType {
    AUDITING_AND_ADOPT("审核中,审核通过", "1"), ADOPT_PASS("审核通过", "0");

    private String des;
    private String param;

    DataType(String des, String param) {
        this.des = des;
        this.param = param;
    }

    public String getParam() {
        return param;
    }

}
