/*
 * Lets the user build a list of copy-to recipients for a bill and submit their ids to the server.
 * The grid adapter holds user items (selectType 2) followed by one trailing add item (selectType
 * 3). Tapping the add item opens OrganizationActivity with a SelectDataEvent carrying the users
 * shown. A SelectDataEvent addressed to this class with refreshType 2 then replaces the whole list
 * through onSelectDataEvent. Submitting sends every user id except the add item's, and on success
 * the screen closes.
 */
package com.cydenix.invoice.ui.documents.approval_flow

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.cydenix.base.BaseBindingActivity
import com.cydenix.base.UserManager
import com.cydenix.base.model.MatchTypeEnum
import com.cydenix.base.model.UserInfo
import com.cydenix.base.model.documents.BillFlowCheckDTOListBean
import com.cydenix.base.model.documents.SelectDataEvent
import com.cydenix.base.server_api.BusinessServerApiImpl
import com.cydenix.common.ImageLoader
import com.cydenix.common.network_engine.CallBack
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.ActivityCcApprovalBinding
import com.cydenix.invoice.ui.documents.TravelSingleProcessActivity
import com.cydenix.invoice.ui.organization.OrganizationActivity
import com.cydenix.invoice.util.FastClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 抄送审批人页面
 */
class CCApprovalActivity : BaseBindingActivity<ActivityCcApprovalBinding>() {

    /**
     * Its data is what gets submitted: user items first, then exactly one add item, an order kept
     * by initView and onSelectDataEvent.
     */
    private var adapter: BaseQuickAdapter<BillFlowCheckDTOListBean, *>? = null

    /**
     * Read from the launching intent. It is copied into every add item so the picker opens for the
     * same bill, and it is sent along with the submitted ids.
     */
    private var billId: String? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectDataEvent(event: SelectDataEvent) {
        // Events are matched by class name, so only those addressed to CCApprovalActivity are
        // handled; a null payload is ignored.
        if (javaClass.simpleName != event.className) return
        val data = event.data ?: return
        // Only refreshType 2 is handled, the value the add item sets before opening the picker.
        if (event.refreshType == 2) {
            // The cast is unchecked; for this refresh type the payload must be a collection of
            // UserInfo.
            val userInfoList = data as Collection<UserInfo>
            val list = ArrayList<BillFlowCheckDTOListBean>()
            for (user in userInfoList) {
                val bean = BillFlowCheckDTOListBean()
                bean.selectType = 2
                bean.userId = user.userId
                bean.setCanDelUser(true)
                bean.userDTO = user
                list.add(list.size, bean)
            }
            // The add item is appended last so it stays at the end. For example, three picked
            // users give four items.
            val bean = BillFlowCheckDTOListBean()
            bean.selectType = 3
            bean.billId = billId
            list.add(bean)

            // The previous list is replaced entirely, so any earlier selection not in the event
            // payload is dropped.
            adapter?.setNewData(list)
        }
    }

    override fun initView() {
        registerEventBus()
        // billId is read before the initial add item is built below, because that item carries it.
        billId = intent.getStringExtra(EXTRA_BILL_ID)

        setTitleText("抄送人")
        binding.recyclerview.layoutManager = GridLayoutManager(this, 4)

        // Starts with only the add item, so submitting at once fails the one-item check.
        val list = ArrayList<BillFlowCheckDTOListBean>()
        val bean = BillFlowCheckDTOListBean()
        bean.selectType = 3
        bean.billId = billId
        list.add(bean)
        adapter = MyAdapter(list)
        binding.recyclerview.adapter = adapter

        binding.tvOk.setOnClickListener { submitCcList() }
    }

