/*
 * Builds the query or body parameters for invoice, mail, expense, company and chart endpoints,
 * then passes them to the inherited get or post with a relative path and a typed CallBack that
 * receives the parsed result. Most optional values are added only when TextUtils.isEmpty is false,
 * so the server sees a missing key rather than an empty string. Maps whose values include lists
 * are declared as raw Map so non-String values can be stored. The parent MyHttpServerApi supplies
 * the base URL and a processParams override that adds common device, app and token fields to a
 * non-null map.
 */
package com.cydenix.base.server_api;

import android.text.TextUtils;

import com.cydenix.base.constant.CommonConstant;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.ApplyForType;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.DataType;
import com.cydenix.base.model.DateFiltersType;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.SignInvoiceInfo;
import com.cydenix.base.model.TitlesType;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.UserType;
import com.cydenix.base.model.charts.CanSeeBean;
import com.cydenix.base.model.charts.CategoryConfigBean;
import com.cydenix.base.model.charts.CostSubmitBean;
import com.cydenix.base.model.charts.DetailBean;
import com.cydenix.base.model.cost.CostAddInvoiceInfo;
import com.cydenix.base.model.cost.InvoiceBatchCos;
import com.cydenix.base.model.email.EmailInfo;
import com.cydenix.base.model.email.MailVoucherInfo;
import com.cydenix.base.model.invoice.AttributionInfo;
import com.cydenix.base.model.invoice.InvoiceIndexInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.model.invoice.InvoiceListInfo;
import com.cydenix.base.model.invoice.ValueInfo;
import com.cydenix.base.model.invoice.WechatCardInfo;
import com.cydenix.base.model.invoice.filter.FilterInfos;
import com.cydenix.base.model.invoice.filter.FilterItemInfo;
import com.cydenix.base.model.invoice.filter.FilterStateInfo;
import com.cydenix.common.network_engine.CallBack;
import com.blankj.utilcode.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own: every method builds a fresh map per call, returns nothing, and
 * reports the outcome only through the supplied callback.
 */
public class InvoiceServerApiImpl extends MyHttpServerApi {

    /**
     * 获取首页类型
     */
    public void getInvoiceHome(CallBack<InvoiceIndexInfo> callBack) {
        // An empty map rather than null is passed; MyHttpServerApi.processParams returns null for
        // a null map and only adds its common fields to a non-null one.
        Map map = new HashMap();
        get("v1/invoice/home", map, callBack);
    }

    /**
     * 按名称查询公司
     */
    public void queryCompanyByName(String name, CallBack<List<CompanyInfo>> callBack) {
        Map<String, String> map = new HashMap<>();
        // The name is put unconditionally, so a null or empty name is still sent under the key.
        map.put("name", name);
        get("v1/invoice/queryCompanyByName", map, callBack);
    }

