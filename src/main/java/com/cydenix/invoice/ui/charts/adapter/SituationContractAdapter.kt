/*
 * Binds contract summary cards. Each SituationContractBean shows a title, a scaled amount, a count
 * with the suffix "个", and two year-on-year percentages, one for the amount and one for the count.
 * The comparison area is always made visible here. Each percentage is shown in one of two ways: a
 * non-empty value that parses as a float gets an arrow and a colour by its sign, while a null or
 * empty value becomes a grey "-%" with no arrow. Amounts use the same magnitude scaling as
 * formatMoney. Unlike the percentage in the other adapter, these percentages have no upper cap.
 */
package com.cydenix.invoice.ui.charts.adapter

import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cydenix.common.util.DisplayUtil
import com.cydenix.common.util.SpanUtils
import com.cydenix.invoice.R
import com.cydenix.invoice.ui.charts.DoubleToStringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.math.BigDecimal
import kotlin.math.abs

/**
 * Unlike the other adapter, it takes no width and does not resize its cards, so the layout decides
 * their size.
 */
class SituationContractAdapter :
    BaseQuickAdapter<SituationContractAdapter.SituationContractBean, BaseViewHolder>(R.layout.item_chart_situation_contract) {

    /**
     * The ratio fields are strings. convert only uses them as percentages when they parse as
     * floats.
     */
    data class SituationContractBean(
        val title: String,//标题
        val money: String,//金额
        val ratio: String? = null,//金额同比
        val number: String? = null,//总件数
        val numberRatio: String? = null,//件数同比
        val type: String? = null,//类型
    )

    /**
     * Scales by absolute value and rounds half-up to two decimals: 9876.543 gives "9876.54", 56789
     * gives "5.68万", and 123456789 gives "12.35千万". The number is 20sp and the suffix 14sp.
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
                    // At ten million and above the result is in tens of millions, not in 万.
                    append(
                        (money / 10000000.0).toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toString()
                    )
                        .setFontSize(DisplayUtil.sp2px(mContext, 20f))
                        .append("千万")
                        .setFontSize(DisplayUtil.sp2px(mContext, 14f))
                }
            } else {
                append(money.toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP).toString())
                    .setFontSize(DisplayUtil.sp2px(mContext, 20f))
            }
            this
        }.create()
    }

    /**
     * Fills one contract card. A null item leaves the recycled views as they were.
     */
    public override fun convert(helper: BaseViewHolder, item: SituationContractBean?) {
        item?.let {
            helper.setText(R.id.tv_type, it.title)
            // The spanned text is set directly, so the 20sp and 14sp sizes from formatMoney stay.
            // An unparsable amount shows as 0.00.
            helper.getView<TextView>(R.id.tv_money)
                .setText(formatMoney(it.money.toDoubleOrNull() ?: 0.0))

            // The count string is put in as it stands, at 20sp, followed by "个" at 14sp.
            helper.getView<TextView>(R.id.tv_number).text = SpanUtils(mContext)
                .append(it.number.toString()).setFontSize(DisplayUtil.sp2px(mContext, 20f)).append("个")
                .setFontSize(DisplayUtil.sp2px(mContext, 14f)).create()
            // The comparison area is always made visible here, whatever the bean holds.
            helper.setVisible(R.id.layout_contrast, true)//是否显示同期比
            // With no amount ratio, the view shows a grey "-%" and any arrow from a previous bind
            // is cleared. A numeric ratio is handled further down.
            if (it.ratio.isNullOrEmpty()) {//同比率
                helper.getView<TextView>(R.id.tv_money_percent).run {
                    text = "-%"
                    setTextColor(ContextCompat.getColor(mContext, R.color.gray_9CA3B7))
                    setCompoundDrawables(null, null, null, null)
                }
            }
            // The count ratio follows the same placeholder rule, checked separately, so one ratio
            // can be missing while the other is shown.
            if (it.numberRatio.isNullOrEmpty()) {//同比率
                helper.getView<TextView>(R.id.tv_number_percent).run {
                    text = "-%"
                    setTextColor(ContextCompat.getColor(mContext, R.color.gray_9CA3B7))
                    setCompoundDrawables(null, null, null, null)
                }
            }
            // The amount ratio is shown without its sign, formatted with 0 as the second argument.
            // The direction comes only from the arrow and the colour.
            it.ratio?.toFloatOrNull()?.let { money ->
                helper.setText(
                    R.id.tv_money_percent,
                    "${DoubleToStringUtils.formatDouble(abs(money).toDouble(), 0) + "%"}"
                )
                helper.getView<TextView>(R.id.tv_money_percent).run {
                    // Zero or positive gives the up arrow in red. Negative gives the down arrow in
                    // green.
                    if (money >= 0) {
                        val drawable = ContextCompat.getDrawable(
                            mContext, R.mipmap.icon_analysis_up
                        )
                        // The bounds are set to the drawable's minimum size because
                        // setCompoundDrawables draws with the drawable's own bounds.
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
            // The count ratio uses 2 as the formatting argument where the amount ratio uses 0. Its
            // sign picks the arrow and colour the same way.
            it.numberRatio?.toFloatOrNull()?.let { number ->
                helper.setText(
                    R.id.tv_number_percent,
                    "${DoubleToStringUtils.formatDouble(abs(number).toDouble(), 2) + "%"}"
                )
                helper.getView<TextView>(R.id.tv_number_percent).run {
                    if (number >= 0) {
                        val drawable = ContextCompat.getDrawable(
                            mContext, R.mipmap.icon_analysis_up
                        )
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
                        // setCompoundDrawables needs bounds, so they are set before the call, as
                        // in the other branches.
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
