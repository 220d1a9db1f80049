package com.cydenix.invoice.ui.charts

import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydenix.base.BaseBindingFragment
import com.cydenix.base.model.charts.BarChartViewData
import com.cydenix.base.model.charts.ContractChartBean
import com.cydenix.common.util.ToastUtils
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.FragmentChartNewBinding
import com.cydenix.invoice.databinding.ItemCharCombinedChartBinding
import com.cydenix.invoice.databinding.ItemChartPieChartBinding
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import com.cydenix.invoice.ui.charts.adapter.SituationAdapter
import com.cydenix.invoice.ui.charts.adapter.SituationContractAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.listener.BarLineChartTouchListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import java.util.Calendar
import kotlin.math.max

class ChartNewFragment : BaseBindingFragment<FragmentChartNewBinding>(), CoroutineScope {
    private val coroutineScope: CoroutineScope = MainScope()

    private var pieChartBinding: ItemChartPieChartBinding? = null
    private var documentPieBinding: ItemChartPieChartBinding? = null
    private var combinedChartBinding: ItemCharCombinedChartBinding? = null
    private var chartType1: String? = null
    private var chartType22: String? = null
    private var dataScope: String = "Mine"

    private var startTime: Long? = null
    private var endTime: Long? = null
    private var timeType: String = "YEAR"

    private var chartType2 = "inCome"
    private var barChartData: BarChartViewData? = null
    private var chartMode: Int = 0 // 0: 两种都展示; 1: 只展示合同数量; 2: 只展示合同总额
    private var isLoaded: Boolean = false
    private var currentPosition: Int = 0
    private var situationAdapter: SituationAdapter? = null
    private var situationContractAdapter: SituationContractAdapter? = null
    private var recyclerView: RecyclerView? = null

    /**
     * 设置折线组合图
     */
    private fun setChartData(elist: List<ContractChartBean.MonthItemBean>?) {
        val barList = mutableListOf<BarEntry>()
        val lineData = mutableListOf<Entry>()
        // With a null list nothing is redrawn, so the chart, unit label and axis formatter keep
        // their previous state.
        if (elist != null) {
            for (i in elist.indices) {

                // Only "inCome" and "Pay" produce entries; any other chartType2 leaves both lists
                // empty and the chart is drawn with no data.
                if (chartType2 == "inCome") {
                    val bar = BarEntry(
                        elist[i].month?.toFloat() ?: 0f,
                        elist[i].incomeAmount?.toFloatOrNull() ?: 0f
                    )
                    barList.add(bar)
                    val line = Entry(
                        elist[i].month?.toFloat() ?: 0f,
                        elist[i].incomeNum?.toFloat() ?: 0f
                    )
                    lineData.add(line)
                } else if (chartType2 == "Pay") {
                    val bar = BarEntry(
                        elist[i].month?.toFloat() ?: 0f,
                        elist[i].payAmount?.toFloatOrNull() ?: 0f
                    )
                    barList.add(bar)
                    val line = Entry(
                        elist[i].month?.toFloat() ?: 0f,
                        elist[i].payNum?.toFloat() ?: 0f
                    )
                    lineData.add(line)
                }
            }
            combinedChartBinding?.combinedChart?.let { combinedChart ->
                when (chartMode) {
                    0 -> {
                        ChartUtil.setCombinedChartData(combinedChart, barList, lineData)
                    }

                    1 -> {
                        ChartUtil.setCombinedChartData(
                            combinedChart,
                            emptyList(),
                            lineData
                        ) // 只展示合同数量（折线）
                    }

                    2 -> {
                        ChartUtil.setCombinedChartData(
                            combinedChart,
                            barList,
                            emptyList()
                        ) // 只展示合同总额（柱状）
                    }

                    else -> {
                        ChartUtil.setCombinedChartData(combinedChart, barList, lineData)
                    } // 默认
                }
            }
            // The axis unit is picked from the larger of income and pay amounts across all months,
            // whichever chartType2 is shown, so both sides of the toggle share one scale rule.
            // maxOf throws on an empty list; only a null list is guarded above.
            val barMax = elist.maxOf { it.incomeAmount?.toFloatOrNull() ?: 0f }
            val lineMax = elist.maxOf { it.payAmount?.toFloatOrNull() ?: 0f }
            val maxY = max(barMax, lineMax)
            // Below 10000 the left axis shows raw yuan; from 10000 up it shows value / 10000, e.g.
            // 25000 becomes 2.5 with the unit label switched to match.
            if (maxY < 10000) { //小于一万元
                combinedChartBinding?.combinedChart?.axisLeft?.setValueFormatter { value, axis ->
                    formatAxisValue(value, axis)
                }
                combinedChartBinding?.tvUnit?.text =
                    "单位（元）"
            } else {
                combinedChartBinding?.combinedChart?.axisLeft?.setValueFormatter { value, axis ->
                    formatAxisValueInTenThousand(
                        value,
                        axis
                    )
                }
                combinedChartBinding?.tvUnit?.text =
                    "单位（万元）"
            }

            //7月及以后对触摸监听器做 -800 的偏移处理
            val listener = combinedChartBinding?.combinedChart?.onTouchListener
            // The safe cast leaves l null if the chart's listener is not a
            // BarLineChartTouchListener, and the offset is then skipped.
            val l = listener as? BarLineChartTouchListener
            val cal = Calendar.getInstance()
            val mouth = cal[Calendar.MONTH]
            // Calendar.MONTH is zero-based, so mouth > 5 means July or later, and the touch
            // listener is shifted by -800 only then.
            if (mouth > 5) {
                l?.setDragTriggerDist(-800f)
            }
        }
    }


