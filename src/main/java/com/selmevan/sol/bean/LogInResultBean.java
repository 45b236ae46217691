/*
 * Response bean for sign-in: data carries an access token, a refresh token and errorCnt. All three
 * are strings, so errorCnt must be parsed before any numeric use.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

public class LogInResultBean extends BaseResultBean {
    private LogInInfo data;

    public LogInInfo getData() {
        return data;
    }

    public static class LogInInfo {
        private String accessToken;
        private String refreshToken;
        private String errorCnt;

        public String getAccessToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getErrorCnt() {
            return errorCnt;
        }
    }
}
