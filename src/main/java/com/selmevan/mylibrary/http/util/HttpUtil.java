package com.selmevan.mylibrary.http.util;

public class HttpUtil {
    // MMKV 中保存登录 token 的 key
    public static final String TOKEN = "token";
}
