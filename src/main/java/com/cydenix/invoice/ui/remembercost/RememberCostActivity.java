/*
 * Shows a form for recording one expense entry, built from a server template, and either saves it
 * or hands the result back to the screen that opened it. The static launchers pack every option
 * into Intent extras. initView reads them into fields and connects the DocumentsHelper, the
 * adapter and the RecyclerView. initData then chooses one of three starting points: fetch an
 * existing cost by id, rebuild a cost passed in the SelectDataEvent, or load a blank template for
 * a cost type. Later form edits arrive as EventBus events; picking a different expense type
 * reloads the template and carries the filled-in values across. activityType decides which bottom
 * buttons appear and where saveCost sends the result.
 */
package com.cydenix.invoice.ui.remembercost;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSON;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.BasePopupWindow;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.ButtonCostType;
import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.documents.value.DateAreaValue;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.model.mileage.MileageItemBean;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.JavaUtils;
import com.cydenix.common.util.BNKeyBoardManager;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.common.util.MyUtil;
import com.cydenix.base.util.Util;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.components.widget.MyLinearLayoutManager;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityExpenseCostBinding;
import com.cydenix.invoice.ui.cost.CostEvent;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.DocumentsEvent;
import com.cydenix.invoice.ui.documents.DocumentsHelper;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.documents.SelectAttachmentActivity;
import com.cydenix.invoice.ui.documents.adapter.DecumentsAdapter;
import com.cydenix.invoice.ui.documents.order.CtripOrderActivity;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.cydenix.invoice.ui.documents.utils.DelegateUtil;
import com.cydenix.invoice.ui.invoice.InvoiceEvent;
import com.cydenix.invoice.widget.ResizeLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom buttons created by renderBottomButtons route here through onClick, and each button
 * identifies itself by the ButtonCostType stored as its view tag. activityType, costId, costTypeId
 * and templateInfo are mutable fields read and written by several network callbacks, so the order
 * of those callbacks matters.
 */