    /**
     * The selectors must run after their cards are created, since they write through
     * pieChartBinding and documentPieBinding, and they set chartType1 and chartType22 to "inCome"
     * before the loads below read them.
     */
    private fun initContractData() {
        setupSituationAdapter()
        setChartTitle("${Calendar.getInstance().get(Calendar.YEAR)}年合同月度趋势")
        // Tapping the card header opens the document list with no type filter; legend taps below
        // pass the tapped type instead.
        pieChartBinding = addPieChartCard("合同类型金额占比") {
            val mStartTime = toStringOrNull(startTime)
            val mEndTime = toStringOrNull(endTime)
            val mChartType = timeType
            IncomeExpenditureDocumentActivity.start(
                requireContext(), mStartTime, mEndTime, null, mChartType,
                "PIE_CONTRACT_ME1", "合同类型金额占比", dataScope, chartType1,
                null, null, null, null, null
            )
        }
        //初始化type选择器
        initTypeSelector1()
        //初始化pieChartBinding的rv的点击事件
        pieChartBinding?.rvList?.run {
            val adapter = this.adapter as? PieChartLegendAdapter
            adapter?.setOnItemClickListener { adapter, view, position ->
                onLegendItemClick1(adapter, view, position)
            }
        }

        //添加合同资金情况图表卡片
        documentPieBinding = addPieChartCard("合同资金情况") {
            val mStartTime = toStringOrNull(startTime)
            val mEndTime = toStringOrNull(endTime)
            val mChartType = timeType
            IncomeExpenditureDocumentActivity.start(
                requireContext(), mStartTime, mEndTime, null, mChartType,
                "PIE_CONTRACT_ME2", "合同资金情况", dataScope, chartType22,
                null, null, null, null, null
            )
        }
        documentPieBinding?.ivHintTitle?.visibility = View.VISIBLE
        documentPieBinding?.ivHintTitle?.setOnClickListener {
            showStatHint(it)
        }
        //初始化type选择器
        initTypeSelector2()
        //初始化documentPieBinding的rv的点击事件
        documentPieBinding?.rvList?.run {
            val adapter = this.adapter as? PieChartLegendAdapter
            adapter?.setOnItemClickListener { adapter, view, position ->
                onLegendItemClick2(adapter, view, position)
            }
        }
        //加载合同资金回款情况数据
        loadPersonalReportMyContractRingRatio()

        //加载合同的金额组合图数据
        loadMyContractCombinedData()

        //加载合同种类饼图数据
        loadMyContractPieTypeData()
    }

    private fun onLegendItemClick1(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The safe cast skips legend rows of any other type without opening anything.
        val legendData = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
        legendData?.let { data ->
            if (data.isOther) {
                IncomeExpenditureDocumentActivity.start(
                    requireContext(),
                    toStringOrNull(startTime),
                    toStringOrNull(endTime),
                    "${data.type}",
                    timeType,
                    "PIE_CONTRACT_ME1",
                    data.name,
                    dataScope,
                    chartType1,
                    data.icon,
                    data.totalAmount,
                    data.money,
                    null,
                    null
                )
            } else {
                showLegendDetail("PIE_CONTRACT_ME1", data)
            }
        }
    }

