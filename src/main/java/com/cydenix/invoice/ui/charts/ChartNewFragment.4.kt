package com.cydenix.invoice.ui.charts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cydenix.base.BaseBindingFragment
import com.cydenix.base.model.charts.ContractChartBean
import com.cydenix.common.util.ToastUtils
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.FragmentChartNewBinding
import com.cydenix.invoice.databinding.ItemCharCombinedChartBinding
import com.cydenix.invoice.databinding.ItemChartPieChartBinding
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import com.cydenix.invoice.ui.charts.adapter.SituationAdapter
import com.cydenix.invoice.ui.charts.adapter.SituationContractAdapter
import com.github.mikephil.charting.data.CombinedData
import com.smartrefresh.util.DensityUtil
import kotlinx.coroutines.CoroutineScope

class ChartNewFragment : BaseBindingFragment<FragmentChartNewBinding>(), CoroutineScope {
    private var chartType1: String? = null // 第一个饼图的分组维度：COST_TYPE / DEPARTMENT / PROJECT
    private var chartType22: String? = null // 第二个饼图的分组维度：COST_TYPE / DEPARTMENT / PROJECT
    private var pieChartBinding: ItemChartPieChartBinding? = null
    private var combinedChartBinding: ItemCharCombinedChartBinding? = null
    private var timeType: String = "YEAR"
    private var dataScope: String = "Mine"
    private var chartType2: String = "inCome"  // 收入 inCome / 支出 Pay
    private var barChartIndex = 0 // 图例切换状态：0=全部显示，1=左侧已切换，2=右侧已切换
    private var chartMode = 0 // 合并图图例状态：0=全部显示，1=收入已切换，2=支出已切换


    private var contractChartData: ContractChartBean? = null

    private var documentPieBinding: ItemChartPieChartBinding? = null

    private var situationAdapter: SituationAdapter? = null

    private var situationContractAdapter: SituationContractAdapter? = null

    private var startTime: Long? = null
    private var endTime: Long? = null