    /**
     * 获得发票列表
     */
    public void getAppInvoiceList(FilterStateInfo info, int page, String userId,
                                  CallBack<InvoiceListInfo<InvoiceInfo>> callBack) {
        // Each filter field of info is copied only when set. The filter value is always sent,
        // turned into a String by concatenating an empty string. info must be non-null because
        // every branch calls its getters.
        Map map = new HashMap();
        map.put("filter", info.getFilter() + "");
        if (!TextUtils.isEmpty(info.getCostId())) {
            map.put("costId", info.getCostId());
        }
        if (!TextUtils.isEmpty(info.getBillId())) {
            map.put("billId", info.getBillId());
        }
        if (!TextUtils.isEmpty(info.getCostTypeId())) {
            map.put("costTypeId", info.getCostTypeId());
        }
        if (!TextUtils.isEmpty(info.getBillingEnd())) {
            map.put("billingEnd", info.getBillingEnd());
        }
        if (!TextUtils.isEmpty(info.getBillingStart())) {
            map.put("billingStart", info.getBillingStart());
        }
        if (!TextUtils.isEmpty(info.getEntryEnd())) {
            map.put("entryEnd", info.getEntryEnd());
        }
        if (!TextUtils.isEmpty(info.getEntryStart())) {
            map.put("entryStart", info.getEntryStart());
        }
        if (!TextUtils.isEmpty(info.getSearchKey())) {
            // The search text goes out under the server key keyword, not searchKey.
            map.put("keyword", info.getSearchKey());
        }
        if (!TextUtils.isEmpty(info.getGroupType())) {
            map.put("groupType", info.getGroupType());
        }
        if (info.getSortInfo() != null) {
            // Sorting is sent only when a sort option object exists, using that option's id.
            map.put("sortType", info.getSortInfo().getId());
        }
        if (!TextUtils.isEmpty(info.getSignDate())) {
            // signDate holds epoch milliseconds as a decimal string and is reduced to year and
            // month in yyyy-MM form, so any instant within a month yields the same value. A
            // non-numeric string makes Long.parseLong throw NumberFormatException before the
            // request is made.
            map.put("signDate", TimeUtils.millis2String(Long.parseLong(info.getSignDate()), "yyyy-MM"));
        }
        if (info.getListType() != null && !info.getListType().isEmpty()) {
            // Joins the selected type ids with a comma after each one, so ids 3 and 5 become
            // "3,5," with a trailing comma. An empty or null list skips the key entirely.
            StringBuffer types = new StringBuffer();
            for (FilterItemInfo itemInfo : info.getListType()) {
                types.append(itemInfo.getId()).append(",");
            }
            map.put("types", types.toString());
        }
        if (info.getListState() != null && !info.getListState().isEmpty()) {
            StringBuffer states = new StringBuffer();
            for (FilterItemInfo itemInfo : info.getListState()) {
                states.append(itemInfo.getId()).append(",");
            }
            // The selected state ids are joined the same way and sent as inputStatus.
            map.put("inputStatus", states.toString());
        }

        if (!TextUtils.isEmpty(info.getStatus())) {
            // getStatus is sent as claimStatus, while getInvoiceStatus keeps its own name.
            map.put("claimStatus", info.getStatus());
        }
        if (!TextUtils.isEmpty(info.getInvoiceStatus())) {
            map.put("invoiceStatus", info.getInvoiceStatus());
        }

        if (!TextUtils.isEmpty(userId)) {
            // The user id travels as originalId and is omitted when empty.
            map.put("originalId", userId);
        }

        // page is always sent, as a decimal string.
        map.put("page", String.valueOf(page));
        get("v1/invoice/getAppInvoiceList", map, callBack);
    }

    /**
     * 获取发票详情
     */
    public void getInvoiceDetail(String id, String type, int enterType, CallBack<InvoiceInfo>
            callBack) {
        // id is always put. type is optional, and page is chosen from enterType below.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        // Maps the entry point to a page label. Options one, four and seven give MY; two and three
        // give COST_WIDGET; five gives ENTERING; six gives BILL_WIDGET; eight gives MAIL. Any
        // other value also falls back to MY. For example, enterType equal to Constant.optionSix
        // sends page=BILL_WIDGET, and the first matching branch wins.
        if (enterType == Constant.optionOne || enterType == Constant.optionFour || enterType == Constant.optionSeven) {
            map.put("page", "MY"); //我的页面
        } else if (enterType == Constant.optionTwo || enterType == Constant.optionThree) {
            map.put("page", "COST_WIDGET"); //从报销单进去的
        } else if (enterType == Constant.optionFive) {
            map.put("page", "ENTERING");
        } else if (enterType == Constant.optionSix) {
            map.put("page", "BILL_WIDGET"); //单据
        } else if (enterType == Constant.optionEight) {
            map.put("page", "MAIL");
        } else {
            map.put("page", "MY");
        }
        get("v1/invoice/getInvoice", map, callBack);
    }

