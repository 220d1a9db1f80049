/*
 * Shared base for RecyclerView item delegates that show a document form's fields, with amount
 * formatting and total-summary events. Binding runs through onBindViewHolder, which captures the
 * view's Context for the color helpers, collapses hidden fields, and otherwise hands the item to
 * the subclass's onBindItemViewHolder. resolveTypeConstant maps a template field type onto one of
 * the delegate type keys. postEventForItem picks totals by a field's subtype and key name, formats
 * them in CNY or a single foreign currency, and posts a TotalCountEvent keyed by the helper's
 * itemKey on the default EventBus; postEventsForChildren and postEventsForAll fan out to it over
 * the helper's formDataList. bindEditTextFull ties an EditText to one slot of a field's mark
 * array, keeping one watcher per view and hiding the initial fill from the caller's watcher.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.LeaveValue;
import com.cydenix.base.model.documents.TotalCountEvent;
import com.cydenix.base.model.documents.value.DateAreaValue;
import com.cydenix.base.model.documents.value.TotalCountValue;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.DocumentsHelper;
import com.cydenix.invoice.ui.documents.adapter.DecumentsAdapter;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.blankj.utilcode.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.kevin.delegationadapter.AdapterDelegate;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply onCreateViewHolder and onBindItemViewHolder, and inherit hiding, color,
 * edit-text and event helpers. T is usually a FormDataJsonBean, but only the hide check and the
 * helpers depend on that.
 */
public abstract class BaseItemDelegate<T, VH extends RecyclerView.ViewHolder> extends AdapterDelegate<T, VH> implements InjectInterface {

    /**
     * Delegate type keys returned by resolveTypeConstant. Matching uses equals, so case matters: a
     * few keys such as trip, textShow, switch, connectMileage and show_travel_process are lower or
     * mixed case, and must be compared exactly as written.
     */
    public static String NUMBER_TYPE = "NUMBER";
    public static String GO_COME_UNIT_TYPE = "GOCOMEUNIT";
    public static String ORDER_NUMBER_TYPE = "ORDERNUMBER";
    public static String RELATED_CONTRACT_TYPE = "RELATEDCONTRACT";
    public static String SUBMITTER_TYPE = "SUBMITTER";
    public static String REFERENCE_FILE_TYPE = "REFERENCEFILE";
    public static String TEXT_NOTE_TYPE = "TEXTNOTE";
    public static String TEXT_TIP_TYPE = "TEXTTIP";
    public static String AUTO_CODE_TYPE = "AUTOCODE";
    public static String DEPARTMENT_TYPE = "DEPARTMENT";
    public static String COMPANY_TYPE = "COMPANY";
    public static String INVOICE_KIND_TYPE = "INVOICETYPE";
    public static String TRAVEL_HEAD_TYPE = "TRAVELHEAD";
    public static String TRAVEL_SECONDARY_HEAD_TYPE = "TRAVELSECONDARYHEAD";
    public static String TRAVEL_FOOTER_TYPE = "TRAVELFOOTER";
    public static String DETAIL_HEAD_TYPE = "DETAILHEAD";
    public static String DETAIL_FOOT_TYPE = "DETAILFOOT";
    public static String DATE_AREA_TYPE = "DATEAREA";
    public static String DATE_TYPE = "DATE";
    public static String LEAVE_TYPE = "LEAVE";
    public static String DIV_TYPE = "DIV";
    public static String MULTIPLE_TYPE = "MULTIPLE";
    public static String INVOICE_TYPE = "INVOICE";
    public static String TRIP_TYPE = "trip";
    public static String TEXT_SHOW_TYPE = "textShow";
    public static String SWITCH_TYPE = "switch";
    public static String MULTILINE_INPUT_TYPE = "MULTILINEINPUT";
    public static String PROJECT_TYPE = "PROJECT";
    public static String SELECT_TYPE = "SELECT";
    public static String CITY_TYPE = "CITY";
    public static String FILE_TYPE = "FILE";
    public static String VIEW_INVOICE_TYPE = "VIEWINVOICE";
    public static String PARTNER_TYPE = "PARTNER";
    public static String EXPENSE_TYPE_TYPE = "EXPENSETYPE";
    public static String CHECKBOX_TYPE = "CHECKBOX";
    public static String SHOW_TRAVEL_PROCESS_TYPE = "show_travel_process";
    public static String INPUT_TYPE = "INPUT";
    public static String CURRENCY_TYPE_TYPE = "CURRENCYTYPE";
    public static String CONNECT_TYPE = "CONNECT";
    public static String ACCOUNT_TYPE = "ACCOUNT";
    public static String COMPANY_ACCOUNT_TYPE = "COMPANYACCOUNT";
    public static String LIST_ACCOUNT_TYPE = "LIST_ACCOUNT";
    public static String APPROVAL_TYPE = "APPROVAL";
    public static String LOAN_TYPE = "LOAN";
    public static String TOTAL_COUNT_TYPE = "TOTALCOUNT";
    public static String FLOW_FOOTER_TYPE = "FLOWFOOTER";
    public static String COST_SHARING_TYPE = "COSTSHARING";
    public static String OWNER_TYPE = "OWNER";
    public static String OPERATION_RECORD_TYPE = "OPERATIONRECORD";
    public static String VIEW_DATA_TYPE = "VIEWDATA";
    public static String DETAILS_HEADER_TYPE = "DETAILSHEADER";
    public static String CONNECT_MILEAGE_TYPE = "connectMileage";
    public static String COST_DETAILS_HEADER_TYPE = "COSTDETAILSHEADER";
    public static String OTHER_TYPE = "OTHER";

    public DocumentsHelper documentsHelper;

    /**
     * 格式化为人民币金额（两位小数、千分位）
     */
    public static String formatCnyAmount(String str) {
        // An empty or null amount still yields a zero amount with the CNY prefix, so total rows
        // never show a bare symbol for missing data.
        if (TextUtils.isEmpty(str)) {
            return ConstantConfig.CNY.getValue() + "0.00";
        }
        // Two decimals are fixed first, then grouping is added. For "1234.5" this gives "1234.50",
        // then "1,234.50", then the CNY prefix. If formatTwoDecimals fails and returns an empty
        // string, addThousandsSeparators also returns empty, leaving just the prefix.
        String amount = formatTwoDecimals(str);
        amount = addThousandsSeparators(amount);
        return ConstantConfig.CNY.getValue() + amount;
    }

    /**
     * Returns "0" for null or empty input and the input unchanged otherwise; no decimal formatting
     * is applied, so it suits counts such as hours or days.
     */
    private String defaultZero(String str) {
        if (TextUtils.isEmpty(str)) {
            return "0";
        }
        return str;
    }

