package com.cydenix.invoice.ui.documents;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cydenix.base.BaseActivity;
import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.contract.BillContractItemVO;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.model.documents.CostBillBudgetBean;
import com.cydenix.base.model.documents.DocumentsSubmitData;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.ItemsBean;
import com.cydenix.base.model.documents.LeaveTypeInfo;
import com.cydenix.base.model.documents.RelevanceItemInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.documents.budget.BillCheckInfoDTO;
import com.cydenix.base.model.documents.budget.InvoiceCheckInfoDTO;
import com.cydenix.base.model.documents.data.FlowSubmitData;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.JavaUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.ui.documents.adapter.DecumentsAdapter;
import com.cydenix.invoice.ui.documents.adapter.delegate.BaseItemDelegate;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

/**
 * Holds the form state behind the documents screen: the flat list of form rows, an id-to-row
 * index, and the template each row maps back to through realLocation.
 */
public class DocumentsHelper {
    public DecumentsAdapter adapter;
    public RecyclerView recyclerView;
    public int selectedIndex = -1;

    public List<FormDataJsonBean> formDataList = new ArrayList<>();
    private List<FormDataJsonBean> filteredBeans = new ArrayList<>();
    // 控件id -> formDataList 中的位置
    private Map<String, List<Integer>> indexMap = new ArrayMap<>();
    public TemplateDataTypeInfo sourceTemplate;
    public TemplateDataTypeInfo template;
    public FormDataJsonBean currentBean;
    public BillContractItemVO contractItem;
    public final BaseActivity activity;
    private int selectedIndex2 = -1;
    public List<BillCheckInfoDTO> billCheckInfos;
    public List<InvoiceCheckInfoDTO> invoiceCheckInfos;
    private int locationIndex = -1;
    public int itemCount;
    public int itemCount2;
    public String itemKey;
    public FlowSubmitData flowSubmitData;
    public String remarkText;
    public DocumentsSubmitData submitData = new DocumentsSubmitData();
    public String billId;
    public String billNo;
    public String sourceName;
    public String currentKey = null;
    public String eventTag;
    public FragmentManager fragmentManager;
    public UserInfo userInfo;

    private HashMap<String, int[]> amountPositions = new HashMap<>();
    // 序列化时跳过 @Expose(deserialize = false) 的字段
    public Gson exposeGson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            Expose exposeAnnotation = f.getAnnotation(Expose.class);
            return exposeAnnotation != null && !exposeAnnotation.deserialize();
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    public Gson gson = new Gson();
    public BusinessServerApiImpl serverApi = new BusinessServerApiImpl();

    public int anchorIndex = -1;
    public List<CostListInfo> costList = new ArrayList<>();
    public List<AssociatedDataInfo> associatedData = new ArrayList<>();
    private CurrencyInfo currencyInfo;
    /**
     * getEngineByName returns null when no JavaScript engine is registered, so callers must not
     * assume this is set.
     */
    public ScriptEngine scriptEngine = new ScriptEngineManager().getEngineByName("javascript");
    private boolean autoCalc = true;
    public boolean isCostSharing = false;
    public boolean costShareRequired = false;
    public List<Long> selectedIds = new ArrayList<>();
    public boolean editMode = false;
    public boolean isReadOnly = false;
    public boolean isCalculating = false;
    public String amountText;
    public String draftId;
    public String draftName;
    public FormDataJsonBean selectedBean;

    public String sourceApprovalFid;
    public List<DocumentsSubmitData.Association> associations = new ArrayList<>();
    public boolean isAssociationEnabled = false;
    public UserServerApiImpl userApi = new UserServerApiImpl();
    private boolean isAssociationSelected = true;
    public String approvalTotal;
    private boolean hideChanged = false;
    private List<OnCostBudgetLis> costBudgetListeners = new ArrayList<>();
    private int detailCount = 0;
    public FormDataJsonBean costShareBean;
    private List<String> costTypeIds = new ArrayList<>();
    public List<LeaveTypeInfo> leaveTypes;
    public String approvalTitle;

    public interface OnCostBudgetLis {
        void onBudgetLoaded(List<CostBillBudgetBean> budgets);
    }

    public DocumentsHelper(BaseActivity activity) {
        this.activity = activity;
        eventTag = JavaUtils.getClassName(activity);
        currencyInfo = CurrencyUtils.getCurrency(null, null);
    }

    private void removeConnectedData() {
        for (FormDataJsonBean fb : formDataList) {
            if (fb.isConnectDelete) {
                ((FormDataJsonBean)template.getFormDataJson().get(fb.realLocation)).getData().remove(0);
            }
        }
        setupRefreshListeners();
    }


    private void clearConnectedData() {
        for (FormDataJsonBean fb : formDataList) {
            if (fb.isConnectDelete) {
                ((FormDataJsonBean)template.getFormDataJson().get(fb.realLocation)).getData().remove(0);
            }
        }
        setupRefreshListeners();
    }


