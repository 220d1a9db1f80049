/*
 * Shows the chart entry screen with personal, finance and manage sections that open ChartActivity,
 * and fetches a report-permission record that decides which sections show and which taps are
 * refused. initView sets plain click handlers, starts loadData, and wires pull-to-refresh and
 * company-change events to reload. Each loadData ends the refresh spinner on success or error and,
 * on success, replaces the three click handlers. onDestroy unregisters from EventBus and cancels
 * the scope.
 */
package com.cydenix.invoice.ui.charts

import androidx.core.view.isVisible
import com.cydenix.base.BaseBindingFragment
import com.cydenix.base.enent.CompanyChangeEvent
import com.cydenix.base.server_api.HttpClient
import com.cydenix.base.server_api.withContextRequest
import com.cydenix.common.util.ToastUtils
import com.cydenix.invoice.databinding.FragmentChartMainBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Delegating CoroutineScope to MainScope makes launch run on the main thread and lets cancel() in
 * onDestroy stop every coroutine started here.
 */
class ChartMailFragment : BaseBindingFragment<FragmentChartMainBinding>(), CoroutineScope by MainScope() {

    companion object {
        fun newInstance() = ChartMailFragment()
    }

    private fun loadData() {
        launch {
            // A null bean leaves all three sections visible and emptyView hidden, because each !=
            // false test passes and canSeeFinance == false fails.
            withContextRequest(
                this, this@ChartMailFragment, {
                    val api = HttpClient.getInstance().newApi()
                    api.getReportPermission(HttpClient.getHeadersMap(mapOf()))
                }, false, true, onError = {
                    ToastUtils.show(it.msg)
                    mBinding.layoutRefresh.finishRefresh()
                }, onSuccess = { bean ->
                    mBinding.layoutRefresh.finishRefresh()
                    // 显示二级点击图表入口
                    mBinding.layoutPersonal.isVisible = bean?.canSeePerson != false
                    mBinding.layoutFinance.isVisible = bean?.canSeeFinance != false
                    mBinding.layoutManage.isVisible = bean?.canSeeManage != false
                    // 无权限总入口
                    mBinding.emptyView.root.isVisible = bean?.canSeePerson != true && bean?.canSeeFinance == false && bean?.canSeeManage == false
                    mBinding.layoutPersonal.setOnClickListener {
                        // Only an explicit false blocks the tap with a toast; a null bean or null
                        // flag lets it through to ChartActivity.
                        if (bean?.hasPersonDataPermission == false) {
                            ToastUtils.show("对不起，您没有权限进行此操作，请联系管理员开通")
                            return@setOnClickListener
                        }
                        ChartActivity.launch(requireContext(), "TYPE_PERSONAL")
                    }
                    mBinding.layoutFinance.setOnClickListener {
                        if (bean?.hasFinanceDataPermission == false) {
                            ToastUtils.show("对不起，您没有权限进行此操作，请联系管理员开通")
                            return@setOnClickListener
                        }
                        ChartActivity.launch(requireContext(), "TYPE_FINANCE")
                    }
                    mBinding.layoutManage.setOnClickListener {
                        if (bean?.hasManageDataPermission == false) {
                            ToastUtils.show("对不起，您没有权限进行此操作，请联系管理员开通")
                            return@setOnClickListener
                        }
                        ChartActivity.launch(requireContext(), "TYPE_MANAGE")
                    }
                })

        }
    }


    override fun initView() {
        //个人数据
        mBinding.layoutPersonal.setOnClickListener {
            // These handlers do no permission check; they stay in place until a successful load
            // replaces them, and an error leaves them as they are.
            ChartActivity.launch(requireContext(), "TYPE_PERSONAL")
        }
        mBinding.layoutFinance.setOnClickListener {
            ChartActivity.launch(requireContext(), "TYPE_FINANCE")
        }
        mBinding.layoutManage.setOnClickListener {
            ChartActivity.launch(requireContext(), "TYPE_MANAGE")
        }
        loadData()
        // Load-more is turned off, so only pull-to-refresh calls loadData again.
        mBinding.layoutRefresh.setEnableLoadMore(false)
        mBinding.layoutRefresh.setOnRefreshListener {
            loadData()
        }

        // Registration is paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEvent(event: CompanyChangeEvent) {
        loadData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Cancels any coroutine still running from loadData.
        cancel()
        super.onDestroy()
    }

}
