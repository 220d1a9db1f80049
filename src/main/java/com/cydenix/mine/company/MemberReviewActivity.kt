/*
 * Shows a paged list of member join applications loaded through queryOutsiderPage and lets the
 * user approve or reject each one. The refresh layout's listeners move the shared page counter,
 * and fetchPage fills mList, the list the adapter draws from, then redraws it. Approving opens
 * AddPeopleActivity with a UserInfo built from the row and the row's id. Rejecting asks for
 * confirmation, calls rejectOutsider, and then refreshes from page 0, as does every resume.
 */
package com.cydenix.mine.company

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cydenix.base.BaseBindingActivity
import com.cydenix.base.model.BasePageListResponse
import com.cydenix.base.model.UserInfo
import com.cydenix.base.model.me.MemberReviewInfo
import com.cydenix.base.server_api.NewBusinessServerApiImpl
import com.cydenix.base.util.EmptyErrorViewUtils
import com.cydenix.common.network_engine.CallBack
import com.cydenix.components.dialog.MyAlertDialog
import com.cydenix.mine.R
import com.cydenix.mine.databinding.LayoutListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date

@Route(path = "/mine/MemberReview")
class MemberReviewActivity : BaseBindingActivity<LayoutListBinding>() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MemberReviewActivity::class.java))
        }
    }

    /**
     * The adapter holds this same list, so fetchPage changes it in place and then calls
     * notifyDataSetChanged instead of handing over a new list.
     */
    val mList = ArrayList<MemberReviewInfo>()

    val api by lazy { NewBusinessServerApiImpl() }

    /**
     * A zero-based page index: refresh sets it to 0, load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    var page = 0

    override fun initView() {
        setPageTitle("新成员申请")

        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = object :
            BaseQuickAdapter<MemberReviewInfo, BaseViewHolder>(R.layout.item_member_review, mList) {
            override fun convert(helper: BaseViewHolder, info: MemberReviewInfo?) {
                info?.run {
                    helper.setText(R.id.tv_name, realname)
                    helper.setText(R.id.tv_phone, phone)
                    helper.setText(
                        R.id.tv_date,
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(createAt ?: System.currentTimeMillis()))
                    )
                    helper.setText(R.id.tv_company, companyName)
                    helper.setText(R.id.tv_state, statusText)
                    // Status 0 hides the state text and shows the review buttons; statuses 1, 2
                    // and 3 show the state text and hide the buttons, in the chat color for 1 and
                    // in gray for 2 and 3. Other values change no visibility, so a recycled row
                    // keeps whatever visibility it had before.
                    when (status) {
                        0 -> {
                            helper.setGone(R.id.tv_state, false)
                            helper.setGone(R.id.layout_review, true)
                        }
                        1 -> {
                            helper.setGone(R.id.tv_state, true)
                            helper.setGone(R.id.layout_review, false)
                            helper.setTextColor(
                                R.id.tv_state,
                                ContextCompat.getColor(this@MemberReviewActivity, R.color.zx_chat_from_bg)
                            )
                        }
                        2, 3 -> {
                            helper.setGone(R.id.tv_state, true)
                            helper.setGone(R.id.layout_review, false)
                            helper.setTextColor(
                                R.id.tv_state,
                                ContextCompat.getColor(this@MemberReviewActivity, R.color.gray_9CA3B7)
                            )
                        }
                        else -> {
                        }
                    }
                }
                // Registering both buttons is what routes their taps to the item-child click
                // listener below.
                helper.addOnClickListener(R.id.tv_agree, R.id.tv_refuse)
            }
        }.apply {
            setOnItemChildClickListener { adapter, view, position ->
                val info = mList[position]
                when (view.id) {
                    R.id.tv_agree -> {
                        // Realname fills both realname and name; the application's own id goes
                        // separately to AddPeopleActivity as the outside id.
                        var userInfo = UserInfo()
                        userInfo.simpleName = info.companyName
                        userInfo.companyId = info.companyId
                        userInfo.departmentName = info.departmentName

                        userInfo.departmentId = info.departmentId
                        userInfo.realname = info.realname
                        userInfo.name = info.realname
                        userInfo.phone = info.phone
                        AddPeopleActivity.startWithOutsideId(this@MemberReviewActivity, userInfo, info.id)
                    }
                    R.id.tv_refuse -> {
                        refuse(info.id)
                    }
                }
            }

            // Shown by the adapter whenever mList is empty.
            emptyView = EmptyErrorViewUtils.getInstance().createEmptyView(this@MemberReviewActivity)
        }

        mBinding.refreshLayout.setOnRefreshListener {
            page = 0
            fetchPage()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            page++
            fetchPage()
        }
        // Fires the refresh listener, so the first load starts at page 0.
        mBinding.refreshLayout.autoRefresh()
    }

    private fun fetchPage() {
        api.queryOutsiderPage(page, object : CallBack<BasePageListResponse<MemberReviewInfo>>() {
            override fun onSuccess(
                response: BasePageListResponse<MemberReviewInfo>?,
                message: String?,
                extra: String?
            ) {
                dismissLoading()
                response?.run {
                    // A first page replaces the list, so a refresh is not appended to old rows;
                    // later pages are added to the end.
                    if (first) {
                        mList.clear()
                    }
                    mBinding.refreshLayout.finishRefresh(true)
                    // When the server marks this page as the last, load-more is turned off.
                    if (last) mBinding.refreshLayout.finishLoadMoreWithNoMoreData() else mBinding.refreshLayout.finishLoadMore(true)
                    mList.addAll(response.content)
                    mBinding.rvList.adapter?.notifyDataSetChanged()
                }
            }

            // A failure leaves the list as it was, finishes the indicators and steps a
            // load-more page back.
            override fun onFailed(code: Int, response: String?, msg: String?) {
                dismissLoading()
                if (page > 0) page--
                mBinding.refreshLayout.finishRefresh(false)
                mBinding.refreshLayout.finishLoadMore(false)
            }
        })
    }

    /**
     * Runs on every resume, including the first, so the list reloads after returning from
     * AddPeopleActivity. It restarts from page 0 through the refresh listener.
     */
    override fun onResume() {
        mBinding.refreshLayout.autoRefresh()
        super.onResume()
    }

    private fun refuse(itemId: String?) {
        // With a null id, confirming sends no request.
        MyAlertDialog(this).create().reset().setMessage("拒绝后，该成员无法加入企业！")
            .setPositiveButton("好的") {
                if (itemId != null) {
                    showLoading()
                    api.rejectOutsider(itemId, object : CallBack<Any>() {
                        override fun onSuccess(t: Any?, response: String?, msg: String?) {
                            // A successful rejection reloads from page 0, and that fetch's
                            // callback dismisses the loading indicator shown above.
                            mBinding.refreshLayout.autoRefresh()
                        }

                        override fun onFailed(code: Int, response: String?, msg: String?) {
                            dismissLoading()
                        }
                    })
                }
            }
            .setNegativeButton("取消").show()
    }
}
