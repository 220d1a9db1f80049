package com.cydenix.invoice.ui.documents;

import android.text.TextUtils;
import android.util.ArrayMap;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.InvoiceTypeSubmitInfo;
import com.cydenix.base.model.documents.RelevanceItemInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.documents.value.DateAreaValue;
import com.cydenix.base.model.documents.value.TotalCountValue;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.model.mileage.MileageItemBean;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.invoice.ui.documents.adapter.DecumentsAdapter;
import com.cydenix.invoice.ui.documents.utils.DocumentsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds and evaluates calculated form fields from the other entries in formDataList, then posts
 * the results on the EventBus.
 */
public class DocumentsHelper {

    public List<FormDataJsonBean> formDataList = new ArrayList<>();
    /**
     * Maps a field id to every position in formDataList that holds that id. A field repeated
     * across rows has several entries, and each reference to it in a formula expands over all of
     * them.
     */
    private Map<String, List<Integer>> indexMap = new ArrayMap<>();
    public DecumentsAdapter adapter;
    public TemplateDataTypeInfo sourceTemplate;
    public String title;
    public Gson gson = new Gson();
    /**
     * Formulas are joined into text and run by this engine. getEngineByName returns null when no
     * "javascript" engine is present. eval then throws, the catch sets the result to 0, and the
     * event is still posted.
     */
    public ScriptEngine scriptEngine = new ScriptEngineManager().getEngineByName("javascript");
    private int selectedIndex2 = -1;

    /**
     * Key is field id plus calcLocation. Value is read as {dataLocation, calcLocation}, so every
     * stored array needs at least two entries.
     */
    private HashMap<String, int[]> amountPositions = new HashMap<>();

    /**
     * Passed into every SelectDataEvent so listeners can tell this helper's events from others.
     */
    public String eventTag;



