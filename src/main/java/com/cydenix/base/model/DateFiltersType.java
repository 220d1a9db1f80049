/*
 * Lists date-range filter choices, each with a display label and a chart parameter. Custom dates
 * are carried on the constant itself through startDate and endDate.
 */
package com.cydenix.base.model;

public enum DateFiltersType {
    CURRENT_MONTH("本月","MONTH"), CURRENT_SEASON("本季","QUARTER"), CURRENT_YEAR("本年","YEAR"), CURRENT_LAST_YEAR("去年","LASTYEAR"),
    CURRENT_CUSTOMIZE("自定义","CUSTOMIZE");
    private String chartParam;
    private String des;
    /**
     * Enum constants are singletons, so dates set here are seen by every user of that constant
     * until overwritten; both start null.
     */
    private String startDate;
    private String endDate;

    DateFiltersType(String des,String chartParam) {
        this.des = des;
        this.chartParam = chartParam;
    }

    public String getChartParam() {
        return chartParam;
    }

    public String getDes() {
        return des;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
