package com.cydenix.base.model;

/**
 * The order of the constants fixes ordinal() and compareTo, so adding in the middle shifts every
 * later ordinal.
 */
public enum EnumMessageType {
    /**
     * 链接
     */
    URL,
    /**
     * 智能识别只能打开智能识别
     */
    DISCERN,
    /**
     * 根据id打开差旅费用
     */
    EXPENSE,
    /**
     * 根据id打开出差申请
     */
    BILL,
    /**
     * 申请单（工与费）
     */
    APPLY,
    COST,
    /**
     * 发票夹
     */
    INVOICE_FOLDER,
    /**
     * 抬头信息
     */
    INVOICE_TITLE,
    /**
     * 银行账户列表
     */
    BANK_ACCOUNT,
    /**
     * 单据详情
     */
    BILL_DETAIL,
    /**
     * 预算列表
     */
    BUDGET_DETAIL,
    /**
     * 意见反馈
     */
    FEEDBACK_DETAIL,
    /**
     * 邮箱发票来源
     */
    MAIL_INVOICE,
    /**
     * 审核列表（历史单据）
     */
    BILL_LIST_APPROVAL,
    /**
     * 抄送
     */
    BILL_LIST_CC,
    /**
     * Has no description comment, unlike most of its neighbours.
     */
    TRAVEL_BOOKING,
    /**
     * 预订中心
     */
    BOOKING_CENTER,
    /**
     * 还款明细
     */
    REPAYMENT_DETAIL,
    /**
     * 酒店预订
     */
    HOTEL, PLANE_TICKET,
    /**
     * 商务拼车
     */
    TRADE_CARAVAN,
    /**
     * 申请私车公用
     */
    PRIVATE_CAR_PUBLIC,
    /**
     * 组织机构
     */
    ORG_LIST,
    /**
     * TRAIN_TICKET, SUPPLY_DETAIL and PROJECT_DETAIL carry no description comment.
     */
    TRAIN_TICKET,
    SUPPLY_DETAIL,
    PROJECT_DETAIL,
    /**
     *  发票详情
     */
    INVOICE_DETAIL,
    /**
     *  用车预定
     */
    USE_CAR
}
