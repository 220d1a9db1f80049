/*
 * Configures MPAndroidChart pie, bar, horizontal bar and combined charts, and prepares the data
 * they show. For pie charts, a caller first passes its list through one of the group* methods,
 * which cap it at six items. It then turns that list into PieEntry shares with a to*PieEntries
 * method and hands them to setPieChartData on a chart already set up by setupPieChart. Bar and
 * combined charts follow the same pairing: one setup* call for styling, then the matching set*Data
 * call for each data refresh. The chartColors list is the only shared state and supplies the slice
 * colours.
 */
package com.cydenix.invoice.ui.charts

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cydenix.base.model.charts.BaseExpenseBean
import com.cydenix.base.model.charts.ContractChartBean
import com.cydenix.base.model.charts.MangePieBean
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.common.util.DisplayUtil
import com.cydenix.common.util.ListUtil
import com.cydenix.common.util.SpanUtils
import com.cydenix.invoice.R
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import java.math.BigDecimal

/**
 * Description:  图表配置工具类
 */
object ChartUtil {

    // 饼图颜色资源 id 列表
    val chartColors: ArrayList<Int> = arrayListOf(
        R.color.green_4DD1AC,
        R.color.common_bg_blue,
        R.color.yellow_FFAE4B,
        R.color.common_bg_brght_red,
        R.color.yellow_FFC519,
        R.color.common_font_gray
    )


    //region  PieFormatter

    /**
     * 配置饼图
     */
    fun setupPieChart(pieChart: PieChart) {
        // Percent mode stays off because the entries already carry 4-decimal shares from the
        // to*PieEntries methods. The 70% hole leaves a ring with room for the centre text that
        // setPieChartData writes.
        pieChart.setUsePercentValues(false)
        pieChart.getDescription().setEnabled(false)
        pieChart.setExtraOffsets(5f, 20f, 5f, 10f)

        pieChart.setDragDecelerationFrictionCoef(0.95f)
        pieChart.setCenterText("")

        pieChart.setDrawHoleEnabled(true)
        pieChart.setHoleColor(Color.WHITE)
        pieChart.setTransparentCircleColor(Color.TRANSPARENT)
        pieChart.setTransparentCircleAlpha(0)
        pieChart.setHoleRadius(70f)
        pieChart.setTransparentCircleRadius(60f)
        pieChart.setDrawCenterText(true)

        pieChart.setRotationEnabled(false)
        pieChart.setHighlightPerTapEnabled(true)

        // This 1400 ms animation runs once at setup. Each later call to setPieChartData starts its
        // own 300 ms animation.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad)

        // Entry labels and the legend are both off, so slice names appear only through the value
        // formatter that setPieChartData installs.
        pieChart.setDrawEntryLabels(false)
        pieChart.setRotationAngle(45f)

        pieChart.getLegend().setEnabled(false)
    }

    /**
     * Caps a list at six items so that each slice gets its own colour from chartColors. Lists of
     * up to six items come back unchanged as a new ArrayList.
     */
    fun groupTypeItems(
        pieListData: List<BaseExpenseBean.TypeItem>
    ): ArrayList<BaseExpenseBean.TypeItem> {
        val list = pieListData
        // Only lists longer than six are merged. Exactly six items are kept as they are. With 8
        // items, items 0–4 stay and items 5–7 become one 其他类型 item, giving 6 in total.
        if (list.size > 6) {
            val groupList = ArrayList<BaseExpenseBean.TypeItem>()
            groupList.addAll(list.subList(0, 5))
            val otherList = list.subList(5, list.size)
            val sb = StringBuilder()
            var otherItem: BaseExpenseBean.TypeItem
            var otherTotalMoney = 0.0
            for (i in otherList.indices) {
                val item = otherList[i]
                // A null item appends the text "null" to the joined ids, and its amount counts as
                // 0, as does any money string that will not parse.
                sb.append(item?.concernId).append(",")
                val amount = item?.money?.toDoubleOrNull()
                otherTotalMoney += amount ?: 0.0
            }
            // This drops the trailing comma. The merged part always holds at least two items (size
            // ≥ 7 minus 5), so the builder is never empty here.
            sb.deleteCharAt(sb.length - 1)
            otherItem = BaseExpenseBean.TypeItem();
            otherItem.name = "其他类型"
            otherItem.isOther = true
            // The merged amount is a Double string, so 10 + 5 gives "15.0", not "15".
            otherItem.money = otherTotalMoney.toString()
            otherItem.concernId = sb.toString()
            otherItem.click = true
            groupList.add(otherItem)
            return groupList
        }
        // A fresh copy is returned, so callers can change the result without touching the input
        // list.
        val copy = ArrayList<BaseExpenseBean.TypeItem>()
        copy.addAll(pieListData)
        return copy
    }

