/*
 * Renders one numeric form field (plain number, money or tax) in a document form and writes the
 * user's edits back into its FormDataJsonBean. onBindViewHolder takes one of two paths: a
 * read-only path that shows the stored value (money grouped with commas) plus payment and budget
 * markers, or an editable path that fills the value once, applies selection events and attaches a
 * TextWatcher that checks maximums and decimal places. Accepted edits flow into the item, into
 * related items through DocumentsHelper, and into the helper's approval data via saveNumberValue.
 * One delegate serves every number row, so lastValue, commaFormatted and invalidInput are shared
 * by all rows' watchers. Budget rows are redrawn for every remembered payment or purchase amount
 * layout whenever the helper reports a budget change.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.BudgetActivity;
import com.cydenix.invoice.widget.NullMenuEditText;
import com.blankj.utilcode.utils.StringUtils;
import com.briletec.model.documents.CostBillBudgetBean;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.PayeeInfo;
import com.briletec.model.documents.SelectDataEvent;
import com.briletec.model.documents.SubsidyFlagInfo;

import app.invoice.base.documents.helper.DocumentsHelper;
import app.invoice.base.documents.helper.delegate.ItemDelegate;
import app.invoice.base.documents.helper.ApprovalNodeType;
import app.invoice.base.util.NumberUtils;
import app.common.core.lib.util.DimensionUtils;
import com.cydenix.common.util.ToastUtils;
import app.common.core.lib.util.TextFieldUtils;
import app.common.core.lib.util.LogUtils2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 输入框选项：数字
 */

public class NumberDelegate extends ItemDelegate<FormDataJsonBean, NumberDelegate.ViewHolder> implements DocumentsHelper.BudgetListener {
    /**
     * Text as it was before the latest edit; onTextChanged puts it back when the new text has too
     * many decimal points or decimal places.
     */
    private String lastValue;
    private LinearLayout budgetContainer;
    private LinearLayout spareLayout;
    private FormDataJsonBean currentItem;
    /**
     * Set just before a programmatic setText so that onTextChanged skips validation for that
     * change; afterTextChanged clears it and returns without saving.
     */
    private boolean commaFormatted = false;
    /**
     * Marks that onTextChanged rejected the text and is restoring lastValue; afterTextChanged
     * turns it into commaFormatted so that the outer callback of the rejected edit also skips
     * saving.
     */
    private boolean invalidInput = false;
    private boolean valueBound = false;
    /**
     * Every budget layout bound for a payment or purchase amount row, kept so onBudgetChanged can
     * redraw them all; the set holds each layout once however often its row is rebound.
     */
    private Set<LinearLayout> budgetLayouts = new HashSet<>();
    /**
     * Whether an overrun budget has an approver; passed to BudgetActivity by the overrun summary
     * row and rewritten on every redraw.
     */
    public boolean approverRequired = false;
    private DocumentsHelper helper;

