/*
 * Fills account-row views from a BankCardInfo and treats certain codes as non-bank entries
 * wherever they appear, in type or in bankCode. Those codes are ALIPAY, WECHAT and CASH, plus
 * CHECK, BANK_DRAFT and COMMERCIAL_DRAFT for the display text. When both type and bankCode are
 * empty, the view stays visible and both texts are cleared. Every method expects a non-null
 * dataInfo.
 */
package com.cydenix.invoice.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydenix.base.model.bank.BankCardInfo;

public class BankUtils {

    /**
     * Hides the view for Alipay, WeChat and cash entries; bank cards and entries with no type or
     * code keep it visible.
     */
    public static void updateVisibility(View view, BankCardInfo dataInfo) {
        if (TextUtils.isEmpty(dataInfo.getType()) && TextUtils.isEmpty(dataInfo.getBankCode())) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(("ALIPAY".equals(dataInfo.getType())
                    || "WECHAT".equals(dataInfo.getType())
                    || "CASH".equals(dataInfo.getType())
                    || "ALIPAY".equals(dataInfo.getBankCode())
                    || "WECHAT".equals(dataInfo.getBankCode())
                    || "CASH".equals(dataInfo.getBankCode()))
                    ? View.GONE : View.VISIBLE);
        }

    }


    public static void setAccountText(TextView tvAccount, BankCardInfo dataInfo) {
        if (TextUtils.isEmpty(dataInfo.getType()) && TextUtils.isEmpty(dataInfo.getBankCode())) {
            tvAccount.setText("");
        } else {
            // Cash entries have no account number, so the name is shown in its place.
            if ("CASH".equals(dataInfo.getType()) || "CASH".equals(dataInfo.getBankCode())) {
                tvAccount.setText(dataInfo.getName());
            } else {
                // Groups the number into blocks of four and puts no space after the last block.
                // For example, 6222021234567890 becomes 6222 0212 3456 7890, and 123456 becomes
                // 1234 56.
                tvAccount.setText(!TextUtils.isEmpty(dataInfo.getAccount()) ?
                        //4位以后每加一个空格
                        dataInfo.getAccount().replaceAll("\\d{4}(?!$)", "$0 ") : "");
            }
        }
    }

    public static void setDisplayText(TextView tvDisplay, BankCardInfo dataInfo) {
        if (TextUtils.isEmpty(dataInfo.getType()) && TextUtils.isEmpty(dataInfo.getBankCode())) {
            tvDisplay.setText("");
        } else {
            if ("ALIPAY".equals(dataInfo.getType()) ||
                    "CASH".equals(dataInfo.getType()) ||
                    "WECHAT".equals(dataInfo.getType()) ||
                    "CHECK".equals(dataInfo.getType()) ||
                    "BANK_DRAFT".equals(dataInfo.getType()) ||
                    "COMMERCIAL_DRAFT".equals(dataInfo.getType()) ||
                    "ALIPAY".equals(dataInfo.getBankCode()) ||
                    "CASH".equals(dataInfo.getBankCode()) ||
                    "WECHAT".equals(dataInfo.getBankCode()) ||
                    "CHECK".equals(dataInfo.getBankCode()) ||
                    "BANK_DRAFT".equals(dataInfo.getBankCode()) ||
                    "COMMERCIAL_DRAFT".equals(dataInfo.getBankCode())) {
                // Non-bank entries prefer the type label, fall back to the name, and otherwise
                // show nothing.
                tvDisplay.setText(!TextUtils.isEmpty(dataInfo.getTypeText()) ? dataInfo.getTypeText() :
                        !TextUtils.isEmpty(dataInfo.getName()) ? dataInfo.getName() : "");
            } else {
                // Bank cards show only the name.
                if (!TextUtils.isEmpty(dataInfo.getName())) {
                    tvDisplay.setText(dataInfo.getName());
                } else {
                    tvDisplay.setText("");
                }
            }
        }
    }
}
