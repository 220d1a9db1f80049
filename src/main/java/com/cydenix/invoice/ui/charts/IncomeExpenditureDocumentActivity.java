/*
 * An Android screen that shows one pie-style breakdown as a list of rows, each with a share of the
 * whole. The intent's pieType picks one of thirteen loaders. Each loader turns its server reply
 * into AdapterBean rows, then calls computeProportions to total them and set each row's
 * percentage. setupViews reads the extras and builds the shared chartDto and adapter, then runs
 * configureLayouts before loadPieData. The header tabs change enumType and reload. Tapping a row's
 * title drills down by relaunching this activity, and tapping the row itself opens a document
 * list.
 */
package com.cydenix.invoice.ui.charts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.charts.BaseChartDto;
import com.cydenix.base.model.charts.BaseExpenseBean;
import com.cydenix.base.model.charts.BorrowBean;
import com.cydenix.base.model.charts.BudgetDetailPageBean;
import com.cydenix.base.model.charts.ContractChartBean;
import com.cydenix.base.model.charts.ContractChartMoneyInfoBean;
import com.cydenix.base.model.charts.MangePieBean;
import com.cydenix.base.model.charts.ReceivablesOtherBean;
import com.cydenix.base.model.charts.ReportBillTemplateDistributionVo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityIncomeExpenditureDocumentBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.util.FastClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class IncomeExpenditureDocumentActivity extends BaseBindingActivity<ActivityIncomeExpenditureDocumentBinding> implements View.OnClickListener {
    private static final String TAG = "IncomeExpenditureDocumentActivity";
    /**
     * Extra keys shared by start() and setupViews(). CHILD_ENUM_TYPE_EXTRA's string value does not
     * match its constant name, so both sides must use the constant rather than a typed literal.
     */
    private static final String START_TIME_EXTRA = "START_TIME";
    private static final String END_TIME_EXTRA = "END_TIME";
    private static final String TIME_TYPE_EXTRA = "TIME_TYPE";
    private static final String CONCERN_ID_EXTRA = "CONCERN_ID";
    private static final String PIE_TYPE_EXTRA = "PIE_TYPE";
    private static final String TITLE_TYPE_EXTRA = "TITLE_TYPE";
    private static final String BUS_TYPE_EXTRA = "BUS_TYPE";
    private static final String ENUM_TYPE_EXTRA = "ENUM_TYPE";
    private static final String ICON_TYPE_EXTRA = "ICON_TYPE";
    private static final String TOTAL_AMOUNT_EXTRA = "TOTAL_AMOUNT";
    private static final String AMOUNT_EXTRA = "AMOUNT";
    private static final String SUBID_TYPE_EXTRA = "SUBID_TYPE";
    private static final String CHILD_ENUM_TYPE_EXTRA = "CHILD_EMUM_TYPE";
    /**
     * Copied once from the intent in setupViews and never reassigned. startTime and endTime are
     * later parsed as long values, so they must be numeric strings or empty.
     */
    private String startTime;
    private String endTime;
    private String concernId;
    private String timeType;
    private String pieType;
    private String titleType;
    private String businessType;
    /**
     * Icon, title and amounts of the row the user tapped on the parent screen. They fill the
     * header and the synthetic "本级" row.
     */
    private String icon;
    /**
     * Total passed in from the parent row. Loaders compare it with the sum of the fetched child
     * rows to decide whether a self row is needed. computeProportions also uses it as the divisor
     * when concernId lists several ids.
     */
    private String totalAmount;
    /**
     * Drill-down fills this with the parent row's amount. When it is non-empty it becomes the
     * divisor for percentages, and it replaces the computed sum in tvOnlyPrice.
     */
    private String amount;
    /**
     * Read only on the PIE_REIMBURSEMENT_ME_1_CHILD chart. subIdType goes to getPersonalRemitType,
     * and childEnumType picks which of the reply's three lists is shown.
     */
    private String subIdType;
    private String childEnumType;
    /**
     * Public values a caller passes as pieType to start(). loadPieData, configureLayouts, the row
     * renderer and both click listeners all switch on these same strings.
     */
    public static final String PIE_MANAGE_BUDGET1_KEY = "PIE_MANAGE_BUDGET1";
    public static final String PIE_MANAGE_BUDGET2_KEY = "PIE_MANAGE_BUDGET2";
    public static final String PIE_REIMBURSEMENT_ME_1_CHILD_KEY = "PIE_REIMBURSEMENT_ME_1_CHILD";
    public static final String PIE_REIMBURSEMENT_ME_1_KEY = "PIE_REIMBURSEMENT_ME_1";
    public static final String PIE_REIMBURSEMENT_ME_2_KEY = "PIE_REIMBURSEMENT_ME_2";
    public static final String PIE_LOAN_ME_KEY = "PIE_LOAN_ME";
    public static final String PIE_CONTRACT_ME1_KEY = "PIE_CONTRACT_ME1";
    public static final String PIE_CONTRACT_ME2_KEY = "PIE_CONTRACT_ME2";
    public static final String PIE_BILL_ME1_KEY = "PIE_BILL_ME1";
    public static final String PIE_BILL_ME2_KEY = "PIE_BILL_ME2";
    public static final String PIE_MANAGE_RECEIVABLE_KEY = "PIE_MANAGE_RECEIVABLE";
    public static final String PIE_MANAGE_RECEIVABLE2_KEY = "PIE_MANAGE_RECEIVABLE2";
    public static final String PIE_MANAGE_REVENUE_KEY = "PIE_MANAGE_REVENUE";
    /**
     * Raw BaseQuickAdapter holding AdapterBean rows. Every loader replaces its whole data set with
     * setNewData.
     */
    private BaseQuickAdapter adapter;
    /**
     * Alias of the base class's binding field, assigned in setupViews. It must be set before
     * configureLayouts or any loader touches the views.
     */
    private ActivityIncomeExpenditureDocumentBinding ibinding;
    /**
     * Built once in setupViews from the time range, time type and business type, then reused by
     * most loaders. loadContractPie builds its own copy instead.
     */
    private BaseChartDto chartDto;
    /**
     * Current breakdown dimension sent to the server. It comes from the intent; if that is null,
     * configureLayouts supplies a default for the chart type. onClick then swaps it for one of the
     * type keys.
     */
    private String enumType = null;
    /**
     * These stay empty unless configureLayouts sets them for the chart type. Loaders compare
     * enumType with them to decide which header price view gets the total.
     */
    private String typeOneKey = "";
    private String typeTwoKey = "";
    private String typeThreeKey = "";


    /**
     * Packs every argument into string extras and launches a new instance. Callers, including this
     * activity's own drill-down, pass null for values the chosen chart does not use.
     */
    public static void start(Context context, String startTime, String endTime, String concernId, String timeType,
                             String pieType, String titleType, String businessType, String enumType, String icon,
                             String totalAmount, String amount, String subIdType, String childEnumType) {
        Intent intent = new Intent(context, IncomeExpenditureDocumentActivity.class);
        intent.putExtra(START_TIME_EXTRA, startTime);
        intent.putExtra(END_TIME_EXTRA, endTime);
        intent.putExtra(CONCERN_ID_EXTRA, concernId);
        intent.putExtra(TIME_TYPE_EXTRA, timeType);
        intent.putExtra(PIE_TYPE_EXTRA, pieType);
        intent.putExtra(TITLE_TYPE_EXTRA, titleType);
        intent.putExtra(BUS_TYPE_EXTRA, businessType);
        intent.putExtra(ENUM_TYPE_EXTRA, enumType);
        intent.putExtra(ICON_TYPE_EXTRA, icon);
        intent.putExtra(TOTAL_AMOUNT_EXTRA, totalAmount);
        intent.putExtra(AMOUNT_EXTRA, amount);
        intent.putExtra(SUBID_TYPE_EXTRA, subIdType);
        intent.putExtra(CHILD_ENUM_TYPE_EXTRA, childEnumType);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        // Each header tab shows its own highlighted layout, hides its siblings, switches enumType
        // and reloads. Each tab exists in more than one header copy, so two ids can map to the
        // same dimension.
        switch (v.getId()) {
            case R.id.layout_expenditure: //点击了支出/应付
                ibinding.layoutExpenditure2.setVisibility(View.VISIBLE);
                ibinding.layoutIncome.setVisibility(View.GONE);
                // enumType is written before loadPieData because the loaders read the field rather
                // than take it as an argument.
                enumType = typeTwoKey;
                loadPieData();
                break;
            case R.id.layout_income_two: //点击了收入/应收
                ibinding.layoutExpenditure2.setVisibility(View.GONE);
                ibinding.layoutIncome.setVisibility(View.VISIBLE);
                enumType = typeOneKey;
                loadPieData();
                break;
            case R.id.layout_type_two://点击费用类型/收入
            // layout_type_two and layout_type_three are the cost-type tab in two different header
            // copies. Either one selects typeOneKey.
            case R.id.layout_type_three:
                ibinding.layoutMainType.setVisibility(View.VISIBLE);
                ibinding.layoutDepartmentMain.setVisibility(View.GONE);
                ibinding.layoutProjectMain.setVisibility(View.GONE);
                enumType = typeOneKey;
                loadPieData();
                break;
            case R.id.layout_department_one: //部门
            case R.id.layout_department_three:
                ibinding.layoutMainType.setVisibility(View.GONE);
                ibinding.layoutDepartmentMain.setVisibility(View.VISIBLE);
                ibinding.layoutProjectMain.setVisibility(View.GONE);
                enumType = typeTwoKey;
                loadPieData();
                break;
            case R.id.layout_project_one: //项目
            case R.id.layout_project_two:
                ibinding.layoutMainType.setVisibility(View.GONE);
                ibinding.layoutDepartmentMain.setVisibility(View.GONE);
                ibinding.layoutProjectMain.setVisibility(View.VISIBLE);
                enumType = typeThreeKey;
                loadPieData();
                break;
            default:
                break;
        }
    }


    /**
     * Routes the current pieType to its loader. The two contract charts are the only loaders that
     * take enumType as an argument. An unknown pieType loads nothing and leaves the list showing
     * its empty view.
     */
    private void loadPieData() {
        // A switch on a String throws NullPointerException when the value is null, so pieType must
        // be present in the intent.
        switch (pieType) {
            case PIE_CONTRACT_ME1_KEY:
                loadContractPie(enumType);
                break;
            case PIE_CONTRACT_ME2_KEY:
                loadContractMoneyPie(enumType);
                break;
            case PIE_REIMBURSEMENT_ME_1_KEY:
                loadExpensePie();
                break;
            case PIE_REIMBURSEMENT_ME_2_KEY:
                loadReimbursementPie();
                break;
            case PIE_LOAN_ME_KEY:
                loadLoanPie();
                break;
            case PIE_MANAGE_BUDGET1_KEY:
                loadBudgetSummaryPie();
                break;
            case PIE_MANAGE_BUDGET2_KEY:
                loadBudgetPie();
                break;
            case PIE_BILL_ME1_KEY:
                loadBillPie();
                break;
            case PIE_BILL_ME2_KEY:
                loadOverStandardPie();
                break;
            case PIE_MANAGE_RECEIVABLE_KEY:
                loadReceivablePie();
                break;
            case PIE_MANAGE_RECEIVABLE2_KEY:
                loadReceivableOtherPie();
                break;
            case PIE_MANAGE_REVENUE_KEY:
                loadRevenuePie();
                break;
            case PIE_REIMBURSEMENT_ME_1_CHILD_KEY:
                loadBudgetDetailPie();
                break;
            default:
                break;
        }
    }


    /**
     * 配置布局
     */
    private void configureLayouts() {
        // All three header variants start hidden. Only the branches below turn one of them on, so
        // a chart type not listed here, opened without a concernId, shows no header.
        ibinding.layoutTwo.setVisibility(View.GONE);
        ibinding.layoutOnly.setVisibility(View.GONE);
        ibinding.layoutThree.setVisibility(View.GONE);
        // Assigns the tab keys for this chart type. enumType is filled in only when the intent did
        // not supply one, so a drill-down keeps the parent's dimension.
        switch (pieType) {
            case PIE_MANAGE_RECEIVABLE_KEY:
                //应收应付饼状图
                typeOneKey = "RECEIVABLE";
                typeTwoKey = "PAYABLE";
                if (null == enumType) {
                    enumType = "RECEIVABLE";
                }
                break;
            case PIE_MANAGE_REVENUE_KEY:
                //收入支出饼状图
                typeOneKey = "INCOME";
                typeTwoKey = "EXPENDITURE";
                if (null == enumType) {
                    enumType = "INCOME";
                }
                break;
            case PIE_REIMBURSEMENT_ME_1_KEY:
                // The reimbursement chart gets three dimensions only when businessType is exactly
                // "Group". Otherwise its keys stay empty and enumType stays as passed in.
                if ("Group".equals(businessType)){
                    typeOneKey = "COST_TYPE";
                    typeTwoKey = "DEPARTMENT";
                    typeThreeKey = "PROJECT";
                    if (null == enumType) {
                        enumType = "COST_TYPE";
                    }
                }
                break;
            case PIE_MANAGE_BUDGET2_KEY:
            case PIE_MANAGE_BUDGET1_KEY:
                typeOneKey = "COST_TYPE";
                typeTwoKey = "DEPARTMENT";
                typeThreeKey = "PROJECT";
                if (null == enumType) {
                    enumType = "COST_TYPE";
                }
                break;
            case PIE_CONTRACT_ME1_KEY:
            case PIE_CONTRACT_ME2_KEY:
                // The case of these strings matters: loadContractPie and loadContractMoneyPie
                // compare against "inCome" and "Pay" exactly.
                typeOneKey = "inCome";
                typeTwoKey = "Pay";
                if (null == enumType) {
                    enumType = "inCome";
                }
                break;
            default:
                break;
        }
        // A non-empty concernId means this is a drill-down screen, and the tab headers are
        // replaced.
        if (!TextUtils.isEmpty(concernId)) {
            // A comma means several ids, and then no header is shown at all. A single id shows the
            // one-row header titled with the tapped row's name.
            if (!TextUtils.isEmpty(concernId) && concernId.contains(",")) {
                ibinding.layoutTwo.setVisibility(View.GONE);
                ibinding.layoutOnly.setVisibility(View.GONE);
                ibinding.layoutThree.setVisibility(View.GONE);
            } else {
                //单个关注对象时，显示这里
                ibinding.layoutTwo.setVisibility(View.GONE);
                ibinding.layoutOnly.setVisibility(View.VISIBLE);
                ibinding.layoutThree.setVisibility(View.GONE);
                ibinding.tvOnlyTitle.setText(titleType);
            }
        } else {
            switch (pieType) {
                case PIE_MANAGE_RECEIVABLE_KEY:
                    //应收应付饼状图
                    ibinding.layoutTwo.setVisibility(View.VISIBLE);
                    ibinding.layoutOnly.setVisibility(View.GONE);
                    ibinding.layoutThree.setVisibility(View.GONE);
                    // Both copies of the two-tab header get the same pair of labels; which copy is
                    // visible marks the selected side.
                    ibinding.tvIncome.setText("应收");
                    ibinding.tvIncomeOther.setText("应付");

                    ibinding.tvPayOther.setText("应收");
                    ibinding.tvExpenditureTwo.setText("应付");
                    // The selected side is typeOneKey versus anything else. With enumType
                    // defaulted above, a first visit shows the receivable side.
                    if (!TextUtils.isEmpty(enumType)) {
                        if (enumType.equals(typeOneKey)) {
                            ibinding.layoutIncome.setVisibility(View.VISIBLE);
                            ibinding.layoutExpenditure2.setVisibility(View.GONE);
                        } else {
                            ibinding.layoutIncome.setVisibility(View.GONE);
                            ibinding.layoutExpenditure2.setVisibility(View.VISIBLE);
                        }
                    }
                    // Repeats the visibility set at the top of this case; the net result is the
                    // two-tab header visible.
                    ibinding.layoutTwo.setVisibility(View.VISIBLE);
                    ibinding.layoutOnly.setVisibility(View.GONE);
                    break;
                case PIE_MANAGE_REVENUE_KEY:
                    //收入支出饼状图
                    ibinding.layoutTwo.setVisibility(View.VISIBLE);
                    ibinding.layoutOnly.setVisibility(View.GONE);
                    ibinding.layoutThree.setVisibility(View.GONE);
                    ibinding.tvIncome.setText("收入");
                    ibinding.tvIncomeOther.setText("支出");

                    ibinding.tvPayOther.setText("收入");
                    ibinding.tvExpenditureTwo.setText("支出");
                    if (!TextUtils.isEmpty(enumType)) {
                        if (enumType.equals(typeOneKey)) {
                            ibinding.layoutIncome.setVisibility(View.VISIBLE);
                            ibinding.layoutExpenditure2.setVisibility(View.GONE);
                        } else {
                            ibinding.layoutIncome.setVisibility(View.GONE);
                            ibinding.layoutExpenditure2.setVisibility(View.VISIBLE);
                        }
                    }
                    ibinding.layoutTwo.setVisibility(View.VISIBLE);
                    ibinding.layoutOnly.setVisibility(View.GONE);
                    break;
                case PIE_REIMBURSEMENT_ME_1_KEY:
                    // Only the "Group" business type gets the three-tab header here. For other
                    // business types this case leaves all headers hidden.
                    if ("Group".equals(businessType)){
                        ibinding.layoutTwo.setVisibility(View.GONE);
                        ibinding.layoutOnly.setVisibility(View.GONE);
                        ibinding.layoutThree.setVisibility(View.VISIBLE);
                        ibinding.tvTypeOne.setText("费用类型");
                        ibinding.tvDepartmentOne.setText("部门");
                        ibinding.tvProjectOne.setText("项目");

                        ibinding.tvTypeTwo.setText("费用类型");
                        ibinding.tvDepartmentTwo.setText("部门");
                        ibinding.tvProjectTwo.setText("项目");

                        ibinding.tvTypeThree.setText("费用类型");
                        ibinding.tvDepartmentThree.setText("部门");
                        ibinding.tvProjectThree.setText("项目");

                        // Unlike the two-tab case, an enumType that matches none of the three keys
                        // leaves every highlighted layout as it was.
                        if (!TextUtils.isEmpty(enumType)) {
                            if (enumType.equals(typeOneKey)) {
                                ibinding.layoutMainType.setVisibility(View.VISIBLE);
                                ibinding.layoutDepartmentMain.setVisibility(View.GONE);
                                ibinding.layoutProjectMain.setVisibility(View.GONE);
                            } else if (enumType.equals(typeTwoKey)) {
                                ibinding.layoutMainType.setVisibility(View.GONE);
                                ibinding.layoutDepartmentMain.setVisibility(View.VISIBLE);
                                ibinding.layoutProjectMain.setVisibility(View.GONE);
                            } else if (enumType.equals(typeThreeKey)) {
                                ibinding.layoutMainType.setVisibility(View.GONE);
                                ibinding.layoutDepartmentMain.setVisibility(View.GONE);
                                ibinding.layoutProjectMain.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case PIE_MANAGE_BUDGET1_KEY:
                case PIE_MANAGE_BUDGET2_KEY:
                    ibinding.layoutTwo.setVisibility(View.GONE);
                    ibinding.layoutOnly.setVisibility(View.GONE);
                    ibinding.layoutThree.setVisibility(View.VISIBLE);
                    ibinding.tvTypeOne.setText("费用类型");
                    ibinding.tvDepartmentOne.setText("部门");
                    ibinding.tvProjectOne.setText("项目");

                    ibinding.tvTypeTwo.setText("费用类型");
                    ibinding.tvDepartmentTwo.setText("部门");
                    ibinding.tvProjectTwo.setText("项目");

                    ibinding.tvTypeThree.setText("费用类型");
                    ibinding.tvDepartmentThree.setText("部门");
                    ibinding.tvProjectThree.setText("项目");

                    if (!TextUtils.isEmpty(enumType)) {
                        if (enumType.equals(typeOneKey)) {
                            ibinding.layoutMainType.setVisibility(View.VISIBLE);
                            ibinding.layoutDepartmentMain.setVisibility(View.GONE);
                            ibinding.layoutProjectMain.setVisibility(View.GONE);
                        } else if (enumType.equals(typeTwoKey)) {
                            ibinding.layoutMainType.setVisibility(View.GONE);
                            ibinding.layoutDepartmentMain.setVisibility(View.VISIBLE);
                            ibinding.layoutProjectMain.setVisibility(View.GONE);
                        } else if (enumType.equals(typeThreeKey)) {
                            ibinding.layoutMainType.setVisibility(View.GONE);
                            ibinding.layoutDepartmentMain.setVisibility(View.GONE);
                            ibinding.layoutProjectMain.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case PIE_CONTRACT_ME1_KEY:
                case PIE_CONTRACT_ME2_KEY:
                    // The contract charts reuse the two-tab header with contract labels. Both
                    // contract loaders write the total to tvPrice1 or tvPrice2 instead of
                    // tvPriceOne to tvPriceThree.
                    ibinding.layoutTwo.setVisibility(View.VISIBLE);
                    ibinding.layoutOnly.setVisibility(View.GONE);
                    ibinding.layoutThree.setVisibility(View.GONE);
                    ibinding.tvIncome.setText("收入合同");
                    ibinding.tvIncomeOther.setText("支出合同");

                    ibinding.tvPayOther.setText("收入合同");
                    ibinding.tvExpenditureTwo.setText("支出合同");
                    if (!TextUtils.isEmpty(enumType)) {
                        if (enumType.equals(typeOneKey)) {
                            ibinding.layoutIncome.setVisibility(View.VISIBLE);
                            ibinding.layoutExpenditure2.setVisibility(View.GONE);
                        } else {
                            ibinding.layoutIncome.setVisibility(View.GONE);
                            ibinding.layoutExpenditure2.setVisibility(View.VISIBLE);
                        }
                    }
                    ibinding.layoutTwo.setVisibility(View.VISIBLE);
                    ibinding.layoutOnly.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 加载预算表
     */
    private void loadBudgetPie() {
        // Loads the over-budget breakdown for the current concernId and dimension. It follows the
        // common loader pattern: map the reply to rows, compute percentages, maybe prepend a self
        // row, update the headers, replace the adapter data.
        showLoadDialog();
        BusinessServerApiImpl apiImpl = new BusinessServerApiImpl();
        apiImpl.getBudgetExcessiveAmountPie(chartDto, concernId, enumType, new CallBack<List<MangePieBean>>() {
            @Override
            public void onSuccess(List<MangePieBean> reposeBean, String response, String msg) {
                dismissLoadDialog();
                List<AdapterBean> responseList = new ArrayList<>();
                // A null or empty reply still produces an empty row list. That list goes through
                // the rest of the method, so the headers show the zero total.
                if (!ListUtil.isEmpty(reposeBean)) {
                    for (MangePieBean result : reposeBean) {
                        AdapterBean responseBean = new AdapterBean();
                        responseBean.setClick(result.getClick());
                        responseBean.setTitle(result.getName());
                        responseBean.setAmount(result.getMoney());
                        responseBean.setIcon(result.getIcon());
                        responseBean.setType(result.getConcernId());
                        responseList.add(responseBean);
                    }
                }
                // Returns the plain sum of the row amounts. As a side effect, it stores each row's
                // percentage string on the row itself.
                String totalAmount = computeProportions(responseList);
                if (!TextUtils.isEmpty(concernId)) {
                    // Only on a drill-down screen. If the parent's total exceeds what the children
                    // add up to, the gap belongs to the parent itself. Example: parent total 500,
                    // children summing to 420, gives a self row of 80.
                    boolean isSelf = BigDecimalUtils.compare(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount) > 0;
                    if (isSelf) {
                        //加了一条本级的
                        AdapterBean responseBean = new AdapterBean();
                        responseBean.setAmount(BigDecimalUtils.subtractString(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount));
                        responseBean.setIcon(IncomeExpenditureDocumentActivity.this.icon);
                        responseBean.setTitle(IncomeExpenditureDocumentActivity.this.titleType + "（本级）");
                        responseBean.setType(concernId);
                        responseBean.setClick(false);
                        responseBean.setMySelf(true);
                        // The self row goes first. It cannot be drilled into (click false), and
                        // mySelf hides its details link and blocks its row click.
                        responseList.add(0, responseBean);
                        // Recomputes every percentage now that the self row is in the list. The
                        // return value is discarded, so totalAmount below is still the
                        // children-only sum.
                        computeProportions(responseList);
                    }
                }
                // Puts the sum on the price view of the tab matching the current dimension. The
                // other tabs keep whatever they showed from earlier loads.
                if (!TextUtils.isEmpty(enumType)) {
                    if (enumType.equals(typeOneKey)) {
                        ibinding.tvPriceOne.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                    } else if (enumType.equals(typeTwoKey)) {
                        ibinding.tvPriceTwo.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                    } else if (enumType.equals(typeThreeKey)) {
                        ibinding.tvPriceThree.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                    }
                }
                // The single-row header prefers the amount handed down by the parent row. It falls
                // back to the computed sum on a top-level screen.
                if (!TextUtils.isEmpty(amount)) {
                    ibinding.tvOnlyPrice.setText(BigDecimalUtils.formatDisplayAmount(amount));
                } else {
                    ibinding.tvOnlyPrice.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                }
                // Replacing the adapter data re-renders every row. An empty list shows the empty
                // view set in setupViews.
                adapter.setNewData(responseList);
            }

            @Override
            public void onFailed(int statusCode, String response, String msg) {
                dismissLoadDialog();
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public void setupViews() {
        // Every extra is read before any view work, because configureLayouts and the loaders read
        // these fields.
        startTime = getIntent().getStringExtra(START_TIME_EXTRA);
        endTime = getIntent().getStringExtra(END_TIME_EXTRA);
        concernId = getIntent().getStringExtra(CONCERN_ID_EXTRA);
        timeType = getIntent().getStringExtra(TIME_TYPE_EXTRA);
        pieType = getIntent().getStringExtra(PIE_TYPE_EXTRA);
        titleType = getIntent().getStringExtra(TITLE_TYPE_EXTRA);
        businessType = getIntent().getStringExtra(BUS_TYPE_EXTRA);
        enumType = getIntent().getStringExtra(ENUM_TYPE_EXTRA);
        icon = getIntent().getStringExtra(ICON_TYPE_EXTRA);
        totalAmount = getIntent().getStringExtra(TOTAL_AMOUNT_EXTRA);
        amount = getIntent().getStringExtra(AMOUNT_EXTRA);
        subIdType = getIntent().getStringExtra(SUBID_TYPE_EXTRA);
        childEnumType = getIntent().getStringExtra(CHILD_ENUM_TYPE_EXTRA);
        ibinding = binding;
        // The single-row header's logo is loaded straight away from the passed icon, whichever
        // header ends up visible.
        ImageLoader.loadImage(icon, ibinding.imgOnlyLogo);
        if (!TextUtils.isEmpty(titleType)) {
            setTitleText(titleType);
        }
        // Start and end are set only when present; otherwise the DTO leaves them at their
        // defaults. A non-numeric string makes Long.parseLong throw NumberFormatException.
        chartDto = new BaseChartDto();

        if (!TextUtils.isEmpty(startTime)) {
            chartDto.setStartTime(Long.parseLong(startTime));
        }
        if (!TextUtils.isEmpty(endTime)) {
            chartDto.setEndTime(Long.parseLong(endTime));
        }
        chartDto.setTimeType(timeType);
        chartDto.setBusinessType(businessType);
        ibinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Row renderer. The percentage comes from computeProportions, and the price is the
        // formatted amount after the ConstantConfig.CNY prefix.
        adapter = new BaseQuickAdapter<AdapterBean, BaseViewHolder>(R.layout.income_expenditure_document_item, null) {
            @Override
            public void convert(BaseViewHolder helper, AdapterBean item) {
                ImageLoader.loadImage(item.getIcon(), (SimpleDraweeView) helper.getView(R.id.img_logo));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_percentage, item.getProportion() + "%")
                        .setText(R.id.tv_price, ConstantConfig.CNY.getValue() + BigDecimalUtils.formatDisplayAmount(item.getAmount()));
                // A null click counts as false, so only rows the server marked as drillable get
                // the more arrow.
                if (null != item.getClick() && item.getClick())
                    ViewUtil.setRightDrawable(mContext, (TextView) helper.getView(R.id.tv_title), R.mipmap.ic_more_black);
                // "查看详情" is shown on every chart but PIE_MANAGE_BUDGET1, and never on the self row.
                helper.setGone(R.id.tv_details, !PIE_MANAGE_BUDGET1_KEY.equals(pieType));
                if (null != item.getMySelf() && item.getMySelf()) {
                    //本级不显示查看详情
                    helper.setGone(R.id.tv_details, false);
                }
                // The two bill charts count documents rather than money. Their price text is
                // overwritten with the raw amount plus a unit suffix, which also drops the
                // currency prefix.
                if (!TextUtils.isEmpty(pieType)) {
                    switch (pieType) {
                        case PIE_BILL_ME1_KEY:
                            helper.setText(R.id.tv_price, item.getAmount() + "条");
                            break;
                        case PIE_BILL_ME2_KEY:
                            helper.setText(R.id.tv_price, item.getAmount() + "次");
                            break;
                        default:
                            break;
                    }
                }

                // Taps on the title or the arrow go to the item-child listener (drill-down); taps
                // elsewhere on the row go to the item listener (document list).
                helper.addOnClickListener(R.id.tv_title, R.id.iv_more);
            }
        };
        ibinding.mRecyclerView.setAdapter(adapter);

        // A row tap opens the document list for that slice. A fixed key throttles rapid taps, and
        // self rows are ignored.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (!FastClickUtils.isNotFastClick("IncomeExpenditureDocumentActivityITEM_ONCLICK")) {
                return;
            }
            Object item = adapter1.getData().get(position);
            if (item instanceof AdapterBean) {
                AdapterBean responseBean = (AdapterBean) item;
                if (null != responseBean.getMySelf() && responseBean.getMySelf()) {
                    return;
                }
                // Local copies of the screen's filters, used in the startWithDetails calls below.
                String strStart = startTime;
                String strEnd = endTime;
                String types = businessType;
                String dimension = timeType;
                // Each chart type passes the row's type in a different position of
                // startWithDetails, together with its own choice of filters. Keep the positional
                // order in step with that method's parameters when editing any branch.
                switch (pieType) {
                    case PIE_MANAGE_BUDGET2_KEY:
                        IncomeDocumentActivity.startWithDetails(this, responseBean.getTitle(), strStart, strEnd, null, null, null, types, dimension, pieType, null,
                                null, null, enumType, null, null, null, null, responseBean.getType(), null, null, null);
                        break;
                    case PIE_CONTRACT_ME1_KEY:
                        IncomeDocumentActivity.startWithDetails(this, responseBean.getTitle(), strStart, strEnd, null, null, null, types, dimension, pieType, null,
                                null, null, enumType, responseBean.getType(), null, null, null, null, null, null, null);
                        break;
                    case PIE_CONTRACT_ME2_KEY:
                        IncomeDocumentActivity.startWithDetails(this, responseBean.getTitle(), strStart, strEnd, null, null, null, types, dimension, pieType, null,
                                null, null, enumType, null, responseBean.getType(), null, null, null, null, null, null);
                        break;
                    case PIE_REIMBURSEMENT_ME_1_KEY:
                        // For the "Group" reimbursement chart, a row tap opens the reimbursement
                        // page with the row's amount and icon instead of the document list.
                        if ("Group".equals(businessType)){
                            //集团角度-费用报销
                            ReportReimbursementPageActivity.start(this, responseBean.getTitle(), startTime, endTime, timeType, businessType, enumType
                                    , responseBean.getType(), null, responseBean.getAmount(), responseBean.getIcon());
                            break;
                        }
                        IncomeDocumentActivity.startWithDetails(this, responseBean.getTitle(), strStart, strEnd, null, concernId, null, types, dimension, pieType, null,
                                null, null, enumType, null, null, null, null, responseBean.getType(), null, null, null);
                        break;
                    case PIE_REIMBURSEMENT_ME_2_KEY:
                        // Here the row's type fills an earlier argument slot, and enumType is not
                        // forwarded.
                        IncomeDocumentActivity.startWithDetails(this, responseBean.getTitle(), strStart, strEnd, null, null, responseBean.getType(), types, dimension, pieType, null,
                                null, null, null, null, null, null, null, null, null, null, null);
                        break;
                    case PIE_MANAGE_REVENUE_KEY:
                    case PIE_BILL_ME1_KEY:
                    case PIE_MANAGE_RECEIVABLE_KEY:
                        IncomeDocumentActivity.startWithDetails(this, responseBean.getTitle(), strStart, strEnd, null, null, null, types, dimension, pieType, null,
                                null, null, enumType, null, null, null, responseBean.getType(), null, null, null, null);
                        break;
                    case PIE_LOAN_ME_KEY:
                        IncomeDocumentActivity.startWithDetails(this, responseBean.getTitle(), strStart, strEnd, null, null, null, types, dimension, pieType,
                                responseBean.getType(), null, null, null, null, null, null, null, null, null, null, null);
                        break;
                    case PIE_REIMBURSEMENT_ME_1_CHILD_KEY:
                        //按当前维度把关注对象的id传到对应的位置
                        String projectId2 = "";
                        String composition2 = "";
                        String costType2 = "";
                        switch (enumType) {
                            case "COST_TYPE":
                                costType2 = concernId;
                                break;
                            case "PROJECT":
                                projectId2 = concernId;
                                break;
                            case "DEPARTMENT":
                                composition2 = concernId;
                                break;
                            default:
                                break;
                        }
                        // The document list is opened as the plain reimbursement chart, not the
                        // CHILD variant, with the row's type in the same slot the ME_1 branch
                        // uses.
                        IncomeDocumentActivity.startWithDetails(this, responseBean.getTitle(), startTime, endTime, null, costType2, null,
                                businessType, timeType, PIE_REIMBURSEMENT_ME_1_KEY,
                                null, composition2, projectId2, enumType, null, null,
                                null, null, responseBean.getType(), null, null, null);
                        break;
                    case PIE_BILL_ME2_KEY:
                        IncomeDocumentActivity.startWithDetails(this, responseBean.getTitle(), strStart, strEnd, null, null, null, types, dimension, pieType, null,
                                null, null, enumType, null, null, null, null, null, null, responseBean.getType(), null);
                        break;
                    case PIE_MANAGE_RECEIVABLE2_KEY:
                        //管理下的其他应收展示
                        IncomeDocumentActivity.startWithDetails(this, responseBean.getTitle(), strStart, strEnd, null, null, null, types, dimension, pieType, null,
                                null, null, enumType, null, null, null, null, null, null, null, responseBean.getType());
                        break;
                    default:
                        break;
                }
            }
        });
//条目子项点击事件
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Drill-down. It applies only to rows whose click flag is true, so self rows (click
            // false) and rows with a null flag never open a deeper level.
            Object item = adapter1.getData().get(position);
            if (item instanceof AdapterBean) {
                AdapterBean responseBean = (AdapterBean) item;
                if (null != responseBean.getClick() && responseBean.getClick()) {
                    switch (view.getId()) {
                        case R.id.tv_title:
                        case R.id.iv_more:
                            // The CHILD chart keeps the current concernId and passes the row's
                            // type as subIdType along with childEnumType. Every other chart makes
                            // the row's type the new concernId and drops both. Both pass the row's
                            // amount as totalAmount and amount, so percentages on the next screen
                            // are taken against that amount.
                            if (!TextUtils.isEmpty(pieType) && PIE_REIMBURSEMENT_ME_1_CHILD_KEY.equals(pieType)) {
                                IncomeExpenditureDocumentActivity.start(this, startTime, endTime, concernId,
                                        timeType, pieType, responseBean.getTitle(),
                                        businessType, enumType, responseBean.getIcon(),
                                        responseBean.getAmount(), responseBean.getAmount(), responseBean.getType(), childEnumType);
                            } else {
                                //常规点击进行下一级
                                IncomeExpenditureDocumentActivity.start(this, startTime, endTime, responseBean.getType(),
                                        timeType, pieType, responseBean.getTitle(),
                                        businessType, enumType, responseBean.getIcon(),
                                        responseBean.getAmount(), responseBean.getAmount(), null, null);
                            }
                            break;
                    }
                }
            }
        });
//占位图
        adapter.setEmptyView(EmptyErrorViewUtils.getInstance().createEmptyView(this));
        // Registers the header tabs with onClick. Ids not listed here never reach it.
        ibinding.layoutExpenditure.setOnClickListener(this);
        ibinding.layoutIncomeTwo.setOnClickListener(this);
        ibinding.layoutTypeTwo.setOnClickListener(this);
        ibinding.layoutTypeThree.setOnClickListener(this);
        ibinding.layoutDepartmentOne.setOnClickListener(this);
        ibinding.layoutDepartmentThree.setOnClickListener(this);
        ibinding.layoutProjectOne.setOnClickListener(this);
        ibinding.layoutProjectTwo.setOnClickListener(this);

        // Shows the single-row header first; configureLayouts then hides all three before
        // choosing, so this only shows in the moment before that call.
        ibinding.layoutTwo.setVisibility(View.GONE);
        ibinding.layoutOnly.setVisibility(View.VISIBLE);
        ibinding.layoutThree.setVisibility(View.GONE);
        // configureLayouts must come first: it sets the type keys and the default enumType that
        // the loader reads and compares.
        configureLayouts();
        loadPieData();
    }

    /**
     * 加载报销饼状图
     */
    private void loadExpensePie() {
        // Loads the reimbursement breakdown by the current dimension. Unlike most loaders, it
        // clears the list when the reply has no rows.
        showLoadDialog();
        new BusinessServerApiImpl().getPersonalRemitCostType(chartDto, concernId, enumType, new CallBack<BaseExpenseBean>() {
            @Override
            public void onSuccess(BaseExpenseBean result, String response, String msg) {
                dismissLoadDialog();
                // A null reply or empty type list is treated as no data.
                if (result != null && !ListUtil.isEmpty(result.getTypeList())) {
                    List<AdapterBean> responseList = new ArrayList<>();
                    for (BaseExpenseBean.TypeItem typeItem : result.getTypeList()) {
                        AdapterBean responseBean = new AdapterBean();
                        responseBean.setAmount(typeItem.getMoney());
                        responseBean.setIcon(typeItem.getIcon());
                        responseBean.setTitle(typeItem.getName());
                        responseBean.setType(typeItem.getConcernId());
                        responseBean.setClick(typeItem.getClick());
                        responseList.add(responseBean);
                    }
                    String totalAmount = computeProportions(responseList);
                    if (!TextUtils.isEmpty(concernId)) {
                        boolean isSelf = BigDecimalUtils.compare(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount) > 0;
                        if (isSelf) {
                            //加了一条本级的
                            AdapterBean responseBean = new AdapterBean();
                            responseBean.setAmount(BigDecimalUtils.subtractString(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount));
                            responseBean.setIcon(IncomeExpenditureDocumentActivity.this.icon);
                            responseBean.setTitle(IncomeExpenditureDocumentActivity.this.titleType + "（本级）");
                            responseBean.setType(concernId);
                            responseBean.setClick(false);
                            responseBean.setMySelf(true);
                            responseList.add(0, responseBean);
                            computeProportions(responseList);
                        }
                    }
                    if (!TextUtils.isEmpty(enumType)) {
                        if (enumType.equals(typeOneKey)) {
                            ibinding.tvPriceOne.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                        } else if (enumType.equals(typeTwoKey)) {
                            ibinding.tvPriceTwo.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                        } else if (enumType.equals(typeThreeKey)) {
                            ibinding.tvPriceThree.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                        }
                    }
                    if (!TextUtils.isEmpty(amount)) {
                        ibinding.tvOnlyPrice.setText(BigDecimalUtils.formatDisplayAmount(amount));
                    } else {
                        ibinding.tvOnlyPrice.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                    }
                    adapter.setNewData(responseList);
                } else {
                    // With no rows, the single header shows zero and the list shows its empty
                    // view. The tab price views are left untouched.
                    ibinding.tvOnlyPrice.setText("0.00");
                    adapter.setNewData(new ArrayList<>());
                }
            }

            @Override
            public void onFailed(int statusCode, String response, String msg) {
                dismissLoadDialog();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 加载报销单据类型饼状图
     */
    private void loadReimbursementPie() {
        // Loads the reimbursement breakdown by bill type. It sends only chartDto, so concernId and
        // enumType do not filter the request.
        showLoadDialog();
        new BusinessServerApiImpl().getPersonalRemitBillType(chartDto, new CallBack<BaseExpenseBean>() {
            @Override
            public void onSuccess(BaseExpenseBean result, String response, String msg) {
                dismissLoadDialog();
                // When the reply has no bill types, nothing is updated and the previous rows stay.
                // The tab price views are never set by this loader.
                if (result != null && !ListUtil.isEmpty(result.getBillTypeList())) {
                    List<AdapterBean> responseList = new ArrayList<>();
                    for (BaseExpenseBean.BillTypeItem billTypeItem : result.getBillTypeList()) {
                        AdapterBean responseBean = new AdapterBean();
                        responseBean.setAmount(billTypeItem.getRemitedAmount());
                        responseBean.setIcon(billTypeItem.getCostIcon());
                        responseBean.setTitle(billTypeItem.getBillTypeStr());
                        responseBean.setType(billTypeItem.getBillType());
                        responseBean.setClick(billTypeItem.getClick());
                        responseList.add(responseBean);
                    }
                    String totalAmount = computeProportions(responseList);
                    if (!TextUtils.isEmpty(concernId)) {
                        boolean isSelf = BigDecimalUtils.compare(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount) > 0;
                        if (isSelf) {
                            //加了一条本级的
                            AdapterBean responseBean = new AdapterBean();
                            responseBean.setAmount(BigDecimalUtils.subtractString(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount));
                            responseBean.setIcon(IncomeExpenditureDocumentActivity.this.icon);
                            responseBean.setTitle(IncomeExpenditureDocumentActivity.this.titleType + "（本级）");
                            responseBean.setType(concernId);
                            responseBean.setClick(false);
                            responseBean.setMySelf(true);
                            responseList.add(0, responseBean);
                            computeProportions(responseList);
                        }
                    }
                    if (!TextUtils.isEmpty(amount)) {
                        ibinding.tvOnlyPrice.setText(BigDecimalUtils.formatDisplayAmount(amount));
                    } else {
                        ibinding.tvOnlyPrice.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                    }
                    adapter.setNewData(responseList);
                }
            }

            @Override
            public void onFailed(int statusCode, String response, String msg) {
                dismissLoadDialog();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 加载借贷饼状图
     */
    private void loadLoanPie() {
        // Builds exactly three fixed rows (repaid, repaying, outstanding) from one reply object.
        // No row sets click, so none can be drilled into, and no self row is added.
        showLoadDialog();
        new BusinessServerApiImpl().getPersonalBorrow(chartDto, new CallBack<BorrowBean>() {
            @Override
            public void onSuccess(BorrowBean result, String response, String msg) {
                dismissLoadDialog();
                List<AdapterBean> responseList = new ArrayList<>();
                // The type codes set on these rows are passed on to startWithDetails when a row is
                // tapped.
                AdapterBean repaid = new AdapterBean();
                repaid.setAmount(result.getRepaidAmount());
                repaid.setTitle("已还款");
                repaid.setType("REPAID");
                repaid.setIcon(result.getRepaidIcon());
                responseList.add(repaid);

                AdapterBean repayment = new AdapterBean();
                repayment.setAmount(result.getRepaymentAmount());
                repayment.setTitle("还款中");
                repayment.setType("REPAYMENT");
                repayment.setIcon(result.getRepaymentIcon());
                responseList.add(repayment);

                AdapterBean outstanding = new AdapterBean();
                outstanding.setAmount(result.getOutstandingAmount());
                outstanding.setTitle("待还款");
                outstanding.setType("OUTSTANDING");
                outstanding.setIcon(result.getOutstandingIcon());
                responseList.add(outstanding);
                // With amount empty, each slice's share is taken against these three amounts' sum.
                // Example: 200, 300 and 500 give 20.00, 30.00 and 50.00.
                String totalAmount = computeProportions(responseList);
                if (!TextUtils.isEmpty(amount)) {
                    ibinding.tvOnlyPrice.setText(BigDecimalUtils.formatDisplayAmount(amount));
                } else {
                    ibinding.tvOnlyPrice.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                }
                adapter.setNewData(responseList);
            }

            @Override
            public void onFailed(int statusCode, String response, String msg) {
                dismissLoadDialog();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 加载合同饼状图
     */
    private void loadContractPie(String templateId) {
        // Loads contract amounts by contract type for one side, inCome or Pay.
        showLoadDialog();
        // A separate DTO carrying the same filters plus the pay type, so the shared chartDto is
        // never changed by this call.
        BaseChartDto dto = new BaseChartDto();
        if (!TextUtils.isEmpty(startTime)) {
            dto.setStartTime(Long.parseLong(startTime));
        }
        if (!TextUtils.isEmpty(endTime)) {
            dto.setEndTime(Long.parseLong(endTime));
        }
        dto.setTimeType(timeType);
        dto.setBusinessType(businessType);
        dto.setPayType(templateId);
        new BusinessServerApiImpl().getPersonalContractCostTypeRatio(dto, new CallBack<ContractChartBean>() {
            @Override
            public void onSuccess(ContractChartBean reposeBean, String response, String msg) {
                dismissLoadDialog();
                List<AdapterBean> responseList = new ArrayList<>();
                ArrayList<ContractChartBean.TypeItemBean> mData = new ArrayList<>();
                // Only "inCome" and "Pay" pick a list; any other templateId leaves mData empty and
                // the screen shows zero.
                if (templateId.equals("inCome")) {
                    mData.addAll(reposeBean.getIncomeTypeList());
                } else if (templateId.equals("Pay")) {
                    mData.addAll(reposeBean.getPayTypeList());
                }
                for (ContractChartBean.TypeItemBean typeItemBean : mData) {
                    AdapterBean adapterBean = new AdapterBean();
                    // The amount comes from ChartUtil for this item and side. The contract type
                    // name serves as both the title and the type passed on to the next screen.
                    adapterBean.setAmount(ChartUtil.INSTANCE.getAmount(typeItemBean, templateId));
                    adapterBean.setTitle(typeItemBean.getContractType());
                    adapterBean.setIcon(typeItemBean.getContractIcon());
                    adapterBean.setType(typeItemBean.getContractType());
                    adapterBean.setClick(typeItemBean.getClick());
                    responseList.add(adapterBean);
                }
                String totalAmount = computeProportions(responseList);
                if (!TextUtils.isEmpty(concernId)) {
                    boolean isSelf = BigDecimalUtils.compare(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount) > 0;
                    if (isSelf) {
                        //加了一条本级的
                        AdapterBean responseBean = new AdapterBean();
                        responseBean.setAmount(BigDecimalUtils.subtractString(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount));
                        responseBean.setIcon(IncomeExpenditureDocumentActivity.this.icon);
                        responseBean.setTitle(IncomeExpenditureDocumentActivity.this.titleType + "（本级）");
                        responseBean.setType(concernId);
                        responseBean.setClick(false);
                        responseBean.setMySelf(true);
                        responseList.add(0, responseBean);
                        computeProportions(responseList);
                    }
                }
                // The contract headers use tvPrice1 and tvPrice2, matched against the
                // "inCome"/"Pay" keys set in configureLayouts.
                if (!TextUtils.isEmpty(templateId)) {
                    if (templateId.equals(typeOneKey)) {
                        ibinding.tvPrice1.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                    } else if (templateId.equals(typeTwoKey)) {
                        ibinding.tvPrice2.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                    }
                }
                if (!TextUtils.isEmpty(amount)) {
                    ibinding.tvOnlyPrice.setText(BigDecimalUtils.formatDisplayAmount(amount));
                } else {
                    ibinding.tvOnlyPrice.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                }
                adapter.setNewData(responseList);
            }

            @Override
            public void onFailed(int statusCode, String response, String msg) {
                dismissLoadDialog();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 加载合同回款/付款饼状图
     */
    private void loadContractMoneyPie(String payType) {
        // Loads payment status for the selected contract side as three fixed rows. It never adds a
        // self row.
        showLoadDialog();
        new BusinessServerApiImpl().getPersonalContractPayStatus(chartDto, payType, new CallBack<ContractChartMoneyInfoBean>() {
            @Override
            public void onSuccess(ContractChartMoneyInfoBean reposeBean, String response, String msg) {
                dismissLoadDialog();
                List<AdapterBean> responseList = new ArrayList<>();
                // Only "inCome" and "Pay" build rows; the types "1", "2" and "0" tag finished, in
                // progress and none, in the same order for both sides.
                if ("inCome".equals(payType)) {
                    AdapterBean finished = new AdapterBean();
                    finished.setAmount(reposeBean.getFinishReturnAmount());
                    finished.setTitle("已回款");
                    finished.setType("1");
                    finished.setIcon(reposeBean.getFinishReturnIcon());
                    responseList.add(finished);

                    AdapterBean during = new AdapterBean();
                    during.setAmount(reposeBean.getDuringReturnAmount());
                    during.setTitle("回款中");
                    during.setType("2");
                    during.setIcon(reposeBean.getDuringReturnIcon());
                    responseList.add(during);

                    AdapterBean none = new AdapterBean();
                    none.setAmount(reposeBean.getNoReturnAmount());
                    none.setTitle("未回款");
                    none.setType("0");
                    none.setIcon(reposeBean.getNoReturnIcon());
                    responseList.add(none);
                } else if ("Pay".equals(payType)) {
                    AdapterBean finished = new AdapterBean();
                    finished.setAmount(reposeBean.getOriginalFinishPayAmount());
                    finished.setTitle("已付款");
                    finished.setType("1");
                    finished.setIcon(reposeBean.getOriginalFinishPayIcon());
                    responseList.add(finished);

                    AdapterBean during = new AdapterBean();
                    during.setAmount(reposeBean.getOriginalDuringPayAmount());
                    during.setTitle("付款中");
                    during.setType("2");
                    during.setIcon(reposeBean.getOriginalDuringPayIcon());
                    responseList.add(during);

                    AdapterBean none = new AdapterBean();
                    none.setAmount(reposeBean.getOriginalNoPayAmount());
                    none.setTitle("未付款");
                    none.setType("0");
                    none.setIcon(reposeBean.getOriginalNoPayIcon());
                    responseList.add(none);
                }
                // Sum of the three status amounts, shown on the tab for the matching side.
                String totalAmount = computeProportions(responseList);
                if (!TextUtils.isEmpty(payType)) {
                    if (payType.equals(typeOneKey)) {
                        ibinding.tvPrice1.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                    } else if (payType.equals(typeTwoKey)) {
                        ibinding.tvPrice2.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                    }
                }
                if (!TextUtils.isEmpty(amount)) {
                    ibinding.tvOnlyPrice.setText(BigDecimalUtils.formatDisplayAmount(amount));
                } else {
                    ibinding.tvOnlyPrice.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                }
                adapter.setNewData(responseList);
            }

            @Override
            public void onFailed(int statusCode, String response, String msg) {
                dismissLoadDialog();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 加载预算饼状图
     */
    private void loadBudgetSummaryPie() {
        // Loads the budget total breakdown by the current dimension. Apart from the API call, it
        // is the same pipeline as loadBudgetPie.
        showLoadDialog();
        // The request is filtered by concernId and enumType, so switching tabs changes both the
        // request and the header price updated below.
        new BusinessServerApiImpl().getBudgetTotalPie(chartDto, concernId, enumType, new CallBack<List<MangePieBean>>() {
            @Override
            public void onSuccess(List<MangePieBean> costTypeList, String response, String msg) {
                dismissLoadDialog();
                List<AdapterBean> adapterList = new ArrayList<>();
                if (!ListUtil.isEmpty(costTypeList)) {
                    for (MangePieBean tempBean : costTypeList) {
                        AdapterBean responseBean = new AdapterBean();
                        responseBean.setClick(tempBean.getClick());
                        responseBean.setTitle(tempBean.getName());
                        responseBean.setAmount(tempBean.getMoney());
                        responseBean.setIcon(tempBean.getIcon());
                        responseBean.setType(tempBean.getConcernId());
                        adapterList.add(responseBean);
                    }
                }
                String totalAmount = computeProportions(adapterList);
                if (!TextUtils.isEmpty(concernId)) {
                    boolean isSelf = BigDecimalUtils.compare(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount) > 0;
                    if (isSelf) {
                        //加了一条本级的
                        AdapterBean responseBean = new AdapterBean();
                        responseBean.setAmount(BigDecimalUtils.subtractString(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount));
                        responseBean.setIcon(IncomeExpenditureDocumentActivity.this.icon);
                        responseBean.setTitle(IncomeExpenditureDocumentActivity.this.titleType + "（本级）");
                        responseBean.setType(concernId);
                        responseBean.setClick(false);
                        responseBean.setMySelf(true);
                        adapterList.add(0, responseBean);
                        computeProportions(adapterList);
                    }
                }
                if (!TextUtils.isEmpty(enumType)) {
                    if (enumType.equals(typeOneKey)) {
                        ibinding.tvPriceOne.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                    } else if (enumType.equals(typeTwoKey)) {
                        ibinding.tvPriceTwo.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                    } else if (enumType.equals(typeThreeKey)) {
                        ibinding.tvPriceThree.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                    }
                }
                if (!TextUtils.isEmpty(amount)) {
                    ibinding.tvOnlyPrice.setText(BigDecimalUtils.formatDisplayAmount(amount));
                } else {
                    ibinding.tvOnlyPrice.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                }
                adapter.setNewData(adapterList);
            }

            @Override
            public void onFailed(int statusCode, String response, String msg) {
                dismissLoadDialog();
                ToastUtils.show(msg);
            }
        });
    }

    /***
     * 计算比例，返回金额合计
     *
     * @param responseList
     */
    private String computeProportions(List<AdapterBean> responseList) {
        // Starts at "0.00", so an empty or null list returns "0.00" and no row gets a percentage.
        String totalAmountString = "0.00";
        if (!ListUtil.isEmpty(responseList)) {
            // Rows with an empty amount are skipped both here and in the percentage passes, and
            // they keep a null proportion.
            for (AdapterBean queryProportionsBean : responseList) {//计算总价
                if (!TextUtils.isEmpty(queryProportionsBean.getAmount())) {
                    totalAmountString = BigDecimalUtils.addString(totalAmountString, queryProportionsBean.getAmount());
                }
            }

            //多个关注对象时按传入的总金额计算比例
            if (!TextUtils.isEmpty(concernId) && concernId.contains(",")) {
                // With several comma-separated ids, each row is divided by the passed-in
                // totalAmount. If that is empty, no percentage is set.
                for (AdapterBean queryProportionsBean : responseList) {
                    if (!TextUtils.isEmpty(queryProportionsBean.getAmount()) && !TextUtils.isEmpty(totalAmount)) {
                        queryProportionsBean.setProportion(calcPercentage(queryProportionsBean.getAmount(), totalAmount));
                    }
                }
            } else {
                // Single or no concernId: the divisor is the passed amount when present, otherwise
                // the sum just computed. Example: rows 30 and 70 with no amount give a sum of 100
                // and shares 30.00 and 70.00.
                String proportionTotal = "0.00";
                for (int i = 0; i < responseList.size(); i++) {
                    AdapterBean queryProportionsBean = responseList.get(i);
                    if (!TextUtils.isEmpty(queryProportionsBean.getAmount())) {
                        String proportions = "";
                        if (!TextUtils.isEmpty(amount)) {
                            proportions = calcPercentage(queryProportionsBean.getAmount(), amount);
                        } else {
                            proportions = calcPercentage(queryProportionsBean.getAmount(), totalAmountString);
                        }
                        queryProportionsBean.setProportion(proportions);
                        proportionTotal = BigDecimalUtils.addString(proportionTotal, proportions);
                    }
                }
            }
        }
        // Returns the sum, not the divisor used, so callers can compare it with the parent's
        // total.
        return totalAmountString;
    }

    /**
     * 计算百分比
     */
    private String calcPercentage(String x, String y) {
        // Returns x as a percentage of y, rounded to two decimals, as a plain string.
        BigDecimal valueX = BigDecimalUtils.toBigDecimal(x);
        BigDecimal valueY = BigDecimalUtils.toBigDecimal(y);
        final String BIG_DECIMAL_ZERO = "0.0";
        // A zero divisor gives "0.0", which avoids divide's ArithmeticException. Otherwise the
        // quotient is cut, not rounded, at ten decimals.
        String min = Math.abs(valueY.doubleValue()) <= 0 ? BIG_DECIMAL_ZERO
                : valueX
                .divide(valueY, 10, BigDecimal.ROUND_DOWN)
                .toPlainString();
        // Example: 1 of 3 gives 0.3333333333, times 100 gives 33.33333333300, and half-up rounding
        // at scale 2 gives "33.33". A zero divisor yields "0.00".
        return BigDecimalUtils.toBigDecimal(min)
                .multiply(BigDecimalUtils.toBigDecimal("100"))
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString();
    }

    /**
     * 加载单据饼状图
     */
    private void loadBillPie() {
        // Loads document counts per bill template. The counts go through the same money helpers,
        // so totals and percentages work on counts.
        showLoadDialog();
        new BusinessServerApiImpl().getPersonalBillTypePie(chartDto, concernId, new CallBack<List<MangePieBean>>() {
            @Override
            public void onSuccess(List<MangePieBean> reposeBean, String response, String msg) {
                dismissLoadDialog();
                List<AdapterBean> resultList = new ArrayList<>();
                if (!ListUtil.isEmpty(reposeBean)) {
                    for (MangePieBean item : reposeBean) {
                        AdapterBean adapterBean = new AdapterBean();
                        adapterBean.setTitle(item.getTemplateTypeName());
                        // The amount field holds a document count; the renderer shows it with a
                        // count suffix instead of the currency.
                        adapterBean.setAmount(item.getBillNum());
                        adapterBean.setIcon(item.getIcon());
                        adapterBean.setType(item.getTemplateId());
                        resultList.add(adapterBean);
                    }
                }
                String totalAmount = computeProportions(resultList);
                if (!TextUtils.isEmpty(concernId)) {
                    boolean isSelf = BigDecimalUtils.compare(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount) > 0;
                    if (isSelf) {
                        //加了一条本级的
                        AdapterBean responseBean = new AdapterBean();
                        responseBean.setAmount(BigDecimalUtils.subtractString(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount));
                        responseBean.setIcon(IncomeExpenditureDocumentActivity.this.icon);
                        responseBean.setTitle(IncomeExpenditureDocumentActivity.this.titleType + "（本级）");
                        responseBean.setType(concernId);
                        responseBean.setClick(false);
                        responseBean.setMySelf(true);
                        resultList.add(0, responseBean);
                        computeProportions(resultList);
                    }
                }
                // This loader never updates any header price view, only the list.
                adapter.setNewData(resultList);
            }

            @Override
            public void onFailed(int statusCode, String response, String msg) {
                dismissLoadDialog();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 报销明细，上级详情报销表
     */
    private void loadBudgetDetailPie() {
        // Loads a drill-down level of the reimbursement breakdown. It passes the raw start and end
        // strings plus subIdType rather than chartDto.
        showLoadDialog();
        new BusinessServerApiImpl().getPersonalRemitType(startTime, endTime, timeType, businessType, enumType, concernId, subIdType, new CallBack<BudgetDetailPageBean>() {
            @Override
            public void onSuccess(BudgetDetailPageBean reposeBean, String response, String msg) {
                dismissLoadDialog();
                // childEnumType picks which dimension's list from the reply is shown. A null
                // childEnumType makes this switch throw, and an unknown value leaves the list
                // empty.
                List<MangePieBean> responseList = new ArrayList<>();
                //COST_TYPE 按费用类型 DEPARTMENT 按部门 PROJECT 按项目
                switch (childEnumType) {
                    case "COST_TYPE":
                        if (!ListUtil.isEmpty(reposeBean.getCOST_TYPE())) {
                            responseList.addAll(reposeBean.getCOST_TYPE());
                        }
                        break;
                    case "DEPARTMENT":
                        if (!ListUtil.isEmpty(reposeBean.getDEPARTMENT())) {
                            responseList.addAll(reposeBean.getDEPARTMENT());
                        }
                        break;
                    case "PROJECT":
                        if (!ListUtil.isEmpty(reposeBean.getPROJECT())) {
                            responseList.addAll(reposeBean.getPROJECT());
                        }
                        break;
                    default:
                        break;
                }
                List<AdapterBean> adapterList = new ArrayList<>();
                if (!ListUtil.isEmpty(responseList)) {
                    for (MangePieBean tempBean : responseList) {
                        AdapterBean responseBean = new AdapterBean();
                        responseBean.setTitle(tempBean.getName());
                        responseBean.setAmount(tempBean.getMoney());
                        responseBean.setIcon(tempBean.getIcon());
                        responseBean.setType(tempBean.getConcernId());
                        responseBean.setClick(tempBean.getClick());
                        adapterList.add(responseBean);
                    }
                }
                // No header price is updated here; only the list and, when the parent's total
                // exceeds the sum, a self row.
                String totalAmount = computeProportions(adapterList);
                if (!TextUtils.isEmpty(concernId)) {
                    boolean isSelf = BigDecimalUtils.compare(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount) > 0;
                    if (isSelf) {
                        //加了一条本级的
                        AdapterBean responseBean = new AdapterBean();
                        responseBean.setAmount(BigDecimalUtils.subtractString(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount));
                        responseBean.setIcon(IncomeExpenditureDocumentActivity.this.icon);
                        responseBean.setTitle(IncomeExpenditureDocumentActivity.this.titleType + "（本级）");
                        responseBean.setType(concernId);
                        responseBean.setClick(false);
                        responseBean.setMySelf(true);
                        adapterList.add(0, responseBean);
                        computeProportions(adapterList);
                    }
                }
                adapter.setNewData(adapterList);
            }

            @Override
            public void onFailed(int statusCode, String response, String msg) {
                ToastUtils.show(msg);
                dismissLoadDialog();
            }
        });
    }

    /**
     * 加载超标饼状图
     */
    private void loadOverStandardPie() {
        // Loads counts of over-standard bills by type. Every row is forced non-drillable, so only
        // row taps that open the document list work.
        showLoadDialog();
        new BusinessServerApiImpl().getPersonalBillRiskPie(chartDto, concernId, new CallBack<List<MangePieBean>>() {
            @Override
            public void onSuccess(List<MangePieBean> reposeBean, String response, String msg) {
                dismissLoadDialog();
                List<AdapterBean> resultList = new ArrayList<>();
                if (!ListUtil.isEmpty(reposeBean)) {
                    for (MangePieBean item : reposeBean) {
                        AdapterBean adapterBean = new AdapterBean();
                        // click is false on every row, so no arrow is drawn and drill-down is
                        // blocked.
                        adapterBean.setClick(false);
                        adapterBean.setTitle(item.getOverStandardTypeName());
                        adapterBean.setAmount(item.getBillNum());
                        adapterBean.setIcon(item.getIcon());
                        adapterBean.setType(item.getOverStandardType());
                        resultList.add(adapterBean);
                    }
                }
                String totalAmount = computeProportions(resultList);
                if (!TextUtils.isEmpty(concernId)) {
                    boolean isSelf = BigDecimalUtils.compare(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount) > 0;
                    if (isSelf) {
                        //加了一条本级的
                        AdapterBean responseBean = new AdapterBean();
                        responseBean.setAmount(BigDecimalUtils.subtractString(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount));
                        responseBean.setIcon(IncomeExpenditureDocumentActivity.this.icon);
                        responseBean.setTitle(IncomeExpenditureDocumentActivity.this.titleType + "（本级）");
                        responseBean.setType(concernId);
                        responseBean.setClick(false);
                        responseBean.setMySelf(true);
                        resultList.add(0, responseBean);
                        computeProportions(resultList);
                    }
                }
                adapter.setNewData(resultList);
            }

            @Override
            public void onFailed(int statusCode, String response, String msg) {
                dismissLoadDialog();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 加载应收应付饼状图
     */
    private void loadReceivablePie() {
        // Loads receivable or payable amounts by bill template for the side in enumType. The total
        // goes to tvPrice1 or tvPrice2, matched against "RECEIVABLE" or "PAYABLE".
        showLoadDialog();
        new BusinessServerApiImpl().getReceivablePayablePie(chartDto, concernId, enumType, new CallBack<List<MangePieBean>>() {
            @Override
            public void onSuccess(List<MangePieBean> costTypeList, String response, String msg) {
                dismissLoadDialog();
                List<AdapterBean> adapterList = new ArrayList<>();
                if (!ListUtil.isEmpty(costTypeList)) {
                    for (MangePieBean tempBean : costTypeList) {
                        AdapterBean responseBean = new AdapterBean();
                        responseBean.setTitle(tempBean.getTemplateTypeName());
                        responseBean.setAmount(tempBean.getMoney());
                        responseBean.setIcon(tempBean.getIcon());
                        // The template id becomes the row's type and is passed to startWithDetails
                        // when the row is tapped.
                        responseBean.setType(tempBean.getTemplateId());
                        adapterList.add(responseBean);
                    }
                }
                String totalAmount = computeProportions(adapterList);
                if (!TextUtils.isEmpty(concernId)) {
                    boolean isSelf = BigDecimalUtils.compare(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount) > 0;
                    if (isSelf) {
                        //加了一条本级的
                        AdapterBean responseBean = new AdapterBean();
                        responseBean.setAmount(BigDecimalUtils.subtractString(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount));
                        responseBean.setIcon(IncomeExpenditureDocumentActivity.this.icon);
                        responseBean.setTitle(IncomeExpenditureDocumentActivity.this.titleType + "（本级）");
                        responseBean.setType(concernId);
                        responseBean.setClick(false);
                        responseBean.setMySelf(true);
                        adapterList.add(0, responseBean);
                        computeProportions(adapterList);
                    }
                }
                // Matches the two-tab keys set in configureLayouts. After a tab switch, only the
                // newly selected side's price view is refreshed.
                if (!TextUtils.isEmpty(enumType)) {
                    if (enumType.equals(typeOneKey)) {
                        ibinding.tvPrice1.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                    } else if (enumType.equals(typeTwoKey)) {
                        ibinding.tvPrice2.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                    }
                }
                if (!TextUtils.isEmpty(amount)) {
                    ibinding.tvOnlyPrice.setText(BigDecimalUtils.formatDisplayAmount(amount));
                } else {
                    ibinding.tvOnlyPrice.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                }
                adapter.setNewData(adapterList);
            }

            @Override
            public void onFailed(int statusCode, String response, String msg) {
                dismissLoadDialog();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 其他应收
     */
    private void loadReceivableOtherPie() {
        // Three fixed status rows for other receivables, the same shape as the loan chart. No
        // header update and no self row.
        showLoadDialog();
        new BusinessServerApiImpl().getOtherReceivablesPie(chartDto, new CallBack<ReceivablesOtherBean>() {
            @Override
            public void onSuccess(ReceivablesOtherBean resultBean, String response, String msg) {
                dismissLoadDialog();
                List<AdapterBean> result = new ArrayList<>();
                AdapterBean repaid = new AdapterBean();
                repaid.setAmount(resultBean.getRepaidAmount());
                repaid.setTitle("已还款");
                repaid.setType("REPAID");
                repaid.setIcon(resultBean.getRepaidIcon());
                result.add(repaid);

                AdapterBean repayment = new AdapterBean();
                repayment.setAmount(resultBean.getRepaymentAmount());
                repayment.setTitle("还款中");
                repayment.setType("REPAYMENT");
                repayment.setIcon(resultBean.getRepaymentIcon());
                result.add(repayment);

                AdapterBean outstanding = new AdapterBean();
                outstanding.setAmount(resultBean.getOutstandingAmount());
                outstanding.setTitle("待还款");
                outstanding.setType("OUTSTANDING");
                outstanding.setIcon(resultBean.getOutstandingIcon());
                result.add(outstanding);

                // The returned sum is unused; only the per-row percentages matter here.
                computeProportions(result);
                adapter.setNewData(result);
            }

            @Override
            public void onFailed(int statusCode, String response, String msg) {
                dismissLoadDialog();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 收入支出饼状图
     */
    private void loadRevenuePie() {
        // Loads income or expenditure amounts by bill template. The filters are passed as separate
        // arguments rather than through chartDto.
        showLoadDialog();
        // enumType selects the side, "INCOME" by default from configureLayouts, and concernId
        // narrows it on drill-down screens.
        new BusinessServerApiImpl().getRevenueExpenditurePie(startTime, endTime, enumType, concernId, timeType, businessType, new CallBack<List<ReportBillTemplateDistributionVo>>() {
            @Override
            public void onSuccess(List<ReportBillTemplateDistributionVo> result, String response, String msg) {
                dismissLoadDialog();
                List<AdapterBean> adapterList = new ArrayList<>();
                if (!ListUtil.isEmpty(result)) {
                    for (ReportBillTemplateDistributionVo tempBean : result) {
                        AdapterBean adapterBean = new AdapterBean();
                        adapterBean.setTitle(tempBean.getTemplateTypeName());
                        adapterBean.setAmount(tempBean.getMoney());
                        adapterBean.setIcon(tempBean.getIcon());
                        adapterBean.setType(tempBean.getTemplateId());
                        adapterList.add(adapterBean);
                    }
                }
                String totalAmount = computeProportions(adapterList);
                if (!TextUtils.isEmpty(concernId)) {
                    boolean isSelf = BigDecimalUtils.compare(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount) > 0;
                    if (isSelf) {
                        //加了一条本级的
                        AdapterBean responseBean = new AdapterBean();
                        responseBean.setAmount(BigDecimalUtils.subtractString(IncomeExpenditureDocumentActivity.this.totalAmount, totalAmount));
                        responseBean.setIcon(IncomeExpenditureDocumentActivity.this.icon);
                        responseBean.setTitle(IncomeExpenditureDocumentActivity.this.titleType + "（本级）");
                        responseBean.setType(concernId);
                        responseBean.setClick(false);
                        responseBean.setMySelf(true);
                        adapterList.add(0, responseBean);
                        computeProportions(adapterList);
                    }
                }
                if (!TextUtils.isEmpty(enumType)) {
                    if (enumType.equals(typeOneKey)) {
                        ibinding.tvPrice1.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                    } else if (enumType.equals(typeTwoKey)) {
                        ibinding.tvPrice2.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                    }
                }
                if (!TextUtils.isEmpty(amount)) {
                    ibinding.tvOnlyPrice.setText(BigDecimalUtils.formatDisplayAmount(amount));
                } else {
                    ibinding.tvOnlyPrice.setText(BigDecimalUtils.formatDisplayAmount(totalAmount));
                }
                adapter.setNewData(adapterList);
            }

            @Override
            public void onFailed(int statusCode, String response, String msg) {
                dismissLoadDialog();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * One list row. Its amount is a decimal string (or a count for the bill charts), and
     * proportion is the string computeProportions sets, without the percent sign. It is an inner
     * class, so each instance holds a reference to the activity.
     */
    public class AdapterBean {
        private String title;
        private String type;
        private String amount;
        /**
         * Null until computeProportions sets it; rows with an empty amount keep null.
         */
        private String proportion;
        private String icon;
        private Boolean click;//是否可以进入下一级
        private Boolean mySelf;//筛选条件的本身，不进入下一级

        //特别处理：当本身是本级的时候不显示查看详情
        public Boolean getMySelf() {
            return mySelf;
        }

        public void setMySelf(Boolean mySelf) {
            this.mySelf = mySelf;
        }

        public Boolean getClick() {
            return click;
        }

        public void setClick(Boolean click) {
            this.click = click;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

    }
}
