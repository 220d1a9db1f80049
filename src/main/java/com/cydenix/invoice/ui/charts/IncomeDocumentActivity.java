/*
 * Shows a paged list of IncomeDocumentInfo rows, filtered by up to twenty-one string extras that
 * the caller packs into the launching Intent. start and startWithDetails write the extras, and
 * setupViews reads them back into fields. setupViews also builds one shared row label and color
 * from repaymentType, contractStatus and payType, wires the refresh layout and calls autoRefresh.
 * Refresh and load-more set pageIndex and call loadData, which picks one of ten loaders by pieType
 * or, when pieType is empty, by pageType. Every loader shares pageIndex and items, the list that
 * backs the adapter: on success it clears items when pageIndex is 0 and then appends the new page.
 * Tapping a row opens ExpenseAccountActivity for that row's bill id.
 */
package com.cydenix.invoice.ui.charts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.BasePageListResponse;
import com.cydenix.base.model.charts.BorrowBean;
import com.cydenix.base.model.charts.IncomeDocumentInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityIncomeDocumentBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smartrefresh.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that lists documents. Which server endpoint it queries depends only on the extras it
 * was started with. The filter fields are set once in setupViews and are read each time a request
 * is built.
 */
public class IncomeDocumentActivity extends BaseBindingActivity<ActivityIncomeDocumentBinding> {

    /**
     * These keys are written by startWithDetails and read by setupViews. If a key changes on only
     * one side, the matching field silently reads null.
     */
    private static final String titleExtra = "TITLE";//标题
    private static final String startTimeExtra = "START_TIME";//开始时间
    private static final String endTimeExtra = "END_TIME";//结束时间
    private static final String remitStatusExtra = "REMIT_STATUS";//付款状态
    private static final String costTypeIdExtra = "COST_TYPE_ID";//费用类型ID
    private static final String billTypeExtra = "BILL_TYPE";//单据类型
    private static final String businessTypeExtra = "BUSINESS_TYPE";//业务类型
    private static final String timeTypeExtra = "TIME_TYPE";//时间类型
    private static final String pieTypeExtra = "PIE_TYPE";//PIE类型
    private static final String departmentTypeExtra = "DEP_TYPE";//部门id
    private static final String projectTypeExtra = "PRO_TYPE";//项目id
    private static final String payTypeExtra = "PAY_TYPE";//借款状态
    private static final String enumTypeExtra = "ENUM_TYPE";//枚举类型
    private static final String contractTypeExtra = "CONTRACT_TYPE";//合同类型
    private static final String contractStatusTypeExtra = "CONTRACT_STATUS_TYPE";//合同状态类型
    private static final String pageTypeExtra = "PAGE_TYPE";//页面类型
    private static final String templateTypeExtra = "TEMP_TYPE";//模板id
    private static final String concernTypeExtra = "CID_TYPE";//concernId
    private static final String moduleTypeExtra = "MODULE_TYPE";//模块类型
    private static final String overStandardTypeExtra = "OVER_STANDARD_TYPE";//超标比例id
    private static final String repaymentTypeExtra = "REPAYMENT_TYPE";


    /**
     * The shorter entry point. It forwards to startWithDetails and passes null for costTypeId,
     * billType, pieType, departmentId, projectId, contractType, contractStatus, templateId,
     * concernId and overStandardType. Because pieType is always null here, loadData always routes
     * a screen started this way by pageType. Note that the parameter order differs from
     * startWithDetails: payType, pageType, enumType, moduleType and repaymentTabType are moved
     * into their matching positions.
     */
    public static void start(Context context, String title, String startTime, String endTime, String remitStatus, String businessType,
                             String timeType, String payType, String pageType, String enumType, String moduleType, String repaymentTabType) {
        startWithDetails(context, title, startTime, endTime, remitStatus, null, null, businessType, timeType,
                null, payType, null, null, enumType, null, null, pageType,
                null, null, moduleType, null, repaymentTabType);
    }

