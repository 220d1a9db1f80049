/*
 * Shows the payment records of one bill and opens the detail screen for a tapped record. start
 * passes the bill id as an extra. initView reads the id, attaches MyAdapter and calls loadData,
 * which fetches the records from the server and replaces the adapter's data on success. The click
 * listener hands the tapped PayOrderInfo object itself to PayOrderDetailActivity, so the detail
 * screen needs no request of its own.
 */
package com.cydenix.invoice.ui.pay

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.cydenix.base.BaseBindingActivity
import com.cydenix.base.databinding.CommonRecyclerviewBinding
import com.cydenix.base.model.BaseListResponse
import com.cydenix.base.model.pay.PayOrderInfo
import com.cydenix.base.server_api.BusinessServerApiImpl
import com.cydenix.common.network_engine.CallBack
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.common.util.ViewUtil
import com.cydenix.invoice.R
import com.blankj.utilcode.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PayOrderActivity : BaseBindingActivity<CommonRecyclerviewBinding>() {

    private var serverApi = BusinessServerApiImpl()
    private var adapter: MyAdapter? = null
    /**
     * Set in initView from the intent and read by loadData; it is null if the extra is absent.
     */
    private var billId: String? = null


    companion object {
        private const val BILL_ID_KEY = "BILLID"

        @JvmStatic
        fun start(context: Context, billId: String) {
            val intent = Intent(context, PayOrderActivity::class.java)
            intent.putExtra(BILL_ID_KEY, billId)
            context.startActivity(intent)
        }
    }

    /**
     * Shows a loading indicator and hides it in both callbacks. On success the whole list is
     * replaced with the response content; on failure the callback's last string is toasted and the
     * current list stays.
     */
    private fun loadData() {
        showLoading()
        serverApi.getPayOrderList(billId, object : CallBack<BaseListResponse<PayOrderInfo>?>() {
            override fun onSuccess(
                payOrderInfoListResponse: BaseListResponse<PayOrderInfo>?,
                s: String?,
                s1: String?
            ) {
                hideLoading()
                adapter?.setNewData(payOrderInfoListResponse?.content)
            }

            override fun onFailed(i: Int, s: String?, s1: String?) {
                hideLoading()
                showToast(s1)
            }
        })
    }

    override fun initView() {
        setTitleText("查看支付记录")
        billId = intent.getStringExtra(BILL_ID_KEY)
        viewBinding.commonRecyclerview.layoutManager = LinearLayoutManager(mContext)
        // apply attaches the adapter to the RecyclerView before it is stored, and both happen
        // before loadData, so the callback finds the adapter set.
        adapter = MyAdapter().apply {
            viewBinding.commonRecyclerview.adapter = this
        }
        loadData()
        // The tapped row's item is cast to PayOrderInfo and passed whole to the detail screen.
        adapter?.setOnItemClickListener { adapter, view, position ->
            PayOrderDetailActivity.start(mContext, adapter?.data?.get(position) as PayOrderInfo)
        }
    }


    /**
     * This class is nested, not inner, so mContext here is the adapter's own context field rather
     * than the activity's.
     */
    class MyAdapter : BaseQuickAdapter<PayOrderInfo, BaseViewHolder>(R.layout.item_pay_order, null) {
        override fun convert(helper: BaseViewHolder, payOrderInfo: PayOrderInfo?) {
            // A null item binds nothing. The amount reads as the currency code, two spaces, then
            // the amount formatted by BigDecimalUtils. The time is payTime converted to Long and
            // formatted by TimeUtils, or null when payTime is absent.
            payOrderInfo?.let { info ->
                helper.setText(R.id.tv_orderNo, info.payNo)
                    .setText(
                        R.id.tv_amount,
                        info.currencyCode + "  " + BigDecimalUtils.formatDisplayAmount(info.originalCurrencyAmount)
                    )
                    .setText(R.id.tv_name, info.payeeBankAccount?.name)
                    .setText(
                        R.id.tv_time,
                        info.payTime?.let { TimeUtils.millis2String(it.toLong()) }
                    )
                val tv_state = helper.getView<TextView>(R.id.tv_pay_state)
                // payStatus 0, 1 and 2 map to failed, succeeded and in progress, each with its own
                // colour and left icon. A null or any other value sets nothing on the label.
                info.payStatus?.let { state ->
                    when{
                        state == 0 -> {
                            tv_state.text = "支付失败"
                            tv_state.setTextColor(helper.itemView.resources.getColor(R.color.common_bg_brght_red))
                            ViewUtil.setLeftDrawable(mContext, tv_state, R.mipmap.icon_false)
                        }
                        state == 1 -> {
                            tv_state.text = "支付成功"
                            tv_state.setTextColor(helper.itemView.resources.getColor(R.color.common_bg_dark_green))
                            ViewUtil.setLeftDrawable(mContext, tv_state, R.mipmap.icon_complete)
                        }
                        state == 2 -> {
                            tv_state.text = "支付中"
                            tv_state.setTextColor(helper.itemView.resources.getColor(R.color.common_font_blue))
                            ViewUtil.setLeftDrawable(mContext, tv_state, R.mipmap.icon_list_ing)
                        }
                    }
                }
            }
        }
    }
}
