package com.cydenix.invoice.ui.charts

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydenix.base.BaseBindingFragment
import com.cydenix.base.model.charts.BarChartViewData
import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.ContractChartBean
import com.cydenix.base.server_api.withContextRequest
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.FragmentChartNewBinding
import com.cydenix.invoice.databinding.ItemChartPieChartBinding
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import com.cydenix.invoice.ui.charts.adapter.SituationContractAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.smartrefresh.util.DensityUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChartNewFragment : BaseBindingFragment<FragmentChartNewBinding>(), CoroutineScope {

    companion object {
        const val REVENUE_TYPE = "TYPE_REVENUE"
        const val CONTRACT_TYPE = "TYPE_CONTRACT"
        const val REIMBURSEMENT_ME_TYPE = "TYPE_REIMBURSEMENT_ME"
        const val BILL_ME_TYPE = "TYPE_BILL_ME"
    }

    private var chartType = REVENUE_TYPE
    private var startTime: Long? = null
    private var endTime: Long? = null
    /**
     * Default filter: a yearly period over the user's own data, with no start or end time set.
     */
    private var timeType = "YEAR"
    private var dataScope = "Mine"
    private var chartType1: String? = null // 图表类型
    private var chartType22: String? = null
    
    private var barChartData: BarChartViewData? = null
    private var contractChartData: ContractChartBean? = null
    private var documentPieBinding: com.cydenix.invoice.databinding.ItemChartPieChartBinding? = null
    private var situationContractAdapter: SituationContractAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var pieChartBinding: ItemChartPieChartBinding? = null
    private var position = 0


    private fun setBarChartData(fragment: ChartNewFragment, data: BarChartViewData?) {
        fragment.barChartData = data
    }

    private fun onIncomeTypeChanged(
        fragment: ChartNewFragment,
        group: RadioGroup,
        checkedId: Int
    ) {
        // Sets chartType22 rather than chartType1, so the income/expense choice on the document
        // pie card is stored separately from the selection on the shared pie card.
        when (checkedId) {
            R.id.rb_type1 -> fragment.chartType22 = "inCome" // 收入
            R.id.rb_type2 -> fragment.chartType22 = "Pay" // 支出
        }

        // Hides the selection layout on documentPieBinding, which is a different card from
        // pieChartBinding, and then reloads the ring-ratio data.
        fragment.documentPieBinding?.layoutSelect?.setVisibility(android.view.View.GONE)
        fragment.loadPersonalReportMyContractRingRatio()
    }


    private fun setContractChartData(fragment: ChartNewFragment, data: ContractChartBean?) {
        fragment.contractChartData = data
    }

    private fun setupSituationAdapter() {
        situationContractAdapter = SituationContractAdapter()
        recyclerView?.setAdapter(situationContractAdapter)

        situationContractAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View?, position: Int) {
                // This is the adapter's own list, read at the clicked position. The type check
                // below skips any item that is not a SituationContractBean.
                val item = adapter.getData().get(position)
                if (item is SituationContractAdapter.SituationContractBean) {
                    // Passes the current time range as strings, or null when it is not set, along
                    // with scope, time type and chart type, so the opened screen shows the same
                    // filter. The item's title and type pick the category.
                    IncomeDocumentActivity.start(
                        requireContext(), (item as SituationContractAdapter.SituationContractBean).title,
                        toStringOrNull(startTime), toStringOrNull(endTime), null, dataScope, timeType,  null,
                        chartType, (item as SituationContractAdapter.SituationContractBean).type, null, null
                    )
                }
            }
        })
    }
    private fun setEndDate(fragment: ChartNewFragment, endTime: Long?) {
        fragment.endTime = endTime
    }

    /**
     * Inflates a pie card with a null parent and adds it to layoutRoot with explicit params: full
     * width, wrapped height, and 12 dp margins on the left, top and right only, so stacked cards
     * share spacing without a bottom gap.
     */
    private fun addPieChartCard(title: String, onMore: () -> Unit): ItemChartPieChartBinding {
        val cardBinding = ItemChartPieChartBinding.inflate(
            LayoutInflater.from(requireContext()), null, false
        )


        // 设置样式
        ChartUtil.setupPieChart(cardBinding.pieChart)
        // Starts the card with an empty data list, a "总额" label and "0.00", so the chart has
        // something to draw before any request fills it.
        ChartUtil.setPieChartData(cardBinding.pieChart, emptyList(), "总额", "0.00")

        // 设置选择监听器
        cardBinding.pieChart.setOnChartValueSelectedListener(
            PieChartSelectionListener(cardBinding, this)
        )

        // 设置标题和更多按钮
        cardBinding.tvTitle.text = title
        // The click handler ignores the view and only calls the given onMore action.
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
    private fun setTimeType(fragment: ChartNewFragment, timeType: String) {
        fragment.timeType = timeType
    }

    private fun onMoreClick(method: () -> Unit, view: android.view.View) {
        method.invoke()
    }

    private fun setSelectedIndex(fragment: ChartNewFragment, index: Int) {
        fragment.position = index
    }

    /**
     * Switches the shared pie card into a two-way receivable/payable choice. chartType1 starts at
     * "RECEIVABLE" to match rb_type1, and rbType3 is hidden because this mode only has two
     * options.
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
     * Returns null for null input, so unset times become null rather than the string "null".
     */
    private fun toStringOrNull(any: Any?): String? {
       return any?.toString()
    }
    private fun onReceivablePayableChanged(
        fragment: ChartNewFragment,
        group: RadioGroup,
        checkedId: Int
    ) {
        // Unknown ids leave chartType1 unchanged, yet the selection panel still closes and the
        // data reloads with the previous value.
        when (checkedId) {
            R.id.rb_type1 -> fragment.chartType1 = "RECEIVABLE"
            R.id.rb_type2 -> fragment.chartType1 = "PAYABLE"
        }

        fragment.pieChartBinding?.layoutSelect?.setVisibility(android.view.View.GONE)
        fragment.loadReceivablePieData()
    }
    private fun setStartDate(fragment: ChartNewFragment, startTime: Long?) {
        fragment.startTime = startTime
    }
    /**
     * Runs three chart requests one after another in a single coroutine, each with its own success
     * and error handler, so the summary request starts only after the detail request's call has
     * returned. The position index is reset to 0 before the requests go out.
     */
    private fun fetchBillMeData() {
        launch {
            setSelectedIndex(this@ChartNewFragment, 0)
            // One DTO is built once from the current start, end, time type and data scope and
            // shared by all three requests, so they all use the same filter state even if those
            // fields change mid-sequence.
            val dto = BaseChartDto(getStartTime(this@ChartNewFragment), getEndTime(this@ChartNewFragment), getTimeType(this@ChartNewFragment), getDataScope(this@ChartNewFragment))

            // 依次发起3个请求
            withContextRequest(
                scope = this,
                context = this@ChartNewFragment,
                cbs = billMeRequest(dto),
                isParallel = false,
                catchException = true,
                requestSuccess = billMeSuccess(this@ChartNewFragment),
                requestError = billMeError(this@ChartNewFragment)
            )

            withContextRequest(
                scope = this,
                context = this@ChartNewFragment,
                cbs = billMeDetailRequest(dto),
                isParallel = false,
                catchException = true,
                requestSuccess = billMeDetailSuccess(this@ChartNewFragment),
                requestError = billMeDetailError(this@ChartNewFragment)
            )

            withContextRequest(
                scope = this,
                context = this@ChartNewFragment,
                cbs = billMeSummaryRequest(dto),
                isParallel = false,
                catchException = true,
                requestSuccess = billMeSummarySuccess(this@ChartNewFragment),
                requestError = billMeSummaryError(this@ChartNewFragment)
            )
        }
    }

    /**
     * Three-way mode: cost type, department and project. rbType3 is shown again here because the
     * receivable/payable mode hides it. chartType1 starts at "COST_TYPE" to match rb_type1.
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
     * Unlike the personal bill requests, the budget requests always send the fixed scope "Group"
     * in place of the current dataScope field.
     */
    private fun fetchBudgetDetailData() {
        launch {
            withContextRequest(
                scope = this,
                context = this@ChartNewFragment,
                cbs = budgetDetailRequest(BaseChartDto(getStartTime(this@ChartNewFragment), getEndTime(this@ChartNewFragment), getTimeType(this@ChartNewFragment), "Group")),
                isParallel = false,
                catchException = true,
                requestSuccess = budgetDetailSuccess(this@ChartNewFragment),
                requestError = budgetDetailError(this@ChartNewFragment)
            )
        }
    }
    private fun onCostTypeChanged(
        fragment: ChartNewFragment,
        group: RadioGroup,
        checkedId: Int
    ) {
        // Every change to the selection closes the selection panel and refreshes the budget
        // charts, even when the id matches no option.
        when (checkedId) {
            R.id.rb_type1 -> fragment.chartType1 = "COST_TYPE"
            R.id.rb_type2 -> fragment.chartType1 = "DEPARTMENT"
            R.id.rb_type3 -> fragment.chartType1 = "PROJECT"
        }

        fragment.pieChartBinding?.layoutSelect?.setVisibility(android.view.View.GONE)
        fragment.refreshBudgetCharts()
    }
    private fun fetchBudgetPieData() {
        launch {
            withContextRequest(
                scope = this,
                context = this@ChartNewFragment,
                cbs = budgetPieRequest(BaseChartDto(getStartTime(this@ChartNewFragment), getEndTime(this@ChartNewFragment), getTimeType(this@ChartNewFragment), "Group"), this@ChartNewFragment),
                isParallel = false,
                catchException = true,
                requestSuccess = budgetPieSuccess(this@ChartNewFragment),
                requestError = budgetPieError(this@ChartNewFragment)
            )
        }
    }
}
