package com.cydenix.invoice.ui.documents;

import android.text.TextUtils;
import android.util.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.contract.BillContractItemVO;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.model.documents.DocumentsSubmitData;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.RelevanceItemInfo;
import com.cydenix.base.model.documents.SaveCostSharingInfo;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.documents.value.TravelProcessValue;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.Util;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.JavaUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.ui.cost_sharing.CostSharingActivity;
import com.cydenix.invoice.ui.documents.adapter.DecumentsAdapter;
import com.cydenix.invoice.ui.documents.adapter.delegate.BaseItemDelegate;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DocumentsHelper {
    public TemplateDataTypeInfo template;
    public TemplateDataTypeInfo sourceTemplate;
    public String clickBillId;
    public DecumentsAdapter adapter;
    public RecyclerView recyclerView;
    public List<FormDataJsonBean> formDataList = new ArrayList<>();
    private List<FormDataJsonBean> filteredBeans = new ArrayList<>();
    private Map<String, List<Integer>> indexMap = new ArrayMap<>();
    private int selectedIndex2 = -1;
    private int locationIndex = -1;
    public DocumentsSubmitData submitData = new DocumentsSubmitData();
    public Gson gson = new Gson();
    public BusinessServerApiImpl serverApi = new BusinessServerApiImpl();
    public int anchorIndex = -1;
    public FormDataJsonBean costShareBean;
    public boolean isCostSharing = false;
    public List<Long> selectedIds = new ArrayList<>();
    public String approvalTotal;
    public boolean editMode = false;

    public String amountText;
    public List<DocumentsSubmitData.Association> associations = new ArrayList<>();
    private int detailCount = 0;
    public int selectedIndex = -1;
    private List<String> costTypeIds = new ArrayList<>();
    public BillContractItemVO contractItem;
    public String eventTag;
    private CurrencyInfo currencyInfo;
    public FormDataJsonBean currentBean;
    public FormDataJsonBean selectedBean;

    public String getExpenseTypeId() {
        if (!ListUtil.isEmpty(formDataList)) {
            for (FormDataJsonBean bean : formDataList) {
                if (ConstantConfig.EXPENSETYPE.getValue().equals(bean.getType())) {
                    if (bean.getValue() != null) {
                        List<CostTypeTreeInfo> costTypeTreeInfos = gson.fromJson(gson.toJson(bean.getValue())
                                , new TypeToken<List<CostTypeTreeInfo>>() {
                                }.getType());
                        if (!ListUtil.isEmpty(costTypeTreeInfos)) {
                            // Only the first cost type of the first expense-type field that has a
                            // value is used; "" means none was found.
                            return costTypeTreeInfos.get(0).getId();
                        }
                    }
                }
            }
        }
        return "";
    }

    public boolean checkContractAmount() {
        if (ConstantConfig.SUBCONTRACT.getValue().equals(template.getBillType()) ||
                ConstantConfig.CELL_CONTRACT.getValue().equals(template.getBillType())) {
            //分包合同或分包付款 及 分包付款（按单元）
            String money = getContractAmount();
            if (!ListUtil.isEmpty(template.getFormDataJson())) {
                String label = "付款金额"; //默认
                for (FormDataJsonBean item : template.getFormDataJson()) {
                    if (ConstantConfig.MULTIPLE.getValue().equals(item.getType()) &&
                            (ConstantConfig.CONTRACT.getValue().equals(item.getKeyName()) ||
                                    ConstantConfig.RETURN_CONTRACT.getValue().equals(item.getKeyName()))) {
                        String amount = "0.00";
                        String RATE = "0.00";
                        // Ratios are added up here but never checked; only the amount total
                        // decides the result.
                        for (List<FormDataJsonBean> list : item.getData()) {
                            for (FormDataJsonBean config : list) {
                                if (ConstantConfig.NUMBER.getValue().equals(config.getType())
                                        && (ConstantConfig.CONTRACTRATIO.getValue().equals(config.getKeyName())
                                        || ConstantConfig.RETURNRATE.getValue().equals(config.getKeyName()))) {
                                    //本次付款比例: 退货比例
                                    RATE = BigDecimalUtils.addString(RATE, config.value2());
                                } else if (ConstantConfig.MONEY.getValue().equals(config.getType())
                                        && (ConstantConfig.CONTRACTSUBAMOUNT.getValue().equals(config.getKeyName())
                                        || ConstantConfig.CELLCONTRACTSUBAMOUNT.getValue().equals(config.getKeyName()))) {
                                    //本次付款： 本次退货
                                    amount = BigDecimalUtils.addString(amount, config.value2());
                                    label = config.getText();
                                }
                            }
                        }
                        //校验付款信息金额合计与合同金额是否一致
                        if (BigDecimalUtils.compare(amount, money) != 0) {
                            ToastUtils.show(label + "与合同总金额不符");
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * 加载行程，失败时最多重试三次
     **/
    public void loadTravelProcess(boolean isMain, AssociatedDataInfo associatedDataInfo, String expenseTypeId) {
        serverApi.getTravelItemList(isMain, expenseTypeId, associatedDataInfo == null ? "" : associatedDataInfo.getId()
                , new CallBack<List<TravelProcessValue>>() {
                    @Override
                    public void onSuccess(List<TravelProcessValue> travelProcessValueList, String data, String msg) {
                        // Without an associated item there is nothing to attach the result to, and
                        // a successful response is dropped.
                        if (associatedDataInfo != null) {
                            associatedDataInfo.setTravelProcessValueList(travelProcessValueList);
                            refreshAssociatedData(associatedDataInfo);
                        }
                    }

                    @Override
                    public void onFailed(int code, String data, String msg) {
                        // The retry counter is stored on this helper and shared by every call, so
                        // failures from separate loads add to the same count. The request is sent
                        // at most three times before the counter is reset to 0 and the server
                        // message is shown.
                        DocumentsHelper.getAndIncrementSequence(DocumentsHelper.this);
                        if (getSequence(DocumentsHelper.this) < 3) {
                            loadTravelProcess(isMain, associatedDataInfo, expenseTypeId);
                        } else {
                            setSequence(DocumentsHelper.this, 0);
                            ToastUtils.show(msg);
                        }
                    }
                });
    }

    /**
     * 当消费金额发生改变时执行
     **/
    public void onConsumeAmountChanged() {
        for (FormDataJsonBean item : formDataList) {
            if (ConstantConfig.MONEY.getValue().equals(item.getType())
                    && ConstantConfig.CONSUMEAMOUNT.getValue().equals(item.getKeyName())) {
                if (template.getCostShare() != null) {
                    //用于控制分摊金额数据显示的开启/关闭,因为消费金额为空时分摊为不可开启
                    template.getCostShare().setOpenCostShare(BigDecimalUtils.compareToZero(item.value2()) != 0);
                    if (BigDecimalUtils.compareToZero(item.value2()) == 0) {
                        if (costShareBean != null) {
                            costShareBean.refreshItem = 3;  //总额发生改变
                        }
                    }
                }
                List<SaveCostSharingInfo> saveCostSharingInfoList = template.getCostShareList();
                if (!ListUtil.isEmpty(saveCostSharingInfoList)) {
                    if (saveCostSharingInfoList != null && saveCostSharingInfoList.size() > 0) {
                        String consumeAmount = item.value2();
                        for (SaveCostSharingInfo costSharingInfo : saveCostSharingInfoList) {
                            if (!TextUtils.isEmpty(costSharingInfo.getShareRatio())) {
                                // Unlike recalcCostShare, every share here is rounded on its own,
                                // so the rounded shares may not add up to the consume amount.
                                String number1 = BigDecimalUtils.multiplyString(costSharingInfo.getShareRatio(), consumeAmount);
                                String message = BigDecimalUtils.formatTwoDecimals(number1);
                                costSharingInfo.setOriginalCurrencyAmount(message);
                                String sharingAmount = CurrencyUtils.convertAmount(message, currencyInfo);
                                costSharingInfo.setShareAmount(sharingAmount);
                            }
                        }
                    }
                }
                //主动刷新一次
                if (isCostSharing) {
                    // The notify is posted, so it runs after the current layout or scroll pass
                    // rather than during it.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemChanged(adapter.getCostSharePosition());
                        }
                    });
                }
            }
        }
    }

    /**
     * 返回当前币种 如果为null 为本位币
     **/
    public CurrencyInfo getCurrencyOrDefault() {
        // If no currency field has been parsed yet, CNY at rate 1.0000 is returned as the base
        // currency, and a new instance is created on each call.
        return currencyInfo != null ? currencyInfo
                : new CurrencyInfo("CNY", "1.0000", "人民币");
    }

    /**
     * 账号类型赋值时，根据赋值的id获取其类型为账号类型的数据，获取是否默认账号，如果是默认账号就给账号赋默认值
     */
    public void bindLinkedAccounts(FormDataJsonBean value) {
        if (ListUtil.isEmpty(value.getLinked())) return;
        for (RelevanceItemInfo item : value.getLinked()) {
            // indexMap maps a field id to its row positions in formDataList, so it is only valid
            // after rebuildItems has run.
            List<Integer> indexList = indexMap.get(item.getId());
            if (ListUtil.isEmpty(indexList)) continue;
            for (Integer index : indexList) {
                if (index == null) continue;
                FormDataJsonBean target = formDataList.get(index);
                if (ConstantConfig.ACCOUNT.getValue().equals(target.getType())) {
                    if (!ListUtil.isEmpty(value.listUser)) {
                        List<UserInfo> userInfoList = (List) value.listUser;
                        // The default bank card is loaded for the last user in the list.
                        loadDefaultBankCard(userInfoList.get(userInfoList.size() - 1).getUserId(), target);
                    }
                }
            }
        }
    }

    /**
     * 重新计算消费分摊
     */
    public void recalcCostShare(FormDataJsonBean value) {
        if (ConstantConfig.MONEY.getValue().equals(value.getType()) && ConstantConfig.CONSUMEAMOUNT.getValue().equals(value.getKeyName())) {
            List<SaveCostSharingInfo> saveCostSharingInfoList = template.getCostShareList();
            if (!ListUtil.isEmpty(saveCostSharingInfoList)) {
                if (saveCostSharingInfoList != null && saveCostSharingInfoList.size() > 0) {
                    // Running total in original currency of every share except the last.
                    String t = "0";
                    for (int i = 0; i < saveCostSharingInfoList.size(); i++) {
                        SaveCostSharingInfo costSharingInfo = saveCostSharingInfoList.get(i);
                        // A share with an empty ratio is skipped; if the last share has no ratio,
                        // the remainder is not assigned to any share.
                        if (!TextUtils.isEmpty(costSharingInfo.getShareRatio())) {
                            // Every share except the last is the rounded ratio times the amount;
                            // the last share is the amount minus the running total, so the shares
                            // add up exactly. For example, 100.00 split across three shares at
                            // 0.3333 each gives 33.33, 33.33 and 33.34.
                            if (i < saveCostSharingInfoList.size() - 1) {
                                String number1 = BigDecimalUtils.multiplyString(costSharingInfo.getShareRatio(), value.value2());
                                String message = BigDecimalUtils.formatTwoDecimals(number1);
                                costSharingInfo.setOriginalCurrencyAmount(message);
                                //本次付款累加，算出最后差值
                                t = CostSharingActivity.addToPlain(t, message);
                                String sharingAmount = CurrencyUtils.convertAmount(message, currencyInfo);
                                costSharingInfo.setShareAmount(sharingAmount);
                            } else {
                                String message = CostSharingActivity.subtractToPlain(value.value2(), t);
                                costSharingInfo.setOriginalCurrencyAmount(message);
                                String sharingAmount = CurrencyUtils.convertAmount(message, currencyInfo);
                                costSharingInfo.setShareAmount(sharingAmount);
                            }
                        }
                    }
                }
            }
            if (isCostSharing) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyItemChanged(adapter.getCostSharePosition());
                    }
                });
            }
        }
    }

    /**
     * 获取部门
     */
    public String getDepartmentValue() {
        for (FormDataJsonBean value : formDataList) {
            if (ConstantConfig.DEPARTMENT.getValue().equals(value.getType())) {
                // The brackets from the list's string form are removed, so a value of [A, B]
                // becomes "A, B".
                String s = String.valueOf(value.getValue()).replaceAll("\\[", "").replaceAll("]", "");
                return value.getValue() == null ? "" : s;
            }
        }
        return "";
    }

    /**
     * 重新填充数据
     */
    public void rebuildItems(boolean isFrist) {
        try {
            // Rebuilds the flat list the adapter renders from template.getFormDataJson(); the
            // list, indexMap and all three counters are reset first so positions restart at zero
            // on every rebuild.
            formDataList.clear();
            indexMap.clear();
            selectedIndex2 = -1;
            locationIndex = -1;
            selectedIndex = -1;
            // The details header row takes position 0, which is why locationIndex is advanced
            // before it is added; the header is left out when the head view is hidden or when the
            // screen was opened from RememberCostActivity.
            if (isModeThree() && !template.isHideHeadView && !JavaUtils.nullToEmpty(eventTag).equals(RememberCostActivity.class.getSimpleName())) {
                locationIndex++;
                FormDataJsonBean bean = new FormDataJsonBean();
                bean.setType(ConstantConfig.DETAILSHEADER.getValue());
                formDataList.add(bean);
            }
            // selectedIndex2 counts template fields, so realLocation is the field's index in
            // getFormDataJson(); locationIndex counts rendered rows, so calcLocation is the row's
            // index in formDataList. For example, with a header row present, the first plain field
            // gets realLocation 0 and calcLocation 1.
            for (FormDataJsonBean value : template.getFormDataJson()) {
                value.realLocation = ++selectedIndex2;
                if (ConstantConfig.CURRENCYTYPE.getValue().equals(value.getType())) {
                    //币种类型
                    setCurrencyInfo(CurrencyUtils.parseCurrencyInfo(value, this));
                }
                // When filteredBeans is set, each template field takes the value, vo and list of
                // every local bean with the same type and keyName. costTypeIds and associations
                // are cleared again for every template field.
                if (!ListUtil.isEmpty(filteredBeans)) {
                    boolean isFirst = true;
                    // 清空对应id
                    costTypeIds.clear();
                    // 清空关联
                    associations.clear();
                    for (FormDataJsonBean local : filteredBeans) {
                        if (local.getType() != null && local.getKeyName() != null) {
                            if (local.getType().equals(value.getType()) && local.getKeyName().equals(value.getKeyName())) {
                                if (ConstantConfig.APPROVAL.getValue().equals(local.getType())) {
                                    List<CostListInfo> infoList = gson.fromJson(gson.toJson(local.getList())
                                            , new TypeToken<List<CostListInfo>>() {
                                            }.getType());
                                    if (!ListUtil.isEmpty(infoList)) {
                                        for (CostListInfo costListInfo : infoList) {
                                            for (FormDataJsonBean bean : filteredBeans) {
                                                if (ConstantConfig.SUBCONNECT.getValue().equals(bean.getType())) {
                                                    List<AssociatedDataInfo> dataInfoList = gson.fromJson(gson.toJson(bean.getList())
                                                            , new TypeToken<List<AssociatedDataInfo>>() {
                                                            }.getType());
                                                    costListInfo.setIsAssociation(ListUtil.isEmpty(dataInfoList) ? 0 : 1);
                                                    // isFirst is shared by all matches within one
                                                    // template field, so loadCostAssociations runs at
                                                    // most once per field, using the first association
                                                    // bean found.
                                                    if (isFirst) {
                                                        isFirst = false;
                                                        List<String> costOnlyLists = gson.fromJson(gson.toJson(bean.getValue())
                                                                , new TypeToken<List<String>>() {
                                                                }.getType());
                                                        loadCostAssociations(costOnlyLists);
                                                    }
                                                }
                                            }

                                        }
                                        local.setList(infoList);
                                    }
                                }
                                if (local.getValue() != null) {
                                    value.setValue(local.getValue());
                                    if (ConstantConfig.SUBMITTER.getValue().equals(local.getType())) {
                                        value.currentCompany = local.currentCompany;
                                    }
                                }
                                if (local.getVo() != null) {
                                    if (ConstantConfig.ACCOUNT.getValue().equals(local.getType()) &&
                                            ConstantConfig.BANKACCOUNTID.getValue().equals(local.getKeyName()) &&
                                            ConstantConfig.ACCOUNT.getValue().equals(value.getType()) &&
                                            ConstantConfig.BANKACCOUNTID.getValue().equals(value.getKeyName())) {
                                        value.setVo(local.getVo());
                                    }
                                }
                                if (local.getList() != null) {
                                    value.setList(local.getList());
                                }
                            }
                        }
                    }
                }
                if (ConstantConfig.MULTIPLE.getValue().equals(value.getType())) {
                    // In mode three a block marked listModel is shown as a single row, with no
                    // title, detail or footer rows.
                    if (isModeThree() && value.listModel) {
                        formDataList.add(value);
                        value.calcLocation = ++locationIndex;
                        addIndex(value.getId(), locationIndex);
                        continue;
                    }
                    // On the first build an extra empty group copied from getConf() is always
                    // added; on later builds one is added only when no group exists, so the block
                    // never renders with zero groups.
                    if (isFrist) {
                        value.getData().add(Util.deepCopy(value.getConf()));
                    } else {
                        if (ListUtil.isEmpty(value.getData())) {
                            value.getData().add(Util.deepCopy(value.getConf()));
                        }
                    }
                    if (selectedIds != null) selectedIds.clear();
                    // Travel blocks in mode three that are not approval-edit get a header row, one
                    // travel item row per group, the group's fields and a footer row; all other
                    // blocks get a title row per group followed by its fields.
                    if (ConstantConfig.SUBTRAVEL.getValue().equals(value.getSubtype()) && !value.getData().isEmpty() && isModeThree()) {
                        if (!value.isApprovalEdit()) {
                            //头部
                            FormDataJsonBean detailEntry = new FormDataJsonBean();
                            detailEntry.setId(value.getId());
                            detailEntry.setType(BaseItemDelegate.TYPE_TRAVEL_HEADER);
                            detailEntry.setSubtype(value.getSubtype());
                            detailEntry.setText(value.getText());
                            detailEntry.parentHide = value.isHide();
                            detailEntry.setHide(value.isHideBtn());
                            detailEntry.setDisable(value.isDisable());
                            detailEntry.setApprovalEdit(value.isApprovalEdit());
                            detailEntry.realLocation = selectedIndex2;
                            detailEntry.calcLocation = ++locationIndex;
                            detailEntry.countLocation = 0;
                            formDataList.add(detailEntry);
                            addIndex(detailEntry.getId(), locationIndex);
                        }
                    }
                    for (int i = 0; i < value.getData().size(); i++) {
                        FormDataJsonBean db = new FormDataJsonBean();
                        db.setId(value.getId());
                        if (ConstantConfig.SUBTRAVEL.getValue().equals(value.getSubtype()) && !value.getData().isEmpty() && isModeThree()) {
                            if (!value.isApprovalEdit()) {
                                //中间
                                db.setType(BaseItemDelegate.TYPE_TRAVEL_ITEM);
                                for (FormDataJsonBean bean : value.getData().get(i)) {
                                    if (ConstantConfig.TRIP.getValue().equals(bean.getType()) && ConstantConfig.MAINTRIP.getValue().equals(bean.getKeyName())) {
                                        // A main trip row with a null value makes the whole
                                        // rebuild return early, leaving formDataList partly filled
                                        // and filteredBeans not cleared.
                                        if (bean.getValue() == null) return;
                                        TravelProcessValue travelProcessValue = bean.getValue() instanceof TravelProcessValue ? (TravelProcessValue) bean.getValue() : JSON.parseObject(bean.getValue().toString(), TravelProcessValue.class);
                                        db.setValue(travelProcessValue);
                                        // selectedIndex numbers the travel groups across the whole
                                        // form; groupSize on the bottom bar is this count plus
                                        // one, which equals the number of travel groups when only
                                        // one travel block exists.
                                        db.groupIndex = ++selectedIndex;
                                    }
                                }
                            } else {
                                db.setType(BaseItemDelegate.TYPE_DETAIL_TITLE);
                            }
                        } else {
                            db.setType(BaseItemDelegate.TYPE_DETAIL_TITLE);
                        }
                        db.setSubtype(value.getSubtype());
                        // Titles are 1-based, so the second group of a block with text "Trip" is
                        // shown as "Trip-2".
                        db.setText(value.getText() + "-" + (i + 1));
                        db.parentHide = value.isHide();
                        db.setHide(value.isHideBtn());
                        db.setDisable(value.isDisable());
                        db.setApprovalEdit(value.isApprovalEdit());
                        db.realLocation = selectedIndex2;
                        db.calcLocation = ++locationIndex;
                        db.countLocation = i;
                        formDataList.add(db);
                        addIndex(db.getId(), locationIndex);
                        for (int j = 0; j < value.getData().get(i).size(); j++) {
                            FormDataJsonBean fm = value.getData().get(i).get(j);

                            if (ConstantConfig.ORDERNUMBER.getValue().equals(fm.getType())) {
                                // Order-number fields are overwritten with the period number of
                                // their group on every rebuild.
                                fm.setValue("第" + (i + 1) + "期");
                            }

                            fm.parentHide = value.isHide();
                            fm.setIsApproval(value.isIsApproval());
                            fm.setApprovalEdit(value.isApprovalEdit());
                            fm.realLocation = selectedIndex2;
                            fm.calcLocation = ++locationIndex;
                            fm.countLocation = i;
                            fm.dataLocation = j;
                            formDataList.add(fm);
                            addIndex(fm.getId(), locationIndex);
                            if (ConstantConfig.SUBTRAVEL.getValue().equals(value.getSubtype())
                                    && !value.getData().isEmpty() && isModeThree()) {
                                if (j == value.getData().get(i).size() - 1) {
                                    if (!value.isApprovalEdit()) {
                                        //尾部
                                        FormDataJsonBean normalContainer = new FormDataJsonBean();
                                        for (FormDataJsonBean bean : value.getData().get(i)) {
                                            if (ConstantConfig.TRIP.getValue().equals(bean.getType()) && ConstantConfig.MAINTRIP.getValue().equals(bean.getKeyName())) {
                                                if (bean.getValue() == null) return;
                                                normalContainer.setValue(bean.getValue() instanceof TravelProcessValue ? (TravelProcessValue) bean.getValue() : JSON.parseObject(bean.getValue().toString(), TravelProcessValue.class));
                                            }
                                        }
                                        normalContainer.setIsApproval(value.isIsApproval());
                                        normalContainer.realLocation = selectedIndex2;
                                        normalContainer.calcLocation = ++locationIndex;
                                        normalContainer.setType(BaseItemDelegate.TYPE_TRAVEL_FOOTER);
                                        normalContainer.countLocation = i;
                                        normalContainer.dataLocation = j;
                                        formDataList.add(normalContainer);
                                        addIndex(normalContainer.getId(), locationIndex);
                                        // Skips past the footer; since j was already the last
                                        // index of the group, this only ends the inner loop one
                                        // step sooner and no field is skipped.
                                        j++;
                                    }
                                }
                            }
                        }
                    }
                    FormDataJsonBean bottomBar = new FormDataJsonBean();
                    bottomBar.setId(value.getId());
                    bottomBar.setType(ConstantConfig.DETAILFOOT.getValue());
                    bottomBar.setSubtype(value.getSubtype());
                    bottomBar.setBtn(value.getBtn());
                    bottomBar.parentHide = value.isHide();
                    bottomBar.realLocation = selectedIndex2;
                    bottomBar.calcLocation = ++locationIndex;
                    bottomBar.countLocation = 0;
                    bottomBar.setApprovalEdit(value.isApprovalEdit());
                    bottomBar.setHide(value.isHideBtn());
                    bottomBar.setDisable(value.isDisable());
                    bottomBar.groupSize = selectedIndex + 1;
                    formDataList.add(bottomBar);
                    addIndex(bottomBar.getId(), locationIndex);
                } else {
                    formDataList.add(value);
                    value.calcLocation = ++locationIndex;
                    addIndex(value.getId(), locationIndex);
                }
            }
            // filteredBeans is applied to a single rebuild only; a later rebuild starts from the
            // template values.
            filteredBeans.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the first row in list order whose type is one of the given types and whose input has
     * focus, or null if there is none.
     */
    public FormDataJsonBean findFocusedItem(String... type) {
        if (!ListUtil.isEmpty(formDataList)) {
            for (FormDataJsonBean bean : formDataList) {
                for (String name : type) {
                    if (name.equals(bean.getType())) {
                        if (bean.inputFocusFlag) {
                            return bean;
                        }
                    }
                }
            }
        }
        return null;
    }
}
