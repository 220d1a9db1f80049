/*
 * Holds totals and two lists of public-field entries, with nested classes for the list elements.
 * Nothing is computed, and every field is read and written directly.
 */
package com.cydenix.base.model.charts;

import java.io.Serializable;
import java.util.List;

public class CostSubmitBean implements Serializable {
    public String totalAmount;
    public String company;
    public List<BillSumAmountItemVOsBean> billSumAmountItemVOs;
    public List<BillTrendListVOSBean> billTrendListVOS;

    public String statusText;
    public String totalAmountStr;

    @Override
    public String toString() {
        // Labels its output DataBean and prints only totalAmount and the two lists; company,
        // statusText and totalAmountStr do not appear.
        return "DataBean{" +
                "totalAmount='" + totalAmount + '\'' +
                ", billSumAmountItemVOs=" + billSumAmountItemVOs +
                ", billTrendListVOS=" + billTrendListVOS +
                '}';
    }

    /**
     * Element type of billSumAmountItemVOs. name, color and value are all strings and are not
     * parsed.
     */
    public static class BillSumAmountItemVOsBean {
        public String name;
        public String color;
        public String value;

        @Override
        public String toString() {
            return "BillSumAmountItemVOsBean{" +
                    "name='" + name + '\'' +
                    ", color='" + color + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }

    /**
     * Element type of billTrendListVOS. Its counts are strings, so any numeric use needs parsing.
     */
    public static class BillTrendListVOSBean {
        public String month;
        public String auditNumber;
        public String adoptNumber;

        @Override
        public String toString() {
            return "BillTrendListVOSBean{" +
                    "month='" + month + '\'' +
                    ", auditNumber='" + auditNumber + '\'' +
                    ", adoptNumber='" + adoptNumber + '\'' +
                    '}';
        }
    }
}
