/*
 * Shows document types as a list of titled groups, each holding a three-column grid of type tiles.
 * Each time the page resumes, loadData first fills the outer list from the Hawk cache, then asks
 * BusinessServerApiImpl for fresh groups; on success it replaces the adapter and rewrites the
 * cache under the same key. MyAdapterList builds one MyAdapter per group row. Tapping a tile opens
 * MyReceiptsActivity for that tile's DocumentsTypeInfo, but only when its type is set. The add
 * button opens SelectDataTypeActivity.
 */
package com.cydenix.invoice.ui.receipts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydenix.base.BaseBindingFragment
import com.cydenix.base.model.documents.DocumentsTypeInfo
import com.cydenix.base.model.documents.DocumentsTypeInfos
import com.cydenix.base.server_api.BusinessServerApiImpl
import com.cydenix.common.network_engine.CallBack
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.FragmentMydocumentTypeBinding
import com.cydenix.invoice.ui.documents.SelectDataTypeActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.orhanobut.hawk.Hawk

/**
 * 单据类型
 */
class MyDocumentsTypeFragment : BaseBindingFragment<FragmentMydocumentTypeBinding>() {
    /**
     * Null until initViews creates it; the safe call in loadData skips the request while it is
     * still null.
     */
    private var serverApi: BusinessServerApiImpl? = null

    override fun onCreateBindingView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMydocumentTypeBinding.inflate(inflater!!, container, false)
        return wrapContentView(container, binding.root)
    }

    /**
     * Only the title bar and the outer list are set up here. Data comes from onResume, so the list
     * reloads each time the page comes back into view, including after returning from
     * SelectDataTypeActivity.
     */
    override fun initViews() {
        initTitleBar()
        getTitleBar().setMainTitle("单据")
        getTitleBar().extraView.visibility = View.VISIBLE
        serverApi = BusinessServerApiImpl()
        binding.recyclerviewItemlist.layoutManager = LinearLayoutManager(context)
        binding.tvAdd.setOnClickListener { v -> openSelectDataType(v) }
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun openSelectDataType(v: View) {
        SelectDataTypeActivity.start(context)
    }

    /**
     * Binds one tile. The title is set even for a null item, while the icon and the count badge
     * are set only when the item exists.
     */
    class MyAdapter(data: List<DocumentsTypeInfo>?) :
        BaseQuickAdapter<DocumentsTypeInfo, BaseViewHolder>(R.layout.common_image_text_top, data) {
        override fun convert(helper: BaseViewHolder, documentsTypeInfo: DocumentsTypeInfo?) {
            helper.setText(R.id.tv_name, documentsTypeInfo?.title)
            val iv = helper.getView<SimpleDraweeView>(R.id.image_icon)
            if (documentsTypeInfo != null) {
                iv.setImageURI(documentsTypeInfo.icon)
                helper.setGone(R.id.tv_count, documentsTypeInfo.count!! > 0)
                helper.setText(R.id.tv_count, documentsTypeInfo.count.toString())
            }
        }
    }

    class MyAdapterList(data: List<DocumentsTypeInfos>) :
        BaseQuickAdapter<DocumentsTypeInfos, BaseViewHolder>(R.layout.mydocument_item, data) {
        override fun convert(helper: BaseViewHolder, item: DocumentsTypeInfos?) {
            helper.setText(R.id.textview_name, item?.title)
            val list = helper.getView<RecyclerView>(R.id.recyclerview_item)
            // A new GridLayoutManager and MyAdapter are made on every bind, so a recycled row
            // never keeps the previous group's tiles.
            list.layoutManager = GridLayoutManager(mContext, 3)
            val adapter = MyAdapter(item?.tabItemInfoVOS)
            list.adapter = adapter

            adapter.setOnItemClickListener { adapter1, _, position ->
                openReceipt(item, this@MyAdapterList, adapter1, position)
            }
        }

        /**
         * position indexes the tapped group's tabItemInfoVOS, the same list the inner adapter
         * shows, so get(position) returns the tapped tile. Tiles without a type are ignored, since
         * MyReceiptsActivity reads type with !!.
         */
        private fun openReceipt(
            item: DocumentsTypeInfos?,
            adapterList: MyAdapterList,
            adapter1: BaseQuickAdapter<*, *>,
            position: Int
        ) {
            val info = item?.tabItemInfoVOS?.get(position)
            if (info != null && info.type != null) {
                MyReceiptsActivity.start(adapterList.mContext, info)
            }
        }
    }

    fun loadData() {
        try {
            // The cached value comes back untyped, so this cast is unchecked; any failure reading
            // or casting it is printed, and the network load below still runs.
            val cache = Hawk.get<Any?>("MyDocumentsTypeFragment_cache") as List<DocumentsTypeInfos>?
            if (cache != null) {
                binding.recyclerviewItemlist.adapter =
                    MyAdapterList(cache)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        serverApi?.loadDocumentsTypes(object : CallBack<ArrayList<DocumentsTypeInfos?>?>() {
            override fun onSuccess(data: ArrayList<DocumentsTypeInfos?>?, msg: String?, response: String?) {
                if (data != null) {
                    binding.recyclerviewItemlist.adapter = MyAdapterList(data as List<DocumentsTypeInfos>)
                    // The cache is written only after a successful load, so a failed load leaves
                    // the last good groups for the next resume.
                    Hawk.put("MyDocumentsTypeFragment_cache", data)
                }
            }

            // The adapter is left as it is on failure, so any cached groups stay on screen.
            override fun onFailed(code: Int, url: String?, msg: String?) {
                showToast(msg)
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(): MyDocumentsTypeFragment {
            return MyDocumentsTypeFragment()
        }
    }
}