    /**
     * Registers with the helper's budget listeners, which is the route by which onBudgetChanged is
     * reached.
     */
    public NumberDelegate(DocumentsHelper helper) {
        this.helper = helper;
        helper.addBudgetListener(this);
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        // Claims only items whose type maps to TYPE_NUMBER.
        return TYPE_NUMBER.equals(getViewType(news.getType()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_number_input_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        LogUtils2.d("Mila", "Number item : " + item.toString());
        // Rows are made non-recyclable, so each number row keeps its own holder and the watcher
        // bound to it.
        holder.setIsRecyclable(false);
        holder.mName.setText(item.getText());
        holder.mMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        // Number of decimal places allowed; typing a longer fraction is reverted in onTextChanged.
        final int dotCount = item.getDotCount();
        final BigDecimal maxValue = NumberUtils.toBigDecimal(item.getMaxNumber());
        // Character count of the maximum's string form, used only in the decimal-place toast; for
        // example, a maximum of 99999 reports 5.
        final int maxLength = maxValue.toString().length();
        bindTextWatcher(holder.mInput, item, 0, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Every callback returns at once in read-only mode, so values set while displaying
                // are never validated or saved.
                if (helper.isReadOnly()) return;
                lastValue = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (helper.isReadOnly()) return;
                // Skip validation for a programmatic change (comma display or leading-dot strip)
                // and for the nested change that restores lastValue.
                if (commaFormatted) {
                    return;
                }
                if (invalidInput) {
                    return;
                }
                String valueString = s.toString().trim();
                if (!TextUtils.isEmpty(valueString)) {
                    // 判断输入值
                    if (DocumentsHelper.isNumber(valueString) && maxValue.compareTo(new BigDecimal(valueString)) < 0) {
                        ToastUtils.show(item.getText() + "不能大于最大值" + maxValue.toPlainString());
                        holder.mInput.setText(maxValue.toPlainString());
                        holder.mInput.setSelection(holder.mInput.getText().toString().length());
                        return;
                    }
                    if (ApprovalNodeType.MONEY.getValue().equals(item.getType()) || ApprovalNodeType.TAX.getValue().equals(item.getType())
                            || ApprovalNodeType.NUMBER.getValue().equals(item.getType())) {
                        // 金额、税额、数字：校验自动计算的最大值
                        String tpmValue = item.getTpmvalue();
                        // Edit mode 2 with a stored tpmvalue adds a second cap computed elsewhere,
                        // such as a travel duration; a zero or negative cap is ignored.
                        if (!TextUtils.isEmpty(tpmValue) && item.getEditMode() == 2) {
                            // 最大值计算
                            Double d = Double.parseDouble(tpmValue);
                            LogUtils2.d("Mila", "id4 : " + item.getId() + " , 存的最大值 : " + tpmValue);
                            if (d != null && d > 0) {
                                try {
                                    // Text that does not parse as a double lands in the catch and
                                    // is not capped here.
                                    Double aDouble = Double.parseDouble(valueString);
                                    if (aDouble > d) {
                                        String maxInputValue = helper.formatNumber(d);
                                        ToastUtils.show(item.getText() + "不能大于自动计算值" + maxInputValue);
                                        holder.mInput.setText(maxInputValue);
                                        holder.mInput.setSelection(holder.mInput.getText().toString().length());
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // 判断小数位长度
                    if (valueString.contains(".")) {
                        // Limit -1 keeps trailing empty parts, so "12." splits to ["12", ""] and
                        // is allowed, while "1.2.3" gives three parts and is reverted.
                        String[] split = valueString.split("\\.", -1);
                        if (split.length > 2) {
                            invalidInput = true;
                            holder.mInput.setText(lastValue);
                            holder.mInput.setSelection(holder.mInput.getText().toString().length());
                            return;
                        }
                        if (split.length > 1) {
                            String s1 = split[1];
                            // With dotCount 2, "1.234" has three decimal places, so lastValue
                            // "1.23" is written back and a toast states the limits.
                            if (!TextUtils.isEmpty(s1) && s1.length() > dotCount) {
                                invalidInput = true;
                                ToastUtils.show(item.getText() + "输入值不能大于" + maxLength + "位整数和" + dotCount + "位小数");
                                holder.mInput.setText(lastValue);
                                holder.mInput.setSelection(holder.mInput.getText().toString().length());
                                return;
                            }
                        }
                    }
                    valueBound = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (helper.isReadOnly()) return;
                // Consume the flag for a programmatic change so this pass neither saves nor
                // recalculates.
                if (commaFormatted) {
                    commaFormatted = false;
                    return;
                }
                // The nested callback from restoring lastValue lands here and hands over to
                // commaFormatted; the outer callback of the rejected edit then consumes that flag.
                // Neither pass saves anything.
                if (invalidInput) {
                    commaFormatted = true;
                    invalidInput = false;
                    return;
                }
                try {
                    // Read from the view, not from s, so after a nested replacement this sees the
                    // replacement text.
                    String text = holder.mInput.getText().toString();
                    // A leading dot is stripped, so typing ".5" leaves "5"; commaFormatted makes
                    // the nested callbacks for the stripped text skip validation and saving.
                    if (text.startsWith(".")) {
                        commaFormatted = true;
                        holder.mInput.setText(text.substring(1));
                        holder.mInput.setSelection(holder.mInput.getText().toString().length());
                        return;
                    } else {
                        // Commas are removed so the item always stores a plain number string.
                        item.setValue(text.replaceAll(",", ""));
                    }
                    // refreshItem values other than 0 and 3 make this field drive others: subsidy
                    // amount or duration recalculates the subsidy, and any other field refreshes
                    // its related items.
                    if (item.refreshItem != 0 && item.refreshItem != 3) {
                        //控制变化的item
                        if (ApprovalNodeType.SUBSIDY.getValue().equals(item.getSubtype()) && ApprovalNodeType.SUBAMOUNT.getValue().equals(item.getKeyName())
                                || (ApprovalNodeType.SUBSIDY.getValue().equals(item.getSubtype()) && ApprovalNodeType.DURATION.getValue().equals(item.getKeyName()))) {
                            //出差补贴
                            helper.calculateSubsidy(item);
                        } else {//关联选择补贴
                            helper.refreshRelatedItems(item);
                        }
                    }
                    // maxInput -1 means no cap. An empty field throws when parsed here and lands
                    // in the catch, so saveNumberValue is skipped, though the empty value was
                    // already set on the item.
                    if (item.maxInput != -1 && Double.parseDouble(text.replaceAll(",", "")) > item.maxInput) {
                        // 出差时长为最大天数
                        holder.mInput.setText(BigDecimal.valueOf(item.maxInput).stripTrailingZeros().toPlainString());
                        if (item.getText().contains("出差时长(天)")) {
                            ToastUtils.show("不能大于出差时长" + item.maxInput + "天");
                        } else {
                            ToastUtils.show("不能大于" + item.getText() + item.maxInput);
                        }
                        holder.mInput.setSelection(holder.mInput.getText().toString().length());
                        return;
                    }
                    //保存属性
                    saveNumberValue(item, text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after a save or after a caught exception, but not after the early returns
                // above.
                if (isAmountPaymentOrPurchase(item)) {
                    helper.checkBudget();
                }
            }
        });
        // Read-only path: displays the stored value and never writes to the item's value.
        if (helper.isReadOnly()) {
            if (isAmountPaymentOrPurchase(item)) {
                helper.loadBudget();
            }
            setEditable(holder.mInput, false);
            // Hours or amount fields of travel, purchase or subsidy documents show the mHandrail1
            // marker; the required mark is hidden either way, since nothing can be entered.
            if ((ApprovalNodeType.HOURS.getValue().equals(item.getKeyName()) || ApprovalNodeType.AMOUNT.getValue().equals(item.getKeyName())) &&
                    (ApprovalNodeType.SUBTRAVEL.getValue().equals(item.getSubtype()) || ApprovalNodeType.PURCHASE.getValue().equals(item.getSubtype()) || ApprovalNodeType.SUBSIDY.getValue().equals(item.getSubtype()))) {
                // 出差里程
                holder.mHandrail1.setVisibility(View.VISIBLE);
                holder.mMust.setVisibility(View.GONE);
            } else {
                holder.mHandrail1.setVisibility(View.GONE);
                holder.mMust.setVisibility(View.GONE);
            }
            // For an amount field outside purchases, an adopted document shows a payment status
            // tag beside the amount, and the input shrinks to wrap its content to make room.
            if (ApprovalNodeType.AMOUNT.getValue().equals(item.getKeyName())
                    && !ApprovalNodeType.PURCHASE.getValue().equals(item.getSubtype())) {
                //如果是通过的单据,显示"未支付、已支付"
                if (ApprovalNodeType.ADOPT.getValue().equals(helper.documentInfo.getStatus())) {
                    holder.mInput.setHint("");
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    holder.mInput.setLayoutParams(layoutParams);
                    holder.mYizhifu.setVisibility(View.VISIBLE);// 金额后面 未支付 已支付
                    // A remit status of 1 selects the paid label and style; any other value shows
                    // unpaid.
                    if (helper.documentInfo.getRemitStatus() == 1) {
                        holder.mYizhifu.setText("已支付请核查");
                        holder.mYizhifu.setBackgroundResource(R.drawable.button_bg1);
                    } else {
                        holder.mYizhifu.setText("未支付");
                        holder.mYizhifu.setBackgroundResource(R.drawable.button_bg20);
                    }
                }
            }
            String value = item.valueOrEmpty();
            setGrayText(holder.mName, helper.isReadOnly());
            if (StringUtils.isEmpty(value)) {
                // An empty value is shown as the LINE placeholder instead of a blank field.
                holder.mInput.setText(ApprovalNodeType.LINE.getValue());
            } else {
                if (ApprovalNodeType.MONEY.getValue().equals(item.getType()) || ApprovalNodeType.TAX.getValue().equals(item.getType())) {
                    value = formatAmount(item.valueOrEmpty());
                    holder.mClaw.setVisibility(View.VISIBLE);
                    try {
                        // Groups the integer part in threes from the right: "1234567.50" becomes
                        // "1,234,567.50". The loop walks backwards over every digit but the first
                        // and puts a comma before each third one, then the first digit is
                        // prepended.
                        String[] split = value.replaceAll(",", "").split("\\.", -1);
                        char[] chars = split[0].toCharArray();
                        int length = chars.length;
                        if (length > 3) {
                            StringBuilder str = new StringBuilder();
                            for (int i = 1; i <= length - 1; i++) {
                                str.insert(0, chars[length - i]);
                                if (i % 3 == 0) {
                                    str.insert(0, ",");
                                }
                            }
                            str.insert(0, chars[0]);
                            if (split.length > 1) {
                                str.append(".");
                                str.append(split[1]);
                            }
                            // Set before setText so that an attached watcher would skip validation
                            // for the comma text.
                            commaFormatted = true;
                            holder.mInput.setText(str.toString());
                        } else {
                            holder.mInput.setText(value);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.mClaw.setVisibility(View.GONE);
                    holder.mInput.setText(value);
                }
            }
        } else {
            holder.mClaw.setVisibility(View.GONE);
            // frist is 0 only on the first bind of an item, so the stored value is loaded into the
            // field once; later binds keep what the user typed.
            if (item.frist == 0) {
                //第一次绑定数据
                item.frist = 1;
                if (item.getValue() != null) {
                    // 出差里程和采购单
                    if (ApprovalNodeType.AMOUNT.getValue().equals(item.getKeyName())
                            || ApprovalNodeType.HOURS.getValue().equals(item.getKeyName())) {
                        // 补贴填充及二次使用(申请单、费用单)
                        try {
                            String tpmValue = item.getTpmvalue();
                            // In edit mode 2 the stored tpmvalue becomes the afterTextChanged cap;
                            // if it fails to parse, maxInput is reset to -1, which means no cap.
                            if (!TextUtils.isEmpty(tpmValue) && item.getEditMode() == 2) {
                                Double aDouble = Double.parseDouble(tpmValue);
                                item.maxInput = aDouble;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            item.maxInput = -1;
                        }
                    }
                    valueBound = true;
                    if (ApprovalNodeType.MONEY.getValue().equals(item.getType()) || ApprovalNodeType.TAX.getValue().equals(item.getType())) {
                        holder.mInput.setText(formatAmount(item.valueOrEmpty()));
                    } else {
                        if (!TextUtils.isEmpty(item.valueOrEmpty())) {
                            holder.mInput.setText(helper.formatNumber(Double.parseDouble(item.valueOrEmpty())));
                        }
                    }
                    // Pushes the formatted starting value into the approval data, as a typed edit
                    // would.
                    saveNumberValue(item, holder.mInput.getText().toString());
                }
            } else {
                // On later binds, a travel duration field is refilled from the helper's computed
                // duration, and in edit mode 2 that duration is also stored as its cap.
                if (ApprovalNodeType.SUBTRAVEL.getValue().equals(item.getSubtype())
                        && ApprovalNodeType.TRAVELTIME.getValue().equals(item.getKeyName())) {
                    // 出差时长(代计算)
                    String s = helper.getTravelDuration();
                    if (!TextUtils.isEmpty(s)) {
                        // 出差时长(天) 最大值
                        if (!TextUtils.isEmpty(s) && item.getEditMode() == 2) {
                            item.setTpmvalue(s);
                        }
                        item.setValue(s);
                        holder.mInput.setText(s);
                    }
                }
            }
            // The decimal key is offered only to custom fields or fields with decimal places;
            // other fields get digits only.
            if (item.custom || item.getDotCount() != 0) {
                holder.mInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                holder.mInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

            // Disabled fields are locked and grayed; input or edit-mode fields are editable;
            // everything else is locked.
            if (item.isDisable()) {
                setEditable(holder.mInput, !item.isDisable());
                holder.mLyContent.setBackgroundColor(getColor(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setGrayText(holder.mName, item.isDisable());
                setGrayText(holder.mInput, item.isDisable());
            } else if (item.isInput() || item.getEditMode() > 0) {
                valueBound = true;
                setEditable(holder.mInput, true);
            } else {
                valueBound = true;
                setEditable(holder.mInput, false);
            }
            try {
                // refreshItem 3 or 6 carries a value chosen elsewhere in item.dataEvent; a String
                // payload on an amount or hours field also becomes its cap, or -1 if it fails to
                // parse.
                if (item.refreshItem == 3 || item.refreshItem == 6) {
                    valueBound = true;
                    //选到值了
                    // 出差里程
                    if (ApprovalNodeType.AMOUNT.getValue().equals(item.getKeyName())
                            || ApprovalNodeType.HOURS.getValue().equals(item.getKeyName())) {
                        // 出差补贴(时长、行程填充)
                        try {
                            if (item.dataEvent != null) {
                                if (item.dataEvent.data instanceof String) {
                                    SelectDataEvent dataEvent = item.dataEvent;
                                    item.maxInput = Double.parseDouble(dataEvent.data.toString());
                                    item.setTpmvalue(dataEvent.data.toString());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            item.maxInput = -1;
                        }
                    }
                    if (item.dataEvent != null) {
                        if (ApprovalNodeType.DATEAREA.getValue().equals(item.dataEvent.type)) {
                            holder.mInput.setText(String.valueOf(item.dataEvent.data));
                        } else if (ApprovalNodeType.MONEY.getValue().equals(item.dataEvent.type) || ApprovalNodeType.TAX.getValue().equals(item.dataEvent.type)
                                || ApprovalNodeType.NUMBER.getValue().equals(item.dataEvent.type)) {
                            String value = null;
                            if (item.dataEvent.data != null) {
                                // Number items are formatted with helper.formatNumber; money and
                                // tax items get two decimals from formatAmount.
                                value = ApprovalNodeType.NUMBER.getValue().equals(item.getType()) ? helper.formatNumber(Double.parseDouble(item.dataEvent.data.toString())) : formatAmount(item.dataEvent.data
                                        .toString());
                            }
                            holder.mInput.setText(value);
                        } else if (ApprovalNodeType.SUBIDY.getValue().equals(item.dataEvent.type)) {
                            holder.mInput.setText(formatAmount(item.dataEvent.data.toString()));
                        } else {
                            holder.mInput.setText(formatAmount(item.dataEvent.data.toString()));
                        }
                        // The chosen value is passed on to dependent items.
                        helper.refreshRelatedItems(item);
                    }
                } else if (item.refreshItem == 4) {
                    //选到值了
                    valueBound = true;
                    // refreshItem 4 carries a payee or subsidy selection. A payee fills in the
                    // bank account; a subsidy with an amount locks the field, while no subsidy or
                    // a blank amount clears or unlocks it.
                    if (ApprovalNodeType.PAYEENAME.getValue().equals(item.dataEvent.type)) {
                        PayeeInfo data = (PayeeInfo) item.dataEvent.data;
                        holder.mInput.setText(data.getBankAccount());
                    } else if (ApprovalNodeType.REFRESHSUBIDY.getValue().equals(item.dataEvent.type)) {
                        try {
                            if (item.dataEvent.data == null) {
                                holder.mInput.setText("");
                                setEditable(holder.mInput, true);
                                item.setIsInput(true);
                            } else {
                                SubsidyFlagInfo data = (SubsidyFlagInfo) item.dataEvent.data;
                                holder.mInput.setText(formatAmount(data.getAmount()));
                                if (StringUtils.isEmpty(data.getAmount())) {
                                    //编辑
                                    setEditable(holder.mInput, true);
                                    item.setIsInput(true);
                                } else {
                                    //不编辑
                                    setEditable(holder.mInput, false);
                                    item.setIsInput(false);
                                }
                            }
                        } catch (Exception e) {
                            // A failed cast or format falls back to an empty, editable field.
                            e.printStackTrace();
                            holder.mInput.setText("");
                            setEditable(holder.mInput, true);
                            item.setIsInput(true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                valueBound = false;
            }

            // 出差里程和采购单
            if ((ApprovalNodeType.HOURS.getValue().equals(item.getKeyName()) ||
                    ApprovalNodeType.AMOUNT.getValue().equals(item.getKeyName())) &&
                    (ApprovalNodeType.SUBTRAVEL.getValue().equals(item.getSubtype()) || ApprovalNodeType.PURCHASE.getValue().equals(item.getSubtype())
                            || ApprovalNodeType.SUBSIDY.getValue().equals(item.getSubtype()))) {
                holder.mHandrail1.setVisibility(View.VISIBLE);
            } else {
                holder.mHandrail1.setVisibility(View.GONE);
            }
        }
        if (!StringUtils.isEmpty(item.getUnit())) {
            // The unit is appended in brackets to the label text already set above.
            holder.mName.setText(holder.mName.getText().toString() + "(" + item.getUnit() + ")");
        }
        // 审批详情出差里程
        if (ApprovalNodeType.TRAVEL.getValue().equals(helper.documentInfo.getType())) {
            item.check5 = true;
        }
        //业务处理完后重置刷新状态标志位
        item.refreshItem = -1;
        //预算添加
        if (isAmountPaymentOrPurchase(item)) {
            // Only payment or purchase amount rows show budget warnings, and their layouts are
            // remembered for later redraws.
            showBudgetWarnings(holder.ll_payBudget);
            budgetLayouts.add(holder.ll_payBudget);
        } else {
            holder.ll_payBudget.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the views of one number row; ButterKnife binds every annotated field in the
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dtcv_claw)
        public TextView mClaw;
        @BindView(R.id.datv_title)
        public TextView mTitle;
        @BindView(R.id.dsiv_name)
        public TextView mName;
        @BindView(R.id.mark_must)
        public TextView mMust;
        @BindView(R.id.mark_must9)
        public TextView mMust9;
        @BindView(R.id.dsiv_input)
        public NullMenuEditText mInput;
        @BindView(R.id.dtcv_yizhifu)
        public TextView mYizhifu;
        @BindView(R.id.mark_handrail1)
        public View mHandrail1;
        @BindView(R.id.numberLayout)
        public View mLyContent;
        @BindView(R.id.ll_payBudget)
        public LinearLayout ll_payBudget;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Rebuilds one budget warning layout from helper.costBillInfo. Overrun checks from the total
     * module are collected into a single red summary row, non-overrun checks each get a row
     * linking to their own budget, and any other check shows its tips. The layout is hidden when
     * no row is added.
     */
    private void showBudgetWarnings(LinearLayout ll_budget) {
        if (ll_budget == null) return;
        // Cleared first, so repeated calls from onBudgetChanged do not stack duplicate rows.
        ll_budget.removeAllViews();
        List<CostBillBudgetBean> budgetList = helper.costBillInfo.getCostBillBudgetBeanList();
        if (budgetList == null || budgetList.size() <= 0) {
            ll_budget.setVisibility(View.GONE);
            return;
        }
        List<CostBillBudgetBean.BillCheckInfoDTOSBean> list = new ArrayList<>();
        for (final CostBillBudgetBean budgetBean : budgetList) {
            if (ApprovalNodeType.TOTAL.getValue().equals(budgetBean.module)) {
                // 总预算校验
                for (CostBillBudgetBean.BillCheckInfoDTOSBean checkInfo : budgetBean.billCheckInfoDTOS) {
                    if (ApprovalNodeType.BUDGET_OVERRUN.getValue().equals(checkInfo.type)) {
                        // 超预算
                        approverRequired = budgetBean.hasApprover;
                        list.add(checkInfo);
                    } else if (ApprovalNodeType.BUDGET_NOT_OVERRUN.getValue().equals(checkInfo.type)) {
                        // 不超预算
                        View view = View.inflate(ll_budget.getContext(), R.layout.item_outofmoney, null);
                        ll_budget.addView(view);
                        TextView tv_des = (TextView) view.findViewById(R.id.tv_des);
                        tv_des.setText(Html.fromHtml(checkInfo.typeName + "：<u>查看预算</u>"));
                        tv_des.setTextColor(ll_budget.getContext().getResources().getColor(R.color.zx_chat_from_bg));
                        TextFieldUtils.setDrawableRight(ll_budget.getContext(), tv_des, R.mipmap.mail_right);
                        ll_budget.setBackgroundResource(R.drawable.bg_frame_cost_budget2);
                        // Each non-overrun row opens BudgetActivity with its own single check and
                        // its own budget's approver flag.
                        final List<CostBillBudgetBean.BillCheckInfoDTOSBean> clickList = new ArrayList<>();
                        clickList.add(checkInfo);
                        final CostBillBudgetBean budget = budgetBean;
                        tv_des.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogUtils2.d("费控预算", "查看预算 --> item:\n" + budgetList);
                                BudgetActivity.start(ll_budget.getContext(), clickList, budget.hasApprover);
                            }
                        });

                    } else {
                        View view = View.inflate(ll_budget.getContext(), R.layout.item_outofmoney, null);
                        ll_budget.addView(view);
                        TextView tv_des = (TextView) view.findViewById(R.id.tv_des);
                        tv_des.setText(checkInfo.typeName + "：" + checkInfo.tips);
                    }

                    // Every row after the first gets a 5 dp top margin.
                    if (ll_budget.getChildCount() >= 2) {
                        int dp5 = DimensionUtils.dp2px(ll_budget.getContext(), 5.0f);
                        ((LinearLayout.LayoutParams) ll_budget.getChildAt(ll_budget.getChildCount() - 1).getLayoutParams()).topMargin = dp5;
                    }
                }
            } else if (ApprovalNodeType.COST.getValue().equals(budgetBean.module)) {
                // 项目预算校验

            }
        }
        if (list != null && list.size() > 0) {
            View view = View.inflate(ll_budget.getContext(), R.layout.item_outofmoney, null);
            ll_budget.addView(view);
            TextView tv_des = (TextView) view.findViewById(R.id.tv_des);
            // The summary takes its label from the first overrun check and the count from
            // helper.getBudgetCount over all of them.
            tv_des.setText(Html.fromHtml(list.get(0).typeName + "：" + helper.getBudgetCount(list) + "条，<u>查看预算</u>"));
            tv_des.setTextColor(tv_des.getResources().getColor(R.color.common_bg_brght_red));
            tv_des.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BudgetActivity.start(ll_budget.getContext(), list, approverRequired);
                }
            });
        }
        if (ll_budget.getChildCount() == 0) {
            ll_budget.setVisibility(View.GONE);
        } else {
            ll_budget.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否为金额且为采购或借款
     */
    private boolean isAmountPaymentOrPurchase(FormDataJsonBean item) {
        // True only for an amount field whose subtype is payment or purchase.
        return (ApprovalNodeType.AMOUNT.getValue().equals(item.getKeyName()) && ApprovalNodeType.PAYMENT.getValue().equals(item.getSubtype()) ||
                ApprovalNodeType.AMOUNT.getValue().equals(item.getKeyName()) && ApprovalNodeType.PURCHASE.getValue().equals(item.getSubtype()));
    }

    @Override
    public void onBudgetChanged(List<CostBillBudgetBean> billBudgetBeanList) {
        for (LinearLayout linearLayout : budgetLayouts) {
            this.showBudgetWarnings(linearLayout);
        }
    }

    /**
     * Only approval items update helper.approvalData. Money goes to amount and everything else to
     * number, using helper.calculateValue when countLocation is set (not -1) or else the text
     * without commas, and then the helper is notified.
     */
    private void saveNumberValue(FormDataJsonBean item, String text) {
        //保存属性
        if (item.isIsApproval()) {
            //如果是审批单的，并且是金额
            if (ApprovalNodeType.MONEY.getValue().equals(item.getType())) {
                if (item.countLocation != -1) {
                    helper.approvalData.amount = helper.calculateValue(item) + "";
                } else {
                    helper.approvalData.amount = text.replaceAll(",", "");
                }
            } else {
                if (item.countLocation != -1) {
                    helper.approvalData.number = helper.calculateValue(item) + "";
                } else {
                    helper.approvalData.number = text.replaceAll(",", "");
                }
            }
            helper.onApprovalValueChanged();
        }
    }

    //将Amount字段格式化为100.00这样的数字
    public static String formatAmount(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            // toPlainString keeps the result free of exponent notation, so the split on the dot
            // sees ordinary digits.
            String str = NumberUtils.toBigDecimal(value).toPlainString();
            String[] split = str.split("\\.", -1);
            if (split.length == 2) {
                if (split[1].length() == 1) {
                    return str + "0";
                } else if (split[1].length() == 2) {
                    return str;
                }
                return split[0] + "." + split[1].substring(0, 2);
            } else {
                return str + ".00";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //如果字符串为0.00 则返回为空
    public static String formatAmountOrEmpty(String value) {
        // A zero amount shows as empty: "0" and "0.001" both format to "0.00" and return "".
        String str = formatAmount(value);
        return "0.00".equals(str) ? "" : str;
    }
}
