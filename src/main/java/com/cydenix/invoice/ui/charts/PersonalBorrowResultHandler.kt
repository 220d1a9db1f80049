/*
 * Shows a personal borrowing summary: four situation rows plus a pie chart and legend splitting
 * the total borrowed into repaid, repaying and outstanding shares. Unlike the contract handlers,
 * it ends the refresh at once, without the shared position counter. Each slice and its legend
 * entry use the same fraction of the total, rounded to four places. When the total is zero or
 * below, the pie gets no slices and a "0.00" centre value, but the legend is still filled.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BorrowBean
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import com.cydenix.invoice.ui.charts.adapter.SituationAdapter
import com.github.mikephil.charting.data.PieEntry
import java.math.BigDecimal

/**
 * 饼图形式
 */

class PersonalBorrowResultHandler(private val fragment: ChartNewFragment) : (BorrowBean?) -> Unit {
    override fun invoke(bean: BorrowBean?) {
        // The refresh is finished before the null check, so a null bean still stops the spinner
        // but changes no rows or chart.
        fragment.binding.layoutRefresh.finishRefresh()
        if (bean != null) {
            // The total row is the only one built with the extra false argument. The other three
            // rows take that parameter's default.
            val situationList = arrayListOf<SituationAdapter.SituationBean>()
            situationList.add(
                SituationAdapter.SituationBean(
                    "累计借款",
                    bean.totalBorrow ?: "",
                    bean.totalBorrowRingRatio,
                    "ALL",
                    false
                )
            )
            situationList.add(
                SituationAdapter.SituationBean(
                    "已还款",
                    bean.repaidAmount ?: "",
                    bean.repaidAmountRingRatio,
                    "REPAID"
                )
            )
            situationList.add(
                SituationAdapter.SituationBean(
                    "还款中",
                    bean.repaymentAmount ?: "",
                    bean.repaymentAmountRingRatio,
                    "REPAYMENT"
                )
            )
            situationList.add(
                SituationAdapter.SituationBean(
                    "待还款",
                    bean.outstandingAmount ?: "",
                    bean.outstandingAmountRingRatio,
                    "OUTSTANDING"
                )
            )
            fragment.situationAdapter?.setNewData(situationList)

            //饼图
            val totalBorrow = bean.totalBorrow?.toDoubleOrNull() ?: 0.0
            val pieChartList = arrayListOf<PieEntry>()
            val legendList = arrayListOf<PieChartLegendAdapter.PieChartLegendData>()

            // The slice value is a fraction, not a percent. For example, repaid "250" of total
            // 1000 gives 0.25, rounded half up to four places as 0.25.
            val repaidData = PieEntry(
                BigDecimalUtils.toBigDecimal(
                    ((bean.repaidAmount?.toFloatOrNull() ?: 0f) / totalBorrow.toFloat()).toString()
                )
                    .setScale(4, BigDecimal.ROUND_HALF_UP)
                    .toFloat(), "已还款"
            )
            // The raw amount string is attached to the entry, so the slice keeps the exact server
            // value next to its rounded fraction.
            repaidData.setData(bean.repaidAmount)
            pieChartList.add(
                repaidData
            )
            // The legend works out the same fraction again, so it always matches the slice value.
            legendList.add(
                PieChartLegendAdapter.PieChartLegendData(
                    "已还款",
                    bean.repaidAmount ?: "",
                    BigDecimalUtils.toBigDecimal(
                        ((bean.repaidAmount?.toFloatOrNull() ?: 0f) / totalBorrow.toFloat()).toString()
                    )
                        .setScale(4, BigDecimal.ROUND_HALF_UP)
                        .toFloat(),
                    "REPAID",
                    bean.repaidIcon
                )
            )
            // Same fraction calculation for the amount still being repaid.
            val repaymentData = PieEntry(
                BigDecimalUtils.toBigDecimal(
                    ((bean.repaymentAmount?.toFloatOrNull() ?: 0f) / totalBorrow.toFloat()).toString()
                )
                    .setScale(4, BigDecimal.ROUND_HALF_UP)
                    .toFloat(), "还款中"
            )
            repaymentData.setData(bean.repaymentAmount)

            pieChartList.add(
                repaymentData
            )
            legendList.add(
                PieChartLegendAdapter.PieChartLegendData(
                    "还款中",
                    bean.repaymentAmount ?: "",
                    BigDecimalUtils.toBigDecimal(
                        ((bean.repaymentAmount?.toFloatOrNull() ?: 0f) / totalBorrow.toFloat()).toString()
                    )
                        .setScale(4, BigDecimal.ROUND_HALF_UP)
                        .toFloat(),
                    "REPAYMENT",
                    bean.repaymentIcon
                )
            )
            // Same calculation for the outstanding amount. The total itself is never a slice, so
            // the three slices only add up to the whole when the server amounts do.
            val outstandingData = PieEntry(
                BigDecimalUtils.toBigDecimal(
                    ((bean.outstandingAmount?.toFloatOrNull() ?: 0f) / totalBorrow.toFloat()).toString()
                )
                    .setScale(4, BigDecimal.ROUND_HALF_UP)
                    .toFloat(), "待还款"
            )
            outstandingData.setData(bean.outstandingAmount)

            pieChartList.add(outstandingData)
            legendList.add(
                PieChartLegendAdapter.PieChartLegendData(
                    "待还款",
                    bean.outstandingAmount ?: "",
                    BigDecimalUtils.toBigDecimal(
                        ((bean.outstandingAmount?.toFloatOrNull() ?: 0f) / totalBorrow.toFloat()).toString()
                    )
                        .setScale(4, BigDecimal.ROUND_HALF_UP)
                        .toFloat(),
                    "OUTSTANDING",
                    bean.outstandingIcon
                )
            )

            // The legend is updated only when the list's adapter is a PieChartLegendAdapter.
            // Otherwise the safe cast makes this step do nothing.
            val pieChartBinding = fragment.pieChartBinding
            (pieChartBinding?.rvList?.adapter as? PieChartLegendAdapter)?.setNewData(
                legendList
            )
            // Zero or negative totals show an empty pie with a "0.00" centre label, not slices
            // built from that division.
            if (totalBorrow <= 0.0)
                // An empty list clears the pie while keeping the "总额" label.
                ChartUtil.setPieChartData(
                    fragment.pieChartBinding?.pieChart,
                    listOf(),
                    "总额",
                    "0.00"
                )
            else
                ChartUtil.setPieChartData(
                    fragment.pieChartBinding?.pieChart, pieChartList, "总额",
                    BigDecimalUtils.formatThousands(
                        BigDecimalUtils.toBigDecimal(totalBorrow.toString())
                            .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    )
                )
        }
    }

}
