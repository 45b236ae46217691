/*
 * Writes every log line under one shared tag; e prints whatever the value of ServerConfig.isDebug.
 */
package com.selmevan.mylibrary.util;

import android.util.Log;

import com.selmevan.mylibrary.config.ServerConfig;

// 日志工具，d/i 仅在调试时输出
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        if (ServerConfig.isDebug) {
            // String.valueOf turns a null message into "null", because Log rejects a null message.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (ServerConfig.isDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
