/*
 * Binds each mileage departure record to one list row: the action button comes from mode, and the
 * label, colour and icon come from the record's type. Mode 0 shows a white-on-blue refresh button
 * and hides the date. Mode 1 shows a fine-tune button only while a stored flag allows it, and mode
 * 2 hides the button; both show the date. Each row also gets connector-line visibility from its
 * position and a formatted creation time. Taps on the button and on the delete view go to the
 * adapter's child-click listener.
 */
package com.cydenix.invoice.ui.mileage

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.cydenix.base.model.mileage.MileageDepartureInfo
import com.cydenix.base.model.mileage.MileageDepartureInfo.TYPE
import com.cydenix.common.util.DisplayUtil
import com.cydenix.invoice.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orhanobut.hawk.Hawk

import java.text.SimpleDateFormat
import java.util.Date

/**
 * mode is a public var, so changing it only affects rows bound after the change unless the list is
 * refreshed.
 */
class MileageAdapter(list: List<MileageDepartureInfo>, var mode: Int = 0) :
    BaseQuickAdapter<MileageDepartureInfo, BaseViewHolder>(R.layout.mileage_departure_item, list) {

    override fun convert(helper: BaseViewHolder, info: MileageDepartureInfo?) {
        info?.let {
            val mTitle = helper.getView<TextView>(R.id.mTitleBtn)
            val textWhiteColor = ContextCompat.getColor(helper.itemView.context, R.color.white)
            val textTitle = ContextCompat.getColor(helper.itemView.context, R.color.common_bg_blue)
            val textDetail = ContextCompat.getColor(helper.itemView.context, R.color.blue_7ab1f9)
            val textRedColor = ContextCompat.getColor(helper.itemView.context, R.color.common_bg_brght_red)

            // Hidden first on every bind because a recycled holder may still show it from an
            // earlier via-point row in mode 1; the second argument of setGone is visibility, so
            // false hides.
            helper.setGone(R.id.tv_delete, false)

            helper.setGone(R.id.tv_date, mode != 0)

            // Reads the stored flag with a default of true, so fine-tune stays visible unless the
            // flag was saved as false.
            val canChangeLocation: Boolean = Hawk.get("KEY_MILEAGE_LOCATION_CHANGE", true)
            when (mode) {
                //不显示按钮
                2 -> mTitle.isVisible = false
                //显示微调
                1 -> {
                    mTitle.setBackgroundResource(R.drawable.bg_gray_17)
                    mTitle.text = "微调"
                    mTitle.setTextColor(textTitle)
                    mTitle.isVisible = true
                    mTitle.isVisible = canChangeLocation
                }
                //正常模式，显示刷新
                0 -> {
                    mTitle.setBackgroundResource(R.drawable.bg_blue_17)
                    mTitle.text = "刷新"
                    mTitle.setTextColor(textWhiteColor)
                    mTitle.isVisible = true
                }
            }

            val statusImage = helper.getView<ImageView>(R.id.records_statu_img)

            var layoutParams = statusImage.layoutParams
            // Resets the icon to 16dp on every bind, since via-point rows shrink the same recycled
            // view to 8dp.
            layoutParams.width = DisplayUtil.dp2px(mContext, 16F)
            layoutParams.height = DisplayUtil.dp2px(mContext, 16F)
            statusImage.layoutParams = layoutParams

            when {
                // type is a string compared with the enum constant names; a FAIL record reuses the
                // departure text and icon but shows the title in red.
                info.type == TYPE.ORIGIN.name -> {
                    helper.setTextColor(R.id.mSetOffTitle, textTitle)
                    helper.setText(R.id.mSetOffTitle, "出发")
                    helper.setImageResource(R.id.records_statu_img, R.mipmap.icon_miles_start)
                }
                info.type == TYPE.PASS.name -> {
                    helper.setTextColor(R.id.mSetOffTitle, textDetail)
                    helper.setText(R.id.mSetOffTitle, "途经")
                    layoutParams = statusImage.layoutParams
                    layoutParams.width = DisplayUtil.dp2px(mContext, 8F)
                    layoutParams.height = DisplayUtil.dp2px(mContext, 8F)
                    statusImage.layoutParams = layoutParams
                    statusImage.setImageResource(R.mipmap.icon_dot)
                    // Only via points in fine-tune mode offer deletion.
                    if (mode == 1) helper.setGone(R.id.tv_delete, true)
                }
                info.type == TYPE.OVER.name -> {
                    helper.setTextColor(R.id.mSetOffTitle, textTitle)
                    helper.setText(R.id.mSetOffTitle, "结束")
                    helper.setImageResource(R.id.records_statu_img, R.mipmap.icon_miles_end)
                }
                info.type == TYPE.FAIL.name -> {
                    helper.setTextColor(R.id.mSetOffTitle, textRedColor)
                    helper.setText(R.id.mSetOffTitle, "出发")
                    helper.setImageResource(R.id.records_statu_img, R.mipmap.icon_miles_start)
                }
            }
            helper.setText(R.id.tv_address, info.address)
        }
        // Worked example with three rows: row 0 ends with records_line gone and records_line2
        // visible, row 1 shows both, and row 2 shows records_line only. A single row ends like row
        // 0 because the later check runs after this one.
        if (helper.layoutPosition == data.size - 1) {
            helper.getView<View>(R.id.records_line).visibility = View.VISIBLE
            helper.getView<View>(R.id.records_line2).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.records_line).visibility = View.VISIBLE
            helper.getView<View>(R.id.records_line2).visibility = View.VISIBLE
        }

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

        // createAt is parsed as epoch milliseconds; a null record, a missing value or a
        // non-numeric string all fall back to 0 and format as the epoch in the device time zone.
        helper.setText(
            R.id.tv_date,
            simpleDateFormat.format(Date(info?.createAt?.toLongOrNull() ?: 0L))
        )

        if (helper.layoutPosition == 0 || data.size == 1) {
            helper.getView<View>(R.id.records_line).visibility = View.GONE
            helper.getView<View>(R.id.records_line2).visibility = View.VISIBLE
        }

        // Registered even for a null record, so both views still report child clicks.
        helper.addOnClickListener(R.id.mTitleBtn, R.id.tv_delete)
    }
}