    /**
     * 格式化为两位小数
     */
    public static String formatTwoDecimals(String str) {
        // Empty input maps to an empty string rather than "0.00"; formatCnyAmount handles its own
        // empty case before calling here.
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        try {
            // toPlainString keeps large or tiny values out of exponent notation, so the dot split
            // below sees plain digits. Any exception from the conversion is caught further down
            // and turns the result into an empty string.
            str = BigDecimalUtils.toBigDecimal(str).toPlainString();

            // The -1 limit keeps trailing empty parts, so split[1] exists whenever the text
            // contains a dot.
            String[] split = str.split("\\.", -1);
            if (split.length == 2) {
                int targetLen = 3;
                // With targetLen 3, one fraction digit is padded ("1.5" becomes "1.50"), and
                // exactly two are kept.
                if (split[1].length() == targetLen - 2) {
                    str = str + "0";
                } else if (split[1].length() == targetLen - 1) {
                    // 已是两位小数
                } else {
                    // Longer fractions are cut to two digits without rounding, so "1.239" becomes
                    // "1.23", not "1.24".
                    str = split[0] + "." + split[1].substring(0, targetLen - 1);
                }
            } else {
                // A whole number gets ".00", so "12" becomes "12.00".
                str += ".00";
            }
        } catch (Exception e) {
            // A failed parse leaves an empty string, which callers concatenate as is after the
            // currency prefix.
            e.printStackTrace();
            str = "";
        }

        return str;
    }

    /**
     * Groups the integer part in threes from the right. Input with three or fewer integer digits
     * comes back unchanged, including any commas or sign it already had.
     */
    public static String addThousandsSeparators(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        // Commas and minus signs are removed first, so only digits are counted, and an already
        // grouped value is not grouped twice.
        String digits = str.replaceAll(",", "");
        digits = digits.replaceAll("-", "");
        String[] split = digits.split("\\.", -1);
        char[] chars = split[0].toCharArray();
        int len = chars.length;
        // Only integers longer than three digits need a separator, so shorter ones skip the
        // builder entirely.
        if (len > 3) {
            StringBuilder stringbuffer = new StringBuilder();
            int count = 1;
            // Walks from the last digit down to index 1, prepending each one. count is the number
            // of digits taken so far, and i is always len - count. Index 0 is added after the
            // loop, so a comma inserted here always has a digit still to come before it, and the
            // result never starts with a comma.
            for (int i = len - count; i > 0; i = len - count) {
                stringbuffer.insert(0, chars[i]);
                int digit = 3;
                // A comma goes in after every third digit from the right. For "1234567": digits
                // 7,6,5 then a comma, then 4,3,2 then a comma, then 1 after the loop gives
                // "1,234,567". For "123456" the loop stops at i = 0 before a second comma, giving
                // "123,456".
                if (count % digit == 0) {
                    stringbuffer.insert(0, ",");
                }
                count++;
            }
            // Adds the leading digit that the loop's i > 0 bound left out.
            stringbuffer.insert(0, chars[0]);
            // The fraction is only re-attached when the input had a dot. For "1234567.89" the
            // result is "1,234,567.89".
            if (split.length > 1) {
                stringbuffer.append(".").append(split[1]);
                if (str.contains("-")) {
                    stringbuffer.insert(0, "-");
                }
            }
            str = stringbuffer.toString();
        }

        return str;
    }

    /**
     * Tests the ConstantConfig values in a fixed order and returns the first match, so if two
     * config values were equal, the earlier branch would win. Several template types collapse onto
     * one delegate key, and anything unmatched, including null, falls through to OTHER_TYPE.
     */
    public static String resolveTypeConstant(String type) {
        if (ConstantConfig.VIEWINVOICE.getValue().equals(type)) {
            return VIEW_INVOICE_TYPE;
        } else if (ConstantConfig.CURRENCYTYPE.getValue().equals(type)) {
            return CURRENCY_TYPE_TYPE;
        } else if (ConstantConfig.VIEWDATA.getValue().equals(type)) {
            return VIEW_DATA_TYPE;
        } else if (ConstantConfig.ORDERNUMBER.getValue().equals(type)) {
            return ORDER_NUMBER_TYPE;
        } else if (ConstantConfig.RELATEDCONTRACT.getValue().equals(type)) {
            return RELATED_CONTRACT_TYPE;
        } else if (ConstantConfig.GOCOMEUNIT.getValue().equals(type)) {
            return GO_COME_UNIT_TYPE;
        } else if (ConstantConfig.INVOICETYPE.getValue().equals(type)) {
            return INVOICE_KIND_TYPE;
        } else if (ConstantConfig.COMPANY.getValue().equals(type)) {
            return COMPANY_TYPE;
        } else if (ConstantConfig.DEPARTMENT.getValue().equals(type)) {
            return DEPARTMENT_TYPE;
        } else if (ConstantConfig.AUTOCODE.getValue().equals(type)) {
            return AUTO_CODE_TYPE;
        } else if (ConstantConfig.TEXTNOTE.getValue().equals(type)) {
            return TEXT_NOTE_TYPE;
        } else if (ConstantConfig.APPUSETIPS.getValue().equals(type)) {
            return TEXT_TIP_TYPE;
        } else if (ConstantConfig.REFERENCEFILE.getValue().equals(type)) {
            return REFERENCE_FILE_TYPE;
        } else if (ConstantConfig.SUBMITTER.getValue().equals(type)) {
            return SUBMITTER_TYPE;
        } else if (ConstantConfig.TEXTAREA.getValue().equals(type)) {
            // A text-area field uses the multi-line input delegate rather than INPUT_TYPE.
            return MULTILINE_INPUT_TYPE;
        } else if (ConstantConfig.PROJECT.getValue().equals(type)) {
            return PROJECT_TYPE;
        } else if (ConstantConfig.RADIO.getValue().equals(type)) {
            // Radio fields share the SELECT delegate, while checkboxes keep their own key just
            // below.
            return SELECT_TYPE;
        } else if (ConstantConfig.CHECKBOX.getValue().equals(type)) {
            return CHECKBOX_TYPE;
        } else if (ConstantConfig.EXPENSETYPE.getValue().equals(type)) {
            return EXPENSE_TYPE_TYPE;
        } else if (ConstantConfig.PARTNER.getValue().equals(type)) {
            return PARTNER_TYPE;
        } else if (ConstantConfig.CITY.getValue().equals(type)) {
            return CITY_TYPE;
        } else if (ConstantConfig.FILE.getValue().equals(type)) {
            return FILE_TYPE;
        } else if (ConstantConfig.TEXT.getValue().equals(type) || ConstantConfig.POSITION.getValue().equals(type) ||
                ConstantConfig.PHONE.getValue().equals(type) || ConstantConfig.LABELTEXT.getValue().equals(type)) {
            // Text, position, phone and label-text fields all render through the single-line INPUT
            // delegate.
            return INPUT_TYPE;
        } else if (ConstantConfig.SUBCONNECT.getValue().equals(type)) {
            return CONNECT_TYPE;
        } else if (ConstantConfig.ACCOUNT.getValue().equals(type)) {
            return ACCOUNT_TYPE;
        } else if (ConstantConfig.COMPANYACCOUNT.getValue().equals(type)) {
            return COMPANY_ACCOUNT_TYPE;
        } else if (ConstantConfig.LIST_ACCOUNT.getValue().equals(type)) {
            return LIST_ACCOUNT_TYPE;
        } else if (ConstantConfig.APPROVAL.getValue().equals(type)) {
            return APPROVAL_TYPE;
        } else if (ConstantConfig.LOAN.getValue().equals(type)
                || ConstantConfig.DEDUCTIONCONTRACT.getValue().equals(type)
                || ConstantConfig.DEDUCTIONPAYMENT.getValue().equals(type)) {
            // Loan, deduction-contract and deduction-payment fields share one LOAN delegate.
            return LOAN_TYPE;
        } else if (ConstantConfig.TOTALCOUNT.getValue().equals(type)) {
            return TOTAL_COUNT_TYPE;
        } else if (ConstantConfig.COSTSHARING.getValue().equals(type)) {
            return COST_SHARING_TYPE;
        } else if (ConstantConfig.FLOWFOOTER.getValue().equals(type)) {
            return FLOW_FOOTER_TYPE;
        } else if (ConstantConfig.OPERATIONRECORD.getValue().equals(type)) {
            return OPERATION_RECORD_TYPE;
        } else if (ConstantConfig.DETAILSHEADER.getValue().equals(type)) {
            return DETAILS_HEADER_TYPE;
        } else if (ConstantConfig.COSTDETAILSHEADER.getValue().equals(type)) {
            return COST_DETAILS_HEADER_TYPE;
        } else if (ConstantConfig.NUMBER.getValue().equals(type) || ConstantConfig.MONEY.getValue().equals(type) || ConstantConfig.TAX.getValue().equals(type)) {
            // Number, money and tax fields share the NUMBER delegate; amount formatting happens
            // elsewhere.
            return NUMBER_TYPE;
        } else if (TRAVEL_HEAD_TYPE.equals(type)) {
            // From here, some checks compare against this class's own keys rather than
            // ConstantConfig values. Types already in delegate-key form, such as the travel and
            // detail headers, are passed through unchanged.
            return TRAVEL_HEAD_TYPE;
        } else if (TRAVEL_SECONDARY_HEAD_TYPE.equals(type)) {
            return TRAVEL_SECONDARY_HEAD_TYPE;
        } else if (DETAIL_HEAD_TYPE.equals(type)) {
            return DETAIL_HEAD_TYPE;
        } else if (TRAVEL_FOOTER_TYPE.equals(type)) {
            return TRAVEL_FOOTER_TYPE;
        } else if (ConstantConfig.DETAILFOOT.getValue().equals(type)) {
            return DETAIL_FOOT_TYPE;
        } else if (ConstantConfig.DATEAREA.getValue().equals(type)) {
            return DATE_AREA_TYPE;
        } else if (ConstantConfig.DATE.getValue().equals(type)) {
            return DATE_TYPE;
        } else if (ConstantConfig.SUBLEAVE.getValue().equals(type)) {
            return LEAVE_TYPE;
        } else if (ConstantConfig.DIV.getValue().equals(type)) {
            return DIV_TYPE;
        } else if (ConstantConfig.MULTIPLE.getValue().equals(type)) {
            return MULTIPLE_TYPE;
        } else if (ConstantConfig.TRIP.getValue().equals(type)) {
            return TRIP_TYPE;
        } else if (SHOW_TRAVEL_PROCESS_TYPE.equals(type)) {
            return SHOW_TRAVEL_PROCESS_TYPE;
        } else if (TEXT_SHOW_TYPE.equals(type)) {
            return TEXT_SHOW_TYPE;
        } else if (SWITCH_TYPE.equals(type)) {
            return SWITCH_TYPE;
        } else if (ConstantConfig.INVOICE.getValue().equals(type)) {
            return INVOICE_TYPE;
        } else if (ConstantConfig.OWNER.getValue().equals(type)) {
            return OWNER_TYPE;
        }else if (ConstantConfig.MILEAGE.getValue().equals(type)) {
            // Mileage fields map to the connectMileage key, which differs in case from the other
            // keys.
            return CONNECT_MILEAGE_TYPE;
        } else {
            // Every unrecognised type maps to OTHER_TYPE, so callers always get a non-null key.
            return OTHER_TYPE;
        }
    }

