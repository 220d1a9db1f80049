/*
 * Shows a reimbursement breakdown screen whose filter values come from the launch intent. Each
 * refresh sends those filters to the chart API and stores the response in budgetDetail. It then
 * rebuilds one tab for each grouping (cost type, department, project) present in the response.
 * Selecting a tab makes bindData turn that group into rows, with percentage shares from sumAmounts
 * and, when needed, an extra own-level row. Tapping a row opens a drill-down screen, and tapping
 * its details button opens a document list built from both the parent and row filters.
 */
package com.cydenix.invoice.ui.charts

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.cydenix.base.BaseBindingActivity
import com.cydenix.base.model.charts.BudgetDetailPageBean
import com.cydenix.base.server_api.HttpClient
import com.cydenix.base.server_api.chart.ChartApiService
import com.cydenix.base.server_api.withContextRequest
import com.cydenix.base.util.EmptyErrorViewUtils
import com.cydenix.common.ImageLoader
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.common.util.ListUtil
import com.cydenix.common.util.ToastUtils
import com.cydenix.common.util.ViewUtil
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.ActivityReportReimbursementBinding
import com.cydenix.invoice.ui.documents.ConstantConfig
import com.cydenix.invoice.util.FastClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext

/**
 * Serves as its own CoroutineScope, so launch in getData runs on the main dispatcher of the
 * MainScope below.
 */
class ReportReimbursementPageActivity : BaseBindingActivity<ActivityReportReimbursementBinding>(), CoroutineScope {

    /**
     * The getter reads scope only when called, so it does not matter that scope is declared after
     * this property.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val scope = MainScope()

    /**
     * Holds the last successful response. It stays null until the first load succeeds, and
     * bindData does nothing while it is null.
     */
    private var budgetDetail: BudgetDetailPageBean? = null

    /**
     * Created in initView and shared by the list, the click handlers and bindData, which replaces
     * its data.
     */
    private var adapter: BaseQuickAdapter<AdapterBean, BaseViewHolder>? = null

    /**
     * Prefix for the FastClickUtils keys; item clicks and details clicks use different suffixes.
     */
    private val tag = "ReportReimbursementPageActivity"

