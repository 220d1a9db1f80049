/*
 * Groups mail vouchers under one creation time, with an invoice count and a total amount string
 * stored as given, not computed from mailContents.
 */
package com.cydenix.base.model.email;

import java.io.Serializable;
import java.util.List;

public class MailGroupInfo implements Serializable {

    private String createTime;
    private int invoiceCount;
    /**
     * The elements are MailVoucherInfo, which is itself Serializable.
     */
    private List<MailVoucherInfo> mailContents;
    private String totalAmount;

    public String getCreateTime() {
        return createTime;
    }

    public int getInvoiceCount() {
        return invoiceCount;
    }

    public List<MailVoucherInfo> getMailContents() {
        return mailContents;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setInvoiceCount(int invoiceCount) {
        this.invoiceCount = invoiceCount;
    }

    public void setMailContents(List<MailVoucherInfo> mailContents) {
        this.mailContents = mailContents;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
