/*
 * Holds app-wide state in static fields and builds small fixed option lists for pickers. The
 * province and city lists are filled by other code before they are read here. The option builders
 * return a new list on each call.
 */
package com.selmevan.sol.util;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.selmevan.sol.view.ItemPicker.PickerItem;

import java.util.ArrayList;
import java.util.List;

public class LocalCache {

    /**
     * These statics are shared by the whole process and start out null (firstOpen starts true)
     * until other code sets them.
     */
    public static Activity mainActivity;
    public static DisplayMetrics screenSize;
    public static boolean firstOpen = true;

    //加载城市下拉列表数据
    public static List<PickerItem> provinceCityData;
    //加载全国城市下拉列表数据
    public static List<PickerItem> provinceCityAreaData;
    //加载全国卡开户地下拉列表数据
    public static List<PickerItem> bankProvinceCityData;

    /**
     * Scans provinceCityData in order and returns the first item whose value equals the name, or
     * null if none matches. The list must be set first, or the loop fails on null.
     */
    private static PickerItem getSelectedProvince(String provinceName) {
        for (PickerItem provinceCity : provinceCityData) {
            if (provinceCity.getValue().equals(provinceName)) {
                return provinceCity;
            }
        }
        return null;
    }

    /**
     * A new list is built on each call, so a caller can change it without affecting other callers.
     * "1" means yes and "0" means no.
     */
    public static List<PickerItem> getYesNoSelections(){
        List<PickerItem> selections = new ArrayList<>();
        selections.add(new PickerItem("1", "是"));
        selections.add(new PickerItem("0", "否"));
        return selections;
    }

    //报名类型数据
    public static List<PickerItem> getPartakeTypeItems(){
        List<PickerItem> selections = new ArrayList<>();
        selections.add(new PickerItem("1", "全部参与"));
        selections.add(new PickerItem("0", "报名参与"));
        return selections;
    }

    /**
     * A single-option list holding only the "1" yes entry.
     */
    public static List<PickerItem> getYesSelections(){
        List<PickerItem> selections = new ArrayList<>();
        selections.add(new PickerItem("1", "是"));
        return selections;
    }
}
