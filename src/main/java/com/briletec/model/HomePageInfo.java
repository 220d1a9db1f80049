/*
 * Gathers what one home page shows into a single object: three counts, three AssociatedDataInfo
 * entries, an amount summary, two BannerInfo lists, mail info and a RepaymentAmountInfo. Values
 * are only stored and returned, never computed or cross-checked, so nothing keeps waitBillCount in
 * step with waitBill or unReserveCount in step with unReserveBill.
 */
package com.briletec.model;

import com.briletec.model.amount.BillAmountInfo;
import com.briletec.model.documents.AssociatedDataInfo;
import com.briletec.model.email.EmailInfo;

import java.io.Serializable;
import java.util.List;

public class HomePageInfo implements Serializable {

    /**
     * 消息数量
     */
    private int messageCount;

    /**
     * 待处理
     */
    private int waitBillCount;

    /**
     * 待处理单据
     */
    private AssociatedDataInfo waitBill;

    /**
     * 未预约记录
     */
    private int unReserveCount;

    /**
     * 未预约记录单据
     */
    private AssociatedDataInfo unReserveBill;

    /**
     * 报销金额
     */
    private BillAmountInfo appHomeAmount;

    /**
     * 我的单据
     */
    private AssociatedDataInfo myBill;

    /**
     * 横幅
     */
    private List<BannerInfo> banners;

    /**
     * 功能
     */
    private List<BannerInfo> appModulars;

    /**
     * 邮箱信息
     */
    private EmailInfo appHomeMail;

    /**
     * 付款金额
     */
    private RepaymentAmountInfo appHomeRepaymentAmountDTO;

    /**
     * Leaves the counts at 0 and every reference null until setters run, so a reader iterating
     * banners or appModulars meets null when they were never set.
     */
    public HomePageInfo() {
    }

    public BillAmountInfo getAppHomeAmount() {
        return appHomeAmount;
    }

    public EmailInfo getAppHomeMail() {
        return appHomeMail;
    }

    public RepaymentAmountInfo getAppHomeRepaymentAmountDTO() {
        return appHomeRepaymentAmountDTO;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object; it holds the same BannerInfo type as banners.
     */
    public List<BannerInfo> getAppModulars() {
        return appModulars;
    }

    public List<BannerInfo> getBanners() {
        return banners;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public AssociatedDataInfo getMyBill() {
        return myBill;
    }

    public AssociatedDataInfo getUnReserveBill() {
        return unReserveBill;
    }

    public int getUnReserveCount() {
        return unReserveCount;
    }

    public AssociatedDataInfo getWaitBill() {
        return waitBill;
    }

    public int getWaitBillCount() {
        return waitBillCount;
    }

    /**
     * Each setter stores the reference as passed, null included, without copying it.
     */
    public void setAppHomeAmount(BillAmountInfo appHomeAmount) {
        this.appHomeAmount = appHomeAmount;
    }

    public void setAppHomeMail(EmailInfo appHomeMail) {
        this.appHomeMail = appHomeMail;
    }

    public void setAppHomeRepaymentAmountDTO(RepaymentAmountInfo appHomeRepaymentAmountDTO) {
        this.appHomeRepaymentAmountDTO = appHomeRepaymentAmountDTO;
    }

    public void setAppModulars(List<BannerInfo> appModulars) {
        this.appModulars = appModulars;
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setMyBill(AssociatedDataInfo myBill) {
        this.myBill = myBill;
    }

    public void setUnReserveBill(AssociatedDataInfo unReserveBill) {
        this.unReserveBill = unReserveBill;
    }

    public void setUnReserveCount(int unReserveCount) {
        this.unReserveCount = unReserveCount;
    }

    public void setWaitBill(AssociatedDataInfo waitBill) {
        this.waitBill = waitBill;
    }

    public void setWaitBillCount(int waitBillCount) {
        this.waitBillCount = waitBillCount;
    }
}
