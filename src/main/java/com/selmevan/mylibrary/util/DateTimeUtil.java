/*
 * Formats the current time in the device time zone and checks whether a millisecond timestamp is
 * less than a day old.
 */
package com.selmevan.mylibrary.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    public static String getHeadTimeStamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // 毫秒时间戳（如 apk 文件名）距今是否不足 24 小时
    public static boolean compareTimeLessThan24(String timeMillis) {
        try {
            long diff = System.currentTimeMillis() - Long.parseLong(timeMillis.trim());
            // Future times and non-numbers give false; exactly 86,400,000 ms ago also gives false.
            return diff >= 0 && diff < 24 * 60 * 60 * 1000L;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
