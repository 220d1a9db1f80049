/*
 * Shows one payment record in full, taken entirely from the PayOrderInfo that start passes as a
 * Serializable extra, with no network request. initView reads the record and sets layout managers
 * on the payer and payee lists, then calls bindData. bindData fills each list with a one-row
 * BankCountAdapter, writes the amount, status and text fields, and switches between the two
 * payType layouts. It also passes any file URLs to showFiles for a disabled image grid.
 */
package com.cydenix.invoice.ui.pay

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.cydenix.base.BaseBindingActivity
import com.cydenix.base.model.bank.BankCardInfo
import com.cydenix.base.model.pay.PayOrderInfo
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.common.util.ListUtil
import com.cydenix.components.image_support.imghandle.Bean.ImageUploadInfo
import com.cydenix.components.image_support.imghandle.uploader.UploadTask
import com.cydenix.invoice.databinding.ActivityPayOrderDetailBinding
import com.blankj.utilcode.utils.TimeUtils

class PayOrderDetailActivity : BaseBindingActivity<ActivityPayOrderDetailBinding>() {

    private var payerAdapter: BankCountAdapter? = null
    private var payOrder: PayOrderInfo? = null

    override fun initView() {
        setTitleText("支付详情")
        // The cast needs the extra put by start; bindData then works only from payOrder.
        payOrder = intent.getSerializableExtra(PAY_INFO_KEY) as PayOrderInfo
        viewBinding.recyclerviewAccount.layoutManager = LinearLayoutManager(mContext)
        // Both layout managers are set before bindData attaches the adapters.
        viewBinding.recyclerviewShouAccount.layoutManager = LinearLayoutManager(mContext)
        bindData()
    }

    private fun bindData() {
        // Nothing is bound if payOrder is null, and the binding check also returns early.
        payOrder?.let { info ->
            val binding = viewBinding ?: return
            // Holds the payer account if one exists, so this list shows zero or one row.
            val currentAccountList = ArrayList<BankCardInfo>().apply {
                info.payerBankAccount?.let { add(it) }
            }
            payerAdapter = BankCountAdapter(currentAccountList).apply {
                showBankLogo = true
                binding.recyclerviewAccount.adapter = this
            }
            binding.run {
                // The title carries the currency code; for example, CNY gives 本次实付金额(CNY).
                tvAmountTitle.text = "本次实付金额" + "(" + info.currencyCode + ")"
                tvAmount.text = BigDecimalUtils.formatDisplayAmount(info.originalCurrencyAmount)
                // Uses the same status mapping as the record list; null or any other value gives
                // an empty label.
                tvState.text = when {
                    info.payStatus == 0 -> "支付失败"
                    info.payStatus == 1 -> "支付成功"
                    info.payStatus == 2 -> "支付中"
                    else -> ""
                }
                // payType 0 hides lyYingqiContent and shows the number row only when a ticket
                // number exists. Any other payType shows lyYingqiContent and fills its business
                // and third-party number fields.
                if (info.payType == 0) {
                    lyYingqiContent.visibility = View.GONE
                    if(!info.ticketNumber.isNullOrEmpty()){
                        lyNumber.visibility = View.VISIBLE
                        tvNumber.text = info.ticketNumber
                    }
                }else{
                    lyYingqiContent.visibility = View.VISIBLE
                    tvBusiness.text = info.bizTypeName
                    tvOtherOrderNo.text = info.thirdTransactionNo
                    // The settlement row starts hidden and appears only with non-empty text. The
                    // channel name is written only when present; otherwise tvPassage keeps its
                    // current text.
                    lySettlement.visibility = View.GONE
                    if (!TextUtils.isEmpty(info.settlementChannelText)) {
                        tvSettlement.text = info.settlementChannelText
                        lySettlement.visibility = View.VISIBLE
                    }
                    if (!TextUtils.isEmpty(info.settlementChannelName)) {
                        tvPassage.text = info.settlementChannelName
                    }
                }
                tvPayType.text = info.payTypeName
                tvDes.text = info.payDescribe
                // A null remark shows as a dash.
                tvRemaks.text = info.remark?:"-"
                tvName.text = info.userName
                tvPayNumber.text = info.payNo
                tvTime.text = info.payTime?.let { TimeUtils.millis2String(it.toLong()) }
                // The file block is hidden first and shown only when fileList has entries.
                lyFile.visibility = View.GONE
                if (!ListUtil.isEmpty(info.fileList)) {
                    lyFile.visibility = View.VISIBLE
                    showFiles(info.fileList)
                }
                // The payee list gets its own adapter, which is not kept in a field. Without a
                // payee account, that list gets no adapter.
                info.payeeBankAccount?.let { bankInfo ->
                    ArrayList<BankCardInfo>().apply {
                        add(bankInfo)
                    }.let {
                        BankCountAdapter(it).apply {
                            showBankLogo = true
                            binding.recyclerviewShouAccount.adapter = this
                        }
                    }
                }
            }
        }

    }

    /**
     * Turns each URL into an ImageUploadInfo marked STATE_COM, with the URL as both its remote
     * address and its source path, so the picker treats every entry as already uploaded.
     * setDisabled(true) then puts the picker in its disabled state.
     */
    fun showFiles(fileList: List<String>?) {
        if (fileList == null) {
            return
        }

        //把已有的文件地址作为图片展示
        val lstImages = mutableListOf<ImageUploadInfo>()
        for (i in 0 until fileList.size) {
            val uploadInfo = ImageUploadInfo()
            uploadInfo.setUrl(fileList[i])
            uploadInfo.setSrcPath(fileList[i])
            uploadInfo.setState(UploadTask.STATE_COM)
            lstImages.add(uploadInfo)
        }
        viewBinding.imagePickerView.setListImage(lstImages)
        viewBinding.imagePickerView.setDisabled(true)
    }

    companion object {
        private const val PAY_INFO_KEY = "PAYINFO"

        /**
         * The record is passed whole as a Serializable extra, which matches the
         * getSerializableExtra cast in initView.
         */
        fun start(context: Context, payOrderInfo: PayOrderInfo) {
            val intent = Intent(context, PayOrderDetailActivity::class.java)
            intent.putExtra(PAY_INFO_KEY, payOrderInfo)
            context.startActivity(intent)
        }
    }
}
