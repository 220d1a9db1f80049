package com.cydenix.base.util;

/**
 * Event keys for analytics; the string values are what gets reported, so renaming a field is
 * harmless but changing a value splits the event history.
 */
public class UmengUtil {

    /* 票夹筛选 */
    public static String PIAOJIA_TRAFFIC_FILTER = "KEY_PIAOJIA_TRAFFIC_FILTER";
    /* 票夹详情 */
    public static String PIAOJIA_ITEM = "KEY_PIAOJIA_ITEM";
    /* 点击 我的 设置 */
    public static String ME_SETTING = "KEY_ME_MESETTING";
    /* 点击 我的 公司 */
    public static String ME_COMPANY = "KEY_ME_COMPANY";
    /* 点击 我的 帮助与反馈 */
    public static String ME_HELP = "KEY_ME_HELP";
    /* 点击 我的 意见与建议*/
    public static String ME_FEEDBACK = "KEY_ME_FEABACK";
    /* 点击 意见与建议 提交按钮*/
    public static String FEEDBACK_SUBMIT = "KEY_FEEDBACK_SUBMIT";
    /* 点击 我的 关于我们*/
    public static String ME_ABOUT = "KEY_ME_ABOUT";
    /* 点击 我的 立即推荐 */
    public static String ME_SHARE = "KEY_ME_SHARE";
    /* 点击 我的 版本 */
    public static String ME_VERSION = "KEY_ME_VERSION";
    /* 点击 我的 退出 */
    public static String ME_OUT = "KEY_ME_OUT";
    /**
     * Not reassigned in the code shown, though declared non-final.
     */
    public static String ME_COPY_HTTP = "KEY_ME_COPY_HTTP";
    /* 点击 首页 发票 */
    public static String HOME_INVOICE = "KEY_HOME_INVOICE";
    /* 点击 首页 更改切换公司 */
    public static String HOME_COMPANY = "KEY_HOME_COMPANY";
    /* 点击 公司 升级分享 */
    public static String COMPANY_SHARE = "KEY_COMPANY_SHARE";
    /* 点击 公司 邀请码 复制按钮 */
    public static String COMPANY_COPY = "KEY_COMPANY_COPY";
    /* 点击 开始扫描 */
    public static String ATTRIBUTION_START_SCAN = "KEY_ATTRIBUTION_START_SCAN";

    /* 点击 金额下 负责人 选择 */
    public static String ATTRIBUTION_USER = "KEY_ATTRIBUTION_USER";
    /* 点击 金额下 支付类型选择 */
    public static String ATTRIBUTION_TYPE = "KEY_ATTRIBUTION_TYPE";
    /* 自动识别 点击 自动识别 填写 负责人 选择 */
    public static String SCAN_EDIT_USER = "KEY_SCAN_EDIT_USER";
    /* 输入编码 点击 自动识别 输入编码方式 保存*/
    public static String SCAN_INPUT = "KEY_SCAN_INPUT";
    /* 相册识别*/
    public static String SCAN_PHOTO = "KEY_SCAN_PHOTO";

    /* 手动输入票面信息*/
    public static String INPUT_EXAMINE = "KEY_INPUT_EXAMINE";

    /* 自定义相机信息*/
    public static String CAMERA_NEO = "KEY_CAMERA_NEO";

    /* 连续扫描信息*/
    public static String CAMERA_CONTINUITY = "KEY_CAMERA_CONTINUTIY";
    /* 自定义相机 拍照*/
    public static String CAMERA_PHOTO = "KEY_CAMERA_PHOTO";
    /* 自定义相机 相册*/
    public static String CAMERA_PIC = "KEY_CAMERA_PIC";

    /*   删除图片           */
    public static String ORC_DELETE = "KEY_ORC_DELETE";

    /* 提交审批 / 保存 */
    public static String ORC_SUBMIT = "KEY_ORC_SUBMIT";
    /*    继续扫描     */
    public static String DETAIL_CONTINUE_SCAN = "KEY_DETAIL_CONTINUE_SCAN";
    /*    发票  删除       */
    public static String DETAIL_DELETE = "KEY_DETAIL_DELETE";
    /*    发票  编辑       */
    public static String DETAIL_EDIT = "KEY_DETAIL_EDIT";
    /*    发票  保存按钮      */
    public static String DETAIL_SAVE = "KEY_DETAIL_SAVE";

    /* 我的发票 点击 发票历史 */
    public static String PIAOJIA_HISTORY = "KEY_PIAOJIA_HISTORY";
    /* 我的发票 点击 进项票 */
    public static String PIAOJIA_JINXIANG = "KEY_PIAOJIA_JINXIANG";
    /* 我的发票点 击交通票 */
    public static String PIAOJIA_TRAFFIC = "KEY_PIAOJIA_TRAFFIC";
    /* 我的发票 发票历史筛选 */
    public static String PIAOJIA_HISTORY_FILTER = "KEY_PIAOJIA_HISTORY_FILTER";
    /* 我的发票 进项发票筛选 */
    public static String PIAOJIA_JINXIANG_FILTER = "KEY_PIAOJIA_JINXIANG_FILTER";
}