    /**
     * Works like groupTypeItems, but for bill types: it joins billType values and sums
     * remitedAmount.
     */
    fun groupBillTypes(
        pieListData: List<BaseExpenseBean.BillTypeItem>
    ): ArrayList<BaseExpenseBean.BillTypeItem> {
        val list = pieListData
        if (list.size > 6) {
            val groupList = ArrayList<BaseExpenseBean.BillTypeItem>()
            groupList.addAll(list.subList(0, 5))
            val otherList = list.subList(5, list.size)
            val sb = StringBuilder()
            var otherItem: BaseExpenseBean.BillTypeItem
            var otherTotalMoney = 0.0
            for (i in otherList.indices) {
                val item = otherList[i]
                sb.append(item?.billType).append(",")
                val amount = item?.remitedAmount?.toDoubleOrNull()
                otherTotalMoney += amount ?: 0.0
            }
            sb.deleteCharAt(sb.length - 1)
            otherItem = BaseExpenseBean.BillTypeItem();
            otherItem.billType = "其他类型"
            otherItem.isOther = true
            otherItem.remitedAmount = otherTotalMoney.toString()
            // This assignment overwrites the one above, so the merged item's billType ends up
            // holding the comma-joined bill types of the merged items.
            otherItem.billType = sb.toString()
            otherItem.click = true
            groupList.add(otherItem)
            return groupList
        }
        val copy = ArrayList<BaseExpenseBean.BillTypeItem>()
        copy.addAll(pieListData)
        return copy
    }

    /**
     * Works like groupTypeItems, but keeps two totals so that the merged item can serve both the
     * "Pay" and "inCome" views of getAmount.
     */
    fun groupContractTypes(
        pieListData: List<ContractChartBean.TypeItemBean>
    ): ArrayList<ContractChartBean.TypeItemBean> {
        val list = pieListData
        if (list.size > 6) {
            val groupList = ArrayList<ContractChartBean.TypeItemBean>()
            groupList.addAll(list.subList(0, 5))
            val otherList = list.subList(5, list.size)
            val sb = StringBuilder()
            var otherItem: ContractChartBean.TypeItemBean
            var otherTotalMoney = 0.0
            var otherTotalPay = 0.0
            for (i in otherList.indices) {
                val item = otherList[i]
                sb.append(item?.contractType).append(",")
                val amount = item?.incomeAmount?.toDoubleOrNull()
                otherTotalMoney += amount ?: 0.0
                // incomeAmount and payAmount are summed separately, so for the "other" slice
                // getAmount gives the total of the chosen type.
                otherTotalPay += item?.payAmount?.toDoubleOrNull() ?: 0.0
            }
            sb.deleteCharAt(sb.length - 1)
            otherItem = ContractChartBean.TypeItemBean();
            otherItem.name = "其他类型"
            otherItem.isOther = true
            // contractType holds the comma-joined types of the merged items, and name holds the
            // display label.
            otherItem.contractType = sb.toString()
            otherItem.incomeAmount = otherTotalMoney.toString()
            otherItem.payAmount = otherTotalPay.toString()
            otherItem.click = true
            groupList.add(otherItem)
            return groupList
        }
        val copy = ArrayList<ContractChartBean.TypeItemBean>()
        copy.addAll(pieListData)
        return copy
    }


    /**
     * Merges by money. Each merged id is concernId when present, otherwise templateId. Both id
     * fields of the merged item receive the same joined string.
     */
    fun groupPieByMoney(pieListData: List<MangePieBean>): ArrayList<MangePieBean> {
        val list = pieListData
        if (list.size > 6) {
            val groupList = ArrayList<MangePieBean>()
            groupList.addAll(list.subList(0, 5))
            val otherList = list.subList(5, list.size)
            val sb = StringBuilder()
            var otherItem: MangePieBean
            var otherTotalMoney = 0.0
            for (i in otherList.indices) {
                val item = otherList[i]
                sb.append(item.concernId ?: item.templateId).append(",")
                val amount = item.money?.toDoubleOrNull()
                otherTotalMoney += amount ?: 0.0
            }
            sb.deleteCharAt(sb.length - 1)
            otherItem = MangePieBean();
            otherItem.name = "其他类型"
            otherItem.isOther = true
            otherItem.templateTypeName = "其他类型"
            otherItem.money = otherTotalMoney.toString()
            otherItem.concernId = sb.toString()
            otherItem.templateId = sb.toString()
            otherItem.click = true
            groupList.add(otherItem)
            return groupList
        }
        val copy = ArrayList<MangePieBean>()
        copy.addAll(pieListData)
        return copy
    }

