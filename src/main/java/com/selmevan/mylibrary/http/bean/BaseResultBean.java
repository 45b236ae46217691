/*
 * Common response envelope filled by Gson; only a code string equal to "200" counts as success, so
 * a null or missing code is a failure.
 */
package com.selmevan.mylibrary.http.bean;

public class BaseResultBean {
    private String code;
    private String msg;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return "200".equals(code);
    }
}
