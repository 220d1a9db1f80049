/*
 * Holds the flattened state of a form-based bill for a RecyclerView and runs its field logic.
 * rebuildItems expands template.getFormDataJson() into formDataList, turning each detail table
 * into header, cell and footer rows, and fills indexMap from control ids to row positions. Other
 * methods find rows through those two structures, and any change to a template's groups is
 * followed by setupRefreshListeners so they are rebuilt. Computed fields are evaluated by writing
 * linked values into an arithmetic string for the JavaScript script engine. Results reach rows
 * through EventBus SelectDataEvents tagged with eventTag or through posted adapter notifications,
 * and validateForm and prepareSubmitData fill submitData.
 */
package com.cydenix.invoice.ui.documents;

import android.text.TextUtils;
import android.util.ArrayMap;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.cydenix.base.model.documents.InvoiceTypeSubmitInfo;
import com.cydenix.base.model.documents.value.DateAreaValue;
import com.cydenix.base.model.documents.value.TotalCountValue;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.model.mileage.MileageItemBean;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.Logger;
import com.cydenix.invoice.ui.documents.utils.DocumentsUtils;
import com.cydenix.base.model.documents.LeaveValue;
import com.cydenix.base.model.documents.data.SubmitterDepartmentInfo;
import com.cydenix.base.model.documents.value.CostTypeValue;
import com.cydenix.base.model.documents.value.TravelProcessValue;
import com.cydenix.common.util.BNKeyBoardManager;
import com.cydenix.base.model.cost.AssociationCostCheckInfo;
import com.cydenix.base.model.documents.CcUserListBean;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.cost.CostCityInfo;
import com.cydenix.base.model.documents.DocumentsSubmitData.Association;
import com.cydenix.base.model.documents.DocumentsSubmitData.BillListItem;
import com.cydenix.base.model.documents.SubsidyFlagInfo;
import com.cydenix.base.model.invoice.AirExInfo;
import com.cydenix.base.model.invoice.BusExInfo;
import com.cydenix.base.model.invoice.ItineraryInfo;
import com.cydenix.base.model.invoice.TrainExInfo;
import com.cydenix.invoice.ui.remembercost.RememberCostActivity;
import com.cydenix.base.model.documents.BillDetailItemDTO;
import com.cydenix.base.model.documents.BillPreCompanyDTO;
import com.cydenix.base.model.documents.LoanDataInfo;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.util.Util;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.documents.DetailPaymentInfo;
import com.cydenix.base.model.supplier.CorrespondentDetailVO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydenix.base.model.documents.PayeeInfo;
import com.alibaba.fastjson.JSON;
import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.base.model.documents.SaveCostSharingInfo;
import com.cydenix.invoice.ui.cost_sharing.CostSharingActivity;
import com.cydenix.base.model.documents.DateTimeData;
import com.cydenix.base.model.documents.budget.BudgetCheckDetailVO;
import com.cydenix.base.model.documents.budget.BudgetOccupyVO;
import com.cydenix.common.util.MD5;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import java.util.Collections;
import java.util.Iterator;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;
import java.util.Arrays;
import java.util.Date;
import org.greenrobot.eventbus.EventBus;
import static com.cydenix.invoice.ui.documents.ConstantConfig.*;


public class DocumentsHelper {
    /**
     * The adapter that renders formDataList. Every notifyItemChanged here passes a row's
     * calcLocation, which rebuildItems sets to that row's index in formDataList, so the adapter
     * must be assigned before bindTemplate or any refresh runs.
     */
    public DecumentsAdapter adapter;
    /**
     * Most view updates are wrapped in recyclerView.post, so they run on the main thread's queue
     * after the current call returns, for example after an EventBus handler or a network callback
     * has changed row data. The subtotal layout listener is also attached to this view's tree
     * observer.
     */
    public RecyclerView recyclerView;
    /**
     * Running number of travel groups seen while rebuildItems walks the template. It is reset to
     * -1 at the start of each rebuild, so the first travel group gets 0.
     */
    public int groupIndex = -1;

    /**
     * Flattened rows shown by the adapter. A plain field appears once, while each detail table
     * expands into header rows, its cells group by group, and a footer row. rebuildItems rebuilds
     * the list from scratch, so positions kept across a rebuild no longer match.
     */
    public List<FormDataJsonBean> formDataList = new ArrayList<>();
    /**
     * Rows saved by saveFormDataSnapshot. The next rebuildItems copies values from entries with
     * the same type and keyName into the new template fields, then empties this list.
     */
    private List<FormDataJsonBean> filteredBeans = new ArrayList<>();
    // 控件id -> formDataList 中的位置
    private Map<String, List<Integer>> indexMap = new ArrayMap<>();
    public TemplateDataTypeInfo sourceTemplate;
    /**
     * The form currently shown. Its getFormDataJson() holds the real data, and rows in
     * formDataList point back into it through realLocation, countLocation and dataLocation.
     */
    public TemplateDataTypeInfo template;
    /**
     * Footer row for the operation log. bindTemplate creates it in mode three when the template
     * has log entries.
     */
    public FormDataJsonBean currentBean;
    public BillContractItemVO contractItem;
    /**
     * The owning screen. Its class name becomes eventTag, and isAvailable checks whether it is
     * finishing.
     */
    public final BaseActivity activity;
    /**
     * Index of the template field that rebuildItems is processing. It is copied into realLocation
     * of the field and of every row generated for it.
     */
    private int fieldIndex = -1;
    public List<BillCheckInfoDTO> billCheckInfos;
    public List<InvoiceCheckInfoDTO> invoiceCheckInfos;
    /**
     * Index of the last row appended to formDataList during rebuildItems. Each new row takes
     * ++locationIndex as its calcLocation.
     */
    private int locationIndex = -1;
    public int itemCount;
    /**
     * Screen mode code read by isModeOne, isModeThree, isModeFour and isModeThreeOrFour. Mode
     * three also makes the form read-only and turns on the extra headers and footers in
     * bindTemplate and rebuildItems.
     */
    public int itemCount2;
    public String itemKey;
    public FlowSubmitData flowSubmitData;
    public String remarkText;
    /**
     * Filled in place by validateForm and prepareSubmitData with flow data, serialized custom
     * fields, cost associations, bill type and ids.
     */
    public DocumentsSubmitData submitData = new DocumentsSubmitData();
    /**
     * updateTravelDays reuses this field as its running total of travel days and resets it to "0"
     * on each call.
     */
    public String billId;
    public String billNo;
    public String sourceName;
    public String currentKey = null;
    /**
     * Tag put on every SelectDataEvent posted here, taken from the owning activity's class name.
     * rebuildItems, bindTemplate and bindInvoices also compare it with RememberCostActivity's
     * simple name to choose extra rows and behaviour.
     */
    public String eventTag;
    public FragmentManager fragmentManager;
    public UserInfo userInfo;

    /**
     * Cache keyed by a row's id followed by its calcLocation as text, holding {dataLocation,
     * calcLocation}. updateCalcValues skips a target row whose cached pair equals its current one.
     * removeSubItems drops the entries for money and tax cells of a removed group, and
     * clearAssociations empties the cache.
     */
    private HashMap<String, int[]> amountPositions = new HashMap<>();
    /**
     * The last global layout listener attached by setupRefreshListeners, kept so the next call can
     * detach it before adding a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener subAmountLayoutListener;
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

    /**
     * Plain Gson used for toJson-then-fromJson round trips. These turn loosely typed values and
     * lists, such as maps produced by earlier parsing, into model classes before they are read.
     */
    public Gson gson = new Gson();
    public BusinessServerApiImpl serverApi = new BusinessServerApiImpl();

    public int anchorIndex = -1;
    public List<CostListInfo> costList = new ArrayList<>();
    public List<AssociatedDataInfo> associatedData = new ArrayList<>();
    /**
     * Currency shared by all amount conversions. It is set from the currency field during
     * rebuildItems, overwritten by the fund transfer and payment detail imports, and reset to CNY
     * by setCurrencyDisabled(false).
     */
    private CurrencyInfo currencyInfo;
    /**
     * Evaluates the arithmetic strings built by calculateFormula and updateCalcValues. Any
     * exception during evaluation turns that result into 0.
     */
    public ScriptEngine scriptEngine = new ScriptEngineManager().getEngineByName("javascript");
    /**
     * Set through setApproval. In mode three, bindTemplate adds the flow footer row only while
     * this is true.
     */
    private boolean autoCalc = true;
    public boolean isCostSharing = false;
    /**
     * When true, validateForm rejects a template whose cost share list is empty.
     */
    public boolean costShareRequired = false;
    /**
     * rebuildItems clears this list for each detail table it expands. getDateRangeText reads its
     * smallest and largest entries.
     */
    public List<Long> selectedIds = new ArrayList<>();
    /**
     * Becomes true in updateApprovalTotals as soon as one linked row is a TOTALCOUNT field; while
     * it is false, that method calls release.
     */
    public boolean editMode = false;
    public boolean isReadOnly = false;
    public boolean isCalculating = false;
    public String amountText;
    public String writeOffTotal;
    public String reimburseTotal;
    public FormDataJsonBean selectedBean;

    public String sourceApprovalFid;
    /**
     * Cost association records gathered from the template and from user choices. Several may share
     * a costId; mergeCostAssociations folds them into one per costId before they are sent.
     */
    public List<DocumentsSubmitData.Association> associations = new ArrayList<>();
    public boolean isAssociationEnabled = false;
    public UserServerApiImpl userApi = new UserServerApiImpl();
    /**
     * Flag stored by setTemplateDetail and read back by getAssociationSelected.
     */
    private boolean isAssociationSelected = true;
    public String approvalTotal;
    /**
     * Set to true whenever hideRelatedItems hides a row or a table; that method returns its
     * current value.
     */
    private boolean hideChanged = false;
    private List<OnCostBudgetLis> costBudgetListeners = new ArrayList<>();
    private int detailCount = 0;
    public FormDataJsonBean costShareBean;
    /**
     * Cost type ids named by the latest association budget check. A cost whose parent or sub cost
     * type id is in this list counts as associable (isAssociation 1).
     */
    private List<String> costTypeIds = new ArrayList<>();
    public List<LeaveTypeInfo> leaveTypes;
    public String approvalTitle;
    public String title;
    private boolean checkSend = true;
    public String selectedValue;

    public String companyPaidTotal;
    private boolean firstLoad = true;
    public String templateId;
    public TemplateDataTypeInfo originalTemplate;
    public String sourceType;
    public boolean copyMode = false;
    public boolean readOnly = false;
    public boolean dataChanged = false;
    public String label;
    public String extraInfo;
    public String clickBillId;
    // 费用类型树按此模版过滤
    public String delId;
    // 行程编辑的来源（4：二级表头）
    public int refreshType;

    public int selectedCount;

    // 借款金额合计
    public String loanTotal;


    /**
     * Listener for cost bill budgets. Instances are only collected here, through
     * addCostBudgetListener.
     */
    public interface OnCostBudgetLis {
        void onBudgetLoaded(List<CostBillBudgetBean> budgets);
    }

    /**
     * eventTag comes from the activity's class name, so the owning screen can tell its own
     * SelectDataEvents apart from other screens' events on the shared EventBus. currencyInfo
     * starts from parseCurrencyInfo(null, null).
     */
    public DocumentsHelper(BaseActivity activity) {
        this.activity = activity;
        eventTag = JavaUtils.getClassName(activity);
        currencyInfo = CurrencyUtils.parseCurrencyInfo(null, null);
    }

    /**
     * For every row marked isConnectDelete, drops index 0 of its template field's groups, then
     * rebuilds. The import methods mark only the first cell of each group that existed before the
     * import, so N marked cells remove the N oldest groups; for example, two old groups plus three
     * imported ones leave only the three imported groups. It reads formDataList, so it must run
     * after the rebuild that added the imported groups, which is why callers post it.
     */
    private void removeConnectedData() {
        for (FormDataJsonBean fb : formDataList) {
            if (fb.isConnectDelete) {
                template.getFormDataJson().get(fb.realLocation).getData().remove(0);
            }
        }
        setupRefreshListeners();
    }


    /**
     * Same steps as removeConnectedData: one remove(0) for each marked row, then a rebuild.
     */
    private void clearConnectedData() {
        for (FormDataJsonBean fb : formDataList) {
            if (fb.isConnectDelete) {
                template.getFormDataJson().get(fb.realLocation).getData().remove(0);
            }
        }
        setupRefreshListeners();
    }


