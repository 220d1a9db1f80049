/*
 * Describes one voucher or invoice entry tied to a mail: amount, sale name, title, status codes,
 * links, and the mail and sender it came from, with a single InvoiceInfo and a list of them. Every
 * member is a private field with a plain getter and setter, so the class holds no rules of its
 * own; callers read and interpret the codes.
 */
package com.cydenix.base.model.email;

import com.cydenix.base.model.invoice.InvoiceInfo;

import java.io.Serializable;
import java.util.List;

public class MailVoucherInfo implements Serializable {

    /**
     * Kept as a String, so nothing is rounded or parsed here; callers that compare or sum amounts
     * must parse it.
     */
    private String amount;
    private String errmsg;
    private String htmlUrl;
    private String id;
    private InvoiceInfo invoice;
    /**
     * A long like createAt; createAt is commented as milliseconds, but this class does not fix
     * kpDate's unit.
     */
    private long kpDate;
    private String saleName;
    /**
     * state and status are separate int codes with no mapping here; both default to 0 when unset,
     * so 0 cannot be told apart from a missing value.
     */
    private int state;
    private int status;
    private String title;
    private String voucherId;
    /**
     * Sits beside the single invoice field; the class does not keep the two in step, so either can
     * be set without the other.
     */
    private List<InvoiceInfo> invoiceVoList;
    private List<String> urls;
    private String mailId;
    /**
     * senderEmail and mailAccount are both commented as mail addresses but are independent fields;
     * setting one does not set the other.
     */
    private String senderEmail;//邮箱地址
    private String senderName;//发件人名称
    private String mailAccount;//邮箱地址

    private String color;
    private String desc;

    /**
     * An int read flag that is 0 until set.
     */
    private int readStatus;//阅读状态

    private long createAt; //发票创建时间毫秒



    public String getAmount() {
        return amount;
    }

    public String getColor() {
        return color;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getDesc() {
        return desc;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getId() {
        return id;
    }

    public InvoiceInfo getInvoice() {
        return invoice;
    }

    public List<InvoiceInfo> getInvoiceVoList() {
        return invoiceVoList;
    }

    public long getKpDate() {
        return kpDate;
    }

    public String getMailAccount() {
        return mailAccount;
    }

    public String getMailId() {
        return mailId;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getUrls() {
        return urls;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoice(InvoiceInfo invoice) {
        this.invoice = invoice;
    }

    public void setInvoiceVoList(List<InvoiceInfo> invoiceVoList) {
        this.invoiceVoList = invoiceVoList;
    }

    public void setKpDate(long kpDate) {
        this.kpDate = kpDate;
    }

    public void setMailAccount(String mailAccount) {
        this.mailAccount = mailAccount;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }
}
