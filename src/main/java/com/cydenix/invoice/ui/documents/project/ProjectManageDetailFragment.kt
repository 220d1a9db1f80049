/*
 * Shows one project's detail screen: it reads the project id from the arguments, fetches the
 * overview from the business server and binds the name, status, period, follow-up logs, contracts
 * and the income, pay and profit figures. loadOverview is the single refresh path. It runs at
 * start, after a successful log deletion and on each ProjectRefEvent, and it caches the result in
 * overviewInfo. The income and pay tabs only change contractType and re-filter that cached
 * overview, so switching tabs makes no network call. Deleting a log goes through a confirmation
 * dialog, then deleteLogcat, then a full reload.
 */
package com.cydenix.invoice.ui.documents.project

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydenix.base.BaseBindingFragment
import com.cydenix.base.BdApplication
import com.cydenix.base.UserManager
import com.cydenix.base.model.project.ProjectContractInfo
import com.cydenix.base.model.project.ProjectLogcatInfo
import com.cydenix.base.model.project.ProjectOverviewInfo
import com.cydenix.base.server_api.BusinessServerApiImpl
import com.cydenix.common.network_engine.CallBack
import com.cydenix.common.util.ViewUtil
import com.cydenix.components.dialog.MyAlertDialog
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.FragmentProjectDetailBinding
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity
import com.blankj.utilcode.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProjectManageDetailFragment : BaseBindingFragment<FragmentProjectDetailBinding>(),
        View.OnClickListener {
    companion object {
        const val ARG_ID = "ID"
        const val ARG_CONTRACT_INCOME = "CONTRACT_INCOME"
        const val ARG_CONTRACT_PAY = "CONTRACT_PAY"

        /**
         * Stores the id under ARG_ID, and initView reads it back into projectId; a null id is kept
         * as null and passed on to getProjectOverview and ProjectAddLogcatActivity.
         */
        fun newInstance(id: String?): ProjectManageDetailFragment? {
            val fragment = ProjectManageDetailFragment()
            val bundle = Bundle()
            bundle.putString(ARG_ID, id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var projectId: String? = null

    private var logcatAdapter: BaseQuickAdapter<ProjectLogcatInfo, BaseViewHolder>? =
            null
    private var contractAdapter: BaseQuickAdapter<ProjectContractInfo, BaseViewHolder>? =
            null

    /**
     * Last overview returned by the server; it stays null until the first successful load, so
     * until then tab switching only restyles the tabs.
     */
    private var overviewInfo: ProjectOverviewInfo? = null
    private var serverApi = BusinessServerApiImpl()
    /**
     * Chooses which of the overview's two contract lists updateContractList shows; the screen
     * starts on the income list.
     */
    private var contractType = ARG_CONTRACT_INCOME


    override fun initView() {
        // Registration lets onProjectRefresh receive ProjectRefEvent on the main thread.
        EventBus.getDefault().register(this)
        projectId = arguments?.getString(ARG_ID)

        binding.recyclerviewContract.layoutManager = LinearLayoutManager(context)
        binding.recyclerviewLogcat.layoutManager = LinearLayoutManager(context)
        binding.progressPay.setProgressColor(R.color.common_bg_brght_red)

        logcatAdapter = ProjectLogcatAdapter()
        binding.recyclerviewLogcat.adapter = logcatAdapter

        contractAdapter = ProjectContractAdapter()
        binding.recyclerviewContract.adapter = contractAdapter

        //占位数据
        var data = ArrayList<ProjectContractInfo?>()
        // Three empty rows fill the contract list until the first overview replaces them through
        // updateContractList.
        data.add(ProjectContractInfo())
        data.add(ProjectContractInfo())
        data.add(ProjectContractInfo())
        contractAdapter?.setNewData(data)


        binding.tvPay.setOnClickListener(this)
        binding.tvIncome.setOnClickListener(this)
        binding.tvAddLogcat.setOnClickListener(this)
        binding.tvLirun.setOnClickListener(this)
        loadOverview()

        // Only taps on the tv_delete child open the dialog; its positive button hands the row's
        // item to onDeleteLogcatConfirm.
        logcatAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter?.getItem(position) as ProjectLogcatInfo
            if (view.id == R.id.tv_delete) {
                //是否确认删除

                MyAlertDialog(context)
                        .create()
                        .reset()
                        .setMessage("是否确认删除该条记录")
                        .setPositiveButton("删除", R.color.common_bg_brght_red, {
                            onDeleteLogcatConfirm(item, this, it)
                        })
                        .setNegativeButton("取消")
                        .show()
            }
        }

        // Opens the row's bill in ExpenseAccountActivity in "DETAILS"/"CONNECT" mode with the
        // current user; a null item passes a null billId.
        contractAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter?.getItem(position) as ProjectContractInfo?

            ExpenseAccountActivity.startDetailByStatus(context, "DETAILS"
                    , "CONNECT", item?.billId, UserManager.getInstance().userInfo)
        }
    }

    private fun onDeleteLogcatConfirm(item: ProjectLogcatInfo?, that: ProjectManageDetailFragment,
                                      it: View) {
        // A row without an id sends no request.
        item?.id?.let { deleteLogcat(it) }
    }


    /**
     * The two tab buttons only set contractType and restyle. The add button opens
     * ProjectAddLogcatActivity for projectId. The profit label shows a dialog that explains how
     * profit is computed, with a single dismiss button.
     */
    override fun onClick(v: View?) {
        var id = v?.id
        if (id == binding.tvPay.id) {
            contractType = ARG_CONTRACT_PAY
            updateTypeTabs()
        } else if (id == binding.tvIncome.id) {
            contractType = ARG_CONTRACT_INCOME
            updateTypeTabs()
        } else if (id == binding.tvAddLogcat.id) {
            ProjectAddLogcatActivity.start(context, projectId)
        } else if (id == binding.tvLirun.id) {
            MyAlertDialog(context)
                    .create()
                    .reset()
                    .setMessage("项目利润=项目收入【所关联项目的收入合同收款+项目其他收入】-项目支出【所关联项目的支出合同付款/预付款+借款+日常报销+差旅报销+对公付款/预付款+项目其他支出）")
                    .setNegativeButton("确定")
                    .show()
        }
    }

    /**
     * showLoading is matched by hideLoading in both callbacks. On success the whole overview is
     * reloaded, so the deleted row disappears through bindOverview rather than by being removed
     * locally.
     */
    fun deleteLogcat(id: String) {
        showLoading()
        serverApi.deleteProjectFollowLog(
                id,
                object : CallBack<String>() {
                    override fun onSuccess(
                            result: String?,
                            response: String?,
                            msg: String?
                    ) {
                        showToast("删除成功")
                        hideLoading()
                        loadOverview()
                    }

                    override fun onFailed(code: Int, response: String?, msg: String?) {
                        showToast(msg)
                        hideLoading()
                    }
                }
        )
    }

    fun updateContractList(it: ProjectOverviewInfo) {
        if (ARG_CONTRACT_INCOME == contractType) {
            // Comparing with != false shows the empty hint for both a null list and an empty list.
            binding.tvContractNodata.visibility = if (it.projectContractIncomeVOList?.isEmpty() != false) {
                View.VISIBLE
            } else {
                View.GONE
            }
            contractAdapter?.setNewData(it.projectContractIncomeVOList)
        } else {
            binding.tvContractNodata.visibility = if (it.projectContractPayVOList?.isEmpty() != false) {
                View.VISIBLE
            } else {
                View.GONE
            }
            contractAdapter?.setNewData(it.projectContractPayVOList)
        }
    }

    /**
     * The active tab gets white text and a filled background, and the other tab gets dark text.
     * The cached overview, if there is one, is then re-filtered for the new type.
     */
    fun updateTypeTabs() {
        if (ARG_CONTRACT_INCOME == contractType) {
            binding.tvPay.setTextColor(resources.getColor(R.color.common_font_light_dark_black))
            binding.tvPay.setBackgroundResource(R.drawable.button_bg28)
            binding.tvIncome.setTextColor(resources.getColor(R.color.white))
            binding.tvIncome.setBackgroundResource(R.drawable.button_bg29)
        } else {
            binding.tvIncome.setTextColor(resources.getColor(R.color.common_font_light_dark_black))
            binding.tvIncome.setBackgroundResource(R.drawable.button_bg33)
            binding.tvPay.setTextColor(resources.getColor(R.color.white))
            binding.tvPay.setBackgroundResource(R.drawable.button_bg32)
        }
        overviewInfo?.let {
            updateContractList(it)
        }
    }

    fun loadOverview() {
        serverApi.getProjectOverview(
                projectId,
                object : CallBack<ProjectOverviewInfo>() {
                    override fun onSuccess(
                            result: ProjectOverviewInfo?,
                            response: String?,
                            msg: String?
                    ) {
                        // A result that arrives while the host activity is finishing is dropped,
                        // so no views are bound.
                        if (activity?.isFinishing == true) {
                            return
                        }
                        // A null result keeps the previous overviewInfo and views.
                        result?.let {
                            overviewInfo = it
                            bindOverview(it)
                        }
                    }

                    // A failed load leaves the current views and overviewInfo unchanged.
                    override fun onFailed(code: Int, response: String?, msg: String?) {
                    }
                }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProjectRefresh(event: ProjectRefEvent) {
        loadOverview()
    }

    fun bindOverview(it: ProjectOverviewInfo) {
        binding.tvProjectName.text = it.projectName
        // getStatusColor returns a color resource id, which is resolved here through the
        // application's resources.
        binding.tvState.setTextColor(BdApplication.getInstance().resources.getColor(getStatusColor(it)))
        ViewUtil.setLeftDrawable(BdApplication.getInstance(), binding.tvState, getStatusIcon(it))
        binding.tvState.text = it.projectStatusName
        binding.tvTime.text = it.createAt?.let { it1 -> TimeUtils.millis2String(it1) }
        binding.tvPerson.text = it.managerName
        // Example: if both times are set, the text reads "2020-01-01至2020-06-30". With only one
        // time set, that single date is shown. With neither set, the placeholder "- 至 -" is used.
        var periodStr = if (it.projectStartTime != null && it.projectEndTime != null) {
            "${it.projectStartTime?.let { it1 ->
                TimeUtils.millis2String(
                        it1,
                        "yyyy-MM-dd"
                )
            }}至${it.projectEndTime?.let { it1 -> TimeUtils.millis2String(it1, "yyyy-MM-dd") }}"
        } else if (it.projectStartTime != null) {
            "${it.projectStartTime?.let { it1 -> TimeUtils.millis2String(it1, "yyyy-MM-dd") }}"
        } else if (it.projectEndTime != null) {
            "${it.projectEndTime?.let { it1 -> TimeUtils.millis2String(it1, "yyyy-MM-dd") }}"
        } else {
            "- 至 -"
        }
        binding.tvPeriod.text = periodStr

        // Comparing with == true shows the hint only for a non-null empty list; a null list keeps
        // the hint hidden while the adapter receives null.
        binding.tvLogcatNodata.visibility = if (it.projectFollowLogVOList?.isEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        logcatAdapter?.setNewData(it.projectFollowLogVOList)
        updateContractList(it)

        // Amounts are printed with Kotlin's default Double text, so 1500 shows as "CNY 1500.0" and
        // a null amount shows as "CNY null".
        binding.tvIncomeAmount.text = "CNY ${it.projectIncome}"
        binding.tvPayAmount.text = "CNY ${it.projectPay}"
        binding.tvProfitAmount.text = "CNY ${it.projectProfits}"

        // Both bars scale against the larger amount. When both amounts are zero, each bar gets 5.
        // When pay is at least income, pay gets 100 and income gets the truncated ratio plus 5:
        // pay 200 and income 50 give 25 + 5 = 30. Otherwise income gets 100 and pay is scaled the
        // same way: income 400 and pay 100 give 30. The last branch covers exactly the remaining
        // case, in which pay is less than income.
        if (it.projectPay!! == 0.toDouble() && it.projectIncome!! == 0.toDouble()) {
            binding.progressPay.setProgress(5)
            binding.progressIncome.setProgress(5)
        } else if (it.projectPay!! >= it.projectIncome!!) {
            binding.progressPay.setProgress(100)
            binding.progressIncome.setProgress(((it.projectIncome!!) / it.projectPay!! * 100).toInt() + 5)
        } else if (it.projectPay!! <= it.projectIncome!!) {
            binding.progressIncome.setProgress(100)
            binding.progressPay.setProgress(((it.projectPay!!) / it.projectIncome!! * 100).toInt() + 5)
        }
    }

    /**
     * approvalStatus 2 or 3 decides the icon first, whatever projectStatus is. Otherwise
     * projectStatus picks the icon, with 2 and 5 sharing one. Any value not listed falls back to
     * icon_list_ing.
     */
    fun getStatusIcon(it: ProjectOverviewInfo): Int {
        if (2 == it.approvalStatus) {
            return R.mipmap.icon_list_false
        } else if (3 == it.approvalStatus) {
            return R.mipmap.icon_list_ing
        } else if (0 == it.projectStatus) {
            return R.mipmap.icon_list_false
        } else if (1 == it.projectStatus) {
            return R.mipmap.icon_list_complete
        } else if (2 == it.projectStatus || 5 == it.projectStatus) {
            return R.mipmap.icon_list_ing
        } else if (3 == it.projectStatus) {
            return R.mipmap.icon_list_warning
        } else if (4 == it.projectStatus) {
            return R.mipmap.icon_list_abandon
        }
        return R.mipmap.icon_list_ing
    }

    /**
     * Uses the same branch order as getStatusIcon, so each case's color goes with its icon. Values
     * not listed fall back to common_font_light_blue.
     */
    private fun getStatusColor(it: ProjectOverviewInfo): Int {
        if (2 == it.approvalStatus) {
            return R.color.common_bg_brght_red
        } else if (3 == it.approvalStatus) {
            return R.color.common_font_blue
        } else if (0 == it.projectStatus) {
            return R.color.common_bg_brght_red
        } else if (1 == it.projectStatus) {
            return R.color.zx_chat_from_bg
        } else if (2 == it.projectStatus || 5 == it.projectStatus) {
            return R.color.common_font_blue
        } else if (3 == it.projectStatus) {
            return R.color.common_font_light_gray
        } else if (4 == it.projectStatus) {
            return R.color.yellow_FFAE4B
        }
        return R.color.common_font_light_blue
    }

}
