/*
 * Scans external storage on a background thread for document files, groups them into typed tabs
 * and shows each tab as a FileSelectFragment in a ViewPager linked to a TabLayout. initData reads
 * the event type and the PDF flag from the launching Intent, then getData fills the titles and
 * fragments lists on the IO dispatcher. Back on the main thread it calls dissmiss and attaches
 * MyAdapter, which reads those two lists by matching index. The PDF flag chooses between the three
 * TypeFilePDF tabs and the seven TypeFile tabs.
 */
package com.cydenix.invoice.ui.file

import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.cydenix.base.BaseBindingActivity
import com.cydenix.base.model.file.FileInfo
import com.cydenix.components.image_support.utils.FileUtils
import com.cydenix.invoice.databinding.ActivityFileSelectBinding
import com.blankj.utilcode.utils.FileUtils as BlankjFileUtils
import java.io.File
import java.io.FilenameFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileSelectActivity : BaseBindingActivity<ActivityFileSelectBinding>() {
    private var eventType: String? = null
    private var filterPdf: Boolean? = null

    companion object {
        var eventTypeKey: String = "EVENTTYPE"
        var filterPdfKey: String = "FILTERPDF"

        @JvmStatic
        fun start(context:Context,eventType:String,filterPdf:Boolean){
            var intent = Intent(context,FileSelectActivity::class.java)
            intent.putExtra(eventTypeKey,eventType)
            intent.putExtra(filterPdfKey,filterPdf)
            context.startActivity(intent)
        }
    }


    private val titles: ArrayList<String> = ArrayList()
    private val fragments: ArrayList<Fragment> = ArrayList()

    override fun initData() {
        setTitleText("选择文件")
        showLoadingDialog("正在扫描文件")
        eventType = this.intent.getStringExtra(eventTypeKey)
        // getBooleanExtra falls back to false when the extra is absent, so filterPdf is non-null
        // from here on, which the later !! uses rely on.
        filterPdf = this.intent.getBooleanExtra(filterPdfKey,false)
        getData()
    }

    private val fileList: ArrayList<FileInfo> = ArrayList()
    private fun getData() {
        // Clearing both lists first keeps titles and fragments the same length and index-aligned
        // if getData runs again.
        fragments.clear()
        titles.clear()
        CoroutineScope(Dispatchers.Main).launch {
            // The recursive storage scan runs on the IO dispatcher so it does not block the main
            // thread.
            withContext(Dispatchers.IO) {
                val listFiles = BlankjFileUtils.listFilesInDirWithFilter(
                    Environment.getExternalStorageDirectory().absolutePath,
                    object : FilenameFilter {
                        override fun accept(dir: File?, name: String?): Boolean {
                            //过滤子目录名包含“.”和以“.”开头的文件
                            if (dir!!.absolutePath.contains(".") || name!!.startsWith(".")) {
                                return false
                            }
                            //按filterPdf只要OFD/PDF文件，否则只要文档文件
                            val file = File(dir, name)
                            if(filterPdf!!){
                                return file.isFile && FileUtils.isPdfOrOfdFile(file.absolutePath)
                            }else{
                                return file.isFile && FileUtils.isDocumentFile(file.absolutePath)
                            }
                        }
                    }, true
                )
                fileList.clear()

                // Each File becomes a FileInfo holding its absolute path, name, size in bytes and
                // last-modified time.
                for (f in listFiles) {
                    var fileInfo = FileInfo()
                    fileInfo.path = f.absolutePath
                    fileInfo.name = f.name
                    fileInfo.fileSize = f.length()
                    fileInfo.time = f.lastModified()
                    fileList.add(fileInfo)
                }

                var tabFiles: ArrayList<FileInfo>

                if(filterPdf!!){
                    for (pdf in TypeFilePDF.values()) {
                        tabFiles = ArrayList()
                        for (fileInfo in fileList) {
                            // Extensions are matched case-sensitively, so a file named A.PDF lands
                            // in no typed tab but is still counted in ALL.
                            if ( TypeFilePDF.PDF == pdf && fileInfo.name.endsWith(".pdf")) {
                                tabFiles.add(fileInfo)
                            }
                            if ( TypeFilePDF.OFD == pdf && fileInfo.name.endsWith(".ofd")) {
                                tabFiles.add(fileInfo)
                            }
                        }
                        // No per-file check matches ALL, so this tab gets every scanned file once;
                        // with 3 .pdf and 2 .ofd files the titles are 全部(5), PDF(3), OFD(2).
                        if(TypeFilePDF.ALL == pdf){
                            tabFiles.addAll(fileList)
                        }
                        titles.add(pdf.title + "(" + tabFiles.size + ")")
                        // Each tab gets its own fresh list, so one fragment's list is never shared
                        // with another tab.
                        fragments.add(FileSelectFragment.newInstance(tabFiles,eventType!!))
                    }
                }else{
                    for (type in TypeFile.values()) {
                        tabFiles = ArrayList()
                        for (fileInfo in fileList) {
                            if ( TypeFile.PDF == type && fileInfo.name.endsWith(".pdf")) {
                                tabFiles.add(fileInfo)
                                // The extensions here do not overlap, so continue only skips the
                                // remaining checks for this file.
                                continue
                            }
                            if ( TypeFile.OFD == type && fileInfo.name.endsWith(".ofd")) {
                                tabFiles.add(fileInfo)
                                continue
                            }
                            if ( TypeFile.DOC == type && (fileInfo.name.endsWith(".doc") || fileInfo.name.endsWith(".docx"))) {
                                tabFiles.add(fileInfo)
                                continue
                            }
                            if(TypeFile.XLS == type && (fileInfo.name.endsWith(".xls") || fileInfo.name.endsWith(".xlsx"))){
                                tabFiles.add(fileInfo)
                                continue
                            }
                            if(TypeFile.PPT == type && (fileInfo.name.endsWith(".ppt") || fileInfo.name.endsWith(".pptx"))){
                                tabFiles.add(fileInfo)
                                continue
                            }
                            if (TypeFile.TXT == type && fileInfo.name.endsWith(".txt")) {
                                tabFiles.add(fileInfo)
                            }




                        }
                        // Files whose extension matches no typed tab still appear here, because
                        // ALL copies the whole scan result.
                        if(TypeFile.ALL == type){
                            tabFiles.addAll(fileList)
                        }
                        titles.add(type.title + "(" + tabFiles.size + ")")
                        fragments.add(FileSelectFragment.newInstance(tabFiles,eventType!!))
                    }
                }

            }
            // This runs on Main only after withContext returns, so both lists are complete before
            // the adapter reads them.
            dissmiss()
            binding?.tablayout?.setupWithViewPager(binding.viewpager)
            binding?.viewpager?.adapter = MyAdapter(supportFragmentManager)

        }
    }

    /**
     * The page count comes from titles while pages come from fragments, so the two lists must stay
     * the same length.
     */
    inner class MyAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * Declaration order is the tab order, with ALL first; each title is shown followed by its file
     * count.
     */
    enum class TypeFile( var title:String) {
        ALL("全部"), PDF("PDF"), OFD("OFD"), DOC("DOC"), XLS("XLS"),PPT("PPT"),TXT("TXT");
    }

    enum class TypeFilePDF( var title:String) {
        ALL("全部"), PDF("PDF"), OFD("OFD");
    }



}
