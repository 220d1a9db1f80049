/*
 * Shows a paged list of projects loaded from the business server, with a drop-down filter menu
 * that narrows the query. initView wires the filter menu, adapter and refresh layout, then loads
 * page 0. The filter callback, the refresh and load-more listeners, the event handler and the
 * response callbacks all share pageIndex, callbackInfo and projects. Each successful response
 * increments pageIndex and either replaces the list (first page) or appends to it. Filter options
 * load separately and are retried when the menu is opened while still absent. Each row's icon and
 * colour come from approval status first, then project status.
 */
package com.cydenix.invoice.ui.documents.project

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.cydenix.base.BaseBindingActivity
import com.cydenix.base.entity.CallbackInfo
import com.cydenix.base.model.BaseListResponse
import com.cydenix.base.model.EnumMessageType
import com.cydenix.base.model.documents.ListBean
import com.cydenix.base.model.project.ProjectVO
import com.cydenix.base.server_api.BusinessServerApiImpl
import com.cydenix.base.util.EmptyErrorViewUtils
import com.cydenix.common.network_engine.CallBack
import com.cydenix.common.util.ViewUtil
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.ActivityProjectManageListBinding
import com.cydenix.invoice.ui.cost.CostMenuCallback
import com.blankj.utilcode.utils.StringUtils
import com.blankj.utilcode.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yyydjk.library.DropDownMenu

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 项目管理列表界面
 */
class ProjectMangeListActivity : BaseBindingActivity<ActivityProjectManageListBinding>() {
    private var emptyView: View? = null
    private var adapter: BaseQuickAdapter<ProjectVO, BaseViewHolder>? = null
    private var api: BusinessServerApiImpl? = null
    private var projects: ArrayList<ProjectVO>? = null
    private var filterMenu: MyProjectFilterMenu? = null
    private var filterList: ArrayList<ListBean>? = null

    private var callbackInfo: CallbackInfo? = null

    /**
     * Only reloadFirstPage sets this to 0, and onSuccess increments it after each response. After
     * the first page arrives it is 1, which is also the next page load-more requests.
     */
    private var pageIndex = -1
    private var titles = arrayOf("筛选")
    private var menuViews = ArrayList<View>()

    /**
     * Only action 1 is handled. A CallbackInfo becomes the filter for later requests and reloads
     * from page 0. For any action 1 the menu state is saved and the menu is closed, even when obj
     * is not a CallbackInfo.
     */
    var costMenuCallback = CostMenuCallback { action, obj ->
        if (action == 1) {
            if (obj is CallbackInfo) {
                callbackInfo = obj
                val tempNames = StringBuilder()
                // Null fields count as empty, so the joined string is empty only when searchKey,
                // time1 and time2 are all null or empty.
                val filterName: String? = if (callbackInfo?.searchKey == null) "" else callbackInfo?.searchKey
                val date1: String? = if (callbackInfo?.time1 == null) "" else callbackInfo?.time1
                val date2: String? = if (callbackInfo?.time2 == null) "" else callbackInfo?.time2
                if (callbackInfo != null) {
                    tempNames.append(filterName)
                    tempNames.append(date1)
                    tempNames.append(date2)
                }

                // A non-empty hintTxt alone marks the menu as filtered. With an empty hint and
                // searchKey null, time1 "" and time2 "", the label falls back to "筛选".
                if (!TextUtils.isEmpty(callbackInfo?.hintTxt)) {
                    binding.dropDownMenu.setRightTxt("已筛选")
                } else {
                    if (StringUtils.isEmpty(tempNames.toString())) {
                        binding.dropDownMenu.setRightTxt("筛选")
                    } else {
                        binding.dropDownMenu.setRightTxt("已筛选")
                    }
                }

                showLoading()
                reloadFirstPage()
            }
            filterMenu?.saveState()
            binding.dropDownMenu.closeMenu()
        }
    }