    /**
     * Same merge as groupPieByMoney, but it sums billNum as an Int. A count that is not a whole
     * number, such as "2.5", parses to null and adds 0.
     */
    fun groupPieByBillNum(pieListData: List<MangePieBean>): ArrayList<MangePieBean> {
        val list = pieListData
        if (list.size > 6) {
            val groupList = ArrayList<MangePieBean>()
            groupList.addAll(list.subList(0, 5))
            val otherList = list.subList(5, list.size)
            val sb = StringBuilder()
            var otherItem: MangePieBean
            var otherTotalMoney = 0
            for (i in otherList.indices) {
                val item = otherList[i]
                sb.append(item.concernId ?: item.templateId).append(",")
                val amount = item.billNum?.toIntOrNull()
                otherTotalMoney += amount ?: 0
            }
            sb.deleteCharAt(sb.length - 1)
            otherItem = MangePieBean();
            otherItem.name = "其他类型"
            otherItem.isOther = true
            otherItem.templateTypeName = "其他类型"
            otherItem.billNum = otherTotalMoney.toString()
            otherItem.concernId = sb.toString()
            otherItem.templateId = sb.toString()
            otherItem.click = true
            groupList.add(otherItem)
            return groupList
        }
        val copy = ArrayList<MangePieBean>()
        copy.addAll(pieListData)
        return copy
    }

    /**
     * 将费用类型列表转换为 PieEntry 列表
     */
    fun toTypePieEntries(list: List<BaseExpenseBean.TypeItem>): List<PieEntry> {
        // Total is a Float sum of every parseable money value. If it is 0, each share is 0/0 =
        // NaN; toBigDecimal cannot parse the string "NaN" and gives 0, so a list whose amounts
        // are all zero or all unparseable gives all-zero shares. Example: amounts 30 and 70 give
        // shares 0.3000 and 0.7000.
        val total = list.sumOf { it?.money?.toDoubleOrNull() ?: 0.0 }.toFloat()
        // Each share is rounded half-up to 4 places. For example, 1 out of a total of 3 gives
        // 0.33333334, which becomes 0.3333. The label falls back to an empty string when name is
        // null.
        return list.map { item ->
            PieEntry(
                BigDecimalUtils.toBigDecimal(
                    ( (item?.money?.toFloatOrNull() ?: 0f) / total ).toString()
                ).setScale(4, BigDecimal.ROUND_HALF_UP).toFloat(),
                item?.name ?: ""
            ).apply {
                // The entry also keeps the raw money string as its data, so anything reading the
                // entry later can show the original amount instead of the rounded share.
                setData(item?.money)
            }
        }
    }

    /**
     * 按类型取合同的支出或收入金额
     */
    fun getAmount(bean: ContractChartBean.TypeItemBean?, type: String): String? {
        // The match is case-sensitive. Only "inCome" selects incomeAmount; "Pay" and every other
        // string, including "income", select payAmount.
        return when (type) {
            "Pay" -> bean?.payAmount
            "inCome" -> bean?.incomeAmount
            else -> bean?.payAmount
        }
    }

    /**
     * 将合同类型列表转换为 PieEntry 列表
     */
    fun toContractPieEntries(list: List<ContractChartBean.TypeItemBean>, mCombinedType2: String): List<PieEntry> {
        // The total is built from the same getAmount choice as each slice, so the shares add up to
        // about 1 for the chosen type. A zero total behaves as described in toTypePieEntries.
        val total = list.sumOf { getAmount(it, mCombinedType2)?.toDoubleOrNull() ?: 0.0 }.toFloat()

        return list.map { bean ->
            PieEntry(
                BigDecimalUtils.toBigDecimal(
                    ( (getAmount(bean, mCombinedType2)?.toFloatOrNull() ?: 0f) / total ).toString()
                ).setScale(4, BigDecimal.ROUND_HALF_UP).toFloat(),
                bean?.name ?: ""
            ).apply {
                setData(getAmount(bean, mCombinedType2))
            }
        }
    }

