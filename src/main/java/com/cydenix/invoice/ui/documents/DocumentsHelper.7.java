package com.cydenix.invoice.ui.documents;

import android.text.TextUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.model.documents.BillDetailItemDTO;
import com.cydenix.base.model.documents.CostBillBudgetBean;
import com.cydenix.base.model.documents.DetailPaymentInfo;
import com.cydenix.base.model.documents.DocumentsSubmitData;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.RelevanceItemInfo;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.documents.budget.BillCheckInfoDTO;
import com.cydenix.base.model.documents.budget.InvoiceCheckInfoDTO;
import com.cydenix.base.model.supplier.CorrespondentDetailVO;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.base.util.Util;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.ui.documents.adapter.DecumentsAdapter;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DocumentsHelper {
    public DecumentsAdapter adapter;
    public List<BillCheckInfoDTO> billCheckInfos;
    public List<InvoiceCheckInfoDTO> invoiceCheckInfos;
    public RecyclerView recyclerView;
    public String label;

    public int selectedIndex = -1;
    public List<FormDataJsonBean> formDataList = new ArrayList<>();
    private List<FormDataJsonBean> filteredBeans = new ArrayList<>();
    private int selectedIndex2 = -1;
    public String approvalTotal;
    public boolean isAssociationEnabled = false;

    public Gson gson = new Gson();

    public List<DocumentsSubmitData.Association> associations = new ArrayList<>();

    public TemplateDataTypeInfo template;//当前选择的模板

    public TemplateDataTypeInfo sourceTemplate;

    public BusinessServerApiImpl serverApi = new BusinessServerApiImpl();
    private boolean autoCalc = true;

    public boolean isCostSharing = false;
    public boolean isCalculating = false;
    public UserInfo userInfo;//用户信息
    public UserServerApiImpl userApi = new UserServerApiImpl();
    private boolean isAssociationSelected = true;
    private boolean hideChanged = false;

    /**
     * Fills the payment detail table, the receiving company and its account from a payment
     * application's detail. Returns at once when the template has no fields or the bean has no
     * detail loaded. When isShowTips is true, the existing table rows are marked for deletion so
     * the fetched detail replaces them instead of being added to them.
     */
    public void applyPaymentDetail(AssociatedDataInfo bean, boolean isShowTips) {
        if (ListUtil.isEmpty(template.getFormDataJson()) || bean.getDetailPaymentInfo() == null) return;
        DetailPaymentInfo info = bean.getDetailPaymentInfo();
        boolean notifyWithBeanList = false;
        List<FormDataJsonBean> formDataJson = template.getFormDataJson();
        for (FormDataJsonBean dataJsonBean : formDataJson) {
            //付款明细 table
            if (ConstantConfig.MULTIPLE.getValue().equals(dataJsonBean.getType())
                    && ConstantConfig.PAYMENT_APPLICATION_DETAIL.getValue().equals(dataJsonBean.getSubtype())) {
                //得到表格每一个列表的数据
                List<List<FormDataJsonBean>> tableItemBeans = dataJsonBean.getData();
                // Rows already in the table are only flagged here, not removed;
                // removeConnectedData runs later on the recycler view's queue, after the new rows
                // have been appended.
                if (isShowTips && !ListUtil.isEmpty(tableItemBeans)) {
                    for (List<FormDataJsonBean> itemBeans : tableItemBeans) {
                        if (ListUtil.isEmpty(itemBeans)) continue;
                        //标记原有行为关联删除
                        itemBeans.get(0).isConnectDelete = true;
                    }
                }

                // Each detail item starts from a deep copy of the column config, so the template's
                // own conf beans are never written into.
                List<FormDataJsonBean> beans = new ArrayList<>(Util.deepCopy(dataJsonBean.getConf()));
                for (BillDetailItemDTO itemDTO : info.getBillDetailItemList()) {
                    notifyWithBeanList = true;
                    // The currency is taken from each detail item in turn, so after the loop the
                    // shared currency matches the last item. The currency field is locked so it
                    // stays in line with the copied amounts.
                    currencyInfo.setCode(itemDTO.getCurrencyCode());
                    currencyInfo.setRate(itemDTO.getCurrencyRate());
                    currencyInfo.setName(itemDTO.getCurrencyName());
                    setCurrencyDisabled(true);
                    for (FormDataJsonBean beanJson : beans) {
                        if (ConstantConfig.EXPENSETYPE.getValue().equals(beanJson.getType())
                                && ConstantConfig.PAYMENT_APPLICATION_DETAIL.getValue().equals(beanJson.getSubtype())) {//费用类别
                            beanJson.setValue(itemDTO.getCostTypeList());
                        } else if (ConstantConfig.MONEY.getValue().equals(beanJson.getType())
                                && ConstantConfig.PAYMENT_APPLICATION_DETAIL.getValue().equals(beanJson.getSubtype())) {//金额
                            // The value is kept in the original currency and the CNY value is kept
                            // apart, so both amounts are kept as given by the detail and neither
                            // is recomputed.
                            beanJson.setValue(itemDTO.getOriginalCurrencyAmount());
                            beanJson.setCnyValue(itemDTO.getAmount());
                            currencyInfo.setName(itemDTO.getCurrencyName());
                            currencyInfo.setCode(itemDTO.getCurrencyCode());
                            currencyInfo.setRate(itemDTO.getCurrencyRate());
                        } else if (ConstantConfig.TEXTAREA.getValue().equals(beanJson.getType())
                                && ConstantConfig.PAYMENT_APPLICATION_DETAIL.getValue().equals(beanJson.getSubtype())) {//备注
                            beanJson.setValue(itemDTO.getRemark());
                        }
                    }
                    // The row is deep-copied again before it is added, because the same working
                    // list is reused for every detail item; without the copy all added rows would
                    // share one set of beans and show the last item's values.
                    tableItemBeans.add(Util.deepCopy(beans));
                }
            } else if (ConstantConfig.COMPANY.getValue().equals(dataJsonBean.getType())//收款公司
                    && ConstantConfig.PAYMENT_APPLICATION_DETAIL.getValue().equals(dataJsonBean.getSubtype())) {
                // The company is wrapped as a one-element user list with data type 1, which is the
                // shape this field keeps as its value. refreshItem 3 marks the row for redraw.
                CompanyInfo companyInfo = info.getCompanyInfo();
                List<UserInfo> newList = new ArrayList<>();
                UserInfo itemInfo1 = new UserInfo();
                itemInfo1.setId(companyInfo.getId());
                itemInfo1.setName(companyInfo.getName());
                itemInfo1.setSimpleName(companyInfo.getSimpleName());
                itemInfo1.setDataType(1);
                newList.add(itemInfo1);
                dataJsonBean.setList(newList);
                dataJsonBean.refreshItem = 3;
                notifyWithBeanList = true;
            } else if (ConstantConfig.COMPANYACCOUNT.getValue().equals(dataJsonBean.getType())
                    && ConstantConfig.PAYMENT_APPLICATION_DETAIL.getValue().equals(dataJsonBean.getSubtype())) {
                dataJsonBean.bankCardInfo = info.getBankAccount();
            }
        }
        if (notifyWithBeanList) {
            setupRefreshListeners();
        }
        // Posted so the removal runs after the current layout pass, not while the adapter may
        // still be binding rows.
        recyclerView.post(this::removeConnectedData);
    }

    public void setCostSharing(boolean costSharing) {
        isCostSharing = costSharing;
    }

    /**
     * Copies correspondent data into every field linked to data. A countLocation of -1 means the
     * payee field sits at the top level, so linked fields are looked up by index in formDataList.
     * Otherwise they are matched by id within the same table row, at template field realLocation
     * and row countLocation.
     */
    public void applyCorrespondent(FormDataJsonBean data, CorrespondentDetailVO info) {
        final List<RelevanceItemInfo> linked = data.getLinked();
        if (ListUtil.isEmpty(linked)) return;
        int refLocationDetailedPosition = data.countLocation;
        if (refLocationDetailedPosition == -1) {//收款单位不在表格内
            if (!ListUtil.isEmpty(formDataList)) {
                for (RelevanceItemInfo relevanceItemInfo : linked) {
                    FormDataJsonBean formDataJsonBean = formDataList.get(relevanceItemInfo.getIndex());
                    final List<BankCardInfo> bankAccounts = info.getBankAccounts();
                    fillCorrespondentField(formDataJsonBean, info);
                    // An account is chosen only if it is marked default and its type is one of the
                    // field's allowed account types. If none matches, the card is cleared so an
                    // account from the previous correspondent is not left behind.
                    if (!ListUtil.isEmpty(bankAccounts)) {
                        boolean noMatchedAccount = true;
                        for (BankCardInfo bankAccount : bankAccounts) {
                            if (bankAccount.isDefault() && formDataJsonBean.getLimitAccount() != null
                                    && formDataJsonBean.getLimitAccount().contains(bankAccount.getType())) {
                                noMatchedAccount = false;
                                formDataJsonBean.bankCardInfo = bankAccount;
                                break;
                            }
                        }
                        if (noMatchedAccount)
                            formDataJsonBean.bankCardInfo = null;
                    } else {
                        // With no account list, the single bank account is used only if its type
                        // is allowed; otherwise the card is cleared.
                        if (info.getBankAccount() != null && formDataJsonBean.getLimitAccount() != null && info.getBankAccount().getType() != null && formDataJsonBean.getLimitAccount().contains(info.getBankAccount().getType())) {
                            formDataJsonBean.bankCardInfo = info.getBankAccount();
                        } else {
                            formDataJsonBean.bankCardInfo = null;
                        }
                    }
                }
            }
        } else {
            List<List<FormDataJsonBean>> refLocationFixwrapInsideAll = template.getFormDataJson().get(data.realLocation).getData();
            List<FormDataJsonBean> detaliedItem = refLocationFixwrapInsideAll.get(refLocationDetailedPosition);
            for (FormDataJsonBean formDataJsonBean : detaliedItem) {
                for (RelevanceItemInfo relevanceItemInfo : linked) {
                    if (formDataJsonBean != null && formDataJsonBean.getId() != null && formDataJsonBean.getId().equals(relevanceItemInfo.getId())) {
                        fillCorrespondentField(formDataJsonBean, info);
                    }
                }
            }
        }
        setupRefreshListeners();
    }

    private CurrencyInfo currencyInfo;

    /**
     * A null argument is ignored, so the current currency is kept and is never set to null from
     * here.
     */
    public void setCurrencyInfo(CurrencyInfo cnyCurrencyInfo) {
        if (cnyCurrencyInfo != null) {
            currencyInfo = cnyCurrencyInfo;
        }
    }

    /**
     * 每项都有费用清单且其中没有已关联(2)的费用时返回true
     */
    public boolean isNoCostAssociated() {
        // A single association makes the result false at once. A field whose list is empty or
        // cannot be read as costs also makes it false.
        if (hasSingleAssociation()) return false;
        for (FormDataJsonBean formDataJsonBean : formDataList) {
            Type costType = new TypeToken<List<CostListInfo>>() {
            }.getType();
            // The list is sent through Gson to turn it into typed CostListInfo objects whatever
            // element type it holds.
            List<CostListInfo> costs = gson.fromJson(gson.toJson(formDataJsonBean.getList()), costType);
            if (ListUtil.isEmpty(costs))
                return false;
            for (CostListInfo cost : costs) {
                if (cost.getIsAssociation() == 2) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 设置币种字段是否禁用；取消禁用时恢复为人民币
     */
    public void setCurrencyDisabled(boolean b) {
        if (ListUtil.isEmpty(formDataList)) return;
        for (FormDataJsonBean formDataJsonBean : formDataList) {
            if (ConstantConfig.CURRENCYTYPE.getValue().equals(formDataJsonBean.getType())
                    && ConstantConfig.FUND_TRANSFER_RECEIPTS.getValue().equals(formDataJsonBean.getSubtype())) {
                formDataJsonBean.setDisable(b);
                if (!b) {
                    //恢复默认
                    currencyInfo = new CurrencyInfo("CNY", "1.0000", "人民币");
                    formDataJsonBean.setValue(currencyInfo);
                    recyclerView.post(() -> notifyBeanRow(formDataJsonBean));
                }
            }
        }
    }

    /**
     * @param formDataJsonBean2 需要动态处理的item
     */
    public void refreshCostList(FormDataJsonBean formDataJsonBean2, BaseQuickAdapter itemadapter) {
        if (formDataJsonBean2 == null) return;
        Type costType = new TypeToken<List<CostListInfo>>() {
        }.getType();
        List<CostListInfo> costs = gson.fromJson(gson.toJson(formDataJsonBean2.getList()), costType);
        if (ListUtil.isEmpty(costs))
            return;
        for (CostListInfo cost : costs) {
            // The state is reset first, so a cost that no longer matches goes back to 0.
            cost.setIsAssociation(0);
            String pid = cost.getCostTypePid();
            String sid = cost.getCostTypeSubid();
            if (!ListUtil.isEmpty(costTypeIds)) {
                for (String id : costTypeIds) {
                    if (id.equals(pid) || id.equals(sid)) {
                        cost.setIsAssociation(1);
                        if (!ListUtil.isEmpty(associations)) {
                            for (DocumentsSubmitData.Association association : associations) {
                                if (association.costId.equals(cost.getId())) {
                                    cost.setIsAssociation(2);
                                }
                            }
                        }

                    }
                }

            }
        }
        formDataJsonBean2.setList(costs);
        itemadapter.setNewData(costs);
    }

    private List<String> costTypeIds = new ArrayList<>();

    /**
     * Like refreshCostList for a single cost, but it only sets 0 or 1 and never checks
     * associations. Nothing changes when costTypeIds is empty.
     */
    public void refreshAssociation(CostListInfo costListInfo) {
        if (costListInfo != null && !ListUtil.isEmpty(costTypeIds)) {
            costListInfo.setIsAssociation(0);
            String pid = costListInfo.getCostTypePid();
            String sid = costListInfo.getCostTypeSubid();
            for (String id : costTypeIds) {
                if (id.equals(pid) || id.equals(sid)) {
                    costListInfo.setIsAssociation(1);
                }
            }
        }
    }

    /**
     * 合同详情 合同报销：设置本次可报销金额
     */
    public void setContractSubAmount(List<FormDataJsonBean> lists, String s) {
        if (ListUtil.isEmpty(lists)) return;
        for (FormDataJsonBean beanJson : lists) {
            //本次可报销金额
            if (ConstantConfig.CELL_CONTRACT.getValue().equals(beanJson.getSubtype())
                    && ConstantConfig.CELLCONTRACTSUBAMOUNT.getValue().equals(beanJson.getKeyName())) {
                beanJson.setValue(s);
                beanJson.refreshItem = 2;
                // Only the first matching field is updated; the row is redrawn at calcLocation
                // with refresh mode 2.
                adapter.notifyItemChanged(beanJson.calcLocation);
                break;
            }
        }
    }

    /**
     * 合同详情 合同报销：设置回款率
     */
    public void setContractReturnRate(List<FormDataJsonBean> lists, String s) {
        if (ListUtil.isEmpty(lists)) return;
        for (FormDataJsonBean beanJson : lists) {
            //回款率
            if (ConstantConfig.CELL_CONTRACT.getValue().equals(beanJson.getSubtype())
                    && ConstantConfig.RETURNRATE.getValue().equals(beanJson.getKeyName())) {
                beanJson.setValue(s);
                beanJson.refreshItem = 7;
                adapter.notifyItemChanged(beanJson.calcLocation);
                break;
            }
        }

    }

    public String getTemplateKey2() {
        // The template id is used when set, and otherwise templateId.
        return TextUtils.isEmpty(template.getId()) ? template.getTemplateId() : template.getId();
    }


    public boolean isApprovalEditable() {
        if (template == null) return false;
        return template.isHasApprovalEdit();
    }

    public void setHasApprover(boolean hasApprover) {
        if (template != null) {
            template.setHasApprover(hasApprover);
        }
    }

    /**
     * Writes newValue into the table cell at realLocation, countLocation and dataLocation and into
     * item. It also stores a CNY value: newValue itself for CNY, or the converted amount for other
     * currencies. Returns when any location is negative. An empty newValue skips the update, but
     * the row is still redrawn.
     */
    public void updateRemainAmount(FormDataJsonBean item, String newValue, String s) {
        if (item == null) {
            return;
        }
        if (item.realLocation < 0 || item.countLocation < 0 || item.dataLocation < 0) return;
        FormDataJsonBean formDataJsonBean = template.getFormDataJson().get(item.realLocation);
        List<FormDataJsonBean> formDataJsonBeans = formDataJsonBean.getData().get(item.countLocation);

        FormDataJsonBean formDataJsonBean2 = formDataJsonBeans.get(item.dataLocation);
        if (!TextUtils.isEmpty(newValue)) {
            CurrencyInfo currency = getCurrencyOrDefault();
            formDataJsonBean2.setValue(newValue);
            item.setValue(newValue);
            if (CurrencyUtils.isCnyCode(currency.getCode())) {
                formDataJsonBean2.setCnyValue(newValue);
            } else {
                formDataJsonBean2.setCnyValue(CurrencyUtils.toCnyAmount(newValue, currency));
            }
            setContractReturnRate(formDataJsonBeans, s);
        }
        item.refreshItem = 2;
        adapter.notifyItemChanged(item.calcLocation);
    }

    public void loadDetailPayment(AssociatedDataInfo associatedDataInfo) {
        // A null info is sent as an empty id; the result is then dropped because there is nothing
        // to attach it to.
        String id = associatedDataInfo == null ? "" : associatedDataInfo.getId();
        serverApi.getApplicationBillDetail(id, new CallBack<DetailPaymentInfo>() {
            @Override
            public void onSuccess(DetailPaymentInfo resutl, String s, String s1) {
                if (associatedDataInfo != null) {
                    associatedDataInfo.setDetailPaymentInfo(resutl);
                    applyPaymentDetail(associatedDataInfo, true);
                }
            }

            @Override
            public void onFailed(int i, String s, String s1) {
                // 失败时最多重试3次
                DocumentsHelper.increaseRetryCount(DocumentsHelper.this);
                // The count includes this failure, so there are three calls in all. The counter is
                // reset only after the last failure, so a later load starts again from zero.
                if (DocumentsHelper.getRetryCount(DocumentsHelper.this) < 3) {
                    loadDetailPayment(associatedDataInfo);
                } else {
                    DocumentsHelper.setRetryCount(DocumentsHelper.this, 0);
                    ToastUtils.show(s1);
                }
            }
        });
    }

    /**
     * Counts messages with exceed set across all budget overrun checks; returns 0 for null or
     * empty input.
     */
    public int countOverrunMessages(List<CostBillBudgetBean.BillCheckInfoDTOSBean> billCheckInfoDTOS) {
        if (ListUtil.isEmpty(billCheckInfoDTOS)) return 0;
        // The first overrun entry's list is kept itself and the next entries are appended to it,
        // so the response's first message list grows as well.
        List<CostBillBudgetBean.BillCheckInfoDTOSBean.MessagesBean> messagesBeans = null;
        for (CostBillBudgetBean.BillCheckInfoDTOSBean item : billCheckInfoDTOS) {
            if (ConstantConfig.BUDGET_OVERRUN.getValue().equals(item.type)) {
                if (messagesBeans == null) {
                    messagesBeans = item.messages;
                } else if (!ListUtil.isEmpty(item.messages)) {
                    messagesBeans.addAll(item.messages);
                }
            }
        }
        if (ListUtil.isEmpty(messagesBeans)) return 0;
        List<CostBillBudgetBean.BillCheckInfoDTOSBean.MessagesBean> exceedBeans = new ArrayList<>();
        for (CostBillBudgetBean.BillCheckInfoDTOSBean.MessagesBean messagesBean : messagesBeans) {
            if (messagesBean.exceed) {
                exceedBeans.add(messagesBean);
            }
        }
        if (!ListUtil.isEmpty(exceedBeans)) return exceedBeans.size();
        else return 0;
    }

    public void setApproval(boolean approval) {
        this.autoCalc = approval;
    }

    /**
     * 按关联字段的类型和keyName，用往来单位信息填充该字段
     */
    public void fillCorrespondentField(FormDataJsonBean dataJsonBean, CorrespondentDetailVO info) {
        // The value is cleared first, so a field with no matching source, or a missing bank
        // account, ends up empty instead of keeping old data.
        dataJsonBean.setValue("");
        String type = dataJsonBean.getType();
        String keyName = dataJsonBean.getKeyName();
        // Label fields and text fields with different key names take the same data, for example
        // the opening bank.
        if (ConstantConfig.LABELTEXT.getValue().equals(type)
                && ConstantConfig.PRESUBLABELTEXT.getValue().equals(keyName)) {
            dataJsonBean.setValue(info.getCorrespondentCode());
        } else if (ConstantConfig.LABELTEXT.getValue().equals(type)
                && ConstantConfig.PREOPENBANK.getValue().equals(keyName)
                || ConstantConfig.TEXT.getValue().equals(type)
                && ConstantConfig.GOCOMEUNITOPENBANK.getValue().equals(keyName)) {
            if (info.getBankAccount() != null) {
                dataJsonBean.setValue(info.getBankAccount().getOpenBank());
            }
        } else if (ConstantConfig.LABELTEXT.getValue().equals(type)
                && ConstantConfig.PREBANKNAME.getValue().equals(keyName)) {
            dataJsonBean.setValue(info.getBankName());
        } else if (ConstantConfig.TEXT.getValue().equals(type)
                && ConstantConfig.GOCOMEUNITTAXCODE.getValue().equals(keyName)) {
            dataJsonBean.setValue(info.getTaxCode());
        } else if (ConstantConfig.TEXT.getValue().equals(type)
                && ConstantConfig.GOCOMEUNITCONTACTPHONE.getValue().equals(keyName)) {
            dataJsonBean.setValue(info.getContactPhone());
        } else if (ConstantConfig.TEXT.getValue().equals(type)
                && ConstantConfig.GOCOMEUNITADDRESS.getValue().equals(keyName)) {
            dataJsonBean.setValue(info.getAddress());
        } else if (ConstantConfig.LABELTEXT.getValue().equals(type)
                && ConstantConfig.PREBANKACCOUNT.getValue().equals(keyName)
                || ConstantConfig.TEXT.getValue().equals(type)
                && ConstantConfig.GOCOMEUNITACCOUNT.getValue().equals(keyName)) {
            if (info.getBankAccount() != null) {
                dataJsonBean.setValue(info.getBankAccount().getAccount());
            }
        } else if (ConstantConfig.ACCOUNT.getValue().equals(type)
                && ConstantConfig.SUBBANKACCOUNTID.getValue().equals(keyName)) {
            final List<BankCardInfo> bankAccounts = info.getBankAccounts();
            if (!ListUtil.isEmpty(bankAccounts)) {
                boolean noMatchedAccount = true;
                for (BankCardInfo bankAccount : bankAccounts) {
                    if (bankAccount.isDefault() && dataJsonBean.getLimitAccount() != null
                            && dataJsonBean.getLimitAccount().contains(bankAccount.getType())) {
                        noMatchedAccount = false;
                        dataJsonBean.bankCardInfo = bankAccount;
                        break;
                    }
                }
                if (noMatchedAccount)
                    dataJsonBean.bankCardInfo = null;
            } else {
                if (info.getBankAccount() != null && dataJsonBean.getLimitAccount() != null && info.getBankAccount().getType() != null && dataJsonBean.getLimitAccount().contains(info.getBankAccount().getType())) {
                    dataJsonBean.bankCardInfo = info.getBankAccount();
                } else {
                    dataJsonBean.bankCardInfo = null;
                }
            }
        }
    }

    /**
     * 合计表格中与该字段同一列的数值
     */
    public double sumColumnValue(FormDataJsonBean formDataJsonBean) {
        // Any failure, such as a missing row or cell, returns the sum so far. A cell that is not
        // numeric counts as 0, for example "12.5", "abc" and "7" give 19.5.
        double total = 0.0;
        try {
            List<List<FormDataJsonBean>> rows = template.getFormDataJson().get(formDataJsonBean.realLocation).getData();
            total = 0.0;
            for (List<FormDataJsonBean> row : rows) {
                FormDataJsonBean cell = row.get(formDataJsonBean.dataLocation);
                double value;
                try {
                    value = Double.valueOf(cell.getValue().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    value = 0.0;
                }
                // Added with BigDecimalUtils so that decimal amounts do not pick up double
                // rounding errors.
                total = BigDecimalUtils.addString(total, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

    public String getCompanyId() {
        if (userInfo != null)
            return userInfo.getCompanyId();
        return null;
    }

    public void saveFormDataSnapshot() {
        // Appends without clearing, so calling this twice keeps each field twice.
        filteredBeans.addAll(formDataList);
    }

}
