/*
 * Builds a chart dashboard whose cards depend on the type string passed in the arguments. initView
 * reads that string, and initViewByType clears layoutRoot, adds a situation list, a bar or
 * combined trend card and one or two pie cards for the type, then launches the requests that fill
 * them. Each loader launches a coroutine in the fragment's MainScope, builds a BaseChartDto from
 * the shared startTime, endTime and timeType fields plus a scope or dimension field, and hands it
 * to withContextRequest with handler objects that receive the fragment. Radio groups, time-range
 * buttons, the filter dialog and pull-to-refresh only change those shared fields and then rebuild
 * the page or re-run one loader. Legend taps open IncomeExpenditureDocumentActivity for isOther
 * entries, and most other entries go through openPieDetail, keyed by a chart id string.
 */
package com.cydenix.invoice.ui.charts

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydenix.base.BaseBindingFragment
import com.cydenix.base.model.charts.BarChartViewData
import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.ContractChartBean
import com.cydenix.base.server_api.withContextRequest
import com.cydenix.common.util.ToastUtils
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.FragmentChartNewBinding
import com.cydenix.invoice.databinding.ItemCharBarChartBinding
import com.cydenix.invoice.databinding.ItemCharCombinedChartBinding
import com.cydenix.invoice.databinding.ItemChartPieChartBinding
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import com.cydenix.invoice.ui.charts.adapter.SituationAdapter
import com.cydenix.invoice.ui.charts.adapter.SituationContractAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.listener.BarLineChartTouchListener
import com.smartrefresh.api.RefreshLayout
import com.smartrefresh.util.DensityUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.math.max

/**
 * The fragment is its own CoroutineScope, so a bare launch inside any method starts on the main
 * thread under coroutineScope's job. The handler objects built in these launches all take the
 * fragment, which lets them write into its bindings and cached fields once a response arrives.
 */
