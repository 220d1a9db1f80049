package com.cydenix.invoice.ui.documents;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewTreeObserver;
import androidx.recyclerview.widget.RecyclerView;
import com.cydenix.base.BaseActivity;
import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.InvoiceTypeSubmitInfo;
import com.cydenix.base.model.documents.ItemsBean;
import com.cydenix.base.model.documents.LeaveTypeInfo;
import com.cydenix.base.model.documents.LeaveValue;
import com.cydenix.base.model.documents.RelevanceItemInfo;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.documents.data.SubmitterDepartmentInfo;
import com.cydenix.base.model.documents.value.CostTypeValue;
import com.cydenix.base.model.documents.value.DateAreaValue;
import com.cydenix.base.model.documents.value.TotalCountValue;
import com.cydenix.base.model.documents.value.TravelProcessValue;
import com.cydenix.base.model.mileage.MileageItemBean;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.BNKeyBoardManager;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.ui.documents.adapter.DecumentsAdapter;
import com.cydenix.invoice.ui.documents.adapter.delegate.BaseItemDelegate;
import com.cydenix.invoice.ui.documents.utils.DocumentsUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the form rows and the template for one document screen, plus the lookups that link rows by
 * related-item id.
 */
public class DocumentsHelper {
    /**
     * Each related-item id maps to the positions of its rows in formDataList, so these indexes
     * must be rebuilt whenever formDataList is reordered.
     */
    private Map<String, List<Integer>> indexMap = new ArrayMap<>(); // 关联项id与其在列表中索引的映射
    private HashMap<String, int[]> amountPositions = new HashMap<>();

    public final BaseActivity activity;
    // 文书内容
    public List<FormDataJsonBean> formDataList = new ArrayList<>();
    public RecyclerView recyclerView;
    public TemplateDataTypeInfo template;
    public DecumentsAdapter adapter;
    public String amountText;
    public Gson gson = new Gson();
    public BusinessServerApiImpl serverApi = new BusinessServerApiImpl();
    public String billId;
    public String draftId;
    public int anchorIndex = -1;
    public String approvalTotal;
    public String approvalTitle;
    public List<LeaveTypeInfo> leaveTypes;
    public TemplateDataTypeInfo sourceTemplate;
    private boolean autoCalc = true;
    public List<Long> selectedIds = new ArrayList<>();

    /**
     * 校验收款账户
     */
    private boolean validateReceiptAccounts(FormDataJsonBean bean) {
        // 检查当前项是否为 ACCOUNT 类型的收款账户
        if ((ConstantConfig.APPROVAL.getValue().equals(bean.getSubtype()) || ConstantConfig.TRAVELAPPROVAL.getValue().equals(bean.getSubtype())
        )
                && ConstantConfig.ACCOUNT.getValue().equals(bean.getType()) && ConstantConfig.BANKACCOUNTID.getValue().equals(bean.getKeyName())
                && bean.getList() != null
        ) {
            // The Gson round trip turns the untyped list into BankCardInfo objects.
            String json = gson.toJson(bean.getList());
            List<BankCardInfo> list = gson.fromJson(json, new TypeToken<List<BankCardInfo>>() {

            }.getType());
            // The sum starts at "0" and is kept as a decimal string, so that fractions are added
            // without double rounding.
            String count = "0";
            for (BankCardInfo bankCardInfo : list) {
                // In multiple-account mode every account needs an amount, and the first blank one
                // stops the check.
                if (bean.isOpenMultiple() && TextUtils.isEmpty(bankCardInfo.getOriginalCurrencyAmount())) {
                    ToastUtils.show("存在收款账户未填写金额");
                    return true;
                }
                // 累加金额（支持小数）
                count = BigDecimalUtils.addString(count, bankCardInfo.getOriginalCurrencyAmount());
            }
            // With a single account there is no sum to compare against the total.
            if (!bean.isOpenMultiple()) {
                return false;
            }
            // 查找合计费用项
            FormDataJsonBean totalBean = findTotalCountBean();
            // When there is no total row or the total has no value, the comparison is skipped and
            // the check passes.
            if (totalBean == null || totalBean.getValue() == null) return false;

            // 校验总金额一致性
            String valueJson = gson.toJson(totalBean.getValue());
            TotalCountValue totalCountValue = gson.fromJson(valueJson, TotalCountValue.class);
            // An empty amount to pay skips the comparison. Otherwise any nonzero result from g
            // counts as a mismatch with the summed accounts.
            if (!TextUtils.isEmpty(totalCountValue.getOriginalNeedPayAmount()) && BigDecimalUtils.compare(totalCountValue.getOriginalNeedPayAmount(), count) != 0
            ) {
                ToastUtils.show("收款账户合计金额" + "与所填写费用金额不一致");
                return true;
            }
        }
        return false;
    }