    /**
     * Toggles focus, touch focus, click and long click together, so a disabled field takes neither
     * keyboard input nor the long-press text menu. It does not call setEnabled or change colors;
     * pair it with setDarkOrGrayTextColor for the visual state.
     */
    public void setEditEnabled(EditText editText, boolean enable) {
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setClickable(enable);
        editText.setLongClickable(enable);
    }

    /**
     * Reads the color through getColorById, which needs the Context captured in onBindViewHolder,
     * so call it only during or after a bind.
     */
    public void setDarkOrGrayTextColor(TextView textView, boolean disable) {
        textView.setTextColor(getColorById(disable ? R.color.common_font_gray : R.color.common_font_dark_black));
    }

    /**
     * Same Context requirement as setDarkOrGrayTextColor; the enabled color is the blue used for
     * actionable text.
     */
    public void setBlueOrGrayTextColor(TextView textView, boolean disable) {
        textView.setTextColor(getColorById(disable ? R.color.common_font_gray : R.color.common_bg_blue));
    }

    /**
     * Builds the four-line summary (payable, reimbursed, written off, company-borne) from a
     * total-count field and posts it. baoXiaoText is the caller's label for the reimbursed line;
     * payable and write-off labels are fixed.
     */
    public void postTotalCountEvent(FormDataJsonBean data, DocumentsHelper documentsHelper, String baoXiaoText) {
        TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
        // Falls back to zero so the visibility check below has a number when the value cannot be
        // read as a TotalCountValue.
        String yiFuTotal = "0.00";
        // A value parsed from the template JSON may still be a generic map. The Gson round trip
        // converts it into a TotalCountValue and stores it back on the field, so later calls skip
        // the conversion.
        if (!(data.getValue() instanceof TotalCountValue)) {
            data.setValue(documentsHelper.gson.fromJson(documentsHelper.gson.toJson(data.getValue()), TotalCountValue.class));
        }
        // Checked again because Gson returns null when the serialised value is JSON null; the else
        // branch then posts zero amounts.
        if (data.getValue() instanceof TotalCountValue) {
            TotalCountValue totalCountValue = (TotalCountValue) data.getValue();
            // In single-foreign-currency mode, each line shows the currency code and original
            // amount alongside a CNY figure converted with the helper's currency (or its default).
            if (documentsHelper.isSingleForeignCurrency()) {
                CurrencyInfo currency = documentsHelper.getCurrencyOrDefault();
                String baoXiao = CurrencyUtils.convertToCny(totalCountValue.getOriginalCurrencyAmount(), currency);
                String heXiao = CurrencyUtils.convertToCny(totalCountValue.getOriginalWriteOffAmount(), currency);
                // 已填写的正数金额优先于换算值
                if (!TextUtils.isEmpty(documentsHelper.amountText) && BigDecimalUtils.compareToZero(documentsHelper.amountText) > 0) {
                    baoXiao = documentsHelper.amountText;
                }
                // Like the reimbursed amount, the write-off amount takes the helper's
                // approvalTitle over the converted value, but only when it is a positive number.
                if (!TextUtils.isEmpty(documentsHelper.approvalTitle) && BigDecimalUtils.compareToZero(documentsHelper.approvalTitle) > 0) {
                    heXiao = documentsHelper.approvalTitle;
                }
                // The payable and company-borne CNY figures are always converted and have no
                // override.
                event.mYingFu = CurrencyUtils.formatWithCny(currency.getCode(), totalCountValue.getOriginalNeedPayAmount(),
                        CurrencyUtils.convertToCny(totalCountValue.getOriginalNeedPayAmount(), currency));
                event.mBaoXiao = CurrencyUtils.formatWithCny(currency.getCode(), totalCountValue.getOriginalCurrencyAmount(), baoXiao);
                event.mHeXiao = CurrencyUtils.formatNegativeAmount(currency.getCode(), totalCountValue.getOriginalWriteOffAmount(),
                        heXiao);
                event.mYiFu = CurrencyUtils.formatNegativeAmount(currency.getCode(), totalCountValue.getOriginalCompanyBearAmount(),
                        CurrencyUtils.convertToCny(totalCountValue.getOriginalCompanyBearAmount(), currency));
            } else {
                // In CNY mode, the original-currency fields are formatted directly with the CNY
                // prefix and grouping.
                event.mYingFu = formatCnyAmount(totalCountValue.getOriginalNeedPayAmount());
                event.mBaoXiao = formatCnyAmount(totalCountValue.getOriginalCurrencyAmount());
                event.mYiFu = formatCnyAmount(totalCountValue.getOriginalCompanyBearAmount());
                // An empty write-off becomes "0.00". It is shown as a negative line with a "- "
                // prefix and two decimals but no thousands grouping, unlike the other three lines.
                String heXiaoAmount = TextUtils.isEmpty(totalCountValue.getOriginalWriteOffAmount())
                        ? "0.00" : totalCountValue.getOriginalWriteOffAmount();
                event.mHeXiao = "- " + ConstantConfig.CNY.getValue() + formatTwoDecimals(heXiaoAmount);
            }
            // The company-borne total drives mYiFuVisibility below in both currency modes.
            yiFuTotal = totalCountValue.getOriginalCompanyBearAmount();
        } else {
            // Reached only when conversion gave no TotalCountValue; every line shows zero and the
            // write-off line keeps its minus prefix.
            event.mYingFu = ConstantConfig.CNY.getValue() + "0.00";
            event.mBaoXiao = ConstantConfig.CNY.getValue() + "0.00";
            event.mHeXiao = "- " + ConstantConfig.CNY.getValue() + "0.00";
            event.mYiFu = ConstantConfig.CNY.getValue() + "0.00";
        }
        event.mYingFuText = "应付总额";
        event.mBaoXiaoText = baoXiaoText;
        // Write-off visibility is only set for the TOTALCOUNT key: it is true unless hasLoan
        // equals 1. Other keys keep the event's default.
        if (ConstantConfig.TOTALCOUNT.getValue().equals(data.getKeyName())) {
            event.mHeXiaoVisibility = data.getHasLoan() != 1;
        }
        event.mHeXiaoText = "核销金额";
        // The flag is true when compareToZero does not report the company-borne total as above
        // zero. For example, "0" sets it and "12.5" clears it.
        event.mYiFuVisibility = BigDecimalUtils.compareToZero(yiFuTotal) < 1;
        EventBus.getDefault().post(event);
    }