public class RememberCostActivity extends BaseBindingActivity<ActivityExpenseCostBinding> implements
        View.OnClickListener, ResizeLayout.OnResizeListener {
    /**
     * launch writes every one of these keys and initView reads them back, so both sides must use
     * the same constants.
     */
    private static final String EXTRA_TYPE = "type";//操作类型
    private static final String EXTRA_COST_ID = "COST_ID";//费用单ID
    private static final String EXTRA_COST_CREATE_INFO = "costCreateInfo";
    private static final String EXTRA_INVOICE_INFO_LIST = "invoiceInfoList";
    private static final String EXTRA_SELECT_DATA = "selectData";
    private static final String EXTRA_TEMPLATE_DETAIL = "TEMPLATE_DETAIL";
    private static final String EXTRA_MILEAGE_LIST = "MILEAGE_LIST";//里程报销
    private static final String EXTRA_COST_TYPE_ID = "COST_TYPE_ID";

    public static final int REQUEST_CODE = 110;//请求码
    /**
     * initData, resolveButtons, loadTemplate, loadTemplateByCostType and saveCost all branch on
     * these codes, so adding a code means checking each of those branches.
     */
    public static final int TYPE_CODE_1 = 1;//新建
    public static final int TYPE_CODE_2 = 2;//重提
    public static final int TYPE_CODE_3 = 3;//发票建账
    public static final int TYPE_CODE_4 = 4;//外币
    /**
     * Types 2 and 5 share the "RESUBMIT" fetch in loadTemplate and keep the old id and status in
     * loadTemplateByCostType. They differ elsewhere: type 2 gets SAVE plus a possible
     * SAVE_TO_APPLY, while type 5 gets SAVE only and posts its result back through selectDataEvent
     * after saving.
     */
    public static final int TYPE_CODE_5 = 5;//重提
    public static final int TYPE_CODE_6 = 6;//编辑
    public static final int TYPE_CODE_7 = 7;//编辑外币
    public static final int TYPE_CODE_8 = 8;//费用详情
    public static final int TYPE_CODE_9 = 9;//里程报销

    private BusinessServerApiImpl serverApi;
    /**
     * Read from EXTRA_TYPE in initView, falling back to 1 (TYPE_CODE_1) when the extra is absent.
     */
    private int activityType;
    /**
     * The adapter and helper exist from construction; initView hands the adapter, RecyclerView and
     * fragment manager to the helper before any template is loaded.
     */
    private DecumentsAdapter adapter = new DecumentsAdapter();
    private DocumentsHelper documentsHelper = new DocumentsHelper(this);
    /**
     * Null for a new cost. In type 6 it is replaced by the id of the CostListInfo carried in
     * selectDataEvent.
     */
    private String costId;//费用单ID
    private SelectDataEvent selectDataEvent;
    private List<InvoiceInfo> invoiceInfoList;
    /**
     * Makes sure the invoices from startWithInvoices are injected only once. Type 3 runs
     * loadTemplateByCostType, injects the invoices and sets this flag, then calls
     * loadCostTypeByInvoice. If that picks another type, loadTemplateByCostType runs again and
     * skips injection; the invoices come across through the field merge instead.
     */
    private boolean invoiceSubmitted;
    private BasePopupWindow morePopupWindow;
    /**
     * Comes from EXTRA_TEMPLATE_DETAIL and is passed to the helper. When true, resolveButtons
     * offers fewer buttons and saveCost posts the saved cost back instead of opening another
     * screen.
     */
    private boolean templateDetail;
    /**
     * savedScrollY is the scroll position remembered when the ScrollView jumps near the top while
     * the keyboard is shown. The scroll listener keeps restoring it.
     */
    public int savedScrollY = 0;
    /**
     * 1 while the soft keyboard is shown and 0 otherwise. The scroll listener also resets it to 0
     * once it has detected a jump.
     */
    public int keyboardState = 0;
    private BNKeyBoardManager keyBoardManager;
    /**
     * 1 while a jump restore is in progress. The keyboard-hide handler resets it to 0 and skips
     * its own scroll-to-last-item for that hide.
     */
    public int scrollToBottomFlag = 0;
    /**
     * Rebuilt from scratch by resolveButtons on every template load. The full list, not the
     * trimmed row, is what the More menu receives.
     */
    private List<String> buttonNames = new ArrayList();
    /**
     * Assigned only in loadTemplate's success callback. TO_APPLY returns early until that fetch
     * has succeeded.
     */
    private TemplateDataTypeInfo lastTemplateInfo;
    /**
     * A snapshot of documentsHelper.template taken just before a cost-type switch.
     * loadTemplateByCostType copies its field values, cost share list and, for types 2 and 5, id
     * and status into the newly fetched template.
     */
    private TemplateDataTypeInfo templateInfo;
    /**
     * The id of the last, deepest node of the selected expense-type path. Comparing against it
     * stops the same template from being reloaded when the user picks the type that is already
     * selected.
     */
    private String costTypeId;
    /**
     * initView replaces this with the EXTRA_MILEAGE_LIST value, which is null when no list was
     * passed.
     */
    private List<MileageItemBean> mileageList = new ArrayList<>();

    /**
     * Passes only the type, cost id and user; the invoice list, select data, mileage list and cost
     * type id extras are null, and template-detail is false.
     */
    public static void start(Context context, int enterType, String cost_id, UserInfo originalUserInfo) {
        launch(context, enterType, cost_id, originalUserInfo, null, null, false, null, null);
    }

    /**
     * 里程报销
     */
    public static void startFromMileage(Context context, int type, String costTypeId, List<MileageItemBean> itemInfos) {
        // No user is passed, so initView falls back to the user from UserManager. costTypeId
        // becomes documentsHelper.sourceName and is the first template fetched.
        launch(context, type, null, null, null, null, false, itemInfos, costTypeId);
    }

    /**
     * Opens an empty new-cost form (TYPE_CODE_1) with no cost type preset, so the first fetch in
     * initListeners uses a null costTypeId.
     */
    public static void startWithUser(Context context, UserInfo originalUserInfo) {
        launch(context, TYPE_CODE_1, null, originalUserInfo, null, null, false, null, null);
    }

    /**
     * The caller picks the type; for types 4 and 7 selectDataEvent.data must hold a CurrencyInfo,
     * and for type 6 it must hold a CostListInfo.
     */
    public static void startWithSelectData(Context context, SelectDataEvent selectDataEvent, int activityType, UserInfo originalUserInfo) {
        launch(context, activityType, null, originalUserInfo, null, selectDataEvent, false, null, null);
    }

    /**
     * Type 3: the listed invoices are injected into the form's invoice fields, and the cost type
     * is then matched from the last invoice.
     */
    public static void startWithInvoices(Context context, List<InvoiceInfo> invoiceInfoList, UserInfo originalUserInfo) {
        launch(context, TYPE_CODE_3, null, originalUserInfo, invoiceInfoList, null, false, null, null);
    }

    /**
     * The list arguments are cast to Serializable before putExtra. A null list passes through as
     * null, but a non-null list must itself implement Serializable, such as ArrayList, or the cast
     * throws ClassCastException.
     */
    public static void launch(Context context, int enterType, String cost_id, UserInfo originalUserInfo,
                              List<InvoiceInfo> invoiceInfoList, SelectDataEvent selectDataEvent, boolean isTemplateDetail, List<MileageItemBean> mileageItemInfos, String costTypeId) {
        Intent intent = new Intent(context, RememberCostActivity.class);
        intent.putExtra(Constant.originalUserInfoKey, originalUserInfo);
        intent.putExtra(EXTRA_INVOICE_INFO_LIST, (Serializable) invoiceInfoList);
        intent.putExtra(EXTRA_SELECT_DATA, selectDataEvent);
        intent.putExtra(EXTRA_COST_ID, cost_id);
        intent.putExtra(EXTRA_TYPE, enterType);
        intent.putExtra(EXTRA_TEMPLATE_DETAIL, isTemplateDetail);
        intent.putExtra(EXTRA_MILEAGE_LIST, (Serializable) mileageItemInfos);
        intent.putExtra(EXTRA_COST_TYPE_ID, costTypeId);
        context.startActivity(intent);
        return;
    }

    /**
     * Requires API 23 because initData can reach initListeners, which uses
     * View.setOnScrollChangeListener, added in that API level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setTitleText("记费用");
        serverApi = new BusinessServerApiImpl();
        documentsHelper.setApproval(false);
        documentsHelper.setCostSharing(true);
        // Events created here pass this tag, and onSelectDataEvent and onInvoiceEvent accept only
        // events whose className equals this same class name.
        documentsHelper.eventTag = JavaUtils.getClassName(this);
        templateDetail = getIntent().getBooleanExtra(EXTRA_TEMPLATE_DETAIL, false);
        documentsHelper.setTemplateDetail(templateDetail);

        // Defaults to TYPE_CODE_1 when the extra is missing.
        activityType = getIntent().getIntExtra(EXTRA_TYPE, 1);
        costId = getIntent().getStringExtra(EXTRA_COST_ID);
        // Both lists come back null when no list extra was sent, which overwrites the empty
        // mileageList set at construction.
        invoiceInfoList = (List<InvoiceInfo>) getIntent().getSerializableExtra(EXTRA_INVOICE_INFO_LIST);
        mileageList = (List<MileageItemBean>) getIntent().getSerializableExtra(EXTRA_MILEAGE_LIST);

        selectDataEvent = (SelectDataEvent) getIntent().getSerializableExtra(EXTRA_SELECT_DATA);
        costTypeId = getIntent().getStringExtra(EXTRA_COST_TYPE_ID);
        // A passed cost type id becomes the helper's sourceName; loadTemplate and
        // onSelectDataEvent update both fields together after later type changes.
        if (!TextUtils.isEmpty(costTypeId)) {
            documentsHelper.sourceName = costTypeId;
        }
        // Copies the bill context into the helper: delId, billNo from the event id, and the
        // invoice check infos. The event's data field changes meaning by type: a CurrencyInfo for
        // types 4 and 7, and a CostListInfo for type 6, which initData reads.
        if (selectDataEvent != null) {
            documentsHelper.delId = selectDataEvent.delId;
            documentsHelper.billNo = selectDataEvent.id;
            if (activityType == TYPE_CODE_4 || activityType == TYPE_CODE_7) {
                if (selectDataEvent.data != null) {
                    documentsHelper.setCurrencyInfo((CurrencyInfo) selectDataEvent.data);
                }
            }
            documentsHelper.invoiceCheckInfos = selectDataEvent.invoiceCheckInfoDTOS;
        }

        UserInfo originalUserInfo = (UserInfo) getIntent().getSerializableExtra(Constant.originalUserInfoKey);
        // Without an explicit original user the form acts for the logged-in user; resolveButtons
        // also accepts this user as an owner in detail mode.
        if (originalUserInfo == null) {
            originalUserInfo = UserManager.getInstance().getUserInfo();
        }
        documentsHelper.userInfo = originalUserInfo;

        // The override only returns the superclass value, so scrolling behaves exactly as in
        // MyLinearLayoutManager.
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        };
        binding.mRecyclerView.setLayoutManager(linearLayoutManager);
        // After the adapter is set, change animations are switched off on the SimpleItemAnimator,
        // so items changed through refreshItemAt update in place instead of cross-fading.
        binding.mRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) binding.mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        documentsHelper.fragmentManager = getSupportFragmentManager();
        documentsHelper.adapter = adapter;
        documentsHelper.recyclerView = binding.mRecyclerView;
        // Resize callbacks come back through onKeyboardShown, onKeyboardHidden and
        // onVisibleHeightChanged; only onKeyboardHidden does any work.
        binding.mMainLayout.setOnResizeListener(this);
        binding.mTvCtrip.setOnClickListener(view -> onCtripClick(view));
        // The @Subscribe handlers below receive events only after this registration.
        registerEventBus();
        // Delegates are injected into the adapter together with the helper; onDestroy unregisters
        // them from the same adapter.
        DelegateUtil.injectDelegates(adapter, documentsHelper);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {
        // Types 8, 2, 5 and 6 open an existing cost. All other types start from a cost-type
        // template through initListeners, which is also the only path that sets up the keyboard
        // and scroll listeners.
        if (activityType == TYPE_CODE_8 || activityType == TYPE_CODE_2 || TYPE_CODE_5 == activityType || TYPE_CODE_6 == activityType) {
            // The helper receives 4 here, or 3 in detail mode just below; isCalculating is set
            // only for the editable types 2, 5 and 6.
            documentsHelper.itemCount2 = 4;
            if (activityType == TYPE_CODE_2 || TYPE_CODE_5 == activityType || TYPE_CODE_6 == activityType) {
                documentsHelper.isCalculating = true;
            }
            if (activityType == TYPE_CODE_8) {
                setTitleText("费用详情");
                documentsHelper.itemCount2 = 3;
            }
            // Types 8, 2 and 5 always fetch the cost by costId. Type 6 fetches only when the
            // passed CostListInfo has no customData; otherwise the block further down builds the
            // template locally without a server call.
            if (TYPE_CODE_6 !=activityType){
                loadTemplate(costId);
            }
            if (TYPE_CODE_6 == activityType){
                if (selectDataEvent!=null&&selectDataEvent.data!=null){
                    CostListInfo costInfo = (CostListInfo) selectDataEvent.data;
                    if (costInfo!=null){
                        costId = costInfo.getId();
                    }
                    if (costInfo.getCustomData() == null){
                        loadTemplate(costId);
                    }

                }
            }
        } else {
            initListeners();
        }
        // Type 6 with customData: the stored JSON array of form fields is parsed with fastjson,
        // using the Gson TypeToken only to describe the List<FormDataJsonBean> type. Cost share
        // data, icon and type name are copied from the list entry, so the form reopens exactly as
        // it was saved.
        if (TYPE_CODE_6 == activityType) {
            CostListInfo costListInfo = (CostListInfo) selectDataEvent.data;
            if (costListInfo != null && !TextUtils.isEmpty(costListInfo.getCustomData())) {
                TemplateDataTypeInfo templateDataTypeInfo = new TemplateDataTypeInfo();
                Type type = new TypeToken<List<FormDataJsonBean>>() {
                }.getType();
                List<FormDataJsonBean> fromDataJsonBeans = JSON.parseObject(costListInfo.getCustomData(), type);
                templateDataTypeInfo.setFormDataJson(fromDataJsonBeans);
                templateDataTypeInfo.setCostShareList(costListInfo.getCostShareList());
                templateDataTypeInfo.setCostShare(costListInfo.getCostShare());
                templateDataTypeInfo.setIcon(costListInfo.getExpenseTypeIcon());
                templateDataTypeInfo.setExpenseTypeIcon(costListInfo.getExpenseTypeIcon());
                templateDataTypeInfo.setExpenseTypeName(costListInfo.getExpenseTypeName());
                documentsHelper.loadTemplate(templateDataTypeInfo);
                //是否有权操作
                resolveButtons(templateDataTypeInfo);
            }
        }
    }

    /**
     * Copies the fields of a template returned by the server into a CostListInfo. It is used after
     * a server save and by TO_APPLY, either to open the expense account screen or to return the
     * cost through selectDataEvent.
     */
    private CostListInfo buildCostListInfo(TemplateDataTypeInfo templateInfo) {
        CostListInfo costListInfo = new CostListInfo();
        costListInfo.setExpenseTypeName(templateInfo.getExpenseTypeName());
        costListInfo.setExpenseTypeIcon(templateInfo.getExpenseTypeIcon());
        costListInfo.setId(templateInfo.getId());
        costListInfo.setAmount(templateInfo.getAmount());
        costListInfo.setOriginalCurrencyAmount(templateInfo.getOriginalCurrencyAmount());
        costListInfo.setReason(templateInfo.getReason());
        costListInfo.setElectronicCount(templateInfo.getElectronicCount());
        costListInfo.setPaperCount(templateInfo.getPaperCount());
        costListInfo.setEnclosureCount(templateInfo.getEnclosureCount());
        costListInfo.setStartAt(templateInfo.getStartAt());
        costListInfo.setEndAt(templateInfo.getEndAt());
        costListInfo.setCompanyPay(templateInfo.isCompanyPay());
        costListInfo.setSource(templateInfo.getSource());
        costListInfo.setCostTypePid(templateInfo.getCostTypePid());
        costListInfo.setCostTypeSubid(templateInfo.getCostTypeSubid());
        costListInfo.setCostShareList(templateInfo.getCostShareList());
        costListInfo.setCurrencyCode(templateInfo.getCurrencyCode());
        costListInfo.setCurrencyRate(templateInfo.getCurrencyRate());
        return costListInfo;
    }

    /**
     * Builds a CostListInfo from the form's current field values without any server call; types 6
     * and 7 use it to hand an edited cost back to the caller. It returns null for a null template,
     * and saveCost then posts that null as selectDataEvent.data.
     */
    private CostListInfo buildCostFromTemplate(TemplateDataTypeInfo templateInfo) {
        if (templateInfo != null) {
            CostListInfo costListInfo = new CostListInfo();
            // Each field is checked against every rule below, so one field can set several
            // properties. Cost share data comes from the template, not from any field.
            List<FormDataJsonBean> formDataList = templateInfo.getFormDataJson();
            for (FormDataJsonBean formDataJsonBean : formDataList) {
                if (ConstantConfig.EXPENSETYPE.getValue().equals(formDataJsonBean.getType())) {
                    if ("consumeExpenseType".equals(formDataJsonBean.getKeyName()) && formDataJsonBean.getValue() != null) {
                        List<CostTypeTreeInfo> itemTree = (List<CostTypeTreeInfo>) formDataJsonBean.getValue();
                        StringBuffer stringBuffer = new StringBuffer();
                        // Joins node names with a trailing slash, then cuts at the last slash. For
                        // example, nodes "Travel" and "Hotel" give "Travel/Hotel/", which becomes
                        // "Travel/Hotel".
                        for (CostTypeTreeInfo costTypeTreeInfo : itemTree) {
                            stringBuffer.append(costTypeTreeInfo.getName()).append("/");
                        }
                        // With no nodes the buffer is empty, so lastIndexOf would return -1 and
                        // substring would fail; the check avoids both.
                        if (!TextUtils.isEmpty(stringBuffer)) {
                            int indexOf = stringBuffer.toString().lastIndexOf("/");
                            costListInfo.setExpenseTypeName(stringBuffer.toString().substring(0, indexOf));
                        }
                    }
                }
                // Either the consume amount or the subsidy amount key sets the amount. The raw
                // input is kept as the original currency amount, a CNY amount is derived with the
                // helper's currency (or its default), and that currency's code and rate are
                // recorded.
                if (ConstantConfig.CONSUMEAMOUNT.getValue().equals(formDataJsonBean.getKeyName()) || ConstantConfig.CONSUMESUBSIDYAMOUNT.getValue().equals(formDataJsonBean.getKeyName())) {
                    costListInfo.setAmount(CurrencyUtils.toCnyAmount(formDataJsonBean.valueOrEmpty(), documentsHelper.getCurrencyOrDefault()));
                    costListInfo.setOriginalCurrencyAmount(formDataJsonBean.valueOrEmpty());
                    CurrencyInfo currencyInfo = documentsHelper.getCurrencyOrDefault();
                    if (currencyInfo != null) {
                        costListInfo.setCurrencyCode(currencyInfo.getCode());
                        costListInfo.setCurrencyRate(currencyInfo.getRate());
                    }
                }
                // A single-date field sets only startAt. The date-range branch below sets both
                // ends from its DateAreaValue.
                if (ConstantConfig.DATE.getValue().equals(formDataJsonBean.getType())) {
                    if ("consumeDate".equals(formDataJsonBean.getKeyName())) {
                        costListInfo.setStartAt(formDataJsonBean.valueOrEmpty());
                    }
                }
                if (ConstantConfig.DATEAREA.getValue().equals(formDataJsonBean.getType())) {
                    if ("consumeDate".equals(formDataJsonBean.getKeyName()) && formDataJsonBean.getValue() != null) {
                        DateAreaValue date = (DateAreaValue) formDataJsonBean.getValue();
                        costListInfo.setStartAt(date.getStartAt());
                        costListInfo.setEndAt(date.getEndAt());
                    }
                }
                if ("reason".equals(formDataJsonBean.getKeyName())) {
                    costListInfo.setReason(formDataJsonBean.valueOrEmpty());
                }
                costListInfo.setCostShareList(templateInfo.getCostShareList());
                costListInfo.setCostShare(templateInfo.getCostShare());
            }
            // The id is always costId rather than a form value. customData holds the whole field
            // list, serialised with the helper's exposeGson, so initData can rebuild this form
            // from it later.
            costListInfo.setId(costId);
            costListInfo.setCustomData(documentsHelper.exposeGson.toJson(templateInfo.getFormDataJson()));
            costListInfo.setElectronicCount(templateInfo.getElectronicCount());
            costListInfo.setPaperCount(templateInfo.getPaperCount());
            costListInfo.setEnclosureCount(templateInfo.getEnclosureCount());
            costListInfo.setExpenseTypeIcon(templateInfo.getIcon());
            return costListInfo;
        }
        return null;
    }

    /**
     * Builds the bottom button list from activityType, the template status and ownership, then
     * renders it. Any type not handled here gets an empty list, and renderBottomButtons hides the
     * bar.
     */
    private void resolveButtons(TemplateDataTypeInfo itemInfo) {
        buttonNames.clear();
        if (activityType == TYPE_CODE_1 || activityType == TYPE_CODE_2 || activityType == TYPE_CODE_3 || activityType == TYPE_CODE_9) {
            buttonNames.add(ButtonCostType.SAVE.name());
            // Read as (!templateDetail && (type is not 2 || status is UNBOUND)) || status is
            // DRAFT. Type 1 outside template detail gets SAVE_TO_APPLY; type 2 with status
            // BINDING_WAIT gets SAVE only; a DRAFT always gets it.
            if (!templateDetail && (activityType != TYPE_CODE_2 || "UNBOUND".equals(itemInfo.getStatus())) || "DRAFT".equals(itemInfo.getStatus())) {//草稿
                buttonNames.add(ButtonCostType.SAVE_TO_APPLY.name());
            }
        } else if (activityType == TYPE_CODE_8) {
            // Detail mode offers actions only when the cost's userId matches the logged-in user or
            // the helper's user; otherwise the list stays empty and the bar is hidden.
            UserInfo info = UserManager.getInstance().getUserInfo();
            if (info != null && (info.getId().equals(itemInfo.getUserId()) || documentsHelper.userInfo.getId().equals(itemInfo.getUserId()))) {
                // UNBOUND outside template detail yields three buttons, so renderBottomButtons
                // shows More plus APPROVAL_EDIT and TO_APPLY, and DELETE is reachable only from
                // the menu.
                if ("UNBOUND".equals(itemInfo.getStatus())) {
                    if (!templateDetail) {
                        buttonNames.add(ButtonCostType.APPROVAL_EDIT.name());
                        buttonNames.add(ButtonCostType.TO_APPLY.name());
                        buttonNames.add(ButtonCostType.DELETE.name());
                    } else {
                        buttonNames.add(ButtonCostType.APPROVAL_EDIT.name());
                    }
                } else if ("BINDING_WAIT".equals(itemInfo.getStatus())) {
                    // BINDING_WAIT gets the same layout as UNBOUND, except that VIEW replaces
                    // TO_APPLY.
                    if (!templateDetail) {
                        buttonNames.add(ButtonCostType.APPROVAL_EDIT.name());
                        buttonNames.add(ButtonCostType.VIEW.name());
                        buttonNames.add(ButtonCostType.DELETE.name());
                    } else {
                        buttonNames.add(ButtonCostType.APPROVAL_EDIT.name());
                    }
                } else {
                    // Any other status offers only VIEW, and only when the template links to a
                    // bill id.
                    if (!templateDetail) {
                        if (!TextUtils.isEmpty(documentsHelper.template.getBillId())) {
                            buttonNames.add(ButtonCostType.VIEW.name());
                        }
                    }
                }
            }
        } else if (activityType == TYPE_CODE_4 || activityType == TYPE_CODE_5 || activityType == TYPE_CODE_7 || activityType == TYPE_CODE_6) {
            // Types 4, 5, 6 and 7 can only save; SAVE_TO_APPLY is never offered for them.
            buttonNames.add(ButtonCostType.SAVE.name());
        }
        renderBottomButtons(buttonNames);
    }

    /**
     * Fetches an existing cost's template by id and does nothing for an empty id. Types 2 and 5
     * send "RESUBMIT" as the request type; every other type sends null.
     */
    private void loadTemplate(String id) {
        if (TextUtils.isEmpty(id)) return;
        showLoading();
        String type = null;
        if (activityType == TYPE_CODE_2 || TYPE_CODE_5 == activityType) {
            type = "RESUBMIT";
        }
        serverApi.getCostDetail(id, type, new CallBack<TemplateDataTypeInfo>() {
            @Override
            public void onSuccess(TemplateDataTypeInfo templateDataTypeInfo, String response, String msg) {
                hideLoading();
                // Loading is hidden before this check, so a finishing activity still clears its
                // spinner but never touches its views.
                if (isFinishing()) return;
                // When the caller asked for invoice checking, invoice fields are made optional
                // before the helper receives them.
                if (selectDataEvent != null && selectDataEvent.invoiceCheck) {
                    for (FormDataJsonBean formDataJsonBean : templateDataTypeInfo.getFormDataJson()) {
                        if (ConstantConfig.INVOICE.getValue().equals(formDataJsonBean.getType())) {
                            formDataJsonBean.setRequired(false);
                        }
                    }
                }
                // Detail mode hides the expense type and owner fields; these flags are set before
                // the template is loaded into the helper.
                if (activityType == TYPE_CODE_8) {
                    for (FormDataJsonBean formDataJsonBean : templateDataTypeInfo.getFormDataJson()) {
                        if (ConstantConfig.EXPENSETYPE.getValue().equals(formDataJsonBean.getType())) {
                            formDataJsonBean.setHide(true);
                        }
                        if (ConstantConfig.OWNER.getValue().equals(formDataJsonBean.getType())) {
                            formDataJsonBean.setHide(true);
                        }
                    }
                } else if (activityType == TYPE_CODE_2 || TYPE_CODE_5 == activityType) {
                    // For resubmission, costTypeId is restored from the deepest node of the saved
                    // expense type, so a later type pick is compared against it. The Gson round
                    // trip turns the stored value, whatever its runtime form, into
                    // CostTypeTreeInfo objects.
                    for (FormDataJsonBean formDataJsonBean : templateDataTypeInfo.getFormDataJson()) {
                        if (ConstantConfig.EXPENSETYPE.getValue().equals(formDataJsonBean.getType())) {
                            if (formDataJsonBean.getValue() != null) {
                                List<CostTypeTreeInfo> itemTree = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(formDataJsonBean.getValue()), new TypeToken<List<CostTypeTreeInfo>>() {
                                }.getType());
                                if (!ListUtil.isEmpty(itemTree)) {
                                    costTypeId = itemTree.get(itemTree.size() - 1).getId();
                                    documentsHelper.sourceName = costTypeId;
                                }
                            }
                        }
                    }
                }
                // The helper gets the template before resolveButtons runs; lastTemplateInfo is set
                // so TO_APPLY has data to convert.
                documentsHelper.loadTemplate(templateDataTypeInfo);
                lastTemplateInfo = templateDataTypeInfo;
                resolveButtons(templateDataTypeInfo);
                // The order button starts hidden and is shown only in detail mode for the two
                // order sources checked here; clicking it calls onCtripClick.
                binding.mTvCtrip.setVisibility(View.GONE);
                if (activityType == TYPE_CODE_8 && ("CTRIP".equals(templateDataTypeInfo.getSource()) || "RH_TRAVEL".equals(templateDataTypeInfo.getSource()))) {
                    binding.mTvCtrip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                hideLoading();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * The parameter is a cost type id. The tree is fetched for the helper's bill, delId and user;
     * each returned node whose id equals that parameter becomes a one-element value of the expense
     * type field, which is then refreshed on screen.
     */
    private void loadCostTypeTree(String type) {
        showLoading();
        serverApi.getCostTypeTree(documentsHelper.billNo, documentsHelper.delId, documentsHelper.userInfo.getId(), new CallBack<List<CostTypeTreeInfo>>() {
            @Override
            public void onSuccess(List<CostTypeTreeInfo> costTypeTreeInfos, String response, String msg) {
                hideLoading();
                templateInfo = documentsHelper.template;
                List<FormDataJsonBean> fromDataJsonBeans = templateInfo.getFormDataJson();
                for (FormDataJsonBean formDataJsonBean : fromDataJsonBeans) {
                    if (ConstantConfig.EXPENSETYPE.getValue().equals(formDataJsonBean.getType())) {
                        for (CostTypeTreeInfo typeTreeInfo : costTypeTreeInfos) {
                            // Only the nodes directly in the returned list are compared; children
                            // are not searched. Type 9 calls this after its template loads, so the
                            // expense type field shows the preset type.
                            if (type.equals(typeTreeInfo.getId())) {
                                List<CostTypeTreeInfo> typeTreeInfoList = new ArrayList<>();
                                typeTreeInfoList.add(typeTreeInfo);
                                formDataJsonBean.setValue(typeTreeInfoList);
                                SelectDataEvent dataEvent = new SelectDataEvent(formDataJsonBean.getType(), formDataJsonBean.getCalcLocation(),
                                        typeTreeInfoList, documentsHelper.eventTag);
                                documentsHelper.refreshItemAt(dataEvent);
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailed(int code, String response, String msg) {
                hideLoading();
            }
        });
    }

    /**
     * Asks the server which cost type path fits an invoice. If the deepest returned node differs
     * from costTypeId, the path is written into the current template, templateInfo is snapshotted,
     * and the template for that type is loaded with the entered values merged in.
     */
    private void loadCostTypeByInvoice(String invoiceId) {
        showLoading();
        serverApi.getInvoiceMatchingCostTypes(invoiceId, documentsHelper.delId, new CallBack<List<CostTypeTreeInfo>>() {
            @Override
            public void onSuccess(List<CostTypeTreeInfo> costTypeTreeInfos, String response, String msg) {
                if (isFinishing()) return;
                hideLoading();
                // An empty result, or a match with the type already selected, changes nothing. For
                // example, with costTypeId "A" a result ending in "A" is ignored, while a result
                // ending in "B" reloads the template for "B".
                if (!ListUtil.isEmpty(costTypeTreeInfos) && !costTypeTreeInfos.get(costTypeTreeInfos.size() - 1).getId().equals(costTypeId)) {
                    templateInfo = documentsHelper.template;
                    List<FormDataJsonBean> fromDataJsonBeans = templateInfo.getFormDataJson();
                    for (FormDataJsonBean formDataJsonBean : fromDataJsonBeans) {
                        if (ConstantConfig.EXPENSETYPE.getValue().equals(formDataJsonBean.getType())) {
                            formDataJsonBean.setValue(costTypeTreeInfos);
                        }
                    }

                    costTypeId = costTypeTreeInfos.get(costTypeTreeInfos.size() - 1).getId();
                    documentsHelper.sourceName = costTypeId;
                    loadTemplateByCostType(costTypeId);
                }
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                showToast(msg);
                hideLoading();
            }
        });
    }

    /**
     * 根据费用类型加载模板
     *
     * @param typeId 费用类型ID
     */
    private void loadTemplateByCostType(String typeId) {
        // Fetches the blank template for a cost type and merges values from templateInfo, the
        // previous form snapshot, into it. It then applies the type-specific presets: type 3
        // invoices, type 9 mileage and cost type, and currency for types 4 and 7.
        showLoading();
        serverApi.getCostTypeTemplate(typeId, new CallBack<TemplateDataTypeInfo>() {
            @Override
            public void onSuccess(TemplateDataTypeInfo templateInfo, String response, String msg) {
                // Unlike loadTemplate, this checks isFinishing before hiding the loading view.
                if (isFinishing()) return;
                hideLoading();
                if (selectDataEvent != null && selectDataEvent.invoiceCheck) {
                    for (FormDataJsonBean formDataJsonBean : templateInfo.getFormDataJson()) {
                        if (ConstantConfig.INVOICE.getValue().equals(formDataJsonBean.getType())) {
                            formDataJsonBean.setRequired(false);
                        }
                    }
                }
                // Merging happens only after a type switch has snapshotted templateInfo. The cost
                // share list is carried over only when the old template had costShare set and a
                // non-empty list.
                if (RememberCostActivity.this.templateInfo != null) {
                    if (RememberCostActivity.this.templateInfo.getCostShare() != null && !ListUtil.isEmpty(RememberCostActivity.this.templateInfo.getCostShareList())) {
                        templateInfo.setCostShareList(RememberCostActivity.this.templateInfo.getCostShareList());
                    }
                    // Resubmissions keep the old id and status, so the save and the buttons still
                    // refer to the existing cost.
                    if (TYPE_CODE_2 == activityType || TYPE_CODE_5 == activityType) {
                        templateInfo.setId(RememberCostActivity.this.templateInfo.getId());
                        templateInfo.setStatus(RememberCostActivity.this.templateInfo.getStatus());
                    }

                    // Fields are paired by type and then by non-empty equal keyName; every match
                    // receives the old value. Invoice fields also keep their list and dataEvent,
                    // so attached invoices survive the switch.
                    for (FormDataJsonBean formDataJsonBean : RememberCostActivity.this.templateInfo.getFormDataJson()) {
                        for (FormDataJsonBean formDataJsonBean1 : templateInfo.getFormDataJson()) {
                            if (formDataJsonBean.getType().equals(formDataJsonBean1.getType())) {
                                if (!TextUtils.isEmpty(formDataJsonBean.getKeyName()) && formDataJsonBean.getKeyName().equals(formDataJsonBean1.getKeyName())) {
                                    formDataJsonBean1.setValue(formDataJsonBean.getValue());

                                    if (ConstantConfig.INVOICE.getValue().equals(formDataJsonBean1.getType())) {
                                        formDataJsonBean1.setList(formDataJsonBean.getList());
                                        formDataJsonBean1.dataEvent = formDataJsonBean.dataEvent;
                                    }

                                }
                            }
                        }
                    }
                }

                // This local variable shadows the lastTemplateInfo field and holds the helper's
                // template from before this load. When that cost already has an id and is of
                // traffic mileage type, every field except the expense type is emptied after the
                // merge, and mileageList is reset.
                TemplateDataTypeInfo lastTemplateInfo = documentsHelper.template;
                if (lastTemplateInfo != null && !TextUtils.isEmpty(lastTemplateInfo.getId())) {
                    if (ConstantConfig.TRAFFIC_MILEAGE.getValue().equals(lastTemplateInfo.getType())) {
                        mileageList = new ArrayList<>();
                        for (FormDataJsonBean mFormDatas : templateInfo.getFormDataJson()) {
                            if (!ConstantConfig.EXPENSETYPE.getValue().equals(mFormDatas.getType())) {
                                mFormDatas.setValue(null);
                                mFormDatas.setList(null);
                            }
                        }
                    }
                }
                // The template is handed to the helper first; the preset blocks below then refresh
                // single items through refreshItemAt.
                documentsHelper.loadTemplate(templateInfo);
                resolveButtons(templateInfo);
                // Mileage entries arrive with only a type id, so the full node is looked up to
                // fill the expense type field.
                if (TYPE_CODE_9 == activityType && !TextUtils.isEmpty(costTypeId)) {
                    loadCostTypeTree(costTypeId);
                }
                // Injects the launching invoices into every invoice field only once (see
                // invoiceSubmitted), then matches a cost type from the last invoice in the list.
                if (TYPE_CODE_3 == activityType && !ListUtil.isEmpty(invoiceInfoList) && !invoiceSubmitted) {
                    invoiceSubmitted = true;
                    for (FormDataJsonBean formDataJsonBean : templateInfo.getFormDataJson()) {
                        if (ConstantConfig.INVOICE.getValue().equals(formDataJsonBean.getType())) {
                            AddCostInfo addCostInfo = new AddCostInfo();
                            addCostInfo.setLocation(formDataJsonBean.calcLocation);
                            addCostInfo.setList(invoiceInfoList);
                            addCostInfo.setType(formDataJsonBean.getType());
                            addCostInfo.setClassName(JavaUtils.getClassName(this));
                            SelectDataEvent event = new SelectDataEvent(addCostInfo.getType(), addCostInfo.getLocation(), addCostInfo, documentsHelper.eventTag);
                            documentsHelper.refreshItemAt(event);
                        }
                    }
                    loadCostTypeByInvoice(invoiceInfoList.get(invoiceInfoList.size() - 1).getId());
                }

                // Each mileage field receives its own deep copy of mileageList, so edits in the
                // form do not change the stored list.
                if (TYPE_CODE_9 == activityType) {
                    if (!ListUtil.isEmpty(mileageList)) {
                        for (FormDataJsonBean formDataJsonBean : templateInfo.getFormDataJson()) {
                            if (ConstantConfig.MILEAGE.getValue().equals(formDataJsonBean.getType())) {
                                List mileageInfoList = Util.deepCopy(mileageList);
                                formDataJsonBean.setList(mileageInfoList);
                                SelectDataEvent event = new SelectDataEvent(formDataJsonBean.getType(),
                                        formDataJsonBean.calcLocation, mileageInfoList, documentsHelper.eventTag);
                                documentsHelper.refreshItemAt(event);
                            }
                        }
                    }
                }

                // Foreign currency types preset each currency type field to the helper's currency
                // or its default.
                if (TYPE_CODE_4 == activityType || TYPE_CODE_7 == activityType) {
                    for (FormDataJsonBean formDataJsonBean : templateInfo.getFormDataJson()) {
                        if (ConstantConfig.CURRENCYTYPE.getValue().equals(formDataJsonBean.getType())) {
                            formDataJsonBean.setValue(documentsHelper.getCurrencyOrDefault());
                        }
                    }

                }
                // When Hawk holds a value for the stored file path key, the attachment picker
                // opens for each file field, with that field's subtype, a single-choice flag taken
                // from isRadio == 1, and a "max" parameter.
                if (null != Hawk.get(Constant.wechatFilePathKey)) {
                    for (FormDataJsonBean formDataJsonBean : templateInfo.getFormDataJson()) {
                        if (ConstantConfig.FILE.getValue().equals(formDataJsonBean.getType())) {
                            SelectDataEvent event = new SelectDataEvent(formDataJsonBean.getType(),
                                    formDataJsonBean.calcLocation, formDataJsonBean.getValue(), documentsHelper.eventTag);
                            event.subType = formDataJsonBean.getSubtype();
                            event.singCheck = formDataJsonBean.getIsRadio() == 1 ? true : false;
                            event.parameterMap.put("max", formDataJsonBean.getMax());
                            SelectAttachmentActivity.launchWithSelectData(context, event);
                        }
                    }
                }
                // Applies to subsidy cost types, judged from the old snapshot's cost type name or
                // type. Inside the loop callback, templateInfo means the newly fetched template,
                // since the parameter shadows the field. Each invoice list is converted to
                // InvoiceInfo objects through Gson and bound with bindInvoices, and the callback
                // returns false to MyUtil.startLoop.
                if (RememberCostActivity.this.templateInfo != null && ("SUBSIDY".equals(RememberCostActivity.this.templateInfo.getCostTypeName()) || "SUBSIDY".equals(RememberCostActivity.this.templateInfo.getType()))) {
                    MyUtil.startLoop(500, new MyUtil.Loop() {
                        @Override
                        public boolean onLoop() {
                            for (FormDataJsonBean formDataJsonBean : templateInfo.getFormDataJson()) {
                                if (ConstantConfig.INVOICE.getValue().equals(formDataJsonBean.getType())&&formDataJsonBean.getList()!=null) {
                                    Gson gson = new Gson();
                                    List<InvoiceInfo> infoList = gson.fromJson(gson.toJson(formDataJsonBean.getList()), new TypeToken<List<InvoiceInfo>>() {
                                    }.getType());
                                    documentsHelper.bindInvoices(infoList, formDataJsonBean);
                                }
                            }
                                return false;
                        }
                    });
                }

            }

            @Override
            public void onFailed(int code, String response, String msg) {
                // A failed fetch leaves the previous form in place and only shows the server
                // message.
                showToast(msg);
                hideLoading();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initListeners() {
        // Loads the starting template for costTypeId before any listener is attached; for a plain
        // new cost that id may be null.
        loadTemplateByCostType(costTypeId);
        // The manager watches the root view. Its callbacks hide the bottom bar while typing and
        // scroll back to the last form item when the keyboard closes.
        keyBoardManager = new BNKeyBoardManager();
        keyBoardManager.attach(this, binding.getRoot());
        keyBoardManager.setKeyboardListener(new BNKeyBoardManager.KeyboardListener() {

            @Override
            public void onKeyboardHide(int keyboardHeight) {
                // Guards against a binding whose bottom group is not present.
                if (binding.mBottomGroup == null) return;
                binding.mBottomGroup.setVisibility(View.VISIBLE);
                // A normal hide scrolls to the last item; after a jump restore (flag 1) this step
                // is skipped, and both flags are reset.
                if (scrollToBottomFlag == 0) {
                    binding.mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    });
                }
                keyboardState = 0;
                scrollToBottomFlag = 0;
                keyBoardManager.keyboardShowing = false;
            }

            @Override
            public void onKeyboardShow(int keyboardHeight) {
                if (binding.mBottomGroup == null) return;
                binding.mBottomGroup.setVisibility(View.GONE);
                // Marks the keyboard as showing, which lets the scroll listener detect a jump.
                keyboardState = 1;
                keyBoardManager.keyboardShowing = true;
            }
        });
        // Detects the ScrollView jumping near the top while the keyboard is open. For example,
        // going from 420 to 0 saves 420 and sets the flag; after that, each scroll event scrolls
        // the list to its last item and the ScrollView back to 420 until the keyboard hides.
        binding.mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Both thresholds are required: the position must drop below 50 from above 100, so
                // small scrolls near the top are not treated as a jump.
                if (keyboardState == 1 && scrollY < 50 && oldScrollY > 100) {
                    savedScrollY = oldScrollY;
                    scrollToBottomFlag = 1;//开始自动滚动
                    keyboardState = 0;//清除标志
                }
                if (scrollToBottomFlag == 1) {
                    binding.mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    });
                    binding.mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.mScrollView.scrollTo(0, savedScrollY);
                        }
                    });
                }
            }
        });
    }

    private void onCtripClick(View view) {
        // Opens the order screen for this cost, passing 1 as its mode argument.
        CtripOrderActivity.start(context, costId, 1);
    }

    /**
     * Deletes this one cost by id. On success it posts CostEvent(1) so other screens can refresh,
     * then closes; on failure it shows the message and stays open.
     */
    private void deleteCost(View v) {
        List<String> ids = new ArrayList<>();
        ids.add(costId);
        showLoading();
        serverApi.deleteCosts(ids, new CallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, String response, String msg) {
                showToast("删除成功");
                hideLoading();
                EventBus.getDefault().post(new CostEvent(1));
                finish();
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Receives the full button list, not the trimmed bar, so the menu holds every action. onClick
     * dismisses this window when it is showing.
     */
    private void showMoreMenu(List buttonList, View v) {
        morePopupWindow = new BasePopupWindow(context);
        morePopupWindow.showCostTypeMenu(morePopupWindow, RememberCostActivity.this, v, buttonList, RememberCostActivity.this);
    }

    /**
     * Validates the form, then saves it. isDetail is true for SAVE and false for SAVE_TO_APPLY;
     * this decides which screen opens after a normal server save.
     */
    private void saveCost(boolean isDetail) {
        // On failed validation no loading view is shown and nothing is sent.
        if (!documentsHelper.validateForm(true)) {
            return;
        }
        showLoading();
        documentsHelper.submitData.setOriginalId(documentsHelper.userInfo.getId());
        //发起
        if (TYPE_CODE_1 == activityType || TYPE_CODE_3 == activityType || TYPE_CODE_4 == activityType || TYPE_CODE_9 == activityType) {
            // New-cost types (1, 3, 4 and 9) clear the id so the server creates a new cost instead
            // of updating one.
            documentsHelper.submitData.setId(null);
        }
        // Types 6 and 7 never call the server. The form is converted locally and posted back in
        // the selectDataEvent they were opened with, so that event must be present for these
        // types.
        if (TYPE_CODE_7 == activityType || TYPE_CODE_6 == activityType) {
            selectDataEvent.data = buildCostFromTemplate(documentsHelper.template);
            EventBus.getDefault().post(selectDataEvent);
            finish();
            return;
        }
        // Every other type submits the helper's submitData to the create endpoint, including
        // resubmissions, which keep their id.
        documentsHelper.serverApi.submitBill("v1/cost/create", documentsHelper.submitData, new CallBack<TemplateDataTypeInfo>() {
            @Override
            public void onSuccess(TemplateDataTypeInfo templateDataTypeInfo, String response, String msg) {
                if (isFinishing()) return;
                hideLoading();
                // Shows the server's tips when there are any, otherwise a default saved message;
                // CostEvent(2) is posted for listeners of cost changes.
                ToastUtils.show(TextUtils.isEmpty(templateDataTypeInfo.getTips()) ? "保存成功" : templateDataTypeInfo.getTips());
                EventBus.getDefault().post(new CostEvent(2));
                // Template detail and types 4 and 5 return the saved cost through selectDataEvent
                // instead of opening a new screen.
                if (templateDetail || activityType == TYPE_CODE_4 || TYPE_CODE_5 == activityType) {
                    selectDataEvent.data = buildCostListInfo(templateDataTypeInfo);
                    EventBus.getDefault().post(selectDataEvent);
                } else {
                    // SAVE opens the new cost in detail mode (type 8) by its returned id. For
                    // example, type 1 saves with a null id and then opens type 8 for the created
                    // cost. SAVE_TO_APPLY opens the expense account screen with the converted
                    // cost.
                    if (!isDetail) {
                        ExpenseAccountActivity.startCost(context, "COST", null, buildCostListInfo(templateDataTypeInfo), UserManager.getInstance().getUserInfo());
                    } else {
                        RememberCostActivity.start(context, TYPE_CODE_8, templateDataTypeInfo.getId(), documentsHelper.userInfo);
                    }
                }
                finish();
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                if (isFinishing()) return;
                hideLoading();
                // This code signals invoices already used elsewhere; the dialog shows the message
                // and marks the conflicting bill numbers instead of showing a toast.
                if (code == 500803) {
                    showInvoiceConflictDialog(msg, response);
                    return;
                }
                ToastUtils.show(msg);
            }
        });

    }

    /**
     * Shows the server message, then reads the "data" field of the raw response as a JSON list of
     * bill numbers and passes them to markWarningUsers.
     */
    public void showInvoiceConflictDialog(String msg, String response) {
        new MyAlertDialog(context).create().reset().setMessage(msg).setPositiveButton("我知道了").show();
        JSONObject json = null;
        try {
            json = new JSONObject(response);
            // optString gives an empty string when "data" is missing; Gson then returns null, and
            // the null check below skips marking.
            String data = json.optString("data");
            Gson gson = new Gson();
            List<String> billNos = gson.fromJson(data, new TypeToken<List<String>>() {
            }.getType());
            // A response that is not a JSON object ends in the catch below, which only prints the
            // stack trace; the dialog is already shown by then.
            if (billNos != null && !billNos.isEmpty()) {
                documentsHelper.markWarningUsers(billNos);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles field edits from the form's item views. Events for other classes are ignored;
     * positions beyond the adapter's data go to the helper's extra items; an expense type change
     * reloads the template.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectDataEvent(SelectDataEvent selectDataEvent) {
        if (!JavaUtils.getClassName(this).equals(selectDataEvent.className)) {
            return;
        }
        Logger.d("Tom", "SelectDataEvent : " + selectDataEvent.toString());
        // refreshType 2 or 4 clears focus before the refresh, so an edit text does not keep focus
        // over the changed item.
        if (selectDataEvent.refreshType == 2 || selectDataEvent.refreshType == 4) {
            binding.mRecyclerView.clearFocus();
        }
        // Positions at or past the data count belong to items outside the main field list: with
        // cost sharing on, the other items are refreshed, and then the main item data, after which
        // the handler returns.
        if (selectDataEvent.position >= documentsHelper.adapter.getDataCount()) {
            if (documentsHelper.isCostSharing) {
                documentsHelper.refreshOtherItem(selectDataEvent);
            }
        }
        if (selectDataEvent.position >= documentsHelper.adapter.getDataCount()) {
            documentsHelper.refreshMainItemData(selectDataEvent);
            return;
        }
        // An expense type item click can set the helper's read-only flag through this parameter.
        if (selectDataEvent.parameterMap.containsKey("mExpenseTypeClickItem")) {
            documentsHelper.isReadOnly = ((Boolean) selectDataEvent.parameterMap.get("mExpenseTypeClickItem"));
        }
        // The edited item is refreshed first, so the expense type field already shows the new pick
        // before any reload.
        documentsHelper.refreshItemAt(selectDataEvent);
        if (ConstantConfig.EXPENSETYPE.getValue().equals(selectDataEvent.getType())) {
            if (selectDataEvent.data != null) {
                List<CostTypeTreeInfo> typeTreeInfos = (List<CostTypeTreeInfo>) selectDataEvent.data;
                if (typeTreeInfos != null && !typeTreeInfos.isEmpty()) {
                    // Only a change of the deepest node triggers a reload. With costTypeId "A",
                    // picking path [P, B] reloads for "B", while picking [P, A] does nothing more.
                    if (!typeTreeInfos.get(typeTreeInfos.size() - 1).getId().equals(costTypeId)) {
                        // Snapshots the helper's template after writing the new path, so
                        // loadTemplateByCostType can merge the entered values into the new
                        // template.
                        templateInfo = documentsHelper.template;
                        List<FormDataJsonBean> fromDataJsonBeans = templateInfo.getFormDataJson();
                        for (FormDataJsonBean formDataJsonBean : fromDataJsonBeans) {
                            if (ConstantConfig.EXPENSETYPE.getValue().equals(formDataJsonBean.getType())) {
                                formDataJsonBean.setValue(selectDataEvent.data);
                            }
                        }

                        CostTypeTreeInfo costTypeTreeInfo = typeTreeInfos.get(typeTreeInfos.size() - 1);
                        // 切换到里程类费用时清空其余表单项
                        if (!TextUtils.isEmpty(costTypeId) && !costTypeId.equals(costTypeTreeInfo.getId())) {
                            // Clearing happens only when a type was set before and the new node is
                            // of traffic mileage type; every field except the expense type loses
                            // its value and list, and mileageList is reset.
                            if (ConstantConfig.TRAFFIC_MILEAGE.getValue().equals(costTypeTreeInfo.getType())) {
                                mileageList = new ArrayList<>();
                                for (FormDataJsonBean mFormDatas : fromDataJsonBeans) {
                                    if (!ConstantConfig.EXPENSETYPE.getValue().equals(mFormDatas.getType())) {
                                        mFormDatas.setValue(null);
                                        mFormDatas.setList(null);
                                    }
                                }
                            }
                        }
                        // costTypeId and sourceName are updated before the fetch, so a repeat pick
                        // of the same type while loading is ignored.
                        costTypeId = costTypeTreeInfo.getId();
                        documentsHelper.sourceName = costTypeId;
                        loadTemplateByCostType(costTypeId);
                    }
                }
            }
        }
    }

    @Override
    public void onKeyboardShown(int h) {

    }

    /**
     * When the keyboard closes and the form has a consume amount money field, the helper is told
     * the amount changed, so values that depend on the amount can follow the typed input.
     */
    @Override
    public void onKeyboardHidden(int h) {
        if (documentsHelper != null) {
            FormDataJsonBean jsonBean = findFormData(ConstantConfig.MONEY.getValue(), ConstantConfig.CONSUMEAMOUNT.getValue());
            if (jsonBean != null) {
                documentsHelper.onConsumeAmountChanged();
            }
        }
    }

    /** The form's field of the type with the key name, or null. */
    private FormDataJsonBean findFormData(String type, String keyName) {
        // Linear scan over the helper's field list; the first field matching both type and key
        // name wins.
        for (FormDataJsonBean bean : documentsHelper.formDataList) {
            if (type.equals(bean.getType()) && keyName.equals(bean.getKeyName())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Rebuilds the bottom bar from button names, hiding the bar for a null or empty list. Names
     * that are not ButtonCostType constants are skipped.
     */
    public void renderBottomButtons(List<String> buttons) {
        binding.mBottomGroup.setVisibility(View.VISIBLE);
        binding.mBottomGroup.removeAllViews();
        if (buttons == null || buttons.size() == 0) {
            binding.mBottomGroup.setVisibility(View.GONE);
            return;
        }
        List<String> buttonList = new ArrayList<>();
        // More than two actions show the More icon plus the first two. For example,
        // [APPROVAL_EDIT, TO_APPLY, DELETE] shows More, APPROVAL_EDIT and TO_APPLY, and the menu
        // receives all three.
        if (buttons.size() > 2) {
            //更多按钮
            buttonList.add(ButtonCostType.MORE_BTN.name());
            buttonList.add(buttons.get(0));
            buttonList.add(buttons.get(1));
        } else {
            buttonList.addAll((buttons));
        }
        for (int i = 0; i < buttonList.size(); i++) {
            String buttonName = buttonList.get(i);
            ButtonCostType buttonCostType = null;
            // valueOf throws IllegalArgumentException for unknown names; such names are logged and
            // skipped, not drawn.
            try {
                buttonCostType = ButtonCostType.valueOf(buttonName);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                continue;
            }
            if (ButtonCostType.MORE_BTN.name().equals(buttonName)) {//创建更多按钮
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(R.mipmap.morebox_dot);
                binding.mBottomGroup.addView(imageView);
                // Layout params are read after addView, when the LinearLayout has given the child
                // its default LinearLayout.LayoutParams; reading them before the add would return
                // null.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.height = DisplayUtil.dp2px(context, 32);
                layoutParams.width = DisplayUtil.dp2px(context, 50);
                imageView.setTag(buttonCostType);
                // The More icon opens the menu directly instead of going through onClick, even
                // though it is also tagged.
                imageView.setOnClickListener(v -> showMoreMenu(buttons, v));
            } else {
                TextView textView = (TextView) View.inflate(context, R.layout.function_button, null);
                textView.setText(buttonCostType.getName());
                binding.mBottomGroup.addView(textView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.height = DisplayUtil.dp2px(context, 32);
                // In a three-entry row the entry at index 2 gets weight 2 and the others 1, so the
                // last action is the widest.
                layoutParams.weight = (buttonList.size() > 2 && i == 2) ? 2 : 1;
                // The first child added gets no left margin; every later one gets 10dp, so the
                // buttons are spaced only between each other.
                if (binding.mBottomGroup.getChildCount() == 1) {
                    layoutParams.leftMargin = DisplayUtil.dp2px(context, 0);
                } else {
                    layoutParams.leftMargin = DisplayUtil.dp2px(context, 10);
                }
                // The enum supplies the label, background and text colour; the tag lets onClick
                // identify the button.
                textView.setBackgroundResource(buttonCostType.getBackgroundRes());
                textView.setTextColor(getResources().getColor(buttonCostType.getTextColor()));
                textView.setTag(buttonCostType);
                textView.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onVisibleHeightChanged(int h) {

    }

    @Override
    public void onClick(View v) {
        // Views without a tag are ignored, and any open More menu is dismissed before an action
        // runs.
        if (v.getTag() == null) return;
        if (morePopupWindow != null && morePopupWindow.isShowing()) {
            morePopupWindow.dismiss();
        }
        ButtonCostType buttonCostType = (ButtonCostType) v.getTag();
        switch (buttonCostType) {
            // SAVE and SAVE_TO_APPLY both call saveCost and differ only in the screen opened after
            // a server save.
            case SAVE:
                saveCost(true);
                break;
            case VIEW://查看费用
                if (!TextUtils.isEmpty(documentsHelper.template.getBillId())) {
                    ExpenseAccountActivity.startDetailByStatus(context, "DETAILS", null, documentsHelper.template.getBillId(), documentsHelper.userInfo);
                }
                break;
            // Reopens the same cost as type 2 with the same select data and template-detail flag,
            // then closes this detail screen.
            case APPROVAL_EDIT://审核编辑
                RememberCostActivity.launch(context, TYPE_CODE_2, costId, documentsHelper.userInfo, null, selectDataEvent, templateDetail, null, null);
                finish();
                break;
            case SAVE_TO_APPLY://生成单据
                saveCost(false);
                break;
            case TO_APPLY://转报销单
                // Needs a template already loaded by loadTemplate; before the first successful
                // fetch it does nothing.
                if (lastTemplateInfo == null) return;
                ExpenseAccountActivity.startCost(context, "COST", null, buildCostListInfo(lastTemplateInfo), UserManager.getInstance().getUserInfo());
                break;
            // Deletion runs only after the user confirms in the dialog.
            case DELETE://删除
                new MyAlertDialog(this).create().reset().setMessage("删除后，费用中的发票将解除关联，您可继续使用相关发票，是否确认删除")
                        .setPositiveButton("删除", R.color.common_bg_brght_red, view -> deleteCost(view))
                        .setNegativeButton("取消")
                        .show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocumentsEvent(DocumentsEvent documentsEvent) {
        // Any DocumentsEvent reloads the cost from the server when the helper is in mode three; no
        // class-name filter applies here.
        if (documentsHelper.isModeThree()){
            loadTemplate(costId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceEvent(InvoiceEvent invoiceEvent) {
        Logger.d("Tom", "adapter 的 Activity : " + invoiceEvent.toString());
        // Only invoice results aimed at this class are handled.
        if (!JavaUtils.getClassName(this).equals(invoiceEvent.addCostInfo.getClassName())) {
            return;
        }
        AddCostInfo addCostInfo = invoiceEvent.addCostInfo;
        if (addCostInfo != null && JavaUtils.getClassName(this).equals(invoiceEvent.addCostInfo.getClassName())) {
            // Detail mode reloads the whole cost from the server instead of updating the invoice
            // item locally.
            if (activityType == TYPE_CODE_8) {
                loadTemplate(costId);
            } else {

                // The invoice result becomes a SelectDataEvent for the field at its location, so
                // the form shows the new invoice list.
                SelectDataEvent selectDataEvent = new SelectDataEvent(addCostInfo.getType(), addCostInfo.getLocation(), addCostInfo, documentsHelper.eventTag);
                documentsHelper.refreshItemAt(selectDataEvent);
                if (!ListUtil.isEmpty(addCostInfo.getList()) && activityType != TYPE_CODE_8) {
                    String invoiceId = addCostInfo.getList().get(addCostInfo.getList().size() - 1).getId();
                    // The field is read by list index at the event's location. Only a
                    // system-preset invoice field ("1") sets the cost type from the last invoice
                    // added.
                    FormDataJsonBean formDataJsonBean = documentsHelper.formDataList.get(invoiceEvent.addCostInfo.getLocation());
                    if (formDataJsonBean != null && "1".equals(formDataJsonBean.getSysPreset())) {
                        loadCostTypeByInvoice(invoiceId);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class has been destroyed; it pairs with injectDelegates in initView.
        DelegateUtil.unregister(adapter);
    }
}
