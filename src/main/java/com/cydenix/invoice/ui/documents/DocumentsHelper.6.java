package com.cydenix.invoice.ui.documents;

import android.text.TextUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.contract.BillContractItemVO;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.model.documents.BillDetailItemDTO;
import com.cydenix.base.model.documents.BillPreCompanyDTO;
import com.cydenix.base.model.documents.DocumentsSubmitData;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.LoanDataInfo;
import com.cydenix.base.model.documents.RelevanceItemInfo;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.documents.data.SubmitterDepartmentInfo;
import com.cydenix.base.model.documents.value.TravelProcessValue;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.util.Util;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.ui.documents.adapter.DecumentsAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DocumentsHelper {

    public String billId;
    public String templateId;
    public TemplateDataTypeInfo originalTemplate;
    public String sourceType;
    public boolean editMode = false;
    public boolean copyMode = false;
    public boolean readOnly = false;
    public boolean dataChanged = false;

    public TemplateDataTypeInfo template;
    public DocumentsSubmitData submitData = new DocumentsSubmitData();
    private boolean isAssociationSelected = true;

    public Gson gson = new Gson();

    private CurrencyInfo currencyInfo;

    public List<DocumentsSubmitData.Association> associations = new ArrayList<>();

    public boolean getAssociationSelected() {
        return isAssociationSelected;
    }

    public void applyFundTransferData(AssociatedDataInfo data) {
        // Nothing is filled when the template has no form fields or the linked data has no
        // pre-company block; data itself must not be null.
        if (ListUtil.isEmpty(this.template.getFormDataJson()) || data.getBillPreCompanyDTO() == null) {
            return;
        }
        BillPreCompanyDTO billPreCompanyDTO = data.getBillPreCompanyDTO();

        boolean connectComplete = false;

        for (FormDataJsonBean formDataJson : template.getFormDataJson()) {
            if (ConstantConfig.MULTIPLE.getValue().equals(formDataJson.getType())
                    && ConstantConfig.FUND_TRANSFER_RECEIPTS.getValue().equals(formDataJson.getSubtype())) {

                // 限制former数据不可以删除
                List dataList = formDataJson.getData();
                if (!ListUtil.isEmpty(dataList)) {
                    for (int i = 0; i < dataList.size(); i++) {
                        List list = (List) dataList.get(i);
                        // 只需第一个
                        Iterator iter = list.iterator();
                        while (iter.hasNext()) {
                            FormDataJsonBean formDataJsonBean = (FormDataJsonBean) iter.next();
                            formDataJsonBean.isConnectDelete = true;
                            break;
                        }
                    }
                }

                // conf is a deep copy of the row configuration, so filling it never alters the
                // template's own conf; every detail item reuses this same copy and is snapshotted
                // again when added.
                List<FormDataJsonBean> conf = new ArrayList<>(Util.deepCopy(formDataJson.getConf()));

                List<BillDetailItemDTO> billDetailItemList = billPreCompanyDTO.getBillDetailItemList();
                for (BillDetailItemDTO itemDetailItemDTO : billDetailItemList) {

                    // currencyInfo is written without a null check, so this method requires it to
                    // be set before any fund transfer detail items arrive. After the loop it holds
                    // the currency of the last detail item.
                    currencyInfo.setCode(itemDetailItemDTO.getCurrencyCode());
                    currencyInfo.setRate(itemDetailItemDTO.getCurrencyRate());
                    currencyInfo.setName(itemDetailItemDTO.getCurrencyName());
                    // The currency is locked once any detail item is applied, since the amounts
                    // come from the linked bill in that currency.
                    setCurrencyDisabled(true);

                    // 遍历数据
                    for (FormDataJsonBean itemBean : conf) {

                        if (ConstantConfig.EXPENSETYPE.getValue().equals(itemBean.getType()) &&
                                ConstantConfig.FUND_TRANSFER_RECEIPTS.getValue().equals(itemBean.getSubtype())) {
                            itemBean.setValue(itemDetailItemDTO.getCostTypeList());
                        } else if (ConstantConfig.MONEY.getValue().equals(itemBean.getType()) &&
                                ConstantConfig.FUND_TRANSFER_RECEIPTS.getValue().equals(itemBean.getSubtype())) {
                            itemBean.setValue(itemDetailItemDTO.getOriginalCurrencyAmount());
                            itemBean.setCnyValue(itemDetailItemDTO.getAmount());
                            currencyInfo.setName(itemDetailItemDTO.getCurrencyName());
                            currencyInfo.setCode(itemDetailItemDTO.getCurrencyCode());
                            currencyInfo.setRate(itemDetailItemDTO.getCurrencyRate());
                        } else if (ConstantConfig.TEXTAREA.getValue().equals(itemBean.getType()) &&
                                ConstantConfig.FUND_TRANSFER_RECEIPTS.getValue().equals(itemBean.getSubtype())) {
                            itemBean.setValue(itemDetailItemDTO.getRemark());
                        }
                    }
                    // The row is deep-copied again because conf is overwritten for the next detail
                    // item; adding conf itself would make every appended row share the last item's
                    // values.
                    dataList.add(Util.deepCopy(conf));
                    connectComplete = true;
                }
            } else if (ConstantConfig.LABELTEXT.getValue().equals(formDataJson.getType()) &&
                    ConstantConfig.COMPANYLABELTEXT.getValue().equals(formDataJson.getKeyName())) {
                formDataJson.setValue(billPreCompanyDTO.getCompanyName());
            } else if (ConstantConfig.LABELTEXT.getValue().equals(formDataJson.getType()) &&
                    ConstantConfig.DEPARTLABELTEXT.getValue().equals(formDataJson.getKeyName())) {
                formDataJson.setValue(billPreCompanyDTO.getDepartmentName());
            } else if (ConstantConfig.LABELTEXT.getValue().equals(formDataJson.getType()) &&
                    ConstantConfig.PARTNERLABELTEXT.getValue().equals(formDataJson.getKeyName())) {
                formDataJson.setValue(billPreCompanyDTO.getUserName());
            } else if (ConstantConfig.TEXTAREA.getValue().equals(formDataJson.getType()) &&
                    ConstantConfig.FUND_TRANSFER_RECEIPTS.getValue().equals(formDataJson.getSubtype())) {
                formDataJson.setValue(billPreCompanyDTO.getRemark());
            } else if (ConstantConfig.COMPANYACCOUNT.getValue().equals(formDataJson.getType()) &&
                    ConstantConfig.FUND_TRANSFER_RECEIPTS.getValue().equals(formDataJson.getSubtype())) {
                formDataJson.bankCardInfo = billPreCompanyDTO.getBankAccountDTO();
            }
        }

        // Rows were appended, so listeners are rebuilt to cover them; the removal below is posted
        // either way.
        if (connectComplete) this.setupRefreshListeners();   // 有行变动，更新模版

        // Posted to the RecyclerView so it runs after the current layout pass rather than while
        // the list is being changed.
        recyclerView.post(() -> removeConnectedDataA());
    }

    public boolean isSingleForeignCurrency() {
        if (!ListUtil.isEmpty(formDataList)) {
            Set<String> currencySet = new HashSet<>();
            for (FormDataJsonBean item :
                    formDataList) {
                if (ConstantConfig.APPROVAL.getValue().equals(item.getType())) {
                    // Each list is round-tripped through Gson to turn untyped list contents into
                    // typed cost records. Entries that are null or have an empty currency code are
                    // ignored.
                    List<CostListInfo> costListInfoList = gson.fromJson(gson.toJson(item.getList()), new TypeToken<List<CostListInfo>>() {
                    }.getType());
                    if (!ListUtil.isEmpty(costListInfoList)) {
                        for (CostListInfo costListInfo : costListInfoList) {
                            if (costListInfo != null && !TextUtils.isEmpty(costListInfo.getCurrencyCode())) {
                                currencySet.add(costListInfo.getCurrencyCode());
                            }
                        }
                    }
                } else if (ConstantConfig.CURRENCYTYPE.getValue().equals(item.getType())) {
                    // The currency picker adds the current currency code; a null currencyInfo
                    // contributes nothing.
                    if (currencyInfo != null) {
                        currencySet.add(currencyInfo.getCode());
                    }
                } else if (ConstantConfig.LOAN.getValue().equals(item.getType())
                        || ConstantConfig.DEDUCTIONCONTRACT.getValue().equals(item.getType())
                        || ConstantConfig.DEDUCTIONPAYMENT.getValue().equals(item.getType())) {
                    List<LoanDataInfo> loanInfoList = gson.fromJson(gson.toJson(item.getList()), new TypeToken<List<LoanDataInfo>>() {
                    }.getType());
                    if (!ListUtil.isEmpty(loanInfoList)) {
                        for (LoanDataInfo loanInfo : loanInfoList) {
                            if (loanInfo != null && !TextUtils.isEmpty(loanInfo.getCurrencyCode())) {
                                currencySet.add(loanInfo.getCurrencyCode());
                            }
                        }
                    }
                } else if (ConstantConfig.RELATEDCONTRACT.getValue().equals(item.getType())) {
                    List<BillContractItemVO> contractItemList = gson.fromJson(gson.toJson(item.getList()), new TypeToken<List<BillContractItemVO>>() {
                    }.getType());
                    if (!ListUtil.isEmpty(contractItemList)) {
                        for (BillContractItemVO contractItemVO : contractItemList) {
                            if (contractItemVO != null && !TextUtils.isEmpty(contractItemVO.getCurrencyCode())) {
                                currencySet.add(contractItemVO.getCurrencyCode());
                            }
                        }
                    }
                }
            }
            // True only for exactly one distinct code that is not "CNY". For example, {"USD"}
            // gives true, while {"USD","CNY"} and {"CNY"} give false, and an empty set gives
            // false.
            if (currencySet.size() == 1 && !currencySet.contains("CNY")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean isSingleCurrency() {
        if (!ListUtil.isEmpty(formDataList)) {
            Set<String> currencySet = new HashSet<>();
            for (FormDataJsonBean item :
                    formDataList) {
                if (ConstantConfig.APPROVAL.getValue().equals(item.getType())) {
                    List<CostListInfo> costListInfoList = gson.fromJson(gson.toJson(item.getList()), new TypeToken<List<CostListInfo>>() {
                    }.getType());
                    if (!ListUtil.isEmpty(costListInfoList)) {
                        for (CostListInfo costListInfo : costListInfoList) {
                            if (costListInfo != null && !TextUtils.isEmpty(costListInfo.getCurrencyCode())) {
                                currencySet.add(costListInfo.getCurrencyCode());
                            }
                        }
                    }
                } else if (ConstantConfig.CURRENCYTYPE.getValue().equals(item.getType())) {
                    if (currencyInfo != null) {
                        currencySet.add(currencyInfo.getCode());
                    }
                } else if (ConstantConfig.LOAN.getValue().equals(item.getType())
                        || ConstantConfig.DEDUCTIONCONTRACT.getValue().equals(item.getType())
                        || ConstantConfig.DEDUCTIONPAYMENT.getValue().equals(item.getType())) {
                    List<LoanDataInfo> loanInfoList = gson.fromJson(gson.toJson(item.getList()), new TypeToken<List<LoanDataInfo>>() {
                    }.getType());
                    if (!ListUtil.isEmpty(loanInfoList)) {
                        for (LoanDataInfo loanInfo : loanInfoList) {
                            if (loanInfo != null && !TextUtils.isEmpty(loanInfo.getCurrencyCode())) {
                                currencySet.add(loanInfo.getCurrencyCode());
                            }
                        }
                    }
                } else if (ConstantConfig.RELATEDCONTRACT.getValue().equals(item.getType())) {
                    List<BillContractItemVO> contractItemList = gson.fromJson(gson.toJson(item.getList()), new TypeToken<List<BillContractItemVO>>() {
                    }.getType());
                    if (!ListUtil.isEmpty(contractItemList)) {
                        for (BillContractItemVO contractItemVO : contractItemList) {
                            if (contractItemVO != null && !TextUtils.isEmpty(contractItemVO.getCurrencyCode())) {
                                currencySet.add(contractItemVO.getCurrencyCode());
                            }
                        }
                    }
                }
            }
            // Unlike isSingleForeignCurrency, an empty set counts as single currency, so a form
            // whose fields carry no currency returns true; an empty form list returns false.
            return currencySet.size() <= 1;
        } else {
            return false;
        }
    }

    /**
     * Returns false and shows the check message when a required, visible submitter department
     * field fails its check; otherwise fills submitData and returns true.
     */
    public boolean prepareSubmitData() {
        // 首先检查当前的表格数据，如果有异常则直接提出
        for (int i = 0; i < formDataList.size(); i++) {
            FormDataJsonBean jsonBean = formDataList.get(i);
            if (jsonBean.isRequired() && !jsonBean.isHide() && !jsonBean.parentHide && jsonBean.getValue() instanceof SubmitterDepartmentInfo) {
                // isCheck returns a message rather than a flag: empty means the department passes,
                // and any text is the message shown to the user.
                String departmentId = ((SubmitterDepartmentInfo) jsonBean.getValue()).isCheck();
                if (!TextUtils.isEmpty(departmentId)) {
                    ToastUtils.show(departmentId);
                    return false;
                }
            }
        }
        if (!ListUtil.isEmpty(template.getSubmitApprovalFlowList())) {
            submitData.setFlowJson(template.getSubmitApprovalFlowList());
        }
        // The whole form is serialized as the custom data, so every field change must already be
        // written into the template beans before this call.
        submitData.setCustomData(exposeGson.toJson(template.getFormDataJson()));
        List<DocumentsSubmitData.Association> associations = mergeCostAssociations();
        submitData.setCostAssociation(associations);

        // In these modes the bill already exists: its own id is sent, and the template id comes
        // from the bill. Otherwise the template's id is used as the template id, and the type
        // field becomes the bill type.
        if (isModeThreeOrFour()) {
            submitData.setBillType(template.getBillType());
            submitData.setId(template.getId());
            submitData.setTemplateId(template.getTemplateId());
        } else {
            submitData.setBillType(template.getType());
            submitData.setTemplateId(template.getId());
        }
        return true;
    }

    public RecyclerView recyclerView;

    public void removeCostItems(List<String> costIds) {
        if (costIds == null || costIds.isEmpty()) {
            return;
        }
        for (FormDataJsonBean item : formDataList) {
            if (ConstantConfig.APPROVAL.getValue().equals(item.getType())) {
                // Cost fields are expected to hold a List of CostListInfo in dataEvent.data; a
                // null list fails here.
                List<CostListInfo> items = (List<CostListInfo>) item.dataEvent.data;
                List<CostListInfo> needRemoveItems = new ArrayList<>();
                for (CostListInfo info : items) {
                    for (String costId : costIds) {
                        if (info.getId() != null && info.getId().equals(costId)) {
                            needRemoveItems.add(info);
                        }
                    }
                }
                // Matches are gathered first and removed afterwards, because removing during the
                // for-each loop over the same list would throw ConcurrentModificationException.
                for (CostListInfo needRemove : needRemoveItems) {
                    items.remove(needRemove);
                }
                // refreshItem 2 marks the row for the adapter's refresh on the next bind.
                item.refreshItem = 2;
                adapter.notifyItemChanged(item.calcLocation);
            }
        }
    }

    public void removeInvoiceItems(List<String> invoiceIdList) {
        if (invoiceIdList == null || invoiceIdList.isEmpty()) {
            return;
        }
        for (FormDataJsonBean item : formDataList) {
            if (ConstantConfig.INVOICE.getValue().equals(item.getType())) {
                AddCostInfo addCostInfo = (AddCostInfo) item.dataEvent.data;
                // Returns from the whole method rather than skipping, so invoice fields after an
                // empty one are not processed.
                if (addCostInfo == null || ListUtil.isEmpty(addCostInfo.getList())) {
                    return;
                }
                List<InvoiceInfo> needRemoveItems = new ArrayList<>();
                List<InvoiceInfo> invoiceList = addCostInfo.getList();
                for (InvoiceInfo info : invoiceList) {
                    for (String invoiceId : invoiceIdList) {
                        // Assumes every invoice has a non-null id, unlike the cost removal, which
                        // checks for null.
                        if (info.getId().equals(invoiceId)) {
                            needRemoveItems.add(info);
                        }
                    }
                }
                for (InvoiceInfo remove : needRemoveItems) {
                    invoiceList.remove(remove);
                }
                item.refreshItem = 2;
                adapter.notifyItemChanged(item.calcLocation);
            }
        }
    }

    public List<FormDataJsonBean> formDataList = new ArrayList<>();

    public DecumentsAdapter adapter;

    private int selectedIndex2 = -1;

    public void applyContractCorrespondent(FormDataJsonBean templateInfo, BillContractItemVO remoteContractItem) {
        if (ListUtil.isEmpty(templateInfo.getLinked()) || remoteContractItem == null) {
            return;
        }
        for (RelevanceItemInfo loan : templateInfo.getLinked()) {

            // Linked entries hold positions into formDataList, so indexes must stay in step with
            // that list.
            FormDataJsonBean departmentTemplate = formDataList.get(loan.getIndex());

            if (ConstantConfig.GOCOMEUNIT.getValue().equals(departmentTemplate.getType())) {

                // 更新往来单位状态
                departmentTemplate.setValueItem(remoteContractItem.getCorrespondentControlVO());
                departmentTemplate.refreshItem = 3;
                // UI updates are posted so they run on the RecyclerView's queue after the value
                // changes are in place.
                recyclerView.post(() -> notifyBeanRowE(departmentTemplate));

                if (!ListUtil.isEmpty(departmentTemplate.getLinked())) {
                    for (RelevanceItemInfo account : departmentTemplate.getLinked()) {

                        FormDataJsonBean accountTemplate = formDataList.get(account.getIndex());

                        // The bank account is copied only when the account field allows that
                        // account type; otherwise the account field is left as is.
                        if (ConstantConfig.ACCOUNT.getValue().equals(accountTemplate.getType())
                                && remoteContractItem.getCorrespondentControlVO() != null
                                && remoteContractItem.getCorrespondentControlVO().getBankAccount() != null
                                && accountTemplate.getLimitAccount() != null
                                && remoteContractItem.getCorrespondentControlVO().getBankAccount().getType() != null
                                && accountTemplate.getLimitAccount().contains(remoteContractItem.getCorrespondentControlVO().getBankAccount().getType())) {
                            accountTemplate.bankCardInfo = remoteContractItem.getCorrespondentControlVO().getBankAccount();
                            recyclerView.post(() -> notifyBeanRowG(accountTemplate));
                        }
                    }
                }
            }
        }
    }

    public void applyTravelProcessData(AssociatedDataInfo data) {
        // Does nothing unless the linked data carries at least one travel process value and the
        // template has form fields.
        if (data != null && !ListUtil.isEmpty(template.getFormDataJson()) && !ListUtil.isEmpty(data.getTravelProcessValueList())) {

            boolean connectComplete = false;

            List<TravelProcessValue> travelProcessValueList = data.getTravelProcessValueList();

            for (FormDataJsonBean formDataJson : template.getFormDataJson()) {
                if (ConstantConfig.MULTIPLE.getValue().equals(formDataJson.getType())
                        && ConstantConfig.TRAVELAPPROVAL.getValue().equals(formDataJson.getSubtype())) {

                    // 限制former数据不可以删除
                    List dataList = formDataJson.getData();
                    if (!ListUtil.isEmpty(dataList)) {
                        for (int i = 0; i < dataList.size(); i++) {
                            List list = (List) dataList.get(i);
                            // 只需第一个
                            Iterator iter = list.iterator();
                            while (iter.hasNext()) {
                                FormDataJsonBean formDataJsonBean = (FormDataJsonBean) iter.next();
                                formDataJsonBean.isConnectDelete = true;
                                break;
                            }
                        }
                    }

                    List<FormDataJsonBean> conf = new ArrayList<>(Util.deepCopy(formDataJson.getConf()));

                    // One new row is appended per travel process, built from the shared conf copy
                    // and then deep-copied.
                    for (TravelProcessValue travelProcessValue : travelProcessValueList) {
                        // 遍历数据
                        for (FormDataJsonBean itemBean : conf) {
                            if (ConstantConfig.TRIP.getValue().equals(itemBean.getType()) &&
                                    ConstantConfig.TRAVELAPPROVAL.getValue().equals(itemBean.getSubtype())) {
                                itemBean.setValue(travelProcessValue);
                                continue;
                            } else if (ConstantConfig.MONEY.getValue().equals(itemBean.getType()) &&
                                    ConstantConfig.TRAVELAPPROVAL.getValue().equals(itemBean.getSubtype())) {
                                Map<String, String> subsidyAmountItem = travelProcessValue.subsidyAmountItem;
                                String key = itemBean.getKeyName();
                                // A subsidy amount is written only when the field's key name is
                                // present in that trip's map; otherwise the value left by the
                                // previous trip stays in conf.
                                if (!TextUtils.isEmpty(itemBean.getKeyName()) && subsidyAmountItem != null && subsidyAmountItem.containsKey(key)) {
                                    itemBean.setValue(subsidyAmountItem.get(key));
                                }
                                continue;
                            } else if (ConstantConfig.TEXTAREA.getValue().equals(itemBean.getType()) &&
                                    ConstantConfig.TRAVELAPPROVAL.getValue().equals(itemBean.getSubtype())) {
                                itemBean.setValue(travelProcessValue.reason);
                                continue;
                            }
                        }
                        dataList.add(Util.deepCopy(conf));
                        connectComplete = true;
                    }
                }
            }
            // Unlike the fund transfer path, the listener setup is also posted, so it runs after
            // the new rows are laid out.
            if (connectComplete) recyclerView.post(this::setupRefreshListeners);   // 有行变动，更新模版
            recyclerView.post(() -> removeConnectedDataB());
            // Runs right away, before the posted listener setup and removal.
            updateSubsidyAmount();
        }
    }

    /**
     * Looks up the template field at the row's realLocation and reports whether it holds more than
     * one row. Any failure, such as an index out of range, is printed and treated as false.
     */
    public boolean hasMultipleRows(FormDataJsonBean templateInfo) {
        try {
            FormDataJsonBean formDataJsonBean = (FormDataJsonBean) template.getFormDataJson().get(templateInfo.realLocation);
            if (!ListUtil.isEmpty(formDataJsonBean.getData()) && formDataJsonBean.getData().size() > 1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Merges associations with the same costId into the first one seen. Bill entries with the same
     * billId have their itemIds joined, with no de-duplication, and bill entries without itemIds
     * are dropped during a merge.
     */
    public List<DocumentsSubmitData.Association> mergeCostAssociations() {
        List<DocumentsSubmitData.Association> sourceData = new ArrayList<>();

        for (DocumentsSubmitData.Association association : associations) {
            DocumentsSubmitData.Association sourceAssociation = findAssociation(sourceData, association.costId);

            if (sourceAssociation == null) {
                // The first association for a cost is used as is, so merging later ones changes
                // that object and its lists in place.
                sourceData.add(association);
            } else {
                List<DocumentsSubmitData.BillListItem> sourceBillList = sourceAssociation.billList;
                if (sourceBillList == null) {
                    sourceBillList = new ArrayList<>();
                    sourceAssociation.billList = sourceBillList;
                }

                List<DocumentsSubmitData.BillListItem> waitAddSourceBillList = association.billList;
                // A merged association needs a non-null billList, or this loop throws.
                for (DocumentsSubmitData.BillListItem waitAddBillItem : waitAddSourceBillList) {
                    String waitCompareBillId = waitAddBillItem.billId;

                    List<String> waitCompareBillItemIds = waitAddBillItem.itemIds;
                    if (waitCompareBillItemIds == null || waitCompareBillItemIds.size() <= 0) {
                        /*如果当前新元素没有itemIds，则跳过当前元素*/
                        continue;
                    }

                    DocumentsSubmitData.BillListItem billListItem = findBillListItem(sourceBillList, waitCompareBillId);
                    if (billListItem == null) {
                        sourceBillList.add(waitAddBillItem);
                    } else {
                        List<String> waitAddItemIds = waitAddBillItem.itemIds;
                        // Assumes the existing bill entry's itemIds is not null; it is appended to
                        // directly.
                        billListItem.itemIds.addAll(waitAddItemIds);
                    }
                }
            }
        }

        return sourceData;
    }

}