    override fun initView() {
        registerEventBus()
        initToolbar()
        setTitleText("项目管理")
        filterMenu = MyProjectFilterMenu(mContext, getMenuHost(), costMenuCallback)
        menuViews.add(filterMenu!!.view)
        // Detached first because Android rejects adding a view that already has a parent, and
        // setFilterMenu receives this view below.
        ViewUtil.removeFromParent(binding.fmdtMenuList)
        initDropDownMenu()
        api = BusinessServerApiImpl()
        // api must be assigned before this call, because loadFilterData calls through api?. and
        // would do nothing while api is null.
        loadFilterData()
        binding.commonRecyclerview.layoutManager = LinearLayoutManager(mContext)
        adapter = object : BaseQuickAdapter<ProjectVO, BaseViewHolder>(R.layout.item_project_list, null) {
            override fun convert(helper: BaseViewHolder, item: ProjectVO) {
                // The holder is excluded from recycling, so each bound row keeps its own view.
                helper.setIsRecyclable(false)
                // The status text shows projectStatusName only when approvalStatus is 1; otherwise
                // it shows approvalStatusName.
                helper.setText(R.id.tv_project_name, item.name)
                        .setText(R.id.tv_status, if (item.approvalStatus == 1) item.projectStatusName else item.approvalStatusName)
                        .setText(R.id.tv_number, TimeUtils.millis2String(item.createAt.toLong()))
                        .setImageResource(R.id.img_status, getStatusIcon(item))
                        .setTextColor(R.id.tv_status, getResColor(resolveStatusColor(item)))
                        .setText(R.id.tv_project_manager, item.managerNames)
            }
        }
        binding.commonRecyclerview.adapter = adapter
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_default_view, null)
        adapter?.emptyView = emptyView
        // getItem may return null, in which case a null id is passed on.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = (adapter.getItem(position) as ProjectVO?)
            ProjectManageActivity.start(mContext, item?.id, EnumMessageType.PROJECT_DETAIL.name)
        }

        // Pull-to-refresh restarts from page 0, while load-more requests the current pageIndex
        // without resetting it.
        binding.refreshLayout.setOnRefreshListener { reloadFirstPage() }
        binding.refreshLayout.setOnLoadMoreListener { loadProjects() }
        reloadFirstPage()
    }

    fun initDropDownMenu() {
        binding.dropDownMenu.setFilterMenu(titles.toList(), menuViews, binding.fmdtMenuList)
        binding.dropDownMenu.setOnclickMenu(object : DropDownMenu.OnclickMenu {
            override fun onClickMenu(v: View, tag: String) {
                // Filter options are refetched only when the menu at position 1 is clicked and no
                // earlier request has stored a list.
                if (binding.dropDownMenu.clickPosition == 1 && filterList == null) {
                    //筛选数据为空时重新加载
                    loadFilterData()
                }
                filterMenu?.restoreState()
            }

            override fun onCloseMenu() {
            }

        })


    }

    /**
     * Delivered on the main thread; it arrives only because initView calls registerEventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProjectRefEvent(event: ProjectListRefEvent) {
        reloadFirstPage()
    }

    private fun reloadFirstPage() {
        pageIndex = 0
        loadProjects()
    }

    private fun loadProjects() {
        api?.getProjectList(pageIndex, callbackInfo, object : CallBack<BaseListResponse<ProjectVO>>() {
            override fun onSuccess(response: BaseListResponse<ProjectVO>?, code: String?, msg: String?) {
                hideLoading()
                // The increment happens before the page check, so pageIndex <= 1 means this
                // response answered a page-0 request.
                pageIndex++
                binding.refreshLayout.finishRefresh(true)
                // A null response counts as "not last", so load-more stays enabled.
                if (response != null && response.isLast) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore(true)
                }
                if (pageIndex <= 1) {
                    // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData, because
                    // a new first page may have more pages after it.
                    binding.refreshLayout.resetNoMoreData()
                    projects = response?.content as ArrayList<ProjectVO>?
                    adapter!!.setNewData(projects)
                    //复位滚动
                    binding.commonRecyclerview.scrollToPosition(0)
                } else {
                    // New items are appended to the list the adapter already holds, so
                    // notifyDataSetChanged shows them. If projects is null, the page is dropped.
                    if (null != projects) {
                        response?.content?.let { projects?.addAll(it) }
                    }
                    adapter!!.notifyDataSetChanged()
                }
            }


            // pageIndex is left unchanged, so the retry from the no-network view requests the same
            // page again.
            override fun onFailed(code: Int, response: String, msg: String) {
                hideLoading()
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
                showToast(msg)
                EmptyErrorViewUtils.getInstance().showNoNetwork(this@ProjectMangeListActivity, emptyView) {
                    loadProjects()
                }
                adapter!!.emptyView = emptyView
            }
        })
    }

    /**
     * 加载筛选数据
     */
    fun loadFilterData() {
        api?.getFilterList(object : CallBack<ArrayList<ListBean>>() {
            override fun onSuccess(response: ArrayList<ListBean>?, code: String?, msg: String?) {
                // A null response leaves filterList null, and a failure leaves it unchanged, so
                // opening the filter menu retries the load.
                filterList = response
                filterList?.let { filterMenu!!.bindSortList(it) }
            }

            override fun onFailed(code: Int, response: String, msg: String) {

            }
        })
    }

    /**
     * Approval status takes precedence: 2 shows the false icon and 3 the in-progress icon.
     * Otherwise project status decides. For example, approvalStatus 1 with projectStatus 3 shows
     * the warning icon, and unmatched values fall back to in-progress.
     */
    fun getStatusIcon(info: ProjectVO): Int {
        return if (info.approvalStatus == 2) R.mipmap.icon_list_false else if (info.approvalStatus == 3) R.mipmap.icon_list_ing else if (info.projectStatus == 0) R.mipmap.icon_list_none else if (1 == info.projectStatus) R.mipmap.icon_list_complete else if (2 == info.projectStatus || 5 == info.projectStatus) R.mipmap.icon_list_ing else if (3 == info.projectStatus) R.mipmap.icon_list_warning else if (4 == info.projectStatus) R.mipmap.icon_list_abandon else R.mipmap.icon_list_ing
    }

    /**
     * Uses the same precedence as getStatusIcon. For example, approvalStatus 2 is red whatever
     * projectStatus is, and any project status outside 0–5 falls back to light blue.
     */
    private fun resolveStatusColor(vo: ProjectVO): Int {
        if (vo.approvalStatus == 2) {
            return R.color.common_bg_brght_red
        }
        if (vo.approvalStatus == 3) {
            return R.color.common_font_light_blue
        }
        when (vo.projectStatus) {
            0 -> {
                return R.color.common_font_light_blue
            }
            1 -> {
                return R.color.zx_chat_from_bg
            }
            2,
            5 -> {
                return R.color.common_font_light_blue
            }
            3 -> {
                return R.color.common_font_light_gray
            }
            4 -> {
                return R.color.yellow_FFAE4B
            }
        }
        return R.color.common_font_light_blue
    }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ProjectMangeListActivity::class.java))
        }
    }
}
