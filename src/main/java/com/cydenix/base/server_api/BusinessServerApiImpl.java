/*
 * Wraps the app's business endpoints (documents, costs, approval flows, reports, payments, mail,
 * mileage and projects) in one process-wide object that callers reach through getInstance. Each
 * public method turns its arguments into a parameter map or request object, picks get, post or
 * postJson from MyHttpServerApi, and hands over the caller's CallBack, whose type parameter names
 * the response type expected back. Optional values are usually left out of the map when null or
 * empty, numbers and booleans are sent as decimal or true/false strings, and many report lists add
 * a fixed page size of 20. Three private helpers are shared: toParamMap builds a query from a
 * bean's getters by reflection, putIfNotEmpty skips blank values, and addCommonParams stamps the
 * access token and a time value onto a request object before it is posted as JSON.
 */
package com.cydenix.base.server_api;

import android.text.TextUtils;

import com.cydenix.base.UserManager;
import com.cydenix.base.constant.AppConfigManager;
import com.cydenix.base.entity.CallbackInfo;
import com.cydenix.base.model.AppConfigInfo;
import com.cydenix.base.model.BannerInfo;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.BasePageListResponse;
import com.cydenix.base.model.BookingFilterInfo;
import com.cydenix.base.model.BookingLogcatInfo;
import com.cydenix.base.model.ButtonType;
import com.cydenix.base.model.CtripTravelInfo;
import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.HomePageInfo;
import com.cydenix.base.model.ListResponse;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.WaitNumInfo;
import com.cydenix.base.model.budget.BudgetDetailsInfo;
import com.cydenix.base.model.charts.BaseChartDto;
import com.cydenix.base.model.charts.BaseExpenseBean;
import com.cydenix.base.model.charts.BorrowBean;
import com.cydenix.base.model.charts.BudgetDetailPageBean;
import com.cydenix.base.model.charts.ContractChartBean;
import com.cydenix.base.model.charts.ContractChartMoneyInfoBean;
import com.cydenix.base.model.charts.IncomeDocumentInfo;
import com.cydenix.base.model.charts.MangePieBean;
import com.cydenix.base.model.charts.ReceivablesOtherBean;
import com.cydenix.base.model.charts.ReportBillTemplateDistributionVo;
import com.cydenix.base.model.charts.ReportCostTypeDistributionVo;
import com.cydenix.base.model.contract.BillContractItemVO;
import com.cydenix.base.model.cost.AssociationCostCheckInfo;
import com.cydenix.base.model.cost.AssociationLinkedDetailsInfo;
import com.cydenix.base.model.cost.CostAddInvoiceInfo;
import com.cydenix.base.model.cost.CostCityInfo;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.base.model.cost.LocationCityInfo;
import com.cydenix.base.model.data.RequestBillApprovalBean;
import com.cydenix.base.model.data.SavePushSettingBean;
import com.cydenix.base.model.documents.ApplicationMattersInfo;
import com.cydenix.base.model.documents.ApprovalNodeFuncInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.model.documents.BaseQuestData;
import com.cydenix.base.model.documents.BillDetailItemDTO;
import com.cydenix.base.model.documents.BillFlowAdoptListInfo;
import com.cydenix.base.model.documents.BillPreCompanyDTO;
import com.cydenix.base.model.documents.CanPushInfo;
import com.cydenix.base.model.documents.CcUserListBean;
import com.cydenix.base.model.documents.CostBillBudgetBean;
import com.cydenix.base.model.documents.DetailPaymentInfo;
import com.cydenix.base.model.documents.DocumentsReviseInfo;
import com.cydenix.base.model.documents.DocumentsSubmitData;
import com.cydenix.base.model.documents.DocumentsTypeInfos;
import com.cydenix.base.model.documents.FlowCopytoInfo;
import com.cydenix.base.model.documents.FlowCountersignInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.ItemsBean;
import com.cydenix.base.model.documents.ListBean;
import com.cydenix.base.model.documents.LeaveTypeInfo;
import com.cydenix.base.model.documents.LeaveValue;
import com.cydenix.base.model.documents.LoanDataInfo;
import com.cydenix.base.model.documents.MailQueryInfo;
import com.cydenix.base.model.documents.MailboxInfo;
import com.cydenix.base.model.documents.MySortInfo;
import com.cydenix.base.model.documents.NewMsgInfo;
import com.cydenix.base.model.documents.OverrunListBean;
import com.cydenix.base.model.documents.PayeeInfo;
import com.cydenix.base.model.documents.ProjectInfo;
import com.cydenix.base.model.documents.SignatureImgInfo;
import com.cydenix.base.model.documents.StandardBean;
import com.cydenix.base.model.documents.SubsidyFlagInfo;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.documents.TemplateTypeInfos;
import com.cydenix.base.model.documents.budget.BillCheckInfoDTO;
import com.cydenix.base.model.documents.order.CtripOrderInfo;
import com.cydenix.base.model.documents.order.CtripOrderInfoNew;
import com.cydenix.base.model.documents.value.TravelProcessValue;
import com.cydenix.base.model.email.MailGroupInfo;
import com.cydenix.base.model.email.MailboxDataInfo;
import com.cydenix.base.model.mileage.MIleAgeSetting;
import com.cydenix.base.model.mileage.MileageItemBean;
import com.cydenix.base.model.mileage.MileageItemDTO;
import com.cydenix.base.model.mileage.MileageRequestParamInfo;
import com.cydenix.base.model.mileage.MileageSortState;
import com.cydenix.base.model.pay.BillPaymentInfo;
import com.cydenix.base.model.pay.PayOrderInfo;
import com.cydenix.base.model.pay.PaymentConfigInfo;
import com.cydenix.base.model.pay.VerifyPayPwdInfo;
import com.cydenix.base.model.project.ProjectOverviewInfo;
import com.cydenix.base.model.project.ProjectVO;
import com.cydenix.base.model.push.PushSettingBean;
import com.cydenix.base.model.repayment.RepaymentAccountInfo;
import com.cydenix.base.model.repayment.RepaymentDetailsInfo;
import com.cydenix.base.model.repayment.RepaymentHistoryItem;
import com.cydenix.base.model.repayment.RepaymentItemInfo;
import com.cydenix.base.model.supplier.CorrespondentDetailVO;
import com.cydenix.base.model.wechat.AliSginInfo;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.blankj.utilcode.utils.StringUtils;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The key sent to the server often differs from the parameter name; for example a caller's userId
 * is usually sent as originalId. Check the put lines before renaming a parameter or reusing a
 * method for another screen.
 */
public class BusinessServerApiImpl extends MyHttpServerApi {

    /**
     * Declared volatile so that a thread reading it in the first, unlocked null check of
     * getInstance sees a fully constructed object and not a reference written before construction
     * finished.
     */
    private static volatile BusinessServerApiImpl instance;

