package com.cydenix.invoice.ui.charts

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydenix.base.BaseBindingFragment
import com.cydenix.base.model.charts.BarChartViewData
import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.server_api.withContextRequest
import com.cydenix.common.util.ToastUtils
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.FragmentChartNewBinding
import com.cydenix.invoice.databinding.ItemCharBarChartBinding
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import com.cydenix.invoice.ui.charts.adapter.SituationAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The class delegates to MainScope, so each launch in this class starts on the main dispatcher.
 */
class ChartNewFragment : BaseBindingFragment<FragmentChartNewBinding>(), CoroutineScope by MainScope() {

    /**
     * This is sent as timeType in every request body built below.
     */
    private var timeType: String = "YEAR"

    /**
     * Both bounds are nullable. Null is passed as-is into BaseChartDto and through toStringOrNull
     * to the detail pages.
     */
    private var startTime: Long? = null
    private var endTime: Long? = null

    private var chartType: String = "TYPE_REVENUE"
    private var chartType2: String = "inCome"
    private var chartType1: String? = null
    private var barChartData: BarChartViewData? = null
    /**
     * This is sent as dataType for the personal charts. It also selects the click routing in
     * onPieReimbursementMe1Click and the label layout in getReimbursementMePieData.
     */
    private var dataScope: String = "Mine"
    private var chartType22: String? = null

    private var situationAdapter: SituationAdapter? = null

    private var recyclerView: RecyclerView? = null

    private var barChartBinding: ItemCharBarChartBinding? = null

    /**
     * This holds the index of the legend entry matched after a load, or -1 when none matched.
     */
    private var position = 0

    private fun onPieReimbursementMe1Click(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        val data = adapter.data[index] as? PieChartLegendAdapter.PieChartLegendData
        if (data != null) {
            // Entries flagged isOther open the document list with the chart key and the current
            // time filter. The ratio, money and total are forwarded so the next screen can show
            // them.
            if (data.isOther) {
                IncomeExpenditureDocumentActivity.start(
                    requireContext(), toStringOrNull(startTime), toStringOrNull(endTime),
                    data.type.toString(), timeType, "PIE_REIMBURSEMENT_ME_1", data.name, dataScope, chartType1,
                    data.ratio, data.money, data.totalAmount, null, null
                )
            } else if (dataScope == "Group") {
                // In the "Group" scope, non-"other" slices open the report page instead of the
                // shared legend handler. A null chartType1 is sent as "COST_TYPE".
                ReportReimbursementPageActivity.start(
                    requireContext(), data.name, toStringOrNull(startTime), toStringOrNull(endTime), timeType,
                    dataScope, chartType1 ?: "COST_TYPE", data.type.toString(), null, data.totalAmount, data.ratio
                )
            } else {
                onPieLegendClick("PIE_REIMBURSEMENT_ME_1", data)
            }
        }
    }

    private fun onPieManageBudget2Click(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        val data = adapter.data[index] as? PieChartLegendAdapter.PieChartLegendData
        if (data != null) {
            // The "other" slice opens the document list using chartType22 rather than chartType1.
            if (data.isOther) {
                IncomeExpenditureDocumentActivity.start(
                    requireContext(), toStringOrNull(startTime), toStringOrNull(endTime),
                    data.type.toString(), timeType, "PIE_MANAGE_BUDGET2", data.name, dataScope, chartType22,
                    data.ratio, data.money, data.totalAmount, null, null
                )
            } else {
                onPieLegendClick("PIE_MANAGE_BUDGET2", data)
            }
        }
    }

    private fun onPieReimbursementMe2Click(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        val data = adapter.data[index] as? PieChartLegendAdapter.PieChartLegendData
        if (data != null) {
            // The "other" slice is routed with chartType22, the same as the budget pie.
            if (data.isOther) {
                IncomeExpenditureDocumentActivity.start(
                    requireContext(), toStringOrNull(startTime), toStringOrNull(endTime),
                    data.type.toString(), timeType, "PIE_REIMBURSEMENT_ME_2", data.name, dataScope, chartType22,
                    data.ratio, data.money, data.totalAmount, null, null
                )
            } else {
                onPieLegendClick("PIE_REIMBURSEMENT_ME_2", data)
            }
        }
    }

    private fun onPreviousPeriodTipClick(view: View) {
        // The same message is shown by all four previous-period tip handlers.
        ToastUtils.show("\u8f83\u4e0a\u671f\u6570\u636e\u4ee5\u672c\u671f\u7ed3\u675f\u65f6\u95f4\u4e3a\u51c6")
    }

    private fun onPreviousPeriodTipClick2(view: View) {
        ToastUtils.show("\u8f83\u4e0a\u671f\u6570\u636e\u4ee5\u672c\u671f\u7ed3\u675f\u65f6\u95f4\u4e3a\u51c6")
    }

