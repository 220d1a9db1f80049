package com.cydenix.invoice.ui.charts

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cydenix.invoice.databinding.DialogChartFilterBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 自定义时间段弹窗：填写开始、结束日期（yyyy-MM-dd），确定后把两天零点的时间戳（毫秒，字符串）交给
 * 回调；日期没填或填错的一端传 null。取消、点弹窗外或按返回键时两端都传 null。
 * A dialog rebuilt by the system (rotation, restore) has no callback and closes unseen; the user
 * opens the filter again.
 */
class ChartFilterDialog() : DialogFragment() {

    private lateinit var manager: FragmentManager
    private var callback: ((String?, String?) -> Unit)? = null

    constructor(manager: FragmentManager, callback: (String?, String?) -> Unit) : this() {
        this.manager = manager
        this.callback = callback
    }

    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system, the dialog has lost the page's callback: it closes before it shows.
        if (callback == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogChartFilterBinding.inflate(inflater, container, false)
        binding.tvConfirm.setOnClickListener { answer(millisOf(binding.etDate1), millisOf(binding.etDate2)) }
        binding.tvCancel.setOnClickListener { answer(null, null) }
        binding.layoutOutside.setOnClickListener { answer(null, null) }
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        answer(null, null)
    }

    private fun answer(start: String?, end: String?) {
        // The callback runs once, whichever way the dialog closes.
        if (!answered) {
            answered = true
            callback?.invoke(start, end)
        }
        dismissAllowingStateLoss()
    }

    private fun millisOf(edit: EditText): String? {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { isLenient = false }
        return try {
            format.parse(edit.text.toString().trim())?.time?.toString()
        } catch (e: ParseException) {
            null
        }
    }

    fun showDialog() {
        show(manager, "ChartFilterDialog")
    }
}