    /**
     * Puts every argument into the Intent, including nulls. A null extra reads back as null in
     * setupViews, which is the same as an absent one. The argument order must match the key each
     * value is stored under, because all twenty-one parameters are Strings and a swap would not be
     * caught at compile time.
     */
    public static void startWithDetails(Context context, String title, String startTime, String endTime, String remitStatus, String costTypeId, String billType, String businessType,
                                        String timeType, String pieType, String payType, String departmentId, String projectId, String enumType, String contractType, String contractStatus,
                                        String pageType, String templateId, String concernId, String moduleType, String overStandardType,String repaymentTabType) {
        Intent intent = new Intent(context, IncomeDocumentActivity.class);
        intent.putExtra(titleExtra, title);
        intent.putExtra(startTimeExtra, startTime);
        intent.putExtra(endTimeExtra, endTime);
        intent.putExtra(remitStatusExtra, remitStatus);
        intent.putExtra(costTypeIdExtra, costTypeId);
        intent.putExtra(billTypeExtra, billType);
        intent.putExtra(businessTypeExtra, businessType);
        intent.putExtra(timeTypeExtra, timeType);
        intent.putExtra(pieTypeExtra, pieType);
        intent.putExtra(departmentTypeExtra, departmentId);
        intent.putExtra(projectTypeExtra, projectId);
        intent.putExtra(payTypeExtra, payType);
        intent.putExtra(enumTypeExtra, enumType);
        intent.putExtra(contractTypeExtra, contractType);
        intent.putExtra(contractStatusTypeExtra, contractStatus);
        intent.putExtra(pageTypeExtra, pageType);
        intent.putExtra(templateTypeExtra, templateId);
        intent.putExtra(concernTypeExtra, concernId);
        intent.putExtra(moduleTypeExtra, moduleType);
        intent.putExtra(overStandardTypeExtra, overStandardType);
        intent.putExtra(repaymentTypeExtra, repaymentTabType);
        context.startActivity(intent);
    }

    /**
     * These filter fields are copied from the Intent in setupViews and are not reassigned
     * afterwards. Each loader reads only the subset that its endpoint accepts.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间
    private String remitStatus;//付款状态
    private String costTypeId;//费用类型ID
    private String billType;//单据类型
    private String businessType;//业务类型
    private String timeType;//时间类型
    private String pieType;//饼图类型
    private String departmentId;//部门id
    private String projectId;//项目id
    private String payType;//借款状态
    private String enumType;//枚举
    private String contractType;//合同类型
    private String contractStatus;//合同状态类型
    private String pageType;//页面类型
    private String templateId;//模板id
    private String concernId;
    private String moduleType;
    private String overStandardType;//超标比例id
    private String repaymentType;//还款类型

    /**
     * Created in setupViews before autoRefresh, so it exists by the time the first loadData runs.
     */
    private BusinessServerApiImpl serverApi;
    /**
     * Raw adapter type. It is assigned inline in setupViews and is read by every success callback
     * to call notifyDataSetChanged.
     */
    private BaseQuickAdapter adapter;
    /**
     * Zero-based page number, shared by all loaders. Refresh resets it to 0, load-more increments
     * it before the request, and every failure callback steps it back down when it is above 0.
     */
    private int pageIndex = 0;
    /**
     * The same list instance is handed to the adapter constructor. Loaders change its contents in
     * place and then notify the adapter, so it must never be replaced with a new list.
     */
    private List<IncomeDocumentInfo> items = new ArrayList<>();

