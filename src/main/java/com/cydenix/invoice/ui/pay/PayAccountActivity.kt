/*
 * A read-only screen that lists the receiving bank accounts handed over by start. The list travels
 * as a Serializable intent extra, is copied into bankList in initView and is shown through a
 * BankCountAdapter with showBankLogo on.
 */
package com.cydenix.invoice.ui.pay

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.cydenix.base.BaseBindingActivity
import com.cydenix.base.databinding.CommonRecyclerviewBinding
import com.cydenix.base.model.bank.BankCardInfo
import com.cydenix.common.util.DisplayUtil

class PayAccountActivity:BaseBindingActivity<CommonRecyclerviewBinding>() {

    var bankList = arrayListOf<BankCardInfo>()

    override fun initView() {
        setTitleText("查看收款账户")
        // The cast needs the extra put by start; a missing extra fails here instead of giving an
        // empty list.
        bankList.addAll(intent.getSerializableExtra(BANK_LIST_KEY) as ArrayList<BankCardInfo>)
        // Adds 10dp of top padding, converted to pixels for the device density.
        viewBinding.commonRecyclerview.setPadding(0, DisplayUtil.dp2px(mContext, 10F), 0, 0)
        viewBinding.commonRecyclerview.layoutManager = LinearLayoutManager(mContext)

        val openAccount = BankCountAdapter(bankList)
        openAccount.showBankLogo = true
        viewBinding.commonRecyclerview.adapter = openAccount
    }

    companion object{
        private const val BANK_LIST_KEY = "BANKLIST"

        fun start(context: Context,  arrayList: ArrayList<BankCardInfo>){
            val intent = Intent(context,PayAccountActivity::class.java)
            intent.putExtra(BANK_LIST_KEY,arrayList)
            context.startActivity(intent)

        }
    }
}
