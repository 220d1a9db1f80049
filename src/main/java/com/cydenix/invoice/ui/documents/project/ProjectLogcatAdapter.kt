/*
 * Binds each project follow-up record to a row with its creation time formatted from milliseconds,
 * its content and its author. The delete button is visible only when the record's userId equals
 * the signed-in user's id, and taps on it reach the adapter's child-click listener.
 */
package com.cydenix.invoice.ui.documents.project

import com.cydenix.base.UserManager
import com.cydenix.base.model.project.ProjectLogcatInfo
import com.cydenix.invoice.R
import com.blankj.utilcode.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ProjectLogcatAdapter :
        BaseQuickAdapter<ProjectLogcatInfo, BaseViewHolder>(R.layout.item_project_logcat, null) {

    override fun convert(helper: BaseViewHolder, item: ProjectLogcatInfo?) {
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item?.createAt!!))
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_name, item.userName)
                .setGone(R.id.tv_delete, UserManager.getInstance().getUserInfo().id.equals(item.userId))
                .addOnClickListener(R.id.tv_delete)
    }
}