    /**
     * 将单据类型列表转换为 PieEntry 列表
     */
    fun toBillPieEntries(list: List<BaseExpenseBean.BillTypeItem>) : List<PieEntry> {
        // Shares come from remitedAmount, but the slice label is billTypeStr, not billType.
        val total = list.sumOf { it?.remitedAmount?.toDoubleOrNull() ?: 0.0 }.toFloat()

        return list.map { item ->
            PieEntry(
                BigDecimalUtils.toBigDecimal(
                    ( (item?.remitedAmount?.toFloatOrNull() ?: 0f) / total ).toString()
                ).setScale(4, BigDecimal.ROUND_HALF_UP).toFloat(),
                item?.billTypeStr ?: ""
            ).apply {
                setData(item?.remitedAmount)
            }
        }
    }

    /**
     * 设置饼图数据并更新中心文本
     */
    fun setPieChartData(
        chart: PieChart?,
        list: List<PieEntry>,
        centerText: String,
        totalMoney: String
    ) {

        // A null chart is ignored, so callers can pass a chart view that may not exist yet.
        if (chart == null) return
        if (list.isEmpty()) {
            //无数据
            val entries = listOf(PieEntry(1f, ""))
            // A single slice of value 1 draws a full grey ring as the empty-state placeholder. Its
            // value text is hidden below.
            val dataSet = PieDataSet(entries, "")
            dataSet.setSliceSpace(3f) //叶片前后的间隙宽度
            dataSet.setSelectionShift(15f) //叶片宽度
            dataSet.setColors(
                arrayListOf(ContextCompat.getColor(chart.context, R.color.color_e3e5eb))
            )
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            val pieData = PieData(dataSet)
            pieData.setDrawValues(false)
            chart.setData(pieData)
            // In the empty state, the centre always shows 0.00 and the caption 总额. totalMoney is
            // not used, and nothing is drawn unless centerText is non-empty.
            if (!TextUtils.isEmpty(centerText)) {
                chart.setCenterText(
                    SpanUtils(chart.context)
                        .append("0.00\n")
                        .setFontSize(DisplayUtil.sp2px(chart.context, 18f))
                        .setForegroundColor(ContextCompat.getColor(chart.context, R.color.common_font_dark_black))
                        .append("总额")
                        .setFontSize(DisplayUtil.sp2px(chart.context, 12f))
                        .setForegroundColor(ContextCompat.getColor(chart.context, R.color.gray_9CA3B7))
                        .create()
                )
            }
            // Existing highlights are cleared and tapping is disabled, so the placeholder slice
            // cannot be selected.
            chart.highlightValues(null)
            chart.setHighlightPerTapEnabled(false)
        } else {
            var sum = 0.0
            // Slice values are summed to catch lists whose entries are all zero, which happens,
            // for example, when every amount was zero or unparseable and each share became 0.
            list.forEach { sum += it.getValue() }

            // A zero total falls back to the empty placeholder with caption 总额. This recursion
            // ends at once because it passes an empty list, and that call also runs the invalidate
            // below.
            if (sum <= 0) {
                setPieChartData(chart, emptyList(), "总额", "0.00")
                return
            }

            val dataSet = PieDataSet(list, "")
            dataSet.setSliceSpace(0.1f) //叶片前后的间隙宽度
            dataSet.setSelectionShift(5f) //叶片宽度
            // The six colours from chartColors are resolved to colour ints. MPAndroidChart cycles
            // a data set's colours by index, so a seventh slice would reuse the first colour.
            dataSet.setColors(
                chartColors.map { ContextCompat.getColor(chart.context, it) }
            )

            val pieData = PieData(dataSet)
            pieData.setDrawValues(true)
            // The entry-based overload returns the slice label, so the text drawn beside each
            // slice is the item name rather than a percentage.
            pieData.setValueFormatter(object : PercentFormatter() {
                override fun getFormattedValue(
                    value: Float,
                    entry: Entry,
                    dataSetIndex: Int,
                    viewPortHandler: ViewPortHandler
                ): String {
                    return (entry as PieEntry).label
                }

                // The axis overload formats with the mFormat field inherited from PercentFormatter
                // and adds a % sign.
                override fun getFormattedValue(value: Float, axis: AxisBase): String {
                    return "${mFormat.format(value)} %"
                }
            })
            pieData.setValueTextSize(10f)
            dataSet.setValueLineWidth(1f)
            pieData.setValueTextColor(Color.DKGRAY)
            dataSet.setValueLineColor(Color.LTGRAY)


            chart.animateY(300, Easing.EasingOption.EaseInOutQuad)

            // The centre text is cleared before the new data is set and rebuilt at the end of this
            // branch.
            chart.setCenterText("")
            chart.setData(pieData)
            chart.highlightValues(null)
            chart.setHighlightPerTapEnabled(true)

            // The amount line is followed by appendLine and then the caption, which starts with
            // "\n". This leaves an empty line between amount and caption. When totalMoney is
            // empty, the caption still starts on a new line.
            val spanUtilsBuilder = SpanUtils(chart.context)
            if (!TextUtils.isEmpty(totalMoney)) {
                spanUtilsBuilder
                    .append(totalMoney)
                    .setFontSize(DisplayUtil.sp2px(chart.context, 14f))
                    .setForegroundColor(ContextCompat.getColor(chart.context, R.color.common_font_dark_black))
                    .appendLine()
            }
            if (!TextUtils.isEmpty(centerText)) {
                spanUtilsBuilder
                    .append("\n${centerText}")
                    .setFontSize(DisplayUtil.sp2px(chart.context, 12f))
                    .setForegroundColor(ContextCompat.getColor(chart.context, R.color.gray_9CA3B7))
            }
            chart.setCenterText(spanUtilsBuilder.create())
        }
        // Both branches end here, so the chart redraws whether it got placeholder or real data.
        chart.invalidate()
    }

