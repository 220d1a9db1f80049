package com.cydenix.invoice.ui.documents;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.fragment.app.FragmentManager;
import com.cydenix.base.model.cost.AssociationCostCheckInfo;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.model.documents.CcUserListBean;
import com.cydenix.base.model.documents.DocumentsSubmitData;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.InvoiceTypeSubmitInfo;
import com.cydenix.base.model.documents.LeaveValue;
import com.cydenix.base.model.documents.RelevanceItemInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.documents.data.SubmitterDepartmentInfo;
import com.cydenix.base.model.documents.value.CostTypeValue;
import com.cydenix.base.model.documents.value.DateAreaValue;
import com.cydenix.base.model.documents.value.TotalCountValue;
import com.cydenix.base.model.documents.value.TravelProcessValue;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.ui.documents.adapter.DecumentsAdapter;
import com.cydenix.invoice.ui.documents.utils.DocumentsUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 控件操作相关辅助类
 */
public class DocumentsHelper {
    // 表单控件
    public List<FormDataJsonBean> formDataList = new ArrayList<>();

    public String eventTag;
    // 当前适配器
    public DecumentsAdapter adapter;
    public TemplateDataTypeInfo template;
    public TemplateDataTypeInfo sourceTemplate;
    private boolean checkSend = true;
    // 费用分摊是否必填
    public boolean costShareRequired = false;

    public String billNo;
    public FormDataJsonBean selectedBean;
    public String approvalTotal;
    public String selectedValue;
    private Map<String, List<Integer>> indexMap = new ArrayMap<>();
    private int selectedIndex2 = -1;
    public FragmentManager fragmentManager;

    public DocumentsSubmitData submitData = new DocumentsSubmitData();
    public String currentKey = null;
    public Gson gson = new Gson();
    public List<DocumentsSubmitData.Association> associations = new ArrayList<>();