    /**
     * Increments the page before loadData builds the request. Example: after page 0 has loaded, a
     * pull sets pageIndex to 1. If that request fails, onFailed returns it to 0, so the next pull
     * asks for page 1 again.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        pageIndex++;
        loadData();
    }

    /**
     * Setting the page to 0 is what makes the success callback clear items before appending, so
     * the refresh replaces the list rather than extending it.
     */
    private void refresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        loadData();
    }

    /**
     * Reads the row from the adapter's data list by position and returns early when that list is
     * empty. Only IncomeDocumentInfo rows open a screen. It passes "DETAILS", the row's bill id,
     * the current user info from UserManager and two false flags.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List data = adapter.getData();
        if (ListUtil.isEmpty(data)) {
            return;
        }
        Object o = data.get(position);
        if (o instanceof IncomeDocumentInfo) {
            IncomeDocumentInfo incomeDocumentInfo = (IncomeDocumentInfo) o;
            ExpenseAccountActivity.startWithRepaymentFlags(context, "DETAILS", incomeDocumentInfo.getBillId(),
                    UserManager.getInstance().getUserInfo(), false, false);
        }
    }


    /**
     * 加载普通单据
     */
    private void loadCommonList() {
        // Reached only from pageType TYPE_BILL_ME. It is the one loader that sends moduleType.
        serverApi.getMyBillDocumentList(pageIndex, startTime, endTime, timeType, moduleType, businessType, new CallBack<BasePageListResponse<IncomeDocumentInfo>>() {
            @Override
            public void onSuccess(BasePageListResponse<IncomeDocumentInfo> responseList, String response, String msg) {
                binding.mRefreshLayout.finishRefresh();
                binding.mRefreshLayout.finishLoadMore();
                // The page-0 check uses the value of pageIndex when the response arrives, not when
                // the request was made. Because items is cleared here rather than before the
                // request, the old rows stay visible during a refresh until the new page arrives.
                if (getPageIndex(IncomeDocumentActivity.this) == 0) {
                    getItems(IncomeDocumentActivity.this).clear();
                }
                // New rows are appended after the existing ones, so on page 1 and later the list
                // grows by one server page per successful load-more.
                getItems(IncomeDocumentActivity.this).addAll(responseList.getContent());
                adapter.notifyDataSetChanged();
                // getLast marks the final page. Only a response that is not the last page reaches
                // the setEnableLoadMore and finishLoadMore calls with true.
                if (responseList.getLast()) {
                    binding.mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.mRefreshLayout.setEnableLoadMore(true);
                    binding.mRefreshLayout.finishLoadMore(true);
                }
            }

            // A failure shows the server message, makes the same two layout calls as success and
            // steps a load-more back to its previous page. The rows already shown stay as they are.
            @Override
            public void onFailed(int code, String response, String msg) {
                // Example of the step-back: a refresh failure leaves pageIndex at 0 because of the
                // greater-than-zero guard. A failed load-more of page 2 returns it to 1.
                ToastUtils.show(msg);
                binding.mRefreshLayout.finishRefresh();
                binding.mRefreshLayout.finishLoadMore();
                if (pageIndex > 0) pageIndex--;
            }
        });
    }

    /**
     * 加载模版
     */
    private void loadTemplateList() {
        // Reached from pieType PIE_BILL_ME1. It filters by templateId, and its success and failure
        // handling match loadCommonList.
        serverApi.getBillDocumentsDistributionList(pageIndex, startTime, endTime, timeType, templateId, businessType, new CallBack<BasePageListResponse<IncomeDocumentInfo>>() {
            @Override
            public void onSuccess(BasePageListResponse<IncomeDocumentInfo> responseList, String response, String msg) {
                binding.mRefreshLayout.finishRefresh();
                binding.mRefreshLayout.finishLoadMore();
                if (getPageIndex(IncomeDocumentActivity.this) == 0) {
                    getItems(IncomeDocumentActivity.this).clear();
                }
                getItems(IncomeDocumentActivity.this).addAll(responseList.getContent());
                adapter.notifyDataSetChanged();
                if (responseList.getLast()) {
                    binding.mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.mRefreshLayout.setEnableLoadMore(true);
                    binding.mRefreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                ToastUtils.show(msg);
                binding.mRefreshLayout.finishRefresh();
                binding.mRefreshLayout.finishLoadMore();
                if (pageIndex > 0) pageIndex--;
            }
        });
    }

    /**
     * 超标占比单据
     */
    private void loadOverStandardList() {
        // Reached from pieType PIE_BILL_ME2. It filters by overStandardType.
        serverApi.getBillRiskProportionList(pageIndex, startTime, endTime, timeType, overStandardType, businessType, new CallBack<BasePageListResponse<IncomeDocumentInfo>>() {
            @Override
            public void onSuccess(BasePageListResponse<IncomeDocumentInfo> responseList, String response, String msg) {
                binding.mRefreshLayout.finishRefresh();
                binding.mRefreshLayout.finishLoadMore();
                if (getPageIndex(IncomeDocumentActivity.this) == 0) {
                    getItems(IncomeDocumentActivity.this).clear();
                }
                getItems(IncomeDocumentActivity.this).addAll(responseList.getContent());
                adapter.notifyDataSetChanged();
                if (responseList.getLast()) {
                    binding.mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.mRefreshLayout.setEnableLoadMore(true);
                    binding.mRefreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                ToastUtils.show(msg);
                binding.mRefreshLayout.finishRefresh();
                binding.mRefreshLayout.finishLoadMore();
                if (pageIndex > 0) pageIndex--;
            }
        });
    }

    /**
     * 加载预算单据
     */
    private void loadBudgetList() {
        // Reached from pieType PIE_MANAGE_BUDGET2. It sends concernId and enumType together with
        // the shared time and business filters.
        serverApi.getBudgetReportList(pageIndex, startTime, endTime, timeType, concernId, enumType, businessType, new CallBack<BasePageListResponse<IncomeDocumentInfo>>() {
            @Override
            public void onSuccess(BasePageListResponse<IncomeDocumentInfo> responseList, String response, String msg) {
                binding.mRefreshLayout.finishRefresh();
                binding.mRefreshLayout.finishLoadMore();
                if (getPageIndex(IncomeDocumentActivity.this) == 0) {
                    getItems(IncomeDocumentActivity.this).clear();
                }
                getItems(IncomeDocumentActivity.this).addAll(responseList.getContent());
                adapter.notifyDataSetChanged();
                if (responseList.getLast()) {
                    binding.mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.mRefreshLayout.setEnableLoadMore(true);
                    binding.mRefreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                ToastUtils.show(msg);
                binding.mRefreshLayout.finishRefresh();
                binding.mRefreshLayout.finishLoadMore();
                if (pageIndex > 0) pageIndex--;
            }
        });
    }

    /**
     * 加载收入或付款合同
     */
    private void loadPayOrIncomeList(String enumType, String type, String status) {
        // enumType must match exactly and case-sensitively: "Pay" selects the pay contract
        // endpoint and "inCome" selects the income endpoint. Any other value, null included, makes
        // no request at all.
        if ("Pay".equals(enumType)) {
            // type and status come from loadData. PIE_CONTRACT_ME1 passes contractType with a null
            // status, PIE_CONTRACT_ME2 passes a null type with contractStatus, and the
            // TYPE_CONTRACT page types pass null for both.
            serverApi.getPayContractList(pageIndex, startTime, endTime, timeType, type, status, businessType, new CallBack<BasePageListResponse<IncomeDocumentInfo>>() {
                @Override
                public void onSuccess(BasePageListResponse<IncomeDocumentInfo> responseList, String response, String msg) {
                    binding.mRefreshLayout.finishRefresh();
                    binding.mRefreshLayout.finishLoadMore();
                    if (getPageIndex(IncomeDocumentActivity.this) == 0) {
                        getItems(IncomeDocumentActivity.this).clear();
                    }
                    getItems(IncomeDocumentActivity.this).addAll(responseList.getContent());
                    adapter.notifyDataSetChanged();
                    if (responseList.getLast()) {
                        binding.mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.mRefreshLayout.setEnableLoadMore(true);
                        binding.mRefreshLayout.finishLoadMore(true);
                    }
                }

                @Override
                public void onFailed(int code, String response, String msg) {
                    ToastUtils.show(msg);
                    binding.mRefreshLayout.finishRefresh();
                    binding.mRefreshLayout.finishLoadMore();
                    if (pageIndex > 0) pageIndex--;
                }
            });
        } else if ("inCome".equals(enumType)) {
            serverApi.getIncomeContractList(pageIndex, startTime, endTime, timeType, type, status, businessType, new CallBack<BasePageListResponse<IncomeDocumentInfo>>() {
                @Override
                public void onSuccess(BasePageListResponse<IncomeDocumentInfo> responseList, String response, String msg) {
                    binding.mRefreshLayout.finishRefresh();
                    binding.mRefreshLayout.finishLoadMore();
                    if (getPageIndex(IncomeDocumentActivity.this) == 0) {
                        getItems(IncomeDocumentActivity.this).clear();
                    }
                    getItems(IncomeDocumentActivity.this).addAll(responseList.getContent());
                    adapter.notifyDataSetChanged();
                    if (responseList.getLast()) {
                        binding.mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.mRefreshLayout.setEnableLoadMore(true);
                        binding.mRefreshLayout.finishLoadMore(true);
                    }
                }

                @Override
                public void onFailed(int code, String response, String msg) {
                    ToastUtils.show(msg);
                    binding.mRefreshLayout.finishRefresh();
                    binding.mRefreshLayout.finishLoadMore();
                    if (pageIndex > 0) pageIndex--;
                }
            });
        }
    }

    /**
     * 按饼图类型或页面类型加载数据
     */
    private void loadData() {
        // A non-empty pieType takes priority, and pageType is then ignored. A pieType that matches
        // none of the cases loads nothing, so the list stays as it was.
        if (!TextUtils.isEmpty(pieType)) {
            switch (pieType) {
                case "PIE_BILL_ME1":
                    loadTemplateList();
                    break;
                case "PIE_BILL_ME2":
                    loadOverStandardList();
                    break;
                case "PIE_MANAGE_BUDGET2":
                    loadBudgetList();
                    break;
                case "PIE_MANAGE_REVENUE":
                    // PIE_MANAGE_REVENUE shares loadRevenueList with pageType TYPE_REVENUE.
                    // Likewise PIE_MANAGE_RECEIVABLE shares loadReceivableList with
                    // TYPE_RECEIVABLE.
                    loadRevenueList();
                    break;
                case "PIE_MANAGE_RECEIVABLE":
                    loadReceivableList();
                    break;
                case "PIE_REIMBURSEMENT_ME_1":
                case "PIE_REIMBURSEMENT_ME_2":
                    loadReimbursementList();
                    break;
                case "PIE_CONTRACT_ME1":
                    // Both contract pie types rely on the enumType field to choose between the pay
                    // and income endpoints inside loadPayOrIncomeList.
                    loadPayOrIncomeList(enumType, contractType, null);
                    break;
                case "PIE_CONTRACT_ME2":
                    loadPayOrIncomeList(enumType, null, contractStatus);
                    break;
                case "PIE_LOAN_ME":
                    loadBorrowList();
                    break;
                case "PIE_MANAGE_RECEIVABLE2":
                    // PIE_MANAGE_RECEIVABLE2 is the only route to loadContractList. That method
                    // queries the other-receivables endpoint with repaymentType.
                    loadContractList();
                    break;
            }
        } else {
            // This branch is taken when pieType is empty, which is always the case for screens
            // opened through start.
            switch (pageType) {
                case "TYPE_BILL_ME":
                    loadCommonList();
                    break;
                case "TYPE_REVENUE":
                    loadRevenueList();
                    break;
                case "TYPE_REIMBURSEMENT_ME":
                case "TYPE_REIMBURSEMENT":
                    loadReimbursementList();
                    break;
                case "TYPE_RECEIVABLE":
                    loadReceivableList();
                    break;
                case "TYPE_CONTRACT_ME":
                case "TYPE_CONTRACT":
                    // The contract page types send neither a type nor a status filter. The list is
                    // narrowed only by the time range and businessType.
                    loadPayOrIncomeList(enumType, null, null);
                    break;
                case "TYPE_LOAN_ME":
                    loadBorrowList();
                    break;
            }
        }
    }

    /**
     * 加载报销单据列表
     */
    private void loadReimbursementList() {
        // Reached from two pie types and two page types. It sends the widest set of filters of any
        // loader, including remitStatus, billType, costTypeId, departmentId and projectId. The
        // argument order here must match what getRemitBillPageList expects, because every argument
        // is a String.
        serverApi.getRemitBillPageList(pageIndex, startTime, endTime, remitStatus, concernId, billType, businessType, timeType, enumType, costTypeId, departmentId, projectId,
                new CallBack<BasePageListResponse<IncomeDocumentInfo>>() {
                    @Override
                    public void onSuccess(BasePageListResponse<IncomeDocumentInfo> responseList, String response, String msg) {
                        binding.mRefreshLayout.finishRefresh();
                        binding.mRefreshLayout.finishLoadMore();
                        if (getPageIndex(IncomeDocumentActivity.this) == 0) {
                            getItems(IncomeDocumentActivity.this).clear();
                        }
                        getItems(IncomeDocumentActivity.this).addAll(responseList.getContent());
                        adapter.notifyDataSetChanged();
                        if (responseList.getLast()) {
                            binding.mRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.mRefreshLayout.setEnableLoadMore(true);
                            binding.mRefreshLayout.finishLoadMore(true);
                        }
                    }

                    @Override
                    public void onFailed(int code, String response, String msg) {
                        ToastUtils.show(msg);
                        binding.mRefreshLayout.finishRefresh();
                        binding.mRefreshLayout.finishLoadMore();
                        if (pageIndex > 0) pageIndex--;
                    }
                });
    }

    /**
     * 加载个人借款单据列表
     */
    private void loadBorrowList() {
        // The response type is BorrowBean, not a page list. The page is nested inside it, so both
        // the rows and the last-page flag are read through getList().
        serverApi.getPersonalBorrowList(pageIndex, startTime, endTime, timeType, payType, businessType, new CallBack<BorrowBean>() {
            @Override
            public void onSuccess(BorrowBean borrowBean, String response, String msg) {
                binding.mRefreshLayout.finishRefresh();
                binding.mRefreshLayout.finishLoadMore();
                if (getPageIndex(IncomeDocumentActivity.this) == 0) {
                    getItems(IncomeDocumentActivity.this).clear();
                }
                getItems(IncomeDocumentActivity.this).addAll(borrowBean.getList().getContent());
                adapter.notifyDataSetChanged();
                if (borrowBean.getList().getLast()) {
                    binding.mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.mRefreshLayout.setEnableLoadMore(true);
                    binding.mRefreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                ToastUtils.show(msg);
                binding.mRefreshLayout.finishRefresh();
                binding.mRefreshLayout.finishLoadMore();
                if (pageIndex > 0) pageIndex--;
            }
        });
    }

    /**
     * 加载应收单据列表
     */
    private void loadReceivableList() {
        // Reached from PIE_MANAGE_RECEIVABLE and TYPE_RECEIVABLE. It filters by templateId and
        // enumType.
        serverApi.getReceivablePayableList(pageIndex, startTime, endTime, timeType, templateId, enumType, businessType, new CallBack<BasePageListResponse<IncomeDocumentInfo>>() {
            @Override
            public void onSuccess(BasePageListResponse<IncomeDocumentInfo> responseList, String response, String msg) {
                binding.mRefreshLayout.finishRefresh();
                binding.mRefreshLayout.finishLoadMore();
                if (getPageIndex(IncomeDocumentActivity.this) == 0) {
                    getItems(IncomeDocumentActivity.this).clear();
                }
                getItems(IncomeDocumentActivity.this).addAll(responseList.getContent());
                adapter.notifyDataSetChanged();
                if (responseList.getLast()) {
                    binding.mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.mRefreshLayout.setEnableLoadMore(true);
                    binding.mRefreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                ToastUtils.show(msg);
                binding.mRefreshLayout.finishRefresh();
                binding.mRefreshLayout.finishLoadMore();
                if (pageIndex > 0) pageIndex--;
            }
        });
    }

    /**
     * 加载其他应收列表
     */
    private void loadContractList() {
        // Calls getOtherReceivablesList and filters by repaymentType. The same repaymentType also
        // decides which amount each row shows in convert.
        serverApi.getOtherReceivablesList(pageIndex, startTime, endTime, timeType, repaymentType, businessType, new CallBack<BasePageListResponse<IncomeDocumentInfo>>() {
            @Override
            public void onSuccess(BasePageListResponse<IncomeDocumentInfo> responseList, String response, String msg) {
                binding.mRefreshLayout.finishRefresh();
                binding.mRefreshLayout.finishLoadMore();
                if (getPageIndex(IncomeDocumentActivity.this) == 0) {
                    getItems(IncomeDocumentActivity.this).clear();
                }
                getItems(IncomeDocumentActivity.this).addAll(responseList.getContent());
                adapter.notifyDataSetChanged();
                if (responseList.getLast()) {
                    binding.mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.mRefreshLayout.setEnableLoadMore(true);
                    binding.mRefreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onFailed(int code, String response, final String msg) {
                ToastUtils.show(msg);
                binding.mRefreshLayout.finishRefresh();
                binding.mRefreshLayout.finishLoadMore();
                if (pageIndex > 0) pageIndex--;
            }
        });
    }

    /**
     * 加载收入单据列表
     */
    private void loadRevenueList() {
        // Reached from PIE_MANAGE_REVENUE and TYPE_REVENUE. It sends the same templateId and
        // enumType filters as loadReceivableList, but to the revenue and expenditure endpoint.
        serverApi.getRevenueExpenditureList(pageIndex, startTime, endTime, timeType, templateId, enumType, businessType, new CallBack<BasePageListResponse<IncomeDocumentInfo>>() {
            @Override
            public void onSuccess(BasePageListResponse<IncomeDocumentInfo> responseList, String response, String msg) {
                binding.mRefreshLayout.finishRefresh();
                binding.mRefreshLayout.finishLoadMore();
                if (getPageIndex(IncomeDocumentActivity.this) == 0) {
                    getItems(IncomeDocumentActivity.this).clear();
                }
                getItems(IncomeDocumentActivity.this).addAll(responseList.getContent());
                adapter.notifyDataSetChanged();
                if (responseList.getLast()) {
                    binding.mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.mRefreshLayout.setEnableLoadMore(true);
                    binding.mRefreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                ToastUtils.show(msg);
                binding.mRefreshLayout.finishRefresh();
                binding.mRefreshLayout.finishLoadMore();
                if (pageIndex > 0) pageIndex--;
            }
        });
    }

    @Override
    public void setupViews() {
        // Sets the default title first. An empty or missing title extra leaves it in place, and a
        // non-empty one replaces it.
        setPageTitle("收入单据");
        // Must be created here, before autoRefresh at the end of this method, because that refresh
        // reaches loadData, and every loader calls through serverApi.
        serverApi = new BusinessServerApiImpl();
        String title = getIntent().getStringExtra(titleExtra);
        if (!TextUtils.isEmpty(title)) {
            setPageTitle(title);
        }
        startTime = getIntent().getStringExtra(startTimeExtra);
        endTime = getIntent().getStringExtra(endTimeExtra);
        remitStatus = getIntent().getStringExtra(remitStatusExtra);
        costTypeId = getIntent().getStringExtra(costTypeIdExtra);
        billType = getIntent().getStringExtra(billTypeExtra);
        businessType = getIntent().getStringExtra(businessTypeExtra);
        timeType = getIntent().getStringExtra(timeTypeExtra);
        departmentId = getIntent().getStringExtra(departmentTypeExtra);
        projectId = getIntent().getStringExtra(projectTypeExtra);
        pieType = getIntent().getStringExtra(pieTypeExtra);
        payType = getIntent().getStringExtra(payTypeExtra);
        enumType = getIntent().getStringExtra(enumTypeExtra);
        contractType = getIntent().getStringExtra(contractTypeExtra);
        contractStatus = getIntent().getStringExtra(contractStatusTypeExtra);
        pageType = getIntent().getStringExtra(pageTypeExtra);
        templateId = getIntent().getStringExtra(templateTypeExtra);
        concernId = getIntent().getStringExtra(concernTypeExtra);
        moduleType = getIntent().getStringExtra(moduleTypeExtra);
        overStandardType = getIntent().getStringExtra(overStandardTypeExtra);
        repaymentType = getIntent().getStringExtra(repaymentTypeExtra);

        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The four colors are resolved once and then captured by the adapter. The trailing
        // comments give the status each color is used for below.
        int red = androidx.core.content.ContextCompat.getColor(this, R.color.zx_chat_from_bg);//已还款
        int yellow = ContextCompat.getColor(this, R.color.common_font_light_blue);//待还款
        int blue = ContextCompat.getColor(this, R.color.common_bg_blue);//还款中
        int rud = ContextCompat.getColor(this, R.color.common_bg_brght_red);//未收款
        // -1 with an empty name means no label. convert shows the label only when the name is
        // non-empty, so the -1 color is never applied to a row.
        int colors = -1;
        String name = "";
        // The three blocks below run in order, and each one overwrites name and colors when its
        // value matches, so the last match wins. Example: repaymentType "REPAID" with payType
        // "OUTSTANDING" ends with 「待还款」 in yellow. Values that match no case leave the earlier
        // result unchanged.
        if (!TextUtils.isEmpty(repaymentType)) {
            switch (repaymentType) {
                case "OUTSTANDING"://待还款
                    name = "「待还款」";
                    colors = yellow;
                    break;
                case "REPAYMENT"://还款中
                    name = "「还款中」";
                    colors = blue;
                    break;
                case "REPAID"://已还款
                    name = "「已还款」";
                    colors = red;
                    break;
            }
        }

        // Only the exact enumType "inCome" selects the 回款 wording. Any other enumType, including
        // "Pay" or null, selects the 付款 wording. In both sets, "0", "1" and "2" map to rud, red
        // and blue in that order.
        if (!TextUtils.isEmpty(contractStatus)) {
            if ("inCome".equals(enumType)) {
                switch (contractStatus) {
                    case "0": //未回款
                        name = "「未回款」";
                        colors = rud;
                        break;
                    case "1": // 已回款
                        name = "「已回款」";
                        colors = red;
                        break;
                    case "2": // 回款中
                        name = "「回款中」";
                        colors = blue;
                        break;
                }
            } else {
                switch (contractStatus) {
                    case "0": //未付款
                        name = "「未付款」";
                        colors = rud;
                        break;
                    case "1": // 已付款
                        name = "「已付款」";
                        colors = red;
                        break;
                    case "2": // 付款中
                        name = "「付款中」";
                        colors = blue;
                        break;
                }
            }
        }

        if (!TextUtils.isEmpty(payType)) {
            switch (payType) {
                case "OUTSTANDING"://待还款
                    name = "「待还款」";
                    colors = yellow;
                    break;
                case "REPAYMENT"://还款中
                    name = "「还款中」";
                    colors = blue;
                    break;
                case "REPAID"://已还款
                    name = "「已还款」";
                    colors = red;
                    break;
            }
        }

        // These are effectively final copies, so the anonymous adapter can capture them. Every row
        // gets the same label text and color.
        String finalName = name;
        int finalColor = colors;
        // The adapter is built on items and stored in the field in the same expression. The
        // success callbacks rely on that field to call notifyDataSetChanged.
        binding.mRecyclerView.setAdapter(adapter = new BaseQuickAdapter<IncomeDocumentInfo, BaseViewHolder>(R.layout.income_document_item, items) {
            @Override
            public void convert(BaseViewHolder helper, IncomeDocumentInfo item) {
                // The default amount is getAmount. The repaymentType switch below may replace it.
                String amountStr = BigDecimalUtils.formatDisplayAmount(item.getAmount());
                // The label is set on every bind because row views are recycled. It is first reset
                // with false and then set again with true only when a label name exists, so a
                // reused row never keeps a stale label.
                helper.setGone(R.id.tv_lable, false);
                if (!TextUtils.isEmpty(finalName)) {
                    helper.setGone(R.id.tv_lable, true);
                    helper.setText(R.id.tv_lable, finalName).setTextColor(R.id.tv_lable, finalColor);
                }
                // The amount depends only on repaymentType, not on payType or contractStatus, even
                // though those can also set the label. Example: with "REPAYMENT" the row shows
                // getRepaymentAmount. With no repaymentType it shows getAmount.
                if (!TextUtils.isEmpty(getRepaymentType(IncomeDocumentActivity.this))) {
                    switch (getRepaymentType(IncomeDocumentActivity.this)) {
                        case "OUTSTANDING"://待还款
                            amountStr = BigDecimalUtils.formatDisplayAmount(item.getOutstandingAmount());
                            break;
                        case "REPAYMENT"://还款中
                            amountStr = BigDecimalUtils.formatDisplayAmount(item.getRepaymentAmount());
                            break;
                        case "REPAID"://已还款
                            amountStr = BigDecimalUtils.formatDisplayAmount(item.getRepaidAmount());
                            break;
                    }
                }
                // The name line reads "userName - departmentName". A null part is appended as the
                // text "null" by StringBuilder.
                StringBuilder builder = new StringBuilder();
                builder.append(item.getUserName());
                builder.append(" - ");
                builder.append(item.getDepartmentName());
                String status = "";
                // When the formatted amount is empty, the price text is set to an empty string.
                // Otherwise the amount is prefixed with the value of ConstantConfig.CNY.
                if (!TextUtils.isEmpty(amountStr)) {
                    status = ConstantConfig.CNY.getValue() + amountStr;
                }
                helper.setText(R.id.tv_time, item.getOrderNo())
                        .setText(R.id.tv_name, builder.toString())
                        .setText(R.id.tv_price, status);
            }

        });
        // Forwards the library's click callback to onItemClick, which reads the row from the
        // adapter that was clicked.
        adapter.setOnItemClickListener((adapter, view, position) -> IncomeDocumentActivity.this.onItemClick(adapter, view, position));
        // The adapter shows this view whenever items is empty, for example after a refresh returns
        // an empty first page.
        adapter.setEmptyView(EmptyErrorViewUtils.getInstance().createEmptyView(IncomeDocumentActivity.this));
        binding.mRefreshLayout.setOnRefreshListener(refreshLayout -> IncomeDocumentActivity.this.refresh(refreshLayout));
        binding.mRefreshLayout.setOnLoadMoreListener(refreshLayout -> IncomeDocumentActivity.this.loadNextPage(refreshLayout));
        // Load-more starts disabled. Only a successful response whose page is not the last one
        // enables it, so a first page marked last never offers load-more.
        binding.mRefreshLayout.setEnableLoadMore(false);
        // Triggers the refresh listener, which sets pageIndex to 0 and calls loadData. This first
        // load therefore needs every field and serverApi to be set above.
        binding.mRefreshLayout.autoRefresh();
    }


    /**
     * Static accessor for a private field, called from the adapter's convert to choose which
     * amount to display.
     */
    public static String getRepaymentType(IncomeDocumentActivity activity) {
        return activity.repaymentType;
    }

    /**
     * Static accessor used by every success callback to check for page 0 at the time the response
     * arrives.
     */
    public static int getPageIndex(IncomeDocumentActivity activity) {
        return activity.pageIndex;
    }

    /**
     * Returns the backing list itself, not a copy, as a raw List. Callbacks clear and extend it in
     * place, and the adapter shows the result after notifyDataSetChanged.
     */
    public static List getItems(IncomeDocumentActivity activity) {
        return activity.items;
    }

    /**
     * Static accessor that returns the adapter field. It is null until setupViews has assigned it.
     */
    public static BaseQuickAdapter getAdapter(IncomeDocumentActivity activity) {
        return activity.adapter;
    }
}