    /**
     * Builds a horizontally scrolling list that fills its parent's width and wraps its content's
     * height.
     */
    fun createRecyclerView(context: Context): RecyclerView {
        return RecyclerView(context).apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
    //endregion  PieFormatter

    //region BarFormatter
    /**
     * 配置柱状图
     */
    fun setupBarChart(barChart: BarChart, labelCount: Int) {

        // Styles a vertical bar chart for grouped monthly data. Drag and scale are on, but
        // double-tap zoom and pinch zoom are off.
        barChart.setDrawBorders(false)
        barChart.setPinchZoom(false)
        barChart.setNoDataText("暂无数据")
        barChart.setNoDataTextColor(ContextCompat.getColor(barChart.context, R.color.gray_9CA3B7))
        barChart.setDoubleTapToZoomEnabled(false)
        barChart.setDescription(null)

        barChart.setDragEnabled(true)
        barChart.setScaleEnabled(true)
        barChart.setExtraBottomOffset(1f)
        barChart.setExtraTopOffset(1f)

        barChart.getLegend().setEnabled(false)

        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM)
        barChart.getXAxis().setDrawGridLines(false)
        barChart.getXAxis().setDrawAxisLine(true)
        barChart.getXAxis().setGranularity(1f)
        // With force set to false, labelCount is only an upper bound on how many x labels are
        // drawn.
        barChart.getXAxis().setLabelCount(labelCount, false)
        // Centred labels pair with groupBars in setBarChartData, so each month label sits under
        // the middle of its group of two bars.
        barChart.getXAxis().setCenterAxisLabels(true)
        // Each x value is cut to an Int and shown as a month, so 3.7 becomes 3月.
        barChart.getXAxis().setValueFormatter { value, _ -> "${value.toInt()}月" }
        barChart.getXAxis().setTextColor(
            ContextCompat.getColor(
                barChart.context,
                R.color.gray_9CA3B7
            )
        )

        barChart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        barChart.getAxisLeft().setDrawGridLines(true)
        barChart.getAxisLeft().setDrawLabels(true)
        barChart.getAxisLeft().setDrawAxisLine(false)
        barChart.getAxisLeft()
            .setGridColor(ContextCompat.getColor(barChart.context, R.color.color_e3e5eb))
        barChart.getAxisLeft().setDrawTopYLabelEntry(true)
        barChart.getAxisLeft().setLabelCount(5)

        barChart.getAxisRight().setEnabled(false)

        barChart.getAxisLeft().setSpaceTop(10f)
        barChart.getAxisLeft().setTextSize(12f)
        barChart.getAxisLeft().setTextColor(
            ContextCompat.getColor(
                barChart.context,
                R.color.gray_9CA3B7
            )
        )
        barChart.getAxisLeft().setXOffset(5f)
        // Left-axis labels are rounded up to 2 decimals, so 12.341 shows as 12.35.
        barChart.getAxisLeft().setValueFormatter { value, _ ->
            BigDecimalUtils.toBigDecimal(
                value.toString()
            ).setScale(2, BigDecimal.ROUND_UP).toString()
        }
        // The left axis is pinned to start at zero.
        barChart.getAxisLeft().setAxisMinimum(0f)

        barChart.setDrawValueAboveBar(true)

        // The chart opens zoomed 1.7× horizontally so that users drag through the months. Capping
        // Y scale at 1 stops vertical zoom.
        barChart.setScaleMinima(1.7f, 1f)
        barChart.getViewPortHandler().setMaximumScaleY(1f)
    }

