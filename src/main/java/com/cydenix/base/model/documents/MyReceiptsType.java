/*
 * String constants naming the receipt list tabs, with one predicate per constant that checks
 * whether a given tab type equals it. Callers pass a tab type string and branch on whichever
 * predicate returns true.
 */
package com.cydenix.base.model.documents;

public class MyReceiptsType {
    /**
     * APPLY: 我的申请
     * AUDIT: 待我审批
     * ADOPT: 我通过的
     * PAID: 已付
     * REMIT_PAY:待付
     * CC:抄送我的
     * DUE_IN_INVOICE:票单开出
     */
    public static final String TYPE_MYRECEIPT = "APPLY";

    public static final String TYPE_WAITING = "AUDIT";

    public static final String TYPE_ADOPT = "ADOPT";

    public static final String TYPE_PAYED = "PAID";

    public static final String TYPE_TO_PAY = "REMIT_PAY";

    public static final String TYPE_CC = "CC";

    public static final String TYPE_DUE_IN_INVOICE = "DUE_IN_INVOICE";


    /**
     * Returns the argument unchanged, null included; it does no mapping.
     */
    public static String toTabType(String tabType) {
        return tabType;
    }

    /**
     * Each predicate calls equals on the constant rather than on the argument, so a null tab type
     * gives false instead of throwing.
     */
    public static boolean isMyReceipt(String tabType) {
        return TYPE_MYRECEIPT.equals(tabType);
    }

    public static boolean isWaitting(String tabType) {
        return TYPE_WAITING.equals(tabType);
    }

    public static boolean isPayed(String tabType) {
        return TYPE_PAYED.equals(tabType);
    }

    public static boolean isToPay(String tabType) {
        return TYPE_TO_PAY.equals(tabType);
    }

    public static boolean isCC(String tabType) {
        return TYPE_CC.equals(tabType);
    }

    public static boolean isADOPT(String tabType) {
        return TYPE_ADOPT.equals(tabType);
    }

    public static boolean isDueInInvoice(String tabType) {
        return TYPE_DUE_IN_INVOICE.equals(tabType);
    }
}
