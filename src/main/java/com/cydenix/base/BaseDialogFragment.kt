/*
 * Base dialog fragment that builds its view binding by reflection from the subclass's type
 * argument and places its window by gravity(), bottom by default. initDialog shows it through the
 * manager given to the constructor. onCreate sets a no-title style, then onCreateView closes any
 * dialog held in the shared currentDialog, records itself there, inflates the binding and calls
 * initView. onStart then sizes and places the window. dismissCallback runs both from dismiss() and
 * from onPause.
 */
package com.cydenix.base

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseDialogFragment<T : ViewBinding>(val dialogManager: FragmentManager) : DialogFragment() {

    companion object {
        // 共享的静态变量，用于跟踪当前的DialogFragment实例
        var currentDialog: DialogFragment? = null
        private fun clearCurrentDialog(di: DialogInterface) {
            currentDialog = null
        }
    }

    private val TAG = "BaseDialogFragment"

    /**
     * show() commits asynchronously, so the dialog does not exist yet here; onCreateView makes it
     * stay open on a tap outside.
     */
    open fun initDialog() {
        show(dialogManager, this::class.simpleName)
    }

    /**
     * dialog的对齐方式
     */
    open fun gravity(): Int {
        return Gravity.BOTTOM
    }

    @Keep
    open var mBinding: T ?= null

    var dismissCallback: (() -> Unit)? = null

    fun setOnDismissCallback(method: () -> Unit) {
        this.dismissCallback = method
    }

    override fun dismiss() {
        dismissCallback?.invoke()
        super.dismiss()
    }

    override fun 
            onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 配置DialogFragment为无标题样式并使用自定义主题
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 让背景透明，这样可以看到下层的Activity
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // 如果当前有一个DialogFragment正在显示，则关闭它
        currentDialog?.dismiss()
        // 将当前这个DialogFragment设置为当前活动的DialogFragment
        currentDialog = this
        // 设置监听器，当dialog被关闭时，清除currentDialog引用
        dialog?.setOnDismissListener { clearCurrentDialog(it) }
        //点击对话框外部不能隐藏
        dialog?.setCanceledOnTouchOutside(false)

        // Reads the first type argument of the direct superclass: for MyDialog :
        // BaseDialogFragment<MyBinding> it is MyBinding, and its static inflate(LayoutInflater) is
        // called. If the subclass does not pass a concrete binding class directly, or the call
        // fails, mBinding stays null and onCreateView returns null.
        if (javaClass.genericSuperclass is ParameterizedType) {
            try {
                val tClass = (javaClass.genericSuperclass as
                        ParameterizedType).actualTypeArguments[0] as Class<*>
                mBinding =
                    tClass.getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, layoutInflater) as T
            } catch (e: java.lang.Exception) {
                // 反射创建失败时binding保持为空
            }
        }

        // Runs after the binding is set, so subclasses can use mBinding here; it is null if
        // reflection failed.
        initView()
        return mBinding?.root
    }

    override fun onPause() {
        super.onPause()
        // Clears the shared reference so that a later dialog's onCreateView does not dismiss this
        // one.
        currentDialog = null
        this.dismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // 设置Dialog显示的位置
        val window = dialog?.window
        window?.setWindowAnimations(R.style.BottommToTopAnim)
        val layoutParams = window?.attributes
        layoutParams?.gravity = gravity()
        // CENTER gives a content-sized window; any other gravity, including the default BOTTOM,
        // stretches it to full width.
        layoutParams?.width = if(gravity() == Gravity.CENTER) WindowManager.LayoutParams.WRAP_CONTENT else WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The attributes are assigned back because changes to the copy take effect only when it is
        // set again.
        window?.attributes = layoutParams
        // 设置背景透明
        window?.setBackgroundDrawable(ColorDrawable(0))
    }


    /**
     * 初始化view
     */
    abstract fun initView()
}
