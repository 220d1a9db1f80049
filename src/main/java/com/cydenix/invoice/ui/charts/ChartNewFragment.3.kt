package com.cydenix.invoice.ui.charts

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydenix.base.BaseBindingFragment
import com.cydenix.base.model.charts.BarChartViewData
import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.server_api.withContextRequest
import com.cydenix.common.util.ToastUtils
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.FragmentChartNewBinding
import com.cydenix.invoice.databinding.ItemCharBarChartBinding
import com.cydenix.invoice.databinding.ItemChartPieChartBinding
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import com.cydenix.invoice.ui.charts.adapter.SituationAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.charts.BarChart
import com.smartrefresh.util.DensityUtil
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ChartNewFragment : BaseBindingFragment<FragmentChartNewBinding>(), CoroutineScope {

    companion object {
        private const val TAG = "ChartFragment"
        const val REVENUE_TYPE = "TYPE_REVENUE"
        const val CONTRACT_TYPE = "TYPE_CONTRACT"
        const val REIMBURSEMENT_ME_TYPE = "TYPE_REIMBURSEMENT_ME"
        const val BILL_ME_TYPE = "TYPE_BILL_ME"
        const val CONTRACT_ME_TYPE = "TYPE_CONTRACT_ME"

        private fun onBillMe1LegendItemClick(
            fragment: ChartNewFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // A legend entry of any other type is ignored. A leaf entry opens the document list
            // for that item with the current period, scope and chartType1; a non-leaf entry opens
            // a deeper level of the pie instead.
            val data = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
            if (data != null) {
                if (data.isLeaf) {
                    // The chart key "PIE_BILL_ME1" tells the document screen which chart the click
                    // came from; the two trailing nulls are left empty for pie legends.
                    IncomeExpenditureDocumentActivity.start(
                        fragment.requireContext(),
                        fragment.toStringOrNull(fragment.startTime),
                        fragment.toStringOrNull(fragment.endTime),
                        data.id.toString(),
                        fragment.timeType,
                        "PIE_BILL_ME1",
                        data.name,
                        fragment.dataScope,
                        fragment.chartType1,
                        data.code,
                        data.parentId,
                        data.parentName,
                        null,
                        null
                    )
                } else {
                    fragment.openPieLegendDetail("PIE_BILL_ME1", data)
                }
            }
        }

        private fun onBillMe2LegendItemClick(
            fragment: ChartNewFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val data = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
            if (data != null) {
                if (data.isLeaf) {
                    // Same flow as the first bill chart, but keyed "PIE_BILL_ME2" so the target
                    // screen tells the two charts apart.
                    IncomeExpenditureDocumentActivity.start(
                        fragment.requireContext(),
                        fragment.toStringOrNull(fragment.startTime),
                        fragment.toStringOrNull(fragment.endTime),
                        data.id.toString(),
                        fragment.timeType,
                        "PIE_BILL_ME2",
                        data.name,
                        fragment.dataScope,
                        fragment.chartType1,
                        data.code,
                        data.parentId,
                        data.parentName,
                        null,
                        null
                    )
                } else {
                    fragment.openPieLegendDetail("PIE_BILL_ME2", data)
                }
            }
        }

        private fun onBillMeCompareTipClick(view: View) {
            // The tip tells the user that the comparison with the previous period is based on this
            // period's end time.
            ToastUtils.show("较上期数据以本期结束时间为准")
        }

        private fun onManageRevenueLegendItemClick(
            fragment: ChartNewFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val data = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
            if (data != null) {
                if (data.isLeaf) {
                    // Same flow, keyed "PIE_MANAGE_REVENUE".
                    IncomeExpenditureDocumentActivity.start(
                        fragment.requireContext(),
                        fragment.toStringOrNull(fragment.startTime),
                        fragment.toStringOrNull(fragment.endTime),
                        data.id.toString(),
                        fragment.timeType,
                        "PIE_MANAGE_REVENUE",
                        data.name,
                        fragment.dataScope,
                        fragment.chartType1,
                        data.code,
                        data.parentId,
                        data.parentName,
                        null,
                        null
                    )
                } else {
                    fragment.openPieLegendDetail("PIE_MANAGE_REVENUE", data)
                }
            }
        }

        private fun onManageRevenueCompareTipClick(view: View) {
            ToastUtils.show("较上期数据以本期结束时间为准")
        }
    }

    private var barChartIndex = 0     // 当前柱状图索引

    private var barChartData: BarChartViewData? = null
    private var chartType1: String? = null
    private var chartType22: String? = null
    private var recyclerView: RecyclerView? = null
    private var situationAdapter: SituationAdapter? = null
    private var startTime: Long? = null
    private var endTime: Long? = null

    private var barChartBinding: ItemCharBarChartBinding? = null
    private var pieChartBinding: ItemChartPieChartBinding? = null
    /**
     * The period defaults to a full year with the "Mine" scope until the user changes it.
     */
    private var timeType: String = "YEAR"
    private var dataScope: String = "Mine"

    private fun updateDateText() {
        // The date range is shown only for a custom period; a missing start or end falls back to
        // the current time just for display, while the request still sends the nullable values.
        if (timeType == "CUSTOM") {
            binding.tvDate.visibility = View.VISIBLE
            val dateFormat = SimpleDateFormat("yyyy.MM.dd")
            binding.tvDate.text =
                "${(dateFormat.format(startTime ?: System.currentTimeMillis()))} - ${
                    dateFormat.format(
                        endTime ?: System.currentTimeMillis()
                    )
                }"
        } else {
            binding.tvDate.visibility = View.GONE
        }
    }

    private fun getRevenueTrendData() {
        launch {
            // The trend request always asks for the "Group" scope, whatever dataScope holds.
            val base = BaseChartDto(
                startTime,
                endTime,
                timeType,
                "Group"
            )
            withContextRequest(
                this@ChartNewFragment,
                {
                    ApiRequest.requestRevenueTrend(
                        base
                    )
                },
                false,
                true,
                {
                    if (it.code == 200) {
                        val incomeName = getString(R.string.income_trend)
                        val expenditureName = getString(R.string.expenditure_trend)
                        // Income goes in dataList1 and expenditure in dataList2; renderChart and
                        // the horizontal view rely on this order.
                        barChartData = BarChartViewData(
                            xList = it.data?.xList,
                            dataList1 = it.data?.dataList1,
                            dataList2 = it.data?.dataList2,
                            title1 = incomeName,
                            title2 = expenditureName
                        )

                    } else {
                        // Clearing the old data here keeps a failed reload from redrawing the
                        // previous period's chart.
                        barChartData = null
                    }
                    mApplication.toastNavigation?.showToast(it.message ?: "加载失败")
                    // The toast above is shown for every response, success or not; only a non-null
                    // barChartData goes on to add a card and draw, so a failed response adds no
                    // empty card.
                    barChartData ?: return@withContextRequest
                    // Each successful load inflates and appends a new card to layoutRoot;
                    // barChartBinding then points only at the newest card, so renderChart and
                    // addLegend touch only that one.
                    addBarChartCard("营收趋势")
                    renderChart()
                },
                {
                    it.message?.let { it1 -> mApplication.toastNavigation?.showToast(it1) }
                }
            )
        }
    }

    private fun updateAxisUnit(value: Float, chart: BarChart) {
        // The threshold picks the unit for the whole left axis: 9999 prints as 9999 with the yuan
        // unit, while 25000 prints as 25000 / 10000 = 2.5 with the ten-thousand-yuan unit.
        if (value < 10000) {
            chart.axisLeft.setValueFormatter { value, base ->
                NumberUtil.formatNumber(
                    value
                )
            }
            barChartBinding?.tvUnit?.text = "单位（元）"
        } else {
            chart.axisLeft.setValueFormatter { value, base ->
                NumberUtil.formatNumber(
                    value / 10000
                )
            }
            barChartBinding?.tvUnit?.text = "单位（万元）"
        }
    }

    private fun openHorizontalBarChart(title: String, view: View) {
        val labelList = mutableListOf<String>()
        val dataList1 = mutableListOf<String>()
        val dataList2 = mutableListOf<String>()
        // Each value is turned into a string through toStringOrNull before it is handed to the
        // activity; missing lists become empty lists.
        labelList.addAll(barChartData?.xList?.map { toStringOrNull(it) } ?: emptyList())
        dataList1.addAll(barChartData?.dataList1?.map { toStringOrNull(it) } ?: emptyList())
        dataList2.addAll(barChartData?.dataList2?.map { toStringOrNull(it) } ?: emptyList())
        // Labels alone are not enough to open the full-screen chart; at least one data series must
        // be present. The current barChartIndex is passed so the same series stay shown there.
        if (dataList1.isEmpty() && dataList2.isEmpty()) return
        HorizontalBarActivity.launch(
            requireContext(),
            title,
            labelList,
            dataList1,
            dataList2,
            barChartData?.title1 ?: "",
            barChartData?.title2 ?: "",
            barChartIndex
        )
    }

    private fun addBarChartCard(title: String) {
        val itemBinding = ItemCharBarChartBinding.inflate(LayoutInflater.from(requireContext()))
        itemBinding.tvTitle.text = title
        val chart = itemBinding.barChart
        ChartUtil.setupBarChart(chart, 12)
        barChartBinding = itemBinding

        // 添加到容器
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Left, top and right margins are 12 dp with no bottom margin, so stacked cards are
            // spaced only by the top margin of the next card.
            setMargins(DensityUtil.dp2px(12f), DensityUtil.dp2px(12f), DensityUtil.dp2px(12f), 0)
        }
        binding.layoutRoot.addView(itemBinding.root, params)
        itemBinding.ivOpen?.setOnClickListener { view ->
            openHorizontalBarChart(
                title, view
            )
        }

    }

    private fun renderChart() {
        // Local copies of the nullable properties let the body work with non-null values; if data,
        // card or chart is absent, nothing is drawn.
        val barChartData = barChartData ?: return
        val barChartBinding = barChartBinding ?: return
        val chart = barChartBinding.barChart ?: return
        // Index 0 draws both series, 1 drops dataList1 and keeps dataList2, 2 keeps dataList1 and
        // drops dataList2, and any other value falls back to both. Titles are always passed, so
        // the legend text stays the same while a series is hidden.
        when (barChartIndex) {
            0 -> {
                ChartUtil.setBarChartData(
                    chart, barChartData.xList ?: emptyList(),
                    barChartData.dataList1 ?: emptyList(),
                    barChartData.dataList2 ?: emptyList(),
                    barChartData.title1 ?: "",
                    barChartData.title2 ?: ""
                )
            }

            1 -> {
                ChartUtil.setBarChartData(
                    chart, barChartData.xList ?: emptyList(),
                    emptyList(),
                    barChartData.dataList2 ?: emptyList(),
                    barChartData.title1 ?: "",
                    barChartData.title2 ?: ""
                )
            }

            2 -> {
                ChartUtil.setBarChartData(
                    chart, barChartData.xList ?: emptyList(),
                    barChartData.dataList1 ?: emptyList(),
                    emptyList(),
                    barChartData.title1 ?: "",
                    barChartData.title2 ?: ""
                )
            }

            else -> {
                ChartUtil.setBarChartData(
                    chart, barChartData.xList ?: emptyList(),
                    barChartData.dataList1 ?: emptyList(),
                    barChartData.dataList2 ?: emptyList(),
                    barChartData.title1 ?: "",
                    barChartData.title2 ?: ""
                )
            }
        }

    }

    private fun addLegend(leftText: String, rightText: String) {
        val llLegend = barChartBinding?.llLegend ?: return
        // Old legend views are removed first so that calling this again does not stack a second
        // pair of entries.
        llLegend.removeAllViews()

        val leftView = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_chart_legend, null, false)
        val rightView = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_chart_legend, null, false)

        val leftDot = leftView.findViewById<View>(R.id.view_dot)
        val rightDot = rightView.findViewById<View>(R.id.view_dot)
        val leftTv = leftView.findViewById<TextView>(R.id.tv_legend)
        val rightTv = rightView.findViewById<TextView>(R.id.tv_legend)

        leftTv.text = leftText
        rightTv.text = rightText

        leftDot.setBackgroundColor(getColor(R.color.green_4DD1AC))
        rightDot.setBackgroundColor(getColor(R.color.common_bg_brght_red))

        // Both click handlers receive both dots, so each handler can update the colour of the
        // other entry as well as its own.
        leftView.setOnClickListener { view -> onLegendLeftClick(this@ChartNewFragment, leftDot, rightDot, view) }
        rightView.setOnClickListener { view -> onLegendRightClick(this@ChartNewFragment, leftDot, rightDot, view) }

        val leftParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = DensityUtil.dp2px(16f)
        }
        llLegend.addView(leftView, leftParams)

        val rightParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = DensityUtil.dp2px(16f)
        }
        llLegend.addView(rightView, rightParams)
    }

    private val coroutineScope = MainScope()

}
