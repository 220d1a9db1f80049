package com.cydenix.invoice.ui.documents;

import android.text.TextUtils;
import android.util.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.contract.BillContractItemVO;
import com.cydenix.base.model.cost.AssociationCostCheckInfo;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.model.documents.CostBillBudgetBean;
import com.cydenix.base.model.documents.DocumentsSubmitData;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.PayeeInfo;
import com.cydenix.base.model.documents.RelevanceItemInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.documents.data.FlowSubmitData;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.Util;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.JavaUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.ui.documents.adapter.DecumentsAdapter;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds and edits the form rows of a bill: it binds a template to the adapter, keeps linked rows
 * and totals in step, and pushes server results (costs, associations, budgets) back into rows.
 * indexMap maps a row id to its positions in formDataList, and those positions are what the
 * linked-row updates use.
 */
public class DocumentsHelper {
    public RecyclerView recyclerView;
    private int lastIndex;
    public DecumentsAdapter adapter;
    public String billId;
    public int itemCount;
    public UserInfo userInfo;
    public String draftName;
    public String cancelledAmount;
    public String amountText;
    public String extraInfo;
    public FlowSubmitData flowSubmitData;
    public TemplateDataTypeInfo template;
    public FormDataJsonBean selectedBean;
    public FormDataJsonBean costShareBean;
    public FormDataJsonBean currentBean;
    public List<FormDataJsonBean> formDataList = new ArrayList<>();
    private List<FormDataJsonBean> filteredBeans = new ArrayList<>();
    private Map<String, List<Integer>> indexMap = new ArrayMap<>();
    private int selectedIndex2 = -1;
    private int locationIndex = -1;
    public DocumentsSubmitData submitData = new DocumentsSubmitData();
    private HashMap<String, int[]> amountPositions = new HashMap<>();
    public Gson gson = new Gson();
    public String itemKey;
    public BusinessServerApiImpl serverApi = new BusinessServerApiImpl();
    private boolean autoCalc = true;
    public boolean isCostSharing = false;
    public boolean editMode = false;
    public List<DocumentsSubmitData.Association> associations = new ArrayList<>();
    private boolean isAssociationSelected = true;

    private List<OnCostBudgetLis> costBudgetListeners = new ArrayList<>();
    private int detailCount = 0;
    public TemplateDataTypeInfo sourceTemplate;
    public BillContractItemVO contractItem;
    public int selectedIndex = -1;
    private List<String> costTypeIds = new ArrayList<>();
    public String eventTag;

    /**
     * Adds fetched cost items to every APPROVAL row. The first call for a row installs the list as
     * its dataEvent; later calls append only the items whose id is not already there. A null or
     * empty list changes nothing and redraws nothing.
     */
    public void mergeCostList(List<CostListInfo> list) {
        if (list != null && !list.isEmpty()) {
            for (FormDataJsonBean f : this.formDataList) {
                if (ConstantConfig.APPROVAL.getValue().equals(f.getType())) {
                    if (f.dataEvent == null) {
                        SelectDataEvent selectDataEvent = new SelectDataEvent(f.getType(), f.calcLocation, this.eventTag);
                        selectDataEvent.data = list;
                        f.dataEvent = selectDataEvent;
                    } else {
                        // This cast assumes dataEvent.data was set to a List<CostListInfo> by this
                        // method. If anything else set a different type, iteration fails with a
                        // ClassCastException.
                        List<CostListInfo> cls = (List<CostListInfo>) f.dataEvent.data;

                        for (CostListInfo data : list) {
                            boolean isContain = false;
                            for (CostListInfo cl : cls) {
                                // Items are matched by id only, so an item whose other fields
                                // changed but whose id was already kept is not replaced.
                                if (data.getId().equals(cl.getId())) {
                                    isContain = true;
                                }
                            }
                            if (!isContain) {
                                cls.add(data);
                            }
                        }
                    }

                    // The refreshItem code tells the adapter what kind of redraw this is. It is
                    // set before notifyItemChanged so that the rebind sees it.
                    f.refreshItem = 2;
                    adapter.notifyItemChanged(f.calcLocation);
                }
            }
        }
    }