    private fun onPreviousPeriodTipClick3(view: View) {
        ToastUtils.show("\u8f83\u4e0a\u671f\u6570\u636e\u4ee5\u672c\u671f\u7ed3\u675f\u65f6\u95f4\u4e3a\u51c6")
    }

    private fun onPreviousPeriodTipClick4(view: View) {
        ToastUtils.show("\u8f83\u4e0a\u671f\u6570\u636e\u4ee5\u672c\u671f\u7ed3\u675f\u65f6\u95f4\u4e3a\u51c6")
    }

    private fun onLoanTipClick(view: View) {
        ToastUtils.show("\u6b64\u5904\u6570\u636e\u7edf\u8ba1\u7684\u662f\u7b5b\u9009\u65f6\u95f4\u6bb5\u5185\u63d0\u4ea4\u501f\u6b3e\u5355\u636e\u7684\u501f\u8fd8\u6b3e\u60c5\u51b5")
    }

    private fun onPieLoanMeClick(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        val data = adapter.data[index] as? PieChartLegendAdapter.PieChartLegendData
        if (data != null) {
            // The "other" slice is routed with chartType1, like the first reimbursement pie.
            if (data.isOther) {
                IncomeExpenditureDocumentActivity.start(
                    requireContext(), toStringOrNull(startTime), toStringOrNull(endTime),
                    data.type.toString(), timeType, "PIE_LOAN_ME", data.name, dataScope, chartType1,
                    data.ratio, data.money, data.totalAmount, null, null
                )
            } else {
                onPieLegendClick("PIE_LOAN_ME", data)
            }
        }
    }

    private fun getReimbursementMePieData() {
        launch {
            val body = BaseChartDto(startTime = startTime, endTime = endTime, timeType = timeType, dataType = dataScope)
            withContextRequest(this@ChartNewFragment, requestSuspendWithDefault = {
                mRepository.getChartReimbursementMeData(body = body)
            }, checkNet = false, toast = true, success = {
                withContext(Dispatchers.Main) {
                    // Only "Group" changes these labels. For any other scope they keep whatever
                    // visibility they already had.
                    when (dataScope) {
                        "Group" -> {
                            barChartBinding?.tv1?.visibility = View.GONE
                            barChartBinding?.tv2?.visibility = View.VISIBLE
                            barChartBinding?.tv3?.visibility = View.GONE
                            barChartBinding?.tvOther?.visibility = View.GONE
                        }
                    }
                    // BigDecimal(Double) keeps the exact binary value of the double, and
                    // RoundingMode.DOWN cuts toward zero instead of rounding. So 12.349 shows as
                    // "12.34", and a value stored just under 2.3 can show as "2.29". setScale(2)
                    // always gives two decimals, so 5.0 shows as "5.00".
                    binding?.layoutReimbursementMe1Data?.reimbursementTotalTv?.text = "${BigDecimal(it.totalAmount).setScale(2, RoundingMode.DOWN)}"
                    val pieData = it.subjectMoneyList?.map { data ->
                        PieChartLegendAdapter.PieChartLegendData(
                            shape = "circle",
                            color = when {
                                // The branches are tried in order and the first substring match
                                // wins. A name matching several literals gets the earlier color.
                                // Unmatched names fall back to color3.
                                data.typeName.contains("飞机") -> PieColor.color1
                                data.typeName.contains("火车") -> PieColor.color2
                                data.typeName.contains("其他") -> PieColor.color9
                                else -> PieColor.color3
                            },
                            name = data.typeName,
                            ratio = data.ratio,
                            money = data.money,
                            statistics = "共${data.number}笔",
                            type = data.type,
                            icon = if (data.typeName.contains("其他")) R.drawable.ic_pie_billcategory_other else 0,
                            isOther = data.typeName.contains("其他"),
                            totalAmount = it.totalAmount
                        )
                    }?.toList()
                    // isNullOrEmpty covers both a missing subjectMoneyList and an empty one.
                    // Either case shows the no-data state instead of an empty pie.
                    if (pieData.isNullOrEmpty()) {
                        binding?.pieReimbursementMe1?.setNoData(true)
                    } else {
                        binding?.pieReimbursementMe1?.setPieData(pieData, it.totalAmount)
                        // indexOfFirst returns -1 when no legend name contains the literal, so
                        // position can be -1 after this line. It is also overwritten by whichever
                        // pie loads last, since line 215 writes the same field.
                        position = pieData.indexOfFirst { it.name.contains("交通费用-飞机费") }
                        // 默认选中交通费-飞机费
                    }
                }
            }, fail = {
                Log.e("TAG", "getChartReimbursementMeData: ${it.errorDescription}")
            })
        }
    }