    // 校验表单是否可以提交
    public boolean validateForm(boolean toastMsg) {
        if (toastMsg) {
            for (int i = 0; i < formDataList.size(); i++) {
                FormDataJsonBean info = formDataList.get(i);
                // Only required fields that are visible count. A field is skipped when it or its
                // parent is hidden.
                if (info.isRequired() && !info.isHide() && !info.parentHide) {
                    // 校验电子发票 提示报错信息
                    if (info.getValue() instanceof InvoiceTypeSubmitInfo) {
                        InvoiceTypeSubmitInfo value = (InvoiceTypeSubmitInfo) info.getValue();
                        String check = value.isCheck();
                        if (!TextUtils.isEmpty(check)) {
                            ToastUtils.show(check);
                            return false;
                        }
                    }
                    // 出差 出行方式
                    if (ConstantConfig.TRIP.getValue().equals(info.getType()) &&
                            ConstantConfig.SUBTRAVEL.getValue().equals(info.getSubtype())
                            || info.getValue() instanceof TravelProcessValue) {
                        if (info.getValue() == null) {
                            ToastUtils.show("请选择出行方式");
                            return false;
                        } else {
                            // 提示内容
                            String message = "";
                            if (info.getValue() instanceof TravelProcessValue) {
                                message = ((TravelProcessValue) info.getValue()).isCheck();
                            } else {
                                // The value may be a generic map after JSON parsing. A Gson round
                                // trip turns it into a TravelProcessValue so its own isCheck can
                                // be used.
                                TravelProcessValue travelProcessValue = gson.fromJson(gson.toJson(info.getValue()), TravelProcessValue.class);
                                message = travelProcessValue.isCheck();
                            }

                            if (!TextUtils.isEmpty(message)) {
                                ToastUtils.show(message);
                                return false;
                            }
                        }
                    }
                    // 提交人部门
                    if (info.getValue() instanceof SubmitterDepartmentInfo) {
                        SubmitterDepartmentInfo value = (SubmitterDepartmentInfo) info.getValue();
                        String check = value.isCheck();
                        if (!TextUtils.isEmpty(check)) {
                            ToastUtils.show(check);
                            return false;
                        }
                    }
                    // A true result here means the receipt-account check failed, and the form is
                    // rejected.
                    if (validateReceiptAccounts(info)) {
                        return false;
                    }
                    if (info.getValue() == null) {
                        showRequiredToast(info);
                        return false;
                    } else if (info.getValue() != null && "[]".equals(info.getValue().toString())) {
                        // The borrow list of a loan field is the exception: it may stay empty
                        // unless the user has loans (hasLoan > 0).
                        if (ConstantConfig.LOAN.getValue().equals(info.getType())
                                && ConstantConfig.BORROWLIST.getValue().equals(info.getKeyName())) {
                            if (info.getHasLoan() > 0) {
                                showRequiredToast(info);
                                return false;
                            }
                        } else {
                            showRequiredToast(info);
                            return false;
                        }
                    } else if (info.getValue() instanceof List) {
                        if (((List) info.getValue()).size() == 0) {
                            showRequiredToast(info);
                            return false;
                        }
                    } else if (info.getValue() instanceof CostTypeValue) {
                        if (((CostTypeValue) info.getValue()).check() != 0) {
                            showRequiredToast(info);
                            return false;
                        }
                    } else if (info.getValue() instanceof DateAreaValue) {
                        // The codes are 0 = ok, 1 = no start, 2 = no end, 3 = no count, 4 = count
                        // is zero. Any other non-zero code blocks submission with no message.
                        int check = ((DateAreaValue) info.getValue()).check(info.isAutorekontime());
                        if (check != 0) {
                            switch (check) {
                                case 4:
                                    ToastUtils.show(info.getCountText() + "不能为零");
                                    break;
                                case 3:
                                    ToastUtils.show("请输入" + info.getCountText());
                                    break;
                                case 2:
                                    ToastUtils.show("请选择" + info.getEndText());
                                    break;
                                case 1:
                                    ToastUtils.show("请选择" + info.getStartText());
                                    break;
                            }

                            return false;
                        } else if (info.check5) {
                            try {
                                double v = Double.parseDouble(((DateAreaValue) info.getValue()).getNumber());
                                if (v % 0.5 != 0) {
                                    ToastUtils.show(info.getCountText() + "必须为0.5的整数倍");
                                    return false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } else if (info.getValue() instanceof TotalCountValue) {
                        if (((TotalCountValue) info.getValue()).check() != 0) {
                            ToastUtils.show("合计不能为空");
                            return false;
                        }
                    } else if (info.getValue() instanceof LeaveValue) {
                        // This uses the same code meaning as the date range above, with fixed
                        // leave-duration messages.
                        int check = ((LeaveValue) info.getValue()).check();
                        if (check != 0) {
                            switch (check) {
                                case 4:
                                    ToastUtils.show("请假时长不能为零");
                                    break;
                                case 3:
                                    ToastUtils.show("请输入请假时长");
                                    break;
                                case 2:
                                    ToastUtils.show("请选择结束时间");
                                    break;
                                case 1:
                                    ToastUtils.show("请选择开始时间");
                                    break;
                            }

                            return false;
                        } else if (info.check5) {
                            try {
                                double v = Double.parseDouble(((LeaveValue) info.getValue()).getNumber());
                                if (v % 0.5 != 0) {
                                    ToastUtils.show("请假时长必须为0.5的整数倍");
                                    return false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                        try {
                            // 判断长数字最小值
                            if (StringUtils.isEmpty(info.getValue().toString())) {
                                if ("自动计算".equals(info.getPlaceholder())) {
                                    ToastUtils.show(info.getText() + "不能为空");
                                } else {
                                    showRequiredToast(info);
                                }
                                return false;
                            } else if (ConstantConfig.NUMBER.getValue().equals(info.getType())
                                    || ConstantConfig.MONEY.getValue().equals(info.getType())) {
                                // Number and money fields must not be below the template minimum.
                                // Example: a value of 5 with minNumber "10" is rejected.
                                double numberLong = Double.parseDouble(info.getValue().toString());
                                double minNumber = Double.parseDouble(info.getMinNumber());
                                if (numberLong < minNumber) {
                                    ToastUtils.show(info.getText() + "不能小于最小值" + formatNumber(minNumber));
                                    return false;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
        if (!checkContractAmount()) {
            return false;
        }
        // 同一单据内不允许有多个币种
        if (!isSingleCurrency()) {
            ToastUtils.show("同一单据内不允许有多个币种，请统一币种后再提交！");
            return false;
        }
        // 审批流程
        if (!ListUtil.isEmpty(template.getSubmitApprovalFlowList())) {
            submitData.setFlowJson(template.getSubmitApprovalFlowList());
        }
        // 费用分摊 是否开启费用分摊
        if (template.getCostShare() != null && template.getCostShare().isOpenCostShare()) {
            submitData.setCostShare(template.getCostShare());
        }
        // 检验 费用分摊是否可以为空
        if (ListUtil.isEmpty(template.getCostShareList()) && costShareRequired) {
            ToastUtils.show("费用分摊不能为空");
            return false;
        }
        // 费用分摊参数
        if (!ListUtil.isEmpty(template.getCostShareList())) {
            submitData.setCostShareList(template.getCostShareList());
        }
        //自定义参数编辑后
        submitData.setCustomData(exposeGson.toJson(template.getFormDataJson()));

        // This local list shadows the associations field and holds only the result of
        // getCostAssociations.
        List<DocumentsSubmitData.Association> associations = getCostAssociations();
        submitData.setCostAssociation(associations);

        // In modes three and four the template describes an existing document. Its own id is sent,
        // and the template id comes from a separate getter. Otherwise the template id is the
        // template's own id and the bill type comes from getType.
        if (isModeThreeOrFour()) {
            submitData.setBillType(template.getBillType()); // 单据类型
            submitData.setId(template.getId());  // 单据id
            submitData.setTemplateId(template.getTemplateId()); // 模版id
        } else {
            submitData.setBillType(template.getType()); // 单据类型
            submitData.setTemplateId(template.getId()); // 模版id
        }

        return true;
    }

    // 计算公式求值引擎
    public ScriptEngine scriptEngine = new ScriptEngineManager().getEngineByName("javascript");

    /**
     * 自动计算
     */
    public void calculateFormula(FormDataJsonBean info) {
        StringBuilder stringBuilder = new StringBuilder();
        // 是否有同类型控件参与计算
        boolean isOkCalc = false;
        for (RelevanceItemInfo countinfo : info.getCount()) {
            // Each item is either a field reference (id), a literal number, or an operator. Items
            // with neither an id nor a type are ignored.
            if (!TextUtils.isEmpty(countinfo.getId()) || !TextUtils.isEmpty(countinfo.getType())) {
                if (!TextUtils.isEmpty(countinfo.getId())) {
                    // 跟计算关联控件ID
                    List<Integer> ids = indexMap.get(countinfo.getId());
                    // A referenced field that is not present adds nothing to the expression.
                    if (ListUtil.isEmpty(ids)) {
                        continue;
                    }
                    // 是否是本控件内参与计算
                    if (countinfo.isInner()) {
                        // 凡是有多个才加()
                        if (ids.size() > 1) {
                            stringBuilder.append("(");
                        }
                        // 是否有未隐藏的控件参与计算
                        boolean hasVisible = false;
                        // itemCount tracks the position within ids so that "+" is not added after
                        // the last one. Hidden entries still advance it.
                        int itemCount = -1;
                        for (Integer index : ids) {
                            itemCount++;
                            try {
                                int id = index;
                                FormDataJsonBean formDataJsonBean = formDataList.get(id);
                                if (!formDataJsonBean.isHide()) {
                                    if (formDataJsonBean.getType().equals(info.getType())) {
                                        isOkCalc = true;
                                    }
                                    // A null or empty value counts as 0.
                                    String value = formDataJsonBean.getValue() != null && !TextUtils.isEmpty(formDataJsonBean.getValue().toString()) ? formDataJsonBean.getValue().toString() : "0";
                                    stringBuilder.append(numericOrZero(value));
                                    hasVisible = true;
                                    if (itemCount < ids.size() - 1) {
                                        stringBuilder.append("+");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Hidden entries can leave a trailing "+". For example, when the last
                        // entry is hidden, "(3+" is trimmed to "(3".
                        if (stringBuilder.length() > 0) {
                            // 判断有无最后的+
                            String lastStr = stringBuilder.substring(stringBuilder.length() - 1, stringBuilder.length());
                            if (lastStr.equals("+") || lastStr.equals("-") || lastStr.equals("*") || lastStr.equals("/")) {
                                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            }

                            if (ids.size() > 1) {
                                // When every entry is hidden, only "(" was appended. It is
                                // removed, so no empty "()" is left. Otherwise the group is
                                // closed.
                                if (lastStr.equals("(") && !hasVisible) {
                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                } else {
                                    stringBuilder.append(")");
                                }
                            }
                        }
                    } else {
                        // For non-inner references, values are appended with no separator between
                        // them. Operators come only from the separate operator items.
                        for (Integer value : ids) {
                            try {
                                int id = value;
                                FormDataJsonBean formDataJsonBean = formDataList.get(id);
                                if (!formDataJsonBean.isHide()) {
                                    if (formDataJsonBean.getType().equals(info.getType())) {
                                        isOkCalc = true;
                                    }
                                    if (ConstantConfig.DATEAREA.getValue().equals(formDataJsonBean.getType())) {
                                        // A Gson round trip turns the stored value into a
                                        // DateAreaValue, and its count is used as the operand.
                                        String i = gson.toJson(formDataJsonBean.getValue());
                                        DateAreaValue dateAreaValue = gson.fromJson(i, DateAreaValue.class);

                                        if (dateAreaValue != null && !TextUtils.isEmpty(dateAreaValue.getNumber())) {
                                            stringBuilder.append(numericOrZero(dateAreaValue.getNumber()));
                                        } else {
                                            stringBuilder.append("0");
                                        }

                                    } else if (ConstantConfig.INVOICE.getValue().equals(formDataJsonBean.getType())) {
                                        // Invoice fields add up one column over all invoices.
                                        // countinfo.getKey selects the amount without tax or the
                                        // tax amount. Empty entries are skipped.
                                        List<InvoiceInfo> invoiceInfoList = (List<InvoiceInfo>) formDataJsonBean.getList();
                                        if (!ListUtil.isEmpty(invoiceInfoList)) {
                                            double count = 0;
                                            for (int i = 0; i < invoiceInfoList.size(); i++) {
                                                InvoiceInfo invoiceInfo = invoiceInfoList.get(i);
                                                // 不含税金额
                                                if (ConstantConfig.AMOUNTTAX.getValue().equals(countinfo.getKey())) {
                                                    if (!TextUtils.isEmpty(invoiceInfo.getAmountTax())) {
                                                        count = BigDecimalUtils.addDouble(count, Double.parseDouble(invoiceInfo.getAmountTax()));
                                                    }
                                                    // 税额
                                                } else if (ConstantConfig.DEDUCTIONTAX.getValue().equals(countinfo.getKey())) {
                                                    if (!TextUtils.isEmpty(invoiceInfo.getDeductionTax())) {
                                                        count = BigDecimalUtils.addDouble(count, Double.parseDouble(invoiceInfo.getDeductionTax()));
                                                    }

                                                }
                                            }

                                            // The sum is appended directly. It is built by
                                            // addDouble on parsed values, so it is already
                                            // numeric.
                                            stringBuilder.append(count);
                                        } else {
                                            stringBuilder.append("0");
                                        }

                                    } else if (ConstantConfig.INVOICETYPE.getValue().equals(formDataJsonBean.getType())) {
                                        if (formDataJsonBean.getValue() == null) {
                                            stringBuilder.append("0");
                                        } else {
                                            String i1 = gson.toJson(formDataJsonBean.getValue());
                                            InvoiceTypeSubmitInfo invoiceTypeSubmitInfo = gson.fromJson(i1, InvoiceTypeSubmitInfo.class);

                                            // For the invoice type, the real tax rate is the
                                            // operand. A missing or non-numeric rate counts as 0.
                                            if (invoiceTypeSubmitInfo.getTaxRateReal() == null || TextUtils.isEmpty(invoiceTypeSubmitInfo.getTaxRateReal()) || !DocumentsUtils.isNumeric(invoiceTypeSubmitInfo.getTaxRateReal())) {
                                                stringBuilder.append("0");
                                            } else {
                                                stringBuilder.append(invoiceTypeSubmitInfo.getTaxRateReal());
                                            }

                                        }
                                    } else if (ConstantConfig.TOTALCOUNT.getValue().equals(formDataJsonBean.getType())) {
                                        if (formDataJsonBean.getValue() == null) {
                                            stringBuilder.append("0");
                                        } else {
                                            String v = gson.toJson(formDataJsonBean.getValue());
                                            TotalCountValue totalCountValue = gson.fromJson(v, TotalCountValue.class);
                                            // For a total field, countinfo.getKey chooses which
                                            // original-currency amount is used. A key that matches
                                            // none of the four adds no operand.
                                            if (ConstantConfig.AMOUNT.getValue().equals(countinfo.getKey())) {
                                                // String.valueOf turns a null amount into "null".
                                                // isNumeric then sends it to the 0 branch.
                                                String originalCurrencyAmount = String.valueOf(totalCountValue.getOriginalCurrencyAmount());
                                                if (TextUtils.isEmpty(originalCurrencyAmount) || !DocumentsUtils.isNumeric(originalCurrencyAmount)) {
                                                    stringBuilder.append("0");
                                                } else {
                                                    stringBuilder.append(originalCurrencyAmount);
                                                }
                                                // 需支付金额
                                            } else if (ConstantConfig.NEEDPAYAMOUNT.getValue().equals(countinfo.getKey())) {
                                                String originalNeedPayAmount = String.valueOf(totalCountValue.getOriginalNeedPayAmount());
                                                if (TextUtils.isEmpty(originalNeedPayAmount) || !DocumentsUtils.isNumeric(originalNeedPayAmount)) {
                                                    stringBuilder.append("0");
                                                } else {
                                                    stringBuilder.append(originalNeedPayAmount);
                                                }
                                                // 核销金额
                                            } else if (ConstantConfig.WRITEOFFAMOUNT.getValue().equals(countinfo.getKey())) {
                                                String originalWriteOffAmount = String.valueOf(totalCountValue.getOriginalWriteOffAmount());
                                                if (TextUtils.isEmpty(originalWriteOffAmount) || !DocumentsUtils.isNumeric(originalWriteOffAmount)) {
                                                    stringBuilder.append("0");
                                                } else {
                                                    stringBuilder.append(originalWriteOffAmount);
                                                }
                                                // 公司承担金额
                                            } else if (ConstantConfig.COMPANYBEARAMOUNT.getValue().equals(countinfo.getKey())) {
                                                String originalCompanyBearAmount = String.valueOf(totalCountValue.getOriginalCompanyBearAmount());
                                                if (TextUtils.isEmpty(originalCompanyBearAmount) || !DocumentsUtils.isNumeric(originalCompanyBearAmount)) {
                                                    stringBuilder.append("0");
                                                } else {
                                                    stringBuilder.append(originalCompanyBearAmount);
                                                }
                                            }
                                        }
                                    } else {
                                        String value1 = formDataJsonBean.getValue() != null && !TextUtils.isEmpty(formDataJsonBean.getValue().toString()) ? formDataJsonBean.getValue().toString() : "0";
                                        stringBuilder.append(numericOrZero(value1));
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                } else if (TextUtils.isEmpty(countinfo.getId()) && !TextUtils.isEmpty(countinfo.getType())
                        && ConstantConfig.DIGIT.getValue().equals(countinfo.getType())) {
                    String value = countinfo.getValue();
                    // An empty literal number counts as 0.
                    if (value == null || TextUtils.isEmpty(value)) {
                        value = "0";
                    }
                    stringBuilder.append(numericOrZero(value));
                } else if (TextUtils.isEmpty(countinfo.getId()) && !TextUtils.isEmpty(countinfo.getType())
                        && ConstantConfig.OPERATOR.getValue().equals(countinfo.getType())) {
                    appendOperator(countinfo.getValue(), stringBuilder);
                }
            }
        }

        // 正常计算
        if (!TextUtils.isEmpty(echo(stringBuilder.toString())) && isOkCalc) {
            double tpmvalue;
            try {
                Object eval = scriptEngine.eval(echo(stringBuilder.toString()));
                // The script result is rounded to two decimals, so 10/3 gives 3.33.
                tpmvalue = DocumentsUtils.roundToTwoDecimals(eval.toString());
                if (!info.isDisable()) {
                    // Edit mode 2 keeps the computed value as the input ceiling and the displayed
                    // calculated value. Disabled fields are not updated here.
                    if (info.getEditMode() == 2) {
                        info.maxInput = tpmvalue;
                        info.setTpmvalue(DocumentsUtils.toStringOrNull(tpmvalue));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An evaluation error still posts an event, with the value 0.
                tpmvalue = 0;
            }
            EventBus.getDefault().post(new SelectDataEvent(info.getType(), info.calcLocation, tpmvalue, 3, eventTag));
        }
    }

    /**
     * 参与计算的值必须为数字，否则按0处理
     */
    private static String numericOrZero(String value) {
        if (value == null) {
            return "0";
        }
        String trimmed = value.trim();
        try {
            // BigDecimal accepts only numeric text, so no other characters reach the script
            // engine.
            new BigDecimal(trimmed);
            return trimmed;
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /**
     * 获取最后添加的主协作人ID
     */
    public String getLastPartnerUserId(FormDataJsonBean info) {
        // A partner id is looked up only when info has countLocation -1. In every other case, or
        // when no partner exists, the result is "".
        if (info != null && info.countLocation == -1 && !ListUtil.isEmpty(formDataList)) {
            for (FormDataJsonBean view : formDataList) {
                // 获取到主协作人数据
                if (ConstantConfig.PARTNER.getValue().equals(view.getType())) {
                    if (view.getList() != null && view.getList() instanceof List
                            && ((List) view.getList()).size() != 0) {
                        // The list is stored untyped. The Gson round trip gives typed
                        // CcUserListBean entries.
                        Type type = new TypeToken<List<CcUserListBean>>() {
                        }.getType();
                        String json = gson.toJson(view.getList());
                        List<CcUserListBean> ccUserList = gson.fromJson(json, type);
                        // 存在主协作人 取最后添加的那条数据
                        if (!ListUtil.isEmpty(ccUserList)) {
                            // The most recently added partner is the last entry in the list.
                            return ccUserList.get(ccUserList.size() - 1).getUserId();
                        }

                    }
                }
            }
        }
        return "";
    }

    /**
     * These are the cost type ids of the last applied association check. They are replaced only
     * when the template brings a non-empty list.
     */
    private List<String> costTypeIds = new ArrayList<>();

    /**
     * 处理关联事项和审批关联费用的反显
     */
    public void applyCostAssociations(TemplateDataTypeInfo template) {

        // 审批关联费用 数据反显
        AssociationCostCheckInfo costAssociation = template.getCostAssociationCheckBudget();
        if (costAssociation != null) {
            // 关联的费用科目
            List<String> costTypeIds = costAssociation.getCostTypeIdList();
            if (!ListUtil.isEmpty(costTypeIds)) {
                this.costTypeIds.clear();
                this.costTypeIds.addAll(costTypeIds);

                for (String typeId : costTypeIds) {
                    markCostAssociated(typeId);
                }
            }


            // 关联事项标记为已关联
            List<String> applicationMatters = costAssociation.getApplicationMatters();
            if (!ListUtil.isEmpty(applicationMatters)) {
                for (String applicationMatter : applicationMatters) {
                    for (FormDataJsonBean info : formDataList) {
                        if (ConstantConfig.SUBCONNECT.getValue().equals(info.getType())) {
                            // A linked matter whose id is in applicationMatters is marked with
                            // isAssociation 1.
                            Type type = new TypeToken<List<AssociatedDataInfo>>() {
                            }.getType();
                            String json = gson.toJson(info.getList());
                            // The list is rebuilt from JSON on each pass. The new list is stored
                            // back into the field, replacing the previous objects.
                            List<AssociatedDataInfo> associatedDataList = gson.fromJson(json, type);

                            for (AssociatedDataInfo associatedDataInfo : associatedDataList) {
                                if (applicationMatter.equals(associatedDataInfo.getId())) {
                                    associatedDataInfo.setIsAssociation(1);
                                }
                            }

                            info.setList(associatedDataList);
                            // frist = 3 is set before notifyItemChanged, so the row can rebind
                            // with the updated list.
                            info.frist = 3;
                            adapter.notifyItemChanged(info.calcLocation);
                        }
                    }


                }
            }

        }

        // 审批关联费用 数据处理
        List<DocumentsSubmitData.Association> costAssociationList = template.getCostAssociation();
        if (!ListUtil.isEmpty(costAssociationList)) {
            for (DocumentsSubmitData.Association association : costAssociationList) {
                if (!TextUtils.isEmpty(association.costId)) {
                    for (FormDataJsonBean info : formDataList) {
                        if (ConstantConfig.APPROVAL.getValue().equals(info.getType())) {
                            Type type = new TypeToken<List<CostListInfo>>() {
                            }.getType();
                            String json = gson.toJson(info.getList());
                            List<CostListInfo> costListInfoList = gson.fromJson(json, type);
                            if (!ListUtil.isEmpty(costListInfoList)) {
                                for (CostListInfo costListInfo : costListInfoList) {
                                    if (association.costId.equals(costListInfo.getId())) {
                                        // A matched expense is marked 2, and its association is
                                        // kept in the associations field. Each match adds it
                                        // again, so one association can appear more than once.
                                        costListInfo.setIsAssociation(2);
                                        associations.add(association);
                                    }
                                    // Unset or negative flags are normalized to 0 (not
                                    // associated).
                                    if (costListInfo.getIsAssociation() <= 0) {
                                        costListInfo.setIsAssociation(0);
                                    }
                                }

                                info.setList(costListInfoList);
                                info.frist = 3;
                                adapter.notifyItemChanged(info.calcLocation);
                            }


                        }

                    }

                }
            }
        }
    }


}
