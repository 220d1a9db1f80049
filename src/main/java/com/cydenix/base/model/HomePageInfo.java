/*
 * Gathers what one home page shows into a single serializable object. It holds pending, unreserved
 * and own bill data with their counts, mail, bill and repayment amount summaries, a message count,
 * and two BannerInfo lists. It only stores what callers set; the counts are separate ints and are
 * not derived from the bill objects.
 */
package com.cydenix.base.model;

import com.cydenix.base.model.amount.BillAmountInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.model.email.EmailInfo;

import java.io.Serializable;
import java.util.List;

public class HomePageInfo implements Serializable {

    //待办明细统计与详情
    private AssociatedDataInfo waitBill;
    /**
     * waitBillCount is stored apart from waitBill, so the two can disagree if only one of them is
     * set.
     */
    private int waitBillCount;
    //未预订数量及详情
    private AssociatedDataInfo unReserveBill;
    /**
     * unReserveCount is likewise independent of unReserveBill and reads 0 when unset.
     */
    private int unReserveCount;
    //我的单据
    private AssociatedDataInfo myBill;
    /**
     * messageCount reads 0 when unset.
     */
    private int messageCount;
    //我的邮件
    private EmailInfo appHomeMail;
    //单据金额统计
    private BillAmountInfo appHomeAmount;
    //还款金额统计
    private RepaymentAmountInfo appHomeRepaymentAmountDTO;
    /**
     * Both lists use BannerInfo and stay null until set. The getters return the stored list
     * reference, so a caller's changes to that list show up here.
     */
    private List<BannerInfo> banners;
    private List<BannerInfo> appModulars;

    public BillAmountInfo getAppHomeAmount() {
        return appHomeAmount;
    }

    public EmailInfo getAppHomeMail() {
        return appHomeMail;
    }

    public RepaymentAmountInfo getAppHomeRepaymentAmountDTO() {
        return appHomeRepaymentAmountDTO;
    }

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

    public void setAppHomeAmount(BillAmountInfo appHomeAmount) {
        this.appHomeAmount = appHomeAmount;
    }

    public void setAppHomeMail(EmailInfo appHomeMail) {
        this.appHomeMail = appHomeMail;
    }

    /**
     * The setter keeps the field's DTO suffix, so bean-style mapping sees the property as
     * appHomeRepaymentAmountDTO.
     */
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
