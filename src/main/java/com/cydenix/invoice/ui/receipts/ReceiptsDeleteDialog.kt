/*
 * Shows a centred confirmation dialog for deleting a receipt, optionally offering a checkbox-like
 * option to also delete the linked cost. The checked state is kept as a Boolean in the tag of
 * tvDeleteCost, toggled by taps on it or its hint. That tag is read when the positive button is
 * pressed; the listener then receives the choice and the dialog closes, while the negative button
 * closes it without calling the listener.
 */
package com.cydenix.invoice.ui.receipts

import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import com.cydenix.base.BaseDialogFragment
import com.cydenix.common.util.setOnClickListeners
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.DialogReceiptsDeleteBinding

open class ReceiptsDeleteDialog(manager: FragmentManager, val hasCost: Boolean, val onConfirmListener: (isDeleteCost: Boolean) -> Unit) :
    BaseDialogFragment<DialogReceiptsDeleteBinding>(manager) {
    override fun initView() {
        mBinding?.run {
            tvDeleteCost.isVisible = hasCost
            tvDeleteCostHint.isVisible = hasCost

            val unSelectDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.icon_12_select_normal)
            val selectDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.icon_12_select)
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // the minimum size here or the icon would not appear.
            unSelectDrawable?.setBounds(0, 0, unSelectDrawable.minimumWidth, unSelectDrawable.minimumHeight)
            selectDrawable?.setBounds(0, 0, selectDrawable.minimumWidth, selectDrawable.minimumHeight)
            // Starts checked, so confirming without touching the option also deletes the cost.
            tvDeleteCost.tag = true
            tvDeleteCost.setCompoundDrawables(selectDrawable, null, null, null)

            setOnClickListeners(arrayOf<View?>(tvDeleteCost, tvDeleteCostHint)) {
                val isCheck = tvDeleteCost.tag as? Boolean
                if (isCheck != null) {
                    tvDeleteCost.tag = !isCheck
                    val drawable = if (isCheck) unSelectDrawable else selectDrawable
                    tvDeleteCost.setCompoundDrawables(drawable, null, null, null)
                }
            }

            btnNeg.setOnClickListener { onNegativeClick(it) }
            btnPos.setOnClickListener { onPositiveClick(this, it) }
        }
    }

    private fun onNegativeClick(v: View) {
        dismiss()
    }

    private fun onPositiveClick(binding: DialogReceiptsDeleteBinding, v: View) {
        // Without a cost the answer is always false; with one it is true only while the tag still
        // holds true.
        val isDeleteCost = if (hasCost) (binding.tvDeleteCost.tag as? Boolean) == true else hasCost
        onConfirmListener.invoke(isDeleteCost)
        dismiss()
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }
}