    /**
     * 筛选参数
     *
     * @param type          分组类型
     * @param invoiceStatus 筛选状态值
     * @param from          页面来源
     */
    public void getFilterParameters(String type, String invoiceStatus, String from,
                                    CallBack<FilterInfos> callBack) {
        // All three values are put unconditionally, even when null or empty.
        Map<String, String> map = new HashMap<>();
        map.put("groupType", type);
        map.put("invoiceStatus", invoiceStatus);
        map.put("from", from);
        get("v1/invoice/getScreenParameter", map, callBack);
    }

    /**
     * 单个修改
     */
    public void editInvoice(Map map, CallBack<InvoiceInfo> callBack) {
        // The caller builds the whole map; nothing is added or checked here.
        post("v1/invoice/app/edit", map, callBack);
    }

    /**
     * 删除用户发票
     */
    public void deleteUserInvoices(ArrayList<String> str, CallBack<String> callBack) {
        Map map = new HashMap();
        // The id list itself, not a joined string, is stored under ids, which is why the map is
        // raw.
        map.put("ids", str);
        post("v1/invoice/user/del", map, callBack);
    }

    /**
     * 获取ocr结果
     *
     * @param path   发票Ocr地址
     * @param userId 发票所属用户
     */
    public void recognizeInvoice(String path, String userId,
                                 CallBack<List<InvoiceInfo>> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("path", path);
        // isMany is fixed to "1" and groupType to CommonConstant.allType for every OCR request;
        // only originalId is optional.
        map.put("isMany", "1");
        map.put("groupType", CommonConstant.allType);
        if (!TextUtils.isEmpty(userId)) {
            map.put("originalId", userId);
        }

        post("v1/invoice/ocr", map, callBack);
    }


    /**
     * 扫码
     */
    public void scanInvoiceCode(String code, String userId, CallBack<InvoiceInfo> callBack) {
        Map<String, String> map = new HashMap<>();
        // The scanned code is always sent; groupType is fixed to CommonConstant.allType as in
        // recognizeInvoice.
        map.put("code", code);
        if (!TextUtils.isEmpty(userId)) {
            map.put("originalId", userId);
        }
        map.put("groupType", CommonConstant.allType);
        post("v1/invoice/scancode", map, callBack);
    }

    /**
     * 编辑数据上传
     */
    public void createHandmadeInvoice(String code, String number, String time,
                                      String checkCode, String totalAmount, String userId, String ocrPath, String fileName
            , CallBack<InvoiceInfo> callBack) {
        // invoiceNumber and billingDate are always sent. Every other field is added only when
        // non-empty, and ocrPath goes out under the key ocr.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(code)) {
            map.put("invoiceCode", code);
        }

        map.put("invoiceNumber", number);
        map.put("billingDate", time);

        if (!TextUtils.isEmpty(checkCode)) {
            map.put("checkCode", checkCode);
        }

        if (!TextUtils.isEmpty(totalAmount)) {
            map.put("totalAmount", totalAmount);
        }

        if (!TextUtils.isEmpty(userId)) {
            map.put("originalId", userId);
        }

        if (!TextUtils.isEmpty(ocrPath)) {
            map.put("ocr", ocrPath);
        }

        if (!TextUtils.isEmpty(fileName)) {
            map.put("fileName", fileName);
        }