    /**
     * 设置双组柱状图数据（横向图时倒序显示）
     */
    fun setBarChartData(
        barChart: BarChart,
        xAxisValue: List<Float>,
        yAxisValue1: List<Float>,
        yAxisValue2: List<Float>,
        barTitle1: String,
        barTitle2: String
    ) {
        // Each y value is paired with the x value at the same index, so xAxisValue must be at
        // least as long as both y lists, or this throws IndexOutOfBoundsException.
        val entries1 = ArrayList<BarEntry>()
        val entries2 = ArrayList<BarEntry>()
        for (i in yAxisValue1.indices) {
            entries1.add(BarEntry(xAxisValue[i], yAxisValue1[i]))
        }
        for (i in yAxisValue2.indices) {
            entries2.add(BarEntry(xAxisValue[i], yAxisValue2[i]))
        }

        val total1 = yAxisValue1.sumOf { it.toDouble() }
        val total2 = yAxisValue2.sumOf { it.toDouble() }
        // When neither series sums above zero, the data is cleared so the chart shows its 暂无数据
        // no-data text instead of flat bars.
        if (Math.max(total1, total2) <= 0) {
            barChart.setData(null)
            barChart.invalidate()
            return
        }

        val isHorizontal = barChart is HorizontalBarChart
        val set1: BarDataSet
        val set2: BarDataSet
        // On a horizontal chart, the entries are reversed, and the two sets are added in swapped
        // order below, so both the bar order and the series order are reversed there.
        if (isHorizontal) {
            set1 = BarDataSet(entries1.reversed(), barTitle1)
            set2 = BarDataSet(entries2.reversed(), barTitle2)
        } else {
            set1 = BarDataSet(entries1, barTitle1)
            set2 = BarDataSet(entries2, barTitle2)
        }
        set1.setColor(Color.parseColor("#4DD1AC"))
        set2.setColor(Color.parseColor("#FD594E"))

        val dataSets = ArrayList<BarDataSet>()
        if (isHorizontal) {
            dataSets.add(set2)
            dataSets.add(set1)
        } else {
            dataSets.add(set1)
            dataSets.add(set2)
        }

        val barData = BarData(dataSets)
        barData.setValueTextSize(10f)
        // Value labels on bars are drawn only on the horizontal chart. The vertical chart uses a
        // marker instead.
        barData.setDrawValues(isHorizontal)
        // A zero value is turned into an empty string before display formatting. Other values are
        // rounded half-up to 2 decimals, so 3.456 becomes "3.46".
        barData.setValueFormatter { value, _, _, _ ->
            val text = if (value == 0f) {
                ""
            } else {
                BigDecimalUtils.toBigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            }
            BigDecimalUtils.formatDisplayAmount(text)
        }
        barChart.setData(barData)
        // The bar width must be set before groupBars, because the group width below depends on it.
        barChart.getBarData().setBarWidth(0.2f)

        val minX = if (ListUtil.isEmpty(xAxisValue)) 0f else xAxisValue.minOf { it }
        barChart.getXAxis().setAxisMinimum(minX)
        // getGroupWidth is 2 × (0.2 bar + 0.1 space) + 0.4 group space = 1.0, so each group spans
        // one x unit. Twelve months give 12.
        val groupWidth = barChart.getBarData().getGroupWidth(0.4f, 0.1f) * xAxisValue.size
        if (isHorizontal) {
            // This mirrors the vertical maximum for negative x values. For x from -12 to -1, minX
            // is -12 and the maximum is -12 - (-12) = 0. The horizontal formatter's abs then shows
            // them as positive months.
            barChart.getXAxis().setAxisMaximum(-groupWidth - minX)
        } else {
            // For x from 1 to 12, minX is 1 and the axis runs from 1 to 13, which fits twelve
            // one-unit groups.
            barChart.getXAxis().setAxisMaximum(groupWidth + minX)
        }
        // Lays the groups out from minX with the same 0.4 and 0.1 spacing used for the width
        // above, so the axis range and bar positions agree.
        barChart.groupBars(minX, 0.4f, 0.1f)

        if (!isHorizontal) {
            // The marker receives the entry lists in their original order together with both
            // series titles.
            barChart.setMarker(
                CombinedMarkerView(
                    barChart.context,
                    entries1.map<BarEntry, Entry> { it },
                    entries2.map<BarEntry, Entry> { it },
                    barTitle1,
                    barTitle2
                )
            )
        }
        barChart.invalidate()
    }
    //endregion BarFormatter

