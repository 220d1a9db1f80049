/*
 * Binds pie chart legend rows: a colour dot picked by row position from ChartUtil.chartColors, the
 * title, an amount or count, a percentage and a more arrow.
 */
package com.cydenix.invoice.ui.charts.adapter

import androidx.core.content.ContextCompat
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.invoice.R
import com.cydenix.invoice.ui.charts.ChartUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.math.BigDecimal

class PieChartLegendAdapter : BaseQuickAdapter<PieChartLegendAdapter.PieChartLegendData, BaseViewHolder>(R.layout.item_chart_pie_legend) {

    public override fun convert(helper: BaseViewHolder, item: PieChartLegendData?) {
        if (item != null) {
            // The colour resources are resolved again on every bind.
            val colors = ChartUtil.chartColors.map { ContextCompat.getColor(mContext, it) }
            // With five colours, positions 5 and above all reuse the fifth colour.
            if (helper.adapterPosition >= colors.size) {//位置超出颜色数量时，使用最后一种颜色
                helper.setBackgroundColor(R.id.view_dot, colors[colors.size - 1])
            } else {
                helper.setBackgroundColor(R.id.view_dot, colors[helper.adapterPosition])
            }

            helper.setText(R.id.tv_title, item.name)

            // Counts are shown as given; amounts are rounded half up to two places, then
            // thousands-formatted.
            helper.setText(R.id.tv_money, if (item.isNum) item.money else BigDecimalUtils.formatThousands(BigDecimalUtils.toBigDecimal(item.money).setScale(2, BigDecimal.ROUND_HALF_UP).toString()))
            // percent is a fraction, so 0.25 becomes 25.0 and shows as "25.00%".
            helper.setText(R.id.tv_percent, BigDecimalUtils.toBigDecimal((item.percent * 100).toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "%")

            // The arrow follows one flag that is true when either isOther or click is set, and
            // click defaults to true.
            helper.setGone(R.id.iv_more, item.isOther || item.click)
        }
    }

    data class PieChartLegendData(
            val name:String,
            val money:String,
            var percent:Float,
            val type:Any,
            var icon:String? = null,
            var click:Boolean = true,
            var isOther: Boolean = false,
            var totalAmount: String? = null,
            var isNum:Boolean = false // 是否是张数。true：张数；false：金额
    )
}
