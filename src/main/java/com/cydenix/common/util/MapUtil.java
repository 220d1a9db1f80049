/*
 * Opens driving directions in one of three map apps. Each method builds that app's route URI and
 * passes it to open(), which limits the VIEW intent to that app's package.
 */
package com.cydenix.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 调起第三方地图 App 导航；未安装时 startActivity 抛出 ActivityNotFoundException，由调用方提示
 */
public class MapUtil {

    public static void openGaodeMap(Context context, double slat, double slon, String sname,
                                    double dlat, double dlon, String dname) {
        // A null sname leaves out the whole start point, coordinates included. Names go through
        // Uri.encode so spaces or & do not break the query, while coordinates are added in
        // double's text form.
        Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + (sname == null ? "" : "&slat=" + slat + "&slon=" + slon + "&sname=" + Uri.encode(sname))
                + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname) + "&dev=0&t=0");
        open(context, uri, "com.autonavi.minimap");
    }

    public static void openBaiduMap(Context context, double slat, double slon, String sname,
                                    double dlat, double dlon, String dname) {
        // The start block ends with its own "&", so the destination follows directly when there is
        // no start. coord_type says the coordinates are given as GCJ-02.
        Uri uri = Uri.parse("baidumap://map/direction?"
                + (sname == null ? "" : "origin=name:" + Uri.encode(sname) + "|latlng:" + slat + "," + slon + "&")
                + "destination=name:" + Uri.encode(dname) + "|latlng:" + dlat + "," + dlon
                + "&mode=driving&coord_type=gcj02");
        open(context, uri, "com.baidu.BaiduMap");
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname,
                                      double dlat, double dlon, String dname) {
        Uri uri = Uri.parse("qqmap://map/routeplan?type=drive"
                + (sname == null ? "" : "&from=" + Uri.encode(sname) + "&fromcoord=" + slat + "," + slon)
                + "&to=" + Uri.encode(dname) + "&tocoord=" + dlat + "," + dlon);
        open(context, uri, "com.tencent.map");
    }

    private static void open(Context context, Uri uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // With the package set, only that app can handle the intent, and no app chooser is shown.
        intent.setPackage(packageName);
        // FLAG_ACTIVITY_NEW_TASK lets this work from a context that is not an Activity; without
        // the flag, startActivity would throw there.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
