/*
 * A centered dialog that lets the user choose how the selected invoices become expense entries:
 * one per invoice, or merged by expense type. initView fills both radio labels from
 * invoiceBatchCos counts. The radio group keeps selectedType in step with the checked button.
 * Confirm passes that value to callback and then dismisses; cancel dismisses without calling it.
 */
package com.cydenix.invoice.widget.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.cydenix.base.BaseDialogFragment
import com.cydenix.base.model.cost.InvoiceBatchCos
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.DialogChoseCreateCostTypeBinding

class ChoseCreateCostTypeDialog(
    manager: FragmentManager,
    val invoiceBatchCos: InvoiceBatchCos,
    val callback: (type: Int) -> Unit
) : BaseDialogFragment<DialogChoseCreateCostTypeBinding>(manager) {

    /**
     * Starts at TYPE_INVOICE and changes only through the radio listener, so confirming before any
     * change reports TYPE_INVOICE whatever the layout checks at first.
     */
    var selectedType = TYPE_INVOICE

    // 初始化
    override fun initView() {
        mBinding?.apply {
            // 初始化文本
            rbTypeInvoice.text =
                "按发票数量：\n已选${invoiceBatchCos.allInvoiceCount}张发票，生成${invoiceBatchCos.allCostCount}笔费用"
            rbTypeCost.text =
                "按费用合并：\n已选${invoiceBatchCos.allInvoiceCount}张发票，按费用类型生成${invoiceBatchCos.typeCostCount}笔费用"

            // Any other checked id leaves selectedType unchanged.
            rgType?.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // 发票模式
                    R.id.rb_type_invoice -> selectedType = TYPE_INVOICE
                    // 费用模式
                    R.id.rb_type_cost -> selectedType = TYPE_COST
                }
            }
            cvCancel?.setOnClickListener {
                onCancelClick(it)
            }
            cvConfirm?.setOnClickListener {
                onConfirmClick(it)
            }
        }
    }

    // 取消事件
    private fun onCancelClick(it: View) {
        dismiss()
    }

    // 确认事件
    private fun onConfirmClick(it: View) {
        // The callback runs before dismiss and receives TYPE_INVOICE (0) or TYPE_COST (1).
        callback.invoke(selectedType)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(-1, R.style.DialogStyle)
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()
        val window: Window? = dialog?.window
        window?.setWindowAnimations(-1)
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.gravity = gravity()
        // Same window setup as the password dialog: the centered gravity gives a wrap-content
        // width.
        params?.width = if (gravity() == Gravity.CENTER) WindowManager.LayoutParams.WRAP_CONTENT else WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    companion object {
        // 发票模式
        @JvmField
        val TYPE_INVOICE = 0

        // 费用模式
        @JvmField
        val TYPE_COST = 1
    }

}