    private fun initPieChartTypeRadios() {
        // Set the default in code so a request made before any radio click still has a dimension.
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

            // Hide the selector once a dimension is chosen, then reload the first pie with the new
            // chartType1.
            pieChartBinding?.layoutSelect?.visibility = View.GONE
            fetchBudgetPieData()
        }


    }


    /**
     * The view argument is unused; the toast only explains that the figures are totals up to now.
     */
    private fun showReceivableHint(view: View?) {
        ToastUtils.show("此处数据统计的是截止到当前的应收应付款")
    }

    private fun onFirstDotPairClick(
        fragment: ChartNewFragment, leftDot: View, rightDot: View, card: View?
    ) {
        // 第一组：在 0 与 1 之间切换
        when (fragment.barChartIndex) {
            // With the group at 0 this pair switches to 1; from 2 no branch matches, so the dots
            // stay as they are and only the chart is redrawn.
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

    private fun onSecondDotPairClick(
        fragment: ChartNewFragment, leftDot: View, rightDot: View, card: View?
    ) {
        // 第二组：在 0 与 2 之间切换
        when (fragment.barChartIndex) {
            // With the group at 0 this pair switches to 2; from 1 no branch matches, so only one
            // pair can be toggled at a time and the other pair's clicks do nothing until it is
            // restored.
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

    private fun initDocumentTypeRadios() {
        // Default for the second pie, kept separate so the two pies can group by different
        // dimensions.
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

            // Same as the first pie, but this one reloads through loadBudgetPieData with
            // chartType22.
            documentPieBinding?.layoutSelect?.visibility = View.GONE
            loadBudgetPieData()
        }


    }



    /**
     * Opens the document list for one clicked pie legend entry. The id picks which argument slot
     * gets the entry's type. Time bounds are sent as nullable strings, so an unset range goes as
     * null. Ids that are not listed do nothing.
     */
    private fun openPieDetail(id: String, data: PieChartLegendAdapter.PieChartLegendData) {
        when (id) {
            "PIE_MANAGE_REVENUE", "PIE_MANAGE_RECEIVABLE" -> {
                IncomeDocumentActivity.start(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, null, null, null, chartType1, null, null, null, "${data.type}", null,
                    null, null, null
                )
            }

            "PIE_CONTRACT_ME1" -> {
                IncomeDocumentActivity.start(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, null, null, null, chartType1, "${data.type}", null, null, null, null,
                    null, null, null
                )
            }

            "PIE_CONTRACT_ME2" -> {
                // The second chart's grouping comes from chartType22, not chartType1, so the
                // detail screen matches the second pie's radio group.
                IncomeDocumentActivity.start(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, null, null, null, chartType22, null, "${data.type}", null, null, null,
                    null, null, null
                )
            }
            "PIE_MANAGE_BUDGET1"-> {
                // The budget and first reimbursement branches pass the same argument layout and
                // differ only in which grouping field they use.
                IncomeDocumentActivity.start(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, null, null, null, chartType1, null, null, null, null, "${data.type}",
                    null, null, null
                )
            }
            "PIE_MANAGE_BUDGET2"-> {
                IncomeDocumentActivity.start(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, null, null, null, chartType22, null, null, null, null, "${data.type}",
                    null, null, null
                )
            }

            "PIE_LOAN_ME" -> {
                // The loan pie passes the type in the eleventh argument and sends no grouping
                // dimension.
                IncomeDocumentActivity.start(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, "${data.type}", null, null, null, null, null, null, null, null,
                    null, null, null
                )
            }

            "PIE_REIMBURSEMENT_ME_1" -> {
                IncomeDocumentActivity.start(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, null, null, null, chartType1, null, null, null, null, "${data.type}",
                    null, null, null
                )
            }

            "PIE_REIMBURSEMENT_ME_2" -> {
                // Unlike the other branches, the legend type goes in the seventh argument here and
                // no pie grouping dimension is passed.
                IncomeDocumentActivity.start(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null,
                    "${data.type}", dataScope, timeType, id, null, null, null, null, null, null, null, null, null,
                    null, null, null
                )
            }

            "PIE_BILL_ME1" -> {
                IncomeDocumentActivity.start(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, null, null, null, chartType1, null, null, null, "${data.type}", null,
                    null, null, null
                )
            }
            "PIE_BILL_ME2" -> {
                // This branch passes the type in the second-to-last argument, and the receivable
                // branch below passes it in the last argument; the argument position is what tells
                // the detail screen which filter the type belongs to.
                IncomeDocumentActivity.start(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, null, null, null, chartType1, null, null, null, null, null,
                    null, "${data.type}", null
                )
            }
            "PIE_MANAGE_RECEIVABLE2" -> {
                IncomeDocumentActivity.start(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), null, null, null,
                    dataScope, timeType, id, null, null, null, chartType1, null, null, null, null, null,
                    null, null, "${data.type}"
                )
            }
            else -> {

            }
        }
    }


    private fun initViewByType(text: String) {
        val inflater = LayoutInflater.from(requireContext())

        // The card is inflated without a parent and added to layoutRoot below with explicit
        // params. With no parent, margins from the item's XML root would not apply.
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
                // Switching between income and pay reloads the data instead of reusing the cached
                // contractChartData.
                loadMyContractCombinedData()

            }
        }
        combinedChartBinding = chartBinding

        binding.layoutRoot.addView(
            chartBinding.root,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // 12dp margins on the left, top and right; the bottom is 0 so stacked cards are
                // spaced only by their top margins.
                setMargins(DensityUtil.dp2px(12f), DensityUtil.dp2px(12f), DensityUtil.dp2px(12f), 0)
            })

        // The legend listeners are bound after the binding is stored, so the handlers get the same
        // binding that was just added.
        combinedChartBinding?.run {
            layoutIncome.setOnClickListener { onIncomeLegendClick(this) }
            layoutPay.setOnClickListener { onPayLegendClick(this) }
        }

        // 设置空数据
        combinedChartBinding?.combinedChart?.data = CombinedData()

    }

    private fun onIncomeLegendClick(chartBinding: ItemCharCombinedChartBinding) {
        // chartMode 0 and 1 toggle here; when pay is hidden (2), clicking the income legend
        // changes no state but still redraws.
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

        // Re-renders with the current income/pay selection after the legend state changes. If
        // contractChartData has not loaded yet, null is passed. Any chartType2 value other than
        // the two listed skips the redraw.
        when (chartType2) {
            "inCome" -> setChartData(contractChartData?.incomeAmountMonthReport)
            "Pay" -> setChartData(contractChartData?.payAmountMonthReport)
        }
    }

    private fun onPayLegendClick(chartBinding: ItemCharCombinedChartBinding) {
        // chartMode 0 and 2 toggle here; when income is hidden (1), the pay legend click only
        // redraws.
        when (chartMode) {
            0 -> {
                chartMode = 2
                chartBinding.viewDotPay.setCardBackgroundColor(getColor(R.color.gray_9CA3B7))
                // The middle pay dot keeps the same light blue in both states; only the outer dots
                // show the toggle.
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

    companion object {
        const val TYPE_REVENUE = "TYPE_REVENUE"
        const val TYPE_RECEIVABLE = "TYPE_RECEIVABLE"
    }
}
