package com.briletec.model;

/**
 * Names the kind of action or screen a message points to. Code may rely on constant names and
 * declaration order (name(), valueOf, ordinal), so rename or reorder constants with care.
 */
public enum EnumMessageType {

    /**
     * 显示Url
     */
    URL,

    /**
     * 发票识别
     */
    DISCERN,

    /**
     * 费用类型选择
     */
    EXPENSE,

    /**
     * 创建单据
     */
    BILL,

    /**
     * 提交申请
     */
    APPLY,

    /**
     * 提交支出
     */
    COST,

    /**
     * 票夹
     */
    INVOICE_FOLDER,

    /**
     * 税号抬头
     */
    INVOICE_TITLE,

    /**
     * 银行账户
     */
    BANK_ACCOUNT,

    /**
     * 单据详情
     */
    BILL_DETAIL,

    /**
     * 查看费用反馈详情
     */
    FEEDBACK_DETAIL,

    /**
     * 发票插入邮箱
     */
    MAIL_INVOICE,

    /**
     * 单据审核列表
     */
    BILL_LIST_APPROVAL,

    /**
     * 单据抄送列表
     */
    BILL_LIST_CC,

    /**
     * 跳转到订票页面
     */
    TRAVEL_BOOKING,

    /**
     * 订票中心
     */
    BOOKING_CENTER,

    /**
     * 付款批次详情
     */
    REPAYMENT_DETAIL
}