    /**
     * Same as onLegendItemClick1 but for the "PIE_CONTRACT_ME2" card, filtered by chartType22.
     */
    private fun onLegendItemClick2(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val legendData = adapter.data[position] as? PieChartLegendAdapter.PieChartLegendData
        legendData?.let { data ->
            if (data.isOther) { //点击进入合同列表页
                IncomeExpenditureDocumentActivity.start(
                    requireContext(),
                    toStringOrNull(startTime),
                    toStringOrNull(endTime),
                    "${data.type}",
                    timeType,
                    "PIE_CONTRACT_ME2",
                    data.name,
                    dataScope,
                    chartType22,
                    data.icon,
                    data.totalAmount,
                    data.money,
                    null,
                    null
                )
            } else {
                showLegendDetail("PIE_CONTRACT_ME2", data)
            }
        }
    }

    /**
     * 初始化type选择器
     */
    private fun initTypeSelector1() {
        chartType1 = "inCome"
        pieChartBinding?.rgType?.visibility = View.VISIBLE
        pieChartBinding?.rbType1?.text = "收入合同"
        pieChartBinding?.rbType2?.text = "支出合同"
        pieChartBinding?.rbType3?.visibility = View.GONE
        pieChartBinding?.rgType?.setOnCheckedChangeListener { group, checkedId ->
            onTypeChecked1(group, checkedId)
        }
    }

    /**
     * type选择器点击事件
     */
    private fun onTypeChecked1(group: RadioGroup, checkedId: Int) {
        // An id other than the two buttons keeps the previous chartType1 but still hides the
        // selector and reloads.
        when (checkedId) {
            R.id.rb_type1 -> {
                // 收入合同
                chartType1 = "inCome"
            }

            R.id.rb_type2 -> {
                // 支出合同
                chartType1 = "Pay"
            }
        }
        // The selector panel is hidden before the reload so the choice closes it right away.
        pieChartBinding?.layoutSelect?.visibility = View.GONE
        loadMyContractPieTypeData()
    }

    /**
     * 初始化type选择器
     */
    private fun initTypeSelector2() {
        // Must match the radio button shown as checked, since the first load reads chartType22
        // before any change event fires.
        chartType22 = "inCome"
        documentPieBinding?.rgType?.visibility = View.VISIBLE
        documentPieBinding?.rbType1?.text = "收入合同"
        documentPieBinding?.rbType2?.text = "支出合同"
        documentPieBinding?.rbType3?.visibility = View.GONE
        documentPieBinding?.rgType?.setOnCheckedChangeListener { group, checkedId ->
            onIncomeTypeChanged(group, checkedId)
        }
    }

    companion object {
        // 收入
        const val REVENUE_TYPE = "TYPE_REVENUE"

        /**
         * 合同
         */
        const val CONTRACT_TYPE = "TYPE_CONTRACT"

        /**
         * 我的报销
         */
        const val REIMBURSEMENT_ME_TYPE = "TYPE_REIMBURSEMENT_ME"

        /**
         * 我的账单
         */
        const val BILL_ME_TYPE = "TYPE_BILL_ME"

        /**
         * 我的合同
         */
        const val CONTRACT_ME_TYPE = "TYPE_CONTRACT_ME"


        // 格式化小于10000的数值（不显示单位）
        private fun formatAxisValue(value: Float, axis: AxisBase): String {
            return NumberUtil.formatNumber(value).toString()
        }

        // 格式化大于等于10000的数值（显示万元）
        private fun formatAxisValueInTenThousand(value: Float, axis: AxisBase): String {
            // Divides by 10000 so the axis reads in ten-thousands, e.g. 150000 shows as 15.
            val tenThousandValue = value / 10000
            return NumberUtil.formatNumber(tenThousandValue).toString()
        }

        /**
         * The hint states that this card shows current repayment status and ignores the selected
         * time range.
         */
        private fun showStatHint(view: View){
            ToastUtils.show(
                """此处统计的是当前的合同资金回款状态
不受时间切换影响"""
            )
        }
    }
}
