/*
 * Screen for adding a follow-up record to a project. Commit checks the text and sends it with the
 * project id taken from the intent, while reset clears the input. On success a ProjectRefEvent is
 * posted on EventBus and the screen finishes. On failure the server message is shown and the text
 * is kept so the user can retry.
 */
package com.cydenix.invoice.ui.documents.project

import android.content.Context
import android.content.Intent
import android.view.View

import com.cydenix.base.BaseBindingActivity
import com.cydenix.base.server_api.BusinessServerApiImpl
import com.cydenix.common.network_engine.CallBack
import com.cydenix.common.util.DoubleClickUtils
import com.cydenix.invoice.databinding.ActivityAddLogcatBinding

import org.greenrobot.eventbus.EventBus

class ProjectAddLogcatActivity : BaseBindingActivity<ActivityAddLogcatBinding>(), View.OnClickListener {

    /**
     * Created with the activity and reused for each submission.
     */
    private var api: BusinessServerApiImpl? = BusinessServerApiImpl()

    /**
     * Comes from the launching intent and may be null; it is passed to the server call unchanged.
     */
    private var projectId: String? = null

    override fun initView() {
        setTitleText("添加项目跟进记录")
        projectId = intent.getStringExtra(EXTRA_PROJECT_ID)
        binding.tvCommit.setOnClickListener(this)
        binding.tvReset.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // Both buttons share this listener, so dispatch is by view id.
        when (id) {
            binding.tvCommit.id -> {
                val content = binding.etContent.text.toString()
                // Only an empty string is rejected; text made only of spaces is still submitted.
                if (content.isEmpty()) {
                    showToast("项目跟进记录不能为空")
                    return
                }
                // Submits only when DoubleClickUtils does not report a double click.
                if (!DoubleClickUtils.isDoubleClick()) {
                    submitLogcat(content)
                }
            }
            binding.tvReset.id -> {
                binding.etContent.setText("")
            }
        }
    }

    fun submitLogcat(content: String) {
        showLoading()
        api?.addProjectLogcat(projectId, content, object : CallBack<String>() {
            override fun onFailed(code: Int, response: String?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

            override fun onSuccess(t: String?, response: String?, msg: String?) {
                hideLoading()
                showToast("提交成功")
                EventBus.getDefault().post(ProjectRefEvent())
                finish()
            }
        })
    }

    companion object {

        private const val EXTRA_PROJECT_ID = "PROJECT_ID"

        /**
         * A null context does nothing, because the starter returns before the intent is built.
         */
        fun start(context: Context?, projectId: String?) {
            if (context == null) return
            val starter = Intent(context, ProjectAddLogcatActivity::class.java)
            starter.putExtra(EXTRA_PROJECT_ID, projectId)
            context?.startActivity(starter)
        }
    }

}
