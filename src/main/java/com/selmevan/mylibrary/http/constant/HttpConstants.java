package com.selmevan.mylibrary.http.constant;

/**
 * Network error codes are all negative, from -1 to -5, one per kind of failure.
 */
public interface HttpConstants {
    //-n 代表网络
    //-n-1 io异常
    int NET_ERROR_IO=-1;
    //-n-2 运行出现异常
    int NET_ERROR_RUN=-2;
    //-n-3 网络错误
    int NET_ERROR = -3;
    //-n-4 网络连接超时
    int NET_ERROR_TIMEOUT=-4;
    //-n-5 其他异常
    int NET_ERROR_UNKNOWN=-5;
}
