/*
 * Lets the user paste SMS text, sends it to the server to extract invoices and, when any come
 * back, opens the result list. initView wires up the 500-character counter and the clear and
 * confirm buttons. onConfirmClick passes the trimmed text to sendSms, which runs the request in
 * the activity's MainScope. Coroutines started here are cancelled in onDestroy.
 */
package com.cydenix.invoice.ui.invoice.sms

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.cydenix.base.BaseBindingActivity
import com.cydenix.base.UserManager
import com.cydenix.base.constant.Constant
import com.cydenix.base.constant.InvoiceApiService
import com.cydenix.base.model.invoice.InvoiceInfo
import com.cydenix.base.server_api.HttpClient
import com.cydenix.base.server_api.withContextRequest
import com.cydenix.common.util.SpanUtils
import com.cydenix.common.util.ToastUtils
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.ActivityInvoiceSmsCheckBinding
import com.cydenix.invoice.ui.invoice.InvoiceChangeEvent
import com.cydenix.invoice.ui.invoice.ocr.OcrResultListActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * Delegating CoroutineScope to MainScope makes the bare launch calls run on the main dispatcher.
 * This lets the success callback touch views and start activities directly.
 */
class InvoiceSmsCheckActivity : BaseBindingActivity<ActivityInvoiceSmsCheckBinding>() ,
    CoroutineScope by MainScope() {

    private fun clearInput(view: View) {
        // Clearing the Editable fires afterTextChanged, which resets the counter to 0/500.
        mBinding.etInput.text.clear()
    }

    private fun onConfirmClick(view: View) {
        // Only surrounding whitespace is trimmed. An all-blank message shows a toast and sends
        // nothing.
        val content = mBinding.etInput.text.toString().trim()
        if (content.isNotEmpty()) {
            sendSms(content)
        } else {
            ToastUtils.show("请输入短信内容")
        }
    }

    private fun sendSms(content: String) {
        launch {
            withContextRequest(this@InvoiceSmsCheckActivity, block = {
                HttpClient.instance.createService<InvoiceApiService>()
                    .discernMessage(HttpClient.toRequestMap(hashMapOf<String, Any>("message" to content)))
            }, onSuccess = { response ->
                response?.let {
                    // A null response is ignored, and an empty list only shows a toast. Otherwise
                    // InvoiceChangeEvent is posted and the invoices are copied into an ArrayList.
                    // The list goes to OcrResultListActivity with Constant.optionFive and the
                    // current user, and then this screen finishes.
                    if (it.isEmpty()) {
                        ToastUtils.show("未获取到发票")
                    } else {
                        EventBus.getDefault().post(InvoiceChangeEvent())
                        val list = ArrayList<InvoiceInfo>()
                        list.addAll(it)
                        OcrResultListActivity.start(
                            mContext, null, list,
                            Constant.optionFive, UserManager.getInstance().userInfo
                        )
                        finish()
                    }
                }
            })
        }
    }

    /**
     * Sets all four interaction flags together, so passing false leaves the text visible but
     * neither focusable nor clickable. initView only ever passes true.
     */
    fun setEditTextEnabled(editText: EditText, enable: Boolean) {
        editText.isFocusable = enable //是否能获取焦点
        editText.isFocusableInTouchMode = enable //是否通过触屏获得焦点
        editText.isClickable = enable //是否可以点击
        editText.isLongClickable = enable //是否能长按
    }

    override fun initView() {
        setTitle("短信发票")
        setEditTextEnabled(mBinding.etInput, true)
        // Starts the counter at 0/500 in the same two-colour format that afterTextChanged rebuilds
        // on every edit.
        mBinding.tvInputSum.text = SpanUtils(this)
            .append("0").setForegroundColor(ContextCompat.getColor(this, R.color.common_font_light_dark_black))
            .append("/500").setForegroundColor(ContextCompat.getColor(this, R.color.gray_9CA3B7))
            .create()
        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // 限制输入最多 500 字
                if (s.length > 500) {
                    // Deleting here re-enters afterTextChanged, and that pass sees exactly 500
                    // characters and skips the delete. For example, pasting up to 520 characters
                    // removes 500..520, and the counter then shows 500/500.
                    s.delete(500, s.length)
                }
                mBinding.tvInputSum.text = SpanUtils(this@InvoiceSmsCheckActivity)
                    .append("${s.length}")
                    .setForegroundColor(
                        ContextCompat.getColor(
                            this@InvoiceSmsCheckActivity,
                            R.color.common_font_light_dark_black
                        )
                    )
                    .append("/500")
                    .setForegroundColor(
                        ContextCompat.getColor(
                            this@InvoiceSmsCheckActivity,
                            R.color.gray_9CA3B7
                        )
                    )
                    .create()
            }
        })
        mBinding.tvClean.setOnClickListener { clearInput(it) }
        mBinding.tvConfirm.setOnClickListener { onConfirmClick(it) }
    }

    override fun onDestroy() {
        // Called before super.onDestroy so that a request still pending from sendSms is cancelled
        // along with the screen.
        cancel()
        super.onDestroy()
    }

    companion object {

        @JvmStatic
        fun start(
            context: Context
        ) {
            val intent = Intent(context, InvoiceSmsCheckActivity::class.java)
            context.startActivity(intent)
        }
    }
}
