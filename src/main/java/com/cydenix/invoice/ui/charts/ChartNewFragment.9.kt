package com.cydenix.invoice.ui.charts

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cydenix.base.BaseBindingFragment
import com.cydenix.base.model.charts.BarChartViewData
import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.server_api.withContextRequest
import com.cydenix.invoice.databinding.FragmentChartNewBinding
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ChartNewFragment private constructor() : BaseBindingFragment<FragmentChartNewBinding>(), CoroutineScope {

    private var chartType = REVENUE_TYPE
    private var dataScope = "Mine"

    private var barChartViewData: BarChartViewData? = null
    private var currentIndex = 0
    private var recyclerView: RecyclerView? = null

    /**
     * MainScope runs on the main thread with a SupervisorJob, so one failed load does not cancel
     * the others. The scope lives as long as this object, not the view.
     */
    private val coroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    companion object {
        const val REVENUE_TYPE = "TYPE_REVENUE"
        const val BILL_ME_TYPE = "TYPE_BILL_ME"
        const val CONTRACT_ME_TYPE = "TYPE_CONTRACT_ME"

        /**
         * Unknown types fall back to the revenue label, the same text as REVENUE_TYPE, so a
         * mistyped key shows no error.
         */
        fun getTypeLabel(type: String): String = when (type) {
            REVENUE_TYPE -> "收支"
            BILL_ME_TYPE -> "我的单据"
            CONTRACT_ME_TYPE -> "我的合同"
            "TYPE_CONTRACT" -> "合同"
            "TYPE_RECEIVABLE" -> "应收应付"
            "TYPE_REIMBURSEMENT_ME" -> "我的报销"
            "TYPE_REIMBURSEMENT" -> "报销"
            "TYPE_LOAN_ME" -> "我的借还款"
            "TYPE_BUDGET" -> "预算"
            else -> "收支"
        }

        /**
         * The constructor is private, so this is the only way to build the fragment; the type
         * travels in the arguments Bundle under "PARAM_TYPE".
         */
        fun newInstance(type: String): ChartNewFragment {
            return ChartNewFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("PARAM_TYPE", type)
                }
            }
        }
    }

    override fun initView() {
        binding.layoutRefresh.setEnableLoadMore(false)
        binding.layoutRefresh.setOnRefreshListener { onRefresh(it) }
        
        binding.rbCustom.setOnClickListener { onFilterClick(it) }
        
        // 设置时间范围选择监听
        binding.rgDate.setOnCheckedChangeListener { group, checkedId -> onTimeRangeChecked(group, checkedId) }
        
        // The type is stored with putSerializable but read back with getString; this works because
        // a String is stored as-is. With no argument, chartType stays REVENUE_TYPE and no
        // type-specific view setup or title runs.
        arguments?.getString("PARAM_TYPE")?.let {
            chartType = it
            initViewByType()
            
            // 设置标题
            val title = getTypeLabel(chartType)
            // dataScope is still "Mine" at this point, so the "概况" suffix is never added during
            // initView; the title shows only the type label.
            val suffix = if (dataScope == "Group") "概况" else ""
            binding.tvTitle.text = "$title$suffix"
            
            updateDateText()
        }
    }



    fun getColor(@ColorRes color: Int): Int = ContextCompat.getColor(requireContext(), color)


    fun loadMyContractCombinedData() {
        launch {
            val requestDto = BaseChartDto(getStartTime(), getEndTime(), getChartTypeName(), getDataScope(), pieType = getPositionLabel())

            // The request is launched from the fragment's own scope, and the fragment is also
            // passed as the first argument.
            this.withContextRequest(this@ChartNewFragment, myContractCombinedRequest(requestDto), false, true, success = myContractCombinedSuccess(), error = myContractCombinedError())
        }
    }

    fun loadMyContractPieTypeData() {
        launch {
            val requestDto = BaseChartDto(getStartTime(), getEndTime(), getChartTypeName(), getDataScope(), pieType = getPieType())

            this.withContextRequest(this@ChartNewFragment, myContractPieTypeRequest(requestDto), false, true, success = myContractPieTypeSuccess(), error = myContractPieTypeError())
        }
    }

    fun loadReimbursementMeDetailData() {
        launch {
            val requestDto = BaseChartDto(getStartTime(), getEndTime(), getChartTypeName(), getDataScope())

            this.withContextRequest(this@ChartNewFragment, reimbursementMeDetailRequest(requestDto), false, true, success = reimbursementMeDetailSuccess(), error = reimbursementMeDetailError())
        }
    }

    private fun setPieChartLegend(list: List<PieChartLegendAdapter.PieChartLegendData>) {}
}
