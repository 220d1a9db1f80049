/*
 * Hosts a single InvoiceInputFragment preloaded with an invoice to correct. The static start
 * method packs the invoice, AddCostInfo, enter type, user info and OCR flag into Intent extras.
 * initView reads them back under the same keys, builds the fragment and places it in
 * layout_fragment.
 */
package com.cydenix.invoice.ui.invoice.input

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.cydenix.base.BaseBindingActivity
import com.cydenix.base.constant.Constant
import com.cydenix.base.model.UserInfo
import com.cydenix.base.model.invoice.AddCostInfo
import com.cydenix.base.model.invoice.InvoiceInfo
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.ActivityInputCorrectionBinding

/**
 *@Description 纠正重查界面
 *
 */
class InputCorrectionActivity : BaseBindingActivity<ActivityInputCorrectionBinding>() {

    override fun initView() {
        setTitle("纠正重查")
        val intent = intent
        if (null != intent) {
            val enterType = intent.getIntExtra(EXTRA_ENTER_TYPE, -1)
            // Each Serializable extra is cast to a non-null type, so launching without the
            // matching extra from start makes the cast throw. enterType falls back to -1 and the
            // OCR flag falls back to false.
            val userInfo = intent.getSerializableExtra(Constant.originalUserInfoKey) as UserInfo
            val addCostInfo = intent.getSerializableExtra("AddCostInfo") as AddCostInfo
            val invoiceInfo = intent.getSerializableExtra(
                EXTRA_INVOICE
            ) as InvoiceInfo
            val fragment: Fragment = InvoiceInputFragment.newInstanceWithInvoice(
                enterType, addCostInfo, userInfo, invoiceInfo,
                intent.getBooleanExtra(EXTRA_IS_OCR, false)
            )
            val tag = "Fragment"
            val fragmentManager = supportFragmentManager
            // A fragment already present under this tag, such as one the FragmentManager restored,
            // is removed in the same transaction. This leaves only one input fragment in
            // layout_fragment.
            val oldFragment = fragmentManager.findFragmentByTag(tag)
            val transaction = fragmentManager.beginTransaction()
            if (null != oldFragment) {
                transaction.remove(oldFragment)
            }
            transaction.add(R.id.layout_fragment, fragment, tag).commit()
        }
    }

    companion object {

        private const val EXTRA_INVOICE = "INVOICE"
        private const val EXTRA_ENTER_TYPE = "ENTERTYPE"
        private const val EXTRA_IS_OCR = "PARAM_IS_OCR"

        @JvmStatic
        fun start(
            context: Context,
            invoiceInfo: InvoiceInfo,
            addCostInfo: AddCostInfo,
            enterType: Int,
            userInfo: UserInfo,
            isOcr: Boolean
        ) {
            // These keys must match the ones read in initView. "AddCostInfo" is a literal repeated
            // in both places rather than a constant.
            val intent = Intent(context, InputCorrectionActivity::class.java)
            intent.putExtra(EXTRA_INVOICE, invoiceInfo)
            intent.putExtra(EXTRA_ENTER_TYPE, enterType)
            intent.putExtra(Constant.originalUserInfoKey, userInfo)
            intent.putExtra("AddCostInfo", addCostInfo)
            intent.putExtra(EXTRA_IS_OCR, isOcr)
            context.startActivity(intent)
        }
    }
}
