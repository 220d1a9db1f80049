/*
 * Computes the great-circle distance in meters between two longitude/latitude points with the
 * haversine formula on a sphere of radius 6378137 m, rounded to four decimal places. It returns
 * 0.0 when any coordinate is null, prints as an empty string, or is not positive.
 */
package com.cydenix.invoice.util

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 通过经纬度获取距离(单位：米)
 */
object DistanceUtil {

    private const val EARTH_RADIUS = 6378137.0
    private fun rad(d: Double?): Double {
        // A null angle becomes 0.0 radians.
        return d?.times(Math.PI)?.div(180.0) ?: 0.0
    }

    /*
   * 返回单位是米
   * */
    fun calculateDistance(
        lng1: Double?,
        lat1: Double?,
        lng2: Double?,
        lat2: Double?
    ): Double {
        if (allNonEmpty(lng1, lat1, lng2, lat2)) {
            // A zero or negative coordinate, which covers western longitudes and southern
            // latitudes, gives 0.0 and no distance is computed.
            if ((lng1 ?: 0.0) <= 0.0
                || (lat1 ?: 0.0) <= 0.0
                || (lng2 ?: 0.0) <= 0.0
                || (lat2 ?: 0.0) <= 0.0
            ) return 0.0
            val radLat1 = rad(lat1)
            val radLat2 = rad(lat2)
            val a = radLat1 - radLat2
            val b = rad(lng1) - rad(lng2)
            var s = 2 * asin(
                sqrt(
                    sin(a / 2).pow(2.0) + cos(radLat1) * cos(radLat2) * sin(
                        b / 2
                    ).pow(2.0)
                )
            )
            s *= EARTH_RADIUS
            // Keeps four decimals: 1234.56789 becomes 12345678.9, rounds to 12345679, then becomes
            // 1234.5679.
            s = (s * 10000.0).roundToLong() / 10000.0
            return s
        }
        return 0.0
    }

    /**
     * Fails on a null value or on one whose toString() is empty; with no arguments it returns
     * true.
     */
    fun allNonEmpty(vararg values: Any?): Boolean {
        for (o in values) {
            if (o == null) {
                return false
            }
            if (o.toString().isEmpty()) {
                return false
            }
        }

        return true
    }
}