    /**
     * Recomputes each calculated field whose formDataList index is in values. itemInfo is the
     * field that just changed. Each formula is assembled as an arithmetic string, evaluated,
     * rounded to two decimals and posted. An exception that escapes a single item reaches the
     * outer catch and stops the rest of the loop.
     */
    private void updateCalcValues(List<Integer> values, FormDataJsonBean itemInfo) {
        try {
            for (Integer digitIndex : values) {
                FormDataJsonBean fb = formDataList.get(digitIndex);
                // When the cached positions match this field's own positions, it is the record
                // being edited and keeps its value. A one-element array here would throw on
                // positions[1].
                int[] positions = amountPositions.get(fb.getId() + fb.calcLocation);
                Logger.d("Rick", "Number item 有没有存值1 : " + (positions == null) + " , id : " + fb.getId() + " , text : " + fb.getText());
                if (positions != null && positions.length > 0) {
                    Logger.d("Rick", "Number item 有没有存值2 : " + positions.length);
                    // 如果当前修改的记录和缓存中的一致，不做更新
                    if (fb.dataLocation == positions[0] && fb.calcLocation == positions[1]) {
                        continue;
                    }
                }

                // This is the starting value. It is only replaced when a formula is evaluated, so
                // a field whose formula builds nothing posts its current value. A non-empty string
                // that does not parse as a number throws out to the outer catch.
                double value;
                if (fb.getValue() != null && fb.getValue() instanceof String) {
                    String valueStr = fb.getValue().toString();
                    if (!TextUtils.isEmpty(valueStr)) {
                        value = Double.parseDouble(valueStr);
                    } else {
                        value = 0;
                    }
                } else if (fb.getValue() != null && fb.getValue() instanceof Double) {
                    value = (Double) fb.getValue();
                } else {
                    value = 0;
                }

                // -1 marks a field outside any repeated row. Any other value is the row column
                // that the row branch below compares against.
                int location2 = fb.countLocation;
                if (location2 == -1) {
                    StringBuilder calcSb = new StringBuilder();
                    if (!ListUtil.isEmpty(fb.getCount())) {
                        for (RelevanceItemInfo info : fb.getCount()) {
                            // An entry with neither id nor type adds nothing to the expression.
                            if (!TextUtils.isEmpty(info.getId()) || !TextUtils.isEmpty(info.getType())) {
                                if (!TextUtils.isEmpty(info.getId())) {
                                    List<Integer> index = indexMap.get(info.getId());
                                    if (ListUtil.isEmpty(index)) {
                                        continue;
                                    }
                                    // Inner references add up every visible copy of the field,
                                    // with a "+" between them. More than one copy is wrapped in
                                    // brackets so the sum binds as one operand. For example,
                                    // values 2, 3 and 5 give "(2.0+3.0+5.0)".
                                    if (info.isInner()) {
                                        if (index.size() > 1) {
                                            calcSb.append("(");
                                        }
                                        boolean hasValue = false;
                                        int length = -1;
                                        for (Integer pp : index) {
                                            length ++;
                                            try {
                                                FormDataJsonBean fb2 = formDataList.get(pp);
                                                // A hidden copy is skipped. If it was the last one,
                                                // a "+" is left dangling, and the trim below removes
                                                // it.
                                                if (fb2.isHide()) {
                                                    continue;
                                                }

                                                if (ConstantConfig.DATEAREA.getValue().equals(fb2.getType())) {
                                                    // The value is converted to JSON and back, turning
                                                    // whatever object getValue holds into a
                                                    // DateAreaValue. Only its number part enters the
                                                    // formula.
                                                    DateAreaValue areaValue = gson.fromJson(gson.toJson(fb2.getValue()), DateAreaValue.class);
                                                    if (areaValue != null && !TextUtils.isEmpty(areaValue.getNumber())) {
                                                        calcSb.append(toNumberLiteral(areaValue.getNumber()));
                                                    } else {
                                                        calcSb.append("0");
                                                    }
                                                } else {
                                                    calcSb.append(fb2.getValue() != null ? toNumberLiteral(fb2.getValue().toString()) : "0");
                                                }
                                                hasValue = true;
                                                // length counts every copy, hidden ones included.
                                                // That makes it the position in index, not the count
                                                // of values appended.
                                                if (length < index.size() - 1) {
                                                    calcSb.append("+");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // This check covers the whole expression built so far, not
                                        // just this reference. The last character decides both the
                                        // trim and the bracket handling.
                                        if (calcSb.length() > 0) {
                                            String xu = calcSb.substring(calcSb.length() - 1, calcSb.length());
                                            if (xu.equals("+") || xu.equals("-") || xu.equals("*") || xu.equals("/")) {
                                                calcSb.deleteCharAt(calcSb.length() - 1);
                                            }

                                            if (index.size() > 1) {
                                                // If every copy was hidden, the last character is
                                                // the "(" opened above. In that case it is removed
                                                // instead of closed, so the reference leaves nothing
                                                // behind.
                                                if (!xu.equals("(") || hasValue) {
                                                    calcSb.append(")");
                                                } else {
                                                    calcSb.deleteCharAt(calcSb.length() - 1);
                                                }
                                            }
                                        }
                                    } else {
                                        // Outside the inner mode, each visible copy is appended
                                        // with no operator between copies. The formula's own
                                        // operator entries are expected to separate operands.
                                        for (Integer pp : index) {
                                            try {
                                                FormDataJsonBean fb2 = formDataList.get(pp);
                                                if (fb2.isHide()) {
                                                    continue;
                                                }

                                                if (ConstantConfig.MILEAGE.getValue().equals(fb2.getType())) {
                                                    Type listType = new TypeToken<List<MileageItemBean>>() {}.getType();
                                                    // Mileage contributes the sum of its items'
                                                    // subsidies. A subsidy that does not parse throws,
                                                    // this copy is skipped by the catch, and nothing is
                                                    // appended for it.
                                                    List<MileageItemBean> beans = gson.fromJson(gson.toJson(fb2.getList()), listType);
                                                    if (!ListUtil.isEmpty(beans)) {
                                                        double subsidies = 0;
                                                        for (int i = 0; i < beans.size(); i++) {
                                                            subsidies = BigDecimalUtils.addDouble(subsidies, Double.parseDouble(beans.get(i).getSubsidies()));
                                                        }
                                                        calcSb.append(subsidies);
                                                    } else {
                                                        calcSb.append("0");
                                                    }
                                                } else if (ConstantConfig.DATEAREA.getValue().equals(fb2.getType())) {
                                                    DateAreaValue areaValue = gson.fromJson(gson.toJson(fb2.getValue()), DateAreaValue.class);
                                                    if (areaValue != null && !TextUtils.isEmpty(areaValue.getNumber())) {
                                                        calcSb.append(toNumberLiteral(areaValue.getNumber()));
                                                    } else {
                                                        calcSb.append("0");
                                                    }
                                                } else if (ConstantConfig.INVOICE.getValue().equals(fb2.getType())) {
                                                    // The list is cast directly to InvoiceInfo, not
                                                    // converted through JSON as the other types are.
                                                    // Elements of another type fail here, and the catch
                                                    // skips the copy.
                                                    List<InvoiceInfo> datas = (List<InvoiceInfo>) fb2.getList();
                                                    if (!ListUtil.isEmpty(datas)) {
                                                        double amount = 0;
                                                        for (int j = 0; j < datas.size(); j++) {
                                                            InvoiceInfo data = datas.get(j);
                                                            // The reference key chooses the column to add up.
                                                            // With any other key the sum stays 0, but "0.0" is
                                                            // still appended.
                                                            if (ConstantConfig.AMOUNTTAX.getValue().equals(info.getKey())) {
                                                                if (!TextUtils.isEmpty(data.getAmountTax())) {
                                                                    amount = BigDecimalUtils.addDouble(amount, Double.parseDouble(data.getAmountTax()));
                                                                }
                                                            } else if (ConstantConfig.DEDUCTIONTAX.getValue().equals(info.getKey())) {
                                                                if (!TextUtils.isEmpty(data.getDeductionTax())) {
                                                                    amount = BigDecimalUtils.addDouble(amount, Double.parseDouble(data.getDeductionTax()));
                                                                }
                                                            }
                                                        }
                                                        calcSb.append(amount);
                                                    } else {
                                                        calcSb.append("0");
                                                    }
                                                } else if (ConstantConfig.INVOICETYPE.getValue().equals(fb2.getType())) {
                                                    if (fb2.getValue() == null) {
                                                        calcSb.append("0");
                                                    } else {
                                                        InvoiceTypeSubmitInfo submitInfo = gson.fromJson(gson.toJson(fb2.getValue()), InvoiceTypeSubmitInfo.class);
                                                        // Only the two tax keys append anything. Any other
                                                        // key leaves no operand for this copy.
                                                        if (ConstantConfig.TAXRATEREAL.getValue().equals(info.getKey())) {
                                                            if (submitInfo.getTaxRateReal() != null && !TextUtils.isEmpty(submitInfo.getTaxRateReal()) && DocumentsUtils.isNumeric(submitInfo.getTaxRateReal())) {
                                                                calcSb.append(submitInfo.getTaxRateReal());
                                                            } else {
                                                                calcSb.append("0");
                                                            }
                                                        } else if (ConstantConfig.TAX.getValue().equals(info.getKey())) {
                                                            if (submitInfo.getTax() != null && !TextUtils.isEmpty(submitInfo.getTax()) && DocumentsUtils.isNumeric(submitInfo.getTax())) {
                                                                calcSb.append(submitInfo.getTax());
                                                            } else {
                                                                calcSb.append("0");
                                                            }
                                                        }
                                                    }
                                                } else if (ConstantConfig.TOTALCOUNT.getValue().equals(fb2.getType())) {
                                                    if (fb2.getValue() == null) {
                                                        calcSb.append("0");
                                                    } else {
                                                        TotalCountValue countValue = gson.fromJson(gson.toJson(fb2.getValue()), TotalCountValue.class);
                                                        if (ConstantConfig.AMOUNT.getValue().equals(info.getKey())) {
                                                            // String.valueOf is applied to the getter's result.
                                                            // The text is then appended only when it passes
                                                            // isNumeric, with "0" used otherwise.
                                                            String originCurrencyAmount = String.valueOf(countValue.getOriginalCurrencyAmount());
                                                            if (!TextUtils.isEmpty(originCurrencyAmount) && DocumentsUtils.isNumeric(originCurrencyAmount)) {
                                                                calcSb.append(originCurrencyAmount);
                                                            } else {
                                                                calcSb.append("0");
                                                            }
                                                        } else if (ConstantConfig.NEEDPAYAMOUNT.getValue().equals(info.getKey())) {
                                                            String originNeedPayAmount = String.valueOf(countValue.getOriginalNeedPayAmount());
                                                            if (!TextUtils.isEmpty(originNeedPayAmount) && DocumentsUtils.isNumeric(originNeedPayAmount)) {
                                                                calcSb.append(originNeedPayAmount);
                                                            } else {
                                                                calcSb.append("0");
                                                            }
                                                        } else if (ConstantConfig.WRITEOFFAMOUNT.getValue().equals(info.getKey())) {
                                                            String originWriteOffAmount = String.valueOf(countValue.getOriginalWriteOffAmount());
                                                            if (!TextUtils.isEmpty(originWriteOffAmount) && DocumentsUtils.isNumeric(originWriteOffAmount)) {
                                                                calcSb.append(originWriteOffAmount);
                                                            } else {
                                                                calcSb.append("0");
                                                            }
                                                        } else if (ConstantConfig.COMPANYBEARAMOUNT.getValue().equals(info.getKey())) {
                                                            String originCompanyBearAmount = String.valueOf(countValue.getOriginalCompanyBearAmount());
                                                            if (!TextUtils.isEmpty(originCompanyBearAmount) && DocumentsUtils.isNumeric(originCompanyBearAmount)) {
                                                                calcSb.append(originCompanyBearAmount);
                                                            } else {
                                                                calcSb.append("0");
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    calcSb.append(fb2.getValue() != null ? toNumberLiteral(fb2.getValue().toString()) : "0");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else if (TextUtils.isEmpty(info.getId()) && !TextUtils.isEmpty(info.getType()) && ConstantConfig.DIGIT.getValue().equals(info.getType())) {
                                    String digit = info.getValue();
                                    if (digit == null || TextUtils.isEmpty(digit)) {
                                        digit = "0";
                                    }
                                    calcSb.append(toNumberLiteral(digit));
                                } else if (TextUtils.isEmpty(info.getId()) && !TextUtils.isEmpty(info.getType()) && ConstantConfig.OPERATOR.getValue().equals(info.getType())) {
                                    appendOperator(info.getValue(), calcSb);
                                }
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(echo(calcSb.toString()))) {
                        try {
                            // Any evaluation failure, such as a malformed expression, sets the
                            // field to 0 and does not abort the loop.
                            value = DocumentsUtils.roundToTwoDecimals(scriptEngine.eval(echo(calcSb.toString())).toString());
                            // An enabled field in edit mode 2 keeps the result as its upper bound
                            // and temporary value, and its main value is not set here.
                            if (!fb.isDisable() && fb.getEditMode() == 2) { // 需要处理最大值
                                fb.maxInput = value;
                                fb.setTpmvalue(String.valueOf(value));
                            }
                        } catch (Exception e) {
                            value = 0;
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Inside a repeated row, a field is recalculated when it sits in a different
                    // row from the change, or in the same column. Anything else in the same row is
                    // skipped by the continue below.
                    if (fb.realLocation != itemInfo.realLocation || location2 == itemInfo.countLocation) {
                        StringBuilder calcSb = new StringBuilder();
                        for (RelevanceItemInfo info : fb.getCount()) {
                            if (!TextUtils.isEmpty(info.getId()) || !TextUtils.isEmpty(info.getType())) {
                                if (!TextUtils.isEmpty(info.getId())) {
                                    List<Integer> index = indexMap.get(info.getId());
                                    if (ListUtil.isEmpty(index)) {
                                        continue;
                                    }
                                    // With several copies, the numbers are summed with
                                    // BigDecimalUtils and added as one operand. In the changed
                                    // row, only the copy in the same column counts, and copies in
                                    // other rows all count. Values are parsed without
                                    // toNumberLiteral, so non-numeric text throws to the outer
                                    // catch.
                                    if (index.size() > 1) {
                                        double intValue = 0;
                                        for (Integer pp : index) {
                                            FormDataJsonBean fb2 = formDataList.get(pp);
                                            if (fb2.isHide()) {
                                                continue;
                                            }

                                            if (fb2.realLocation == itemInfo.realLocation) {
                                                if (fb2.countLocation == itemInfo.countLocation && (fb2.getValue() != null && !TextUtils.isEmpty(fb2.getValue().toString()))) {
                                                    intValue = BigDecimalUtils.addDouble(intValue, Double.parseDouble(fb2.getValue().toString()));
                                                }
                                            } else {
                                                if (fb2.getValue() != null && !TextUtils.isEmpty(fb2.getValue().toString())) {
                                                    intValue = BigDecimalUtils.addDouble(intValue, Double.parseDouble(fb2.getValue().toString()));
                                                }
                                            }
                                        }
                                        calcSb.append(intValue);
                                    } else {
                                        for (Integer pp : index) {
                                            FormDataJsonBean fb2 = formDataList.get(pp);
                                            if (fb2.isHide()) {
                                                continue;
                                            }

                                            // With a single copy in the changed row, it
                                            // contributes only when it is in the same column.
                                            // Otherwise nothing is appended for the reference.
                                            if (fb2.realLocation == itemInfo.realLocation) {
                                                if (fb2.countLocation == itemInfo.countLocation) {
                                                    if (ConstantConfig.DATEAREA.getValue().equals(fb2.getType())) {
                                                        DateAreaValue areaValue = gson.fromJson(gson.toJson(fb2.getValue()), DateAreaValue.class);
                                                        if (areaValue != null && !TextUtils.isEmpty(areaValue.getNumber())) {
                                                            calcSb.append(toNumberLiteral(areaValue.getNumber()));
                                                        } else {
                                                            calcSb.append("0");
                                                        }
                                                    } else {
                                                        calcSb.append(fb2.getValue() != null ? toNumberLiteral(fb2.getValue().toString()) : "0");
                                                    }
                                                }
                                            } else {
                                                if (ConstantConfig.MILEAGE.getValue().equals(fb2.getType())) {
                                                    // This branch handles a null list directly before
                                                    // the JSON conversion, so a missing list adds 0.
                                                    if (fb2.getList() == null) {
                                                        calcSb.append("0");
                                                    } else {
                                                        Type listType = new TypeToken<List<MileageItemBean>>() {
                                                        }.getType();
                                                        List<MileageItemBean> beans = gson.fromJson(gson.toJson(fb2.getList()), listType);
                                                        if (!ListUtil.isEmpty(beans)) {
                                                            double subsidies = 0;
                                                            for (int i = 0; i < beans.size(); i++) {
                                                                subsidies = BigDecimalUtils.addDouble(subsidies, Double.parseDouble(beans.get(i).getSubsidies()));
                                                            }
                                                            calcSb.append(subsidies);
                                                        } else {
                                                            calcSb.append("0");
                                                        }
                                                    }
                                                } else if (ConstantConfig.INVOICETYPE.getValue().equals(fb2.getType())) {
                                                    if (fb2.getValue() == null) {
                                                        calcSb.append("0");
                                                    } else {
                                                        InvoiceTypeSubmitInfo submitInfo = gson.fromJson(gson.toJson(fb2.getValue()), InvoiceTypeSubmitInfo.class);
                                                        if (ConstantConfig.TAXRATEREAL.getValue().equals(info.getKey())) {
                                                            if (submitInfo.getTaxRateReal() != null && !TextUtils.isEmpty(submitInfo.getTaxRateReal()) && DocumentsUtils.isNumeric(submitInfo.getTaxRateReal())) {
                                                                calcSb.append(submitInfo.getTaxRateReal());
                                                            } else {
                                                                calcSb.append("0");
                                                            }
                                                        } else if (ConstantConfig.TAX.getValue().equals(info.getKey())) {
                                                            if (submitInfo.getTax() != null && !TextUtils.isEmpty(submitInfo.getTax()) && DocumentsUtils.isNumeric(submitInfo.getTax())) {
                                                                calcSb.append(submitInfo.getTax());
                                                            } else {
                                                                calcSb.append("0");
                                                            }
                                                        }
                                                    }
                                                } else if (ConstantConfig.TOTALCOUNT.getValue().equals(fb2.getType())) {
                                                    if (fb2.getValue() == null) {
                                                        calcSb.append("0");
                                                    } else {
                                                        TotalCountValue countValue = gson.fromJson(gson.toJson(fb2.getValue()), TotalCountValue.class);
                                                        if (ConstantConfig.AMOUNT.getValue().equals(info.getKey())) {
                                                            String originCurrencyAmount = String.valueOf(countValue.getOriginalCurrencyAmount());
                                                            if (!TextUtils.isEmpty(originCurrencyAmount) && DocumentsUtils.isNumeric(originCurrencyAmount)) {
                                                                calcSb.append(originCurrencyAmount);
                                                            } else {
                                                                calcSb.append("0");
                                                            }
                                                        } else if (ConstantConfig.NEEDPAYAMOUNT.getValue().equals(info.getKey())) {
                                                            String originNeedPayAmount = String.valueOf(countValue.getOriginalNeedPayAmount());
                                                            if (!TextUtils.isEmpty(originNeedPayAmount) && DocumentsUtils.isNumeric(originNeedPayAmount)) {
                                                                calcSb.append(originNeedPayAmount);
                                                            } else {
                                                                calcSb.append("0");
                                                            }
                                                        } else if (ConstantConfig.WRITEOFFAMOUNT.getValue().equals(info.getKey())) {
                                                            String originWriteOffAmount = String.valueOf(countValue.getOriginalWriteOffAmount());
                                                            if (!TextUtils.isEmpty(originWriteOffAmount) && DocumentsUtils.isNumeric(originWriteOffAmount)) {
                                                                calcSb.append(originWriteOffAmount);
                                                            } else {
                                                                calcSb.append("0");
                                                            }
                                                        } else if (ConstantConfig.COMPANYBEARAMOUNT.getValue().equals(info.getKey())) {
                                                            String originCompanyBearAmount = String.valueOf(countValue.getOriginalCompanyBearAmount());
                                                            if (!TextUtils.isEmpty(originCompanyBearAmount) && DocumentsUtils.isNumeric(originCompanyBearAmount)) {
                                                                calcSb.append(originCompanyBearAmount);
                                                            } else {
                                                                calcSb.append("0");
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    calcSb.append(fb2.getValue() != null ? toNumberLiteral(fb2.getValue().toString()) : "0");
                                                }
                                            }
                                        }
                                    }
                                } else if (TextUtils.isEmpty(info.getId()) && !TextUtils.isEmpty(info.getType()) && ConstantConfig.DIGIT.getValue().equals(info.getType())) {
                                    String digit = info.getValue();
                                    if (digit == null || TextUtils.isEmpty(digit)) {
                                        digit = "0";
                                    }
                                    calcSb.append(toNumberLiteral(digit));
                                } else if (TextUtils.isEmpty(info.getId()) && !TextUtils.isEmpty(info.getType()) && ConstantConfig.OPERATOR.getValue().equals(info.getType())) {
                                    appendOperator(info.getValue(), calcSb);
                                }
                            }
                        }

                        if (!TextUtils.isEmpty(echo(calcSb.toString()))) {
                            try {
                                value = DocumentsUtils.roundToTwoDecimals(scriptEngine.eval(echo(calcSb.toString())).toString());
                                // Same maximum handling as the top-level branch above.
                                if (!fb.isDisable() && fb.getEditMode() == 2) { // 需要处理最大值
                                    fb.maxInput = value;
                                    fb.setTpmvalue(String.valueOf(value));
                                }
                            } catch (Exception e) {
                                value = 0;
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // 同一行但不是当前计算的列，跳过
                        continue;
                    }
                }

                // Linked fields post type 6, and only when isRefreshFalg is set. With the flag
                // clear they post nothing. Unlinked fields always post type 3.
                if (!ListUtil.isEmpty(fb.getLinked())) {
                    if (fb.isRefreshFalg) {
                        EventBus.getDefault().post(new SelectDataEvent(itemInfo.getType(), digitIndex, value, 6, eventTag));
                    }
                } else {
                    EventBus.getDefault().post(new SelectDataEvent(itemInfo.getType(), digitIndex, value, 3, eventTag));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Normalises text before it goes into the evaluated expression. "1.50" becomes "1.5", "007"
     * becomes "7.0", and empty or non-numeric text becomes "0". Only a parsed number ever reaches
     * the script engine, and a leading zero cannot be read by JavaScript as an octal literal.
     */
    private String toNumberLiteral(String text) {
        if (TextUtils.isEmpty(text)) {
            return "0";
        }
        try {
            return String.valueOf(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /**
     * Redraws the adapter row at calcLocation, not the row at dataLocation.
     */
    private void redrawCalcItem(final FormDataJsonBean fb) {
        adapter.notifyItemChanged(fb.calcLocation);
    }

    /**
     * Does the same as redrawCalcItem and notifies the same adapter position.
     */
    private void refreshCalcItem(final FormDataJsonBean fb) {
        adapter.notifyItemChanged(fb.calcLocation);
    }
}