    //region HorizontalBarChart
    fun setupHorizontalBarChart(horizontalBarChart: HorizontalBarChart, labelCount: Int) {
        // Styles a horizontal bar chart that users can drag but not scale. Value labels are drawn
        // inside the bars rather than above them.
        horizontalBarChart.setDrawBorders(false)
        horizontalBarChart.setPinchZoom(false)
        horizontalBarChart.setNoDataText("暂无数据")
        horizontalBarChart.setNoDataTextColor(
            ContextCompat.getColor(horizontalBarChart.context, R.color.gray_9CA3B7)
        )
        horizontalBarChart.setDoubleTapToZoomEnabled(false)
        horizontalBarChart.setDescription(null)

        horizontalBarChart.setDragEnabled(true)
        horizontalBarChart.setScaleEnabled(false)
        horizontalBarChart.setExtraBottomOffset(1f)
        horizontalBarChart.setExtraTopOffset(1f)

        horizontalBarChart.getLegend().setEnabled(false)

        horizontalBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM)
        horizontalBarChart.getXAxis().setDrawGridLines(true)
        horizontalBarChart.getXAxis().setDrawAxisLine(false)
        horizontalBarChart.getXAxis().setGridColor(
            ContextCompat.getColor(
                horizontalBarChart.context,
                R.color.color_e3e5eb
            )
        )
        horizontalBarChart.getXAxis().setGranularity(1f)
        horizontalBarChart.getXAxis().setLabelCount(labelCount, false)
        horizontalBarChart.getXAxis().setCenterAxisLabels(true)
        // Month labels use the absolute value, so negative x positions read as positive months.
        horizontalBarChart.getXAxis().setValueFormatter { value, _ -> "${Math.abs(value.toInt())}月" }
        horizontalBarChart.getXAxis().setLabelCount(labelCount)

        horizontalBarChart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        horizontalBarChart.getAxisLeft().setDrawGridLines(false)
        // The value axis hides its labels, line and grid. The formatter below also returns empty
        // text, so only the month axis and the bar value labels show.
        horizontalBarChart.getAxisLeft().setDrawLabels(false)
        horizontalBarChart.getAxisLeft().setDrawAxisLine(false)
        horizontalBarChart.getAxisLeft().setDrawTopYLabelEntry(true)
        horizontalBarChart.getAxisLeft().setLabelCount(10)

        horizontalBarChart.getAxisRight().setEnabled(false)

        horizontalBarChart.getAxisLeft().setSpaceTop(10f)
        horizontalBarChart.getAxisLeft().setTextSize(12f)
        horizontalBarChart.getAxisLeft().setValueFormatter { _, _ -> "" }

        horizontalBarChart.setDrawValueAboveBar(false)

