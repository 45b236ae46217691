/*
 * Static settings shared by the HTTP, logging, URL and OSS helpers, which read these fields
 * directly, so init runs before them.
 */
package com.selmevan.mylibrary.config;

public class ServerConfig {
    public static String SERVER_URL = "";
    public static String FILE_URL = "";
    public static boolean isDebug;

    // fileUrl：文件地址，为空时文件相对路径按接口地址补全
    public static void init(String serverUrl, String fileUrl, boolean debug) {
        // Adds a missing trailing slash so SERVER_URL + path joins cleanly, e.g. "x" becomes "x/".
        SERVER_URL = serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
        FILE_URL = fileUrl;
        isDebug = debug;
    }
}
