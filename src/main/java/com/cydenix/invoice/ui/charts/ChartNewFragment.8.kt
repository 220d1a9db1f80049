package com.cydenix.invoice.ui.charts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydenix.base.BaseBindingFragment
import com.cydenix.base.model.charts.BarChartViewData
import com.cydenix.invoice.databinding.FragmentChartNewBinding
import com.cydenix.invoice.databinding.ItemChartPieChartBinding
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import com.cydenix.invoice.ui.charts.adapter.SituationAdapter
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

class ChartNewFragment : BaseBindingFragment<FragmentChartNewBinding>(), CoroutineScope {

    private var recyclerView: RecyclerView? = null
    private var situationAdapter: SituationAdapter? = null
    private var pieChartBinding: ItemChartPieChartBinding? = null
    private var documentPieBinding: ItemChartPieChartBinding? = null
    private var barChartData: BarChartViewData? = null
    private var chartType = "TYPE_REVENUE"

    private var dataScope = "Mine"

    /**
     * 根据类型动态创建视图
     */
    private fun initViewByType() {
        // The root is emptied before a new RecyclerView is added, so calling this again for
        // another chart type leaves only the new type's cards and never stacks them.
        binding.layoutRoot.removeAllViews()
        recyclerView = ChartUtil.createRecyclerView(requireContext())
        binding.layoutRoot.addView(recyclerView)

        // Unmatched chart types add nothing after the empty RecyclerView and leave dataScope at
        // its previous value.
        when (chartType) {
            REVENUE_TYPE -> {
                // 收支管理 - 数据处于本团队
                binding.ivHintTitle.visibility = View.VISIBLE
                binding.ivHintTitle.setOnClickListener { showPreviousPeriodTip(it) }  // 文字按钮说明弹窗
                // dataScope is read lazily by the legend and card click lambdas below, so the
                // value set here is the one passed when the user taps, not when the card is built.
                dataScope = "Group" // 数据处于本团队

                // The adapter must exist before the bar and pie cards are added, because those
                // cards are built on top of it.
                setupAdapter()

                // 年收支月度趋势
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                addBarChartCard("${currentYear}年收支月度趋势")
                // 收支单据分布
                pieChartBinding = addPieChartCard("收支单据分布") {
                    IncomeExpenditureDocumentActivity.start(
                        requireContext(),
                        formatDate(startTime),
                        formatDate(endTime),
                        null,
                        filterId,
                        "PIE_MANAGE_REVENUE",
                        "收支单据分布",
                        dataScope,
                        documentFilter,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }

                // The type radios are set up after the pie card exists, so they can act on
                // pieChartBinding.
                setupTypeRadios()

                // 设置图例列表的点击事件
                pieChartBinding?.rvList?.adapter?.let {
                    (it as? PieChartLegendAdapter)?.setOnItemClickListener { adapter, view, position ->
                        onPieManageRevenueClick(this, adapter, view, position)
                    }
                }
                // 获取枚举字典
                loadEnumDictionary()
                // 获取年收支月度趋势
                loadRevenueTrendData()
                // 获取"收支单据分布"饼图
                loadRevenuePie()
            }

            "TYPE_LOAN_ME" -> {
                binding.ivHintTitle.visibility = View.VISIBLE
                binding.ivHintTitle.setOnClickListener { showLoanMeHint(it) }  // 文字按钮说明弹窗
                binding.ivHint.visibility = View.VISIBLE
                binding.ivHint.setOnClickListener { showLoanMeStatsHint(it) } // 说明弹窗
                dataScope = "Mine"

                setupAdapter()
                // This branch has no bar chart, so only pieChartBinding is assigned;
                // documentPieBinding keeps whatever value an earlier call left in it.
                pieChartBinding = addPieChartCard("借还款占比") {
                    IncomeExpenditureDocumentActivity.start(
                        requireContext(),
                        formatDate(startTime),
                        formatDate(endTime),
                        null,
                        filterId,
                        "PIE_LOAN_ME",
                        "借还款占比",
                        dataScope,
                        documentFilter,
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
                        onLoanLegendClick(this, adapter, view, position)
                    }
                }
                loadLoanPie()
            }

            "TYPE_REIMBURSEMENT_ME" -> {
                // The reimbursement and contract branches build no cards here, and pieChartBinding
                // and documentPieBinding are left as they were.
                binding.ivHintTitle.visibility = View.VISIBLE
                binding.ivHintTitle.setOnClickListener { showReimbursementMeHint(it) }  // 文字按钮说明弹窗
                dataScope = "Mine"
                // Both reimbursement types share one loader, and the two branches differ only in
                // dataScope and the hint popup, so loadReimbursementData should read dataScope
                // instead of branching on chartType.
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
                binding.ivHintTitle.setOnClickListener { showPreviousPeriodTipAlt(it) }  // 文字按钮说明弹窗
                binding.ivHint.visibility = View.VISIBLE
                binding.ivHint.setOnClickListener { showReceivableStatsHint(it) } // 右上角自定义统计弹窗
                dataScope = "Group" // 本团队

                setupAdapter()
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                addBarChartCard("${currentYear}年应收应付月度趋势")
                pieChartBinding = addPieChartCard("应收应付单据分布") {
                    IncomeExpenditureDocumentActivity.start(
                        requireContext(),
                        formatDate(startTime),
                        formatDate(endTime),
                        null,
                        filterId,
                        "PIE_MANAGE_RECEIVABLE",
                        "应收应付单据分布",
                        dataScope,
                        documentFilter,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }
                // 设置图例列表的点击事件
                setupReceivablePayableMode()
                // The legend listener is attached after setupReceivablePayableMode, so any adapter
                // that call puts in place is the one that gets the listener.
                pieChartBinding?.rvList?.adapter?.let {
                    (it as? PieChartLegendAdapter)?.setOnItemClickListener { adapter, view, position ->
                        onReceivableLegendClick(this, adapter, view, position)
                    }
                }
                // 第二个饼图：其他应收（包含单选按钮组）
                documentPieBinding = addPieChartCard("其他应收") {
                    // This second card opens the document list with a different key,
                    // PIE_MANAGE_RECEIVABLE2, but uses the same documentFilter as the first card.
                    IncomeExpenditureDocumentActivity.start(
                        requireContext(),
                        formatDate(startTime),
                        formatDate(endTime),
                        null,
                        filterId,
                        "PIE_MANAGE_RECEIVABLE2",
                        "其他应收",
                        dataScope,
                        documentFilter,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }
                // 显示单选按钮组
                documentPieBinding?.rgType?.visibility = View.VISIBLE

                // Only the first radio is used here, relabelled, and the other two are hidden, so
                // the group shows a single choice.
                documentPieBinding?.rbType1?.text = "员工借款"
                documentPieBinding?.rbType2?.visibility = View.GONE
                documentPieBinding?.rbType3?.visibility = View.GONE

                // 默认选中第一个
                documentPieBinding?.rbType1?.isChecked = true

                // 设置图例列表的点击事件
                documentPieBinding?.rvList?.adapter?.let {
                    (it as? PieChartLegendAdapter)?.setOnItemClickListener { adapter, view, position ->
                        onReceivablePie2LegendClick(this, adapter, view, position)
                    }
                }

                // Loads run in this order: details, trend, the second pie and then the first pie.
                // Each one targets a binding that was already created above.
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
                binding.ivHintTitle.setOnClickListener { showBudgetHint(it) }  // 文字按钮说明弹窗
                dataScope = "Group" // 默认数据处于本团队

                setupAdapter()
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                addBarChartCard("${currentYear}年预算执行月度趋势")
                // 预算总额分布
                pieChartBinding = addPieChartCard("预算总额分布") {
                    IncomeExpenditureDocumentActivity.start(
                        requireContext(),
                        formatDate(startTime),
                        formatDate(endTime),
                        null,
                        filterId,
                        "PIE_MANAGE_BUDGET1",
                        "预算总额分布",
                        dataScope,
                        documentFilter,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }
                // 获取第一个饼图数据（预算总额分布）
                loadBudgetTotalPie()
                // 设置图例列表的点击事件
                pieChartBinding?.rvList?.adapter?.let {
                    (it as? PieChartLegendAdapter)?.setOnItemClickListener { adapter, view, position ->
                        onBudgetLegendClick(this, adapter, view, position)
                    }
                }
                // 预算超标单据分布
                documentPieBinding = addPieChartCard("预算超标单据分布") {
                    // Only this card passes overBudgetDocumentFilter; every other card in this
                    // method passes documentFilter.
                    IncomeExpenditureDocumentActivity.start(
                        requireContext(),
                        formatDate(startTime),
                        formatDate(endTime),
                        null,
                        filterId,
                        "PIE_MANAGE_BUDGET2",
                        "预算超标单据分布",
                        dataScope,
                        overBudgetDocumentFilter,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }
                // 获取第二个饼图数据（预算超标单据分布）
                loadBudgetOverrunPie()
                // 设置图例列表的点击事件
                documentPieBinding?.rvList?.adapter?.let {
                    (it as? PieChartLegendAdapter)?.setOnItemClickListener { adapter, view, position ->
                        onBudgetOverrunLegendClick(this, adapter, view, position)
                    }
                }
                // fetchBudgetDetailData and fetchBudgetPieData run next to loadBudgetTotalPie and
                // loadBudgetPieData, so there are more budget loaders than budget cards.
                fetchBudgetDetailData()
                // 获取预算执行月度趋势
                loadBudgetTrendData()
                fetchBudgetPieData()
                loadBudgetPieData()
            }

            CONTRACT_ME_TYPE -> {
                // 合同管理 - 默认展示与我相关
                binding.ivHintTitle.visibility = View.VISIBLE
                binding.ivHintTitle.setOnClickListener { showContractMeHint(it) }  // 文字按钮说明弹窗
                dataScope = "Mine"
                initContractData()
            }

            "TYPE_CONTRACT" -> {
                // 合同管理 - 数据处于本团队
                binding.ivHintTitle.visibility = View.VISIBLE
                binding.ivHintTitle.setOnClickListener { showContractHint(it) }  // 文字按钮说明弹窗
                dataScope = "Group" // 数据处于本团队
                initContractData()
            }

            "TYPE_BILL_ME" -> {
                // 单据分析
                binding.ivHintTitle.visibility = View.GONE
                // Bill analysis has no title hint, and its counts are in items ("条") rather than
                // money, so the adapter unit is set before any data arrives.
                dataScope = "Mine"

                setupAdapter()
                situationAdapter?.setUnit("条")
                pieChartBinding = addPieChartCard("单据名称分布（条）") {
                    IncomeExpenditureDocumentActivity.start(
                        requireContext(),
                        formatDate(startTime),
                        formatDate(endTime),
                        null,
                        filterId,
                        "PIE_BILL_ME1",
                        "单据名称分布（条）",
                        dataScope,
                        documentFilter,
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
                        onPieBillMeOneClick(this, adapter, view, position)
                    }
                }
                documentPieBinding = addPieChartCard("单据风险分布（次）") {
                    // The title passed on tap is "单据风险分布" without the "（次）" suffix shown on the
                    // card.
                    IncomeExpenditureDocumentActivity.start(
                        requireContext(),
                        formatDate(startTime),
                        formatDate(endTime),
                        null,
                        filterId,
                        "PIE_BILL_ME2",
                        "单据风险分布",
                        dataScope,
                        documentFilter,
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
                        onPieBillMeTwoClick(this, adapter, view, position)
                    }
                }
                // Both pies are filled with an empty list and a centre value of "0" so they render
                // a zero state until loadBillMeData fills them.
                ChartUtil.setPieChartData(pieChartBinding?.pieChart, emptyList(), "", "0")
                ChartUtil.setPieChartData(documentPieBinding?.pieChart, emptyList(), "", "0")
                // 获取两个饼图的数据
                loadBillMeData()

            }
        }
    }

    /**
     * REVENUE_TYPE equals the default chartType, so a fragment whose type is never set shows the
     * revenue layout.
     */
    companion object {

        const val REVENUE_TYPE = "TYPE_REVENUE"
        const val CONTRACT_ME_TYPE = "TYPE_CONTRACT_ME"
    }

}