    /**
     * Double-checked locking. The outer check skips the lock on every call after the first. The
     * inner check, made while holding the class lock, stops two threads that both saw null from
     * each creating their own instance.
     */
    public static BusinessServerApiImpl getInstance() {
        if (instance == null) {
            synchronized (BusinessServerApiImpl.class) {
                if (instance == null) {
                    instance = new BusinessServerApiImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Collects the non-null results of the bean's getter-like methods into a map keyed by property name.
     */
    private <T> Map<String, String> toParamMap(T model) {
        // Keys are property names and values are strings, so this map can go straight to get as a
        // query.
        Map<String, String> data = new HashMap<>();
        // getMethods returns public methods only, including inherited ones, so getters a
        // superclass declares are read as well.
        Method[] methods1 = model.getClass().getMethods();
        try {
            for (Method method : methods1) {
                String methodName = method.getName();
                // The test is contains and not startsWith, so any public method whose name has
                // "get" anywhere in it is invoked.
                if (methodName.contains("get")) {
                    // The method is invoked with no arguments. A method that needs arguments
                    // throws, the catch below ends the whole loop, and the map built up to that
                    // point is returned.
                    Object obj = method.invoke(model);
                    // Null results are skipped, so unset fields are simply absent from the query
                    // instead of being sent as "null".
                    if (obj != null) {
                        String value = String.valueOf(obj);
                        // The key is the text after the first "get", with its first letter
                        // lowercased on the next line. For example getApplyStart gives
                        // "ApplyStart" and then "applyStart", and a value of 3 is sent as "3".
                        String key = methodName.substring(methodName.indexOf("get") + 3);
                        key = key.substring(0,1).toString().toLowerCase() + key.substring(1);
                        data.put(key, value);
                    }
                }
            }
        } catch (Exception e) {
            // Failures are only printed. The caller still gets a map and sends a request with
            // whatever keys were collected before the failure.
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Mutates the request object in place. Callers run it just before postJson so that the token
     * and time value end up in the serialized body.
     */
    private void addCommonParams(BaseQuestData requestData) {
        // The token is set only when a user is logged in and has a token. Otherwise access_token
        // keeps whatever value the object already had.
        if(null != UserManager.getInstance().getUserInfo() && null != UserManager.getInstance().getUserInfo().getToken()){
            requestData.setAccess_token(UserManager.getInstance().getUserInfo().getToken());
        }
        // Starts from the device clock in milliseconds. One of the two branches below replaces or
        // offsets it.
        long currentTimeMillis = System.currentTimeMillis();
        AppConfigInfo mAppInfo = AppConfigManager.getInstance().getConfig();
        // Without a loaded app config no ts is set at all, even when an offset is stored in Hawk.
        if(null != mAppInfo){
            // Hawk returns 0 when nothing is stored under "ts_time", and 0 is taken to mean no
            // stored value.
            long ts = Hawk.get("ts_time",0L);
            // With a stored value the device time is shifted by it. For example a clock of 1000
            // and a stored 200 give a ts of 800.
            if(0 != ts){
                currentTimeMillis = currentTimeMillis -ts ;
            }else{
                // Without a stored value the arithmetic cancels out: now - (now - TS) equals TS.
                // So the config's TS string is sent as it is, and "5000" gives 5000. A TS that is
                // not a whole number makes Long.parseLong throw NumberFormatException out of the
                // calling method.
                currentTimeMillis = currentTimeMillis -(currentTimeMillis-Long.parseLong(mAppInfo.getTS()));
            }
            requestData.setTs(String.valueOf(currentTimeMillis));
        }
    }

    /**
     * Posts the whole document as JSON. Unlike submitBill it does not run addCommonParams first,
     * so no token or ts is stamped on the object here.
     */
    public void checkBill(DocumentsSubmitData billFlowInfoDTO, CallBack<ArrayList<CostBillBudgetBean>> callback){
        postJson("v1/bill/check", billFlowInfoDTO, callback);
    }

    /**
     * The filter fields are checked only for null, so an empty string is still sent. With no
     * filter only page and reserve are sent. The type argument travels under the key "reserve".
     */
    public void getOrderPageList(int page, int type, BookingFilterInfo filterInfo, CallBack<BaseListResponse<AssociatedDataInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (filterInfo != null) {
            if (filterInfo.getApplyStart() != null) {
                params.put("applyStart",filterInfo.getApplyStart());
            }
            if (filterInfo.getApplyEnd() != null) {
                params.put("applyEnd",filterInfo.getApplyEnd());
            }
            if (filterInfo.getAuditEnd() != null) {
                params.put("auditEnd",filterInfo.getAuditEnd());
            }
            if (filterInfo.getAuditStart() != null) {
                params.put("auditStart",filterInfo.getAuditStart());
            }
            if (filterInfo.getTravelEnd() != null) {
                params.put("travelEnd",filterInfo.getTravelEnd());
            }
            if (filterInfo.getTravelStart() != null) {
                params.put("travelStart",filterInfo.getTravelStart());
            }
            if (filterInfo.getSearchKey() != null) {
                params.put("searchKey",filterInfo.getSearchKey());
            }
        }
        params.put("page",page + "");
        params.put("reserve",type + "");
        get("v1/bill/orderPageList", params, call);
    }

    /**
     * The chart filter is first turned into request data and then into a flat map by HttpClient's
     * companion helpers, and that map is sent unchanged as the query.
     */
    public void getPersonalContractCostTypeRatio(BaseChartDto data, CallBack<ContractChartBean> call) {
        get("v1/personalReport/getPersonalReportMyContractCostTypeRatioInfo", HttpClient.Companion.toParamMap(HttpClient.Companion.toRequestData(data)), call);
    }

    /**
     * Each argument is sent only when non-empty. With both empty the request carries no query at
     * all.
     */
    public void getBillCheck(String billId, String mainFlowType, CallBack<ArrayList<BillCheckInfoDTO>> call) {
        Map<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(billId)) {
            param.put("billId", billId);
        }
        if (!TextUtils.isEmpty(mainFlowType)) {
            param.put("mainFlowType", mainFlowType);
        }
        get("v1/bill/check/get", param, call);
    }

    /**
     * An empty map is passed because the endpoint takes no query values. The same pattern recurs
     * below for parameterless calls.
     */
    public void getBillOperateTypes(CallBack<List<CostTypeTreeInfo>> call) {
        get("v1/bill/getBillOperateType", new HashMap<>(), call);
    }

    public void getPersonalContractPayStatus(BaseChartDto data, String enumType, CallBack<ContractChartMoneyInfoBean> call) {
        // A raw Map is used so the map that HttpClient returns can take extra puts without generic
        // casts.
        Map params = HttpClient.Companion.toParamMap(HttpClient.Companion.toRequestData(data));
        // payType is added only when given. Otherwise the server sees only the chart filter's own
        // keys.
        if (!TextUtils.isEmpty(enumType)) {
            params.put("payType", enumType + "");
        }
        get("v1/personalReport/getPersonalReportMyContractPayStatusInfo", params, call);
    }

    /**
     * Joins the ids into one comma-separated string sent as mainIds. The collection must not be
     * null, since iterator() is called on it directly.
     */
    public void batchCheckBill(Collection<String> billIds, CallBack<OverrunListBean> callback){
        Map<String, String> param = new HashMap<>();
        String ids = null;
        Iterator<String> iterator = billIds.iterator();
        while(iterator.hasNext()){
            String str = iterator.next();
            // Because the test is isEmpty and not null, an empty leading id is dropped. ["", "a",
            // "b"] gives "a,b", while ["1", "2", "3"] gives "1,2,3". An empty collection leaves
            // ids null, and null is put under mainIds.
            if(TextUtils.isEmpty(ids)){
                ids = str;
            }else{
                ids = ids +","+ str;
            }
        }
        param.put("mainIds", ids);

        get("v1/bill/check/batch", param, callback);
    }

    /**
     * The page number and budget id go to the budget report detail with a fixed size of 20.
     * HashMap accepts the budgetId even when it is null.
     */
    public void getBudgetDetail(int page, String budgetId, int type, CallBack<BudgetDetailsInfo> call) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("budgetId", budgetId);
        params.put("size", "20");
        get("v1/budget/report/budgetDetail", params, call);
    }

    /**
     * Same conversion as the other chart calls: the chart filter becomes the whole query through
     * HttpClient's helpers.
     */
    public void getPersonalRemitBillType(BaseChartDto data, CallBack<BaseExpenseBean> call) {
        get("v1/personalReport/getPersonalReportMyRemitBillTypeInfo", HttpClient.Companion.toParamMap(HttpClient.Companion.toRequestData(data)), call);
    }
    /**
     * The query is built by reflection from every non-null getter of the LeaveValue, so adding a
     * getter to that class adds a query key. The computed result comes back as a LeaveValue.
     */
    public void calculateLeave(LeaveValue data, CallBack<LeaveValue> call) {
        get("v1/bill/calculate", toParamMap(data), call);
    }

    /**
     * Builds a cost-type breakdown query on top of the chart filter.
     */
    public void getPersonalRemitCostType(BaseChartDto data, String concernId, String enumType, CallBack<BaseExpenseBean> call) {
        Map param = HttpClient.Companion.toParamMap(HttpClient.Companion.toRequestData(data));
        // searchType falls back to COST_TYPE when no enum type is given, so the server always
        // receives a search type from this method.
        if (!TextUtils.isEmpty(enumType)) {
            param.put("searchType", enumType);
        } else {
            param.put("searchType", "COST_TYPE");
        }
        // concernId narrows the breakdown and is sent only when non-empty.
        if (!TextUtils.isEmpty(concernId)) {
            param.put("concernId", concernId);
        }
        get("v1/personalReport/getPersonalReportMyRemitCostTypeInfo", param, call);
    }

    /**
     * The same remit report query built from loose arguments instead of a chart filter. Dates,
     * time type and business type are each optional.
     */
    public void getPersonalRemitType(String startTime, String endTime, String timeType, String businessType, String enumType, String concernId, String concernSubId, CallBack<BudgetDetailPageBean> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(timeType)) {
            params.put("timeType", timeType);
        }
        if (!TextUtils.isEmpty(businessType)) {
            params.put("businessType", businessType);
        }
        // As in getPersonalRemitCostType, an empty enumType defaults searchType to COST_TYPE.
        if (TextUtils.isEmpty(enumType)) {
            params.put("searchType", "COST_TYPE");
        } else {
            params.put("searchType", enumType);
        }
        if (!TextUtils.isEmpty(concernId)) {
            params.put("concernId", concernId);
        }
        // concernSubId is sent independently of concernId, so either can be given alone.
        if (!TextUtils.isEmpty(concernSubId)) {
            params.put("concernSubId", concernSubId);
        }
        get("v1/personalReport/getPersonalReportMyRemitTypeInfo", params, call);
    }

    /**
     * Only null is filtered here, so an empty templateId is still sent as an empty value.
     */
    public void canPushTemplate(String templateId, CallBack<CanPushInfo> call) {
        Map<String, String> params = new HashMap<>();
        if (templateId != null) {
            params.put("templateId", templateId);
        }
        get("v1/bill/template/canPush", params, call);
    }

    /**
     * Excess-budget pie for the current user's own view: businessType is fixed to "Mine", unlike
     * getBudgetExcessiveAmountPie, which takes it from a chart filter.
     */
    public void getBudgetExcessiveAmountPieMine(String concernId, String enumType, String timeType, CallBack<List<ReportCostTypeDistributionVo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(concernId)) {
            params.put("concernId", concernId);
        }
        if (!TextUtils.isEmpty(enumType)) {
            params.put("enumType", enumType);
        }
        if (!TextUtils.isEmpty(timeType)) {
            params.put("timeType", timeType);
        }
        params.put("businessType", "Mine");
        get("v1/budgetReport/getBudgetExcessiveAmountPieChart", params, call);
    }

    /**
     * With an empty id the request goes out with no query.
     */
    public void getProjectDetail(String id, CallBack<TemplateDataTypeInfo> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        get("v3/project/detail", params, call);
    }

    /**
     * pushUrl is the endpoint path the caller picked for this document. addCommonParams must run
     * before postJson so the token and ts are part of the JSON body. Calling them the other way
     * round would post the object without them.
     */
    public void submitBill(String pushUrl, DocumentsSubmitData submitData, CallBack<TemplateDataTypeInfo> call) {
        addCommonParams(submitData);
        postJson(pushUrl, submitData, call);
    }

    /**
     * Budget report rows, filtered by any of the optional values, paged with a fixed size of 20.
     */
    public void getBudgetReportList(int page, String startTime, String endTime, String timeType, String concernId, String enumType, String businessType, CallBack<BasePageListResponse<IncomeDocumentInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(concernId)) {
            params.put("concernId", concernId);
        }
        if (!TextUtils.isEmpty(enumType)) {
            params.put("enumType", enumType);
        }
        if (!TextUtils.isEmpty(timeType)) {
            params.put("timeType", timeType);
        }
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(businessType)) {
            params.put("businessType", businessType);
        }
        // Page size is fixed at 20. Callers paging through the list should expect at most 20 rows
        // per page.
        params.put("size", "20");
        params.put("page", page + "");
        get("v1/budgetReport/getBudgetReportList", params, call);
    }

    /**
     * Projects the current user may pick, with no filter sent.
     */
    public void getVisibleProjects(CallBack<List<ProjectInfo>> call) {
        get("v1/project/visibleProject", new HashMap<>(), call);
    }

    /**
     * isDeleteCost is sent as "true" or "false" and decides on the server whether the document's
     * costs go too. billId is put even when null.
     */
    public void deleteBill(String id, boolean isDeleteCost, CallBack<String> call) {
        Map<String, String> params = new HashMap<>();
        params.put("billId", id);
        params.put("isDeleteCost", String.valueOf(isDeleteCost));
        get("v1/bill/del", params, call);
    }

    /**
     * Adds optional concern and enum filters on top of the chart filter map.
     */
    public void getBudgetTotalPie(BaseChartDto data, String concernId, String enumType, CallBack<List<MangePieBean>> call) {
        Map param = HttpClient.Companion.toParamMap(HttpClient.Companion.toRequestData(data));
        if (!TextUtils.isEmpty(concernId)) {
            param.put("concernId", concernId);
        }
        if (!TextUtils.isEmpty(enumType)) {
            param.put("enumType", enumType);
        }
        get("v1/budgetReport/getBudgetTotalPieChart", param, call);
    }

