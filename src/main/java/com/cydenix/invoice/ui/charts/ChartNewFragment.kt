package com.cydenix.invoice.ui.charts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydenix.base.BaseBindingFragment
import com.cydenix.base.model.charts.BarChartViewData
import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.ContractChartBean
import com.cydenix.base.server_api.withContextRequest
import com.cydenix.common.util.ToastUtils
import com.cydenix.invoice.databinding.FragmentChartNewBinding
import com.cydenix.invoice.databinding.ItemCharBarChartBinding
import com.cydenix.invoice.databinding.ItemCharCombinedChartBinding
import com.cydenix.invoice.databinding.ItemChartPieChartBinding
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import com.cydenix.invoice.ui.charts.adapter.SituationAdapter
import com.cydenix.invoice.ui.charts.adapter.SituationContractAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Also acts as its own CoroutineScope, so the bare launch calls in the load methods start on this
 * fragment's scope rather than a caller's.
 */
class ChartNewFragment private constructor() : BaseBindingFragment<FragmentChartNewBinding>(), CoroutineScope {
    private val coroutineScope = MainScope()
    private var timeType: String = "YEAR"
    private var startTime: Long? = null
    private var endTime: Long? = null
    private var chartType: String = REVENUE_TYPE
    private var chartType1: String? = null
    private var chartType22: String? = null
    private var chartType2: String = "inCome"//收入支出
    private var dataScope: String = "Mine"

    private var pieChartBinding: ItemChartPieChartBinding? = null
    private var documentPieBinding: ItemChartPieChartBinding? = null
    private var barChartBinding: ItemCharBarChartBinding? = null
    private var combinedChartBinding: ItemCharCombinedChartBinding? = null

    private var recyclerView: RecyclerView? = null
    private var isLoaded = false
    private var situationAdapter: SituationAdapter? = null
    private var situationContractAdapter //合同
            : SituationContractAdapter? = null

    private var barChartData: BarChartViewData? = null

    private var contractChartData: ContractChartBean? = null

    private var barChartIndex: Int = 0

    private var chartMode: Int = 0

    private var position: Int = 0

    private fun loadReceivableDetailData() {
        launch {
            // Every receivable request sends emObjectType "Group" whatever dataScope holds, and
            // all read the same startTime, endTime and timeType fields.
            val dto = BaseChartDto(
                startTime = startTime, endTime = endTime, dataType = timeType,
                emObjectType = "Group"
            )
            withContextRequest(
                this@ChartNewFragment,
                { receivableDetailRequest(dto) },
                false,
                true,
                { receivableDetailSuccess(it) },
                { receivableDetailError(it) },
            )
        }
    }

    private fun loadReceivablePieData() {
        launch {
            val dto = BaseChartDto(
                startTime = startTime, endTime = endTime, dataType = timeType,
                emObjectType = "Group"
            )
            withContextRequest(
                this@ChartNewFragment,
                { receivablePieRequest(dto, this@ChartNewFragment) },
                false,
                true,
                { receivablePieSuccess(it) },
                { receivablePieError(it) },
            )
        }
    }

    private fun loadReceivablePieData2() {
        launch {
            val dto = BaseChartDto(
                startTime = startTime, endTime = endTime, dataType = timeType,
                emObjectType = "Group"
            )
            withContextRequest(
                this@ChartNewFragment,
                { receivablePie2Request(dto) },
                false,
                true,
                { receivablePie2Success(it) },
                { receivablePie2Error(it) },
            )
        }
    }

    private fun loadReceivableTrendData() {
        launch {
            val dto = BaseChartDto(
                startTime = startTime, endTime = endTime, dataType = timeType,
                emObjectType = "Group"
            )
            withContextRequest(
                this@ChartNewFragment,
                { receivableTrendRequest(dto) },
                false,
                true,
                { receivableTrendSuccess(it) },
                { receivableTrendError(it) },
            )
        }
    }

