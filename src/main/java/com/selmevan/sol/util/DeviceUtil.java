/*
 * Gathers device and app details and stores them as strings in MMKV under fixed keys.
 * initDeviceInfo calls each getter, writes each result, then reads every key back and logs it.
 * Carrier and network values come from NetUtils and are turned into short codes here.
 */
package com.selmevan.sol.util;

import android.content.pm.PackageManager;
import android.os.Build;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.util.LogUtil;
import com.selmevan.sol.SolApplication;
import com.umeng.socialize.utils.ContextUtil;

import java.util.TimeZone;

public class DeviceUtil {

    /**
     * Every value is stored as a string, so readers fetch them with MMKVUtil.getString under the
     * same six keys.
     */
    public static void initDeviceInfo(){
        MMKVUtil.putString("appVersion", getVerName());
        MMKVUtil.putString("machineType", getModel());
        MMKVUtil.putString("osVersion", getSDKVersionName());
        MMKVUtil.putString("commVendor", getCommVendor());
        MMKVUtil.putString("netStatus",getNetStatus());
        MMKVUtil.putString("timeZone",getDefaultTimeZone());
        LogUtil.d("信息appVersion: " + MMKVUtil.getString("appVersion"));
        LogUtil.d("信息machineType: " + MMKVUtil.getString("machineType"));
        LogUtil.d("信息osVersion: " + MMKVUtil.getString("osVersion"));
        LogUtil.d("信息commVendor: " + MMKVUtil.getString("commVendor"));
        LogUtil.d("信息netStatus: " + MMKVUtil.getString("netStatus"));
        LogUtil.d("信息timeZone: " + MMKVUtil.getString("timeZone"));
    }

    //应用程序版本名称信息
    public static String getVerName() {
        // If the package lookup fails, the empty string is returned instead of a version.
        String verName = "";
        try {
            verName = SolApplication.getInstance().getPackageManager().getPackageInfo(ContextUtil.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * 设备的型号 如：MI2SC
     *
     */
    public static String getModel() {
        String model = Build.MODEL;
        if (model != null) {
            // The pattern removes every whitespace character, not just the ends; for example "MI
            // 2SC" becomes "MI2SC". A null model becomes "".
            model = model.trim().replaceAll("\\s*", "");
        } else {
            model = "";
        }
        return model;
    }

    /**
     * 设备的版本名称 如：2.3.3
     *
     */
    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The carrier name is checked for three substrings in turn, and the first match wins. Any
     * other name, including an empty one, maps to "UNKNOWN".
     */
    private static String getCommVendor() {
        String operatorName = NetUtils.getOperatorName(SolApplication.getInstance());
        if (operatorName.contains("电信")) {
            operatorName = "CT";
        } else if (operatorName.contains("移动")) {
            operatorName = "CM";
        } else if (operatorName.contains("联通")) {
            operatorName = "CC";
        } else {
            operatorName = "UNKNOWN";
        }
        return operatorName;
    }

    private static String getNetStatus(){
        int netWorkState = NetUtils.getNetworkState(SolApplication.getInstance());
        String netStatus = "";
        // Only the codes 1 to 4 have their own labels; every other value returned by NetUtils
        // falls through to "5G".
        if (netWorkState == 1){
            netStatus = "WIFI";
        }else if (netWorkState == 2){
            netStatus = "2G";
        }else if (netWorkState == 3){
            netStatus = "3G";
        }else if (netWorkState == 4){
            netStatus = "4G";
        }else{
            netStatus = "5G";
        }
        return netStatus;
    }
    public static String getDefaultTimeZone()
    {
        TimeZone defaultTimeZone = TimeZone.getDefault();
        // Returns the short daylight-time display name of the default zone, using the default
        // locale, as Java's TimeZone provides it.
        String daySimpleName = defaultTimeZone.getDisplayName(true,TimeZone.SHORT);
        return daySimpleName;
    }
}