    private fun getReimbursementMePieData2() {
        launch {
            val body = BaseChartDto(startTime = startTime, endTime = endTime, timeType = timeType, dataType = dataScope)
            withContextRequest(this@ChartNewFragment, requestSuspendWithDefault = {
                mRepository.getFinanceAnalysisReimbursement(body = body)
            }, checkNet = false, toast = true, success = {
                withContext(Dispatchers.Main) {
                    // A missing totalAmount becomes 0.0. The label then reads "0.00", and every
                    // legend entry below carries 0.0 as its total.
                    val total = it.totalAmount ?: 0.0
                    binding?.layoutReimbursementMe2Data?.reimbursementTotalTv?.text = "${BigDecimal(total).setScale(2, RoundingMode.DOWN)}"
                    val pieData = it.subjectMoneyList?.map { data ->
                        PieChartLegendAdapter.PieChartLegendData(
                            shape = "circle",
                            color = when {
                                // A null typeName makes each contains check false through the
                                // elvis operator, so a nameless entry gets the default color1.
                                // Branch order decides the color when a name holds more than one
                                // literal.
                                data.typeName?.contains("专项费用") ?: false -> PieColor.color5
                                data.typeName?.contains("交通费") ?: false -> PieColor.color1
                                data.typeName?.contains("业务招待费") ?: false -> PieColor.color4
                                data.typeName?.contains("其他") ?: false -> PieColor.color9
                                else -> PieColor.color1
                            },
                            name = data.typeName ?: "",
                            ratio = data.ratio ?: 0.0,
                            money = data.money ?: 0.0,
                            statistics = "共${data.number}笔",
                            type = data.type,
                            icon = if (data.typeName?.contains("其他") ?: false) R.drawable.ic_pie_billcategory_other else 0,
                            isOther = data.typeName?.contains("其他") ?: false,
                            totalAmount = total
                        )
                    }?.toList()
                    if (pieData.isNullOrEmpty()) {
                        binding?.pieReimbursementMe2?.setNoData(true)
                    } else {
                        binding?.pieReimbursementMe2?.setPieData(pieData, total)
                        // This shares the position field with line 172. The value is -1 if no
                        // entry matches, and it depends on which of the two responses arrives
                        // last.
                        position = pieData.indexOfFirst { it.name.contains("专项费用") }
                    }
                }
            }, fail = {
                Log.e("TAG", "getChartReimbursementMeData: ${it.errorDescription}")
            })
        }
    }

    private fun getRevenueDetailData() {
        launch {
            // The scope is fixed to "Group" here, whatever dataScope holds.
            val body = BaseChartDto(startTime = startTime, endTime = endTime, timeType = timeType, dataType = "Group")
            withContextRequest(this@ChartNewFragment, requestSuspendWithDefault = {
                mRepository.getChartRevenueBarData(body = body)
            }, checkNet = false, toast = true, success = {
                withContext(Dispatchers.Main) {}
            }, fail = {
                Log.e("TAG", "getReimbursementMeData: ${it.errorDescription}")
            })
        }
    }

    // 收入
    private fun getRevenuePieData() {
        launch {
            // The scope is fixed to "Group" here, independent of the selected dataScope.
            val body = BaseChartDto(startTime = startTime, endTime = endTime, timeType = timeType, dataType = "Group")
            withContextRequest(this@ChartNewFragment, requestSuspendWithDefault = {
                mRepository.getChartRevenuePieData(body = body)
            }, checkNet = false, toast = true, success = {
                withContext(Dispatchers.Main) {
                    // There is no toList here; the mapped List is passed on directly. A null or
                    // empty list goes to the no-data state below.
                    val pieData = it.subjectMoneyList?.map { data ->
                        PieChartLegendAdapter.PieChartLegendData(
                            shape = "circle",
                            color = when {
                                // The first matching substring decides the color, and unmatched
                                // names share color1 with the first branch.
                                data.typeName.contains("印花税") -> PieColor.color1
                                data.typeName.contains("教育费附加") -> PieColor.color3
                                data.typeName.contains("个人所得税") -> PieColor.color4
                                data.typeName.contains("其他") -> PieColor.color9
                                else -> PieColor.color1
                            },
                            name = data.typeName,
                            ratio = data.ratio,
                            money = data.money,
                            statistics = ""
                        )
                    }
                    if (pieData.isNullOrEmpty()) {
                        binding?.pieRevenue?.setNoData(true)
                    } else {
                        binding?.pieRevenue?.setPieData(pieData, it.total)
                    }
                }
            }, fail = {
                withContext(Dispatchers.Main) {
                    binding?.pieRevenue?.setNoData(true)
                }
            })
        }
    }

    companion object {
        const val CONTRACT_TYPE = "TYPE_CONTRACT"
        const val REIMBURSEMENT_ME_TYPE = "TYPE_REIMBURSEMENT_ME"
        const val BILL_ME_TYPE = "TYPE_BILL_ME"
        const val CONTRACT_ME_TYPE = "TYPE_CONTRACT_ME"
    }
}
