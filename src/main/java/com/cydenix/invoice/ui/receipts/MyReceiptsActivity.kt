/*
 * Hosts one receipt list, chosen by the DocumentsTypeInfo passed in through start, and drives the
 * title bar's right text for it. initViews reads the type and adds one of four fragments into
 * ll_box. Only the waiting-approval and CC fragments are kept in fields, because the title-bar
 * methods later call into them. updateRightTitle shows the right text only when that fragment's
 * adapter has data. onRightIconClickListener toggles batch approval or opens the clear-unread
 * dialog.
 */
package com.cydenix.invoice.ui.receipts

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.cydenix.base.BaseBindingActivity
import com.cydenix.base.model.documents.DocumentsTypeInfo
import com.cydenix.base.model.documents.MyReceiptsType
import com.cydenix.common.util.ListUtil
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.ActivityMyreceiptsBinding

class MyReceiptsActivity : BaseBindingActivity<ActivityMyreceiptsBinding>() {

    private var waitApprovalFragment: WaitApprovalFragment? = null
    private var receiveMeFragment: ReceiveMeFragmen? = null
    /**
     * initViews replaces this default with the type from the intent; every when block compares
     * against it through MyReceiptsType.
     */
    private var receiptType: String = "AUDIT"

    fun resetRightTitle() {
        updateRightTitle("")
    }

    /**
     * A blank title falls back to the batch-approve label for waiting receipts, while the CC label
     * is fixed and ignores title. For any other type neither branch runs, so showRight stays false
     * and the right text is hidden.
     */
    fun updateRightTitle(title: String?) {
        var showRight = false
        when {
            MyReceiptsType.isWaitting(receiptType) -> {
                getTitleBar().setMainTitleRightText(
                    if (TextUtils.isEmpty(title)) "批量审批" else title
                )
                // The !! relies on initViews having created waitApprovalFragment, which it does
                // whenever receiptType is a waiting type.
                showRight = !ListUtil.isEmpty<Any?>(
                    waitApprovalFragment!!.getAdapterData()
                )
            }
            MyReceiptsType.isCC(receiptType) -> {
                getTitleBar().setMainTitleRightText("清除未读")
                showRight = !ListUtil.isEmpty<Any?>(
                    receiveMeFragment!!.getAdapterData()
                )
            }
        }
        getTitleBar().setRightTextVisible(showRight)
    }

    override fun initViews() {
        // start always puts _info; a launch without it fails this cast.
        val info = intent.getSerializableExtra("_info") as DocumentsTypeInfo
        receiptType = info.type!!
        val fmt = supportFragmentManager.beginTransaction()
        // The checks run in order, so a type matching several predicates takes the first. Anything
        // unmatched goes to PayReceiptFragment with the raw type string.
        val fragment = when {
            MyReceiptsType.isWaitting(receiptType) -> {
                waitApprovalFragment = WaitApprovalFragment.newInstance(1)
                waitApprovalFragment
            }
            MyReceiptsType.isCC(receiptType) -> {
                receiveMeFragment = ReceiveMeFragmen.newInstance(3)
                receiveMeFragment
            }
            MyReceiptsType.isMyReceipt(receiptType) -> {
                MyDocumentsFragment.newInstance(4)
            }
            else -> {
                PayReceiptFragment.newInstance(receiptType)
            }
        }
        // fragment is nullable only because two branches yield the nullable fields; each of those
        // branches has just assigned its field, so !! holds.
        fmt.add(R.id.ll_box, fragment!!).commit()
        setPageTitle(info.title)
    }

    override fun onRightIconClickListener(v: View?) {
        super.onRightIconClickListener(v)
        when {
            // The label is reset first and switched to the cancel label only if toggleBatchMode
            // left batch mode on, so the text follows the new state.
            MyReceiptsType.isWaitting(receiptType) -> {
                waitApprovalFragment!!.toggleBatchMode()
                getTitleBar().setMainTitleRightText("批量审批")
                if (waitApprovalFragment!!.batchMode) {
                    getTitleBar().setMainTitleRightText("取消审批")
                }
            }
            MyReceiptsType.isCC(receiptType) -> {
                receiveMeFragment!!.showClearDialog()
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, info: DocumentsTypeInfo) {
            val intent = Intent(context, MyReceiptsActivity::class.java)
            intent.putExtra("_info", info)
            context.startActivity(intent)
        }
    }
}
