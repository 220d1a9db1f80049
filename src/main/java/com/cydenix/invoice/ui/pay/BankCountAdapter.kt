/*
 * Binds each BankCardInfo to a bank-account row showing the logo, account and name text from
 * BankUtils, the bank and branch, the amount with its currency hint, and a delete control. Host
 * screens set the public flags (showBankLogo, disabled, changeHidden, currencyInfo) before
 * binding. convert reads those flags on every bind, so a change made later appears only after a
 * rebind.
 */
package com.cydenix.invoice.ui.pay

import android.text.TextUtils
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.cydenix.base.model.CurrencyInfo
import com.cydenix.base.model.bank.BankCardInfo
import com.cydenix.common.ImageLoader
import com.cydenix.invoice.R
import com.cydenix.invoice.ui.documents.adapter.delegate.AccountDelegate
import com.cydenix.invoice.util.BankUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BankCountAdapter(data: List<BankCardInfo>?): BaseQuickAdapter<BankCardInfo, BaseViewHolder>(R.layout.item_account_bankcount, data){

    /**
     * Picks which of the two visibility branches in convert runs. It is only read there.
     */
    private var editMode: Boolean = false

    var showBankLogo = false

    //节点是否不可操作
    var disabled: Boolean = false

    /**
     * Feeds the change-icon and delete visibility choices in convert. Its effect depends on
     * showBankLogo and editMode.
     */
    var changeHidden: Boolean = false

    /**
     * When null, the amount hint falls back to CNY; otherwise the hint shows this currency's code.
     */
    var currencyInfo: CurrencyInfo? = null

    var dataChangeListener: AccountDelegate.OnDataChangeListener? = null

    var viewHolder: AccountDelegate.ViewHolder? = null


    /**
     * Every text view is written on each bind, even with an empty string, because rows are
     * recycled and an untouched view would keep the previous item's value.
     */
    override fun convert(helper: BaseViewHolder, item: BankCardInfo) {
        if (item.bankAccountLogoDTO != null) {
            val logo = item.bankAccountLogoDTO.smallLogo
            ImageLoader.loadImage(logo, helper.getView(R.id.mDatvImg))
        } else {
            // Clearing the image stops a recycled row from showing another account's logo.
            helper.getView<ImageView>(R.id.mDatvImg).setImageDrawable(null)
        }
        BankUtils.setAccountText(helper.getView(R.id.mDatvCard), item)
        BankUtils.setDisplayText(helper.getView(R.id.mDatvName1), item)
        BankUtils.updateVisibility(helper.getView(R.id.mDatvBank), item)      //开户银行
        BankUtils.updateVisibility(helper.getView(R.id.mDatvBranch), item)    //开户支行

        if (!TextUtils.isEmpty(item.originalCurrencyAmount)) {
            helper.setText(R.id.et_money, item.originalCurrencyAmount)
        }else{
            helper.setText(R.id.et_money, "")
        }
        val openBank = item.openBank
        if (!TextUtils.isEmpty(openBank)) {
            helper.setText(R.id.mDatvBank, openBank)
        }else{
            helper.setText(R.id.mDatvBank, "")
        }

        // The branch is cleared first and filled only at the subOpenBank check below, so a
        // subOpenBank of X shows as ·X and an empty one leaves nothing.
        helper.setText(R.id.mDatvBranch,"")
        if (currencyInfo == null) {
            helper.setText(R.id.tv_money_hint, "CNY")
        }else{
            helper.setText(R.id.tv_money_hint, currencyInfo?.code)
        }

        if (!TextUtils.isEmpty(item.subOpenBank)) {
            helper.setText(R.id.mDatvBranch, "·" + item.subOpenBank.toString())
        }

        //删除是编辑模式才显示
        if (editMode){      //编辑模式下是显示删除按钮
            helper.setGone(R.id.mImgChange, false)
            if (showBankLogo) {
                helper.setGone(R.id.tv_delete, changeHidden)
            } else {
                helper.setGone(R.id.tv_delete, true)
            }
            helper.setGone(R.id.tv_money_hint,true)
            helper.setGone(R.id.et_money,true)
        }else{      //非编辑模式下隐藏删除按钮和金额
            // For example, showBankLogo true and changeHidden false pass false, so the change icon
            // is hidden; with showBankLogo false the call passes true.
            helper.setGone(R.id.mImgChange, changeHidden || !showBankLogo)
            helper.setGone(R.id.tv_delete, false)
            helper.setGone(R.id.tv_money_hint,false)
            helper.setGone(R.id.et_money,false)
        }

        // With showBankLogo on, the logo is loaded again and the row background is left as it is.
        // Only without it does disabled choose the grey colour or the button_bg6 drawable.
        if (showBankLogo) {
            if (item.bankAccountLogoDTO != null) {
                val logo = item.bankAccountLogoDTO.smallLogo
                ImageLoader.loadImage(logo, helper.getView(R.id.mDatvImg))
            }
        }else{  //节点不能操作时显示灰色背景
            if (disabled) {
                helper.itemView.setBackgroundColor(helper.itemView.context.resources.getColor(R.color.common_bg_disable_gray))
            } else {
                helper.itemView.background =
                    ContextCompat.getDrawable(helper.itemView.context, R.drawable.button_bg6)
            }
        }

        // Registers tv_delete so that taps reach the adapter's child-click listener with this
        // row's position.
        helper.addOnClickListener(R.id.tv_delete)
    }
}