    /**
     * Rejects a list with no users, collects the user ids, and sends them with billId. On failure
     * the server message is shown and the screen stays open. On success an event is posted and the
     * screen finishes.
     */
    fun submitCcList() {
        val list = adapter?.data
        // The last item is always the "add" placeholder, so at least one user needs more than one item
        if (list?.isEmpty() == true || list?.size!! <= 1) {
            showToast("请至少选择一个抄送人")
            return
        }
        val userIds = ArrayList<String>()
        if (list != null) {
            // Takes every item's userId except the add button's.
            for (item in list) {
                if (item.selectType == 3) continue
                userIds.add(item.userId)
            }
        }
        showLoading()
        BusinessServerApiImpl().submitCcUsers(userIds, billId, object : CallBack<String>() {
            override fun onFailed(code: Int, response: String?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

            override fun onSuccess(t: String?, response: String?, msg: String?) {
                hideLoading()
                showToast("提交成功")
                EventBus.getDefault().post(TravelSingleProcessActivity())
                finish()
            }
        })
    }

    /**
     * Binds user items with an avatar, a name and a remove icon. Binds the add item with a fixed
     * icon and a click that opens the organization picker.
     */
    class MyAdapter(list: ArrayList<BillFlowCheckDTOListBean>) :
        BaseQuickAdapter<BillFlowCheckDTOListBean, BaseViewHolder>(R.layout.view_approval_node_item, list) {

        override fun convert(helper: BaseViewHolder, item: BillFlowCheckDTOListBean?) {
            // Recycling is turned off for each row, so the visibility and listeners set below stay
            // with this row's view.
            helper.setIsRecyclable(false)
            val headImg = helper.getView<SimpleDraweeView>(R.id.item_approval_head_img)
            val statusImg = helper.getView<ImageView>(R.id.item_statu_img)
            val closeIcon = helper.getView<ImageView>(R.id.item_close_icon)
            val nameText = helper.getView<TextView>(R.id.item_approval_name)
            // The views are looked up before the null check, so a null item leaves the row as
            // inflated.
            item ?: return
            val selectType = item.selectType
            if (selectType == 2) {
                closeIcon.visibility = View.VISIBLE
                statusImg.visibility = View.GONE
                val user = item.userDTO
                if (user != null) {
                    ImageLoader.loadImage(user.avatar, headImg)
                    nameText.text = user.realname
                }
                closeIcon.setOnClickListener {
                    // adapterPosition is read at click time, so the index reflects earlier
                    // removals. The full refresh also rebinds the add item, which rebuilds its
                    // user list.
                    data.removeAt(helper.adapterPosition)
                    this@MyAdapter.notifyDataSetChanged()
                }
            } else if (selectType == 3) {
                headImg.setImageResource(R.mipmap.flow_add)
                nameText.text = "添加"
                // Collects the distinct users shown at bind time. Because it is captured here, it
                // only changes when the add item is rebound, for example after a removal or a list
                // replacement.
                val adapterList = this@MyAdapter.data
                val lUsers = ArrayList<UserInfo>()
                for (bean in adapterList) {
                    val user = bean.userDTO ?: continue
                    if (bean.selectType == 2 && !lUsers.contains(user)) {
                        lUsers.add(user)
                    }
                }
                headImg.setOnClickListener {
                    // Taps that FastClickUtils reports as too quick are ignored.
                    if (!FastClickUtils.isNotFastClick("CCApprovalActivity")) {
                        return@setOnClickListener
                    }
                    // Tagged with this activity's class name and refreshType 2, the two values
                    // onSelectDataEvent checks. lposition records where the add item sat.
                    val eventInfo = SelectDataEvent(CCApprovalActivity::class.java.simpleName)
                    eventInfo.lposition = helper.adapterPosition
                    eventInfo.refreshType = 2
                    eventInfo.approverLimit = 100
                    eventInfo.data = lUsers
                    OrganizationActivity.startWithBill(mContext,
                            "v3/organization/flowOptionalTree",
                            item.billId,
                        "添加抄送人",
                            null,
                        "1",
                            UserManager.getInstance().getUserInfo().id,
                            MatchTypeEnum.DEFAULT,
                            eventInfo
                    )
                }
                statusImg.visibility = View.GONE
                closeIcon.visibility = View.GONE
            }
        }
    }

    companion object {

        private const val EXTRA_BILL_ID = "BILLID"

        /**
         * billId is the only extra that initView reads.
         */
        @JvmStatic
        fun start(context: Context, billId: String) {
            val intent = Intent(context, CCApprovalActivity::class.java)
            intent.putExtra(EXTRA_BILL_ID, billId)
            context.startActivity(intent)
        }
    }
}
