/*
 * Opens a location in a map app: first a fixed map app package through its own URI scheme, then
 * any app that handles a geo: URI, and finally a toast when neither can be started.
 */
package com.selmevan.sol.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class GpsUtils {

    /**
     * 用高德地图查看位置，未安装时交给其他地图应用
     */
    public static void gotoGaodeMap(Context context, double lat, double lng, String address) {
        String name = address == null ? "" : Uri.encode(address);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://viewMap?sourceApplication="
                + context.getPackageName() + "&poiname=" + name + "&lat=" + lat + "&lon=" + lng + "&dev=0"));
        intent.setPackage("com.autonavi.minimap");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                // Reached when that package is not installed; e.g. lat 30.5, lng 114.3 gives
                // geo:30.5,114.3?q=30.5,114.3(name).
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + name + ")")));
            } catch (ActivityNotFoundException e1) {
                Toast.makeText(context, "未安装地图应用", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
