/*
 * Draws one row per month with two horizontal progress bars and their formatted amounts, all
 * scaled against one shared maximum. setNewData scans both series for the largest value and stores
 * it in maxValue before passing the list on, and convert then divides each row's values by that
 * maximum to set the bars. Within this class only setNewData recomputes maxValue. displayType
 * picks which of the two value/bar pairs show, and values of zero or below hide their label.
 */
package com.cydenix.invoice.ui.charts.adapter

import android.widget.ProgressBar
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.invoice.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.math.BigDecimal

class HorizontalBarAdapter : BaseQuickAdapter<HorizontalBarAdapter.HorizontalBarData, BaseViewHolder>(R.layout.item_horizontal_bar) {

    /**
     * 0全部显示 1只显示上层 2只显示下层
     */
    var displayType = 0

    /**
     * 所有数据中的最大值，进度条按它的比例显示
     */
    var maxValue = 0f

    override fun setNewData(data: MutableList<HorizontalBarData>?) {
        // Starts at 0, so negative values never raise the maximum and a null list gives 0; rows
        // (120, 300) and (250, 80) give 300.
        var maxValue = 0f
        data?.forEach {
            if (maxValue < it.yValue) {
                maxValue = it.yValue
            }
            if (maxValue < it.yValue2) {
                maxValue = it.yValue2
            }
        }
        // Stored before the base adapter takes the list, so rows bound after the refresh read the
        // new maximum.
        this.maxValue = maxValue
        super.setNewData(data)
    }

    public override fun convert(helper: BaseViewHolder, data: HorizontalBarData?) {
        if (data != null) {
            val b01 = BigDecimal(data.yValue.toString())
            val plain01 = b01.setScale(2, BigDecimal.ROUND_UP).toPlainString()

            // The month label truncates xValue; amounts go through Float.toString into BigDecimal
            // and round away from zero to two places (12.341 becomes 12.35) before thousands
            // formatting.
            helper.setText(R.id.tv_month, "${data.xValue.toInt()}月")
                    .setText(R.id.tv_value1, BigDecimalUtils.formatThousands(BigDecimal(data.yValue.toString()).setScale(2, BigDecimal.ROUND_UP).toPlainString()))//BigDecimal转为不带科学技术的string
                    .setText(R.id.tv_value2, BigDecimalUtils.formatThousands(BigDecimal(data.yValue2.toString()).setScale(2, BigDecimal.ROUND_UP).toPlainString()))

            //除以同一个最高值
            val percent1 = data.yValue / maxValue
            // With yValue2 150 and maxValue 300 this is 0.5 * 100, so progress 50.
            val percent2 = (data.yValue2 / maxValue * 100).toInt()

            val pb1 = helper.getView<ProgressBar>(R.id.progress_bar1)
            val pb2 = helper.getView<ProgressBar>(R.id.progress_bar2)

            pb1.progress = (percent1 * 100).toInt()
            pb2.progress = percent2

            // 1 shows only the second value and bar, 2 only the first, and 0 or any other number
            // shows both.
            when(displayType) {
                0 -> {
                    helper.setVisible(R.id.tv_value1, true)
                            .setVisible(R.id.tv_value2, true)
                            .setVisible(R.id.progress_bar1, true)
                            .setVisible(R.id.progress_bar2, true)
                }
                1 -> {
                    helper.setVisible(R.id.tv_value1, false)
                            .setVisible(R.id.tv_value2, true)
                            .setVisible(R.id.progress_bar1, false)
                            .setVisible(R.id.progress_bar2, true)
                }
                2 -> {
                    helper.setVisible(R.id.tv_value1, true)
                            .setVisible(R.id.tv_value2, false)
                            .setVisible(R.id.progress_bar1, true)
                            .setVisible(R.id.progress_bar2, false)
                }
                else -> {
                    helper.setVisible(R.id.tv_value1, true)
                            .setVisible(R.id.tv_value2, true)
                            .setVisible(R.id.progress_bar1, true)
                            .setVisible(R.id.progress_bar2, true)
                }
            }

            // Runs after the when, so it hides a non-positive label even when displayType would
            // show it; the bar stays as set.
            if (data.yValue <= 0) {
                helper.setVisible(R.id.tv_value1, false)
            }
            if (data.yValue2 <= 0) {
                helper.setVisible(R.id.tv_value2, false)
            }

            // A following row exists only when the size exceeds position + 1, so the divider is
            // hidden on the final row.
            if (this.data.size > helper.adapterPosition + 1) {//不是最后一条才显示线
                helper.setVisible(R.id.line, true)
            } else {
                helper.setVisible(R.id.line, false)
            }
        }
    }

    /**
     * xValue is the month number shown in the label; yValue and yValue2 feed the first and second
     * bars.
     */
    data class HorizontalBarData(val xValue: Float, val yValue: Float, val yValue2: Float)
}
