/*
 * A centered dialog that asks for a payment password and hands the caller its encrypted form. The
 * confirm button rejects an empty field with a toast. Otherwise it encrypts the text with RSAUtil
 * and the inline key string, passes the result to callback, then dismisses. Cancel only dismisses
 * and never calls callback. onCreate sets the dialog style, and onStart sets the window layout.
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
import com.cydenix.common.util.RSAUtil
import com.cydenix.common.util.ToastUtils
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.DialogPayPwdBinding

/**
 * 输入支付密码
 */
class BillPayPwdDialog(
    manager: FragmentManager,
    val callback: (password: String) -> Unit
) : BaseDialogFragment<DialogPayPwdBinding>(manager) {

    var selectedIndex = MODE_DEFAULT

    // 初始化
    override fun initView() {
        mBinding?.apply {
            // The field starts with the closed-eye icon at its end.
            etPwd.setEndDrawable(R.mipmap.icon_eye_close, false)
            tvCancel.setOnClickListener { onCancelClick(it) }
            tvOk.setOnClickListener { onConfirmClick(this, it) }
        }
    }

    // 取消事件
    private fun onCancelClick(it: View) {
        dismiss()
    }

    // 确认事件
    private fun onConfirmClick(viewBinding: DialogPayPwdBinding, it: View) {
        viewBinding.apply {
            // Stops on an empty field, so callback never receives an empty password.
            if (etPwd?.text?.isEmpty() == true) {
                ToastUtils.show("请输入密码")
                return
            }
            callback.invoke(
                RSAUtil.encrypt(
                    etPwd.text.toString(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDH8BbT2BC+9vmWhe7+9jHvP9wVfZp4tBVIZTieCq19p1BF5pcIpUSbQPzMo06sZZGx9rS6ZTODIHyeoDxt8MeuwCUMqUZzSvV1NeBSPQJwrSqwixayokScZMlST7HffEd6Rj1wGm2CenuD+zGq8d8Sq2eDDQClio94RTE0OOFO5wIDAQAB"
                )
            )
            // Dismissing after the callback means the callback runs while the dialog is still
            // showing.
            dismiss()
        }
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
        // The dialog wraps its content when centered and is full width otherwise. gravity()
        // returns CENTER here, so it wraps.
        params?.width = if (gravity() == Gravity.CENTER) WindowManager.LayoutParams.WRAP_CONTENT else WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    companion object {
        @JvmField
        val MODE_DEFAULT = 0

        @JvmField
        val MODE_ALTERNATE = 1
    }

}
