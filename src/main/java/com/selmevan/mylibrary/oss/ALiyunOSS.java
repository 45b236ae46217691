/*
 * Switches OSS SDK logging on or off from ServerConfig.isDebug and then starts its file logger
 * with the given configuration.
 */
package com.selmevan.mylibrary.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.OSSLogToFileUtils;
import com.selmevan.mylibrary.config.ServerConfig;

public class ALiyunOSS {

    // @param conf 客户端配置，为 null 时用 SDK 默认值
    public static void initOSS(Context context, ClientConfiguration conf) {
        // Because this reads isDebug at call time, ServerConfig.init should run first, or logging
        // stays off.
        if (ServerConfig.isDebug) {
            OSSLog.enableLog();
        } else {
            OSSLog.disableLog();
        }
        OSSLogToFileUtils.init(context, conf);
    }
}
