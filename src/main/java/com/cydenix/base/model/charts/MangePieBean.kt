/*
 * Holds one slice of a management pie chart as nullable strings plus flags, and makes it
 * Parcelable so it can travel between Android components. writeToParcel writes twelve strings in
 * declaration order, then click. The Parcel constructor reads them back in that same order, so
 * both lists must change together.
 */
package com.cydenix.base.model.charts

import android.os.Parcel
import android.os.Parcelable

data class MangePieBean(
    var money: String? = null,
    var color: String? = null,
    var icon: String? = null,
    /** 模板类型名称 */
    var templateTypeName: String? = null,
    /** 模板id或者其他id，比如分类id */
    var templateId: String? = null,
    var enumType: String? = null,
    var name: String? = null,
    var concernId: String? = null,
    var originalIcon: String? = null,
    var billNum: String? = null,
    var overStandardType: String? = null,
    var overStandardTypeName: String? = null,
    var click: Boolean? = false,
    var isOther: Boolean? = false
) : Parcelable {

    /**
     * Reads by position: the n-th readString fills the n-th constructor parameter. Adding, moving
     * or removing a field without the same change in writeToParcel shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(money)
        parcel.writeString(color)
        parcel.writeString(icon)
        parcel.writeString(templateTypeName)
        parcel.writeString(templateId)
        parcel.writeString(enumType)
        parcel.writeString(name)
        parcel.writeString(concernId)
        parcel.writeString(originalIcon)
        parcel.writeString(billNum)
        parcel.writeString(overStandardType)
        parcel.writeString(overStandardTypeName)
        // writeValue stores a type tag before the value, so a null click comes back as null rather
        // than false.
        parcel.writeValue(click)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MangePieBean> {
        override fun createFromParcel(parcel: Parcel): MangePieBean {
            return MangePieBean(parcel)
        }

        override fun newArray(size: Int): Array<MangePieBean?> {
            return arrayOfNulls(size)
        }
    }

}