    /**
     * Reads every extra once into locals that the refresh and click lambdas capture, so each
     * reload and click reuses the launch values.
     */
    override fun initView() {
        val intent = intent
        intent?.let { i ->
            val title = i.getStringExtra(TITLE_KEY)
            val startTime = i.getStringExtra(START_TIME_KEY)
            val endTime = i.getStringExtra(END_TIME_KEY)
            val timeType = i.getStringExtra(TIME_TYPE_KEY)
            val businessType = i.getStringExtra(BUSINESS_TYPE_KEY)
            val enumType = i.getStringExtra(ENUM_TYPE_KEY)
            val cidType = i.getStringExtra(CID_TYPE_KEY)
            val csubIdType = i.getStringExtra(CSUBID_TYPE_KEY)
            val totalType = i.getStringExtra(TOTAL_TYPE_KEY)
            val iconType = i.getStringExtra(ICON_TYPE_KEY)
            // A missing title shows as an empty string.
            setTitleText(title ?: "")
            mBinding.apply {

                //刷新数据加载
                layoutRefresh.setEnableLoadMore(false)
                // Sends only the filter extras. totalType and iconType are not sent; only bindData
                // uses them.
                layoutRefresh.setOnRefreshListener {
                    getData(startTime, endTime, timeType, businessType, enumType, cidType, csubIdType)
                }
                // Runs after the refresh listener is set, so the first load goes through getData.
                layoutRefresh.autoRefresh()

                //Tab点击切换
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                    // tab.tag is the group key string set in getData's onSuccess, and bindData
                    // uses it to choose the list.
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        bindData(tab?.tag, totalType, title, csubIdType, iconType)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                })

                //Adapter
                adapter = object : BaseQuickAdapter<AdapterBean, BaseViewHolder>(R.layout.income_expenditure_document_item, null) {

                    // Shows the share with a "%" suffix and the amount with the currency prefix
                    // and thousands grouping.
                    override fun convert(helper: BaseViewHolder, item: AdapterBean?) {
                        item?.let { it ->
                            helper.apply {
                                ImageLoader.loadImage(it.icon, getView<SimpleDraweeView>(R.id.img_logo))
                                setText(R.id.tv_title, it.title)
                                    .setText(R.id.tv_percentage, it.proportion + "%")
                                    .setText(R.id.tv_price, ConstantConfig.CNY.value + BigDecimalUtils.formatThousands(it.amount))

                                // Only rows whose click flag is exactly true get the "more" arrow;
                                // null and false get none.
                                if (it.click == true) {
                                    ViewUtil.setRightDrawable(mContext, getView<TextView>(R.id.tv_title), R.mipmap.ic_more_black)
                                }

                                // The details button shows on every row but the own-level row.
                                setGone(R.id.tv_details, !it.isMySelf)

                                // Registers the details button so its taps reach
                                // setOnItemChildClickListener instead of the item click handler.
                                addOnClickListener(R.id.tv_details)
                            }
                        }

                    }
                }

                //点击事件
                adapter?.apply {

                    //Item点击
                    setOnItemClickListener { adapter, _, position ->
                        if (!(FastClickUtils.isNotFastClick(tag + "_ITEM_ONCLICK"))) {
                            return@setOnItemClickListener
                        }

                        // The instance check below guards against items that are not AdapterBean.
                        val o = adapter.data[position]!!
                        if (o is AdapterBean) {
                            val bean = o
                            // The synthetic own-level row has no drill-down.
                            if (bean.isMySelf) {
                                return@setOnItemClickListener
                            }

                            // Drills into a child chart with a fixed source tag. The row amount is
                            // passed in two argument positions, and the parent filters come from
                            // the intent.
                            if (bean.click == true) {
                                IncomeExpenditureDocumentActivity.start(
                                    this@ReportReimbursementPageActivity,
                                    startTime ?: "",
                                    endTime ?: "",
                                    cidType ?: "",
                                    timeType ?: "",
                                    "PIE_REIMBURSEMENT_ME_1_CHILD",
                                    bean.title ?: "",
                                    businessType ?: "",
                                    enumType,
                                    bean.icon ?: "",
                                    bean.amount ?: "",
                                    bean.amount ?: "",
                                    bean.type ?: "",
                                    bean.enumType
                                )
                            }
                        }
                    }

                    //Item Child点击
                    setOnItemChildClickListener { adapter, view, position ->
                        if (!FastClickUtils.isNotFastClick(tag + "_ITEM_CHILD_ONCLICK")) {
                            return@setOnItemChildClickListener
                        }

                        if (view.id == R.id.tv_details) {
                            val o = adapter.data[position]!!
                            if (o is AdapterBean) {
                                var costType: String? = null
                                var department: String? = null
                                var project: String? = null

                                // Starts from the parent filter given by the intent's enumType and
                                // cidType.
                                if ("COST_TYPE" == enumType) {
                                    costType = cidType
                                } else if ("DEPARTMENT" == enumType) {
                                    department = cidType
                                } else if ("PROJECT" == enumType) {
                                    project = cidType
                                }

                                val bean = o

                                // The row's own dimension is applied second. If it matches the
                                // parent's dimension, the row's id wins; otherwise both are kept.
                                // Example: intent DEPARTMENT/d1 and row PROJECT/p7 give department
                                // d1 and project p7.
                                if ("COST_TYPE" == bean.enumType) {
                                    costType = bean.type
                                } else if ("DEPARTMENT" == bean.enumType) {
                                    department = bean.type
                                } else if ("PROJECT" == bean.enumType) {
                                    project = bean.type
                                }

                                // Passes the row title, the time and business filters, and the
                                // resolved cost type, department and project. The row's enumType
                                // and type also go in their own positions, with a fixed source
                                // tag.
                                IncomeDocumentActivity.startWithDetails(
                                    this@ReportReimbursementPageActivity,
                                    bean.title,
                                    startTime,
                                    endTime,
                                    null,
                                    costType,
                                    null,
                                    businessType,
                                    timeType,
                                    "PIE_REIMBURSEMENT_ME_1",
                                    null,
                                    department,
                                    project,
                                    bean.enumType,
                                    null,
                                    null,
                                    null,
                                    null,
                                    bean.type,
                                    null,
                                    null,
                                    null
                                )
                            }
                        }
                    }


                    //设置空布局
                    setEmptyView(EmptyErrorViewUtils.getInstance().createEmptyView(this@ReportReimbursementPageActivity))
                }


                //资源显示
                rvList.adapter = adapter
            }
        }
    }


    /**
     * Returns the summed amount and also writes each row's proportion in place. Rows with an empty
     * amount are skipped in both passes. An empty list returns "0.00" and changes nothing.
     */
    private fun sumAmounts(list: List<AdapterBean>): String {
        var total = "0.00"
        var proportionTotal = "0.00"
        if (!ListUtil.isEmpty(list)) {
            //计算所有金额之和
            list.forEach {
                if (!TextUtils.isEmpty(it.amount)) {
                    total = BigDecimalUtils.addString(total, it.amount)
                }
            }

            // An index loop is used because the last row is handled differently from the rest.
            for (i in 0 until list.size) {
                val bean = list[i]
                if (!TextUtils.isEmpty(bean.amount)) {
                    // Shares are computed directly for every row except the last. The last row
                    // gets 100 minus their sum so the shown shares add up to exactly 100. Example:
                    // amounts 1, 1, 1 give 33.33, 33.33 and then 100 − 66.66 = 33.34.
                    if (i < list.size - 1) {
                        bean.proportion = computeProportion(bean.amount ?: "", total ?: "")
                        proportionTotal = BigDecimalUtils.addString(proportionTotal, bean.proportion)
                    } else {
                        //最后一项用100减去其余占比
                        bean.proportion = BigDecimalUtils.subtractString("100", proportionTotal)
                    }
                }
            }
        }
        return total
    }

    /**
     * Returns a/b as a percentage string with two decimals.
     */
    private fun computeProportion(a: String, b: String): String {
        // A zero total, for example when every amount is "0", gives a share of "0.00". Only
        // non-empty amounts reach this call, but a zero total is still possible.
        if (BigDecimalUtils.toBigDecimal(b).signum() == 0) {
            return "0.00"
        }
        // Divides to 10 decimals rounding down, multiplies by 100, then rounds half-up to 2
        // decimals. Example: 2/3 gives 0.6666666666, which becomes 66.66666666 and then 66.67.
        return BigDecimalUtils.toBigDecimal(BigDecimalUtils.toBigDecimal(a).divide(BigDecimalUtils.toBigDecimal(b), 10, BigDecimal.ROUND_DOWN).toPlainString()).multiply(BigDecimalUtils.toBigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
    }

    /**
     * concernId and concernSubId receive the intent's cidType and csubIdType. Null or empty
     * filters are left out of the request map.
     */
    private fun getData(startTime: String?, endTime: String?, timeType: String?, businessType: String?, enumType: String?, concernId: String?, concernSubId: String?) {
        // withContextRequest runs block for the request, shows loading, and then calls onError or
        // onSuccess, which both stop the refresh spinner.
        launch {
            withContextRequest(
                this,
                this@ReportReimbursementPageActivity,
                block = {
                    val maps = HashMap<String, String?>()
                    if (!startTime.isNullOrEmpty()) {
                        maps["startTime"] = startTime
                    }
                    if (!endTime.isNullOrEmpty()) {
                        maps["endTime"] = endTime
                    }
                    if (!timeType.isNullOrEmpty()) {
                        maps["timeType"] = timeType
                    }
                    if (!businessType.isNullOrEmpty()) {
                        maps["businessType"] = businessType
                    }
                    if (!enumType.isNullOrEmpty()) {
                        maps["searchType"] = enumType
                    } else {
                        // With no enumType, the search falls back to cost type, the same group
                        // bindData uses for an unknown tag.
                        maps["searchType"] = "COST_TYPE"
                    }
                    if (!concernId.isNullOrEmpty()) {
                        maps["concernId"] = concernId
                    }
                    if (!concernSubId.isNullOrEmpty()) {
                        maps["concernSubId"] = concernSubId
                    }
                    val service: ChartApiService = HttpClient.instance.createService()
                    val p = HttpClient.sign(maps)
                    service.getRemitTypeInfo(p)
                },
                showLoading = true,
                onError = {
                    ToastUtils.show(it.msg)
                    mBinding.layoutRefresh.finishRefresh()
                },
                onSuccess = {
                    this@ReportReimbursementPageActivity.budgetDetail = it
                    mBinding.layoutRefresh.finishRefresh()
                    mBinding.tabLayout.removeAllTabs()
                    if (it != null) {
                        // Tabs are added in a fixed order (cost type, department, project), only
                        // for groups that are non-null. Each tag must match a branch of bindData's
                        // when.
                        if (it.COST_TYPE != null) {
                            // budgetDetail is assigned before the tabs are rebuilt, so the tab
                            // selection that follows binds the new response.
                            val tab = mBinding.tabLayout.newTab()
                            tab.setText("费用类型")
                            tab.tag = "COST_TYPE"
                            mBinding.tabLayout.addTab(tab)
                        }
                        if (it.DEPARTMENT != null) {
                            val tab = mBinding.tabLayout.newTab()
                            tab.setText("部门")
                            tab.tag = "DEPARTMENT"
                            mBinding.tabLayout.addTab(tab)
                        }
                        if (it.PROJECT != null) {
                            val tab = mBinding.tabLayout.newTab()
                            tab.setText("项目")
                            tab.tag = "PROJECT"
                            mBinding.tabLayout.addTab(tab)
                        }
                    }
                    if (mBinding.tabLayout.tabCount > 0) {
                        mBinding.tabLayout.visibility = View.VISIBLE
                        // On an emptied Material TabLayout, the first addTab already selects its
                        // tab and runs onTabSelected. This select() then reaches onTabReselected,
                        // which does nothing.
                        val t: TabLayout.Tab? = mBinding.tabLayout.getTabAt(0)
                        t?.select()
                    } else {
                        // With no groups the tab bar is hidden and bindData is not called from
                        // here.
                        mBinding.tabLayout.visibility = View.GONE
                    }
                }
            )
        }
    }

    /**
     * 填充数据
     */
    private fun bindData(obj: Any?, ptotal: String?, ptitle: String?, type: String?, icon: String?) {
        // obj is the selected tab's tag, and any other value falls back to the cost type group.
        // ptotal is the parent total from the intent, and type is its csubIdType, which is only
        // checked for emptiness.
        budgetDetail?.let {
            val budgets = when (obj) {
                "COST_TYPE" -> {
                    it.COST_TYPE
                }
                "DEPARTMENT" -> {
                    it.DEPARTMENT
                }
                "PROJECT" -> {
                    it.PROJECT
                }
                else -> {
                    it.COST_TYPE
                }
            }

            // Each response item becomes one row: name becomes title, money becomes amount, and
            // concernId becomes type.
            val list = ArrayList<AdapterBean>()
            budgets?.let { items ->
                items.forEach { item ->
                    val bt = AdapterBean()
                    bt.click = item.click
                    bt.title = item.name
                    bt.amount = item.money
                    bt.icon = item.icon
                    bt.type = item.concernId
                    bt.enumType = item.enumType
                    list.add(bt)
                }
            }
            var total = sumAmounts(list)
            //是否有本级
            val isProcess = BigDecimalUtils.compare(ptotal, total) > 0
            // Example: ptotal 100 and children 30 and 50 sum to 80. That adds a 20 own-level row,
            // and the shares become 20, 30 and 50.
            if (!type.isNullOrEmpty() && isProcess) {
                val item = AdapterBean()
                item.click = false
                item.title = ptitle + "（本级）"
                // The synthetic row has empty type and enumType and click false, so it neither
                // drills down nor shows the details button.
                item.amount = BigDecimalUtils.subtractString(ptotal, total)
                item.icon = icon
                item.type = ""
                item.enumType = ""
                item.isMySelf = true
                // Inserted first, so a child row keeps the last position that absorbs the rounding
                // remainder.
                list.add(0, item)
                // Recomputed because every share depends on the total, which now includes the
                // own-level amount.
                total = sumAmounts(list)
            }
            adapter?.setNewData(list)
            // The header total is rounded half-up to two decimals and thousands-grouped, without
            // the currency prefix the rows use.
            mBinding.tvTotal.text = BigDecimalUtils.formatThousands(BigDecimalUtils.toBigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).toString())
        }
    }

    /**
     * One list row. type holds the item's concernId, sumAmounts fills proportion, and isMySelf
     * marks the synthetic own-level row.
     */
    data class AdapterBean(
        var title: String? = null,
        var type: String? = null,
        var amount: String? = null,
        var proportion: String? = null,
        var icon: String? = null,
        var click: Boolean? = null,
        var enumType: String? = null,
        var isMySelf: Boolean = false
    )

    /**
     * Keys for the extras written by start and read back in initView.
     */
    companion object {
        private const val TITLE_KEY = "TITLE"
        private const val START_TIME_KEY = "START_TIME"
        private const val END_TIME_KEY = "END_TIME"
        private const val TIME_TYPE_KEY = "TIME_TYPE"
        private const val BUSINESS_TYPE_KEY = "BUSINESS_TYPE"
        private const val ENUM_TYPE_KEY = "ENUM_TYPE"
        private const val CID_TYPE_KEY = "CID_TYPE"
        private const val CSUBID_TYPE_KEY = "CSUBID_TYPE"
        private const val TOTAL_TYPE_KEY = "TOTAL_TYPE"
        private const val ICON_TYPE_KEY = "ICON_TYPE"

        /**
         * Only non-null arguments are stored, so an omitted value reads back as null in initView.
         */
        @JvmStatic
        fun start(
            context: Context,
            title: String?,
            startTime: String?,
            endTime: String?,
            timeType: String?,
            businessType: String?,
            enumType: String?,
            cidType: String?,
            csubIdType: String?,
            totalType: String?,
            iconType: String?
        ) {
            val intent = Intent(context, ReportReimbursementPageActivity::class.java)
            title?.let {
                intent.putExtra(TITLE_KEY, it)
            }
            startTime?.let {
                intent.putExtra(START_TIME_KEY, it)
            }
            endTime?.let {
                intent.putExtra(END_TIME_KEY, it)
            }
            timeType?.let {
                intent.putExtra(TIME_TYPE_KEY, it)
            }
            businessType?.let {
                intent.putExtra(BUSINESS_TYPE_KEY, it)
            }
            enumType?.let {
                intent.putExtra(ENUM_TYPE_KEY, it)
            }
            cidType?.let {
                intent.putExtra(CID_TYPE_KEY, it)
            }
            csubIdType?.let {
                intent.putExtra(CSUBID_TYPE_KEY, it)
            }
            totalType?.let {
                intent.putExtra(TOTAL_TYPE_KEY, it)
            }
            iconType?.let {
                intent.putExtra(ICON_TYPE_KEY, it)
            }
            context.startActivity(intent)
        }
    }
}
