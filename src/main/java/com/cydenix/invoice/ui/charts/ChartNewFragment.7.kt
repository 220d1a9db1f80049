package com.cydenix.invoice.ui.charts

import android.content.res.Resources
import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydenix.base.BaseBindingFragment
import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.server_api.withContextRequest
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.FragmentChartNewBinding
import com.cydenix.invoice.databinding.ItemChartPieChartBinding
import com.cydenix.invoice.ui.charts.adapter.SituationAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.smartrefresh.api.RefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChartNewFragment : BaseBindingFragment<FragmentChartNewBinding>(), CoroutineScope {

    companion object {
        const val REVENUE_TYPE = "TYPE_REVENUE"
        const val RECEIVABLE_TYPE = "TYPE_RECEIVABLE"
        const val REIMBURSEMENT_ME_TYPE = "TYPE_REIMBURSEMENT_ME"
        const val BILL_ME_TYPE = "TYPE_BILL_ME"
    }

    private var recyclerView: RecyclerView? = null
    private var situationAdapter: SituationAdapter? = null
    private var startTime: Long? = null
    private var endTime: Long? = null
    private var pieChartBinding: ItemChartPieChartBinding? = null

    private var chartType1: String? = null

    private var timeType = "YEAR"
    private var chartType = "TYPE_REVENUE"
    private var dataScope = "Mine"

    // When set, the next time-range change skips one reload.
    private var isLoaded = false

    /**
     * The adapter gets the full display width from system resources, not this fragment's view
     * width, so items size against the physical screen.
     */
    private fun setupAdapter() {
        situationAdapter = SituationAdapter(Resources.getSystem().displayMetrics.widthPixels).apply {
            recyclerView?.adapter = this
        }
        situationAdapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    /**
     * Only SituationBean rows with canClick open a detail screen. A chartType with no branch below
     * does nothing on click.
     */
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.data[position]
        if (item is SituationAdapter.SituationBean && item.canClick) {
            when (chartType) {
                // The branches differ only in which argument slot carries item.type. Revenue and
                // receivable use the tenth slot, reimbursement (both "me" and plain) the fifth,
                // bill the eleventh and loan the eighth. Keep each in its slot or the detail
                // screen filters on the wrong field.
                REVENUE_TYPE -> {
                    IncomeDocumentActivity.start(
                            requireContext(),
                            item.title,
                            toStringOrNull(startTime),
                            toStringOrNull(endTime),
                            null,
                            dataScope,
                            timeType,
                            null,
                            chartType,
                            toStringOrNull(item.type),
                            null,
                            null
                    )
                }
                // The plain "TYPE_REIMBURSEMENT" value shares this branch with
                // REIMBURSEMENT_ME_TYPE.
                REIMBURSEMENT_ME_TYPE, "TYPE_REIMBURSEMENT" -> {
                    IncomeDocumentActivity.start(
                            requireContext(),
                            item.title,
                            toStringOrNull(startTime),
                            toStringOrNull(endTime),
                            toStringOrNull(item.type),
                            dataScope,
                            timeType,
                            null,
                            chartType,
                            null,
                            null,
                            null
                    )
                }

                RECEIVABLE_TYPE -> {
                    IncomeDocumentActivity.start(
                            requireContext(),
                            item.title,
                            toStringOrNull(startTime),
                            toStringOrNull(endTime),
                            null,
                            dataScope,
                            timeType,
                            null,
                            chartType,
                            toStringOrNull(item.type),
                            null,
                            null
                    )
                }

                BILL_ME_TYPE -> {
                    IncomeDocumentActivity.start(
                            requireContext(),
                            item.title,
                            toStringOrNull(startTime),
                            toStringOrNull(endTime),
                            null,
                            dataScope,
                            timeType,
                            null,
                            chartType,
                            null,
                            toStringOrNull(item.type),
                            null
                    )
                }
                "TYPE_LOAN_ME" -> {
                    IncomeDocumentActivity.start(
                            requireContext(),
                            item.title,
                            toStringOrNull(startTime),
                            toStringOrNull(endTime),
                            null,
                            dataScope,
                            timeType,
                            toStringOrNull(item.type),
                            chartType,
                            null,
                            null,
                            null
                    )
                }
            }
        }
    }

    /**
     * The refresh layout argument is not used. A pull reloads whatever view the current chartType
     * needs.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        initViewByType()
    }

    /**
     * Budget charts set CUSTOM with no dialog and keep whatever startTime and endTime were already
     * set. Other charts take the range picked in the dialog. fragmentManager is null once the
     * fragment is detached, and then no dialog is shown.
     */
    private fun onFilterClick(view: View) {
        if (chartType == "TYPE_BUDGET") {
            timeType = "CUSTOM"
            initViewByType()
        } else {
            fragmentManager?.let {
                ChartFilterDialog(it) { start, end ->
                    startTime = start
                    endTime = end
                    timeType = "CUSTOM"
                    initViewByType()
                }.showDialog()
            }
        }
    }

    /**
     * Picking a preset range drops any custom start and end, so the request falls back to the
     * period named by timeType.
     */
    private fun onTimeRangeChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_month -> {
                startTime = null
                endTime = null
                timeType = "MONTH"
                if (isLoaded) {
                    isLoaded = false
                } else {
                    initViewByType()
                }
            }
            R.id.rb_quarter -> {
                startTime = null
                endTime = null
                timeType = "QUARTER"
                if (isLoaded) {
                    isLoaded = false
                } else {
                    initViewByType()
                }
            }
            R.id.rb_year -> {
                startTime = null
                endTime = null
                timeType = "YEAR"
                if (isLoaded) {
                    isLoaded = false
                } else {
                    initViewByType()
                }
            }
        }
        // This runs even when the reload was skipped, so the label follows the checked button
        // either way.
        updateDateText()
    }

    private fun getPersonalReportMyBorrow() {
        launch {
            // This request sends no dataScope, unlike the ring-ratio request.
            val baseChartDto = BaseChartDto(
                    startTime, endTime, timeType,
            )
            withContextRequest(
                    lifecycleOwner = this@ChartNewFragment,
                    request = { RequestManager.chartRepository.borrow(baseChartDto) },
                    loading = false,
                    error = true,
                    success = {
                        situationAdapter?.setList(it.items)
                    },
                    failure = { smartRefreshLayout?.finishRefresh() }
            )
        }
    }

    private fun getPersonalReportMyContractRingRatio() {
        launch {
            // selectedIndex goes back to 0 before both requests, so the detail list matches the
            // first slice of the new pie data and not a slice picked before.
            selectedIndex = 0
            val baseChartDto = BaseChartDto(
                    startTime, endTime, timeType, dataScope,
            )
            withContextRequest(
                    lifecycleOwner = this@ChartNewFragment,
                    request = {
                        RequestManager.chartRepository.ringRatio(baseChartDto)
                    },
                    loading = false,
                    error = true,
                    success = {
                        pieChartsAdapter?.mData = it.dataList
                        pieChartsAdapter?.notifyDataSetChanged()
                    },
                    failure = { smartRefreshLayout?.finishRefresh() }
            )

            // This call runs only after the ring-ratio call above has returned, because both sit
            // in one coroutine. Both calls use the same baseChartDto.
            withContextRequest(
                    lifecycleOwner = this@ChartNewFragment,
                    request = {
                        RequestManager.chartRepository.ringRatioDetail(baseChartDto, selectedIndex)
                    },
                    loading = false,
                    error = true,
                    success = {
                        situationAdapter?.setList(it.items)
                    },
                    failure = { smartRefreshLayout?.finishRefresh() }
            )
        }
    }

    private fun setupTypeRadios() {
        // chartType1 starts as "INCOME" so it matches the first radio label. The third option is
        // hidden, so only two values can be chosen.
        chartType1 = "INCOME"
        pieChartBinding?.apply {
            rgType.visibility = View.VISIBLE
            rbType1.text = "收入"
            rbType2.text = "支出"
            rbType3.visibility = View.GONE
        }


        pieChartBinding?.rgType?.setOnCheckedChangeListener { group, checkedId ->

            when (checkedId) {
                R.id.rb_type1 -> {
                    chartType1 = "INCOME"
                }
                R.id.rb_type2 -> {
                    chartType1 = "EXPENDITURE"
                }
            }
            // Changing the type hides layoutSelect before reloading, so no selection from the old
            // type stays on screen.
            pieChartBinding?.layoutSelect?.visibility = View.GONE
            reloadData()
        }
    }

    private fun getBudgetTrendData() {
        launch {
            // Budget requests always send dataScope "Group", whatever the dataScope field holds.
            val baseChartDto = BaseChartDto(
                    startTime, endTime, timeType,
                    dataScope = "Group"
            )
            withContextRequest(
                    lifecycleOwner = this@ChartNewFragment,
                    request = {
                        RequestManager.budgetRepository.statisticsTrend(baseChartDto)
                    },
                    loading = false,
                    error = true,
                    success = {
                        budgetTrendView?.setData(it)
                    },
                    failure = { smartRefreshLayout?.finishRefresh() }
            )

        }

    }

    private fun getBudgetPieData2() {
        launch {
            val baseChartDto = BaseChartDto(
                    startTime, endTime, timeType, dataScope = "Group",
                    chartType = chartType
            )
            withContextRequest(
                    lifecycleOwner = this@ChartNewFragment,
                    request = { RequestManager.budgetRepository.statistics(baseChartDto) },
                    loading = false,
                    error = true,
                    success = {
                        val dataList = it.dataList
                        var isExceedIncome = false
                        val coloring = when (chartType) {
                            TYPE_BUDGET_TOTAL -> {
                                // The chart is marked as exceeded when status is exactly 1, when
                                // its last digit is 1 (for example 11 or 21), or when
                                // exceededIndex is 1.
                                isExceedIncome =
                                        it.status == 1 || it.status % 10 == 1 || it.exceededIndex == 1
                                // Only the last digit picks the color. For example, 12 gives
                                // coloring5, 23 gives coloring2, and 10 or 14 give coloring4.
                                when (it.status % 10) {
                                    2 -> resources.getColor(R.color.charts_coloring5)
                                    3 -> resources.getColor(R.color.charts_coloring2)
                                    else -> resources.getColor(R.color.charts_coloring4)
                                }

                            }
                            TYPE_BUDGET_EXECUTE -> {
                                isExceedIncome =
                                        it.status == 1 || it.status % 10 == 1 || it.exceededIndex == 1
                                when (it.status % 10) {
                                    2 -> resources.getColor(R.color.charts_coloring5)
                                    3 -> resources.getColor(R.color.charts_coloring2)
                                    else -> resources.getColor(R.color.charts_coloring4)
                                }
                            }
                            // The overdue type and any other chartType share coloring2, and
                            // isExceedIncome stays false for them.
                            TYPE_BUDGET_OVERDUE -> resources.getColor(R.color.charts_coloring2)
                            else -> resources.getColor(R.color.charts_coloring2)
                        }
                        chartScoreView?.apply {
                            this.isExceedIncome = isExceedIncome
                            this.data = dataList
                            setNormalColor(coloring)
                        }

                    },
                    failure = { smartRefreshLayout?.finishRefresh() }
            )
        }
    }
}