    /**
     * Returns the first SUBCONNECT row's stored ids as one comma-separated string; for example
     * ["a","b","c"] gives "a,b,c". If that row holds an empty list, the search moves on to the
     * next SUBCONNECT row. It returns "" when none has ids.
     */
    public String joinSubconnectValues() {
        for (FormDataJsonBean f : this.formDataList) {
            if (ConstantConfig.SUBCONNECT.getValue().equals(f.getType())) {
                Type type = new TypeToken<List<String>>() {
                }.getType();
                // The value is parsed as a JSON array of strings. A value that is not valid JSON
                // makes Gson throw here.
                List<String> ids = this.gson.fromJson(String.valueOf(f.getValue()), type);
                if (!ListUtil.isEmpty(ids)) {
                    StringBuilder s = new StringBuilder();
                    for (int i = 0; i < ids.size(); i++) {
                        s.append(ids.get(i));
                        if (i < ids.size() - 1) {
                            s.append(",");
                        }
                    }
                    return s.toString();
                }
            }
        }
        return "";
    }

    /**
     * Writes the new amount or mileage into this row, then recurses into every row it links to, so
     * totals flow down the link chain. Rows with no entry in indexMap stop the walk early. Cyclic
     * links would recurse without end.
     */
    public void updateLinkedTotals(FormDataJsonBean dataJsonBean, String amount, String mileageText) {
        List<Integer> links = this.indexMap.get(dataJsonBean.getId());
        if (ListUtil.isEmpty(links)) {
            return;
        }
        if (ConstantConfig.MONEY.getValue().equals(dataJsonBean.getType())
                && ConstantConfig.CONSUMEAMOUNT.getValue().equals(dataJsonBean.getKeyName())) {
            dataJsonBean.setValue(amount);
            dataJsonBean.refreshItem = 9;
            // Redraws are posted to the RecyclerView so that they run after the current layout or
            // scroll pass, not during it.
            this.recyclerView.post(() -> {
                this.notifyBeanRowS(dataJsonBean);
            });
        } else if (ConstantConfig.LABELTEXT.getValue().equals(dataJsonBean.getType())
                && ConstantConfig.TOTALMILEAGE.getValue().equals(dataJsonBean.getKeyName())) {
            dataJsonBean.setValue(mileageText);
            this.recyclerView.post(() -> {
                this.refreshCalcItem(dataJsonBean);
            });
        } else if (ConstantConfig.LABELTEXT.getValue().equals(dataJsonBean.getType())
                && ConstantConfig.CONNECTMILEAGESUBSIDYAMOUNT.getValue().equals(dataJsonBean.getKeyName())) {
            dataJsonBean.setValue(amount);
            this.recyclerView.post(() -> {
                this.redrawCalcItem(dataJsonBean);
            });

        }
        if (!ListUtil.isEmpty(dataJsonBean.getLinked())) {
            for (RelevanceItemInfo linked : dataJsonBean.getLinked()) {
                List<Integer> integers = this.indexMap.get(linked.getId());
                // The lookup is not checked for null here, unlike in the other link walks. A
                // linked id missing from indexMap throws a NullPointerException.
                for (Integer i : integers) {
                    FormDataJsonBean dataJsonBean1 = this.formDataList.get(i);
                    this.updateLinkedTotals(dataJsonBean1, amount, mileageText);
                }
            }
        }
    }

