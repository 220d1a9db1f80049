/*
 * Turns three parallel string lists from the launching intent into (x, value1, value2) rows for a
 * list, with a two-entry legend that greys out one series at a time. start packs the titles, the
 * lists and an initial legend mode into extras. initView reads them back, parses the lists to
 * floats, builds the legend, then zips the lists into adapter rows. The legend mode is shared
 * state: each legend click changes it and recolours the dots, and refreshAdapter then passes it to
 * the adapter as displayType.
 */
package com.cydenix.invoice.ui.charts

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.cydenix.base.BaseBindingActivity
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.ActivityHorizontalBarBinding
import com.cydenix.invoice.ui.charts.adapter.HorizontalBarAdapter
import com.smartrefresh.util.DensityUtil

/**
 * 横向柱状图表页面
 */
class HorizontalBarActivity : BaseBindingActivity<ActivityHorizontalBarBinding>() {

    companion object {
        const val EXTRA_TITLE = "PARAM_TITLE"
        const val EXTRA_X_VALUE = "X_VALUE"
        const val EXTRA_Y_VALUE1 = "Y_VALUE1"
        const val EXTRA_Y_VALUE2 = "Y_VALUE2"
        const val EXTRA_TITLE1 = "TITLE1"
        const val EXTRA_TITLE2 = "TITLE2"
        const val EXTRA_DATA_ENABLE = "DATA_ENABLE"

        @JvmStatic
        fun start(
            context: Context,
            title: String,
            xAxisValue: ArrayList<String>,
            yAxisValue1: ArrayList<String>,
            yAxisValue2: ArrayList<String>,
            title1: String,
            title2: String,
            dataEnable: Int
        ) {
            // The axis lists travel as strings, and initView converts them with getFloatList, so
            // callers pass numeric text.
            val intent = Intent(context, HorizontalBarActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putStringArrayListExtra(EXTRA_X_VALUE, xAxisValue)
                putStringArrayListExtra(EXTRA_Y_VALUE1, yAxisValue1)
                putStringArrayListExtra(EXTRA_Y_VALUE2, yAxisValue2)
                putExtra(EXTRA_TITLE1, title1)
                putExtra(EXTRA_TITLE2, title2)
                putExtra(EXTRA_DATA_ENABLE, dataEnable)
            }
            context.startActivity(intent)
        }
    }

    /**
     * These are filled only in initView, and getFloatList never returns null, so after initView
     * each of them is at worst an empty list.
     */
    private var xValues: List<Float>? = null
    private var yValues1: List<Float>? = null
    private var yValues2: List<Float>? = null
    private var title1: String = ""
    private var title2: String = ""
    private var legendMode: Int = 0 // 0: 两项均启用, 1: 左侧图例置灰, 2: 右侧图例置灰
    private var adapter: HorizontalBarAdapter? = null

    override fun initView() {
        val titleStr = intent.getStringExtra(EXTRA_TITLE) ?: ""
        setPageTitle(titleStr)
        binding.tvTitle.text = titleStr

        xValues = getFloatList(intent, EXTRA_X_VALUE)
        yValues1 = getFloatList(intent, EXTRA_Y_VALUE1)
        yValues2 = getFloatList(intent, EXTRA_Y_VALUE2)
        title1 = intent.getStringExtra(EXTRA_TITLE1) ?: ""
        title2 = intent.getStringExtra(EXTRA_TITLE2) ?: ""
        legendMode = intent.getIntExtra(EXTRA_DATA_ENABLE, 0)

        binding.ivClose.setOnClickListener {
            finish()
        }

        // Order matters here: legendMode must be read before addLegend, which picks the first dot
        // colours from it. The adapter must exist before bindData, because bindData and
        // refreshAdapter skip their work on a null adapter.
        addLegend(title1, title2)
        adapter = HorizontalBarAdapter()
        binding.rvData.adapter = adapter

        bindData()
        refreshAdapter()
    }

    private fun bindData() {
        if (xValues == null || yValues1 == null || yValues2 == null) return
        val dataList = mutableListOf<HorizontalBarAdapter.HorizontalBarData>()
        // Rows are cut to the shortest list. With 5 x values, 4 in yValues1 and 3 in yValues2,
        // indices 0 to 2 become rows and the rest are dropped.
        xValues!!.forEachIndexed { index, x ->
            // 只保留两组 Y 值都存在的项
            if (index < yValues1!!.size && index < yValues2!!.size) {
                val value1 = yValues1!![index]
                val value2 = yValues2!![index]
                dataList.add(HorizontalBarAdapter.HorizontalBarData(x, value1, value2))
            }
        }
        adapter?.setNewData(dataList)
    }

