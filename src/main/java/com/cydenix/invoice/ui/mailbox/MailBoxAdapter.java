/*
 * Adapter for a two-type mailbox list. Header rows show a group's date label, invoice count and
 * total amount. Content rows show one mail voucher with its sender, dates, read dot, status line
 * and a nested list of its invoices. Each content bind builds a new inner adapter for that voucher
 * and stores it in the shared invoiceAdapter field, which the inner bind reads back to hide the
 * divider under the last row. Tapping an inner invoice marks the voucher read, both on the server
 * and locally, and then opens the invoice detail screen with the ids of every invoice in that
 * mail.
 */
package com.cydenix.invoice.ui.mailbox;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.UserManager;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.email.MailVoucherInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.invoice.detail.InvoiceDetailActivity;
import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MailBoxAdapter extends BaseMultiItemQuickAdapter<MultipleMailInfo, BaseViewHolder> {
    /**
     * Reassigned on every content bind, so it always points at the inner adapter of the voucher
     * that was bound most recently.
     */
    public BaseQuickAdapter invoiceAdapter = null;
    private BusinessServerApiImpl serverApi = new BusinessServerApiImpl();

    public MailBoxAdapter() {
        super(new ArrayList<>());
        // 1: group title, 2: mail content
        addItemType(MultipleMailInfo.TYPE_HEADER, R.layout.item_mail_group_title);
        addItemType(MultipleMailInfo.TYPE_CONTENT, R.layout.item_mailbox_list_show);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultipleMailInfo item) {
        switch (helper.getItemViewType()) {
            case MultipleMailInfo.TYPE_HEADER:
                // Values are shown as stored; for example, a group with invoiceCount 3 and
                // totalAmount 120.50 gets its createTime followed by "(3张)" and a sum line ending
                // in "CNY 120.50".
                helper.setText(R.id.icgt1_name, item.createTime+"("+item.invoiceCount+"张)")
                        .setText(R.id.icgt1_sum, "合计:CNY "+item.totalAmount);
                break;
            case MultipleMailInfo.TYPE_CONTENT:
                MailVoucherInfo mailVoucher = item.voucher;
                // The same createAt value is formatted twice, once as a full day and once as
                // year-month. The read dot is hidden unless readStatus is exactly 1.
                helper.setText(R.id.tv_send_name,mailVoucher.getSenderName())
                        .setText(R.id.tv_title,mailVoucher.getTitle())
                        .setText(R.id.tv_tv_send_time,TimeUtils.millis2String(mailVoucher.getCreateAt(),"yyyy-MM-dd"))
                        .setText(R.id.tv_time,TimeUtils.millis2String(mailVoucher.getCreateAt(),"yyyy-MM"))
                        .setGone(R.id.view_dot,mailVoucher.getReadStatus()!=1);
                // With a null or empty sender name the icon text is not set, so a recycled row
                // keeps whatever letter it showed before.
                if(!TextUtils.isEmpty(mailVoucher.getSenderName())&&mailVoucher.getSenderName().length()>0){
                    helper.setText(R.id.mailbox_tv_icon,mailVoucher.getSenderName().substring(0,1));
                }

                TextView tvState = helper.getView(R.id.tv_state);
                // The success style is always applied first and then overridden, so a recycled row
                // never keeps the red style left by an earlier failed voucher.
                tvState.setText(mailVoucher.getErrmsg());
                //成功
                ViewUtil.setLeftDrawable(helper.itemView.getContext(),tvState,R.mipmap.select_green);
                tvState.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.zx_chat_from_bg));
                //失败
                if(mailVoucher.getState() != 0){
                    tvState.setText(mailVoucher.getErrmsg());
                    ViewUtil.setLeftDrawable(helper.itemView.getContext(),tvState,R.mipmap.status_l_wrong);
                    tvState.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.red));
                }
                // The status line is hidden whenever the voucher has no invoices.
                helper.setGone(R.id.tv_state, ListUtil.isEmpty(mailVoucher.getInvoiceVoList()));

                RecyclerView recyclerView = helper.getView(R.id.recyclerview);
                // A new layout manager and inner adapter are built on each bind, because the row
                // may now hold a different voucher.
                recyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));

                invoiceAdapter = new BaseQuickAdapter<InvoiceInfo, BaseViewHolder>(R.layout.item_mail_invoice, mailVoucher.getInvoiceVoList()) {
                    @Override
                    public void convert(@NonNull @NotNull BaseViewHolder helper, InvoiceInfo item) {
                        helper.setText(R.id.tv_amount, ConstantConfig.CNY.getValue()+ BigDecimalUtils.formatThousands(item.getAmountTax()))
                                .setText(R.id.tv_saleName,item.getSalesName())
                                .setText(R.id.tv_kp_time,TimeUtils.millis2String(Long.parseLong(item.getBillingDate()),"yyyy-MM-dd"))
                                .setText(R.id.tv_invoice_state, item.getKind().equals("VAT") && item.getCheckStatus() != 1 ? "":item.getClaimStatusText())
                                .setGone(R.id.idat_line, true);

                        TextView tvState = helper.getView(R.id.tv_state);
                        tvState.setText(item.getStateDesc());
                        ViewUtil.setLeftDrawable(helper.itemView.getContext(),tvState,R.mipmap.select_green);
                        tvState.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.zx_chat_from_bg));
                        // A failed invoice also gets the red style and loses the claim text set
                        // above.
                        if(item.getState() != 0){
                            ViewUtil.setLeftDrawable(helper.itemView.getContext(),tvState,R.mipmap.status_l_wrong);
                            tvState.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.red));
                            helper.setText(R.id.tv_invoice_state, "");
                        }
                        // The size comes from the invoiceAdapter field, not from this inner
                        // adapter. With 3 invoices, the row at position 2 loses its divider.
                        if(!ListUtil.isEmpty(invoiceAdapter.getData())){
                            if(helper.getAdapterPosition() == invoiceAdapter.getData().size()-1)
                                helper.setGone(R.id.idat_line, false);
                        }
                    }
                };
                recyclerView.setAdapter(invoiceAdapter);
                invoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                        InvoiceInfo mailInvoice = (InvoiceInfo) adapter1.getItem(position);
                        List<String> ids = new ArrayList<>();
                        ids.add(mailVoucher.getId());
                        // The server update passes a null callback, so its result is ignored;
                        // readStatus is set to 1 locally so the row changes at once.
                        serverApi.updateMailReadStatus(ids, null);
                        mailVoucher.setReadStatus(1);
                        //点击list查看详情
                        UserInfo userInfo = UserManager.getInstance().getUserInfo();
                        ArrayList<String> mailInvoiceId = new ArrayList<>();
                        // Ids are collected in list order from every invoice in this mail, so the
                        // detail screen receives the whole set along with the tapped invoice.
                        for (InvoiceInfo invoice : (List<InvoiceInfo>)adapter1.getData())
                            mailInvoiceId.add(invoice.getId());
                        InvoiceDetailActivity.launchWithMail(mContext, mailInvoice.getId(), mailInvoice, Constant.optionEight, userInfo, mailVoucher, mailInvoiceId);
                        // Rebinds the outer list so the voucher row picks up its new read status.
                        notifyDataSetChanged();
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * The timestamp is formatted to "yyyy-MM" and parsed back, which drops the day and time. For
     * example, the 17th of a month at 15:00 becomes the 1st of that month at 00:00, in the default
     * time zone.
     */
    public long truncateToMonth(long timestamp) {
        String yearMonthStr = TimeUtils.millis2String(timestamp,"yyyy-MM");
        return TimeUtils.string2Millis(yearMonthStr,"yyyy-MM");
    }

}
