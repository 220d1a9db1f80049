/*
 * Lists sort orders by time or amount, each pairing a display label with a request value equal to
 * the constant's name.
 */
package com.cydenix.base.model;

public enum SortType {

    APPLY_DESC("时间降序", "APPLY_DESC"),
    APPLY_ASC("时间升序", "APPLY_ASC"),
    AMOUNT_DESC("金额降序","AMOUNT_DESC"),
    AMOUNT_ASC("金额升序","AMOUNT_ASC");

    SortType(String des, String requestValue) {
        this.des = des;
        this.requestValue = requestValue;
    }

    private String des;
    private String requestValue;

    public String getDes() {
        return des;
    }

    public String getRequestValue() {
        return requestValue;
    }

}