    fun refreshAdapter() {
        // The mode is set before the refresh so that rows rebound by notifyDataSetChanged see the
        // new displayType.
        adapter?.displayType = legendMode
        adapter?.notifyDataSetChanged()
    }

    private fun addLegend(titleLeft: String, titleRight: String) {
        val binding = this.binding ?: return
        val llLegend = binding.llLegend ?: return
        // Clearing first stops a repeated call from stacking extra legend entries.
        llLegend.removeAllViews()
        
        val viewLeftDot = LayoutInflater.from(this).inflate(R.layout.item_chart_legend, null, false)
        val viewRightDot = LayoutInflater.from(this).inflate(R.layout.item_chart_legend, null, false)
        val leftDot = viewLeftDot.findViewById<View>(R.id.view_dot) as View
        val rightDot = viewRightDot.findViewById<View>(R.id.view_dot) as View
        (viewLeftDot.findViewById<TextView>(R.id.tv_legend) as TextView).text = titleLeft
        (viewRightDot.findViewById<TextView>(R.id.tv_legend) as TextView).text = titleRight
        // These are the default colours. The when below changes them only for modes 1 and 2, so
        // any other mode value leaves both dots coloured.
        leftDot.setBackgroundColor(getColorCompat(R.color.green_4DD1AC))
        rightDot.setBackgroundColor(getColorCompat(R.color.common_bg_brght_red))
        when (legendMode) {
            0 -> {
                leftDot.setBackgroundColor(getColorCompat(R.color.green_4DD1AC))
                rightDot.setBackgroundColor(getColorCompat(R.color.common_bg_brght_red))
            }
            1 -> {
                leftDot.setBackgroundColor(getColorCompat(R.color.gray_9CA3B7))
                rightDot.setBackgroundColor(getColorCompat(R.color.common_bg_brght_red))
            }
            2 -> {
                leftDot.setBackgroundColor(getColorCompat(R.color.green_4DD1AC))
                rightDot.setBackgroundColor(getColorCompat(R.color.gray_9CA3B7))
            }
        }
        // A left click toggles between 0 and 1. In mode 2 it changes nothing but still refreshes,
        // so only one side is greyed at a time, and the right side must be re-enabled first.
        viewLeftDot.setOnClickListener {
            when (legendMode) {
                0 -> {
                    legendMode = 1
                    leftDot.setBackgroundColor(getColorCompat(R.color.gray_9CA3B7))
                    rightDot.setBackgroundColor(getColorCompat(R.color.common_bg_brght_red))
                }
                1 -> {
                    legendMode = 0
                    leftDot.setBackgroundColor(getColorCompat(R.color.green_4DD1AC))
                    rightDot.setBackgroundColor(getColorCompat(R.color.common_bg_brght_red))
                }
            }
            refreshAdapter()
        }
        // This mirrors the left handler: it toggles between 0 and 2 and leaves the mode alone
        // while the left side is greyed (mode 1).
        viewRightDot.setOnClickListener {
            when (legendMode) {
                0 -> {
                    legendMode = 2
                    leftDot.setBackgroundColor(getColorCompat(R.color.green_4DD1AC))
                    rightDot.setBackgroundColor(getColorCompat(R.color.gray_9CA3B7))
                }
                2 -> {
                    legendMode = 0
                    leftDot.setBackgroundColor(getColorCompat(R.color.green_4DD1AC))
                    rightDot.setBackgroundColor(getColorCompat(R.color.common_bg_brght_red))
                }
            }
            refreshAdapter()
        }
        // Both entries get the same wrap-content size with a left margin of
        // DensityUtil.dp2px(16f). The left entry is added first, so it comes before the right one.
        llLegend.addView(viewLeftDot, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = DensityUtil.dp2px(16f)
        })
        llLegend.addView(viewRightDot, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = DensityUtil.dp2px(16f)
        })
    }

    fun getFloatList(intent: Intent, type: String): List<Float> {
        // Each string is parsed on its own, so ["1.5", "abc"] gives [1.5, 0.0]. Bad text keeps its
        // index instead of shifting later values, and a missing extra gives an empty list.
        return intent.getStringArrayListExtra(type)?.map { value -> value.toFloatOrNull() ?: 0f }.orEmpty()
    }

    /**
     * Resolves a colour resource to a colour int for the legend dots.
     */
    override fun getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)
}