    /**
     * Same endpoint as getProjectList with type fixed to "2". Here only a company filter is sent,
     * under the key curCompanyId.
     */
    public void getProjectPageList(int page, String companyId, CallBack<BaseListResponse<ProjectVO>> call) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("type", "2");
        if (!TextUtils.isEmpty(companyId)) {
            params.put("curCompanyId", companyId);
        }
        get("v3/project/pageList", params, call);
    }

    /**
     * The project list with the filter menu's choices: search key, creation and project period
     * dates, statuses (the menu's billTypes). Empty choices are left out.
     */
    public void getProjectList(int page, CallbackInfo filter, CallBack<BaseListResponse<ProjectVO>> call) {
        // page and type are always sent. type is the same fixed "2" used by getProjectPageList.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("type", "2");
        // With a null filter only page and type go out. Otherwise each choice is sent only when
        // non-empty, through putIfNotEmpty.
        if (filter != null) {
            putIfNotEmpty(params, "searchKey", filter.getSearchKey());
            // time1 to time4 map in order to creation start, creation end, project start and
            // project end. The key names are fixed here, so the filter must fill the time slots in
            // that order.
            putIfNotEmpty(params, "createAtStart", filter.getTime1());
            putIfNotEmpty(params, "createAtEnd", filter.getTime2());
            putIfNotEmpty(params, "projectStartTime", filter.getTime3());
            putIfNotEmpty(params, "projectEndTime", filter.getTime4());
            putIfNotEmpty(params, "projectStatus", filter.getBillTypes());
        }
        get("v3/project/pageList", params, call);
    }

    /**
     * Skips both null and empty strings, so a cleared filter choice never reaches the server as an
     * empty value.
     */
    private static void putIfNotEmpty(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    /** The project statuses the list can be filtered by. */
    public void getFilterList(CallBack<ArrayList<ListBean>> call) {
        get("v3/project/filterList", new HashMap<>(), call);
    }

    /**
     * projectId is put even when null.
     */
    public void getProjectOverview(String projectId, CallBack<ProjectOverviewInfo> call) {
        Map<String, String> params = new HashMap<>();
        params.put("projectId", projectId);
        get("v3/project/overview", params, call);
    }

    /**
     * Sent as a form post with the project id and the log text as given.
     */
    public void addProjectLogcat(String projectId, String content, CallBack<String> call) {
        Map<String, String> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("content", content);
        post("v3/project/followLog/create", params, call);
    }

    /**
     * Deletes one follow log by its id through a form post.
     */
    public void deleteProjectFollowLog(String id, CallBack<String> call) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        post("v3/project/followLog/delete", params, call);
    }

    /** The form of a new project. */
    public void getProjectTemplate(CallBack<TemplateDataTypeInfo> call) {
        get("v3/project/template", new HashMap<>(), call);
    }

    /** Saves (mode 0) or submits (mode 1) a project's form; billId is empty for a new one. */
    public void saveProject(int mode, String billId, String customData, CallBack<String> call) {
        // mode is sent as "0" or "1". An empty billId omits id, which the server reads as a new
        // project. customData is put even when null.
        Map<String, String> params = new HashMap<>();
        params.put("mode", String.valueOf(mode));
        if (!TextUtils.isEmpty(billId)) {
            params.put("id", billId);
        }
        params.put("customData", customData);
        post("v3/project/save", params, call);
    }

    /**
     * Sent by post with only the project id.
     */
    public void deleteProject(String id, CallBack<String> call) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        post("v3/project/delete", params, call);
    }

    /**
     * Loads one document's detail. The id is always put, the other values only when non-empty.
     */
    public void getBillDetail(String id, String prevButtonEnum, String userId, String entryType, CallBack<TemplateDataTypeInfo> call) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Starts false so the flag is sent even when no previous button is given.
        boolean needRemoveBankInfo = false;
        if (!TextUtils.isEmpty(prevButtonEnum)) {
            params.put("prevButtonEnum", prevButtonEnum);
            // True only when the previous button was exactly RESUBMIT by enum name. Any other
            // button, or none, sends "false".
            needRemoveBankInfo = ButtonType.RESUBMIT.name().equals(prevButtonEnum);
        }
        params.put("needRemoveBankInfo", needRemoveBankInfo + "");
        if (!TextUtils.isEmpty(userId)) {
            // The userId argument travels as originalId.
            params.put("originalId", userId);
        }
        if(!TextUtils.isEmpty(entryType)){
            params.put("entryType",entryType);
        }
        get("v1/bill/detail", params, call);
    }

    /**
     * Company-level counterpart of getBudgetExcessiveAmountPieMine. It uses the chart filter map
     * and adds concern and enum filters when given.
     */
    public void getBudgetExcessiveAmountPie(BaseChartDto data, String concernId, String enumType, CallBack<List<MangePieBean>> call) {
        Map param = HttpClient.Companion.toParamMap(HttpClient.Companion.toRequestData(data));
        if (!TextUtils.isEmpty(concernId)) {
            param.put("concernId", concernId);
        }
        if (!TextUtils.isEmpty(enumType)) {
            param.put("enumType", enumType);
        }
        get("v1/budgetReport/getBudgetExcessiveAmountPieChart", param, call);
    }

    /**
     * Lists the push frequency choices. The chosen setting is saved through savePushFrequency.
     */
    public void getPushFrequencyList(CallBack<List<PushSettingBean>> call) {
        get("v1/push/frequency/list", new HashMap<>(), call);
    }

    /**
     * Asks whether any document template exists. The answer shares CanPushInfo with
     * canPushTemplate.
     */
    public void getExistTemplate(CallBack<CanPushInfo> call) {
        get("v1/bill/existTemplate", new HashMap<>(), call);
    }

    /**
     * Both filters are optional. The server answers with a Boolean for the given currency and
     * person.
     */
    public void checkCurrencyBorrowRequired(String currencyCode, String originalId, CallBack<Boolean> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(currencyCode)) {
            params.put("currencyCode", currencyCode);
        }
        if (!TextUtils.isEmpty(originalId)) {
            params.put("originalId", originalId);
        }
        get("v1/bill/deductionBorrow/checkCurrencyCodeBorrowRequired", params, call);
    }

    /**
     * Marks every document message read by an empty form post.
     */
    public void markAllMessagesRead(CallBack<String> call) {
        post("v1/bill/message/mark/read/all", new HashMap<>(), call);
    }

    /**
     * Fails a document with a reason text. Both values are put even when null.
     */
    public void failBill(String id, String reason, CallBack<String> call) {
        Map<String, String> params = new HashMap<>();
        params.put("billId", id);
        params.put("reason", reason);
        post("v1/bill/failing", params, call);
    }

    /**
     * Passes a full absolute address instead of the relative paths used everywhere else, with the
     * same appId query as getAppConfig.
     */
    public void getCompanyDomainName(String appId, CallBack<AppConfigInfo> call) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", appId);
        get("https://api.example/app/api/v3/localization/companyManagement/getCompanyDomainName", params, call);
    }

    /**
     * 服务码查询企业配置 (domainUrl, versionNumber)，走当前服务器
     */
    public void getAppConfig(String appId, CallBack<AppConfigInfo> call) {
        // Same endpoint path as getCompanyDomainName but relative, so it goes to whichever server
        // the base class is currently set to.
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", appId);
        get("v3/localization/companyManagement/getCompanyDomainName", params, call);
    }

    /**
     * Receivable and payable report rows with optional filters, paged with a fixed size of 20.
     */
    public void getReceivablePayableList(int page, String startTime, String endTime, String timeType, String templateId, String enumType, String businessType, CallBack<BasePageListResponse<IncomeDocumentInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(timeType)) {
            params.put("timeType", timeType);
        }
        if (!TextUtils.isEmpty(templateId)) {
            params.put("templateId", templateId);
        }
        if (!TextUtils.isEmpty(enumType)) {
            params.put("enumType", enumType);
        }
        if (!TextUtils.isEmpty(businessType)) {
            params.put("businessType", businessType);
        }
        params.put("size", "20");
        params.put("page", page + "");
        get("v1/accountReceivableAndPayable/getReceivableAndPayableList", params, call);
    }

    /**
     * The id string is posted as given under the key id.
     */
    public void findBillsByIds(String id, CallBack<List<AssociatedDataInfo>> call) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        post("v1/bill/findByIds", params, call);
    }

    /**
     * Contracts that can be linked to a document. keyword and template type are optional, page is
     * always sent.
     */
    public void getRelationContractPageList(int page, String keyword, String billTemplateType, String originalId, CallBack<BaseListResponse<BillContractItemVO>> callBack) {
        HashMap<String, String> requestData = new HashMap<>();
        if (!TextUtils.isEmpty(billTemplateType)) {
            requestData.put("billTemplateType", billTemplateType);
        }
        if (!TextUtils.isEmpty(keyword)) {
            requestData.put("keyword", keyword);
        }
        requestData.put("page", page + "");
        if (!TextUtils.isEmpty(originalId)) {
            requestData.put("originalId", originalId);
        }
        get("v3/contract/relationPageList", requestData, callBack);
    }

    /**
     * Receivable and payable pie built from the chart filter plus optional concern and enum keys.
     */
    public void getReceivablePayablePie(BaseChartDto data, String concernId, String enumType, CallBack<List<MangePieBean>> call) {
        Map param = HttpClient.Companion.toParamMap(HttpClient.Companion.toRequestData(data));
        if (!TextUtils.isEmpty(concernId)) {
            param.put("concernId", concernId);
        }
        if (!TextUtils.isEmpty(enumType)) {
            param.put("enumType", enumType);
        }
        get("v1/accountReceivableAndPayable/getReceivableAndPayablePieChart", param, call);
    }

    /**
     * Closes a reservation document by id through a form post.
     */
    public void finishReserve(String id, CallBack<String> call) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        post("v1/bill/finish/reserve", params, call);
    }

    /**
     * 提交单据的抄送人
     */
    public void submitCcUsers(List<String> userIds, String billId, CallBack<String> call) {
        // A raw Map lets the list of user ids travel as a List value next to the string billId.
        // How the list is encoded is left to post.
        Map params = new HashMap<>();
        params.put("billId", billId);
        params.put("userIds", userIds);
        post("v1/bill/ccUser/submit", params, call);
    }

    /**
     * keyword and category are put even when null or empty, unlike most list calls here.
     */
    public void getCorrespondentUnitList(int page, String keyword, String correspondentCategory, CallBack<BaseListResponse<CorrespondentDetailVO>> call) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page",page + "");
        params.put("keyword", keyword);
        params.put("correspondentCategory", correspondentCategory);
        get("v3/correspondent/unitList", params, call);
    }

    /**
     * With no cost type the server receives no query.
     */
    public void getCostTypeTemplate(String costTypeId, CallBack<TemplateDataTypeInfo> call) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(costTypeId)) {
            params.put("costTypeId", costTypeId);
        }
        get("v1/costType/findTemplate", params, call);
    }

    /**
     * Counts for the current user's flows, with no filter.
     */
    public void getFlowCount(CallBack<NewMsgInfo> call) {
        get("v1/bill/flowCount", new HashMap<>(), call);
    }

    /**
     * Same endpoint as getCostInfo. This variant adds prevButtonEnum when given and reads the
     * answer as a template form.
     */
    public void getCostDetail(String id, String prevButtonEnum, CallBack<TemplateDataTypeInfo> call) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        if(!TextUtils.isEmpty(prevButtonEnum)){
            params.put("prevButtonEnum", prevButtonEnum);
        }
        get("v1/cost/detail", params, call);
    }

    /**
     * The cost with its list fields (invoices, city, attachments), as the cost detail page shows it.
     */
    public void getCostInfo(String id, CallBack<CostListInfo> call) {
        // Hits the same endpoint as getCostDetail but without prevButtonEnum, and maps the reply
        // onto CostListInfo.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        get("v1/cost/detail", params, call);
    }

    public void getRepaymentDetail(String id, CallBack<RepaymentDetailsInfo> call) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        get("v1/bill/repayment/detail", params, call);
    }

    /**
     * Asks the server to build the approval flow for a document that is being filled in. Every
     * value is optional apart from approvalEditor, and it is posted as a form.
     */
    public void buildFlow(String unitType, String amount, String billTemplateType, String number, String templateId, String id, String userId, String originalDeptId, String customData, boolean approvalEditor, CallBack<List<FlowCountersignInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(unitType)) {
            params.put("unitType", unitType);
        }
        if (!TextUtils.isEmpty(amount)) {
            params.put("amount", amount);
        }
        if (!TextUtils.isEmpty(billTemplateType)) {
            params.put("billTemplateType", billTemplateType);
        }
        if (!TextUtils.isEmpty(number)) {
            params.put("number", number);
        }
        if (!TextUtils.isEmpty(templateId)) {
            params.put("templateId", templateId);
        }
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(userId)) {
            // userId travels as originalId, as in the other document calls.
            params.put("originalId", userId);
        }
        if (!TextUtils.isEmpty(originalDeptId)) {
            params.put("originalDeptId", originalDeptId);
        }
        if (!TextUtils.isEmpty(customData)) {
            params.put("customData", customData);
        }
        // Always sent, as "true" or "false".
        params.put("approvalEditor", approvalEditor + "");
        post("v1/bill/flow/build", params, call);
    }

    /**
     * Turns the given travel ids into costs. The raw Map lets the id list be posted as a List
     * under travelIds.
     */
    public void generateCosts(List<String> listId, String billId, String userId, CallBack<List<CostListInfo>> call) {
        Map param = new HashMap<>();
        param.put("travelIds", listId);
        if(!TextUtils.isEmpty(billId)){
            param.put("billId", billId);
        }
        if(!TextUtils.isEmpty(userId)){
            param.put("originalId", userId);
        }
        post("v1/cost/generate", param, call);
    }

    /**
     * Repayment history of one loan, by borrowId.
     */
    public void getRepaymentRecordList(String borrowId, CallBack<List<RepaymentHistoryItem>> call) {
        Map<String, String> params = new HashMap<>();
        params.put("borrowId", borrowId);
        get("v1/bill/repayment/record/list", params, call);
    }

    /**
     * Loads a template form. mPreviousBillId travels as billId and userId as originalId, and each
     * is sent only when non-empty.
     */
    public void getTemplateDetail(String id, String mPreviousBillId, String userId, String originalDeptId, String entryType, CallBack<TemplateDataTypeInfo> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(mPreviousBillId)) {
            params.put("billId", mPreviousBillId);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("originalId", userId);
        }
        if (!TextUtils.isEmpty(originalDeptId)) {
            params.put("originalDeptId", originalDeptId);
        }
        if(!TextUtils.isEmpty(entryType)){
            params.put("entryType", entryType);
        }
        get("v1/bill/template/get", params, call);
    }

    /**
     * Sorting and filter options for the cost list, with no query.
     */
    public void getCostPageParams(CallBack<List<MySortInfo>> call) {
        get("v1/cost/getPageParam", new HashMap<>(), call);
    }

    /**
     * tabType is put even when null.
     */
    public void getRepaymentPageList(int page, String tabType, CallBack<BaseListResponse<RepaymentItemInfo>> call) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("tabType", tabType);
        get("v1/bill/repayment/pageList", params, call);
    }

    /**
     * Takes the same filter as buildFlow without unitType, customData or approvalEditor, and asks
     * by GET for the default copied users.
     */
    public void getDefaultCcUsers(String amount, String billTemplateType, String number, String templateId, String id, String userId, String originalDeptId, CallBack<FlowCopytoInfo> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(amount)) {
            params.put("amount", amount);
        }
        if (!TextUtils.isEmpty(billTemplateType)) {
            params.put("billTemplateType", billTemplateType);
        }
        if (!TextUtils.isEmpty(number)) {
            params.put("number", number);
        }
        if (!TextUtils.isEmpty(templateId)) {
            params.put("templateId", templateId);
        }
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("originalId", userId);
        }
        if (!TextUtils.isEmpty(originalDeptId)) {
            params.put("originalDeptId", originalDeptId);
        }
        get("v1/bill/getDefaultCCUserList", params, call);
    }

    /**
     * Templates allowed for one cost type. With no id nothing is sent.
     */
    public void getTemplatesByCostType(String costTypeId, CallBack<List<TemplateDataTypeInfo>> call) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(costTypeId)) {
            params.put("costTypeId", costTypeId);
        }
        get("v1/bill/template/costTypeLimit", params, call);
    }

    /**
     * Revenue and expenditure report rows with optional filters, paged with a fixed size of 20.
     */
    public void getRevenueExpenditureList(int page, String startTime, String endTime, String timeType, String templateId, String enumType, String businessType, CallBack<BasePageListResponse<IncomeDocumentInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(timeType)) {
            params.put("timeType", timeType);
        }
        if (!TextUtils.isEmpty(templateId)) {
            params.put("templateId", templateId);
        }
        if (!TextUtils.isEmpty(enumType)) {
            params.put("enumType", enumType);
        }
        if (!TextUtils.isEmpty(businessType)) {
            params.put("businessType", businessType);
        }
        params.put("size", "20");
        params.put("page", page + "");
        get("v1/revenueExpenditureReport/getRevenueExpenditureList", params, call);
    }

    /**
     * Same query keys as buildFlow minus customData and approvalEditor, sent by GET to fetch the
     * default flow.
     */
    public void getDefaultTemplate(String unitType, String amount, String billTemplateType, String number, String templateId, String id, String userId, String originalDeptId, CallBack<List<FlowCountersignInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(unitType)) {
            params.put("unitType", unitType);
        }
        if (!TextUtils.isEmpty(amount)) {
            params.put("amount", amount);
        }
        if (!TextUtils.isEmpty(billTemplateType)) {
            params.put("billTemplateType", billTemplateType);
        }
        if (!TextUtils.isEmpty(number)) {
            params.put("number", number);
        }
        if (!TextUtils.isEmpty(templateId)) {
            params.put("templateId", templateId);
        }
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("originalId", userId);
        }
        if (!TextUtils.isEmpty(originalDeptId)) {
            params.put("originalDeptId", originalDeptId);
        }
        get("v1/bill/getDefaultTemplate", params, call);
    }

    /**
     * Short loan-document detail. An empty id sends no query.
     */
    public void getBillBorrowSimpleDetail(String id, CallBack<BillDetailItemDTO> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        get("v3/bill/billBorrowSimpleDetail", params, call);
    }

    /**
     * Every filter is optional. An all-empty call sends no query.
     */
    public void getRevenueExpenditurePie(String startTime, String endTime, String enumType, String concernId, String timeType, String businessType, CallBack<List<ReportBillTemplateDistributionVo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(enumType)) {
            params.put("enumType", enumType);
        }
        if (!TextUtils.isEmpty(concernId)) {
            params.put("concernId", concernId);
        }
        if (!TextUtils.isEmpty(timeType)) {
            params.put("timeType", timeType);
        }
        if (!TextUtils.isEmpty(businessType)) {
            params.put("businessType", businessType);
        }
        get("v1/revenueExpenditureReport/getRevenueExpenditurePieChart", params, call);
    }

    /**
     * Departments open to a template for a user in a company, each filter optional.
     */
    public void getTemplateDepartments(String templateId, String userId, String companyId, CallBack<List<UserInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(templateId)) {
            params.put("templateId", templateId);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        if (!TextUtils.isEmpty(companyId)) {
            params.put("companyId", companyId);
        }
        get("v1/bill/template/findTemplateDepartments", params, call);
    }

    /**
     * Cost types matching an invoice, optionally narrowed by template.
     */
    public void getInvoiceMatchingCostTypes(String invoiceId, String billTemplateId, CallBack<List<CostTypeTreeInfo>> call) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(invoiceId)) {
            params.put("invoiceId", invoiceId);
        }
        if (!TextUtils.isEmpty(billTemplateId)) {
            params.put("billTemplateId", billTemplateId);
        }
        get("v1/costType/invoice/matching/first", params, call);
    }

    /**
     * Takes no arguments and reads the token as a plain string.
     */
    public void getSanheToken(CallBack<String> call) {
        get("v1/sanhe/getToken", new HashMap<>(), call);
    }

    /**
     * All templates, with no filter.
     */
    public void getTemplates(CallBack<List<TemplateDataTypeInfo>> call) {
        get("v1/bill/getTemplate", new HashMap<>(), call);
    }

    /**
     * The complete cost type list, unfiltered.
     */
    public void getAllCostTypes(CallBack<List<CostTypeTreeInfo>> call) {
        get("v1/costType/all", new HashMap<>(), call);
    }

    /**
     * Posts a scanned order number. An empty one posts an empty form.
     */
    public void scanBillOrderNo(String orderNo, CallBack<String> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(orderNo)) {
            params.put("orderNo", orderNo);
        }
        post("v3/user/scanBillOrderNo", params, call);
    }

    /**
     * Filters are checked only for null, so empty strings are sent. page is always sent.
     */
    public void getBillPageList(int page, String status, String tabType, String applyAtStart, String applyAtEnd, String auditAtStart, String auditAtEnd, String searchKey, String billTypes, String templateIds, String finished,CallBack<BaseListResponse<AssociatedDataInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (status != null) {
            params.put("status",status);
        }
        if (tabType != null) {
            params.put("tabType",tabType);
        }
        if (applyAtStart != null) {
            params.put("applyAtStart",applyAtStart);
        }
        if (applyAtEnd != null) {
            params.put("applyAtEnd",applyAtEnd);
        }
        if (auditAtStart != null) {
            params.put("auditAtStart",auditAtStart);
        }
        if (auditAtEnd != null) {
            params.put("auditAtEnd",auditAtEnd);
        }
        if (searchKey != null) {
            params.put("searchKey",searchKey);
        }
        if (templateIds != null) {
            params.put("templateIds",templateIds);
        }
        if (finished != null) {
            params.put("finished",finished);
        }
        params.put("page",page+"");
        get("v1/bill/pageWithUserList", params, call);
    }

    /**
     * isEdit chooses both the endpoint and the key for templateId: an existing document sends it
     * as billId to the by-bill endpoint, a new one as templateId to the by-template endpoint.
     */
    public void getTravelItemList(boolean isEdit, String templateId, String travelBillId, CallBack<List<TravelProcessValue>> call) {
        HashMap<String, String> params = new HashMap<>();
        if(!TextUtils.isEmpty(travelBillId)){
            params.put("travelBillId", travelBillId);
        }
        if (!TextUtils.isEmpty(templateId)) {
            params.put(isEdit ? "billId" : "templateId", templateId);
        }
        get(isEdit ? "v3/travel/queryTravelItemListByBill" : "v3/travel/queryTravelItemListByTemplate", params, call);
    }

    /**
     * The qrCodeId argument is sent under the all-lowercase key qrcodeId.
     */
    public void scanQrcode(String webId, String qrCodeId, String status, String type, CallBack<String> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(webId)) {
            params.put("webId", webId);
        }
        if (!TextUtils.isEmpty(qrCodeId)) {
            params.put("qrcodeId", qrCodeId);
        }
        if (!TextUtils.isEmpty(status)) {
            params.put("status", status);
        }
        if(!TextUtils.isEmpty(type)){
            params.put("type", type);
        }
        post("v3/user/scan", params, call);
    }

    /**
     * Withdraws a flow by GET. Both values are optional.
     */
    public void withdrawFlow(String id, String mainFlowType, CallBack<String> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if(!TextUtils.isEmpty(mainFlowType)){
            params.put("mainFlowType", mainFlowType);
        }
        get("v3/approval/flow/withdraw", params, call);
    }

    public void createRepayment(String amount, String currencyCode, String currencyRate, String borrowId, String borrowOrderNo,
                                String collectionAccountId, List<String> fileJson, String remark, String id, String repaymentAccountId,
                                String type, String costTypeSubid, CallBack<String> call) {
        // A raw Map lets fileList be stored as a List next to the string values.
        Map params = new HashMap<>();
        if (!TextUtils.isEmpty(amount)) {
            // The same amount string is sent twice, as amount and as originalCurrencyAmount.
            params.put("amount", amount);
            params.put("originalCurrencyAmount", amount);
        }
        if (!TextUtils.isEmpty(borrowId)) {
            params.put("borrowId", borrowId);
        }
        if (!TextUtils.isEmpty(borrowOrderNo)) {
            params.put("borrowOrderNo", borrowOrderNo);
        }
        if (!TextUtils.isEmpty(collectionAccountId)) {
            params.put("collectionAccountId", collectionAccountId);
        }
        // The file list is sent only when it has at least one entry. Null and empty lists are both
        // left out.
        if (fileJson != null && fileJson.size() > 0) {
            params.put("fileList", fileJson);
        }
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(repaymentAccountId)) {
            params.put("repaymentAccountId", repaymentAccountId);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if(!TextUtils.isEmpty(costTypeSubid)){
            params.put("costTypeSubid", costTypeSubid);
        }
        if(!TextUtils.isEmpty(currencyCode)){
            params.put("currencyCode", currencyCode);
        }
        if(!TextUtils.isEmpty(currencyRate)){
            params.put("currencyRate", currencyRate);
        }
        post("v1/bill/repayment/create", params, call);
    }

    /**
     * The list pages of the documents tab, in groups, each with its count.
     */
    public void loadDocumentsTypes(CallBack<ArrayList<DocumentsTypeInfos>> call) {
        get("v1/bill/tabItemList", new HashMap<>(), call);
    }

    /**
     * tabType is put even when null.
     */
    public void getStatusAndTemplateTypes(String tabType, CallBack<List<MySortInfo>> call) {
        Map<String, String> params = new HashMap<>();
        params.put("tabType",tabType);
        get("v1/bill/getStatusAndTemplateType", params, call);
    }

    /**
     * The password argument is put under encryptPwd exactly as passed. This method does not
     * transform it.
     */
    public void bindMail(String account, String password, CallBack<String> call) {
        Map<String, String> params = new HashMap<>();
        params.put("emailAccount",account);
        params.put("encryptPwd",password);
        post("v1/mail/bindMail", params, call);
    }

    /**
     * Travel page data by approval number, trip type and document, each optional.
     */
    public void getCtripTravelInfo(String approvalNumber, String tripType, String billId, CallBack<CtripTravelInfo> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(approvalNumber)) {
            params.put("approvalNumber", approvalNumber);
        }
        if (!TextUtils.isEmpty(tripType)) {
            params.put("tripType", tripType);
        }
        if (!TextUtils.isEmpty(billId)) {
            params.put("billId", billId);
        }
        get("v1/ctrip/travel/pageInfo", params, call);
    }

    /**
     * With an empty id nothing is sent.
     */
    public void getCorrespondentDetail(String id, CallBack<TemplateDataTypeInfo> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        get("v3/correspondent/detail", params, call);
    }

    /** The form of a new supplier or customer (correspondentCategory PROVIDER or CUSTOMER). */
    public void getCorrespondentTemplate(String category, CallBack<List<FormDataJsonBean>> call) {
        // The category is put even when null.
        Map<String, String> params = new HashMap<>();
        params.put("correspondentCategory", category);
        get("v3/correspondent/template", params, call);
    }

    /**
     * Posts the filled supplier or customer as JSON, without addCommonParams.
     */
    public void addCorrespondent(CorrespondentDetailVO detailVO, CallBack<TemplateDataTypeInfo> call) {
        postJson("v3/correspondent/create", detailVO, call);
    }

    /**
     * The id travels as billId and is put even when null.
     */
    public void checkBillStatus(String id, CallBack<String> call) {
        HashMap<String, String> params = new HashMap<>();
        params.put("billId", id);
        get("v1/bill/checkBill", params, call);
    }

    /**
     * Currency list, with no query.
     */
    public void getCurrencyList(CallBack<List<CurrencyInfo>> call) {
        get("v1/currency/list", new HashMap<>(), call);
    }

    /**
     * billId travels as id. type is always sent as a decimal string.
     */
    public void getTravelOrderList(String billId, int type, CallBack<List<CtripOrderInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(billId)) {
            params.put("id", billId);
        }
        params.put("type", type + "");
        get("v1/travel/list", params, call);
    }

    /**
     * Only null is filtered, so an empty keyword is still sent.
     */
    public void getCityList(String country, String keyword, CallBack<List<CostCityInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (country != null) {
            params.put("country",country);
        }
        if (keyword != null) {
            params.put("keyword",keyword);
        }
        get("v1/city/cityList", params, call);
    }

    /**
     * originalId is put even when null.
     */
    public void getDefaultBankAccount(String originalId, CallBack<RepaymentAccountInfo> call) {
        Map<String, String> params = new HashMap<>();
        params.put("originalId", originalId);
        get("v1/bank/account/getDefault", params, call);
    }

    /** What paying a document needs: the amount left to pay, the pay types and default accounts. */
    public void getPaymentConfig(String billId, CallBack<PaymentConfigInfo> call) {
        // billId is put even when null.
        Map<String, String> params = new HashMap<>();
        params.put("billId", billId);
        get("v3/payment/config", params, call);
    }

    /** The bank passage types of a business type for the paying account. */
    public void getPassageTypes(String bizType, String paymentAccountId, CallBack<ArrayList<ItemsBean>> call) {
        Map<String, String> params = new HashMap<>();
        // Both values are put even when null.
        params.put("bizType", bizType);
        params.put("paymentAccountId", paymentAccountId);
        get("v3/payment/passageTypes", params, call);
    }

    /** Whether paying asks for the pay password (status 1). */
    public void getPayPwdStatus(CallBack<VerifyPayPwdInfo> call) {
        get("v3/payment/payPwdStatus", new HashMap<>(), call);
    }

    /**
     * As in submitBill, the token and ts are stamped onto the payment object before it is
     * serialized, so these two lines must stay in this order.
     */
    public void payBill(BillPaymentInfo paymentInfo, CallBack<String> call) {
        addCommonParams(paymentInfo);
        postJson("v3/payment/pay", paymentInfo, call);
    }

    /** The payment records of one document. */
    public void getPayOrderList(String billId, CallBack<BaseListResponse<PayOrderInfo>> call) {
        // billId is put even when null.
        Map<String, String> params = new HashMap<>();
        params.put("billId", billId);
        get("v3/payment/order/pageList", params, call);
    }

    /**
     * The argument travels as billOrderNo.
     */
    public void getTravelOrderListNew(String billId, CallBack<CtripOrderInfoNew> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(billId)) {
            params.put("billOrderNo", billId);
        }
        get("v3/travel/order/list", params, call);
    }

    /**
     * country is put even when null, unlike getCityList, which leaves it out.
     */
    public void getPopularCities(String country, CallBack<List<CostCityInfo>> call) {
        Map<String, String> params = new HashMap<>();
        params.put("country",country);
        get("v1/city/popularList", params, call);
    }

    /**
     * Differences against the cost standard for one document.
     */
    public void getDifferenceStandard(String billId, CallBack<List<StandardBean>> call) {
        HashMap<String, String> params = new HashMap<>();
        params.put("billId",billId);
        get("v1/cost/standard/getDifferenceStandard", params, call);
    }

    public void getWaitNum(CallBack<WaitNumInfo> call) {
        get("v1/index/getWaitNum", new HashMap<>(), call);
    }

    /**
     * originalId is optional. invoiceJson is always put and posted as a form value.
     */
    public void batchCreateCosts(String originalId, String invoiceJson, CallBack<String> call) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(originalId)) {
            params.put("originalId", originalId);
        }
        params.put("invoiceJson", invoiceJson);
        post("v1/cost/batchCreate", params, call);
    }

    /**
     * Both values are optional.
     */
    public void travelLogin(String relationTravelNumber, String routePgState, CallBack<String> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(routePgState)) {
            params.put("routePgState", routePgState);
        }
        if (!TextUtils.isEmpty(relationTravelNumber)) {
            params.put("relationTravelNumber", relationTravelNumber);
        }
        get("v3/app/open/travelLogin", params, call);
    }

    /**
     * Leave balances of a person. Without originalId no query is sent.
     */
    public void getLeaveBalanceList(String originalId, CallBack<List<LeaveTypeInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(originalId)) {
            params.put("originalId", originalId);
        }
        get("v1/holidayBalance/list", params, call);
    }

    /**
     * Stamps the token and ts onto the cost before posting it as JSON. The created cost comes back
     * as CostListInfo.
     */
    public void createCost(CostListInfo info, CallBack<CostListInfo> call) {
        addCommonParams(info);
        postJson("v1/cost/create", info, call);
    }

    /**
     * Companies open to a template for a user, each filter optional.
     */
    public void getTemplateCompanies(String templateId, String userId, CallBack<List<UserInfo>> call) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(templateId)) {
            params.put("templateId", templateId);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        get("v1/bill/template/findTemplateCompanies", params, call);
    }

    /**
     * Coordinates are sent as given, even when null.
     */
    public void getLocation(String lat, String lng, CallBack<LocationCityInfo> call) {
        Map<String, String> params = new HashMap<>();
        params.put("lat",lat);
        params.put("lng",lng);
        get("v1/location/get", params, call);
    }

    /**
     * The raw Map carries the id list under ids, and the reply is read as a Boolean.
     */
    public void deleteCosts(List<String> listDeleteIds, CallBack<Boolean> call) {
        Map params = new HashMap<>();
        params.put("ids",listDeleteIds);
        post("v1/cost/delete", params, call);
    }

    /**
     * Both values are optional.
     */
    public void getFlowAdoptList(String billId, String mainFlowType, CallBack<List<BillFlowAdoptListInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(billId)) {
            params.put("billId", billId);
        }
        if (!TextUtils.isEmpty(mainFlowType)) {
            params.put("mainFlowType", mainFlowType);
        }
        get("v1/bill/flow/adopt/list", params, call);
    }

    /**
     * Posts the address list under emails through a raw Map.
     */
    public void queryMails(List<String> emailList, CallBack<List<MailQueryInfo>> call) {
        Map params = new HashMap<>();
        params.put("emails",emailList);
        post("v1/mail/query", params, call);
    }

    /**
     * id travels as billId and userId as originalId. page is always sent.
     */
    public void getCostPageList(int page, String id, String billTemplateId, String status, String costTypes, String sortType, String userId, CallBack<BaseListResponse<CostListInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(costTypes)) {
            params.put("costTypes", costTypes);
        }
        if (!TextUtils.isEmpty(sortType)) {
            params.put("sortType", sortType);
        }
        if (!TextUtils.isEmpty(status)) {
            params.put("status", status);
        }
        if (!TextUtils.isEmpty(id)) {
            params.put("billId", id);
        }
        if (!TextUtils.isEmpty(billTemplateId)) {
            params.put("billTemplateId", billTemplateId);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("originalId", userId);
        }

        params.put("page",page + "");
        get("v1/cost/pageList", params, call);
    }

    /**
     * The name is put even when null.
     */
    public void getHistoryPayeeBankInfo(String name, CallBack<List<PayeeInfo>> call) {
        Map<String, String> params = new HashMap<>();
        params.put("name",name);
        get("v1/bill/getHistoryPayeeBankInfo", params, call);
    }

    /**
     * Starts one mailbox by id through a form post.
     */
    public void startMail(String id, CallBack<MailQueryInfo> call) {
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        post("v1/mail/start", params, call);
    }

    /**
     * Cost type tree narrowed by template, document and person, each optional.
     */
    public void getCostTypeTree(String billId, String billTemplateId, String userId, CallBack<List<CostTypeTreeInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(billTemplateId)) {
            params.put("billTemplateId", billTemplateId);
        }
        if (!TextUtils.isEmpty(billId)) {
            params.put("billId", billId);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("originalId", userId);
        }
        get("v1/costType/tree", params, call);
    }

    /**
     * Home page data, with no query.
     */
    public void getHomePage(CallBack<HomePageInfo> call) {
        get("v1/index/appHome", new HashMap<>(), call);
    }

    /**
     * queryAll is sent as a decimal string. Its meaning is decided on the server.
     */
    public void getMailVoucherPageList(String email, int page, int queryAll, CallBack<BaseListResponse<MailGroupInfo>> call) {
        Map<String, String> params = new HashMap<>();
        params.put("email",email);
        params.put("page",page + "");
        params.put("queryAll",queryAll + "");
        get("v1/mail/voucherPageList", params, call);
    }

    /**
     * The ids string travels as mileageIds.
     */
    public void checkMileageRule(String ids, String costId, CallBack<List<MileageItemBean>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(ids)) {
            params.put("mileageIds", ids);
        }
        if (!TextUtils.isEmpty(costId)) {
            params.put("costId", costId);
        }
        get("v1/mileageSubsidy/checkMileageRule", params, call);
    }

    /**
     * Income contract report rows, each filter optional, paged with a fixed size of 20.
     */
    public void getIncomeContractList(int page, String startTime, String endTime, String timeType, String contractType, String returnFinishStatus, String businessType, CallBack<BasePageListResponse<IncomeDocumentInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(timeType)) {
            params.put("timeType", timeType);
        }
        if (!TextUtils.isEmpty(contractType)) {
            params.put("contractType", contractType);
        }
        if (!TextUtils.isEmpty(returnFinishStatus)) {
            params.put("returnFinishStatus", returnFinishStatus);
        }
        if (!TextUtils.isEmpty(businessType)) {
            params.put("businessType", businessType);
        }
        params.put("size", "20");
        params.put("page", page + "");
        get("v1/personalReport/getIncomeContractList", params, call);
    }

    /**
     * The user's own mailboxes, with no query.
     */
    public void getMyMailList(CallBack<MailboxDataInfo> call) {
        get("v1/mail/queryMyMailList", new HashMap<>(), call);
    }

    /**
     * userId travels as originalId. page is always sent.
     */
    public void getLoanPageList(int page, String billId, String userId, String writeOffUserId, CallBack<BaseListResponse<LoanDataInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(billId)) {
            params.put("billId", billId);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("originalId", userId);
        }
        if (!TextUtils.isEmpty(writeOffUserId)) {
            params.put("writeOffUserId", writeOffUserId);
        }
        params.put("page",page + "");
        get("v1/bill/deductionBorrow/pageList", params, call);
    }

    /**
     * Same isEdit switch as getTravelItemList: templateId becomes billId and goes to the by-bill
     * endpoint when editing, otherwise it stays templateId for the by-template endpoint.
     */
    public void getSubsidyAmountItems(boolean isEdit, String cityId, String companyId, String departmentId, String templateId, String travelDay, String originalId, CallBack<Map<String, String>> call) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityId", cityId);
        }
        if (!TextUtils.isEmpty(companyId)) {
            params.put("companyId", companyId);
        }
        if(!TextUtils.isEmpty(departmentId)){
            params.put("departmentId", departmentId);
        }
        if (!TextUtils.isEmpty(templateId)) {
            params.put(isEdit ? "billId" : "templateId", templateId);
        }
        if (!TextUtils.isEmpty(travelDay)) {
            params.put("travelDay", travelDay);
        }
        if (!TextUtils.isEmpty(originalId)) {
            params.put("originalId", originalId);
        }
        get(isEdit ? "v3/travel/querySubsidyAmountItemByBillId" : "v3/travel/querySubsidyAmountItemByTemplateId", params, call);
    }

    /**
     * Deletes one invoice title by id.
     */
    public void deleteInvoiceTitle(String id, CallBack<String> call) {
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        post("v1/invoiceTitle/del", params, call);
    }

    /**
     * Without a billId no query is sent. The reply is a Boolean.
     */
    public void checkInvoiceAmount(String billId, CallBack<Boolean> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(billId)) {
            params.put("billId", billId);
        }
        get("v3/bill/check/invoiceAmount", params, call);
    }

    /**
     * The mailId argument is sent under the key email.
     */
    public void markMailAllRead(String mailId, CallBack<String> call) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", mailId);
        post("v1/mail/allRead", params, call);
    }
    /**
     * Deletes one mail by id through a form post.
     */
    public void deleteMail(String id, CallBack<String> call) {
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        post("v1/mail/delete", params, call);
    }

    /**
     * The search name is put even when null.
     */
    public void searchLocation(String name, CallBack<LocationCityInfo> call) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name",name);
        get("v1/location/search", params, call);
    }

    /**
     * The raw HashMap carries the id list under ids.
     */
    public void updateMailReadStatus(List<String> ids, CallBack<String> call) {
        HashMap params = new HashMap<>();
        params.put("ids",ids);
        post("v1/mail/updateReadStatus", params, call);
    }
    /**
     * Deletes one mileage record by id.
     */
    public void deleteMileageRecord(String id, CallBack<Object> call) {
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        post("v1/mileageSubsidy/delRecord", params, call);
    }
    /**
     * Personal loan report rows, filters optional, paged with a fixed size of 20.
     */
    public void getPersonalBorrowList(int page, String startTime, String endTime, String timeType, String payType, String businessType, CallBack<BorrowBean> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(timeType)) {
            params.put("timeType", timeType);
        }
        if (!TextUtils.isEmpty(payType)) {
            params.put("payType", payType);
        }
        if (!TextUtils.isEmpty(businessType)) {
            params.put("businessType", businessType);
        }
        params.put("size", "20");
        params.put("page", page + "");
        get("v1/personalReport/getPersonalReportMyBorrow", params, call);
    }

    /**
     * Passes null instead of a callback, so the caller gets no result or error back from this
     * call.
     */
    public void markMessageRead(String messageId) {
        Map<String, String> params = new HashMap<>();
        params.put("id",messageId);
        post("v1/bill/message/mark/read", params, null);
    }

    /**
     * Deletes one item, by id, from the record given by recordId.
     */
    public void deleteMileageRecordItem(String id, String recordId, CallBack<Object> call) {
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        params.put("recordId",recordId);
        post("v1/mileageSubsidy/delRecordItem", params, call);
    }
    /**
     * Message list page. Only page is sent.
     */
    public void getMessagePageList(int page, CallBack<BaseListResponse<BannerInfo>> call) {
        Map<String, String> params = new HashMap<>();
        params.put("page",page + "");
        get("v1/bill/message/pageList", params, call);
    }

    /**
     * Preset rejection reasons, read as a list of strings.
     */
    public void getRefuseTexts(CallBack<List<String>> call) {
        get("v1/bill/refuseText", new HashMap<>(), call);
    }

    /**
     * Email history for one address.
     */
    public void getEmailHistory(String email, CallBack<MailboxInfo> call) {
        Map<String, String> params = new HashMap<>();
        params.put("email",email);
        get("v1/bill/email/history", params, call);
    }

    /**
     * Mileage rules, with no query.
     */
    public void getMileageRule(CallBack<MIleAgeSetting> call) {
        get("v1/mileageSubsidy/checkRule", new HashMap<>(), call);
    }

    /**
     * Converts the item through HttpClient's toRequestData before posting, whereas addMileage
     * posts its object as it is.
     */
    public void saveMileageRecordItem(MileageItemDTO mileageItemDTO, CallBack<MileageItemBean> call) {
        postJson("v1/mileageSubsidy/saveRecordItem", HttpClient.Companion.toRequestData(mileageItemDTO), call);
    }

    /** A trip entered by hand: start and end points, the reason and the kilometres. */
    public void addMileage(MileageRequestParamInfo info, CallBack<MileageItemBean> call) {
        // Posts the object as JSON without the token stamping used by createCost.
        postJson("v1/mileageSubsidy/saveRecord", info, call);
    }

    /**
     * Only null is filtered, so empty strings are still sent.
     */
    public void getUserTravelAllowanceAmount(String cityId, String userId, String costTypeId, CallBack<String> call) {
        Map<String, String> params = new HashMap<>();
        if (cityId != null) {
            params.put("cityId",cityId);
        }
        if (userId != null) {
            params.put("userId",userId);
        }
        if (costTypeId != null) {
            params.put("costTypeId",costTypeId);
        }
        get("v3/cost/standard/getUserTravelAllowanceAmount", params, call);
    }

    public void getMileageRecordDetail(String recordId, CallBack<MileageItemBean> call) {
        Map<String, String> params = new HashMap<>();
        params.put("recordId",recordId);
        get("v1/mileageSubsidy/recordDetail", params, call);
    }

    public void savePushFrequency(SavePushSettingBean bean, CallBack<Object> call) {
        postJson("v1/push/frequency/save", bean, call);
    }

    /**
     * The first four values are checked only for null, while originalId is also skipped when
     * empty.
     */
    public void findSubsidyFlag(String departmentId, String cityId, String position, String subsidyTypeId, String originalId, CallBack<SubsidyFlagInfo> call) {
        Map<String, String> params = new HashMap<>();
        if (departmentId != null) {
            params.put("departmentId",departmentId);
        }
        if (cityId != null) {
            params.put("cityId",cityId);
        }
        if (position != null) {
            params.put("position",position);
        }
        if (subsidyTypeId != null) {
            params.put("subsidyTypeId",subsidyTypeId);
        }
        if(!TextUtils.isEmpty(originalId)){
            params.put("originalId", originalId);
        }
        get("v1/subsidyType/item/findBySubsidyTypeAndFlag", params, call);
    }
    /**
     * page and a fixed size of 20 are always sent. searchText travels as keyword.
     */
    public void getMileageRecordList(int page, String sortType, String applyStatus, String searchText, String startTime, String endTime, CallBack<BasePageListResponse<MileageItemBean>> call) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("size", "20");
        if (!TextUtils.isEmpty(sortType)) {
            params.put("sortType", sortType);
        }
        if (!TextUtils.isEmpty(sortType)) {
            params.put("sortType", sortType);
        }
        if (!TextUtils.isEmpty(applyStatus)) {
            params.put("applyStatus", applyStatus);
        }
        if (!TextUtils.isEmpty(searchText)) {
            params.put("keyword", searchText);
        }
        // The literal text "null" is treated as absent, just like an empty value. startTime
        // travels as startTimeStart and endTime as startTimeEnd, so both bound the record's start
        // time.
        if (!TextUtils.isEmpty(startTime) && !"null".equals(startTime)) {
            params.put("startTimeStart", startTime);
        }
        if (!TextUtils.isEmpty(endTime) && !"null".equals(endTime)) {
            params.put("startTimeEnd", endTime);
        }
        get("v1/mileageSubsidy/recordList", params, call);
    }

    /**
     * The raw Map lets defaultUse be stored as a Boolean next to the url string.
     */
    public void createSignatureImage(String url, boolean defaultUse, CallBack<Boolean> call) {
        Map params = new HashMap<>();
        params.put("imageUrl", url);
        params.put("defaultUse", defaultUse);
        post("v1/signature/image/create", params, call);
    }

    /**
     * Invoice page address info, with no query.
     */
    public void getInvoiceUrl(CallBack<AliSginInfo> call) {
        get("v1/index/invoiceUrl", new HashMap<>(), call);
    }

    /**
     * Mileage records that can be linked to a cost, paged with a fixed size of 20.
     */
    public void getRelevanceMileageList(int page, String sortType, String costId, CallBack<BasePageListResponse<MileageItemBean>> call) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("size", "20");
        if (!TextUtils.isEmpty(sortType)) {
            params.put("sortType", sortType);
        }
        if (!TextUtils.isEmpty(sortType)) {
            params.put("sortType", sortType);
        }
        if (!TextUtils.isEmpty(costId)) {
            params.put("costId", costId);
        }
        get("v1/mileageSubsidy/getRelevanceMileageList", params, call);
    }

    /**
     * The form list is serialized by Gson into one JSON string and posted as the single form value
     * formData.
     */
    public void updateTravelItem(List<FormDataJsonBean> formData, CallBack<TemplateDataTypeInfo> call) {
        HashMap<String, String> params = new HashMap<>();
        Gson gson = new Gson();
        params.put("formData", gson.toJson(formData));
        post("v1/bill/item/travel/update", params, call);
    }

    /**
     * billId is put even when null.
     */
    public void getApplicationMatters(String billId, CallBack<ApplicationMattersInfo> call) {
        Map<String, String> params = new HashMap<>();
        params.put("billId", billId);
        get("v1/association/applicationMatters", params, call);
    }

    /**
     * Mileage status choices, with no query.
     */
    public void getMileageStatusList(CallBack<List<MileageSortState>> call) {
        get("v1/mileageSubsidy/getRecordStatusList", new HashMap<>(), call);
    }

    /**
     * enable is always sent as "1". The keyword travels as name, even when null.
     */
    public void searchCostTypes(String keyword, CallBack<List<CostTypeTreeInfo>> call) {
        HashMap<String, String> params = new HashMap<>();
        params.put("enable","1");
        params.put("name",keyword);
        get("v3/costType/searchList", params, call);
    }

    /**
     * The user's home modules, saved back through saveAppModular.
     */
    public void getAppModularList(CallBack<List<BannerInfo>> call) {
        get("v1/index/appModularList", new HashMap<>(), call);
    }

    /**
     * Personal document report rows, filters optional, paged with a fixed size of 20.
     */
    public void getMyBillDocumentList(int page, String startTime, String endTime, String timeType, String moduleType, String businessType, CallBack<BasePageListResponse<IncomeDocumentInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(timeType)) {
            params.put("timeType", timeType);
        }
        if (!TextUtils.isEmpty(moduleType)) {
            params.put("moduleType", moduleType);
        }
        if (!TextUtils.isEmpty(businessType)) {
            params.put("businessType", businessType);
        }
        params.put("size", "20");
        params.put("page", page + "");
        get("v1/personReport/getMyBillDocumentList", params, call);
    }

    /**
     * Urges a document's approval by GET. Both values are optional.
     */
    public void urgeBill(String id, String mainFlowType, CallBack<String> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(mainFlowType)) {
            params.put("mainFlowType", mainFlowType);
        }
        get("v1/bill/urging", params, call);
    }

    /**
     * The raw Map carries the id list under billIds.
     */
    public void checkBillBudget(List<String> billIds, CallBack<AssociationCostCheckInfo> call) {
        Map params = new HashMap<>();
        params.put("billIds", billIds);
        post("v1/association/checkBillBudget", params, call);
    }

    /**
     * Document distribution report rows, filters optional, paged with a fixed size of 20.
     */
    public void getBillDocumentsDistributionList(int page, String startTime, String endTime, String timeType, String templateId, String businessType, CallBack<BasePageListResponse<IncomeDocumentInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(timeType)) {
            params.put("timeType", timeType);
        }
        if (!TextUtils.isEmpty(templateId)) {
            params.put("templateId", templateId);
        }
        if (!TextUtils.isEmpty(businessType)) {
            params.put("businessType", businessType);
        }
        params.put("size", "20");
        params.put("page", page + "");
        get("v1/personReport/getMyBillDocumentsDistributionList", params, call);
    }

    /**
     * Both values are put even when null.
     */
    public void sendBillEmail(String bizId, String email, CallBack<String> call) {
        Map<String, String> params = new HashMap<>();
        params.put("bizId", bizId);
        params.put("email", email);
        post("v1/bill/send/email", params, call);
    }

    /**
     * Both values are put even when null. billIds here is one string, unlike the list taken by
     * checkBillBudget.
     */
    public void getAssociationList(String billIds, String costId, CallBack<List<AssociationLinkedDetailsInfo>> call) {
        Map<String, String> params = new HashMap<>();
        params.put("billIds", billIds);
        params.put("costId", costId);
        get("v1/association/list", params, call);
    }

    /**
     * The user's saved signature image.
     */
    public void getSignatureImage(CallBack<SignatureImgInfo> call) {
        get("v1/signature/image/get", new HashMap<>(), call);
    }

    public void addVerify(int addType, String billId, String fileJson, String imageUrl, String reason, List<String> userIdList, String wayVal, String mainFlowType, CallBack<Object> call) {
        // A raw Map because addType is stored as an Integer and userIdList as a List next to the
        // strings.
        Map params = new HashMap<>();
        params.put("addType",addType);
        if (!TextUtils.isEmpty(billId)) {
            params.put("billId", billId);
        }
        if (!TextUtils.isEmpty(fileJson)) {
            params.put("fileJson", fileJson);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            params.put("imageUrl", imageUrl);
        }
        if (!TextUtils.isEmpty(reason)) {
            params.put("reason", reason);
        }
        // Uses ListUtil.isEmpty, so the user list is sent only when it has entries.
        if (!ListUtil.isEmpty(userIdList)) {
            params.put("userIdList", userIdList);
        }
        if (!TextUtils.isEmpty(wayVal)) {
            params.put("wayVal", wayVal);
        }
        if(!TextUtils.isEmpty(mainFlowType)){
            params.put("mainFlowType", mainFlowType);
        }
        post("v1/bill/addVerify", params, call);
    }

    /**
     * The id travels as billId.
     */
    public void getBillBudgetLog(String id, CallBack<List<BillCheckInfoDTO>> call) {
        HashMap<String, String> params = new HashMap<>();
        params.put("billId", id);
        get("v1/bill/log/getBillBudgetLog", params, call);
    }

    /**
     * Both values are optional.
     */
    public void getNodeFunc(String billId, String mainFlowType, CallBack<ApprovalNodeFuncInfo> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(billId)) {
            params.put("billId", billId);
        }
        if (!TextUtils.isEmpty(mainFlowType)) {
            params.put("mainFlowType", mainFlowType);
        }
        get("v1/bill/getNodeFunc", params, call);
    }
    /**
     * Every value is optional and is sent under a key of the same name.
     */
    public void referralBill(String billId, String fileJson, String imageUrl, String reason, String userId, String mainFlowType, CallBack<Boolean> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(billId)) {
            params.put("billId", billId);
        }
        if (!TextUtils.isEmpty(fileJson)) {
            params.put("fileJson", fileJson);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            params.put("imageUrl", imageUrl);
        }
        if (!TextUtils.isEmpty(reason)) {
            params.put("reason", reason);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        if(!TextUtils.isEmpty(mainFlowType)){
            params.put("mainFlowType", mainFlowType);
        }
        post("v1/bill/referral", params, call);
    }
    /**
     * The association list is posted under datas through a raw Map.
     */
    public void confirmAssociation(List<DocumentsSubmitData.Association> associationArrayList, CallBack<String> call) {
        Map params = new HashMap<>();
        params.put("datas", associationArrayList);
        post("v1/association/select/confirm", params, call);
    }

    /**
     * filterUrl picks the switch-template endpoint instead of the plain list. Both filters are
     * optional and checked with StringUtils.isEmpty.
     */
    public void getTemplateTypes(boolean filterUrl, String originalId, String category, CallBack<List<TemplateTypeInfos>> call) {
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(originalId)) {
            params.put("originalId", originalId);
        }
        if (!StringUtils.isEmpty(category)) {
            params.put("category", category);
        }
        get(filterUrl ? "v1/bill/template/switchTemplate" : "v1/bill/template/list", params, call);
    }

    /**
     * Other receivables report rows, filters optional, paged with a fixed size of 20.
     */
    public void getOtherReceivablesList(int page, String startTime, String endTime, String timeType, String repaymentTabType, String businessType, CallBack<BasePageListResponse<IncomeDocumentInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(timeType)) {
            params.put("timeType", timeType);
        }
        if (!TextUtils.isEmpty(repaymentTabType)) {
            params.put("repaymentTabType", repaymentTabType);
        }
        if (!TextUtils.isEmpty(businessType)) {
            params.put("businessType", businessType);
        }
        params.put("size", "20");
        params.put("page", page + "");
        get("v1/accountReceivableAndPayable/getOtherReceivablesList", params, call);
    }

    /**
     * The first group of filters is checked only for null, so empty strings are sent. billId,
     * userId, projectIds and departmentIds are skipped when empty, and userId travels as
     * originalId.
     */
    public void getUnBillPageList(int page, String status, String tabType, String applyAtStart, String applyAtEnd, String auditAtStart, String auditAtEnd, String searchKey, String billTypes, String templateIds, String finished, String billId, String userId, String projectIds, String departmentIds, String paymentFlag, CallBack<BaseListResponse<AssociatedDataInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (status != null) {
            params.put("status",status);
        }
        if (tabType != null) {
            params.put("tabType",tabType);
        }
        if (applyAtStart != null) {
            params.put("applyAtStart",applyAtStart);
        }
        if (applyAtEnd != null) {
            params.put("applyAtEnd",applyAtEnd);
        }
        if (auditAtStart != null) {
            params.put("auditAtStart",auditAtStart);
        }
        if (auditAtEnd != null) {
            params.put("auditAtEnd",auditAtEnd);
        }
        if (searchKey != null) {
            params.put("searchKey",searchKey);
        }
        if (billTypes != null) {
            params.put("billTypes",billTypes);
        }
        if (templateIds != null) {
            params.put("templateIds",templateIds);
        }
        if (finished != null) {
            params.put("finished",finished);
        }
        if(!TextUtils.isEmpty(billId)){
            params.put("billId",billId);
        }
        if(!TextUtils.isEmpty(userId)){
            params.put("originalId",userId);
        }
        if(!TextUtils.isEmpty(projectIds)){
            params.put("projectIds", projectIds);
        }
        if(!TextUtils.isEmpty(departmentIds)){
            params.put("departmentIds", departmentIds);
        }
        params.put("page",page+"");
        // paymentFlag is checked only for null.
        if(paymentFlag != null){
            params.put("paymentFlag",paymentFlag);
        }
        get("v1/bill/unBillPageList", params, call);
    }

    /**
     * Change log of one business object.
     */
    public void findOperateLogs(String bizId, CallBack<List<DocumentsReviseInfo>> call) {
        Map<String, String> params = new HashMap<>();
        params.put("bizId", bizId);
        get("v1/operateLog/findByBizId", params, call);
    }

    /**
     * The query is only the chart filter map.
     */
    public void getOtherReceivablesPie(BaseChartDto data, CallBack<ReceivablesOtherBean> call) {
        get("v1/accountReceivableAndPayable/getOtherReceivablesPieChart", HttpClient.Companion.toParamMap(HttpClient.Companion.toRequestData(data)), call);
    }

    /**
     * The raw Map carries the module list under appModularList.
     */
    public void saveAppModular(ArrayList<BannerInfo> list, CallBack<String> call) {
        Map params = new HashMap<>();
        params.put("appModularList",list);
        post("v1/index/appModular", params, call);
    }

    /**
     * The apply date bounds travel as applyTimeStart and applyTimeEnd, unlike the applyAt keys of
     * getBillPageList.
     */
    public void getFlowPageList(int page, String status, String tabType, String applyAtStart, String applyAtEnd, String searchKey, String templateIds, CallBack<BaseListResponse<AssociatedDataInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (status != null) {
            params.put("status",status);
        }
        if (tabType != null) {
            params.put("tabType",tabType);
        }
        if (applyAtStart != null) {
            params.put("applyTimeStart",applyAtStart);
        }
        if (applyAtEnd != null) {
            params.put("applyTimeEnd",applyAtEnd);
        }
        if (searchKey != null) {
            params.put("searchKey",searchKey);
        }
        if (templateIds != null) {
            params.put("templateIds",templateIds);
        }
        params.put("page",String.valueOf(page));
        get("v3/main/flow/pageList", params, call);
    }

    /**
     * Pay contract report rows, filters optional, paged with a fixed size of 20.
     */
    public void getPayContractList(int page, String startTime, String endTime, String timeType, String contractType, String payStatus, String businessType, CallBack<BasePageListResponse<IncomeDocumentInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(timeType)) {
            params.put("timeType", timeType);
        }
        if (!TextUtils.isEmpty(contractType)) {
            params.put("contractType", contractType);
        }
        if (!TextUtils.isEmpty(payStatus)) {
            params.put("payStatus", payStatus);
        }
        if (!TextUtils.isEmpty(businessType)) {
            params.put("businessType", businessType);
        }
        params.put("size", "20");
        params.put("page", page + "");
        get("v1/personalReport/getPayContractList", params, call);
    }

    /**
     * page and status are always sent as decimal strings. The other values are filtered: some for
     * null only, some for emptiness.
     */
    public void getCcUserList(String amount, String number, String billTemplateType, String name, int page, String templateId, int status, CallBack<BaseListResponse<CcUserListBean>> call) {
        Map<String, String> params = new HashMap<>();
        if (billTemplateType != null) {
            params.put("billTemplateType",billTemplateType);
        }
        if (name != null) {
            params.put("name",name);
        }
        params.put("page",page + "");
        if (templateId != null) {
            params.put("templateId",templateId);
        }
        params.put("status",status + "");
        if(!StringUtils.isEmpty(amount)){
            params.put("amount", amount);
        }
        if(!StringUtils.isEmpty(number)){
            params.put("number", number);
        }
        get("v1/company/user/ccUserList", params, call);
    }

    /**
     * The raw HashMap carries the invoice list under costInvoices.
     */
    public void saveInvoices(List<CostAddInvoiceInfo> invoiceInfos, CallBack<String> call) {
        HashMap params = new HashMap<>();
        params.put("costInvoices", invoiceInfos);
        post("v1/bill/addInvoiceSave", params, call);
    }

    public void getRemitBillPageList(int page, String startTime, String endTime, String remitStatus, String concernId, String billType, String businessType, String timeType, String enumType, String costTypeId, String departmentId, String projectId, CallBack<BasePageListResponse<IncomeDocumentInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        // remitStatus falls back to "1" when none is given.
        if (!TextUtils.isEmpty(remitStatus)) {
            params.put("remitStatus", remitStatus);
        } else {
            params.put("remitStatus", "1");
        }
        if (!TextUtils.isEmpty(billType)) {
            params.put("billType", billType);
        }
        if (!TextUtils.isEmpty(businessType)) {
            params.put("businessType", businessType);
        }
        if (!TextUtils.isEmpty(timeType)) {
            params.put("timeType", timeType);
        }
        // With an enum type, searchType is that value and the specific id filters may follow,
        // while concernId is ignored. Without one, a non-empty concernId is sent as a COST_TYPE
        // search on that id. With both empty no searchType is sent. For example enumType empty and
        // concernId "7" give searchType COST_TYPE and costTypeId "7".
        if (!TextUtils.isEmpty(enumType)) {
            params.put("searchType", enumType);
            if (!TextUtils.isEmpty(costTypeId)) {
                params.put("costTypeId", costTypeId);
            }
            if (!TextUtils.isEmpty(departmentId)) {
                params.put("departmentId", departmentId);
            }
            if (!TextUtils.isEmpty(projectId)) {
                params.put("projectId", projectId);
            }
        } else {
            if (!TextUtils.isEmpty(concernId)) {
                params.put("searchType", "COST_TYPE");
                params.put("costTypeId", concernId);
            }
        }
        params.put("size", "20");
        params.put("page", page + "");
        get("v1/personalReport/billPageList", params, call);
    }

    /**
     * Adds an optional template filter to the chart filter map.
     */
    public void getPersonalBillRiskPie(BaseChartDto data, String templateId, CallBack<List<MangePieBean>> call) {
        Map param = HttpClient.Companion.toParamMap(HttpClient.Companion.toRequestData(data));
        if (!TextUtils.isEmpty(templateId)) {
            param.put("templateId", templateId);
        }

        get("v1/personReport/getPersonalBillRiskProportion", param, call);
    }

    /**
     * goComeUnitId travels as supplierId and userId as originalId. page is always sent.
     */
    public void getWriteOffPageList(int page, String billId, String billTemplateType, String contractId, String goComeUnitId, String userId, CallBack<BaseListResponse<LoanDataInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(billId)) {
            params.put("billId", billId);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("originalId", userId);
        }
        if (!TextUtils.isEmpty(billTemplateType)) {
            params.put("billTemplateType", billTemplateType);
        }
        if (!TextUtils.isEmpty(contractId)) {
            params.put("contractId", contractId);
        }
        if (!TextUtils.isEmpty(goComeUnitId)) {
            params.put("supplierId", goComeUnitId);
        }
        params.put("page", page + "");
        get("v3/bill/writeOffPageList", params, call);
    }

    /**
     * Marks all documents read by an empty post.
     */
    public void markAllBillsRead(CallBack<Object> call) {
        post("v1/bill/allRead", new HashMap<>(),call);
    }

    /**
     * Without billId no query is sent.
     */
    public void getBillPreCompanyInfo(String billId, CallBack<BillPreCompanyDTO> call) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(billId)) {
            params.put("billId", billId);
        }
        get("v3/bill/getBillPreCompanyInfo", params, call);
    }

    /**
     * Risk proportion report rows, filters optional, paged with a fixed size of 20.
     */
    public void getBillRiskProportionList(int page, String startTime, String endTime, String timeType, String overStandardType, String businessType, CallBack<BasePageListResponse<IncomeDocumentInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(timeType)) {
            params.put("timeType", timeType);
        }
        if (!TextUtils.isEmpty(overStandardType)) {
            params.put("overStandardType", overStandardType);
        }
        if (!TextUtils.isEmpty(businessType)) {
            params.put("businessType", businessType);
        }
        params.put("size", "20");
        params.put("page", page + "");
        get("v1/personReport/getPersonalBillRiskProportionList", params, call);
    }

    /**
     * Posts the approval object as JSON without addCommonParams. batchApprove sends the same
     * object type to the batch endpoint.
     */
    public void approveFlow(RequestBillApprovalBean requestBillApprovalInfo, CallBack<TemplateDataTypeInfo> call) {
        postJson("v3/approval/flow/approval",requestBillApprovalInfo, call);
    }

    /**
     * The id is put even when null.
     */
    public void getApplicationBillDetail(String id, CallBack<DetailPaymentInfo> call) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id",id);
        get("v3/bill/applicationBillSimpleDetail",params, call);
    }

    /**
     * Adds an optional template filter to the chart filter map.
     */
    public void getPersonalBillTypePie(BaseChartDto data, String templateId, CallBack<List<MangePieBean>> call) {
        Map param = HttpClient.Companion.toParamMap(HttpClient.Companion.toRequestData(data));
        if (!TextUtils.isEmpty(templateId)) {
            param.put("templateId", templateId);
        }

        get("v1/personReport/getPersonalBillTypeInfo", param, call);
    }

    /**
     * Same request type as approveFlow, sent to the batch endpoint.
     */
    public void batchApprove(RequestBillApprovalBean requestBillApprovalInfo, CallBack<TemplateDataTypeInfo> call) {
        postJson("v3/approval/flow/batchApproval",requestBillApprovalInfo, call);
    }

    /**
     * Unlike getOrderPageList, empty values are skipped here. The audit dates travel as
     * operateStart and operateEnd.
     */
    public void getLogPageList(int page, BookingFilterInfo filterInfo, CallBack<ListResponse<BookingLogcatInfo>> call) {
        Map<String, String> params = new HashMap<>();
        if (filterInfo != null) {
            if (!TextUtils.isEmpty(filterInfo.getApplyStart())) {
                params.put("applyStart",filterInfo.getApplyStart());
            }
            if (!TextUtils.isEmpty(filterInfo.getApplyEnd())) {
                params.put("applyEnd",filterInfo.getApplyEnd());
            }
            if (!TextUtils.isEmpty(filterInfo.getAuditEnd())) {
                params.put("operateEnd",filterInfo.getAuditEnd());
            }
            if (!TextUtils.isEmpty(filterInfo.getAuditStart())) {
                params.put("operateStart",filterInfo.getAuditStart());
            }
            if (!TextUtils.isEmpty(filterInfo.getTravelEnd())) {
                params.put("travelEnd",filterInfo.getTravelEnd());
            }
            if (!TextUtils.isEmpty(filterInfo.getTravelStart())) {
                params.put("travelStart",filterInfo.getTravelStart());
            }
            if (!TextUtils.isEmpty(filterInfo.getSearchKey())) {
                params.put("searchKey",filterInfo.getSearchKey());
            }

            if (!TextUtils.isEmpty(filterInfo.getType())) {
                params.put("type",filterInfo.getType());
            }
        }
        params.put("page",page + "");
        get("v1/bill/logPageList", params, call);
    }

    /**
     * Same endpoint as getPersonalBorrowList, but the query is taken entirely from the chart
     * filter map.
     */
    public void getPersonalBorrow(BaseChartDto data, CallBack<BorrowBean> call) {
        get("v1/personalReport/getPersonalReportMyBorrow", HttpClient.Companion.toParamMap(HttpClient.Companion.toRequestData(data)), call);
    }
}
