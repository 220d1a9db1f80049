/*
 * Binds a row of summary cards: each SituationBean becomes one card with a title, an amount, an
 * optional hint icon and a year-on-year ratio with an up or down arrow. onBindViewHolder first
 * sets each card's width from the constructor width and the item count, then calls the base class,
 * which calls convert to fill the views. Amounts go through formatMoney unless the mutable unit
 * field is set; then they are shown as an integer followed by that unit. unit is read on every
 * bind, so a change only shows on cards bound after it.
 */
package com.cydenix.invoice.ui.charts.adapter

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cydenix.common.util.DisplayUtil
import com.cydenix.common.util.SpanUtils
import com.cydenix.common.util.ToastUtils
import com.cydenix.common.util.parseDoubleToInteger
import com.cydenix.invoice.R
import com.cydenix.invoice.ui.charts.DoubleToStringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.smartrefresh.util.DensityUtil
import java.math.BigDecimal
import kotlin.math.abs

/**
 * width is the space, in pixels, that the cards share when there are one or two of them.
 */
class SituationAdapter(val width: Int) : BaseQuickAdapter<SituationAdapter.SituationBean, BaseViewHolder>(R.layout.item_chart_situation) {

    data class SituationBean(
        val title: String,//标题
        val money: String,//金额
        val ratio: String? = null,//比例
        val type: Any? = null,//类型
        var canClick: Boolean = true,//是否可点击
        var hint: String? = null,//提示信息
        var isShowContrast: Boolean = true//是否显示同期比
    )

    /**
     * An empty value selects the scaled formatMoney display in convert; any other value is
     * appended after an integer amount.
     */
    var unit = ""

    /**
     * Scales by magnitude and rounds half-up to two decimals: 1234.5 gives "1234.50", 123456 gives
     * "12.35万". The number is 20sp and the suffix 14sp.
     */
    private fun formatMoney(money: Double): SpannableStringBuilder {
        return SpanUtils(mContext).run {
            if (abs(money) >= 10000) {
                if (abs(money) >= 10000 && abs(money) < 10000000) {
                    append(
                        (money / 10000.0).toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toString()
                    )
                        .setFontSize(DisplayUtil.sp2px(mContext, 20f))
                        .append("万")
                        .setFontSize(DisplayUtil.sp2px(mContext, 14f))
                } else if (abs(money) >= 10000000) {
                    // From ten million up the divisor is 10000000, so 25000000 gives "2.50千万".
                    // Negative amounts keep their sign because only the comparisons use abs.
                    append(
                        (money / 10000000.0).toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toString()
                    )
                        .setFontSize(DisplayUtil.sp2px(mContext, 20f))
                        .append("千万")
                        .setFontSize(DisplayUtil.sp2px(mContext, 14f))
                }
            } else {
                // Amounts below 10000 in absolute value get no suffix.
                append(money.toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP).toString())
                    .setFontSize(DisplayUtil.sp2px(mContext, 20f))
            }
            this
        }.create()
    }

    /**
     * Fills one card. A null item leaves the recycled views unchanged.
     */
    public override fun convert(helper: BaseViewHolder, item: SituationBean?) {
        item?.let {
            helper.getView<ImageView>(R.id.iv_hint).run {
                visibility = if (it.hint.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                //显示提示信息
                setOnClickListener { _ ->
                    ToastUtils.show(it.hint ?: "")
                }
            }
            helper.setText(R.id.tv_type, it.title)

            // With no unit, a money string that does not parse as a double is shown as 0.00.
            if (unit.isNullOrEmpty()) {
                helper.getView<TextView>(R.id.tv_money)
                    .setText(formatMoney(it.money.toDoubleOrNull() ?: 0.0).toString())
            } else {
                // parseDoubleToInteger's null result falls back to 0. The unit is set at 14sp,
                // after the 20sp number.
                helper.getView<TextView>(R.id.tv_money).setText(SpanUtils(mContext).run {
                    append(
                        (it.money.parseDoubleToInteger() ?: 0).toString()
                    ).setFontSize(DisplayUtil.sp2px(mContext, 20f)).append(unit)
                        .setFontSize(DisplayUtil.sp2px(mContext, 14f)).create()
                })
            }
            // Under the base holder's setGone, the view is visible when the flag is true and gone
            // otherwise.
            helper.setGone(R.id.tv_goto, it.canClick)//是否显示子视图入口按钮
            helper.setGone(R.id.layout_contrast, it.isShowContrast)//是否显示同期比
            // With no ratio, the percent view is reset to a grey "-%" with no arrow, clearing any
            // arrow from a previous bind.
            if (it.ratio.isNullOrEmpty()) {//同比率
                helper.getView<TextView>(R.id.tv_money_percent).run {
                    text = "-%"
                    setTextColor(ContextCompat.getColor(mContext, R.color.gray_9CA3B7))
                    setCompoundDrawables(null, null, null, null)
                }
            } else {
                it.ratio?.toFloatOrNull()?.let { money ->
                    val number = abs(money)
                    // The cap works on the absolute value, so -12000 also reads "9999%+", with a
                    // down arrow.
                    if (number > 9999F) {
                        helper.setText(R.id.tv_money_percent, "9999%+")
                    } else {
                        helper.setText(
                            R.id.tv_money_percent,
                            "${DoubleToStringUtils.formatDouble(number.toDouble(), 0) + "%"}")
                    }
                    helper.getView<TextView>(R.id.tv_money_percent).run {
                        // Zero counts as growth: a ratio of exactly 0 gets the up arrow and red
                        // text.
                        if (money >= 0) {
                            val drawable = ContextCompat.getDrawable(
                                mContext, R.mipmap.icon_analysis_up
                            )
                            // setCompoundDrawables draws with the drawable's own bounds, so they
                            // are set to its minimum size first.
                            drawable?.setBounds(
                                0, 0, drawable.minimumWidth, drawable.minimumHeight
                            )
                            setCompoundDrawables(drawable, null, null, null)
                            setTextColor(
                                ContextCompat.getColor(
                                    mContext, R.color.common_bg_brght_red
                                )
                            )
                        } else {
                            val drawable = ContextCompat.getDrawable(
                                mContext, R.mipmap.icon_analysis_dowm
                            )
                            drawable?.setBounds(
                                0, 0, drawable.minimumWidth, drawable.minimumHeight
                            )
                            setCompoundDrawables(
                                drawable, null, null, null
                            )
                            setTextColor(
                                ContextCompat.getColor(
                                    helper.itemView.context, R.color.green_4DD1AC
                                )
                            )
                        }
                    }
                }
            }
        }

    }


    /**
     * The width is set before super.onBindViewHolder, so it is in place before convert runs.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val layoutParams = holder.itemView.layoutParams
        //动态计算占比
        val w = width / data.size - DensityUtil.dp2px(14F)
        // With three or more cards each is a fixed 140dp. With one or two they split width, less
        // 14dp each: width 1000 with two items gives 500 - dp2px(14).
        if (data.size > 2) {
            layoutParams.width = DensityUtil.dp2px(140f)
        } else {
            layoutParams.width = w
        }
        // The base class calls convert from here.
        super.onBindViewHolder(holder, position)
    }
}
