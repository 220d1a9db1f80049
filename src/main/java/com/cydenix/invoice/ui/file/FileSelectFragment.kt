/*
 * Lists files passed in through arguments and lets the user pick one. newInstance stores the list
 * and an event type in a Bundle. onCreate copies them into fileList and eventType, and initView
 * wraps that same list in a FileAdapter. A picked row is posted on the default EventBus as a
 * PickFileEvent, and then the hosting activity is finished.
 */
package com.cydenix.invoice.ui.file

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.cydenix.base.BaseBindingFragment
import com.cydenix.base.databinding.CommonRecyclerviewBinding
import com.cydenix.base.model.file.FileInfo
import com.cydenix.invoice.util.FastClickUtils

import org.greenrobot.eventbus.EventBus

class FileSelectFragment : BaseBindingFragment<CommonRecyclerviewBinding>() {

    private var fileAdapter: FileAdapter? = null
    private var fileList: ArrayList<FileInfo>? = ArrayList()
    private var eventType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast is unchecked. A missing list gives null, and orEmpty then leaves fileList
            // empty.
            val files = it.getSerializable(LIST_FILE_KEY) as ArrayList<FileInfo>?
            eventType = it.getString(EVENT_TYPE_KEY)
            fileList?.clear()
            fileList?.addAll(files.orEmpty())
        }
    }

    override fun initView() {
        fileAdapter = FileAdapter(fileList!!)
        binding?.let { viewBinding ->
            viewBinding.commonRecyclerview?.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = fileAdapter
            }
        }
        // The empty-state text shows by default and is hidden only when at least one file exists.
        binding?.commonTvNotdata?.visibility = View.VISIBLE
        if (fileList!!.isNotEmpty()) {
            binding?.commonTvNotdata?.visibility = View.GONE
        }
        fileAdapter?.setOnItemSelectListener { view, info, position ->
            if (!FastClickUtils.isNotFastClick("SelectDelegate")) {
                return@setOnItemSelectListener
            }
            // Sends a one-element path list. eventType!! throws if the argument is absent, but
            // newInstance always sets it.
            EventBus.getDefault().post(PickFileEvent(pathList = arrayListOf(info.path), typeName = eventType!!))
            activity?.finish()
        }
    }

    companion object {
        private const val LIST_FILE_KEY = "LISTFILE"
        private const val EVENT_TYPE_KEY = "EVENTTYPE"

        @JvmStatic
        fun newInstance(list: ArrayList<FileInfo>, eventType: String): FileSelectFragment {
            val fragment = FileSelectFragment()

            val args = Bundle()
            args.putSerializable(LIST_FILE_KEY, list)
            args.putString(EVENT_TYPE_KEY, eventType)
            fragment.arguments = args

            return fragment
        }
    }
}