    /**
     * Appends one more detail group to a DETAILFOOT row's detail table by deep-copying the group
     * template (getConf). There are at most 50 groups. Any exception is only logged, so a failure
     * leaves the form unchanged.
     */
    public void addDetailRow(FormDataJsonBean dataJsonBean) {
        try {
            if (ConstantConfig.DETAILFOOT.getValue().equals(dataJsonBean.getType())) {
                // The group count before the add is also the index of the new group; for example 3
                // groups means the new one lands at index 3.
                int duplicateCount = template.getFormDataJson().get(dataJsonBean.realLocation).getData().size();
                if (duplicateCount == 50) {
                    ToastUtils.show("明细最多添加50个");
                    return;
                }
                for (int j = 0; j < template.getFormDataJson().get(dataJsonBean.realLocation).getData().size(); j++) {
                    for (int i = 0; i < template.getFormDataJson().get(dataJsonBean.realLocation).getData().get(j).size(); i++) {
                        FormDataJsonBean f = template.getFormDataJson().get(dataJsonBean.realLocation).getData().get(j).get(i);
                        // Clears the refresh flag on subtotal fields of existing groups before the
                        // list grows.
                        if (ConstantConfig.SUBAMOUNT.getValue().equals(f.getKeyName())) {
                            f.isRefreshFalg = false;
                        }
                    }
                }
                // A deep copy is needed so that the new group shares no bean objects with the
                // template configuration or with other groups.
                template.getFormDataJson().get(dataJsonBean.realLocation).getData().add(Util.deepCopy(template.getFormDataJson().get(dataJsonBean.realLocation).getConf()));
                for (FormDataJsonBean f : template.getFormDataJson().get(dataJsonBean.realLocation).getData().get(duplicateCount)) {
                    f.isAdd = true;
                }
                // Listeners are re-registered so that the new group's fields take part in linked
                // refreshes.
                this.setupRefreshListeners();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnCostBudgetLis {
        void onBudgetLoaded(List<CostBillBudgetBean> list);
    }

    /**
     * Asks the server which cost types and application matters the given bills are tied to, then
     * marks each cost and associated row. Failures are ignored and leave the rows as they were.
     */
    public void loadCostAssociations(List<String> billIds) {
        this.serverApi.checkBillBudget(billIds, new CallBack<AssociationCostCheckInfo>() {
            @Override
            public void onSuccess(AssociationCostCheckInfo associationCostCheckInfo, String code, String msg) {
                if (associationCostCheckInfo != null) {
                    // The selected cost-type keys are replaced, not merged, on each successful
                    // response.
                    getSelectedKeys(DocumentsHelper.this).clear();
                    if (!ListUtil.isEmpty(associationCostCheckInfo.getCostTypeIdList())) {
                        getSelectedKeys(DocumentsHelper.this).addAll(associationCostCheckInfo.getCostTypeIdList());
                    }
                    for (FormDataJsonBean f : DocumentsHelper.this.formDataList) {
                        if (ConstantConfig.APPROVAL.getValue().equals(f.getType())) {
                            Type type = new TypeToken<List<CostListInfo>>() {
                            }.getType();
                            // The row list is round-tripped through JSON so that it comes back as
                            // typed CostListInfo objects whatever its stored form.
                            List<CostListInfo> ids = DocumentsHelper.this.gson.fromJson(DocumentsHelper.this.gson.toJson(f.getList()), type);
                            if (!ListUtil.isEmpty(ids)) {
                                List<String> costTypeIdLists = associationCostCheckInfo.getCostTypeIdList();
                                for (CostListInfo data : ids) {
                                    String costTypePid = data.getCostTypePid();
                                    String costTypeSubid = data.getCostTypeSubid();
                                    boolean isSelected = false;
                                    // Association states: 0 means the cost type was not matched, 1
                                    // means matched but not yet associated, 2 means matched and
                                    // already in associations. A null cost-type list from the
                                    // server throws here.
                                    for (String id : costTypeIdLists) {
                                        if (id.equals(costTypePid) || id.equals(costTypeSubid)) {
                                            isSelected = true;
                                            if (!ListUtil.isEmpty(DocumentsHelper.this.associations)) {
                                                boolean isAssociated = true;
                                                for (DocumentsSubmitData.Association a : DocumentsHelper.this.associations) {
                                                    if (data.getId().equals(a.costId)) {
                                                        data.setIsAssociation(2);
                                                        isAssociated = false;
                                                    }
                                                }

                                                if (isAssociated) {
                                                    data.setIsAssociation(1);
                                                }
                                            } else {
                                                data.setIsAssociation(1);
                                            }
                                        }
                                    }
                                    if (!isSelected) {
                                        data.setIsAssociation(0);
                                    }
                                }
                                f.setList(ids);
                                // Sets the row's frist code to 3 before the posted redraw.
                                f.frist = 3;
                                DocumentsHelper.this.recyclerView.post(() -> {
                                    notifyApprovalRow(f);
                                });
                            }
                            continue;
                        }

                        if (ConstantConfig.SUBCONNECT.getValue().equals(f.getType())) {
                            Type type = new TypeToken<List<AssociatedDataInfo>>() {
                            }.getType();
                            List<AssociatedDataInfo> ids = DocumentsHelper.this.gson.fromJson(DocumentsHelper.this.gson.toJson(f.getList()), type);
                            if (!ListUtil.isEmpty(ids)) {
                                List<String> applicationMatters = associationCostCheckInfo.getApplicationMatters();
                                for (AssociatedDataInfo data : ids) {
                                    data.setIsAssociation(0);
                                    // A null applicationMatters list throws here. An id that
                                    // matches sets the state to 1; every other row stays at 0.
                                    for (String id : applicationMatters) {
                                        if (id.equals(data.getId())) {
                                            data.setIsAssociation(1);
                                        }
                                    }
                                }
                                f.setList(ids);
                                f.frist = 3;
                                DocumentsHelper.this.recyclerView.post(() -> {
                                    notifySubconnectRow(f);
                                });
                            }
                        }
                    }
                }
            }

            private void notifySubconnectRow(final FormDataJsonBean f) {
                DocumentsHelper.this.adapter.notifyItemChanged(f.calcLocation);
            }

            private void notifyApprovalRow(final FormDataJsonBean f) {
                DocumentsHelper.this.adapter.notifyItemChanged(f.calcLocation);
            }

            @Override
            public void onFailed(int code, String str, String msg) {

            }
        });
    }

    public void setTemplateDetail(boolean templateDetail) {
        this.isAssociationSelected = templateDetail;
    }

    /**
     * True when the form is empty, when no SUBCONNECT row with a list exists, or when that row
     * holds at most one item. Only the first SUBCONNECT row with a non-null list is checked.
     */
    public boolean hasSingleAssociation() {
        if (ListUtil.isEmpty(formDataList)) {
            return true;
        }
        boolean hasSingle = true;
        for (FormDataJsonBean f : this.formDataList) {
            if (ConstantConfig.SUBCONNECT.getValue().equals(f.getType()) && f.getList() != null) {
                Type type = new TypeToken<List<AssociatedDataInfo>>() {
                }.getType();
                List<AssociatedDataInfo> ids = this.gson.fromJson(this.gson.toJson(f.getList()), type);
                if (!ListUtil.isEmpty(ids) && ids.size() > 1) {
                    hasSingle = false;
                }
                break;
            }
        }
        return hasSingle;
    }

    /**
     * Copies travel-approval money values, matched by key name, into the travel-approval table. A
     * countLocation of 0 or more limits the update to that one group; a negative value updates
     * every group.
     */
    public void applyTravelValues(FormDataJsonBean numberBean, Map<String, String> travelValues) {
        if (!ListUtil.isEmpty(this.template.getFormDataJson()) && travelValues != null && travelValues.size() > 0) {
            for (FormDataJsonBean f : this.template.getFormDataJson()) {
                if (ConstantConfig.MULTIPLE.getValue().equals(f.getType()) && ConstantConfig.TRAVELAPPROVAL.getValue().equals(f.getSubtype())) {
                    List<List<FormDataJsonBean>> bean = f.getData();
                    if (numberBean.countLocation >= 0) {
                        if (!ListUtil.isEmpty(bean)) {
                            for (FormDataJsonBean bean1 : bean.get(numberBean.countLocation)) {
                                if (ConstantConfig.MONEY.getValue().equals(bean1.getType()) && ConstantConfig.TRAVELAPPROVAL.getValue().equals(bean1.getSubtype())
                                        && !TextUtils.isEmpty(bean1.getKeyName()) && travelValues.containsKey(bean1.getKeyName())) {
                                    bean1.setValue(travelValues.get(bean1.getKeyName()));
                                    bean1.refreshItem = 8;
                                    this.recyclerView.post(() -> {
                                        refreshItem(bean1);
                                    });
                                }
                            }
                        }
                    } else {
                        if (!ListUtil.isEmpty(bean)) {
                            for (List<FormDataJsonBean> list : bean) {
                                for (FormDataJsonBean data : list) {
                                    if (ConstantConfig.MONEY.getValue().equals(data.getType()) && ConstantConfig.TRAVELAPPROVAL.getValue().equals(data.getSubtype())
                                            && !TextUtils.isEmpty(data.getKeyName()) && travelValues.containsKey(data.getKeyName())) {
                                        data.setValue(travelValues.get(data.getKeyName()));
                                        data.refreshItem = 8;
                                        this.recyclerView.post(() -> {
                                            notifyBeanRowA(data);
                                        });
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    public void addCostBudgetListener(OnCostBudgetLis listener) {
        this.costBudgetListeners.add(listener);
    }

    /**
     * Returns the value of the first money row keyed as consume or consume-subsidy amount, or "0"
     * when there is none.
     */
    public String getConsumeAmount() {
        if (!ListUtil.isEmpty(formDataList)) {
            for (FormDataJsonBean bean : formDataList) {
                if (ConstantConfig.MONEY.getValue().equals(bean.getType())
                        && (ConstantConfig.CONSUMEAMOUNT.getValue().equals(bean.getKeyName()) || ConstantConfig.CONSUMESUBSIDYAMOUNT.getValue().equals(bean.getKeyName()))) {
                    return String.valueOf(bean.getValue());
                }

            }
        }
        return "0";
    }

    public void loadTemplate(TemplateDataTypeInfo template) {
        this.bindTemplate(template, true);
    }

    /**
     * Sends the current association choices to the server. release() runs only on success; on
     * failure the error is only logged.
     */
    public void submitAssociations() {
        new BusinessServerApiImpl().confirmAssociation(getAssociationsForSubmit(), new CallBack<String>() {
            @Override
            public void onSuccess(String s, String code, String msg) {
                Logger.d("Sam", "调用服务器更新接口 成功的结果：" + code);
                DocumentsHelper.this.release();
            }

            @Override
            public void onFailed(int code, String str, String msg) {
                Logger.d("Sam", "调用服务器更新接口 报错的结果：" + str);

            }
        });
    }

    /**
     * For contract bills only, returns the ratio and amount still unassigned, leaving out the
     * group being edited. For example, with a total of 1000 and other groups at 30% and 300, it
     * gives ratio 70 and amount 700. Returns null for other bill types, for a missing total, or
     * when there is no contract table.
     */
    public Map<String, String> buildContractRatios(FormDataJsonBean f) {
        if (!ConstantConfig.SUBCONTRACT.getValue().equals(this.template.getBillType()) &&
                !ConstantConfig.CELL_CONTRACT.getValue().equals(this.template.getBillType())) {
            return null;
        }
        String totalAmount = getContractAmount();
        if (ListUtil.isEmpty(this.template.getFormDataJson()) || TextUtils.isEmpty(totalAmount)) {
            return null;
        }

        Map<String, String> result = null;
        for (FormDataJsonBean bean : this.template.getFormDataJson()) {
            if (ConstantConfig.MULTIPLE.getValue().equals(bean.getType())) {
                if (ConstantConfig.CONTRACT.getValue().equals(bean.getKeyName()) || ConstantConfig.RETURN_CONTRACT.getValue().equals(bean.getKeyName())) {
                    List<List<FormDataJsonBean>> listDatas = bean.getData();
                    String currentTotalRate = "0.00";//已填占比合计
                    String currentTotalAmount = "0.00";//已填金额合计
                    for (List<FormDataJsonBean> datas : listDatas) {
                        for (FormDataJsonBean data : datas) {
                            // Groups are told apart by countLocation, so the fields of the group
                            // being edited are skipped.
                            if (f.countLocation == data.countLocation) {
                                continue;
                            }
                            if (ConstantConfig.NUMBER.getValue().equals(data.getType())
                                    && (ConstantConfig.CONTRACTRATIO.getValue().equals(data.getKeyName())
                                    || ConstantConfig.RETURNRATE.getValue().equals(data.getKeyName()))) {
                                currentTotalRate = BigDecimalUtils.addString(currentTotalRate, data.value2());
                            } else if (ConstantConfig.MONEY.getValue().equals(data.getType())
                                    && (ConstantConfig.CONTRACTSUBAMOUNT.getValue().equals(data.getKeyName())
                                    || ConstantConfig.CELLCONTRACTSUBAMOUNT.getValue().equals(data.getKeyName()))) {
                                currentTotalAmount = BigDecimalUtils.addString(currentTotalAmount, data.value2());
                            }
                        }
                    }

                    //根据已填比例，算出剩余比例，剩余金额
                    String remainRate = BigDecimalUtils.subtractString("100", currentTotalRate);
                    String remainAmount = BigDecimalUtils.subtractString(totalAmount, currentTotalAmount);

                    result = new HashMap<>();
                    result.put("amount", remainAmount);
                    result.put("ratio", remainRate);
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Rebuilds all rows for a template and resets the adapter. The order matters: items are
     * rebuilt and set before footers are added, because footer realLocation values are taken from
     * the size of formDataList.
     */
    public void bindTemplate(TemplateDataTypeInfo template, boolean isFrist) {
        this.template = template;
        this.adapter.clearItems();
        this.flowSubmitData = new FlowSubmitData(template.getType(), template.getTemplateId(), template.getId());
        this.rebuildItems(isFrist);
        this.adapter.setItems(this.formDataList);

        if (this.isCostSharing && template.getCostShare() != null && template.getCostShare().isOpenCostShare()) {
            this.costShareBean = new FormDataJsonBean();
            this.costShareBean.setType(ConstantConfig.COSTSHARING.getValue());
            this.costShareBean.realLocation = this.formDataList.size();
            this.adapter.addFooterItem(costShareBean);
        }
        if (this.autoCalc && this.isModeThree()) {
            this.selectedBean = new FormDataJsonBean();
            this.selectedBean.setType(ConstantConfig.FLOWFOOTER.getValue());
            this.selectedBean.realLocation = this.formDataList.size();
            this.adapter.addFooterItem(selectedBean);
        }

        if (this.isModeThree() && !ListUtil.isEmpty(template.getOperateLogList())) {
            this.currentBean = new FormDataJsonBean();
            this.currentBean.setType(ConstantConfig.OPERATIONRECORD.getValue());
            // Placed one past the flow footer's position, so that it sorts after that footer.
            this.currentBean.realLocation = this.formDataList.size() + 1;
            this.adapter.addFooterItem(currentBean);
        }

        if (this.isModeThree() && !template.isHideHeadView) {
            FormDataJsonBean headbean = new FormDataJsonBean();
            if (JavaUtils.nullToEmpty(this.eventTag).equals(RememberCostActivity.class.getSimpleName())) {
                headbean.setType(ConstantConfig.COSTDETAILSHEADER.getValue());
                this.adapter.addHeaderItem(headbean);
            }
        }
    }

    /**
     * Sums the linked costs into three totals and sends the sum of original-currency amounts to
     * each linked row. The totals are: all original-currency amounts, company-paid original
     * amounts, and amounts in currencies that are not excluded. Once any linked row is a
     * TOTALCOUNT row, editMode stays true and release() is not called.
     */
    public void updateApprovalTotals(List<CostListInfo> costLists, FormDataJsonBean f) {
        try {
            if (ConstantConfig.APPROVAL.getValue().equals(f.getType())) {
                String resultTotalAmount = "0";
                String totalOriginalAmount = "0";
                String totalAmount = "0";
                if (!ListUtil.isEmpty(costLists)) {
                    for (CostListInfo costListInfo : costLists) {
                        resultTotalAmount = BigDecimalUtils.addString(resultTotalAmount, costListInfo.getOriginalCurrencyAmount());
                        if (!TextUtils.isEmpty(costListInfo.getAmount()) && !CurrencyUtils.isExcludedCurrency(costListInfo.getCurrencyCode())) {
                            totalAmount = BigDecimalUtils.addString(totalAmount, costListInfo.getAmount());
                        }
                        if (costListInfo.getCompanyPay()) {
                            totalOriginalAmount = BigDecimalUtils.addString(totalOriginalAmount, costListInfo.getOriginalCurrencyAmount());
                        }
                    }
                }

                this.draftName = resultTotalAmount;
                this.cancelledAmount = totalOriginalAmount;
                this.amountText = totalAmount;

                // getLinked() is not checked for null here; a null value throws, and the catch
                // below only logs it.
                for (RelevanceItemInfo linked : f.getLinked()) {
                    List<Integer> integers = this.indexMap.get(linked.getId());
                    if (ListUtil.isEmpty(integers)) {
                        continue;
                    }
                    for (Integer i : integers) {
                        if (!this.editMode) {
                            this.editMode = ConstantConfig.TOTALCOUNT.getValue().equals(this.formDataList.get(i).getType());
                        }
                        EventBus.getDefault().post(new SelectDataEvent(f.getType(), i, resultTotalAmount, 3, this.eventTag));
                    }
                }

                if (!this.editMode) {
                    this.release();
                }

                this.refreshMainItem();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the cost items for the bill and merges them into the approval rows. Failures are
     * ignored.
     */
    public void loadCostListsByBill(List<String> costIds, String billId) {
        this.serverApi.generateCosts(costIds, billId, this.userInfo.getId(), new CallBack<List<CostListInfo>>() {
            @Override
            public void onSuccess(List<CostListInfo> costListInfos, String code, String msg) {
                DocumentsHelper.this.mergeCostList(costListInfos);
                DocumentsHelper.this.release();
            }

            @Override
            public void onFailed(int code, String str, String msg) {

            }
        });
    }

    /**
     * Sends the chosen payee to every row linked from a payee-name row. Any other row is ignored.
     */
    public void notifyPayeeChanged(FormDataJsonBean f, PayeeInfo payee) {
        try {

            if (ConstantConfig.PAYEENAME.getValue().equals(f.getKeyName())) {
                if (ListUtil.isEmpty(f.getLinked())) {
                    return;
                }
                for (RelevanceItemInfo linked : f.getLinked()) {
                    List<Integer> integers = this.indexMap.get(linked.getId());
                    if (ListUtil.isEmpty(integers)) {
                        continue;
                    }
                    for (Integer i : integers) {
                        EventBus.getDefault().post(new SelectDataEvent(f.getKeyName(), i, payee, 4, this.eventTag));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