    private void refreshItem(final FormDataJsonBean formDataJsonBean) {
        // calcLocation must be the row's current adapter position, or the wrong row is redrawn.
        adapter.notifyItemChanged(formDataJsonBean.calcLocation);
    }

    /**
     * 清空扣款明细
     */
    public void clearDeductionPayments() {
        // Every deduction row is emptied and its adapter is dropped, and loan amounts are
        // recomputed with no deductions.
        if (!ListUtil.a(formDataList)) {
            for (FormDataJsonBean formDataJsonBean : formDataList) {
                if (ConstantConfig.DEDUCTIONPAYMENT.getValue().equals(formDataJsonBean.getType())) {
                    formDataJsonBean.setValue(null);
                    formDataJsonBean.setList(null);
                    formDataJsonBean.quickAdapter = null;
                    updateLoanAmounts(null, formDataJsonBean);
                    // The row refresh is posted so that it runs outside the current pass.
                    recyclerView.post(() -> notifyBeanRow(formDataJsonBean));
                }
            }
        }
    }

    public String getDateRangeText() {
        // With no ids selected the range text is empty.
        if (ListUtil.a(selectedIds)) return "";
        // The smallest and largest selected ids form the two ends of the range.
        Long min = Collections.min(selectedIds);
        Long max = Collections.max(selectedIds);
        return DocumentsUtils.k(min, max);
    }

    public void hideKeyboard(View view) {
        BNKeyBoardManager.toggleSoftInput(view, false);
    }

