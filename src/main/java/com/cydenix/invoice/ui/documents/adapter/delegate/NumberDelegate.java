/*
 * Renders one numeric or money field of a document form as a RecyclerView row and keeps the form
 * item's stored value in step with what is typed. Binding installs a TextWatcher whose
 * onTextChanged rejects or caps bad input, while afterTextChanged strips commas, stores the value
 * (plus a converted CNY value for money), then asks documentsHelper to update linked items. The
 * instance fields lastValue, formatting and revertPending live on the delegate, so every watcher
 * it creates shares them; they stop its own programmatic setText calls from being processed as
 * user input. After the mode-specific setup, bind applies a one-shot action chosen by
 * item.refreshItem, then sets it to -1.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.documents.CostBillBudgetBean;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.PayeeInfo;
import com.cydenix.base.model.documents.SubsidyFlagInfo;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.Logger;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateNumberInputViewBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.DocumentsHelper;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.cydenix.invoice.ui.documents.utils.DocumentsUtils;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.blankj.utilcode.utils.StringUtils;
import com.google.auto.service.AutoService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 类描述：数字输入布局
 */
@AutoService(InjectInterface.class)
public class NumberDelegate extends BaseItemDelegate<FormDataJsonBean, NumberDelegate.ViewHolder> implements DocumentsHelper.OnCostBudgetLis {
    /**
     * Text captured in beforeTextChanged just before each edit, so onTextChanged can put it back
     * when the new text has more than one point or too many decimals.
     */
    private String lastValue;
    /**
     * Raised before a setText the watcher should ignore: onTextChanged returns at once while it is
     * set, and the next afterTextChanged clears it and returns.
     */
    private boolean formatting = false; // 是否在格式化中
    /**
     * Raised by onTextChanged just before it restores lastValue; the nested callbacks from that
     * setText see it, and afterTextChanged hands over to formatting so the outer afterTextChanged
     * is skipped too.
     */
    private boolean revertPending = false; // 是否已准备好回退
    /**
     * Set true by bind paths that push a value into the field, and false once typed text passes
     * the checks in onTextChanged or when the refresh switch throws.
     */
    private boolean valueUpdating = false;//停止实时联动

    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        // Claims an item only when its raw type, mapped through
        // BaseItemDelegate.resolveTypeConstant, equals NUMBER_TYPE.
        return BaseItemDelegate.NUMBER_TYPE.equals(BaseItemDelegate.resolveTypeConstant(item.getType()));
    }

    /**
     * Binding order matters: label and required mark first, then the watcher and focus listener,
     * then mode-three (approval) or edit-mode setup, then the refreshItem action, and finally the
     * unit suffix. The label is reset here on every bind, so the unit suffix added at the end is
     * never doubled.
     */
    @Override
    public void onBindItemViewHolder(ViewHolder viewHolder, int position, FormDataJsonBean item) {
        //监听费用预算
        documentsHelper.addCostBudgetListener(this);
        // Logs the whole item on every bind.
        Logger.d("Rick", "Number item : " + item.toString());
        // Keeps RecyclerView from reusing this row's views for another item, since the watcher and
        // listeners attached below capture this item.
        viewHolder.setIsRecyclable(false);
        viewHolder.binding.mDsivName.setText(item.getText());
        viewHolder.binding.mMarkMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        // Number of decimals allowed after the point; the decimal check in onTextChanged compares
        // the fraction length with it.
        int dotCount = item.getDotCount();
        // Upper bound parsed from the item's max number, used by the first check in onTextChanged.
        BigDecimal maxNumber = BigDecimalUtils.toBigDecimal(item.getMaxNumber());//最大值
        // Length of the bound's text, reported as the integer digit count in the decimal toast;
        // for a bound of 1000 it is 4, and for 1000.5 it is 6 because the point and the fraction
        // are counted too.
        int maxNumberLength = maxNumber.toString().length();//最大值长度
        // The watcher below is passed to bindEditTextWithWatcher with the item, so every callback
        // closes over this row's item and viewHolder.
        bindEditTextWithWatcher(viewHolder.binding.mDsivInput, item, 0, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // In mode three, a read-only item skips the whole watcher, so display text set
                // later during bind, such as a currency-prefixed amount, is never parsed back into
                // the item's value.
                if (!item.isApprovalEditable() && documentsHelper.isModeThree()) return;
                // Snapshot of the text before this edit; it becomes the fallback for a revert.
                lastValue = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!item.isApprovalEditable() && documentsHelper.isModeThree()) return;
                // 在处理 RevertPending 时直接跳过处理剩余逻辑
                if (revertPending) {
                    return;
                }
                // 在格式化过程中跳过事件处理
                if (formatting) {
                    return;
                }
                // Empty or whitespace-only text skips every check and leaves valueUpdating as it
                // was.
                String inputText = s.toString().trim();
                if (!TextUtils.isEmpty(inputText)) {
                    // 输入最大值判定
                    if(DocumentsUtils.isNumeric(inputText) && maxNumber.compareTo(BigDecimalUtils.toBigDecimal(inputText)) < 0){
                        ToastUtils.show(item.getText() + "不能大于最大值" + maxNumber.toPlainString());
                        viewHolder.binding.mDsivInput.setText(maxNumber.toPlainString());
                        viewHolder.binding.mDsivInput.setSelection(viewHolder.binding.mDsivInput.getText().toString().length());
                        return;
                    }

                    //普通金额，数字类型不能输入超过管控金额
                    if (ConstantConfig.MONEY.getValue().equals(item.getType()) ||
                            ConstantConfig.TAX.getValue().equals(item.getType()) ||
                            ConstantConfig.NUMBER.getValue().equals(item.getType())) {
                        // A second cap from the item's tpmvalue. It applies only in edit mode 2
                        // and while the field has focus, so values pushed in during bind are never
                        // capped by it.
                        String tmpvalue = item.getTpmvalue();//储存的最大值，当编辑模式为2，最大值为自动计算的值，不为空
                        if (!TextUtils.isEmpty(tmpvalue) && item.getEditMode() == 2 && item.inputFocusFlag) {//如果最大值不为空，需要限制
                            Double maxValue = Double.parseDouble(tmpvalue);
                            Logger.d("Rick", "id4 : " + item.getId() + " , 存的最大值 : " + tmpvalue + " ， 当前值：" + inputText);
                            // A cap of zero or below turns this check off.
                            if (maxValue != null && maxValue > 0) {//最大值需要大于0
                                try {
                                    // Text that parseDouble rejects is logged by the catch below,
                                    // and the decimal checks still run.
                                    Double inputValue = Double.parseDouble(inputText);
                                    if (inputValue > maxValue) {
                                        // Example: with tpmvalue "500", typing 600 replaces the
                                        // text with documentsHelper.formatNumber(500.0) and shows
                                        // a toast with that same string.
                                        String value = documentsHelper.formatNumber(maxValue);
                                        ToastUtils.show(item.getText() + "不能大于自动计算值" + value);
                                        viewHolder.binding.mDsivInput.setText(value);
                                        viewHolder.binding.mDsivInput.setSelection(viewHolder.binding.mDsivInput.getText().toString().length());
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    if (inputText.contains(".")) {
                        // 拆分小数点前和小数点后的部分
                        String[] parts = inputText.split("\\.", -1);
                        // Three or more parts means the text has at least two points; the text
                        // goes back to lastValue without a toast.
                        if (parts.length > 2) {
                            // 超过一个小数点 -> 非法输入，直接回退到上一个有效值
                            revertPending = true;
                            viewHolder.binding.mDsivInput.setText(lastValue);
                            viewHolder.binding.mDsivInput.setSelection(viewHolder.binding.mDsivInput.getText().toString().length());
                            return;
                        } else if (parts.length > 1) {
                            // 单个小数点 -> 判断小数部分位数是否超出限制
                            String decimalPart = parts[1]; // 小数点后的部分
                            // The fraction is checked only when it is non-empty and
                            // BigDecimalUtils.compareToZero reports it above zero. Example: with
                            // dotCount 2, going from "3.14" to "3.145" gives a fraction of length
                            // 3, so the field reverts to "3.14" and shows a toast.
                            if (!TextUtils.isEmpty(decimalPart) && BigDecimalUtils.compareToZero(decimalPart) > 0) {
                                if (decimalPart.length() > dotCount) { // 限制小数位数
                                    revertPending = true;
                                    ToastUtils.show(item.getText() + "输入值不能大于" + maxNumberLength + "位整数和" + dotCount + "位小数");
                                    viewHolder.binding.mDsivInput.setText(lastValue);
                                    viewHolder.binding.mDsivInput.setSelection(viewHolder.binding.mDsivInput.getText().toString().length());
                                    return;
                                }
                            }
                        }
                    }
                    // Reached only when the text passed every check above.
                    valueUpdating = false;
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!item.isApprovalEditable() && documentsHelper.isModeThree()) return;
                // This call ends a guarded programmatic setText, so clearing the flag here re-arms
                // the watcher for the next edit.
                if (formatting) {
                    formatting = false; // 重置状态，避免递归
                    return;
                }
                // Revert sequence: onTextChanged set revertPending and restored lastValue. The
                // nested afterTextChanged lands here and swaps revertPending for formatting, and
                // the outer afterTextChanged then sees formatting and returns, so neither pass
                // stores the text.
                if (revertPending) {
                    // 禁用 TextWatcher 防止递归调用
                    formatting = true;
                    revertPending = false; // 已完成回退
                    return;
                }
                try {
                    String value = viewHolder.binding.mDsivInput.getText().toString();
                    // A leading point is dropped, so ".5" becomes "5". The guarded setText makes
                    // the nested callbacks end at the formatting check, and this outer pass
                    // returns right after.
                    if (value.startsWith(".")) {
                        // 禁用 TextWatcher 防止递归调用
                        formatting = true;
                        viewHolder.binding.mDsivInput.setText(value.substring(1));
                        viewHolder.binding.mDsivInput.setSelection(viewHolder.binding.mDsivInput.getText().toString().length());
                        return;
                    } else {
                        // Money fields store the comma-free amount and its CNY equivalent in the
                        // current document currency, then refresh the capital-amount display from
                        // the same amount.
                        if (ConstantConfig.MONEY.getValue().equals(item.getType())) {
                            String amount = value.replaceAll(",", "");
                            item.setValue(amount);
                            String cnyValue = CurrencyUtils.toCnyAmount(amount, documentsHelper.getCurrencyOrDefault());
                            item.setCnyValue(cnyValue);
                            showAmountInWords(viewHolder.binding.mFunctionalCurrencyLayout,
                                    viewHolder.binding.mCurrencyNameLayout,
                                    viewHolder.binding.mTvPriceUnitCh, amount, documentsHelper.getCurrencyOrDefault(), item);
                        } else {
                            // Non-money fields store the text with commas removed and no
                            // conversion.
                            item.setValue(value.replaceAll(",", ""));
                        }

                        //触发联动
                        if (item.refreshItem != 0 && item.refreshItem != 3) {
                            // Because && binds tighter than ||, this reads: subtype SUBSIDY and a
                            // key name of either SUBAMOUNT or DURATION. Those items go to
                            // updateSubsidyTotal, and every other linked item goes to
                            // updateLinkedItems. Linkage is skipped when refreshItem is 0 or 3.
                            if (ConstantConfig.SUBSIDY.getValue().equals(item.getSubtype())
                                    && ConstantConfig.SUBAMOUNT.getValue().equals(item.getKeyName())
                                    || ConstantConfig.SUBSIDY.getValue().equals(item.getSubtype())
                                    && ConstantConfig.DURATION.getValue().equals(item.getKeyName())) {
                                documentsHelper.updateSubsidyTotal(item);
                            } else {
                                documentsHelper.updateLinkedItems(item);
                            }
                        }

                        //最大输入值限制
                        if (item.maxInput != -1) {
                            // A maxInput of -1 means no limit. The check runs after the value is
                            // stored and linkage has fired, so an over-limit value is replaced
                            // only when the setText below re-enters the watcher.
                            double maxInput = item.maxInput;//最大输入值
                            String curInput = value.replaceAll(",", "");
                            // An emptied field makes parseDouble throw here; the catch then skips
                            // onValueInput and postEventForItem, while the payment/purchase check
                            // after the try still runs.
                            double inputValue = Double.parseDouble(curInput);
                            if (inputValue > maxInput) {
                                // Concatenating a double prints a decimal part, so a limit of 3 is
                                // written as "3.0".
                                viewHolder.binding.mDsivInput.setText(maxInput + "");

                                // Labels containing the travel-duration text get a toast phrased
                                // in days; other labels get a toast built from the label itself.
                                if (item.getText().contains("出差时长(天)")) {
                                    ToastUtils.show("不能大于出差时长" + maxInput + "天");
                                } else {
                                    ToastUtils.show("不能大于" + item.getText() + maxInput);
                                }
                                viewHolder.binding.mDsivInput.setSelection(viewHolder.binding.mDsivInput.getText().toString().length());
                                return;
                            }
                        }

                        // Runs only when the text was stored and no limit forced a replacement.
                        onValueInput(item, value);
                        NumberDelegate.this.postEventForItem(item, documentsHelper);

                    }
                } catch (Exception e) {
                    // Failures are only logged; the payment/purchase check below runs whether or
                    // not the try finished.
                    e.printStackTrace();
                }

                //当输入费用方案子项 付款用途/采购类型
                if (isPaymentOrPurchaseAmount(item)) {
                    // 通知
                    documentsHelper.release();
                }
            }
        });

        // Keeps item.inputFocusFlag equal to the focus state, which the edit-mode-2 cap in
        // onTextChanged needs.
        viewHolder.binding.mDsivInput.setOnFocusChangeListener((v1, hasFocus) -> {
            item.inputFocusFlag = hasFocus;
        });

        // Outside mode three, items whose key name is CELLCONTRACTSUBAMOUNT get a text button that
        // passes the item to applyAmountRatio when tapped.
        if (!documentsHelper.isModeThree() &&
                ConstantConfig.CELLCONTRACTSUBAMOUNT.getValue().equals(item.getKeyName())) {
            viewHolder.binding.mYiZhiFuState.setVisibility(View.VISIBLE);
            // A color of 0 is fully transparent, so only the blue text shows.
            viewHolder.binding.mYiZhiFuState.setBackgroundColor(0);
            viewHolder.binding.mYiZhiFuState.setTextColor(ContextCompat.getColor(viewHolder.binding.mYiZhiFuState.getContext(), R.color.common_bg_blue));
            viewHolder.binding.mYiZhiFuState.setText("填充余额");
            viewHolder.binding.mYiZhiFuState.setOnClickListener(v -> {
                applyAmountRatio(item, v);
            });
        }

        // The field at mTvPriceUnitCh is written only by code, such as the converted or capital
        // amount, and is never typed into.
        setEditEnabled(viewHolder.binding.mTvPriceUnitCh, false);

        // Mode three: editability comes from isApprovalEditable instead of the item's edit mode,
        // and read-only values get display formatting.
        if (documentsHelper.isModeThree()) {
            if (isPaymentOrPurchaseAmount(item)) {
                // Payment or purchase amounts call documentsHelper.init here, and the watcher
                // calls documentsHelper.release after each edit of the same kind of item.
                documentsHelper.init();
            }

            // Approval-editable items stay typeable; the required mark is shown only when the item
            // is both editable and required.
            setEditEnabled(viewHolder.binding.mDsivInput, item.isApprovalEditable());
            // 是否必填
            viewHolder.binding.mMarkMust.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);

            //判断按钮是否展示
            if ((ConstantConfig.HOURS.getValue().equals(item.getKeyName()) || ConstantConfig.AMOUNT.getValue().equals(item.getKeyName()))
                    && (ConstantConfig.SUBTRAVEL.getValue().equals(item.getSubtype()) || ConstantConfig.PURCHASE.getValue().equals(item.getSubtype())
                            || ConstantConfig.SUBSIDY.getValue().equals(item.getSubtype()))) {
                viewHolder.binding.mHandrail1.setVisibility(View.GONE);
            } else {
                viewHolder.binding.mHandrail1.setVisibility(View.GONE);
            }

            String valueOrEmpty = item.valueOrEmpty();
            boolean editable = item.isApprovalEditable();
            // A read-only item in mode three gets a gray label.
            setDarkOrGrayTextColor(viewHolder.binding.mDsivName, !editable && documentsHelper.isModeThree());

            if (!editable) {
                // 不可编辑

                if (StringUtils.isEmpty(valueOrEmpty)) {
                    // An empty read-only value shows ConstantConfig.LINE instead of blank text.
                    viewHolder.binding.mDsivInput.setText(ConstantConfig.LINE.getValue());
                } else {
                    if (ConstantConfig.MONEY.getValue().equals(item.getType()) || ConstantConfig.TAX.getValue().equals(item.getType())) {
                        // Money and tax values are cut to two decimals before the integer part
                        // gets thousands separators.
                        valueOrEmpty = formatTwoDecimals(item.valueOrEmpty());
                        try {
                            String[] split = valueOrEmpty.replaceAll(",", "").split("\\.", -1);
                            char[] chars = split[0].toCharArray();
                            int length = chars.length;
                            if (length > 3) {
                                // 整数部分每三位插入千分位分隔符
                                StringBuilder stringBuilder = new StringBuilder();
                                // The loop copies digits from the right, adding a comma after
                                // every third one, and stops before the first digit, which is
                                // added after the loop. Example: "1234567.89" builds "7", "67",
                                // ",567", "4,567", "34,567", ",234,567", then "1,234,567", and the
                                // ".89" fraction is appended. Stopping early avoids a leading
                                // comma, so "123456" becomes "123,456".
                                for (int i = 1; i < length; i++) {
                                    stringBuilder.insert(0, chars[length - i]);
                                    if (i % 3 == 0) {
                                        stringBuilder.insert(0, ",");
                                    }
                                }
                                stringBuilder.insert(0, chars[0]);
                                if (split.length > 1) {
                                    stringBuilder.append(".").append(split[1]);
                                }
                                // The watcher returns at its mode-three read-only guard before it
                                // can reset formatting, so the flag is cleared right after the
                                // setText.
                                formatting = true;
                                viewHolder.binding.mDsivInput.setText(stringBuilder.toString());
                                formatting = false;
                            } else {
                                viewHolder.binding.mDsivInput.setText(valueOrEmpty);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        viewHolder.binding.mDsivInput.setText(valueOrEmpty);
                    }
                }

            } else {
                viewHolder.binding.mDsivInput.setText(valueOrEmpty);
            }

            // Money items in mode three show the currency code after the label. A non-empty value
            // refreshes the capital-amount display and builds a display string: for CNY it is
            // ConstantConfig.CNY and the amount; otherwise it is the currency code and amount,
            // followed by ConstantConfig.CNY and the converted amount in full-width brackets. Both
            // amounts have two decimals and thousands separators.
            if (ConstantConfig.MONEY.getValue().equals(item.getType())) {
                CurrencyInfo currencyOrDefault = documentsHelper.getCurrencyOrDefault();
                viewHolder.binding.mDsivName.setText(formatNameWithCode(item, currencyOrDefault.getCode()));
                if (!TextUtils.isEmpty(item.valueOrEmpty())) {
                    boolean isCny = CurrencyUtils.isCnyCode(currencyOrDefault.getCode());
                    showAmountInWords(viewHolder.binding.mFunctionalCurrencyLayout,
                            viewHolder.binding.mCurrencyNameLayout,
                            viewHolder.binding.mTvPriceUnitCh, item.valueOrEmpty(), currencyOrDefault, item);

                    String value = isCny ? (ConstantConfig.CNY + " ") + addThousandsSeparators(formatTwoDecimals(item.valueOrEmpty()))
                            : (currencyOrDefault.getCode() +
                            " " + addThousandsSeparators(formatTwoDecimals(item.valueOrEmpty())) +"（" + ConstantConfig.CNY
                                    + " " +
                                    addThousandsSeparators( formatTwoDecimals(CurrencyUtils.toCnyAmount(item.valueOrEmpty(), currencyOrDefault))) + "）"
                    );
                    // Only a read-only field shows the built string; an editable field keeps the
                    // plain value set above so it can still be parsed.
                    if (!item.isApprovalEditable()) {
                        viewHolder.binding.mDsivInput.setText(value);
                    }
                }
            }

            // Mode three posts the item's event on every bind.
            postEventForItem(item, documentsHelper);


        } else {

            // 如果是金额类型
            if (ConstantConfig.MONEY.getValue().equals(item.getType())) {
                CurrencyInfo currencyOrDefault = documentsHelper.getCurrencyOrDefault();
                boolean isCny = CurrencyUtils.isCnyCode(currencyOrDefault.getCode());
                // frist is 0 only on an item's first bind. A CNY amount is written straight into
                // the field, while other currencies first refresh the capital-amount display.
                if (item.frist == 0) {
                    if (isCny) {
                        viewHolder.binding.mDsivInput.setText(item.valueOrEmpty());
                        viewHolder.binding.mDsivInput.setSelection(viewHolder.binding.mDsivInput.getText().toString().length());
                    } else {
                        showAmountInWords(viewHolder.binding.mFunctionalCurrencyLayout,
                                viewHolder.binding.mCurrencyNameLayout,
                                viewHolder.binding.mTvPriceUnitCh, item.valueOrEmpty(), currencyOrDefault, item);
                    }
                }

                viewHolder.binding.mDsivName.setText(formatNameWithCode(item, currencyOrDefault.getCode()));

                // The currency name row is shown only for currencies that CurrencyUtils.isCnyCode
                // does not match.
                if (isCny) {
                    viewHolder.binding.mCurrencyNameLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.binding.mCurrencyNameLayout.setVisibility(View.VISIBLE);
                }
            }

            // Runs once per item: frist is set to 1 first, so later rebinds do not overwrite what
            // the user typed. The event is posted, and a non-null value is written into the field,
            // with two decimals for money and tax.
            if (item.frist == 0) {
                item.frist = 1;
                // 刷新选项
                postEventForItem(item, documentsHelper);
                if (item.getValue() != null) {
                    valueUpdating = true;
                    // 金额
                    if (ConstantConfig.MONEY.getValue().equals(item.getType()) || ConstantConfig.TAX.getValue().equals(item.getType())) {
                        viewHolder.binding.mDsivInput.setText(formatTwoDecimals(item.valueOrEmpty()));
                    } else {
                        if (!TextUtils.isEmpty(item.valueOrEmpty())) {
                            viewHolder.binding.mDsivInput.setText(item.valueOrEmpty());
                        }
                    }
                    // Passes the field's text after the setText above, so money and tax get the
                    // two-decimal form.
                    onValueInput(item, viewHolder.binding.mDsivInput.getText().toString());
                }
            }

            // 小数点位数
            int count = item.getDotCount();
            //非自定义且无小数位时只能输入整数
            if (!item.custom && count == 0) {
                viewHolder.binding.mDsivInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                viewHolder.binding.mDsivInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }

            // Inside this branch isDisable is true, so the field is always locked and both the
            // background and the text turn gray.
            if (item.isDisable()) {
                // 禁输
                setEditEnabled(viewHolder.binding.mDsivInput, !item.isDisable());
                viewHolder.binding.mLyContent.setBackgroundColor(getColorById(item.isDisable() ?
                        R.color.common_bg_disable_gray : R.color.android_white));
                setDarkOrGrayTextColor(viewHolder.binding.mDsivName, item.isDisable());
                setDarkOrGrayTextColor(viewHolder.binding.mDsivInput, item.isDisable());
            } else {
                // 自定义费用项 || App是否能编辑
                if (item.isInput() || (!item.isInput() && item.getEditMode() > 0)) {
                    valueUpdating = true;
                    setEditEnabled(viewHolder.binding.mDsivInput, true);
                } else {
                    valueUpdating = true;
                    setEditEnabled(viewHolder.binding.mDsivInput, false);
                }
            }

        }
        // One-shot action chosen by refreshItem: 0 and 1 do nothing here, and the other cases push
        // a value pushed in from elsewhere into the field. After the switch, refreshItem is set to
        // -1, so a later rebind does not repeat the action. Any exception is logged and clears
        // valueUpdating.
        try {
            switch (item.refreshItem) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    // 重置货币单位
                    CurrencyInfo mCurrency = documentsHelper.getCurrencyOrDefault();
                    // Case 2 follows a currency change: the label gets the new code, the value is
                    // re-shown and converted to CNY, and linkage and cost sharing are recomputed
                    // for the new amount.
                    viewHolder.binding.mDsivName.setText(formatNameWithCode(item, mCurrency.getCode()));
                    viewHolder.binding.mDsivInput.setText(item.valueOrEmpty());
                    if (viewHolder.binding.mDsivInput.getText() != null) {
                        viewHolder.binding.mDsivInput.setSelection(viewHolder.binding.mDsivInput.getText().toString().length());
                    }
                    // 币种换算
                    String cnyValue = CurrencyUtils.toCnyAmount(item.valueOrEmpty(), mCurrency);
                    showAmountInWords(viewHolder.binding.mFunctionalCurrencyLayout,
                            viewHolder.binding.mCurrencyNameLayout,
                            viewHolder.binding.mTvPriceUnitCh, item.valueOrEmpty(), mCurrency, item);
                    item.setCnyValue(cnyValue);

                    //触发联动
                    if (ConstantConfig.SUBSIDY.getValue().equals(item.getSubtype())
                            && ConstantConfig.SUBAMOUNT.getValue().equals(item.getKeyName())
                            || ConstantConfig.SUBSIDY.getValue().equals(item.getSubtype())
                            && ConstantConfig.DURATION.getValue().equals(item.getKeyName())) {
                        // The same SUBSIDY plus SUBAMOUNT or DURATION rule as in the watcher
                        // decides which linkage call runs.
                        documentsHelper.updateSubsidyTotal(item);
                    } else {
                        documentsHelper.updateLinkedItems(item);
                    }
                    // Runs after the CNY value is stored on the item.
                    documentsHelper.recalcCostShare(item);

                    break;
                case 3:
                case 6:
                    // Cases 3 and 6 take their value from item.dataEvent, which must be non-null
                    // for anything to happen. The event type picks the formatting, and afterwards
                    // linked items and the total are refreshed.
                    valueUpdating = true;
                    if (item.dataEvent != null) {
                        if (ConstantConfig.DATEAREA.getValue().equals(item.dataEvent.type)) {
                            //日期时长
                            viewHolder.binding.mDsivInput.setText(String.valueOf(item.dataEvent.data));
                        } else if (ConstantConfig.MONEY.getValue().equals(item.dataEvent.type) || ConstantConfig.TAX.getValue().equals(item.dataEvent.type) ||
                                ConstantConfig.NUMBER.getValue().equals(item.dataEvent.type)) {
                            String dataValue = null;
                            if (item.dataEvent.data != null) {
                                // A NUMBER item is formatted through documentsHelper.formatNumber.
                                // Other items get two decimals, a stored value and CNY value
                                // through setValueAndConvert, and a capital-amount refresh.
                                if (ConstantConfig.NUMBER.getValue().equals(item.getType())) {
                                    //数字类型格式化
                                    dataValue = documentsHelper.formatNumber(Double.parseDouble(item.dataEvent.data.toString()));
                                } else {
                                    dataValue = formatTwoDecimals(item.dataEvent.data.toString());
                                    dataValue = setValueAndConvert(item, dataValue, viewHolder.binding.mTvPriceUnitCh);
                                    showAmountInWords(viewHolder.binding.mFunctionalCurrencyLayout,
                                            viewHolder.binding.mCurrencyNameLayout,
                                            viewHolder.binding.mTvPriceUnitCh, formatTwoDecimals(item.dataEvent.data.toString()), documentsHelper.getCurrencyOrDefault(), item);
                                }
                            }
                            // dataValue stays null when the event carries no data, and a null text
                            // shows as an empty field.
                            viewHolder.binding.mDsivInput.setText(dataValue);
                        } else if (ConstantConfig.SUBIDY.getValue().equals(item.dataEvent.type)) {
                            // 补贴子项
                            viewHolder.binding.mDsivInput.setText(setValueAndConvert(item, formatTwoDecimals(item.dataEvent.data.toString()), viewHolder.binding.mTvPriceUnitCh));
                            showAmountInWords(viewHolder.binding.mFunctionalCurrencyLayout,
                                    viewHolder.binding.mCurrencyNameLayout,
                                    viewHolder.binding.mTvPriceUnitCh, formatTwoDecimals(item.dataEvent.data.toString()), documentsHelper.getCurrencyOrDefault(), item);
                        } else {
                            // Unmatched event types are treated like a money value: two decimals,
                            // stored through setValueAndConvert, and a capital-amount refresh.
                            viewHolder.binding.mDsivInput.setText(setValueAndConvert(item, formatTwoDecimals(item.dataEvent.data.toString()), viewHolder.binding.mTvPriceUnitCh));
                            showAmountInWords(viewHolder.binding.mFunctionalCurrencyLayout,
                                    viewHolder.binding.mCurrencyNameLayout,
                                    viewHolder.binding.mTvPriceUnitCh, formatTwoDecimals(item.dataEvent.data.toString()), documentsHelper.getCurrencyOrDefault(), item);
                        }
                        documentsHelper.updateLinkedItems(item);
                        documentsHelper.refreshTotal();
                    }
                    break;
                case 4:
                    valueUpdating = true;
                    // Case 4 reads item.dataEvent without a null check and casts its data
                    // according to the event type.
                    if (ConstantConfig.PAYEENAME.getValue().equals(item.dataEvent.type)) {
                        // 收款账户
                        PayeeInfo data = (PayeeInfo) item.dataEvent.data;
                        viewHolder.binding.mDsivInput.setText(data.getBankAccount());
                    } else if (ConstantConfig.REFRESHSUBIDY.getValue().equals(item.dataEvent.type)) {
                        // 动态刷新补贴子项
                        try {
                            // No subsidy data clears the field and unlocks it for manual input.
                            if (item.dataEvent.data == null) {
                                viewHolder.binding.mDsivInput.setText("");
                                setEditEnabled(viewHolder.binding.mDsivInput, true);
                                item.setIsInput(true);
                            } else {
                                SubsidyFlagInfo subsidyFlagInfo = (SubsidyFlagInfo) item.dataEvent.data;
                                viewHolder.binding.mDsivInput.setText(setValueAndConvert(item, subsidyFlagInfo.getAmount(), viewHolder.binding.mTvPriceUnitCh));
                                showAmountInWords(viewHolder.binding.mFunctionalCurrencyLayout,
                                        viewHolder.binding.mCurrencyNameLayout,
                                        viewHolder.binding.mTvPriceUnitCh, subsidyFlagInfo.getAmount(), documentsHelper.getCurrencyOrDefault(), item);
                                // A subsidy with an amount locks the field, and one without an
                                // amount leaves it typeable; item.setIsInput records which.
                                if (StringUtils.isEmpty(subsidyFlagInfo.getAmount())) {
                                    setEditEnabled(viewHolder.binding.mDsivInput, true);
                                    item.setIsInput(true);
                                } else {
                                    setEditEnabled(viewHolder.binding.mDsivInput, false);
                                    item.setIsInput(false);
                                }
                            }
                        } catch (Exception e) {
                            // A failed cast or conversion falls back to an empty, typeable field.
                            e.printStackTrace();
                            viewHolder.binding.mDsivInput.setText("");
                            setEditEnabled(viewHolder.binding.mDsivInput, true);
                            item.setIsInput(true);
                        }

                    }
                    break;
                case 5:
                    // 刷新费用单号
                    if (ConstantConfig.SUBTRAVEL.getValue().equals(item.getSubtype())
                            && ConstantConfig.TRAVELTIME.getValue().equals(item.getKeyName())) {
                        // Case 5 only touches SUBTRAVEL items keyed TRAVELTIME. It copies
                        // documentsHelper.billId into the value and the field, and into tpmvalue
                        // when the edit mode is 2. An empty billId changes nothing.
                        String costBillIdTemp = documentsHelper.billId;
                        if (!TextUtils.isEmpty(costBillIdTemp)) {
                            if (!TextUtils.isEmpty(costBillIdTemp) && item.getEditMode() == 2){
                                item.setTpmvalue(costBillIdTemp);
                            }
                            item.setValue(costBillIdTemp);
                            viewHolder.binding.mDsivInput.setText(costBillIdTemp);
                        }
                    }
                    break;
                case 7:
                    // Case 7 re-shows the stored value with two decimals and moves the caret to
                    // the end.
                    viewHolder.binding.mDsivInput.setText(formatTwoDecimals(item.valueOrEmpty()));
                    if (viewHolder.binding.mDsivInput.getText() != null) {
                        viewHolder.binding.mDsivInput.setSelection(viewHolder.binding.mDsivInput.getText().toString().length());
                    }
                    break;

                case 8:
                case 9:
                    // Cases 8 and 9 do the same two-decimal re-show as case 7.
                    viewHolder.binding.mDsivInput.setText(formatTwoDecimals(item.valueOrEmpty()));
                    if (viewHolder.binding.mDsivInput.getText() != null) {
                        viewHolder.binding.mDsivInput.setSelection(viewHolder.binding.mDsivInput.getText().toString().length());
                    }
                    break;
            }
        } catch (Exception e) {
            // A failure in any case is logged and clears valueUpdating; the rest of bind still
            // runs.
            e.printStackTrace();
            valueUpdating = false;
        }

        // 判断按钮是否展示
        if ((ConstantConfig.HOURS.getValue().equals(item.getKeyName()) || ConstantConfig.AMOUNT.getValue().equals(item.getKeyName()))
                && (ConstantConfig.SUBTRAVEL.getValue().equals(item.getSubtype()) || ConstantConfig.PURCHASE.getValue().equals(item.getSubtype())
                || ConstantConfig.SUBSIDY.getValue().equals(item.getSubtype()))) {
            viewHolder.binding.mHandrail1.setVisibility(View.GONE);
        } else {
            viewHolder.binding.mHandrail1.setVisibility(View.GONE);
        }

        /** 显示单位*/
        if (!StringUtils.isEmpty(item.getUnit())) {
            // Appends the unit in brackets to whichever label is showing now, so "Qty" with unit
            // "kg" becomes "Qty(kg)".
            viewHolder.binding.mDsivName.setText(viewHolder.binding.mDsivName.getText().toString() + "(" + item.getUnit() + ")");
        }

        //差旅模板标记
        if (ConstantConfig.TRAVEL.getValue().equals(documentsHelper.template.getType())) {
            // Items in a travel template get check5 set on every bind.
            item.check5 = true;
        }

        //默认重置标志
        item.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        // Inflates against the parent for layout params, but does not attach, because RecyclerView
        // adds the row itself.
        DelegateNumberInputViewBinding binding = DelegateNumberInputViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ViewHolder(binding.getRoot(), binding);
    }

    /**
     * Holds the generated view binding so bind can reach every child view without lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set once in the constructor; every view access in onBindItemViewHolder goes through it.
         */
        public DelegateNumberInputViewBinding binding;

        public ViewHolder(@NonNull View itemView, DelegateNumberInputViewBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }

    }

    /**
     * 金额转中文大写
     */
    private void showAmountInWords(View mFunctionalCurrencyLayout, View mCurrencyNameLayout, TextView mCapitalAmount, String inputAmount,
                                   CurrencyInfo currencyInfo, FormDataJsonBean item) {
        // do/while(false) lets each check break out early. Hidden words or a non-money item hide
        // the CNY capital layout, and empty input or a missing currency clears the text. Otherwise
        // a non-CNY amount writes "converted CNY amount;capital text", while a CNY amount writes
        // only its capital text. Every call sets mCapitalAmount or a layout's visibility, so
        // callers that set mCapitalAmount just before see that text replaced.
        do {
            // 1. 先判断 item 是否需要展示「金额大写」
            if (item == null || !item.isShowAmountInWords()) {
                mFunctionalCurrencyLayout.setVisibility(View.GONE); // 隐藏人民币大写布局
                break; // 不需要后续逻辑，退出
            }

            // 2. 只有 MONEY 类型的 item 才需要展示大写
            boolean isMoney = ConstantConfig.MONEY.getValue().equals(item.getType());
            if (!isMoney) {
                mFunctionalCurrencyLayout.setVisibility(View.GONE);
                break;
            }

            // 3. 处理输入为空/货币信息为空的情况
            if (TextUtils.isEmpty(inputAmount) || currencyInfo == null) {
                // Only the text is cleared; both layouts keep their current visibility.
                mCapitalAmount.setText("");
                break;
            }

            // 4. 判断是否是人民币（非人民币需要展示功能货币）
            boolean isCny = CurrencyUtils.isCnyCode(currencyInfo.getCode());
            StringBuilder amountBuilder = new StringBuilder();
            if (!isCny) {
                // 非人民币：展示功能货币名称，转换为人民币后拼接大写
                mCurrencyNameLayout.setVisibility(View.VISIBLE);
                // The CNY amount comes from CurrencyUtils.toCnyAmount, and the capital text is
                // built from that converted amount, not from the input.
                String cnyAmount = CurrencyUtils.toCnyAmount(inputAmount, currencyInfo); // 转换为人民币金额字符串
                amountBuilder.append(cnyAmount);

                // 仅当 item 设置了展示大写时，才拼接大写格式
                if (item.isShowAmountInWords()) {
                    amountBuilder.append(";");
                    String chineseCapital = BigDecimalUtils.toChineseCapital(cnyAmount);
                    amountBuilder.append(chineseCapital);
                }
            } else {
                // 是人民币：不展示功能货币名称，直接转换为大写
                mCurrencyNameLayout.setVisibility(View.GONE);
                if (item.isShowAmountInWords()) {
                    String chineseCapital = BigDecimalUtils.toChineseCapital(inputAmount);
                    amountBuilder.append(chineseCapital);
                } else {
                    mFunctionalCurrencyLayout.setVisibility(View.GONE);
                }
            }
            mCapitalAmount.setText(amountBuilder);
        } while (false);
    }

    /**
     * Builds "label（code）" with full-width brackets, for example "Amount（USD）". A null item yields
     * just the code.
     */
    private String formatNameWithCode(FormDataJsonBean item, String code) {
        StringBuilder currencyName = new StringBuilder();
        if (item != null) {
            currencyName.append(item.getText());
            currencyName.append("（").append(code).append("）");
        } else {
            currencyName.append(code);
        }
        return currencyName.toString();
    }

    /**
     * 回调数值变更
     */
    private void onValueInput(FormDataJsonBean item, String value) {

    }

    /**
     * 是否为付款或采购的金额字段
     */
    private boolean isPaymentOrPurchaseAmount(FormDataJsonBean item) {
        // True only for the AMOUNT key with a PAYMENT or PURCHASE subtype; these are the items
        // that call documentsHelper.init and documentsHelper.release.
        return (ConstantConfig.AMOUNT.getValue().equals(item.getKeyName()) &&
                ConstantConfig.PAYMENT.getValue().equals(item.getSubtype())) ||
                (ConstantConfig.AMOUNT.getValue().equals(item.getKeyName()) && ConstantConfig.PURCHASE.getValue().equals(item.getSubtype()));
    }

    /**
     * 费用预算查询成功
     */
    @Override
    public void onBudgetLoaded(List<CostBillBudgetBean> billBudgetBeanList) {

    }

    /**
     * 按金额与比例填充余额
     */
    private void applyAmountRatio(FormDataJsonBean item, View mYiZhiFuState) {
        // Nothing happens unless documentsHelper returns a map that holds both "amount" and
        // "ratio"; their values go to updateRemainAmount unchanged.
        Map<String, String> amountRatio = documentsHelper.buildContractRatios(item);
        if (amountRatio != null) {
            if (amountRatio.containsKey("amount")) {
                if (amountRatio.containsKey("ratio")) {
                    // 更新剩余金额
                    documentsHelper.updateRemainAmount(item, amountRatio.get("amount"), amountRatio.get("ratio"));
                }
            }
        }

    }

    /**
     * 设置值和转换化
     */
    private String setValueAndConvert(FormDataJsonBean item, String dataValue, EditText mTvPriceUnitCh) {
        // Only MONEY items store the value and its CNY conversion and show the converted amount in
        // the field at mTvPriceUnitCh. Every type gets the input string back unchanged, so the
        // caller can put it into the main field.
        if (ConstantConfig.MONEY.getValue().equals(item.getType())) {
            CurrencyInfo currency = documentsHelper.getCurrencyOrDefault();
            String cnyValue = CurrencyUtils.toCnyAmount(dataValue, currency);
            item.setValue(dataValue);
            item.setCnyValue(cnyValue);
            mTvPriceUnitCh.setText(cnyValue);
        }
        return dataValue;
    }

}