    /**
     * Every bind resets visibility and height before deciding, because RecyclerView reuses
     * holders. Without the reset, a holder collapsed for a hidden field would stay collapsed when
     * reused for a visible one.
     */
    @Override
    public void onBindViewHolder(VH holder, int position, T item) {
        holder.itemView.setVisibility(View.VISIBLE);
        ViewUtil.setHeight(holder.itemView, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The Context stored here is what getColorById and the color helpers read.
        context = holder.itemView.getContext();

        // A field hidden itself or through its parent collapses to GONE with zero height, and
        // onBindItemViewHolder is skipped. Items that are not FormDataJsonBean are always passed
        // through.
        if (item instanceof FormDataJsonBean && (((FormDataJsonBean) item).isHide() || ((FormDataJsonBean) item).parentHide)) {
            holder.itemView.setVisibility(View.GONE);
            ViewUtil.setHeight(holder.itemView, 0);
        } else {
            onBindItemViewHolder(holder, position, item);
        }
    }

    /**
     * Picks at most one branch from the field's subtype and key name (or type, for supplier label
     * fields) and posts at most one TotalCountEvent. A null field or an unmatched combination
     * posts nothing. Most branches fill only the payable line and call setAllHide(true).
     */
    public void postEventForItem(FormDataJsonBean data, DocumentsHelper documentsHelper) {
        boolean isPurchase = false;
        if (data != null) {
            // isPurchase stays in scope after this branch and also feeds the label choice in the
            // contract-invoice branch below.
            isPurchase = ConstantConfig.PURCHASE.getValue().equals(data.getSubtype())
                    && ConstantConfig.AMOUNT.getValue().equals(data.getKeyName());
            boolean isBorrow = ConstantConfig.BORROW.getValue().equals(data.getSubtype())
                    && ConstantConfig.AMOUNT.getValue().equals(data.getKeyName());
            // Purchase and borrow amount fields post the field's own value. Purchase gets a fixed
            // label, and borrow uses the field's text.
            if (isPurchase || isBorrow) {
                TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
                // Single foreign currency shows the original amount with its CNY equivalent;
                // otherwise the value is formatted as CNY.
                if (documentsHelper.isSingleForeignCurrency()) {
                    event.mYingFu = CurrencyUtils.formatForeignWithCny(
                            data.valueOrEmpty(), documentsHelper.getCurrencyOrDefault());
                } else {
                    event.mYingFu = formatCnyAmount(data.valueOrEmpty());
                }
                event.mYingFuText = isPurchase ? "采购金额" : data.getText();
                event.setAllHide(true);
                EventBus.getDefault().post(event);
            } else if (ConstantConfig.SUBLEAVE.getValue().equals(data.getSubtype()) && ConstantConfig.SUBLEAVE.getValue().equals(data.getKeyName())) {
                // Leave values may arrive as generic JSON. The Gson round trip types them as
                // LeaveValue and stores the result on the field, as in postTotalCountEvent.
                if (!(data.getValue() instanceof LeaveValue)) {
                    data.setValue(documentsHelper.gson.fromJson(documentsHelper.gson.toJson(data.getValue()), LeaveValue.class));
                }
                TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
                // Leave shows a plain count through defaultZero with no currency formatting. If
                // conversion yields null, the CNY zero amount is shown instead.
                if (data.getValue() instanceof LeaveValue) {
                    LeaveValue value = (LeaveValue) data.getValue();
                    event.mYingFu = defaultZero(value.getNumber());
                } else {
                    event.mYingFu = formatCnyAmount(null);
                }
                event.mYingFuText = data.getText();
                event.setAllHide(true);
                EventBus.getDefault().post(event);
            } else if (ConstantConfig.SUBOVERTIME.getValue().equals(data.getSubtype()) && ConstantConfig.OVERTIMETIME.getValue().equals(data.getKeyName())) {
                // The same Gson conversion as the leave branch, here into DateAreaValue for
                // overtime ranges.
                if (!(data.getValue() instanceof DateAreaValue)) {
                    data.setValue(documentsHelper.gson.fromJson(documentsHelper.gson.toJson(data.getValue()), DateAreaValue.class));
                }
                TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
                if (data.getValue() instanceof DateAreaValue) {
                    DateAreaValue value = (DateAreaValue) data.getValue();
                    event.mYingFu = defaultZero(value.getNumber());
                } else {
                    // A failed conversion shows "0" through defaultZero.
                    String amountValue = null;
                    event.mYingFu = defaultZero(amountValue);
                }
                // The label is the field's count text with a fixed hours suffix, since the number
                // is a duration.
                event.mYingFuText = data.getCountText() + "(小时)";
                event.setAllHide(true);
                EventBus.getDefault().post(event);
            } else if (ConstantConfig.APPROVAL.getValue().equals(data.getSubtype()) && ConstantConfig.TOTALCOUNT.getValue().equals(data.getKeyName())) {
                // Approval and travel-approval totals use the reimbursement label, and the two
                // payment subtypes below use the payment label; all four go through
                // postTotalCountEvent.
                postTotalCountEvent(data, documentsHelper, "报销金额");
            } else if (ConstantConfig.TRAVELAPPROVAL.getValue().equals(data.getSubtype()) && ConstantConfig.TOTALCOUNT.getValue().equals(data.getKeyName())) {
                postTotalCountEvent(data, documentsHelper, "报销金额");
            } else if (ConstantConfig.PAYMENT_SINGLE_ACCOUNT.getValue().equals(data.getSubtype()) && ConstantConfig.TOTALCOUNT.getValue().equals(data.getKeyName())) {
                postTotalCountEvent(data, documentsHelper, "付款金额");
            } else if (ConstantConfig.PAYMENT_CONTRACT.getValue().equals(data.getSubtype()) && ConstantConfig.TOTALCOUNT.getValue().equals(data.getKeyName())) {
                postTotalCountEvent(data, documentsHelper, "付款金额");
            } else if (ConstantConfig.PAYMENT_PRE_SINGLE_ACCOUNT.getValue().equals(data.getSubtype()) && ConstantConfig.TOTALCOUNT.getValue().equals(data.getKeyName())) {
                // The pre-payment total uses the same Gson conversion, but it posts only the
                // payable line.
                if (!(data.getValue() instanceof TotalCountValue)) {
                    data.setValue(documentsHelper.gson.fromJson(documentsHelper.gson.toJson(data.getValue()), TotalCountValue.class));
                }
                TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
                if (data.getValue() instanceof TotalCountValue) {
                    TotalCountValue value = (TotalCountValue) data.getValue();
                    // The foreign path formats getOriginalNeedPayAmount, while the CNY path
                    // formats getNeedPayAmount.
                    if (documentsHelper.isSingleForeignCurrency()) {
                        event.mYingFu = CurrencyUtils.formatForeignWithCny(
                                value.getOriginalNeedPayAmount(), documentsHelper.getCurrencyOrDefault());
                    } else {
                        event.mYingFu = formatCnyAmount(value.getNeedPayAmount());
                    }
                } else {
                    event.mYingFu = formatCnyAmount(null);
                }
                event.mYingFuText = "应付总额";
                event.setAllHide(true);
                EventBus.getDefault().post(event);
            } else if (ConstantConfig.APPLICATION_DETAIL.getValue().equals(data.getSubtype()) && ConstantConfig.AMOUNT.getValue().equals(data.getKeyName())) {
                // Application-detail amounts post the field's own value with the field's text as
                // label.
                TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
                if (documentsHelper.isSingleForeignCurrency()) {
                    event.mYingFu = CurrencyUtils.formatForeignWithCny(
                            data.valueOrEmpty(), documentsHelper.getCurrencyOrDefault());
                } else {
                    event.mYingFu = formatCnyAmount(data.valueOrEmpty());
                }
                event.mYingFuText = data.getText();
                event.setAllHide(true);
                EventBus.getDefault().post(event);
            } else if (ConstantConfig.PAYMENT_SUPPLIER.getValue().equals(data.getSubtype()) &&
                    ConstantConfig.PRESUBAMOUNT.getValue().equals(data.getKeyName())
                    || ConstantConfig.LABELTEXT.getValue().equals(data.getType()) && ConstantConfig.PAYMENTSUPPLIERAMOUNTED.getValue().equals(data.getKeyName())
                    || ConstantConfig.LABELTEXT.getValue().equals(data.getType()) && ConstantConfig.PAYMENTSUPPLIERPENDINGAMOUNT.getValue().equals(data.getKeyName())) {
                // The three supplier-payment fields share one summary. Because && binds tighter
                // than ||, the branch runs for a PRESUBAMOUNT field of subtype PAYMENT_SUPPLIER,
                // or a LABELTEXT field keyed PAYMENTSUPPLIERAMOUNTED or
                // PAYMENTSUPPLIERPENDINGAMOUNT. Each total starts at "0" and is added with
                // BigDecimalUtils.addString.
                String totalYingFu = "0";
                String totalHeXiao = "0";
                String totalBaoXiao = "0";
                // The summed rows come from the template container at the field's realLocation,
                // not from formDataList. Its data must be a list of rows of FormDataJsonBean, or
                // iterating the cast list fails.
                List<List<FormDataJsonBean>> countItemList = (List<List<FormDataJsonBean>>) documentsHelper.template.getFormDataJson().get(data.realLocation).getData();
                // Sums every row. For example, pre-sub amounts of 100 and 50.5 give totalYingFu
                // "150.5", which CNY mode shows as "150.50" with the CNY prefix.
                for (List<FormDataJsonBean> itemList : countItemList) {
                    for (FormDataJsonBean item : itemList) {
                        if (ConstantConfig.PAYMENT_SUPPLIER.getValue().equals(item.getSubtype()) && ConstantConfig.PRESUBAMOUNT.getValue().equals(item.getKeyName())) {
                            totalYingFu = BigDecimalUtils.addString(totalYingFu, item.valueOrEmpty());
                        } else if (ConstantConfig.LABELTEXT.getValue().equals(item.getType()) && ConstantConfig.PAYMENTSUPPLIERAMOUNTED.getValue().equals(item.getKeyName())) {
                            totalHeXiao = BigDecimalUtils.addString(totalHeXiao, item.valueOrEmpty());
                        } else if (ConstantConfig.LABELTEXT.getValue().equals(item.getType()) && ConstantConfig.PAYMENTSUPPLIERPENDINGAMOUNT.getValue().equals(item.getKeyName())) {
                            totalBaoXiao = BigDecimalUtils.addString(totalBaoXiao, item.valueOrEmpty());
                        }
                    }
                }
                // Totals use fixed labels for pending, paid and payable. The already-paid line
                // reuses the write-off slot, and the pending line reuses the reimbursed slot.
                TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
                if (documentsHelper.isSingleForeignCurrency()) {
                    event.mYingFu = CurrencyUtils.formatForeignWithCny(
                            totalYingFu, documentsHelper.getCurrencyOrDefault());
                    event.mHeXiao = CurrencyUtils.formatMinusForeign(
                            totalHeXiao, documentsHelper.getCurrencyOrDefault());
                    event.mBaoXiao = CurrencyUtils.formatForeignWithCny(
                            totalBaoXiao, documentsHelper.getCurrencyOrDefault());
                } else {
                    event.mYingFu = formatCnyAmount(totalYingFu);
                    event.mHeXiao = "- " + ConstantConfig.CNY.getValue() + formatTwoDecimals(TextUtils.isEmpty(totalHeXiao) ? "0.00" : totalHeXiao);
                    event.mBaoXiao = formatCnyAmount(totalBaoXiao);
                }
                event.mBaoXiaoText = "待付总额";
                event.mHeXiaoText = "已付总额";
                event.mYingFuText = "应付总额";
                event.mYiFuVisibility = true;
                // The paid and pending lines are shown only in modes one and four, and the payable
                // visibility flag is always cleared here.
                event.mBaoXiaoVisibility = documentsHelper.isModeFour() || documentsHelper.isModeOne();
                event.mHeXiaoVisibility = documentsHelper.isModeFour() || documentsHelper.isModeOne();
                event.mYingFuVisibility = false;
                // The field being edited leaves its own line's refresh flag unset and marks the
                // other two. For example, editing a pre-sub amount refreshes the paid and pending
                // lines.
                if (ConstantConfig.PAYMENT_SUPPLIER.getValue().equals(data.getSubtype()) && ConstantConfig.PRESUBAMOUNT.getValue().equals(data.getKeyName())) {
                    event.mHeXiaoRefresh = true;
                    event.mBaoXiaoRefresh = true;
                } else if (ConstantConfig.LABELTEXT.getValue().equals(data.getType()) && ConstantConfig.PAYMENTSUPPLIERAMOUNTED.getValue().equals(data.getKeyName())) {
                    event.mYingFuRefresh = true;
                    event.mBaoXiaoRefresh = true;
                } else if (ConstantConfig.LABELTEXT.getValue().equals(data.getType()) && ConstantConfig.PAYMENTSUPPLIERPENDINGAMOUNT.getValue().equals(data.getKeyName())) {
                    event.mYingFuRefresh = true;
                    event.mHeXiaoRefresh = true;
                }
                EventBus.getDefault().post(event);
            }  else if (ConstantConfig.PAYMENT_APPLICATION_DETAIL.getValue().equals(data.getSubtype()) && ConstantConfig.AMOUNT.getValue().equals(data.getKeyName())) {
                // The payment-application-detail amount always uses the fixed payable label
                // instead of the field's text.
                TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
                if (documentsHelper.isSingleForeignCurrency()) {
                    event.mYingFu = CurrencyUtils.formatForeignWithCny(
                            data.valueOrEmpty(), documentsHelper.getCurrencyOrDefault());
                } else {
                    event.mYingFu = formatCnyAmount(data.valueOrEmpty());
                }
                event.mYingFuText = "应付总额";
                event.setAllHide(true);
                EventBus.getDefault().post(event);
            } else if (ConstantConfig.SUBSIDY.getValue().equals(data.getSubtype()) && ConstantConfig.AMOUNT.getValue().equals(data.getKeyName())) {
                // Subsidy amounts post the field's own value under a fixed total-subsidy label.
                TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
                if (documentsHelper.isSingleForeignCurrency()) {
                    event.mYingFu = CurrencyUtils.formatForeignWithCny(
                            data.valueOrEmpty(), documentsHelper.getCurrencyOrDefault());
                } else {
                    event.mYingFu = formatCnyAmount(data.valueOrEmpty());
                }
                event.mYingFuText = "补贴总金额";
                event.setAllHide(true);
                EventBus.getDefault().post(event);
            } else if (ConstantConfig.PAYMENT_CONTRACT_PRE.getValue().equals(data.getSubtype()) && ConstantConfig.TOTALCOUNT.getValue().equals(data.getKeyName())) {
                // The same handling as the pre-payment total: Gson conversion, then payable only,
                // with the foreign path reading the original need-pay amount.
                if (!(data.getValue() instanceof TotalCountValue)) {
                    data.setValue(documentsHelper.gson.fromJson(documentsHelper.gson.toJson(data.getValue()), TotalCountValue.class));
                }
                TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
                if (data.getValue() instanceof TotalCountValue) {
                    TotalCountValue value = (TotalCountValue) data.getValue();
                    if (documentsHelper.isSingleForeignCurrency()) {
                        event.mYingFu = CurrencyUtils.formatForeignWithCny(
                                value.getOriginalNeedPayAmount(), documentsHelper.getCurrencyOrDefault());
                    } else {
                        event.mYingFu = formatCnyAmount(value.getNeedPayAmount());
                    }
                } else {
                    event.mYingFu = formatCnyAmount(null);
                }
                event.mYingFuText = "应付总额";
                event.setAllHide(true);
                EventBus.getDefault().post(event);
            } else if (ConstantConfig.SUBTRAVEL.getValue().equals(data.getSubtype()) && ConstantConfig.AMOUNT.getValue().equals(data.getKeyName())) {
                /*差旅金额*/
                TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
                // The travel amount fills the payable line, and the reimbursed line is reused for
                // the travel duration found below.
                if (documentsHelper.isSingleForeignCurrency()) {
                    event.mYingFu = CurrencyUtils.formatForeignWithCny(
                            data.valueOrEmpty(), documentsHelper.getCurrencyOrDefault());
                } else {
                    event.mYingFu = formatCnyAmount(data.valueOrEmpty());
                }
                event.mYingFuText = data.getText();
                event.mBaoXiaoVisibility = false;
                event.mHeXiaoVisibility = true;
                event.mYiFuVisibility = true;
                // Takes the first travel-time field in formDataList, hidden or not, and labels it
                // with its text and unit in parentheses. With no such field, mBaoXiao keeps the
                // event's default.
                for (FormDataJsonBean item : documentsHelper.formDataList) {
                    if (ConstantConfig.SUBTRAVEL.getValue().equals(item.getSubtype()) && ConstantConfig.TRAVELTIME.getValue().equals(item.getKeyName())) {
                        event.mBaoXiao = defaultZero(item.valueOrEmpty());
                        event.mBaoXiaoText = item.getText() + "(" + item.getUnit() + ")";
                        break;
                    }
                }
                EventBus.getDefault().post(event);
            } else if (ConstantConfig.SUBTRAVEL.getValue().equals(data.getSubtype()) && ConstantConfig.TRAVELTIME.getValue().equals(data.getKeyName())) {
                /*差旅时长*/
                TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
                // Looks for the first visible travel amount field. When found, it is always
                // formatted as CNY here, with no foreign-currency branch.
                for (FormDataJsonBean item : documentsHelper.formDataList) {
                    if (!item.isHide() && ConstantConfig.SUBTRAVEL.getValue().equals(item.getSubtype()) && ConstantConfig.AMOUNT.getValue().equals(item.getKeyName())) {
                        event.mYingFu = formatCnyAmount(item.valueOrEmpty());
                        event.mYingFuText = item.getText();
                        break;
                    }
                }
                // A filled mYingFu means an amount field was found, so the duration goes on the
                // reimbursed line. Otherwise the duration takes the payable line.
                if (!TextUtils.isEmpty(event.mYingFu)) {
                    event.mBaoXiao = defaultZero(data.valueOrEmpty());
                    event.mBaoXiaoText = data.getText() + "(" + data.getUnit() + ")";
                    event.mBaoXiaoVisibility = false;
                } else {
                    /*没有金额时，应付总额显示时长*/
                    event.mYingFu = defaultZero(data.valueOrEmpty());
                    event.mYingFuText = data.getText() + "(" + data.getUnit() + ")";
                    event.mBaoXiaoVisibility = true;
                }
                event.mHeXiaoVisibility = true;
                event.mYiFuVisibility = true;
                EventBus.getDefault().post(event);
            } else if (ConstantConfig.CELL_CONTRACT_INVOICE.getValue().equals(data.getSubtype()) && ConstantConfig.AMOUNT.getValue().equals(data.getKeyName())) {
                // The label is always the field's text, because isPurchase is decided only by the
                // purchase check at the top.
                TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
                if (documentsHelper.isSingleForeignCurrency()) {
                    event.mYingFu = CurrencyUtils.formatForeignWithCny(
                            data.valueOrEmpty(), documentsHelper.getCurrencyOrDefault());
                } else {
                    event.mYingFu = formatCnyAmount(data.valueOrEmpty());
                }
                event.mYingFuText = isPurchase ? "开票金额" : data.getText();
                event.setAllHide(true);
                EventBus.getDefault().post(event);
            } else if (ConstantConfig.CELL_CONTRACT_COLLECTION.getValue().equals(data.getSubtype()) && ConstantConfig.AMOUNT.getValue().equals(data.getKeyName())) {
                // Contract-collection amounts use a fixed receivable label.
                TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
                if (documentsHelper.isSingleForeignCurrency()) {
                    event.mYingFu = CurrencyUtils.formatForeignWithCny(
                            data.valueOrEmpty(), documentsHelper.getCurrencyOrDefault());
                } else {
                    event.mYingFu = formatCnyAmount(data.valueOrEmpty());
                }
                event.mYingFuText = "应收总额";
                event.setAllHide(true);
                EventBus.getDefault().post(event);
            } else if (ConstantConfig.CELL_CONTRACT_INVOICE.getValue().equals(data.getSubtype()) && ConstantConfig.SUBAMOUNT.getValue().equals(data.getKeyName())) {
                // Sums every SUBAMOUNT cell of the contract-invoice container at realLocation. An
                // empty or null list posts nothing.
                String subAmount = "0";
                List<List<FormDataJsonBean>> countItemList = (List<List<FormDataJsonBean>>) documentsHelper.template.getFormDataJson().get(data.realLocation).getData();
                if (!ListUtil.isEmpty(countItemList)) {
                    for (List<FormDataJsonBean> itemList : countItemList) {
                        for (FormDataJsonBean item : itemList) {
                            if (ConstantConfig.CELL_CONTRACT_INVOICE.getValue().equals(item.getSubtype()) && ConstantConfig.SUBAMOUNT.getValue().equals(item.getKeyName())) {
                                subAmount = BigDecimalUtils.addString(subAmount, item.valueOrEmpty());
                            }
                        }
                    }

                    TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
                    if (documentsHelper.isSingleForeignCurrency()) {
                        event.mYingFu = CurrencyUtils.formatForeignWithCny(
                                subAmount, documentsHelper.getCurrencyOrDefault());
                    } else {
                        event.mYingFu = formatCnyAmount(subAmount);
                    }
                    event.mYingFuText = "开票总额";
                    event.setAllHide(true);
                    EventBus.getDefault().post(event);
                }
            } else if (ConstantConfig.FUND_TRANSFER_RECEIPTS.getValue().equals(data.getSubtype()) && ConstantConfig.AMOUNT.getValue().equals(data.getKeyName())) {
                // Fund-transfer receipts post the amount under the same receivable label as
                // contract collection.
                TotalCountEvent event = new TotalCountEvent(documentsHelper.itemKey);
                if (documentsHelper.isSingleForeignCurrency()) {
                    event.mYingFu = CurrencyUtils.formatForeignWithCny(
                            data.valueOrEmpty(), documentsHelper.getCurrencyOrDefault());
                } else {
                    event.mYingFu = formatCnyAmount(data.valueOrEmpty());
                }
                event.mYingFuText = "应收总额";
                event.setAllHide(true);
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * After a container field changes, this re-posts summaries for its related fields. Nothing
     * happens when either argument is null or the subtype matches no branch. Only key names are
     * filtered here, and postEventForItem then checks each field's subtype itself.
     */
    public void postEventsForChildren(FormDataJsonBean data, DocumentsHelper documentsHelper) {
        if (data != null && documentsHelper != null) {
            // Total-count containers are recomputed from their cost lists rather than re-posted
            // from a single field.
            boolean postFlag = ConstantConfig.APPROVAL.getValue().equals(data.getSubtype()) ||
                    ConstantConfig.PAYMENT_CONTRACT.getValue().equals(data.getSubtype()) ||
                    ConstantConfig.TRAVELAPPROVAL.getValue().equals(data.getSubtype()) ||
                    ConstantConfig.PAYMENT_SINGLE_ACCOUNT.getValue().equals(data.getSubtype()) ||
                    ConstantConfig.PAYMENT_PRE_SINGLE_ACCOUNT.getValue().equals(data.getSubtype());
            if (postFlag) {
                // 按费用列表重新计算汇总金额
                for (FormDataJsonBean item : documentsHelper.formDataList) {
                    // Each APPROVAL-type field's list is round-tripped through Gson into typed
                    // CostListInfo objects before the helper recomputes totals. The anonymous
                    // TypeToken subclass keeps the List element type, which erasure would
                    // otherwise drop.
                    if (ConstantConfig.APPROVAL.getValue().equals(item.getType())) {
                        Type countListType = new TypeToken<List<CostListInfo>>() {
                        }.getType();
                        List<CostListInfo> costList = documentsHelper.gson.fromJson(
                                documentsHelper.gson.toJson(item.getList()), countListType);
                        documentsHelper.updateApprovalTotals(costList, item);
                    }
                }
            } else if (ConstantConfig.APPLICATION_DETAIL.getValue().equals(data.getSubtype())) {
                // Application-detail and payment-application-detail re-post SUBAMOUNT fields.
                // postEventForItem then handles only those whose subtype and key match one of its
                // branches.
                for (FormDataJsonBean item : documentsHelper.formDataList) {
                    if (ConstantConfig.SUBAMOUNT.getValue().equals(item.getKeyName())) {
                        postEventForItem(item, documentsHelper);
                    }
                }
            } else if (ConstantConfig.PURCHASE.getValue().equals(data.getSubtype())) {
                // Purchase and borrow re-post every AMOUNT field, so several events may be posted
                // in formDataList order.
                for (FormDataJsonBean item : documentsHelper.formDataList) {
                    if (ConstantConfig.AMOUNT.getValue().equals(item.getKeyName())) {
                        postEventForItem(item, documentsHelper);
                    }
                }
            } else if (ConstantConfig.PAYMENT_SUPPLIER.getValue().equals(data.getSubtype())) {
                // Supplier payments re-post PRESUBAMOUNT fields, which rebuild the three-line
                // supplier summary.
                for (FormDataJsonBean item : documentsHelper.formDataList) {
                    if (ConstantConfig.PRESUBAMOUNT.getValue().equals(item.getKeyName())) {
                        postEventForItem(item, documentsHelper);
                    }
                }
            } else if (ConstantConfig.PAYMENT_APPLICATION_DETAIL.getValue().equals(data.getSubtype())) {
                for (FormDataJsonBean item : documentsHelper.formDataList) {
                    if (ConstantConfig.SUBAMOUNT.getValue().equals(item.getKeyName())) {
                        postEventForItem(item, documentsHelper);
                    }
                }
            } else if (ConstantConfig.BORROW.getValue().equals(data.getSubtype())) {
                for (FormDataJsonBean item : documentsHelper.formDataList) {
                    if (ConstantConfig.AMOUNT.getValue().equals(item.getKeyName())) {
                        postEventForItem(item, documentsHelper);
                    }
                }
            } else if(ConstantConfig.SUBSIDY.getValue().equals(data.getSubtype())){
                for (FormDataJsonBean item : documentsHelper.formDataList) {
                    if (ConstantConfig.SUBAMOUNT.getValue().equals(item.getKeyName())) {
                        postEventForItem(item, documentsHelper);
                    }
                }
            } else if (ConstantConfig.CELL_CONTRACT_INVOICE.getValue().equals(data.getSubtype()) || ConstantConfig.CELL_CONTRACT_COLLECTION.getValue().equals(data.getSubtype())) {
                // Contract invoice and collection re-post both AMOUNT and SUBAMOUNT fields, which
                // covers the single amount and the summed sub-amounts.
                for (FormDataJsonBean item : documentsHelper.formDataList) {
                    if (ConstantConfig.AMOUNT.getValue().equals(item.getKeyName()) || ConstantConfig.SUBAMOUNT.getValue().equals(item.getKeyName())) {
                        postEventForItem(item, documentsHelper);
                    }
                }
            }else if (ConstantConfig.FUND_TRANSFER_RECEIPTS.getValue().equals(data.getSubtype())) {
                for (FormDataJsonBean item : documentsHelper.formDataList) {
                    if (ConstantConfig.AMOUNT.getValue().equals(item.getKeyName()) ) {
                        postEventForItem(item, documentsHelper);
                    }
                }
            }
        }
    }

    /**
     * Runs postEventForItem over every field in list order, so listeners may get several events in
     * one pass, with the last matching field's event arriving last. Unlike postEventsForChildren,
     * it does not check the helper for null.
     */
    public void postEventsForAll(DocumentsHelper documentsHelper) {
        for (FormDataJsonBean item : documentsHelper.formDataList) {
            postEventForItem(item, documentsHelper);
        }
    }

    /**
     * Re-declared abstract so each delegate must build its own holder.
     */
    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent);

    /**
     * Returns null until setAdapter has been called.
     */
    public DecumentsAdapter getAdapter() {
        return adapter;
    }

    /**
     * Uses the Context captured by onBindViewHolder, so it must not be called before the first
     * bind.
     */
    public int getColorById(int id) {
        return context.getResources().getColor(id);
    }

    /**
     * Called only for items that are not hidden. Visibility and WRAP_CONTENT height have already
     * been reset by the time it runs.
     */
    public abstract void onBindItemViewHolder(VH holder, int position, T item);

    public void setAdapter(DecumentsAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Replaced on every bind with the current item view's Context.
     */
    private Context context;
    /**
     * Set from outside through setAdapter; this class only stores and returns it.
     */
    private DecumentsAdapter adapter;

    /**
     * Binds with no caller watcher and the general placeholder.
     */
    public void bindEditText(EditText editText, final FormDataJsonBean item, final int index) {
        bindEditTextWithWatcher(editText, item, index, null);
    }

    /**
     * Binds with no caller watcher. typeOfPlaceholder 2 selects the department placeholder, 3 the
     * company placeholder, and any other value the general one.
     */
    public void bindEditTextWithPlaceholder(EditText editText, final FormDataJsonBean item, final int index, int typeOfPlaceholder) {
        bindEditTextFull(editText, item, index, null, typeOfPlaceholder);
    }

    /**
     * Binds with the caller's watcher and the general placeholder.
     */
    public void bindEditTextWithWatcher(EditText editText, final FormDataJsonBean item, final int index, final TextWatcher watcher) {
        bindEditTextFull(editText, item, index, watcher, 1);
    }

    /**
     * Binds slot index of item.mark and item.hint to the EditText. index must be valid for both
     * arrays. The caller's watcher sees only user edits, not the initial setText.
     */
    public void bindEditTextFull(EditText editText, final FormDataJsonBean item, final int index, final TextWatcher watcher, int typeOfPlaceholder) {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // While fristFill is set, the text change comes from the setText below, so the
                // caller is not notified.
                if (item.fristFill) {    // 初次赋值时不回调外部监听
                    return;
                }

                if (watcher != null) {
                    watcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including the initial fill, is copied into the model before the
                // fristFill check, so mark[index] always mirrors the field's text.
                item.mark[index] = s.toString();

                if (item.fristFill) {
                    return;
                }

                if (watcher != null) {
                    watcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The initial fill ends here. Clearing the flag lets all later edits reach the
                // caller's watcher.
                if (item.fristFill) {
                    item.fristFill = false;
                    return;
                }

                if (watcher != null) {
                    watcher.afterTextChanged(s);
                }
            }
        };

        // A recycled EditText still carries the watcher from its previous binding in its tag.
        // Removing it stops old watchers from writing edits into another item's mark.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.addTextChangedListener(textWatcher);
        // The tag is reserved for this watcher, so other code must not store anything else in this
        // EditText's tag.
        editText.setTag(textWatcher);
        // Must be set after the watcher is attached and before setText. Otherwise the fill would
        // reach the caller's watcher, or the flag would stay set and swallow the first user edit.
        item.fristFill = true;
        editText.setText(item.mark[index]);
        // A per-slot hint takes precedence; only when it is empty does typeOfPlaceholder choose
        // among the item's placeholders.
        if (StringUtils.isEmpty(item.hint[index])) {
            if (typeOfPlaceholder == 2) {
                editText.setHint(item.getDepartmentPlaceholder());
            } else if (typeOfPlaceholder == 3) {
                editText.setHint(item.getCompanyPlaceholder());
            } else {
                editText.setHint(item.getPlaceholder());
            }
        } else {
            editText.setHint(item.hint[index]);
        }
    }
}
