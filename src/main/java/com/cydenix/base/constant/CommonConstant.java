package com.cydenix.base.constant;

/**
 * The fields that are not final, such as debugEnabled, currentValue and textSizeScale, are shared
 * mutable state: any assignment is seen by every reader in the process.
 */
public class CommonConstant {
    public static boolean debugEnabled;//是否可调试状态
    public static String rsaKeyName = "RASKEY";
    public static String allType="ALL";//所有
    public static final String customIpServiceKey = "CUSTOM_IP_SERVICE";
    public static final String customServiceCodeKey = "CUSTOM_SERVICE_CODE";
    /**
     * The API base of the server setting ("http://host:port/app/api/"), or null when none is saved.
     * Set by BaseUrl.refreshDomains at start and again when the setting changes.
     */
    public static String CUSTOM_BASE_URL;
    /**
     * The group recognised and scanned invoices go to: the invoice folder (InvoiceActivity's
     * TYPE_INVOICE_LIST).
     */
    public static final String INVOICE_GROUP_TYPE = "INVOICE_LIST";
    public static final String cacheKeyBean = "CACHE_KEY_BEAN";
    /**
     * This starts at 2 and is not final, so it can be reassigned at runtime.
     */
    public static float textSizeScale = 2f;//字体放大固定2倍
    public static final String localKeyUser = "LOCAL_KEY_USER";
    public static final String localKeyTripUser = "LOCAL_KEY_TRIP_USER";
    public static final String localUnHandleTripKey = "LOCAL_UN_HANDLE_TRIP";//未处理旅游数据存储key
    public static final String localTextSizeKey = "LOCAL_TEXT_SIZE";
    public static String currentValue;
    public static final String mainJumpTypeKey = "MAIN_JUMP_TYPE";
    public static final String errorMsgKey = "ERROR_MSG";
    public static final int requestCodeFirst = 100;
    public static final int requestCodeSecond = 101;
    public static final int requestCodeThird = 102;
    public static final int requestCodeFourth = 103;
    public static final String apkFileName = "huapiao.apk";
    /**
     * This holds the same string as allType, but this one is final and allType is not.
     */
    public static final String allValue="ALL";
    public static final String inputType="INPUT";//输入方式
    public static final String passengerType="PASSENGER";//乘车人/旅客
}
