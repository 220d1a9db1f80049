/*
 * Shows a detail row for the pie slice the user taps and hides it again when the selection is
 * cleared. The row holds the slice's money amount, its label, a dot in the slice's colour and its
 * percentage. The colour is found by locating the tapped entry's position in the chart's data set
 * and reading the colour at that position.
 */
package com.cydenix.invoice.ui.charts

import android.view.View
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.ItemChartPieChartBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import androidx.core.content.ContextCompat

/**
 * 饼图选择监听器类
 *
 * 负责处理饼图上值选中和取消选中的事件
 *
 * @param binding ItemChartPieChartBinding 实例
 * @param fragment ChartNewFragment 实例，用于访问内部组件和方法
 */
class PieChartSelectionListener(
    private val binding: ItemChartPieChartBinding,
    private val fragment: ChartNewFragment
) : OnChartValueSelectedListener {

    /**
     * 当饼图值被选中时调用
     *
     * @param entry 选中的数据项
     * @param highlight 高亮信息
     */
    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
        // 显示选中详情布局
        binding.layoutSelect.visibility = View.VISIBLE

        // 获取选中的饼图数据项
        val pieEntry = entry as? PieEntry

        // If the data set is not a PieDataSet, the gray resource colour is used. The amount is the
        // entry's data object, as text with thousands separators. The label comes from the entry.
        // The percentage treats y as a fraction: it is multiplied by 100 and shown to two
        // decimals, so 0.1234 becomes "(12.34%)".
        val pieDataSet = binding.pieChart.getData().dataSet as? PieDataSet

        // 获取当前选中的索引
        val selectedIndex = pieDataSet?.values?.indexOfFirst { it == entry } ?: 0

        // 获取对应颜色
        val selectedColor = pieDataSet?.colors?.get(selectedIndex)
            ?: ContextCompat.getColor(fragment.requireContext(), R.color.common_font_gray)

        // 更新UI显示
        with(binding) {
            // 设置金额
            tvSelectMoney.text = BigDecimalUtils.formatThousands(pieEntry?.getData()?.toString() ?: "")
            // 设置名称
            tvSelectName.text = pieEntry?.getLabel() ?: ""
            // 设置颜色点
            cvSelectDot.setCardBackgroundColor(selectedColor)
            // 设置百分比
            tvSelectPercent.text = "(${DoubleToStringUtils.formatDouble((pieEntry?.getY()?.toDouble() ?: 0.0) * 100, 2)}%)"
        }
    }

    /**
     * 当饼图值取消选中时调用
     */
    override fun onNothingSelected() {
        // 隐藏选中详情布局
        binding.layoutSelect.visibility = View.GONE
    }
}
