/*
 * Holds the views of one mail invoice row, looked up once in prepare from item_mail_orc, for
 * MailOcrLoader to fill and colour by selection.
 */
package com.cydenix.invoice.ui.mailbox.ocr;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydenix.base.component.holder.SBBaseHolder;
import com.cydenix.invoice.R;

public class MailOcrHolder extends SBBaseHolder {
    public ImageView selectImage;
    public TextView titleText;
    public TextView companyNameText;
    public TextView timeText;
    public TextView amountText;
    public LinearLayout contentLayout;


    /**
     * Strip behind the check icon; the loader sets its background colour to show whether the row
     * is picked.
     */
    public LinearLayout selectLayout;

    @Override
    public int getLayoutId() {
        return R.layout.item_mail_orc;
    }

    @Override
    public void prepare(Context context, View itemView) {
        super.prepare(context,itemView);
        // Each lookup needs the id to exist in item_mail_orc, otherwise the field stays null and
        // the loader fails on it.
        selectImage = itemView.findViewById(R.id.mail_img_select);
        selectLayout = itemView.findViewById(R.id.mail_ly_select);
        titleText = itemView.findViewById(R.id.mail_tv_title);
        companyNameText = itemView.findViewById(R.id.mail_tv_company_name);
        amountText = itemView.findViewById(R.id.mail_tv_amount);
        timeText = itemView.findViewById(R.id.mail_tv_time);
        contentLayout = itemView.findViewById(R.id.ly_content);
    }
}
