/*
 * Fills the contract money ring chart and its legend in ChartNewFragment from one
 * ContractChartMoneyInfoBean. fragment.chartType22 picks the branch: "inCome" reads the return
 * amounts and icons, "Pay" reads the original pay amounts and icons, and any other value draws
 * nothing. Each branch sums three amount strings and builds three slices and three legend rows in
 * a fixed order (finished, ongoing, outstanding). It then gives the rows to the legend adapter and
 * draws either the slices or an empty ring with the formatted total.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.ContractChartMoneyInfoBean
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import com.github.mikephil.charting.data.PieEntry
import java.math.BigDecimal

/**
 * Handles the contract money breakdown for the ring chart; a null bean still counts toward the
 * refresh gate but draws nothing.
 */
class ContractPayStatusCallback(private val fragment: ChartNewFragment) : (ContractChartMoneyInfoBean?) -> Unit {
    override fun invoke(it: ContractChartMoneyInfoBean?) {
        // Counts completed loads; the refresh indicator is only stopped once this and at least one
        // other callback have bumped position to 2 or more.
        fragment.position++
        if (fragment.position >= 2) {
            fragment.binding.layoutRefresh.finishRefresh()
        }
        // A null bean leaves the chart and legend as the previous load left them.
        if (it != null) {
            // The branch is chosen by an exact, case-sensitive match, and the literal is on the
            // left, so a null chartType22 just falls through.
            if ("inCome" == fragment.chartType22) {//合同收入
                // Sum of the three amounts; toNotNullDouble is used so a missing part adds nothing
                // to the total.
                val allMoney =
                    it.duringReturnAmount.toNotNullDouble() + it.finishReturnAmount.toNotNullDouble() + it.noReturnAmount.toNotNullDouble()
                // The two lists are filled in step, so slice i and legend row i always describe
                // the same amount.
                val entries = arrayListOf<PieEntry>()
                val pieLegendList = arrayListOf<PieChartLegendAdapter.PieChartLegendData>()
                //已完成
                val finishRatio = (it.finishReturnAmount?.toFloatOrNull() ?: 0f) / allMoney.toFloat()
                // Ratio is rounded half-up to four places via its string form, e.g. 0.333333
                // becomes 0.3333, so the legend and slice share one value.
                val finishRatio1 = BigDecimalUtils.toBigDecimal(finishRatio.toString()).setScale(4, BigDecimal.ROUND_HALF_UP).toFloat()
                val finishEntry = PieEntry(finishRatio1, "已回款")
                // The raw amount string rides on the entry so the chart can show the money, not
                // the ratio.
                finishEntry.data = it.finishReturnAmount
                // Slices are added in the order finished, ongoing, outstanding, which fixes their
                // order in the entry list.
                entries.add(finishEntry)
                // The legend row holds the raw amount string, or "0" when absent, beside the
                // rounded ratio. Its fourth argument is "1" here, "2" for the ongoing row and "0"
                // for the outstanding row.
                pieLegendList.add(
                    PieChartLegendAdapter.PieChartLegendData(
                        "已回款",
                        it.finishReturnAmount ?: "0",
                        finishRatio1,
                        "1",
                        it.finishReturnIcon,
                    )
                )

                //回款中
                val ongoingRatio = (it.duringReturnAmount?.toFloatOrNull() ?: 0f) / allMoney.toFloat()
                // Uses the same four-place rounding as the finished ratio, e.g. 0.125 stays 0.125
                // and 0.66666 becomes 0.6667.
                val ongoingRatio1 = BigDecimalUtils.toBigDecimal(ongoingRatio.toString()).setScale(4, BigDecimal.ROUND_HALF_UP).toFloat()

                val ongoingEntry = PieEntry(ongoingRatio1, "回款中")
                ongoingEntry.data = it.duringReturnAmount
                entries.add(ongoingEntry)
                pieLegendList.add(
                    PieChartLegendAdapter.PieChartLegendData(
                        "回款中",
                        it.duringReturnAmount ?: "0",
                        ongoingRatio1,
                        "2",
                        it.duringReturnIcon,
                    )
                )
                //未回款
                val confirmationRatio = (it.noReturnAmount?.toFloatOrNull() ?: 0f) / allMoney.toFloat()
                // The three rounded ratios need not sum to exactly 1: three equal thirds give
                // 0.3333 each, 0.9999 in all.
                val confirmationRatio1 = BigDecimalUtils.toBigDecimal(confirmationRatio.toString()).setScale(4, BigDecimal.ROUND_HALF_UP).toFloat()

                val confirmationEntry = PieEntry(confirmationRatio1, "未回款")
                confirmationEntry.data = it.noReturnAmount
                entries.add(confirmationEntry)
                pieLegendList.add(
                    PieChartLegendAdapter.PieChartLegendData(
                        "未回款",
                        it.noReturnAmount ?: "0",
                        confirmationRatio1,
                        "0",
                        it.noReturnIcon,
                    )
                )
                (fragment.documentPieBinding?.rvList?.adapter as? PieChartLegendAdapter)?.setNewData(pieLegendList)
                // A zero or negative total shows an empty ring with "0.00" in the centre instead
                // of NaN slices.
                if (allMoney <= 0) {
                    // The legend was already replaced above, so a zero total still shows three
                    // rows with their amounts.
                    ChartUtil.setPieChartData(
                        fragment.documentPieBinding?.pieChart,
                        emptyList(),
                        centerText = "总额",
                        totalMoney = "0.00"
                    )
                } else {
                    // The total is rounded half-up to 2 places and passed as a plain string, so a
                    // Double printed as 1.2345678E7 reaches formatThousands as "12345678.00".
                    ChartUtil.setPieChartData(
                        fragment.documentPieBinding?.pieChart,
                        entries, centerText = "总额", totalMoney = BigDecimalUtils.formatThousands(
                            BigDecimalUtils.toBigDecimal(allMoney.toString()).setScale(
                                2, BigDecimal.ROUND_HALF_UP
                            ).toPlainString()
                        )
                    )
                }

            } else if ("Pay" == fragment.chartType22) {//合同支出
                // Pay tab mirrors the income tab but reads the original pay amounts and their
                // icons.
                val allMoney =
                    it.originalFinishPayAmount.toNotNullDouble() + it.originalDuringPayAmount.toNotNullDouble() + it.originalNoPayAmount.toNotNullDouble()
                // Built the same way as the income branch, with the fourth legend argument again
                // "1", "2" and "0" in the same positions.
                val entries = arrayListOf<PieEntry>()
                val pieLegendList = arrayListOf<PieChartLegendAdapter.PieChartLegendData>()
                //已完成
                val finishRatio = (it.originalFinishPayAmount?.toFloatOrNull() ?: 0f) / allMoney.toFloat()
                val finishRatio1 = BigDecimalUtils.toBigDecimal(finishRatio.toString()).setScale(4, BigDecimal.ROUND_HALF_UP).toFloat()

                // Each pay slice carries its raw amount string as entry data, like the income
                // slices.
                val finishEntry = PieEntry(finishRatio1, "已付款")
                finishEntry.data = it.originalFinishPayAmount
                entries.add(finishEntry)
                pieLegendList.add(
                    PieChartLegendAdapter.PieChartLegendData(
                        "已付款",
                        it.originalFinishPayAmount ?: "0",
                        finishRatio1,
                        "1",
                        it.originalFinishPayIcon,
                    )
                )

                //付款中
                val ongoingRatio = (it.originalDuringPayAmount?.toFloatOrNull() ?: 0f) / allMoney.toFloat()
                val ongoingRatio1 = BigDecimalUtils.toBigDecimal(ongoingRatio.toString()).setScale(4, BigDecimal.ROUND_HALF_UP).toFloat()

                val ongoingEntry = PieEntry(ongoingRatio1, "付款中")
                ongoingEntry.data = it.originalDuringPayAmount
                entries.add(ongoingEntry)
                pieLegendList.add(
                    PieChartLegendAdapter.PieChartLegendData(
                        "付款中",
                        it.originalDuringPayAmount ?: "0",
                        ongoingRatio1,
                        "2",
                        it.originalDuringPayIcon,
                    )
                )
                //未付款
                val confirmationRatio = (it.originalNoPayAmount?.toFloatOrNull() ?: 0f) / allMoney.toFloat()
                val confirmationRatio1 = BigDecimalUtils.toBigDecimal(confirmationRatio.toString()).setScale(4, BigDecimal.ROUND_HALF_UP).toFloat()

                val confirmationEntry = PieEntry(confirmationRatio1, "未付款")
                confirmationEntry.data = it.originalNoPayAmount
                entries.add(confirmationEntry)
                pieLegendList.add(
                    PieChartLegendAdapter.PieChartLegendData(
                        "未付款",
                        it.originalNoPayAmount ?: "0",
                        confirmationRatio1,
                        "0",
                        it.originalNoPayIcon
                    )
                )
                (fragment.documentPieBinding?.rvList?.adapter as? PieChartLegendAdapter)?.setNewData(pieLegendList)
                // Same empty-ring guard as the income branch.
                if (allMoney <= 0) {
                    // Shows the same "0.00" centre as the income branch when the pay total is zero
                    // or negative.
                    ChartUtil.setPieChartData(
                        fragment.documentPieBinding?.pieChart,
                        emptyList(),
                        centerText = "总额",
                        totalMoney = "0.00"
                    )
                } else {
                    // The total is formatted as in the income branch: two places, half-up, as a
                    // plain string, then formatThousands.
                    ChartUtil.setPieChartData(
                        fragment.documentPieBinding?.pieChart,
                        entries,
                        centerText = "总额",
                        totalMoney = BigDecimalUtils.formatThousands(BigDecimalUtils.toBigDecimal(allMoney.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString())
                    )
                }

            }
        }
    }
}