        post("v1/invoice/handmade", map, callBack);
    }

    /**
     * 请求指定地址
     */
    public void getFromUrl(String url, CallBack<String> callBack) {
        get(url, null, callBack);
    }

    /**
     * 识别邮件发票
     */
    public void recognizeMailInvoice(String mailId, CallBack<String> callBack) {
        HashMap<String, String> map = new HashMap<>();
        // The mail id is sent under the key id.
        map.put("id", mailId);
        post("v1/mail/ocrMailInvoice", map, callBack);
    }

    /**
     * 发票转交
     */
    public void transmitInvoice(String companyId, String invoiceId, String transmitPerson,
                                CallBack<Object> callBack) {
        // Every field is optional, so the map may reach the server empty when all three are empty.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(companyId)) {
            map.put("companyId", companyId);
        }

        if (!TextUtils.isEmpty(invoiceId)) {
            map.put("invoiceId", invoiceId);
        }

        if (!TextUtils.isEmpty(transmitPerson)) {
            map.put("transmitPerson", transmitPerson);
        }

        post("v1/transmit/invoice/transmit", map, callBack);
    }

    /**
     * 审核点击自动入账
     */
    public void confirmInvoiceList(List<String> listId, String userId,
                                   CallBack<ArrayList<InvoiceInfo>> callBack) {
        // Unlike most methods here, originalId is put even when userId is null or empty, next to
        // the raw id list.
        Map map = new HashMap();
        map.put("ids", listId);
        map.put("originalId", userId);
        post("v1/invoice/confirmList", map, callBack);
    }

    /**
     * 分类列表
     */
    public void getCategoryPage(int page, CallBack<BaseListResponse<ValueInfo>> callBack) {
        Map map = new HashMap();
        // The page number is converted to a String by concatenation with an empty string.
        map.put("page", "" + page);
        get("v1/invoice/category/pageList", map, callBack);
    }

    // 电子邮箱
    public void getMailVoucherPage(int page, CallBack<BaseListResponse<InvoiceInfo>> callBack) {
        Map map = new HashMap();
        // Same paging shape as getCategoryPage, with a different endpoint and result type.
        map.put("page", "" + page);
        get("v1/mail/ocrMailVoucherPageList", map, callBack);
    }

    // 邮箱历史
    public void getEmailHistory(String email, CallBack<BaseListResponse<EmailInfo>> callBack) {
        Map<String, String> map = new HashMap<>();
        // Without an email the history request carries no email key at all.
        if (!TextUtils.isEmpty(email)) {
            map.put("email", email);
        }
        get("v1/bill/email/history", map, callBack);
    }

    //获取公司列表
    public void getInvoiceTitleList(String type, CallBack<List<CompanyInfo>> callBack) {
        Map<String, String> map = new HashMap<>();
        // type is sent as given, even when null.
        map.put("type", type);
        get("v1/invoiceTitle/list", map, callBack);
    }

    /**
     * 提交公司
     */
    public void submitCompanyInfo(String type, CompanyInfo info, String url, CallBack<CompanyInfo>
            callBack) {
        // taxCode and name are always sent, so info must be non-null. id is added only when
        // present, which lets the same method carry both new and existing records to whatever url
        // the caller passes.
        Map<String, String> map = new HashMap<>();
        map.put("taxCode", info.getTaxCode());
        map.put("name", info.getName());
        if (!TextUtils.isEmpty(info.getBank())) {
            map.put("bank", info.getBank());
        }

        if (!TextUtils.isEmpty(info.getBankAccount())) {
            map.put("bankAccount", info.getBankAccount());
        }

        if (!TextUtils.isEmpty(info.getPhone())) {
            map.put("phone", info.getPhone());
        }

        if (!TextUtils.isEmpty(info.getAddress())) {
            map.put("address", info.getAddress());
        }

        if (!TextUtils.isEmpty(info.getId())) {
            map.put("id", info.getId());
        }

        // The title type is put last and unconditionally; the endpoint comes entirely from the url
        // argument.
        map.put("type", type);
        post(url, map, callBack);
    }

    /**
     * Posts a caller-built map to a caller-chosen path, expecting an InvoiceInfo result.
     */
    public void postToUrl(String url, Map mapData, CallBack<InvoiceInfo> callBack) {
        post(url, mapData, callBack);
    }

    /**
     * 批量添加发票
     */
    public void waitAddInvoice(List<CostAddInvoiceInfo> listData,
                               CallBack<String> callBack) {
        Map params = new HashMap();
        // The whole list of cost-invoice objects is stored under costInvoices, so the raw map
        // holds a non-String value.
        params.put("costInvoices", listData);
        post("v1/bill/waitAddInvoice", params, callBack);
    }

    /**
     * 全部添加发票完毕
     */
    public void completeAddInvoice(String billId, CallBack<String> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // The bill id goes out under the key id.
        params.put("id", billId);
        post("v1/bill/completeAddInvoice", params, callBack);
    }

    /**
     * 拒绝添加发票
     */
    public void rejectAddInvoice(List<CostAddInvoiceInfo> listData, CallBack<String>
            callBack) {
        Map params = new HashMap();
        // Same body shape as waitAddInvoice; only the endpoint differs.
        params.put("costInvoices", listData);
        post("v1/bill/rejectAddInvoice", params, callBack);
    }


    //验证
    public void checkMailInvoices(List<String> list, String originalId, CallBack<List<InvoiceInfo>>
            callBack) {
        Map params = new HashMap();
        // The id list and originalId are both put unconditionally.
        params.put("ids", list);
        params.put("originalId", originalId);
        post("v1/mail/checkMailInvoice", params, callBack);
    }

    //删除历史列表中的发票
    public void deleteVerifyLog(String invoiceId, CallBack<InvoiceInfo> callBack) {
        Map<String, String> map = new HashMap<>();
        // invoiceId is sent as given, with no empty check.
        map.put("invoiceId", invoiceId);
        post("v1/invoiceVerifyLog/delete", map, callBack);
    }

    //获取报销单统计图表的参数
    public void getProgramCountList(UserType userType, ApplyForType reportType, DateFiltersType timeType,
                                    CallBack<CostSubmitBean> callBack) {
        // userType supplies reportType and the ApplyForType argument supplies templateType, so the
        // parameter names cross over. All three type objects must be non-null. The time fields are
        // added only when non-empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("reportType", userType.getChartParam());
        if (!TextUtils.isEmpty(timeType.getChartParam())) {
            map.put("timeType", timeType.getChartParam());
        }
        map.put("templateType", reportType.getChartParam());
        if (!TextUtils.isEmpty(timeType.getStartDate())) {
            map.put("startDate", timeType.getStartDate());
        }

        if (!TextUtils.isEmpty(timeType.getEndDate())) {
            map.put("endDate", timeType.getEndDate());
        }
        get("v1/index/programCountList", map, callBack);
    }

    public void getAttributionFlag(CallBack<AttributionInfo> callBack) {
        // Empty map, for the same reason as getInvoiceHome.
        Map map = new HashMap();
        get("v1/company/attributionInfo/flag", map, callBack);
    }

    //获取报销单统计图表详情的参数
    public void getBillDataPage(int page, UserType userType, ApplyForType applyForType, DateFiltersType dateFiltersType, String sortBy, DataType dataType, TitlesType titlesType, CallBack<DetailBean> callBack) {
        // The ApplyForType value goes out as billTemplateType here, whereas getProgramCountList
        // sends it as templateType. sortBy is put even when null, and every type object must be
        // non-null.
        Map map = new HashMap();
        map.put("page", page + "");
        map.put("reportType", userType.getChartParam());
        map.put("billTemplateType", applyForType.getChartParam());
        map.put("dataType", dataType.getParam());
        map.put("sortBy", sortBy);

        if (!TextUtils.isEmpty(dateFiltersType.getChartParam())) {
            map.put("timeType", dateFiltersType.getChartParam());
        }
        if (!TextUtils.isEmpty(dateFiltersType.getStartDate())) {
            map.put("startDate", dateFiltersType.getStartDate());
        }

        if (!TextUtils.isEmpty(dateFiltersType.getEndDate())) {
            map.put("endDate", dateFiltersType.getEndDate());
        }

        // titlesType is always required, since getParam is called on it unconditionally.
        map.put("titlesType", titlesType.getParam());

        get("v1/bill/data/pageList", map, callBack);
    }

    //提交分享给人
    public void getCompanyUserPage(String page, String searchkey, CallBack<BaseListResponse<UserInfo>>
            callBack) {
        Map<String, String> map = new HashMap<>();
        // status is fixed to "1" for every lookup. page is already a String and is passed through
        // as given.
        map.put("status", "1");
        if (!TextUtils.isEmpty(searchkey)) {
            map.put("searchKey", searchkey);
        }
        map.put("page", page);
        get("v1/company/user/pageList", map, callBack);
    }

    //报销单统计图表的参数
    public void getCanSee(ApplyForType reportType, CallBack<CanSeeBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        // A null reportType is allowed here and simply leaves out billTemplateType.
        if (reportType != null) {
            map.put("billTemplateType", reportType.getChartParam());
        }
        get("v1/bill/canSee", map, callBack);
    }


    //区块链调用
    public void queryBlockChain(String bill, String userid, CallBack<InvoiceInfo> callBack) {
        Map<String, String> map = new HashMap<>();
        // The bill text is sent under the snake_case key bill_record.
        map.put("bill_record", bill);
        if (!TextUtils.isEmpty(userid)) {
            map.put("originalId", userid);
        }
        post("v1/invoice/blockChain", map, callBack);
    }

    //批量查询发票
    public void batchQueryInvoices(String token, String originalId, String selectCompanyId,
                                   CallBack<SignInvoiceInfo> callBack) {
        HashMap<String, String> map = new HashMap<>();
        // All three values are put unconditionally, with no empty checks.
        map.put("invoiceToken", token);
        map.put("originalId", originalId);
        map.put("selectCompanyId", selectCompanyId);
        post("v1/index/batchQuery", map, callBack);
    }


    //批量创建报销
    public void createCostBatch(String invoiceIds, CallBack<InvoiceBatchCos> callBack) {
        Map<String, String> params = new HashMap<>();

        // invoiceIds is one pre-joined string. When it is empty the request carries no invoiceIds
        // key.
        if (!TextUtils.isEmpty(invoiceIds)) {
            params.put("invoiceIds", invoiceIds);
        }

        post("v1/cost/batchCreate", params, callBack);
    }

    //发票转发
    public void sendInvoiceEmail(String bizId, String email, CallBack<String> callBack) {
        Map<String, String> params = new HashMap<>();

        // bizId is always sent; email is optional.
        params.put("bizId", bizId);

        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }

        post("v1/invoice/send/email", params, callBack);
    }

    //微信卡包导入结果
    public void getWechatImportResult(String uuid, CallBack<ArrayList<InvoiceInfo>> callBack) {
        Map<String, String> params = new HashMap<>();

        // The import result is fetched by uuid; appletType is fixed to saas.
        params.put("uuid", uuid);
        params.put("appletType", "saas");

        get("v1/invoice/appImportWechatAsynResult", params, callBack);
    }


    //微信卡包
    public void importWechatInvoices(List<WechatCardInfo> items, String userId, String selectCompanyId,
                                     CallBack<String> callBack) {
        Map params = new HashMap();

        // The card list is stored as a list value, selectCompanyId is put even when null, and
        // originalId is optional.
        params.put("items", items);
        params.put("appletType", "saas");
        params.put("selectCompanyId", selectCompanyId);

        if (!TextUtils.isEmpty(userId)) {
            params.put("originalId", userId);
        }

        post("v1/invoice/appImportWechatAsyn", params, callBack);
    }

    //支付宝导入结果
    public void getAliPayResult(String uuid, CallBack<ArrayList<InvoiceInfo>> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // Fetches the import result by uuid, the same way getWechatImportResult does.
        params.put("uuid", uuid);

        get("v1/index/aliPayAsynResult", params, callBack);
    }

    //按分类获取单据模板
    public void getTemplateGroups(CallBack<List<CategoryConfigBean>> callBack) {
        // Empty map, passed as with getInvoiceHome.
        Map params = new HashMap();
        get("v1/bill/template/getTemplateGroupByCategory", params, callBack);
    }

    //获得邮箱邮件
    public void getMailOcrResult(String mailId, CallBack<MailVoucherInfo> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // The mail id is posted under id.
        params.put("id", mailId);
        post("v1/mail/ocrResult", params, callBack);
    }


    //删除应付
    public void deletePayable(String id, CallBack<String> callBack) {
        Map<String, String> params = new HashMap<>();
        // The delete is issued as a GET with the id as a query parameter.
        params.put("id", id);
        get("v1/invoice/payable/delete", params, callBack);
    }

}
