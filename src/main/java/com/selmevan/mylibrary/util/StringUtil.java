/*
 * String helpers for comparing versions, joining and splitting, masking 11-character phone
 * numbers, and completing relative file URLs against ServerConfig.
 */
package com.selmevan.mylibrary.util;

import android.text.TextUtils;

import com.selmevan.mylibrary.config.ServerConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtil {

    // 服务器版本号是否高于本地版本号，如 "2.1.10" 高于 "2.1.2"
    public static boolean checkVersion(String serverVersion, String localVersion) {
        String[] server = serverVersion.trim().split("\\.");
        String[] local = localVersion.trim().split("\\.");
        // Missing parts count as 0, so "2.1" against "2.1.0" is equal and gives false; the first
        // part that differs decides.
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            int s = i < server.length ? toInt(server[i]) : 0;
            int l = i < local.length ? toInt(local[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    private static int toInt(String s) {
        try {
            // A part that is not a number, such as "1-beta", counts as 0.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String spitStringToList(List<String> list, String separator) {
        // A null list gives "".
        return list == null ? "" : TextUtils.join(separator, list);
    }

    public static List<String> spitString(String str, String separator) {
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        // Pattern.quote makes the separator literal, so "." or "|" split as plain characters;
        // String.split drops trailing empty pieces, so "a,b," gives [a, b].
        return new ArrayList<>(Arrays.asList(str.split(Pattern.quote(separator))));
    }

    public static String getPhoneEncryption(String phone) {
        if (phone == null || phone.length() != 11) {
            // Null becomes "", and any length other than 11 is returned unmasked.
            return phone == null ? "" : phone;
        }
        // Keeps the first 3 and the last 4 characters: 12345678901 becomes 123****8901.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    // 相对路径补全为完整地址
    public static String checkUrlProfix(String url) {
        // Anything starting with "http", including https, is returned unchanged.
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        String prefix = TextUtils.isEmpty(ServerConfig.FILE_URL) ? ServerConfig.SERVER_URL : ServerConfig.FILE_URL;
        // Drops one leading slash so that the slash after SERVER_URL isn't doubled, e.g.
        // "/img/a.png" becomes SERVER_URL + "img/a.png".
        return prefix + (url.startsWith("/") ? url.substring(1) : url);
    }
}