    /**
     * Same steps again: each marked row drops the first group of its table, and the list is
     * rebuilt afterwards.
     */
    private void deleteConnectedData() {
        for (FormDataJsonBean fb : formDataList) {
            if (fb.isConnectDelete) {
                template.getFormDataJson().get(fb.realLocation).getData().remove(0);
            }
        }
        setupRefreshListeners();
    }

 
    /**
     * 添加运算符
     */
    private void appendOperator(String calcType, StringBuilder stringBuilder) {
        if (TextUtils.isEmpty(calcType)) {
            return;
        }
        if (stringBuilder.length() > 0) {
            // A binary operator right after another one replaces it: "3+" followed by "*" becomes
            // "3*", by deleting the old operator and retrying.
            if (calcType.equals("+") || calcType.equals("-") || calcType.equals("*") || calcType.equals("/")) {
                String substring = stringBuilder.substring(stringBuilder.length() - 1, stringBuilder.length());
                if (substring.equals("+") || substring.equals("-") || substring.equals("*") || substring.equals("/")) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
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
        stringBuilder.append(calcType);
    }


    /**
     * The toast names the field by its label followed by 不能为空; an empty label gives the generic
     * message instead.
     */
    private void showRequiredToast(FormDataJsonBean fb) {
        ToastUtils.show(StringUtils.isEmpty(fb.getText()) ? "有必填项数据未填写" : fb.getText() + "不能为空");
    }

    /**
     * Static accessors over lastIndex, which loadDetailPayment and loadTravelProcess use as one
     * shared retry counter.
     */
    public static int getSequence(DocumentsHelper instance) {
        return instance.lastIndex;
    }

    public static int setSequence(DocumentsHelper instance, int value) {
        instance.lastIndex = value;
        return instance.lastIndex;
    }

    /**
     * Returns the value before incrementing, like a postfix ++.
     */
    public static int getAndIncrementSequence(DocumentsHelper instance) {
        return instance.lastIndex++;
    }

    /**
     * Returns the costTypeIds field itself rather than a copy, so clearing or adding through the
     * result changes the helper's state, as loadCostAssociations does.
     */
    public static List getCostTypeIds(DocumentsHelper instance) {
        return instance.costTypeIds;
    }

    /**
     * Retry counter for the two loaders. It starts at 0 and is set back to 0 once a loader gives
     * up.
     */
    private int lastIndex;

    /**
     * Appends a row position to the id's list, creating the list when it is absent or empty.
     * rebuildItems calls this in row order, so each list is ascending and its last element is the
     * highest position for that id. Exceptions are printed and ignored.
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
     * Returns the first TOTALCOUNT row in formDataList, or null when the form has none.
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
        // Runs asynchronously. On success, the default card, or else the first card, is handed to
        // refreshItemAt as the event data for the target row. An empty list sends an event with
        // null data so the row is cleared. A failure leaves the row unchanged. refreshItemAt
        // indexes formDataList with the calcLocation captured when the request started.
        userApi.getBankAccountListByUser(userId, new CallBack<List<BankCardInfo>>() {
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
                    if (info == null) {
                        info = bankCardInfos.get(0);
                    }
                    if (info != null) {
                        SelectDataEvent event = new SelectDataEvent(bean.getType(), bean.calcLocation, DocumentsHelper.this.eventTag);
                        event.data = info;
                        DocumentsHelper.this.refreshItemAt(event);
                    }
                    return;
                }
                SelectDataEvent event = new SelectDataEvent(bean.getType(), bean.calcLocation, DocumentsHelper.this.eventTag);
                event.data = null;
                DocumentsHelper.this.refreshItemAt(event);
            }

            @Override
            public void onFailed(int code, String response, String msg) {}
        });
    }

    /**
     * 隐藏id親屬關係數據
     */
    private boolean hideRelatedItems(FormDataJsonBean item) {
        for (int i = 0; i < item.getItems().size(); i++) {
            if (!ListUtil.isEmpty(((ItemsBean) item.getItems().get(i)).getControl())) {
                for (RelevanceItemInfo itemInfo : ((ItemsBean) item.getItems().get(i)).getControl()) {
                    // Positions of the controlled id; an id that does not exist in the current
                    // form is skipped.
                    List<Integer> list = indexMap.get(itemInfo.getId());
                    if (ListUtil.isEmpty(list)) continue;

                    // 需要隐藏明细表则全部隐藏
                    for (Integer index : list) {
                        if (formDataList.get(index).getType().equals(BaseItemDelegate.DETAIL_HEAD_TYPE)) {
                            // The range runs from this header to the id's last position, which is
                            // the table's footer row. For example, a header at 10 and a footer at
                            // 18 set parentHide on rows 10 through 18.
                            for (int l = index; l <= list.get(list.size() - 1); l++) {
                                formDataList.get(l).parentHide = true;
                            }
                            // The template field is hidden too, so the state survives the next
                            // rebuildItems, which copies the field's hide flag into parentHide of
                            // the rows it generates.
                            template.getFormDataJson().get(formDataList.get(index).realLocation).setHide(true);
                            hideChanged = true;
                            // One header covers the whole table, so the id's remaining positions
                            // are not visited.
                            break;
                        }
                        // Both are -1 for top-level fields, so a top-level radio controls any
                        // top-level target, while a cell controls only cells of its own group.
                        if (item.countLocation == formDataList.get(index).countLocation) {
                            hideChanged = true;
                            FormDataJsonBean itemBean = formDataList.get(index);
                            itemBean.setHide(true);

                            // Hiding a row changes the inputs of linked calculations, so their
                            // results are recomputed.
                            if (!ListUtil.isEmpty(itemBean.getLinked())) {
                                updateLinkedItems(itemBean);
                            }
                            // Recursion is skipped when the target is this same field, so the
                            // method does not call itself on the same options.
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
     * Redraws the adapter row at the bean's calcLocation. The wrappers below have the same
     * one-line body. Each must run on the main thread, which is why most calls are wrapped in
     * recyclerView.post.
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

    /**
     * Public entry point for the same single-row redraw, for callers outside this class.
     */
    public void updateItem(final FormDataJsonBean item) {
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

    /**
     * Linear search by billId. A null list gives null, and billId must not be null because equals
     * is called on it.
     */
    private static DocumentsSubmitData.BillListItem findBillById(List<DocumentsSubmitData.BillListItem> billList, String billId) {
        if (billList == null) return null;
        for (DocumentsSubmitData.BillListItem item : billList) {
            if (billId.equals(item.billId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The same linear search, by costId, over a list of associations; a null list gives null.
     */
    private static DocumentsSubmitData.Association findAssociationByCostId(List<DocumentsSubmitData.Association> list, String costId) {
        if (list == null) return null;
        for (DocumentsSubmitData.Association item : list) {
            if (costId.equals(item.costId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * For each APPROVAL row, converts the list to CostListInfo through a Gson round trip and marks
     * every cost whose parent or sub cost type equals costTypeId as associable (1). The new list
     * is written back, frist is set to 3, and the row is redrawn immediately, so this must run on
     * the main thread.
     */
    private void markCostAssociated(String costTypeId) {
        for (FormDataJsonBean fb : formDataList) {
            if (ConstantConfig.APPROVAL.getValue().equals(fb.getType())) {
                Type type = new TypeToken<List<CostListInfo>>() {
                }.getType();
                List<CostListInfo> list = gson.fromJson(gson.toJson(fb.getList()), type);
                if (ListUtil.isEmpty(list)) continue;
                for (CostListInfo cli : list) {
                    String costTypePid = cli.getCostTypePid();
                    String costTypeSubid = cli.getCostTypeSubid();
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



    /**
     * Recomputes each target row in values, that is, the positions whose formula refers to the
     * changed row itemInfo, and posts each result. A target outside any table (countLocation -1)
     * evaluates its whole count list. A target inside a table is computed only when it belongs to
     * a different field than itemInfo or to the same group; operands from itemInfo's own table are
     * then limited to that group. An exception anywhere ends the loop for all remaining targets.
     */
    private void updateCalcValues(List<Integer> values, FormDataJsonBean itemInfo) {
        try {
            for (Integer digitIndex : values) {
                FormDataJsonBean fb = formDataList.get(digitIndex);
                // The cache key is the id followed by calcLocation as text; for example, id "m1"
                // at row 12 gives "m112".
                int[] positions = amountPositions.get(fb.getId() + fb.calcLocation);
                Logger.d("Rick", "Number item 有没有存值1 : " + (positions == null) + " , id : " + fb.getId() + " , text : " + fb.getText());
                if (positions != null && positions.length > 0) {
                    Logger.d("Rick", "Number item 有没有存值2 : " + positions.length);
                    // 如果当前修改的记录和缓存中的一致，不做更新
                    if (fb.dataLocation == positions[0] && fb.calcLocation == positions[1]) {
                        continue;
                    }
                }

                // The starting value is the target's current number, so a target whose formula
                // yields nothing still has its old value posted. A non-numeric string here throws
                // and ends the loop.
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

                // countLocation -1 marks a field outside any detail table.
                int location2 = fb.countLocation;
                if (location2 == -1) {
                    StringBuilder calcSb = new StringBuilder();
                    if (!ListUtil.isEmpty(fb.getCount())) {
                        for (RelevanceItemInfo info : fb.getCount()) {
                            // Each count entry is a control reference (id), a constant (type
                            // DIGIT) or an operator (type OPERATOR). Entries with neither an id
                            // nor a type are ignored.
                            if (!TextUtils.isEmpty(info.getId()) || !TextUtils.isEmpty(info.getType())) {
                                if (!TextUtils.isEmpty(info.getId())) {
                                    List<Integer> index = indexMap.get(info.getId());
                                    // A referenced id that is missing from the form contributes
                                    // nothing, and appendOperator tidies the operators around the
                                    // gap.
                                    if (ListUtil.isEmpty(index)) {
                                        continue;
                                    }
                                    // Inner references add up every position of the id, in
                                    // parentheses when there are several. For example, a column
                                    // holding 10, 20 and 5 in three groups gives
                                    // "(10.0+20.0+5.0)".
                                    if (info.isInner()) {
                                        if (index.size() > 1) {
                                            calcSb.append("(");
                                        }
                                        boolean hasValue = false;
                                        // length advances for hidden rows too, so "+" follows
                                        // every visible value except one at the last position.
                                        // When the trailing positions are hidden, a final "+" is
                                        // left and removed below.
                                        int length = -1;
                                        for (Integer pp : index) {
                                            length ++;
                                            try {
                                                FormDataJsonBean fb2 = formDataList.get(pp);
                                                if (fb2.isHide()) {
                                                    continue;
                                                }

                                                // Date ranges take part through their number, and a
                                                // missing number counts as 0.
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
                                                hasValue = true;
                                                if (length < index.size() - 1) {
                                                    calcSb.append("+");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Only the last character of the whole builder is
                                        // examined, which trims the "+" left by hidden rows before
                                        // the parenthesis is closed.
                                        if (calcSb.length() > 0) {
                                            String xu = calcSb.substring(calcSb.length() - 1, calcSb.length());
                                            if (xu.equals("+") || xu.equals("-") || xu.equals("*") || xu.equals("/")) {
                                                calcSb.deleteCharAt(calcSb.length() - 1);
                                            }

                                            // When every position was hidden, the builder still
                                            // ends with "(" and nothing was added, so the "(" is
                                            // deleted and the operand disappears; otherwise the
                                            // group is closed with ")".
                                            if (index.size() > 1) {
                                                if (!xu.equals("(") || hasValue) {
                                                    calcSb.append(")");
                                                } else {
                                                    calcSb.deleteCharAt(calcSb.length() - 1);
                                                }
                                            }
                                        }
                                    } else {
                                        // Non-inner references take each visible position as its
                                        // own operand, converted according to the row's type.
                                        for (Integer pp : index) {
                                            try {
                                                FormDataJsonBean fb2 = formDataList.get(pp);
                                                if (fb2.isHide()) {
                                                    continue;
                                                }

                                                // A mileage row contributes the sum of its entries'
                                                // subsidies. Double.parseDouble on a bad subsidy
                                                // throws, and the catch below skips that row.
                                                if (ConstantConfig.MILEAGE.getValue().equals(fb2.getType())) {
                                                    Type listType = new TypeToken<List<MileageItemBean>>() {}.getType();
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
                                                    // The list is cast directly, so it must already hold
                                                    // InvoiceInfo objects. Key AMOUNTTAX sums the amount
                                                    // tax, DEDUCTIONTAX sums the deduction tax, and any
                                                    // other key yields 0.
                                                    List<InvoiceInfo> datas = (List<InvoiceInfo>) fb2.getList();
                                                    if (!ListUtil.isEmpty(datas)) {
                                                        double amount = 0;
                                                        for (int j = 0; j < datas.size(); j++) {
                                                            InvoiceInfo data = datas.get(j);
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

                    // echo returns its argument unchanged, so this only checks that the built
                    // expression is not empty before evaluating it.
                    if (!TextUtils.isEmpty(echo(calcSb.toString()))) {
                        try {
                            // For example, "(10.0+20.0)*0.5" evaluates to 15, and
                            // roundToTwoDecimals keeps at most two decimals. An evaluation error
                            // leaves 0.
                            value = DocumentsUtils.roundToTwoDecimals(scriptEngine.eval(echo(calcSb.toString())).toString());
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
                    // Inside tables, a target in another field is always recomputed, but a target
                    // in the same table is recomputed only when it sits in itemInfo's group.
                    // Editing group 1 therefore leaves other groups' results alone.
                    if (fb.realLocation != itemInfo.realLocation || location2 == itemInfo.countLocation) {
                        StringBuilder calcSb = new StringBuilder();
                        for (RelevanceItemInfo info : fb.getCount()) {
                            if (!TextUtils.isEmpty(info.getId()) || !TextUtils.isEmpty(info.getType())) {
                                if (!TextUtils.isEmpty(info.getId())) {
                                    List<Integer> index = indexMap.get(info.getId());
                                    if (ListUtil.isEmpty(index)) {
                                        continue;
                                    }
                                    // With several positions, the values are added as doubles
                                    // instead of building a parenthesised sum. Rows of itemInfo's
                                    // table count only for itemInfo's group; for example, a column
                                    // in groups 0, 1 and 2 of the source table contributes only
                                    // group 1's value.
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
                                        // A single position is converted according to its type.
                                        // When it lies in itemInfo's table but in another group,
                                        // it adds nothing.
                                        for (Integer pp : index) {
                                            FormDataJsonBean fb2 = formDataList.get(pp);
                                            if (fb2.isHide()) {
                                                continue;
                                            }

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

                // A target with linked rows of its own gets a type 6 event only while its
                // isRefreshFalg is set; the layout listener sets that flag for subsidy amount
                // rows. A target without links always gets type 3. The position sent is the
                // target's index in formDataList.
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
     * Reduces any operand text to a plain Java double literal, so only numbers reach the script
     * engine: "05" becomes "5.0", " 12 " becomes "12.0", and text that Double cannot parse, such
     * as "1,000", becomes "0".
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

    private void redrawCalcItem(final FormDataJsonBean fb) {
        adapter.notifyItemChanged(fb.calcLocation);
    }

    private void refreshCalcItem(final FormDataJsonBean fb) {
        adapter.notifyItemChanged(fb.calcLocation);
    }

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
            String json = gson.toJson(bean.getList());
            List<BankCardInfo> list = gson.fromJson(json, new TypeToken<List<BankCardInfo>>() {

            }.getType());
            String count = "0";
            for (BankCardInfo bankCardInfo : list) {
                if (bean.isOpenMultiple() && TextUtils.isEmpty(bankCardInfo.getOriginalCurrencyAmount())) {
                    ToastUtils.show("存在收款账户未填写金额");
                    return true;
                }
                // 累加金额（支持小数）
                count = BigDecimalUtils.addString(count, bankCardInfo.getOriginalCurrencyAmount());
            }
            // Single-account mode passes whatever the amounts are.
            if (!bean.isOpenMultiple()) {
                return false;
            }
            // 查找合计费用项
            FormDataJsonBean totalBean = findTotalCountBean();
            // A form with no total row, or with a total row that has no value, passes.
            if (totalBean == null || totalBean.getValue() == null) return false;

            // 校验总金额一致性
            String valueJson = gson.toJson(totalBean.getValue());
            TotalCountValue totalCountValue = gson.fromJson(valueJson, TotalCountValue.class);
            // An empty need-pay amount skips the comparison.
            if (!TextUtils.isEmpty(totalCountValue.getOriginalNeedPayAmount()) && BigDecimalUtils.compare(totalCountValue.getOriginalNeedPayAmount(), count) != 0
            ) {
                ToastUtils.show("收款账户合计金额" + "与所填写费用金额不一致");
                return true;
            }
        }
        return false;
    }

    /**
     * 清空扣款明细
     */
    public void clearDeductionPayments() {
        if (!ListUtil.isEmpty(formDataList)) {
            for (FormDataJsonBean formDataJsonBean : formDataList) {
                if (ConstantConfig.DEDUCTIONPAYMENT.getValue().equals(formDataJsonBean.getType())) {
                    formDataJsonBean.setValue(null);
                    formDataJsonBean.setList(null);
                    // Dropping quickAdapter also discards the row's cached inner list adapter
                    // along with its data.
                    formDataJsonBean.quickAdapter = null;
                    updateLoanAmounts(null, formDataJsonBean);
                    recyclerView.post(() -> notifyBeanRow(formDataJsonBean));
                }
            }
        }
    }

    /**
     * Passes the smallest and largest ids to DocumentsUtils.inclusiveDayCount, the helper that
     * updateTravelDays calls with millisecond times. An empty list gives "".
     */
    public String getDateRangeText() {
        if (ListUtil.isEmpty(selectedIds)) return "";
        Long min = Collections.min(selectedIds);
        Long max = Collections.max(selectedIds);
        return DocumentsUtils.inclusiveDayCount(min, max);
    }

    public void hideKeyboard(View view) {
        BNKeyBoardManager.toggleSoftInput(view, false);
    }

    /**
     * 根据同一明细中的补贴类型找出职位值
     */
    public String getPositionValue(FormDataJsonBean formDataJsonBean) {
        try {
            List<FormDataJsonBean> list = template.getFormDataJson().get(formDataJsonBean.realLocation).getData().get(formDataJsonBean.countLocation);
            ItemsBean nowItemsBean = null;
            for (FormDataJsonBean itemBean : list) {
                if (ConstantConfig.SUBSIDYTYPEID.getValue().equals(itemBean.getKeyName())) {
                    nowItemsBean = itemBean.itemsBean;
                    break;
                }
            }
            if (nowItemsBean != null && nowItemsBean.isPositionFlag()) {
                List<FormDataJsonBean> beanList = template.getFormDataJson().get(formDataJsonBean.realLocation).getData().get(formDataJsonBean.countLocation);
                for (FormDataJsonBean itemBean : beanList) {
                    if (ConstantConfig.POSITION.getValue().equals(itemBean.getKeyName())) {
                        return itemBean.getValue().toString();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Prefers templateId and falls back to the template's own id when templateId is empty;
     * getIdOrTemplateId prefers them the other way round.
     */
    public String getTemplateKey() {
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
            if (ListUtil.isEmpty(mileageBean.getLinked())) return;
            for (RelevanceItemInfo relevanceItemInfo : mileageBean.getLinked()) {
                String subsidiesCount = "0";
                String mileageCount = "0";
                if (mileageBean.getList() != null) {
                    Type mileageType = new TypeToken<List<MileageItemBean>>() {
                    }.getType();
                    List<MileageItemBean> mileageItemBeans = gson.fromJson(gson.toJson(mileageBean.getList()), mileageType);
                    if (!ListUtil.isEmpty(mileageItemBeans)) {
                        for (MileageItemBean mileageItemBean : mileageItemBeans) {
                            subsidiesCount = BigDecimalUtils.addString(subsidiesCount, mileageItemBean.getSubsidies());
                            mileageCount = BigDecimalUtils.addString(mileageCount, mileageItemBean.getMileageEnd());
                        }
                    }
                }
                List<Integer> indexs = indexMap.get(relevanceItemInfo.getId());
                if (ListUtil.isEmpty(indexs)) continue;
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
                if (ConstantConfig.SUBSIDYTYPEID.getValue().equals(formData.getKeyName())) {
                    ItemsBean itemsBean = (ItemsBean) formData.getItems().get(position);
                    List<FormDataJsonBean> beanList = template.getFormDataJson().get(formData.realLocation).getData().get(formData.countLocation);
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
                    // Hiding first and then showing means that switching options leaves only the
                    // new option's targets visible.
                    isRefresh = hideRelatedItems(formData);
                    // 遍历关联项
                    if (!ListUtil.isEmpty(((ItemsBean) formData.getItems().get(position)).getControl())) {
                        for (RelevanceItemInfo item : ((ItemsBean) formData.getItems().get(position)).getControl()) {
                            List<Integer> indexList = indexMap.get(item.getId());
                            if (ListUtil.isEmpty(indexList)) continue;
                            for (Integer index : indexList) {
                                // 遍历关联对象
                                if (formDataList.get(index).getType().equals(BaseItemDelegate.DETAIL_HEAD_TYPE)) {
                                    // 显示关联明细模块
                                    for (int i = index; i <= indexList.get(indexList.size() - 1); i++) {
                                        formDataList.get(i).parentHide = false;
                                    }
                                    // 明细模块标签
                                    template.getFormDataJson().get(formDataList.get(index).realLocation).setHide(false);
                                    // 刷新状态
                                    isRefresh = true;
                                    break;
                                } else if (formData.countLocation == formDataList.get(index).countLocation) {
                                    FormDataJsonBean fb = formDataList.get(index);
                                    fb.setHide(false);
                                    if (!ListUtil.isEmpty(fb.getLinked())) {
                                        // 更新关联项数值
                                        updateLinkedItems(fb);
                                    }
                                    isRefresh = true;
                                }
                            }
                        }
                    }
                }
                if (isRefresh) {// 控制数据刷新
                    // A full data-set refresh is posted because rows anywhere in the list may have
                    // changed visibility.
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

        // The latest listener stays registered and runs on every global layout. Subtotal rows get
        // their refresh flag set and keep it.
        if (subAmountLayoutListener != null) {
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(subAmountLayoutListener);
        }
        subAmountLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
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
        };
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(subAmountLayoutListener);
    }

    /**
     * 必填字段校验
     */
    public boolean validateBean(FormDataJsonBean bean) {
        while (true) {
            if (!bean.isRequired() || bean.isHide() || bean.parentHide) {
                return true;
            }
            // Typed values that have their own check method report a message, and a non-empty
            // message fails the row.
            if (bean.getValue() instanceof InvoiceTypeSubmitInfo) {
                InvoiceTypeSubmitInfo submitInfo = (InvoiceTypeSubmitInfo) bean.getValue();
                String string = submitInfo.isCheck();
                if (!TextUtils.isEmpty(string)) {
                    ToastUtils.show(string);
                    return false;
                }
            }

            // && binds before ||, so this covers travel-mode trip fields and any value that is
            // already a TravelProcessValue. Other values are converted with a Gson round trip
            // before the check.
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

            // Null values and values whose text is empty fail here.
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
                int code = value.check(bean.isAutorekontime());
                if (code != 0) {
                    // Codes 1 to 4 mean a missing start, a missing end, a missing count and a zero
                    // count; each shows its own message.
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
                    // With check5 the count must be a multiple of 0.5: 1.5 passes and 1.2 fails. A
                    // number that cannot be parsed is ignored.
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
                try {
                    if (StringUtils.isEmpty(bean.getValue().toString())) {
                        if ("自动计算".equals(bean.getPlaceholder())) {
                            ToastUtils.show(bean.getText() + "不能为空");
                        } else {
                            showRequiredToast(bean);
                        }
                        return false;
                    } else {
                        // Number and money values must be at least getMinNumber; for example, a
                        // minimum of "1" and a value of "0.5" show the label followed by 不能小于最小值1.
                        // When the minimum is negative, values between it and 0 get the
                        // negative-number message instead. A missing or unparsable minimum throws,
                        // and the row passes.
                        if (ConstantConfig.NUMBER.getValue().equals(bean.getType()) || ConstantConfig.MONEY.getValue().equals(bean.getType())) {
                            double number = Double.parseDouble(bean.getValue().toString());
                            double mn = Double.parseDouble(bean.getMinNumber());
                            if (number < mn) {
                                ToastUtils.show(bean.getText() + "不能小于最小值" + formatNumber(mn));
                                return false;
                            } else if (number < 0) {
                                ToastUtils.show(bean.getText() + "不能为负数");
                                return false;
                            }
                        }

                        // check5 for plain numbers: 2.5 passes and 2.3 fails.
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

    // 校验表单是否可以提交
    public boolean validateForm(boolean toastMsg) {
        if (toastMsg) {
            for (int i = 0; i < formDataList.size(); i++) {
                FormDataJsonBean info = formDataList.get(i);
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
                    // Runs before the emptiness checks, so a receipt account mismatch is reported
                    // before any empty value is.
                    if (validateReceiptAccounts(info)) {
                        return false;
                    }
                    if (info.getValue() == null) {
                        showRequiredToast(info);
                        return false;
                    } else if (info.getValue() != null && "[]".equals(info.getValue().toString())) {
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
        // mergeCostAssociations.
        List<DocumentsSubmitData.Association> associations = mergeCostAssociations();
        submitData.setCostAssociation(associations);

        // In modes three and four the bill type comes from getBillType, and both the id and the
        // templateId are sent. Otherwise the type comes from getType, and the template's own id is
        // sent as the templateId.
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

    /**
     * 自动计算
     */
    public void calculateFormula(FormDataJsonBean info) {
        StringBuilder stringBuilder = new StringBuilder();
        // 是否有同类型控件参与计算
        boolean isOkCalc = false;
        for (RelevanceItemInfo countinfo : info.getCount()) {
            if (!TextUtils.isEmpty(countinfo.getId()) || !TextUtils.isEmpty(countinfo.getType())) {
                if (!TextUtils.isEmpty(countinfo.getId())) {
                    // 跟计算关联控件ID
                    List<Integer> ids = indexMap.get(countinfo.getId());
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
                                    String value = formDataJsonBean.getValue() != null && !TextUtils.isEmpty(formDataJsonBean.getValue().toString()) ? formDataJsonBean.getValue().toString() : "0";
                                    stringBuilder.append(numericOrZero(value));
                                    hasVisible = true;
                                    // "+" follows every visible value except one at the last
                                    // position. A "+" left over because the trailing positions
                                    // were hidden is removed below.
                                    if (itemCount < ids.size() - 1) {
                                        stringBuilder.append("+");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (stringBuilder.length() > 0) {
                            // 判断有无最后的+
                            String lastStr = stringBuilder.substring(stringBuilder.length() - 1, stringBuilder.length());
                            if (lastStr.equals("+") || lastStr.equals("-") || lastStr.equals("*") || lastStr.equals("/")) {
                                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            }

                            // When no position was visible only "(" remains; it is deleted so the
                            // reference disappears. Otherwise the sum is closed with ")".
                            if (ids.size() > 1) {
                                if (lastStr.equals("(") && !hasVisible) {
                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                } else {
                                    stringBuilder.append(")");
                                }
                            }
                        }
                    } else {
                        // Non-inner references take each visible position as an operand, converted
                        // according to the row's type.
                        for (Integer value : ids) {
                            try {
                                int id = value;
                                FormDataJsonBean formDataJsonBean = formDataList.get(id);
                                if (!formDataJsonBean.isHide()) {
                                    if (formDataJsonBean.getType().equals(info.getType())) {
                                        isOkCalc = true;
                                    }
                                    if (ConstantConfig.DATEAREA.getValue().equals(formDataJsonBean.getType())) {
                                        String i = gson.toJson(formDataJsonBean.getValue());
                                        DateAreaValue dateAreaValue = gson.fromJson(i, DateAreaValue.class);

                                        if (dateAreaValue != null && !TextUtils.isEmpty(dateAreaValue.getNumber())) {
                                            stringBuilder.append(numericOrZero(dateAreaValue.getNumber()));
                                        } else {
                                            stringBuilder.append("0");
                                        }

                                    } else if (ConstantConfig.INVOICE.getValue().equals(formDataJsonBean.getType())) {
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

                                            stringBuilder.append(count);
                                        } else {
                                            stringBuilder.append("0");
                                        }

                                    } else if (ConstantConfig.INVOICETYPE.getValue().equals(formDataJsonBean.getType())) {
                                        if (formDataJsonBean.getValue() == null) {
                                            stringBuilder.append("0");
                                        } else {
                                            String json = gson.toJson(formDataJsonBean.getValue());
                                            InvoiceTypeSubmitInfo invoiceTypeSubmitInfo = gson.fromJson(json, InvoiceTypeSubmitInfo.class);

                                            // An invoice type row always contributes the real tax
                                            // rate here, whatever the key; a missing or
                                            // non-numeric rate gives 0.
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
                                            if (ConstantConfig.AMOUNT.getValue().equals(countinfo.getKey())) {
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
                // For example, "(100+50)*0.06" evaluates to 9 after rounding to two decimals. An
                // evaluation error posts 0.
                Object eval = scriptEngine.eval(echo(stringBuilder.toString()));
                tpmvalue = DocumentsUtils.roundToTwoDecimals(eval.toString());
                if (!info.isDisable()) {
                    if (info.getEditMode() == 2) {
                        info.maxInput = tpmvalue;
                        info.setTpmvalue(DocumentsUtils.toStringOrNull(tpmvalue));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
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
        if (info != null && info.countLocation == -1 && !ListUtil.isEmpty(formDataList)) {
            for (FormDataJsonBean view : formDataList) {
                // 获取到主协作人数据
                if (ConstantConfig.PARTNER.getValue().equals(view.getType())) {
                    if (view.getList() != null && view.getList() instanceof List
                            && ((List) view.getList()).size() != 0) {
                        Type type = new TypeToken<List<CcUserListBean>>() {
                        }.getType();
                        String json = gson.toJson(view.getList());
                        List<CcUserListBean> ccUserList = gson.fromJson(json, type);
                        // 存在主协作人 取最后添加的那条数据
                        if (!ListUtil.isEmpty(ccUserList)) {
                            return ccUserList.get(ccUserList.size() - 1).getUserId();
                        }

                    }
                }
            }
        }
        return "";
    }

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
                // The SUBCONNECT list is re-read and written back once for each matter, so a row's
                // marks build up over the outer loop.
                for (String applicationMatter : applicationMatters) {
                    for (FormDataJsonBean info : formDataList) {
                        if (ConstantConfig.SUBCONNECT.getValue().equals(info.getType())) {
                            Type type = new TypeToken<List<AssociatedDataInfo>>() {
                            }.getType();
                            String json = gson.toJson(info.getList());
                            List<AssociatedDataInfo> associatedDataList = gson.fromJson(json, type);

                            for (AssociatedDataInfo associatedDataInfo : associatedDataList) {
                                if (applicationMatter.equals(associatedDataInfo.getId())) {
                                    associatedDataInfo.setIsAssociation(1);
                                }
                            }

                            info.setList(associatedDataList);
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
                                        costListInfo.setIsAssociation(2);
                                        associations.add(association);
                                    }
                                    // Costs not associated in this pass keep 1 or 2, and any
                                    // non-positive flag is normalised to 0.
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

    /**
     * 移除明细中的一组子项，并更新与其关联的计算项
     */
    public void removeSubItems(FormDataJsonBean temp) {
        try {
            if (temp.getType().equals(BaseItemDelegate.DETAIL_HEAD_TYPE)) {
                List<FormDataJsonBean> subItems = template.getFormDataJson().get(temp.realLocation).getData()
                        .get(temp.countLocation);
                for (FormDataJsonBean subItem : subItems) {
                    if (MONEY.getValue().equals(subItem.getType()) || TAX.getValue().equals(subItem.getType())) {
                        if (amountPositions != null && amountPositions.size() > 0) {
                            amountPositions.remove(subItem.getId() + subItem.calcLocation);
                        }
                    }
                    if (MONEY.getValue().equals(subItem.getType()) || TAX.getValue().equals(subItem.getType())) {
                        if (ListUtil.isEmpty(subItem.getLinked())) {
                            continue;
                        }
                        for (RelevanceItemInfo bean : subItem.getLinked()) {
                            List<Integer> values = indexMap.get(bean.getId());
                            if (ListUtil.isEmpty(values)) {
                                continue;
                            }
                            if (SUBAMOUNT.getValue().equals(subItem.getKeyName())
                                    || DURATION.getValue().equals(subItem.getKeyName())) {
                                updateSubsidyTotal(subItem);
                            } else {
                                updateCalcValues(values, temp);
                            }
                        }
                    }
                }
                // Subsidy rows of every group lose their refresh flag, so updateCalcValues posts
                // them nothing until the next layout pass sets the flag again.
                for (int i = 0; i < template.getFormDataJson().get(temp.realLocation).getData().size(); i++) {
                    for (int j = 0; j < template.getFormDataJson().get(temp.realLocation).getData().get(i).size(); j++) {
                        FormDataJsonBean subTemp = template.getFormDataJson().get(temp.realLocation).getData().get(i)
                                .get(j);
                        if (SUBAMOUNT.getValue().equals(subTemp.getKeyName())) {
                            // 设置补贴刷新标记
                            subTemp.isRefreshFalg = false;
                        }
                    }
                }
                template.getFormDataJson().get(temp.realLocation).getData().remove(temp.countLocation);
                setupRefreshListeners();
                // Removing the last group still leaves index 0 valid, because rebuildItems(false)
                // has just put an empty group into any table left without one.
                if (TRAVEL.getValue().equals(template.getType()) || TRAVEL.getValue().equals(template.getBillType())) {
                    for (FormDataJsonBean bean : template.getFormDataJson().get(temp.realLocation).getData().get(0)) {
                        if (MAINTRIP.getValue().equals(bean.getKeyName())) {
                            updateTravelDays(bean);
                            // Only one main trip cell is needed, because updateTravelDays scans
                            // the whole table.
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text value of the first cell in temp's group whose keyName matches any of
     * keyNames. No names, a cell outside a table, a null value or any other exception give null.
     */
    public String getValueByKeys(FormDataJsonBean temp, String... keyNames) {
        if (keyNames == null || keyNames.length <= 0) {
            return null;
        }
        try {
            List<FormDataJsonBean> subItems = template.getFormDataJson().get(temp.realLocation).getData()
                    .get(temp.countLocation);
            for (FormDataJsonBean subItem : subItems) {
                boolean flag = false;
                for (String str : keyNames) {
                    if (str.equals(subItem.getKeyName())) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    return subItem.getValue().toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Subtracts writeOffTotal and then companyPaidTotal from reimburseTotal, each handled as an amount string
     * by BigDecimalUtils.
     */
    public String computeTotal() {
        return BigDecimalUtils.subtractString(BigDecimalUtils.subtractString(reimburseTotal, writeOffTotal),
                companyPaidTotal);
    }

    /**
     * 删除对应的中支信息
     */
    public void removeAssociationByCostId(String costId) {
        if (ListUtil.isEmpty(associations)) {
        } else {
            Iterator<Association> iterator = associations.iterator();
            while (iterator.hasNext()) {
                Association m = iterator.next();
                if (costId.equals(m.costId)) {
                    iterator.remove(); // 使用迭代器的 remove 方法安全地删除元素
                }
            }
        }
        submitAssociations();
    }

    /**
     * 删除对应的中支信息
     */
    public void removeAssociationByBillId(AssociatedDataInfo billid) {
        if (ListUtil.isEmpty(associations)) {
        } else {
            Iterator<Association> iterator = associations.iterator();
            while (iterator.hasNext()) {
                Association m = iterator.next();
                for (BillListItem b : m.billList) {
                    if (b.billId.equals(billid.getId())) {
                        iterator.remove(); // 使用迭代器的 remove 方法安全地删除元素
                        break;
                    }
                }
            }
        }
        submitAssociations();
    }

    /**
     * Stores the invoices as the row's list and their ids as its value, so two invoices give a
     * value holding two ids. Each linked id is then recomputed with this row as the source. On the
     * remember-cost screen, linked rows also receive fields taken from the invoices.
     */
    public void bindInvoices(List<InvoiceInfo> list, FormDataJsonBean bean) {
        bean.setList(list);
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            ids.add(list.get(i).getId());
        }
        bean.setValue(ids);
        List<RelevanceItemInfo> tempLinked = bean.getLinked();
        if (ListUtil.isEmpty(tempLinked)) {
            return;
        }
        for (RelevanceItemInfo li : tempLinked) {
            List<Integer> indexs = indexMap.get(li.getId());
            if (ListUtil.isEmpty(indexs)) {
                continue;
            }
            updateCalcValues(indexs, bean);
            if (JavaUtils.nullToEmpty(eventTag).equals(RememberCostActivity.class.getSimpleName())) {
                // 推单，需要给联动关系中的字段赋值
                postInvoiceEvents(indexs, bean);
            }
        }
    }

    /**
     * 刷新金额类和银行账户类表单项
     */
    public void refreshMoneyItems() {
        // Money and label rows are flagged with refresh type 2 and bank account rows with type 1,
        // and then each one is redrawn.
        if (!ListUtil.isEmpty(formDataList)) {
            for (FormDataJsonBean bean : formDataList) {
                if (MONEY.getValue().equals(bean.getType()) || LABELTEXT.getValue().equals(bean.getType())) {
                    bean.refreshItem = 2;
                    recyclerView.post(() -> {
                        notifyBeanRow(bean);
                    });
                }
                if (ACCOUNT.getValue().equals(bean.getType())
                        && BANKACCOUNTID.getValue().equals(bean.getKeyName())) {
                    bean.refreshItem = 1;
                    recyclerView.post(() -> {
                        notifyBeanRow(bean);
                    });
                }
            }
        }
    }

    /**
     * Empties the amount position cache together with the associations.
     */
    public void clearAssociations() {
        amountPositions.clear();
        associations.clear();
    }

    /**
     * Mode codes are held in itemCount2; this checks for mode one.
     */
    public boolean isModeOne() {
        return itemCount2 == 1;
    }

    /**
     * Hands the event to the cost share footer row and redraws the adapter's current position.
     * costShareBean must exist; bindTemplate creates it when cost sharing is open.
     */
    public void refreshOtherItem(SelectDataEvent event) {
        FormDataJsonBean bean = costShareBean;
        bean.refreshItem = 2;
        bean.dataEvent = event;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(adapter.getCurrentPosition());
            }
        });
    }

    /**
     * True when any association lists a bill whose billId equals the argument. An empty argument
     * or no associations give false.
     */
    public boolean isConnected(String costId) {
        if (TextUtils.isEmpty(costId)) {
            return false;
        }
        if (ListUtil.isEmpty(associations)) {
        } else {
            for (Association a : associations) {
                if (ListUtil.isEmpty(a.billList)) {
                } else {
                    for (BillListItem b : a.billList) {
                        if (costId.equals(b.billId)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public boolean isModeThreeOrFour() {
        return itemCount2 == 3 || itemCount2 == 4;
    }

    /**
     * Posts the amount as a type 3 event to every position of every linked id. A null row, or a
     * row without links, does nothing.
     */
    public void postAmountEvent(FormDataJsonBean bean, String amount) {
        if (bean == null) {
            return;
        }
        List<RelevanceItemInfo> tempLinked = bean.getLinked();
        if (ListUtil.isEmpty(tempLinked)) {
            return;
        }
        for (RelevanceItemInfo li : tempLinked) {
            List<Integer> indexs = indexMap.get(li.getId());
            if (ListUtil.isEmpty(indexs)) {
                continue;
            }
            for (Integer position : indexs) {
                FormDataJsonBean linkedBean = formDataList.get(position);
                // 发送事件
                SelectDataEvent event = new SelectDataEvent(linkedBean.getType(),
                        linkedBean.calcLocation, amount, 3, eventTag);
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * Drops a zero fraction: 5.0 gives "5" and 5.25 gives "5.25". Used for minimum values shown in
     * toasts.
     */
    public String formatNumber(double value) {
        String str = String.valueOf(value);
        if (str.contains(".")) {
            String[] parts = str.split("\\.");
            double decimalPart = Double.parseDouble(parts[1]); // 解析十进制数值部分
            if (decimalPart == 0) {
                return parts[0]; // 小数部分为0，输出整数部分
            }
        }
        return String.valueOf(value); // 直接输出原始数值
    }

    // 自定义审批单
    public boolean isCustomTemplate() {
        // Compares the template's type with CUSTOM, so template must already be set.
        return CUSTOM.getValue().equals(template.getType());
    }

    /**
     * Flags the flow footer row, if there is one, with refresh type 1, sets the change animation
     * duration to 0 and redraws the adapter's current position.
     */
    public void refreshMainItem() {
        if (selectedBean != null) {
            selectedBean.refreshItem = 1;
        }
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(adapter.getCurrentPosition());
            }
        });
    }

    public boolean isModeThree() {
        return itemCount2 == 3;
    }

    /**
     * Same as refreshMainItem, but uses refresh type 2 and stores the event on the footer row for
     * its view to read.
     */
    public void refreshMainItemData(SelectDataEvent event) {
        if (selectedBean != null) {
            selectedBean.refreshItem = 2;
            selectedBean.dataEvent = event;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(adapter.getCurrentPosition());
            }
        });
    }

    public boolean isModeFour() {
        return itemCount2 == 4;
    }

    /**
     * event.position is an index into formDataList. The refresh type and the event are stored on
     * the row for its view holder to read, and the row is redrawn; type 2 also scrolls to it.
     */
    public void refreshItemAt(final SelectDataEvent event) {
        formDataList.get(event.position).refreshItem = event.refreshType;
        formDataList.get(event.position).dataEvent = event;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(event.position);
                if (event.refreshType == 2) {
                    recyclerView.scrollToPosition(event.position);
                }
            }
        });
    }

    /**
     * Linked rows are addressed directly through RelevanceItemInfo.getIndex() rather than through
     * indexMap. Company account rows take the contract's bank account, which may be null and then
     * clears the card. The row's vo is cleared only when the contract has an account.
     */
    public void bindContractBankAccount(FormDataJsonBean selectedBean, BillContractItemVO billContractItemVO) {
        if (ListUtil.isEmpty(selectedBean.getLinked()) || billContractItemVO == null) {
            return;
        }
        for (RelevanceItemInfo li : selectedBean.getLinked()) {
            FormDataJsonBean bean = formDataList.get(li.getIndex());
            if (COMPANYACCOUNT.getValue().equals(bean.getType())) {
                if (billContractItemVO.getBankAccountDTO() != null) {
                    bean.setVo(null);
                }
                bean.bankCardInfo = billContractItemVO.getBankAccountDTO();
                recyclerView.post(() -> {
                    notifyBeanRow(bean);
                });
            }
        }
    }

    /**
     * True for rows that addDetailRow did not mark as added, but only in mode four.
     */
    public boolean isNotAddedInModeFour(FormDataJsonBean bean) {
        return !bean.isAdd && itemCount2 == 4;
    }

    /**
     * Sends the subsidy flag info as type 4 events to the subsidy amount and position cells of the
     * same group, so both can update from the chosen subsidy type.
     */
    public void postSubsidyEvents(FormDataJsonBean beand, SubsidyFlagInfo beanItem) {
        List<FormDataJsonBean> subItems = template.getFormDataJson().get(beand.realLocation).getData()
                .get(beand.countLocation);
        for (FormDataJsonBean bean : subItems) {
            if (SUBAMOUNT.getValue().equals(bean.getKeyName())) {
                // 发送事件
                SelectDataEvent event = new SelectDataEvent(REFRESHSUBIDY.getValue(), bean.calcLocation,
                        beanItem, 4, eventTag);
                EventBus.getDefault().post(event);
            } else if (POSITION.getValue().equals(bean.getKeyName())) {
                SelectDataEvent event = new SelectDataEvent(POSITION.getValue(), bean.calcLocation,
                        beanItem, 4, eventTag);
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * Returns valueOrEmpty of the first money row keyed as a contract amount, or null when there is
     * none.
     */
    public String getContractAmount() {
        if (!ListUtil.isEmpty(formDataList)) {
            for (FormDataJsonBean bean : formDataList) {
                if (MONEY.getValue().equals(bean.getType())
                        && (CONTRACTAMOUNT.getValue().equals(bean.getKeyName())
                                || CELL_CONTRACT.getValue().equals(bean.getKeyName()))) {
                    return bean.valueOrEmpty();
                }
            }
        }
        return null;
    }

    /**
     * template.isHasApprover() returns a Boolean that may be null; null, or no template, counts as
     * false.
     */
    public boolean hasApprover() {
        if (template != null && template.isHasApprover() != null) {
            return template.isHasApprover();
        }
        return false;
    }

    /**
     * Asks only when the form has a loan row. The answer, whether borrowing is required for this
     * currency and user, becomes the required flag of every loan row. A null answer, an empty form
     * or a failure leaves the rows unchanged.
     */
    public void loadLoanRequirement(String currencyCode) {
        if (hasLoanItem()) {
            serverApi.checkCurrencyBorrowRequired(currencyCode, getUserId(), new CallBack<Boolean>() {

                private void notifyRowChanged(final FormDataJsonBean bean) {
                    adapter.notifyItemChanged(bean.calcLocation);
                }

                @Override
                public void onSuccess(Boolean msg, String traceId, String msg1) {
                    if (msg == null || ListUtil.isEmpty(formDataList)) {
                        return;
                    }
                    for (FormDataJsonBean bean : formDataList) {
                        if (ConstantConfig.LOAN.getValue().equals(bean.getType())) {
                            bean.setRequired(msg);
                            recyclerView.post(() -> {
                                notifyRowChanged(bean);
                            });
                        }
                    }
                }

                @Override
                public void onFailed(int errorCode, String traceId, String e) {
                }
            });
        }
    }

    public boolean isActivityFlagSet() {
        return activity.flagSet;
    }

    /**
     * Fills linked rows from the last invoice in the row's list. An invoiceType radio gets the
     * option whose id equals the invoice type, a consumeDate field gets the billing date, and the
     * begin and end place cities get the start station or destination of a train, flight or bus
     * invoice. An empty list skips only that row, but missing train, flight or bus details return
     * from the whole method, leaving later rows untouched.
     */
    public void postInvoiceEvents(List<Integer> indexs, FormDataJsonBean bean) {
        if (bean.getList() == null) {
            return;
        }
        List<InvoiceInfo> list = (List<InvoiceInfo>) bean.getList();
        for (Integer position : indexs) {
            FormDataJsonBean linkedBean = formDataList.get(position);
            if (RADIO.getValue().equals(linkedBean.getType())
                    && "invoiceType".equals(linkedBean.getKeyName())) {
                // 发票类型
                if (ListUtil.isEmpty(list)) {
                    continue;
                }
                InvoiceInfo info = list.get(list.size() - 1);
                for (ItemsBean vo : linkedBean.getItems()) {
                    // The value is set here, and an event carrying only the position is posted so
                    // the row is redrawn.
                    if (vo.getId().equals(info.getType())) {
                        linkedBean.setValue(vo.getId());
                        SelectDataEvent event = new SelectDataEvent(eventTag);
                        event.setPosition(position);
                        EventBus.getDefault().post(event);
                        break;
                    }
                }
            } else if (DATE.getValue().equals(linkedBean.getType())) {
                if ("consumeDate".equals(linkedBean.getKeyName())) { // 发生时间
                    // 这里直接设置日期
                    if (ListUtil.isEmpty(list)) {
                        continue;
                    }
                    InvoiceInfo info = list.get(list.size() - 1);
                    SelectDataEvent event = new SelectDataEvent(eventTag);
                    event.position = position;
                    event.data = info.getBillingDate();
                    EventBus.getDefault().post(event);
                }
            } else if (ConstantConfig.CITY.getValue().equals(linkedBean.getType())) { // 城市选择
                if (BEGINPLACE.getValue().equals(linkedBean.getKeyName())) {
                    if (ListUtil.isEmpty(list)) {
                        continue;
                    }
                    InvoiceInfo info = list.get(list.size() - 1);
                    if (Constant.trainType.equals(info.getType())) {
                        TrainExInfo trainEx = info.getTrainEx();
                        if (trainEx == null || TextUtils.isEmpty(trainEx.getStartStation())) {
                            return;
                        }
                        CostCityInfo city = new CostCityInfo();
                        city.setFullName(trainEx.getStartStation());
                        SelectDataEvent event = new SelectDataEvent(eventTag);
                        event.position = position;
                        event.data = city;
                        EventBus.getDefault().post(event);
                    } else if (Constant.airType.equals(info.getType())) {
                        AirExInfo airEx = info.getAirEx();
                        if (airEx == null || airEx.getItineraries() == null) {
                            return;
                        }
                        // Flights use the first itinerary for both the start and the destination.
                        ItineraryInfo itinerarie = airEx.getItineraries().get(0);
                        CostCityInfo city = new CostCityInfo();
                        city.setFullName(itinerarie.getStartStation());
                        SelectDataEvent event = new SelectDataEvent(eventTag);
                        event.position = position;
                        event.data = city;
                        EventBus.getDefault().post(event);
                    } else if (Constant.busType.equals(info.getType())) {
                        BusExInfo busEx = info.getBusEx();
                        if (busEx == null || TextUtils.isEmpty(busEx.getStartStation())) {
                            return;
                        }
                        CostCityInfo city = new CostCityInfo();
                        city.setFullName(busEx.getStartStation());
                        SelectDataEvent event = new SelectDataEvent(eventTag);
                        event.position = position;
                        event.data = city;
                        EventBus.getDefault().post(event);
                    }
                } else if (ConstantConfig.ENDPLACE.getValue().equals(linkedBean.getKeyName())) {
                    if (ListUtil.isEmpty(list)) {
                        continue;
                    }
                    InvoiceInfo info = list.get(list.size() - 1);
                    if (Constant.trainType.equals(info.getType())) {
                        TrainExInfo trainEx = info.getTrainEx();
                        if (trainEx == null || TextUtils.isEmpty(trainEx.getDestination())) {
                            return;
                        }
                        CostCityInfo city = new CostCityInfo();
                        city.setFullName(trainEx.getDestination());
                        SelectDataEvent event = new SelectDataEvent(eventTag);
                        event.position = position;
                        event.data = city;
                        EventBus.getDefault().post(event);
                    } else if (Constant.airType.equals(info.getType())) {
                        AirExInfo airEx = info.getAirEx();
                        if (airEx == null || airEx.getItineraries() == null) {
                            return;
                        }
                        ItineraryInfo itinerarie = airEx.getItineraries().get(0);
                        CostCityInfo city = new CostCityInfo();
                        city.setFullName(itinerarie.getDestination());
                        SelectDataEvent event = new SelectDataEvent(eventTag);
                        event.position = position;
                        event.data = city;
                        EventBus.getDefault().post(event);
                    } else if (Constant.busType.equals(info.getType())) {
                        BusExInfo busEx = info.getBusEx();
                        if (busEx == null || TextUtils.isEmpty(busEx.getDestination())) {
                            return;
                        }
                        CostCityInfo city = new CostCityInfo();
                        city.setFullName(busEx.getDestination());
                        SelectDataEvent event = new SelectDataEvent(eventTag);
                        event.position = position;
                        event.data = city;
                        EventBus.getDefault().post(event);
                    }
                }
            }
        }
    }

    public boolean getAssociationSelected() {
        return isAssociationSelected;
    }

    /**
     * Imports a fund transfer's detail lines into the form. The first cell of every existing group
     * of the fund transfer table is marked for removal, and one new group for each detail line is
     * filled from a copy of the table's conf. The company, department, user, remark and bank
     * account fields take the transfer's values. After a rebuild, a posted removeConnectedData
     * removes the old groups.
     */
    public void applyFundTransferData(AssociatedDataInfo data) {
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

                // conf is deep-copied once and refilled for each line, and each appended group is
                // a further deep copy, so groups never share cell objects.
                List<FormDataJsonBean> conf = new ArrayList<>(Util.deepCopy(formDataJson.getConf()));

                List<BillDetailItemDTO> billDetailItemList = billPreCompanyDTO.getBillDetailItemList();
                for (BillDetailItemDTO itemDetailItemDTO : billDetailItemList) {

                    // currencyInfo is shared helper state, so after the loop it holds the last
                    // line's currency; the fund transfer currency field is also disabled.
                    currencyInfo.setCode(itemDetailItemDTO.getCurrencyCode());
                    currencyInfo.setRate(itemDetailItemDTO.getCurrencyRate());
                    currencyInfo.setName(itemDetailItemDTO.getCurrencyName());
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

        if (connectComplete) this.setupRefreshListeners();   // 有行变动，更新模版

        // Posted so that it runs after the rebuild and finds the marked cells in formDataList.
        recyclerView.post(() -> removeConnectedData());
    }

    /**
     * Collects currency codes from approval costs, from the helper's currencyInfo (for the
     * currency field, not the row's value), from loans and deductions, and from related contracts.
     * True only when exactly one code was found and it is not "CNY": {USD} gives true, while {USD,
     * CNY} and an empty set give false.
     */
    public boolean isSingleForeignCurrency() {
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
            if (currencySet.size() == 1 && !currencySet.contains("CNY")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Collects codes the same way. True for zero or one code, so a form without currency data
     * passes, while an empty formDataList fails and makes validateForm show the mixed-currency
     * toast.
     */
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
            return currencySet.size() <= 1;
        } else {
            return false;
        }
    }

    /**
     * A lighter version of validateForm. Only the submitter department of required visible rows is
     * checked; then flow data, custom data, merged cost associations and the bill type and ids are
     * filled. Contract amounts, currencies and cost sharing are not checked.
     */
    public boolean prepareSubmitData() {
        // 首先检查当前的表格数据，如果有异常则直接提出
        for (int i = 0; i < formDataList.size(); i++) {
            FormDataJsonBean jsonBean = formDataList.get(i);
            if (jsonBean.isRequired() && !jsonBean.isHide() && !jsonBean.parentHide && jsonBean.getValue() instanceof SubmitterDepartmentInfo) {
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
        submitData.setCustomData(exposeGson.toJson(template.getFormDataJson()));
        List<DocumentsSubmitData.Association> associations = mergeCostAssociations();
        submitData.setCostAssociation(associations);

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

    /**
     * Works on the list held by each APPROVAL row's dataEvent, the list that mergeCostList sets,
     * so every APPROVAL row must have a dataEvent whose data is a List<CostListInfo>. Matching
     * costs are removed in place, and the row is redrawn with refresh type 2 immediately, so this
     * must run on the main thread.
     */
    public void removeCostItems(List<String> costIds) {
        if (costIds == null || costIds.isEmpty()) {
            return;
        }
        for (FormDataJsonBean item : formDataList) {
            if (ConstantConfig.APPROVAL.getValue().equals(item.getType())) {
                List<CostListInfo> items = (List<CostListInfo>) item.dataEvent.data;
                List<CostListInfo> needRemoveItems = new ArrayList<>();
                for (CostListInfo info : items) {
                    for (String costId : costIds) {
                        if (info.getId() != null && info.getId().equals(costId)) {
                            needRemoveItems.add(info);
                        }
                    }
                }
                for (CostListInfo needRemove : needRemoveItems) {
                    items.remove(needRemove);
                }
                item.refreshItem = 2;
                adapter.notifyItemChanged(item.calcLocation);
            }
        }
    }

    /**
     * Works on the AddCostInfo held by each INVOICE row's dataEvent. If an invoice row has no data
     * or no invoices, the method returns and later invoice rows are not processed.
     */
    public void removeInvoiceItems(List<String> invoiceIdList) {
        if (invoiceIdList == null || invoiceIdList.isEmpty()) {
            return;
        }
        for (FormDataJsonBean item : formDataList) {
            if (ConstantConfig.INVOICE.getValue().equals(item.getType())) {
                AddCostInfo addCostInfo = (AddCostInfo) item.dataEvent.data;
                if (addCostInfo == null || ListUtil.isEmpty(addCostInfo.getList())) {
                    return;
                }
                List<InvoiceInfo> needRemoveItems = new ArrayList<>();
                List<InvoiceInfo> invoiceList = addCostInfo.getList();
                for (InvoiceInfo info : invoiceList) {
                    for (String invoiceId : invoiceIdList) {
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

    /**
     * Each linked correspondent row (found by index) gets the contract's correspondent as its
     * value item and is redrawn with refresh type 3. Each account row linked from it then takes
     * the correspondent's bank account, but only when the account's type is in that row's
     * limitAccount.
     */
    public void applyContractCorrespondent(FormDataJsonBean templateInfo, BillContractItemVO remoteContractItem) {
        if (ListUtil.isEmpty(templateInfo.getLinked()) || remoteContractItem == null) {
            return;
        }
        for (RelevanceItemInfo loan : templateInfo.getLinked()) {

            FormDataJsonBean departmentTemplate = formDataList.get(loan.getIndex());

            if (ConstantConfig.GOCOMEUNIT.getValue().equals(departmentTemplate.getType())) {

                // 更新往来单位状态
                departmentTemplate.setValueItem(remoteContractItem.getCorrespondentControlVO());
                departmentTemplate.refreshItem = 3;
                recyclerView.post(() -> notifyBeanRow(departmentTemplate));

                if (!ListUtil.isEmpty(departmentTemplate.getLinked())) {
                    for (RelevanceItemInfo account : departmentTemplate.getLinked()) {

                        FormDataJsonBean accountTemplate = formDataList.get(account.getIndex());

                        if (ConstantConfig.ACCOUNT.getValue().equals(accountTemplate.getType())
                                && remoteContractItem.getCorrespondentControlVO() != null
                                && remoteContractItem.getCorrespondentControlVO().getBankAccount() != null
                                && accountTemplate.getLimitAccount() != null
                                && remoteContractItem.getCorrespondentControlVO().getBankAccount().getType() != null
                                && accountTemplate.getLimitAccount().contains(remoteContractItem.getCorrespondentControlVO().getBankAccount().getType())) {
                            accountTemplate.bankCardInfo = remoteContractItem.getCorrespondentControlVO().getBankAccount();
                            recyclerView.post(() -> notifyBeanRow(accountTemplate));
                        }
                    }
                }
            }
        }
    }

    /**
     * Imports an approval's travel processes into the travel approval table in the same way
     * applyFundTransferData imports lines. Old groups are marked and one new group is appended for
     * each process: trip cells get the process, money cells get its subsidy amount for their key,
     * and text areas get its reason. The rebuild and the removal are both posted and run in that
     * order, while updateSubsidyAmount runs immediately and leaves out marked cells.
     */
    public void applyTravelProcessData(AssociatedDataInfo data) {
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

                    // One new row is appended per travel process, built from a fresh conf copy
                    // and then deep-copied.
                    for (TravelProcessValue travelProcessValue : travelProcessValueList) {
                        conf = new ArrayList<>(Util.deepCopy(formDataJson.getConf()));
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
                                // present in that trip's map; otherwise the field keeps its
                                // configured value.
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
            if (connectComplete) recyclerView.post(this::setupRefreshListeners);   // 有行变动，更新模版
            recyclerView.post(() -> removeConnectedData());
            updateSubsidyAmount();
        }
    }

    /**
     * True when the cell's table has more than one group; any error gives false.
     */
    public boolean hasMultipleRows(FormDataJsonBean templateInfo) {
        try {
            FormDataJsonBean formDataJsonBean = template.getFormDataJson().get(templateInfo.realLocation);
            if (!ListUtil.isEmpty(formDataJsonBean.getData()) && formDataJsonBean.getData().size() > 1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Folds associations that share a costId into the first one. Bill items without itemIds are
     * skipped, new bills are appended, and the itemIds of a bill already present are added to it.
     * For example, c1 with bill b1 {i1}, followed by c1 with b1 {i2} and b2 {}, gives one c1 entry
     * whose b1 holds i1 and i2. The entries are the objects held in associations, not copies, so
     * the merged items are added to the stored first association.
     */
    public List<DocumentsSubmitData.Association> mergeCostAssociations() {
        List<DocumentsSubmitData.Association> sourceData = new ArrayList<>();

        for (DocumentsSubmitData.Association association : associations) {
            DocumentsSubmitData.Association sourceAssociation = findAssociationByCostId(sourceData, association.costId);

            if (sourceAssociation == null) {
                sourceData.add(association);
            } else {
                List<DocumentsSubmitData.BillListItem> sourceBillList = sourceAssociation.billList;
                if (sourceBillList == null) {
                    sourceBillList = new ArrayList<>();
                    sourceAssociation.billList = sourceBillList;
                }

                List<DocumentsSubmitData.BillListItem> waitAddSourceBillList = association.billList;
                for (DocumentsSubmitData.BillListItem waitAddBillItem : waitAddSourceBillList) {
                    String waitCompareBillId = waitAddBillItem.billId;

                    List<String> waitCompareBillItemIds = waitAddBillItem.itemIds;
                    if (waitCompareBillItemIds == null || waitCompareBillItemIds.size() <= 0) {
                        /*如果当前新元素没有itemIds，则跳过当前元素*/
                        continue;
                    }

                    DocumentsSubmitData.BillListItem billListItem = findBillById(sourceBillList, waitCompareBillId);
                    if (billListItem == null) {
                        sourceBillList.add(waitAddBillItem);
                    } else {
                        List<String> waitAddItemIds = waitAddBillItem.itemIds;
                        billListItem.itemIds.addAll(waitAddItemIds);
                    }
                }
            }
        }

        return sourceData;
    }

    /**
     * Imports a payment application's detail lines into the payment detail table like
     * applyFundTransferData, except that existing groups are marked for removal only when
     * isShowTips is true. The receiving company field gets a single UserInfo built from the
     * company with data type 1 and refresh type 3, and the company account field takes the bank
     * account. The list is rebuilt only when something was imported; the removal of marked groups
     * is always posted.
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
                if (isShowTips && !ListUtil.isEmpty(tableItemBeans)) {
                    for (List<FormDataJsonBean> itemBeans : tableItemBeans) {
                        if (ListUtil.isEmpty(itemBeans)) continue;
                        //标记原有行为关联删除
                        itemBeans.get(0).isConnectDelete = true;
                    }
                }

                List<FormDataJsonBean> beans = new ArrayList<>(Util.deepCopy(dataJsonBean.getConf()));
                for (BillDetailItemDTO itemDTO : info.getBillDetailItemList()) {
                    notifyWithBeanList = true;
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
                    tableItemBeans.add(Util.deepCopy(beans));
                }
            } else if (ConstantConfig.COMPANY.getValue().equals(dataJsonBean.getType())//收款公司
                    && ConstantConfig.PAYMENT_APPLICATION_DETAIL.getValue().equals(dataJsonBean.getSubtype())) {
                CompanyInfo companyInfo = info.getCompanyInfo();
                List<UserInfo> newList = new ArrayList<>();
                UserInfo companyUser = new UserInfo();
                companyUser.setId(companyInfo.getId());
                companyUser.setName(companyInfo.getName());
                companyUser.setSimpleName(companyInfo.getSimpleName());
                companyUser.setDataType(1);
                newList.add(companyUser);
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
        recyclerView.post(this::removeConnectedData);
    }

    public void setCostSharing(boolean costSharing) {
        isCostSharing = costSharing;
    }

    /**
     * For a correspondent field outside tables, every linked row (found by index) is filled by
     * fillCorrespondentField and then picks its bank card: the first default account whose type
     * the row allows, or, when there is no account list, the single bank account if its type is
     * allowed; otherwise the card is cleared. Inside a table, only linked cells of the same group
     * are filled. The list is rebuilt afterwards.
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

    /**
     * A null argument is ignored, so this setter never makes currencyInfo null.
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
        if (hasSingleAssociation()) return false;
        for (FormDataJsonBean formDataJsonBean : formDataList) {
            Type costType = new TypeToken<List<CostListInfo>>() {
            }.getType();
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
    public void setCurrencyDisabled(boolean disabled) {
        if (ListUtil.isEmpty(formDataList)) return;
        for (FormDataJsonBean formDataJsonBean : formDataList) {
            if (ConstantConfig.CURRENCYTYPE.getValue().equals(formDataJsonBean.getType())
                    && ConstantConfig.FUND_TRANSFER_RECEIPTS.getValue().equals(formDataJsonBean.getSubtype())) {
                formDataJsonBean.setDisable(disabled);
                if (!disabled) {
                    //恢复默认
                    currencyInfo = new CurrencyInfo("CNY", "1.0000", "人民币");
                    formDataJsonBean.setValue(currencyInfo);
                    recyclerView.post(() -> notifyBeanRow(formDataJsonBean));
                }
            }
        }
    }

    /**
     * @param costBean 需要动态处理的item
     */
    public void refreshCostList(FormDataJsonBean costBean, BaseQuickAdapter itemadapter) {
        if (costBean == null) return;
        Type costType = new TypeToken<List<CostListInfo>>() {
        }.getType();
        List<CostListInfo> costs = gson.fromJson(gson.toJson(costBean.getList()), costType);
        if (ListUtil.isEmpty(costs))
            return;
        for (CostListInfo cost : costs) {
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
        costBean.setList(costs);
        itemadapter.setNewData(costs);
    }

    /**
     * Resets the cost to 0 and marks it 1 on a cost type match, which drops any earlier 2. With no
     * cost type ids the cost is left untouched.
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
        // Sets only the first matching cell in the list and flags it with refresh type 2.
        if (ListUtil.isEmpty(lists)) return;
        for (FormDataJsonBean beanJson : lists) {
            //本次可报销金额
            if (ConstantConfig.CELL_CONTRACT.getValue().equals(beanJson.getSubtype())
                    && ConstantConfig.CELLCONTRACTSUBAMOUNT.getValue().equals(beanJson.getKeyName())) {
                beanJson.setValue(s);
                beanJson.refreshItem = 2;
                adapter.notifyItemChanged(beanJson.calcLocation);
                break;
            }
        }
    }

    /**
     * 合同详情 合同报销：设置回款率
     */
    public void setContractReturnRate(List<FormDataJsonBean> lists, String s) {
        // Sets only the first matching cell in the list and flags it with refresh type 7.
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

    public String getIdOrTemplateId() {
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
     * Finds the template cell behind item through its real, count and data locations and writes
     * newValue to both that cell and item. The cell's CNY value is newValue itself for a CNY
     * currency, or the amount converted with the current currency otherwise. The group's return
     * rate then becomes s. Negative locations return without a redraw; an empty newValue only
     * redraws.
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

    /**
     * On success the detail is attached and imported with isShowTips true. On failure the shared
     * counter is raised and the request repeated while the counter stays below 3, so a fresh
     * counter allows three attempts in all before it is reset and the message shown. Success
     * leaves the counter unchanged, so earlier failures of either loader count toward the limit. A
     * null argument requests id "" and ignores the answer.
     */
    public void loadDetailPayment(AssociatedDataInfo associatedDataInfo) {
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
                DocumentsHelper.getAndIncrementSequence(DocumentsHelper.this);
                if (DocumentsHelper.getSequence(DocumentsHelper.this) < 3) {
                    loadDetailPayment(associatedDataInfo);
                } else {
                    DocumentsHelper.setSequence(DocumentsHelper.this, 0);
                    ToastUtils.show(s1);
                }
            }
        });
    }

    /**
     * Counts the messages marked exceed across all BUDGET_OVERRUN entries. For example, two such
     * entries with three and two messages, of which one and two exceed, give 3. Entries of other
     * types, and empty input, give 0.
     */
    public int countOverrunMessages(List<CostBillBudgetBean.BillCheckInfoDTOSBean> billCheckInfoDTOS) {
        if (ListUtil.isEmpty(billCheckInfoDTOS)) return 0;
        // A copy of the first overrun entry's list is kept and the next entries are appended to
        // it, so the response's own message lists stay as they are.
        List<CostBillBudgetBean.BillCheckInfoDTOSBean.MessagesBean> messagesBeans = null;
        for (CostBillBudgetBean.BillCheckInfoDTOSBean item : billCheckInfoDTOS) {
            if (ConstantConfig.BUDGET_OVERRUN.getValue().equals(item.type)) {
                // An overrun entry with null messages leaves the list null, so the next overrun
                // entry starts the copy instead.
                if (messagesBeans == null) {
                    messagesBeans = item.messages == null ? null : new ArrayList<>(item.messages);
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

    /**
     * Stores the flag in autoCalc, which decides whether bindTemplate adds the flow footer in mode
     * three.
     */
    public void setApproval(boolean approval) {
        this.autoCalc = approval;
    }

    /**
     * 按关联字段的类型和keyName，用往来单位信息填充该字段
     */
    public void fillCorrespondentField(FormDataJsonBean dataJsonBean, CorrespondentDetailVO info) {
        dataJsonBean.setValue("");
        String type = dataJsonBean.getType();
        String keyName = dataJsonBean.getKeyName();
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
                total = BigDecimalUtils.addDouble(total, value);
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

    /**
     * Appends to any earlier snapshot instead of replacing it; rebuildItems uses the snapshot and
     * then clears it.
     */
    public void saveFormDataSnapshot() {
        filteredBeans.addAll(formDataList);
    }

    /**
     * For each APPROVAL row, the incoming costs become the row's event data when it has none;
     * otherwise each cost is appended unless one with the same id is already present. The row is
     * then redrawn with refresh type 2.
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
                        List<CostListInfo> cls = (List<CostListInfo>) f.dataEvent.data;

                        for (CostListInfo data : list) {
                            boolean isContain = false;
                            for (CostListInfo cl : cls) {
                                if (data.getId().equals(cl.getId())) {
                                    isContain = true;
                                }
                            }
                            if (!isContain) {
                                cls.add(data);
                            }
                        }
                    }

                    f.refreshItem = 2;
                    adapter.notifyItemChanged(f.calcLocation);
                }
            }
        }
    }

    /**
     * Reads the first SUBCONNECT row whose value parses to a non-empty list of strings and joins
     * the entries with commas, for example "x,y,z". Rows with an empty list are passed over, and
     * "" is returned when no row qualifies.
     */
    public String joinSubconnectValues() {
        for (FormDataJsonBean f : this.formDataList) {
            if (ConstantConfig.SUBCONNECT.getValue().equals(f.getType())) {
                Type type = new TypeToken<List<String>>() {
                }.getType();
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
     * Writes mileage results into the row according to its role: the consume amount gets the
     * subsidy total with refresh type 9, the total mileage label gets the mileage total, and the
     * connected subsidy label gets the subsidy total. It then recurses into every row linked from
     * this one, so every row along a chain of links receives the totals. A row whose id is not in
     * indexMap is left alone.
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
            this.recyclerView.post(() -> {
                this.notifyBeanRow(dataJsonBean);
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
                for (Integer i : integers) {
                    FormDataJsonBean dataJsonBean1 = this.formDataList.get(i);
                    this.updateLinkedTotals(dataJsonBean1, amount, mileageText);
                }
            }
        }
    }

    /**
     * Works only for a table's footer row, and a table may hold at most 50 groups. The new group
     * is a deep copy of the table's conf; the old group count is its index, which is used to mark
     * its cells isAdd before the list is rebuilt. Subsidy rows lose their refresh flag until the
     * next layout.
     */
    public void addDetailRow(FormDataJsonBean dataJsonBean) {
        try {
            if (ConstantConfig.DETAILFOOT.getValue().equals(dataJsonBean.getType())) {
                int duplicateCount = template.getFormDataJson().get(dataJsonBean.realLocation).getData().size();
                if (duplicateCount == 50) {
                    ToastUtils.show("明细最多添加50个");
                    return;
                }
                for (int j = 0; j < template.getFormDataJson().get(dataJsonBean.realLocation).getData().size(); j++) {
                    for (int i = 0; i < template.getFormDataJson().get(dataJsonBean.realLocation).getData().get(j).size(); i++) {
                        FormDataJsonBean f = template.getFormDataJson().get(dataJsonBean.realLocation).getData().get(j).get(i);
                        if (ConstantConfig.SUBAMOUNT.getValue().equals(f.getKeyName())) {
                            f.isRefreshFalg = false;
                        }
                    }
                }
                template.getFormDataJson().get(dataJsonBean.realLocation).getData().add(Util.deepCopy(template.getFormDataJson().get(dataJsonBean.realLocation).getConf()));
                for (FormDataJsonBean f : template.getFormDataJson().get(dataJsonBean.realLocation).getData().get(duplicateCount)) {
                    f.isAdd = true;
                }
                this.setupRefreshListeners();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to check the selected bills and applies the answer. costTypeIds is replaced.
     * Costs in APPROVAL rows become 0 when no id matches their cost types, 1 on a match, and 2 on
     * a match that is also in associations. Entries of SUBCONNECT rows become 1 when listed as
     * application matters, otherwise 0. Failures are ignored.
     */
    public void loadCostAssociations(List<String> billIds) {
        this.serverApi.checkBillBudget(billIds, new CallBack<AssociationCostCheckInfo>() {
            @Override
            public void onSuccess(AssociationCostCheckInfo associationCostCheckInfo, String code, String msg) {
                if (associationCostCheckInfo != null) {
                    getCostTypeIds(DocumentsHelper.this).clear();
                    if (!ListUtil.isEmpty(associationCostCheckInfo.getCostTypeIdList())) {
                        getCostTypeIds(DocumentsHelper.this).addAll(associationCostCheckInfo.getCostTypeIdList());
                    }
                    for (FormDataJsonBean f : DocumentsHelper.this.formDataList) {
                        if (ConstantConfig.APPROVAL.getValue().equals(f.getType())) {
                            Type type = new TypeToken<List<CostListInfo>>() {
                            }.getType();
                            List<CostListInfo> ids = DocumentsHelper.this.gson.fromJson(DocumentsHelper.this.gson.toJson(f.getList()), type);
                            if (!ListUtil.isEmpty(ids)) {
                                List<String> costTypeIdLists = associationCostCheckInfo.getCostTypeIdList();
                                for (CostListInfo data : ids) {
                                    String costTypePid = data.getCostTypePid();
                                    String costTypeSubid = data.getCostTypeSubid();
                                    boolean isSelected = false;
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

    /**
     * Stores the flag that getAssociationSelected returns.
     */
    public void setTemplateDetail(boolean templateDetail) {
        this.isAssociationSelected = templateDetail;
    }

    /**
     * Only the first SUBCONNECT row with a non-null list is examined. Returns false when that list
     * has two or more entries, and true otherwise, including for an empty form.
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
     * Writes subsidy amounts by key into the money cells of travel approval tables. When
     * numberBean sits in a group, only that group of each such table is updated; otherwise every
     * group is. Updated cells get refresh type 8.
     */
    public void applyTravelValues(FormDataJsonBean numberBean, Map<String, String> travelValues) {
        if (!ListUtil.isEmpty(this.template.getFormDataJson()) && travelValues != null && travelValues.size() > 0) {
            for (FormDataJsonBean f : this.template.getFormDataJson()) {
                if (ConstantConfig.MULTIPLE.getValue().equals(f.getType()) && ConstantConfig.TRAVELAPPROVAL.getValue().equals(f.getSubtype())) {
                    List<List<FormDataJsonBean>> rows = f.getData();
                    if (numberBean.countLocation >= 0) {
                        if (!ListUtil.isEmpty(rows)) {
                            for (FormDataJsonBean data : rows.get(numberBean.countLocation)) {
                                if (ConstantConfig.MONEY.getValue().equals(data.getType()) && ConstantConfig.TRAVELAPPROVAL.getValue().equals(data.getSubtype())
                                        && !TextUtils.isEmpty(data.getKeyName()) && travelValues.containsKey(data.getKeyName())) {
                                    data.setValue(travelValues.get(data.getKeyName()));
                                    data.refreshItem = 8;
                                    this.recyclerView.post(() -> {
                                        refreshItem(data);
                                    });
                                }
                            }
                        }
                    } else {
                        if (!ListUtil.isEmpty(rows)) {
                            for (List<FormDataJsonBean> list : rows) {
                                for (FormDataJsonBean data : list) {
                                    if (ConstantConfig.MONEY.getValue().equals(data.getType()) && ConstantConfig.TRAVELAPPROVAL.getValue().equals(data.getSubtype())
                                            && !TextUtils.isEmpty(data.getKeyName()) && travelValues.containsKey(data.getKeyName())) {
                                        data.setValue(travelValues.get(data.getKeyName()));
                                        data.refreshItem = 8;
                                        this.recyclerView.post(() -> {
                                            notifyBeanRow(data);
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
     * Returns the value of the first consume amount or consume subsidy amount money row as text. A
     * null value gives the text "null", and "0" is returned when there is no such row.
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

    /**
     * isFrist true makes rebuildItems append one empty group from conf to every table, on top of
     * any groups the template already holds.
     */
    public void loadTemplate(TemplateDataTypeInfo template) {
        this.bindTemplate(template, true);
    }

    /**
     * Sends the merged associations through a new server API instance. Success calls release;
     * failure is only logged.
     */
    public void submitAssociations() {
        new BusinessServerApiImpl().confirmAssociation(mergeCostAssociations(), new CallBack<String>() {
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
     * For contract bill types, works out what is left to fill in the first contract or return
     * table, leaving out f's group. For example, a contract amount of 10000, with the other groups
     * at ratios 30 and 20 and amounts 3000 and 2000, gives a ratio of 50 and an amount of 5000.
     * Other bill types, no contract amount or no template fields give null.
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
                            // Compares each cell's group index with f's, so the group being edited
                            // does not count against itself.
                            if (f.countLocation == data.countLocation) {
                                continue;
                            }
                            if (ConstantConfig.NUMBER.getValue().equals(data.getType())
                                    && (ConstantConfig.CONTRACTRATIO.getValue().equals(data.getKeyName())
                                    || ConstantConfig.RETURNRATE.getValue().equals(data.getKeyName()))) {
                                currentTotalRate = BigDecimalUtils.addString(currentTotalRate, data.valueOrEmpty());
                            } else if (ConstantConfig.MONEY.getValue().equals(data.getType())
                                    && (ConstantConfig.CONTRACTSUBAMOUNT.getValue().equals(data.getKeyName())
                                    || ConstantConfig.CELLCONTRACTSUBAMOUNT.getValue().equals(data.getKeyName()))) {
                                currentTotalAmount = BigDecimalUtils.addString(currentTotalAmount, data.valueOrEmpty());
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
     * Replaces the template and rebuilds the whole list, then adds extra rows through the adapter
     * rather than to formDataList. These are a cost share footer when cost sharing is open, a flow
     * footer and an operation log footer in mode three, and a cost details header on the
     * remember-cost screen in mode three. Their realLocation is set past the last template field.
     */
    public void bindTemplate(TemplateDataTypeInfo template, boolean isFrist) {
        this.template = template;
        this.adapter.clearData();
        this.flowSubmitData = new FlowSubmitData(template.getType(), template.getTemplateId(), template.getId());
        this.rebuildItems(isFrist);
        this.adapter.setDataItems(this.formDataList);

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
     * Computes totals from the cost list: reimburseTotal adds all original amounts,
     * companyPaidTotal adds the original amounts of company-paid costs, and amountText adds the
     * amounts of CNY costs only. For example, a company-paid 100 CNY cost and a 50 CNY cost give
     * 150, 100 and 150. The reimbursement total is posted to every linked row, and then the flow
     * footer is redrawn.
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
                        if (!TextUtils.isEmpty(costListInfo.getAmount()) && CurrencyUtils.isCnyCode(CurrencyUtils.orCnyCode(costListInfo.getCurrencyCode()))) {
                            totalAmount = BigDecimalUtils.addString(totalAmount, costListInfo.getAmount());
                        }
                        if (costListInfo.getCompanyPay()) {
                            totalOriginalAmount = BigDecimalUtils.addString(totalOriginalAmount, costListInfo.getOriginalCurrencyAmount());
                        }
                    }
                }

                this.reimburseTotal = resultTotalAmount;
                this.companyPaidTotal = totalOriginalAmount;
                this.amountText = totalAmount;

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
     * Requires userInfo to be set. The generated costs are merged into the approval rows.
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
     * Acts only for the payee name field: the payee is posted as a type 4 event, named by the
     * field's keyName, to every position of every linked id.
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

    /**
     * Returns the id of the first cost type in the first expense type row that has a value, or ""
     * when there is none.
     */
    public String getExpenseTypeId() {
        if (!ListUtil.isEmpty(formDataList)) {
            for (FormDataJsonBean bean : formDataList) {
                if (ConstantConfig.EXPENSETYPE.getValue().equals(bean.getType())) {
                    if (bean.getValue() != null) {
                        List<CostTypeTreeInfo> costTypeTreeInfos = gson.fromJson(gson.toJson(bean.getValue())
                                , new TypeToken<List<CostTypeTreeInfo>>() {
                                }.getType());
                        if (!ListUtil.isEmpty(costTypeTreeInfos)) {
                            return costTypeTreeInfos.get(0).getId();
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * For contract bill types, the sub amounts in each contract or return table must add up to the
     * contract amount; for example, 6000 and 4000 against 10000 pass. The toast uses the label of
     * the last amount cell seen, defaulting to 付款金额. Ratios are added up too but play no part in
     * the check. Other bill types always pass.
     */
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
                        for (List<FormDataJsonBean> list : item.getData()) {
                            for (FormDataJsonBean config : list) {
                                if (ConstantConfig.NUMBER.getValue().equals(config.getType())
                                        && (ConstantConfig.CONTRACTRATIO.getValue().equals(config.getKeyName())
                                        || ConstantConfig.RETURNRATE.getValue().equals(config.getKeyName()))) {
                                    //本次付款比例: 退货比例
                                    RATE = BigDecimalUtils.addString(RATE, config.valueOrEmpty());
                                } else if (ConstantConfig.MONEY.getValue().equals(config.getType())
                                        && (ConstantConfig.CONTRACTSUBAMOUNT.getValue().equals(config.getKeyName())
                                        || ConstantConfig.CELLCONTRACTSUBAMOUNT.getValue().equals(config.getKeyName()))) {
                                    //本次付款： 本次退货
                                    amount = BigDecimalUtils.addString(amount, config.valueOrEmpty());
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
                        if (associatedDataInfo != null) {
                            associatedDataInfo.setTravelProcessValueList(travelProcessValueList);
                            applyTravelProcessData(associatedDataInfo);
                        }
                    }

                    @Override
                    public void onFailed(int code, String data, String msg) {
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
                    template.getCostShare().setOpenCostShare(BigDecimalUtils.compareToZero(item.valueOrEmpty()) != 0);
                    if (BigDecimalUtils.compareToZero(item.valueOrEmpty()) == 0) {
                        if (costShareBean != null) {
                            costShareBean.refreshItem = 3;  //总额发生改变
                        }
                    }
                }
                List<SaveCostSharingInfo> saveCostSharingInfoList = template.getCostShareList();
                if (!ListUtil.isEmpty(saveCostSharingInfoList)) {
                    if (saveCostSharingInfoList != null && saveCostSharingInfoList.size() > 0) {
                        String consumeAmount = item.valueOrEmpty();
                        for (SaveCostSharingInfo costSharingInfo : saveCostSharingInfoList) {
                            if (!TextUtils.isEmpty(costSharingInfo.getShareRatio())) {
                                String rawAmount = BigDecimalUtils.multiplyString(costSharingInfo.getShareRatio(), consumeAmount);
                                String originalAmount = BigDecimalUtils.formatTwoDecimals(rawAmount);
                                costSharingInfo.setOriginalCurrencyAmount(originalAmount);
                                String sharingAmount = CurrencyUtils.toCnyAmount(originalAmount, currencyInfo);
                                costSharingInfo.setShareAmount(sharingAmount);
                            }
                        }
                    }
                }
                //主动刷新一次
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
    }

    /**
     * 返回当前币种 如果为null 为本位币
     **/
    public CurrencyInfo getCurrencyOrDefault() {
        return currencyInfo != null ? currencyInfo
                : new CurrencyInfo("CNY", "1.0000", "人民币");
    }

    /**
     * 账号类型赋值时，根据赋值的id获取其类型为账号类型的数据，获取是否默认账号，如果是默认账号就给账号赋默认值
     */
    public void bindLinkedAccounts(FormDataJsonBean value) {
        if (ListUtil.isEmpty(value.getLinked())) return;
        for (RelevanceItemInfo item : value.getLinked()) {
            List<Integer> indexList = indexMap.get(item.getId());
            if (ListUtil.isEmpty(indexList)) continue;
            for (Integer index : indexList) {
                if (index == null) continue;
                FormDataJsonBean target = formDataList.get(index);
                if (ConstantConfig.ACCOUNT.getValue().equals(target.getType())) {
                    if (!ListUtil.isEmpty(value.listUser)) {
                        List<UserInfo> userInfoList = (List) value.listUser;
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
                    String t = "0";
                    for (int i = 0; i < saveCostSharingInfoList.size(); i++) {
                        SaveCostSharingInfo costSharingInfo = saveCostSharingInfoList.get(i);
                        if (!TextUtils.isEmpty(costSharingInfo.getShareRatio())) {
                            if (i < saveCostSharingInfoList.size() - 1) {
                                String rawAmount = BigDecimalUtils.multiplyString(costSharingInfo.getShareRatio(), value.valueOrEmpty());
                                String originalAmount = BigDecimalUtils.formatTwoDecimals(rawAmount);
                                costSharingInfo.setOriginalCurrencyAmount(originalAmount);
                                //本次付款累加，算出最后差值
                                t = CostSharingActivity.addToPlain(t, originalAmount);
                                String sharingAmount = CurrencyUtils.toCnyAmount(originalAmount, currencyInfo);
                                costSharingInfo.setShareAmount(sharingAmount);
                            } else {
                                String originalAmount = CostSharingActivity.subtractToPlain(value.valueOrEmpty(), t);
                                costSharingInfo.setOriginalCurrencyAmount(originalAmount);
                                String sharingAmount = CurrencyUtils.toCnyAmount(originalAmount, currencyInfo);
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
            formDataList.clear();
            indexMap.clear();
            fieldIndex = -1;
            locationIndex = -1;
            groupIndex = -1;
            if (isModeThree() && !template.isHideHeadView && !JavaUtils.nullToEmpty(eventTag).equals(RememberCostActivity.class.getSimpleName())) {
                locationIndex++;
                FormDataJsonBean bean = new FormDataJsonBean();
                bean.setType(ConstantConfig.DETAILSHEADER.getValue());
                formDataList.add(bean);
            }
            // fieldIndex counts template fields, so realLocation is the field's index in
            // getFormDataJson(); locationIndex counts rendered rows, so calcLocation is the row's
            // index in formDataList. For example, with a header row present, the first plain field
            // gets realLocation 0 and calcLocation 1.
            for (FormDataJsonBean value : template.getFormDataJson()) {
                value.realLocation = ++fieldIndex;
                if (ConstantConfig.CURRENCYTYPE.getValue().equals(value.getType())) {
                    //币种类型
                    setCurrencyInfo(CurrencyUtils.parseCurrencyInfo(value, this));
                }
                // While a snapshot is present, costTypeIds and associations are cleared for each
                // template field before values are copied.
                if (!ListUtil.isEmpty(filteredBeans)) {
                    boolean isFirst = true;
                    // 清空对应id
                    costTypeIds.clear();
                    // 清空关联
                    associations.clear();
                    for (FormDataJsonBean local : filteredBeans) {
                        // Snapshot entries are matched by type and keyName, so a later matching
                        // entry overwrites the value set by an earlier one.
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
                                                    // A cost counts as associable when the snapshot's
                                                    // SUBCONNECT row has entries. The first such row
                                                    // starts the server check for those bills, whose
                                                    // answer later sets the final flags.
                                                    costListInfo.setIsAssociation(ListUtil.isEmpty(dataInfoList) ? 0 : 1);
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
                                    // A vo is restored only from one bank account field to
                                    // another.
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
                    // In mode three, a list-model table is shown as a single row and is not
                    // expanded.
                    if (isModeThree() && value.listModel) {
                        formDataList.add(value);
                        value.calcLocation = ++locationIndex;
                        addIndex(value.getId(), locationIndex);
                        continue;
                    }
                    // On a first build an empty group is appended to every table; later rebuilds
                    // add one only to a table with no groups, so every table has at least one
                    // group.
                    if (isFrist) {
                        value.getData().add(Util.deepCopy(value.getConf()));
                    } else {
                        if (ListUtil.isEmpty(value.getData())) {
                            value.getData().add(Util.deepCopy(value.getConf()));
                        }
                    }
                    // selectedIds is cleared for every table that gets expanded.
                    if (selectedIds != null) selectedIds.clear();
                    // In mode three, a travel table that is not approval-editable gets a travel
                    // header row before its groups.
                    if (ConstantConfig.SUBTRAVEL.getValue().equals(value.getSubtype()) && !value.getData().isEmpty() && isModeThree()) {
                        if (!value.isApprovalEdit()) {
                            //头部
                            FormDataJsonBean detailEntry = new FormDataJsonBean();
                            detailEntry.setId(value.getId());
                            detailEntry.setType(BaseItemDelegate.TRAVEL_HEAD_TYPE);
                            detailEntry.setSubtype(value.getSubtype());
                            detailEntry.setText(value.getText());
                            detailEntry.parentHide = value.isHide();
                            detailEntry.setHide(value.isHideBtn());
                            detailEntry.setDisable(value.isDisable());
                            detailEntry.setApprovalEdit(value.isApprovalEdit());
                            detailEntry.realLocation = fieldIndex;
                            detailEntry.calcLocation = ++locationIndex;
                            detailEntry.countLocation = 0;
                            formDataList.add(detailEntry);
                            addIndex(detailEntry.getId(), locationIndex);
                        }
                    }
                    // Each group gets a header row whose text is the table's text followed by "-"
                    // and the group's 1-based number, for example "-2" for the second group.
                    for (int i = 0; i < value.getData().size(); i++) {
                        FormDataJsonBean db = new FormDataJsonBean();
                        db.setId(value.getId());
                        if (ConstantConfig.SUBTRAVEL.getValue().equals(value.getSubtype()) && !value.getData().isEmpty() && isModeThree()) {
                            if (!value.isApprovalEdit()) {
                                //中间
                                db.setType(BaseItemDelegate.TRAVEL_SECONDARY_HEAD_TYPE);
                                for (FormDataJsonBean bean : value.getData().get(i)) {
                                    if (ConstantConfig.TRIP.getValue().equals(bean.getType()) && ConstantConfig.MAINTRIP.getValue().equals(bean.getKeyName())) {
                                        // A main trip row with a null value is skipped, so the
                                        // group row carries no travel value.
                                        if (bean.getValue() == null) continue;
                                        // A value that is not yet a TravelProcessValue is parsed
                                        // from its text with fastjson.
                                        TravelProcessValue travelProcessValue = bean.getValue() instanceof TravelProcessValue ? (TravelProcessValue) bean.getValue() : JSON.parseObject(bean.getValue().toString(), TravelProcessValue.class);
                                        db.setValue(travelProcessValue);
                                        // groupIndex numbers the travel groups across the whole
                                        // form; groupSize on the bottom bar is this count plus
                                        // one, which equals the number of travel groups when only
                                        // one travel block exists.
                                        db.groupIndex = ++groupIndex;
                                    }
                                }
                                // A group with no travel value (such as the empty group added on
                                // first build) is left out; the rest of the form is still built.
                                if (db.getValue() == null) continue;
                            } else {
                                db.setType(BaseItemDelegate.DETAIL_HEAD_TYPE);
                            }
                        } else {
                            db.setType(BaseItemDelegate.DETAIL_HEAD_TYPE);
                        }
                        db.setSubtype(value.getSubtype());
                        db.setText(value.getText() + "-" + (i + 1));
                        db.parentHide = value.isHide();
                        db.setHide(value.isHideBtn());
                        db.setDisable(value.isDisable());
                        db.setApprovalEdit(value.isApprovalEdit());
                        db.realLocation = fieldIndex;
                        db.calcLocation = ++locationIndex;
                        db.countLocation = i;
                        formDataList.add(db);
                        addIndex(db.getId(), locationIndex);
                        for (int j = 0; j < value.getData().get(i).size(); j++) {
                            FormDataJsonBean fm = value.getData().get(i).get(j);

                            // Order number cells show the period; the third group, for example,
                            // shows 第3期.
                            if (ConstantConfig.ORDERNUMBER.getValue().equals(fm.getType())) {
                                fm.setValue("第" + (i + 1) + "期");
                            }

                            fm.parentHide = value.isHide();
                            fm.setIsApproval(value.isIsApproval());
                            fm.setApprovalEdit(value.isApprovalEdit());
                            fm.realLocation = fieldIndex;
                            fm.calcLocation = ++locationIndex;
                            fm.countLocation = i;
                            fm.dataLocation = j;
                            formDataList.add(fm);
                            addIndex(fm.getId(), locationIndex);
                            if (ConstantConfig.SUBTRAVEL.getValue().equals(value.getSubtype())
                                    && !value.getData().isEmpty() && isModeThree()) {
                                // After the last cell of a travel group, a footer row carrying the
                                // group's main trip is added. The extra j++ only ends the cell
                                // loop, since this was already the last cell.
                                if (j == value.getData().get(i).size() - 1) {
                                    if (!value.isApprovalEdit()) {
                                        //尾部
                                        FormDataJsonBean normalContainer = new FormDataJsonBean();
                                        for (FormDataJsonBean bean : value.getData().get(i)) {
                                            if (ConstantConfig.TRIP.getValue().equals(bean.getType()) && ConstantConfig.MAINTRIP.getValue().equals(bean.getKeyName())) {
                                                if (bean.getValue() == null) continue;
                                                normalContainer.setValue(bean.getValue() instanceof TravelProcessValue ? (TravelProcessValue) bean.getValue() : JSON.parseObject(bean.getValue().toString(), TravelProcessValue.class));
                                            }
                                        }
                                        normalContainer.setIsApproval(value.isIsApproval());
                                        normalContainer.realLocation = fieldIndex;
                                        normalContainer.calcLocation = ++locationIndex;
                                        normalContainer.setType(BaseItemDelegate.TRAVEL_FOOTER_TYPE);
                                        normalContainer.countLocation = i;
                                        normalContainer.dataLocation = j;
                                        formDataList.add(normalContainer);
                                        addIndex(normalContainer.getId(), locationIndex);
                                        j++;
                                    }
                                }
                            }
                        }
                    }
                    // The table's footer row carries the table's id and holds the add button and
                    // the travel group count.
                    FormDataJsonBean bottomBar = new FormDataJsonBean();
                    bottomBar.setId(value.getId());
                    bottomBar.setType(ConstantConfig.DETAILFOOT.getValue());
                    bottomBar.setSubtype(value.getSubtype());
                    bottomBar.setBtn(value.getBtn());
                    bottomBar.parentHide = value.isHide();
                    bottomBar.realLocation = fieldIndex;
                    bottomBar.calcLocation = ++locationIndex;
                    bottomBar.countLocation = 0;
                    bottomBar.setApprovalEdit(value.isApprovalEdit());
                    bottomBar.setHide(value.isHideBtn());
                    bottomBar.setDisable(value.isDisable());
                    bottomBar.groupSize = groupIndex + 1;
                    formDataList.add(bottomBar);
                    addIndex(bottomBar.getId(), locationIndex);
                } else {
                    formDataList.add(value);
                    value.calcLocation = ++locationIndex;
                    addIndex(value.getId(), locationIndex);
                }
            }
            // The snapshot is applied only once.
            filteredBeans.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the first row of any of the given types whose input has focus, or null.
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


    /**
     * 更新出差时长
     */
    public void updateTravelDays(FormDataJsonBean templateInfo) {
        billId = "0";
        try {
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
                        DateTimeData start = bean.dateTimeData1;
                        DateTimeData end = bean.dateTimeData2;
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
                // For example, trips [1..5], [3..8] and [10..12] (in days) merge into [1..8] and
                // [10..12]. After each merge the scan restarts at 0, because the widened span may
                // now overlap trips already passed.
                int i = 0;
                while (i < startData.size()) {
                    DateTimeData snext = startData.get(i);
                    DateTimeData enext = endData.get(i);
                    Date ssnext = snext.getDate(true);
                    Date eenext = enext.getDate(true);
                    int src = -1;
                    // A trip that starts inside the current span extends the span's end if it ends
                    // later.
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
                        // When a merge used up the last remaining trip, i becomes -1, so the check
                        // below still records the span and the loop then ends.
                        i = -1;
                    }
                    // Once every remaining trip has been scanned without a merge, the current span
                    // is final. It is recorded and the next trip starts a new span; if that was
                    // the last trip, it is recorded on its own.
                    if (i == startData.size() - 1) {
                        sdata.add((DateTimeData) s.clone());
                        edata.add((DateTimeData) e.clone());
                        if (i != -1) {
                            s = startData.get(0);
                            e = endData.get(0);
                            startData.remove(0);
                            endData.remove(0);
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
                String value = DocumentsUtils.inclusiveDayCount(start.getDate(true).getTime(),
                        end.getDate(true).getTime());
                // For example, spans of 8 and 3 days add up to "11".
                billId = BigDecimalUtils.addWithScale(billId, value, 0);
            }
            if (!TextUtils.isEmpty(billId)) {
                for (int i = 0; i < formDataList.size(); i++) {
                    FormDataJsonBean b1 = formDataList.get(i);
                    if (ConstantConfig.SUBTRAVEL.getValue().equals(b1.getSubtype()) &&
                            ConstantConfig.TRAVELTIME.getValue().equals(b1.getKeyName())) {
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
            if (templateInfo.countLocation == -1) {
                if (!ListUtil.isEmpty(formDataList)) {
                    for (FormDataJsonBean b : formDataList) {
                        if (ConstantConfig.GOCOMEUNIT.getValue().equals(b.getType())) {
                            String json = gson.toJson(b.getValueItem());
                            CorrespondentDetailVO correspondentDetailVO = gson.fromJson(json, CorrespondentDetailVO.class);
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
                        String json = gson.toJson(bean.getValueItem());
                        CorrespondentDetailVO correspondentDetailVO = gson.fromJson(json, CorrespondentDetailVO.class);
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


    /**
     * Empty here. It is called as a completion hook after association submission, cost generation
     * and approval totals.
     */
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
            if (BigDecimalUtils.compareToZero(value) > 0) {
                for (FormDataJsonBean bean : formDataList) {
                    if (ConstantConfig.LABELTEXT.getValue().equals(bean.getType()) &&
                            ConstantConfig.TRAVELAPPROVALSUBSIDYAMOUNT.getValue().equals(bean.getKeyName())) {
                        bean.setValue(value);
                        recyclerView.post(() -> notifyBeanRow(bean));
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
            String remaining = BigDecimalUtils.subtractString(reimburseTotal, companyPaidTotal);
            boolean exhausted = false;
            String total = "0";
            if (!ListUtil.isEmpty(list)) {
                for (LoanDataInfo info : list) {
                    // Once the remaining amount is used up, every later loan is set to 0.
                    if (exhausted) {
                        info.setOriginalAmount("0");
                        info.setAmount("0");
                        continue;
                    }
                    remaining = BigDecimalUtils.subtractString(remaining, info.getOriginalNoCancelAmount());
                    if (BigDecimalUtils.toBigDecimal(remaining).compareTo(new BigDecimal("0")) <= 0) {
                        info.setOriginalAmount(BigDecimalUtils.addString(info.getOriginalNoCancelAmount(), remaining));
                        // The CNY amount is the original amount multiplied by the loan's rate.
                        info.setAmount(CurrencyUtils.multiplyByRate(info.getOriginalAmount(), info.getCurrencyRate()));
                        exhausted = true;
                        continue;
                    }
                    info.setOriginalAmount(info.getOriginalNoCancelAmount());
                    info.setAmount(CurrencyUtils.multiplyByRate(info.getOriginalAmount(), info.getCurrencyRate()));
                }
                for (LoanDataInfo info : list) {
                    if (!TextUtils.isEmpty(info.getAmount()) && CurrencyUtils.isCnyCode(CurrencyUtils.orCnyCode(info.getCurrencyCode()))) {
                        total = BigDecimalUtils.addString(total, info.getAmount());
                    }
                }
            }
            loanTotal = total;
            // Without full cover, a single loan of 500 leaves 300, so writeOffTotal is 800 − 300 =
            // 500.
            if (BigDecimalUtils.toBigDecimal(remaining).compareTo(new BigDecimal("0")) <= 0) {
                writeOffTotal = BigDecimalUtils.subtractString(reimburseTotal, companyPaidTotal);
            } else {
                writeOffTotal = BigDecimalUtils.subtractString(BigDecimalUtils.subtractString(reimburseTotal, companyPaidTotal), remaining);
            }
            for (RelevanceItemInfo relevanceItemInfo : templateInfo.getLinked()) {
                List<Integer> listIndex = indexMap.get(relevanceItemInfo.getId());
                if (ListUtil.isEmpty(listIndex)) {
                    continue;
                }
                for (Integer index : listIndex) {
                    EventBus.getDefault().post(new SelectDataEvent(templateInfo.getType(),
                            index.intValue(), writeOffTotal, 3, eventTag));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns MD5.encode of the text; null or empty text gives "" without hashing.
     */
    public String hashJson(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        return MD5.encode(s);

    }

    /**
     * Counts the budget occupy entries marked exceed across every check and detail; empty input
     * gives 0.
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
                // Each linked id's positions are recomputed with this row as the source, so within
                // its own table only this row's group is refreshed.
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
     * Counts every occupy entry, whether exceeded or not.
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
                double amount = 0d;
                double duration = 0d;
                for (FormDataJsonBean bean : list) {
                    if (ConstantConfig.SUBAMOUNT.getValue().equals(bean.getKeyName())) {
                        try {
                            amount = Double.parseDouble(bean.getValue().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (ConstantConfig.DURATION.getValue().equals(bean.getKeyName())) {
                        try {
                            duration = Double.parseDouble(bean.getValue().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (amount == 0 || duration == 0) {
                    if (amount != 0) {
                        sum = BigDecimalUtils.addDouble(sum, amount);
                    }
                } else {
                    double rowAmount = BigDecimalUtils.multiplyDouble(amount, duration);
                    sum = BigDecimalUtils.addDouble(sum, rowAmount);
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

    public String getUserId() {
        return userInfo != null ? userInfo.getId() : null;
    }

    /**
     * 重置 后的数据项
     */
    public void resetItems() {
        for (int i = 0; i < formDataList.size(); i++) {
            FormDataJsonBean d = formDataList.get(i);
            currencyInfo = CurrencyUtils.parseCurrencyInfo(null, null);
            d.setValue(null);
            d.setList(null);
            d.setValueItem(null);
            Arrays.fill(d.mark, "");
            d.quickAdapter = null;
            d.bankCardInfo = null;
            d.setVo(null);

            sourceTemplate = null;
            contractItem = null;

            if (ConstantConfig.TOTALCOUNT.getValue().equals(d.getType())) {

                reimburseTotal = "0";
                writeOffTotal = "0";
                companyPaidTotal = "0";
                //预算占用
                template.setBillCheckInfoList(null);
                d.refreshItem = 3;
            }

        }
    }

    /**
     * Returns the first row whose type and keyName are both OWNER, or null.
     */
    public FormDataJsonBean findOwnerItem() {
        for (FormDataJsonBean b : formDataList) {
            if (ConstantConfig.OWNER.getValue().equals(b.getType()) &&
                    ConstantConfig.OWNER.getValue().equals(b.getKeyName())) {
                return b;
            }
        }
        return null;
    }

    /**
     * Returns its argument unchanged.
     */
    private String echo(String hello) {
        return hello;
    }

    /**
     * Loan rows whose limitLoan is 2 are cleared, flagged with refresh type 4 and recomputed with
     * no loans, which posts a writeOffTotal of 0 when the remaining amount is positive.
     */
    public void resetLoanItems() {
        if (!ListUtil.isEmpty(formDataList)) {
            for (FormDataJsonBean bean : formDataList) {
                if (ConstantConfig.LOAN.getValue().equals(bean.getType()) && bean.getLimitLoan() == 2) {
                    bean.setValue(null);
                    bean.setList(null);
                    bean.refreshItem = 4;
                    updateLoanAmounts(null, bean);
                    recyclerView.post(() -> notifyBeanRow(bean));
                }
            }
        }
    }

    /**
     * Returns the text value of the first reference field keyed as the project id, or "".
     */
    public String getProjectIdValue() {
        for (FormDataJsonBean bean : formDataList) {
            if (ConstantConfig.REFERENCEFILE.getValue().equals(bean.getType()) &&
                    ConstantConfig.PROJECTID.getValue().equals(bean.getKeyName())) {
                return bean.getValue() != null ? String.valueOf(bean.getValue()) : "";
            }
        }
        return "";

    }

    /**
     * 详情（审批）模式：表单只读，仅审批可编辑的字段可改
     */
    public boolean isApprovalMode() {
        return isModeThree();
    }

    /**
     * True in mode three even when the readOnly flag is false.
     */
    public boolean isReadOnly() {
        return isReadOnly || isModeThree();
    }

    /**
     * False once the activity is finishing.
     */
    public boolean isAvailable() {
        return activity != null && !activity.isFinishing();
    }

    /**
     * 刷新合计行
     */
    public void refreshTotal() {
        // Redraws the total row, if the form has one.
        FormDataJsonBean totalBean = findTotalCountBean();
        if (totalBean != null) {
            recyclerView.post(() -> notifyBeanRow(totalBean));
        }
    }

    /**
     * 往来单位变更后清空收款账户
     */
    public void resetPaymentAccount() {
        for (FormDataJsonBean bean : formDataList) {
            if (ConstantConfig.ACCOUNT.getValue().equals(bean.getType())
                    || ConstantConfig.COMPANYACCOUNT.getValue().equals(bean.getType())) {
                bean.setValue(null);
                bean.setVo(null);
                bean.bankCardInfo = null;
                recyclerView.post(() -> notifyBeanRow(bean));
            }
        }
    }

    /**
     * 项目变更后需重新分摊：清空已有的分摊
     */
    public void onProjectChanged() {
        if (costShareBean == null || template == null || ListUtil.isEmpty(template.getCostShareList())) {
            return;
        }
        template.getCostShareList().clear();
        refreshOtherItem(new SelectDataEvent(COSTSHARING.getValue(), costShareBean.realLocation,
                new ArrayList<SaveCostSharingInfo>(), 2, eventTag));
    }

    /**
     * 提交人的部门变更后，按提交人字段更新单据的提交部门
     */
    public void refreshSubmitter() {
        for (FormDataJsonBean bean : formDataList) {
            if (SUBMITTER.getValue().equals(bean.getType()) && bean.getValue() != null && userInfo != null) {
                SubmitterDepartmentInfo info = gson.fromJson(gson.toJson(bean.getValue()), SubmitterDepartmentInfo.class);
                userInfo.setDepartmentId(info.getDepartmentId());
                userInfo.setDepartmentName(info.getDepartmentName());
                return;
            }
        }
    }

    /**
     * 标记提交被预警的人员所在的字段
     */
    public void markWarningUsers(List<String> userIds) {
        for (FormDataJsonBean bean : formDataList) {
            if (!ListUtil.isEmpty(bean.listUser)) {
                for (UserInfo user : bean.listUser) {
                    if (userIds.contains(user.getId())) {
                        bean.setWarningReminder(1);
                        recyclerView.post(() -> notifyBeanRow(bean));
                        break;
                    }
                }
            } else if (SUBMITTER.getValue().equals(bean.getType()) && bean.getValue() != null) {
                SubmitterDepartmentInfo info = gson.fromJson(gson.toJson(bean.getValue()), SubmitterDepartmentInfo.class);
                if (userIds.contains(info.getUserId())) {
                    bean.setWarningReminder(1);
                    recyclerView.post(() -> notifyBeanRow(bean));
                }
            }
        }
    }

    /**
     * 标记提交被预警的部门所在的字段
     */
    public void markWarningDepartments(List<String> departmentIds) {
        for (FormDataJsonBean bean : formDataList) {
            String departmentId = null;
            if (SUBMITTER.getValue().equals(bean.getType()) && bean.getValue() != null) {
                departmentId = gson.fromJson(gson.toJson(bean.getValue()), SubmitterDepartmentInfo.class).getDepartmentId();
            } else if (DEPARTMENT.getValue().equals(bean.getType()) && bean.getList() != null) {
                List<UserInfo> departments = gson.fromJson(gson.toJson(bean.getList()), new TypeToken<List<UserInfo>>() {
                }.getType());
                for (UserInfo department : departments) {
                    if (departmentIds.contains(department.getId())) {
                        departmentId = department.getId();
                    }
                }
            }
            if (departmentId != null && departmentIds.contains(departmentId)) {
                bean.setWarningReminder(1);
                recyclerView.post(() -> notifyBeanRow(bean));
            }
        }
    }
}