        // The chart starts with an empty BarData rather than null.
        horizontalBarChart.setData(BarData())

    }
    //endregion HorizontalBarChart

    //region CombinedChart
    fun setupCombinedChart(combinedChart: CombinedChart) {
        // Styles a bar-plus-line chart. The bars use the left axis and the line uses the right
        // axis, as set in setCombinedChartData.
        combinedChart.setBackgroundColor(Color.WHITE)

        combinedChart.setDrawBorders(false)
        combinedChart.setScaleEnabled(true)
        combinedChart.setNoDataText("暂无数据")
        combinedChart.setNoDataTextColor(
            ContextCompat.getColor(combinedChart.context, R.color.gray_9CA3B7)
        )
        combinedChart.setDoubleTapToZoomEnabled(false)
        combinedChart.setDescription(null)

        combinedChart.setDragEnabled(true)

        combinedChart.getLegend().setEnabled(false)

        // Both axis blocks set mAxisMinimum directly on the field, not through setAxisMinimum.
        val leftAxisCombined = combinedChart.getAxisLeft()
        if (leftAxisCombined != null) {
            leftAxisCombined.setLabelCount(5, false)
            leftAxisCombined.mAxisMinimum = 0f
            leftAxisCombined.setDrawGridLines(true)
            leftAxisCombined.setDrawAxisLine(false)
            leftAxisCombined.setGridColor(
                ContextCompat.getColor(
                    combinedChart.context,
                    R.color.color_e3e5eb
                )
            )
        }

        val rightAxisCombined = combinedChart.getAxisRight()
        if (rightAxisCombined != null) {
            rightAxisCombined.setLabelCount(5, false)
            rightAxisCombined.mAxisMinimum = 0f
            rightAxisCombined.setDrawGridLines(false)
            rightAxisCombined.setDrawAxisLine(false)
        }

        combinedChart.getXAxis().setDrawGridLines(false)
        combinedChart.getXAxis().setDrawAxisLine(false)
        combinedChart.getXAxis().setValueFormatter { value, _ -> "${value.toInt()}月" }
        combinedChart.getXAxis().setLabelCount(12, false)
        combinedChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM)
        combinedChart.getXAxis().setGranularity(1f)

        // Axis values are printed as raw Float text, so 1500 shows as "1500.0".
        combinedChart.getAxisRight().setValueFormatter { value, _ -> "" + value }
        combinedChart.getAxisRight().setLabelCount(5)

        combinedChart.getAxisLeft().setLabelCount(5)
        combinedChart.getAxisLeft().setValueFormatter { value, _ -> "" + value }

        // Between 10 and 15 x units can be visible at once, which on the month axis means 10 to 15
        // months.
        combinedChart.setVisibleXRangeMaximum(15f)
        combinedChart.setVisibleXRangeMinimum(10f)
    }

    /**
     * Fills the combined chart with one bar series for amounts and, when entryList is not empty,
     * one line series plotted on the right axis.
     */
    fun setCombinedChartData(
        combinedChart: CombinedChart,
        barEntryList: List<BarEntry>,
        entryList: List<Entry>
    ) {
        // set data
        val barEntryCombinedData = CombinedData()

        // The bar set is created and added even when barEntryList is empty.
        val set1 = BarDataSet(barEntryList, "")
        set1.setColor(
            ContextCompat.getColor(
                combinedChart.context,
                R.color.common_bg_brght_red
            )
        )
        set1.setAxisDependency(YAxis.AxisDependency.LEFT)

        val barDataCombind = BarData()
        barDataCombind.addDataSet(set1)
        barDataCombind.setDrawValues(false)
        barDataCombind.setBarWidth(0.3f)

        val set2 = LineDataSet(entryList, "")
        set2.setLineWidth(2f)
        set2.setCircleHoleColor(
            ContextCompat.getColor(
                combinedChart.context,
                R.color.blue_DBE7FB
            )
        ) // 圆点内空心颜色
        set2.setCircleColor(
            ContextCompat.getColor(
                combinedChart.context,
                R.color.common_bg_blue_light
            )
        ) // 圆点外圈颜色
        set2.setCircleRadius(6f) // 圆点半径
        set2.setCircleHoleRadius(3f) // 空心部分半径
        set2.setColor(
            ContextCompat.getColor(
                combinedChart.context,
                R.color.common_bg_blue_light
            )
        ) // 折线颜色
        set2.setAxisDependency(YAxis.AxisDependency.RIGHT)
        // The line can be highlighted only when there are no bars, so when both series exist, a
        // tap selects bars alone.
        set2.setHighlightEnabled(barEntryList.isEmpty())

        val lineDataCombind = LineData()
        lineDataCombind.addDataSet(set2)
        lineDataCombind.setDrawValues(false)

        barEntryCombinedData.setData(barDataCombind) // 设置柱状图数据

        // The line data and the right axis go together. An empty entryList leaves the line unset
        // and hides the right axis, so no empty axis is drawn.
        if (entryList.isNotEmpty()) {
            // 有折线数据，启用右轴
            combinedChart.getAxisRight().setEnabled(true)
            barEntryCombinedData.setData(lineDataCombind) // 设置折线数据
        } else {
            // 没有折线数据，隐藏右轴
            combinedChart.getAxisRight().setEnabled(false)
        }

        // Like the bar chart, the combined chart opens zoomed 1.7× horizontally.
        combinedChart.setScaleMinima(1.7f, 1f)
        // The marker receives both lists with the titles 金额 for the bars and 数量 for the line.
        val marker = CombinedMarkerView(
            combinedChart.context,
            barEntryList,
            entryList,
            "金额",
            "数量"
        )
        combinedChart.setMarker(marker)

        // The combined data is attached only after its bar and line parts are filled in, and
        // invalidate then redraws the chart.
        combinedChart.setData(barEntryCombinedData)
        combinedChart.invalidate()
    }
    //endregion CombinedChart

}
