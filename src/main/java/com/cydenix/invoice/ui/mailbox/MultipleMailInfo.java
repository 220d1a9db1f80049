/*
 * Row model for the grouped mailbox list: itemType selects a header row (createTime, invoiceCount,
 * totalAmount) or a content row (voucher), and getItemType reports it to the adapter.
 */
package com.cydenix.invoice.ui.mailbox;

import com.cydenix.base.model.email.MailVoucherInfo;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleMailInfo implements MultiItemEntity {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CONTENT = 2;

    public int itemType;
    public int spareInt;
    public String spareText;

    public String createTime;
    public int invoiceCount;
    public String totalAmount;
    public MailVoucherInfo voucher;

    @Override
    public int getItemType() {
        return itemType;
    }
}