    private fun loadReimbursementData() {
        // Order matters: the adapter and cards are created first, the legend listeners are
        // attached to the card bindings next, and the three loads run last.
        setupAdapter()
        // The title uses the device's current calendar year, not the selected startTime/endTime
        // range.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val title1 = "${currentYear}年报销月度趋势"
        addBarChartCard(title1)

        // Tapping the card header passes dataType null, so the list page opens for the whole chart
        // rather than for one slice.
        pieChartBinding = addPieChartCard("已报销费用类型占比") {
            IncomeExpenditureDocumentActivity.start(
                requireContext(),
                displayStringOf(startTime),
                displayStringOf(endTime),
                dataType = null,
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

        // The cost-type mode switch is set up only for the Group scope and sits between the two
        // pie cards; the Mine scope skips it.
        if (dataScope == "Group") {
            setupCostTypeMode()
        }

        // The listener is attached only when the legend adapter is a PieChartLegendAdapter; with
        // no binding, list or adapter, legend taps do nothing.
        pieChartBinding?.rvList?.adapter?.let {
            if (it is PieChartLegendAdapter) {
                it.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
                    item?.let {
                        // An "Other" slice groups several types, so it opens the document list
                        // with the item's type and amounts. Any other slice shows its detail in
                        // place.
                        if (item.isOther) {
                            IncomeExpenditureDocumentActivity.start(
                                requireContext(),
                                displayStringOf(startTime),
                                displayStringOf(endTime),
                                dataType = item.type.toString(),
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
                            showLegendDetail("PIE_REIMBURSEMENT_ME_1", item)
                        }
                    }

                }
            }
        }
        // The second pie uses its own key "PIE_REIMBURSEMENT_ME_2" and chartType22, while the
        // first uses chartType1, so the two drill-downs stay separate.
        documentPieBinding = addPieChartCard("已报销单据分布") {
            IncomeExpenditureDocumentActivity.start(
                requireContext(),
                displayStringOf(startTime),
                displayStringOf(endTime),
                dataType = null,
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
        documentPieBinding?.rvList?.adapter?.let {
            if (it is PieChartLegendAdapter) {
                it.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
                    item?.let {
                        if (item.isOther) {
                            IncomeExpenditureDocumentActivity.start(
                                requireContext(),
                                displayStringOf(startTime),
                                displayStringOf(endTime),
                                dataType = item.type.toString(),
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
                            showLegendDetail("PIE_REIMBURSEMENT_ME_2", item)
                        }
                    }

                }
            }
        }
        // These run after both pie bindings exist, so results can be drawn into cards that are
        // already laid out.
        loadReimbursementMeDetailData()
        loadReimbursementItemTopData()
        loadReimbursementDepartmentTopData()
    }

    private fun showPeriodAlignmentToast(view: View) {
        // 显示提示框
        ToastUtils.show("较上期数据以本期结束时间为准")
    }

    private fun showCustomStatsToast(view: View) {
        // 显示提示框
        ToastUtils.show("1.较上期数据以本期结束时间为准；\n2.自定义统计数据为是周期为自定义的预算方案")
    }

    /**
     * Shared click handler for the first receivable pie legend. It follows the same "Other" rule
     * as the reimbursement legends, using key "PIE_MANAGE_RECEIVABLE".
     */
    private fun onReceivableLegendClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
        item?.let {
            if (item.isOther) {
                // 点击"其他"类型，跳转到列表页面
                IncomeExpenditureDocumentActivity.start(
                    requireContext(),
                    displayStringOf(startTime),
                    displayStringOf(endTime),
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
                showLegendDetail("PIE_MANAGE_RECEIVABLE", item)
            }

        }
    }

    /**
     * Same as onReceivableLegendClick, but uses key "PIE_MANAGE_RECEIVABLE2" so the list page can
     * tell the second pie apart. It still passes chartType1.
     */
    private fun onReceivablePie2LegendClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
        item?.let {
            if (item.isOther) {
                // 点击"其他"类型，跳转到列表页面
                IncomeExpenditureDocumentActivity.start(
                    requireContext(),
                    displayStringOf(startTime),
                    displayStringOf(endTime),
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
                showLegendDetail("PIE_MANAGE_RECEIVABLE2", item)
            }
        }
    }

    /**
     * Only an "Other" slice reacts here. Budget slices that are not "Other" have no detail view
     * and are ignored.
     */
    private fun onBudgetLegendClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
        item?.let {
            if (item.isOther) {
                // 点击"其他"类型，跳转到列表页面
                IncomeExpenditureDocumentActivity.start(
                    requireContext(),
                    displayStringOf(startTime),
                    displayStringOf(endTime),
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
     * The TYPE_* strings are the values stored under PARAM_TYPE_KEY. The *_ME variants are the
     * personal ("Mine") versions of the group chart types.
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
    }
}
