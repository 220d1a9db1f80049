/*
 * Shows one group of charts as swipeable pages with a tab strip. The launch type chosen by the
 * caller selects both the page title and the list of chart types. Each chart type becomes one
 * ChartNewFragment page and one tab with that type's label. A tab listener and a page callback
 * keep the tab strip and the pager on the same position in both directions.
 */
package com.cydenix.invoice.ui.charts

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cydenix.base.BaseBindingActivity
import com.cydenix.invoice.databinding.ActivityChartBinding
import com.google.android.material.tabs.TabLayout

/**
 * 报表页：报表首页（ChartMailFragment）的个人、财务、管理三个入口各打开一组报表，每张报表
 * （ChartNewFragment）一页，页签与左右滑动都可切换。
 */
class ChartActivity : BaseBindingActivity<ActivityChartBinding>() {

    override fun initView() {
        // Null when the activity is started without the extra; titleOf and typesOf then both fall
        // back to the personal group.
        val type = intent.getStringExtra(PARAM_TYPE)
        setPageTitle(titleOf(type))
        val types = typesOf(type)

        // The fragments are created on demand from types, one per position, so page count and tab
        // count both equal types.size.
        binding.vpChart.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = types.size

            override fun createFragment(position: Int): Fragment = ChartNewFragment.newInstance(types[position])
        }
        // Tabs are added before the listener is registered. Adding the first tab selects it
        // without triggering onTabSelected, so page 0 and tab 0 agree from the start.
        types.forEach { binding.tabChart.addTab(binding.tabChart.newTab().setText(ChartNewFragment.getTypeLabel(it))) }
        binding.tabChart.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab tap moves the pager. The resulting onPageSelected selects a tab that is
                // already selected, which only reaches the empty onTabReselected, so the two
                // callbacks do not loop.
                binding.vpChart.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.vpChart.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A swipe selects the matching tab. getTabAt returns null for a position with no
                // tab, which the safe call skips.
                binding.tabChart.getTabAt(position)?.select()
            }
        })
    }

    companion object {
        /**
         * Intent extra key read in initView and written by launch.
         */
        const val PARAM_TYPE = "PARAM_TYPE"
        /**
         * Values accepted for PARAM_TYPE. Any other value, or none, is treated as TYPE_PERSONAL by
         * both typesOf and titleOf.
         */
        const val TYPE_PERSONAL = "TYPE_PERSONAL"
        const val TYPE_FINANCE = "TYPE_FINANCE"
        const val TYPE_MANAGE = "TYPE_MANAGE"

        /**
         * The reports of each entry: the personal ones cover the user's own data ("Mine"), the
         * finance and management ones the team's ("Group").
         */
        fun typesOf(type: String?): List<String> = when (type) {
            // Finance shows two pages, revenue then receivable, in this tab order.
            TYPE_FINANCE -> listOf(ChartNewFragment.REVENUE_TYPE, ChartNewFragment.RECEIVABLE_TYPE)
            TYPE_MANAGE -> listOf(ChartNewFragment.REIMBURSEMENT_TYPE, ChartNewFragment.BUDGET_TYPE, ChartNewFragment.CONTRACT_TYPE)
            else -> listOf(
                ChartNewFragment.BILL_ME_TYPE, ChartNewFragment.REIMBURSEMENT_ME_TYPE,
                ChartNewFragment.LOAN_ME_TYPE, ChartNewFragment.CONTRACT_ME_TYPE
            )
        }

        /**
         * Uses the same fallback as typesOf, so an unknown type gets the personal title along with
         * the personal charts.
         */
        private fun titleOf(type: String?): String = when (type) {
            TYPE_FINANCE -> "财务数据"
            TYPE_MANAGE -> "管理数据"
            else -> "个人数据"
        }

        /**
         * Makes launch a static method for Java callers, as ChartActivity.launch(context, type).
         */
        @JvmStatic
        fun launch(context: Context, type: String) {
            context.startActivity(Intent(context, ChartActivity::class.java).putExtra(PARAM_TYPE, type))
        }
    }
}
