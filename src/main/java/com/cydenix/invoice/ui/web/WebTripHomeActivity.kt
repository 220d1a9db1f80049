/*
 * Hosts four web-based tabs (home, manage, customer service and mine) in a ViewPager2 that is
 * driven only by a bottom tab layout. Each entry in pages supplies the tab's title and icons and
 * the type string from which the pager builds that position's fragment. Opening this screen also
 * empties the WebPageManage stack, so later pops see only pages pushed after it.
 */
package com.cydenix.invoice.ui.web

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cydenix.base.BaseBindingActivity
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.ActivityWebTripHomeBinding
import com.cydenix.invoice.ui.main.TabEntity
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class WebTripHomeActivity : BaseBindingActivity<ActivityWebTripHomeBinding>() {
    private var pages: MutableList<PageBean> = ArrayList()

    override fun initView() {
        titleBar.visibility = View.GONE
        // Insertion order sets both tab and pager positions, so the index passed to setCurrentItem
        // always matches its page.
        pages.add(PageBean(WebTripHomeFragment.newInstance(TYPE_HOME), TYPE_HOME, TabEntity("首页", R.mipmap.tabbar_home_select, R.mipmap.tabbar_home_normal)))
        pages.add(PageBean(WebTripHomeFragment.newInstance(TYPE_MANAGE), TYPE_MANAGE, TabEntity("管理", R.mipmap.tabbar_manage_select, R.mipmap.tabbar_manage_normal)))
        pages.add(PageBean(WebTripHomeFragment.newInstance(TYPE_CUSTOMER), TYPE_CUSTOMER, TabEntity("客服", R.mipmap.tabbar_service_select, R.mipmap.tabbar_service_normal)))
        pages.add(PageBean(WebTripHomeFragment.newInstance(TYPE_MINE), TYPE_MINE, TabEntity("我的", R.mipmap.tabbar_my_select, R.mipmap.tabbar_my_normal)))

        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return pages.size
            }

            // A new fragment is created on each request, built from the page type in the pages
            // list.
            override fun createFragment(position: Int): Fragment {
                return WebTripHomeFragment.newInstance(pages[position].type)
            }
        }
        // Swiping is off, so pages change only through tab selection, without a scroll animation.
        binding.vpPager.isUserInputEnabled = false
        binding.vpPager.adapter = adapter
        // Keeps pages within two positions of the current one attached; from the middle two tabs
        // all four stay alive, while from either end tab the opposite end falls outside.
        binding.vpPager.offscreenPageLimit = 2

        binding.tabLayout.setTabData(ArrayList<CustomTabEntity>().apply { addAll(pages.map { it.tabEntity }) })
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vpPager.setCurrentItem(position, false)
            }

            // Tapping the current tab again does nothing.
            override fun onTabReselect(position: Int) {}
        })
        // Discards entries left by earlier web pages, so a pop from here on an empty stack posts
        // the back-home event.
        WebPageManage.resetStack()

    }

    companion object {
        /**
         * These strings are passed to newInstance and also serve as each PageBean's type.
         */
        const val TYPE_HOME = "TYPE_HOME"
        const val TYPE_MANAGE = "TYPE_MANAGE"
        const val TYPE_CUSTOMER = "TYPE_CUSTOMER"
        const val TYPE_MINE = "TYPE_MINE"

        @JvmStatic
        fun start(context: Context) {
            // Started with no extras; the tabs are built entirely in initView.
            context.startActivity(Intent(context, WebTripHomeActivity::class.java))
        }
    }

    /**
     * Pairs a page's fragment with its type string and its tab's title and icons.
     */
    data class PageBean(val fragment: Fragment, val type: String, val tabEntity: CustomTabEntity)
}
