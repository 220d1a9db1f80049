package com.cydenix.invoice.ui.documents;

import android.text.TextUtils;
import android.util.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.contract.BillContractItemVO;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.documents.CostBillBudgetBean;
import com.cydenix.base.model.documents.DateTimeData;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.LoanDataInfo;
import com.cydenix.base.model.documents.RelevanceItemInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.documents.budget.BillCheckInfoDTO;
import com.cydenix.base.model.documents.budget.BudgetCheckDetailVO;
import com.cydenix.base.model.documents.budget.BudgetOccupyVO;
import com.cydenix.base.model.documents.data.FlowSubmitData;
import com.cydenix.base.model.supplier.CorrespondentDetailVO;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.common.util.MD5;
import com.cydenix.invoice.ui.documents.adapter.DecumentsAdapter;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.cydenix.invoice.ui.documents.utils.DocumentsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DocumentsHelper {

    public Gson gson = new Gson();
    public List<FormDataJsonBean> formDataList = new ArrayList<>();
    public DecumentsAdapter adapter;
    //加载后的模板
    public TemplateDataTypeInfo template;
    public UserInfo userInfo;
    public TemplateDataTypeInfo sourceTemplate;
    public RecyclerView recyclerView;
    // 标记item 位置
    private Map<String, List<Integer>> indexMap = new ArrayMap<>();

    private int selectedIndex2 = -1;

    public BillContractItemVO contractItem; //合同主体信息

    public String currentKey = null;

    public String eventTag;

    public String cancelledAmount;

    public String draftName;

    public String draftId;

    public int selectedCount;

    // 借款金额合计
    public String loanTotal;

    private HashMap<String, int[]> amountPositions = new HashMap<>();

    private CurrencyInfo currencyInfo;

    public String approvalTotal;

    public String approvalTitle;

    //流程提交参数
    public FlowSubmitData flowSubmitData;

    public String billId;


    /**
     * 更新出差时长
     */
    public void updateTravelDays(FormDataJsonBean templateInfo) {
        // billId is reused here as a running day total, seeded with "0" so trips with no valid
        // dates still produce "0" rather than the previous value.
        billId = "0";
        try {
            // Only the main trip group is handled; every other item type returns with billId
            // already reset to "0".
            if (!ConstantConfig.TRIP.getValue().equals(templateInfo.getType()) ||
                    !ConstantConfig.MAINTRIP.getValue().equals(templateInfo.getKeyName())) {
                return;
            }
            FormDataJsonBean b = template.getFormDataJson().get(templateInfo.realLocation);
            List<DateTimeData> startData = new ArrayList<>();
            List<DateTimeData> endData = new ArrayList<>();
            for (List<FormDataJsonBean> list : b.getData()) {
                for (FormDataJsonBean bean : list) {
                    if (ConstantConfig.TRIP.getValue().equals(bean.getType()) &&
                            ConstantConfig.MAINTRIP.getValue().equals(templateInfo.getKeyName())) {
                        DateTimeData start = ((DateTimeData) bean.dateTimeData1);
                        DateTimeData end = ((DateTimeData) bean.dateTimeData2);
                        // A year of 0 marks an unset date, so half-filled rows are left out of the
                        // total.
                        if (start != null && end != null && start.year != 0 && end.year != 0) {
                            startData.add(start);
                            endData.add(bean.dateTimeData2);
                        }
                    }
                }
            }
            if (startData.size() == 0) {
                return;
            }
            List<DateTimeData> sdata = new ArrayList<>();
            List<DateTimeData> edata = new ArrayList<>();
            if (startData.size() == 1) {
                sdata.add(startData.get(0));
                edata.add(endData.get(0));
            } else {
                // 合并时间上重叠的行程
                DateTimeData s = startData.get(0);
                DateTimeData e = endData.get(0);
                Date ss = s.getDate(true);
                Date ee = e.getDate(true);
                startData.remove(0);
                endData.remove(0);
                int i = 0;
                // Each pass merges any remaining trip overlapping the current span [ss, ee] into
                // it, removes that trip and restarts the scan from 0, because a widened span can
                // now overlap trips that were skipped earlier.
                while (i < startData.size()) {
                    DateTimeData snext = startData.get(i);
                    DateTimeData enext = endData.get(i);
                    Date ssnext = snext.getDate(true);
                    Date eenext = enext.getDate(true);
                    int src = -1;
                    // Trip starts inside the current span: it merges, and the span end grows only
                    // when the trip ends at or after it.
                    if (!ssnext.before(ss)) {//ssnext >= ss
                        if (!ssnext.after(ee)) {//ssnext <= ee
                            if (!eenext.before(ee)) {//eenext >= ee
                                e = endData.get(i);
                                ee = e.getDate(true);
                            }
                            src = i;
                        }
                    } else if (!eenext.before(ss)) {//eenext >= ss
                        src = i;
                        s = startData.get(i);
                        ss = s.getDate(true);
                        if (!eenext.before(ee)) {//eenext >= ee
                            e = endData.get(i);
                            ee = e.getDate(true);
                        }
                    }
                    if (src != -1) {
                        startData.remove(src);
                        endData.remove(src);
                        if (startData.size() != 0) {
                            i = 0;
                            continue;
                        }
                        // Removing the last remaining trip sets i to -1 so the flush check below
                        // sees i == size - 1 (that is, -1 == -1) and emits the span without taking
                        // a new seed.
                        i = -1;
                    }
                    // A scan that reached the last index without merging means the current span is
                    // final; it is stored as a clone so later reassignment of s and e cannot
                    // change it.
                    if (i == startData.size() - 1) {
                        sdata.add((DateTimeData) s.clone());
                        edata.add((DateTimeData) e.clone());
                        if (i != -1) {
                            s = startData.get(0);
                            e = endData.get(0);
                            startData.remove(0);
                            endData.remove(0);
                            // When the new seed was the only trip left, the loop would end with it
                            // unsaved, so it is emitted here straight away.
                            if (startData.size() == 0) {
                                sdata.add((DateTimeData) s.clone());
                                edata.add((DateTimeData) e.clone());
                            }
                        }
                        i = 0;
                    } else {
                        i++;
                    }
                }
            }
            for (int j = 0; j < sdata.size(); j++) {
                DateTimeData start = sdata.get(j);
                DateTimeData end = edata.get(j);
                String value = DocumentsUtils.getDaysBetween(start.getDate(true).getTime(),
                        end.getDate(true).getTime());
                // The per-span day counts are summed at scale 0, so the total stays a whole number
                // of days.
                billId = BigDecimalUtils.addWithScale(billId, value, 0);
            }
            if (!TextUtils.isEmpty(billId)) {
                for (int i = 0; i < formDataList.size(); i++) {
                    FormDataJsonBean b1 = formDataList.get(i);
                    if (ConstantConfig.SUBTRAVEL.getValue().equals(b1.getSubtype()) &&
                            ConstantConfig.TRAVELTIME.getValue().equals(b1.getKeyName())) {
                        // Every travel-time field in the form is sent the new total; the code 5
                        // tells the receiver what kind of update this is.
                        EventBus.getDefault().post(new SelectDataEvent(templateInfo.getKeyName(),
                                b1.calcLocation, billId, 5, eventTag));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取往来单位 用户ID
     */
    public String getCorrespondentId(FormDataJsonBean templateInfo) {
        if (templateInfo != null) {
            // countLocation == -1 means the field is on the main form; any other value is the row
            // index inside the grouped item at realLocation.
            if (templateInfo.countLocation == -1) {
                if (!ListUtil.isEmpty(formDataList)) {
                    for (FormDataJsonBean b : formDataList) {
                        if (ConstantConfig.GOCOMEUNIT.getValue().equals(b.getType())) {
                            // The value item is round-tripped through JSON because its runtime
                            // type is not CorrespondentDetailVO; a null value goes to JSON "null"
                            // and comes back as null.
                            String obj = gson.toJson(b.getValueItem());
                            CorrespondentDetailVO correspondentDetailVO = gson.fromJson(obj, CorrespondentDetailVO.class);
                            if (correspondentDetailVO != null) {
                                return correspondentDetailVO.getId();
                            }
                        }
                    }
                }
            } else {
                FormDataJsonBean b = template.getFormDataJson().get(templateInfo.realLocation);
                List<FormDataJsonBean> cs = b.getData().get(templateInfo.countLocation);
                for (FormDataJsonBean bean : cs) {
                    if (ConstantConfig.GOCOMEUNIT.getValue().equals(bean.getType())) {
                        String obj = gson.toJson(bean.getValueItem());
                        CorrespondentDetailVO correspondentDetailVO = gson.fromJson(obj, CorrespondentDetailVO.class);
                        if (correspondentDetailVO != null) {
                            return correspondentDetailVO.getId();
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * 分发填充 LIST 对象
     */
    public void distributeListData() {
        if (ListUtil.isEmpty(formDataList)) {
            return;
        }
        for (FormDataJsonBean bean : formDataList) {
            if (ConstantConfig.APPROVAL.getValue().equals(bean.getType())) {
                if (bean.getList() != null) {
                    // The stored list is converted through JSON into typed objects before totals
                    // are recomputed; an empty or missing list is skipped.
                    Type type = new TypeToken<List<CostListInfo>>() {
                    }.getType();
                    List<CostListInfo> list = gson.fromJson(gson.toJson(bean.getList()), type);
                    updateApprovalTotals(list, bean);
                }
            } else if (ConstantConfig.LOAN.getValue().equals(bean.getType())) {
                if (bean.getList() != null) {
                    Type type = new TypeToken<List<LoanDataInfo>>() {
                    }.getType();
                    List<LoanDataInfo> list = gson.fromJson(gson.toJson(bean.getList()), type);
                    updateLoanAmounts(list, bean);
                }
            }
        }
    }

    /**
     * 获取往来单位名称
     */
    public String getCorrespondentText(FormDataJsonBean templateInfo) {
        if (templateInfo != null) {
            if (templateInfo.countLocation == -1) {
                if (!ListUtil.isEmpty(formDataList)) {
                    for (FormDataJsonBean b : formDataList) {
                        if (ConstantConfig.GOCOMEUNIT.getValue().equals(b.getType())) {
                            return b.getText();
                        }
                    }
                }
            } else {
                FormDataJsonBean b = template.getFormDataJson().get(templateInfo.realLocation);
                List<FormDataJsonBean> cs = b.getData().get(templateInfo.countLocation);
                for (FormDataJsonBean bean : cs) {
                    if (ConstantConfig.GOCOMEUNIT.getValue().equals(bean.getType())) {
                        return bean.getText();
                    }
                }
            }
        }
        return "";
    }


    public void release() {
    }

    public void init() {

    }


    /**
     * 差旅补贴
     */
    public void updateSubsidyAmount() {
        String value = "0";
        if (!ListUtil.isEmpty(template.getFormDataJson())) {
            for (FormDataJsonBean bean : template.getFormDataJson()) {
                if (ConstantConfig.MULTIPLE.getValue().equals(bean.getType()) &&
                        ConstantConfig.TRAVELAPPROVAL.getValue().equals(bean.getSubtype())) {
                    List<List<FormDataJsonBean>> list = bean.getData();
                    if (!ListUtil.isEmpty(list)) {
                        for (List<FormDataJsonBean> b1 : list) {
                            for (FormDataJsonBean b : b1) {
                                // Rows marked isConnectDelete are left out of the subsidy sum.
                                if (!b.isConnectDelete) {
                                    if (ConstantConfig.MONEY.getValue().equals(b.getType())) {
                                        value = BigDecimalUtils.addString(value, (String) b.getValue());
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The label is written only when the sum is positive, so a total of 0 leaves whatever
            // value the label already had.
            if (BigDecimalUtils.compareToZero(value) > 0) {
                for (FormDataJsonBean bean : formDataList) {
                    if (ConstantConfig.LABELTEXT.getValue().equals(bean.getType()) &&
                            ConstantConfig.TRAVELAPPROVALSUBSIDYAMOUNT.getValue().equals(bean.getKeyName())) {
                        bean.setValue(value);
                        // The row refresh is posted to the RecyclerView so it runs after the
                        // current layout pass rather than during it.
                        recyclerView.post(() -> notifyBeanRowU(bean));
                    }
                }
            }
        }
    }

    /**
     * 是否有借款项
     */
    public boolean hasLoanItem() {
        if (!ListUtil.isEmpty(formDataList)) {
            for (FormDataJsonBean bean : formDataList) {
                if (ConstantConfig.LOAN.getValue().equals(bean.getType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 按可冲抵金额依次分配借款金额，并通知关联项
     */
    public void updateLoanAmounts(List<LoanDataInfo> list, final FormDataJsonBean templateInfo) {
        try {
            if (!ConstantConfig.LOAN.getValue().equals(templateInfo.getType())
                    && !ConstantConfig.DEDUCTIONCONTRACT.getValue().equals(templateInfo.getType())
                    && !ConstantConfig.DEDUCTIONPAYMENT.getValue().equals(templateInfo.getType())) {
                return;
            }
            String remaining = BigDecimalUtils.subtractString(draftName, cancelledAmount);
            boolean exhausted = false;
            String total = "0";
            if (!ListUtil.isEmpty(list)) {
                for (LoanDataInfo info : list) {
                    if (exhausted) {
                        info.setOriginalAmount("0");
                        info.setAmount("0");
                        continue;
                    }
                    remaining = BigDecimalUtils.subtractString(remaining, info.getOriginalNoCancelAmount());
                    // This loan covers the rest: the amount remaining is now zero or negative, so
                    // adding it back to the loan's open amount gives exactly the part that is
                    // used.
                    if (BigDecimalUtils.toBigDecimal(remaining).compareTo(new BigDecimal("0")) <= 0) {
                        info.setOriginalAmount(BigDecimalUtils.addString(info.getOriginalNoCancelAmount(), remaining));
                        info.setAmount(CurrencyUtils.convertAmount(info.getOriginalAmount(), info.getCurrencyRate()));
                        exhausted = true;
                        continue;
                    }
                    info.setOriginalAmount(info.getOriginalNoCancelAmount());
                    info.setAmount(CurrencyUtils.convertAmount(info.getOriginalAmount(), info.getCurrencyRate()));
                }
                for (LoanDataInfo info : list) {
                    // Only amounts in the local currency go into loanTotal; foreign-currency
                    // amounts are not added.
                    if (!TextUtils.isEmpty(info.getAmount()) && !CurrencyUtils.isForeignCurrency(info.getCurrencyCode())) {
                        total = BigDecimalUtils.addString(total, info.getAmount());
                    }
                }
            }
            loanTotal = total;
            // If the loans used up everything, the offset equals the whole amount to cover;
            // otherwise it is the amount to cover minus what is left, which is the sum actually
            // used.
            if (BigDecimalUtils.toBigDecimal(remaining).compareTo(new BigDecimal("0")) <= 0) {
                draftId = BigDecimalUtils.subtractString(draftName, cancelledAmount);
            } else {
                draftId = BigDecimalUtils.subtractString(BigDecimalUtils.subtractString(draftName, cancelledAmount), remaining);
            }
            // Each linked field found in indexMap receives the offset amount; linked IDs missing
            // from indexMap are skipped.
            for (RelevanceItemInfo relevanceItemInfo : templateInfo.getLinked()) {
                List<Integer> listIndex = indexMap.get(relevanceItemInfo.getId());
                if (ListUtil.isEmpty(listIndex)) {
                    continue;
                }
                for (Integer index : listIndex) {
                    EventBus.getDefault().post(new SelectDataEvent(templateInfo.getType(),
                            index.intValue(), draftId, 3, eventTag));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty or null input gives "" rather than the hash of an empty string.
     */
    public String hashJson(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        return MD5.encode(s);

    }

    /**
     * Counts budget occupation entries flagged as exceeded across every check and every detail;
     * null or empty lists count as 0.
     */
    public int countExceededBudgets(List<BillCheckInfoDTO> list) {
        if (ListUtil.isEmpty(list)) {
            return 0;
        }
        int num = 0;
        for (BillCheckInfoDTO b : list) {
            List<BudgetCheckDetailVO> lists = b.getBudgetCheckDetailList();
            if (!ListUtil.isEmpty(lists)) {
                for (BudgetCheckDetailVO budgetCheckDetailVO : lists) {
                    List<BudgetOccupyVO> occupyLists = budgetCheckDetailVO.getBudgetOccupy();
                    if (!ListUtil.isEmpty(occupyLists)) {
                        for (BudgetOccupyVO occupyVO : occupyLists) {
                            if (occupyVO.isExceed()) {
                                num++;
                            }
                        }
                    }
                }
            }
        }
        return num;
    }

    /**
     * 通知关联项重新计算
     */
    public void updateLinkedItems(FormDataJsonBean templateInfo) {
        try {
            if (ConstantConfig.MONEY.getValue().equals(templateInfo.getType())
                    || ConstantConfig.TAX.getValue().equals(templateInfo.getType())
                    || ConstantConfig.NUMBER.getValue().equals(templateInfo.getType())
                    || ConstantConfig.INVOICETYPE.getValue().equals(templateInfo.getType())
                    || ConstantConfig.TOTALCOUNT.getValue().equals(templateInfo.getType())
                    || ConstantConfig.INVOICE.getValue().equals(templateInfo.getType())
                    || ConstantConfig.DATEAREA.getValue().equals(templateInfo.getType())
                    || ConstantConfig.MILEAGE.getValue().equals(templateInfo.getType())) {
                // Items with no links return here, so the indexMap loop below only runs when there
                // is at least one link.
                if (ListUtil.isEmpty(templateInfo.getLinked())) {
                    return;
                }
                if (ListUtil.isEmpty(templateInfo.getLinked()) && templateInfo.dataLocation != -1) {
                    Logger.d("Nova",
                            "Number item \u8f93\u5165\uff1a" + templateInfo.dataLocation
                            + " , \u8ba1\u7b97\u4f4d\u7f6e\uff1a" + templateInfo.calcLocation + " \uff0c id : "
                            + templateInfo.getId());
                    amountPositions.put(templateInfo.getId() + templateInfo.calcLocation,
                            new int[]{templateInfo.dataLocation, templateInfo.calcLocation});
                }
                for (RelevanceItemInfo relevanceItemInfo : templateInfo.getLinked()) {
                    List<Integer> listIndex = indexMap.get(relevanceItemInfo.getId());
                    if (ListUtil.isEmpty(listIndex)) {
                        continue;
                    }
                    updateCalcValues(listIndex, templateInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts every occupation entry, whether or not it is exceeded.
     */
    public int countBudgetOccupies(List<BudgetCheckDetailVO> lists) {
        if (ListUtil.isEmpty(lists)) {
            return 0;
        }
        int num = 0;
        for (BudgetCheckDetailVO budgetCheckDetailVO : lists) {
            List<BudgetOccupyVO> occupyLists = budgetCheckDetailVO.getBudgetOccupy();
            if (!ListUtil.isEmpty(occupyLists)) {
                for (BudgetOccupyVO occupyVO : occupyLists) {
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * 差旅附表金额更新
     */
    public void updateSubsidyTotal(FormDataJsonBean templateInfo) {
        try {
            FormDataJsonBean b = template.getFormDataJson().get(templateInfo.realLocation);
            double sum = 0d;
            for (List<FormDataJsonBean> list : b.getData()) {
                double v = 0d;
                double v2 = 0d;
                for (FormDataJsonBean bean : list) {
                    if (ConstantConfig.SUBAMOUNT.getValue().equals(bean.getKeyName())) {
                        try {
                            // Values that are missing or not numeric stay at 0 after the exception
                            // is logged.
                            v = Double.parseDouble(bean.getValue().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (ConstantConfig.DURATION.getValue().equals(bean.getKeyName())) {
                        try {
                            v2 = Double.parseDouble(bean.getValue().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A row with only an amount adds that amount; a row with both an amount and a
                // duration adds amount × duration, e.g. 150 × 3 = 450. A row with neither adds
                // nothing.
                if (v == 0 || v2 == 0) {
                    if (v != 0) {
                        sum = BigDecimalUtils.addDouble(sum, v);
                    }
                } else {
                    double v3 = BigDecimalUtils.multiplyDouble(v, v2);
                    sum = BigDecimalUtils.addDouble(sum, v3);
                }
            }
            if (ListUtil.isEmpty(templateInfo.getLinked())) {
                return;
            }
            for (RelevanceItemInfo relevanceItemInfo : templateInfo.getLinked()) {
                List<Integer> listIndex = indexMap.get(relevanceItemInfo.getId());
                if (ListUtil.isEmpty(listIndex)) {
                    continue;
                }
                for (Integer index : listIndex) {
                    // The subsidy sum is sent to each linked position as a Double.
                    EventBus.getDefault().post(new SelectDataEvent(ConstantConfig.SUBIDY.getValue(),
                            index, Double.valueOf(sum), 3, eventTag));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getUserDepartmentId() {
        return userInfo != null ? userInfo.getDepartmentId() : null;
    }

    public String getUserId2() {
        return userInfo != null ? userInfo.getId() : null;
    }

    /**
     * 重置 后的数据项
     */
    public void resetItems() {
        for (int i = 0; i < formDataList.size(); i++) {
            FormDataJsonBean d = formDataList.get(i);
            // The currency is reset to the default, and the shared fields below are cleared once
            // per item, with the same result each time.
            currencyInfo = CurrencyUtils.getCurrencyInfo(null, null);
            d.setValue(null);
            d.setList(null);
            d.setValueItem(null);
            // The mark array keeps its length; only its entries are blanked.
            Arrays.fill(d.mark, "");
            d.quickAdapter = null;
            d.bankCardInfo = null;
            d.setVo(null);

            sourceTemplate = null;
            contractItem = null;

            // Total-type items also reset the bill-level amounts to "0" and drop the budget
            // occupation results.
            if (ConstantConfig.TOTALCOUNT.getValue().equals(d.getType())) {

                draftName = "0";
                draftId = "0";
                cancelledAmount = "0";
                //预算占用
                template.setBillCheckInfoList(null);
                d.refreshItem = 3;
            }

        }
    }

    public FormDataJsonBean findOwnerItem() {
        for (FormDataJsonBean b : formDataList) {
            if (ConstantConfig.OWNER.getValue().equals(b.getType()) &&
                    ConstantConfig.OWNER.getValue().equals(b.getKeyName())) {
                return b;
            }
        }
        return null;
    }

    private String echo(String hello) {
        return hello;
    }

    public void resetLoanItems() {
        if (!ListUtil.isEmpty(formDataList)) {
            for (FormDataJsonBean bean : formDataList) {
                // Only loan items with limitLoan == 2 are cleared; calling updateLoanAmounts with
                // null resets loanTotal to "0" and re-sends the offset to linked fields.
                if (ConstantConfig.LOAN.getValue().equals(bean.getType()) && bean.getLimitLoan() == 2) {
                    bean.setValue(null);
                    bean.setList(null);
                    bean.refreshItem = 4;
                    updateLoanAmounts(null, bean);
                    recyclerView.post(() -> notifyBeanRowW(bean));
                }
            }
        }
    }

    public String getProjectIdValue() {
        for (FormDataJsonBean bean : formDataList) {
            if (ConstantConfig.REFERENCEFILE.getValue().equals(bean.getType()) &&
                    ConstantConfig.PROJECTID.getValue().equals(bean.getKeyName())) {
                // A null value gives "", and so does having no project reference field at all.
                return bean.getValue() != null ? String.valueOf(bean.getValue()) : "";
            }
        }
        return "";

    }

    public interface OnCostBudgetLis {
        void onBudgetLoaded(List<CostBillBudgetBean> list);
    }

}
