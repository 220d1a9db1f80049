/*
 * Gathers shared values: invoice type names, invoice check and submission statuses, local cache
 * and parameter keys, verification-code scene names with two-digit codes, and small option
 * numbers. Invoice types and statuses are upper-case strings, as the note on the types requires.
 * Many fields are public static but not final, so they are not compile-time constants, any code
 * can reassign them at run time, and readers see the current value. The final ones are inlined
 * into callers when compiled.
 */
package com.cydenix.base.constant;

/**
 * 常量类
 */

public class Constant {
    //删除缓存标识
    public static final String deleteArouterCacheKey = "IS_DELETE_AROUTER_CACHE";

    //发票类型，枚举类值全部为大写
    public static String fixedType = "FIXED";
    /**
     * Like most type and status values here this field is not final, so it can be changed at run
     * time and each read sees whatever value was last set.
     */
    public static String taxiType = "TAXI";//出租车
    public static String airType = "AIR";//飞机
    public static String busType = "BUS";//汽车
    public static String smallType = "SMALL";//小票
    public static String bcType = "BC";
    public static String otherType = "OTHER";//其他
    public static String vatElectronicSpecialType = "VAT_ELECTRONIC_SPECIAL";//增值税电 专发票
    public static String vatElectronicType = "VAT_ELECTRONIC";//增值税电 普发票
    public static String vatType = "VAT";//增值税发票
    public static String electronicSpecialType = "ELECTRONIC_SPECIAL";
    public static String internationalType = "INTERNATIONAL";//国际票
    public static String allElectronicType = "ALL_ELECTRONIC";//全电发票

    //发票查验状态
    public static String confirmStatus = "CONFIRM";//确认状态
    public static String unboundCostStatus = "UNBOUND_COST";//未关联费用
    public static String unboundBillStatus = "UNBOUND_BILL";//未关联单据
    public static String undoneStatus = "UNDONE";
    public static String doingStatus = "DOING";//查验中
    public static String doneStatus = "DONE";//查验完成
    public static String notStatus = "NOT";//不查验
    public static String toBeConfirmedStatus = "TO_BE_CONFIRMED";//待确认
    public static String checkFailStatus = "CHECK_FAIL";//查验失败
    public static String discernFailStatus = "DISCERN_FAIL";//识别失败
    public static String submittedStatus = "SUBMITTED";//已提交
    public static String unsubmittedStatus = "UNSUBMITTED";//未提交
    /**
     * Written in upper case like a constant, yet still a mutable static rather than a final value.
     */
    public static String CLAIM_STATUS_RETURNED = "RETURNED";//已退回

    //其他
    public static int optionOne = 1;
    public static final String privateProtocolKey = "app_user_private_protocol"; //隐私政策key
    public static int optionTwo = 2;
    public static String wechatFilePathKey = "wechatFilePath"; //公众号文件保存路径key
    public static int optionThree = 3;
    public static String enterTypeKey = "ENTERTYPE"; //进入类型
    public static int optionFour = 4;
    public static String originalUserInfoKey = "ORIGINAL_USERINFO";//原始用户信息
    public static int optionFive = 5;
    public static String documentsInfoParamKey = "PARAM_DOCUMENTS_INFO";
    public static int optionSix = 6;
    public static String billContractItemParamKey = "PARAM_BILLCONTRACTITEMVO";
    public static int optionSeven = 7;
    public static boolean enabled = false;
    public static int optionEight = 8;
    public static final String unhandledBannerKey = "LOCAL_UN_HANDLE_BANNER";//未处理banner数据存储key
    /**
     * A shared counter starting at 0; as a plain static field it starts again at 0 whenever the
     * process restarts.
     */
    public static int pendingCount = 0;//底部待处理总数
    public static String idCardType = "IDCARD";

    /**
     * 常用的本地缓存key
     */
    public static final String addCostInfoKey = "AddCostInfo";//添加费用
    //短信验证码通用枚举
    public static final String signInType = "SIGNIN";//登录
    /**
     * Codes are kept as strings so the leading zero stays, for example "01" rather than the number
     * 1; they do not run in numeric order down the list (01, 02, 03, 08, 10, 15, 04).
     */
    public static final String code01 = "01";
    public static final String signUpType = "SIGNUP";//注册
    public static final String code02 = "02";
    public static final String forgetPwdType = "FORGETPWD";//忘记密码
    public static final String code03 = "03";
    public static final String validatePhoneType = "VALIDATE_PHONE";//验证手机号验证码
    public static final String code08 = "08";
    public static final String rebindPhoneType = "REBIND_PHONE";//重新绑定手机号
    public static final String code10 = "10";
    public static final String updatePwdType = "UPDATE_PWD";//修改密码
    public static final String code15 = "15";
    public static final String logOffType = "LOG_OFF";//注销
    public static final String code04 = "04";

    public static String generalType = "GENERAL";
    public static final String code11 = "11";
    public static String electronicType = "ELECTRONIC";
    public static final String code14 = "14";
    public static String specialType = "SPECIAL";
    public static final String rhTravelKey = "RH_TRAVEL";
    public static String tollType = "TOLL";//过路费
    public static final String ctripKey = "CTRIP";//携程
    public static String ticketType = "TICKET";//票据
    public static final String mileageLocationChangeKey = "KEY_MILEAGE_LOCATION_CHANGE";
    public static String secondHandCarType = "SECOND_HAND_CAR";//二手车
    public static final String mileageChangeKey = "KEY_MILEAGE_CHANGE";
    public static String motorVehicleType = "MOTOR_VEHICLE";//机动车
    public static final String mileageChangeKmKey = "KEY_MILEAGE_CHANGE_KM";
    public static String trainType = "TRAIN";//火车票
    public static final String mileageChangePercentKey = "KEY_MILEAGE_CHANGE_PERCENT";
    /**
     * Shares its note with tollType but holds a different string, ROAD_TOLL against TOLL, so the
     * two are separate types.
     */
    public static String roadTollType = "ROAD_TOLL";//过路费
    public static final String mainPageFragmentName = "MainPageFragment";
    public static String machineType = "MACHINE";
    public static final String invoicePackageName = "com.cydenix.invoice";

}
