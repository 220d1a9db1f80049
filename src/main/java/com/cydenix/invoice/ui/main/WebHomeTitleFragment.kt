/*
 * Hosts a CommonWebViewFragment under a toolbar and lets web-side events drive that toolbar.
 * newInstance packs the url, parameter map, location flag and type into arguments. initView reads
 * them back, registers with EventBus and adds the web fragment as a child. The EventBus handlers
 * act only on events whose className matches this fragment's class-name tag, setting titles, icons
 * and click actions, and those clicks post a JSEvent carrying the same tag. The type decides
 * toolbar behavior: TYPE_MINE hides it and TYPE_HOME pins the main title.
 */
package com.cydenix.invoice.ui.main

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.cydenix.base.BaseBindingFragment
import com.cydenix.base.databinding.FragmentCommonWebViewBinding
import com.cydenix.base.enent.JSEvent
import com.cydenix.base.enent.LeftActionEvent
import com.cydenix.base.enent.RightActionEvent
import com.cydenix.base.enent.TitleEvent
import com.cydenix.base.enent.WebBackHomeEvent
import com.cydenix.base.view.CustomToolbar
import com.cydenix.common.util.JavaUtils
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.FragmentWebTripBinding
import com.cydenix.base.web.CommonWebViewFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebHomeTitleFragment : BaseBindingFragment<FragmentWebTripBinding>() {

    /**
     * Class-name tag passed to the child web fragment and compared with each event's className, so
     * only events addressed to this host change its toolbar.
     */
    private val tag = JavaUtils.getClassName(this)
    var webViewFragment: CommonWebViewFragment? = null
    private var url = ""
    private var type = ""

    companion object {
        /**
         * Arguments go under the keys url, param, needLocation and type, which initView reads
         * back, and the map is stored as a Serializable.
         */
        fun newInstance(
            url: String, param: HashMap<String, String>, isOpenLoction: Boolean,type: String
        ): WebHomeTitleFragment {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putSerializable("param", param)
            bundle.putBoolean("needLocation", isOpenLoction)
            bundle.putString("type",type)
            val fragment = WebHomeTitleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so the subscriber methods below receive
        // events only between those two calls.
        EventBus.getDefault().register(this)
        // 关闭刷新功能
        binding.refreshLayout.setEnableLoadMore(false)
        // 关闭加载更多功能
        binding.refreshLayout.setEnableRefresh(false)
        // Reloads the url stored from the arguments and ends the refresh indicator at once,
        // without waiting for the page.
        binding.refreshLayout.setOnRefreshListener {
            webViewFragment?.loadPage(url)
            it.finishRefresh()
        }
        binding.toolbarFragment.setLeftVisible(false)
        // 工具条事件
        binding.toolbarFragment.setListener(object : CustomToolbar.OnToolbarClickListener {
            override fun onLeftIconClickListener(leftView: View) {
                // Delegates to the mutable lambda, so an action set later by onLeftActionEvent
                // takes effect without registering the listener again.
                leftClickListener(leftView)
            }

            override fun onLeftColseClickListener(view: View) {
            }

            override fun onMainTitleClickListener(titleView: View) {

            }

            override fun onRightIconClickListener(rightView: View) {
                rightClickListener(rightView)
            }

            override fun onRightOtherClickListener(view: View) {

            }

        })

        arguments?.let {
            url = it.getString("url") ?: ""
            // A missing or wrongly typed param falls back to an empty map.
            var param: HashMap<String, String> = it.getSerializable("param") as? HashMap<String, String> ?: HashMap()
            val isOpenLoction = it.getBoolean("needLocation")
            // toString turns a missing type into the text null, which matches neither type check.
            type = it.getString("type").toString()
            if (type == "TYPE_MINE"){
                binding.toolbarFragment.setVisibility(View.GONE)
            }
            // 需要定位的界面，请将isOpenLoction 设置为true
            webViewFragment =
                CommonWebViewFragment.newInstance(url, 3, param, isOpenLoction, tag)
            val ft = childFragmentManager.beginTransaction()
            // This inner tag shadows the field and comes from JavaUtils.getClassName on the
            // arguments Bundle; any child already held under it is removed in the same transaction
            // before the new web fragment is added.
            val tag = JavaUtils.getClassName(it)
            var fragment: Fragment? = childFragmentManager.findFragmentByTag(tag)
            fragment?.let { it1 -> ft.remove(it1) }
            webViewFragment?.let { it1 ->
                ft.add(
                    R.id.layout_fragment, it1, tag
                ).commit()
            }
        }
    }

    /**
     * Loads the argument url again in the child and does nothing before initView has created it.
     */
    fun reload() {
        webViewFragment?.loadPage(url)
    }

    fun updateHomeTitle(title: String) {
        binding?.let {
            // Only the home type accepts a title from outside.
            if (it.toolbarFragment!=null && "TYPE_HOME"==type){
                it.toolbarFragment.setMainTitle(title)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded so that results of activities started from the web page reach the child
        // fragment.
        webViewFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeftActionEvent(event: LeftActionEvent) {
        if (!TextUtils.isEmpty(event.className)) {
            val tag = JavaUtils.getClassName(this)
            if (event.className == tag) {
                if (!TextUtils.isEmpty(event.titleName)) {
                    binding.toolbarFragment.setMainTitleLeftText(event.titleName)
                }
                if (!TextUtils.isEmpty(event.imgName)) {
                    // getIdentifier looks the name up as a mipmap at runtime and yields 0 when
                    // none exists.
                    val resId = resources.getIdentifier(
                        event.imgName, "mipmap", requireContext().packageName
                    )
                    binding.toolbarFragment.setMainTitleLeftDrawable(resId)

                }
                if (!TextUtils.isEmpty(event.targetAction)) {
                    // Replaces any earlier action; the lambda captures targetAction, so each click
                    // posts a JSEvent with that action and this host's tag.
                    leftClickListener = {
                        EventBus.getDefault().post(JSEvent(event.targetAction, tag))
                    }
                }
            }
        }

    }

    /**
     * Does nothing until a LeftActionEvent supplies a target action.
     */
    private var leftClickListener: (View) -> Unit = {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Forwarded so that permission results requested by the web page reach the child fragment.
        webViewFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRightActionEvent(event: RightActionEvent) {
        if (!TextUtils.isEmpty(event.className)) {
            val tag = JavaUtils.getClassName(this)
            if (event.className == tag) {
                if (!TextUtils.isEmpty(event.titleName)) {
                    binding.toolbarFragment.setMainTitleRightText(event.titleName)
                }
                if (!TextUtils.isEmpty(event.imgName)) {
                    val resId = resources.getIdentifier(
                        event.imgName, "mipmap", requireContext().packageName
                    )
                    binding.toolbarFragment.setMainTitleRightDrawable(resId)

                }
                if (!TextUtils.isEmpty(event.targetAction)) {
                    rightClickListener = {
                        EventBus.getDefault().post(JSEvent(event.targetAction, tag))
                    }
                }
            }
        }

    }

    /**
     * Does nothing until a RightActionEvent supplies a target action.
     */
    private var rightClickListener: (View) -> Unit = {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTitleEvent(event: TitleEvent) {
        // Compares against the tag field, while the other handlers compute the same class name
        // locally.
        if (!TextUtils.isEmpty(event.className) && event.className == tag) {
            var title = event.title
            if (!TextUtils.isEmpty(title) ) {
                binding.toolbarFragment.setMainTitle(title)
            }
            // For the home type the fixed title replaces whatever this event just set, so this
            // event cannot change the home title.
            if ("TYPE_HOME" == type){
                binding.toolbarFragment.setMainTitle("明远报销")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebBackHomeEvent(event: WebBackHomeEvent) {
        // Runs the page's homeRefresh JavaScript function in the child web view, and is skipped
        // when the child or its binding is absent or of another binding type.
        webViewFragment?.binding?.let {
            if (it is FragmentCommonWebViewBinding){
                it.webView?.loadUrl("javascript:homeRefresh()")
            }
        }
    }
}
