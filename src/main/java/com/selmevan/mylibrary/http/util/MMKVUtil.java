/*
 * Static wrappers that fetch MMKV's default instance on every call for string, boolean and long
 * values. HttpClient reads the token and the device headers through these wrappers. MMKV has to be
 * initialised before the first call.
 */
package com.selmevan.mylibrary.http.util;

import com.tencent.mmkv.MMKV;

public class MMKVUtil {

    public static void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static String getString(String key) {
        // A missing key reads as "", which callers test with TextUtils.isEmpty.
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return MMKV.defaultMMKV().decodeLong(key, defaultValue);
    }

    public static void remove(String key) {
        MMKV.defaultMMKV().removeValueForKey(key);
    }
}
