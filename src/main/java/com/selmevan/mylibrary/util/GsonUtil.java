/*
 * Gson helpers that log and return null or an empty list on parse errors instead of throwing.
 */
package com.selmevan.mylibrary.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T jsonToObj(String json, Class<T> clazz) {
        try {
            // Null or empty json parses to null without an exception, so null can mean either
            // empty input or failure.
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            LogUtil.e("jsonToObj error: " + e);
            return null;
        }
    }

    public static String objToString(Object obj) {
        return GSON.toJson(obj);
    }

    // 解析 JSON 数组，空串或解析失败返回空列表
    public static <T> List<T> jsonListToObj(String json, Class<T> clazz) {
        List<T> list = null;
        try {
            // getParameterized builds the List<clazz> type, so elements become clazz instances
            // instead of Gson's default maps.
            list = GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (Exception e) {
            LogUtil.e("jsonListToObj error: " + e);
        }
        // For example, "" parses to null here and comes back as a new empty ArrayList.
        return list == null ? new ArrayList<>() : list;
    }
}