    /**
     * 根据同一明细中的补贴类型找出职位值
     */
    public String getPositionValue(FormDataJsonBean formDataJsonBean) {
        try {
            // The row's realLocation selects the detail block in the template, and countLocation
            // selects the entry inside it. Any bad index or cast ends in the catch and returns
            // null.
            List<FormDataJsonBean> list = (List<FormDataJsonBean>) (List) ((FormDataJsonBean) template.getFormDataJson().get(formDataJsonBean.realLocation)).getData().get(formDataJsonBean.countLocation);
            ItemsBean nowItemsBean = null;
            for (FormDataJsonBean itemBean : list) {
                if (ConstantConfig.SUBSIDYTYPEID.getValue().equals(itemBean.getKeyName())) {
                    nowItemsBean = itemBean.itemsBean;
                    break;
                }
            }
            // The position is only looked up when the selected subsidy type has its position flag
            // set.
            if (nowItemsBean != null && nowItemsBean.isPositionFlag()) {
                List<FormDataJsonBean> beanList = (List<FormDataJsonBean>) (List) ((FormDataJsonBean) template.getFormDataJson().get(formDataJsonBean.realLocation)).getData().get(formDataJsonBean.countLocation);
                for (FormDataJsonBean itemBean : beanList) {
                    if (ConstantConfig.POSITION.getValue().equals(itemBean.getKeyName())) {
                        // Returns the first matching row's value. A null value throws and becomes
                        // null through the catch.
                        return itemBean.getValue().toString();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getTemplateKey() {
        // Falls back to the template's own id when it has no template id.
        if (TextUtils.isEmpty(template.getTemplateId())) {
            return template.getId();
        }
        return template.getTemplateId();
    }


    /**
     * 刷新里程关联项
     */
    public void refreshMileageLinks(FormDataJsonBean mileageBean) {
        if (ConstantConfig.MILEAGE.getValue().equals(mileageBean.getType())) {
            // 获取里程关联项ID
            if (ListUtil.a(mileageBean.getLinked())) return;
            // Both sums are rebuilt for every linked item, so each linked row receives the full
            // totals of all mileage entries.
            for (RelevanceItemInfo relevanceItemInfo : mileageBean.getLinked()) {
                String subsidiesCount = "0";
                String mileageCount = "0";
                if (mileageBean.getList() != null) {
                    Type mileageType = new TypeToken<List<MileageItemBean>>() {
                    }.getType();
                    List<MileageItemBean> mileageItemBeans = gson.fromJson(gson.toJson(mileageBean.getList()), mileageType);
                    if (!ListUtil.a(mileageItemBeans)) {
                        for (MileageItemBean mileageItemBean : mileageItemBeans) {
                            subsidiesCount = BigDecimalUtils.addString(subsidiesCount, mileageItemBean.getSubsidies());
                            // The mileage total adds up each entry's end value.
                            mileageCount = BigDecimalUtils.addString(mileageCount, mileageItemBean.getMileageEnd());
                        }
                    }
                }
                List<Integer> indexs = indexMap.get(relevanceItemInfo.getId());
                // Ids with no rows in the current list are skipped.
                if (ListUtil.a(indexs)) continue;
                for (Integer index : indexs) {
                    updateLinkedTotals(formDataList.get(index), subsidiesCount, mileageCount);
                }
            }
        }
    }

    /**
     * 单选点击
     */
    public void onRadioSelected(FormDataJsonBean formData, int position) {
        try {
            if (ConstantConfig.RADIO.getValue().equals(formData.getType())) {
                boolean isRefresh = true;
                // A subsidy type choice sets which of its sibling rows are visible. It also clears
                // city, duration and subtotal, so that amounts from the previous type do not carry
                // over.
                if (ConstantConfig.SUBSIDYTYPEID.getValue().equals(formData.getKeyName())) {
                    ItemsBean itemsBean = (ItemsBean) formData.getItems().get(position);
                    List<FormDataJsonBean> beanList = (List<FormDataJsonBean>) (List) ((FormDataJsonBean) template.getFormDataJson().get(formData.realLocation)).getData().get(formData.countLocation);
                    for (FormDataJsonBean bean : beanList) {
                        if (ConstantConfig.POSITION.getValue().equals(bean.getKeyName())) {
                            bean.setHide(!(itemsBean.isSubmitterFlag()));
                        } else if (ConstantConfig.CITY.getValue().equals(bean.getKeyName())) {
                            bean.setHide(!(itemsBean.isCityFlag()));
                            bean.mark[0] = "";
                            bean.setValue(null);
                        } else if (ConstantConfig.DURATION.getValue().equals(bean.getKeyName())) {
                            bean.setHide(!(itemsBean.isDurationFlag()));
                            bean.mark[0] = "";
                            bean.setValue(null);
                        } else if (ConstantConfig.SUBAMOUNT.getValue().equals(bean.getKeyName())) {
                            bean.mark[0] = "";
                            bean.setValue(null);
                        }
                    }
                } else {
                    // For other radios, rows controlled by earlier choices are hidden first. Then
                    // the rows controlled by the chosen option are shown.
                    isRefresh = hideRelatedItems(formData);
                    // 遍历关联项
                    if (!ListUtil.a(((ItemsBean) formData.getItems().get(position)).getControl())) {
                        for (RelevanceItemInfo item : ((ItemsBean) formData.getItems().get(position)).getControl()) {
                            List<Integer> indexList = indexMap.get(item.getId());
                            if (ListUtil.a(indexList)) continue;
                            for (Integer index : indexList) {
                                // 遍历关联对象
                                if (formDataList.get(index).getType().equals(BaseItemDelegate.DETAIL_HEAD_TYPE)) {
                                    // 显示关联明细模块
                                    for (int i = index; i <= indexList.get(indexList.size() - 1); i++) {
                                        formDataList.get(i).parentHide = false;
                                    }
                                    // 明细模块标签
                                    ((FormDataJsonBean) template.getFormDataJson().get(formDataList.get(index).realLocation)).setHide(false);
                                    // 刷新状态
                                    isRefresh = true;
                                    break;
                                } else if (formData.countLocation == formDataList.get(index).countLocation) {
                                    FormDataJsonBean fb = formDataList.get(index);
                                    fb.setHide(false);
                                    // Rows that feed other rows are recalculated as soon as they
                                    // become visible.
                                    if (!ListUtil.a(fb.getLinked())) {
                                        // 更新关联项数值
                                        onNumberItemChanged(fb);
                                    }
                                    isRefresh = true;
                                }
                            }
                        }
                    }
                }
                if (isRefresh) {// 控制数据刷新
                    // Posting delays the full refresh until the current layout or event pass has
                    // finished.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重建列表并标记小计项已刷新
     */
    public void setupRefreshListeners() {
        rebuildItems(false);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });

        // This listener stays registered and runs on every global layout. Subtotal rows get their
        // refresh flag set and keep it.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                for (FormDataJsonBean formDataJsonBean : formDataList) {
                    if (ConstantConfig.SUBAMOUNT.getValue().equals(formDataJsonBean.getKeyName())) {
                        if (!formDataJsonBean.isRefreshFalg) {
                            formDataJsonBean.isRefreshFalg = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * 必填字段校验
     */
    public boolean validateBean(FormDataJsonBean bean) {
        // The loop body always returns on its first pass, so this is a single sequence of checks.
        // The first check that fails shows its toast and ends the method.
        while (true) {
            // Rows that are optional, hidden themselves or inside a hidden parent block always
            // pass validation.
            if (!bean.isRequired() || bean.isHide() || bean.parentHide) {
                return true;
            }
            if (bean.getValue() instanceof InvoiceTypeSubmitInfo) {
                InvoiceTypeSubmitInfo submitInfo = (InvoiceTypeSubmitInfo) bean.getValue();
                String string = submitInfo.isCheck();
                if (!TextUtils.isEmpty(string)) {
                    ToastUtils.show(string);
                    return false;
                }
            }

            // A travel row gets this check when its type and subtype match or when its value is
            // already a TravelProcessValue. Other values are converted through Gson so that
            // isCheck can run on them.
            if (ConstantConfig.TRIP.getValue().equals(bean.getType()) && ConstantConfig.SUBTRAVEL.getValue().equals(bean.getSubtype()) || bean.getValue() instanceof TravelProcessValue
            ) {
                if (bean.getValue() == null) {
                    ToastUtils.show("请选择出行方式");
                    return false;
                }
                String string;
                if (bean.getValue() instanceof TravelProcessValue) {
                    string = ((TravelProcessValue) bean.getValue()).isCheck();
                } else {
                    String travelJson = gson.toJson(bean.getValue());
                    TravelProcessValue travelProcessValue = gson.fromJson(travelJson, TravelProcessValue.class);
                    string = travelProcessValue.isCheck();
                }
                if (!TextUtils.isEmpty(string)) {
                    ToastUtils.show(string);
                    return false;
                }
            }
            if (bean.getValue() instanceof SubmitterDepartmentInfo) {
                SubmitterDepartmentInfo submitterDepartmentInfo = (SubmitterDepartmentInfo) bean.getValue();
                String string = submitterDepartmentInfo.isCheck();
                if (!TextUtils.isEmpty(string)) {
                    ToastUtils.show(string);
                    return false;
                }
            }

            // String.valueOf never returns an empty string for a non-null object, so in practice
            // this branch only catches a null value.
            if (bean.getValue() == null || TextUtils.isEmpty(String.valueOf(bean.getValue()))) {
                showRequiredToast(bean);
                return false;
            } else if (bean.getValue() != null && "[]".equals(bean.getValue().toString())) {
                if (ConstantConfig.LOAN.getValue().equals(bean.getType()) && ConstantConfig.BORROWLIST.getValue().equals(bean.getKeyName())) {
                    if (bean.getHasLoan() > 0) {
                        showRequiredToast(bean);
                        return false;
                    }
                } else {
                    showRequiredToast(bean);
                    return false;
                }
            } else if (bean.getValue() instanceof List) {
                if (((List) bean.getValue()).size() == 0) {
                    showRequiredToast(bean);
                    return false;
                }
            } else if (bean.getValue() instanceof CostTypeValue) {
                CostTypeValue costTypeValue = (CostTypeValue) bean.getValue();
                int code = costTypeValue.check();
                if (code != 0) {
                    showRequiredToast(bean);
                    return false;
                }
            } else if (bean.getValue() instanceof DateAreaValue) {
                DateAreaValue value = (DateAreaValue) bean.getValue();
                // Codes 1 to 4 mean missing start, missing end, missing count and zero count. Any
                // other nonzero code fails with no toast.
                int code = value.check(bean.isAutorekontime());
                if (code != 0) {
                    switch (code) {
                        case 1:
                            ToastUtils.show("请选择" + bean.getStartText());
                            break;
                        case 2:
                            ToastUtils.show("请选择" + bean.getEndText());
                            break;
                        case 3:
                            ToastUtils.show("请输入" + bean.getCountText());
                            break;
                        case 4:
                            ToastUtils.show(bean.getCountText() + "不能为零");
                            break;
                    }
                    return false;
                } else if (bean.check5) {
                    try {
                        // 校验时长必须是0.5的整数倍
                        if (Double.parseDouble(value.getNumber()) % 0.5 != 0) {
                            ToastUtils.show(bean.getCountText() + "必须为0.5的整数倍");
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (bean.getValue() instanceof TotalCountValue) {
                TotalCountValue value = (TotalCountValue) bean.getValue();
                int code = value.check();
                if (code != 0) {
                    ToastUtils.show("合计不能为空");
                    return false;
                }
            } else if (bean.getValue() instanceof LeaveValue) {
                LeaveValue value = (LeaveValue) bean.getValue();
                int code = value.check();
                if (code != 0) {
                    switch (code) {
                        case 1:
                            ToastUtils.show("请选择开始时间");
                            break;
                        case 2:
                            ToastUtils.show("请选择结束时间");
                            break;
                        case 3:
                            ToastUtils.show("请输入请假时长");
                            break;
                        case 4:
                            ToastUtils.show("请假时长不能为零");
                            break;
                    }
                    return false;
                } else if (bean.check5) {
                    try {
                        // 校验请假时长必须是0.5的整数倍
                        if (Double.parseDouble(value.getNumber()) % 0.5 != 0) {
                            ToastUtils.show("请假时长必须为0.5的整数倍");
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // This is the fallback for plain values. Any parse failure below is swallowed, and
                // the method then reaches return true, so the row counts as valid.
                try {
                    if (StringUtils.isEmpty(bean.getValue().toString())) {
                        if ("自动计算".equals(bean.getPlaceholder())) {
                            ToastUtils.show(bean.getText() + "不能为空");
                        } else {
                            showRequiredToast(bean);
                        }
                        return false;
                    } else {
                        if (ConstantConfig.NUMBER.getValue().equals(bean.getType()) || ConstantConfig.MONEY.getValue().equals(bean.getType())) {
                            double number = Double.parseDouble(bean.getValue().toString());
                            // The minimum is checked before the sign. With a minimum of -5, the
                            // value -3 passes the first test and then fails as negative.
                            double mn = Double.parseDouble(bean.getMinNumber());
                            if (number < mn) {
                                ToastUtils.show(bean.getText() + "不能小于最小值" + formatNumber(mn));
                                return false;
                            } else if (number < 0) {
                                ToastUtils.show(bean.getText() + "不能为负数");
                                return false;
                            }
                        }

                        // This test runs for every row with check5 set, not only number and money
                        // rows. A non-numeric value throws and is then allowed through.
                        if (bean.check5 && Double.parseDouble(bean.getValue().toString()) % 0.5 != 0) {
                            ToastUtils.show(bean.getText() + "需为0.5的正整数倍");
                            return false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }
}