class ChartNewFragment constructor() : BaseBindingFragment<FragmentChartNewBinding>(), CoroutineScope {
    /**
     * MainScope runs on the main thread with a SupervisorJob, so one failed load does not cancel
     * the others. Its running loads are cancelled when the view is destroyed.
     */
    private val coroutineScope = MainScope()
    /**
     * This delegates to the MainScope instance, so coroutines started with launch here can be
     * cancelled together through that scope's job, as onDestroyView does.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * cancelChildren cancels the running loads but leaves the scope's job active, so loads
     * launched after the view is created again still run. The cancel comes before super so that
     * cancellation is requested while the views those handlers write into still exist.
     */
    override fun onDestroyView() {
        coroutineScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    /**
     * The preset buttons in onTimeRangeChecked set MONTH, QUARTER or YEAR here, and onFilterClick
     * sets CUSTOM for the budget page. Every loader copies the value into its BaseChartDto, and
     * updateDateText shows the date line only for CUSTOM.
     */
    internal var timeType: String = "YEAR"

    /**
     * These are millisecond timestamps: updateDateText passes them straight to
     * SimpleDateFormat.format, and toStringOrNull turns them into strings for the detail screens.
     * Choosing a preset time range resets both of them to null.
     */
    internal var startTime: Long? = null
    internal var endTime: Long? = null
    /**
     * The page type read from the arguments. It picks the branch in initViewByType and in
     * onItemClick, and it is forwarded to IncomeDocumentActivity as the chart type.
     */
    internal var chartType: String = REVENUE_TYPE
    /**
     * Besides the three dimension values, this field also holds INCOME or EXPENDITURE
     * (setupTypeRadios), RECEIVABLE or PAYABLE (setupReceivablePayableMode) and inCome or Pay
     * (initTypeSelector1) on other page types. loadMyContractPieTypeData sends it as payType.
     */
    internal var chartType1: String? = null // 第一个饼图的分组维度：COST_TYPE / DEPARTMENT / PROJECT
    /**
     * initTypeSelector2 stores inCome or Pay here on the contract pages. getBudgetPieData2 sends
     * the value as enumType.
     */
    internal var chartType22: String? = null // 第二个饼图的分组维度：COST_TYPE / DEPARTMENT / PROJECT
    /**
     * Holds either inCome or Pay. setChartData uses it to decide which amount and count fields of
     * each month to plot, and loadMyContractCombinedData sends it as payType.
     */
    internal var chartType2: String = "inCome"//收入支出
    /**
     * This is sent as dataType for the personal charts. It also selects the click routing in
     * onPieReimbursementMe1Click.
     */
    internal var dataScope: String = "Mine"

    /**
     * The bindings of the cards added by the current page type. Handlers, legend toggles and radio
     * listeners reach the card views through these fields. They are accessed with ?. because a
     * given page type may not create every card, and initViewByType replaces them each time it
     * rebuilds the page.
     */
    internal var pieChartBinding: ItemChartPieChartBinding? = null
    internal var documentPieBinding: ItemChartPieChartBinding? = null
    internal var barChartBinding: ItemCharBarChartBinding? = null
    internal var combinedChartBinding: ItemCharCombinedChartBinding? = null

    /**
     * initViewByType creates this list again on every rebuild. setupAdapter and
     * setupSituationAdapter attach their adapters to whichever list is here when they run, so the
     * list has to be created before either of them is called.
     */
    private var recyclerView: RecyclerView? = null
    // When set, the next time-range change skips one reload.
    internal var isLoaded = false
    /**
     * The summary list adapter that setupAdapter attaches for most page types. The bill page sets
     * its unit to "条" right after creating it.
     */
    internal var situationAdapter: SituationAdapter? = null
    /**
     * The contract pages use this adapter in place of situationAdapter. setupSituationAdapter
     * creates it and installs its click routing.
     */
    internal var situationContractAdapter //合同
            : SituationContractAdapter? = null

    /**
     * The last bar-chart payload is cached here so that renderChart can redraw after a legend
     * toggle without a new request, and so that openHorizontalBarChart can hand the same lists to
     * the full-screen view.
     */
    internal var barChartData: BarChartViewData? = null

    /**
     * The last contract combined-chart payload. The income and pay legend toggles redraw from its
     * incomeAmountMonthReport or payAmountMonthReport list without reloading.
     */
    internal var contractChartData: ContractChartBean? = null

    /**
     * State 1 is left only through the first legend entry and state 2 only through the second.
     * Tapping the other entry while in one of these states changes nothing, although the chart is
     * still redrawn.
     */
    private var barChartIndex: Int = 0 // 图例切换状态：0=全部显示，1=左侧已切换，2=右侧已切换

    /**
     * onIncomeLegendClick moves between 0 and 1, and onPayLegendClick moves between 0 and 2.
     * setChartData reads the value to decide which series it passes to the chart.
     */
    private var chartMode: Int = 0 // 合并图图例状态：0=全部显示，1=收入已切换，2=支出已切换

    /**
     * This counts the chart requests of a page that have answered, so the refresh stops once all
     * of them are in.
     */
    internal var position: Int = 0

    /**
     * Load-more is turned off, so the refresh layout only handles pull-to-refresh, which rebuilds
     * the page. The click and time-range listeners are installed before the type is read. If the
     * arguments carry no PARAM_TYPE, no cards are built and the title is left as the layout sets
     * it.
     */
    override fun initView() {
        binding.layoutRefresh.setEnableLoadMore(false)
        binding.layoutRefresh.setOnRefreshListener { onRefresh(it) }

        binding.rbCustom.setOnClickListener { onFilterClick(it) }

        // 设置时间范围选择监听
        binding.rgDate.setOnCheckedChangeListener { group, checkedId -> onTimeRangeChecked(group, checkedId) }

        // newInstance stores a String under this key with putSerializable, so getString returns it
        // unchanged.
        arguments?.getString("PARAM_TYPE")?.let {
            chartType = it
            // The page has to be built before the title is set, because initViewByType is what
            // assigns dataScope for the type.
            initViewByType()

            // 设置标题
            val title = getTypeLabel(chartType)
            // The suffix follows the dataScope that initViewByType just set. For example,
            // TYPE_RECEIVABLE sets Group, giving "应收应付概况", while TYPE_REIMBURSEMENT_ME sets Mine,
            // giving "我的报销".
            val suffix = if (dataScope == "Group") "概况" else ""
            binding.tvTitle.text = "$title$suffix"

            updateDateText()
        }
    }

    /**
     * Colors are resolved against the fragment's current context. requireContext throws if the
     * fragment is not attached, so this works only between attach and detach.
     */
    override fun getColor(@ColorRes color: Int): Int = ContextCompat.getColor(requireContext(), color)

    /**
     * Fills the situation list of the receivable page. The request lambda and both handler objects
     * are built inside the launched coroutine, so the time fields are read when the coroutine
     * starts.
     */
    private fun loadReceivableDetailData() {
        launch {
            // Every receivable request sends businessType "Group" whatever dataScope holds, and
            // all read the same startTime, endTime and timeType fields.
            val dto = BaseChartDto(
                startTime = startTime, endTime = endTime, timeType = timeType,
                businessType = "Group"
            )
            withContextRequest(
                this,
                this@ChartNewFragment,
                { requestReceivableDetail(dto) },
                false,
                true,
                onSuccess = ReceivableDetailSuccessHandler(this@ChartNewFragment),
                onError = ReceivableDetailErrorHandler(this@ChartNewFragment),
            )
        }
    }

    /**
     * This loader is internal because onReceivablePayableChanged calls it through the fragment
     * reference after RECEIVABLE or PAYABLE has been stored in chartType1. Its dto holds no
     * chartType1, and it is the receivable request that also receives the fragment.
     */
    internal fun loadReceivablePieData() {
        launch {
            val dto = BaseChartDto(
                startTime = startTime, endTime = endTime, timeType = timeType,
                businessType = "Group"
            )
            withContextRequest(
                this,
                this@ChartNewFragment,
                { requestReceivablePie(dto, this@ChartNewFragment) },
                false,
                true,
                onSuccess = ReceivablePieDataResultHandler(this@ChartNewFragment),
                onError = ReceivablePieDataErrorHandler(this@ChartNewFragment),
            )
        }
    }

    /**
     * Loads the "其他应收" card. That card's radio group gets no change listener, so this runs only
     * when initViewByType rebuilds the receivable page.
     */
    private fun loadReceivablePieData2() {
        launch {
            val dto = BaseChartDto(
                startTime = startTime, endTime = endTime, timeType = timeType,
                businessType = "Group"
            )
            withContextRequest(
                this,
                this@ChartNewFragment,
                { fetchReceivablePieData2(dto) },
                false,
                true,
                onSuccess = ReceivablePieData2ResultHandler(this@ChartNewFragment),
                onError = ReceivablePieData2ErrorHandler(this@ChartNewFragment),
            )
        }
    }

    /**
     * Loads the monthly trend for the receivable bar card that addBarChartCard created.
     */
    private fun loadReceivableTrendData() {
        launch {
            val dto = BaseChartDto(
                startTime = startTime, endTime = endTime, timeType = timeType,
                businessType = "Group"
            )
            withContextRequest(
                this,
                this@ChartNewFragment,
                { fetchReceivableTrendData(dto) },
                false,
                true,
                onSuccess = ReceivableTrendCallback(this@ChartNewFragment),
                onError = ReceivableTrendDataErrorHandler(this@ChartNewFragment),
            )
        }
    }

    /**
     * Shared by TYPE_REIMBURSEMENT_ME and TYPE_REIMBURSEMENT. The caller must set dataScope first,
     * because this method checks it before installing the cost-type radios and the three loaders
     * at the end send it as businessType. setupAdapter runs before any card is added, so the list
     * stays above the cards.
     */
    private fun loadReimbursementData() {
        setupAdapter()
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // The title uses the device clock's current year, not the year of startTime, so it stays
        // the same when the time filter changes.
        val title1 = "${currentYear}年报销月度趋势"
        addBarChartCard(title1)

        // The "more" action opens the whole document list for this pie. It passes no item type and
        // the current chartType1 as the grouping dimension.
        pieChartBinding = addPieChartCard("已报销费用类型占比") {
            IncomeExpenditureDocumentActivity.start(
                requireContext(),
                toStringOrNull(startTime),
                toStringOrNull(endTime),
                null,
                timeType,
                "PIE_REIMBURSEMENT_ME_1",
                "已报销费用类型占比",
                dataScope,
                chartType1,
                null,
                null,
                null,
                null,
                null
            )
        }

        // In the Group scope the cost-type, department and project radios are shown and chartType1
        // is set to COST_TYPE. In the Mine scope this method sets up no radio listener for the
        // first pie.
        if (dataScope == "Group") {
            setupCostTypeMode()
        }

        // The legend adapter exists only after addPieChartCard has run, which is why this listener
        // is attached after the card is stored in pieChartBinding.
        pieChartBinding?.rvList?.adapter?.let {
            if (it is PieChartLegendAdapter) {
                it.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
                    item?.let {
                        // An "Other" slice groups several types, so it opens the document list
                        // with the item's type and amounts. Any other slice is routed by
                        // onPieReimbursementMe1Click according to the scope.
                        if (item.isOther) {
                            IncomeExpenditureDocumentActivity.start(
                                requireContext(),
                                toStringOrNull(startTime),
                                toStringOrNull(endTime),
                                item.type.toString(),
                                timeType,
                                "PIE_REIMBURSEMENT_ME_1",
                                item.name,
                                dataScope,
                                chartType1,
                                item.icon,
                                item.totalAmount,
                                item.money,
                                null,
                                null
                            )
                        } else {
                            onPieReimbursementMe1Click(adapter, view, position)
                        }
                    }

                }
            }
        }
        // The second reimbursement pie forwards chartType22 instead of chartType1 on its "more"
        // action.
        documentPieBinding = addPieChartCard("已报销单据分布") {
            IncomeExpenditureDocumentActivity.start(
                requireContext(),
                toStringOrNull(startTime),
                toStringOrNull(endTime),
                null,
                timeType,
                "PIE_REIMBURSEMENT_ME_2",
                "已报销单据分布",
                dataScope,
                chartType22,
                null,
                null,
                null,
                null,
                null
            )
        }
        // isOther entries open the list with chartType22. Every other entry goes through
        // openPieDetail with PIE_REIMBURSEMENT_ME_2, which places the item type in its own
        // argument slot.
        documentPieBinding?.rvList?.adapter?.let {
            if (it is PieChartLegendAdapter) {
                it.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
                    item?.let {
                        if (item.isOther) {
                            IncomeExpenditureDocumentActivity.start(
                                requireContext(),
                                toStringOrNull(startTime),
                                toStringOrNull(endTime),
                                item.type.toString(),
                                timeType,
                                "PIE_REIMBURSEMENT_ME_2",
                                item.name,
                                dataScope,
                                chartType22,
                                item.icon,
                                item.totalAmount,
                                item.money,
                                null,
                                null
                            )
                        } else {
                            openPieDetail("PIE_REIMBURSEMENT_ME_2", item)
                        }
                    }

                }
            }
        }
        // The three loads are launched in this order. Each one builds its own dto when its
        // coroutine starts, and each answers through its own handlers.
        loadReimbursementMeDetailData()
        getReimbursementMePieData()
        getReimbursementMePieData2()
    }

    /**
     * Tap handler for the title hint on the group reimbursement page. The view argument is not
     * used.
     */
    private fun showPeriodAlignmentToast(view: View) {
        // 显示提示框
        ToastUtils.show("较上期数据以本期结束时间为准")
    }

    /**
     * Tap handler for the title hint on the budget page. Its two-line text is separated by a
     * newline.
     */
    private fun showCustomStatsToast(view: View) {
        // 显示提示框
        ToastUtils.show("1.较上期数据以本期结束时间为准；\n2.自定义统计数据为是周期为自定义的预算方案")
    }

    /**
     * Legend routing for the first receivable pie. isOther entries open the document list with the
     * item's type, icon and amounts. Other entries share the PIE_MANAGE_RECEIVABLE branch of
     * openPieDetail with the revenue chart, which puts the type in the same slot.
     */
    private fun onReceivableLegendClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
        item?.let {
            if (item.isOther) {
                // 点击"其他"类型，跳转到列表页面
                IncomeExpenditureDocumentActivity.start(
                    requireContext(),
                    toStringOrNull(startTime),
                    toStringOrNull(endTime),
                    item.type.toString(),
                    timeType,
                    "PIE_MANAGE_RECEIVABLE",
                    item.name,
                    dataScope,
                    chartType1,
                    item.icon,
                    item.totalAmount,
                    item.money,
                    null,
                    null,
                )
            } else {
                openPieDetail("PIE_MANAGE_RECEIVABLE", item)
            }

        }
    }

    /**
     * Legend routing for the "其他应收" pie. It forwards chartType1, not chartType22, because the
     * receivable page sets only chartType1.
     */
    private fun onReceivablePie2LegendClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
        item?.let {
            if (item.isOther) {
                // 点击"其他"类型，跳转到列表页面
                IncomeExpenditureDocumentActivity.start(
                    requireContext(),
                    toStringOrNull(startTime),
                    toStringOrNull(endTime),
                    item.type.toString(),
                    timeType,
                    "PIE_MANAGE_RECEIVABLE2",
                    item.name,
                    dataScope,
                    chartType1,
                    item.icon,
                    item.totalAmount,
                    item.money,
                    null,
                    null,
                )
            } else {
                openPieDetail("PIE_MANAGE_RECEIVABLE2", item)
            }
        }
    }

    /**
     * Legend routing for the budget total pie. An isOther entry opens the document list with
     * PIE_MANAGE_BUDGET1 and chartType1.
     */
    private fun onBudgetLegendClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
        item?.let {
            if (item.isOther) {
                // 点击"其他"类型，跳转到列表页面
                IncomeExpenditureDocumentActivity.start(
                    requireContext(),
                    toStringOrNull(startTime),
                    toStringOrNull(endTime),
                    item.type.toString(),
                    timeType,
                    "PIE_MANAGE_BUDGET1",
                    item.name,
                    dataScope,
                    chartType1,
                    item.icon,
                    item.totalAmount,
                    item.money,
                    null,
                    null,
                )
            }
        }
    }

    /**
     * Routes a tap on a first-pie legend entry. If the cast fails, data is null and nothing
     * happens.
     */
    private fun onPieReimbursementMe1Click(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        val data = adapter.data[index] as? PieChartLegendAdapter.PieChartLegendData
        if (data != null) {
            // Entries flagged isOther open the document list with the chart key and the current
            // time filter. The icon, total and money are forwarded so the next screen can show
            // them.
            if (data.isOther) {
                IncomeExpenditureDocumentActivity.start(
                    requireContext(), toStringOrNull(startTime), toStringOrNull(endTime),
                    data.type.toString(), timeType, "PIE_REIMBURSEMENT_ME_1", data.name, dataScope, chartType1,
                    data.icon, data.totalAmount, data.money, null, null
                )
            } else if (dataScope == "Group") {
                // On the group page a normal slice opens ReportReimbursementPageActivity.
                // chartType1 falls back to COST_TYPE when it is still null.
                ReportReimbursementPageActivity.start(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), timeType,
                    dataScope, chartType1 ?: "COST_TYPE", data.type.toString(), null, data.totalAmount, data.icon
                )
            } else {
                openPieDetail("PIE_REIMBURSEMENT_ME_1", data)
            }
        }
    }

    /**
     * Legend routing for the budget overrun pie. It uses chartType22, which initDocumentTypeRadios
     * and its listener keep current.
     */
    private fun onPieManageBudget2Click(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        val data = adapter.data[index] as? PieChartLegendAdapter.PieChartLegendData
        if (data != null) {
            if (data.isOther) {
                IncomeExpenditureDocumentActivity.start(
                    requireContext(), toStringOrNull(startTime), toStringOrNull(endTime),
                    data.type.toString(), timeType, "PIE_MANAGE_BUDGET2", data.name, dataScope, chartType22,
                    data.icon, data.totalAmount, data.money, null, null
                )
            } else {
                openPieDetail("PIE_MANAGE_BUDGET2", data)
            }
        }
    }

    /**
     * Same routing as the second reimbursement pie's inline listener in loadReimbursementData:
     * isOther entries go to the document list with chartType22, and others go to openPieDetail.
     */
    private fun onPieReimbursementMe2Click(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        val data = adapter.data[index] as? PieChartLegendAdapter.PieChartLegendData
        if (data != null) {
            if (data.isOther) {
                IncomeExpenditureDocumentActivity.start(
                    requireContext(), toStringOrNull(startTime), toStringOrNull(endTime),
                    data.type.toString(), timeType, "PIE_REIMBURSEMENT_ME_2", data.name, dataScope, chartType22,
                    data.icon, data.totalAmount, data.money, null, null
                )
            } else {
                openPieDetail("PIE_REIMBURSEMENT_ME_2", data)
            }
        }
    }

    /**
     * Shows a fixed hint when the title hint on the revenue page is tapped.
     */
    private fun onPreviousPeriodTipClick(view: View) {
        ToastUtils.show("\u8f83\u4e0a\u671f\u6570\u636e\u4ee5\u672c\u671f\u7ed3\u675f\u65f6\u95f4\u4e3a\u51c6")
    }

    /**
     * Shows a fixed hint when the title hint on the loan page is tapped.
     */
    private fun onLoanPeriodTipClick(view: View) {
        ToastUtils.show("\u8f83\u4e0a\u671f\u6570\u636e\u4ee5\u672c\u671f\u7ed3\u675f\u65f6\u95f4\u4e3a\u51c6")
    }

    /**
     * Shows a fixed hint when the title hint on the personal reimbursement page is tapped.
     */
    private fun onReimbursementMePeriodTipClick(view: View) {
        ToastUtils.show("\u8f83\u4e0a\u671f\u6570\u636e\u4ee5\u672c\u671f\u7ed3\u675f\u65f6\u95f4\u4e3a\u51c6")
    }

    /**
     * Shows a fixed hint when the title hint on the receivable page is tapped.
     */
    private fun onReceivablePeriodTipClick(view: View) {
        ToastUtils.show("\u8f83\u4e0a\u671f\u6570\u636e\u4ee5\u672c\u671f\u7ed3\u675f\u65f6\u95f4\u4e3a\u51c6")
    }

    /**
     * Shows a different fixed hint for the extra ivHint icon on the loan page.
     */
    private fun onLoanTipClick(view: View) {
        ToastUtils.show("\u6b64\u5904\u6570\u636e\u7edf\u8ba1\u7684\u662f\u7b5b\u9009\u65f6\u95f4\u6bb5\u5185\u63d0\u4ea4\u501f\u6b3e\u5355\u636e\u7684\u501f\u8fd8\u6b3e\u60c5\u51b5")
    }

    /**
     * Legend routing for the loan pie. isOther entries open the document list with PIE_LOAN_ME.
     * Other entries reach the openPieDetail branch that places the type in the eleventh argument
     * and sends no grouping dimension.
     */
    private fun onPieLoanMeClick(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        val data = adapter.data[index] as? PieChartLegendAdapter.PieChartLegendData
        if (data != null) {
            if (data.isOther) {
                IncomeExpenditureDocumentActivity.start(
                    requireContext(), toStringOrNull(startTime), toStringOrNull(endTime),
                    data.type.toString(), timeType, "PIE_LOAN_ME", data.name, dataScope, chartType1,
                    data.icon, data.totalAmount, data.money, null, null
                )
            } else {
                openPieDetail("PIE_LOAN_ME", data)
            }
        }
    }

    /**
     * Unlike the group-only loaders, this one sends dataScope as businessType, so the same request
     * serves both reimbursement pages. onCostTypeChanged calls it again after changing chartType1.
     * The request object also receives the fragment.
     */
    private fun getReimbursementMePieData() {
        launch {
            val body = BaseChartDto(startTime = startTime, endTime = endTime, timeType = timeType, businessType = dataScope)
            withContextRequest(this, this@ChartNewFragment, { ReimbursementMePieDataRequest(body, this@ChartNewFragment)() },
                false, true,
                onError = ReimbursementMePieDataErrorHandler(this@ChartNewFragment),
                onSuccess = ReimbursementMePieDataSuccessHandler(this@ChartNewFragment))
        }
    }

    /**
     * Loads the second reimbursement pie with the same dto fields as the first. The request object
     * is not given the fragment.
     */
    private fun getReimbursementMePieData2() {
        launch {
            val body = BaseChartDto(startTime = startTime, endTime = endTime, timeType = timeType, businessType = dataScope)
            withContextRequest(this, this@ChartNewFragment, { ReimbursementMePieData2Request(body)() },
                false, true,
                onError = ReimbursementMePieData2ErrorHandler(this@ChartNewFragment),
                onSuccess = ReimbursementMePieData2SuccessHandler(this@ChartNewFragment))
        }
    }

    /**
     * Fills the situation list of the revenue page, always with the Group scope.
     */
    private fun getRevenueDetailData() {
        launch {
            val body = BaseChartDto(startTime = startTime, endTime = endTime, timeType = timeType, businessType = "Group")
            withContextRequest(this, this@ChartNewFragment, { RevenueDetailDataRequest(body)() },
                false, true,
                onError = RevenueDetailErrorHandler(this@ChartNewFragment),
                onSuccess = RevenueDetailUpdater(this@ChartNewFragment))
        }
    }

    // 收入
    private fun getRevenuePieData() {
        // The setupTypeRadios listener re-runs this after switching chartType1 between INCOME and
        // EXPENDITURE. The dto itself carries no chartType1, and the request receives the
        // fragment.
        launch {
            val body = BaseChartDto(startTime = startTime, endTime = endTime, timeType = timeType, businessType = "Group")
            withContextRequest(this, this@ChartNewFragment, { requestRevenuePieData(body, this@ChartNewFragment) },
                false, true,
                onError = RevenuePieErrorHandler(this@ChartNewFragment),
                onSuccess = RevenuePieDataHandler(this@ChartNewFragment))
        }
    }

    /**
     * Only CUSTOM ranges show a date line. A null bound is replaced by the current time, so a
     * custom range with no start shows today's date on the left. Both ends are formatted as
     * year.month.day in the device's default time zone.
     */
    internal fun updateDateText() {
        if (timeType == "CUSTOM") {
            binding.tvDate.visibility = View.VISIBLE
            val dateFormat = SimpleDateFormat("yyyy.MM.dd")
            binding.tvDate.text =
                "${(dateFormat.format(startTime ?: System.currentTimeMillis()))} - ${
                    dateFormat.format(
                        endTime ?: System.currentTimeMillis()
                    )
                }"
        } else {
            binding.tvDate.visibility = View.GONE
        }
    }

    /**
     * Positional form of the same four dto values that the other revenue loaders pass by name,
     * with Group in the fourth position.
     */
    private fun getRevenueTrendData() {
        launch {
            val base = BaseChartDto(
                startTime,
                endTime,
                timeType,
                "Group"
            )
            withContextRequest(
                this,
                this@ChartNewFragment,
                { requestRevenueTrendData(base) },
                false,
                true,
                onSuccess = RevenueTrendCallback(this@ChartNewFragment),
                onError = RevenueTrendErrorHandler(this@ChartNewFragment)
            )
        }
    }

    /**
     * The threshold is tested on the value passed in, while the formatter lambda's own value
     * parameter is each axis label. For example, 8500 keeps the labels as they are and shows 元,
     * while 25000 divides every label by 10000, so a 20000 tick prints
     * NumberUtil.formatNumber(2.0), and 万元 is shown.
     */
    internal fun updateAxisUnit(value: Float, chart: BarChart) {
        if (value < 10000) {
            chart.axisLeft.setValueFormatter { value, base ->
                NumberUtil.formatNumber(
                    value
                )
            }
            barChartBinding?.tvUnit?.text = "单位（元）"
        } else {
            chart.axisLeft.setValueFormatter { value, base ->
                NumberUtil.formatNumber(
                    value / 10000
                )
            }
            barChartBinding?.tvUnit?.text = "单位（万元）"
        }
    }

    /**
     * Hands the cached bar data to the full-screen horizontal chart as string lists. Missing
     * titles become empty strings, and the current barChartIndex is passed along. If both data
     * lists are empty, nothing opens. The view argument is not read.
     */
    private fun openHorizontalBarChart(title: String, view: View) {
        val labelList = arrayListOf<String>()
        val dataList1 = arrayListOf<String>()
        val dataList2 = arrayListOf<String>()
        // Each value is turned into a string before it is handed to the activity; missing lists
        // become empty lists.
        labelList.addAll(barChartData?.xList?.map { it.toString() } ?: emptyList())
        dataList1.addAll(barChartData?.dataList1?.map { it.toString() } ?: emptyList())
        dataList2.addAll(barChartData?.dataList2?.map { it.toString() } ?: emptyList())
        if (dataList1.isEmpty() && dataList2.isEmpty()) return
        HorizontalBarActivity.start(
            requireContext(),
            title,
            labelList,
            dataList1,
            dataList2,
            barChartData?.title1 ?: "",
            barChartData?.title2 ?: "",
            barChartIndex
        )
    }

    /**
     * The card is inflated without a parent, so it is given explicit match-parent width and 12dp
     * margins on the left, top and right, with no bottom margin. The binding is stored before the
     * card is added, which lets updateAxisUnit, addLegend and renderChart reach it once data
     * arrives.
     */
    private fun addBarChartCard(title: String) {
        val itemBinding = ItemCharBarChartBinding.inflate(LayoutInflater.from(requireContext()))
        itemBinding.tvTitle.text = title
        val chart = itemBinding.barChart
        ChartUtil.setupBarChart(chart, 12)
        barChartBinding = itemBinding

        // 添加到容器
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(DensityUtil.dp2px(12f), DensityUtil.dp2px(12f), DensityUtil.dp2px(12f), 0)
        }
        binding.layoutRoot.addView(itemBinding.root, params)
        itemBinding.ivOpen?.setOnClickListener { view ->
            openHorizontalBarChart(
                title, view
            )
        }

    }

    /**
     * Redraws from the cached payload according to barChartIndex. For example, index 1 passes an
     * empty first list and the full second list, so only the right-hand series is drawn, and both
     * titles are still passed. Any other index draws both series, like 0. It returns quietly if
     * there is no data, no card or no chart.
     */
    internal fun renderChart() {
        val barChartData = barChartData ?: return
        val barChartBinding = barChartBinding ?: return
        val chart = barChartBinding.barChart ?: return
        when (barChartIndex) {
            0 -> {
                ChartUtil.setBarChartData(
                    chart, barChartData.xList ?: emptyList(),
                    barChartData.dataList1 ?: emptyList(),
                    barChartData.dataList2 ?: emptyList(),
                    barChartData.title1 ?: "",
                    barChartData.title2 ?: ""
                )
            }

            1 -> {
                ChartUtil.setBarChartData(
                    chart, barChartData.xList ?: emptyList(),
                    emptyList(),
                    barChartData.dataList2 ?: emptyList(),
                    barChartData.title1 ?: "",
                    barChartData.title2 ?: ""
                )
            }

            2 -> {
                ChartUtil.setBarChartData(
                    chart, barChartData.xList ?: emptyList(),
                    barChartData.dataList1 ?: emptyList(),
                    emptyList(),
                    barChartData.title1 ?: "",
                    barChartData.title2 ?: ""
                )
            }

            else -> {
                ChartUtil.setBarChartData(
                    chart, barChartData.xList ?: emptyList(),
                    barChartData.dataList1 ?: emptyList(),
                    barChartData.dataList2 ?: emptyList(),
                    barChartData.title1 ?: "",
                    barChartData.title2 ?: ""
                )
            }
        }

    }

    /**
     * Clearing llLegend first keeps repeated calls from stacking entries. Each entry is inflated
     * without a parent and then given wrap-content params with a 16dp left margin. The !! calls
     * require item_chart_legend to contain view_dot and tv_legend. The starting green and red
     * colors match state 0 of barChartIndex.
     */
    internal fun addLegend(leftText: String, rightText: String) {
        val llLegend = barChartBinding?.llLegend ?: return
        llLegend.removeAllViews()

        val leftView = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_chart_legend, null, false)
        val rightView = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_chart_legend, null, false)

        val leftDot = leftView.findViewById<View>(R.id.view_dot)!!
        val rightDot = rightView.findViewById<View>(R.id.view_dot)!!
        val leftTv = leftView.findViewById<TextView>(R.id.tv_legend)!!
        val rightTv = rightView.findViewById<TextView>(R.id.tv_legend)!!

        leftTv.text = leftText
        rightTv.text = rightText

        leftDot.setBackgroundColor(getColor(R.color.green_4DD1AC))
        rightDot.setBackgroundColor(getColor(R.color.common_bg_brght_red))

        leftView.setOnClickListener { view -> onFirstDotPairClick(this@ChartNewFragment, leftDot, rightDot, view) }
        rightView.setOnClickListener { view -> onSecondDotPairClick(this@ChartNewFragment, leftDot, rightDot, view) }

        val leftParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = DensityUtil.dp2px(16f)
        }
        llLegend.addView(leftView, leftParams)

        val rightParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = DensityUtil.dp2px(16f)
        }
        llLegend.addView(rightView, rightParams)
    }

    /**
     * Resets chartType1 to COST_TYPE and shows all three dimension radios on the first pie. Any
     * later change hides layoutSelect and reloads through fetchBudgetPieData. The listener fires
     * only on a change of the checked button, so the radio that is already checked does not
     * trigger a load.
     */
    private fun initPieChartTypeRadios() {
        chartType1 = "COST_TYPE" // 默认：费用类型

        pieChartBinding?.rgType?.visibility = View.VISIBLE
        pieChartBinding?.rbType1?.text = "费用类型"
        pieChartBinding?.rbType2?.text = "部门"
        pieChartBinding?.rbType3?.text = "项目"
        pieChartBinding?.rbType3?.visibility = View.VISIBLE


        pieChartBinding?.rgType?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_type1 -> {
                    chartType1 = "COST_TYPE"
                }

                R.id.rb_type2 -> {
                    chartType1 = "DEPARTMENT"
                }

                R.id.rb_type3 -> {
                    chartType1 = "PROJECT"
                }
            }

            pieChartBinding?.layoutSelect?.visibility = View.GONE
            fetchBudgetPieData()
        }


    }


    private fun showReceivableHint(view: View?) {
        ToastUtils.show("此处数据统计的是截止到当前的应收应付款")
    }

    /**
     * Trace: from 0 the left dot turns gray and the index becomes 1. From 1 both colors are
     * restored and the index returns to 0. From 2 neither the index nor the colors change, but
     * renderChart still runs. The fragment is passed in explicitly, and the card parameter is not
     * read.
     */
    private fun onFirstDotPairClick(
        fragment: ChartNewFragment, leftDot: View, rightDot: View, card: View?
    ) {
        // 第一组：在 0 与 1 之间切换
        when (fragment.barChartIndex) {
            0 -> {
                fragment.barChartIndex = 1
                leftDot.setBackgroundColor(
                    fragment.getColor(R.color.gray_9CA3B7)
                )
                rightDot.setBackgroundColor(
                    fragment.getColor(R.color.common_bg_brght_red)
                )
            }

            1 -> {
                fragment.barChartIndex = 0
                leftDot.setBackgroundColor(
                    fragment.getColor(R.color.green_4DD1AC)
                )
                rightDot.setBackgroundColor(
                    fragment.getColor(R.color.common_bg_brght_red)
                )
            }
        }

        fragment.renderChart()
    }

    /**
     * Mirror of onFirstDotPairClick for the right entry. 0 becomes 2 with the right dot gray, 2
     * returns to 0, and state 1 is left unchanged before the redraw.
     */
    private fun onSecondDotPairClick(
        fragment: ChartNewFragment, leftDot: View, rightDot: View, card: View?
    ) {
        // 第二组：在 0 与 2 之间切换
        when (fragment.barChartIndex) {
            0 -> {
                fragment.barChartIndex = 2
                leftDot.setBackgroundColor(
                    fragment.getColor(R.color.green_4DD1AC)
                )
                rightDot.setBackgroundColor(
                    fragment.getColor(R.color.gray_9CA3B7)
                )
            }

            2 -> {
                fragment.barChartIndex = 0
                leftDot.setBackgroundColor(
                    fragment.getColor(R.color.green_4DD1AC)
                )
                rightDot.setBackgroundColor(
                    fragment.getColor(R.color.common_bg_brght_red)
                )
            }
        }

        fragment.renderChart()
    }

    /**
     * The same three-dimension setup as the first pie, written to documentPieBinding and
     * chartType22. It has to run before getBudgetPieData2 so that the first request already
     * carries COST_TYPE.
     */
    private fun initDocumentTypeRadios() {
        chartType22 = "COST_TYPE" // 默认：费用类型


        documentPieBinding?.rgType?.visibility = View.VISIBLE
        documentPieBinding?.rbType1?.text = "费用类型"
        documentPieBinding?.rbType2?.text = "部门"
        documentPieBinding?.rbType3?.text = "项目"
        documentPieBinding?.rbType3?.visibility = View.VISIBLE


        documentPieBinding?.rgType?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_type1 -> {
                    chartType22 = "COST_TYPE"
                }

                R.id.rb_type2 -> {
                    chartType22 = "DEPARTMENT"
                }

                R.id.rb_type3 -> {
                    chartType22 = "PROJECT"
                }
            }

            // Same as the first pie, but this one reloads through getBudgetPieData2 with
            // chartType22.
            documentPieBinding?.layoutSelect?.visibility = View.GONE
            getBudgetPieData2()
        }


    }



    /**
     * IncomeDocumentActivity takes a long positional list, and each chart id puts the item type in
     * its own slot. The revenue, receivable and PIE_BILL_ME1 ids use the 18th argument, the budget
     * and PIE_REIMBURSEMENT_ME_1 ids the 19th, PIE_LOAN_ME the 11th, PIE_REIMBURSEMENT_ME_2 the
     * 7th, PIE_BILL_ME2 the 21st and PIE_MANAGE_RECEIVABLE2 the 22nd. The contract ids use the
     * 15th or 16th. An id that is not listed opens nothing, so a new pie needs its own branch
     * here.
     */
    private fun openPieDetail(id: String, data: PieChartLegendAdapter.PieChartLegendData) {
        when (id) {
            "PIE_MANAGE_REVENUE", "PIE_MANAGE_RECEIVABLE" -> {
                IncomeDocumentActivity.startWithDetails(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, null, null, null, chartType1, null, null, null, "${data.type}", null,
                    null, null, null
                )
            }

            "PIE_CONTRACT_ME1" -> {
                IncomeDocumentActivity.startWithDetails(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, null, null, null, chartType1, "${data.type}", null, null, null, null,
                    null, null, null
                )
            }

            "PIE_CONTRACT_ME2" -> {
                IncomeDocumentActivity.startWithDetails(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, null, null, null, chartType22, null, "${data.type}", null, null, null,
                    null, null, null
                )
            }
            "PIE_MANAGE_BUDGET1"-> {
                IncomeDocumentActivity.startWithDetails(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, null, null, null, chartType1, null, null, null, null, "${data.type}",
                    null, null, null
                )
            }
            "PIE_MANAGE_BUDGET2"-> {
                IncomeDocumentActivity.startWithDetails(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, null, null, null, chartType22, null, null, null, null, "${data.type}",
                    null, null, null
                )
            }

            "PIE_LOAN_ME" -> {
                IncomeDocumentActivity.startWithDetails(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, "${data.type}", null, null, null, null, null, null, null, null,
                    null, null, null
                )
            }

            "PIE_REIMBURSEMENT_ME_1" -> {
                IncomeDocumentActivity.startWithDetails(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, null, null, null, chartType1, null, null, null, null, "${data.type}",
                    null, null, null
                )
            }

            "PIE_REIMBURSEMENT_ME_2" -> {
                IncomeDocumentActivity.startWithDetails(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null,
                    "${data.type}", dataScope, timeType, id, null, null, null, null, null, null, null, null, null,
                    null, null, null
                )
            }

            "PIE_BILL_ME1" -> {
                IncomeDocumentActivity.startWithDetails(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, null, null, null, chartType1, null, null, null, "${data.type}", null,
                    null, null, null
                )
            }
            "PIE_BILL_ME2" -> {
                IncomeDocumentActivity.startWithDetails(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, null, null, null, chartType1, null, null, null, null, null,
                    null, "${data.type}", null
                )
            }
            "PIE_MANAGE_RECEIVABLE2" -> {
                IncomeDocumentActivity.startWithDetails(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, null, null, null, chartType1, null, null, null, null, null,
                    null, null, "${data.type}"
                )
            }
            else -> {

            }
        }
    }


    /**
     * Builds the contract combined chart card. Switching its rgType between income and pay sets
     * chartType2 and reloads loadMyContractCombinedData. The binding is stored before the legend
     * listeners are attached, and the chart is given an empty CombinedData so it has a data object
     * before the first response.
     */
    private fun initViewByType(text: String) {
        val inflater = LayoutInflater.from(requireContext())

        val chartBinding = ItemCharCombinedChartBinding.inflate(inflater, null, false).apply {
            tvTitle.text = text

            // 设置图表样式
            ChartUtil.setupCombinedChart(combinedChart)
            rgType.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_type1 -> {
                        chartType2 = "inCome"
                    }
                    R.id.rb_type2 -> {
                        chartType2 = "Pay"
                    }
                }
                loadMyContractCombinedData()

            }
        }
        combinedChartBinding = chartBinding

        binding.layoutRoot.addView(
            chartBinding.root,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(DensityUtil.dp2px(12f), DensityUtil.dp2px(12f), DensityUtil.dp2px(12f), 0)
            })

        combinedChartBinding?.run {
            // The legend listeners receive the binding through run's receiver. Both toggles redraw
            // from contractChartData and send no new request.
            layoutIncome.setOnClickListener { onIncomeLegendClick(this) }
            layoutPay.setOnClickListener { onPayLegendClick(this) }
        }

        // 设置空数据
        combinedChartBinding?.combinedChart?.data = CombinedData()

    }

    /**
     * Trace: from 0 the income dot turns gray and chartMode becomes 1. From 1 the dot is restored
     * and the mode returns to 0. From 2 nothing changes. In every case the chart is redrawn from
     * the cached list that matches chartType2. If no payload has arrived yet, setChartData
     * receives null and leaves the chart untouched.
     */
    private fun onIncomeLegendClick(chartBinding: ItemCharCombinedChartBinding) {
        when (chartMode) {
            0 -> {
                chartMode = 1
                chartBinding.viewDotIncome.setBackgroundColor(getColor(R.color.gray_9CA3B7))
            }

            1 -> {
                chartMode = 0
                chartBinding.viewDotIncome.setBackgroundColor(getColor(R.color.common_bg_brght_red))
            }
        }

        when (chartType2) {
            "inCome" -> setChartData(contractChartData?.incomeAmountMonthReport)
            "Pay" -> setChartData(contractChartData?.payAmountMonthReport)
        }
    }

    /**
     * Same toggle for the pay entry, between 0 and 2. viewDotPay2 is set to the same light blue in
     * both states, while viewDotPay and viewDotPay3 switch between gray and blue.
     */
    private fun onPayLegendClick(chartBinding: ItemCharCombinedChartBinding) {
        when (chartMode) {
            0 -> {
                chartMode = 2
                chartBinding.viewDotPay.setCardBackgroundColor(getColor(R.color.gray_9CA3B7))
                chartBinding.viewDotPay2.setCardBackgroundColor(getColor(R.color.blue_DBE7FB))
                chartBinding.viewDotPay3.setCardBackgroundColor(getColor(R.color.gray_9CA3B7))
            }

            2 -> {
                chartMode = 0
                chartBinding.viewDotPay.setCardBackgroundColor(getColor(R.color.blue_7ab1f9))
                chartBinding.viewDotPay2.setCardBackgroundColor(getColor(R.color.blue_DBE7FB))
                chartBinding.viewDotPay3.setCardBackgroundColor(getColor(R.color.blue_7ab1f9))
            }
        }

        when (chartType2) {
            "inCome" -> setChartData(contractChartData?.incomeAmountMonthReport)
            "Pay" -> setChartData(contractChartData?.payAmountMonthReport)
        }
    }

    /**
     * 设置折线组合图
     */
    internal fun setChartData(elist: List<ContractChartBean.MonthItemBean>?) {
        // Builds one bar entry and one line entry per month, using the month number as x. For
        // example, month 3 with incomeAmount "1200.5" and incomeNum 4 under inCome gives
        // BarEntry(3, 1200.5) and Entry(3, 4). An amount string that does not parse becomes 0. A
        // null list skips the whole body, including the unit text.
        val barList = mutableListOf<BarEntry>()
        val lineData = mutableListOf<Entry>()
        if (elist != null) {
            for (i in elist.indices) {

                // A chartType2 other than inCome or Pay adds nothing, so the chart receives two
                // empty lists.
                if (chartType2 == "inCome") {
                    val bar = BarEntry(
                        elist[i].month?.toFloat() ?: 0f,
                        elist[i].incomeAmount?.toFloatOrNull() ?: 0f
                    )
                    barList.add(bar)
                    val line = Entry(
                        elist[i].month?.toFloat() ?: 0f,
                        elist[i].incomeNum?.toFloat() ?: 0f
                    )
                    lineData.add(line)
                } else if (chartType2 == "Pay") {
                    val bar = BarEntry(
                        elist[i].month?.toFloat() ?: 0f,
                        elist[i].payAmount?.toFloatOrNull() ?: 0f
                    )
                    barList.add(bar)
                    val line = Entry(
                        elist[i].month?.toFloat() ?: 0f,
                        elist[i].payNum?.toFloat() ?: 0f
                    )
                    lineData.add(line)
                }
            }
            // chartMode picks the series: 1 draws only the line, 2 only the bars, and 0 or any
            // other value draws both.
            combinedChartBinding?.combinedChart?.let { combinedChart ->
                when (chartMode) {
                    0 -> {
                        ChartUtil.setCombinedChartData(combinedChart, barList, lineData)
                    }

                    1 -> {
                        ChartUtil.setCombinedChartData(
                            combinedChart,
                            emptyList(),
                            lineData
                        ) // 只展示合同数量（折线）
                    }

                    2 -> {
                        ChartUtil.setCombinedChartData(
                            combinedChart,
                            barList,
                            emptyList()
                        ) // 只展示合同总额（柱状）
                    }

                    else -> {
                        ChartUtil.setCombinedChartData(combinedChart, barList, lineData)
                    } // 默认
                }
            }
            // The axis unit is picked from the larger of income and pay amounts across all months,
            // whichever chartType2 is shown, so both sides of the toggle share one scale rule.
            // An empty list counts as a maximum of 0.
            val barMax = elist.maxOfOrNull { it.incomeAmount?.toFloatOrNull() ?: 0f } ?: 0f
            val lineMax = elist.maxOfOrNull { it.payAmount?.toFloatOrNull() ?: 0f } ?: 0f
            // For example, monthly incomes peaking at "8000" and pays peaking at "15000" give maxY
            // 15000. The labels then go through formatAxisValueInTenThousand, so a 15000 tick
            // prints as formatNumber(1.5), and the unit reads 万元.
            val maxY = max(barMax, lineMax)
            if (maxY < 10000) { //小于一万元
                combinedChartBinding?.combinedChart?.axisLeft?.setValueFormatter { value, axis ->
                    formatAxisValue(value, axis)
                }
                combinedChartBinding?.tvUnit?.text =
                    "单位（元）"
            } else {
                combinedChartBinding?.combinedChart?.axisLeft?.setValueFormatter { value, axis ->
                    formatAxisValueInTenThousand(
                        value,
                        axis
                    )
                }
                combinedChartBinding?.tvUnit?.text =
                    "单位（万元）"
            }

            //7月及以后对触摸监听器做 -800 的偏移处理
            val listener = combinedChartBinding?.combinedChart?.onTouchListener
            val l = listener as? BarLineChartTouchListener
            // Calendar.MONTH counts from 0, so the value 6 (July) and later pass the test and
            // January to June leave the listener unchanged. If the chart's touch listener is not a
            // BarLineChartTouchListener, the safe cast yields null and nothing is set.
            val cal = Calendar.getInstance()
            val mouth = cal[Calendar.MONTH]
            if (mouth > 5) {
                l?.setDragTriggerDist(-800f)
            }
        }
    }


    /**
     * Shared by both contract pages. The order is: contract situation list, combined card, first
     * pie with its selector, second pie with its hint and selector, then the three loads. The
     * selectors set chartType1 and chartType22 to inCome before the loads start, so the first
     * requests ask for income data.
     */
    private fun initContractData() {
        setupSituationAdapter()
        initViewByType("${Calendar.getInstance().get(Calendar.YEAR)}年合同月度趋势")
        pieChartBinding = addPieChartCard("合同类型金额占比") {
            val mStartTime = toStringOrNull(startTime)
            val mEndTime = toStringOrNull(endTime)
            val mChartType = timeType
            IncomeExpenditureDocumentActivity.start(
                requireContext(), mStartTime, mEndTime, null, mChartType,
                "PIE_CONTRACT_ME1", "合同类型金额占比", dataScope, chartType1,
                null, null, null, null, null
            )
        }
        //初始化type选择器
        initTypeSelector1()
        //初始化pieChartBinding的rv的点击事件
        pieChartBinding?.rvList?.run {
            // The legend adapter is looked up after addPieChartCard has returned, because the card
            // creates it.
            val adapter = this.adapter as? PieChartLegendAdapter
            adapter?.setOnItemClickListener { adapter, view, position ->
                onLegendItemClick1(adapter, view, position)
            }
        }

        //添加合同资金情况图表卡片
        documentPieBinding = addPieChartCard("合同资金情况") {
            val mStartTime = toStringOrNull(startTime)
            val mEndTime = toStringOrNull(endTime)
            val mChartType = timeType
            IncomeExpenditureDocumentActivity.start(
                requireContext(), mStartTime, mEndTime, null, mChartType,
                "PIE_CONTRACT_ME2", "合同资金情况", dataScope, chartType22,
                null, null, null, null, null
            )
        }
        documentPieBinding?.ivHintTitle?.visibility = View.VISIBLE
        documentPieBinding?.ivHintTitle?.setOnClickListener {
            showStatHint(it)
        }
        //初始化type选择器
        initTypeSelector2()
        //初始化documentPieBinding的rv的点击事件
        documentPieBinding?.rvList?.run {
            val adapter = this.adapter as? PieChartLegendAdapter
            adapter?.setOnItemClickListener { adapter, view, position ->
                onLegendItemClick2(adapter, view, position)
            }
        }
        //加载合同资金回款情况数据
        getPersonalReportMyContractRingRatio()

        //加载合同的金额组合图数据
        loadMyContractCombinedData()

        //加载合同种类饼图数据
        loadMyContractPieTypeData()
    }

    /**
     * Legend routing for the contract type pie. isOther entries open the document list with
     * chartType1. Others reach openPieDetail's PIE_CONTRACT_ME1 branch, which puts the type in the
     * 15th argument.
     */
    private fun onLegendItemClick1(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val legendData = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
        legendData?.let { data ->
            if (data.isOther) {
                IncomeExpenditureDocumentActivity.start(
                    requireContext(),
                    toStringOrNull(startTime),
                    toStringOrNull(endTime),
                    "${data.type}",
                    timeType,
                    "PIE_CONTRACT_ME1",
                    data.name,
                    dataScope,
                    chartType1,
                    data.icon,
                    data.totalAmount,
                    data.money,
                    null,
                    null
                )
            } else {
                openPieDetail("PIE_CONTRACT_ME1", data)
            }
        }
    }

    /**
     * Legend routing for the contract funds pie. It uses chartType22 and openPieDetail's
     * PIE_CONTRACT_ME2 branch, which puts the type in the 16th argument.
     */
    private fun onLegendItemClick2(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val legendData = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
        legendData?.let { data ->
            if (data.isOther) { //点击进入合同列表页
                IncomeExpenditureDocumentActivity.start(
                    requireContext(),
                    toStringOrNull(startTime),
                    toStringOrNull(endTime),
                    "${data.type}",
                    timeType,
                    "PIE_CONTRACT_ME2",
                    data.name,
                    dataScope,
                    chartType22,
                    data.icon,
                    data.totalAmount,
                    data.money,
                    null,
                    null
                )
            } else {
                openPieDetail("PIE_CONTRACT_ME2", data)
            }
        }
    }

    /**
     * 初始化type选择器
     */
    private fun initTypeSelector1() {
        // The contract pie uses only two options, so the third radio is hidden and chartType1
        // starts at inCome.
        chartType1 = "inCome"
        pieChartBinding?.rgType?.visibility = View.VISIBLE
        pieChartBinding?.rbType1?.text = "收入合同"
        pieChartBinding?.rbType2?.text = "支出合同"
        pieChartBinding?.rbType3?.visibility = View.GONE
        pieChartBinding?.rgType?.setOnCheckedChangeListener { group, checkedId ->
            onTypeChecked1(group, checkedId)
        }
    }

    /**
     * type选择器点击事件
     */
    private fun onTypeChecked1(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_type1 -> {
                // 收入合同
                chartType1 = "inCome"
            }

            R.id.rb_type2 -> {
                // 支出合同
                chartType1 = "Pay"
            }
        }
        // Hides the selection panel and reloads only the contract type pie. The combined chart
        // keeps its own chartType2.
        pieChartBinding?.layoutSelect?.visibility = View.GONE
        loadMyContractPieTypeData()
    }

    /**
     * 初始化type选择器
     */
    private fun initTypeSelector2() {
        // Same two-option setup for the contract funds pie, stored in chartType22.
        chartType22 = "inCome"
        documentPieBinding?.rgType?.visibility = View.VISIBLE
        documentPieBinding?.rbType1?.text = "收入合同"
        documentPieBinding?.rbType2?.text = "支出合同"
        documentPieBinding?.rbType3?.visibility = View.GONE
        documentPieBinding?.rgType?.setOnCheckedChangeListener { group, checkedId ->
            onIncomeTypeChanged(this, group, checkedId)
        }
    }

    /**
     * Writes the cache that renderChart and openHorizontalBarChart read.
     */
    private fun setBarChartData(fragment: ChartNewFragment, data: BarChartViewData?) {
        fragment.barChartData = data
    }

    /**
     * Changing the funds pie's type reloads getPersonalReportMyContractRingRatio, which sends both
     * contract funds requests again and resets the position counter.
     */
    private fun onIncomeTypeChanged(
        fragment: ChartNewFragment,
        group: RadioGroup,
        checkedId: Int
    ) {
        when (checkedId) {
            R.id.rb_type1 -> fragment.chartType22 = "inCome" // 收入
            R.id.rb_type2 -> fragment.chartType22 = "Pay" // 支出
        }

        fragment.documentPieBinding?.layoutSelect?.setVisibility(android.view.View.GONE)
        fragment.getPersonalReportMyContractRingRatio()
    }


    /**
     * Writes the cache that the combined chart's legend toggles redraw from.
     */
    private fun setContractChartData(fragment: ChartNewFragment, data: ContractChartBean?) {
        fragment.contractChartData = data
    }

    /**
     * Item taps cast to SituationContractBean and open IncomeDocumentActivity with the item's
     * title and type, the current time range, dataScope, timeType and chartType. Items of any
     * other type are ignored.
     */
    private fun setupSituationAdapter() {
        situationContractAdapter = SituationContractAdapter()
        recyclerView?.setAdapter(situationContractAdapter)

        situationContractAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View?, position: Int) {
                val item = adapter.getData().get(position)
                if (item is SituationContractAdapter.SituationContractBean) {
                    IncomeDocumentActivity.start(
                        requireContext(), (item as SituationContractAdapter.SituationContractBean).title,
                        toStringOrNull(startTime), toStringOrNull(endTime), null, dataScope, timeType,  null,
                        chartType, (item as SituationContractAdapter.SituationContractBean).type, null, null
                    )
                }
            }
        })
    }
    /**
     * Sets the shared end bound. The next loader to start picks it up.
     */
    private fun setEndDate(fragment: ChartNewFragment, endTime: Long?) {
        fragment.endTime = endTime
    }

    /**
     * Creates a pie card with an empty data set centered on "总额" and "0.00", a selection listener
     * given both the card and the fragment, and a two-column legend grid. Cards are appended to
     * layoutRoot in the order this is called. The returned binding is what callers store and use
     * to attach legend taps.
     */
    private fun addPieChartCard(title: String, onMore: () -> Unit): ItemChartPieChartBinding {
        val cardBinding = ItemChartPieChartBinding.inflate(
            LayoutInflater.from(requireContext()), null, false
        )


        // 设置样式
        ChartUtil.setupPieChart(cardBinding.pieChart)
        ChartUtil.setPieChartData(cardBinding.pieChart, emptyList(), "总额", "0.00")

        // 设置选择监听器
        cardBinding.pieChart.setOnChartValueSelectedListener(
            PieChartSelectionListener(cardBinding, this)
        )

        // 设置标题和更多按钮
        cardBinding.tvTitle.text = title
        // The card's "more" icon runs the caller's lambda through onMoreClick.
        cardBinding.ivMore.setOnClickListener { view -> onMoreClick(onMore, view) }

        // 设置列表
        cardBinding.rvList.layoutManager = GridLayoutManager(requireContext(), 2)
        cardBinding.rvList.adapter = PieChartLegendAdapter()

        // 添加到容器
        binding.layoutRoot.addView(
            cardBinding.root,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    DensityUtil.dp2px(12f),
                    DensityUtil.dp2px(12f),
                    DensityUtil.dp2px(12f),
                    0
                )
            }
        )

        return cardBinding
    }
    /**
     * Sets timeType without rebuilding. Callers have to trigger a reload themselves.
     */
    private fun setTimeType(fragment: ChartNewFragment, timeType: String) {
        fragment.timeType = timeType
    }

    /**
     * Runs the lambda given to addPieChartCard. The tapped view is not used.
     */
    private fun onMoreClick(method: () -> Unit, view: android.view.View) {
        method.invoke()
    }

    /**
     * Writes the answer counter described on position. fetchBillMeData resets it to 0 before its
     * three requests.
     */
    private fun setSelectedIndex(fragment: ChartNewFragment, index: Int) {
        fragment.position = index
    }

    /**
     * Switches the first receivable pie between RECEIVABLE and PAYABLE. chartType1 starts at
     * RECEIVABLE before the first loadReceivablePieData.
     */
    private fun setupReceivablePayableMode() {
        chartType1 = "RECEIVABLE"
        pieChartBinding?.rgType?.setVisibility(android.view.View.VISIBLE)
        pieChartBinding?.rbType1?.setText("应收")
        pieChartBinding?.rbType2?.setText("应付")
        pieChartBinding?.rbType3?.setVisibility(android.view.View.GONE)

        pieChartBinding?.rgType?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                onReceivablePayableChanged(this@ChartNewFragment, group, checkedId)
            }
        })
    }
    /**
     * Keeps null as null rather than turning it into the string "null". For example, 42L becomes
     * "42".
     */
    internal fun toStringOrNull(any: Any?): String? {
       return any?.toString()
    }
    /**
     * Hides the selection panel and reloads only the first receivable pie. An id that is not
     * listed leaves chartType1 as it was but still reloads.
     */
    private fun onReceivablePayableChanged(
        fragment: ChartNewFragment,
        group: RadioGroup,
        checkedId: Int
    ) {
        when (checkedId) {
            R.id.rb_type1 -> fragment.chartType1 = "RECEIVABLE"
            R.id.rb_type2 -> fragment.chartType1 = "PAYABLE"
        }

        fragment.pieChartBinding?.layoutSelect?.setVisibility(android.view.View.GONE)
        fragment.loadReceivablePieData()
    }
    /**
     * Sets the shared start bound without triggering a load.
     */
    private fun setStartDate(fragment: ChartNewFragment, startTime: Long?) {
        fragment.startTime = startTime
    }
    /**
     * All three bill requests share one dto built from dataScope, and they are issued inside a
     * single coroutine, in turn, after the counter is reset.
     */
    private fun fetchBillMeData() {
        launch {
            setSelectedIndex(this@ChartNewFragment, 0)
            val dto = BaseChartDto(startTime, endTime, timeType, dataScope)

            // 依次发起3个请求
            withContextRequest(
                this,
                this@ChartNewFragment,
                { requestBillMeType(dto) },
                false,
                true,
                onSuccess = BillMeTypeSuccess(this@ChartNewFragment),
                onError = BillMeTypeFailure(this@ChartNewFragment)
            )

            withContextRequest(
                this,
                this@ChartNewFragment,
                { requestBillMeInfo(dto) },
                false,
                true,
                onSuccess = BillMeInfoSuccess(this@ChartNewFragment),
                onError = BillMeInfoFailure(this@ChartNewFragment)
            )

            withContextRequest(
                this,
                this@ChartNewFragment,
                { requestBillMeRisk(dto) },
                false,
                true,
                onSuccess = BillMeRiskSuccess(this@ChartNewFragment),
                onError = BillMeRiskFailure(this@ChartNewFragment)
            )
        }
    }

    /**
     * Turns on the three-dimension radios for the group reimbursement pie, starting at COST_TYPE.
     * Changes go through onCostTypeChanged.
     */
    private fun setupCostTypeMode() {
        chartType1 = "COST_TYPE"
        pieChartBinding?.rgType?.setVisibility(android.view.View.VISIBLE)
        pieChartBinding?.rbType1?.setText("费用类型")
        pieChartBinding?.rbType2?.setText("部门")
        pieChartBinding?.rbType3?.setText("项目")
        pieChartBinding?.rbType3?.setVisibility(android.view.View.VISIBLE)

        pieChartBinding?.rgType?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                onCostTypeChanged(this@ChartNewFragment, group, checkedId)
            }
        })
    }
    /**
     * Fills the situation list of the budget page with a Group-scoped dto.
     */
    private fun fetchBudgetDetailData() {
        launch {
            val dto = BaseChartDto(startTime, endTime, timeType, "Group")
            withContextRequest(
                this,
                this@ChartNewFragment,
                { ChartNewFragmentBudgetDetailRequest(dto)() },
                false,
                true,
                onSuccess = ChartNewFragmentBudgetDetailSituation(this@ChartNewFragment),
                onError = ChartNewFragmentBudgetDetailError(this@ChartNewFragment)
            )
        }
    }
    private fun onCostTypeChanged(
        fragment: ChartNewFragment,
        group: RadioGroup,
        checkedId: Int
    ) {
        // Every change to the selection closes the selection panel and reloads the cost-type
        // pie, even when the id matches no option.
        when (checkedId) {
            R.id.rb_type1 -> fragment.chartType1 = "COST_TYPE"
            R.id.rb_type2 -> fragment.chartType1 = "DEPARTMENT"
            R.id.rb_type3 -> fragment.chartType1 = "PROJECT"
        }

        fragment.pieChartBinding?.layoutSelect?.setVisibility(android.view.View.GONE)
        fragment.getReimbursementMePieData()
    }
    /**
     * The dto holds no chartType1, and the request object is also given the fragment. The budget
     * page and initPieChartTypeRadios both reload the first budget pie through here.
     */
    private fun fetchBudgetPieData() {
        launch {
            val dto = BaseChartDto(startTime, endTime, timeType, "Group")
            withContextRequest(
                this,
                this@ChartNewFragment,
                { ChartNewFragmentBudgetPieRequest(dto, this@ChartNewFragment)() },
                false,
                true,
                onSuccess = ChartNewFragmentBudgetPieResult(this@ChartNewFragment),
                onError = ChartNewFragmentBudgetPieError(this@ChartNewFragment)
            )
        }
    }

    private fun setupAdapter() {
        // The adapter receives the full display width in pixels from the system resources, not the
        // width of the list. It is attached to the recyclerView that exists at the moment this
        // runs.
        situationAdapter = SituationAdapter(Resources.getSystem().displayMetrics.widthPixels).apply {
            recyclerView?.adapter = this
        }
        // The click listener is set on the new adapter after it has been attached.
        situationAdapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    /**
     * Only clickable SituationBean items respond, and the item type goes into a different argument
     * slot depending on the page. Revenue and receivable use the 10th argument, the two
     * reimbursement pages the 5th, the bill page the 11th and the loan page the 8th. Any other
     * chartType, such as the budget page, opens nothing.
     */
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.data[position]
        if (item is SituationAdapter.SituationBean && item.canClick) {
            when (chartType) {
                REVENUE_TYPE -> {
                    IncomeDocumentActivity.start(
                            requireContext(),
                            item.title,
                            toStringOrNull(startTime),
                            toStringOrNull(endTime),
                            null,
                            dataScope,
                            timeType,
                            null,
                            chartType,
                            toStringOrNull(item.type),
                            null,
                            null
                    )
                }
                REIMBURSEMENT_ME_TYPE, "TYPE_REIMBURSEMENT" -> {
                    IncomeDocumentActivity.start(
                            requireContext(),
                            item.title,
                            toStringOrNull(startTime),
                            toStringOrNull(endTime),
                            toStringOrNull(item.type),
                            dataScope,
                            timeType,
                            null,
                            chartType,
                            null,
                            null,
                            null
                    )
                }

                RECEIVABLE_TYPE -> {
                    IncomeDocumentActivity.start(
                            requireContext(),
                            item.title,
                            toStringOrNull(startTime),
                            toStringOrNull(endTime),
                            null,
                            dataScope,
                            timeType,
                            null,
                            chartType,
                            toStringOrNull(item.type),
                            null,
                            null
                    )
                }

                BILL_ME_TYPE -> {
                    IncomeDocumentActivity.start(
                            requireContext(),
                            item.title,
                            toStringOrNull(startTime),
                            toStringOrNull(endTime),
                            null,
                            dataScope,
                            timeType,
                            null,
                            chartType,
                            null,
                            toStringOrNull(item.type),
                            null
                    )
                }
                "TYPE_LOAN_ME" -> {
                    IncomeDocumentActivity.start(
                            requireContext(),
                            item.title,
                            toStringOrNull(startTime),
                            toStringOrNull(endTime),
                            null,
                            dataScope,
                            timeType,
                            toStringOrNull(item.type),
                            chartType,
                            null,
                            null,
                            null
                    )
                }
            }
        }
    }

    /**
     * Pull-to-refresh rebuilds the whole page and reloads it with the current filter fields. The
     * refreshLayout argument is not read.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        initViewByType()
    }

    /**
     * The budget page skips the dialog: it switches to CUSTOM and rebuilds, keeping the existing
     * startTime and endTime. Other pages open ChartFilterDialog with a DateRangeCallback. If
     * fragmentManager is null, nothing happens.
     */
    private fun onFilterClick(view: View) {
        if (chartType == "TYPE_BUDGET") {
            timeType = "CUSTOM"
            initViewByType()
        } else {
            fragmentManager?.let {
                ChartFilterDialog(it, DateRangeCallback(this)).showDialog()
            }
        }
    }

    /**
     * Each preset clears both bounds and sets timeType, then reloads unless isLoaded consumes this
     * change. For example, rb_quarter with isLoaded true ends with QUARTER stored, the flag
     * cleared and no new request. updateDateText then hides the date line, since the type is no
     * longer CUSTOM.
     */
    private fun onTimeRangeChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_month -> {
                startTime = null
                endTime = null
                timeType = "MONTH"
                if (isLoaded) {
                    isLoaded = false
                } else {
                    initViewByType()
                }
            }
            R.id.rb_quarter -> {
                startTime = null
                endTime = null
                timeType = "QUARTER"
                if (isLoaded) {
                    isLoaded = false
                } else {
                    initViewByType()
                }
            }
            R.id.rb_year -> {
                startTime = null
                endTime = null
                timeType = "YEAR"
                if (isLoaded) {
                    isLoaded = false
                } else {
                    initViewByType()
                }
            }
        }
        updateDateText()
    }

    /**
     * This dto passes only three arguments, so the fourth constructor parameter takes its default
     * instead of a scope value.
     */
    private fun getPersonalReportMyBorrow() {
        launch {
            val baseChartDto = BaseChartDto(
                    startTime, endTime, timeType,
            )
            withContextRequest(
                    this,
                    this@ChartNewFragment,
                    { requestBorrow(baseChartDto) },
                    false,
                    true,
                    onSuccess = PersonalBorrowResultHandler(this@ChartNewFragment),
                    onError = BorrowErrorHandler(this@ChartNewFragment)
            )
        }
    }

    /**
     * This is internal because onIncomeTypeChanged calls it through the fragment reference. Both
     * requests send dataScope, and the pay-status request also receives the fragment.
     */
    internal fun getPersonalReportMyContractRingRatio() {
        launch {
            // position goes back to 0 before both requests, so the refresh ends only once both of
            // the new answers are in.
            position = 0
            val baseChartDto = BaseChartDto(
                    startTime, endTime, timeType, dataScope,
            )
            withContextRequest(
                    this,
                    this@ChartNewFragment,
                    { ContractRingRatioRequest(baseChartDto)() },
                    false,
                    true,
                    onSuccess = ContractRingRatioResultHandler(this@ChartNewFragment),
                    onError = ContractRingRatioErrorHandler(this@ChartNewFragment)
            )

            withContextRequest(
                    this,
                    this@ChartNewFragment,
                    { ContractPayStatusRequest(baseChartDto, this@ChartNewFragment)() },
                    false,
                    true,
                    onSuccess = ContractPayStatusCallback(this@ChartNewFragment),
                    onError = ContractPayStatusErrorHandler(this@ChartNewFragment)
            )
        }
    }

    private fun setupTypeRadios() {
        // The revenue pie starts at INCOME with two options. Each change hides the selection panel
        // and reloads getRevenuePieData.
        chartType1 = "INCOME"
        pieChartBinding?.apply {
            rgType.visibility = View.VISIBLE
            rbType1.text = "收入"
            rbType2.text = "支出"
            rbType3.visibility = View.GONE
        }


        pieChartBinding?.rgType?.setOnCheckedChangeListener { group, checkedId ->

            when (checkedId) {
                R.id.rb_type1 -> {
                    chartType1 = "INCOME"
                }
                R.id.rb_type2 -> {
                    chartType1 = "EXPENDITURE"
                }
            }
            pieChartBinding?.layoutSelect?.visibility = View.GONE
            getRevenuePieData()
        }
    }

    /**
     * Loads the monthly budget execution trend for the budget bar card.
     */
    private fun getBudgetTrendData() {
        launch {
            val baseChartDto = BaseChartDto(
                    startTime, endTime, timeType,
                    businessType = "Group"
            )
            withContextRequest(
                    this,
                    this@ChartNewFragment,
                    { BudgetTrendDataFetcher(baseChartDto)() },
                    false,
                    true,
                    onSuccess = BudgetTrendDataHandler(this@ChartNewFragment),
                    onError = BudgetTrendDataErrorHandler(this@ChartNewFragment)
            )

        }

    }

    /**
     * The dimension picked for the overrun pie travels in the dto as enumType.
     */
    private fun getBudgetPieData2() {
        launch {
            val baseChartDto = BaseChartDto(
                    startTime, endTime, timeType, businessType = "Group",
                    enumType = chartType22
            )
            withContextRequest(
                    this,
                    this@ChartNewFragment,
                    { BudgetPieDataFetcher(baseChartDto)() },
                    false,
                    true,
                    onSuccess = BudgetPieDataHandler(this@ChartNewFragment),
                    onError = BudgetPieDataErrorHandler(this@ChartNewFragment)
            )
        }
    }

    /**
     * 根据类型动态创建视图
     */
    internal fun initViewByType() {
        // removeAllViews drops every earlier card, and the new list is added first, so it stays at
        // the top while the cards are appended below it in creation order. Each branch sets
        // dataScope before its loaders build their dtos. An unknown chartType leaves only the
        // empty list.
        binding.layoutRoot.removeAllViews()
        recyclerView = ChartUtil.createRecyclerView(requireContext())
        binding.layoutRoot.addView(recyclerView)

        when (chartType) {
            REVENUE_TYPE -> {
                // 收支管理 - 数据处于本团队
                binding.ivHintTitle.visibility = View.VISIBLE
                binding.ivHintTitle.setOnClickListener { onPreviousPeriodTipClick(it) }  // 文字按钮说明弹窗
                dataScope = "Group" // 数据处于本团队

                // The adapter has to exist before the revenue loaders launch, since their handlers
                // fill it.
                setupAdapter()

                // 年收支月度趋势
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                addBarChartCard("${currentYear}年收支月度趋势")
                // 收支单据分布
                pieChartBinding = addPieChartCard("收支单据分布") {
                    IncomeExpenditureDocumentActivity.start(
                        requireContext(),
                        toStringOrNull(startTime),
                        toStringOrNull(endTime),
                        null,
                        timeType,
                        "PIE_MANAGE_REVENUE",
                        "收支单据分布",
                        dataScope,
                        chartType1,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }

                // This runs after pieChartBinding is assigned because it writes to that card's
                // radio group.
                setupTypeRadios()

                // 设置图例列表的点击事件
                pieChartBinding?.rvList?.adapter?.let {
                    (it as? PieChartLegendAdapter)?.setOnItemClickListener { adapter, view, position ->
                        onManageRevenueLegendItemClick(this, adapter, view, position)
                    }
                }
                // 获取收支统计详情
                getRevenueDetailData()
                // 获取年收支月度趋势
                getRevenueTrendData()
                // 获取"收支单据分布"饼图
                getRevenuePieData()
            }

            "TYPE_LOAN_ME" -> {
                binding.ivHintTitle.visibility = View.VISIBLE
                binding.ivHintTitle.setOnClickListener { onLoanPeriodTipClick(it) }  // 文字按钮说明弹窗
                binding.ivHint.visibility = View.VISIBLE
                binding.ivHint.setOnClickListener { onLoanTipClick(it) } // 说明弹窗
                dataScope = "Mine"

                setupAdapter()
                pieChartBinding = addPieChartCard("借还款占比") {
                    IncomeExpenditureDocumentActivity.start(
                        requireContext(),
                        toStringOrNull(startTime),
                        toStringOrNull(endTime),
                        null,
                        timeType,
                        "PIE_LOAN_ME",
                        "借还款占比",
                        dataScope,
                        chartType1,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }
                // 设置图例列表的点击事件
                pieChartBinding?.rvList?.adapter?.let {
                    (it as? PieChartLegendAdapter)?.setOnItemClickListener { adapter, view, position ->
                        onPieLoanMeClick(adapter, view, position)
                    }
                }
                // The loan page has no bar card. Only the pie and the situation list are loaded.
                getPersonalReportMyBorrow()
            }

            "TYPE_REIMBURSEMENT_ME" -> {
                binding.ivHintTitle.visibility = View.VISIBLE
                binding.ivHintTitle.setOnClickListener { onReimbursementMePeriodTipClick(it) }  // 文字按钮说明弹窗
                dataScope = "Mine"
                // dataScope is set before loadReimbursementData because that method reads it to
                // decide between the Mine and Group setups.
                loadReimbursementData()
            }

            "TYPE_REIMBURSEMENT" -> {
                binding.ivHintTitle.visibility = View.VISIBLE
                binding.ivHintTitle.setOnClickListener { showPeriodAlignmentToast(it) }  // 文字按钮说明弹窗
                dataScope = "Group"
                loadReimbursementData()
            }

            "TYPE_RECEIVABLE" -> {
                binding.ivHintTitle.visibility = View.VISIBLE
                binding.ivHintTitle.setOnClickListener { onReceivablePeriodTipClick(it) }  // 文字按钮说明弹窗
                binding.ivHint.visibility = View.VISIBLE
                binding.ivHint.setOnClickListener { showReceivableHint(it) } // 右上角自定义统计弹窗
                dataScope = "Group" // 本团队

                setupAdapter()
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                addBarChartCard("${currentYear}年应收应付月度趋势")
                pieChartBinding = addPieChartCard("应收应付单据分布") {
                    IncomeExpenditureDocumentActivity.start(
                        requireContext(),
                        toStringOrNull(startTime),
                        toStringOrNull(endTime),
                        null,
                        timeType,
                        "PIE_MANAGE_RECEIVABLE",
                        "应收应付单据分布",
                        dataScope,
                        chartType1,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }
                // 设置图例列表的点击事件
                setupReceivablePayableMode()
                pieChartBinding?.rvList?.adapter?.let {
                    (it as? PieChartLegendAdapter)?.setOnItemClickListener { adapter, view, position ->
                        onReceivableLegendClick(adapter, view, position)
                    }
                }
                // 第二个饼图：其他应收（包含单选按钮组）
                documentPieBinding = addPieChartCard("其他应收") {
                    // This second card opens the document list with a different key,
                    // PIE_MANAGE_RECEIVABLE2, but uses the same chartType1 as the first card.
                    IncomeExpenditureDocumentActivity.start(
                        requireContext(),
                        toStringOrNull(startTime),
                        toStringOrNull(endTime),
                        null,
                        timeType,
                        "PIE_MANAGE_RECEIVABLE2",
                        "其他应收",
                        dataScope,
                        chartType1,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }
                // 显示单选按钮组
                documentPieBinding?.rgType?.visibility = View.VISIBLE

                // Only the first option of this card is shown. No change listener is installed, so
                // checking it below does not send a request.
                documentPieBinding?.rbType1?.text = "员工借款"
                documentPieBinding?.rbType2?.visibility = View.GONE
                documentPieBinding?.rbType3?.visibility = View.GONE

                // 默认选中第一个
                documentPieBinding?.rbType1?.isChecked = true

                // 设置图例列表的点击事件
                documentPieBinding?.rvList?.adapter?.let {
                    (it as? PieChartLegendAdapter)?.setOnItemClickListener { adapter, view, position ->
                        onReceivablePie2LegendClick(adapter, view, position)
                    }
                }

                // Four receivable loads are launched: the situation list, the trend, the second
                // pie, then the first pie.
                loadReceivableDetailData()
                // 获取应收应付月度趋势
                loadReceivableTrendData()
                // 获取第二个其他应收 饼图的数据
                loadReceivablePieData2()
                // 获取第一个 饼状图-应收应付情况 数据
                loadReceivablePieData()

            }

            "TYPE_BUDGET" -> {
                // 预算管理 - 数据处于本团队
                binding.ivHintTitle.visibility = View.VISIBLE
                binding.ivHintTitle.setOnClickListener { showCustomStatsToast(it) }  // 文字按钮说明弹窗
                dataScope = "Group" // 默认数据处于本团队

                setupAdapter()
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                addBarChartCard("${currentYear}年预算执行月度趋势")
                // 预算总额分布
                pieChartBinding = addPieChartCard("预算总额分布") {
                    IncomeExpenditureDocumentActivity.start(
                        requireContext(),
                        toStringOrNull(startTime),
                        toStringOrNull(endTime),
                        null,
                        timeType,
                        "PIE_MANAGE_BUDGET1",
                        "预算总额分布",
                        dataScope,
                        chartType1,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }
                // 获取第一个饼图数据（预算总额分布）
                fetchBudgetPieData()
                // 设置图例列表的点击事件
                pieChartBinding?.rvList?.adapter?.let {
                    (it as? PieChartLegendAdapter)?.setOnItemClickListener { adapter, view, position ->
                        onBudgetLegendClick(adapter, view, position)
                    }
                }
                // 预算超标单据分布
                documentPieBinding = addPieChartCard("预算超标单据分布") {
                    // Only this card passes chartType22; every other card in this method passes
                    // chartType1.
                    IncomeExpenditureDocumentActivity.start(
                        requireContext(),
                        toStringOrNull(startTime),
                        toStringOrNull(endTime),
                        null,
                        timeType,
                        "PIE_MANAGE_BUDGET2",
                        "预算超标单据分布",
                        dataScope,
                        chartType22,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }
                // This must precede getBudgetPieData2 so that chartType22 holds COST_TYPE when
                // that dto is built.
                initDocumentTypeRadios()
                // 获取第二个饼图数据（预算超标单据分布）
                getBudgetPieData2()
                // 设置图例列表的点击事件
                documentPieBinding?.rvList?.adapter?.let {
                    (it as? PieChartLegendAdapter)?.setOnItemClickListener { adapter, view, position ->
                        onPieManageBudget2Click(adapter, view, position)
                    }
                }
                // The situation list and the trend are loaded last on the budget page.
                fetchBudgetDetailData()
                // 获取预算执行月度趋势
                getBudgetTrendData()
            }

            CONTRACT_ME_TYPE -> {
                // 合同管理 - 默认展示与我相关
                binding.ivHintTitle.visibility = View.VISIBLE
                // The personal contract page uses the companion's hint, and its data scope is
                // Mine.
                binding.ivHintTitle.setOnClickListener { onBillMeCompareTipClick(it) }  // 文字按钮说明弹窗
                dataScope = "Mine"
                initContractData()
            }

            "TYPE_CONTRACT" -> {
                // 合同管理 - 数据处于本团队
                binding.ivHintTitle.visibility = View.VISIBLE
                // The group contract page differs from the personal one only in its hint handler
                // and the Group scope.
                binding.ivHintTitle.setOnClickListener { onManageRevenueCompareTipClick(it) }  // 文字按钮说明弹窗
                dataScope = "Group" // 数据处于本团队
                initContractData()
            }

            "TYPE_BILL_ME" -> {
                // 单据分析
                binding.ivHintTitle.visibility = View.GONE
                dataScope = "Mine"

                setupAdapter()
                // The bill page's list shows counts, so its unit is set right after the adapter is
                // created.
                situationAdapter?.unit = "条"
                pieChartBinding = addPieChartCard("单据名称分布（条）") {
                    IncomeExpenditureDocumentActivity.start(
                        requireContext(),
                        toStringOrNull(startTime),
                        toStringOrNull(endTime),
                        null,
                        timeType,
                        "PIE_BILL_ME1",
                        "单据名称分布（条）",
                        dataScope,
                        chartType1,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }
                // 设置图例列表的点击事件
                pieChartBinding?.rvList?.adapter?.let {
                    (it as? PieChartLegendAdapter)?.setOnItemClickListener { adapter, view, position ->
                        onBillMe1LegendItemClick(this, adapter, view, position)
                    }
                }
                documentPieBinding = addPieChartCard("单据风险分布（次）") {
                    IncomeExpenditureDocumentActivity.start(
                        requireContext(),
                        toStringOrNull(startTime),
                        toStringOrNull(endTime),
                        null,
                        timeType,
                        "PIE_BILL_ME2",
                        "单据风险分布",
                        dataScope,
                        chartType1,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }
                // 设置图例列表的点击事件
                documentPieBinding?.rvList?.adapter?.let {
                    (it as? PieChartLegendAdapter)?.setOnItemClickListener { adapter, view, position ->
                        onBillMe2LegendItemClick(this, adapter, view, position)
                    }
                }
                // Both pies are filled with an empty list and a centre value of "0" so they render
                // a zero state until fetchBillMeData fills them.
                ChartUtil.setPieChartData(pieChartBinding?.pieChart, emptyList(), "", "0")
                ChartUtil.setPieChartData(documentPieBinding?.pieChart, emptyList(), "", "0")
                // 获取两个饼图的数据
                fetchBillMeData()

            }
        }
    }

    /**
     * Sends chartType2 as payType, so income and pay switch the request itself, not only which
     * fields are plotted.
     */
    fun loadMyContractCombinedData() {
        launch {
            val requestDto = BaseChartDto(startTime, endTime, timeType, dataScope, payType = chartType2)

            // The request is launched from the fragment's own scope, and the fragment is also
            // passed as the view.
            withContextRequest(this, this@ChartNewFragment, { MyContractCombinedDataFetcher(requestDto)() }, false, true,
                onSuccess = ContractCombinedDataHandler(this@ChartNewFragment), onError = ContractCombinedErrorHandler(this@ChartNewFragment))
        }
    }

    /**
     * Sends chartType1, which initTypeSelector1 keeps at inCome or Pay, as payType.
     */
    fun loadMyContractPieTypeData() {
        launch {
            val requestDto = BaseChartDto(startTime, endTime, timeType, dataScope, payType = chartType1)

            withContextRequest(this, this@ChartNewFragment, { requestContractPieType(requestDto) }, false, true,
                onSuccess = ContractPieTypeHandler(this@ChartNewFragment), onError = ContractPieTypeErrorHandler(this@ChartNewFragment))
        }
    }

    /**
     * Fills the reimbursement situation list, using dataScope as the scope.
     */
    fun loadReimbursementMeDetailData() {
        launch {
            val requestDto = BaseChartDto(startTime, endTime, timeType, dataScope)

            withContextRequest(this, this@ChartNewFragment, { requestReimbursementMeDetail(requestDto) }, false, true,
                onSuccess = ReimbursementMeDetailCallback(this@ChartNewFragment), onError = ReimbursementMeDetailErrorCallback(this@ChartNewFragment))
        }
    }

    internal fun setPieChartLegend(list: List<PieChartLegendAdapter.PieChartLegendData>) {}

    /**
     * The type constants match the string literals used in the when branches of initViewByType and
     * getTypeLabel, so a literal and its constant select the same branch.
     */
    companion object {
        private const val LOG_TAG = "ChartFragment"
        const val PARAM_TYPE_KEY = "PARAM_TYPE"
        const val REVENUE_TYPE = "TYPE_REVENUE"  // 营收类型
        const val RECEIVABLE_TYPE = "TYPE_RECEIVABLE"  // 应收类型
        const val REIMBURSEMENT_TYPE = "TYPE_REIMBURSEMENT"  // 报销类型
        const val BUDGET_TYPE = "TYPE_BUDGET"  // 预算类型
        const val CONTRACT_TYPE = "TYPE_CONTRACT"  // 合同类型
        const val REIMBURSEMENT_ME_TYPE = "TYPE_REIMBURSEMENT_ME"  // 报销类型（我的）
        const val BILL_ME_TYPE = "TYPE_BILL_ME"
        const val LOAN_ME_TYPE = "TYPE_LOAN_ME"  // 借款类型（我的）
        const val CONTRACT_ME_TYPE = "TYPE_CONTRACT_ME"  // 合同类型（我的）

        private fun onBillMe1LegendItemClick(
            fragment: ChartNewFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // A legend entry of any other type is ignored. An "other" entry opens the document
            // list for that item with the current period, scope and chartType1; any other entry
            // opens its detail list instead.
            val data = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
            if (data != null) {
                if (data.isOther) {
                    IncomeExpenditureDocumentActivity.start(
                        fragment.requireContext(),
                        fragment.toStringOrNull(fragment.startTime),
                        fragment.toStringOrNull(fragment.endTime),
                        data.type.toString(),
                        fragment.timeType,
                        "PIE_BILL_ME1",
                        data.name,
                        fragment.dataScope,
                        fragment.chartType1,
                        data.icon,
                        data.totalAmount,
                        data.money,
                        null,
                        null
                    )
                } else {
                    fragment.openPieDetail("PIE_BILL_ME1", data)
                }
            }
        }

        /**
         * Mirror of onBillMe1LegendItemClick for the risk pie. It still forwards chartType1, and
         * its non-other entries reach openPieDetail's PIE_BILL_ME2 branch, which uses the 21st
         * argument.
         */
        private fun onBillMe2LegendItemClick(
            fragment: ChartNewFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val data = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
            if (data != null) {
                if (data.isOther) {
                    IncomeExpenditureDocumentActivity.start(
                        fragment.requireContext(),
                        fragment.toStringOrNull(fragment.startTime),
                        fragment.toStringOrNull(fragment.endTime),
                        data.type.toString(),
                        fragment.timeType,
                        "PIE_BILL_ME2",
                        data.name,
                        fragment.dataScope,
                        fragment.chartType1,
                        data.icon,
                        data.totalAmount,
                        data.money,
                        null,
                        null
                    )
                } else {
                    fragment.openPieDetail("PIE_BILL_ME2", data)
                }
            }
        }

        /**
         * Title hint handler for the personal contract page.
         */
        private fun onBillMeCompareTipClick(view: View) {
            ToastUtils.show("较上期数据以本期结束时间为准")
        }

        /**
         * Legend routing for the revenue pie. isOther entries open the document list with
         * PIE_MANAGE_REVENUE and chartType1. Other entries use the openPieDetail branch shared
         * with PIE_MANAGE_RECEIVABLE.
         */
        private fun onManageRevenueLegendItemClick(
            fragment: ChartNewFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val data = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
            if (data != null) {
                if (data.isOther) {
                    IncomeExpenditureDocumentActivity.start(
                        fragment.requireContext(),
                        fragment.toStringOrNull(fragment.startTime),
                        fragment.toStringOrNull(fragment.endTime),
                        data.type.toString(),
                        fragment.timeType,
                        "PIE_MANAGE_REVENUE",
                        data.name,
                        fragment.dataScope,
                        fragment.chartType1,
                        data.icon,
                        data.totalAmount,
                        data.money,
                        null,
                        null
                    )
                } else {
                    fragment.openPieDetail("PIE_MANAGE_REVENUE", data)
                }
            }
        }

        /**
         * Title hint handler for the group contract page.
         */
        private fun onManageRevenueCompareTipClick(view: View) {
            ToastUtils.show("较上期数据以本期结束时间为准")
        }

        // 格式化小于10000的数值（不显示单位）
        private fun formatAxisValue(value: Float, axis: AxisBase): String {
            // The axis argument is unused. The value goes to NumberUtil unchanged.
            return NumberUtil.formatNumber(value).toString()
        }

        // 格式化大于等于10000的数值（显示万元）
        private fun formatAxisValueInTenThousand(value: Float, axis: AxisBase): String {
            // For example, 25000 becomes 2.5 before formatting, which matches the 万元 unit that
            // setChartData shows.
            val tenThousandValue = value / 10000
            return NumberUtil.formatNumber(tenThousandValue).toString()
        }

        /**
         * Tap handler for the hint icon on the contract funds pie. The text is a raw two-line
         * string.
         */
        private fun showStatHint(view: View){
            ToastUtils.show(
                """此处统计的是当前的合同资金回款状态
不受时间切换影响"""
            )
        }

        /**
         * Maps a page type to the title's base text. Any type that is not listed falls back to the
         * revenue label, the same one REVENUE_TYPE gets.
         */
        fun getTypeLabel(type: String): String = when (type) {
            REVENUE_TYPE -> "收支"
            BILL_ME_TYPE -> "我的单据"
            CONTRACT_ME_TYPE -> "我的合同"
            "TYPE_CONTRACT" -> "合同"
            "TYPE_RECEIVABLE" -> "应收应付"
            "TYPE_REIMBURSEMENT_ME" -> "我的报销"
            "TYPE_REIMBURSEMENT" -> "报销"
            "TYPE_LOAN_ME" -> "我的借还款"
            "TYPE_BUDGET" -> "预算"
            else -> "收支"
        }

        /**
         * Builds the fragment; the type travels in the arguments Bundle under "PARAM_TYPE".
         */
        fun newInstance(type: String): ChartNewFragment {
            return ChartNewFragment().apply {
                arguments = Bundle().apply {
                    // The String is stored as a Serializable, and initView reads it back with
                    // getString under the same key.
                    putSerializable("PARAM_TYPE", type)
                }
            }
        }
    }
}
