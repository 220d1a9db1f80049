/*
 * Shows FileInfo entries in a RecyclerView, one row each with name, path, a time-and-size line and
 * a type icon. FileViewHolder looks up the row's views once. onBindViewHolder fills them and
 * attaches a click handler, which hands clicks to dispatchItemClick. That method forwards each
 * click to the optional listener set by setOnItemSelectListener.
 */
package com.cydenix.invoice.ui.file

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydenix.base.model.file.FileInfo
import com.cydenix.base.util.Util
import com.cydenix.common.listener.OnItemSelectListener
import com.cydenix.invoice.R
import com.blankj.utilcode.utils.TimeUtils

import java.util.Locale

class FileAdapter(val mList: List<FileInfo>) :
        RecyclerView.Adapter<FileAdapter.FileViewHolder>() {

    /**
     * While null, row clicks do nothing.
     */
    private var onItemSelectListener: OnItemSelectListener<FileInfo>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_file_select, parent, false)
        return FileViewHolder(view)
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val fileInfo = mList[position]
        holder.nameView.text = fileInfo.name
        holder.pathView.text = fileInfo.path
        // The time uses the pattern yyyy-MM-dd HH:mm, so seconds are dropped, and three spaces
        // separate it from the size text.
        holder.timeView.text = TimeUtils.millis2String(fileInfo.time, "yyyy-MM-dd HH:mm") + "   " + Util.formatFileSize(fileInfo.fileSize)
        // The lambda captures this bind's fileInfo and position, so a click reports whatever was
        // last bound to the row.
        holder.itemView.setOnClickListener { dispatchItemClick(this, fileInfo, position, it) }
        var resId: Int
        val iconView = holder.iconView
        // the icon is picked by the file extension; names without one keep the current icon
        var index = fileInfo.name.lastIndexOf(".")
        if (index < 0) return
        // Takes everything from the last dot, dot included, and lowercases it. Report.PDF gives
        // .pdf, and archive.tar.gz gives .gz, which falls to the unknown icon.
        val type = fileInfo.name.substring(index, fileInfo.name.length).lowercase(Locale.getDefault())
        if (type == ".pdf") {
            resId = R.mipmap.filetype_pdf
        } else if (type == ".doc" || type == ".docx") {
            resId = R.mipmap.filetype_doc
        } else if (listOf(".xlsb", ".xls", ".csv", ".htm", ".xltx", ".xlt", ".xlsm", ".xlsb", ".mht", ".xltm", ".xml", ".prn", ".dif", ".slk", ".xlam", ".xla", ".xlsx", ".ods").contains(type)) {
            resId = R.mipmap.filetype_xls
        } else if (type == ".ppt" || type == ".pptx") {
            resId = R.mipmap.filetype_ppt
        } else if (type == ".wps") {
            resId = R.mipmap.filetype_wps
        } else if (type == ".txt") {
            resId = R.mipmap.filetype_txt
        } else if (type == ".ofd") {
            resId = R.mipmap.filetype_ofd
        } else {
            resId = R.mipmap.filetype_unknow
        }
        iconView.setImageResource(resId)
    }

    /**
     * Reads the owner's listener field at click time, so a listener set after binding still
     * receives clicks.
     */
    private fun dispatchItemClick(owner: FileAdapter, info: FileInfo, index: Int, view: View) {
        owner.onItemSelectListener?.onItemSelect(view, info, index)
    }

    override fun getItemCount() = mList.size

    inner class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes the holder fail on creation if the row layout lacks any of these ids.
         */
        val iconView: ImageView = itemView.findViewById(R.id.file_img_icon)!!
        val nameView: TextView = itemView.findViewById(R.id.file_tv_name)!!
        val timeView: TextView = itemView.findViewById(R.id.file_tv_time)!!
        val pathView: TextView = itemView.findViewById(R.id.file_tv_path)!!
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener<FileInfo>?) {
        this.onItemSelectListener = listener
    }
}
