/*
 * Shows a two-tab pager of invoice course pages and picks the page set from the type string in the
 * launching intent. initView fills the page list. It then installs an adapter that serves
 * fragments from that list and a TabLayoutMediator that labels tabs from it, so list order sets
 * both page order and tab order. The launch helper writes the type under PARAM_TYPE_KEY, and
 * initView reads it back from there.
 */
package com.cydenix.invoice.ui.invoice.course

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cydenix.base.BaseBindingActivity
import com.cydenix.invoice.databinding.ActivityInvoiceCourseBinding
import com.google.android.material.tabs.TabLayoutMediator

class InvoiceCourseActivity : BaseBindingActivity<ActivityInvoiceCourseBinding>() {

    /**
     * Filled once in initView; each entry's index is both its pager page and its tab position.
     */
    private var page: MutableList<PageBean> = mutableListOf()

    override fun initView() {
        val type = intent?.getStringExtra(PARAM_TYPE_KEY)
        // Only XC_TYPE selects the XC pages; JD_TYPE, a missing extra or any other value falls
        // through to the JD pages.
        when (type) {
            XC_TYPE -> {
                setTitleText("携程发票")
                page += PageBean(
                    InvoiceCourseFragment.newInstance(XC_CREATE_TYPE),
                    "开发票",
                    XC_CREATE_TYPE
                )
                page += PageBean(
                    InvoiceCourseFragment.newInstance(XC_QUERY_TYPE),
                    "查发票",
                    XC_QUERY_TYPE
                )
            }
            else -> {
                setTitleText("京东发票")
                page += PageBean(
                    InvoiceCourseFragment.newInstance(JD_CREATE_TYPE),
                    "开发票",
                    JD_CREATE_TYPE
                )
                page += PageBean(
                    InvoiceCourseFragment.newInstance(JD_QUERY_TYPE),
                    "查发票",
                    JD_QUERY_TYPE
                )
            }
        }

        // The fragments are built before the adapter exists, and createFragment returns the
        // instance already stored at that index instead of making a new one.
        binding.vpPager.adapter = object : FragmentStateAdapter(this@InvoiceCourseActivity) {
            override fun getItemCount(): Int = page.size
            override fun createFragment(position: Int): Fragment =
                page[position].fragment
        }
        // With only two pages, a limit of 2 keeps the other page held offscreen while one is
        // shown.
        binding.vpPager.offscreenPageLimit = 2

        // Attached after the adapter is set, so tabs are created from its item count and each tab
        // takes its title from the matching page entry.
        TabLayoutMediator(
            binding.tabLayout,
            binding.vpPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = page[position].title
            }).attach()
    }

    data class PageBean(val fragment: Fragment, val title: String, val type: String)

    companion object {

        const val JD_TYPE = "TYPE_JD"
        const val XC_TYPE = "TYPE_XC"

        /**
         * 京东开发票
         */
        const val JD_CREATE_TYPE = "TYPE_JD_CREATE"

        /**
         * 京东查发票
         */
        const val JD_QUERY_TYPE = "TYPE_JD_QUERY"

        /**
         * 携程开发票
         */
        const val XC_CREATE_TYPE = "TYPE_XC_CREATE"

        /**
         * 携程查发票
         */
        const val XC_QUERY_TYPE = "TYPE_XC_QUERY"

        /**
         * 传入参数
         */
        const val PARAM_TYPE_KEY = "PARAM_TYPE"

        @JvmStatic
        fun launch(context: Context, type: String) {
            val intent = Intent(context, InvoiceCourseActivity::class.java)
            intent.putExtra(PARAM_TYPE_KEY, type)
            context.startActivity(intent)
        }
    }
}