    private void deleteConnectedData() {
        for (FormDataJsonBean fb : formDataList) {
            if (fb.isConnectDelete) {
                ((FormDataJsonBean)template.getFormDataJson().get(fb.realLocation)).getData().remove(0);
            }
        }
        setupRefreshListeners();
    }

 
    /**
     * 添加运算符
     */
    private void appendOperator(String calcType, StringBuilder stringBuilder) {
        // Empty or null operators are ignored, which leaves the expression unchanged.
        if (TextUtils.isEmpty(calcType)) {
            return;
        }
        if (stringBuilder.length() > 0) {
            // A binary operator replaces a trailing operator instead of stacking, so "1+" then "*"
            // gives "1*". Right after "(" it is dropped, which blocks "(+".
            if (calcType.equals("+") || calcType.equals("-") || calcType.equals("*") || calcType.equals("/")) {
                String substring = stringBuilder.substring(stringBuilder.length() - 1, stringBuilder.length());
                if (substring.equals("+") || substring.equals("-") || substring.equals("*") || substring.equals("/")) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    // Recursion reapplies the same rules to the shortened text, so a run of
                    // trailing operators collapses to one.
                    appendOperator(calcType, stringBuilder);
                    return;
                } else if (substring.equals("(")) {
                    return;
                }
            } else if (calcType.equals(")")) {
                String substring = stringBuilder.substring(stringBuilder.length() - 1, stringBuilder.length());
                if (substring.equals("+") || substring.equals("-") || substring.equals("*") || substring.equals("/")) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    appendOperator(calcType, stringBuilder);
                    return;
                } else if (substring.equals("(")) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    return;
                } else if (!stringBuilder.toString().contains("(")) {
                    return;
                }
            }
        }
        // Reached for an empty builder, for operands, for "(" and for any token that passed the
        // checks above; nothing stops an operator from leading an empty expression.
        stringBuilder.append(calcType);
    }


    private void showRequiredToast(FormDataJsonBean fb) {
        // Falls back to a generic message when the row has no label text.
        ToastUtils.show(StringUtils.isEmpty(fb.getText()) ? "有必填项数据未填写" : fb.getText() + "不能为空");
    }

    public static int getSequence(DocumentsHelper instance) {
        return instance.lastIndex;
    }

    public static int setSequence(DocumentsHelper instance, int value) {
        instance.lastIndex = value;
        return instance.lastIndex;
    }

    public static int getAndIncrementSequence(DocumentsHelper instance) {
        // Returns the value before incrementing, so the first call after setSequence(x) yields x.
        return instance.lastIndex++;
    }

    public static List getCostTypeIds(DocumentsHelper instance) {
        return instance.costTypeIds;
    }

    private int lastIndex;

    /**
     * Appends the position to the list for this key, creating the list when it is missing or
     * empty, so duplicate positions for the same key are kept.
     */
    private void addIndex(String key, int value) {
        try {
            List<Integer> indexList = indexMap.get(key);
            if (ListUtil.isEmpty(indexList)) {
                indexList = new ArrayList<>();
            }
            indexList.add(value);
            indexMap.put(key, indexList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first TOTALCOUNT row, or null when the form has none.
     */
    private FormDataJsonBean findTotalCountBean() {
        for (FormDataJsonBean fb : formDataList) {
            if (ConstantConfig.TOTALCOUNT.getValue().equals(fb.getType())) {
                return fb;
            }
        }
        return null;
    }

    /**
     * 取用户的默认银行卡（没有默认则取第一张）并回填到表单项
     */
    private void loadDefaultBankCard(String userId, FormDataJsonBean bean) {
        // A failed request changes nothing, so the field keeps its current value.
        userApi.getBankCardList(userId, new CallBack<List<BankCardInfo>>() {
            @Override
            public void onSuccess(List<BankCardInfo> bankCardInfos, String response, String msg) {
                boolean empty = ListUtil.isEmpty(bankCardInfos);
                BankCardInfo info = null;
                if (!empty) {
                    for (BankCardInfo card : bankCardInfos) {
                        if (card.isDefault()) {
                            info = card;
                            break;
                        }
                    }
                    // With no card flagged as default, the first card in the list is used.
                    if (info == null) {
                        info = bankCardInfos.get(0);
                    }
                    if (info != null) {
                        SelectDataEvent event = new SelectDataEvent(bean.getType(), bean.calcLocation, DocumentsHelper.this.eventTag);
                        event.data = info;
                        DocumentsHelper.this.onSelectDataEvent(event);
                    }
                    return;
                }
                // An empty or null list still sends an event, with null data, so the field is
                // cleared instead of left stale.
                SelectDataEvent event = new SelectDataEvent(bean.getType(), bean.calcLocation, DocumentsHelper.this.eventTag);
                event.data = null;
                DocumentsHelper.this.onSelectDataEvent(event);
            }

            @Override
            public void onFailed(int code, String response, String msg) {}
        });
    }

    /**
     * 隐藏id親屬關係數據
     */
    private boolean hideRelatedItems(FormDataJsonBean item) {
        // For each option that has controlled ids, hides the rows those ids map to. Returns the
        // shared hideChanged flag, which stays true from earlier calls once it has been set.
        for (int i = 0; i < item.getItems().size(); i++) {
            if (!ListUtil.isEmpty(((ItemsBean) item.getItems().get(i)).getControl())) {
                for (RelevanceItemInfo itemInfo : ((ItemsBean) item.getItems().get(i)).getControl()) {
                    List<Integer> list = indexMap.get(itemInfo.getId());
                    if (ListUtil.isEmpty(list)) continue;

                    // 需要隐藏明细表则全部隐藏
                    for (Integer index : list) {
                        // A detail header hides every row from it through the last indexed
                        // position for this id, marks the template row hidden, and stops scanning
                        // this id.
                        if (formDataList.get(index).getType().equals(BaseItemDelegate.DETAIL_HEAD_TYPE)) {
                            for (int l = index; l <= list.get(list.size() - 1); l++) {
                                formDataList.get(l).parentHide = true;
                            }
                            ((FormDataJsonBean) template.getFormDataJson().get(formDataList.get(index).realLocation)).setHide(true);
                            hideChanged = true;
                            break;
                        }
                        // Only rows in the same countLocation group as the trigger are hidden.
                        if (item.countLocation == formDataList.get(index).countLocation) {
                            hideChanged = true;
                            FormDataJsonBean itemBean = formDataList.get(index);
                            itemBean.setHide(true);

                            if (!ListUtil.isEmpty(itemBean.getLinked())) {
                                // Hidden numeric rows with links are recalculated so dependent
                                // totals stop counting them.
                                onNumberItemChanged(itemBean);
                            }
                            // Recursing into a row's own controls hides nested dependents. The id
                            // check keeps a row from recursing into itself; a cycle across two or
                            // more rows is not guarded.
                            if (!ListUtil.isEmpty(itemBean.getItems()) && !item.getId().equals(itemBean.getId())) {
                                hideChanged = hideRelatedItems(itemBean);
                            }
                        }
                    }
                }
            }
        }
        return hideChanged;
    }

    /**
     * These row helpers all refresh the single adapter position stored in calcLocation, which must
     * match the row's current adapter position.
     */
    private void notifyBean(final FormDataJsonBean item) {
        adapter.notifyItemChanged(item.calcLocation);
    }

    private void refreshRow(final FormDataJsonBean item) {
        adapter.notifyItemChanged(item.calcLocation);
    }

    private void notifyBeanRow(final FormDataJsonBean item) {
        adapter.notifyItemChanged(item.calcLocation);
    }

    private void updateRow(final FormDataJsonBean item) {
        adapter.notifyItemChanged(item.calcLocation);
    }

    private void updateItem(final FormDataJsonBean item) {
        adapter.notifyItemChanged(item.calcLocation);
    }

    private void updateBean(final FormDataJsonBean item) {
        adapter.notifyItemChanged(item.calcLocation);
    }

    private void redrawRow(final FormDataJsonBean item) {
        adapter.notifyItemChanged(item.calcLocation);
    }

    private void redrawItem(final FormDataJsonBean item) {
        adapter.notifyItemChanged(item.calcLocation);
    }

    private void refreshItem(final FormDataJsonBean item) {
        adapter.notifyItemChanged(item.calcLocation);
    }

    private void refreshBean(final FormDataJsonBean item) {
        adapter.notifyItemChanged(item.calcLocation);
    }

    private void notifyRow(final FormDataJsonBean item) {
        adapter.notifyItemChanged(item.calcLocation);
    }

    private static DocumentsSubmitData.BillListItem findBillById(List<DocumentsSubmitData.BillListItem> billList, String billId) {
        if (billList == null) return null;
        for (DocumentsSubmitData.BillListItem item : billList) {
            // billId must be non-null; items whose billId is null never match.
            if (billId.equals(item.billId)) {
                return item;
            }
        }
        return null;
    }

    private static DocumentsSubmitData.Association findAssociationByCostId(List<DocumentsSubmitData.Association> list, String costId) {
        if (list == null) return null;
        for (DocumentsSubmitData.Association item : list) {
            if (costId.equals(item.costId)) {
                return item;
            }
        }
        return null;
    }

    private void markCostAssociated(String costTypeId) {
        for (FormDataJsonBean fb : formDataList) {
            if (ConstantConfig.APPROVAL.getValue().equals(fb.getType())) {
                // Each APPROVAL row's list is round-tripped through JSON to get typed CostListInfo
                // objects; the row then holds a fresh list rather than the original entries.
                Type type = new TypeToken<List<CostListInfo>>() {
                }.getType();
                List<CostListInfo> list = gson.fromJson(gson.toJson(fb.getList()), type);
                if (ListUtil.isEmpty(list)) continue;
                for (CostListInfo cli : list) {
                    String costTypePid = cli.getCostTypePid();
                    String costTypeSubid = cli.getCostTypeSubid();
                    // A cost matches on either its parent or its sub cost type id. costTypeId must
                    // be non-null.
                    if (costTypeId.equals(costTypePid) || costTypeId.equals(costTypeSubid)) {
                        cli.setIsAssociation(1);
                    }
                }
                fb.setList(list);
                fb.frist = 3;
                adapter.notifyItemChanged(fb.calcLocation);

            }
        }
    }
}
